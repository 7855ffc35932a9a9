package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Immutable message whose operation kind is a oneof. operationKindCase_ names the active member
 * and operationKind_ holds its value. Case 0 means no member is set.
 */
public final class Operation extends GeneratedMessageV3 implements OperationOrBuilder {

  private int operationKindCase_ = 0;
  private Object operationKind_;

  /**
   * Mutable counterpart of Operation. Only one oneof member is held at a time, so setting or
   * merging any member replaces whichever member was active before.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements OperationOrBuilder {

    /**
     * Case numbers used below: 6 RemovePropertyValue, 7 AddIndexedPropertyValue, 8
     * SetIndexedPropertyValue, 9 RemoveIndexedPropertyValue, 10 AddMappedPropertyValue, 11
     * RemoveMappedPropertyValue.
     */
    private int operationKindCase_ = 0;
    /**
     * Holds the active member's message. It is null once that member's field builder has taken the
     * value over.
     */
    private Object operationKind_;

    private SingleFieldBuilderV3<
        RemovePropertyValue, RemovePropertyValue.Builder, RemovePropertyValueOrBuilder> removePropertyValueBuilder_;

    private SingleFieldBuilderV3<
        AddIndexedPropertyValue, AddIndexedPropertyValue.Builder, AddIndexedPropertyValueOrBuilder> addIndexedPropertyValueBuilder_;

    /**
     * Lazily creates the nested builder for case 6 and makes case 6 active, even when the caller
     * only means to read it. If another member was active, its value is dropped and the builder
     * starts from the default instance.
     */
    private SingleFieldBuilderV3<
        RemovePropertyValue, RemovePropertyValue.Builder, RemovePropertyValueOrBuilder>
        getRemovePropertyValueFieldBuilder() {
      if (removePropertyValueBuilder_ == null) {
        if (!(operationKindCase_ == 6)) {
          operationKind_ = RemovePropertyValue.getDefaultInstance();
        }
        // getParentForChildren lets edits made through the nested builder mark this builder as
        // changed. isClean passes on this builder's current clean state.
        removePropertyValueBuilder_ = new SingleFieldBuilderV3<
            RemovePropertyValue, RemovePropertyValue.Builder, RemovePropertyValueOrBuilder>(
                (RemovePropertyValue) operationKind_,
                getParentForChildren(),
                isClean());
        // The field builder now owns the value. Keeping it here too would leave two copies that
        // could diverge.
        operationKind_ = null;
      }
      // Set on every call, not only on creation, so fetching an existing field builder also
      // reactivates case 6.
      operationKindCase_ = 6;
      onChanged();
      return removePropertyValueBuilder_;
    }

