/*
 * Records that an instance type id succeeds an older id, keeping the older id as the old value and
 * no new value; toString writes four semicolon fields that parseFromString reads back.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;

import com.google.gson.JsonObject;

public class InstanceTypeNext extends InstanceChange {

    /**
     * The change will be used when a new version of a InstanceType has been released
     */

    public static final String name = "InstanceTypeNewVersion";

    public InstanceTypeNext(Long id, Long oldId, long time) {
        super(id, oldId, null, time);
    }

    @Override
    public TypeChange invert() {
        // Swaps the two ids, so the older id becomes the type id and the current one the old
        // value.
        return new InstanceTypeNext(this.getOldId(), this.getTypeId(), this.getTimeInNS());
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        // This change has no JSON form; callers receive null.
        return null;
    }

    public Long getOldId() {
        return (Long) this.oldValue;
    }

    @Override
    public String toString() {
        return this.getTypeId() + ";" + "InstanceTypeNewVersion" + ";" + this.getOldId() + ";" + this.getTimeInNS();
    }

    public static InstanceTypeNext parseFromString(String[] values) {
        InstanceTypeNext change = null;
        // Expects exactly type id, tag, old id and time; any other count yields null, and a
        // literal null time becomes 0.
        if (values.length == 4) {
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            Long oldID = values[2].equals("null") ? null : Long.valueOf(values[2]);
            long time = values[3].equals("null") ? 0 : Long.valueOf(values[3]);
            change = new InstanceTypeNext(typeID, oldID, time);
        }
        return change;
    }
}
