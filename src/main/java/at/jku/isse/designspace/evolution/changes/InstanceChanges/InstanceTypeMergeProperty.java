/*
 * Records merging two property types of an instance type into one. mergeProperties removes both
 * originals by name from the type, adds the merged property under its own name and returns a
 * change holding the type id, both original ids and the merged id. The versioned overload first
 * builds the merged property through VersionedPropertyType. Inversion yields an
 * InstanceTypeSplitProperty with the same ids. toString and parseFromString share a six-field
 * layout, and toJson describes both originals and the result by owner and name.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.VersionedPropertyType;
import at.jku.isse.designspace.evolution.changes.TypeChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MergeAttribute;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class InstanceTypeMergeProperty extends InstanceChange {

    public static final String name = "MergeProperty";

    /**
     * Id of the resulting property type; the two merged ids sit in oldValue and newValue.
     */
    Long merged;

    protected InstanceTypeMergeProperty(Long id, Long property1, Long property2, Long merged, long time) {
        super(id, property1, property2, time);
        this.merged = merged;
    }

    public Long getProperty1() {
        return (Long) oldValue;
    }

    public Long getProperty2() {
        return (Long) newValue;
    }

    @Override
    public String toString() {
        // Six fields: type id, tag, merged id, first id, second id and time; the merged id comes
        // before the pair, unlike in the constructor.
        return getTypeId() + ";MergeProperty;" + merged + ";" + getProperty1() + ";" + getProperty2() + ";" + getTimeInNS();
    }

    @Override
    public TypeChange invert() {
        // The split inverse takes the same ids in the same order, including the merged id.
        return new InstanceTypeSplitProperty(getTypeId(), getProperty1(), getProperty2(), merged, getTimeInNS());
    }

    public static InstanceTypeMergeProperty mergeProperties(InstanceType type, VersionedPropertyType propertyA, VersionedPropertyType propertyB, String name,
                                                            Cardinality cardinality, InstanceType instanceType, LanguageWorkspace workspace) {
        VersionedPropertyType merged = propertyA.mergeProperties(propertyB, name, cardinality, instanceType, workspace);

        return mergeProperties(type, propertyA.getType(), propertyB.getType(), merged.getType());
    }

    public static InstanceTypeMergeProperty mergeProperties(InstanceType type, PropertyType propertyA, PropertyType propertyB, PropertyType merged) {
        long start = System.nanoTime();

        // Both removals happen before the add, so the merged property may reuse either original's
        // name.
        type.remove(InstanceType.PROPERTY_TYPES, Key.of(propertyA.getName()));
        type.remove(InstanceType.PROPERTY_TYPES, Key.of(propertyB.getName()));
        type.add(InstanceType.PROPERTY_TYPES, Key.of(merged.getName()), merged);

        // The pair is stored in a fixed order by name, so the same merge records the same ids
        // whichever argument comes first: the name that sorts later becomes property1. For
        // example, "size" and "length" give property1 = size; with equal names, propertyB goes
        // first.
        if (propertyA.getName().compareTo(propertyB.getName()) > 0) {
            return new InstanceTypeMergeProperty(type.getId(), propertyA.getId(), propertyB.getId(), merged.getId(), System.nanoTime() - start);
        } else {
            return new InstanceTypeMergeProperty(type.getId(), propertyB.getId(), propertyA.getId(), merged.getId(), System.nanoTime() - start);
        }
    }

    public static InstanceTypeMergeProperty parseFromString(String[] values) {
        InstanceTypeMergeProperty change = null;

        // Field 2 is the merged id and fields 3 and 4 are the pair, reordered here into
        // constructor order; a "null" time becomes 0.
        if (values.length == 6) {
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            Long merge = values[2].equals("null") ? null : Long.valueOf(values[2]);
            Long property1 = values[3].equals("null") ? null : Long.valueOf(values[3]);
            Long property2 = values[4].equals("null") ? null : Long.valueOf(values[4]);
            long time = values[5].equals("null") ? 0 : Long.valueOf(values[5]);
            change = new InstanceTypeMergeProperty(typeID, property1, property2, merge, time);
        }

        return change;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        JsonObject object = new JsonObject();
        JsonArray array = new JsonArray();

        PropertyType mergingAttribute1 = workspace.getPropertyType(getProperty1());
        PropertyType mergingAttribute2 = workspace.getPropertyType(getProperty2());

        // An original that no longer resolves in the workspace is left out of the merging array.
        if (mergingAttribute1 != null) {
            JsonObject merging = new JsonObject();

            InstanceType owner = mergingAttribute1.getOwnerInstanceType();
            merging.addProperty("owner", owner.getName());
            merging.addProperty("name", mergingAttribute1.getName());

            array.add(merging);
        }

        if (mergingAttribute2 != null) {
            JsonObject merging = new JsonObject();

            InstanceType owner = mergingAttribute2.getOwnerInstanceType();
            merging.addProperty("owner", owner.getName());
            merging.addProperty("name", mergingAttribute2.getName());

            array.add(merging);
        }

        object.add("merging", array);

        JsonObject merged = new JsonObject();

        // Unlike the originals, the merged property is dereferenced without a check, so it must
        // resolve in the workspace.
        PropertyType mergedType = workspace.getElement(this.merged);
        merged.addProperty("owner", mergedType.getOwnerInstanceType().getName());
        merged.addProperty("name", mergedType.getName());

        object.add("merged", merged);

        object.addProperty("kind", MergeAttribute.class.getSimpleName());

        return object;
    }

    @Override
    public boolean belongsTo(Long id) {
        boolean belongs = super.belongsTo(id);

        if (!belongs) {
            // Also matches the merged id or either original id.
            belongs = id.equals(getMerged()) || id.equals(getProperty1()) || id.equals(getProperty2());
        }

        return belongs;
    }

    public Long getMerged() {
        return merged;
    }
}
