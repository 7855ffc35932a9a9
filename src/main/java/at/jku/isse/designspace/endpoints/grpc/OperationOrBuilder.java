/*
 * Gives read access to an operation message that holds one kind of change: to instances, property
 * values, types, folders, users, workspaces or tools, or a disconnect notice. Being a
 * MessageOrBuilder, it serves both the built message and its builder, so readers can accept
 * either. getOperationKindCase reports which kind is held. Each kind then has two getters: one
 * returns the message and one returns its OrBuilder view.
 */
package at.jku.isse.designspace.endpoints.grpc;

public interface OperationOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * No hasX methods are declared, so this case is the only way here to learn which of the
     * getters below holds the operation's content; check it before reading one.
     */
    Operation.OperationKindCase getOperationKindCase();

    /**
     * Each kind pairs a message getter with an OrBuilder getter. Through the OrBuilder getter a
     * caller reads the same fields whether the part is a finished message or still a builder.
     */
    CreateInstance getCreateInstance();

    CreateInstanceOrBuilder getCreateInstanceOrBuilder();

    ModifyInstance getModifyInstance();

    ModifyInstanceOrBuilder getModifyInstanceOrBuilder();

    DeleteInstance getDeleteInstance();

    DeleteInstanceOrBuilder getDeleteInstanceOrBuilder();

    /**
     * Property value kinds come in plain, indexed and mapped forms, and only the mapped form has
     * no set getter.
     */
    AddPropertyValue getAddPropertyValue();

    AddPropertyValueOrBuilder getAddPropertyValueOrBuilder();

    SetPropertyValue getSetPropertyValue();

    SetPropertyValueOrBuilder getSetPropertyValueOrBuilder();

    RemovePropertyValue getRemovePropertyValue();

    RemovePropertyValueOrBuilder getRemovePropertyValueOrBuilder();

    AddIndexedPropertyValue getAddIndexedPropertyValue();

    AddIndexedPropertyValueOrBuilder getAddIndexedPropertyValueOrBuilder();

    SetIndexedPropertyValue getSetIndexedPropertyValue();

    SetIndexedPropertyValueOrBuilder getSetIndexedPropertyValueOrBuilder();

    RemoveIndexedPropertyValue getRemoveIndexedPropertyValue();

    RemoveIndexedPropertyValueOrBuilder getRemoveIndexedPropertyValueOrBuilder();

    AddMappedPropertyValue getAddMappedPropertyValue();

    AddMappedPropertyValueOrBuilder getAddMappedPropertyValueOrBuilder();

    RemoveMappedPropertyValue getRemoveMappedPropertyValue();

    RemoveMappedPropertyValueOrBuilder getRemoveMappedPropertyValueOrBuilder();

    CreateInstanceType getCreateInstanceType();

    CreateInstanceTypeOrBuilder getCreateInstanceTypeOrBuilder();

    ModifyInstanceType getModifyInstanceType();

    ModifyInstanceTypeOrBuilder getModifyInstanceTypeOrBuilder();

    DeleteInstanceType getDeleteInstanceType();

    DeleteInstanceTypeOrBuilder getDeleteInstanceTypeOrBuilder();

    CreateEnumerationType getCreateEnumerationType();

    CreateEnumerationTypeOrBuilder getCreateEnumerationTypeOrBuilder();

    ModifyEnumerationType getModifyEnumerationType();

    ModifyEnumerationTypeOrBuilder getModifyEnumerationTypeOrBuilder();

    DeleteEnumerationType getDeleteEnumerationType();

    DeleteEnumerationTypeOrBuilder getDeleteEnumerationTypeOrBuilder();

    CreatePropertyType getCreatePropertyType();

    CreatePropertyTypeOrBuilder getCreatePropertyTypeOrBuilder();

    ModifyPropertyType getModifyPropertyType();

    ModifyPropertyTypeOrBuilder getModifyPropertyTypeOrBuilder();

    DeletePropertyType getDeletePropertyType();

    DeletePropertyTypeOrBuilder getDeletePropertyTypeOrBuilder();

    CreateFolder getCreateFolder();

    CreateFolderOrBuilder getCreateFolderOrBuilder();

    ModifyFolder getModifyFolder();

    ModifyFolderOrBuilder getModifyFolderOrBuilder();

    DeleteFolder getDeleteFolder();

    DeleteFolderOrBuilder getDeleteFolderOrBuilder();

    CreateUser getCreateUser();

    CreateUserOrBuilder getCreateUserOrBuilder();

    ModifyUser getModifyUser();

    ModifyUserOrBuilder getModifyUserOrBuilder();

    DeleteUser getDeleteUser();

    DeleteUserOrBuilder getDeleteUserOrBuilder();

    CreateWorkspace getCreateWorkspace();

    CreateWorkspaceOrBuilder getCreateWorkspaceOrBuilder();

    ModifyWorkspace getModifyWorkspace();

    ModifyWorkspaceOrBuilder getModifyWorkspaceOrBuilder();

    DeleteWorkspace getDeleteWorkspace();

    DeleteWorkspaceOrBuilder getDeleteWorkspaceOrBuilder();

    CreateTool getCreateTool();

    CreateToolOrBuilder getCreateToolOrBuilder();

    ModifyTool getModifyTool();

    ModifyToolOrBuilder getModifyToolOrBuilder();

    DeleteTool getDeleteTool();

    DeleteToolOrBuilder getDeleteToolOrBuilder();

    /**
     * InformDisconnect is the one kind without a create, modify and delete trio.
     */
    InformDisconnect getInformDisconnect();

    InformDisconnectOrBuilder getInformDisconnectOrBuilder();
}
