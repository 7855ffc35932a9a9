/*
 * Records that a property type was replaced by a new version, holding the old version's id as the
 * old value and nothing as the new one.
 */
package at.jku.isse.designspace.evolution.changes.PropertyChanges;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;

import com.google.gson.JsonObject;

public class PropertyTypeNext extends PropertyChange {
    public static final String name = "PropertyTypeNewVersion";

    public PropertyTypeNext(Long id, Long ownerId, Long oldId, long time) {
        super(id, ownerId, oldId, null, time);
    }

    @Override
    public TypeChange invert() {
        // Inverting swaps the change's id with the stored old id: a change with id 9 and old id 4
        // inverts to id 4 with old id 9.
        return new PropertyTypeNext((Long) oldValue, this.getOwnerId(), this.getTypeId(), this.getTimeInNS());
    }

    @Override
    public String toString() {
        // Five fields, ID;PropertyTypeNewVersion;OLD;TIME;OWNER, matching the length
        // parseFromString expects.
        return this.getTypeId() + ";PropertyTypeNewVersion;" + oldValue + ";" + this.getTimeInNS() + ";"
                + this.getOwnerId();
    }

    public static PropertyTypeNext parseFromString(String[] values) {
        PropertyTypeNext change = null;
        if (values.length == 5) {
            //AttributeParse has valid format
            Long ownerID = values[4].equals("null") ? null : Long.valueOf(values[4]);
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            Long oldID = values[2].equals("null") ? null : Long.valueOf(values[2]);
            long time = Long.valueOf(values[3]);
            change = new PropertyTypeNext(typeID, ownerID, oldID, time);
        }
        return change;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        return null;
    }
}
