/*
 * Records gRPC request messages into a JSON capture file, replays such files through the same
 * service methods, and builds the standard Response messages those methods send. All state is
 * static and shared: captureFileName switches capture on or off, jsonWriter and gson are created
 * lazily, messageTypeAdapter carries the concrete message class between steps, and objectByName
 * holds the receivers for replayed calls. capture() appends one object per call to a JSON array,
 * and closeCapture() must run to close that array. Replay turns capture off, invokes each recorded
 * method by reflection with a null observer, and maps captured ids to the ids produced in this run
 * by reading the static id after each call.
 */
package at.jku.isse.designspace.endpoints.grpc;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Time;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.util.JsonFormat;

import io.grpc.stub.StreamObserver;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import jakarta.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.stereotype.Component;

@Component
public class CommonService {

    /**
     * The static initializer below assigns these fields from application.properties, and the
     * accessors return whatever it set.
     */
    @Value("${persistencePath}")
    private static String persistencePath;
    @Value("${captureInstanceTypes}")
    private static boolean captureInstanceTypes = false;
    @Value("${captureInstances}")
    private static boolean captureInstances = false;
    /**
     * Inserted between the working directory and a file name with no separator added; e.g.
     * user.dir "/app", capturePath "/captures/", file "run.json" gives "/app/captures/run.json".
     */
    public static String capturePath = null;
    @Value("${replayAtStartup}")
    private static List<String> replayAtStartup = null;

    /**
     * A non-null value enables capture; replay clears it temporarily, and closeCapture or a write
     * failure clears it for good.
     */
    public static String captureFileName;
    public static String replayFileName;

    /**
     * Read after each replayed call as the id that call produced; -1 means it produced none.
     */
    public static long id;
    private static Gson gson;
    private static MessageTypeAdapter messageTypeAdapter;
    private static JsonWriter jsonWriter;
    private static FileOutputStream fileOutStream;
    /**
     * Receivers for replayed calls, keyed by fully qualified class name; a missing entry makes the
     * reflective call use a null receiver.
     */
    public static HashMap<String, Object> objectByName;

    public static String persistencePath() {
        return persistencePath;
    }

    public static String capturePath() {
        return capturePath;
    }

    public static boolean captureInstanceTypes() {
        return captureInstanceTypes;
    }

    public static boolean captureInstances() {
        return captureInstances;
    }

    public static List<String> replayAtStartup() {
        return replayAtStartup;
    }

    static {
        try {
            // Merges every application.properties resource found on the classpath.
            Properties props = PropertiesLoaderUtils.loadAllProperties("application.properties");
            persistencePath = props.getProperty("persistencePath", "");
            // Forward slashes become backslashes before appending; e.g. user.dir "C:\app" and
            // "/data/db" give "C:\app\data\db".
            persistencePath = System.getProperty("user.dir", "") + persistencePath.replace('/', '\\');

            capturePath = props.getProperty("capturePath","");
            captureFileName = props.getProperty("captureFileName");

            // Trimmed so "true " still parses as true; a missing key yields false.
            captureInstanceTypes = Boolean.parseBoolean(props.getProperty("captureInstanceTypes","false").trim());
            captureInstances = Boolean.parseBoolean(props.getProperty("captureInstances","false").trim());

            if (props.containsKey("replayAtStartup")) {
                // Split on commas without trimming, so "a.json,b.json" gives two entries; empty
                // entries are skipped by replay, and a missing key leaves an empty list so startup
                // replays nothing.
                replayAtStartup = Arrays.asList(props.getProperty("replayAtStartup", "").split(","));
            } else {
                replayAtStartup = new ArrayList<>();
            }
        } catch (IOException e) {
            // A load failure is only printed, and the fields keep their defaults.
            e.printStackTrace();
        }
        // Created outside the try so capture and replay always share one adapter even if
        // properties failed to load.
        messageTypeAdapter = new MessageTypeAdapter();
        objectByName = new HashMap<>();
    }

    // default OK response
    public static void sendOkResponse(StreamObserver<Response> responseObserver) {
        Response.Builder builder = Response.newBuilder();
        builder.setId(1);
        // Replayed calls pass a null observer, so nothing is sent then.
        if (responseObserver != null) {
            responseObserver.onNext(builder.build());
            responseObserver.onCompleted();
        }
    }

    // OK response carrying a single id
    public static void sendIdResponse(StreamObserver<Response> responseObserver, long id) {
        Response.Builder builder = Response.newBuilder();
        builder.setId(id);
        if (responseObserver != null) {
            responseObserver.onNext(builder.build());
            responseObserver.onCompleted();
        }
    }

