/*
 * Carries one operation out of thirty-three kinds as a protobuf message: operationKind_ holds the
 * nested message and operationKindCase_ names its kind, with 0 meaning none. The private stream
 * constructor reads tags to the end of input. PARSER wraps it and every static parseFrom reaches
 * it. It keeps the last kind seen and merges repeats of the same kind. writeTo, getSerializedSize,
 * equals and hashCode each switch on the case and touch only that kind. Builder keeps its own slot
 * and case, moves a kind into a lazily made SingleFieldBuilderV3 once its getXBuilder runs, and
 * buildPartial copies the current kind into a new Operation.
 */
package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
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
     * Used only by Builder.buildPartial. The new object starts with case 0 and a null slot, and
     * buildPartial fills both fields right after this returns.
     */
    private Operation(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Leaves operationKindCase_ at 0 and operationKind_ null, which is the state of
     * DEFAULT_INSTANCE. The stream constructor also starts here, so parsing begins with no kind
     * set.
     */
    private Operation() {
    }

    /**
     * Always reports an empty set. The stream constructor drops unrecognized fields through
     * skipField instead of collecting them, and writeTo emits only the one known kind, so nothing
     * else survives a parse and re-serialize round trip.
     */
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads fields until readTag returns 0 or skipField reports an end-group tag. Each known tag
     * decides the kind. A kind that differs from the current one replaces the slot, while the same
     * kind read again merges into it, so with two occurrences of field 1 the later values overlay
     * the earlier ones field by field.
     */
    private Operation(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Running the no-arg constructor first guarantees the case starts at 0, so the first field
        // read never finds a stale value to merge with.
        this();
        int mutable_bitField0_ = 0;
        int mutable_bitField1_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as number << 3 | type. Every kind here is
                // length-delimited, wire type 2, so field n arrives as 8n + 2.
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 only at the end of the input, which is the normal way this
                    // loop stops.
                    case 0:
                        done = true;
                        continue;
                    // 10 = 1 << 3 | 2: field 1, a length-delimited CreateInstance.
                    case 10: {
                        // subBuilder stays null unless the slot already holds a CreateInstance; a
                        // non-null subBuilder is the signal to merge rather than replace.
                        CreateInstance.Builder subBuilder = null;
                        if (operationKindCase_ == 1) {
                            // toBuilder copies the earlier CreateInstance so the newly read bytes
                            // can be layered on top of it instead of discarding it.
                            subBuilder = ((CreateInstance) operationKind_).toBuilder();
                        }
                        // readMessage reads the length prefix, limits the stream to that many
                        // bytes and parses them with the nested parser and the same extension
                        // registry.
                        operationKind_ =
                                input.readMessage(CreateInstance.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateInstance) operationKind_);
                            // buildPartial skips the initialization check, so the merged value is
                            // kept even if it would not pass build().
                            operationKind_ = subBuilder.buildPartial();
                        }
                        // The case is set only after readMessage returns. If the read throws, slot
                        // and case still describe the last complete field, and that state is what
                        // setUnfinishedMessage reports.
                        operationKindCase_ = 1;
                        continue;
                    }
                    // 18 = 2 << 3 | 2. Example: for input bytes 10, 0, 18, 0 the first pair stores
                    // an empty CreateInstance with case 1. At this point case is 1, not 2, so
                    // subBuilder stays null, the ModifyInstance replaces the CreateInstance, and
                    // parsing ends with case 2.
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
                    // 26 = 3 << 3 | 2: field 3. A DeleteInstance here replaces whatever other kind
                    // was read before it.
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
                    // 34 = 4 << 3 | 2: field 4, AddPropertyValue; it merges only with an
                    // AddPropertyValue read earlier in the same input.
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
                    // 42 = 5 << 3 | 2: field 5, SetPropertyValue, same replace-or-merge rule as
                    // every other kind.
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
                    // 50 = 6 << 3 | 2: field 6. Two RemovePropertyValue fields in a row land here
                    // twice; the second pass finds case 6 and merges into the first.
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
                    // 58 = 7 << 3 | 2: field 7, AddIndexedPropertyValue.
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
                    // 66 = 8 << 3 | 2: field 8, SetIndexedPropertyValue.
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
                    // 74 = 9 << 3 | 2: field 9, RemoveIndexedPropertyValue.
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
                    // 82 = 10 << 3 | 2: field 10, AddMappedPropertyValue.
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
                    // 90 = 11 << 3 | 2: field 11, RemoveMappedPropertyValue.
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
                    // 98 = 12 << 3 | 2: field 12, CreateInstanceType.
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
                    // 106 = 13 << 3 | 2: field 13, ModifyInstanceType.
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
                    // 114 = 14 << 3 | 2: field 14, DeleteInstanceType.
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
                    // 122 = 15 << 3 | 2: field 15. This is the last tag that fits in one varint
                    // byte, since only values up to 127 take a single byte.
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
                    // 130 = 16 << 3 | 2. From field 16 on, a tag exceeds 127 and takes two bytes
                    // on the wire, but readTag has already decoded it to this number.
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
                    // 138 = 17 << 3 | 2: field 17, DeleteEnumerationType.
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
                    // 146 = 18 << 3 | 2: field 18, CreatePropertyType.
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
                    // 154 = 19 << 3 | 2: field 19, ModifyPropertyType.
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
                    // 162 = 20 << 3 | 2: field 20, DeletePropertyType.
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
                    // 170 = 21 << 3 | 2: field 21, CreateFolder.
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
                    // 178 = 22 << 3 | 2: field 22, ModifyFolder.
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
                    // 186 = 23 << 3 | 2: field 23, DeleteFolder.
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
                    // 194 = 24 << 3 | 2: field 24, CreateUser.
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
                    // 202 = 25 << 3 | 2: field 25, ModifyUser.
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
                    // 210 = 26 << 3 | 2: field 26, DeleteUser.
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
                    // 218 = 27 << 3 | 2: field 27, CreateWorkspace.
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
                    // 226 = 28 << 3 | 2: field 28, ModifyWorkspace.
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
                    // 234 = 29 << 3 | 2: field 29, DeleteWorkspace.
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
                    // 242 = 30 << 3 | 2: field 30, CreateTool.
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
                    // 250 = 31 << 3 | 2: field 31, ModifyTool.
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
                    // 258 = 32 << 3 | 2: field 32, DeleteTool.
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
                    // 266 = 33 << 3 | 2: field 33, the highest known kind. Any larger field number
                    // falls to the default branch.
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
                    // Unknown tags are skipped and not kept. This covers any field above 33, and
                    // also a known number sent with another wire type, such as field 1 as a
                    // varint, tag 8. skipField returns false on an end-group tag, which also ends
                    // the loop.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        continue;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can recover what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped in InvalidProtocolBufferException, so parser
            // callers see one exception type, again with the partial message attached.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even the partial message handed out with an
            // exception has gone through this step.
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor lives in GrpcCommonService. Builder.getDescriptor and getDescriptorForType
     * return the same object, so reflection sees one schema for message and builder.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return GrpcCommonService.internal_static_common_Operation_descriptor;
    }

    /**
     * Reflection entry point used by the base class for generic field access.
     * ensureFieldAccessorsInitialized binds the table to Operation and Builder on first use.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GrpcCommonService.internal_static_common_Operation_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Operation.class, Builder.class);
    }

    /**
     * 0 means no kind set. Values 1 to 33 equal both the wire field numbers and the
     * OperationKindCase numbers, so every switch in this class can use the raw int.
     */
    private int operationKindCase_ = 0;
    /**
     * Holds the nested message whose type operationKindCase_ names. Every read casts it according
     * to the case, and it is null in DEFAULT_INSTANCE.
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
  /**
   * Which of the operation kinds this message currently holds.
   */
  public enum OperationKindCase
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Each constant carries its wire field number, which differs from its ordinal: CREATEINSTANCE
     * has number 1 but ordinal 0. Builder.mergeFrom(Operation) switches on the ordinal, so
     * reordering these constants would change which merge method runs.
     */
    CREATEINSTANCE(1),
    MODIFYINSTANCE(2),
    DELETEINSTANCE(3),
    ADDPROPERTYVALUE(4),
    SETPROPERTYVALUE(5),
    REMOVEPROPERTYVALUE(6),
    ADDINDEXEDPROPERTYVALUE(7),
    SETINDEXEDPROPERTYVALUE(8),
    REMOVEINDEXEDPROPERTYVALUE(9),
    ADDMAPPEDPROPERTYVALUE(10),
    REMOVEMAPPEDPROPERTYVALUE(11),
    CREATEINSTANCETYPE(12),
    MODIFYINSTANCETYPE(13),
    DELETEINSTANCETYPE(14),
    CREATEENUMERATIONTYPE(15),
    MODIFYENUMERATIONTYPE(16),
    DELETEENUMERATIONTYPE(17),
    CREATEPROPERTYTYPE(18),
    MODIFYPROPERTYTYPE(19),
    DELETEPROPERTYTYPE(20),
    CREATEFOLDER(21),
    MODIFYFOLDER(22),
    DELETEFOLDER(23),
    CREATEUSER(24),
    MODIFYUSER(25),
    DELETEUSER(26),
    CREATEWORKSPACE(27),
    MODIFYWORKSPACE(28),
    DELETEWORKSPACE(29),
    CREATETOOL(30),
    MODIFYTOOL(31),
    DELETETOOL(32),
    INFORMDISCONNECT(33),
    /**
     * Declared last, so its ordinal is 33 while its number is 0. In Builder.mergeFrom it lands in
     * the default branch and merges nothing.
     */
    OPERATIONKIND_NOT_SET(0);
    /**
     * The number returned by getNumber and matched by forNumber, never the ordinal.
     */
    private final int value;
    private OperationKindCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static OperationKindCase valueOf(int value) {
      // Kept only as an alias of forNumber. The argument is the wire number, not a constant name
      // or ordinal.
      return forNumber(value);
    }

    /**
     * Maps a wire number back to its constant. 0 gives OPERATIONKIND_NOT_SET, and any number
     * outside 0 to 33 gives null, so callers passing an arbitrary int must handle null.
     */
    public static OperationKindCase forNumber(int value) {
      switch (value) {
        case 1: return CREATEINSTANCE;
        case 2: return MODIFYINSTANCE;
        case 3: return DELETEINSTANCE;
        case 4: return ADDPROPERTYVALUE;
        case 5: return SETPROPERTYVALUE;
        case 6: return REMOVEPROPERTYVALUE;
        case 7: return ADDINDEXEDPROPERTYVALUE;
        case 8: return SETINDEXEDPROPERTYVALUE;
        case 9: return REMOVEINDEXEDPROPERTYVALUE;
        case 10: return ADDMAPPEDPROPERTYVALUE;
        case 11: return REMOVEMAPPEDPROPERTYVALUE;
        case 12: return CREATEINSTANCETYPE;
        case 13: return MODIFYINSTANCETYPE;
        case 14: return DELETEINSTANCETYPE;
        case 15: return CREATEENUMERATIONTYPE;
        case 16: return MODIFYENUMERATIONTYPE;
        case 17: return DELETEENUMERATIONTYPE;
        case 18: return CREATEPROPERTYTYPE;
        case 19: return MODIFYPROPERTYTYPE;
        case 20: return DELETEPROPERTYTYPE;
        case 21: return CREATEFOLDER;
        case 22: return MODIFYFOLDER;
        case 23: return DELETEFOLDER;
        case 24: return CREATEUSER;
        case 25: return MODIFYUSER;
        case 26: return DELETEUSER;
        case 27: return CREATEWORKSPACE;
        case 28: return MODIFYWORKSPACE;
        case 29: return DELETEWORKSPACE;
        case 30: return CREATETOOL;
        case 31: return MODIFYTOOL;
        case 32: return DELETETOOL;
        case 33: return INFORMDISCONNECT;
        case 0: return OPERATIONKIND_NOT_SET;
        // Reached for numbers such as 34 or -1; the result is null rather than an exception.
        default: return null;
      }
    }
    /**
     * Returns the number, not the ordinal: for INFORMDISCONNECT that is 33, while its ordinal is
     * 32.
     */
    public int getNumber() {
      return this.value;
    }
  }

  /**
   * Never null for this message, since operationKindCase_ is only ever set to values 0 to 33, and
   * forNumber maps all of them.
   */
  public  OperationKindCase
  getOperationKindCase() {
    return OperationKindCase.forNumber(
        operationKindCase_);
  }

  /**
   * Returns the stored CreateInstance only while case is 1. For any other case, including 0, it
   * returns CreateInstance's default instance, so callers never see null and must use
   * getOperationKindCase to tell an empty CreateInstance from an unset one.
   */
  public  CreateInstance getCreateInstance() {
    if (operationKindCase_ == 1) {
       return (CreateInstance) operationKind_;
    }
    return CreateInstance.getDefaultInstance();
  }
  /**
   * On the immutable message the OrBuilder view is the same object as the plain getter; only
   * Builder returns a view backed by a live field builder.
   */
  public  CreateInstanceOrBuilder getCreateInstanceOrBuilder() {
    if (operationKindCase_ == 1) {
       return (CreateInstance) operationKind_;
    }
    return CreateInstance.getDefaultInstance();
  }

  /**
   * Case 2 guard. A ModifyInstance read after a CreateInstance in the same input has replaced it,
   * so only this getter then yields non-default data.
   */
  public  ModifyInstance getModifyInstance() {
    if (operationKindCase_ == 2) {
       return (ModifyInstance) operationKind_;
    }
    return ModifyInstance.getDefaultInstance();
  }
  public  ModifyInstanceOrBuilder getModifyInstanceOrBuilder() {
    if (operationKindCase_ == 2) {
       return (ModifyInstance) operationKind_;
    }
    return ModifyInstance.getDefaultInstance();
  }

  public  DeleteInstance getDeleteInstance() {
    if (operationKindCase_ == 3) {
       return (DeleteInstance) operationKind_;
    }
    return DeleteInstance.getDefaultInstance();
  }
  public  DeleteInstanceOrBuilder getDeleteInstanceOrBuilder() {
    if (operationKindCase_ == 3) {
       return (DeleteInstance) operationKind_;
    }
    return DeleteInstance.getDefaultInstance();
  }

  /**
   * Case 4. Reading an AddPropertyValue from an Operation holding another kind gives an empty
   * default, not an error.
   */
  public  AddPropertyValue getAddPropertyValue() {
    if (operationKindCase_ == 4) {
       return (AddPropertyValue) operationKind_;
    }
    return AddPropertyValue.getDefaultInstance();
  }
  public  AddPropertyValueOrBuilder getAddPropertyValueOrBuilder() {
    if (operationKindCase_ == 4) {
       return (AddPropertyValue) operationKind_;
    }
    return AddPropertyValue.getDefaultInstance();
  }

  public  SetPropertyValue getSetPropertyValue() {
    if (operationKindCase_ == 5) {
       return (SetPropertyValue) operationKind_;
    }
    return SetPropertyValue.getDefaultInstance();
  }
  public  SetPropertyValueOrBuilder getSetPropertyValueOrBuilder() {
    if (operationKindCase_ == 5) {
       return (SetPropertyValue) operationKind_;
    }
    return SetPropertyValue.getDefaultInstance();
  }

  public  RemovePropertyValue getRemovePropertyValue() {
    if (operationKindCase_ == 6) {
       return (RemovePropertyValue) operationKind_;
    }
    return RemovePropertyValue.getDefaultInstance();
  }
  public  RemovePropertyValueOrBuilder getRemovePropertyValueOrBuilder() {
    if (operationKindCase_ == 6) {
       return (RemovePropertyValue) operationKind_;
    }
    return RemovePropertyValue.getDefaultInstance();
  }

  /**
   * Case 7 guard; the cast is safe because only the parser and buildPartial set case 7, and both
   * store an AddIndexedPropertyValue with it.
   */
  public  AddIndexedPropertyValue getAddIndexedPropertyValue() {
    if (operationKindCase_ == 7) {
       return (AddIndexedPropertyValue) operationKind_;
    }
    return AddIndexedPropertyValue.getDefaultInstance();
  }
  public  AddIndexedPropertyValueOrBuilder getAddIndexedPropertyValueOrBuilder() {
    if (operationKindCase_ == 7) {
       return (AddIndexedPropertyValue) operationKind_;
    }
    return AddIndexedPropertyValue.getDefaultInstance();
  }

  public  SetIndexedPropertyValue getSetIndexedPropertyValue() {
    if (operationKindCase_ == 8) {
       return (SetIndexedPropertyValue) operationKind_;
    }
    return SetIndexedPropertyValue.getDefaultInstance();
  }
  public  SetIndexedPropertyValueOrBuilder getSetIndexedPropertyValueOrBuilder() {
    if (operationKindCase_ == 8) {
       return (SetIndexedPropertyValue) operationKind_;
    }
    return SetIndexedPropertyValue.getDefaultInstance();
  }

  public  RemoveIndexedPropertyValue getRemoveIndexedPropertyValue() {
    if (operationKindCase_ == 9) {
       return (RemoveIndexedPropertyValue) operationKind_;
    }
    return RemoveIndexedPropertyValue.getDefaultInstance();
  }
  public  RemoveIndexedPropertyValueOrBuilder getRemoveIndexedPropertyValueOrBuilder() {
    if (operationKindCase_ == 9) {
       return (RemoveIndexedPropertyValue) operationKind_;
    }
    return RemoveIndexedPropertyValue.getDefaultInstance();
  }

  /**
   * Case 10. Like every getter here, it returns a shared default instance for other cases, so
   * callers must not compare by identity to detect a set value.
   */
  public  AddMappedPropertyValue getAddMappedPropertyValue() {
    if (operationKindCase_ == 10) {
       return (AddMappedPropertyValue) operationKind_;
    }
    return AddMappedPropertyValue.getDefaultInstance();
  }
  public  AddMappedPropertyValueOrBuilder getAddMappedPropertyValueOrBuilder() {
    if (operationKindCase_ == 10) {
       return (AddMappedPropertyValue) operationKind_;
    }
    return AddMappedPropertyValue.getDefaultInstance();
  }

  public  RemoveMappedPropertyValue getRemoveMappedPropertyValue() {
    if (operationKindCase_ == 11) {
       return (RemoveMappedPropertyValue) operationKind_;
    }
    return RemoveMappedPropertyValue.getDefaultInstance();
  }
  public  RemoveMappedPropertyValueOrBuilder getRemoveMappedPropertyValueOrBuilder() {
    if (operationKindCase_ == 11) {
       return (RemoveMappedPropertyValue) operationKind_;
    }
    return RemoveMappedPropertyValue.getDefaultInstance();
  }

  /**
   * Case 12, CreateInstanceType; reads the slot directly, since the message never keeps field
   * builders.
   */
  public  CreateInstanceType getCreateInstanceType() {
    if (operationKindCase_ == 12) {
       return (CreateInstanceType) operationKind_;
    }
    return CreateInstanceType.getDefaultInstance();
  }
  public  CreateInstanceTypeOrBuilder getCreateInstanceTypeOrBuilder() {
    if (operationKindCase_ == 12) {
       return (CreateInstanceType) operationKind_;
    }
    return CreateInstanceType.getDefaultInstance();
  }

  public  ModifyInstanceType getModifyInstanceType() {
    if (operationKindCase_ == 13) {
       return (ModifyInstanceType) operationKind_;
    }
    return ModifyInstanceType.getDefaultInstance();
  }
  public  ModifyInstanceTypeOrBuilder getModifyInstanceTypeOrBuilder() {
    if (operationKindCase_ == 13) {
       return (ModifyInstanceType) operationKind_;
    }
    return ModifyInstanceType.getDefaultInstance();
  }

  public  DeleteInstanceType getDeleteInstanceType() {
    if (operationKindCase_ == 14) {
       return (DeleteInstanceType) operationKind_;
    }
    return DeleteInstanceType.getDefaultInstance();
  }
  public  DeleteInstanceTypeOrBuilder getDeleteInstanceTypeOrBuilder() {
    if (operationKindCase_ == 14) {
       return (DeleteInstanceType) operationKind_;
    }
    return DeleteInstanceType.getDefaultInstance();
  }

  public  CreateEnumerationType getCreateEnumerationType() {
    if (operationKindCase_ == 15) {
       return (CreateEnumerationType) operationKind_;
    }
    return CreateEnumerationType.getDefaultInstance();
  }
  public  CreateEnumerationTypeOrBuilder getCreateEnumerationTypeOrBuilder() {
    if (operationKindCase_ == 15) {
       return (CreateEnumerationType) operationKind_;
    }
    return CreateEnumerationType.getDefaultInstance();
  }

  /**
   * Case 16; its wire tag, 130, is the first that needs two bytes, but that does not affect
   * reading the held value.
   */
  public  ModifyEnumerationType getModifyEnumerationType() {
    if (operationKindCase_ == 16) {
       return (ModifyEnumerationType) operationKind_;
    }
    return ModifyEnumerationType.getDefaultInstance();
  }
  public  ModifyEnumerationTypeOrBuilder getModifyEnumerationTypeOrBuilder() {
    if (operationKindCase_ == 16) {
       return (ModifyEnumerationType) operationKind_;
    }
    return ModifyEnumerationType.getDefaultInstance();
  }

  public  DeleteEnumerationType getDeleteEnumerationType() {
    if (operationKindCase_ == 17) {
       return (DeleteEnumerationType) operationKind_;
    }
    return DeleteEnumerationType.getDefaultInstance();
  }
  public  DeleteEnumerationTypeOrBuilder getDeleteEnumerationTypeOrBuilder() {
    if (operationKindCase_ == 17) {
       return (DeleteEnumerationType) operationKind_;
    }
    return DeleteEnumerationType.getDefaultInstance();
  }

  /**
   * Case 18, CreatePropertyType, with the same default-instance fallback as the other kinds.
   */
  public  CreatePropertyType getCreatePropertyType() {
    if (operationKindCase_ == 18) {
       return (CreatePropertyType) operationKind_;
    }
    return CreatePropertyType.getDefaultInstance();
  }
  public  CreatePropertyTypeOrBuilder getCreatePropertyTypeOrBuilder() {
    if (operationKindCase_ == 18) {
       return (CreatePropertyType) operationKind_;
    }
    return CreatePropertyType.getDefaultInstance();
  }

  public  ModifyPropertyType getModifyPropertyType() {
    if (operationKindCase_ == 19) {
       return (ModifyPropertyType) operationKind_;
    }
    return ModifyPropertyType.getDefaultInstance();
  }
  public  ModifyPropertyTypeOrBuilder getModifyPropertyTypeOrBuilder() {
    if (operationKindCase_ == 19) {
       return (ModifyPropertyType) operationKind_;
    }
    return ModifyPropertyType.getDefaultInstance();
  }

  public  DeletePropertyType getDeletePropertyType() {
    if (operationKindCase_ == 20) {
       return (DeletePropertyType) operationKind_;
    }
    return DeletePropertyType.getDefaultInstance();
  }
  public  DeletePropertyTypeOrBuilder getDeletePropertyTypeOrBuilder() {
    if (operationKindCase_ == 20) {
       return (DeletePropertyType) operationKind_;
    }
    return DeletePropertyType.getDefaultInstance();
  }

  /**
   * Field 21 travels under tag 170, which is 21 << 3 | 2.
   */
  public static final int CREATEFOLDER_FIELD_NUMBER = 21;
  /**
   * Case 21; returns the default CreateFolder while any other kind or none is held.
   */
  public  CreateFolder getCreateFolder() {
    if (operationKindCase_ == 21) {
       return (CreateFolder) operationKind_;
    }
    return CreateFolder.getDefaultInstance();
  }
  public  CreateFolderOrBuilder getCreateFolderOrBuilder() {
    if (operationKindCase_ == 21) {
       return (CreateFolder) operationKind_;
    }
    return CreateFolder.getDefaultInstance();
  }

  public static final int MODIFYFOLDER_FIELD_NUMBER = 22;
  public  ModifyFolder getModifyFolder() {
    if (operationKindCase_ == 22) {
       return (ModifyFolder) operationKind_;
    }
    return ModifyFolder.getDefaultInstance();
  }
  public  ModifyFolderOrBuilder getModifyFolderOrBuilder() {
    if (operationKindCase_ == 22) {
       return (ModifyFolder) operationKind_;
    }
    return ModifyFolder.getDefaultInstance();
  }

  public static final int DELETEFOLDER_FIELD_NUMBER = 23;
  public  DeleteFolder getDeleteFolder() {
    if (operationKindCase_ == 23) {
       return (DeleteFolder) operationKind_;
    }
    return DeleteFolder.getDefaultInstance();
  }
  public  DeleteFolderOrBuilder getDeleteFolderOrBuilder() {
    if (operationKindCase_ == 23) {
       return (DeleteFolder) operationKind_;
    }
    return DeleteFolder.getDefaultInstance();
  }

  /**
   * Field 24, tag 194.
   */
  public static final int CREATEUSER_FIELD_NUMBER = 24;
  /**
   * Case 24; getOperationKindCase returning CREATEUSER is the reliable test that this value is
   * meaningful.
   */
  public  CreateUser getCreateUser() {
    if (operationKindCase_ == 24) {
       return (CreateUser) operationKind_;
    }
    return CreateUser.getDefaultInstance();
  }
  public  CreateUserOrBuilder getCreateUserOrBuilder() {
    if (operationKindCase_ == 24) {
       return (CreateUser) operationKind_;
    }
    return CreateUser.getDefaultInstance();
  }

  public static final int MODIFYUSER_FIELD_NUMBER = 25;
  public  ModifyUser getModifyUser() {
    if (operationKindCase_ == 25) {
       return (ModifyUser) operationKind_;
    }
    return ModifyUser.getDefaultInstance();
  }
  public  ModifyUserOrBuilder getModifyUserOrBuilder() {
    if (operationKindCase_ == 25) {
       return (ModifyUser) operationKind_;
    }
    return ModifyUser.getDefaultInstance();
  }

  public static final int DELETEUSER_FIELD_NUMBER = 26;
  public  DeleteUser getDeleteUser() {
    if (operationKindCase_ == 26) {
       return (DeleteUser) operationKind_;
    }
    return DeleteUser.getDefaultInstance();
  }
  public  DeleteUserOrBuilder getDeleteUserOrBuilder() {
    if (operationKindCase_ == 26) {
       return (DeleteUser) operationKind_;
    }
    return DeleteUser.getDefaultInstance();
  }

  /**
   * Field 27, tag 218.
   */
  public static final int CREATEWORKSPACE_FIELD_NUMBER = 27;
  public  CreateWorkspace getCreateWorkspace() {
    if (operationKindCase_ == 27) {
       return (CreateWorkspace) operationKind_;
    }
    return CreateWorkspace.getDefaultInstance();
  }
  public  CreateWorkspaceOrBuilder getCreateWorkspaceOrBuilder() {
    if (operationKindCase_ == 27) {
       return (CreateWorkspace) operationKind_;
    }
    return CreateWorkspace.getDefaultInstance();
  }

  /**
   * Field 28, tag 226.
   */
  public static final int MODIFYWORKSPACE_FIELD_NUMBER = 28;
  public  ModifyWorkspace getModifyWorkspace() {
    if (operationKindCase_ == 28) {
       return (ModifyWorkspace) operationKind_;
    }
    return ModifyWorkspace.getDefaultInstance();
  }
  public  ModifyWorkspaceOrBuilder getModifyWorkspaceOrBuilder() {
    if (operationKindCase_ == 28) {
       return (ModifyWorkspace) operationKind_;
    }
    return ModifyWorkspace.getDefaultInstance();
  }

  public static final int DELETEWORKSPACE_FIELD_NUMBER = 29;
  public  DeleteWorkspace getDeleteWorkspace() {
    if (operationKindCase_ == 29) {
       return (DeleteWorkspace) operationKind_;
    }
    return DeleteWorkspace.getDefaultInstance();
  }
  public  DeleteWorkspaceOrBuilder getDeleteWorkspaceOrBuilder() {
    if (operationKindCase_ == 29) {
       return (DeleteWorkspace) operationKind_;
    }
    return DeleteWorkspace.getDefaultInstance();
  }

  /**
   * Field 30, tag 242.
   */
  public static final int CREATETOOL_FIELD_NUMBER = 30;
  /**
   * Case 30; a CreateTool that was replaced by a later kind during parsing is no longer reachable
   * here.
   */
  public  CreateTool getCreateTool() {
    if (operationKindCase_ == 30) {
       return (CreateTool) operationKind_;
    }
    return CreateTool.getDefaultInstance();
  }
  public  CreateToolOrBuilder getCreateToolOrBuilder() {
    if (operationKindCase_ == 30) {
       return (CreateTool) operationKind_;
    }
    return CreateTool.getDefaultInstance();
  }

  public static final int MODIFYTOOL_FIELD_NUMBER = 31;
  public  ModifyTool getModifyTool() {
    if (operationKindCase_ == 31) {
       return (ModifyTool) operationKind_;
    }
    return ModifyTool.getDefaultInstance();
  }
  public  ModifyToolOrBuilder getModifyToolOrBuilder() {
    if (operationKindCase_ == 31) {
       return (ModifyTool) operationKind_;
    }
    return ModifyTool.getDefaultInstance();
  }

  /**
   * Field 32, tag 258.
   */
  public static final int DELETETOOL_FIELD_NUMBER = 32;
  public  DeleteTool getDeleteTool() {
    if (operationKindCase_ == 32) {
       return (DeleteTool) operationKind_;
    }
    return DeleteTool.getDefaultInstance();
  }
  public  DeleteToolOrBuilder getDeleteToolOrBuilder() {
    if (operationKindCase_ == 32) {
       return (DeleteTool) operationKind_;
    }
    return DeleteTool.getDefaultInstance();
  }

  /**
   * Field 33, tag 266, the highest known kind number.
   */
  public static final int INFORMDISCONNECT_FIELD_NUMBER = 33;
  /**
   * Case 33, the last kind; reads like every other getter and falls back to InformDisconnect's
   * default.
   */
  public  InformDisconnect getInformDisconnect() {
    if (operationKindCase_ == 33) {
       return (InformDisconnect) operationKind_;
    }
    return InformDisconnect.getDefaultInstance();
  }
  public  InformDisconnectOrBuilder getInformDisconnectOrBuilder() {
    if (operationKindCase_ == 33) {
       return (InformDisconnect) operationKind_;
    }
    return InformDisconnect.getDefaultInstance();
  }

  /**
   * -1 until the first isInitialized call, then 1 for true or 0 for false; later calls return the
   * cached answer.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to check, so the first call caches 1 and every call returns
    // true. AbstractParser.parseFrom and Builder.build therefore never reject an Operation as
    // uninitialized.
    memoizedIsInitialized = 1;
    return true;
  }


  /**
   * Fixed version number for Java serialization, which GeneratedMessageV3 supports.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Writes at most one field, since only the branch matching operationKindCase_ fires. With case 0
   * nothing is written and the encoded message is empty.
   */
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (operationKindCase_ == 1) {
      // writeMessage emits tag 10, then the nested size as a varint, then the nested bytes.
      output.writeMessage(1, (CreateInstance) operationKind_);
    }
    if (operationKindCase_ == 2) {
      output.writeMessage(2, (ModifyInstance) operationKind_);
    }
    if (operationKindCase_ == 3) {
      output.writeMessage(3, (DeleteInstance) operationKind_);
    }
    if (operationKindCase_ == 4) {
      output.writeMessage(4, (AddPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 5) {
      output.writeMessage(5, (SetPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 6) {
      output.writeMessage(6, (RemovePropertyValue) operationKind_);
    }
    if (operationKindCase_ == 7) {
      output.writeMessage(7, (AddIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 8) {
      output.writeMessage(8, (SetIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 9) {
      output.writeMessage(9, (RemoveIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 10) {
      output.writeMessage(10, (AddMappedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 11) {
      output.writeMessage(11, (RemoveMappedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 12) {
      output.writeMessage(12, (CreateInstanceType) operationKind_);
    }
    if (operationKindCase_ == 13) {
      output.writeMessage(13, (ModifyInstanceType) operationKind_);
    }
    if (operationKindCase_ == 14) {
      output.writeMessage(14, (DeleteInstanceType) operationKind_);
    }
    if (operationKindCase_ == 15) {
      output.writeMessage(15, (CreateEnumerationType) operationKind_);
    }
    // Field 16 and above need a two-byte tag, so the same nested message costs one more byte here
    // than under fields 1 to 15.
    if (operationKindCase_ == 16) {
      output.writeMessage(16, (ModifyEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 17) {
      output.writeMessage(17, (DeleteEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 18) {
      output.writeMessage(18, (CreatePropertyType) operationKind_);
    }
    if (operationKindCase_ == 19) {
      output.writeMessage(19, (ModifyPropertyType) operationKind_);
    }
    if (operationKindCase_ == 20) {
      output.writeMessage(20, (DeletePropertyType) operationKind_);
    }
    // Case 21 writes under tag 170; a reader of these bytes rebuilds the same single kind.
    if (operationKindCase_ == 21) {
      output.writeMessage(21, (CreateFolder) operationKind_);
    }
    if (operationKindCase_ == 22) {
      output.writeMessage(22, (ModifyFolder) operationKind_);
    }
    if (operationKindCase_ == 23) {
      output.writeMessage(23, (DeleteFolder) operationKind_);
    }
    if (operationKindCase_ == 24) {
      output.writeMessage(24, (CreateUser) operationKind_);
    }
    if (operationKindCase_ == 25) {
      output.writeMessage(25, (ModifyUser) operationKind_);
    }
    if (operationKindCase_ == 26) {
      output.writeMessage(26, (DeleteUser) operationKind_);
    }
    if (operationKindCase_ == 27) {
      output.writeMessage(27, (CreateWorkspace) operationKind_);
    }
    if (operationKindCase_ == 28) {
      output.writeMessage(28, (ModifyWorkspace) operationKind_);
    }
    if (operationKindCase_ == 29) {
      output.writeMessage(29, (DeleteWorkspace) operationKind_);
    }
    if (operationKindCase_ == 30) {
      output.writeMessage(30, (CreateTool) operationKind_);
    }
    if (operationKindCase_ == 31) {
      output.writeMessage(31, (ModifyTool) operationKind_);
    }
    if (operationKindCase_ == 32) {
      output.writeMessage(32, (DeleteTool) operationKind_);
    }
    // Field 33, the highest kind number, written under tag 266.
    if (operationKindCase_ == 33) {
      output.writeMessage(33, (InformDisconnect) operationKind_);
    }
  }

  /**
   * Mirrors writeTo branch for branch, so the returned size equals the number of bytes writeTo
   * produces. computeMessageSize counts the tag, the length prefix and the body.
   */
  public int getSerializedSize() {
    int size = memoizedSize;
    // -1 marks that no size is cached. Any other value is a finished result, which stays valid
    // because the message cannot change.
    if (size != -1) return size;

    // With case 0 no branch adds anything, so an unset Operation has size 0.
    size = 0;
    if (operationKindCase_ == 1) {
      // Example: an empty CreateInstance costs 1 byte for tag 10, 1 byte for length 0 and no body,
      // so the size is 2.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (CreateInstance) operationKind_);
    }
    if (operationKindCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (ModifyInstance) operationKind_);
    }
    if (operationKindCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (DeleteInstance) operationKind_);
    }
    if (operationKindCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (AddPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (SetPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, (RemovePropertyValue) operationKind_);
    }
    if (operationKindCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, (AddIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, (SetIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, (RemoveIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, (AddMappedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 11) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, (RemoveMappedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 12) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, (CreateInstanceType) operationKind_);
    }
    if (operationKindCase_ == 13) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(13, (ModifyInstanceType) operationKind_);
    }
    if (operationKindCase_ == 14) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(14, (DeleteInstanceType) operationKind_);
    }
    if (operationKindCase_ == 15) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(15, (CreateEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 16) {
      // Example: an empty ModifyEnumerationType costs 2 tag bytes for 130, 1 length byte and no
      // body, giving 3.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(16, (ModifyEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 17) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(17, (DeleteEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 18) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(18, (CreatePropertyType) operationKind_);
    }
    if (operationKindCase_ == 19) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(19, (ModifyPropertyType) operationKind_);
    }
    if (operationKindCase_ == 20) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(20, (DeletePropertyType) operationKind_);
    }
    if (operationKindCase_ == 21) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(21, (CreateFolder) operationKind_);
    }
    if (operationKindCase_ == 22) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(22, (ModifyFolder) operationKind_);
    }
    if (operationKindCase_ == 23) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(23, (DeleteFolder) operationKind_);
    }
    if (operationKindCase_ == 24) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(24, (CreateUser) operationKind_);
    }
    if (operationKindCase_ == 25) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(25, (ModifyUser) operationKind_);
    }
    if (operationKindCase_ == 26) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(26, (DeleteUser) operationKind_);
    }
    if (operationKindCase_ == 27) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(27, (CreateWorkspace) operationKind_);
    }
    if (operationKindCase_ == 28) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(28, (ModifyWorkspace) operationKind_);
    }
    if (operationKindCase_ == 29) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(29, (DeleteWorkspace) operationKind_);
    }
    if (operationKindCase_ == 30) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(30, (CreateTool) operationKind_);
    }
    if (operationKindCase_ == 31) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(31, (ModifyTool) operationKind_);
    }
    if (operationKindCase_ == 32) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(32, (DeleteTool) operationKind_);
    }
    if (operationKindCase_ == 33) {
      // Field 33's two-byte tag, 266, plus length prefix and body, makes up the whole message size
      // when this kind is held.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(33, (InformDisconnect) operationKind_);
    }
    // Cached so the next call returns at the check above without walking the branches again.
    memoizedSize = size;
    return size;
  }

  /**
   * Two Operations are equal when they hold the same kind and the nested messages of that kind are
   * equal. Two empty messages of different kinds are unequal because their cases differ.
   */
  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // Identity short cut, which also covers comparing DEFAULT_INSTANCE with itself.
    if (obj == this) {
     return true;
    }
    // Any other type goes to the base equality, which works through descriptors and field values
    // instead of these typed getters.
    if (!(obj instanceof Operation)) {
      return super.equals(obj);
    }
    Operation other = (Operation) obj;

    boolean result = true;
    // Cases are compared first, so the switch below only ever compares two values of the same
    // nested type.
    result = result && getOperationKindCase().equals(
        other.getOperationKindCase());
    // Different kinds end the comparison here, before any nested message is touched.
    if (!result) return false;
    // Each branch compares only the kind both sides hold. The case 0 and default arms add nothing,
    // so two unset Operations are equal.
    switch (operationKindCase_) {
      case 1:
        result = result && getCreateInstance()
            .equals(other.getCreateInstance());
        break;
      case 2:
        result = result && getModifyInstance()
            .equals(other.getModifyInstance());
        break;
      case 3:
        result = result && getDeleteInstance()
            .equals(other.getDeleteInstance());
        break;
      case 4:
        result = result && getAddPropertyValue()
            .equals(other.getAddPropertyValue());
        break;
      case 5:
        result = result && getSetPropertyValue()
            .equals(other.getSetPropertyValue());
        break;
      case 6:
        result = result && getRemovePropertyValue()
            .equals(other.getRemovePropertyValue());
        break;
      case 7:
        result = result && getAddIndexedPropertyValue()
            .equals(other.getAddIndexedPropertyValue());
        break;
      case 8:
        result = result && getSetIndexedPropertyValue()
            .equals(other.getSetIndexedPropertyValue());
        break;
      case 9:
        result = result && getRemoveIndexedPropertyValue()
            .equals(other.getRemoveIndexedPropertyValue());
        break;
      case 10:
        result = result && getAddMappedPropertyValue()
            .equals(other.getAddMappedPropertyValue());
        break;
      case 11:
        result = result && getRemoveMappedPropertyValue()
            .equals(other.getRemoveMappedPropertyValue());
        break;
      case 12:
        result = result && getCreateInstanceType()
            .equals(other.getCreateInstanceType());
        break;
      case 13:
        result = result && getModifyInstanceType()
            .equals(other.getModifyInstanceType());
        break;
      case 14:
        result = result && getDeleteInstanceType()
            .equals(other.getDeleteInstanceType());
        break;
      case 15:
        result = result && getCreateEnumerationType()
            .equals(other.getCreateEnumerationType());
        break;
      case 16:
        result = result && getModifyEnumerationType()
            .equals(other.getModifyEnumerationType());
        break;
      case 17:
        result = result && getDeleteEnumerationType()
            .equals(other.getDeleteEnumerationType());
        break;
      case 18:
        result = result && getCreatePropertyType()
            .equals(other.getCreatePropertyType());
        break;
      case 19:
        result = result && getModifyPropertyType()
            .equals(other.getModifyPropertyType());
        break;
      case 20:
        result = result && getDeletePropertyType()
            .equals(other.getDeletePropertyType());
        break;
      case 21:
        result = result && getCreateFolder()
            .equals(other.getCreateFolder());
        break;
      case 22:
        result = result && getModifyFolder()
            .equals(other.getModifyFolder());
        break;
      case 23:
        result = result && getDeleteFolder()
            .equals(other.getDeleteFolder());
        break;
      case 24:
        result = result && getCreateUser()
            .equals(other.getCreateUser());
        break;
      case 25:
        result = result && getModifyUser()
            .equals(other.getModifyUser());
        break;
      case 26:
        result = result && getDeleteUser()
            .equals(other.getDeleteUser());
        break;
      case 27:
        result = result && getCreateWorkspace()
            .equals(other.getCreateWorkspace());
        break;
      case 28:
        result = result && getModifyWorkspace()
            .equals(other.getModifyWorkspace());
        break;
      case 29:
        result = result && getDeleteWorkspace()
            .equals(other.getDeleteWorkspace());
        break;
      case 30:
        result = result && getCreateTool()
            .equals(other.getCreateTool());
        break;
      case 31:
        result = result && getModifyTool()
            .equals(other.getModifyTool());
        break;
      case 32:
        result = result && getDeleteTool()
            .equals(other.getDeleteTool());
        break;
      case 33:
        result = result && getInformDisconnect()
            .equals(other.getInformDisconnect());
        break;
      // Both sides unset; result is still true from the case comparison.
      case 0:
      default:
    }
    return result;
  }

  /**
   * Mixes the descriptor, the case number and the nested message with distinct primes, so messages
   * that are equal under equals get equal hashes.
   */
  @java.lang.Override
  public int hashCode() {
    // 0 means not yet computed. A hash that happens to be 0 is recomputed on every call but stays
    // correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Example: with descriptor hash d, hash becomes 19 * 41 + d = 779 + d before the case is mixed
    // in.
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (operationKindCase_) {
      case 1:
        // Mixing the case number keeps empty messages of different kinds apart. For case 1, hash =
        // 37 * (779 + d) + 1, then 53 * hash + the CreateInstance hash.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getCreateInstance().hashCode();
        break;
      case 2:
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getModifyInstance().hashCode();
        break;
      case 3:
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getDeleteInstance().hashCode();
        break;
      case 4:
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getAddPropertyValue().hashCode();
        break;
      case 5:
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getSetPropertyValue().hashCode();
        break;
      case 6:
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getRemovePropertyValue().hashCode();
        break;
      case 7:
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getAddIndexedPropertyValue().hashCode();
        break;
      case 8:
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getSetIndexedPropertyValue().hashCode();
        break;
      case 9:
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getRemoveIndexedPropertyValue().hashCode();
        break;
      case 10:
        hash = (37 * hash) + 10;
        hash = (53 * hash) + getAddMappedPropertyValue().hashCode();
        break;
      case 11:
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getRemoveMappedPropertyValue().hashCode();
        break;
      case 12:
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getCreateInstanceType().hashCode();
        break;
      case 13:
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getModifyInstanceType().hashCode();
        break;
      case 14:
        hash = (37 * hash) + 14;
        hash = (53 * hash) + getDeleteInstanceType().hashCode();
        break;
      case 15:
        hash = (37 * hash) + 15;
        hash = (53 * hash) + getCreateEnumerationType().hashCode();
        break;
      case 16:
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getModifyEnumerationType().hashCode();
        break;
      case 17:
        hash = (37 * hash) + 17;
        hash = (53 * hash) + getDeleteEnumerationType().hashCode();
        break;
      case 18:
        hash = (37 * hash) + 18;
        hash = (53 * hash) + getCreatePropertyType().hashCode();
        break;
      case 19:
        hash = (37 * hash) + 19;
        hash = (53 * hash) + getModifyPropertyType().hashCode();
        break;
      case 20:
        hash = (37 * hash) + 20;
        hash = (53 * hash) + getDeletePropertyType().hashCode();
        break;
      case 21:
        hash = (37 * hash) + 21;
        hash = (53 * hash) + getCreateFolder().hashCode();
        break;
      case 22:
        hash = (37 * hash) + 22;
        hash = (53 * hash) + getModifyFolder().hashCode();
        break;
      case 23:
        hash = (37 * hash) + 23;
        hash = (53 * hash) + getDeleteFolder().hashCode();
        break;
      case 24:
        hash = (37 * hash) + 24;
        hash = (53 * hash) + getCreateUser().hashCode();
        break;
      case 25:
        hash = (37 * hash) + 25;
        hash = (53 * hash) + getModifyUser().hashCode();
        break;
      case 26:
        hash = (37 * hash) + 26;
        hash = (53 * hash) + getDeleteUser().hashCode();
        break;
      case 27:
        hash = (37 * hash) + 27;
        hash = (53 * hash) + getCreateWorkspace().hashCode();
        break;
      case 28:
        hash = (37 * hash) + 28;
        hash = (53 * hash) + getModifyWorkspace().hashCode();
        break;
      case 29:
        hash = (37 * hash) + 29;
        hash = (53 * hash) + getDeleteWorkspace().hashCode();
        break;
      case 30:
        hash = (37 * hash) + 30;
        hash = (53 * hash) + getCreateTool().hashCode();
        break;
      case 31:
        hash = (37 * hash) + 31;
        hash = (53 * hash) + getModifyTool().hashCode();
        break;
      case 32:
        hash = (37 * hash) + 32;
        hash = (53 * hash) + getDeleteTool().hashCode();
        break;
      case 33:
        // For case 33 the same steps run with 33 as the mixed-in number, so an InformDisconnect
        // never shares the case-1 intermediate value.
        hash = (37 * hash) + 33;
        hash = (53 * hash) + getInformDisconnect().hashCode();
        break;
    }
    // The last factor is the base class's unknown field set; then the value is cached.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Buffer-based parsers go straight to PARSER.parseFrom and report malformed input as
   * InvalidProtocolBufferException.
   */
  public static Operation parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Operation parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Same as the buffer variant for a ByteString. The input is read in full, and bytes after the
   * message end are not allowed.
   */
  public static Operation parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Operation parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Byte-array variant; an empty array parses to an Operation with no kind set, since readTag
   * returns 0 at once.
   */
  public static Operation parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Operation parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Stream-based variants go through parseWithIOException, which unwraps an IOException from the
   * stream so callers see the I/O failure itself.
   */
  public static Operation parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Operation parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and parses exactly that many bytes, so several Operations
   * can be read back-to-back from one stream.
   */
  public static Operation parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static Operation parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Takes a ready CodedInputStream, so the caller controls the stream's position and limits.
   */
  public static Operation parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Operation parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Returns a fresh empty builder for callers that hold only an instance.
   */
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder takes the short path, so this is simply an empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and merges the prototype in, giving a builder preloaded with the prototype's
   * kind.
   */
  public static Builder newBuilder(Operation prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance has nothing to copy, so only other messages pay for mergeFrom.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this Operation sits inside another message's builder. The parent link lets edits
   * here mark that outer builder as changed.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable counterpart of Operation with its own slot and case. Each kind may instead live in a
   * lazily made SingleFieldBuilderV3, and getters, setters and buildPartial all check that field
   * builder before the slot.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      OperationOrBuilder {
    /**
     * Same descriptor as Operation.getDescriptor, exposed statically on the builder.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return GrpcCommonService.internal_static_common_Operation_descriptor;
    }

        /**
         * Binds the reflective accessors for the builder side of the same table as the message.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GrpcCommonService.internal_static_common_Operation_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Operation.class, Builder.class);
        }

        /**
         * Plain constructor behind newBuilder and toBuilder.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Constructor for nested use; super keeps the parent so onChanged can notify it.
         */
        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets base state, then empties the oneof. Kind-specific field builders are left as they
         * are, but every getter checks the case first, so they are ignored until their kind is
         * selected again.
         */
        @Override
        public Builder clear() {
            super.clear();
            operationKindCase_ = 0;
            operationKind_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GrpcCommonService.internal_static_common_Operation_descriptor;
        }

        /**
         * Builders of this type start from, and compare against, the shared DEFAULT_INSTANCE.
         */
        @Override
        public Operation getDefaultInstanceForType() {
            return Operation.getDefaultInstance();
        }

        /**
         * buildPartial plus an initialization check. Operation.isInitialized always returns true,
         * so build never throws here.
         */
        @Override
        public Operation build() {
            Operation result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies only the current kind. When its field builder exists, the field builder builds
         * the value; otherwise the slot object is shared as it is. The case is copied last.
         */
        @Override
        public Operation buildPartial() {
            Operation result = new Operation(this);
            if (operationKindCase_ == 1) {
                if (createInstanceBuilder_ == null) {
                    // The stored object is shared, not copied; nested messages are immutable, so
                    // the builder and the result can both refer to it.
                    result.operationKind_ = operationKind_;
                } else {
                    // A field builder exists once getCreateInstanceBuilder has been called, and
                    // its build() turns the pending edits into a CreateInstance.
                    result.operationKind_ = createInstanceBuilder_.build();
                }
            }
            if (operationKindCase_ == 2) {
                if (modifyInstanceBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = modifyInstanceBuilder_.build();
                }
            }
            if (operationKindCase_ == 3) {
                if (deleteInstanceBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = deleteInstanceBuilder_.build();
                }
            }
            if (operationKindCase_ == 4) {
                if (addPropertyValueBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = addPropertyValueBuilder_.build();
                }
            }
            if (operationKindCase_ == 5) {
                if (setPropertyValueBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = setPropertyValueBuilder_.build();
                }
            }
            if (operationKindCase_ == 6) {
                if (removePropertyValueBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = removePropertyValueBuilder_.build();
                }
            }
            // Case 7 follows the same rule: a field builder, once made, is the source of truth
            // over operationKind_, which it left null.
            if (operationKindCase_ == 7) {
                if (addIndexedPropertyValueBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = addIndexedPropertyValueBuilder_.build();
                }
            }
            if (operationKindCase_ == 8) {
                if (setIndexedPropertyValueBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = setIndexedPropertyValueBuilder_.build();
                }
            }
            if (operationKindCase_ == 9) {
                if (removeIndexedPropertyValueBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = removeIndexedPropertyValueBuilder_.build();
                }
            }
            if (operationKindCase_ == 10) {
                if (addMappedPropertyValueBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = addMappedPropertyValueBuilder_.build();
                }
            }
            if (operationKindCase_ == 11) {
                if (removeMappedPropertyValueBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = removeMappedPropertyValueBuilder_.build();
                }
            }
            if (operationKindCase_ == 12) {
                if (createInstanceTypeBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = createInstanceTypeBuilder_.build();
                }
            }
            if (operationKindCase_ == 13) {
                if (modifyInstanceTypeBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = modifyInstanceTypeBuilder_.build();
                }
            }
            if (operationKindCase_ == 14) {
                if (deleteInstanceTypeBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = deleteInstanceTypeBuilder_.build();
                }
            }
            if (operationKindCase_ == 15) {
                if (createEnumerationTypeBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = createEnumerationTypeBuilder_.build();
                }
            }
            if (operationKindCase_ == 16) {
                if (modifyEnumerationTypeBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = modifyEnumerationTypeBuilder_.build();
                }
            }
            if (operationKindCase_ == 17) {
                if (deleteEnumerationTypeBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = deleteEnumerationTypeBuilder_.build();
                }
            }
            if (operationKindCase_ == 18) {
                if (createPropertyTypeBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = createPropertyTypeBuilder_.build();
                }
            }
            if (operationKindCase_ == 19) {
                if (modifyPropertyTypeBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = modifyPropertyTypeBuilder_.build();
                }
            }
            if (operationKindCase_ == 20) {
                if (deletePropertyTypeBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = deletePropertyTypeBuilder_.build();
                }
            }
            // Case 21, CreateFolder: the folder field builder, if any, supplies the value only
            // while case is 21.
            if (operationKindCase_ == 21) {
                if (createFolderBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = createFolderBuilder_.build();
                }
            }
            if (operationKindCase_ == 22) {
                if (modifyFolderBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = modifyFolderBuilder_.build();
                }
            }
            if (operationKindCase_ == 23) {
                if (deleteFolderBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = deleteFolderBuilder_.build();
                }
            }
            if (operationKindCase_ == 24) {
                if (createUserBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = createUserBuilder_.build();
                }
            }
            if (operationKindCase_ == 25) {
                if (modifyUserBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = modifyUserBuilder_.build();
                }
            }
            if (operationKindCase_ == 26) {
                if (deleteUserBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = deleteUserBuilder_.build();
                }
            }
            if (operationKindCase_ == 27) {
                if (createWorkspaceBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = createWorkspaceBuilder_.build();
                }
            }
            if (operationKindCase_ == 28) {
                if (modifyWorkspaceBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = modifyWorkspaceBuilder_.build();
                }
            }
            if (operationKindCase_ == 29) {
                if (deleteWorkspaceBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = deleteWorkspaceBuilder_.build();
                }
            }
            if (operationKindCase_ == 30) {
                if (createToolBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = createToolBuilder_.build();
                }
            }
            if (operationKindCase_ == 31) {
                if (modifyToolBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = modifyToolBuilder_.build();
                }
            }
            if (operationKindCase_ == 32) {
                if (deleteToolBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = deleteToolBuilder_.build();
                }
            }
            // Case 33 is the last possible kind; beyond this no branch can match.
            if (operationKindCase_ == 33) {
                if (informDisconnectBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = informDisconnectBuilder_.build();
                }
            }
            // With case 0 no branch above runs, so the result keeps a null slot and reports
            // OPERATIONKIND_NOT_SET.
            result.operationKindCase_ = operationKindCase_;
            // Marks the builder clean after handing its state to a built message, so the next
            // change notifies a parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflective overrides only narrow the return type to Builder so chained calls keep
         * the concrete type; the behavior is the base class's.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A plain Message that is an Operation takes the typed path. Anything else uses the base
         * reflective merge, which matches fields by descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Operation) {
                return mergeFrom((Operation) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges only the kind the other message holds. The same kind merges field by field, a
         * different kind replaces the current one, and an unset other changes nothing but still
         * fires onChanged.
         */
        public Builder mergeFrom(Operation other) {
            // Identity check against the shared default; no onChanged is sent, since nothing
            // changes.
            if (other == Operation.getDefaultInstance()) {
                return this;
            }
            // Cases follow the declaration order of OperationKindCase; the unset case falls to default.
            switch (other.getOperationKindCase().ordinal()) {
                // Example: other holds a CreateInstance, which has number 1 but ordinal 0, so this
                // arm merges it.
                case 0: {
                    mergeCreateInstance(other.getCreateInstance());
                    break;
                }
                case 1: {
                    mergeModifyInstance(other.getModifyInstance());
                    break;
                }
                case 2: {
                    mergeDeleteInstance(other.getDeleteInstance());
                    break;
                }
                case 3: {
                    mergeAddPropertyValue(other.getAddPropertyValue());
                    break;
                }
                case 4: {
                    mergeSetPropertyValue(other.getSetPropertyValue());
                    break;
                }
                case 5: {
                    mergeRemovePropertyValue(other.getRemovePropertyValue());
                    break;
                }
                case 6: {
                    mergeAddIndexedPropertyValue(other.getAddIndexedPropertyValue());
                    break;
                }
                case 7: {
                    mergeSetIndexedPropertyValue(other.getSetIndexedPropertyValue());
                    break;
                }
                case 8: {
                    mergeRemoveIndexedPropertyValue(other.getRemoveIndexedPropertyValue());
                    break;
                }
                case 9: {
                    mergeAddMappedPropertyValue(other.getAddMappedPropertyValue());
                    break;
                }
                case 10: {
                    mergeRemoveMappedPropertyValue(other.getRemoveMappedPropertyValue());
                    break;
                }
                // CreateInstanceType has number 12 but ordinal 11, so it sits under case 11 here.
                case 11: {
                    mergeCreateInstanceType(other.getCreateInstanceType());
                    break;
                }
                case 12: {
                    mergeModifyInstanceType(other.getModifyInstanceType());
                    break;
                }
                case 13: {
                    mergeDeleteInstanceType(other.getDeleteInstanceType());
                    break;
                }
                case 14: {
                    mergeCreateEnumerationType(other.getCreateEnumerationType());
                    break;
                }
                case 15: {
                    mergeModifyEnumerationType(other.getModifyEnumerationType());
                    break;
                }
                case 16: {
                    mergeDeleteEnumerationType(other.getDeleteEnumerationType());
                    break;
                }
                case 17: {
                    mergeCreatePropertyType(other.getCreatePropertyType());
                    break;
                }
                case 18: {
                    mergeModifyPropertyType(other.getModifyPropertyType());
                    break;
                }
                case 19: {
                    mergeDeletePropertyType(other.getDeletePropertyType());
                    break;
                }
                case 20: {
                    mergeCreateFolder(other.getCreateFolder());
                    break;
                }
                // ModifyFolder has number 22 and ordinal 21, which is why it sits under case 21.
                case 21: {
                    mergeModifyFolder(other.getModifyFolder());
                    break;
                }
                case 22: {
                    mergeDeleteFolder(other.getDeleteFolder());
                    break;
                }
                case 23: {
                    mergeCreateUser(other.getCreateUser());
                    break;
                }
                case 24: {
                    mergeModifyUser(other.getModifyUser());
                    break;
                }
                case 25: {
                    mergeDeleteUser(other.getDeleteUser());
                    break;
                }
                case 26: {
                    mergeCreateWorkspace(other.getCreateWorkspace());
                    break;
                }
                case 27: {
                    mergeModifyWorkspace(other.getModifyWorkspace());
                    break;
                }
                case 28: {
                    mergeDeleteWorkspace(other.getDeleteWorkspace());
                    break;
                }
                case 29: {
                    mergeCreateTool(other.getCreateTool());
                    break;
                }
                case 30: {
                    mergeModifyTool(other.getModifyTool());
                    break;
                }
                case 31: {
                    mergeDeleteTool(other.getDeleteTool());
                    break;
                }
                // INFORMDISCONNECT has number 33 and ordinal 32.
                case 32: {
                    mergeInformDisconnect(other.getInformDisconnect());
                    break;
                }
                // OPERATIONKIND_NOT_SET has ordinal 33 and reaches this arm.
                default:
                    break;
            }
            // Runs for every non-default other, even one with no kind set.
            onChanged();
            return this;
        }

        /**
         * No required fields, so the builder always counts as initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole Operation and merges it in. On failure, the finally block still merges
         * the partial message before the unwrapped IOException propagates, so the builder may hold
         * a half-read result.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Operation parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check, which changes nothing here
                // because Operation has no required fields.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The exception carries whatever the stream constructor had read before it failed.
                parsedMessage = (Operation) e.getUnfinishedMessage();
                // unwrapIOException hands back the original IOException when the failure came from
                // the stream, and otherwise this exception itself.
                throw e.unwrapIOException();
            } finally {
                // parsedMessage is null only if the parse failed without attaching a message;
                // otherwise the partial or complete data is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The builder's own slot and case, separate from any message. When a kind's field builder
         * exists, the slot stays null while that kind is current, and the field builder holds the
         * value.
         */
        private int operationKindCase_ = 0;
        private Object operationKind_;

        /**
         * Same mapping as on the message, and never null, because this builder only ever assigns 0
         * to 33.
         */
        @Override
        public OperationKindCase
        getOperationKindCase() {
            return OperationKindCase.forNumber(
                    operationKindCase_);
        }

        /**
         * Drops the current kind without touching field builders; the next set or getXBuilder call
         * selects a kind again.
         */
        public Builder clearOperationKind() {
            operationKindCase_ = 0;
            operationKind_ = null;
            onChanged();
            return this;
        }

        /**
         * Null until getCreateInstanceBuilder runs; from then on, case 1 reads and writes go
         * through it instead of operationKind_.
         */
        private SingleFieldBuilderV3<
                CreateInstance, CreateInstance.Builder, CreateInstanceOrBuilder> createInstanceBuilder_;

        /**
         * Checks the field builder first, because once it exists the slot no longer holds the
         * CreateInstance. Either path returns the default when case is not 1.
         */
        @Override
        public CreateInstance getCreateInstance() {
            if (createInstanceBuilder_ == null) {
                if (operationKindCase_ == 1) {
                    return (CreateInstance) operationKind_;
                }
                return CreateInstance.getDefaultInstance();
            } else {
                if (operationKindCase_ == 1) {
                    // getMessage builds from any pending edits, so the returned value is an
                    // immutable snapshot.
                    return createInstanceBuilder_.getMessage();
                }
                return CreateInstance.getDefaultInstance();
            }
        }

        /**
         * Case 2 counterpart, created by getModifyInstanceBuilder and consulted before the slot
         * while case is 2.
         */
        private SingleFieldBuilderV3<
                ModifyInstance, ModifyInstance.Builder, ModifyInstanceOrBuilder> modifyInstanceBuilder_;

        /**
         * Case 3, DeleteInstance; stays null for builders that only use setDeleteInstance.
         */
        private SingleFieldBuilderV3<
                DeleteInstance, DeleteInstance.Builder, DeleteInstanceOrBuilder> deleteInstanceBuilder_;

        /**
         * Case 4, AddPropertyValue; once made, it is the value buildPartial uses for case 4.
         */
        private SingleFieldBuilderV3<
                AddPropertyValue, AddPropertyValue.Builder, AddPropertyValueOrBuilder> addPropertyValueBuilder_;

        /**
         * Case 5, SetPropertyValue.
         */
        private SingleFieldBuilderV3<
                SetPropertyValue, SetPropertyValue.Builder, SetPropertyValueOrBuilder> setPropertyValueBuilder_;

        /**
         * Case 6, RemovePropertyValue.
         */
        private SingleFieldBuilderV3<
                RemovePropertyValue, RemovePropertyValue.Builder, RemovePropertyValueOrBuilder> removePropertyValueBuilder_;

        /**
         * Case 7, AddIndexedPropertyValue.
         */
        private SingleFieldBuilderV3<
                AddIndexedPropertyValue, AddIndexedPropertyValue.Builder, AddIndexedPropertyValueOrBuilder> addIndexedPropertyValueBuilder_;

        /**
         * Case 8, SetIndexedPropertyValue.
         */
        private SingleFieldBuilderV3<
                SetIndexedPropertyValue, SetIndexedPropertyValue.Builder, SetIndexedPropertyValueOrBuilder> setIndexedPropertyValueBuilder_;

        /**
         * Case 9, RemoveIndexedPropertyValue.
         */
        private SingleFieldBuilderV3<
                RemoveIndexedPropertyValue, RemoveIndexedPropertyValue.Builder, RemoveIndexedPropertyValueOrBuilder> removeIndexedPropertyValueBuilder_;

        /**
         * Case 10, AddMappedPropertyValue.
         */
        private SingleFieldBuilderV3<
                AddMappedPropertyValue, AddMappedPropertyValue.Builder, AddMappedPropertyValueOrBuilder> addMappedPropertyValueBuilder_;

        /**
         * Case 11, RemoveMappedPropertyValue.
         */
        private SingleFieldBuilderV3<
                RemoveMappedPropertyValue, RemoveMappedPropertyValue.Builder, RemoveMappedPropertyValueOrBuilder> removeMappedPropertyValueBuilder_;

        /**
         * Case 12, CreateInstanceType.
         */
        private SingleFieldBuilderV3<
                CreateInstanceType, CreateInstanceType.Builder, CreateInstanceTypeOrBuilder> createInstanceTypeBuilder_;

        /**
         * Case 13, ModifyInstanceType.
         */
        private SingleFieldBuilderV3<
                ModifyInstanceType, ModifyInstanceType.Builder, ModifyInstanceTypeOrBuilder> modifyInstanceTypeBuilder_;

        /**
         * Case 14, DeleteInstanceType.
         */
        private SingleFieldBuilderV3<
                DeleteInstanceType, DeleteInstanceType.Builder, DeleteInstanceTypeOrBuilder> deleteInstanceTypeBuilder_;

        /**
         * Case 15, CreateEnumerationType.
         */
        private SingleFieldBuilderV3<
                CreateEnumerationType, CreateEnumerationType.Builder, CreateEnumerationTypeOrBuilder> createEnumerationTypeBuilder_;

        /**
         * Case 16, ModifyEnumerationType.
         */
        private SingleFieldBuilderV3<
                ModifyEnumerationType, ModifyEnumerationType.Builder, ModifyEnumerationTypeOrBuilder> modifyEnumerationTypeBuilder_;

        /**
         * Case 17, DeleteEnumerationType.
         */
        private SingleFieldBuilderV3<
                DeleteEnumerationType, DeleteEnumerationType.Builder, DeleteEnumerationTypeOrBuilder> deleteEnumerationTypeBuilder_;

        /**
         * Case 18, CreatePropertyType.
         */
        private SingleFieldBuilderV3<
                CreatePropertyType, CreatePropertyType.Builder, CreatePropertyTypeOrBuilder> createPropertyTypeBuilder_;

        /**
         * Case 19, ModifyPropertyType.
         */
        private SingleFieldBuilderV3<
                ModifyPropertyType, ModifyPropertyType.Builder, ModifyPropertyTypeOrBuilder> modifyPropertyTypeBuilder_;

        /**
         * Case 20, DeletePropertyType.
         */
        private SingleFieldBuilderV3<
                DeletePropertyType, DeletePropertyType.Builder, DeletePropertyTypeOrBuilder> deletePropertyTypeBuilder_;

        /**
         * Case 21, CreateFolder.
         */
        private SingleFieldBuilderV3<
                CreateFolder, CreateFolder.Builder, CreateFolderOrBuilder> createFolderBuilder_;

        /**
         * Case 22, ModifyFolder.
         */
        private SingleFieldBuilderV3<
                ModifyFolder, ModifyFolder.Builder, ModifyFolderOrBuilder> modifyFolderBuilder_;

        /**
         * Case 23, DeleteFolder.
         */
        private SingleFieldBuilderV3<
                DeleteFolder, DeleteFolder.Builder, DeleteFolderOrBuilder> deleteFolderBuilder_;

        /**
         * Case 24, CreateUser.
         */
        private SingleFieldBuilderV3<
                CreateUser, CreateUser.Builder, CreateUserOrBuilder> createUserBuilder_;

        /**
         * Case 25, ModifyUser.
         */
        private SingleFieldBuilderV3<
                ModifyUser, ModifyUser.Builder, ModifyUserOrBuilder> modifyUserBuilder_;

        /**
         * Case 26, DeleteUser.
         */
        private SingleFieldBuilderV3<
                DeleteUser, DeleteUser.Builder, DeleteUserOrBuilder> deleteUserBuilder_;

        /**
         * Case 27, CreateWorkspace.
         */
        private SingleFieldBuilderV3<
                CreateWorkspace, CreateWorkspace.Builder, CreateWorkspaceOrBuilder> createWorkspaceBuilder_;

        /**
         * Case 28, ModifyWorkspace.
         */
        private SingleFieldBuilderV3<
                ModifyWorkspace, ModifyWorkspace.Builder, ModifyWorkspaceOrBuilder> modifyWorkspaceBuilder_;

        /**
         * Case 29, DeleteWorkspace.
         */
        private SingleFieldBuilderV3<
                DeleteWorkspace, DeleteWorkspace.Builder, DeleteWorkspaceOrBuilder> deleteWorkspaceBuilder_;

        /**
         * Case 30, CreateTool.
         */
        private SingleFieldBuilderV3<
                CreateTool, CreateTool.Builder, CreateToolOrBuilder> createToolBuilder_;

        /**
         * Case 31, ModifyTool.
         */
        private SingleFieldBuilderV3<
                ModifyTool, ModifyTool.Builder, ModifyToolOrBuilder> modifyToolBuilder_;

        /**
         * Case 32, DeleteTool.
         */
        private SingleFieldBuilderV3<
                DeleteTool, DeleteTool.Builder, DeleteToolOrBuilder> deleteToolBuilder_;

        /**
         * Case 33, InformDisconnect, the last of the per-kind field builders.
         */
        private SingleFieldBuilderV3<
                InformDisconnect, InformDisconnect.Builder, InformDisconnectOrBuilder> informDisconnectBuilder_;
    /**
     * Replaces whatever kind was held with value. The null check covers only the slot path, and
     * the case is set last, so both paths end in case 1.
     */
    public Builder setCreateInstance(CreateInstance value) {
      if (createInstanceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Stored as it is; because CreateInstance is immutable, the caller's later use of value
        // cannot change this builder.
        operationKind_ = value;
        onChanged();
      } else {
        createInstanceBuilder_.setMessage(value);
      }
      operationKindCase_ = 1;
      return this;
    }
    /**
     * Builds the argument at once, so edits made to builderForValue afterwards do not reach this
     * Operation.
     */
    public Builder setCreateInstance(
        CreateInstance.Builder builderForValue) {
      if (createInstanceBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        createInstanceBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 1;
      return this;
    }
    /**
     * If case is 1 and the slot holds a non-default CreateInstance, value's fields are layered
     * onto a copy of it. Otherwise value simply becomes the held kind, replacing any other kind.
     */
    public Builder mergeCreateInstance(CreateInstance value) {
      if (createInstanceBuilder_ == null) {
        // The comparison is by identity with the shared default. Merging into an untouched default
        // would give value's contents anyway, so the copy step is skipped.
        if (operationKindCase_ == 1 &&
            operationKind_ != CreateInstance.getDefaultInstance()) {
          operationKind_ = CreateInstance.newBuilder((CreateInstance) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        // With a field builder, a matching case merges into its pending edits, while another case
        // starts it over from value.
        if (operationKindCase_ == 1) {
          createInstanceBuilder_.mergeFrom(value);
        } else {
          createInstanceBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 1;
      return this;
    }
    /**
     * Acts only when case is 1. Clearing CreateInstance while, say, a DeleteInstance is held
     * leaves that DeleteInstance untouched.
     */
    public Builder clearCreateInstance() {
      if (createInstanceBuilder_ == null) {
        if (operationKindCase_ == 1) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 1) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        // The field builder is emptied even when another kind is current, so a later
        // getCreateInstanceBuilder starts from the default.
        createInstanceBuilder_.clear();
      }
      return this;
    }
    /**
     * Selects case 1 as a side effect, so asking for this builder switches the Operation to
     * CreateInstance even if nothing is then edited.
     */
    public CreateInstance.Builder getCreateInstanceBuilder() {
      return getCreateInstanceFieldBuilder().getBuilder();
    }
    /**
     * Returns a live view from the field builder when one exists for the current case; otherwise
     * the stored value or the default, exactly as getCreateInstance does.
     */
    @Override
    public CreateInstanceOrBuilder getCreateInstanceOrBuilder() {
      if ((operationKindCase_ == 1) && (createInstanceBuilder_ != null)) {
        return createInstanceBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 1) {
          return (CreateInstance) operationKind_;
        }
        return CreateInstance.getDefaultInstance();
      }
    }
    /**
     * Moves the held CreateInstance, or a default if another kind was held, into a new
     * SingleFieldBuilderV3 with this builder as parent. It then empties the slot, so the field
     * builder is the single owner.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        CreateInstance, CreateInstance.Builder, CreateInstanceOrBuilder>
        getCreateInstanceFieldBuilder() {
      if (createInstanceBuilder_ == null) {
        if (!(operationKindCase_ == 1)) {
          // Any other kind in the slot is discarded here, because the new field builder must start
          // from a CreateInstance.
          operationKind_ = CreateInstance.getDefaultInstance();
        }
        createInstanceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            CreateInstance, CreateInstance.Builder, CreateInstanceOrBuilder>(
                (CreateInstance) operationKind_,
                getParentForChildren(),
                isClean());
        // From now on operationKind_ is not used for case 1; every accessor checks
        // createInstanceBuilder_ first.
        operationKind_ = null;
      }
      // Runs even when the field builder already existed, re-selecting case 1 and notifying the
      // parent.
      operationKindCase_ = 1;
      onChanged();
      return createInstanceBuilder_;
    }
    /**
     * Same two-path read as getCreateInstance, keyed on case 2.
     */
    @Override
    public ModifyInstance getModifyInstance() {
      if (modifyInstanceBuilder_ == null) {
        if (operationKindCase_ == 2) {
          return (ModifyInstance) operationKind_;
        }
        return ModifyInstance.getDefaultInstance();
      } else {
        if (operationKindCase_ == 2) {
          return modifyInstanceBuilder_.getMessage();
        }
        return ModifyInstance.getDefaultInstance();
      }
    }
    /**
     * Example: after setCreateInstance, calling this switches to case 2, and getCreateInstance
     * then returns the default instance.
     */
    public Builder setModifyInstance(ModifyInstance value) {
      if (modifyInstanceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        modifyInstanceBuilder_.setMessage(value);
      }
      operationKindCase_ = 2;
      return this;
    }
    public Builder setModifyInstance(
        ModifyInstance.Builder builderForValue) {
      if (modifyInstanceBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        modifyInstanceBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 2;
      return this;
    }
    /**
     * With case 2 and a held ModifyInstance, fields set in value overwrite the held ones and the
     * rest stay. With any other case, value replaces the held kind.
     */
    public Builder mergeModifyInstance(ModifyInstance value) {
      if (modifyInstanceBuilder_ == null) {
        if (operationKindCase_ == 2 &&
            operationKind_ != ModifyInstance.getDefaultInstance()) {
          operationKind_ = ModifyInstance.newBuilder((ModifyInstance) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 2) {
          modifyInstanceBuilder_.mergeFrom(value);
        } else {
          modifyInstanceBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 2;
      return this;
    }
    /**
     * Returns this unchanged when case is not 2 and no field builder exists; no onChanged is sent
     * in that case.
     */
    public Builder clearModifyInstance() {
      if (modifyInstanceBuilder_ == null) {
        if (operationKindCase_ == 2) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 2) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        modifyInstanceBuilder_.clear();
      }
      return this;
    }
    /**
     * Switches the Operation to case 2 and hands out a mutable ModifyInstance builder whose edits
     * flow into this builder.
     */
    public ModifyInstance.Builder getModifyInstanceBuilder() {
      return getModifyInstanceFieldBuilder().getBuilder();
    }
    @Override
    public ModifyInstanceOrBuilder getModifyInstanceOrBuilder() {
      if ((operationKindCase_ == 2) && (modifyInstanceBuilder_ != null)) {
        return modifyInstanceBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 2) {
          return (ModifyInstance) operationKind_;
        }
        return ModifyInstance.getDefaultInstance();
      }
    }
    /**
     * Seeds with a default ModifyInstance when another kind is held, which drops that kind once
     * the field builder takes over.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyInstance, ModifyInstance.Builder, ModifyInstanceOrBuilder>
        getModifyInstanceFieldBuilder() {
      if (modifyInstanceBuilder_ == null) {
        if (!(operationKindCase_ == 2)) {
          operationKind_ = ModifyInstance.getDefaultInstance();
        }
        modifyInstanceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ModifyInstance, ModifyInstance.Builder, ModifyInstanceOrBuilder>(
                (ModifyInstance) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 2;
      onChanged();
      return modifyInstanceBuilder_;
    }
    /**
     * Reads case 3 and returns DeleteInstance's default for every other case, never null.
     */
    @Override
    public DeleteInstance getDeleteInstance() {
      if (deleteInstanceBuilder_ == null) {
        if (operationKindCase_ == 3) {
          return (DeleteInstance) operationKind_;
        }
        return DeleteInstance.getDefaultInstance();
      } else {
        if (operationKindCase_ == 3) {
          return deleteInstanceBuilder_.getMessage();
        }
        return DeleteInstance.getDefaultInstance();
      }
    }
    /**
     * A null value throws before the slot or case changes, leaving the builder as it was.
     */
    public Builder setDeleteInstance(DeleteInstance value) {
      if (deleteInstanceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        deleteInstanceBuilder_.setMessage(value);
      }
      operationKindCase_ = 3;
      return this;
    }
    /**
     * builderForValue.build() runs before any state changes, so an exception from it leaves the
     * current kind in place.
     */
    public Builder setDeleteInstance(
        DeleteInstance.Builder builderForValue) {
      if (deleteInstanceBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        deleteInstanceBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 3;
      return this;
    }
    /**
     * Example: holding a DeleteInstance with some fields set and merging one that sets others
     * yields a DeleteInstance carrying both sets.
     */
    public Builder mergeDeleteInstance(DeleteInstance value) {
      if (deleteInstanceBuilder_ == null) {
        if (operationKindCase_ == 3 &&
            operationKind_ != DeleteInstance.getDefaultInstance()) {
          operationKind_ = DeleteInstance.newBuilder((DeleteInstance) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 3) {
          deleteInstanceBuilder_.mergeFrom(value);
        } else {
          deleteInstanceBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 3;
      return this;
    }
    /**
     * Case 3 only. The field-builder path clears without onChanged, since the field builder itself
     * reports the change to this builder.
     */
    public Builder clearDeleteInstance() {
      if (deleteInstanceBuilder_ == null) {
        if (operationKindCase_ == 3) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 3) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        deleteInstanceBuilder_.clear();
      }
      return this;
    }
    public DeleteInstance.Builder getDeleteInstanceBuilder() {
      return getDeleteInstanceFieldBuilder().getBuilder();
    }
    @Override
    public DeleteInstanceOrBuilder getDeleteInstanceOrBuilder() {
      if ((operationKindCase_ == 3) && (deleteInstanceBuilder_ != null)) {
        return deleteInstanceBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 3) {
          return (DeleteInstance) operationKind_;
        }
        return DeleteInstance.getDefaultInstance();
      }
    }
    /**
     * Creating this field builder always ends in case 3, even if a CreateInstance was held a
     * moment before.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        DeleteInstance, DeleteInstance.Builder, DeleteInstanceOrBuilder>
        getDeleteInstanceFieldBuilder() {
      if (deleteInstanceBuilder_ == null) {
        if (!(operationKindCase_ == 3)) {
          operationKind_ = DeleteInstance.getDefaultInstance();
        }
        deleteInstanceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            DeleteInstance, DeleteInstance.Builder, DeleteInstanceOrBuilder>(
                (DeleteInstance) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 3;
      onChanged();
      return deleteInstanceBuilder_;
    }
    /**
     * Case 4: the field builder wins over the slot whenever it exists, because the slot was
     * emptied when it was made.
     */
    @Override
    public AddPropertyValue getAddPropertyValue() {
      if (addPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 4) {
          return (AddPropertyValue) operationKind_;
        }
        return AddPropertyValue.getDefaultInstance();
      } else {
        if (operationKindCase_ == 4) {
          return addPropertyValueBuilder_.getMessage();
        }
        return AddPropertyValue.getDefaultInstance();
      }
    }
    /**
     * Switches to case 4 regardless of the previous kind; the old nested message is dropped, not
     * merged.
     */
    public Builder setAddPropertyValue(AddPropertyValue value) {
      if (addPropertyValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        addPropertyValueBuilder_.setMessage(value);
      }
      operationKindCase_ = 4;
      return this;
    }
    public Builder setAddPropertyValue(
        AddPropertyValue.Builder builderForValue) {
      if (addPropertyValueBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        addPropertyValueBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 4;
      return this;
    }
    /**
     * Merge for case 4: a copy of the held AddPropertyValue takes value's set fields, and
     * buildPartial keeps it even if incomplete.
     */
    public Builder mergeAddPropertyValue(AddPropertyValue value) {
      if (addPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 4 &&
            operationKind_ != AddPropertyValue.getDefaultInstance()) {
          operationKind_ = AddPropertyValue.newBuilder((AddPropertyValue) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 4) {
          addPropertyValueBuilder_.mergeFrom(value);
        } else {
          addPropertyValueBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 4;
      return this;
    }
    /**
     * No-op unless case is 4, so calling it defensively cannot clear an unrelated kind.
     */
    public Builder clearAddPropertyValue() {
      if (addPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 4) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 4) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        addPropertyValueBuilder_.clear();
      }
      return this;
    }
    public AddPropertyValue.Builder getAddPropertyValueBuilder() {
      return getAddPropertyValueFieldBuilder().getBuilder();
    }
    /**
     * Case 4 view: while the field builder exists, the returned object reflects later edits made
     * through getAddPropertyValueBuilder.
     */
    @Override
    public AddPropertyValueOrBuilder getAddPropertyValueOrBuilder() {
      if ((operationKindCase_ == 4) && (addPropertyValueBuilder_ != null)) {
        return addPropertyValueBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 4) {
          return (AddPropertyValue) operationKind_;
        }
        return AddPropertyValue.getDefaultInstance();
      }
    }
    /**
     * Called lazily by getAddPropertyValueBuilder; isClean tells the new field builder whether the
     * parent already needs notifying.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        AddPropertyValue, AddPropertyValue.Builder, AddPropertyValueOrBuilder>
        getAddPropertyValueFieldBuilder() {
      if (addPropertyValueBuilder_ == null) {
        if (!(operationKindCase_ == 4)) {
          operationKind_ = AddPropertyValue.getDefaultInstance();
        }
        addPropertyValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            AddPropertyValue, AddPropertyValue.Builder, AddPropertyValueOrBuilder>(
                (AddPropertyValue) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 4;
      onChanged();
      return addPropertyValueBuilder_;
    }
    /**
     * Case 5 getter; with a field builder it returns getMessage, built from any pending edits.
     */
    @Override
    public SetPropertyValue getSetPropertyValue() {
      if (setPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 5) {
          return (SetPropertyValue) operationKind_;
        }
        return SetPropertyValue.getDefaultInstance();
      } else {
        if (operationKindCase_ == 5) {
          return setPropertyValueBuilder_.getMessage();
        }
        return SetPropertyValue.getDefaultInstance();
      }
    }
    /**
     * After this, writeTo on the built Operation emits tag 42 for field 5.
     */
    public Builder setSetPropertyValue(SetPropertyValue value) {
      if (setPropertyValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        setPropertyValueBuilder_.setMessage(value);
      }
      operationKindCase_ = 5;
      return this;
    }
    /**
     * The built SetPropertyValue is stored, not the builder, so the argument builder can be reused
     * freely.
     */
    public Builder setSetPropertyValue(
        SetPropertyValue.Builder builderForValue) {
      if (setPropertyValueBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        setPropertyValueBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 5;
      return this;
    }
    /**
     * When case is 0 or another kind, the else branch stores value directly and the held kind is
     * lost.
     */
    public Builder mergeSetPropertyValue(SetPropertyValue value) {
      if (setPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 5 &&
            operationKind_ != SetPropertyValue.getDefaultInstance()) {
          operationKind_ = SetPropertyValue.newBuilder((SetPropertyValue) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 5) {
          setPropertyValueBuilder_.mergeFrom(value);
        } else {
          setPropertyValueBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 5;
      return this;
    }
    /**
     * Clears case 5 back to 0, so getOperationKindCase then reports OPERATIONKIND_NOT_SET.
     */
    public Builder clearSetPropertyValue() {
      if (setPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 5) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 5) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        setPropertyValueBuilder_.clear();
      }
      return this;
    }
    /**
     * Returns the field builder's mutable builder; its changes appear in later getSetPropertyValue
     * calls and in buildPartial.
     */
    public SetPropertyValue.Builder getSetPropertyValueBuilder() {
      return getSetPropertyValueFieldBuilder().getBuilder();
    }
    @Override
    public SetPropertyValueOrBuilder getSetPropertyValueOrBuilder() {
      if ((operationKindCase_ == 5) && (setPropertyValueBuilder_ != null)) {
        return setPropertyValueBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 5) {
          return (SetPropertyValue) operationKind_;
        }
        return SetPropertyValue.getDefaultInstance();
      }
    }
    /**
     * Once made, this field builder keeps receiving setSetPropertyValue values through setMessage
     * instead of the slot.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        SetPropertyValue, SetPropertyValue.Builder, SetPropertyValueOrBuilder>
        getSetPropertyValueFieldBuilder() {
      if (setPropertyValueBuilder_ == null) {
        if (!(operationKindCase_ == 5)) {
          operationKind_ = SetPropertyValue.getDefaultInstance();
        }
        setPropertyValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            SetPropertyValue, SetPropertyValue.Builder, SetPropertyValueOrBuilder>(
                (SetPropertyValue) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 5;
      onChanged();
      return setPropertyValueBuilder_;
    }
    /**
     * Case 6 getter. Unlike the message getter, it must check removePropertyValueBuilder_ because
     * the slot may be null.
     */
    @Override
    public RemovePropertyValue getRemovePropertyValue() {
      if (removePropertyValueBuilder_ == null) {
        if (operationKindCase_ == 6) {
          return (RemovePropertyValue) operationKind_;
        }
        return RemovePropertyValue.getDefaultInstance();
      } else {
        if (operationKindCase_ == 6) {
          return removePropertyValueBuilder_.getMessage();
        }
        return RemovePropertyValue.getDefaultInstance();
      }
    }
    /**
     * Example: setRemovePropertyValue(v) on a fresh builder gives case 6 and operationKind_ = v;
     * build() then yields an Operation whose getRemovePropertyValue is v.
     */
    public Builder setRemovePropertyValue(RemovePropertyValue value) {
      if (removePropertyValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        removePropertyValueBuilder_.setMessage(value);
      }
      operationKindCase_ = 6;
      return this;
    }
    public Builder setRemovePropertyValue(
        RemovePropertyValue.Builder builderForValue) {
      if (removePropertyValueBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        removePropertyValueBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 6;
      return this;
    }
    /**
     * Identity test against the default means a held default RemovePropertyValue is replaced, not
     * copied and merged.
     */
    public Builder mergeRemovePropertyValue(RemovePropertyValue value) {
      if (removePropertyValueBuilder_ == null) {
        if (operationKindCase_ == 6 &&
            operationKind_ != RemovePropertyValue.getDefaultInstance()) {
          operationKind_ = RemovePropertyValue.newBuilder((RemovePropertyValue) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 6) {
          removePropertyValueBuilder_.mergeFrom(value);
        } else {
          removePropertyValueBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 6;
      return this;
    }
    /**
     * When a field builder exists, it is cleared even if case is not 6, so stale
     * RemovePropertyValue edits do not return later.
     */
    public Builder clearRemovePropertyValue() {
      if (removePropertyValueBuilder_ == null) {
        if (operationKindCase_ == 6) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 6) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        removePropertyValueBuilder_.clear();
      }
      return this;
    }
    /**
     * Side effect: the oneof now reports REMOVEPROPERTYVALUE.
     */
    public RemovePropertyValue.Builder getRemovePropertyValueBuilder() {
      return getRemovePropertyValueFieldBuilder().getBuilder();
    }
    @Override
    public RemovePropertyValueOrBuilder getRemovePropertyValueOrBuilder() {
      if ((operationKindCase_ == 6) && (removePropertyValueBuilder_ != null)) {
        return removePropertyValueBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 6) {
          return (RemovePropertyValue) operationKind_;
        }
        return RemovePropertyValue.getDefaultInstance();
      }
    }

    /**
     * Moves ownership of case 6 from the slot to the new field builder and nulls the slot.
     */
    private SingleFieldBuilderV3<
        RemovePropertyValue, RemovePropertyValue.Builder, RemovePropertyValueOrBuilder>
        getRemovePropertyValueFieldBuilder() {
      if (removePropertyValueBuilder_ == null) {
        if (!(operationKindCase_ == 6)) {
          operationKind_ = RemovePropertyValue.getDefaultInstance();
        }
        removePropertyValueBuilder_ = new SingleFieldBuilderV3<
            RemovePropertyValue, RemovePropertyValue.Builder, RemovePropertyValueOrBuilder>(
                (RemovePropertyValue) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 6;
      onChanged();
      return removePropertyValueBuilder_;
    }

    /**
     * Case 7 read, with the same field-builder-first order as the other kinds.
     */
    @Override
    public AddIndexedPropertyValue getAddIndexedPropertyValue() {
      if (addIndexedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 7) {
          return (AddIndexedPropertyValue) operationKind_;
        }
        return AddIndexedPropertyValue.getDefaultInstance();
      } else {
        if (operationKindCase_ == 7) {
          return addIndexedPropertyValueBuilder_.getMessage();
        }
        return AddIndexedPropertyValue.getDefaultInstance();
      }
    }

    /**
     * The case is assigned after both branches, so the field-builder branch also selects case 7.
     */
    public Builder setAddIndexedPropertyValue(AddIndexedPropertyValue value) {
      if (addIndexedPropertyValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        addIndexedPropertyValueBuilder_.setMessage(value);
      }
      operationKindCase_ = 7;
      return this;
    }

    /**
     * Builds builderForValue before storing, so only its state at this moment is kept.
     */
    public Builder setAddIndexedPropertyValue(
        AddIndexedPropertyValue.Builder builderForValue) {
      if (addIndexedPropertyValueBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        addIndexedPropertyValueBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 7;
      return this;
    }

    /**
     * For case 7, a held non-default AddIndexedPropertyValue is merged with value through a fresh
     * builder; the held object itself is not mutated.
     */
    public Builder mergeAddIndexedPropertyValue(AddIndexedPropertyValue value) {
      if (addIndexedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 7 &&
            operationKind_ != AddIndexedPropertyValue.getDefaultInstance()) {
          operationKind_ = AddIndexedPropertyValue.newBuilder((AddIndexedPropertyValue) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 7) {
          addIndexedPropertyValueBuilder_.mergeFrom(value);
        } else {
          addIndexedPropertyValueBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 7;
      return this;
    }

    /**
     * Leaves other kinds alone; only case 7 resets to 0.
     */
    public Builder clearAddIndexedPropertyValue() {
      if (addIndexedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 7) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 7) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        addIndexedPropertyValueBuilder_.clear();
      }
      return this;
    }

    /**
     * Forces case 7 even when called only to inspect the builder.
     */
    public AddIndexedPropertyValue.Builder getAddIndexedPropertyValueBuilder() {
      return getAddIndexedPropertyValueFieldBuilder().getBuilder();
    }

    /**
     * Live view while the field builder exists; otherwise the stored value or the default.
     */
    @Override
    public AddIndexedPropertyValueOrBuilder getAddIndexedPropertyValueOrBuilder() {
      if ((operationKindCase_ == 7) && (addIndexedPropertyValueBuilder_ != null)) {
        return addIndexedPropertyValueBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 7) {
          return (AddIndexedPropertyValue) operationKind_;
        }
        return AddIndexedPropertyValue.getDefaultInstance();
      }
    }

    /**
     * If case was 7, the held value seeds the field builder; otherwise a default does and the
     * previous kind is dropped.
     */
    private SingleFieldBuilderV3<
        AddIndexedPropertyValue, AddIndexedPropertyValue.Builder, AddIndexedPropertyValueOrBuilder>
        getAddIndexedPropertyValueFieldBuilder() {
      if (addIndexedPropertyValueBuilder_ == null) {
        if (!(operationKindCase_ == 7)) {
          operationKind_ = AddIndexedPropertyValue.getDefaultInstance();
        }
        addIndexedPropertyValueBuilder_ = new SingleFieldBuilderV3<
            AddIndexedPropertyValue, AddIndexedPropertyValue.Builder, AddIndexedPropertyValueOrBuilder>(
                (AddIndexedPropertyValue) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 7;
      onChanged();
      return addIndexedPropertyValueBuilder_;
    }

    /**
     * Case 8 getter; never null.
     */
    @Override
    public SetIndexedPropertyValue getSetIndexedPropertyValue() {
      if (setIndexedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 8) {
          return (SetIndexedPropertyValue) operationKind_;
        }
        return SetIndexedPropertyValue.getDefaultInstance();
      } else {
        if (operationKindCase_ == 8) {
          return setIndexedPropertyValueBuilder_.getMessage();
        }
        return SetIndexedPropertyValue.getDefaultInstance();
      }
    }

    /**
     * Null values are rejected on the slot path before any state changes.
     */
    public Builder setSetIndexedPropertyValue(SetIndexedPropertyValue value) {
      if (setIndexedPropertyValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        setIndexedPropertyValueBuilder_.setMessage(value);
      }
      operationKindCase_ = 8;
      return this;
    }

    /**
     * Example: setSetIndexedPropertyValue(b) followed by editing b leaves the stored value as
     * built at the time of the call.
     */
    public Builder setSetIndexedPropertyValue(
        SetIndexedPropertyValue.Builder builderForValue) {
      if (setIndexedPropertyValueBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        setIndexedPropertyValueBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 8;
      return this;
    }

    /**
     * With the field builder present and case 8, value merges into pending edits; with another
     * case the field builder is reset to value.
     */
    public Builder mergeSetIndexedPropertyValue(SetIndexedPropertyValue value) {
      if (setIndexedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 8 &&
            operationKind_ != SetIndexedPropertyValue.getDefaultInstance()) {
          operationKind_ = SetIndexedPropertyValue.newBuilder((SetIndexedPropertyValue) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 8) {
          setIndexedPropertyValueBuilder_.mergeFrom(value);
        } else {
          setIndexedPropertyValueBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 8;
      return this;
    }

    /**
     * Case 8 only; returns this, so it chains like the setters.
     */
    public Builder clearSetIndexedPropertyValue() {
      if (setIndexedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 8) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 8) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        setIndexedPropertyValueBuilder_.clear();
      }
      return this;
    }

    /**
     * Switches to case 8 and returns the nested builder for in-place edits.
     */
    public SetIndexedPropertyValue.Builder getSetIndexedPropertyValueBuilder() {
      return getSetIndexedPropertyValueFieldBuilder().getBuilder();
    }

    @Override
    public SetIndexedPropertyValueOrBuilder getSetIndexedPropertyValueOrBuilder() {
      if ((operationKindCase_ == 8) && (setIndexedPropertyValueBuilder_ != null)) {
        return setIndexedPropertyValueBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 8) {
          return (SetIndexedPropertyValue) operationKind_;
        }
        return SetIndexedPropertyValue.getDefaultInstance();
      }
    }

    /**
     * Sets case 8 and calls onChanged each time, even when the field builder already existed.
     */
    private SingleFieldBuilderV3<
        SetIndexedPropertyValue, SetIndexedPropertyValue.Builder, SetIndexedPropertyValueOrBuilder>
        getSetIndexedPropertyValueFieldBuilder() {
      if (setIndexedPropertyValueBuilder_ == null) {
        if (!(operationKindCase_ == 8)) {
          operationKind_ = SetIndexedPropertyValue.getDefaultInstance();
        }
        setIndexedPropertyValueBuilder_ = new SingleFieldBuilderV3<
            SetIndexedPropertyValue, SetIndexedPropertyValue.Builder, SetIndexedPropertyValueOrBuilder>(
                (SetIndexedPropertyValue) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 8;
      onChanged();
      return setIndexedPropertyValueBuilder_;
    }

    /**
     * Case 9 getter, returning the RemoveIndexedPropertyValue default for any other case.
     */
    @Override
    public RemoveIndexedPropertyValue getRemoveIndexedPropertyValue() {
      if (removeIndexedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 9) {
          return (RemoveIndexedPropertyValue) operationKind_;
        }
        return RemoveIndexedPropertyValue.getDefaultInstance();
      } else {
        if (operationKindCase_ == 9) {
          return removeIndexedPropertyValueBuilder_.getMessage();
        }
        return RemoveIndexedPropertyValue.getDefaultInstance();
      }
    }

    /**
     * Replaces any held kind; only one kind is ever stored at a time.
     */
    public Builder setRemoveIndexedPropertyValue(RemoveIndexedPropertyValue value) {
      if (removeIndexedPropertyValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        removeIndexedPropertyValueBuilder_.setMessage(value);
      }
      operationKindCase_ = 9;
      return this;
    }

    public Builder setRemoveIndexedPropertyValue(
        RemoveIndexedPropertyValue.Builder builderForValue) {
      if (removeIndexedPropertyValueBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        removeIndexedPropertyValueBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 9;
      return this;
    }

    /**
     * Example: holding a RemoveIndexedPropertyValue, this merge layers value's set fields on a
     * copy; holding a CreateFolder, value replaces it.
     */
    public Builder mergeRemoveIndexedPropertyValue(RemoveIndexedPropertyValue value) {
      if (removeIndexedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 9 &&
            operationKind_ != RemoveIndexedPropertyValue.getDefaultInstance()) {
          operationKind_ = RemoveIndexedPropertyValue.newBuilder((RemoveIndexedPropertyValue) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 9) {
          removeIndexedPropertyValueBuilder_.mergeFrom(value);
        } else {
          removeIndexedPropertyValueBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 9;
      return this;
    }

    /**
     * With no field builder and case 9, clears and notifies; otherwise nothing happens on that
     * path.
     */
    public Builder clearRemoveIndexedPropertyValue() {
      if (removeIndexedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 9) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 9) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        removeIndexedPropertyValueBuilder_.clear();
      }
      return this;
    }

    /**
     * Asking for this builder discards any other kind, because the field builder is seeded with a
     * default.
     */
    public RemoveIndexedPropertyValue.Builder getRemoveIndexedPropertyValueBuilder() {
      return getRemoveIndexedPropertyValueFieldBuilder().getBuilder();
    }

    @Override
    public RemoveIndexedPropertyValueOrBuilder getRemoveIndexedPropertyValueOrBuilder() {
      if ((operationKindCase_ == 9) && (removeIndexedPropertyValueBuilder_ != null)) {
        return removeIndexedPropertyValueBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 9) {
          return (RemoveIndexedPropertyValue) operationKind_;
        }
        return RemoveIndexedPropertyValue.getDefaultInstance();
      }
    }

    /**
     * The slot's RemoveIndexedPropertyValue becomes the field builder's initial message when case
     * is already 9.
     */
    private SingleFieldBuilderV3<
        RemoveIndexedPropertyValue, RemoveIndexedPropertyValue.Builder, RemoveIndexedPropertyValueOrBuilder>
        getRemoveIndexedPropertyValueFieldBuilder() {
      if (removeIndexedPropertyValueBuilder_ == null) {
        if (!(operationKindCase_ == 9)) {
          operationKind_ = RemoveIndexedPropertyValue.getDefaultInstance();
        }
        removeIndexedPropertyValueBuilder_ = new SingleFieldBuilderV3<
            RemoveIndexedPropertyValue, RemoveIndexedPropertyValue.Builder, RemoveIndexedPropertyValueOrBuilder>(
                (RemoveIndexedPropertyValue) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 9;
      onChanged();
      return removeIndexedPropertyValueBuilder_;
    }

    /**
     * Case 10 getter; checks the field builder first.
     */
    @Override
    public AddMappedPropertyValue getAddMappedPropertyValue() {
      if (addMappedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 10) {
          return (AddMappedPropertyValue) operationKind_;
        }
        return AddMappedPropertyValue.getDefaultInstance();
      } else {
        if (operationKindCase_ == 10) {
          return addMappedPropertyValueBuilder_.getMessage();
        }
        return AddMappedPropertyValue.getDefaultInstance();
      }
    }

    /**
     * Switching from case 9 to case 10 here drops the RemoveIndexedPropertyValue entirely.
     */
    public Builder setAddMappedPropertyValue(AddMappedPropertyValue value) {
      if (addMappedPropertyValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        addMappedPropertyValueBuilder_.setMessage(value);
      }
      operationKindCase_ = 10;
      return this;
    }

    public Builder setAddMappedPropertyValue(
        AddMappedPropertyValue.Builder builderForValue) {
      if (addMappedPropertyValueBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        addMappedPropertyValueBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 10;
      return this;
    }

    /**
     * Case 10 merge. The copy path uses buildPartial, so missing required nested fields do not
     * stop the merge.
     */
    public Builder mergeAddMappedPropertyValue(AddMappedPropertyValue value) {
      if (addMappedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 10 &&
            operationKind_ != AddMappedPropertyValue.getDefaultInstance()) {
          operationKind_ = AddMappedPropertyValue.newBuilder((AddMappedPropertyValue) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 10) {
          addMappedPropertyValueBuilder_.mergeFrom(value);
        } else {
          addMappedPropertyValueBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 10;
      return this;
    }

    /**
     * Only case 10 is reset; field-builder contents are cleared in either situation.
     */
    public Builder clearAddMappedPropertyValue() {
      if (addMappedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 10) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 10) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        addMappedPropertyValueBuilder_.clear();
      }
      return this;
    }

    public AddMappedPropertyValue.Builder getAddMappedPropertyValueBuilder() {
      return getAddMappedPropertyValueFieldBuilder().getBuilder();
    }

    /**
     * Returns the field builder's view only when case is 10; if the field builder exists but
     * another kind is current, the default is returned.
     */
    @Override
    public AddMappedPropertyValueOrBuilder getAddMappedPropertyValueOrBuilder() {
      if ((operationKindCase_ == 10) && (addMappedPropertyValueBuilder_ != null)) {
        return addMappedPropertyValueBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 10) {
          return (AddMappedPropertyValue) operationKind_;
        }
        return AddMappedPropertyValue.getDefaultInstance();
      }
    }

    /**
     * Creates the field builder lazily and hands it the slot's value or a default, then nulls the
     * slot.
     */
    private SingleFieldBuilderV3<
        AddMappedPropertyValue, AddMappedPropertyValue.Builder, AddMappedPropertyValueOrBuilder>
        getAddMappedPropertyValueFieldBuilder() {
      if (addMappedPropertyValueBuilder_ == null) {
        if (!(operationKindCase_ == 10)) {
          operationKind_ = AddMappedPropertyValue.getDefaultInstance();
        }
        addMappedPropertyValueBuilder_ = new SingleFieldBuilderV3<
            AddMappedPropertyValue, AddMappedPropertyValue.Builder, AddMappedPropertyValueOrBuilder>(
                (AddMappedPropertyValue) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 10;
      onChanged();
      return addMappedPropertyValueBuilder_;
    }

    /**
     * Case 11 getter.
     */
    @Override
    public RemoveMappedPropertyValue getRemoveMappedPropertyValue() {
      if (removeMappedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 11) {
          return (RemoveMappedPropertyValue) operationKind_;
        }
        return RemoveMappedPropertyValue.getDefaultInstance();
      } else {
        if (operationKindCase_ == 11) {
          return removeMappedPropertyValueBuilder_.getMessage();
        }
        return RemoveMappedPropertyValue.getDefaultInstance();
      }
    }

    /**
     * Example: with case 11 set, getOperationKindCase returns REMOVEMAPPEDPROPERTYVALUE, and
     * writeTo emits tag 90.
     */
    public Builder setRemoveMappedPropertyValue(RemoveMappedPropertyValue value) {
      if (removeMappedPropertyValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        removeMappedPropertyValueBuilder_.setMessage(value);
      }
      operationKindCase_ = 11;
      return this;
    }

    public Builder setRemoveMappedPropertyValue(
        RemoveMappedPropertyValue.Builder builderForValue) {
      if (removeMappedPropertyValueBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        removeMappedPropertyValueBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 11;
      return this;
    }

    /**
     * Merges only when case is already 11; otherwise value wins outright.
     */
    public Builder mergeRemoveMappedPropertyValue(RemoveMappedPropertyValue value) {
      if (removeMappedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 11 &&
            operationKind_ != RemoveMappedPropertyValue.getDefaultInstance()) {
          operationKind_ = RemoveMappedPropertyValue.newBuilder((RemoveMappedPropertyValue) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 11) {
          removeMappedPropertyValueBuilder_.mergeFrom(value);
        } else {
          removeMappedPropertyValueBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 11;
      return this;
    }

    /**
     * Case 11 clear, leaving any other held kind intact.
     */
    public Builder clearRemoveMappedPropertyValue() {
      if (removeMappedPropertyValueBuilder_ == null) {
        if (operationKindCase_ == 11) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 11) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        removeMappedPropertyValueBuilder_.clear();
      }
      return this;
    }

    public RemoveMappedPropertyValue.Builder getRemoveMappedPropertyValueBuilder() {
      return getRemoveMappedPropertyValueFieldBuilder().getBuilder();
    }

    /**
     * View for case 11; falls back to the slot and then to the default.
     */
    @Override
    public RemoveMappedPropertyValueOrBuilder getRemoveMappedPropertyValueOrBuilder() {
      if ((operationKindCase_ == 11) && (removeMappedPropertyValueBuilder_ != null)) {
        return removeMappedPropertyValueBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 11) {
          return (RemoveMappedPropertyValue) operationKind_;
        }
        return RemoveMappedPropertyValue.getDefaultInstance();
      }
    }

	/**
	 * <code>.at.jku.isse.designspace.RemoveMappedPropertyValue remove_mapped_property_value = 11;</code>
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue.Builder, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValueOrBuilder>
	getRemoveMappedPropertyValueFieldBuilder() {
		// Lazily makes the case 11 field builder; the slot is read once here, then nulled.
		if (removeMappedPropertyValueBuilder_ == null) {
			if (!(operationKindCase_ == 11)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue.getDefaultInstance();
			}
			removeMappedPropertyValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue.Builder, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValueOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue) operationKind_,
					getParentForChildren(),
					isClean());
			operationKind_ = null;
		}
		// Re-selects case 11 on every call, which is how getRemoveMappedPropertyValueBuilder
		// switches kinds.
		operationKindCase_ = 11;
		onChanged();;
		return removeMappedPropertyValueBuilder_;
	}

	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.CreateInstanceType getCreateInstanceType() {
		// Case 12 read; field builder first, slot second, default otherwise.
		if (createInstanceTypeBuilder_ == null) {
			if (operationKindCase_ == 12) {
				return (at.jku.isse.designspace.endpoints.grpc.CreateInstanceType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.getDefaultInstance();
		} else {
			if (operationKindCase_ == 12) {
				return createInstanceTypeBuilder_.getMessage();
			}
			return at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	public Builder setCreateInstanceType(at.jku.isse.designspace.endpoints.grpc.CreateInstanceType value) {
		// Null is rejected only when no field builder exists; the case still ends at 12 on both
		// paths.
		if (createInstanceTypeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			createInstanceTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 12;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	public Builder setCreateInstanceType(at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.Builder builderForValue) {
		// Stores a built snapshot of the argument builder under case 12.
		if (createInstanceTypeBuilder_ == null) {
			operationKind_ = builderForValue.build();
			onChanged();
		} else {
			createInstanceTypeBuilder_.setMessage(builderForValue.build());
		}
		operationKindCase_ = 12;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	public Builder mergeCreateInstanceType(at.jku.isse.designspace.endpoints.grpc.CreateInstanceType value) {
		// With case 12 and a non-default CreateInstanceType held, value is merged into a copy;
		// otherwise value replaces the slot.
		if (createInstanceTypeBuilder_ == null) {
			if (operationKindCase_ == 12 &&
					operationKind_ != at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.getDefaultInstance()) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.newBuilder((at.jku.isse.designspace.endpoints.grpc.CreateInstanceType) operationKind_)
						.mergeFrom(value).buildPartial();
			} else {
				operationKind_ = value;
			}
			onChanged();
		} else {
			// Field-builder path: merge when case is 12, restart from value when another kind is
			// current.
			if (operationKindCase_ == 12) { 
				createInstanceTypeBuilder_.mergeFrom(value);
			} else {
				createInstanceTypeBuilder_.setMessage(value);
			}
		}
		operationKindCase_ = 12;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	public Builder clearCreateInstanceType() {
		// Clears only case 12; the field builder, if any, is emptied unconditionally.
		if (createInstanceTypeBuilder_ == null) {
			if (operationKindCase_ == 12) {
				operationKindCase_ = 0;
				operationKind_ = null;
				onChanged();
			}
		} else {
			if (operationKindCase_ == 12) {
				operationKindCase_ = 0;
				operationKind_ = null;
			}
			createInstanceTypeBuilder_.clear();
		}
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	public at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.Builder getCreateInstanceTypeBuilder() {
		// Returns a mutable CreateInstanceType builder and switches the oneof to case 12.
		return getCreateInstanceTypeFieldBuilder().getBuilder();
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.CreateInstanceTypeOrBuilder getCreateInstanceTypeOrBuilder() {
		// Case 12 view; live while the field builder exists.
		if ((operationKindCase_ == 12) && (createInstanceTypeBuilder_ != null)) {
			return createInstanceTypeBuilder_.getMessageOrBuilder();
		} else {
			if (operationKindCase_ == 12) {
				return (at.jku.isse.designspace.endpoints.grpc.CreateInstanceType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.CreateInstanceType, at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.CreateInstanceTypeOrBuilder>
	getCreateInstanceTypeFieldBuilder() {
		// Transfers the held CreateInstanceType, or a default, into a new field builder parented
		// to this builder.
		if (createInstanceTypeBuilder_ == null) {
			if (!(operationKindCase_ == 12)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.getDefaultInstance();
			}
			createInstanceTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.CreateInstanceType, at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.CreateInstanceTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.CreateInstanceType) operationKind_,
					getParentForChildren(),
					isClean());
			operationKind_ = null;
		}
		operationKindCase_ = 12;
		onChanged();;
		return createInstanceTypeBuilder_;
	}

	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType getModifyInstanceType() {
		// Case 13 getter.
		if (modifyInstanceTypeBuilder_ == null) {
			if (operationKindCase_ == 13) {
				return (at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.getDefaultInstance();
		} else {
			if (operationKindCase_ == 13) {
				return modifyInstanceTypeBuilder_.getMessage();
			}
			return at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	public Builder setModifyInstanceType(at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType value) {
		// Any previously held kind is overwritten; there is no merging across kinds.
		if (modifyInstanceTypeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			modifyInstanceTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 13;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	public Builder setModifyInstanceType(at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.Builder builderForValue) {
		// Builds the argument first; the resulting ModifyInstanceType is what later getters
		// return.
		if (modifyInstanceTypeBuilder_ == null) {
			operationKind_ = builderForValue.build();
			onChanged();
		} else {
			modifyInstanceTypeBuilder_.setMessage(builderForValue.build());
		}
		operationKindCase_ = 13;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	public Builder mergeModifyInstanceType(at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType value) {
		// Example: held ModifyInstanceType with field a set, merged with one setting field b, ends
		// with both a and b set.
		if (modifyInstanceTypeBuilder_ == null) {
			if (operationKindCase_ == 13 &&
					operationKind_ != at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.getDefaultInstance()) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.newBuilder((at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType) operationKind_)
						.mergeFrom(value).buildPartial();
			} else {
				operationKind_ = value;
			}
			onChanged();
		} else {
			if (operationKindCase_ == 13) { 
				modifyInstanceTypeBuilder_.mergeFrom(value);
			} else {
				modifyInstanceTypeBuilder_.setMessage(value);
			}
		}
		operationKindCase_ = 13;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	public Builder clearModifyInstanceType() {
		// Case 13 clear; a no-op for other kinds on the slot path.
		if (modifyInstanceTypeBuilder_ == null) {
			if (operationKindCase_ == 13) {
				operationKindCase_ = 0;
				operationKind_ = null;
				onChanged();
			}
		} else {
			if (operationKindCase_ == 13) {
				operationKindCase_ = 0;
				operationKind_ = null;
			}
			modifyInstanceTypeBuilder_.clear();
		}
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	public at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.Builder getModifyInstanceTypeBuilder() {
		// Side effect: selects case 13.
		return getModifyInstanceTypeFieldBuilder().getBuilder();
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.ModifyInstanceTypeOrBuilder getModifyInstanceTypeOrBuilder() {
		if ((operationKindCase_ == 13) && (modifyInstanceTypeBuilder_ != null)) {
			return modifyInstanceTypeBuilder_.getMessageOrBuilder();
		} else {
			if (operationKindCase_ == 13) {
				return (at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType, at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.ModifyInstanceTypeOrBuilder>
	getModifyInstanceTypeFieldBuilder() {
		// Makes the case 13 field builder once; later calls only re-select case 13 and notify.
		if (modifyInstanceTypeBuilder_ == null) {
			if (!(operationKindCase_ == 13)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.getDefaultInstance();
			}
			modifyInstanceTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType, at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.ModifyInstanceTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType) operationKind_,
					getParentForChildren(),
					isClean());
			operationKind_ = null;
		}
		operationKindCase_ = 13;
		onChanged();;
		return modifyInstanceTypeBuilder_;
	}

	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType getDeleteInstanceType() {
		// Case 14 read; the default DeleteInstanceType stands in for any other kind.
		if (deleteInstanceTypeBuilder_ == null) {
			if (operationKindCase_ == 14) {
				return (at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.getDefaultInstance();
		} else {
			if (operationKindCase_ == 14) {
				return deleteInstanceTypeBuilder_.getMessage();
			}
			return at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	public Builder setDeleteInstanceType(at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType value) {
		// Sets case 14 after storing, so a thrown NullPointerException leaves the previous case.
		if (deleteInstanceTypeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			deleteInstanceTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 14;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	public Builder setDeleteInstanceType(at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.Builder builderForValue) {
		if (deleteInstanceTypeBuilder_ == null) {
			operationKind_ = builderForValue.build();
			onChanged();
		} else {
			deleteInstanceTypeBuilder_.setMessage(builderForValue.build());
		}
		operationKindCase_ = 14;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	public Builder mergeDeleteInstanceType(at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType value) {
		// Case 14 merge: copy-and-merge when a non-default value is held, plain replacement
		// otherwise.
		if (deleteInstanceTypeBuilder_ == null) {
			if (operationKindCase_ == 14 &&
					operationKind_ != at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.getDefaultInstance()) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.newBuilder((at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType) operationKind_)
						.mergeFrom(value).buildPartial();
			} else {
				operationKind_ = value;
			}
			onChanged();
		} else {
			if (operationKindCase_ == 14) {
				deleteInstanceTypeBuilder_.mergeFrom(value);
			} else {
				deleteInstanceTypeBuilder_.setMessage(value);
			}
		}
		operationKindCase_ = 14;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	public Builder clearDeleteInstanceType() {
		// Case 14 clear.
		if (deleteInstanceTypeBuilder_ == null) {
			if (operationKindCase_ == 14) {
				operationKindCase_ = 0;
				operationKind_ = null;
				onChanged();
			}
		} else {
			if (operationKindCase_ == 14) {
				operationKindCase_ = 0;
				operationKind_ = null;
			}
			deleteInstanceTypeBuilder_.clear();
		}
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	public at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.Builder getDeleteInstanceTypeBuilder() {
		// Switches to case 14 and returns the nested builder.
		return getDeleteInstanceTypeFieldBuilder().getBuilder();
	}
	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.DeleteInstanceTypeOrBuilder getDeleteInstanceTypeOrBuilder() {
		if ((operationKindCase_ == 14) && (deleteInstanceTypeBuilder_ != null)) {
			return deleteInstanceTypeBuilder_.getMessageOrBuilder();
		} else {
			if (operationKindCase_ == 14) {
				return (at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType, at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.DeleteInstanceTypeOrBuilder>
	getDeleteInstanceTypeFieldBuilder() {
		// Seeds the field builder from the slot only when case is already 14.
		if (deleteInstanceTypeBuilder_ == null) {
			if (!(operationKindCase_ == 14)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.getDefaultInstance();
			}
			deleteInstanceTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType, at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.DeleteInstanceTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType) operationKind_,
					getParentForChildren(),
					isClean());
			operationKind_ = null;
		}
		operationKindCase_ = 14;
		onChanged();;
		return deleteInstanceTypeBuilder_;
	}

	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType getCreateEnumerationType() {
		// Case 15 getter.
		if (createEnumerationTypeBuilder_ == null) {
			if (operationKindCase_ == 15) {
				return (at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.getDefaultInstance();
		} else {
			if (operationKindCase_ == 15) {
				return createEnumerationTypeBuilder_.getMessage();
			}
			return at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	public Builder setCreateEnumerationType(at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType value) {
		// Replaces the held kind with a CreateEnumerationType and selects case 15, whose wire tag
		// is 122.
		if (createEnumerationTypeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			createEnumerationTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 15;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	public Builder setCreateEnumerationType(at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.Builder builderForValue) {
		if (createEnumerationTypeBuilder_ == null) {
			operationKind_ = builderForValue.build();
			onChanged();
		} else {
			createEnumerationTypeBuilder_.setMessage(builderForValue.build());
		}
		operationKindCase_ = 15;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	public Builder mergeCreateEnumerationType(at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType value) {
		// Merge for case 15; value's set fields override the held ones on a copy.
		if (createEnumerationTypeBuilder_ == null) {
			if (operationKindCase_ == 15 &&
					operationKind_ != at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.getDefaultInstance()) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.newBuilder((at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType) operationKind_)
						.mergeFrom(value).buildPartial();
			} else {
				operationKind_ = value;
			}
			onChanged();
		} else {
			if (operationKindCase_ == 15) {
				createEnumerationTypeBuilder_.mergeFrom(value);
			} else {
				createEnumerationTypeBuilder_.setMessage(value);
			}
		}
		operationKindCase_ = 15;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	public Builder clearCreateEnumerationType() {
		// Only case 15 is cleared back to 0.
		if (createEnumerationTypeBuilder_ == null) {
			if (operationKindCase_ == 15) {
				operationKindCase_ = 0;
				operationKind_ = null;
				onChanged();
			}
		} else {
			if (operationKindCase_ == 15) {
				operationKindCase_ = 0;
				operationKind_ = null;
			}
			createEnumerationTypeBuilder_.clear();
		}
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	public at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.Builder getCreateEnumerationTypeBuilder() {
		return getCreateEnumerationTypeFieldBuilder().getBuilder();
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.CreateEnumerationTypeOrBuilder getCreateEnumerationTypeOrBuilder() {
		// Case 15 view.
		if ((operationKindCase_ == 15) && (createEnumerationTypeBuilder_ != null)) {
			return createEnumerationTypeBuilder_.getMessageOrBuilder();
		} else {
			if (operationKindCase_ == 15) {
				return (at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType, at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.Builder, at.jku.isse.designspace.endpoints.grpc.CreateEnumerationTypeOrBuilder>
	getCreateEnumerationTypeFieldBuilder() {
		// Creates the case 15 field builder and empties the slot.
		if (createEnumerationTypeBuilder_ == null) {
			if (!(operationKindCase_ == 15)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.getDefaultInstance();
			}
			createEnumerationTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType, at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.Builder, at.jku.isse.designspace.endpoints.grpc.CreateEnumerationTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType) operationKind_,
					getParentForChildren(),
					isClean());
			operationKind_ = null;
		}
		operationKindCase_ = 15;
		onChanged();;
		return createEnumerationTypeBuilder_;
	}

	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType getModifyEnumerationType() {
		// Case 16 read.
		if (modifyEnumerationTypeBuilder_ == null) {
			if (operationKindCase_ == 16) {
				return (at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.getDefaultInstance();
		} else {
			if (operationKindCase_ == 16) {
				return modifyEnumerationTypeBuilder_.getMessage();
			}
			return at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	public Builder setModifyEnumerationType(at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType value) {
		// After this the encoded Operation starts with the two-byte tag for field 16.
		if (modifyEnumerationTypeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			modifyEnumerationTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 16;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	public Builder setModifyEnumerationType(at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.Builder builderForValue) {
		if (modifyEnumerationTypeBuilder_ == null) {
			operationKind_ = builderForValue.build();
			onChanged();
		} else {
			modifyEnumerationTypeBuilder_.setMessage(builderForValue.build());
		}
		operationKindCase_ = 16;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	public Builder mergeModifyEnumerationType(at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType value) {
		// Case 16 merge; with the field builder present, case 16 merges into its pending edits.
		if (modifyEnumerationTypeBuilder_ == null) {
			if (operationKindCase_ == 16 &&
					operationKind_ != at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.getDefaultInstance()) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.newBuilder((at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType) operationKind_)
						.mergeFrom(value).buildPartial();
			} else {
				operationKind_ = value;
			}
			onChanged();
		} else {
			if (operationKindCase_ == 16) {
				modifyEnumerationTypeBuilder_.mergeFrom(value);
			} else {
				modifyEnumerationTypeBuilder_.setMessage(value);
			}
		}
		operationKindCase_ = 16;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	public Builder clearModifyEnumerationType() {
		// Case 16 clear.
		if (modifyEnumerationTypeBuilder_ == null) {
			if (operationKindCase_ == 16) {
				operationKindCase_ = 0;
				operationKind_ = null;
				onChanged();
			}
		} else {
			if (operationKindCase_ == 16) {
				operationKindCase_ = 0;
				operationKind_ = null;
			}
			modifyEnumerationTypeBuilder_.clear();
		}
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	public at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.Builder getModifyEnumerationTypeBuilder() {
		// Selects case 16 as a side effect.
		return getModifyEnumerationTypeFieldBuilder().getBuilder();
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationTypeOrBuilder getModifyEnumerationTypeOrBuilder() {
		if ((operationKindCase_ == 16) && (modifyEnumerationTypeBuilder_ != null)) {
			return modifyEnumerationTypeBuilder_.getMessageOrBuilder();
		} else {
			if (operationKindCase_ == 16) {
				return (at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.getDefaultInstance();
		}
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType, at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.Builder, at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationTypeOrBuilder>
	getModifyEnumerationTypeFieldBuilder() {
		// Moves case 16's value into a new field builder.
		if (modifyEnumerationTypeBuilder_ == null) {
			if (!(operationKindCase_ == 16)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.getDefaultInstance();
			}
			modifyEnumerationTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType, at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.Builder, at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType) operationKind_,
					getParentForChildren(),
					isClean());
			operationKind_ = null;
		}
		operationKindCase_ = 16;
		onChanged();;
		return modifyEnumerationTypeBuilder_;
	}

	/**
	 * <code>.at.jku.isse.designspace.DeleteEnumerationType delete_enumeration_type = 17;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.DeleteEnumerationType getDeleteEnumerationType() {
		// Case 17 getter.
		if (deleteEnumerationTypeBuilder_ == null) {
			if (operationKindCase_ == 17) {
				return (at.jku.isse.designspace.endpoints.grpc.DeleteEnumerationType) operationKind_;
			}
			return at.jku.isse.designspace.endpoints.grpc.DeleteEnumerationType.getDefaultInstance();
		} else {
			if (operationKindCase_ == 17) {
				return deleteEnumerationTypeBuilder_.getMessage();
			}
			return at.jku.isse.designspace.endpoints.grpc.DeleteEnumerationType.getDefaultInstance();
		}
	}

    // Enumeration Types
    /**
     * <pre>
     * deletion of an enumeration type
     * </pre>
     */
    public Builder setDeleteEnumerationType(DeleteEnumerationType value) {
      // Case 17 set; rejects null on the slot path.
      if (deleteEnumerationTypeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        deleteEnumerationTypeBuilder_.setMessage(value);
      }
      operationKindCase_ = 17;
      return this;
    }
    /**
     * <pre>
     * deletion of an enumeration type
     * </pre>
     */
    public Builder setDeleteEnumerationType(
        DeleteEnumerationType.Builder builderForValue) {
      // Stores the built value, detached from the argument builder.
      if (deleteEnumerationTypeBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        deleteEnumerationTypeBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 17;
      return this;
    }
    /**
     * <pre>
     * deletion of an enumeration type
     * </pre>
     */
    public Builder mergeDeleteEnumerationType(DeleteEnumerationType value) {
      // Case 17 merge: a held default is replaced rather than merged, because of the identity
      // check.
      if (deleteEnumerationTypeBuilder_ == null) {
        if (operationKindCase_ == 17 &&
            operationKind_ != DeleteEnumerationType.getDefaultInstance()) {
          operationKind_ = DeleteEnumerationType.newBuilder((DeleteEnumerationType) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 17) {
          deleteEnumerationTypeBuilder_.mergeFrom(value);
        } else {
          deleteEnumerationTypeBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 17;
      return this;
    }
    /**
     * <pre>
     * deletion of an enumeration type
     * </pre>
     */
    public Builder clearDeleteEnumerationType() {
      // Case 17 clear; the field builder is always emptied when it exists.
      if (deleteEnumerationTypeBuilder_ == null) {
        if (operationKindCase_ == 17) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 17) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        deleteEnumerationTypeBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * deletion of an enumeration type
     * </pre>
     */
    public DeleteEnumerationType.Builder getDeleteEnumerationTypeBuilder() {
      // Switches the oneof to case 17.
      return getDeleteEnumerationTypeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * deletion of an enumeration type
     * </pre>
     */
    @java.lang.Override
    public DeleteEnumerationTypeOrBuilder getDeleteEnumerationTypeOrBuilder() {
      // Case 17 view.
      if ((operationKindCase_ == 17) && (deleteEnumerationTypeBuilder_ != null)) {
        return deleteEnumerationTypeBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 17) {
          return (DeleteEnumerationType) operationKind_;
        }
        return DeleteEnumerationType.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * deletion of an enumeration type
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        DeleteEnumerationType, DeleteEnumerationType.Builder, DeleteEnumerationTypeOrBuilder>
        getDeleteEnumerationTypeFieldBuilder() {
      // Creates the case 17 field builder lazily.
      if (deleteEnumerationTypeBuilder_ == null) {
        if (!(operationKindCase_ == 17)) {
          operationKind_ = DeleteEnumerationType.getDefaultInstance();
        }
        deleteEnumerationTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            DeleteEnumerationType, DeleteEnumerationType.Builder, DeleteEnumerationTypeOrBuilder>(
                (DeleteEnumerationType) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 17;
      onChanged();;
      return deleteEnumerationTypeBuilder_;
    }

    /**
     * <pre>
     * creation of a new property type
     * </pre>
     */
    @java.lang.Override
    public CreatePropertyType getCreatePropertyType() {
      // Case 18 getter, never null.
      if (createPropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 18) {
          return (CreatePropertyType) operationKind_;
        }
        return CreatePropertyType.getDefaultInstance();
      } else {
        if (operationKindCase_ == 18) {
          return createPropertyTypeBuilder_.getMessage();
        }
        return CreatePropertyType.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * creation of a new property type
     * </pre>
     */
    public Builder setCreatePropertyType(CreatePropertyType value) {
      // Selects case 18 and stores value, dropping any other kind.
      if (createPropertyTypeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        createPropertyTypeBuilder_.setMessage(value);
      }
      operationKindCase_ = 18;
      return this;
    }
    /**
     * <pre>
     * creation of a new property type
     * </pre>
     */
    public Builder setCreatePropertyType(
        CreatePropertyType.Builder builderForValue) {
      if (createPropertyTypeBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        createPropertyTypeBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 18;
      return this;
    }
    /**
     * <pre>
     * creation of a new property type
     * </pre>
     */
    public Builder mergeCreatePropertyType(CreatePropertyType value) {
      // Case 18 merge; other kinds are replaced, not combined.
      if (createPropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 18 &&
            operationKind_ != CreatePropertyType.getDefaultInstance()) {
          operationKind_ = CreatePropertyType.newBuilder((CreatePropertyType) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 18) {
          createPropertyTypeBuilder_.mergeFrom(value);
        } else {
          createPropertyTypeBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 18;
      return this;
    }
    /**
     * <pre>
     * creation of a new property type
     * </pre>
     */
    public Builder clearCreatePropertyType() {
      // Case 18 clear.
      if (createPropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 18) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 18) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        createPropertyTypeBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * creation of a new property type
     * </pre>
     */
    public CreatePropertyType.Builder getCreatePropertyTypeBuilder() {
      // Side effect: case 18 becomes current.
      return getCreatePropertyTypeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * creation of a new property type
     * </pre>
     */
    @java.lang.Override
    public CreatePropertyTypeOrBuilder getCreatePropertyTypeOrBuilder() {
      // Case 18 view.
      if ((operationKindCase_ == 18) && (createPropertyTypeBuilder_ != null)) {
        return createPropertyTypeBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 18) {
          return (CreatePropertyType) operationKind_;
        }
        return CreatePropertyType.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * creation of a new property type
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        CreatePropertyType, CreatePropertyType.Builder, CreatePropertyTypeOrBuilder>
        getCreatePropertyTypeFieldBuilder() {
      // Transfers case 18's value into a field builder.
      if (createPropertyTypeBuilder_ == null) {
        if (!(operationKindCase_ == 18)) {
          operationKind_ = CreatePropertyType.getDefaultInstance();
        }
        createPropertyTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            CreatePropertyType, CreatePropertyType.Builder, CreatePropertyTypeOrBuilder>(
                (CreatePropertyType) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 18;
      onChanged();;
      return createPropertyTypeBuilder_;
    }

    /**
     * <pre>
     * modification of a property type
     * </pre>
     */
    @java.lang.Override
    public ModifyPropertyType getModifyPropertyType() {
      // Case 19 getter.
      if (modifyPropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 19) {
          return (ModifyPropertyType) operationKind_;
        }
        return ModifyPropertyType.getDefaultInstance();
      } else {
        if (operationKindCase_ == 19) {
          return modifyPropertyTypeBuilder_.getMessage();
        }
        return ModifyPropertyType.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * modification of a property type
     * </pre>
     */
    public Builder setModifyPropertyType(ModifyPropertyType value) {
      // Case 19 set; with a field builder, the value goes to setMessage.
      if (modifyPropertyTypeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        modifyPropertyTypeBuilder_.setMessage(value);
      }
      operationKindCase_ = 19;
      return this;
    }
    /**
     * <pre>
     * modification of a property type
     * </pre>
     */
    public Builder setModifyPropertyType(
        ModifyPropertyType.Builder builderForValue) {
      if (modifyPropertyTypeBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        modifyPropertyTypeBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 19;
      return this;
    }
    /**
     * <pre>
     * modification of a property type
     * </pre>
     */
    public Builder mergeModifyPropertyType(ModifyPropertyType value) {
      // Case 19 merge.
      if (modifyPropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 19 &&
            operationKind_ != ModifyPropertyType.getDefaultInstance()) {
          operationKind_ = ModifyPropertyType.newBuilder((ModifyPropertyType) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 19) {
          modifyPropertyTypeBuilder_.mergeFrom(value);
        } else {
          modifyPropertyTypeBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 19;
      return this;
    }
    /**
     * <pre>
     * modification of a property type
     * </pre>
     */
    public Builder clearModifyPropertyType() {
      // Case 19 clear.
      if (modifyPropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 19) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 19) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        modifyPropertyTypeBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * modification of a property type
     * </pre>
     */
    public ModifyPropertyType.Builder getModifyPropertyTypeBuilder() {
      // Selects case 19.
      return getModifyPropertyTypeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * modification of a property type
     * </pre>
     */
    @java.lang.Override
    public ModifyPropertyTypeOrBuilder getModifyPropertyTypeOrBuilder() {
      if ((operationKindCase_ == 19) && (modifyPropertyTypeBuilder_ != null)) {
        return modifyPropertyTypeBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 19) {
          return (ModifyPropertyType) operationKind_;
        }
        return ModifyPropertyType.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * modification of a property type
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyPropertyType, ModifyPropertyType.Builder, ModifyPropertyTypeOrBuilder>
        getModifyPropertyTypeFieldBuilder() {
      // Creates the case 19 field builder.
      if (modifyPropertyTypeBuilder_ == null) {
        if (!(operationKindCase_ == 19)) {
          operationKind_ = ModifyPropertyType.getDefaultInstance();
        }
        modifyPropertyTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ModifyPropertyType, ModifyPropertyType.Builder, ModifyPropertyTypeOrBuilder>(
                (ModifyPropertyType) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 19;
      onChanged();;
      return modifyPropertyTypeBuilder_;
    }

    /**
     * <pre>
     * deletion of a property type
     * </pre>
     */
    @java.lang.Override
    public DeletePropertyType getDeletePropertyType() {
      // Case 20 getter.
      if (deletePropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 20) {
          return (DeletePropertyType) operationKind_;
        }
        return DeletePropertyType.getDefaultInstance();
      } else {
        if (operationKindCase_ == 20) {
          return deletePropertyTypeBuilder_.getMessage();
        }
        return DeletePropertyType.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * deletion of a property type
     * </pre>
     */
    public Builder setDeletePropertyType(DeletePropertyType value) {
      // Example: after this call, getSerializedSize of the built Operation is 2 tag bytes for 162,
      // plus the length prefix, plus the body.
      if (deletePropertyTypeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        deletePropertyTypeBuilder_.setMessage(value);
      }
      operationKindCase_ = 20;
      return this;
    }
    /**
     * <pre>
     * deletion of a property type
     * </pre>
     */
    public Builder setDeletePropertyType(
        DeletePropertyType.Builder builderForValue) {
      if (deletePropertyTypeBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        deletePropertyTypeBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 20;
      return this;
    }
    /**
     * <pre>
     * deletion of a property type
     * </pre>
     */
    public Builder mergeDeletePropertyType(DeletePropertyType value) {
      // Case 20 merge.
      if (deletePropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 20 &&
            operationKind_ != DeletePropertyType.getDefaultInstance()) {
          operationKind_ = DeletePropertyType.newBuilder((DeletePropertyType) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 20) {
          deletePropertyTypeBuilder_.mergeFrom(value);
        } else {
          deletePropertyTypeBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 20;
      return this;
    }
    /**
     * <pre>
     * deletion of a property type
     * </pre>
     */
    public Builder clearDeletePropertyType() {
      // Case 20 clear.
      if (deletePropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 20) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 20) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        deletePropertyTypeBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * deletion of a property type
     * </pre>
     */
    public DeletePropertyType.Builder getDeletePropertyTypeBuilder() {
      // Switches to case 20.
      return getDeletePropertyTypeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * deletion of a property type
     * </pre>
     */
    @java.lang.Override
    public DeletePropertyTypeOrBuilder getDeletePropertyTypeOrBuilder() {
      if ((operationKindCase_ == 20) && (deletePropertyTypeBuilder_ != null)) {
        return deletePropertyTypeBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 20) {
          return (DeletePropertyType) operationKind_;
        }
        return DeletePropertyType.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * deletion of a property type
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        DeletePropertyType, DeletePropertyType.Builder, DeletePropertyTypeOrBuilder>
        getDeletePropertyTypeFieldBuilder() {
      // Creates the case 20 field builder.
      if (deletePropertyTypeBuilder_ == null) {
        if (!(operationKindCase_ == 20)) {
          operationKind_ = DeletePropertyType.getDefaultInstance();
        }
        deletePropertyTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            DeletePropertyType, DeletePropertyType.Builder, DeletePropertyTypeOrBuilder>(
                (DeletePropertyType) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 20;
      onChanged();;
      return deletePropertyTypeBuilder_;
    }

    /**
     * Case 21 read, field builder first.
     */
    @java.lang.Override
    public CreateFolder getCreateFolder() {
      if (createFolderBuilder_ == null) {
        if (operationKindCase_ == 21) {
          return (CreateFolder) operationKind_;
        }
        return CreateFolder.getDefaultInstance();
      } else {
        if (operationKindCase_ == 21) {
          return createFolderBuilder_.getMessage();
        }
        return CreateFolder.getDefaultInstance();
      }
    }
    /**
     * Selects case 21, CreateFolder, replacing any held kind.
     */
    public Builder setCreateFolder(CreateFolder value) {
      if (createFolderBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        createFolderBuilder_.setMessage(value);
      }
      operationKindCase_ = 21;
      return this;
    }
    /**
     * Stores a built snapshot of builderForValue.
     */
    public Builder setCreateFolder(
        CreateFolder.Builder builderForValue) {
      if (createFolderBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        createFolderBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 21;
      return this;
    }
    /**
     * Case 21 merge: copy-and-merge when a non-default CreateFolder is held, otherwise
     * replacement.
     */
    public Builder mergeCreateFolder(CreateFolder value) {
      if (createFolderBuilder_ == null) {
        if (operationKindCase_ == 21 &&
            operationKind_ != CreateFolder.getDefaultInstance()) {
          operationKind_ = CreateFolder.newBuilder((CreateFolder) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 21) {
          createFolderBuilder_.mergeFrom(value);
        } else {
          createFolderBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 21;
      return this;
    }
    /**
     * Case 21 clear.
     */
    public Builder clearCreateFolder() {
      if (createFolderBuilder_ == null) {
        if (operationKindCase_ == 21) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 21) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        createFolderBuilder_.clear();
      }
      return this;
    }
    /**
     * Selects case 21 and returns the nested builder.
     */
    public CreateFolder.Builder getCreateFolderBuilder() {
      return getCreateFolderFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public CreateFolderOrBuilder getCreateFolderOrBuilder() {
      if ((operationKindCase_ == 21) && (createFolderBuilder_ != null)) {
        return createFolderBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 21) {
          return (CreateFolder) operationKind_;
        }
        return CreateFolder.getDefaultInstance();
      }
    }
    /**
     * Moves the held CreateFolder into a new field builder and nulls the slot.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        CreateFolder, CreateFolder.Builder, CreateFolderOrBuilder>
        getCreateFolderFieldBuilder() {
      if (createFolderBuilder_ == null) {
        if (!(operationKindCase_ == 21)) {
          operationKind_ = CreateFolder.getDefaultInstance();
        }
        createFolderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            CreateFolder, CreateFolder.Builder, CreateFolderOrBuilder>(
                (CreateFolder) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 21;
      onChanged();;
      return createFolderBuilder_;
    }

    /**
     * Case 22 getter.
     */
    @java.lang.Override
    public ModifyFolder getModifyFolder() {
      if (modifyFolderBuilder_ == null) {
        if (operationKindCase_ == 22) {
          return (ModifyFolder) operationKind_;
        }
        return ModifyFolder.getDefaultInstance();
      } else {
        if (operationKindCase_ == 22) {
          return modifyFolderBuilder_.getMessage();
        }
        return ModifyFolder.getDefaultInstance();
      }
    }
    /**
     * Case 22 set.
     */
    public Builder setModifyFolder(ModifyFolder value) {
      if (modifyFolderBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        modifyFolderBuilder_.setMessage(value);
      }
      operationKindCase_ = 22;
      return this;
    }
    public Builder setModifyFolder(
        ModifyFolder.Builder builderForValue) {
      if (modifyFolderBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        modifyFolderBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 22;
      return this;
    }
    /**
     * Case 22 merge.
     */
    public Builder mergeModifyFolder(ModifyFolder value) {
      if (modifyFolderBuilder_ == null) {
        if (operationKindCase_ == 22 &&
            operationKind_ != ModifyFolder.getDefaultInstance()) {
          operationKind_ = ModifyFolder.newBuilder((ModifyFolder) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 22) {
          modifyFolderBuilder_.mergeFrom(value);
        } else {
          modifyFolderBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 22;
      return this;
    }
    /**
     * Case 22 clear; other kinds stay.
     */
    public Builder clearModifyFolder() {
      if (modifyFolderBuilder_ == null) {
        if (operationKindCase_ == 22) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 22) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        modifyFolderBuilder_.clear();
      }
      return this;
    }
    /**
     * Side effect: case 22.
     */
    public ModifyFolder.Builder getModifyFolderBuilder() {
      return getModifyFolderFieldBuilder().getBuilder();
    }

    /**
     * <code>ModifyFolder modifyFolder = 22;</code>
     */
    @java.lang.Override
    public ModifyFolderOrBuilder getModifyFolderOrBuilder() {
      // Case 22 view, live while the field builder exists.
      if ((operationKindCase_ == 22) && (modifyFolderBuilder_ != null)) {
        return modifyFolderBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 22) {
          return (ModifyFolder) operationKind_;
        }
        return ModifyFolder.getDefaultInstance();
      }
    }
    /**
     * <code>ModifyFolder modifyFolder = 22;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyFolder, ModifyFolder.Builder, ModifyFolderOrBuilder> 
        getModifyFolderFieldBuilder() {
      // Lazily creates the case 22 field builder.
      if (modifyFolderBuilder_ == null) {
        if (!(operationKindCase_ == 22)) {
          operationKind_ = ModifyFolder.getDefaultInstance();
        }
        modifyFolderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ModifyFolder, ModifyFolder.Builder, ModifyFolderOrBuilder>(
                (ModifyFolder) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 22;
      onChanged();;
      return modifyFolderBuilder_;
    }

    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    @java.lang.Override
    public DeleteFolder getDeleteFolder() {
      // Case 23 getter.
      if (deleteFolderBuilder_ == null) {
        if (operationKindCase_ == 23) {
          return (DeleteFolder) operationKind_;
        }
        return DeleteFolder.getDefaultInstance();
      } else {
        if (operationKindCase_ == 23) {
          return deleteFolderBuilder_.getMessage();
        }
        return DeleteFolder.getDefaultInstance();
      }
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    public Builder setDeleteFolder(DeleteFolder value) {
      // Case 23 set; null rejected before any change.
      if (deleteFolderBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        deleteFolderBuilder_.setMessage(value);
      }
      operationKindCase_ = 23;
      return this;
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    public Builder setDeleteFolder(
        DeleteFolder.Builder builderForValue) {
      if (deleteFolderBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        deleteFolderBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 23;
      return this;
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    public Builder mergeDeleteFolder(DeleteFolder value) {
      // Case 23 merge.
      if (deleteFolderBuilder_ == null) {
        if (operationKindCase_ == 23 &&
            operationKind_ != DeleteFolder.getDefaultInstance()) {
          operationKind_ = DeleteFolder.newBuilder((DeleteFolder) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 23) {
          deleteFolderBuilder_.mergeFrom(value);
        } else {
          deleteFolderBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 23;
      return this;
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    public Builder clearDeleteFolder() {
      // Case 23 clear.
      if (deleteFolderBuilder_ == null) {
        if (operationKindCase_ == 23) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 23) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        deleteFolderBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    public DeleteFolder.Builder getDeleteFolderBuilder() {
      // Selects case 23.
      return getDeleteFolderFieldBuilder().getBuilder();
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    @java.lang.Override
    public DeleteFolderOrBuilder getDeleteFolderOrBuilder() {
      if ((operationKindCase_ == 23) && (deleteFolderBuilder_ != null)) {
        return deleteFolderBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 23) {
          return (DeleteFolder) operationKind_;
        }
        return DeleteFolder.getDefaultInstance();
      }
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        DeleteFolder, DeleteFolder.Builder, DeleteFolderOrBuilder> 
        getDeleteFolderFieldBuilder() {
      // Creates the case 23 field builder.
      if (deleteFolderBuilder_ == null) {
        if (!(operationKindCase_ == 23)) {
          operationKind_ = DeleteFolder.getDefaultInstance();
        }
        deleteFolderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            DeleteFolder, DeleteFolder.Builder, DeleteFolderOrBuilder>(
                (DeleteFolder) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 23;
      onChanged();;
      return deleteFolderBuilder_;
    }

    /**
     * <code>CreateUser createUser = 24;</code>
     */
    @java.lang.Override
    public CreateUser getCreateUser() {
      // Case 24 getter.
      if (createUserBuilder_ == null) {
        if (operationKindCase_ == 24) {
          return (CreateUser) operationKind_;
        }
        return CreateUser.getDefaultInstance();
      } else {
        if (operationKindCase_ == 24) {
          return createUserBuilder_.getMessage();
        }
        return CreateUser.getDefaultInstance();
      }
    }
    /**
     * <code>CreateUser createUser = 24;</code>
     */
    public Builder setCreateUser(CreateUser value) {
      // Selects case 24, CreateUser, replacing the held kind.
      if (createUserBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        createUserBuilder_.setMessage(value);
      }
      operationKindCase_ = 24;
      return this;
    }
    /**
     * <code>CreateUser createUser = 24;</code>
     */
    public Builder setCreateUser(
        CreateUser.Builder builderForValue) {
      if (createUserBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        createUserBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 24;
      return this;
    }
    /**
     * <code>CreateUser createUser = 24;</code>
     */
    public Builder mergeCreateUser(CreateUser value) {
      // Case 24 merge.
      if (createUserBuilder_ == null) {
        if (operationKindCase_ == 24 &&
            operationKind_ != CreateUser.getDefaultInstance()) {
          operationKind_ = CreateUser.newBuilder((CreateUser) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 24) {
          createUserBuilder_.mergeFrom(value);
        } else {
          createUserBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 24;
      return this;
    }
    /**
     * <code>CreateUser createUser = 24;</code>
     */
    public Builder clearCreateUser() {
      // Case 24 clear.
      if (createUserBuilder_ == null) {
        if (operationKindCase_ == 24) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 24) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        createUserBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>CreateUser createUser = 24;</code>
     */
    public CreateUser.Builder getCreateUserBuilder() {
      // Switches to case 24.
      return getCreateUserFieldBuilder().getBuilder();
    }
    /**
     * <code>CreateUser createUser = 24;</code>
     */
    @java.lang.Override
    public CreateUserOrBuilder getCreateUserOrBuilder() {
      if ((operationKindCase_ == 24) && (createUserBuilder_ != null)) {
        return createUserBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 24) {
          return (CreateUser) operationKind_;
        }
        return CreateUser.getDefaultInstance();
      }
    }
    /**
     * <code>CreateUser createUser = 24;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        CreateUser, CreateUser.Builder, CreateUserOrBuilder> 
        getCreateUserFieldBuilder() {
      // Creates the case 24 field builder.
      if (createUserBuilder_ == null) {
        if (!(operationKindCase_ == 24)) {
          operationKind_ = CreateUser.getDefaultInstance();
        }
        createUserBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            CreateUser, CreateUser.Builder, CreateUserOrBuilder>(
                (CreateUser) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 24;
      onChanged();;
      return createUserBuilder_;
    }

    /**
     * <code>ModifyUser modifyUser = 25;</code>
     */
    @java.lang.Override
    public ModifyUser getModifyUser() {
      // Case 25 getter.
      if (modifyUserBuilder_ == null) {
        if (operationKindCase_ == 25) {
          return (ModifyUser) operationKind_;
        }
        return ModifyUser.getDefaultInstance();
      } else {
        if (operationKindCase_ == 25) {
          return modifyUserBuilder_.getMessage();
        }
        return ModifyUser.getDefaultInstance();
      }
    }
    /**
     * <code>ModifyUser modifyUser = 25;</code>
     */
    public Builder setModifyUser(ModifyUser value) {
      // Case 25 set.
      if (modifyUserBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        modifyUserBuilder_.setMessage(value);
      }
      operationKindCase_ = 25;
      return this;
    }
    /**
     * <code>ModifyUser modifyUser = 25;</code>
     */
    public Builder setModifyUser(
        ModifyUser.Builder builderForValue) {
      if (modifyUserBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        modifyUserBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 25;
      return this;
    }
    /**
     * <code>ModifyUser modifyUser = 25;</code>
     */
    public Builder mergeModifyUser(ModifyUser value) {
      // Case 25 merge; value's set fields overlay a copy of the held ModifyUser.
      if (modifyUserBuilder_ == null) {
        if (operationKindCase_ == 25 &&
            operationKind_ != ModifyUser.getDefaultInstance()) {
          operationKind_ = ModifyUser.newBuilder((ModifyUser) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 25) {
          modifyUserBuilder_.mergeFrom(value);
        } else {
          modifyUserBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 25;
      return this;
    }
    /**
     * <code>ModifyUser modifyUser = 25;</code>
     */
    public Builder clearModifyUser() {
      // Case 25 clear.
      if (modifyUserBuilder_ == null) {
        if (operationKindCase_ == 25) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 25) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        modifyUserBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>ModifyUser modifyUser = 25;</code>
     */
    public ModifyUser.Builder getModifyUserBuilder() {
      // Selects case 25.
      return getModifyUserFieldBuilder().getBuilder();
    }
    /**
     * <code>ModifyUser modifyUser = 25;</code>
     */
    @java.lang.Override
    public ModifyUserOrBuilder getModifyUserOrBuilder() {
      if ((operationKindCase_ == 25) && (modifyUserBuilder_ != null)) {
        return modifyUserBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 25) {
          return (ModifyUser) operationKind_;
        }
        return ModifyUser.getDefaultInstance();
      }
    }
    /**
     * <code>ModifyUser modifyUser = 25;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyUser, ModifyUser.Builder, ModifyUserOrBuilder> 
        getModifyUserFieldBuilder() {
      // Creates the case 25 field builder.
      if (modifyUserBuilder_ == null) {
        if (!(operationKindCase_ == 25)) {
          operationKind_ = ModifyUser.getDefaultInstance();
        }
        modifyUserBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ModifyUser, ModifyUser.Builder, ModifyUserOrBuilder>(
                (ModifyUser) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 25;
      onChanged();;
      return modifyUserBuilder_;
    }

    /**
     * <code>DeleteUser deleteUser = 26;</code>
     */
    @java.lang.Override
    public DeleteUser getDeleteUser() {
      // Case 26 getter.
      if (deleteUserBuilder_ == null) {
        if (operationKindCase_ == 26) {
          return (DeleteUser) operationKind_;
        }
        return DeleteUser.getDefaultInstance();
      } else {
        if (operationKindCase_ == 26) {
          return deleteUserBuilder_.getMessage();
        }
        return DeleteUser.getDefaultInstance();
      }
    }
    /**
     * <code>DeleteUser deleteUser = 26;</code>
     */
    public Builder setDeleteUser(DeleteUser value) {
      // Case 26 set.
      if (deleteUserBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        deleteUserBuilder_.setMessage(value);
      }
      operationKindCase_ = 26;
      return this;
    }
    /**
     * <code>DeleteUser deleteUser = 26;</code>
     */
    public Builder setDeleteUser(
        DeleteUser.Builder builderForValue) {
      if (deleteUserBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        deleteUserBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 26;
      return this;
    }
    /**
     * <code>DeleteUser deleteUser = 26;</code>
     */
    public Builder mergeDeleteUser(DeleteUser value) {
      // Case 26 merge.
      if (deleteUserBuilder_ == null) {
        if (operationKindCase_ == 26 &&
            operationKind_ != DeleteUser.getDefaultInstance()) {
          operationKind_ = DeleteUser.newBuilder((DeleteUser) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 26) {
          deleteUserBuilder_.mergeFrom(value);
        } else {
          deleteUserBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 26;
      return this;
    }
    /**
     * <code>DeleteUser deleteUser = 26;</code>
     */
    public Builder clearDeleteUser() {
      // Case 26 clear.
      if (deleteUserBuilder_ == null) {
        if (operationKindCase_ == 26) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 26) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        deleteUserBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>DeleteUser deleteUser = 26;</code>
     */
    public DeleteUser.Builder getDeleteUserBuilder() {
      // Selects case 26.
      return getDeleteUserFieldBuilder().getBuilder();
    }
    /**
     * <code>DeleteUser deleteUser = 26;</code>
     */
    @java.lang.Override
    public DeleteUserOrBuilder getDeleteUserOrBuilder() {
      if ((operationKindCase_ == 26) && (deleteUserBuilder_ != null)) {
        return deleteUserBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 26) {
          return (DeleteUser) operationKind_;
        }
        return DeleteUser.getDefaultInstance();
      }
    }
    /**
     * <code>DeleteUser deleteUser = 26;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        DeleteUser, DeleteUser.Builder, DeleteUserOrBuilder> 
        getDeleteUserFieldBuilder() {
      // Creates the case 26 field builder.
      if (deleteUserBuilder_ == null) {
        if (!(operationKindCase_ == 26)) {
          operationKind_ = DeleteUser.getDefaultInstance();
        }
        deleteUserBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            DeleteUser, DeleteUser.Builder, DeleteUserOrBuilder>(
                (DeleteUser) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 26;
      onChanged();;
      return deleteUserBuilder_;
    }

    /**
     * <code>CreateWorkspace createWorkspace = 27;</code>
     */
    @java.lang.Override
    public CreateWorkspace getCreateWorkspace() {
      // Case 27 getter.
      if (createWorkspaceBuilder_ == null) {
        if (operationKindCase_ == 27) {
          return (CreateWorkspace) operationKind_;
        }
        return CreateWorkspace.getDefaultInstance();
      } else {
        if (operationKindCase_ == 27) {
          return createWorkspaceBuilder_.getMessage();
        }
        return CreateWorkspace.getDefaultInstance();
      }
    }
    /**
     * <code>CreateWorkspace createWorkspace = 27;</code>
     */
    public Builder setCreateWorkspace(CreateWorkspace value) {
      // Case 27 set; the previous kind is dropped.
      if (createWorkspaceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        createWorkspaceBuilder_.setMessage(value);
      }
      operationKindCase_ = 27;
      return this;
    }
    /**
     * <code>CreateWorkspace createWorkspace = 27;</code>
     */
    public Builder setCreateWorkspace(
        CreateWorkspace.Builder builderForValue) {
      if (createWorkspaceBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        createWorkspaceBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 27;
      return this;
    }
    /**
     * <code>CreateWorkspace createWorkspace = 27;</code>
     */
    public Builder mergeCreateWorkspace(CreateWorkspace value) {
      // Case 27 merge.
      if (createWorkspaceBuilder_ == null) {
        if (operationKindCase_ == 27 &&
            operationKind_ != CreateWorkspace.getDefaultInstance()) {
          operationKind_ = CreateWorkspace.newBuilder((CreateWorkspace) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 27) {
          createWorkspaceBuilder_.mergeFrom(value);
        } else {
          createWorkspaceBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 27;
      return this;
    }
    /**
     * <code>CreateWorkspace createWorkspace = 27;</code>
     */
    public Builder clearCreateWorkspace() {
      // Case 27 clear.
      if (createWorkspaceBuilder_ == null) {
        if (operationKindCase_ == 27) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 27) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        createWorkspaceBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>CreateWorkspace createWorkspace = 27;</code>
     */
    public CreateWorkspace.Builder getCreateWorkspaceBuilder() {
      // Selects case 27.
      return getCreateWorkspaceFieldBuilder().getBuilder();
    }
    /**
     * <code>CreateWorkspace createWorkspace = 27;</code>
     */
    @java.lang.Override
    public CreateWorkspaceOrBuilder getCreateWorkspaceOrBuilder() {
      if ((operationKindCase_ == 27) && (createWorkspaceBuilder_ != null)) {
        return createWorkspaceBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 27) {
          return (CreateWorkspace) operationKind_;
        }
        return CreateWorkspace.getDefaultInstance();
      }
    }
    /**
     * <code>CreateWorkspace createWorkspace = 27;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        CreateWorkspace, CreateWorkspace.Builder, CreateWorkspaceOrBuilder> 
        getCreateWorkspaceFieldBuilder() {
      // Creates the case 27 field builder.
      if (createWorkspaceBuilder_ == null) {
        if (!(operationKindCase_ == 27)) {
          operationKind_ = CreateWorkspace.getDefaultInstance();
        }
        createWorkspaceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            CreateWorkspace, CreateWorkspace.Builder, CreateWorkspaceOrBuilder>(
                (CreateWorkspace) operationKind_,
                getParentForChildren(),
                isClean());
        operationKind_ = null;
      }
      operationKindCase_ = 27;
      onChanged();;
      return createWorkspaceBuilder_;
    }

    /**
     * <code>ModifyWorkspace modifyWorkspace = 28;</code>
     */
    @java.lang.Override
    public ModifyWorkspace getModifyWorkspace() {
      // Case 28 getter.
      if (modifyWorkspaceBuilder_ == null) {
        if (operationKindCase_ == 28) {
          return (ModifyWorkspace) operationKind_;
        }
        return ModifyWorkspace.getDefaultInstance();
      } else {
        if (operationKindCase_ == 28) {
          return modifyWorkspaceBuilder_.getMessage();
        }
        return ModifyWorkspace.getDefaultInstance();
      }
    }
    /**
     * <code>ModifyWorkspace modifyWorkspace = 28;</code>
     */
    public Builder setModifyWorkspace(ModifyWorkspace value) {
      // Case 28 set.
      if (modifyWorkspaceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        modifyWorkspaceBuilder_.setMessage(value);
      }
      operationKindCase_ = 28;
      return this;
    }
    /**
     * <code>ModifyWorkspace modifyWorkspace = 28;</code>
     */
    public Builder setModifyWorkspace(
        ModifyWorkspace.Builder builderForValue) {
      if (modifyWorkspaceBuilder_ == null) {
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        modifyWorkspaceBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 28;
      return this;
    }
    /**
     * <code>ModifyWorkspace modifyWorkspace = 28;</code>
     */
    public Builder mergeModifyWorkspace(ModifyWorkspace value) {
      // Case 28 merge.
      if (modifyWorkspaceBuilder_ == null) {
        if (operationKindCase_ == 28 &&
            operationKind_ != ModifyWorkspace.getDefaultInstance()) {
          operationKind_ = ModifyWorkspace.newBuilder((ModifyWorkspace) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        if (operationKindCase_ == 28) {
          modifyWorkspaceBuilder_.mergeFrom(value);
        } else {
          modifyWorkspaceBuilder_.setMessage(value);
        }
      }
      operationKindCase_ = 28;
      return this;
    }
    /**
     * <code>ModifyWorkspace modifyWorkspace = 28;</code>
     */
    public Builder clearModifyWorkspace() {
      // Case 28 clear.
      if (modifyWorkspaceBuilder_ == null) {
        if (operationKindCase_ == 28) {
          operationKindCase_ = 0;
          operationKind_ = null;
          onChanged();
        }
      } else {
        if (operationKindCase_ == 28) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        modifyWorkspaceBuilder_.clear();
      }
      return this;
    }

		/**
		 * Selects case 28 and returns the nested builder.
		 */
		public ModifyWorkspace.Builder getModifyWorkspaceBuilder() {
			return getModifyWorkspaceFieldBuilder().getBuilder();
		}

		/**
		 * Case 28 view; live while the field builder exists.
		 */
		@Override
		public ModifyWorkspaceOrBuilder getModifyWorkspaceOrBuilder() {
			if ((operationKindCase_ == 28) && (modifyWorkspaceBuilder_ != null)) {
				return ((SingleFieldBuilderV3<ModifyWorkspace, ModifyWorkspace.Builder, ModifyWorkspaceOrBuilder>) modifyWorkspaceBuilder_)
						.getMessageOrBuilder();
			} else {
				if (operationKindCase_ == 28) {
					return (ModifyWorkspace) operationKind_;
				}
				return ModifyWorkspace.getDefaultInstance();
			}
		}

		/**
		 * Creates the case 28 field builder, seeded from the slot or a default.
		 */
		private com.google.protobuf.SingleFieldBuilderV3<ModifyWorkspace, ModifyWorkspace.Builder, ModifyWorkspaceOrBuilder> getModifyWorkspaceFieldBuilder() {
			if (modifyWorkspaceBuilder_ == null) {
				if (!(operationKindCase_ == 28)) {
					operationKind_ = ModifyWorkspace.getDefaultInstance();
				}
				modifyWorkspaceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ModifyWorkspace, ModifyWorkspace.Builder, ModifyWorkspaceOrBuilder>(
						(ModifyWorkspace) operationKind_, getParentForChildren(),
						isClean());
				operationKind_ = null;
			}
			operationKindCase_ = 28;
			onChanged();
			return modifyWorkspaceBuilder_;
		}

		/**
		 * Case 29 getter.
		 */
		@Override
		public DeleteWorkspace getDeleteWorkspace() {
			if (deleteWorkspaceBuilder_ == null) {
				if (operationKindCase_ == 29) {
					return (DeleteWorkspace) operationKind_;
				}
				return DeleteWorkspace.getDefaultInstance();
			} else {
				if (operationKindCase_ == 29) {
					return deleteWorkspaceBuilder_.getMessage();
				}
				return DeleteWorkspace.getDefaultInstance();
			}
		}

		/**
		 * Case 29 set.
		 */
		public Builder setDeleteWorkspace(DeleteWorkspace value) {
			if (deleteWorkspaceBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				operationKind_ = value;
				onChanged();
			} else {
				deleteWorkspaceBuilder_.setMessage(value);
			}
			operationKindCase_ = 29;
			return this;
		}

		/**
		 * Stores a built snapshot under case 29.
		 */
		public Builder setDeleteWorkspace(
				DeleteWorkspace.Builder builderForValue) {
			if (deleteWorkspaceBuilder_ == null) {
				operationKind_ = builderForValue.build();
				onChanged();
			} else {
				deleteWorkspaceBuilder_.setMessage(builderForValue.build());
			}
			operationKindCase_ = 29;
			return this;
		}

		/**
		 * Case 29 merge.
		 */
		public Builder mergeDeleteWorkspace(DeleteWorkspace value) {
			if (deleteWorkspaceBuilder_ == null) {
				if ((operationKindCase_ == 29) && (operationKind_ != DeleteWorkspace
						.getDefaultInstance())) {
					operationKind_ = DeleteWorkspace
							.newBuilder((DeleteWorkspace) operationKind_)
							.mergeFrom(value).buildPartial();
				} else {
					operationKind_ = value;
				}
				onChanged();
			} else {
				if (operationKindCase_ == 29) {
					deleteWorkspaceBuilder_.mergeFrom(value);
				} else {
					deleteWorkspaceBuilder_.setMessage(value);
				}
			}
			operationKindCase_ = 29;
			return this;
		}

		/**
		 * Case 29 clear.
		 */
		public Builder clearDeleteWorkspace() {
			if (deleteWorkspaceBuilder_ == null) {
				if (operationKindCase_ == 29) {
					operationKindCase_ = 0;
					operationKind_ = null;
					onChanged();
				}
			} else {
				if (operationKindCase_ == 29) {
					operationKindCase_ = 0;
					operationKind_ = null;
				}
				deleteWorkspaceBuilder_.clear();
			}
			return this;
		}

		/**
		 * Selects case 29.
		 */
		public DeleteWorkspace.Builder getDeleteWorkspaceBuilder() {
			return getDeleteWorkspaceFieldBuilder().getBuilder();
		}

		@Override
		public DeleteWorkspaceOrBuilder getDeleteWorkspaceOrBuilder() {
			if ((operationKindCase_ == 29) && (deleteWorkspaceBuilder_ != null)) {
				return deleteWorkspaceBuilder_.getMessageOrBuilder();
			} else {
				if (operationKindCase_ == 29) {
					return (DeleteWorkspace) operationKind_;
				}
				return DeleteWorkspace.getDefaultInstance();
			}
		}

		/**
		 * Creates the case 29 field builder.
		 */
		private com.google.protobuf.SingleFieldBuilderV3<DeleteWorkspace, DeleteWorkspace.Builder, DeleteWorkspaceOrBuilder> getDeleteWorkspaceFieldBuilder() {
			if (deleteWorkspaceBuilder_ == null) {
				if (!(operationKindCase_ == 29)) {
					operationKind_ = DeleteWorkspace.getDefaultInstance();
				}
				deleteWorkspaceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<DeleteWorkspace, DeleteWorkspace.Builder, DeleteWorkspaceOrBuilder>(
						(DeleteWorkspace) operationKind_, getParentForChildren(),
						isClean());
				operationKind_ = null;
			}
			operationKindCase_ = 29;
			onChanged();
			return deleteWorkspaceBuilder_;
		}

		/**
		 * Case 30 getter.
		 */
		@Override
		public CreateTool getCreateTool() {
			if (createToolBuilder_ == null) {
				if (operationKindCase_ == 30) {
					return (CreateTool) operationKind_;
				}
				return CreateTool.getDefaultInstance();
			} else {
				if (operationKindCase_ == 30) {
					return createToolBuilder_.getMessage();
				}
				return CreateTool.getDefaultInstance();
			}
		}

		/**
		 * Case 30 set; writeTo then emits tag 242.
		 */
		public Builder setCreateTool(CreateTool value) {
			if (createToolBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				operationKind_ = value;
				onChanged();
			} else {
				createToolBuilder_.setMessage(value);
			}
			operationKindCase_ = 30;
			return this;
		}

		/**
		 * Stores a built CreateTool.
		 */
		public Builder setCreateTool(CreateTool.Builder builderForValue) {
			if (createToolBuilder_ == null) {
				operationKind_ = builderForValue.build();
				onChanged();
			} else {
				createToolBuilder_.setMessage(builderForValue.build());
			}
			operationKindCase_ = 30;
			return this;
		}

		/**
		 * Case 30 merge.
		 */
		public Builder mergeCreateTool(CreateTool value) {
			if (createToolBuilder_ == null) {
				if ((operationKindCase_ == 30) && (operationKind_ != CreateTool
						.getDefaultInstance())) {
					operationKind_ = CreateTool
							.newBuilder((CreateTool) operationKind_)
							.mergeFrom(value).buildPartial();
				} else {
					operationKind_ = value;
				}
				onChanged();
			} else {
				if (operationKindCase_ == 30) {
					createToolBuilder_.mergeFrom(value);
				} else {
					createToolBuilder_.setMessage(value);
				}
			}
			operationKindCase_ = 30;
			return this;
		}

		/**
		 * Case 30 clear.
		 */
		public Builder clearCreateTool() {
			if (createToolBuilder_ == null) {
				if (operationKindCase_ == 30) {
					operationKindCase_ = 0;
					operationKind_ = null;
					onChanged();
				}
			} else {
				if (operationKindCase_ == 30) {
					operationKindCase_ = 0;
					operationKind_ = null;
				}
				createToolBuilder_.clear();
			}
			return this;
		}

		/**
		 * Selects case 30.
		 */
		public CreateTool.Builder getCreateToolBuilder() {
			return getCreateToolFieldBuilder().getBuilder();
		}

		@Override
		public CreateToolOrBuilder getCreateToolOrBuilder() {
			if ((operationKindCase_ == 30) && (createToolBuilder_ != null)) {
				return createToolBuilder_.getMessageOrBuilder();
			} else {
				if (operationKindCase_ == 30) {
					return (CreateTool) operationKind_;
				}
				return CreateTool.getDefaultInstance();
			}
		}

		/**
		 * Creates the case 30 field builder.
		 */
		private com.google.protobuf.SingleFieldBuilderV3<CreateTool, CreateTool.Builder, CreateToolOrBuilder> getCreateToolFieldBuilder() {
			if (createToolBuilder_ == null) {
				if (!(operationKindCase_ == 30)) {
					operationKind_ = CreateTool.getDefaultInstance();
				}
				createToolBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<CreateTool, CreateTool.Builder, CreateToolOrBuilder>(
						(CreateTool) operationKind_, getParentForChildren(),
						isClean());
				operationKind_ = null;
			}
			operationKindCase_ = 30;
			onChanged();
			return createToolBuilder_;
		}

		/**
		 * Case 31 getter.
		 */
		@Override
		public ModifyTool getModifyTool() {
			if (modifyToolBuilder_ == null) {
				if (operationKindCase_ == 31) {
					return (ModifyTool) operationKind_;
				}
				return ModifyTool.getDefaultInstance();
			} else {
				if (operationKindCase_ == 31) {
					return modifyToolBuilder_.getMessage();
				}
				return ModifyTool.getDefaultInstance();
			}
		}

		/**
		 * Case 31 set.
		 */
		public Builder setModifyTool(ModifyTool value) {
			if (modifyToolBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				operationKind_ = value;
				onChanged();
			} else {
				modifyToolBuilder_.setMessage(value);
			}
			operationKindCase_ = 31;
			return this;
		}

		/**
		 * Stores a built ModifyTool.
		 */
		public Builder setModifyTool(ModifyTool.Builder builderForValue) {
			if (modifyToolBuilder_ == null) {
				operationKind_ = builderForValue.build();
				onChanged();
			} else {
				modifyToolBuilder_.setMessage(builderForValue.build());
			}
			operationKindCase_ = 31;
			return this;
		}

		/**
		 * Case 31 merge.
		 */
		public Builder mergeModifyTool(ModifyTool value) {
			if (modifyToolBuilder_ == null) {
				if ((operationKindCase_ == 31) && (operationKind_ != ModifyTool
						.getDefaultInstance())) {
					operationKind_ = ModifyTool
							.newBuilder((ModifyTool) operationKind_)
							.mergeFrom(value).buildPartial();
				} else {
					operationKind_ = value;
				}
				onChanged();
			} else {
				if (operationKindCase_ == 31) {
					modifyToolBuilder_.mergeFrom(value);
				} else {
					modifyToolBuilder_.setMessage(value);
				}
			}
			operationKindCase_ = 31;
			return this;
		}

		/**
		 * Case 31 clear.
		 */
		public Builder clearModifyTool() {
			if (modifyToolBuilder_ == null) {
				if (operationKindCase_ == 31) {
					operationKindCase_ = 0;
					operationKind_ = null;
					onChanged();
				}
			} else {
				if (operationKindCase_ == 31) {
					operationKindCase_ = 0;
					operationKind_ = null;
				}
				modifyToolBuilder_.clear();
			}
			return this;
		}

		/**
		 * Selects case 31.
		 */
		public ModifyTool.Builder getModifyToolBuilder() {
			return getModifyToolFieldBuilder().getBuilder();
		}

		@Override
		public ModifyToolOrBuilder getModifyToolOrBuilder() {
			if ((operationKindCase_ == 31) && (modifyToolBuilder_ != null)) {
				return modifyToolBuilder_.getMessageOrBuilder();
			} else {
				if (operationKindCase_ == 31) {
					return (ModifyTool) operationKind_;
				}
				return ModifyTool.getDefaultInstance();
			}
		}

		/**
		 * Creates the case 31 field builder.
		 */
		private com.google.protobuf.SingleFieldBuilderV3<ModifyTool, ModifyTool.Builder, ModifyToolOrBuilder> getModifyToolFieldBuilder() {
			if (modifyToolBuilder_ == null) {
				if (!(operationKindCase_ == 31)) {
					operationKind_ = ModifyTool.getDefaultInstance();
				}
				modifyToolBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ModifyTool, ModifyTool.Builder, ModifyToolOrBuilder>(
						(ModifyTool) operationKind_, getParentForChildren(),
						isClean());
				operationKind_ = null;
			}
			operationKindCase_ = 31;
			onChanged();
			return modifyToolBuilder_;
		}

		/**
		 * Case 32 getter.
		 */
		@Override
		public DeleteTool getDeleteTool() {
			if (deleteToolBuilder_ == null) {
				if (operationKindCase_ == 32) {
					return (DeleteTool) operationKind_;
				}
				return DeleteTool.getDefaultInstance();
			} else {
				if (operationKindCase_ == 32) {
					return deleteToolBuilder_.getMessage();
				}
				return DeleteTool.getDefaultInstance();
			}
		}

		/**
		 * Case 32 set.
		 */
		public Builder setDeleteTool(DeleteTool value) {
			if (deleteToolBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				operationKind_ = value;
				onChanged();
			} else {
				deleteToolBuilder_.setMessage(value);
			}
			operationKindCase_ = 32;
			return this;
		}

		/**
		 * Stores a built DeleteTool.
		 */
		public Builder setDeleteTool(DeleteTool.Builder builderForValue) {
			if (deleteToolBuilder_ == null) {
				operationKind_ = builderForValue.build();
				onChanged();
			} else {
				deleteToolBuilder_.setMessage(builderForValue.build());
			}
			operationKindCase_ = 32;
			return this;
		}

		/**
		 * Case 32 merge.
		 */
		public Builder mergeDeleteTool(DeleteTool value) {
			if (deleteToolBuilder_ == null) {
				if ((operationKindCase_ == 32) && (operationKind_ != DeleteTool
						.getDefaultInstance())) {
					operationKind_ = DeleteTool
							.newBuilder((DeleteTool) operationKind_)
							.mergeFrom(value).buildPartial();
				} else {
					operationKind_ = value;
				}
				onChanged();
			} else {
				if (operationKindCase_ == 32) {
					deleteToolBuilder_.mergeFrom(value);
				} else {
					deleteToolBuilder_.setMessage(value);
				}
			}
			operationKindCase_ = 32;
			return this;
		}

		/**
		 * Case 32 clear.
		 */
		public Builder clearDeleteTool() {
			if (deleteToolBuilder_ == null) {
				if (operationKindCase_ == 32) {
					operationKindCase_ = 0;
					operationKind_ = null;
					onChanged();
				}
			} else {
				if (operationKindCase_ == 32) {
					operationKindCase_ = 0;
					operationKind_ = null;
				}
				deleteToolBuilder_.clear();
			}
			return this;
		}

		/**
		 * Selects case 32.
		 */
		public DeleteTool.Builder getDeleteToolBuilder() {
			return getDeleteToolFieldBuilder().getBuilder();
		}

		@Override
		public DeleteToolOrBuilder getDeleteToolOrBuilder() {
			if ((operationKindCase_ == 32) && (deleteToolBuilder_ != null)) {
				return deleteToolBuilder_.getMessageOrBuilder();
			} else {
				if (operationKindCase_ == 32) {
					return (DeleteTool) operationKind_;
				}
				return DeleteTool.getDefaultInstance();
			}
		}

		/**
		 * Creates the case 32 field builder.
		 */
		private com.google.protobuf.SingleFieldBuilderV3<DeleteTool, DeleteTool.Builder, DeleteToolOrBuilder> getDeleteToolFieldBuilder() {
			if (deleteToolBuilder_ == null) {
				if (!(operationKindCase_ == 32)) {
					operationKind_ = DeleteTool.getDefaultInstance();
				}
				deleteToolBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<DeleteTool, DeleteTool.Builder, DeleteToolOrBuilder>(
						(DeleteTool) operationKind_, getParentForChildren(),
						isClean());
				operationKind_ = null;
			}
			operationKindCase_ = 32;
			onChanged();
			return deleteToolBuilder_;
		}

		/**
		 * Case 33 getter, for the last kind.
		 */
		@Override
		public InformDisconnect getInformDisconnect() {
			if (informDisconnectBuilder_ == null) {
				if (operationKindCase_ == 33) {
					return (InformDisconnect) operationKind_;
				}
				return InformDisconnect.getDefaultInstance();
			} else {
				if (operationKindCase_ == 33) {
					return informDisconnectBuilder_.getMessage();
				}
				return InformDisconnect.getDefaultInstance();
			}
		}

		/**
		 * Case 33 set; writeTo then emits tag 266.
		 */
		public Builder setInformDisconnect(InformDisconnect value) {
			if (informDisconnectBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				operationKind_ = value;
				onChanged();
			} else {
				informDisconnectBuilder_.setMessage(value);
			}
			operationKindCase_ = 33;
			return this;
		}

		/**
		 * Stores a built InformDisconnect.
		 */
		public Builder setInformDisconnect(InformDisconnect.Builder builderForValue) {
			if (informDisconnectBuilder_ == null) {
				operationKind_ = builderForValue.build();
				onChanged();
			} else {
				informDisconnectBuilder_.setMessage(builderForValue.build());
			}
			operationKindCase_ = 33;
			return this;
		}

		/**
		 * Case 33 merge: copy-and-merge when a non-default InformDisconnect is held, otherwise
		 * replacement.
		 */
		public Builder mergeInformDisconnect(InformDisconnect value) {
			if (informDisconnectBuilder_ == null) {
				if ((operationKindCase_ == 33) && (operationKind_ != InformDisconnect
						.getDefaultInstance())) {
					operationKind_ = InformDisconnect
							.newBuilder((InformDisconnect) operationKind_)
							.mergeFrom(value).buildPartial();
				} else {
					operationKind_ = value;
				}
				onChanged();
			} else {
				if (operationKindCase_ == 33) {
					informDisconnectBuilder_.mergeFrom(value);
				} else {
					informDisconnectBuilder_.setMessage(value);
				}
			}
			operationKindCase_ = 33;
			return this;
		}

		/**
		 * Case 33 clear; the other 32 kinds are unaffected.
		 */
		public Builder clearInformDisconnect() {
			if (informDisconnectBuilder_ == null) {
				if (operationKindCase_ == 33) {
					operationKindCase_ = 0;
					operationKind_ = null;
					onChanged();
				}
			} else {
				if (operationKindCase_ == 33) {
					operationKindCase_ = 0;
					operationKind_ = null;
				}
				informDisconnectBuilder_.clear();
			}
			return this;
		}

		/**
		 * Selects case 33 and returns the nested builder.
		 */
		public InformDisconnect.Builder getInformDisconnectBuilder() {
			return getInformDisconnectFieldBuilder().getBuilder();
		}

		/**
		 * Case 33 view.
		 */
		@Override
		public InformDisconnectOrBuilder getInformDisconnectOrBuilder() {
			if ((operationKindCase_ == 33) && (informDisconnectBuilder_ != null)) {
				return informDisconnectBuilder_.getMessageOrBuilder();
			} else {
				if (operationKindCase_ == 33) {
					return (InformDisconnect) operationKind_;
				}
				return InformDisconnect.getDefaultInstance();
			}
		}

		/**
		 * Creates the case 33 field builder and nulls the slot.
		 */
		private com.google.protobuf.SingleFieldBuilderV3<InformDisconnect, InformDisconnect.Builder, InformDisconnectOrBuilder> getInformDisconnectFieldBuilder() {
			if (informDisconnectBuilder_ == null) {
				if (!(operationKindCase_ == 33)) {
					operationKind_ = InformDisconnect.getDefaultInstance();
				}
				informDisconnectBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<InformDisconnect, InformDisconnect.Builder, InformDisconnectOrBuilder>(
						(InformDisconnect) operationKind_, getParentForChildren(),
						isClean());
				operationKind_ = null;
			}
			operationKindCase_ = 33;
			onChanged();
			return informDisconnectBuilder_;
		}

		/**
		 * Returns this without storing the set, matching the message's getUnknownFields, which
		 * always reports an empty set.
		 */
		@Override
		public final Builder setUnknownFields(
				final com.google.protobuf.UnknownFieldSet unknownFields) {
			return this;
		}

		/**
		 * Also returns this without keeping anything, so unknown fields never enter an Operation
		 * through the builder.
		 */
		@Override
		public final Builder mergeUnknownFields(
				final com.google.protobuf.UnknownFieldSet unknownFields) {
			return this;
		}

	// @@protoc_insertion_point(builder_scope:at.jku.isse.designspace.Operation)
    }

  /**
   * Shared empty Operation with case 0, returned by getDefaultInstance and used as the identity
   * check in mergeFrom and toBuilder.
   */
  private static final Operation DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so every getter on it returns a nested default.
    DEFAULT_INSTANCE = new Operation();
  }

  /**
   * Single parser instance. parsePartialFrom builds through the stream constructor, and the
   * inherited parseFrom methods add an initialization check that always passes here.
   */
  private static final com.google.protobuf.Parser<Operation>
      PARSER = new com.google.protobuf.AbstractParser<Operation>() {
    public Operation parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse creates a new Operation, so parsed messages are never shared.
      return new Operation(input, extensionRegistry);
    }
  };

	/**
	 * Always the same object, which is why identity comparisons with it are valid.
	 */
	public static Operation getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Static access to PARSER for code that parses Operations from streams or buffers.
	 */
	public static com.google.protobuf.Parser<Operation> parser() {
		return PARSER;
	}

	/**
	 * Instance-level access to the same PARSER, as required by the message interface.
	 */
	@Override
	public com.google.protobuf.Parser<Operation> getParserForType() {
		return PARSER;
	}

	/**
	 * Returns the shared DEFAULT_INSTANCE, the same object getDefaultInstance gives.
	 */
	@Override
	public Operation getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
