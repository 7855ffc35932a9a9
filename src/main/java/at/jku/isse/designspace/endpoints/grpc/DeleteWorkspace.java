/*
 * Holds a request message with one signed 64-bit id in field 1, and converts it to and from
 * protobuf bytes. Reading goes through PARSER, whose parsePartialFrom runs the private stream
 * constructor, and every static parseFrom overload hands its input to PARSER. Writing goes through
 * writeTo and getSerializedSize, and both leave out an id of zero. A message's id is only set
 * while it is being made, so its size and hash can be cached in inherited memo fields after the
 * first computation. New values come from the nested Builder, which gathers an id through setId or
 * mergeFrom and copies it into a fresh message in buildPartial.
 */
package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class DeleteWorkspace extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:common.DeleteWorkspace)
        DeleteWorkspaceOrBuilder {
    // Use DeleteWorkspace.newBuilder() to construct.
    private DeleteWorkspace(GeneratedMessageV3.Builder<?> builder) {
        // The base class records the builder here, but the id is not read from it; buildPartial
        // writes id_ into the new message right after this constructor returns.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so any field
     * absent from the input stays at zero.
     */
    private DeleteWorkspace() {
        id_ = 0L;
    }

    // Unknown fields are never kept for this message.
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until the end of input or an end-group tag. Only field 1 is stored, and a
     * repeated field 1 overwrites the earlier value, so the last one on the wire wins.
     */
    private DeleteWorkspace(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type, so field 1
                // as a varint gives (1 << 3) | 0 = 8, and 0 means there is no more input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any other field is skipped, not stored. skipField returns false on an
                        // end-group tag, which also stops the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {

                        id_ = input.readInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message is attached to the exception, so Builder.mergeFrom can still
            // keep an id that was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped in the protobuf exception type so that callers of the
            // parser see a single kind of checked failure.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return GrpcCommonService.internal_static_common_DeleteWorkspace_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GrpcCommonService.internal_static_common_DeleteWorkspace_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DeleteWorkspace.class, DeleteWorkspace.Builder.class);
    }

    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    /**
     * <code>int64 id = 1;</code>
     *
     * @return The id.
     */
    @Override
    public long getId() {
        return id_;
    }

    /**
     * -1 means not yet checked, 0 means not initialized, and 1 means initialized. This message has
     * no required fields, so the check always ends at 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A zero id is the default and is not written, so a default message encodes to zero bytes.
        if (id_ != 0L) {
            output.writeInt64(1, id_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first call. Example: id 5 takes one tag byte plus a
        // one-byte varint, so 2; id -1 is sign-extended to a ten-byte varint, so 11.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (id_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, id_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of another class go to the base class comparison; two DeleteWorkspace objects
        // are equal exactly when their ids match.
        if (!(obj instanceof DeleteWorkspace)) {
            return super.equals(obj);
        }
        DeleteWorkspace other = (DeleteWorkspace) obj;

        boolean result = true;
        result = result && (getId()
                == other.getId());
        return result;
    }

    @Override
    public int hashCode() {
        // Zero stands for "not computed", so a hash that works out to 0 is computed again on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each part is mixed in with its own prime. hashLong folds the 64-bit id into an int by
        // XOR-ing its high and low halves.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getId());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static DeleteWorkspace parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteWorkspace parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteWorkspace parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteWorkspace parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteWorkspace parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteWorkspace parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteWorkspace parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DeleteWorkspace parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static DeleteWorkspace parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static DeleteWorkspace parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeleteWorkspace parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DeleteWorkspace parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public DeleteWorkspace.Builder newBuilderForType() {
        return newBuilder();
    }
    public static DeleteWorkspace.Builder newBuilder() {
        // The default instance's toBuilder gives an empty Builder, so every new builder starts
        // with id 0.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static DeleteWorkspace.Builder newBuilder(DeleteWorkspace prototype) {
        // The prototype is merged, not copied, so a zero id in it leaves the builder's own zero in
        // place.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public DeleteWorkspace.Builder toBuilder() {
        // The default instance has nothing to merge, so it skips the mergeFrom call.
        return this == DEFAULT_INSTANCE
                ? new DeleteWorkspace.Builder() : new DeleteWorkspace.Builder().mergeFrom(this);
    }

    @Override
    protected DeleteWorkspace.Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged.
        DeleteWorkspace.Builder builder = new DeleteWorkspace.Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code common.DeleteWorkspace}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<DeleteWorkspace.Builder> implements
            // @@protoc_insertion_point(builder_implements:common.DeleteWorkspace)
            DeleteWorkspaceOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GrpcCommonService.internal_static_common_DeleteWorkspace_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GrpcCommonService.internal_static_common_DeleteWorkspace_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeleteWorkspace.class, DeleteWorkspace.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (DeleteWorkspace.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public DeleteWorkspace.Builder clear() {
            // Resets the id to the zero default as well as the base builder's state.
            super.clear();
            id_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GrpcCommonService.internal_static_common_DeleteWorkspace_descriptor;
        }

        @Override
        public DeleteWorkspace getDefaultInstanceForType() {
            return DeleteWorkspace.getDefaultInstance();
        }

        @Override
        public DeleteWorkspace build() {
            DeleteWorkspace result = buildPartial();
            // isInitialized always returns true for this message, so build never throws here and
            // returns the same result as buildPartial.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DeleteWorkspace buildPartial() {
            DeleteWorkspace result = new DeleteWorkspace(this);
            // The id is copied into the new message, so later calls to setId on this builder do
            // not change a message that has already been built.
            result.id_ = id_;
            onBuilt();
            return result;
        }

        @Override
        public DeleteWorkspace.Builder clone() {
            return super.clone();
        }
        @Override
        public DeleteWorkspace.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public DeleteWorkspace.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public DeleteWorkspace.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public DeleteWorkspace.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public DeleteWorkspace.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public DeleteWorkspace.Builder mergeFrom(Message other) {
            // A message of this type takes the typed merge below, and any other message goes to
            // the base class's field-by-field merge.
            if (other instanceof DeleteWorkspace) {
                return mergeFrom((DeleteWorkspace)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public DeleteWorkspace.Builder mergeFrom(DeleteWorkspace other) {
            // Merging the shared default instance changes nothing, so it returns early without
            // calling onChanged.
            if (other == DeleteWorkspace.getDefaultInstance()) {
                return this;
            }
            // Only a non-zero id overwrites. Example: if the builder holds 7, merging id 0 keeps
            // 7, while merging id 3 sets 3.
            if (other.getId() != 0L) {
                setId(other.getId());
            }
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public DeleteWorkspace.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole message first and then merges it. If parsing fails, the finally block
            // still merges whatever was read before rethrowing the error.
            DeleteWorkspace parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (DeleteWorkspace) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the parse error came
                // from one, and otherwise the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private long id_;
        /**
         * <code>int64 id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }
        /**
         * <code>int64 id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public DeleteWorkspace.Builder
        setId(long value) {

            id_ = value;
            // Tells a parent builder, if there is one, that this builder's content has changed.
            onChanged();
            return this;
        }
        /**
         * <code>int64 id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public DeleteWorkspace.Builder clearId() {

            // Sets the id back to the zero default, so the built message will not write field 1.
            id_ = 0L;
            onChanged();
            return this;
        }
        // Unknown fields are ignored.
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        // @@protoc_insertion_point(builder_scope:common.DeleteWorkspace)
    }

    // @@protoc_insertion_point(class_scope:common.DeleteWorkspace)
    private static final DeleteWorkspace DEFAULT_INSTANCE;
    static {
        // Built with the no-argument constructor, so its id is 0. newBuilder, getDefaultInstance
        // and the typed mergeFrom's early return all use this one shared object.
        DEFAULT_INSTANCE = new DeleteWorkspace();
    }

    public static DeleteWorkspace getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<DeleteWorkspace>
            PARSER = new AbstractParser<DeleteWorkspace>() {
        @Override
        public DeleteWorkspace parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call builds a new message straight from the stream. The parseFrom methods
            // inherited from AbstractParser run this and then check isInitialized, a check that
            // this message always passes.
            return new DeleteWorkspace(input, extensionRegistry);
        }
    };

    public static Parser<DeleteWorkspace> parser() {
        return PARSER;
    }

    @Override
    public Parser<DeleteWorkspace> getParserForType() {
        return PARSER;
    }

    @Override
    public DeleteWorkspace getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
