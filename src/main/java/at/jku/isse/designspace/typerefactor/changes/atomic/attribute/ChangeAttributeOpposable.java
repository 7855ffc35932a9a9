/*
 * Records an attribute's opposing attribute changing from oldOpposing to newOpposing; unlike the
 * cardinality and reference changes, it is not a complex change.
 */
package at.jku.isse.designspace.typerefactor.changes.atomic.attribute;

import at.jku.isse.designspace.typerefactor.types.Attribute;

import com.google.gson.JsonObject;

public class ChangeAttributeOpposable extends AttributeChange {

    Attribute oldOpposing;
    Attribute newOpposing;

    public ChangeAttributeOpposable(Attribute attribute, Attribute oldOpposing, Attribute newOpposing) {
        super(attribute);
        this.oldOpposing = oldOpposing;
        this.newOpposing = newOpposing;
    }

    @Override
    public JsonObject toJSON() {
        JsonObject object = super.toJSON();
        object.addProperty("kind", ChangeAttributeOpposable.class.getSimpleName());
        // A null oldOpposing becomes a JSON null under oldType; both keys hold attribute names,
        // not type names.
        object.addProperty("oldType", oldOpposing == null ? null : oldOpposing.getName());
        object.addProperty("newType", newOpposing.getName());
        return object;
    }

    public Attribute getOldOpposing() {
        return oldOpposing;
    }

    public Attribute getNewOpposing() {
        return newOpposing;
    }
}
