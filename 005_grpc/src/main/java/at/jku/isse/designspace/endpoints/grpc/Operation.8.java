package at.jku.isse.designspace.endpoints.grpc;

/**
 * A message carrying at most one operation kind in a oneof, stored as a case number plus an
 * untyped value.
 */
public final class Operation extends com.google.protobuf.GeneratedMessageV3
    implements OperationOrBuilder {
  /**
   * This is the oneof discriminator: 0 means no kind is set, and 17 to 22 select
   * DeleteEnumerationType, CreatePropertyType, ModifyPropertyType, DeletePropertyType,
   * CreateFolder and ModifyFolder.
   */
  private int operationKindCase_ = 0;
  /**
   * Holds the message for the active case. Its runtime type must match operationKindCase_, because
   * the getters cast it without checking.
   */
  private java.lang.Object operationKind_;

  /**
   * <pre>
   * Operation wrapper, contains a single kind of operation.
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      OperationOrBuilder {
    /**
     * The builder's copy of the oneof. operationKind_ is null whenever the active kind lives in
     * its field builder.
     */
    private int operationKindCase_ = 0;
    private java.lang.Object operationKind_;

    /**
     * Field builders are created lazily by the get...FieldBuilder methods and kept once made. All
     * six follow the same rules, using cases 17 to 22.
     */
    private com.google.protobuf.SingleFieldBuilderV3<DeleteEnumerationType, DeleteEnumerationType.Builder, DeleteEnumerationTypeOrBuilder> deleteEnumerationTypeBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<CreatePropertyType, CreatePropertyType.Builder, CreatePropertyTypeOrBuilder> createPropertyTypeBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<ModifyPropertyType, ModifyPropertyType.Builder, ModifyPropertyTypeOrBuilder> modifyPropertyTypeBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<DeletePropertyType, DeletePropertyType.Builder, DeletePropertyTypeOrBuilder> deletePropertyTypeBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<CreateFolder, CreateFolder.Builder, CreateFolderOrBuilder> createFolderBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<ModifyFolder, ModifyFolder.Builder, ModifyFolderOrBuilder> modifyFolderBuilder_;

    // Enumeration Types
    /**
     * <pre>
     * deletion of an enumeration type
     * </pre>
     */
    public Builder setDeleteEnumerationType(DeleteEnumerationType value) {
      if (deleteEnumerationTypeBuilder_ == null) {
        // Null is rejected here only on the path without a field builder. Otherwise the value goes
        // straight to the field builder.
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        deleteEnumerationTypeBuilder_.setMessage(value);
      }
      // Setting any kind replaces whichever kind was active before. 17 marks
      // DeleteEnumerationType.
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
      if (deleteEnumerationTypeBuilder_ == null) {
        // The builder is built at this point, so later edits to builderForValue are not seen by
        // this Operation.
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
      if (deleteEnumerationTypeBuilder_ == null) {
        // This is a reference comparison. When the stored value is the shared default instance,
        // merging into it would only yield the incoming value, so that value is stored directly.
        // If a different case is active, it is replaced, not merged.
        if (operationKindCase_ == 17 &&
            operationKind_ != DeleteEnumerationType.getDefaultInstance()) {
          operationKind_ = DeleteEnumerationType.newBuilder((DeleteEnumerationType) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        // With a field builder the same rule holds: merge only into an active case 17, otherwise
        // overwrite the builder's message.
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
      if (deleteEnumerationTypeBuilder_ == null) {
        // Clearing a kind that is not active leaves the oneof untouched and sends no change
        // notification.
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
        // The field builder is reset even when another case is active. The case and slot are
        // cleared only when 17 was active, so clearing an inactive kind never unsets the current
        // one.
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
      return getDeleteEnumerationTypeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * deletion of an enumeration type
     * </pre>
     */
    @java.lang.Override
    public DeleteEnumerationTypeOrBuilder getDeleteEnumerationTypeOrBuilder() {
      // With a field builder this returns its live view, which reflects later edits. Otherwise it
      // returns the stored message or the default instance, never null.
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
      if (deleteEnumerationTypeBuilder_ == null) {
        // If another kind or no kind is active, the builder starts from an empty
        // DeleteEnumerationType, and the previous kind's object in operationKind_ is dropped.
        if (!(operationKindCase_ == 17)) {
          operationKind_ = DeleteEnumerationType.getDefaultInstance();
        }
        deleteEnumerationTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            DeleteEnumerationType, DeleteEnumerationType.Builder, DeleteEnumerationTypeOrBuilder>(
                (DeleteEnumerationType) operationKind_,
                getParentForChildren(),
                isClean());
        // The field builder now owns the value, so the raw slot is emptied. From here on, reads
        // for case 17 must go through deleteEnumerationTypeBuilder_ and never through
        // operationKind_.
        operationKind_ = null;
      }
      // Just asking for the field builder selects case 17, so getDeleteEnumerationTypeBuilder()
      // switches the oneof even when the caller only reads.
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
      // Returns the stored or built message only while case 18 is active. Any other case yields
      // the default instance.
      if (createPropertyTypeBuilder_ == null) {
        if (operationKindCase_ == 18) {
          return (CreatePropertyType) operationKind_;
        }
        return CreatePropertyType.getDefaultInstance();
      } else {
        if (operationKindCase_ == 18) {
          // getMessage builds the message from the field builder's current state.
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
      // Same rules as setDeleteEnumerationType. 18 marks CreatePropertyType.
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
      if (createPropertyTypeBuilder_ == null) {
        // Same merge rule as mergeDeleteEnumerationType, applied to case 18.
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
      // Same clearing rules as clearDeleteEnumerationType, applied to case 18.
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
      return getCreatePropertyTypeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * creation of a new property type
     * </pre>
     */
    @java.lang.Override
    public CreatePropertyTypeOrBuilder getCreatePropertyTypeOrBuilder() {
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
      if (createPropertyTypeBuilder_ == null) {
        // As with case 17, this drops any other kind and selects 18 even for a read-only caller.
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
      // Returns the default instance unless case 19 is active.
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
      // Same rules as setDeleteEnumerationType. 19 marks ModifyPropertyType.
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
      if (modifyPropertyTypeBuilder_ == null) {
        // Merges only into an active, non-default case 19 value; anything else is overwritten.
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
      // Resets an existing field builder even when case 19 is not active.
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
      if (modifyPropertyTypeBuilder_ == null) {
        // Selects case 19 and drops any other kind's stored object.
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
      // Returns the default instance unless case 20 is active.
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
      // Same rules as setDeleteEnumerationType. 20 marks DeletePropertyType.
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
      if (deletePropertyTypeBuilder_ == null) {
        // Merges only into an active, non-default case 20 value; anything else is overwritten.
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
      // Resets an existing field builder even when case 20 is not active.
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
      if (deletePropertyTypeBuilder_ == null) {
        // Selects case 20 and drops any other kind's stored object.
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
     * Returns the CreateFolder only while case 21 is active, otherwise the default instance.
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
     * Stores the folder creation as the only active kind, case 21. Null is rejected when no field
     * builder exists.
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
     * Builds builderForValue now; later edits to it are not seen.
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
     * Merges only into an active, non-default case 21 value; anything else is overwritten.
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
     * Unsets the oneof only if case 21 is active, but always resets an existing field builder.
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
     * Selects case 21 as a side effect, replacing any other kind.
     */
    public CreateFolder.Builder getCreateFolderBuilder() {
      return getCreateFolderFieldBuilder().getBuilder();
    }
    /**
     * While a field builder exists, the result is a live view that follows later edits.
     */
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
    private com.google.protobuf.SingleFieldBuilderV3<
        CreateFolder, CreateFolder.Builder, CreateFolderOrBuilder>
        getCreateFolderFieldBuilder() {
      // Starts from an empty CreateFolder unless case 21 is active.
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
     * Returns the ModifyFolder only while case 22 is active, otherwise the default instance.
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
     * Stores the folder modification as the only active kind, case 22. Null is rejected when no
     * field builder exists.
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
    /**
     * Builds builderForValue now; later edits to it are not seen.
     */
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
     * Merges only into an active, non-default case 22 value; anything else is overwritten.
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
     * Unsets the oneof only if case 22 is active, but always resets an existing field builder.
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
     * Selects case 22 as a side effect, replacing any other kind.
     */
    public ModifyFolder.Builder getModifyFolderBuilder() {
      return getModifyFolderFieldBuilder().getBuilder();
    }
  }
}
