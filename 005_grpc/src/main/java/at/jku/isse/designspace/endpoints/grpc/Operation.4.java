package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;

/**
 * A message that carries exactly one operation out of 33 kinds, held as a oneof. The kind is
 * identified by a case number from 1 to 33, and 0 means none is set.
 */
public final class Operation extends
        GeneratedMessageV3 implements
        OperationOrBuilder {

    /**
     * Number of the kind currently held, where 0 means no kind is set. operationKind_ holds that
     * kind's message, and the two are only meaningful together.
     */
    private int operationKindCase_ = 0;
    private Object operationKind_;

    /**
     * Mutable builder for Operation. It keeps its own case and payload plus one lazily created
     * field builder per kind. Only the builder whose number matches the current case contributes
     * to the built message.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            OperationOrBuilder {

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Reflection accessors for Operation and its Builder are bound on first use. setField,
            // clearField and the other reflective overrides below rely on this table.
            return GrpcCommonService.internal_static_common_Operation_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Operation.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * The parent is notified through onChanged when this builder is nested inside another
         * builder.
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
         * After super.clear(), the kind is reset to unset and the payload dropped. Field builders
         * are left in place but are not consulted while the case is 0.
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

        @Override
        public Operation getDefaultInstanceForType() {
            // The default instance has no kind set, and merging it is skipped in
            // mergeFrom(Operation).
            return Operation.getDefaultInstance();
        }

        @Override
        public Operation build() {
            Operation result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Operation buildPartial() {
            // Exactly one of the branches below can match, because operationKindCase_ holds a
            // single number. With case 0 none match and the result keeps no payload. Each branch
            // copies the stored payload directly while that kind's field builder is still null.
            // Once the field builder exists, it owns the current value and the stored payload is
            // not used, so its build() output is taken instead.
            Operation result = new Operation(this);
            if (operationKindCase_ == 1) {
                if (createInstanceBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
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
            if (operationKindCase_ == 33) {
                if (informDisconnectBuilder_ == null) {
                    result.operationKind_ = operationKind_;
                } else {
                    result.operationKind_ = informDisconnectBuilder_.build();
                }
            }
            // The case number is copied after the payload so that result's case and payload always
            // refer to the same kind. Copying the case without a matching payload would leave the
            // message's getters casting a null or mismatched object.
            result.operationKindCase_ = operationKindCase_;
            onBuilt();
            return result;
        }

        /**
         * The return type is narrowed to Builder; the copy itself is made by the superclass.
         */
        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * This and the following overrides only narrow the return type to Builder so that calls
         * can be chained; behaviour is that of the superclass.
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
         * An Operation takes the typed merge that respects the oneof. Any other message type goes
         * through the reflective merge of the superclass.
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

        public Builder mergeFrom(Operation other) {
            // Merging the shared default instance is a no-op and returns before onChanged. A
            // parent builder is therefore not marked dirty for an empty merge.
            if (other == Operation.getDefaultInstance()) {
                return this;
            }
            // Cases follow the declaration order of OperationKindCase; the unset case falls to default.
            switch (other.getOperationKindCase().ordinal()) {
                // The ordinals run one below the case numbers used in buildPartial. Ordinal 0
                // merges createInstance, which is stored under case 1, and ordinal 32 merges
                // informDisconnect, stored under case 33. Reordering the enum constants would
                // silently route payloads into the wrong merge method.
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
                case 32: {
                    mergeInformDisconnect(other.getInformDisconnect());
                    break;
                }
                default:
                    break;
            }
            // This runs for every non-default argument, including one whose kind is unset, so a
            // parent builder is notified even when nothing changed.
            onChanged();
            return this;
        }

        /**
         * The builder reports itself initialized unconditionally; no required fields are checked
         * at the builder level.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * The merge in the finally block runs before the exception leaves this method. If parsing
         * fails partway, the fields read up to the failure are merged into this builder and then
         * the error is rethrown. If no partial message is available, the builder is left unchanged
         * and only the error propagates.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Operation parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Operation) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying I/O error when the parse failure
                // wrapped one, so callers see the original IOException rather than the protocol
                // wrapper.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * These are the builder's own case and payload, separate from the message's fields of the
         * same name. buildPartial transfers them to the message.
         */
        private int operationKindCase_ = 0;
        private Object operationKind_;

        @Override
        public OperationKindCase
        getOperationKindCase() {
            // The stored number is mapped back to the enum constant that callers switch on; 0 maps
            // to the unset kind.
            return OperationKindCase.forNumber(
                    operationKindCase_);
        }

        /**
         * Only the case and payload are reset; existing field builders are kept. buildPartial
         * ignores them while the case is 0, so the built message has no kind.
         */
        public Builder clearOperationKind() {
            operationKindCase_ = 0;
            operationKind_ = null;
            onChanged();
            return this;
        }

        /**
         * A field builder stays null until one is created for its kind. While it is null, the
         * payload for that kind lives in operationKind_. Once created, the field builder holds the
         * value that buildPartial uses.
         */
        private SingleFieldBuilderV3<
                CreateInstance, CreateInstance.Builder, CreateInstanceOrBuilder> createInstanceBuilder_;

        /**
         * This never returns null. When another kind or no kind is set, it returns the default
         * CreateInstance. A default result therefore does not show that createInstance was chosen;
         * getOperationKindCase is what tells the kinds apart.
         */
        @Override
        public CreateInstance getCreateInstance() {
            if (createInstanceBuilder_ == null) {
                // The cast is only valid while case 1 is set, since operationKind_ may hold any of
                // the other kinds' messages.
                if (operationKindCase_ == 1) {
                    return (CreateInstance) operationKind_;
                }
                return CreateInstance.getDefaultInstance();
            } else {
                if (operationKindCase_ == 1) {
                    return createInstanceBuilder_.getMessage();
                }
                return CreateInstance.getDefaultInstance();
            }
        }

        private SingleFieldBuilderV3<
                ModifyInstance, ModifyInstance.Builder, ModifyInstanceOrBuilder> modifyInstanceBuilder_;

        private SingleFieldBuilderV3<
                DeleteInstance, DeleteInstance.Builder, DeleteInstanceOrBuilder> deleteInstanceBuilder_;

        private SingleFieldBuilderV3<
                AddPropertyValue, AddPropertyValue.Builder, AddPropertyValueOrBuilder> addPropertyValueBuilder_;

        private SingleFieldBuilderV3<
                SetPropertyValue, SetPropertyValue.Builder, SetPropertyValueOrBuilder> setPropertyValueBuilder_;

        private SingleFieldBuilderV3<
                RemovePropertyValue, RemovePropertyValue.Builder, RemovePropertyValueOrBuilder> removePropertyValueBuilder_;

        private SingleFieldBuilderV3<
                AddIndexedPropertyValue, AddIndexedPropertyValue.Builder, AddIndexedPropertyValueOrBuilder> addIndexedPropertyValueBuilder_;

        private SingleFieldBuilderV3<
                SetIndexedPropertyValue, SetIndexedPropertyValue.Builder, SetIndexedPropertyValueOrBuilder> setIndexedPropertyValueBuilder_;

        private SingleFieldBuilderV3<
                RemoveIndexedPropertyValue, RemoveIndexedPropertyValue.Builder, RemoveIndexedPropertyValueOrBuilder> removeIndexedPropertyValueBuilder_;

        private SingleFieldBuilderV3<
                AddMappedPropertyValue, AddMappedPropertyValue.Builder, AddMappedPropertyValueOrBuilder> addMappedPropertyValueBuilder_;

        private SingleFieldBuilderV3<
                RemoveMappedPropertyValue, RemoveMappedPropertyValue.Builder, RemoveMappedPropertyValueOrBuilder> removeMappedPropertyValueBuilder_;

        private SingleFieldBuilderV3<
                CreateInstanceType, CreateInstanceType.Builder, CreateInstanceTypeOrBuilder> createInstanceTypeBuilder_;

        private SingleFieldBuilderV3<
                ModifyInstanceType, ModifyInstanceType.Builder, ModifyInstanceTypeOrBuilder> modifyInstanceTypeBuilder_;

        private SingleFieldBuilderV3<
                DeleteInstanceType, DeleteInstanceType.Builder, DeleteInstanceTypeOrBuilder> deleteInstanceTypeBuilder_;

        private SingleFieldBuilderV3<
                CreateEnumerationType, CreateEnumerationType.Builder, CreateEnumerationTypeOrBuilder> createEnumerationTypeBuilder_;

        private SingleFieldBuilderV3<
                ModifyEnumerationType, ModifyEnumerationType.Builder, ModifyEnumerationTypeOrBuilder> modifyEnumerationTypeBuilder_;

        private SingleFieldBuilderV3<
                DeleteEnumerationType, DeleteEnumerationType.Builder, DeleteEnumerationTypeOrBuilder> deleteEnumerationTypeBuilder_;

        private SingleFieldBuilderV3<
                CreatePropertyType, CreatePropertyType.Builder, CreatePropertyTypeOrBuilder> createPropertyTypeBuilder_;

        private SingleFieldBuilderV3<
                ModifyPropertyType, ModifyPropertyType.Builder, ModifyPropertyTypeOrBuilder> modifyPropertyTypeBuilder_;

        private SingleFieldBuilderV3<
                DeletePropertyType, DeletePropertyType.Builder, DeletePropertyTypeOrBuilder> deletePropertyTypeBuilder_;

        private SingleFieldBuilderV3<
                CreateFolder, CreateFolder.Builder, CreateFolderOrBuilder> createFolderBuilder_;

        private SingleFieldBuilderV3<
                ModifyFolder, ModifyFolder.Builder, ModifyFolderOrBuilder> modifyFolderBuilder_;

        private SingleFieldBuilderV3<
                DeleteFolder, DeleteFolder.Builder, DeleteFolderOrBuilder> deleteFolderBuilder_;

        private SingleFieldBuilderV3<
                CreateUser, CreateUser.Builder, CreateUserOrBuilder> createUserBuilder_;

        private SingleFieldBuilderV3<
                ModifyUser, ModifyUser.Builder, ModifyUserOrBuilder> modifyUserBuilder_;

        private SingleFieldBuilderV3<
                DeleteUser, DeleteUser.Builder, DeleteUserOrBuilder> deleteUserBuilder_;

        private SingleFieldBuilderV3<
                CreateWorkspace, CreateWorkspace.Builder, CreateWorkspaceOrBuilder> createWorkspaceBuilder_;

        private SingleFieldBuilderV3<
                ModifyWorkspace, ModifyWorkspace.Builder, ModifyWorkspaceOrBuilder> modifyWorkspaceBuilder_;

        private SingleFieldBuilderV3<
                DeleteWorkspace, DeleteWorkspace.Builder, DeleteWorkspaceOrBuilder> deleteWorkspaceBuilder_;

        private SingleFieldBuilderV3<
                CreateTool, CreateTool.Builder, CreateToolOrBuilder> createToolBuilder_;

        private SingleFieldBuilderV3<
                ModifyTool, ModifyTool.Builder, ModifyToolOrBuilder> modifyToolBuilder_;

        private SingleFieldBuilderV3<
                DeleteTool, DeleteTool.Builder, DeleteToolOrBuilder> deleteToolBuilder_;

        private SingleFieldBuilderV3<
                InformDisconnect, InformDisconnect.Builder, InformDisconnectOrBuilder> informDisconnectBuilder_;

    }

}
