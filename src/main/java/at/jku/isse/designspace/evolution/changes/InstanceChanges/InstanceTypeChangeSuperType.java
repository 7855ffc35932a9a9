/*
 * Records a change to an instance type's super types: adding, removing, replacing or updating one.
 * Each static helper edits SUPER_TYPE on the type, measures the duration of the edit and returns a
 * change with the type id and the old and new super type ids. invert produces the opposite edit.
 * toString writes six semicolon-separated fields and parseFromString reads the same layout back.
 * toJson writes fixed fields without any ids.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;

import com.google.gson.JsonObject;

public class InstanceTypeChangeSuperType extends InstanceChange {
    public static final String name = "ChangeSuperType";

    public enum SuperTypeChange {
        ADD,
        UPDATE,
        REMOVE,
        REPLACE
    }

    /**
     * ADD and REMOVE store only the new super type id, while REPLACE and UPDATE store both the old
     * and the new id.
     */
    private SuperTypeChange change;

    public InstanceTypeChangeSuperType(Long id, Long oldValue, Long newValue, SuperTypeChange change, long time) {
        super(id, oldValue, newValue, time);

        this.change = change;
    }

    /**
     * Takes the kind as its enum constant name; a name outside the four kinds throws
     * IllegalArgumentException.
     */
    public InstanceTypeChangeSuperType(Long id, Long oldValue, Long newValue, String change, long time) {
        super(id, oldValue, newValue, time);

        this.change = SuperTypeChange.valueOf(change);
    }

    @Override
    public TypeChange invert() {
        TypeChange invert = null;

        // ADD and REMOVE swap kinds and keep the super type id; REPLACE and UPDATE keep their kind
        // and swap old and new, so REPLACE 3 to 7 inverts to REPLACE 7 to 3.
        switch (getChange()) {
            case ADD -> {
                invert = new InstanceTypeChangeSuperType(getTypeId(), null, getNewId(), SuperTypeChange.REMOVE, getTimeInNS());
            }
            case REMOVE -> {
                invert = new InstanceTypeChangeSuperType(getTypeId(), null, getNewId(), SuperTypeChange.ADD, getTimeInNS());
            }
            case REPLACE -> {
                invert = new InstanceTypeChangeSuperType(getTypeId(), getNewId(), getOldId(), SuperTypeChange.REPLACE, getTimeInNS());
            }
            case UPDATE -> {
                invert = new InstanceTypeChangeSuperType(getTypeId(), getNewId(), getOldId(), SuperTypeChange.UPDATE, getTimeInNS());
            }
        }

        return invert;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        JsonObject object = new JsonObject();
        object.addProperty("TODO", "superType");
        object.addProperty("kind", "ChangeSuperType");
        return object;
    }

    public Long getOldId() {
        return (Long) oldValue;
    }

    public Long getNewId() {
        return (Long) newValue;
    }

    public SuperTypeChange getChange() {
        return change;
    }

    /**
     * The public form always turns the duplicate check on.
     */
    public static InstanceTypeChangeSuperType addSuperType(InstanceType type, InstanceType superType) {
        return addSuperType(type, superType, true);
    }

    protected static InstanceTypeChangeSuperType addSuperType(InstanceType type, InstanceType superType, boolean addCheck) {
        long start = System.nanoTime();

        // With addCheck false, a super type that is already present may be added again; the check
        // only runs when Java assertions are enabled.
        assert !addCheck || !type.getSuperType().contains(superType);

        type.add(InstanceType.SUPER_TYPE, superType);
        return new InstanceTypeChangeSuperType(type.getId(), null, superType.getId(), SuperTypeChange.ADD, System.nanoTime() - start);
    }

    public static InstanceTypeChangeSuperType removeSuperType(InstanceType type, InstanceType superType) {
        long start = System.nanoTime();
        type.remove(InstanceType.SUPER_TYPE, superType);
        return new InstanceTypeChangeSuperType(type.getId(), null, superType.getId(), SuperTypeChange.REMOVE, System.nanoTime() - start);
    }

    public static InstanceTypeChangeSuperType replaceSuperType(InstanceType type, InstanceType oldSuperType, InstanceType newSuperType) {
        long start = System.nanoTime();
        // The old super type is removed before the new one is added; the recorded time covers both
        // edits.
        type.remove(InstanceType.SUPER_TYPE, oldSuperType);
        type.add(InstanceType.SUPER_TYPE, newSuperType);
        return new InstanceTypeChangeSuperType(type.getId(), oldSuperType.getId(), newSuperType.getId(), SuperTypeChange.REPLACE, System.nanoTime() - start);
    }

    /**
     * Performs the same edit as replaceSuperType but records the UPDATE kind, so it inverts to
     * UPDATE.
     */
    public static InstanceTypeChangeSuperType updateSuperType(InstanceType type, InstanceType oldSuperType, InstanceType newSuperType) {
        long start = System.nanoTime();
        type.remove(InstanceType.SUPER_TYPE, oldSuperType);
        type.add(InstanceType.SUPER_TYPE, newSuperType);
        return new InstanceTypeChangeSuperType(type.getId(), oldSuperType.getId(), newSuperType.getId(), SuperTypeChange.UPDATE, System.nanoTime() - start);
    }

    @Override
    public String toString() {
        // Six fields: type id, tag, kind, old id, new id and time.
        return getTypeId() + ";ChangeSuperType;" + getChange().toString() + ";" + getOldId() + ";" + getNewId() + ";" + getTimeInNS();
    }

    public static InstanceTypeChangeSuperType parseFromString(String[] values) {
        InstanceTypeChangeSuperType change = null;

        // Only six-field lines parse; "null" ids become null and a "null" time becomes 0.
        if (values.length == 6) {
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            SuperTypeChange superTypeChange = SuperTypeChange.valueOf(values[2]);
            Long oldValue = values[3].equals("null") ? null : Long.valueOf(values[3]);
            Long newValue = values[4].equals("null") ? null : Long.valueOf(values[4]);
            long time = values[5].equals("null") ? 0 : Long.valueOf(values[5]);
            change = new InstanceTypeChangeSuperType(typeID, oldValue, newValue, superTypeChange, time);
        }

        return change;
    }

}
