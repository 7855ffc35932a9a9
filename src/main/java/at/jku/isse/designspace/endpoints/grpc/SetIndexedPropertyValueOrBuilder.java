package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder. getValue never returns null, so check
 * hasValue to tell an absent value from an empty one.
 */
public interface SetIndexedPropertyValueOrBuilder extends MessageOrBuilder {

    /**
     * <pre>
     * Instance for which the property is set
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    long getId();

    /**
     * <pre>
     * Property-type id
     * </pre>
     *
     * <code>int64 propertyTypeId = 2;</code>
     */
    long getPropertyTypeId();

    /**
     * <pre>
     *Index position at which to set the value
     * </pre>
     *
     * <code>int32 index = 3;</code>
     */
    int getIndex();

    /**
     * <pre>
     * Value to set
     * </pre>
     *
     * <code>.common.Value value = 4;</code>
     */
    boolean hasValue();

    /**
     * <pre>
     * Value to set
     * </pre>
     *
     * <code>.common.Value value = 4;</code>
     */
    Value getValue();

    /**
     * <pre>
     * Value to set
     * </pre>
     *
     * <code>.common.Value value = 4;</code>
     */
    ValueOrBuilder getValueOrBuilder();
}
