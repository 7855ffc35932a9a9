/*
 * Holds the protobuf message common.MultiIdResponse, whose only content is an ordered, repeated
 * list of IdResponse entries under field number 1. Parsing always goes through PARSER, which runs
 * the stream-reading constructor; that constructor collects every tag-10 record into a list and
 * then freezes it. The nested Builder keeps entries in one of two stores: a plain list whose
 * ownership is tracked by bit 0 of bitField0_, or, once any nested-builder method is called, a
 * RepeatedFieldBuilderV3 that takes over that list. buildPartial hands whichever store is active
 * to a new message, and the message caches its serialized size and hash code after the first
 * computation.
 */
package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code common.MultiIdResponse}
 */
public final class MultiIdResponse extends GeneratedMessageV3 implements MultiIdResponseOrBuilder {
	private static final long serialVersionUID = 0L;

	// Use MultiIdResponse.newBuilder() to construct.
	private MultiIdResponse(GeneratedMessageV3.Builder<?> builder) {
		// Leaves response_ unassigned; Builder.buildPartial sets it right after this call.
		super(builder);
	}

	private MultiIdResponse() {
		// Starts from the shared immutable empty list, so a message with no entries, including
		// DEFAULT_INSTANCE, allocates nothing.
		this.response_ = Collections.emptyList();
	}

