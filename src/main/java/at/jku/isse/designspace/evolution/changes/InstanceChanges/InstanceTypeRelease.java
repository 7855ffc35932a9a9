/*
 * Marks an instance type as released, recording only its id and a duration, with no old or new
 * value. toString and parseFromString share a three-field semicolon layout, and toJson returns
 * null.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;

import com.google.gson.JsonObject;

public class InstanceTypeRelease extends InstanceChange {

    /**
     * The change will be used when a new version of an InstanceType has been released
     */

    public static final String name = "InstanceTypeRelease";

    public InstanceTypeRelease(Long id, long time) {
        super(id, null, null, time);
    }

    @Override
    public TypeChange invert() {
        // With no values to swap, the inverse is an identical release record for the same type and
        // time.
        return new InstanceTypeRelease(this.getTypeId(), this.getTimeInNS());
    }

    @Override
    public String toString() {
        return this.getTypeId() + ";" + "InstanceTypeRelease" + ";" + this.getTimeInNS();
    }

    public static InstanceTypeRelease releaseInstanceType(InstanceType type) {
        long start = System.nanoTime();
        // No model call happens between the two clock reads; the duration covers only the getId
        // call.
        return new InstanceTypeRelease(type.getId(), System.nanoTime() - start);
    }

    public static InstanceTypeRelease parseFromString(String[] values){
        InstanceTypeRelease change = null;
        // Fields are type id, tag and time; any other count returns null, and a literal null time
        // becomes 0.
        if (values.length == 3) {
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            long time = values[2].equals("null") ? 0 : Long.valueOf(values[2]);
            change = new InstanceTypeRelease(typeID, time);
        }
        return change;

    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        // Releases have no JSON form; callers receive null.
        return null;
    }
}
