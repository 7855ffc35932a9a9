/*
 * Builds a property descriptor at the meta level: each instance gets a fresh id plus a name,
 * cardinality and referenced type. Its getters give fixed answers: there is no opposing property,
 * it is not a container, its type is Element.TYPE and it sits in Folder.ROOT.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Id;

public class MetaProperty extends PropertyType
{
    /**
     * The owner defaults to Element.TYPE here, while the four-argument constructor takes the owner
     * explicitly.
     */
    public MetaProperty(String name, Cardinality cardinality, InstanceType referencedInstanceType)
    {
        id = Id.newID();
        this.name = name;
        ownerInstanceType = Element.TYPE;
        this.cardinality = cardinality;
        this.referencedInstanceType = referencedInstanceType;
    }

    public MetaProperty(InstanceType ownerInstanceType, String name, Cardinality cardinality, InstanceType referencedInstanceType)
    {
        id = Id.newID();
        this.name = name;
        this.ownerInstanceType = ownerInstanceType;
        this.cardinality = cardinality;
        this.referencedInstanceType = referencedInstanceType;
    }

    @Override
    public String getName() { return name; }

    @Override
    public InstanceType getOwnerInstanceType() { return ownerInstanceType; }

    @Override
    public PropertyType getOpposingPropertyType() { return null; }

    @Override
    public Cardinality getCardinality() { return cardinality; }

    @Override
    public InstanceType getReferencedInstanceType() { return referencedInstanceType; }

    @Override
    public boolean isContainer() { return false; }

    @Override
    public InstanceType getInstanceType() { return Element.TYPE; }

    @Override
    public Folder getFolder() { return Folder.ROOT; }

    /**
     * Prints owner, name, id, cardinality and referenced type in the form
     * <Owner::name{id},SINGLE,Target>.
     */
    @Override
    public String toString() { return String.format("<%s::%s{%s},%s,%s>", ownerInstanceType, name, id, cardinality, referencedInstanceType); }
}
