/*
 * Represents an instance type as its name and id plus the ids of its supertypes, subtypes and
 * attributes. These ids are resolved on demand through a shared elementsInScope map. Each
 * constructor registers the type under its id in that map, replacing any earlier entry with that
 * id. The copy constructor copies the subtype and attribute id sets but keeps the very same
 * supertype set object as the source, so edits to it through either object are seen by both.
 * Equality and hashing use the id alone.
 */
package at.jku.isse.designspace.typerefactor.types;

import at.jku.isse.designspace.core.model.InstanceType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class Type implements LanguageElement {
    String name;
    long id;
    Set<Long> superTypeID, subTypesID, attributesID;

    HashMap<Long, LanguageElement> elementsInScope;


    public Type(InstanceType type, HashMap<Long, LanguageElement> elementsInScope) {
        this.elementsInScope = elementsInScope;

        this.name = type.getName();
        this.id = type.getId();

        // Collecting the ids into sets collapses any duplicates.
        this.superTypeID = type.getSuperType().stream().map(it -> it.getId()).collect(Collectors.toSet());
        this.subTypesID = type.getSubTypes().stream().map(it -> it.getId()).collect(Collectors.toSet());
        this.attributesID = type.getPropertyTypes().stream().map(it -> it.getId()).collect(Collectors.toSet());
        elementsInScope.put(this.id, this);
    }

    public Type(Type type, HashMap<Long, LanguageElement> elementsInScope) {
        this.elementsInScope = elementsInScope;

        this.name = type.getName();
        this.id = type.getId();

        this.superTypeID = type.getSuperTypeID();
        this.subTypesID = new HashSet<>(type.getSubTypesID());
        this.attributesID = new HashSet<>(type.getAttributesID());
        elementsInScope.put(this.id, this);
    }

    /**
     * Creates a type with no subtypes or attributes and its own copy of the given supertype ids.
     */
    public Type(long id, String name, Set<Long> superTypeID, HashMap<Long, LanguageElement> elementsInScope) {
        this.elementsInScope = elementsInScope;

        this.name = name;
        this.id = id;

        this.superTypeID = new HashSet<>(superTypeID);
        this.subTypesID = new HashSet<>();
        this.attributesID = new HashSet<>();
        elementsInScope.put(this.id, this);
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return "";
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check comes first; otherwise any Type with the same id is equal.
        if(super.equals(obj)) {
            return true;
        }

        if(obj instanceof Type typeObj) {
            return id == typeObj.id;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return (int) id;
    }

    public Set<Type> getSuperType() {
        // Each id is resolved through the scope map. An id missing from the map adds a null
        // element, and an id that belongs to an attribute makes the cast fail.
        return superTypeID.stream().map(it -> elementsInScope.get(it)).map(it -> (Type) it).collect(Collectors.toSet());
    }

    public Set<Type> getSubTypes() {
        return subTypesID.stream().map(it -> (Type) elementsInScope.get(it)).collect(Collectors.toSet());
    }

    public Set<Attribute> getAttributes() {
        return attributesID.stream().map(it -> (Attribute) elementsInScope.get(it)).collect(Collectors.toSet());
    }

    public boolean isPrimitive() {
        // Only the five value types count as primitive; the root, enumeration and element types do
        // not.
        return id == InstanceType.STRING.getId() || id == InstanceType.DATE.getId() || id == InstanceType.REAL.getId() ||
                id == InstanceType.INTEGER.getId() || id == InstanceType.BOOLEAN.getId();
    }

    public String toString() {
        return "Type : " + getId() + " Name : " + getName();
    }

    public Set<Long> getSuperTypeID() {
        return superTypeID;
    }

    public void setSuperTypeID(Set<Long> superTypeID) {
        this.superTypeID = superTypeID;
    }

    public Set<Long> getSubTypesID() {
        return subTypesID;
    }

    public Set<Long> getAttributesID() {
        return attributesID;
    }

    public HashMap<Long, LanguageElement> getElementsInScope() {
        return elementsInScope;
    }
}
