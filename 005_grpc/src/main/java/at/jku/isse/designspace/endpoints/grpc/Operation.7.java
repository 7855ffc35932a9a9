package at.jku.isse.designspace.endpoints.grpc;

/**
 * Protobuf type {@code at.jku.isse.designspace.Operation}
 */
public  final class Operation extends
	com.google.protobuf.GeneratedMessageV3 implements
	// @@protoc_insertion_point(message_implements:at.jku.isse.designspace.Operation)
	OperationOrBuilder {
	
/**
 * Field number of the oneof member that is set, 11 to 17 in the accessors here; 0 means no member
 * is set, and every getter then returns its own default instance.
 */
private int operationKindCase_ = 0;
/**
 * Value of the member named by operationKindCase_. Its runtime type must match that case, because
 * the getters cast it without checking.
 */
private java.lang.Object operationKind_;

/**
 * Protobuf type {@code at.jku.isse.designspace.Operation}
 */
public static final class Builder extends
		com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
		// @@protoc_insertion_point(builder_implements:at.jku.isse.designspace.Operation)
		at.jku.isse.designspace.endpoints.grpc.OperationOrBuilder {
	
	/**
	 * Same pair as in the message. While a member's field builder exists, that builder holds the
	 * value and operationKind_ stays null.
	 */
	private int operationKindCase_ = 0;
	private java.lang.Object operationKind_;

	/**
	 * Created on first use. While null, the value for case 11, if any, sits in operationKind_.
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue.Builder, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValueOrBuilder> removeMappedPropertyValueBuilder_;

	/**
	 * <code>.at.jku.isse.designspace.RemoveMappedPropertyValue remove_mapped_property_value = 11;</code>
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue.Builder, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValueOrBuilder>
	getRemoveMappedPropertyValueFieldBuilder() {
		if (removeMappedPropertyValueBuilder_ == null) {
			// With another member or none set, operationKind_ may hold a different message type,
			// so it is swapped for this type's default instance before the cast below.
			if (!(operationKindCase_ == 11)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue.getDefaultInstance();
			}
			removeMappedPropertyValueBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue.Builder, at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValueOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.RemoveMappedPropertyValue) operationKind_,
					getParentForChildren(),
					isClean());
			// The field builder now owns the value; keeping it here as well would leave two copies
			// that could drift apart.
			operationKind_ = null;
		}
		// Selecting this member is a side effect: any other member that was set is dropped from
		// the oneof.
		operationKindCase_ = 11;
		// Reports the switch upward, since the case change alters what build() produces.
		onChanged();;
		return removeMappedPropertyValueBuilder_;
	}

		
	//CATEGORY: TYPE OPERATIONS
	
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.CreateInstanceType, at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.CreateInstanceTypeOrBuilder> createInstanceTypeBuilder_;

	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.CreateInstanceType getCreateInstanceType() {
		// The value lives in one of two places, depending on whether the field builder has been
		// created. Both branches fall back to the default instance, so this never returns null.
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
		if (createInstanceTypeBuilder_ == null) {
			// Null is rejected on the direct path, so operationKind_ is never null while the case
			// is 12.
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			createInstanceTypeBuilder_.setMessage(value);
		}
		// Assigned whether or not the field builder exists, so the member set before, of any type,
		// is replaced; the oneof keeps only the last member set.
		operationKindCase_ = 12;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	public Builder setCreateInstanceType(at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.Builder builderForValue) {
		if (createInstanceTypeBuilder_ == null) {
			// builderForValue is built here, so later edits to that builder do not reach this one.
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
		if (createInstanceTypeBuilder_ == null) {
			// Only an existing non-default value of this member is merged into. The default
			// instance, compared by identity, or a value of another member is simply replaced.
			if (operationKindCase_ == 12 &&
					operationKind_ != at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.getDefaultInstance()) {
				// buildPartial skips the initialization check, so the merge itself never throws
				// for unset fields.
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.newBuilder((at.jku.isse.designspace.endpoints.grpc.CreateInstanceType) operationKind_)
						.mergeFrom(value).buildPartial();
			} else {
				// No merge across members: when another member was set, the incoming value
				// replaces it whole.
				operationKind_ = value;
			}
			onChanged();
		} else {
			if (operationKindCase_ == 12) { 
				createInstanceTypeBuilder_.mergeFrom(value);
			}
			createInstanceTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 12;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	public Builder clearCreateInstanceType() {
		if (createInstanceTypeBuilder_ == null) {
			// When another member is set, clearing this one leaves that member untouched.
			if (operationKindCase_ == 12) {
				operationKindCase_ = 0;
				operationKind_ = null;
				// Notifies only when a value was actually removed.
				onChanged();
			}
		} else {
			if (operationKindCase_ == 12) {
				operationKindCase_ = 0;
				operationKind_ = null;
			}
			// The field builder is emptied even when the case was not 12, so a later
			// getCreateInstanceTypeBuilder call starts from an empty message rather than stale
			// content.
			createInstanceTypeBuilder_.clear();
		}
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	public at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.Builder getCreateInstanceTypeBuilder() {
		// Calling this selects create_instance_type in the oneof and discards any other member,
		// even if the returned builder is never edited.
		return getCreateInstanceTypeFieldBuilder().getBuilder();
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateInstanceType create_instance_type = 12;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.CreateInstanceTypeOrBuilder getCreateInstanceTypeOrBuilder() {
		// With a field builder present, returns its live view instead of building the nested
		// message on each read.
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
		if (createInstanceTypeBuilder_ == null) {
			// Same reseeding as for field 11: a value of another member must not reach the cast
			// below.
			if (!(operationKindCase_ == 12)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.getDefaultInstance();
			}
			createInstanceTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.CreateInstanceType, at.jku.isse.designspace.endpoints.grpc.CreateInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.CreateInstanceTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.CreateInstanceType) operationKind_,
					getParentForChildren(),
					isClean());
			// Ownership passes to the field builder.
			operationKind_ = null;
		}
		// Selects field 12 and drops whatever member was set before.
		operationKindCase_ = 12;
		onChanged();;
		return createInstanceTypeBuilder_;
	}

	/**
	 * Null until getModifyInstanceTypeFieldBuilder runs; until then, a value for case 13 sits in
	 * operationKind_.
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType, at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.ModifyInstanceTypeOrBuilder> modifyInstanceTypeBuilder_;

	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType getModifyInstanceType() {
		// Never returns null. When case 13 is not active, the default instance is returned.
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
		// Null is rejected only when no field builder exists yet.
		if (modifyInstanceTypeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			modifyInstanceTypeBuilder_.setMessage(value);
		}
		// Replaces any other oneof member with field 13.
		operationKindCase_ = 13;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	public Builder setModifyInstanceType(at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.Builder builderForValue) {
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
		if (modifyInstanceTypeBuilder_ == null) {
			// Identity comparison with the default instance: an untouched default is replaced
			// rather than copied and merged.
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
			}
			modifyInstanceTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 13;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	public Builder clearModifyInstanceType() {
		// Clearing field 13 while another member is set has no effect on that member.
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
		// Side effect: field 13 becomes the set member.
		return getModifyInstanceTypeFieldBuilder().getBuilder();
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyInstanceType modify_instance_type = 13;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.ModifyInstanceTypeOrBuilder getModifyInstanceTypeOrBuilder() {
		// Prefers the field builder's live view when one exists.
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
		if (modifyInstanceTypeBuilder_ == null) {
			// Reseeds with this type's default instance so that the cast below cannot receive
			// another member's message.
			if (!(operationKindCase_ == 13)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.getDefaultInstance();
			}
			modifyInstanceTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType, at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.ModifyInstanceTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.ModifyInstanceType) operationKind_,
					getParentForChildren(),
					isClean());
			// The field builder now holds the only copy.
			operationKind_ = null;
		}
		// Switching the case here discards the previously set member.
		operationKindCase_ = 13;
		onChanged();;
		return modifyInstanceTypeBuilder_;
	}

/**
 * Created on demand for field 14; null means the value, if any, is in operationKind_.
 */
private com.google.protobuf.SingleFieldBuilderV3<
		at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType, at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.DeleteInstanceTypeOrBuilder> deleteInstanceTypeBuilder_;

	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType getDeleteInstanceType() {
		// Falls back to the default instance, so callers need no null check.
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
		// Null is refused before anything changes, so the oneof keeps its previous member.
		if (deleteInstanceTypeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			deleteInstanceTypeBuilder_.setMessage(value);
		}
		// Field 14 becomes the only set member.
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
		if (deleteInstanceTypeBuilder_ == null) {
			// Merges into an existing non-default value; otherwise takes value as is.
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
			}
			deleteInstanceTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 14;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.DeleteInstanceType delete_instance_type = 14;</code>
	 */
	public Builder clearDeleteInstanceType() {
		// Resets the case only if field 14 is the active member.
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
		// Selects field 14 as a side effect of fetching the builder.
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
		if (deleteInstanceTypeBuilder_ == null) {
			// Another member's value would fail the cast below, so it is replaced with this type's
			// default instance.
			if (!(operationKindCase_ == 14)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.getDefaultInstance();
			}
			deleteInstanceTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType, at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType.Builder, at.jku.isse.designspace.endpoints.grpc.DeleteInstanceTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.DeleteInstanceType) operationKind_,
					getParentForChildren(),
					isClean());
			// The field builder takes ownership of the value.
			operationKind_ = null;
		}
		// Any member that was set before is dropped here.
		operationKindCase_ = 14;
		onChanged();;
		return deleteInstanceTypeBuilder_;
	}

	/**
	 * Null until first requested; the value for case 15 lives in operationKind_ until then.
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType, at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.Builder, at.jku.isse.designspace.endpoints.grpc.CreateEnumerationTypeOrBuilder> createEnumerationTypeBuilder_;

	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType getCreateEnumerationType() {
		// Two storage paths, both yielding the default instance when case 15 is not active.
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
		// The null check runs before any state changes.
		if (createEnumerationTypeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			createEnumerationTypeBuilder_.setMessage(value);
		}
		// Overwrites whichever member the oneof held.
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
		if (createEnumerationTypeBuilder_ == null) {
			// Identity test against the default instance decides between merging and plain
			// replacement.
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
			}
			createEnumerationTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 15;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	public Builder clearCreateEnumerationType() {
		// A no-op for the oneof unless field 15 is the member that is set.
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
		// Fetching this builder makes field 15 the set member.
		return getCreateEnumerationTypeFieldBuilder().getBuilder();
	}
	/**
	 * <code>.at.jku.isse.designspace.CreateEnumerationType create_enumeration_type = 15;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.CreateEnumerationTypeOrBuilder getCreateEnumerationTypeOrBuilder() {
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
		if (createEnumerationTypeBuilder_ == null) {
			// Reseeds with this type's default instance so that the cast below sees a matching
			// type.
			if (!(operationKindCase_ == 15)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.getDefaultInstance();
			}
			createEnumerationTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType, at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType.Builder, at.jku.isse.designspace.endpoints.grpc.CreateEnumerationTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.CreateEnumerationType) operationKind_,
					getParentForChildren(),
					isClean());
			// Drops the direct reference once the field builder holds the value.
			operationKind_ = null;
		}
		// Selects field 15, discarding any other member.
		operationKindCase_ = 15;
		onChanged();;
		return createEnumerationTypeBuilder_;
	}

	/**
	 * Created lazily for field 16; while null, operationKind_ carries the value.
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType, at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.Builder, at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationTypeOrBuilder> modifyEnumerationTypeBuilder_;

	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType getModifyEnumerationType() {
		// Returns the default instance whenever another member or none is set.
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
		// Null is rejected before the value is stored.
		if (modifyEnumerationTypeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			operationKind_ = value;
			onChanged();
		} else {
			modifyEnumerationTypeBuilder_.setMessage(value);
		}
		// Field 16 replaces any previously set member.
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
		if (modifyEnumerationTypeBuilder_ == null) {
			// Only a non-default value already set for field 16 is merged into.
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
			}
			modifyEnumerationTypeBuilder_.setMessage(value);
		}
		operationKindCase_ = 16;
		return this;
	}
	/**
	 * <code>.at.jku.isse.designspace.ModifyEnumerationType modify_enumeration_type = 16;</code>
	 */
	public Builder clearModifyEnumerationType() {
		// Leaves another set member intact; only clears when field 16 is active.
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
		// Side effect: field 16 is selected even if the builder is never edited.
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
		if (modifyEnumerationTypeBuilder_ == null) {
			// Reseeds with this type's default instance so that the cast below cannot fail.
			if (!(operationKindCase_ == 16)) {
				operationKind_ = at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.getDefaultInstance();
			}
			modifyEnumerationTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
					at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType, at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType.Builder, at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationTypeOrBuilder>(
					(at.jku.isse.designspace.endpoints.grpc.ModifyEnumerationType) operationKind_,
					getParentForChildren(),
					isClean());
			// The field builder owns the value from here on.
			operationKind_ = null;
		}
		// Switching the case discards the member set before.
		operationKindCase_ = 16;
		onChanged();;
		return modifyEnumerationTypeBuilder_;
	}

	/**
	 * Null until needed; while null, a value for case 17 sits in operationKind_.
	 */
	private com.google.protobuf.SingleFieldBuilderV3<
			at.jku.isse.designspace.endpoints.grpc.DeleteEnumerationType, at.jku.isse.designspace.endpoints.grpc.DeleteEnumerationType.Builder, at.jku.isse.designspace.endpoints.grpc.DeleteEnumerationTypeOrBuilder> deleteEnumerationTypeBuilder_;

	/**
	 * <code>.at.jku.isse.designspace.DeleteEnumerationType delete_enumeration_type = 17;</code>
	 */
	@java.lang.Override
	public at.jku.isse.designspace.endpoints.grpc.DeleteEnumerationType getDeleteEnumerationType() {
		// Never null: the default instance is returned unless field 17 is the set member.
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

	// @@protoc_insertion_point(builder_scope:at.jku.isse.designspace.Operation)
	}
	
}
