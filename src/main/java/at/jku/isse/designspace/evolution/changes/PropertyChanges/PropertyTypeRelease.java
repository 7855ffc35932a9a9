/*
 * Marks a release of a property type, holding only the property id, owner id and time, with no old
 * or new value.
 */
package at.jku.isse.designspace.evolution.changes.PropertyChanges;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;

import com.google.gson.JsonObject;

public class PropertyTypeRelease extends PropertyChange {
    public static final String name = "PropertyTypeRelease";

    public PropertyTypeRelease(Long id, Long ownerId, long time) {
        super(id, ownerId, null, null, time);
    }

    @Override
    public TypeChange invert() {
        // With no values to swap, the inverse is an equal copy of this change.
        return new PropertyTypeRelease(this.getTypeId(), this.getOwnerId(), this.getTimeInNS());
    }

    @Override
    public String toString() {
        // Four fields, ID;PropertyTypeRelease;TIME;OWNER, so parseFromString reads time from index
        // 2 and owner from index 3.
        return this.getTypeId() + ";PropertyTypeRelease;" + this.getTimeInNS() + ";" + this.getOwnerId();
    }

    public static PropertyTypeRelease parseFromString(String[] values) {
        PropertyTypeRelease change = null;
        // Any other field count yields null; a non-numeric time throws.
        if (values.length == 4) {
            //AttributeParse has valid format
            Long ownerID = values[3].equals("null") ? null : Long.valueOf(values[3]);
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            long time = Long.valueOf(values[2]);
            change = new PropertyTypeRelease(typeID, ownerID, time);
        }
        return change;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        return null;
    }
}
