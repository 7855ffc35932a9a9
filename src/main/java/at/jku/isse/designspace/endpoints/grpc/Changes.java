/*
 * Represents an immutable protobuf message that carries a boolean flag (field 1) and an ordered
 * list of Change messages (field 2), together with a stream parser and a mutable Builder. Bytes
 * become a message through PARSER, which runs the private stream constructor, reads tags one at a
 * time and then freezes the list. Builders produce messages through buildPartial, and writeTo and
 * getSerializedSize turn messages back into bytes. The Builder keeps the list either as a plain
 * java.util.List guarded by ownership bit 0x2 or inside a RepeatedFieldBuilderV3, and it switches
 * to the second form once and for all. Unknown fields are read past and dropped, not stored.
 */
package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Protobuf type {@code common.Changes}
 */
public final class Changes extends
		GeneratedMessageV3 implements
		ChangesOrBuilder {
	/**
	 * The message itself never reads this bit set; buildPartial always stores zero here.
	 */
	private int bitField0_;
private static final long serialVersionUID = 0L;
	// Use Changes.newBuilder() to construct.
	private Changes(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}
	/**
	 * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so every message
	 * starts with false and a shared, immutable empty list.
	 */
	private Changes() {
		isInitial_ = false;
		change_ = java.util.Collections.emptyList();
	}

	@Override
	public final UnknownFieldSet
	getUnknownFields() {
		// Always returns the empty set, because parsing skips unrecognised fields instead of
		// keeping them.
		return UnknownFieldSet.getDefaultInstance();
	}
	/**
	 * A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is field 2 as
	 * length-delimited (2 << 3 | 2), and 0 means the input has ended.
	 */
	private Changes(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this();
		// Bit 0x2 records whether change_ has already been replaced by a private ArrayList. The
		// first Change entry then allocates the list once, and the finally block knows whether
		// there is anything to wrap.
		int mutable_bitField0_ = 0;
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 8: {

					isInitial_ = input.readBool();
					break;
				}
				case 18: {
					// The first field-2 entry swaps the shared empty list for a new ArrayList, and
					// later entries append to it. Repeated entries therefore pile up in wire
					// order, and a tag repeated three times gives three elements.
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
						change_ = new java.util.ArrayList<Change>();
						mutable_bitField0_ |= 0x00000002;
					}
					change_.add(
							input.readMessage(Change.parser(), extensionRegistry));
					break;
				}
				default: {
					// skipField reads past and drops any unknown field. It returns false only for
					// an end-group tag, which ends the loop like tag 0.
					if (!input.skipField(tag)) {
						done = true;
					}
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partly read message lets Builder.mergeFrom recover the fields read
			// before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			throw new InvalidProtocolBufferException(
					e).setUnfinishedMessage(this);
		} finally {
			// Runs on failure as well, so a partial message handed out through the exception still
			// has an unmodifiable list.
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				change_ = java.util.Collections.unmodifiableList(change_);
			}
			makeExtensionsImmutable();
		}
	}
	public static final com.google.protobuf.Descriptors.Descriptor
	getDescriptor() {
		return GrpcCommonService.internal_static_common_Changes_descriptor;
	}

	@Override
	protected FieldAccessorTable
	internalGetFieldAccessorTable() {
		return GrpcCommonService.internal_static_common_Changes_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						Changes.class, Builder.class);
	}

	public static final int ISINITIAL_FIELD_NUMBER = 1;
	private boolean isInitial_;
	/**
	 * <code>bool isInitial = 1;</code>
	 * @return The isInitial.
	 */
	@Override
	public boolean getIsInitial() {
		return isInitial_;
	}

	public static final int CHANGE_FIELD_NUMBER = 2;
	private java.util.List<Change> change_;
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	@Override
	public java.util.List<Change> getChangeList() {
		return change_;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	@Override
	public java.util.List<? extends ChangeOrBuilder>
	getChangeOrBuilderList() {
		return change_;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	@Override
	public int getChangeCount() {
		return change_.size();
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	@Override
	public Change getChange(int index) {
		return change_.get(index);
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	@Override
	public ChangeOrBuilder getChangeOrBuilder(
			int index) {
		return change_.get(index);
	}

	/**
	 * -1 means not yet computed, 1 means initialised and 0 means not initialised. There are no
	 * required fields, so the first call stores 1 and every call returns true.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output)
			throws java.io.IOException {

		// A false flag is not written. The default instance therefore serialises to zero bytes,
		// and a reader sees false when the field is absent.
		if (isInitial_ != false) {
			output.writeBool(1, isInitial_);
		}
		// Each Change is written as its own length-delimited field-2 record, in list order, which
		// the parsing constructor reads back in the same order.
		for (int i = 0; i < change_.size(); i++) {
			output.writeMessage(2, change_.get(i));
		}
	}

	@Override
	public int getSerializedSize() {
		// -1 marks the size as not computed. Fields are assigned only in constructors and
		// buildPartial, so the cached value stays valid.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		// For a true flag, this adds one tag byte and one value byte. A message with isInitial
		// true and no changes is therefore 2 bytes long.
		if (isInitial_ != false) {
			size += CodedOutputStream
					.computeBoolSize(1, isInitial_);
		}
		for (int i = 0; i < change_.size(); i++) {
			size += CodedOutputStream
					.computeMessageSize(2, change_.get(i));
		}
		memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Changes)) {
			// Any other kind of object is left to the superclass comparison rather than answered
			// false here.
			return super.equals(obj);
		}
		Changes other = (Changes) obj;

		boolean result = true;
		result = result && (getIsInitial()
				== other.getIsInitial());
		result = result && getChangeList()
				.equals(other.getChangeList());
		return result;
	}

	@Override
	public int hashCode() {
		// Zero serves as "not computed". A hash that really comes out as 0 is simply worked out
		// again on each call.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		hash = (37 * hash) + ISINITIAL_FIELD_NUMBER;
		hash = (53 * hash) + Internal.hashBoolean(
				getIsInitial());
		// The flag is always mixed in, but the list only when it is non-empty. An empty list and
		// an absent list hash the same.
		if (getChangeCount() > 0) {
			hash = (37 * hash) + CHANGE_FIELD_NUMBER;
			hash = (53 * hash) + getChangeList().hashCode();
		}
		hash = (29 * hash) + unknownFields.hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	public static Changes parseFrom(
			java.nio.ByteBuffer data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static Changes parseFrom(
			java.nio.ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static Changes parseFrom(
			ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static Changes parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static Changes parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static Changes parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	/**
	 * The InputStream and CodedInputStream overloads declare IOException, so read failures on the
	 * stream reach the caller as IOException rather than only as protocol errors.
	 */
	public static Changes parseFrom(java.io.InputStream input)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseWithIOException(PARSER, input);
	}
	public static Changes parseFrom(
			java.io.InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseWithIOException(PARSER, input, extensionRegistry);
	}
	/**
	 * Reads a varint length prefix first and then exactly that many bytes. This allows several
	 * messages to be read one after another from one stream.
	 */
	public static Changes parseDelimitedFrom(java.io.InputStream input)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseDelimitedWithIOException(PARSER, input);
	}
	public static Changes parseDelimitedFrom(
			java.io.InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}
	public static Changes parseFrom(
			CodedInputStream input)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseWithIOException(PARSER, input);
	}
	public static Changes parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}
	public static Builder newBuilder() {
		// toBuilder on the default instance skips merging, so this yields a fresh, empty Builder.
		return DEFAULT_INSTANCE.toBuilder();
	}
	public static Builder newBuilder(Changes prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}
	@Override
	public Builder toBuilder() {
		// The default instance holds nothing to copy, so merging is skipped for it.
		return this == DEFAULT_INSTANCE
				? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
			BuilderParent parent) {
		Builder builder = new Builder(parent);
		return builder;
	}
	/**
	 * Protobuf type {@code common.Changes}
	 */
	public static final class Builder extends
			GeneratedMessageV3.Builder<Builder> implements
			ChangesOrBuilder {
	public static final com.google.protobuf.Descriptors.Descriptor
	getDescriptor() {
		return GrpcCommonService.internal_static_common_Changes_descriptor;
	}

	@Override
	protected FieldAccessorTable
	internalGetFieldAccessorTable() {
		return GrpcCommonService.internal_static_common_Changes_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						Changes.class, Builder.class);
	}

	// Construct using at.jku.isse.designspace.endpoints.grpc.Changes.newBuilder()
	private Builder() {
		maybeForceBuilderInitialization();
	}

	private Builder(BuilderParent parent) {
		super(parent);
		maybeForceBuilderInitialization();
	}
	/**
	 * When the library flag alwaysUseFieldBuilders is set, the list moves into a
	 * RepeatedFieldBuilderV3 at construction instead of on first use.
	 */
	private void maybeForceBuilderInitialization() {
		if (GeneratedMessageV3
				.alwaysUseFieldBuilders) {
			getChangeFieldBuilder();
		}
	}
	@Override
	public Builder clear() {
		super.clear();
		isInitial_ = false;

		// Each list operation branches on the same test: a null changeBuilder_ means the plain
		// change_ list is live, otherwise only changeBuilder_ is.
		if (changeBuilder_ == null) {
			change_ = java.util.Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000002);
		} else {
			changeBuilder_.clear();
		}
		return this;
	}

	@Override
	public com.google.protobuf.Descriptors.Descriptor
	getDescriptorForType() {
		return GrpcCommonService.internal_static_common_Changes_descriptor;
	}

	@Override
	public Changes getDefaultInstanceForType() {
		return Changes.getDefaultInstance();
	}

	@Override
	public Changes build() {
		Changes result = buildPartial();
		// isInitialized always returns true, so this throw is never reached for Changes.
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public Changes buildPartial() {
		// If the builder owns a mutable list, it is wrapped unmodifiable and bit 0x2 is cleared
		// before it is handed over. The built message and the builder then share one frozen list,
		// and the builder's next edit copies it first instead of changing the built message.
		Changes result = new Changes(this);
		int from_bitField0_ = bitField0_;
		int to_bitField0_ = 0;
		result.isInitial_ = isInitial_;
		if (changeBuilder_ == null) {
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				change_ = java.util.Collections.unmodifiableList(change_);
				bitField0_ = (bitField0_ & ~0x00000002);
			}
			result.change_ = change_;
		} else {
			result.change_ = changeBuilder_.build();
		}
		result.bitField0_ = to_bitField0_;
		onBuilt();
		return result;
	}

	@Override
	public Builder clone() {
		return super.clone();
	}
	@Override
	public Builder setField(
			com.google.protobuf.Descriptors.FieldDescriptor field,
			Object value) {
		return super.setField(field, value);
	}
	@Override
	public Builder clearField(
			com.google.protobuf.Descriptors.FieldDescriptor field) {
		return super.clearField(field);
	}
	@Override
	public Builder clearOneof(
			com.google.protobuf.Descriptors.OneofDescriptor oneof) {
		return super.clearOneof(oneof);
	}
	@Override
	public Builder setRepeatedField(
			com.google.protobuf.Descriptors.FieldDescriptor field,
			int index, Object value) {
		return super.setRepeatedField(field, index, value);
	}
	@Override
	public Builder addRepeatedField(
			com.google.protobuf.Descriptors.FieldDescriptor field,
			Object value) {
		return super.addRepeatedField(field, value);
	}
	@Override
	public Builder mergeFrom(Message other) {
		if (other instanceof Changes) {
			return mergeFrom((Changes)other);
		} else {
			super.mergeFrom(other);
			return this;
		}
	}

	public Builder mergeFrom(Changes other) {
		// Merging the default instance changes nothing, so it returns at once without even calling
		// onChanged.
		if (other == Changes.getDefaultInstance()) return this;
		// Only a true flag is copied over. If this builder holds true and other holds false, the
		// result stays true.
		if (other.getIsInitial() != false) {
			setIsInitial(other.getIsInitial());
		}
		if (changeBuilder_ == null) {
			if (!other.change_.isEmpty()) {
				// An empty own list just adopts other's immutable list, with the ownership bit
				// cleared so a later edit copies it. Otherwise the lists are appended after a
				// copy-on-write: own [a] with other [b, c] becomes [a, b, c].
				if (change_.isEmpty()) {
					change_ = other.change_;
					bitField0_ = (bitField0_ & ~0x00000002);
				} else {
					ensureChangeIsMutable();
					change_.addAll(other.change_);
				}
				onChanged();
			}
		} else {
			if (!other.change_.isEmpty()) {
				// An empty field builder is thrown away and other's list adopted directly. A new
				// field builder is made again only when the library flag asks for one.
				if (changeBuilder_.isEmpty()) {
					changeBuilder_.dispose();
					changeBuilder_ = null;
					change_ = other.change_;
					bitField0_ = (bitField0_ & ~0x00000002);
					changeBuilder_ =
							GeneratedMessageV3.alwaysUseFieldBuilders ?
									getChangeFieldBuilder() : null;
				} else {
					changeBuilder_.addAllMessages(other.change_);
				}
			}
		}
		onChanged();
		return this;
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public Builder mergeFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		// Whatever was read before a parse failure is still merged in the finally block before the
		// exception propagates. The builder can therefore hold a partial result after a throw.
		Changes parsedMessage = null;
		try {
			parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (Changes) e.getUnfinishedMessage();
			throw e.unwrapIOException();
		} finally {
			if (parsedMessage != null) {
				mergeFrom(parsedMessage);
			}
		}
		return this;
	}
	private int bitField0_;

	private boolean isInitial_ ;
	/**
	 * <code>bool isInitial = 1;</code>
	 * @return The isInitial.
	 */
	@Override
	public boolean getIsInitial() {
		return isInitial_;
	}
	/**
	 * <code>bool isInitial = 1;</code>
	 * @param value The isInitial to set.
	 * @return This builder for chaining.
	 */
	public Builder setIsInitial(boolean value) {

		isInitial_ = value;
		onChanged();
		return this;
	}
	/**
	 * <code>bool isInitial = 1;</code>
	 * @return This builder for chaining.
	 */
	public Builder clearIsInitial() {

		isInitial_ = false;
		onChanged();
		return this;
	}

	private java.util.List<Change> change_ =
			java.util.Collections.emptyList();
	/**
	 * Copy-on-write: the list is copied only if this builder does not own it yet. The copy is then
	 * marked as owned, so later edits skip the copy.
	 */
	private void ensureChangeIsMutable() {
		if (!((bitField0_ & 0x00000002) == 0x00000002)) {
			change_ = new java.util.ArrayList<Change>(change_);
			bitField0_ |= 0x00000002;
		}
	}

	private RepeatedFieldBuilderV3<
			Change, Change.Builder, ChangeOrBuilder> changeBuilder_;

	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public java.util.List<Change> getChangeList() {
		if (changeBuilder_ == null) {
			// A read-only view, so callers cannot change the list around ensureChangeIsMutable and
			// the ownership bit.
			return java.util.Collections.unmodifiableList(change_);
		} else {
			return changeBuilder_.getMessageList();
		}
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public int getChangeCount() {
		if (changeBuilder_ == null) {
			return change_.size();
		} else {
			return changeBuilder_.getCount();
		}
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Change getChange(int index) {
		if (changeBuilder_ == null) {
			return change_.get(index);
		} else {
			return changeBuilder_.getMessage(index);
		}
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Builder setChange(
			int index, Change value) {
		if (changeBuilder_ == null) {
			// In list mode null is rejected here, before the list is touched.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureChangeIsMutable();
			change_.set(index, value);
			onChanged();
		} else {
			changeBuilder_.setMessage(index, value);
		}
		return this;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Builder setChange(
			int index, Change.Builder builderForValue) {
		if (changeBuilder_ == null) {
			ensureChangeIsMutable();
			// The element is a snapshot taken when builderForValue.build() runs. Later edits to
			// that builder do not reach this list.
			change_.set(index, builderForValue.build());
			onChanged();
		} else {
			changeBuilder_.setMessage(index, builderForValue.build());
		}
		return this;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Builder addChange(Change value) {
		if (changeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureChangeIsMutable();
			change_.add(value);
			onChanged();
		} else {
			changeBuilder_.addMessage(value);
		}
		return this;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Builder addChange(
			int index, Change value) {
		if (changeBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureChangeIsMutable();
			change_.add(index, value);
			onChanged();
		} else {
			changeBuilder_.addMessage(index, value);
		}
		return this;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Builder addChange(
			Change.Builder builderForValue) {
		if (changeBuilder_ == null) {
			ensureChangeIsMutable();
			change_.add(builderForValue.build());
			onChanged();
		} else {
			changeBuilder_.addMessage(builderForValue.build());
		}
		return this;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Builder addChange(
			int index, Change.Builder builderForValue) {
		if (changeBuilder_ == null) {
			ensureChangeIsMutable();
			change_.add(index, builderForValue.build());
			onChanged();
		} else {
			changeBuilder_.addMessage(index, builderForValue.build());
		}
		return this;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Builder addAllChange(
			Iterable<? extends Change> values) {
		if (changeBuilder_ == null) {
			ensureChangeIsMutable();
			com.google.protobuf.AbstractMessageLite.Builder.addAll(
					values, change_);
			onChanged();
		} else {
			changeBuilder_.addAllMessages(values);
		}
		return this;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Builder clearChange() {
		if (changeBuilder_ == null) {
			// Installs the shared empty list instead of clearing in place, because the current
			// list may also belong to a message already built.
			change_ = java.util.Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000002);
			onChanged();
		} else {
			changeBuilder_.clear();
		}
		return this;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Builder removeChange(int index) {
		if (changeBuilder_ == null) {
			ensureChangeIsMutable();
			change_.remove(index);
			onChanged();
		} else {
			changeBuilder_.remove(index);
		}
		return this;
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Change.Builder getChangeBuilder(
			int index) {
		// Switches the Builder into field-builder mode for good. The index must already exist.
		return getChangeFieldBuilder().getBuilder(index);
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public ChangeOrBuilder getChangeOrBuilder(
			int index) {
		if (changeBuilder_ == null) {
			return change_.get(index);  } else {
			return changeBuilder_.getMessageOrBuilder(index);
		}
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public java.util.List<? extends ChangeOrBuilder>
	getChangeOrBuilderList() {
		if (changeBuilder_ != null) {
			return changeBuilder_.getMessageOrBuilderList();
		} else {
			return java.util.Collections.unmodifiableList(change_);
		}
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Change.Builder addChangeBuilder() {
		return getChangeFieldBuilder().addBuilder(
				Change.getDefaultInstance());
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public Change.Builder addChangeBuilder(
			int index) {
		return getChangeFieldBuilder().addBuilder(
				index, Change.getDefaultInstance());
	}
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	public java.util.List<Change.Builder>
	getChangeBuilderList() {
		return getChangeFieldBuilder().getBuilderList();
	}
	private RepeatedFieldBuilderV3<
			Change, Change.Builder, ChangeOrBuilder>
	getChangeFieldBuilder() {
		// Hands the list and its ownership bit to the RepeatedFieldBuilderV3 and nulls change_.
		// From then on every accessor takes the changeBuilder_ branch, so change_ must not be read
		// directly afterwards.
		if (changeBuilder_ == null) {
			changeBuilder_ = new RepeatedFieldBuilderV3<
					Change, Change.Builder, ChangeOrBuilder>(
					change_,
					((bitField0_ & 0x00000002) == 0x00000002),
					getParentForChildren(),
					isClean());
			change_ = null;
		}
		return changeBuilder_;
	}
	@Override
	public final Builder setUnknownFields(
			final UnknownFieldSet unknownFields) {
		// The argument is ignored and nothing is stored, in line with getUnknownFields always
		// being empty.
		return this;
	}

	@Override
	public final Builder mergeUnknownFields(
			final UnknownFieldSet unknownFields) {
		// Likewise discards the incoming set and returns the builder unchanged.
		return this;
	}
	}

	/**
	 * A single shared empty message (flag false, empty list). newBuilder starts from it and
	 * mergeFrom treats it as a no-op by identity.
	 */
	private static final Changes DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new Changes();
	}
	public static Changes getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final Parser<Changes>
			PARSER = new AbstractParser<Changes>() {
		@Override
		public Changes parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Each parse builds a new message through the stream constructor. parsePartialFrom
			// itself performs no initialisation check.
			return new Changes(input, extensionRegistry);
		}
	};
	public static Parser<Changes> parser() {
		return PARSER;
	}

	@Override
	public Parser<Changes> getParserForType() {
		return PARSER;
	}

	@Override
	public Changes getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}
}