    @Override
    public AddIndexedPropertyValue getAddIndexedPropertyValue() {
      // Never returns null. When case 7 is not active, including when no member is set, the shared
      // default instance is returned.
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
     * On the path without a field builder, a null value throws before any state changes.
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
     * builderForValue is built at call time, so later edits to it do not reach this message.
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
     * Merges only when case 7 is already active. Otherwise value replaces whatever member was set,
     * and that member's contents are lost.
     */
    public Builder mergeAddIndexedPropertyValue(AddIndexedPropertyValue value) {
      if (addIndexedPropertyValueBuilder_ == null) {
        // Identity check against the shared default instance. Merging into an empty default would
        // just yield value, so the copy is skipped.
        if (operationKindCase_ == 7 &&
            operationKind_ != AddIndexedPropertyValue.getDefaultInstance()) {
          // buildPartial skips the required-field check.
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
     * Resets the case to 0 only when case 7 is active. Clearing a member that is not set leaves
     * the active member untouched.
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
        // Cleared even when another case is active. This is harmless because the nested builder is
        // only read while case 7 is active.
        addIndexedPropertyValueBuilder_.clear();
      }
      return this;
    }

    /**
     * Side effect: switches the oneof to case 7 and discards any other active member, even if the
     * returned builder is never edited.
     */
    public AddIndexedPropertyValue.Builder getAddIndexedPropertyValueBuilder() {
      return getAddIndexedPropertyValueFieldBuilder().getBuilder();
    }

    /**
     * May return the live nested builder, whose contents change with later edits to this builder.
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

    private SingleFieldBuilderV3<
        AddIndexedPropertyValue, AddIndexedPropertyValue.Builder, AddIndexedPropertyValueOrBuilder>
        getAddIndexedPropertyValueFieldBuilder() {
      // Same ownership handover as for case 6: the value moves into the field builder and
      // operationKind_ becomes null.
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

    private SingleFieldBuilderV3<
        SetIndexedPropertyValue, SetIndexedPropertyValue.Builder, SetIndexedPropertyValueOrBuilder> setIndexedPropertyValueBuilder_;

    /**
     * Same rules as case 7, for case 8. Returns the default instance, never null, when case 8 is
     * not active.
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
     * Merges only into an active, non-default case 8 value. Any other active member is replaced.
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
     * Leaves the case unchanged unless case 8 is the active member.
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
     * Makes case 8 active as a side effect.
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

    private SingleFieldBuilderV3<
        SetIndexedPropertyValue, SetIndexedPropertyValue.Builder, SetIndexedPropertyValueOrBuilder>
        getSetIndexedPropertyValueFieldBuilder() {
      // The value moves into the field builder, and operationKind_ becomes null.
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

    private SingleFieldBuilderV3<
        RemoveIndexedPropertyValue, RemoveIndexedPropertyValue.Builder, RemoveIndexedPropertyValueOrBuilder> removeIndexedPropertyValueBuilder_;

    /**
     * Case 9 getter. Returns the default instance when another member or none is active.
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
     * Merges only into an active, non-default case 9 value. Otherwise the other member is
     * replaced.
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
     * Leaves the case unchanged unless case 9 is the active member.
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
     * Makes case 9 active as a side effect.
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

    private SingleFieldBuilderV3<
        RemoveIndexedPropertyValue, RemoveIndexedPropertyValue.Builder, RemoveIndexedPropertyValueOrBuilder>
        getRemoveIndexedPropertyValueFieldBuilder() {
      // The value moves into the field builder, and operationKind_ becomes null.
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

    private SingleFieldBuilderV3<
        AddMappedPropertyValue, AddMappedPropertyValue.Builder, AddMappedPropertyValueOrBuilder> addMappedPropertyValueBuilder_;

    /**
     * Case 10 getter. Returns the default instance when another member or none is active.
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
     * Merges only into an active, non-default case 10 value. Otherwise the other member is
     * replaced.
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
     * Leaves the case unchanged unless case 10 is the active member.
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

    /**
     * Makes case 10 active as a side effect.
     */
    public AddMappedPropertyValue.Builder getAddMappedPropertyValueBuilder() {
      return getAddMappedPropertyValueFieldBuilder().getBuilder();
    }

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

    private SingleFieldBuilderV3<
        AddMappedPropertyValue, AddMappedPropertyValue.Builder, AddMappedPropertyValueOrBuilder>
        getAddMappedPropertyValueFieldBuilder() {
      // The value moves into the field builder, and operationKind_ becomes null.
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

    private SingleFieldBuilderV3<
        RemoveMappedPropertyValue, RemoveMappedPropertyValue.Builder, RemoveMappedPropertyValueOrBuilder> removeMappedPropertyValueBuilder_;

    /**
     * Case 11 getter. Returns the default instance when another member or none is active.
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
     * Merges only into an active, non-default case 11 value. Otherwise the other member is
     * replaced.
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
     * Leaves the case unchanged unless case 11 is the active member.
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

    /**
     * Makes case 11 active as a side effect.
     */
    public RemoveMappedPropertyValue.Builder getRemoveMappedPropertyValueBuilder() {
      return getRemoveMappedPropertyValueFieldBuilder().getBuilder();
    }

    /**
     * May return the live nested builder for case 11, which reflects later edits.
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
  }
}