    /*
     * Send an ErrorResponse message to client
     */
    public static void sendErrorResponse(StreamObserver<Response> responseObserver, long offendingElementId, Exception exception) {
        // Stack traces are printed for every exception except ArgumentException.
        if (!(exception instanceof ArgumentException)) {
            exception.printStackTrace();
        }
        Response.Builder builder = Response.newBuilder();
        // The message text is the exception's toString, i.e. its class name followed by its
        // message.
        builder.setError(ErrorResponse.newBuilder()
                .setErrorMessage(exception.toString())
                .setOffendingElementId(offendingElementId)
                .build());
        if (responseObserver != null) {
            responseObserver.onNext(builder.build());
            responseObserver.onCompleted();
        }
    }

    /**
     * Compose an id response with multiple elements, i.e. toolId to serverId mappings
     */
    public static void sendMultiIdResponse(StreamObserver<Response> responseObserver, HashMap<Long, Long> ids) {
        MultiIdResponse.Builder multiResponseIdBuilder = MultiIdResponse.newBuilder();
        // One IdResponse per map entry, in HashMap iteration order rather than insertion order.
        for (Entry<Long, Long> entry : ids.entrySet()) {
            multiResponseIdBuilder.addResponse(IdResponse.newBuilder()
                    .setToolId(entry.getKey())
                    .setServerId(entry.getValue()));
        }
        Response.Builder builder = Response.newBuilder();
        builder.setMultiId(multiResponseIdBuilder.build());
        if (responseObserver != null) {
            responseObserver.onNext(builder.build());
            responseObserver.onCompleted();
        }
    }

    // the capture files named in replayAtStartup are replayed once the services exist
    @EventListener(ApplicationReadyEvent.class)
    public void replayAtStartupWhenReady() {
        replayMultipleCaptures(replayAtStartup());
    }

