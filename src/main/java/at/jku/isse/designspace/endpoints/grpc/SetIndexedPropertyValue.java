/*
 * Carries one request to set the element at a given position of an indexed property: an instance
 * id, a property-type id, an int32 index and a nested Value, encoded as the protobuf message
 * common.SetIndexedPropertyValue. Incoming bytes reach the private stream constructor through
 * PARSER, which every parseFrom overload and Builder.mergeFrom(CodedInputStream) use. Outgoing
 * bytes come from writeTo, which, like getSerializedSize, emits only non-zero scalars and a
 * present value. Instances are assembled through Builder, which holds the value either as a plain
 * Value or, once getValueBuilder is called, inside a nested field builder. Unknown fields are
 * skipped on read and never stored.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable once built: fields are assigned only in the constructors and in Builder.buildPartial,
 * which is what lets size, hash and initialization results be cached below.
 */
public final class SetIndexedPropertyValue extends GeneratedMessageV3 implements SetIndexedPropertyValueOrBuilder {
    private SetIndexedPropertyValue(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the zero defaults that DEFAULT_INSTANCE exposes and that the stream constructor starts
     * from before overwriting what it reads.
     */
    private SetIndexedPropertyValue() {
        id_ = 0L;
        propertyTypeId_ = 0L;
        index_ = 0;
    }

    /**
     * Always empty, because the stream constructor discards unrecognised tags and the Builder
     * ignores unknown-field setters.
     */
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until end of input, storing each recognised field; a field that appears more than
     * once keeps the last scalar seen, while message field 4 is merged.
     */
    private SetIndexedPropertyValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three, OR'd with the wire type, so
                // field 3 as varint gives 3<<3|0 = 24.
                int tag = input.readTag();
                switch(tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        done = true;
                        break;
                    // Field 1 with varint wire type: 1<<3|0 = 8.
                    case 8:
                        {
                            this.id_ = input.readInt64();
                            break;
                        }
                    case 16:
                        {
                            this.propertyTypeId_ = input.readInt64();
                            break;
                        }
                    case 24:
                        {
                            this.index_ = input.readInt32();
                            break;
                        }
                    // Field 4 as length-delimited bytes: 4<<3|2 = 34. If a value was already read,
                    // the new one is merged into it rather than replacing it, so split occurrences
                    // combine.
                    case 34:
                        {
                            Value.Builder subBuilder = null;
                            if (this.value_ != null) {
                                subBuilder = this.value_.toBuilder();
                            }
                            this.value_ = input.readMessage(Value.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.value_);
                                this.value_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                    default:
                        {
                            // skipField reads past an unrecognised field and returns false on an
                            // end-group tag, which also stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets callers such as Builder.mergeFrom keep the
            // fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other read errors are wrapped so that every failure surfaces as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so the partial message handed out is in its final state.
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor held by GrpcCommonService; reflection, equality and hashing all rely on
     * it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GrpcCommonService.internal_static_common_SetIndexedPropertyValue_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GrpcCommonService.internal_static_common_SetIndexedPropertyValue_fieldAccessorTable.ensureFieldAccessorsInitialized(SetIndexedPropertyValue.class, SetIndexedPropertyValue.Builder.class);
    }

    /**
     * Field numbers are the same numbers encoded in the tags that the stream constructor switches
     * on, and are mixed into hashCode.
     */
    public static final int ID_FIELD_NUMBER = 1;

    private long id_;

    /**
     * <pre>
     * Instance for which the property is set
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    @Override
    public long getId() {
        return id_;
    }

    public static final int PROPERTYTYPEID_FIELD_NUMBER = 2;

    private long propertyTypeId_;

    /**
     * <pre>
     * Property-type id
     * </pre>
     *
     * <code>int64 propertyTypeId = 2;</code>
     */
    @Override
    public long getPropertyTypeId() {
        return propertyTypeId_;
    }

    public static final int INDEX_FIELD_NUMBER = 3;

    private int index_;

    /**
     * <pre>
     *Index position at which to set the value
     * </pre>
     *
     * <code>int32 index = 3;</code>
     */
    @Override
    public int getIndex() {
        return index_;
    }

    public static final int VALUE_FIELD_NUMBER = 4;

    private Value value_;

    /**
     * <pre>
     * Value to set
     * </pre>
     *
     * <code>.common.Value value = 4;</code>
     */
    @Override
    public boolean hasValue() {
        // Only the message field has presence; for the scalars, zero and not set cannot be told
        // apart.
        return value_ != null;
    }

    /**
     * <pre>
     * Value to set
     * </pre>
     *
     * <code>.common.Value value = 4;</code>
     */
    @Override
    public Value getValue() {
        // Never returns null: an unset value reads as the empty Value default instance.
        return value_ == null ? Value.getDefaultInstance() : value_;
    }

    /**
     * <pre>
     * Value to set
     * </pre>
     *
     * <code>.common.Value value = 4;</code>
     */
    @Override
    public ValueOrBuilder getValueOrBuilder() {
        return getValue();
    }

    /**
     * Three-state cache: -1 means not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    private static final long serialVersionUID = 0L;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        // The message has no required fields, so the check always passes and caches 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero scalars are omitted from the output, as in proto3. For example, id 5 is written as
        // tag byte 8 then varint byte 5, while id 0 writes nothing.
        if (this.id_ != 0L) {
            output.writeInt64(1, this.id_);
        }
        if (this.propertyTypeId_ != 0L) {
            output.writeInt64(2, this.propertyTypeId_);
        }
        if (this.index_ != 0) {
            output.writeInt32(3, this.index_);
        }
        if (this.value_ != null) {
            // A set value is written even if it is the empty default, which keeps hasValue true
            // after a round trip.
            output.writeMessage(4, getValue());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays at -1 until the first call. After that it is reused, since the fields
        // cannot change.
        int size = memoizedSize;
        if (size != -1)
            return size;
        size = 0;
        if (this.id_ != 0L) {
            // Tag plus varint: computeInt64Size(1, 5) is 1 + 1 = 2 bytes.
            size += CodedOutputStream.computeInt64Size(1, this.id_);
        }
        if (this.propertyTypeId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.propertyTypeId_);
        }
        if (this.index_ != 0) {
            // int32 varints sign-extend negatives, so index -1 costs 1 tag byte plus 10 value
            // bytes, 11 in total.
            size += CodedOutputStream.computeInt32Size(3, this.index_);
        }
        if (this.value_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getValue());
        }
        // Must agree byte for byte with what writeTo emits, because callers size buffers and
        // length prefixes from it.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SetIndexedPropertyValue)) {
            // Any other type is handed to the superclass comparison, which works through
            // descriptors and fields.
            return super.equals(obj);
        }
        SetIndexedPropertyValue other = (SetIndexedPropertyValue) obj;
        boolean result = true;
        result = result && (getId() == other.getId());
        result = result && (getPropertyTypeId() == other.getPropertyTypeId());
        result = result && (getIndex() == other.getIndex());
        // Presence is compared first, so an unset value and an explicitly set empty Value are
        // unequal.
        result = result && (hasValue() == other.hasValue());
        if (hasValue()) {
            result = result && getValue().equals(other.getValue());
        }
        return result;
    }

    @Override
    public int hashCode() {
        // 0 marks not yet computed; a hash that really comes out as 0 is simply recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field adds its number and then its value with distinct multipliers, so equal values
        // in different fields hash differently.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getId());
        hash = (37 * hash) + PROPERTYTYPEID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getPropertyTypeId());
        hash = (37 * hash) + INDEX_FIELD_NUMBER;
        hash = (53 * hash) + getIndex();
        // The value contributes only when present, matching equals, which ignores it when both
        // sides lack it.
        if (hasValue()) {
            hash = (37 * hash) + VALUE_FIELD_NUMBER;
            hash = (53 * hash) + getValue().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The buffer, ByteString and byte-array overloads report malformed input as
     * InvalidProtocolBufferException; the partial message is attached to it.
     */
    public static SetIndexedPropertyValue parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SetIndexedPropertyValue parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SetIndexedPropertyValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SetIndexedPropertyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SetIndexedPropertyValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SetIndexedPropertyValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException so that plain I/O failures reach the caller
     * as IOException, not wrapped.
     */
    public static SetIndexedPropertyValue parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SetIndexedPropertyValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses exactly that many bytes, so several messages
     * can share one stream.
     */
    public static SetIndexedPropertyValue parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SetIndexedPropertyValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SetIndexedPropertyValue parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SetIndexedPropertyValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public SetIndexedPropertyValue.Builder newBuilderForType() {
        return newBuilder();
    }

    public static SetIndexedPropertyValue.Builder newBuilder() {
        // Starting from the default instance yields a Builder with every field zero and no value.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static SetIndexedPropertyValue.Builder newBuilder(SetIndexedPropertyValue prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public SetIndexedPropertyValue.Builder toBuilder() {
        // The default instance needs no merge, since merging it would change nothing.
        return (this == DEFAULT_INSTANCE) ? new SetIndexedPropertyValue.Builder() : new SetIndexedPropertyValue.Builder().mergeFrom(this);
    }

    @Override
    protected SetIndexedPropertyValue.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent receives change notifications when this Builder is nested inside another
        // message's builder.
        SetIndexedPropertyValue.Builder builder = new SetIndexedPropertyValue.Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code common.SetIndexedPropertyValue}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<SetIndexedPropertyValue.Builder> implements SetIndexedPropertyValueOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return GrpcCommonService.internal_static_common_SetIndexedPropertyValue_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GrpcCommonService.internal_static_common_SetIndexedPropertyValue_fieldAccessorTable.ensureFieldAccessorsInitialized(SetIndexedPropertyValue.class, SetIndexedPropertyValue.Builder.class);
        }

        // Construct using at.jku.isse.designspace.endpoints.grpc.SetIndexedPropertyValue.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (SetIndexedPropertyValue.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public SetIndexedPropertyValue.Builder clear() {
            // Drops both the plain value and any nested value builder, so a later getValueBuilder
            // starts from an empty Value.
            super.clear();
            id_ = 0L;
            propertyTypeId_ = 0L;
            index_ = 0;
            if (valueBuilder_ == null) {
                value_ = null;
            } else {
                value_ = null;
                valueBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GrpcCommonService.internal_static_common_SetIndexedPropertyValue_descriptor;
        }

        @Override
        public SetIndexedPropertyValue getDefaultInstanceForType() {
            return SetIndexedPropertyValue.getDefaultInstance();
        }

        @Override
        public SetIndexedPropertyValue build() {
            // Never throws here, because isInitialized on this message is always true.
            SetIndexedPropertyValue result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SetIndexedPropertyValue buildPartial() {
            // Copies the current state into a new immutable message; the Builder stays usable, and
            // later edits do not affect the result.
            SetIndexedPropertyValue result = new SetIndexedPropertyValue(this);
            result.id_ = id_;
            result.propertyTypeId_ = propertyTypeId_;
            result.index_ = index_;
            // Exactly one of value_ and valueBuilder_ carries the value at any time, so
            // buildPartial reads whichever is active.
            if (valueBuilder_ == null) {
                result.value_ = value_;
            } else {
                result.value_ = valueBuilder_.build();
            }
            // Marks the Builder as built, so further changes notify a parent again.
            onBuilt();
            return result;
        }

        @Override
        public SetIndexedPropertyValue.Builder clone() {
            return (SetIndexedPropertyValue.Builder) super.clone();
        }

        @Override
        public SetIndexedPropertyValue.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (SetIndexedPropertyValue.Builder) super.setField(field, value);
        }

        @Override
        public SetIndexedPropertyValue.Builder clearField(Descriptors.FieldDescriptor field) {
            return (SetIndexedPropertyValue.Builder) super.clearField(field);
        }

        @Override
        public SetIndexedPropertyValue.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (SetIndexedPropertyValue.Builder) super.clearOneof(oneof);
        }

