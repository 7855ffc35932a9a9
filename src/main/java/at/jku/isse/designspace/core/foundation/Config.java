/*
 * Static, mutable settings: version numbers, the gRPC host and port, and a configuration file
 * path.
 */
package at.jku.isse.designspace.core.foundation;

public class Config {
    public static long MAJOR_VERSION = 5;
    public static long MINOR_VERSION = 0;

    public static String GRPC_HOST = "localhost";
    public static long GRPC_PORT = 50051;
    public static String DESIGNSPACE_CONFIGURATION_PATH = "configuration.properties";
}
