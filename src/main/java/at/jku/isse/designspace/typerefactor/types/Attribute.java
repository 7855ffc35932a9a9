/*
 * Captures a property type as an attribute with a numeric id. It refers to its owner, its
 * referenced type and its opposite attribute only by ids, which resolve through a shared
 * elementsInScope map. Every constructor registers the attribute in that map under its id,
 * replacing any element already stored there. Copying into another map therefore gives a separate
 * scope, while copying into the same map supersedes the source. renamed is set by setName and
 * carried over by copies. Equality and hash code depend on the id alone.
 */
package at.jku.isse.designspace.typerefactor.types;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.PropertyType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Attribute implements LanguageElement {
    String name;
    Cardinality cardinality;
    long id;
    long ownerID;
    long referencedInstanceTypeID;
    /**
     * Zero means no opposite attribute, which getOpposingAttribute relies on.
     */
    long opposableID;

    boolean isContainer;
    boolean isContained;

    List<Long> movedTo = new LinkedList<>();

    HashMap<Long, LanguageElement> elementsInScope;

    boolean renamed = false;

    public Attribute(PropertyType type, HashMap<Long, LanguageElement> elementsInScope) {
        this.name = type.getName();
        this.id = type.getId();
        this.cardinality = type.getCardinality();

        // Requires the property type to have both an owner and a referenced instance type, because
        // both are dereferenced.
        this.ownerID = type.getOwnerInstanceType().getId();
        this.referencedInstanceTypeID = type.getReferencedInstanceType().getId();
        // Without an opposing property type the field keeps its default of 0.
        if(type.getOpposingPropertyType() != null)
            this.opposableID = type.getOpposingPropertyType().getId();

        this.isContained = type.isContained();
        this.isContainer = type.isContainer();

        this.elementsInScope = elementsInScope;
        // Unlike the field-based constructor, this one does not add the owner to movedTo.
        elementsInScope.put(this.id, this);
    }

    public Attribute(Attribute attribute, HashMap<Long, LanguageElement> elementsInScope) {
        this(attribute, elementsInScope, attribute.getOwnerID(), attribute.getReferencedInstanceTypeID(), attribute.getOpposableID());
    }

    /**
     * Copies with new owner, referenced-type and opposite ids. movedTo starts with the new owner
     * and then takes the source's list: a source with [5] copied to owner 9 gives [9, 5].
     */
    public Attribute(Attribute attribute, HashMap<Long, LanguageElement> elementsInScope, long ownerID, long referencedInstanceTypeID, long opposableID) {
        this(attribute.getId(), attribute.getName(), ownerID, referencedInstanceTypeID, opposableID, attribute.getCardinality(),
                attribute.isContained, attribute.isContainer, elementsInScope);

        this.movedTo.addAll(attribute.movedTo);
        this.renamed = attribute.renamed;
    }

    public Attribute(long id, String name, long ownerID, long referencedInstanceTypeID, long opposableID, Cardinality cardinality,
                     boolean isContained, boolean isContainer, HashMap<Long, LanguageElement> elementsInScope) {
        this.name = name;
        this.id = id;
        this.cardinality = cardinality;

        this.ownerID = ownerID;
        this.referencedInstanceTypeID = referencedInstanceTypeID;
        this.opposableID = opposableID;

        this.isContained = isContained;
        this.isContainer = isContainer;

        this.elementsInScope = elementsInScope;

        this.movedTo.add(ownerID);
        elementsInScope.put(this.id, this);
    }

    public Type getType() {
        // Returns null if the owner id is not in scope, and the cast fails if that id belongs to
        // an attribute.
        return (Type) elementsInScope.get(ownerID);
    }
    public Type getReferencedType() {
        return (Type) elementsInScope.get(referencedInstanceTypeID);
    }

    public Attribute getOpposingAttribute() {
        // The zero check comes first, so an attribute without an opposite never queries the map.
        return opposableID == 0 ? null : (Attribute) elementsInScope.get(opposableID);
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Attribute attribute) {
            return this.id == attribute.id;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Narrowing the long id to int means ids that differ by a multiple of 2^32 share a hash
        // code.
        return (int) id;
    }

    public boolean isReal() {
        // A name containing an underscore or a colon is not real, e.g. "owner_ref" gives false.
        return !name.contains("_") && !name.contains(":");
    }

    public void setName(String name) {
        this.name = name;
        // The flag is set even when the new name equals the old one.
        renamed = true;
    }

    public String toString() {
        return "Attribute : " + getId() + " Name : " + getName();
    }

    public String getName() {
        return name;
    }

    public Cardinality getCardinality() {
        return cardinality;
    }

    public void setCardinality(Cardinality cardinality) {
        this.cardinality = cardinality;
    }

    public long getId() {
        return id;
    }

    public long getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(long ownerID) {
        this.ownerID = ownerID;
    }

    public long getReferencedInstanceTypeID() {
        return referencedInstanceTypeID;
    }

    public void setReferencedInstanceTypeID(long referencedInstanceTypeID) {
        this.referencedInstanceTypeID = referencedInstanceTypeID;
    }

    public long getOpposableID() {
        return opposableID;
    }

    public boolean isContainer() {
        return isContainer;
    }

    public boolean isContained() {
        return isContained;
    }

    public List<Long> getMovedTo() {
        return movedTo;
    }

    public HashMap<Long, LanguageElement> getElementsInScope() {
        return elementsInScope;
    }

    public boolean isRenamed() {
        return renamed;
    }
}
