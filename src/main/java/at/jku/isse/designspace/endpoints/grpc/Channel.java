/*
 * Opens a gRPC ManagedChannel to a server whose host and port come from built-in defaults, then an
 * optional configuration.properties on the classpath, then JVM system properties, each layer
 * overriding the one before. The constructor resolves both values and builds the channel at once,
 * and the getters expose the result.
 */
package at.jku.isse.designspace.endpoints.grpc;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class Channel {
    private final String DEFAULT_HOST				=	"localhost";
       	private final int DEFAULT_PORT				=	50051;

        private final String DESIGNSPACE_SERVER_HOST		=	"designspace.server.host";
        private final String DESIGNSPACE_SERVER_PORT		=	"designspace.server.port";
        private final String DESIGNSPACE_CONFIGURATION_PATH	=	"configuration.properties";

        private ManagedChannel channel							=	null;

        private String host;
        private int port;

        public Channel() {

                  Properties 	properties 	= loadProperties();

                  host	=	(String) properties.get(this.DESIGNSPACE_SERVER_HOST);
                  // The defaults always supply a port, but a non-numeric value from the file or a
                  // system property makes parseInt throw NumberFormatException.
                  port	=	Integer.parseInt((String) properties.get(this.DESIGNSPACE_SERVER_PORT));

                  // usePlaintext connects without TLS. Inbound messages are capped at 10,000,000
                  // bytes, and larger responses fail on this channel.
                  this.channel = ManagedChannelBuilder.forAddress(this.host, this.port).usePlaintext().maxInboundMessageSize(10000000).build();

        }

        /**
         * Each call builds a new Channel, rereads the configuration and opens a separate
         * ManagedChannel that the caller then has to shut down.
         */
        public static ManagedChannel GET() {
                var channel	=	new Channel();
                return channel.getManagedChannel();
        }

        public ManagedChannel getManagedChannel() {
                return this.channel;
        }

        public String getHost() {
                return this.host;
        }

        public int getPort() {
                return this.port;
        }

        Properties loadProperties() {

                  Properties 		properties 				=	new Properties();
                  ClassLoader 		classLoader 			=	Channel.class.getClassLoader();
                  // getResource returns null when the file is not on the classpath, and
                  // loadFromConfigFile then skips the file.
                  URL 				resource 				=	classLoader.getResource(DESIGNSPACE_CONFIGURATION_PATH);

                  // The call order sets precedence. If the file sets the port to 6000 and the JVM
                  // runs with -Ddesignspace.server.port=7000, the port is 7000.
                  this.loadDefaults(properties);
                  this.loadFromConfigFile(resource, properties);
                  this.loadFromSystemProperties(properties);

                  return properties;
        }

        void loadDefaults(Properties properties) {
                   properties.setProperty(DESIGNSPACE_SERVER_HOST, DEFAULT_HOST);
           properties.setProperty(DESIGNSPACE_SERVER_PORT, String.valueOf(DEFAULT_PORT));
        }

        void loadFromConfigFile(URL resource, Properties properties) {
                if (resource != null) {
              try (InputStream input = resource.openStream()) {
                                properties.load(input);
                        } catch (IOException e) {
                                // A read failure becomes unchecked and aborts the constructor.
                                throw new RuntimeException(e);
                        }
                }
        }

        void loadFromSystemProperties(Properties properties) {

            // An empty default means a system property set to an empty string counts as unset and
            // keeps the earlier value.
            String hostProperty = System.getProperty(DESIGNSPACE_SERVER_HOST, "");
            String portProperty = System.getProperty(DESIGNSPACE_SERVER_PORT, "");

            if (!hostProperty.isEmpty()) {
                           properties.setProperty(DESIGNSPACE_SERVER_HOST, hostProperty);
              }

            if (!portProperty.isEmpty()) {
                              properties.setProperty(DESIGNSPACE_SERVER_PORT, portProperty);
              }
        }
}
