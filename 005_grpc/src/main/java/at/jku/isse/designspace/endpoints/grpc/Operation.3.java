package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;

/**
 * An operation carries at most one kind of change at a time. That kind covers instances,
 * properties, types, folders, users, workspaces, tools or a disconnect notice.
 */
public final class Operation extends GeneratedMessageV3
    implements OperationOrBuilder {
  /**
   * Selects which of the 33 kinds is present, or none when 0. Every method here dispatches on this
   * value and never on operationKind_ itself.
   */
  private int operationKindCase_ = 0;
  /**
   * Holds the payload for the kind named by operationKindCase_. It is only read after that case
   * has been checked.
   */
  private java.lang.Object operationKind_;

  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Only the field whose number equals operationKindCase_ is written. With kind 0 the output
    // stays empty. The numbers 1 to 33 are the wire tags, so renumbering a branch breaks
    // compatibility with peers that read this message.
    if (operationKindCase_ == 1) {
      // The cast must match the case number. If operationKind_ held another type, a
      // ClassCastException would stop serialization.
      output.writeMessage(1, (CreateInstance) operationKind_);
    }
    if (operationKindCase_ == 2) {
      output.writeMessage(2, (ModifyInstance) operationKind_);
    }
    if (operationKindCase_ == 3) {
      output.writeMessage(3, (DeleteInstance) operationKind_);
    }
    if (operationKindCase_ == 4) {
      output.writeMessage(4, (AddPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 5) {
      output.writeMessage(5, (SetPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 6) {
      output.writeMessage(6, (RemovePropertyValue) operationKind_);
    }
    if (operationKindCase_ == 7) {
      output.writeMessage(7, (AddIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 8) {
      output.writeMessage(8, (SetIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 9) {
      output.writeMessage(9, (RemoveIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 10) {
      output.writeMessage(10, (AddMappedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 11) {
      output.writeMessage(11, (RemoveMappedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 12) {
      output.writeMessage(12, (CreateInstanceType) operationKind_);
    }
    if (operationKindCase_ == 13) {
      output.writeMessage(13, (ModifyInstanceType) operationKind_);
    }
    if (operationKindCase_ == 14) {
      output.writeMessage(14, (DeleteInstanceType) operationKind_);
    }
    if (operationKindCase_ == 15) {
      output.writeMessage(15, (CreateEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 16) {
      output.writeMessage(16, (ModifyEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 17) {
      output.writeMessage(17, (DeleteEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 18) {
      output.writeMessage(18, (CreatePropertyType) operationKind_);
    }
    if (operationKindCase_ == 19) {
      output.writeMessage(19, (ModifyPropertyType) operationKind_);
    }
    if (operationKindCase_ == 20) {
      output.writeMessage(20, (DeletePropertyType) operationKind_);
    }
    if (operationKindCase_ == 21) {
      output.writeMessage(21, (CreateFolder) operationKind_);
    }
    if (operationKindCase_ == 22) {
      output.writeMessage(22, (ModifyFolder) operationKind_);
    }
    if (operationKindCase_ == 23) {
      output.writeMessage(23, (DeleteFolder) operationKind_);
    }
    if (operationKindCase_ == 24) {
      output.writeMessage(24, (CreateUser) operationKind_);
    }
    if (operationKindCase_ == 25) {
      output.writeMessage(25, (ModifyUser) operationKind_);
    }
    if (operationKindCase_ == 26) {
      output.writeMessage(26, (DeleteUser) operationKind_);
    }
    if (operationKindCase_ == 27) {
      output.writeMessage(27, (CreateWorkspace) operationKind_);
    }
    if (operationKindCase_ == 28) {
      output.writeMessage(28, (ModifyWorkspace) operationKind_);
    }
    if (operationKindCase_ == 29) {
      output.writeMessage(29, (DeleteWorkspace) operationKind_);
    }
    if (operationKindCase_ == 30) {
      output.writeMessage(30, (CreateTool) operationKind_);
    }
    if (operationKindCase_ == 31) {
      output.writeMessage(31, (ModifyTool) operationKind_);
    }
    if (operationKindCase_ == 32) {
      output.writeMessage(32, (DeleteTool) operationKind_);
    }
    if (operationKindCase_ == 33) {
      output.writeMessage(33, (InformDisconnect) operationKind_);
    }
  }

  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. After that the cached value is returned without
    // walking the payload again.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Exactly one branch can match, because operationKindCase_ holds a single number. The size is
    // then the tag plus length prefix plus nested size of that one payload. With kind 0 the size
    // is 0.
    if (operationKindCase_ == 1) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (CreateInstance) operationKind_);
    }
    if (operationKindCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (ModifyInstance) operationKind_);
    }
    if (operationKindCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (DeleteInstance) operationKind_);
    }
    if (operationKindCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (AddPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (SetPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, (RemovePropertyValue) operationKind_);
    }
    if (operationKindCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, (AddIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, (SetIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, (RemoveIndexedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, (AddMappedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 11) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, (RemoveMappedPropertyValue) operationKind_);
    }
    if (operationKindCase_ == 12) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, (CreateInstanceType) operationKind_);
    }
    if (operationKindCase_ == 13) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(13, (ModifyInstanceType) operationKind_);
    }
    if (operationKindCase_ == 14) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(14, (DeleteInstanceType) operationKind_);
    }
    if (operationKindCase_ == 15) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(15, (CreateEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 16) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(16, (ModifyEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 17) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(17, (DeleteEnumerationType) operationKind_);
    }
    if (operationKindCase_ == 18) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(18, (CreatePropertyType) operationKind_);
    }
    if (operationKindCase_ == 19) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(19, (ModifyPropertyType) operationKind_);
    }
    if (operationKindCase_ == 20) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(20, (DeletePropertyType) operationKind_);
    }
    if (operationKindCase_ == 21) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(21, (CreateFolder) operationKind_);
    }
    if (operationKindCase_ == 22) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(22, (ModifyFolder) operationKind_);
    }
    if (operationKindCase_ == 23) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(23, (DeleteFolder) operationKind_);
    }
    if (operationKindCase_ == 24) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(24, (CreateUser) operationKind_);
    }
    if (operationKindCase_ == 25) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(25, (ModifyUser) operationKind_);
    }
    if (operationKindCase_ == 26) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(26, (DeleteUser) operationKind_);
    }
    if (operationKindCase_ == 27) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(27, (CreateWorkspace) operationKind_);
    }
    if (operationKindCase_ == 28) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(28, (ModifyWorkspace) operationKind_);
    }
    if (operationKindCase_ == 29) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(29, (DeleteWorkspace) operationKind_);
    }
    if (operationKindCase_ == 30) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(30, (CreateTool) operationKind_);
    }
    if (operationKindCase_ == 31) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(31, (ModifyTool) operationKind_);
    }
    if (operationKindCase_ == 32) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(32, (DeleteTool) operationKind_);
    }
    if (operationKindCase_ == 33) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(33, (InformDisconnect) operationKind_);
    }
    // writeTo relies on the same case number. If the kind could change after this point, the
    // cached size and the bytes written would disagree.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects that are not an Operation are handed to the superclass comparison rather than
    // rejected outright.
    if (!(obj instanceof Operation)) {
      return super.equals(obj);
    }
    Operation other = (Operation) obj;

    boolean result = true;
    // Kinds are compared first, so operations of different kinds are never equal even if their
    // payloads would compare equal. Only after that is the single held payload compared.
    result = result && getOperationKindCase().equals(
        other.getOperationKindCase());
    if (!result) return false;
    switch (operationKindCase_) {
      case 1:
        result = result && getCreateInstance()
            .equals(other.getCreateInstance());
        break;
      case 2:
        result = result && getModifyInstance()
            .equals(other.getModifyInstance());
        break;
      case 3:
        result = result && getDeleteInstance()
            .equals(other.getDeleteInstance());
        break;
      case 4:
        result = result && getAddPropertyValue()
            .equals(other.getAddPropertyValue());
        break;
      case 5:
        result = result && getSetPropertyValue()
            .equals(other.getSetPropertyValue());
        break;
      case 6:
        result = result && getRemovePropertyValue()
            .equals(other.getRemovePropertyValue());
        break;
      case 7:
        result = result && getAddIndexedPropertyValue()
            .equals(other.getAddIndexedPropertyValue());
        break;
      case 8:
        result = result && getSetIndexedPropertyValue()
            .equals(other.getSetIndexedPropertyValue());
        break;
      case 9:
        result = result && getRemoveIndexedPropertyValue()
            .equals(other.getRemoveIndexedPropertyValue());
        break;
      case 10:
        result = result && getAddMappedPropertyValue()
            .equals(other.getAddMappedPropertyValue());
        break;
      case 11:
        result = result && getRemoveMappedPropertyValue()
            .equals(other.getRemoveMappedPropertyValue());
        break;
      case 12:
        result = result && getCreateInstanceType()
            .equals(other.getCreateInstanceType());
        break;
      case 13:
        result = result && getModifyInstanceType()
            .equals(other.getModifyInstanceType());
        break;
      case 14:
        result = result && getDeleteInstanceType()
            .equals(other.getDeleteInstanceType());
        break;
      case 15:
        result = result && getCreateEnumerationType()
            .equals(other.getCreateEnumerationType());
        break;
      case 16:
        result = result && getModifyEnumerationType()
            .equals(other.getModifyEnumerationType());
        break;
      case 17:
        result = result && getDeleteEnumerationType()
            .equals(other.getDeleteEnumerationType());
        break;
      case 18:
        result = result && getCreatePropertyType()
            .equals(other.getCreatePropertyType());
        break;
      case 19:
        result = result && getModifyPropertyType()
            .equals(other.getModifyPropertyType());
        break;
      case 20:
        result = result && getDeletePropertyType()
            .equals(other.getDeletePropertyType());
        break;
      case 21:
        result = result && getCreateFolder()
            .equals(other.getCreateFolder());
        break;
      case 22:
        result = result && getModifyFolder()
            .equals(other.getModifyFolder());
        break;
      case 23:
        result = result && getDeleteFolder()
            .equals(other.getDeleteFolder());
        break;
      case 24:
        result = result && getCreateUser()
            .equals(other.getCreateUser());
        break;
      case 25:
        result = result && getModifyUser()
            .equals(other.getModifyUser());
        break;
      case 26:
        result = result && getDeleteUser()
            .equals(other.getDeleteUser());
        break;
      case 27:
        result = result && getCreateWorkspace()
            .equals(other.getCreateWorkspace());
        break;
      case 28:
        result = result && getModifyWorkspace()
            .equals(other.getModifyWorkspace());
        break;
      case 29:
        result = result && getDeleteWorkspace()
            .equals(other.getDeleteWorkspace());
        break;
      case 30:
        result = result && getCreateTool()
            .equals(other.getCreateTool());
        break;
      case 31:
        result = result && getModifyTool()
            .equals(other.getModifyTool());
        break;
      case 32:
        result = result && getDeleteTool()
            .equals(other.getDeleteTool());
        break;
      case 33:
        result = result && getInformDisconnect()
            .equals(other.getInformDisconnect());
        break;
      // When no kind is set, result stays true, so any two empty operations are equal here.
      case 0:
      default:
    }
    return result;
  }

  @java.lang.Override
  public int hashCode() {
    // A stored value of 0 means "not yet computed". A hash that really comes out as 0 is therefore
    // recomputed on every call. The result is still correct, only not cached. Caching is valid
    // because the fields are not changed after construction.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The hash starts at 41, then becomes 19 * 41 = 779 plus the descriptor hash. Mixing in the
    // descriptor keeps this type's hashes apart from other message types with the same contents.
    // Overflow just wraps, as int arithmetic does.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (operationKindCase_) {
      case 1:
        // The field number is mixed in before the payload, as (37 * h) + 5 then (53 * that) +
        // payload hash for kind 5. Two kinds holding equal payloads therefore still hash
        // differently. With kind 0 only the descriptor and unknown fields count.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getCreateInstance().hashCode();
        break;
      case 2:
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getModifyInstance().hashCode();
        break;
      case 3:
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getDeleteInstance().hashCode();
        break;
      case 4:
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getAddPropertyValue().hashCode();
        break;
      case 5:
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getSetPropertyValue().hashCode();
        break;
      case 6:
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getRemovePropertyValue().hashCode();
        break;
      case 7:
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getAddIndexedPropertyValue().hashCode();
        break;
      case 8:
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getSetIndexedPropertyValue().hashCode();
        break;
      case 9:
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getRemoveIndexedPropertyValue().hashCode();
        break;
      case 10:
        hash = (37 * hash) + 10;
        hash = (53 * hash) + getAddMappedPropertyValue().hashCode();
        break;
      case 11:
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getRemoveMappedPropertyValue().hashCode();
        break;
      case 12:
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getCreateInstanceType().hashCode();
        break;
      case 13:
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getModifyInstanceType().hashCode();
        break;
      case 14:
        hash = (37 * hash) + 14;
        hash = (53 * hash) + getDeleteInstanceType().hashCode();
        break;
      case 15:
        hash = (37 * hash) + 15;
        hash = (53 * hash) + getCreateEnumerationType().hashCode();
        break;
      case 16:
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getModifyEnumerationType().hashCode();
        break;
      case 17:
        hash = (37 * hash) + 17;
        hash = (53 * hash) + getDeleteEnumerationType().hashCode();
        break;
      case 18:
        hash = (37 * hash) + 18;
        hash = (53 * hash) + getCreatePropertyType().hashCode();
        break;
      case 19:
        hash = (37 * hash) + 19;
        hash = (53 * hash) + getModifyPropertyType().hashCode();
        break;
      case 20:
        hash = (37 * hash) + 20;
        hash = (53 * hash) + getDeletePropertyType().hashCode();
        break;
      case 21:
        hash = (37 * hash) + 21;
        hash = (53 * hash) + getCreateFolder().hashCode();
        break;
      case 22:
        hash = (37 * hash) + 22;
        hash = (53 * hash) + getModifyFolder().hashCode();
        break;
      case 23:
        hash = (37 * hash) + 23;
        hash = (53 * hash) + getDeleteFolder().hashCode();
        break;
      case 24:
        hash = (37 * hash) + 24;
        hash = (53 * hash) + getCreateUser().hashCode();
        break;
      case 25:
        hash = (37 * hash) + 25;
        hash = (53 * hash) + getModifyUser().hashCode();
        break;
      case 26:
        hash = (37 * hash) + 26;
        hash = (53 * hash) + getDeleteUser().hashCode();
        break;
      case 27:
        hash = (37 * hash) + 27;
        hash = (53 * hash) + getCreateWorkspace().hashCode();
        break;
      case 28:
        hash = (37 * hash) + 28;
        hash = (53 * hash) + getModifyWorkspace().hashCode();
        break;
      case 29:
        hash = (37 * hash) + 29;
        hash = (53 * hash) + getDeleteWorkspace().hashCode();
        break;
      case 30:
        hash = (37 * hash) + 30;
        hash = (53 * hash) + getCreateTool().hashCode();
        break;
      case 31:
        hash = (37 * hash) + 31;
        hash = (53 * hash) + getModifyTool().hashCode();
        break;
      case 32:
        hash = (37 * hash) + 32;
        hash = (53 * hash) + getDeleteTool().hashCode();
        break;
      case 33:
        hash = (37 * hash) + 33;
        hash = (53 * hash) + getInformDisconnect().hashCode();
        break;
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Malformed or truncated input raises InvalidProtocolBufferException instead of returning a
   * partly filled message.
   */
  public static Operation parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  /**
   * The registry lets extension fields in the input be parsed rather than kept as unknown fields.
   */
  public static Operation parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Operation parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Operation parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Operation parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Operation parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Unlike the ByteString and array variants, I/O failures from the stream surface as IOException.
   * Malformed bytes still raise InvalidProtocolBufferException.
   */
  public static Operation parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Operation parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes. This lets several operations
   * follow one another on the same stream. It returns null when the stream is already at its end.
   */
  public static Operation parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static Operation parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * The caller keeps ownership of the stream position. Parsing consumes bytes up to the end of
   * this message or the stream's current limit.
   */
  public static Operation parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Operation parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Every new builder starts from the empty default, with no kind set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Operation prototype) {
    // Merging copies the kind set in prototype. A kind set later on the builder replaces it,
    // because only one kind can be present.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // The shared default instance has nothing to copy, so a fresh Builder is enough. Any other
    // message is merged into a new Builder, so later edits never touch this message.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified when this builder changes, so an enclosing builder can see that its
    // nested operation was edited.
    Builder builder = new Builder(parent);
    return builder;
  }

  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      OperationOrBuilder {
    /**
     * The builder reports the same descriptor as the message, so reflection over either sees
     * identical fields.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return GrpcCommonService.internal_static_common_Operation_descriptor;
    }
  }

  /**
   * The single empty instance shared by every caller. Its kind is 0, so it writes no bytes and has
   * size 0.
   */
  private static final Operation DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Operation();
  }

  private static final com.google.protobuf.Parser<Operation>
      PARSER = new com.google.protobuf.AbstractParser<Operation>() {
    public Operation parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Partial parsing does not run the initialization check. AbstractParser's parseFrom methods
      // perform that check after this returns.
      return new Operation(input, extensionRegistry);
    }
  };

}
