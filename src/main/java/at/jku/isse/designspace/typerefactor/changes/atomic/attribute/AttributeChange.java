/*
 * Base for atomic changes to one attribute, holding that attribute for subclasses. toJSON writes
 * the owning type's name and the attribute's name, which subclasses extend with a "kind" entry and
 * their own fields.
 */
package at.jku.isse.designspace.typerefactor.changes.atomic.attribute;

import at.jku.isse.designspace.core.model.Operation;
import at.jku.isse.designspace.typerefactor.changes.atomic.AtomicChange;
import at.jku.isse.designspace.typerefactor.types.Attribute;

import com.google.gson.JsonObject;

public abstract class AttributeChange implements AtomicChange {

    Attribute attribute;


    protected AttributeChange(Attribute attribute) {
        this.attribute = attribute;
    }

    @Override
    public Operation getOperation() {
        return null;
    }
    @Override
    public JsonObject toJSON() {
        JsonObject object = new JsonObject();
        object.addProperty("type", attribute.getType().getName());
        object.addProperty("attribute", attribute.getName());
        return object;
    }

    public long getAttributeID() {
        return attribute.getId();
    }



    /**
     * Returns an empty string when no attribute is set, while the other accessors use the
     * attribute directly.
     */
    public String getAttributeName() {
        return attribute != null ? attribute.getName() : "";
    }

    public Attribute getAttribute() {
        return attribute;
    }
}
