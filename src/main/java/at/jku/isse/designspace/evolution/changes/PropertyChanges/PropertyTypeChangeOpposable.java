/*
 * Records a change to a property type's opposing property, stored as the ids of the old and new
 * opposite. The static factories apply the edit to the PropertyType first and then return the
 * change, tagged CHANGE when an opposite is added or removed and UPDATE when one is replaced;
 * updates also repoint the referenced instance type. invert swaps the ids, and toString and
 * parseFromString round-trip a seven-field line.
 */
package at.jku.isse.designspace.evolution.changes.PropertyChanges;

import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;

import com.google.gson.JsonObject;

public class PropertyTypeChangeOpposable extends PropertyChange {
    public static final String name = "PropertyTypeChangeOpposable";
    /**
     * Kind of edit; it is written as the fifth field and read back with valueOf.
     */
    public OpposableChange change;

    private enum OpposableChange {
        CHANGE, UPDATE
    }

    public PropertyTypeChangeOpposable(Long id, Long ownerId, Long oldValue, Long newValue, OpposableChange change, long time) {
        super(id, ownerId, oldValue, newValue, time);
        this.change = change;
    }

    @Override
    public TypeChange invert() {
        PropertyTypeChangeOpposable opposable;
        // Both branches swap old and new ids and keep the kind, so inverting an add gives a
        // removal of the same opposite.
        switch (this.change) {
            case CHANGE:
                opposable = new PropertyTypeChangeOpposable(this.getTypeId(), this.getOwnerId(),
                        (Long) newValue, (Long) oldValue,
                        OpposableChange.CHANGE, this.getTimeInNS());
                break;
            case UPDATE:
                opposable = new PropertyTypeChangeOpposable(this.getTypeId(), this.getOwnerId(),
                (Long) newValue, (Long) oldValue,
                OpposableChange.UPDATE, this.getTimeInNS());
                break;
            default:
                throw new IncompatibleClassChangeError();
        }

        return opposable;
    }

    /**
     * In case the opposable is removed
     *
     * @param type
     * @return Returns the applied change
     */
    public static PropertyTypeChangeOpposable removeOpposable(PropertyType type) {
        long start = System.nanoTime();
        // Needs an existing opposite. The owner id comes from the edited property's owner.
        PropertyType oldType = type.getOpposingPropertyType();
        // Clearing the opposite after reading it lets the change record its id as the old value
        // with null as the new one.
        type.set(PropertyType.OPPOSING_PROPERTY_TYPE, null);

        return new PropertyTypeChangeOpposable(
                type.getId(),
                type.getOwnerInstanceType().getId(),
                oldType.getId(),
                null,
                OpposableChange.CHANGE,
                System.nanoTime() - start
        );
    }

    public static PropertyTypeChangeOpposable addOpposable(PropertyType type, PropertyType opposablePropertyType) {
        long start = System.nanoTime();
        PropertyType oldType = type.getOpposingPropertyType();
        // The change records null as the old value and the new opposite's id as the new one.
        type.set(PropertyType.OPPOSING_PROPERTY_TYPE, opposablePropertyType);

        return new PropertyTypeChangeOpposable(
                type.getId(),
                type.getOwnerInstanceType().getId(),
                null,
                opposablePropertyType.getId(),
                OpposableChange.CHANGE,
                System.nanoTime() - start
        );
    }

    /**
     * Unlike the two-argument form, the previous opposite is passed in rather than read from the
     * property, and it must be non-null since its id is recorded.
     */
    public static PropertyTypeChangeOpposable updateOpposable(PropertyType oldType, PropertyType type, PropertyType opposablePropertyType) {
        long start = System.nanoTime();
        type.set(PropertyType.OPPOSING_PROPERTY_TYPE, opposablePropertyType);
        // The referenced instance type is moved to the owner of the new opposite, so the reference
        // and the opposite point at the same type.
        type.set(PropertyType.REFERENCED_INSTANCE_TYPE, opposablePropertyType.getOwnerInstanceType());

        return new PropertyTypeChangeOpposable(
                type.getId(),
                type.getOwnerInstanceType().getId(),
                oldType.getId(),
                opposablePropertyType.getId(),
                OpposableChange.UPDATE,
                System.nanoTime() - start
        );
    }

    /**
     * Create and apply a change of an opposable where the type already has an opposing property type.
     */
    public static PropertyTypeChangeOpposable updateOpposable(PropertyType type, PropertyType opposablePropertyType) {
        long start = System.nanoTime();
        PropertyType oldType = type.getOpposingPropertyType();
        // The assert only runs with assertions enabled; otherwise a missing opposite fails at
        // oldType.getId() after both sets have already been applied.
        assert(oldType != null);
        type.set(PropertyType.OPPOSING_PROPERTY_TYPE, opposablePropertyType);
        type.set(PropertyType.REFERENCED_INSTANCE_TYPE, opposablePropertyType.getOwnerInstanceType());

        return new PropertyTypeChangeOpposable(
                type.getId(),
                type.getOwnerInstanceType().getId(),
                oldType.getId(),
                opposablePropertyType.getId(),
                OpposableChange.UPDATE,
                System.nanoTime() - start
        );
    }


    /**
     * Null ids print as the text null, which parseFromString turns back into null, e.g. an add
     * yields 12;PropertyTypeChangeOpposable;null;40;CHANGE;<TIME>;7.
     */
    @Override
    public String toString() {
        //PropTypeChange Opposable
        return this.getTypeId() + ";PropertyTypeChangeOpposable;" +
                oldValue + ";" + newValue + ";" + change + ";" + this.getTimeInNS() + ";"
                + this.getOwnerId();
    }

    /**
     * Parses an array of Strings as a AttributeChange. Returns null if the array cannot be parsed as a AttributeChange.
     */
    public static PropertyTypeChangeOpposable parseFromString(String[] values) {
        PropertyTypeChangeOpposable change = null;
        // Exactly seven fields are required and any other count yields null; an unknown kind text
        // makes valueOf throw.
        if (values.length == 7) {
            //AttributeParse has valid format
            Long ownerID = values[6].equals("null") ? null : Long.valueOf(values[6]);
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            Long oldValue = values[2].equals("null") ? null : Long.valueOf(values[2]);
            Long newValue = values[3].equals("null") ? null : Long.valueOf(values[3]);
            OpposableChange opposableChange = OpposableChange.valueOf(values[4]);
            long time = Long.valueOf(values[5]);
            change = new PropertyTypeChangeOpposable(typeID, ownerID, oldValue, newValue, opposableChange, time);
        }
        return change;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        return null;
    }
}
