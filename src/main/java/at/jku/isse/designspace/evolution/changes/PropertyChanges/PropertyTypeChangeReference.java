/*
 * Records a change of the instance type a property type references, stored as the old and new
 * referenced type ids plus a kind. applyUpdate and applyUpdateAbstract set the new referenced type
 * on the property and return the change, differing only in the kind tag. invert swaps the ids,
 * toString and parseFromString round-trip a seven-field line, and toJson resolves all ids to
 * names.
 */
package at.jku.isse.designspace.evolution.changes.PropertyChanges;

import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeReference;

import com.google.gson.JsonObject;

public class PropertyTypeChangeReference extends PropertyChange {
    public static final String name = "PropertyTypeChangeReference";
    public ReferenceChange change;

    /**
     * Kinds of reference change; the shown factories only produce UPDATE and UPDATE_ABSTRACT.
     */
    private enum ReferenceChange {
        UPDATE,
        CHANGE,
        UPDATE_ABSTRACT
    }

    public PropertyTypeChangeReference(Long id, Long ownerId, Long oldReference, Long newReference, ReferenceChange change, long time) {
        super(id, ownerId, oldReference, newReference, time);
        this.change = change;
    }

    @Override
    public TypeChange invert() {
        // The inverse swaps referenced ids but keeps kind, owner and duration.
        return new PropertyTypeChangeReference(this.getTypeId(), this.getOwnerId(),
                (Long) newValue, (Long) oldValue,
                change, this.getTimeInNS());
    }

    public static PropertyTypeChangeReference applyUpdate(PropertyType type, InstanceType newVersion) {
        long start = System.nanoTime();
        // The property must already reference a type, as its id is recorded as the old value;
        // reading it before the set keeps the previous reference.
        InstanceType oldType = type.getReferencedInstanceType();
        type.set(PropertyType.REFERENCED_INSTANCE_TYPE, newVersion);

        return new PropertyTypeChangeReference(
                type.getId(),
                type.getOwnerInstanceType().getId(),
                oldType.getId(),
                newVersion.getId(),
                PropertyTypeChangeReference.ReferenceChange.UPDATE,
                System.nanoTime() - start
        );
    }

    /**
     * Same steps as applyUpdate, only tagged UPDATE_ABSTRACT.
     */
    public static PropertyTypeChangeReference applyUpdateAbstract(PropertyType type, InstanceType newVersion) {
        long start = System.nanoTime();
        InstanceType oldType = type.getReferencedInstanceType();
        type.set(PropertyType.REFERENCED_INSTANCE_TYPE, newVersion);

        return new PropertyTypeChangeReference(
                type.getId(),
                type.getOwnerInstanceType().getId(),
                oldType.getId(),
                newVersion.getId(),
                PropertyTypeChangeReference.ReferenceChange.UPDATE_ABSTRACT,
                System.nanoTime() - start
        );
    }

    /**
     * Seven fields: ID;PropertyTypeChangeReference;OLD;NEW;KIND;TIME;OWNER.
     */
    @Override
    public String toString() {
        //PropTypeChange Reference
        return this.getTypeId() + ";PropertyTypeChangeReference;" +
                oldValue + ";" + newValue + ";" + change.toString() + ";" + this.getTimeInNS() + ";"
                + this.getOwnerId();
    }

    /**
     * Parses an array of Strings as a AttributeChange. Returns null if the array cannot be parsed as a AttributeChange.
     */
    public static PropertyTypeChangeReference parseFromString(String[] values) {
        PropertyTypeChangeReference change = null;
        if (values.length == 7) {
            //AttributeParse has valid format
            Long ownerID = values[6].equals("null") ? null : Long.valueOf(values[6]);
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            // Unlike the ids, the old and new references have no null check, so a null text there
            // throws NumberFormatException instead of parsing.
            Long oldValue = Long.valueOf(values[2]);
            Long newValue = Long.valueOf(values[3]);
            ReferenceChange referenceChange = ReferenceChange.valueOf(values[4]);
            long time = Long.valueOf(values[5]);
            change = new PropertyTypeChangeReference(typeID, ownerID, oldValue, newValue, referenceChange, time);
        }
        return change;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        JsonObject object = new JsonObject();
        // Owner, property, old and new referenced types must all resolve in the workspace, as each
        // one's name is read directly.
        InstanceType owner = ((InstanceType) workspace.getElement(ownerId));
        object.addProperty("type", owner.getName());
        object.addProperty("attribute", workspace.getElement(getTypeId()).getName());
        object.addProperty("oldReference", workspace.getElement((Long) oldValue).getName());
        object.addProperty("newReference", workspace.getElement((Long) newValue).getName());

        object.addProperty("kind", ChangeAttributeReference.class.getSimpleName());
        return object;
    }
}
