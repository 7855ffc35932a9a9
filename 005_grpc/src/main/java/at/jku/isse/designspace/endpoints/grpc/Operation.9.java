package at.jku.isse.designspace.endpoints.grpc;

/**
 * Protobuf message holding one operation, with at most one member of the operationKind oneof set;
 * the members use field numbers 22 to 28.
 */
public final class Operation extends
    com.google.protobuf.GeneratedMessageV3 implements
    OperationOrBuilder {

  /**
   * Field number of the oneof member that is set, or 0 when none is; getters read the payload only
   * when this matches their own number.
   */
  private int operationKindCase_ = 0;
  /**
   * Payload of the member named by operationKindCase_, or null when no member is set.
   */
  private java.lang.Object operationKind_;

  /**
   * Mutable builder for Operation; setting any oneof member replaces whichever member was set
   * before.
   */
  public  static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      OperationOrBuilder {

    /**
     * Same numbering as the message: 0 means no member, 22 to 28 name the active member.
     */
    private int operationKindCase_ = 0;
    /**
     * Holds the payload only while that member has no field builder; once a field builder exists,
     * the builder owns the value and this stays null for that member.
     */
    private java.lang.Object operationKind_;
    /**
     * Created lazily on first nested-builder access and then kept, even after another member is
     * selected; its content counts only while operationKindCase_ is 22.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyFolder, ModifyFolder.Builder, ModifyFolderOrBuilder> modifyFolderBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<
        DeleteFolder, DeleteFolder.Builder, DeleteFolderOrBuilder> deleteFolderBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<
        CreateUser, CreateUser.Builder, CreateUserOrBuilder> createUserBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyUser, ModifyUser.Builder, ModifyUserOrBuilder> modifyUserBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<
        DeleteUser, DeleteUser.Builder, DeleteUserOrBuilder> deleteUserBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<
        CreateWorkspace, CreateWorkspace.Builder, CreateWorkspaceOrBuilder> createWorkspaceBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyWorkspace, ModifyWorkspace.Builder, ModifyWorkspaceOrBuilder> modifyWorkspaceBuilder_;

    /**
     * <code>ModifyFolder modifyFolder = 22;</code>
     */
    @java.lang.Override
    public ModifyFolderOrBuilder getModifyFolderOrBuilder() {
      // The builder path is taken only when this member is active, so a builder left from an
      // earlier selection never leaks stale data.
      if ((operationKindCase_ == 22) && (modifyFolderBuilder_ != null)) {
        return modifyFolderBuilder_.getMessageOrBuilder();
      } else {
        // No field builder yet, so the payload sits directly in operationKind_.
        if (operationKindCase_ == 22) {
          return (ModifyFolder) operationKind_;
        }
        // Unset or another member active: an empty ModifyFolder is returned instead of null.
        return ModifyFolder.getDefaultInstance();
      }
    }
    /**
     * <code>ModifyFolder modifyFolder = 22;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ModifyFolder, ModifyFolder.Builder, ModifyFolderOrBuilder> 
        getModifyFolderFieldBuilder() {
      // The field builder is created once and reused afterwards.
      if (modifyFolderBuilder_ == null) {
        // If another member, or none, is active, the new builder starts from an empty ModifyFolder
        // rather than from that member's payload.
        if (!(operationKindCase_ == 22)) {
          operationKind_ = ModifyFolder.getDefaultInstance();
        }
        // Linking to getParentForChildren() means later edits through the nested builder mark this
        // builder as changed.
        modifyFolderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ModifyFolder, ModifyFolder.Builder, ModifyFolderOrBuilder>(
                (ModifyFolder) operationKind_,
                getParentForChildren(),
                isClean());
        // The field builder now owns the value, so it must not also be kept here; getters would
        // otherwise read an outdated copy.
        operationKind_ = null;
      }
      // Requesting the nested builder selects this member, so any other member is dropped even if
      // nothing is edited.
      operationKindCase_ = 22;
      onChanged();;
      return modifyFolderBuilder_;
    }

    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    @java.lang.Override
    public DeleteFolder getDeleteFolder() {
      // Read order: plain field first, then the field builder; both fall back to the default
      // instance when member 23 is not active.
      if (deleteFolderBuilder_ == null) {
        if (operationKindCase_ == 23) {
          return (DeleteFolder) operationKind_;
        }
        return DeleteFolder.getDefaultInstance();
      } else {
        if (operationKindCase_ == 23) {
          return deleteFolderBuilder_.getMessage();
        }
        // The field builder may still hold content from an earlier selection of member 23; that
        // content is ignored while another member is active.
        return DeleteFolder.getDefaultInstance();
      }
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    public Builder setDeleteFolder(DeleteFolder value) {
      // A null value is rejected here before anything changes; in the other branch the field
      // builder receives it as is.
      if (deleteFolderBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        operationKind_ = value;
        onChanged();
      } else {
        deleteFolderBuilder_.setMessage(value);
      }
      // Setting the case last makes this member the active one and silently drops any other member
      // that was set.
      operationKindCase_ = 23;
      return this;
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    public Builder setDeleteFolder(
        DeleteFolder.Builder builderForValue) {
      if (deleteFolderBuilder_ == null) {
        // The caller's builder is built at this moment, so later edits to it do not reach this
        // message.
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
      // Merging a member that is not currently active behaves like a set, so no field data from
      // another member is mixed in.
      if (deleteFolderBuilder_ == null) {
        // An identity check against the shared default instance: merging into an empty value would
        // give the incoming value, so it is stored as is and no copy is made.
        if (operationKindCase_ == 23 &&
            operationKind_ != DeleteFolder.getDefaultInstance()) {
          // buildPartial skips the required-field check, so a merge never throws for missing
          // fields.
          operationKind_ = DeleteFolder.newBuilder((DeleteFolder) operationKind_)
              .mergeFrom(value).buildPartial();
        } else {
          operationKind_ = value;
        }
        onChanged();
      } else {
        // Merge into the field builder only when member 23 is active; otherwise its content may be
        // stale from an earlier selection and is replaced.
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
      // Clearing is a no-op when another member is active; that member keeps its value.
      if (deleteFolderBuilder_ == null) {
        if (operationKindCase_ == 23) {
          operationKindCase_ = 0;
          operationKind_ = null;
          // Change notification only fires when something was actually removed.
          onChanged();
        }
      } else {
        // With a field builder, operationKind_ is already null; resetting the case is what removes
        // the member.
        if (operationKindCase_ == 23) {
          operationKindCase_ = 0;
          operationKind_ = null;
        }
        // The field builder is emptied even when member 23 was not active, so a later reselection
        // starts from an empty message.
        deleteFolderBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    public DeleteFolder.Builder getDeleteFolderBuilder() {
      // Side effect: makes deleteFolder the active member and drops any other member.
      return getDeleteFolderFieldBuilder().getBuilder();
    }
    /**
     * <code>DeleteFolder deleteFolder = 23;</code>
     */
    @java.lang.Override
    public DeleteFolderOrBuilder getDeleteFolderOrBuilder() {
      // Same rules as for modifyFolder: the builder path only when member 23 is active, else the
      // plain field, else the default instance.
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
      // Same steps as for modifyFolder: seed from the current value or an empty message, hand
      // ownership to the builder, clear the plain field.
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
      // Same read order as for deleteFolder, with field number 24.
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
      // A null value throws only while no field builder exists for createUser.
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
      // Stored as is when createUser is inactive or still the default instance; otherwise merged
      // field by field.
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
      // Removes createUser only when it is the active member; the field builder is emptied
      // regardless.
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
      // Side effect: makes createUser the active member and drops any other member.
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
      // Seeds the new field builder with the current createUser or an empty one, then clears the
      // plain field so only the builder holds it.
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
      // Returns an empty ModifyUser rather than null when member 25 is not active.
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
      // A null value throws only while no field builder exists for modifyUser.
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
      // Stored as is when modifyUser is inactive or still the default instance; otherwise merged
      // field by field.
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
      // Removes modifyUser only when it is the active member; the field builder is emptied
      // regardless.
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
      // Side effect: makes modifyUser the active member and drops any other member.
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
      // Seeds the field builder with the current modifyUser or an empty one, then clears the plain
      // field.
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
      // Returns an empty DeleteUser rather than null when member 26 is not active.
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
      // A null value throws only while no field builder exists for deleteUser.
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
      // Stored as is when deleteUser is inactive or still the default instance; otherwise merged
      // field by field.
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
      // Removes deleteUser only when it is the active member; the field builder is emptied
      // regardless.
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
      // Side effect: makes deleteUser the active member and drops any other member.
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
      // Seeds the field builder with the current deleteUser or an empty one, then clears the plain
      // field.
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
      // Returns an empty CreateWorkspace rather than null when member 27 is not active.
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
      // A null value throws only while no field builder exists for createWorkspace.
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
      // Stored as is when createWorkspace is inactive or still the default instance; otherwise
      // merged field by field.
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
      // Removes createWorkspace only when it is the active member; the field builder is emptied
      // regardless.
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
      // Side effect: makes createWorkspace the active member and drops any other member.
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
      // Seeds the field builder with the current createWorkspace or an empty one, then clears the
      // plain field.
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
      // Returns an empty ModifyWorkspace rather than null when member 28 is not active.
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
      // A null value throws only while no field builder exists for modifyWorkspace.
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
      // Stored as is when modifyWorkspace is inactive or still the default instance; otherwise
      // merged field by field.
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
      // Removes modifyWorkspace only when it is the active member; the field builder is emptied
      // regardless.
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
  }

}
