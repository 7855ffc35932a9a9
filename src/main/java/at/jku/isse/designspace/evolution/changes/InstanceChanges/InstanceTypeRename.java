/*
 * Renames an instance type and records the old and new names so the rename can be undone or
 * replayed. applyRename reads the current name before setting the new one. invert builds a rename
 * from the new name back to the old one on the same type id. toString and parseFromString share a
 * five-field semicolon layout, and toJson reports both names.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;

import com.google.gson.JsonObject;

public class InstanceTypeRename extends InstanceChange {
    /**
     * This change is intended to swap a name of a type in the type system.
     */

    public static final String name = "InstanceTypeRename";

    public InstanceTypeRename(Long id, String oldName, String newName, long time) {
        super(id, oldName, newName, time);
    }

    @Override
    public TypeChange invert() {
        return new InstanceTypeRename(this.getTypeId(), this.getNewName(), this.getOldName(), this.getTimeInNS());
    }

    public static InstanceTypeRename applyRename(InstanceType type, String newName) {
        long start = System.nanoTime();
        // Must be read before setName, or the name to restore would be lost.
        String oldName = type.getName();
        type.setName(newName);
        return new InstanceTypeRename(type.getId(), oldName, newName, System.nanoTime() - start);
    }

    public String getOldName() {
        return (String) this.oldValue;
    }

    public String getNewName() {
        return (String) this.newValue;
    }

    @Override
    public String toString() {
        // Example: "12;InstanceTypeRename;Order;PurchaseOrder;300"; names are written as is, and
        // parseFromString requires exactly five fields.
        return this.getTypeId() + ";" + "InstanceTypeRename" + ";" + this.getOldName() + ";" + this.getNewName() + ";" + this.getTimeInNS();
    }

    public static InstanceTypeRename parseFromString(String[] values) {
        InstanceTypeRename change = null;
        if (values.length == 5) {
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            // Names are not checked for the literal null, so a null name written by toString is
            // read back as the text "null".
            String oldValue = values[2];
            String newValue = values[3];
            // Unlike the id, the time has no null handling; non-numeric text makes Long.valueOf
            // throw.
            long time = Long.valueOf(values[4]);
            change = new InstanceTypeRename(typeID, oldValue, newValue, time);
        }
        return change;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        JsonObject object = new JsonObject();
        // The old name identifies the type; the new name goes under newTypeName.
        object.addProperty("type", getOldName());
        object.addProperty("newTypeName", (String) newValue);
        object.addProperty("kind", InstanceTypeRename.class.getSimpleName());
        return object;
    }
}
