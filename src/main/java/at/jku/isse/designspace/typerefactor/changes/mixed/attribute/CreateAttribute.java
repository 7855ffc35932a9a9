/*
 * Records that an attribute was created, as a pointer change that may or may not be real. It is
 * itself a one-change ComplexChange. It compares with other creations by ID or, when the other is
 * not real, also by name, and lowers a likeliness score by a fixed 0.0234.
 */
package at.jku.isse.designspace.typerefactor.changes.mixed.attribute;

import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;

import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;

public class CreateAttribute extends PointerAttribute {

    /**
     * Complex change this creation answers to, read and written through the accessors below.
     */
    ComplexChange respondsTo;

    public CreateAttribute(Attribute attribute) {
        this(attribute, true);
    }

    public CreateAttribute(Attribute attribute, boolean isReal) {
        super(attribute, isReal);
    }

    @Override
    public JsonObject toJSON() {
        final var object = super.toJSON();
        object.addProperty("kind", CreateAttribute.class.getSimpleName());
        return object;
    }

    @Override
    public boolean equals(Object obj) {
        final var equals = super.equals(obj);
        if (!equals && obj instanceof CreateAttribute createAttribute) {
            // Which rule applies depends on the argument's flag, not this object's: a real
            // argument must share the ID, while an unreal one may also match by name.
            if (createAttribute.isReal) {
                return createAttribute.getAttributeID() == this.getAttributeID();
            }
            return createAttribute.getAttributeID() == this.getAttributeID()
                    || this.getAttributeName().equals(createAttribute.getAttributeName());
        }
        return equals;
    }

    @Override
    public Attribute getBaseAttribute() {
        return this.getAttribute();
    }

    @Override
    public boolean deleteBelongsTo(DeleteAttribute deleteAttribute) {
        // A creation never owns a deletion.
        return false;
    }

    @Override
    public double updateLikeliness(double currentLikeliness) {
        return currentLikeliness - 0.0234;
    }

    @Override
    public String toString() {
        return "CreateAttribute : " + this.getAttributeName();
    }

    @Override
    public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
        LinkedList<ComplexChange> changes = new LinkedList<>();
        changes.add(this);
        return changes;
    }

    public ComplexChange getRespondsTo() {
        return respondsTo;
    }

    public void setRespondsTo(ComplexChange respondsTo) {
        this.respondsTo = respondsTo;
    }
}