        @Override
        public SetIndexedPropertyValue.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (SetIndexedPropertyValue.Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public SetIndexedPropertyValue.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (SetIndexedPropertyValue.Builder) super.addRepeatedField(field, value);
        }

        @Override
        public SetIndexedPropertyValue.Builder mergeFrom(Message other) {
            // Other Message types take the reflective field-by-field merge in the superclass.
            if (other instanceof SetIndexedPropertyValue) {
                return mergeFrom((SetIndexedPropertyValue) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public SetIndexedPropertyValue.Builder mergeFrom(SetIndexedPropertyValue other) {
            // Merging the default instance changes nothing, so it returns early and skips the
            // change notification.
            if (other == SetIndexedPropertyValue.getDefaultInstance())
                return this;
            // Only non-zero scalars overwrite. For example, a Builder with id 7 merged with an id
            // of 0 keeps 7.
            if (other.getId() != 0L) {
                setId(other.getId());
            }
            if (other.getPropertyTypeId() != 0L) {
                setPropertyTypeId(other.getPropertyTypeId());
            }
            if (other.getIndex() != 0) {
                setIndex(other.getIndex());
            }
            // The nested value is merged recursively, not replaced, so fields unset in other
            // survive from this Builder.
            if (other.hasValue()) {
                mergeValue(other.getValue());
            }
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public SetIndexedPropertyValue.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SetIndexedPropertyValue parsedMessage = null;
            try {
                // parsePartialFrom leaves isInitialized unchecked; this message has no required
                // fields to check anyway.
                parsedMessage = SetIndexedPropertyValue.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read so far are still merged, by the finally block,
                // before the unwrapped exception propagates.
                parsedMessage = (SetIndexedPropertyValue) e.getUnfinishedMessage();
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
         * <pre>
         * Instance for which the property is set
         * </pre>
         *
         * <code>int64 id = 1;</code>
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * <pre>
         * Instance for which the property is set
         * </pre>
         *
         * <code>int64 id = 1;</code>
         */
        public SetIndexedPropertyValue.Builder setId(long value) {
            id_ = value;
            // onChanged lets a parent builder know its cached state is stale; every setter and
            // clearer here calls it, except clearValue when a nested builder is active.
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Instance for which the property is set
         * </pre>
         *
         * <code>int64 id = 1;</code>
         */
        public SetIndexedPropertyValue.Builder clearId() {
            id_ = 0L;
            onChanged();
            return this;
        }

        private long propertyTypeId_;

        /**
         * <pre>
         * Property-type id
         * </pre>
         *
         * <code>int64 propertyTypeId = 2;</code>
         */
        @Override
        public long getPropertyTypeId() {
            return propertyTypeId_;
        }

        /**
         * <pre>
         * Property-type id
         * </pre>
         *
         * <code>int64 propertyTypeId = 2;</code>
         */
        public SetIndexedPropertyValue.Builder setPropertyTypeId(long value) {
            propertyTypeId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Property-type id
         * </pre>
         *
         * <code>int64 propertyTypeId = 2;</code>
         */
        public SetIndexedPropertyValue.Builder clearPropertyTypeId() {
            propertyTypeId_ = 0L;
            onChanged();
            return this;
        }

        private int index_;

        /**
         * <pre>
         *Index position at which to set the value
         * </pre>
         *
         * <code>int32 index = 3;</code>
         */
        @Override
        public int getIndex() {
            return index_;
        }

        /**
         * <pre>
         *Index position at which to set the value
         * </pre>
         *
         * <code>int32 index = 3;</code>
         */
        public SetIndexedPropertyValue.Builder setIndex(int value) {
            index_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *Index position at which to set the value
         * </pre>
         *
         * <code>int32 index = 3;</code>
         */
        public SetIndexedPropertyValue.Builder clearIndex() {
            index_ = 0;
            onChanged();
            return this;
        }

        /**
         * Plain holder for the value while no nested builder exists; null means unset.
         */
        private Value value_ = null;

        /**
         * Created lazily by getValueFieldBuilder, after which it owns the value and value_ stays
         * null.
         */
        private SingleFieldBuilderV3<Value, Value.Builder, ValueOrBuilder> valueBuilder_;

        /**
         * <pre>
         * Value to set
         * </pre>
         *
         * <code>.common.Value value = 4;</code>
         */
        @Override
        public boolean hasValue() {
            // True when either holder is active, even if the nested builder still holds an empty
            // Value.
            return valueBuilder_ != null || value_ != null;
        }

        /**
         * <pre>
         * Value to set
         * </pre>
         *
         * <code>.common.Value value = 4;</code>
         */
        @Override
        public Value getValue() {
            if (valueBuilder_ == null) {
                return value_ == null ? Value.getDefaultInstance() : value_;
            } else {
                return valueBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * Value to set
         * </pre>
         *
         * <code>.common.Value value = 4;</code>
         */
        public SetIndexedPropertyValue.Builder setValue(Value value) {
            if (valueBuilder_ == null) {
                // Null is rejected here, so a null can never stand for a set value.
                if (value == null) {
                    throw new NullPointerException();
                }
                value_ = value;
                onChanged();
            } else {
                valueBuilder_.setMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * Value to set
         * </pre>
         *
         * <code>.common.Value value = 4;</code>
         */
        public SetIndexedPropertyValue.Builder setValue(Value.Builder builderForValue) {
            if (valueBuilder_ == null) {
                // The given builder is built immediately, so later changes to it do not reach this
                // Builder.
                value_ = builderForValue.build();
                onChanged();
            } else {
                valueBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * Value to set
         * </pre>
         *
         * <code>.common.Value value = 4;</code>
         */
        public SetIndexedPropertyValue.Builder mergeValue(Value value) {
            if (valueBuilder_ == null) {
                // With an existing value, the incoming one is merged into a copy. Otherwise the
                // incoming message is adopted as it is.
                if (value_ != null) {
                    value_ = Value.newBuilder(value_).mergeFrom(value).buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                valueBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * <pre>
         * Value to set
         * </pre>
         *
         * <code>.common.Value value = 4;</code>
         */
        public SetIndexedPropertyValue.Builder clearValue() {
            if (valueBuilder_ == null) {
                value_ = null;
                onChanged();
            } else {
                // Drops the nested builder as well, so the value returns to plain-holder mode.
                value_ = null;
                valueBuilder_ = null;
            }
            return this;
        }

        /**
         * <pre>
         * Value to set
         * </pre>
         *
         * <code>.common.Value value = 4;</code>
         */
        public Value.Builder getValueBuilder() {
            // Switches the value into nested-builder mode; edits made through the returned builder
            // appear in later buildPartial results.
            onChanged();
            return getValueFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * Value to set
         * </pre>
         *
         * <code>.common.Value value = 4;</code>
         */
        @Override
        public ValueOrBuilder getValueOrBuilder() {
            // When a nested builder exists, this returns its live view, which reflects edits still
            // in progress.
            if (valueBuilder_ != null) {
                return valueBuilder_.getMessageOrBuilder();
            } else {
                return value_ == null ? Value.getDefaultInstance() : value_;
            }
        }

        /**
         * <pre>
         * Value to set
         * </pre>
         *
         * <code>.common.Value value = 4;</code>
         */
        private SingleFieldBuilderV3<Value, Value.Builder, ValueOrBuilder> getValueFieldBuilder() {
            if (valueBuilder_ == null) {
                // Seeds the nested builder with the current value, or the empty default, then
                // nulls value_ to keep a single holder active.
                valueBuilder_ = new SingleFieldBuilderV3<Value, Value.Builder, ValueOrBuilder>(getValue(), getParentForChildren(), isClean());
                value_ = null;
            }
            return valueBuilder_;
        }

        @Override
        public final SetIndexedPropertyValue.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            // Unknown fields are ignored, matching the message, which never stores them.
            return this;
        }

        @Override
        public final SetIndexedPropertyValue.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return this;
        }
    }

    /**
     * Shared all-zero instance with no value; it backs newBuilder, getDefaultInstance and the
     * early return in mergeFrom.
     */
    @SuppressWarnings("serial")
    private static final SetIndexedPropertyValue DEFAULT_INSTANCE = new SetIndexedPropertyValue();

    public static SetIndexedPropertyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single parser behind every parseFrom overload. It builds messages through the stream
     * constructor and attaches partial results to errors.
     */
    private static final Parser<SetIndexedPropertyValue> PARSER = new AbstractParser<SetIndexedPropertyValue>() {

        @Override
        public SetIndexedPropertyValue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SetIndexedPropertyValue(input, extensionRegistry);
        }
    };

    public static Parser<SetIndexedPropertyValue> parser() {
        return PARSER;
    }

    @Override
    public Parser<SetIndexedPropertyValue> getParserForType() {
        return PARSER;
    }

    @Override
    public SetIndexedPropertyValue getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
