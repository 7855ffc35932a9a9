/*
 * Records renaming a property type as its old and new name. applyRename sets the new name on the
 * property and returns the change, invert swaps the names, toString and parseFromString round-trip
 * a six-field line, and toJson reports the owner's name with the old and new attribute names.
 */
package at.jku.isse.designspace.evolution.changes.PropertyChanges;

import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.RenameAttribute;

import com.google.gson.JsonObject;

public class PropertyTypeRename extends PropertyChange {
    public static final String name = "PropertyTypeRename";

    public PropertyTypeRename(Long id, Long ownerId, String oldName, String newName, long time) {
        super(id, ownerId, oldName, newName, time);
    }

    @Override
    public TypeChange invert() {
        return new PropertyTypeRename(this.getTypeId(), this.getOwnerId(), this.getNewName(), this.getOldName(), this.getTimeInNS());
    }

    public static PropertyTypeRename applyRename(PropertyType type, String newName) {
        long start = System.nanoTime();
        // The old name is captured before setName so the change can be undone by its inverse.
        String oldName = type.getName();
        type.setName(newName);

        return new PropertyTypeRename(
                type.getId(),
                type.getOwnerInstanceType().getId(),
                oldName,
                newName,
                System.nanoTime() - start
        );
    }

    public String getOldName() {
        return (String) oldValue;
    }

    public String getNewName() {
        return (String) newValue;
    }

    @Override
    public String toString() {
        // Names are written verbatim, so a name containing a semicolon splits into extra fields
        // and parseFromString returns null for that line.
        return this.getTypeId() + ";PropertyTypeRename;"
                + this.getOldName() + ";" + this.getNewName() + ";" + this.getTimeInNS() + ";"
                + this.getOwnerId();
    }

    public static PropertyTypeRename parseFromString(String[] values) {
        PropertyTypeRename change = null;
        if (values.length == 6) {
            //AttributeParse has valid format
            Long ownerID = values[5].equals("null") ? null : Long.valueOf(values[5]);
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            // Names are not null-checked like the ids, so a name written as null comes back as the
            // text null.
            String oldValue = values[2];
            String newValue = values[3];
            long time = Long.valueOf(values[4]);
            change = new PropertyTypeRename(typeID, ownerID, oldValue, newValue, time);
        }
        return change;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        JsonObject object = new JsonObject();
        InstanceType owner = ((InstanceType) workspace.getElement(ownerId));
        object.addProperty("type", owner.getName());
        // The attribute is named by the old name held in the change rather than looked up in the
        // workspace, so it reflects the name before the rename.
        object.addProperty("attribute", (String) oldValue);
        object.addProperty("newName", (String) newValue);

        object.addProperty("kind", RenameAttribute.class.getSimpleName());
        return object;
    }
}
