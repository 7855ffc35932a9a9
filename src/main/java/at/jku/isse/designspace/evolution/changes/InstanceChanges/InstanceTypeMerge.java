/*
 * Merges a branch version of an instance type into a new version of that type and records the
 * merge. mergeVersion creates the next version of the type and releases the branch. It then gives
 * the new version the union of both super type sets, minus any subtypes and the two merged types
 * themselves, and copies over the branch property types the new version lacks. The change stores
 * the new version's id together with the original and branch ids, and toString and parseFromString
 * share a five-field layout.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;

import com.google.gson.JsonObject;

import java.util.Set;

public class InstanceTypeMerge extends InstanceChange {

    public static final String name = "InstanceTypeMerge";

    public InstanceTypeMerge(Long id, InstanceType merge, InstanceType branch, long time) {
        this(id, merge.getId(), branch.getId(), time);
    }

    /**
     * oldValue holds the id of the type merged into and newValue the branch id.
     */
    public InstanceTypeMerge(Long id, Long merge, Long branch, long time) {
        super(id, merge, branch, time);
    }

    @Override
    public TypeChange invert() {
        return new InstanceTypeMerge(getTypeId(), (Long) oldValue, (Long) newValue, getTimeInNS());
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        return new JsonObject();
    }

    @Override
    public String toString() {
        // Five fields: new version id, tag, original type id, branch id and time.
        return getTypeId() + ";InstanceTypeMerge;" + oldValue + ";" + newValue + ";" + getTimeInNS();
    }

    public static InstanceTypeMerge parseFromString(String[] values) {
        InstanceTypeMerge change = null;

        // Only five-field lines parse; "null" ids become null and a "null" time becomes 0.
        if (values.length == 5) {
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            Long oldValue = values[2].equals("null") ? null : Long.valueOf(values[2]);
            Long newValue = values[3].equals("null") ? null : Long.valueOf(values[3]);
            long time = values[4].equals("null") ? 0 : Long.valueOf(values[4]);
            change = new InstanceTypeMerge(typeID, oldValue, newValue, time);
        }

        return change;
    }

    public static InstanceTypeMerge mergeVersion(VersionedInstanceType type, VersionedInstanceType branch) {
        long start = System.nanoTime();

        VersionedInstanceType nextVersion = type.nextVersion(false);
        branch.releaseVersion();

        Set<InstanceType> superTypes = type.getSuperTypes();
        Set<InstanceType> subTypes = type.getSubTypes();
        subTypes.addAll(branch.getSubTypes());
        superTypes.addAll(branch.getSuperTypes());
        // Super types that are also subtypes of either side are dropped, and both merged types are
        // removed so that neither is listed as a super type of the result.
        superTypes.removeAll(subTypes);
        superTypes.remove(branch.getType());
        superTypes.remove(type.getType());

        nextVersion.addSuperTypes(superTypes);

        // Property types are compared as objects, so a branch property is added only when that
        // same property type is not already on the new version.
        for (PropertyType p : (Iterable<PropertyType>) branch.getPropertyAsMap(InstanceType.PROPERTY_TYPES.getName()).get().values()) {
            if (!nextVersion.getType().getPropertyTypes().contains(p)) {
                nextVersion.addPropertyType(p);
            }
        }

        // The recorded time covers the whole merge, including version creation and property
        // copying.
        return new InstanceTypeMerge(nextVersion.getId(), type.getId(), branch.getId(), System.nanoTime() - start);
    }

}
