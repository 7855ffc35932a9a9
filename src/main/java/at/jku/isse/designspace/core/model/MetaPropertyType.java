/*
 * Defines the meta type that describes property types. Its constructor passes InstanceType's meta
 * properties to createProperty, then registers in propertyTypes the descriptors that a property
 * type carries: name, type, folder, deletion flag, owner, cardinality, referenced type, opposite
 * and container flag. Like MetaInstanceType, it keeps only INSTANCES changes in its own element
 * set and accepts every other write without storing it.
 */
package at.jku.isse.designspace.core.model;

import java.util.HashSet;
import java.util.Set;

public class MetaPropertyType extends MetaType
{
    public static InstanceType ROOT;
    
    protected Set<Element> instances = new HashSet<Element>();

    public MetaPropertyType(String name, InstanceType parentInstanceType)
    {
        super(name, parentInstanceType);

        createProperty(InstanceType.NAME);
        createProperty(InstanceType.INSTANCE_OF);
        createProperty(InstanceType.FOLDER);
        createProperty(InstanceType.IS_DELETED);
        createProperty(InstanceType.INSTANCES);
        createProperty(InstanceType.SUPER_TYPE);
        createProperty(InstanceType.SUB_TYPES);
        createProperty(InstanceType.PROPERTY_TYPES);
        createProperty(InstanceType.X);
        createProperty(InstanceType.Y);

        // Entries are keyed by descriptor name, so a later put under an equal name replaces the
        // earlier entry. IS_DELETED comes from InstanceType rather than PropertyType.
        propertyTypes.put(PropertyType.NAME.getName(), PropertyType.NAME);
        propertyTypes.put(PropertyType.INSTANCE_OF.getName(), PropertyType.INSTANCE_OF);
        propertyTypes.put(PropertyType.FOLDER.getName(), PropertyType.FOLDER);
        propertyTypes.put(InstanceType.IS_DELETED.getName(), InstanceType.IS_DELETED);
        propertyTypes.put(PropertyType.OWNER_INSTANCE_TYPE.getName(), PropertyType.OWNER_INSTANCE_TYPE);
        propertyTypes.put(PropertyType.CARDINALITY.getName(), PropertyType.CARDINALITY);
        propertyTypes.put(PropertyType.REFERENCED_INSTANCE_TYPE.getName(), PropertyType.REFERENCED_INSTANCE_TYPE);
        propertyTypes.put(PropertyType.OPPOSING_PROPERTY_TYPE.getName(), PropertyType.OPPOSING_PROPERTY_TYPE);
        propertyTypes.put(PropertyType.IS_CONTAINER.getName(), PropertyType.IS_CONTAINER);
    }

    /**
     * Returns null rather than an empty set, so a caller has to check for null before iterating.
     */
    @Override
    public Set<InstanceType> getSuperType() { return null; }

    @Override
    protected boolean setL(PropertyType propertyType, Object value)
    {
        return true;
    }

    @Override
    protected boolean addL(PropertyType propertyType, Object value)
    {
        // Uses the same identity test as MetaInstanceType. A value that is not an Element throws
        // ClassCastException at the cast.
        if (propertyType == INSTANCES)
            instances.add((Element) value);
        return true;          
    }
    
    @Override
    protected boolean removeL(PropertyType propertyType, Object value)
    {
        if (propertyType == INSTANCES)
            instances.remove((Element) value);
        return true;          
    }

    public Set<Element> getInstances() { return instances; }
}
