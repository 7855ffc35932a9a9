/*
 * Records moving a property type between instance types as a reversible change, together with the
 * nanoseconds spent on the model edit. The static factories make the edit: a move out removes the
 * property-types entry from the source, and a move in adds it to the target. Each factory then
 * returns a record, and which id sits in which slot depends on the factory. toString writes eight
 * semicolon-separated fields that parseFromString reads back in the same order. toJson resolves
 * the stored ids against a workspace to name the attribute, source and target, and invert flips
 * the direction of the move.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.evolution.changes.TypeChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MoveAttribute;

import com.google.gson.JsonObject;

public class InstanceTypeMoveProperty extends InstanceChange {

    public enum Move {
        MOVE_OUT, MOVE_IN, MOVE_UP, MOVE_DOWN;
    }

    /**
     * Direction of the move; both toString and the switch in invert dereference it, so it must be
     * set.
     */
    private Move move;
    /**
     * Receives the backConnection id from the five-argument factories, because the constructor
     * takes it as its last id; null from the three-argument ones.
     */
    Long propertyFrom;
    /**
     * Receives the via id from the five-argument factories; null from the three-argument ones.
     */
    Long propertyTo;

    public static final String name = "MoveProperty";

    /**
     * propertyTo comes before propertyFrom here, the reverse of the field order; parseFromString
     * passes them back in this order, so a write and read round-trip keeps each value in its own
     * field.
     */
    public InstanceTypeMoveProperty(Long id, Long oldValue, Long newValue, Move move, Long propertyTo, Long propertyFrom, long time) {
        super(id, oldValue, newValue, time);
        this.move = move;
        this.propertyFrom = propertyFrom;
        this.propertyTo = propertyTo;
    }

    /**
     * For both move-out factories this is the target type id; for both move-in factories it is the
     * source type id.
     */
    public Long getOldID() {
        return (Long) this.oldValue;
    }

    /**
     * The moved property's id, except in the three-argument movePropertyIn, where it is the target
     * type id.
     */
    public Long getNewID() {
        return (Long) this.newValue;
    }

    @Override
    public TypeChange invert() {
        InstanceTypeMoveProperty property;
        // MOVE_IN and MOVE_OUT invert into each other and keep the two connecting property ids.
        // MOVE_UP and MOVE_DOWN invert into each other and drop those ids to null.
        switch (this.move) {
            case MOVE_IN:
                // Example: an out record with type id 5 (from), old 7 (to) and new 9 (property)
                // becomes MOVE_IN with type id 7, old 5 and new 9, the layout of the five-argument
                // movePropertyIn.
                property = new InstanceTypeMoveProperty(this.getOldID(), this.getTypeId(), this.getNewID(), Move.MOVE_OUT, this.propertyTo, this.propertyFrom, this.getTimeInNS());
                break;
            case MOVE_OUT:
                property = new InstanceTypeMoveProperty(this.getOldID(), this.getTypeId(), this.getNewID(), Move.MOVE_IN, this.propertyTo, this.propertyFrom, this.getTimeInNS());
                break;
            case MOVE_UP:
                property = new InstanceTypeMoveProperty(this.getOldID(), this.getTypeId(), this.getNewID(), Move.MOVE_DOWN, null, null, this.getTimeInNS());
                break;
            case MOVE_DOWN:
                property = new InstanceTypeMoveProperty(this.getOldID(), this.getTypeId(), this.getNewID(), Move.MOVE_UP, null, null, this.getTimeInNS());
                break;
            default:
                // Reached only for a constant not listed above; a null move already fails at the
                // switch.
                throw new IncompatibleClassChangeError();
        }
        return property;
    }

    @Override
    public JsonObject toJson(Workspace workspace) {
        // Reads the type id as a PropertyType and the old and new ids as InstanceTypes when the
        // three-argument movePropertyIn layout was recorded; otherwise the new id is the property.
        JsonObject object = new JsonObject();
        // The type id names a property type in the three-argument movePropertyIn layout and an
        // instance type in the others, so it is fetched untyped and tested.
        Object typeElement = workspace.getElement(this.getTypeId());
        PropertyType propertyType;
        InstanceType oldType;
        InstanceType newType;
        if (typeElement instanceof PropertyType) {
            propertyType = (PropertyType) typeElement;
            oldType = workspace.getElement(this.getOldID());
            newType = workspace.getElement(this.getNewID());
        } else if (this.move == Move.MOVE_OUT) {
            propertyType = workspace.getElement(this.getNewID());
            oldType = (InstanceType) typeElement;
            newType = workspace.getElement(this.getOldID());
        } else {
            propertyType = workspace.getElement(this.getNewID());
            oldType = workspace.getElement(this.getOldID());
            newType = (InstanceType) typeElement;
        }
        object.addProperty("attribute", propertyType.getName());
        object.addProperty("from", oldType.getName());
        object.addProperty("to", newType.getName());
        // Tags the entry with the refactoring class's simple name rather than this class's own
        // name.
        object.addProperty("kind", MoveAttribute.class.getSimpleName());
        return object;
    }

    @Override
    public String toString() {
        // Example: "5;MoveProperty;MOVE_OUT;7;9;null;null;1200"; null ids print as the literal
        // text null, which parseFromString maps back to null.
        return this.getTypeId() + ";MoveProperty;" + this.move.toString() + ";" + this.getOldID() + ";" + this.getNewID() + ";" + this.propertyFrom + ";" + this.propertyTo + ";" + this.getTimeInNS();
    }

    public static InstanceTypeMoveProperty movePropertyOut(InstanceType from, PropertyType property, InstanceType to) {
        // The recorded time is the elapsed duration of the edit, not a timestamp.
        long start = System.nanoTime();
        // Only removes the entry from the source; the target is used just for its id.
        from.remove(InstanceType.PROPERTY_TYPES, Key.of(property.getName()));
        return new InstanceTypeMoveProperty(from.getId(), to.getId(), property.getId(), InstanceTypeMoveProperty.Move.MOVE_OUT, null, null, System.nanoTime() - start);
    }

    public static InstanceTypeMoveProperty movePropertyIn(InstanceType from, PropertyType property, InstanceType to) {
        long start = System.nanoTime();
        to.add(InstanceType.PROPERTY_TYPES, Key.of(property.getName()), property);
        // Adds the entry to the target and repoints the owner, but leaves the source's entry in
        // place.
        property.set(PropertyType.OWNER_INSTANCE_TYPE, to);
        // Puts the property id in the type-id slot; toJson's PropertyType branch depends on this
        // layout.
        return new InstanceTypeMoveProperty(property.getId(), from.getId(), to.getId(), Move.MOVE_IN, null, null, System.nanoTime() - start);
    }
    /**
     * Removes the entry from the source type. The via and backConnection ids go into the record's
     * connecting-property fields.
     */
    public static InstanceTypeMoveProperty movePropertyOut(InstanceType from, PropertyType property, PropertyType via, InstanceType to, PropertyType backConnection) {
        long start = System.nanoTime();
        from.remove(InstanceType.PROPERTY_TYPES, Key.of(property.getName()));
        return new InstanceTypeMoveProperty(from.getId(), to.getId(), property.getId(), InstanceTypeMoveProperty.Move.MOVE_OUT, via.getId(), backConnection.getId(), System.nanoTime() - start);
    }

    public static InstanceTypeMoveProperty movePropertyIn(InstanceType from, PropertyType property, PropertyType via, InstanceType to, PropertyType backConnection) {
        long start = System.nanoTime();
        // Unlike the three-argument version, the property's owner is not updated here.
        to.add(InstanceType.PROPERTY_TYPES, Key.of(property.getName()), property);
        return new InstanceTypeMoveProperty(to.getId(), from.getId(), property.getId(), Move.MOVE_IN, via.getId(), backConnection.getId(), System.nanoTime() - start);
    }

    public static InstanceTypeMoveProperty parseFromString(String[] values) {
        InstanceTypeMoveProperty change = null;
        // Any other field count returns null, so callers must check; the tag in values[1] is not
        // checked.
        if (values.length == 8) {
            Long typeID = values[0].equals("null") ? null : Long.valueOf(values[0]);
            Move propertyChange = Move.valueOf(values[2]);
            Long oldValue = values[3].equals("null") ? null : (Long.valueOf(values[3]));
            Long newValue = values[4].equals("null") ? null : (Long.valueOf(values[4]));
            Long propertyFrom = values[5].equals("null") ? null : (Long.valueOf(values[5]));
            Long propertyTo = values[6].equals("null") ? null : (Long.valueOf(values[6]));
            // A literal null time becomes 0; other non-numeric text makes Long.valueOf throw
            // NumberFormatException.
            long time = values[7].equals("null") ? 0 : (Long.valueOf(values[7]));
            change = new InstanceTypeMoveProperty(typeID, oldValue, newValue, propertyChange, propertyTo, propertyFrom, time);
        }
        return change;
    }

    @Override
    public boolean belongsTo(Long id) {
        boolean belongs = super.belongsTo(id);
        if (!belongs) {
            // Also matches either endpoint id, so the change belongs to both the old and the new
            // id.
            belongs = id.equals(getOldID()) || id.equals(getNewID());
        }
        return belongs;
    }

    public Move getMove() {
        return move;
    }

    public Long getPropertyFrom() {
        return propertyFrom;
    }

    public Long getPropertyTo() {
        return propertyTo;
    }
}
