package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.GeneratedMessageV3;

/**
 * Message that holds one of several operation kinds. The nested Builder offers
 * accessors, setters, mergers, clearers and field builders for each operation kind.
 */
public final class Operation extends GeneratedMessageV3
    implements OperationOrBuilder {
  /**
   * operationKindCase_ says which kind operationKind_ holds, with 0 meaning none is set. Read
   * operationKind_ only when the case matches the kind being asked for.
   */
  private int operationKindCase_ = 0;
  private java.lang.Object operationKind_;

  /**
   * The Builder uses the same case and slot pair. Once a kind's field builder exists, that builder
   * owns the value and operationKind_ is left null, so every accessor checks the field builder
   * first.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      OperationOrBuilder {
    /**
     * Cases: 1 CreateInstance, 2 ModifyInstance, 3 DeleteInstance, 4 AddPropertyValue, 5
     * SetPropertyValue, 6 RemovePropertyValue. Setting one kind replaces whichever kind was set
     * before.
     */
    private int operationKindCase_ = 0;
    private java.lang.Object operationKind_;

    private com.google.protobuf.SingleFieldBuilderV3<
        CreateInstance, CreateInstance.Builder, CreateInstanceOrBuilder> createInstanceBuilder_;
    public Builder setCreateInstance(CreateInstance value) {
      if (createInstanceBuilder_ == null) {
        // Only this branch checks for null. Without the check, a null would sit in the slot under
        // case 1 and later come back from the getters.
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        createInstanceBuilder_.setMessage(value);
      }
      // The case is set on both paths, so this call always displaces the previous kind.
      operationKindCase_ = 1;
      return this;
    }
    public Builder setCreateInstance(
        CreateInstance.Builder builderForValue) {
      if (createInstanceBuilder_ == null) {
        // build() takes a snapshot, so later edits to builderForValue do not reach this message. A
        // null builderForValue fails here with NullPointerException.
        operationKind_ = builderForValue.build();
        onChanged();
      } else {
        createInstanceBuilder_.setMessage(builderForValue.build());
      }
      operationKindCase_ = 1;
      return this;
    }
    public Builder mergeCreateInstance(CreateInstance value) {
      if (createInstanceBuilder_ == null) {
        // This is an identity check against the default instance. Merging into an untouched
        // default gives the same result as replacing it, so the copy is skipped. buildPartial
        // means missing fields are not checked here.
        if (operationKindCase_ == 1 &&
            operationKind_ != CreateInstance.getDefaultInstance()) {
          operationKind_ = CreateInstance.newBuilder((CreateInstance) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        // The field builder can still hold content from the last time this kind was active. So it
        // is merged into only when this kind is current; otherwise value replaces it.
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
     * Clearing a kind that is not active leaves the active kind untouched.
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
        // The field builder is cleared even when another kind is active, so stale content is not
        // picked up if this kind is selected again later.
        createInstanceBuilder_.clear();
      }
      return this;
    }
    /**
     * Side effect: the oneof becomes CreateInstance even if the caller only reads from the
     * returned builder.
     */
    public CreateInstance.Builder getCreateInstanceBuilder() {
      return getCreateInstanceFieldBuilder().getBuilder();
    }
    @Override
    public CreateInstanceOrBuilder getCreateInstanceOrBuilder() {
      // Unlike getCreateInstanceBuilder, this does not change the active kind. When another kind
      // is set, it returns the shared default instance.
      if ((operationKindCase_ == 1) && (createInstanceBuilder_ != null)) {
        return createInstanceBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 1) {
          return (CreateInstance) operationKind_;
        }
        return CreateInstance.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        CreateInstance, CreateInstance.Builder, CreateInstanceOrBuilder>
        getCreateInstanceFieldBuilder() {
      if (createInstanceBuilder_ == null) {
        // If another kind or none is active, the slot is seeded with the default instance.
        // Otherwise the cast below would hit a message of the wrong type and throw
        // ClassCastException.
        if (!(operationKindCase_ == 1)) {
          operationKind_ = CreateInstance.getDefaultInstance();
        }
        // getParentForChildren routes nested edits back to this builder, and isClean tells the
        // field builder whether this builder already has unsaved changes.
        createInstanceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            CreateInstance, CreateInstance.Builder, CreateInstanceOrBuilder>(
                (CreateInstance) operationKind_,
                getParentForChildren(),
                isClean());
        // The field builder now owns the value. Keeping it in the slot as well would leave two
        // copies that could drift apart.
        operationKind_ = null;
      }
      // Reaching this point switches the oneof to CreateInstance and discards any other kind
      // already set.
      operationKindCase_ = 1;
      // The parent is notified because the active kind may have just changed.
      onChanged();
      return createInstanceBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyInstance, ModifyInstance.Builder, ModifyInstanceOrBuilder> modifyInstanceBuilder_;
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
     * Same rules as setCreateInstance. Null is rejected only while no field builder exists.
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
     * Same merge rules as mergeCreateInstance. If another kind is active, value replaces it
     * instead of being merged.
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
     * Clearing leaves the oneof alone unless ModifyInstance is the active kind.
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
     * As with the other kinds, this switches the oneof to ModifyInstance.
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
    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyInstance, ModifyInstance.Builder, ModifyInstanceOrBuilder>
        getModifyInstanceFieldBuilder() {
      if (modifyInstanceBuilder_ == null) {
        // The slot is seeded with the default instance so the cast below never sees another kind.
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

    private com.google.protobuf.SingleFieldBuilderV3<
        DeleteInstance, DeleteInstance.Builder, DeleteInstanceOrBuilder> deleteInstanceBuilder_;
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
     * Merging only combines with an existing DeleteInstance. With any other case, value simply
     * replaces it.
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
        // The field builder is cleared even when another kind is active, so old content does not
        // return later.
        deleteInstanceBuilder_.clear();
      }
      return this;
    }
    /**
     * This switches the oneof to DeleteInstance, dropping any other kind.
     */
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
    private com.google.protobuf.SingleFieldBuilderV3<
        DeleteInstance, DeleteInstance.Builder, DeleteInstanceOrBuilder>
        getDeleteInstanceFieldBuilder() {
      if (deleteInstanceBuilder_ == null) {
        // The slot is seeded with the default instance so the cast below never sees another kind.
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

    private com.google.protobuf.SingleFieldBuilderV3<
        AddPropertyValue, AddPropertyValue.Builder, AddPropertyValueOrBuilder> addPropertyValueBuilder_;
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
     * Merging only combines with an existing AddPropertyValue. With any other case, value simply
     * replaces it.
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
    /**
     * This switches the oneof to AddPropertyValue, dropping any other kind.
     */
    public AddPropertyValue.Builder getAddPropertyValueBuilder() {
      return getAddPropertyValueFieldBuilder().getBuilder();
    }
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
    private com.google.protobuf.SingleFieldBuilderV3<
        AddPropertyValue, AddPropertyValue.Builder, AddPropertyValueOrBuilder>
        getAddPropertyValueFieldBuilder() {
      if (addPropertyValueBuilder_ == null) {
        // The slot is seeded with the default instance so the cast below never sees another kind.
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

    private com.google.protobuf.SingleFieldBuilderV3<
        SetPropertyValue, SetPropertyValue.Builder, SetPropertyValueOrBuilder> setPropertyValueBuilder_;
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
     * Merging only combines with an existing SetPropertyValue. With any other case, value simply
     * replaces it.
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
     * This switches the oneof to SetPropertyValue, dropping any other kind.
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
    private com.google.protobuf.SingleFieldBuilderV3<
        SetPropertyValue, SetPropertyValue.Builder, SetPropertyValueOrBuilder>
        getSetPropertyValueFieldBuilder() {
      if (setPropertyValueBuilder_ == null) {
        // The slot is seeded with the default instance so the cast below never sees another kind.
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

    private com.google.protobuf.SingleFieldBuilderV3<
        RemovePropertyValue, RemovePropertyValue.Builder, RemovePropertyValueOrBuilder> removePropertyValueBuilder_;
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
     * Merging only combines with an existing RemovePropertyValue. With any other case, value
     * simply replaces it.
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
     * Clearing leaves the oneof alone unless RemovePropertyValue is the active kind. An existing
     * field builder is always emptied.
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
     * This switches the oneof to RemovePropertyValue, dropping any other kind.
     */
    public RemovePropertyValue.Builder getRemovePropertyValueBuilder() {
      return getRemovePropertyValueFieldBuilder().getBuilder();
    }
    @Override
    public RemovePropertyValueOrBuilder getRemovePropertyValueOrBuilder() {
      // This does not change the active kind. With another kind set, it returns the default
      // instance.
      if ((operationKindCase_ == 6) && (removePropertyValueBuilder_ != null)) {
        return removePropertyValueBuilder_.getMessageOrBuilder();
      } else {
        if (operationKindCase_ == 6) {
          return (RemovePropertyValue) operationKind_;
        }
        return RemovePropertyValue.getDefaultInstance();
      }
    }

  }

}
