/*
 * Records and replays a change to a property type's cardinality. applyChangeCardinality writes the
 * new cardinality onto the property and returns a change holding both values as strings. invert
 * swaps those strings, toString writes them as a six-field semicolon line that parseFromString
 * reads back, and toJson resolves the ids into owner and attribute names through a workspace.
 */
package at.jku.isse.designspace.evolution.changes.PropertyChanges;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeCardinality;

import com.google.gson.JsonObject;

public class PropertyTypeChangeCardinality extends PropertyChange {

    public static final String name = "ChangeCardinality";

    public PropertyTypeChangeCardinality(Long id, Long ownerId, Cardinality oldCardinality, Cardinality newCardinality, long time) {
        // Both cardinalities are stored as their toString text and turned back with
        // Cardinality.valueOf in the getters, so that text has to be the constant's name.
        super(id, ownerId, oldCardinality.toString(), newCardinality.toString(), time);
    }

    @Override
    public TypeChange invert() {
        // The inverse keeps ids and the measured duration and only swaps old and new cardinality.
        return new PropertyTypeChangeCardinality(this.getTypeId(), this.getOwnerId(), this.getNewCardinality(),
                this.getOldCardinality(), this.getTimeInNS());
    }

    public static PropertyTypeChangeCardinality applyChangeCardinality(PropertyType type, Cardinality cardinality) {
        long start = System.nanoTime();
        // The old value must be read before the set below, or the change would record the new
        // cardinality twice.
        Cardinality oldCardinality = type.getCardinality();
        type.set(PropertyType.CARDINALITY, cardinality.name());

        // The last argument is the elapsed nanoseconds of the set call only, not a point in time.
        return new PropertyTypeChangeCardinality(
                type.getId(),
                type.getOwnerInstanceType().getId(),
                oldCardinality,
                cardinality,
                System.nanoTime() - start
        );
    }

    public Cardinality getOldCardinality() {
        return Cardinality.valueOf((String) oldValue);
    }

    public Cardinality getNewCardinality() {
        return Cardinality.valueOf((String) newValue);
    }

    @Override
    public String toString() {
        //Attribute cardinality change using the following format
        //ID;ChangeCardinality;<OLD>;<NEW>;<TIME>;OWNER
        return this.getTypeId() + ";ChangeCardinality;"
                + this.getOldCardinality() + ";" + this.getNewCardinality() + ";" + this.getTimeInNS() + ";" + this.getOwnerId();
    }

    /**
     * Parses an array of strings as an AttributeChange.
     *
     * @return Returns null if the array cannot be parsed as an AttributeChange.
     */
    public static PropertyTypeChangeCardinality parseFromString(String[] values) {
        PropertyTypeChangeCardinality change = null;
        // Any other field count yields null; ids accept the literal null, while a bad cardinality
        // or time text throws from valueOf instead of returning null.
        if (values.length == 6) {
            //AttributeParse has valid format
            Long ownerID = values[5].equals("null") ? null : Long.valueOf(values[5]);
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            Cardinality oldValue = Cardinality.valueOf(values[2]);
            Cardinality newValue = Cardinality.valueOf(values[3]);
            long time = Long.valueOf(values[4]);
            change = new PropertyTypeChangeCardinality(typeID, ownerID, oldValue, newValue, time);
        }
        return change;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        JsonObject object = new JsonObject();
        // The owner id and type id are looked up in the given workspace and must resolve there,
        // the owner as an InstanceType.
        InstanceType owner = ((InstanceType) workspace.getElement(ownerId));
        object.addProperty("type", owner.getName());
        object.addProperty("attribute", workspace.getElement(getTypeId()).getName());
        object.addProperty("oldCardinality", (String) oldValue);
        object.addProperty("newCardinality", (String) newValue);

        object.addProperty("kind", ChangeAttributeCardinality.class.getSimpleName());
        return object;
    }
}
