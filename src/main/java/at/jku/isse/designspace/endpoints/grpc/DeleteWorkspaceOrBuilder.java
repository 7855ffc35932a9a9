package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.MessageOrBuilder;

/**
 * Shared read view of the message and its builder; the id defaults to 0.
 */
public interface DeleteWorkspaceOrBuilder extends
        // @@protoc_insertion_point(interface_extends:common.DeleteWorkspace)
        MessageOrBuilder {

    /**
     * <code>int64 id = 1;</code>
     *
     * @return The id.
     */
    long getId();
}
