package at.jku.isse.designspace.endpoints.grpc;

/**
 * A message holding exactly one of 33 operation kinds as a protobuf oneof. Reading any kind other
 * than the one that is set gives that kind's default instance.
 */
public  final  class Operation extends
    com.google.protobuf.GeneratedMessageV3 implements OperationOrBuilder 
{
  /**
   * Which of the operation kinds this message currently holds.
   */
  public enum OperationKindCase
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Each number is the protobuf field number of that kind on the wire. Renumbering or reusing
     * one makes messages written under the old numbers decode as a different kind.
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
     * Listed last but numbered 0, the value operationKindCase_ starts with. Because of this,
     * ordinal() and getNumber() differ for every constant: CREATEINSTANCE has ordinal 0 and number
     * 1, and this one has ordinal 33 and number 0. Store getNumber(), never the ordinal.
     */
    OPERATIONKIND_NOT_SET(0);
    private final int value;
    private OperationKindCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static OperationKindCase valueOf(int value) {
      // Behaves exactly like forNumber, including returning null for unknown numbers.
      return forNumber(value);
    }

    /**
     * These cases must stay in step with the constructor arguments and the *_FIELD_NUMBER
     * constants. For example, CREATEFOLDER is 21 in all three places. Any value outside 0 to 33
     * returns null instead of throwing.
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
        default: return null;
      }
    }
    /**
     * Returns the wire number, not the ordinal. For CREATEINSTANCE this is 1, while its ordinal is
     * 0.
     */
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Maps the stored number back to a constant. An unset oneof gives OPERATIONKIND_NOT_SET. A
   * number with no matching constant gives null, so switches over the result must handle null.
   */
  public  OperationKindCase
  getOperationKindCase() {
    return OperationKindCase.forNumber(
        operationKindCase_);
  }

  public  CreateInstance getCreateInstance() {
    // When another kind is set, this returns the empty default CreateInstance rather than null. An
    // absent kind and an empty one therefore look the same here, so check getOperationKindCase
    // first to tell them apart.
    if (operationKindCase_ == 1) {
       return (CreateInstance) operationKind_;
    }
    return CreateInstance.getDefaultInstance();
  }
  /**
   * Returns the same object as getCreateInstance. The OrBuilder return type only lets callers read
   * it through the shared read interface.
   */
  public  CreateInstanceOrBuilder getCreateInstanceOrBuilder() {
    if (operationKindCase_ == 1) {
       return (CreateInstance) operationKind_;
    }
    return CreateInstance.getDefaultInstance();
  }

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
   * Must equal the CREATEFOLDER enum number and the case tested by its two getters. Changing one
   * of these without the others sends reads to the wrong kind.
   */
  public static final int CREATEFOLDER_FIELD_NUMBER = 21;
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

  public static final int CREATEUSER_FIELD_NUMBER = 24;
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

  public static final int CREATETOOL_FIELD_NUMBER = 30;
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
   * 33 is the highest number the enum and forNumber accept. A kind with a higher number needs a
   * new constant and a new case, or getOperationKindCase returns null for it.
   */
  public static final int INFORMDISCONNECT_FIELD_NUMBER = 33;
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
   * Caches the isInitialized result: -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No fields are checked, so the first call stores 1 and every later call returns true from the
    // cache.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * The field number of the kind now held in operationKind_, or 0 when none is set. Every getter
   * picks its cast from this number, so it and operationKind_ must always change together.
   */
  private int operationKindCase_ = 0;
  /**
   * Holds at most one message, and its runtime type must match operationKindCase_. If they
   * disagree, the casts in the getters throw ClassCastException.
   */
  private java.lang.Object operationKind_;


  /**
   * Fixed at 0 so Java serialization does not derive a version from the class shape when members
   * change.
   */
  private static final long serialVersionUID = 0L;
}