    // replays messages from a list of capture files, remapping captured ids to the newly assigned ones
    public static void replayMultipleCaptures(List<String> replayFiles){
        // Capture is switched off so replayed calls are not written back into the capture file;
        // the saved name is restored at the end.
        String disabledCapureFileName = captureFileName;
        captureFileName = null;

        HashMap<String, Method> methodByName = new HashMap<>();
        // Shared across all files in the list, so a later file can refer to ids created while
        // replaying an earlier one.
        Map<Long, Long> replayIdMapping = new HashMap<>();

        gson = new GsonBuilder()
                .registerTypeAdapter(Message.class, messageTypeAdapter)
                .create();
        if(replayFiles!=null && !replayFiles.isEmpty()){
            String current = System.getProperty("user.dir");
            for (String path: replayFiles) {
                if(path==null||path.isEmpty()){
                    continue;
                }
                File replayFile = null;
                // The path is tried as given first, then relative to the working directory plus
                // capturePath.
                if(new File(path).exists()){
                    replayFile = new File(path);
                }else{
                    replayFile = new File(current + capturePath() + path);
                }
                // Each record is read positionally as time, className, methodName,
                // grpcMessageClass, grpcMessage, id; names are read but never checked, so a record
                // with reordered keys fails to parse.
                try (JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(replayFile), StandardCharsets.UTF_8))) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        String name = reader.nextName();
                        long time = reader.nextLong();
                        name = reader.nextName();
                        String className = reader.nextString();
                        name = reader.nextName();
                        String methodName = reader.nextString();
                        name = reader.nextName();
                        // Set on the shared adapter before parsing grpcMessage, because the
                        // adapter's read needs the concrete class to find its builder.
                        messageTypeAdapter.clazz = Class.forName(reader.nextString());

                        name = reader.nextName();
                        Message request = gson.fromJson(reader, new TypeToken<Message>() {
                        }.getType());

                        Message.Builder modifiedRequestBuilder = request.toBuilder();
                        Map<FieldDescriptor, Object> allFields = request.getAllFields();
                        for (Entry<FieldDescriptor, Object> entry : allFields.entrySet()) {
                            FieldDescriptor fieldDescriptor = entry.getKey();
                            Object oldId = entry.getValue();
                            // Fields whose name ends in "Id" hold single ids and must be Long;
                            // unmapped ids keep their captured value. E.g. if captured id 17
                            // became 42 earlier, 17 is rewritten to 42.
                            if (fieldDescriptor.getFullName().endsWith("Id")) {
                                Long mappedId = replayIdMapping.getOrDefault(oldId, (Long) oldId);
                                modifiedRequestBuilder.setField(fieldDescriptor, mappedId);
                            } else if (fieldDescriptor.getFullName().endsWith("Ids") && fieldDescriptor.isRepeated()) {
                                int repeatedFieldCount = request.getRepeatedFieldCount(fieldDescriptor);
                                for (int i = 0; i < repeatedFieldCount; i++) {
                                    Object repeatedFieldValue = request.getRepeatedField(fieldDescriptor, i);
                                    Long mappedId = replayIdMapping.getOrDefault(repeatedFieldValue, (Long) repeatedFieldValue);
                                    modifiedRequestBuilder.setRepeatedField(fieldDescriptor, i, mappedId);
                                }
                            }
                        }
                        Message modifiedRequest = modifiedRequestBuilder.build();

                        // Lookups are cached by class plus method name; the method must be
                        // declared on that class with exactly the request's class and
                        // StreamObserver as parameters.
                        Method method = methodByName.get(className + "." + methodName);
                        if (method == null) {
                            method = Class.forName(className).getDeclaredMethod(methodName, request.getClass(), StreamObserver.class);
                            methodByName.put(className + "." + methodName, method);
                        }
                        Object object = objectByName.get(className);
                        // The null observer makes the send*Response methods skip sending.
                        method.invoke(object, modifiedRequest, null);

                        name = reader.nextName();
                        // Pairs the captured id with the value the call just left in
                        // CommonService.id; e.g. captured 17 and new 42 store 17→42 for later
                        // records.
                        long id = reader.nextLong();
                        if (CommonService.id != -1) {
                            replayIdMapping.put(id, CommonService.id);
                        }
                        reader.endObject();
                        try{
                            // Reaching end of input here, as with a capture file whose array was
                            // never closed, ends the loop instead of failing.
                            reader.peek();
                        }catch(EOFException eof){
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any failure abandons the rest of this file; the remaining files are still
                    // replayed.
                    e.printStackTrace();
                }
            }
        }
        captureFileName = disabledCapureFileName;
    }

    /**
     * Synchronized so records from concurrent calls do not interleave in the shared writer.
     */
    public synchronized static void capture(Message request) {
        if (captureFileName != null) {
            try {
                // The file is opened on the first captured call.
                if (jsonWriter == null) {
                    jsonWriter = openCapture();
                }
                jsonWriter.beginObject();
                jsonWriter.name("time").value(Time.CURRENT());
                // Stack index 2 is the caller of capture (0 is getStackTrace, 1 is capture
                // itself), so capture must be called directly from the service method that replay
                // should later invoke.
                String className = Thread.currentThread().getStackTrace()[2].getClassName();
                String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                jsonWriter.name("className").value(className);
                jsonWriter.name("methodName").value(methodName);

                jsonWriter.name("grpcMessageClass").value(request.getClass().getName());
                jsonWriter.name("grpcMessage").jsonValue(gson.toJson(request, new TypeToken<Message>() {
                }.getType()));
                // Writes whatever the static id holds at this moment; replay reads it back as the
                // captured id.
                jsonWriter.name("id").value(id == -1 ? -1 : id);
                jsonWriter.endObject();
                jsonWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A write failure turns capture off for all later calls.
                captureFileName = null;
            }
        }
    }

    /**
     * Converts messages to protobuf's JSON format and back; clazz must name the concrete message
     * class before read is used.
     */
    public static class MessageTypeAdapter extends TypeAdapter<Message> {
        public Class clazz = null;

        public void write(final JsonWriter writer, Message t) throws IOException {
            String msgToJson = "";
            try {
                msgToJson = com.google.protobuf.util.JsonFormat.printer().print(t);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            writer.jsonValue(msgToJson);
        }

        public Message read(final JsonReader reader) throws IOException {
            // The JSON subtree is rendered back to a string so protobuf's parser can merge it.
            String jsonMessage = JsonParser.parseReader(reader).toString();
            return CommonService.fromJson(jsonMessage, clazz);
        }
    }

    /**
     * Obtains a builder through the class's static newBuilder and returns null if that reflective
     * call fails; unknown JSON fields are ignored.
     */
    public static <T extends Message> T fromJson(String json, Class<T> clazz) throws IOException {
        AbstractMessage.Builder builder;
        try {
            builder = (AbstractMessage.Builder) clazz.getMethod("newBuilder").invoke(null);
        } catch (IllegalAccessException | ArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            return null;
        }
        JsonFormat.parser().ignoringUnknownFields().merge(json, builder);
        return (T) builder.build();
    }

    private static JsonWriter openCapture() throws IOException {
        String current = System.getProperty("user.dir");
        File captureFile = new File(current + capturePath() + CommonService.captureFileName);
        // Opening without append replaces any existing file of the same name.
        fileOutStream = new FileOutputStream(captureFile);
        gson = new GsonBuilder()
                .registerTypeAdapter(Message.class, messageTypeAdapter)
                .create();
        jsonWriter = gson.newJsonWriter(new OutputStreamWriter(fileOutStream, StandardCharsets.UTF_8));
        jsonWriter.setIndent("  ");
        // Opens the top-level array that closeCapture ends.
        jsonWriter.beginArray();
        return jsonWriter;
    }

    /**
     * Runs on shutdown so the capture file ends with a closed array.
     */
    @PreDestroy
    public void closeCaptureAtShutdown() {
        closeCapture();
    }

    public static void closeCapture() {
        if (jsonWriter!=null) {
            try {
                jsonWriter.endArray();
                jsonWriter.flush();
                jsonWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Clearing both means later capture calls write nothing until a file name is set
            // again.
            jsonWriter = null;
            captureFileName = null;
        }
    }

}
