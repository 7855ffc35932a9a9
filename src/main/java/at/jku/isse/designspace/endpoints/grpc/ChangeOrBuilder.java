/*
 * Read accessors shared by a Change message and its builder: a numeric id, a message text
 * available as a String or as raw bytes, and a repeated list of Operation entries.
 */
package at.jku.isse.designspace.endpoints.grpc;

public interface ChangeOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * @return The id.
     */
    long getId();

    /**
     * @return The message.
     */
    String getMessage();

    /**
     * @return The bytes for message.
     */
    com.google.protobuf.ByteString
    getMessageBytes();

    java.util.List<Operation>
    getOperationsList();

    /**
     * The index must lie between 0 and getOperationsCount() minus one.
     */
    Operation getOperations(int index);

    int getOperationsCount();

    java.util.List<? extends OperationOrBuilder>
    getOperationsOrBuilderList();

    OperationOrBuilder getOperationsOrBuilder(
            int index);
}
