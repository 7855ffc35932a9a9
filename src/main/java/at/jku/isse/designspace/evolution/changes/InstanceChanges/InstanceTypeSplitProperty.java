/*
 * Records splitting one property type of an instance type into two new property types. The
 * overload taking a VersionedPropertyType first has the splitter build the two versioned
 * properties, then passes their types to the four-argument overload. That overload swaps the
 * entries in the type's property-types map and builds the record. The record stores the two new
 * property ids as old and new values and the replaced property's id as base. invert turns it into
 * a merge record over the same ids, and toJson resolves them to names.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.MapProperty;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.VersionedPropertyType;
import at.jku.isse.designspace.evolution.changes.TypeChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.SplitAttribute;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.AbstractMap;

public class InstanceTypeSplitProperty extends InstanceChange {

    public static final String name = "SplitProperty";
    /**
     * Id of the property that was split away.
     */
    Long base;

    /**
     * Code outside the package and subclasses obtains instances through splitProperty or
     * parseFromString.
     */
    protected InstanceTypeSplitProperty(Long id, Long property1, Long property2, Long base, long time) {
        super(id, property1, property2, time);
        this.base = base;
    }

    public Long getProperty1() {
        return (Long) this.oldValue;
    }

    public Long getProperty2() {
        return (Long) this.newValue;
    }
    @Override
    public TypeChange invert() {
        // Builds a merge record from the same type id, both created property ids, the base id and
        // time.
        return new InstanceTypeMergeProperty(this.getTypeId(), this.getProperty1(), this.getProperty2(), this.base, this.getTimeInNS());
    }

    @Override
    public String toString() {
        // base is written before the two properties although the constructor takes it after them;
        // parseFromString reads values[2] as base and reorders accordingly.
        return this.getTypeId() + ";SplitProperty;" + this.base + ";" + this.getProperty1() + ";" + this.getProperty2() + ";" + this.getTimeInNS();
    }

    public static InstanceTypeSplitProperty parseFromString(String[] values) {
        InstanceTypeSplitProperty change = null;
        if (values.length == 6) {
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            Long base = values[2].equals("null") ? null : Long.valueOf(values[2]);
            Long property1 = values[3].equals("null") ? null : Long.valueOf(values[3]);
            Long property2 = values[4].equals("null") ? null : Long.valueOf(values[4]);
            // The time field has no null handling; non-numeric text makes Long.valueOf throw.
            long time = Long.valueOf(values[5]);
            change = new InstanceTypeSplitProperty(typeID, property1, property2, base, time);
        }
        return change;
    }

    public static InstanceTypeSplitProperty splitProperty(InstanceType type, VersionedPropertyType splitter, String nameA, Cardinality cardinalityA, InstanceType referencedTypeA, String nameB, Cardinality cardinalityB, InstanceType referencedTypeB, LanguageWorkspace workspace) {
        AbstractMap.SimpleEntry<VersionedPropertyType, VersionedPropertyType> properties = splitter.splitProperties(nameA, cardinalityA, referencedTypeA, nameB, cardinalityB, referencedTypeB, workspace);
        // The entry's key becomes propertyA and its value propertyB.
        return splitProperty(type, splitter.getType(), properties.getKey().getType(), properties.getValue().getType());
    }

    public static InstanceTypeSplitProperty splitProperty(InstanceType type, PropertyType splitter, PropertyType propertyA, PropertyType propertyB) {
        long start = System.nanoTime();
        MapProperty<PropertyType> property = type.getProperty(InstanceType.PROPERTY_TYPES);
        // The split property is removed before the puts, so a new property that reuses its name
        // keeps that key; reversing the order would delete it.
        property.get().remove(Key.of(splitter.getName()));
        property.get().put(Key.of(propertyA.getName()), propertyA);
        // If both new properties share a name, propertyB replaces propertyA under that key.
        property.get().put(Key.of(propertyB.getName()), propertyB);
        return new InstanceTypeSplitProperty(type.getId(), propertyA.getId(), propertyB.getId(),
                splitter.getId(), System.nanoTime() - start);
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        JsonObject object = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // The null checks below let any unresolved id simply be left out of the output.
        PropertyType created1 = workspace.getPropertyType(this.getProperty1());
        PropertyType created2 = workspace.getPropertyType(this.getProperty2());
        PropertyType split = workspace.getPropertyType(this.getBase());
        // order the created properties by name so the output is stable
        if (created1 != null && created2 != null && created1.getName().compareTo(created2.getName()) > 0) {
            PropertyType tmp = created1;
            created1 = created2;
            created2 = tmp;
        }
        if (created1 != null) {
            JsonObject create = new JsonObject();
            // Each entry names the instance type that owns the created property.
            create.addProperty("to", created1.getOwnerInstanceType().getName());
            create.addProperty("attribute", created1.getName());
            jsonArray.add(create);
        }
        if (created2 != null) {
            JsonObject create = new JsonObject();
            create.addProperty("to", created2.getOwnerInstanceType().getName());
            create.addProperty("attribute", created2.getName());
            jsonArray.add(create);
        }
        object.addProperty("attribute", (split == null ? null : split.getName()));
        object.add("split", jsonArray);
        object.addProperty("kind", SplitAttribute.class.getSimpleName());
        return object;
    }

    @Override
    public boolean belongsTo(Long id) {
        boolean belongs = super.belongsTo(id);
        if (!belongs) {
            // Also matches the split base and either created property, so the change belongs to
            // all three property ids.
            belongs = id.equals(this.base) || id.equals(this.getTypeId()) || id.equals(this.getProperty1()) || id.equals(this.getProperty2());
        }
        return belongs;
    }

    public Long getBase() {
        // Same id that toString writes in the third field.
        return base;
    }

}
