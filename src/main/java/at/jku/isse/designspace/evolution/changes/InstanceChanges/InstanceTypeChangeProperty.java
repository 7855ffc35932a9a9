/*
 * Records adding, removing or swapping a property type on an instance type. The static helpers
 * perform the edit on the InstanceType, time it with System.nanoTime and return a change holding
 * the type id, the affected property type ids and the change kind. invert builds the opposite
 * change. toString writes a seven-field semicolon line and parseFromString reads that line back,
 * so the two must keep the same field order. belongsTo matches the type id as well as either
 * property type id.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;

import com.google.gson.JsonObject;

public class InstanceTypeChangeProperty extends InstanceChange {

    /**
     * Kind tag written by toString and matched by ChangeParser.
     */
    public static final String name = "ChangeProperty";

    public enum PropertyChange {
        ADD,
        UPDATE,
        REMOVE
    }

    /**
     * Selects how invert and toJson treat the values: ADD and REMOVE keep the property type id in
     * the new value only, while UPDATE holds both the old and the new property type id.
     */
    private PropertyChange change;

    /**
     * Extra id carried only through toString and parsing; every static helper here passes null.
     */
    Long secondValue = null;

    public InstanceTypeChangeProperty(Long id, Long oldValue, Long newValue, PropertyChange change, long time) {
        super(id, oldValue, newValue, time);

        this.change = change;
    }

    public InstanceTypeChangeProperty(Long id, Long oldValue, Long newValue, Long secondValue, PropertyChange change, long time) {
        this(id, oldValue, newValue, change, time);
        this.secondValue = secondValue;
    }

    @Override
    public TypeChange invert() {
        // ADD and REMOVE turn into each other and keep the property type id; UPDATE swaps old and
        // new, so the inverse goes from the new property type back to the old one.
        return switch (change) {
            case ADD -> new InstanceTypeChangeProperty(getTypeId(), null, getNewValue(), PropertyChange.REMOVE, getTimeInNS());
            case REMOVE -> new InstanceTypeChangeProperty(getTypeId(), null, getNewValue(), PropertyChange.ADD, getTimeInNS());
            case UPDATE -> new InstanceTypeChangeProperty(getTypeId(), getNewValue(), getOldValue(), PropertyChange.UPDATE, getTimeInNS());
        };
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        JsonObject object = new JsonObject();

        // Resolves the property type by the new-value id and dereferences it, so the property must
        // still exist in the workspace when this is serialized.
        PropertyType propertyType = workspace.getPropertyType(getNewValue());
        object.addProperty("type", propertyType.getOwnerInstanceType().getName());
        object.addProperty("attribute", propertyType.getName());

        switch (change) {
            case ADD -> {
                object.addProperty("kind", CreateAttribute.class.getSimpleName());
            }
            case REMOVE -> {
                object.addProperty("kind", DeleteAttribute.class.getSimpleName());
            }
            case UPDATE -> {
                object.addProperty("TODO", "TODO");
            }
        }

        return object;
    }

    public Long getOldValue() {
        return (Long) oldValue;
    }

    public Long getNewValue() {
        return (Long) newValue;
    }

    public PropertyChange getChange() {
        return change;
    }

    /**
     * The assertion only runs when Java assertions are enabled; the recorded time covers just the
     * add, keyed by the property's name.
     */
    public static InstanceTypeChangeProperty addPropertyType(InstanceType type, PropertyType propertyType) {
        long start = System.nanoTime();
        assert !type.getPropertyTypes().contains(propertyType);
        type.add(InstanceType.PROPERTY_TYPES, Key.of(propertyType.getName()), propertyType);
        return new InstanceTypeChangeProperty(type.getId(), null, propertyType.getId(), null, PropertyChange.ADD, System.nanoTime() - start);
    }

    /**
     * Creates the property type through the owning type and records it as an ADD.
     */
    protected static InstanceTypeChangeProperty createPropertyType(InstanceType type, String name, Cardinality cardinality, InstanceType referencedInstanceType) {
        long start = System.nanoTime();
        PropertyType propertyType = type.createPropertyType(name, cardinality, referencedInstanceType);
        return new InstanceTypeChangeProperty(type.getId(), null, propertyType.getId(), null, PropertyChange.ADD, System.nanoTime() - start);
    }

    public static InstanceTypeChangeProperty removePropertyType(InstanceType type, PropertyType propertyType) {
        long start = System.nanoTime();
        // Removal goes by name key, so whatever property this type holds under that name is
        // removed.
        type.remove(InstanceType.PROPERTY_TYPES, Key.of(propertyType.getName()));
        return new InstanceTypeChangeProperty(type.getId(), null, propertyType.getId(), null, PropertyChange.REMOVE, System.nanoTime() - start);
    }

    /**
     * The old name key is removed before the new one is added, so a replacement that keeps the
     * same name still ends with to in the map; to's owner is then pointed at this type.
     */
    public static InstanceTypeChangeProperty upgradePropertyType(InstanceType type, PropertyType from, PropertyType to, boolean isSilent) {
        long start = System.nanoTime();
        type.remove(InstanceType.PROPERTY_TYPES, Key.of(from.getName()));
        type.add(InstanceType.PROPERTY_TYPES, Key.of(to.getName()), to);

        to.set(PropertyType.OWNER_INSTANCE_TYPE, type);

        return new InstanceTypeChangeProperty(type.getId(), from.getId(), to.getId(), null, PropertyChange.UPDATE, System.nanoTime() - start);
    }

    @Override
    public String toString() {
        // Writes seven fields: type id, tag, kind, old id, new id, second value and time; null
        // values print as "null".
        return getTypeId() + ";ChangeProperty;" + change.toString() + ";" + getOldValue() + ";" + getNewValue() + ";" + secondValue + ";" + getTimeInNS();
    }

    public static InstanceTypeChangeProperty parseFromString(String[] values) {
        InstanceTypeChangeProperty change = null;

        // Only a seven-field line is accepted, otherwise null is returned. Id fields may read
        // "null", and a "null" time becomes 0. An unknown kind name makes valueOf throw
        // IllegalArgumentException, and a non-numeric id throws NumberFormatException.
        if (values.length == 7) {
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            PropertyChange propertyChange = PropertyChange.valueOf(values[2]);
            Long oldValue = values[3].equals("null") ? null : Long.valueOf(values[3]);
            Long newValue = values[4].equals("null") ? null : Long.valueOf(values[4]);
            Long secondValue = values[5].equals("null") ? null : Long.valueOf(values[5]);
            Long nanoTime = values[6].equals("null") ? 0 : Long.valueOf(values[6]);
            change = new InstanceTypeChangeProperty(typeID, oldValue, newValue, secondValue, propertyChange, nanoTime);
        }

        return change;
    }

    @Override
    public boolean belongsTo(Long id) {
        boolean belongs = super.belongsTo(id);

        if (!belongs) {
            // Also matches when the id is one of the property type ids that this change
            // references.
            belongs = id.equals(getNewValue()) || id.equals(getOldValue());
        }

        return belongs;
    }

    public Long getSecondValue() {
        return secondValue;
    }

}