	@Override
	public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
		return UnknownFieldSet.getDefaultInstance();
	}

	private MultiIdResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this();
		// Bit 0 records whether response_ has already been swapped for a private ArrayList during
		// this parse; the finally block reads it to decide whether wrapping is needed.
		int mutable_bitField0_ = 0;
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				// A tag of 0 means the input is exhausted.
				case 0:
					done = true;
					continue;
				// Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. The
				// first such record replaces the shared empty list with an ArrayList, and each
				// record appends one IdResponse in the order read.
				case 10: {
					if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
						this.response_ = new ArrayList<IdResponse>();
						mutable_bitField0_ |= 0x00000001;
					}

					this.response_.add(input.readMessage(IdResponse.parser(), extensionRegistry));
					continue;
				}
				// Every other field is skipped. skipField returns false on an end-group tag, which
				// also ends the loop.
				default: {
					if (!input.skipField(tag)) {
						done = true;
					}
					continue;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so that callers such as Builder.mergeFrom can
			// still keep the entries read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure, so even a partial message only exposes a read-only
			// list.
			if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
				this.response_ = Collections.unmodifiableList(this.response_);
			}
			this.makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return GrpcCommonService.internal_static_common_MultiIdResponse_descriptor;
	}

	@Override
	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return GrpcCommonService.internal_static_common_MultiIdResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
						MultiIdResponse.class, MultiIdResponse.Builder.class);
	}

	/**
	 * Used as the field number in writeTo, getSerializedSize and hashCode.
	 */
	public static final int RESPONSE_FIELD_NUMBER = 1;
	private List<IdResponse> response_;

	/**
	 * Returns the stored list itself, not a copy.
	 */
	@Override
	public List<IdResponse> getResponseList() {
		return this.response_;
	}

	@Override
	public List<? extends IdResponseOrBuilder> getResponseOrBuilderList() {
		return this.response_;
	}

	@Override
	public int getResponseCount() {
		return this.response_.size();
	}

	/**
	 * List.get throws IndexOutOfBoundsException for an index outside 0 to getResponseCount() - 1.
	 */
	@Override
	public IdResponse getResponse(int index) {
		return this.response_.get(index);
	}

	@Override
	public IdResponseOrBuilder getResponseOrBuilder(int index) {
		return this.response_.get(index);
	}

	/**
	 * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}

		// No field here is required, so the first check always stores 1 and returns true.
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Each entry is written as a separate field-1 record in list order; an empty list writes
		// no bytes.
		for (int i = 0; i < this.response_.size(); i++) {
			output.writeMessage(1, this.response_.get(i));
		}
	}

	@Override
	public int getSerializedSize() {
		// -1 means not yet computed; the value can be cached because the message does not change
		// after it is built.
		int size = this.memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		for (int i = 0; i < this.response_.size(); i++) {
			// computeMessageSize counts the tag and the length prefix as well as the body. For
			// example, a 5-byte entry adds 1 + 1 + 5 = 7.
			size += CodedOutputStream.computeMessageSize(1, this.response_.get(i));
		}
		this.memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MultiIdResponse)) {
			// Any object that is not a MultiIdResponse is handed to the superclass comparison.
			return super.equals(obj);
		}
		MultiIdResponse other = (MultiIdResponse) obj;

		boolean result = true;
		// List equality is order-sensitive, so the same entries in a different order are not
		// equal.
		result = result && this.getResponseList().equals(other.getResponseList());
		return result;
	}

	@Override
	public int hashCode() {
		// 0 means not cached. A hash that really computes to 0 is therefore recomputed on every
		// call.
		if (this.memoizedHashCode != 0) {
			return this.memoizedHashCode;
		}
		int hash = 41;
		hash = 19 * hash + getDescriptor().hashCode();
		// An empty list adds nothing beyond the descriptor term, so all empty messages hash the
		// same.
		if (this.getResponseCount() > 0) {
			hash = 37 * hash + RESPONSE_FIELD_NUMBER;
			hash = 53 * hash + this.getResponseList().hashCode();
		}
		hash = 29 * hash + this.unknownFields.hashCode();
		this.memoizedHashCode = hash;
		return hash;
	}

	/**
	 * Every parseFrom overload delegates to PARSER. The byte-based forms throw
	 * InvalidProtocolBufferException, while the stream forms go through parseWithIOException and
	 * surface plain IOException.
	 */
	public static MultiIdResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static MultiIdResponse parseFrom(ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static MultiIdResponse parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static MultiIdResponse parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static MultiIdResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static MultiIdResponse parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static MultiIdResponse parseFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static MultiIdResponse parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}


	/**
	 * The delimited form first reads a varint length, so several messages can follow one another
	 * in a single stream.
	 */
	public static MultiIdResponse parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}


	public static MultiIdResponse parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static MultiIdResponse parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static MultiIdResponse parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		// Starting from the default instance makes toBuilder return an empty Builder without
		// merging.
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(MultiIdResponse prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		// The default instance has no entries, so the merge is skipped for it.
		return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(BuilderParent parent) {
		// The parent passed in here receives change notifications when this builder is nested
		// inside another builder.
		Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * Protobuf type {@code common.MultiIdResponse}
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
						MultiIdResponseOrBuilder {
		public static final Descriptors.Descriptor getDescriptor() {
			return GrpcCommonService.internal_static_common_MultiIdResponse_descriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return GrpcCommonService.internal_static_common_MultiIdResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
							MultiIdResponse.class, MultiIdResponse.Builder.class);
		}

		// Construct using MultiIdResponse.newBuilder()
		private Builder() {
			this.maybeForceBuilderInitialization();
		}

		private Builder(BuilderParent parent) {
			super(parent);
			this.maybeForceBuilderInitialization();
		}

		/**
		 * When alwaysUseFieldBuilders is set, the builder switches to RepeatedFieldBuilderV3 mode
		 * at construction instead of waiting until it is first needed.
		 */
		private void maybeForceBuilderInitialization() {
			if (MultiIdResponse.alwaysUseFieldBuilders) {
				this.getResponseFieldBuilder();
			}
		}

		@Override
		public Builder clear() {
			super.clear();
			// The store that is currently active decides how the reset is done.
			if (this.responseBuilder_ == null) {
				this.response_ = Collections.emptyList();
				// Clearing bit 0 marks response_ as shared, so the next mutation copies it first.
				this.bitField0_ = this.bitField0_ & ~0x00000001;
			} else {
				this.responseBuilder_.clear();
			}
			return this;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return GrpcCommonService.internal_static_common_MultiIdResponse_descriptor;
		}

		@Override
		public MultiIdResponse getDefaultInstanceForType() {
			return MultiIdResponse.getDefaultInstance();
		}

		@Override
		public MultiIdResponse build() {
			MultiIdResponse result = this.buildPartial();
			// isInitialized always returns true for this type, so build never throws here.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public MultiIdResponse buildPartial() {
			MultiIdResponse result = new MultiIdResponse(this);
			int from_bitField0_ = this.bitField0_;
			if (this.responseBuilder_ == null) {
				// Freezes the list and clears bit 0 before handing it to result. Any later edit on
				// this builder then copies the list instead of changing the built message.
				if ((this.bitField0_ & 0x00000001) == 0x00000001) {
					this.response_ = Collections.unmodifiableList(this.response_);
					this.bitField0_ = this.bitField0_ & ~0x00000001;
				}
				result.response_ = this.response_;
			} else {
				result.response_ = this.responseBuilder_.build();
			}
			// Tells the base builder that a message was built from the current state.
			this.onBuilt();
			return result;
		}

		@Override
		public Builder clone() {
			return super.clone();
		}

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
				Descriptors.FieldDescriptor field, int index, Object value) {
			return super.setRepeatedField(field, index, value);
		}

		@Override
		public Builder addRepeatedField(
				Descriptors.FieldDescriptor field,
				Object value) {
			return super.addRepeatedField(field, value);
		}

		@Override
		public Builder mergeFrom(Message other) {
			if (other instanceof MultiIdResponse) {
				return this.mergeFrom((MultiIdResponse) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(MultiIdResponse other) {
			// Merging the default instance changes nothing because it has no entries.
			if (other == MultiIdResponse.getDefaultInstance()) {
				return this;
			}
			if (this.responseBuilder_ == null) {
				if (!other.response_.isEmpty()) {
					// When this builder is empty, it adopts the other message's list by reference
					// and clears bit 0. The next mutation then copies the list, leaving `other`
					// untouched.
					if (this.response_.isEmpty()) {
						this.response_ = other.response_;
						this.bitField0_ = this.bitField0_ & ~0x00000001;
					} else {
						this.ensureResponseIsMutable();
						// Otherwise the entries are appended. For example, [a] merged with [b, c]
						// gives [a, b, c].
						this.response_.addAll(other.response_);
					}
					this.onChanged();
				}
			} else if (!other.response_.isEmpty()) {
				// An empty field builder is discarded and replaced by the other list. It is
				// recreated only when alwaysUseFieldBuilders is set.
				if (this.responseBuilder_.isEmpty()) {
					this.responseBuilder_.dispose();
					this.responseBuilder_ = null;
					this.response_ = other.response_;
					this.bitField0_ = this.bitField0_ & ~0x00000001;
					this.responseBuilder_ = MultiIdResponse.alwaysUseFieldBuilders ? this.getResponseFieldBuilder()
									: null;
				} else {
					this.responseBuilder_.addAllMessages(other.response_);
				}
			}
			this.onChanged();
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
				throws IOException {
			MultiIdResponse parsedMessage = null;
			try {
				// If parsing fails, the entries read before the error are still merged by the
				// finally block, and then the underlying IOException is rethrown.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (MultiIdResponse) e.getUnfinishedMessage();
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null) {
					this.mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Bit 0 set means response_ is a private ArrayList this builder may mutate; clear means
		 * the list may be shared and must be copied first.
		 */
		private int bitField0_;

		private List<IdResponse> response_ = Collections.emptyList();
		/**
		 * Once non-null, this replaces response_ (which becomes null), and every accessor routes
		 * through it.
		 */
		private RepeatedFieldBuilderV3<IdResponse, IdResponse.Builder, IdResponseOrBuilder> responseBuilder_;

		private void ensureResponseIsMutable() {
			if ((this.bitField0_ & 0x00000001) != 0x00000001) {
				// Copy-on-write: the first mutation after sharing copies the list and marks it as
				// owned.
				this.response_ = new ArrayList<IdResponse>(this.response_);
				this.bitField0_ |= 0x00000001;
			}
		}

		public List<IdResponse> getResponseList() {
			if (this.responseBuilder_ == null) {
				// Returns a read-only view, so later edits through this builder show up in it.
				return Collections.unmodifiableList(this.response_);
			} else {
				return this.responseBuilder_.getMessageList();
			}
		}

		public int getResponseCount() {
			if (this.responseBuilder_ == null) {
				return this.response_.size();
			} else {
				return this.responseBuilder_.getCount();
			}
		}

		public IdResponse getResponse(int index) {
			if (this.responseBuilder_ == null) {
				return this.response_.get(index);
			} else {
				return this.responseBuilder_.getMessage(index);
			}
		}

		public Builder setResponse(int index, IdResponse value) {
			if (this.responseBuilder_ == null) {
				// null is rejected before any copy is made, so the list stays unchanged on
				// failure.
				if (value == null) {
					throw new NullPointerException();
				}
				this.ensureResponseIsMutable();
				this.response_.set(index, value);
				this.onChanged();
			} else {
				this.responseBuilder_.setMessage(index, value);
			}
			return this;
		}

		public Builder setResponse(
				int index, IdResponse.Builder builderForValue) {
			if (this.responseBuilder_ == null) {
				this.ensureResponseIsMutable();
				// The value is built at this point, so later changes to builderForValue do not
				// affect the stored entry.
				this.response_.set(index, builderForValue.build());
				this.onChanged();
			} else {
				this.responseBuilder_.setMessage(index, builderForValue.build());
			}
			return this;
		}

		public Builder addResponse(IdResponse value) {
			if (this.responseBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.ensureResponseIsMutable();
				this.response_.add(value);
				this.onChanged();
			} else {
				this.responseBuilder_.addMessage(value);
			}
			return this;
		}

		public Builder addResponse(
				int index, IdResponse value) {
			if (this.responseBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.ensureResponseIsMutable();
				this.response_.add(index, value);
				this.onChanged();
			} else {
				this.responseBuilder_.addMessage(index, value);
			}
			return this;
		}

		public Builder addResponse(
				IdResponse.Builder builderForValue) {
			if (this.responseBuilder_ == null) {
				this.ensureResponseIsMutable();
				this.response_.add(builderForValue.build());
				this.onChanged();
			} else {
				this.responseBuilder_.addMessage(builderForValue.build());
			}
			return this;
		}

		public Builder addResponse(
				int index, IdResponse.Builder builderForValue) {
			if (this.responseBuilder_ == null) {
				this.ensureResponseIsMutable();
				this.response_.add(index, builderForValue.build());
				this.onChanged();
			} else {
				this.responseBuilder_.addMessage(index, builderForValue.build());
			}
			return this;
		}

		public Builder addAllResponse(
				Iterable<? extends IdResponse> values) {
			if (this.responseBuilder_ == null) {
				this.ensureResponseIsMutable();
				// Appends every element of values in iteration order after the existing entries.
				AbstractMessageLite.Builder.addAll(values, this.response_);
				this.onChanged();
			} else {
				this.responseBuilder_.addAllMessages(values);
			}
			return this;
		}

		public Builder clearResponse() {
			if (this.responseBuilder_ == null) {
				// Resets to the shared empty list instead of clearing in place, so a list already
				// handed to a built message is not altered.
				this.response_ = Collections.emptyList();
				this.bitField0_ = this.bitField0_ & ~0x00000001;
				this.onChanged();
			} else {
				this.responseBuilder_.clear();
			}
			return this;
		}

		public Builder removeResponse(int index) {
			if (this.responseBuilder_ == null) {
				this.ensureResponseIsMutable();
				this.response_.remove(index);
				this.onChanged();
			} else {
				this.responseBuilder_.remove(index);
			}
			return this;
		}

		/**
		 * Calling this switches the builder permanently to field-builder mode.
		 */
		public IdResponse.Builder getResponseBuilder(
				int index) {
			return this.getResponseFieldBuilder().getBuilder(index);
		}

		public IdResponseOrBuilder getResponseOrBuilder(
				int index) {
			if (this.responseBuilder_ == null) {
				return this.response_.get(index);
			} else {
				return this.responseBuilder_.getMessageOrBuilder(index);
			}
		}

		public List<? extends IdResponseOrBuilder> getResponseOrBuilderList() {
			if (this.responseBuilder_ != null) {
				return this.responseBuilder_.getMessageOrBuilderList();
			} else {
				return Collections.unmodifiableList(this.response_);
			}
		}

		public IdResponse.Builder addResponseBuilder() {
			// Appends a default IdResponse and returns its builder. Edits made through that
			// builder appear in the next build.
			return this.getResponseFieldBuilder().addBuilder(IdResponse.getDefaultInstance());
		}

		public IdResponse.Builder addResponseBuilder(
				int index) {
			return this.getResponseFieldBuilder().addBuilder(index, IdResponse.getDefaultInstance());
		}

		public List<IdResponse.Builder> getResponseBuilderList() {
			return this.getResponseFieldBuilder().getBuilderList();
		}

		private RepeatedFieldBuilderV3<IdResponse, IdResponse.Builder, IdResponseOrBuilder> getResponseFieldBuilder() {
			if (this.responseBuilder_ == null) {
				// Hands the current list to the field builder. The second argument tells it
				// whether this builder owns the list and may mutate it.
				this.responseBuilder_ = new RepeatedFieldBuilderV3<IdResponse, IdResponse.Builder, IdResponseOrBuilder>(
								this.response_,
								(this.bitField0_ & 0x00000001) == 0x00000001,
								this.getParentForChildren(),
								this.isClean());
				// Nulling response_ ensures no later path reads the list that the field builder
				// now manages.
				this.response_ = null;
			}
			return this.responseBuilder_;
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
	 * Created through the private no-arg constructor, so it holds an empty response list.
	 */
	private static final MultiIdResponse DEFAULT_INSTANCE = new MultiIdResponse();

	public static MultiIdResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final Parser<MultiIdResponse> PARSER = new AbstractParser<MultiIdResponse>() {
		@Override
		public MultiIdResponse parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Each parse creates a fresh message through the stream-reading constructor.
			return new MultiIdResponse(input, extensionRegistry);
		}
	};

	public static Parser<MultiIdResponse> parser() {
		return PARSER;
	}

	@Override
	public Parser<MultiIdResponse> getParserForType() {
		return PARSER;
	}

	@Override
	public MultiIdResponse getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
