package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.SingleFieldBuilderV3;

public final class Operation extends
		com.google.protobuf.GeneratedMessageV3 implements
		OperationOrBuilder {

	// Field number of the operation kind that is set, 0 when none is set
	private int operationKindCase_ = 0;
	private Object operationKind_;

	/**
	 * Builder for the operationKind oneof. At most one kind is set at a time, and
	 * operationKindCase_ holds the field number of that kind (28 to 33), or 0 when none is set.
	 */
	public static final class Builder extends
			com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
			OperationOrBuilder {

		/**
		 * Choosing any kind overwrites this case number. Earlier kinds are dropped rather than
		 * kept next to the new one.
		 */
		private int operationKindCase_ = 0;
		/**
		 * Holds the chosen message only while that kind has no field builder. Once a field builder
		 * is created, it owns the value and this is set to null.
		 */
		private Object operationKind_;
		private SingleFieldBuilderV3<ModifyWorkspace, ModifyWorkspace.Builder, ModifyWorkspaceOrBuilder> modifyWorkspaceBuilder_;
		private SingleFieldBuilderV3<DeleteWorkspace, DeleteWorkspace.Builder, DeleteWorkspaceOrBuilder> deleteWorkspaceBuilder_;
		private SingleFieldBuilderV3<CreateTool, CreateTool.Builder, CreateToolOrBuilder> createToolBuilder_;
		private SingleFieldBuilderV3<ModifyTool, ModifyTool.Builder, ModifyToolOrBuilder> modifyToolBuilder_;
		private SingleFieldBuilderV3<DeleteTool, DeleteTool.Builder, DeleteToolOrBuilder> deleteToolBuilder_;
		private SingleFieldBuilderV3<InformDisconnect, InformDisconnect.Builder, InformDisconnectOrBuilder> informDisconnectBuilder_;

		/**
		 * Calling this selects ModifyWorkspace as the operation kind as a side effect, and reports
		 * a change to the parent.
		 */
		public ModifyWorkspace.Builder getModifyWorkspaceBuilder() {
			return getModifyWorkspaceFieldBuilder().getBuilder();
		}

		/**
		 * Never returns null. A kind other than ModifyWorkspace yields the empty default instance.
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
		 * Creating the field builder moves ownership of the value out of operationKind_ into the
		 * builder. It also makes ModifyWorkspace the selected kind, so a message of another kind
		 * is discarded even if the caller only asked for a builder.
		 */
		private com.google.protobuf.SingleFieldBuilderV3<ModifyWorkspace, ModifyWorkspace.Builder, ModifyWorkspaceOrBuilder> getModifyWorkspaceFieldBuilder() {
			if (modifyWorkspaceBuilder_ == null) {
				// When another kind (or none) is selected, the builder is seeded with the empty
				// default instance. It does not reinterpret the other kind's object.
				if (!(operationKindCase_ == 28)) {
					operationKind_ = ModifyWorkspace.getDefaultInstance();
				}
				modifyWorkspaceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ModifyWorkspace, ModifyWorkspace.Builder, ModifyWorkspaceOrBuilder>(
						(ModifyWorkspace) operationKind_, getParentForChildren(),
						isClean());
				// From here on, the field builder is the only holder of the value. Leaving the old
				// reference here would give two owners that could drift apart.
				operationKind_ = null;
			}
			// Set after the builder exists, so the case and the holder always agree when this
			// returns.
			operationKindCase_ = 28;
			onChanged();
			return modifyWorkspaceBuilder_;
		}

		/**
		 * Returns the empty default instance rather than null whenever another kind, or none, is
		 * selected.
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
		 * Replaces whatever kind was selected before. The null check only applies on the path
		 * without a field builder, since on the other path the field builder receives the value.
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
		 * The given builder is built right away. Later changes to builderForValue do not reach
		 * this operation.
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
		 * The existing value is compared to the default instance by identity. When it is that
		 * shared empty instance, or another kind is selected, value replaces it, because merging
		 * into an empty message gives the same result.
		 */
		public Builder mergeDeleteWorkspace(DeleteWorkspace value) {
			if (deleteWorkspaceBuilder_ == null) {
				if ((operationKindCase_ == 29) && (operationKind_ != DeleteWorkspace
						.getDefaultInstance())) {
					// buildPartial is used so that merging does not fail on unset fields. Checks
					// happen only when the outer message is built.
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
				}
				deleteWorkspaceBuilder_.setMessage(value);
			}
			operationKindCase_ = 29;
			return this;
		}

		/**
		 * Only resets the oneof when DeleteWorkspace is the selected kind. Clearing a kind that is
		 * not selected leaves the current choice untouched.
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
				// Runs even when another kind is selected. It empties only this kind's field
				// builder, not the other kind's value.
				deleteWorkspaceBuilder_.clear();
			}
			return this;
		}

		public DeleteWorkspace.Builder getDeleteWorkspaceBuilder() {
			return getDeleteWorkspaceFieldBuilder().getBuilder();
		}

		/**
		 * Reads through the field builder when it exists, because operationKind_ is null once the
		 * builder owns the value.
		 */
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
		 * Same ownership hand-over as for ModifyWorkspace: the case becomes 29, and any other
		 * kind's value is dropped.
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
		 * Returns the empty default instance, never null, when CreateTool is not selected.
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
		 * Identity comparison with the default instance decides between replacing the value and
		 * merging field by field.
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
				}
				createToolBuilder_.setMessage(value);
			}
			operationKindCase_ = 30;
			return this;
		}

		/**
		 * No effect on the oneof unless CreateTool is currently selected.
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
		 * Selecting case 30 here drops a message of any other kind, even if the caller only wanted
		 * a builder.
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
		 * Returns the empty default instance, never null, when ModifyTool is not selected.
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
		 * An empty or absent current value is replaced by value. Otherwise the two are merged with
		 * buildPartial.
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
				}
				modifyToolBuilder_.setMessage(value);
			}
			operationKindCase_ = 31;
			return this;
		}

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
		 * Hands ownership to the field builder and selects case 31.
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
		 * Returns the empty default instance, never null, when DeleteTool is not selected.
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
		 * Same merge rule as the other kinds: replace when the current value is empty, merge
		 * otherwise.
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
				}
				deleteToolBuilder_.setMessage(value);
			}
			operationKindCase_ = 32;
			return this;
		}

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
		 * Hands ownership to the field builder and selects case 32.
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
		 * Returns the empty default instance, never null, when InformDisconnect is not selected.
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
		 * Same merge rule as the other kinds, with case 33.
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
				}
				informDisconnectBuilder_.setMessage(value);
			}
			operationKindCase_ = 33;
			return this;
		}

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

		public InformDisconnect.Builder getInformDisconnectBuilder() {
			return getInformDisconnectFieldBuilder().getBuilder();
		}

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
		 * Hands ownership to the field builder and selects case 33.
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

		@Override
		public final Builder setUnknownFields(
				final com.google.protobuf.UnknownFieldSet unknownFields) {
			return this;
		}

		@Override
		public final Builder mergeUnknownFields(
				final com.google.protobuf.UnknownFieldSet unknownFields) {
			return this;
		}
	}

	/**
	 * Shared empty message with no kind selected. The merge methods compare against such default
	 * instances by identity, so it must stay a single object.
	 */
	private static final Operation DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new Operation();
	}

	public static Operation getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Parses through the constructor that reads from the stream. It is partial, so missing fields
	 * do not cause an error here.
	 */
	private static final com.google.protobuf.Parser<Operation> PARSER = new com.google.protobuf.AbstractParser<Operation>() {
		@Override
		public Operation parsePartialFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return new Operation(input, extensionRegistry);
		}
	};

	public static com.google.protobuf.Parser<Operation> parser() {
		return PARSER;
	}

	@Override
	public com.google.protobuf.Parser<Operation> getParserForType() {
		return PARSER;
	}

	@Override
	public Operation getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
