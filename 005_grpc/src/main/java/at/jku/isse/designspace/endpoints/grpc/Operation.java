package at.jku.isse.designspace.endpoints.grpc;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Protobuf type {@code common.Operation}
 */
public  final class Operation extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:common.Operation)
        OperationOrBuilder {
    /**
     * Used when a builder produces the message. Field values come from the builder through the
     * superclass constructor.
     */
    private Operation(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Leaves operationKindCase_ at 0, so an Operation made this way has no member set.
     */
    private Operation() {
    }

    /**
     * This always returns the shared empty set. Fields skipped during parsing are not kept, so
     * writing this message back out will not include them.
     */
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads one Operation from the stream until the end of input or an end-group tag. Each oneof
     * member is a nested message, so every known tag is length-delimited. When several members
     * appear, the last one read is the one kept.
     */
    private Operation(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Chaining to the no-argument constructor starts parsing with operationKindCase_ at 0,
        // meaning no member set, so the first member read never takes the merge path.
        this();
        // These locals are declared but never read in this constructor.
        int mutable_bitField0_ = 0;
        int mutable_bitField1_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which is the normal way the loop
                    // ends.
                    case 0:
                        done = true;
                        continue;
                    // Each tag is the field number shifted left by three bits, ORed with wire type
                    // 2 for a length-delimited message. Field 1 gives (1 << 3) | 2 = 10, field 2
                    // gives 18, and so on in steps of 8. A field number can only change together
                    // with its case value here and the matching operationKindCase_ number.
                    case 10: {
                        CreateInstance.Builder subBuilder = null;
                        // A repeat of the same oneof field in one stream merges into the value
                        // already read, so the old value is turned into a builder first. If a
                        // different member was read earlier, no builder is made and the new value
                        // replaces it.
                        if (operationKindCase_ == 1) {
                            subBuilder = ((CreateInstance) operationKind_).toBuilder();
                        }
                        // This read always runs, even when a merge follows, so the bytes are
                        // consumed exactly once from the stream.
                        operationKind_ =
                                input.readMessage(CreateInstance.parser(), extensionRegistry);
                        // The value just read goes on top of the earlier one. Fields set in the
                        // later copy win, and fields it leaves unset keep the earlier values.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateInstance) operationKind_);
                            // buildPartial is used so that a merged value missing required parts
                            // does not throw inside the parse loop.
                            operationKind_ = subBuilder.buildPartial();
                        }
                        // The case is set only after the read succeeds. If readMessage throws,
                        // operationKindCase_ still describes whatever operationKind_ held before.
                        operationKindCase_ = 1;
                        continue;
                    }
                    case 18: {
                        ModifyInstance.Builder subBuilder = null;
                        if (operationKindCase_ == 2) {
                            subBuilder = ((ModifyInstance) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(ModifyInstance.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ModifyInstance) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 2;
                        continue;
                    }
                    case 26: {
                        DeleteInstance.Builder subBuilder = null;
                        if (operationKindCase_ == 3) {
                            subBuilder = ((DeleteInstance) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(DeleteInstance.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((DeleteInstance) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 3;
                        continue;
                    }
                    case 34: {
                        AddPropertyValue.Builder subBuilder = null;
                        if (operationKindCase_ == 4) {
                            subBuilder = ((AddPropertyValue) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(AddPropertyValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((AddPropertyValue) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 4;
                        continue;
                    }
                    case 42: {
                        SetPropertyValue.Builder subBuilder = null;
                        if (operationKindCase_ == 5) {
                            subBuilder = ((SetPropertyValue) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(SetPropertyValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((SetPropertyValue) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 5;
                        continue;
                    }
                    case 50: {
                        RemovePropertyValue.Builder subBuilder = null;
                        if (operationKindCase_ == 6) {
                            subBuilder = ((RemovePropertyValue) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(RemovePropertyValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((RemovePropertyValue) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 6;
                        continue;
                    }
                    case 58: {
                        AddIndexedPropertyValue.Builder subBuilder = null;
                        if (operationKindCase_ == 7) {
                            subBuilder = ((AddIndexedPropertyValue) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(AddIndexedPropertyValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((AddIndexedPropertyValue) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 7;
                        continue;
                    }
                    case 66: {
                        SetIndexedPropertyValue.Builder subBuilder = null;
                        if (operationKindCase_ == 8) {
                            subBuilder = ((SetIndexedPropertyValue) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(SetIndexedPropertyValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((SetIndexedPropertyValue) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 8;
                        continue;
                    }
                    case 74: {
                        RemoveIndexedPropertyValue.Builder subBuilder = null;
                        if (operationKindCase_ == 9) {
                            subBuilder = ((RemoveIndexedPropertyValue) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(RemoveIndexedPropertyValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((RemoveIndexedPropertyValue) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 9;
                        continue;
                    }
                    case 82: {
                        AddMappedPropertyValue.Builder subBuilder = null;
                        if (operationKindCase_ == 10) {
                            subBuilder = ((AddMappedPropertyValue) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(AddMappedPropertyValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((AddMappedPropertyValue) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 10;
                        continue;
                    }
                    case 90: {
                        RemoveMappedPropertyValue.Builder subBuilder = null;
                        if (operationKindCase_ == 11) {
                            subBuilder = ((RemoveMappedPropertyValue) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(RemoveMappedPropertyValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((RemoveMappedPropertyValue) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 11;
                        continue;
                    }
                    case 98: {
                        CreateInstanceType.Builder subBuilder = null;
                        if (operationKindCase_ == 12) {
                            subBuilder = ((CreateInstanceType) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(CreateInstanceType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateInstanceType) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 12;
                        continue;
                    }
                    case 106: {
                        ModifyInstanceType.Builder subBuilder = null;
                        if (operationKindCase_ == 13) {
                            subBuilder = ((ModifyInstanceType) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(ModifyInstanceType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ModifyInstanceType) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 13;
                        continue;
                    }
                    case 114: {
                        DeleteInstanceType.Builder subBuilder = null;
                        if (operationKindCase_ == 14) {
                            subBuilder = ((DeleteInstanceType) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(DeleteInstanceType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((DeleteInstanceType) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 14;
                        continue;
                    }
                    case 122: {
                        CreateEnumerationType.Builder subBuilder = null;
                        if (operationKindCase_ == 15) {
                            subBuilder = ((CreateEnumerationType) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(CreateEnumerationType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateEnumerationType) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 15;
                        continue;
                    }
                    // From field 16 upward the tag is at least 128: (16 << 3) | 2 = 130. On the
                    // wire this takes two varint bytes, but readTag returns the decoded int, so
                    // the case values keep the same step of 8.
                    case 130: {
                        ModifyEnumerationType.Builder subBuilder = null;
                        if (operationKindCase_ == 16) {
                            subBuilder = ((ModifyEnumerationType) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(ModifyEnumerationType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ModifyEnumerationType) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 16;
                        continue;
                    }
                    case 138: {
                        DeleteEnumerationType.Builder subBuilder = null;
                        if (operationKindCase_ == 17) {
                            subBuilder = ((DeleteEnumerationType) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(DeleteEnumerationType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((DeleteEnumerationType) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 17;
                        continue;
                    }
                    case 146: {
                        CreatePropertyType.Builder subBuilder = null;
                        if (operationKindCase_ == 18) {
                            subBuilder = ((CreatePropertyType) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(CreatePropertyType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreatePropertyType) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 18;
                        continue;
                    }
                    case 154: {
                        ModifyPropertyType.Builder subBuilder = null;
                        if (operationKindCase_ == 19) {
                            subBuilder = ((ModifyPropertyType) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(ModifyPropertyType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ModifyPropertyType) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 19;
                        continue;
                    }
                    case 162: {
                        DeletePropertyType.Builder subBuilder = null;
                        if (operationKindCase_ == 20) {
                            subBuilder = ((DeletePropertyType) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(DeletePropertyType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((DeletePropertyType) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 20;
                        continue;
                    }
                    case 170: {
                        CreateFolder.Builder subBuilder = null;
                        if (operationKindCase_ == 21) {
                            subBuilder = ((CreateFolder) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(CreateFolder.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateFolder) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 21;
                        continue;
                    }
                    case 178: {
                        ModifyFolder.Builder subBuilder = null;
                        if (operationKindCase_ == 22) {
                            subBuilder = ((ModifyFolder) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(ModifyFolder.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ModifyFolder) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 22;
                        continue;
                    }
                    case 186: {
                        DeleteFolder.Builder subBuilder = null;
                        if (operationKindCase_ == 23) {
                            subBuilder = ((DeleteFolder) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(DeleteFolder.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((DeleteFolder) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 23;
                        continue;
                    }
                    case 194: {
                        CreateUser.Builder subBuilder = null;
                        if (operationKindCase_ == 24) {
                            subBuilder = ((CreateUser) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(CreateUser.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateUser) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 24;
                        continue;
                    }
                    case 202: {
                        ModifyUser.Builder subBuilder = null;
                        if (operationKindCase_ == 25) {
                            subBuilder = ((ModifyUser) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(ModifyUser.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ModifyUser) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 25;
                        continue;
                    }
                    case 210: {
                        DeleteUser.Builder subBuilder = null;
                        if (operationKindCase_ == 26) {
                            subBuilder = ((DeleteUser) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(DeleteUser.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((DeleteUser) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 26;
                        continue;
                    }
                    case 218: {
                        CreateWorkspace.Builder subBuilder = null;
                        if (operationKindCase_ == 27) {
                            subBuilder = ((CreateWorkspace) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(CreateWorkspace.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateWorkspace) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 27;
                        continue;
                    }
                    case 226: {
                        ModifyWorkspace.Builder subBuilder = null;
                        if (operationKindCase_ == 28) {
                            subBuilder = ((ModifyWorkspace) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(ModifyWorkspace.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ModifyWorkspace) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 28;
                        continue;
                    }
                    case 234: {
                        DeleteWorkspace.Builder subBuilder = null;
                        if (operationKindCase_ == 29) {
                            subBuilder = ((DeleteWorkspace) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(DeleteWorkspace.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((DeleteWorkspace) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 29;
                        continue;
                    }
                    case 242: {
                        CreateTool.Builder subBuilder = null;
                        if (operationKindCase_ == 30) {
                            subBuilder = ((CreateTool) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(CreateTool.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateTool) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 30;
                        continue;
                    }
                    case 250: {
                        ModifyTool.Builder subBuilder = null;
                        if (operationKindCase_ == 31) {
                            subBuilder = ((ModifyTool) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(ModifyTool.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ModifyTool) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 31;
                        continue;
                    }
                    case 258: {
                        DeleteTool.Builder subBuilder = null;
                        if (operationKindCase_ == 32) {
                            subBuilder = ((DeleteTool) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(DeleteTool.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((DeleteTool) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 32;
                        continue;
                    }
                    // (33 << 3) | 2 = 266, the highest tag this loop recognises. Any higher tag
                    // goes to the default branch.
                    case 266: {
                        InformDisconnect.Builder subBuilder = null;
                        if (operationKindCase_ == 33) {
                            subBuilder = ((InformDisconnect) operationKind_).toBuilder();
                        }
                        operationKind_ =
                                input.readMessage(InformDisconnect.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((InformDisconnect) operationKind_);
                            operationKind_ = subBuilder.buildPartial();
                        }
                        operationKindCase_ = 33;
                        continue;
                    }
                    // Tags not listed above, including a known field number sent with another wire
                    // type, fall through to here and are read past so parsing can go on.
                    default: {
                        // skipField returns false on an end-group tag, which ends this message the
                        // same way tag 0 does.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        continue;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The exception carries the partly filled message, so a caller can still see the
            // fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so this constructor throws only
            // InvalidProtocolBufferException, with the partial message attached the same way.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike, so even the partial message attached to
            // an exception has its extensions made immutable.
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor is held in GrpcCommonService, so this class and its builder share one schema
     * instance.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return GrpcCommonService.internal_static_common_Operation_descriptor;
    }

    /**
     * Reflection-based field access goes through this table. ensureFieldAccessorsInitialized binds
     * the accessors to Operation and its Builder on first use and returns the same table
     * afterwards.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Both classes are passed so the table can find the getters on the message and the setters
        // on the builder by name.
        return GrpcCommonService.internal_static_common_Operation_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Operation.class, Builder.class);
    }

    /**
     * 0 means no member of the oneof is set. Otherwise this holds the field number of the member
     * whose object is in operationKind_. The two must change together, because the parse casts
     * operationKind_ by this number.
     */
    private int operationKindCase_ = 0;
    /**
     * This holds one object whose type depends on operationKindCase_, for example a CreateInstance
     * when the case is 1. It is null until a member has been read.
     */
    private Object operationKind_;
    /**
     * <code>.common.CreateInstance createInstance = 1;</code>
     */
    public static final int CREATEINSTANCE_FIELD_NUMBER = 1;
    /**
     * <code>.common.ModifyInstance modifyInstance = 2;</code>
     */
    public static final int MODIFYINSTANCE_FIELD_NUMBER = 2;
    /**
     * <code>.common.DeleteInstance deleteInstance = 3;</code>
     */
    public static final int DELETEINSTANCE_FIELD_NUMBER = 3;
    /**
     * <code>.common.AddPropertyValue addPropertyValue = 4;</code>
     */
    public static final int ADDPROPERTYVALUE_FIELD_NUMBER = 4;
    /**
     * <code>.common.SetPropertyValue setPropertyValue = 5;</code>
     */
    public static final int SETPROPERTYVALUE_FIELD_NUMBER = 5;
    /**
     * <code>.common.RemovePropertyValue removePropertyValue = 6;</code>
     */
    public static final int REMOVEPROPERTYVALUE_FIELD_NUMBER = 6;
    /**
     * <code>.common.AddIndexedPropertyValue addIndexedPropertyValue = 7;</code>
     */
    public static final int ADDINDEXEDPROPERTYVALUE_FIELD_NUMBER = 7;
    /**
     * <code>.common.SetIndexedPropertyValue setIndexedPropertyValue = 8;</code>
     */
    public static final int SETINDEXEDPROPERTYVALUE_FIELD_NUMBER = 8;
    /**
     * <code>.common.RemoveIndexedPropertyValue removeIndexedPropertyValue = 9;</code>
     */
    public static final int REMOVEINDEXEDPROPERTYVALUE_FIELD_NUMBER = 9;
    /**
     * <code>.common.AddMappedPropertyValue addMappedPropertyValue = 10;</code>
     */
    public static final int ADDMAPPEDPROPERTYVALUE_FIELD_NUMBER = 10;
    /**
     * <code>.common.RemoveMappedPropertyValue removeMappedPropertyValue = 11;</code>
     */
    public static final int REMOVEMAPPEDPROPERTYVALUE_FIELD_NUMBER = 11;
    /**
     * <code>.common.CreateInstanceType createInstanceType = 12;</code>
     */
    public static final int CREATEINSTANCETYPE_FIELD_NUMBER = 12;
    /**
     * <code>.common.ModifyInstanceType modifyInstanceType = 13;</code>
     */
    public static final int MODIFYINSTANCETYPE_FIELD_NUMBER = 13;
    /**
     * <code>.common.DeleteInstanceType deleteInstanceType = 14;</code>
     */
    public static final int DELETEINSTANCETYPE_FIELD_NUMBER = 14;
    /**
     * <code>.common.CreateEnumerationType createEnumerationType = 15;</code>
     */
    public static final int CREATEENUMERATIONTYPE_FIELD_NUMBER = 15;
    /**
     * <code>.common.ModifyEnumerationType modifyEnumerationType = 16;</code>
     */
    public static final int MODIFYENUMERATIONTYPE_FIELD_NUMBER = 16;
    /**
     * <code>.common.DeleteEnumerationType deleteEnumerationType = 17;</code>
     */
    public static final int DELETEENUMERATIONTYPE_FIELD_NUMBER = 17;
    /**
     * <code>.common.CreatePropertyType createPropertyType = 18;</code>
     */
    public static final int CREATEPROPERTYTYPE_FIELD_NUMBER = 18;
    /**
     * <code>.common.ModifyPropertyType modifyPropertyType = 19;</code>
     */
    public static final int MODIFYPROPERTYTYPE_FIELD_NUMBER = 19;
    /**
     * <code>.common.DeletePropertyType deletePropertyType = 20;</code>
     */
    public static final int DELETEPROPERTYTYPE_FIELD_NUMBER = 20;

}
