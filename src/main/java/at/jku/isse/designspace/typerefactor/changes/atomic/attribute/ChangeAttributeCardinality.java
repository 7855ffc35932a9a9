/*
 * Records an attribute's cardinality going from one value to another. It also serves as a complex
 * change that stands on its own: it counts as real, its base attribute is its own, it never claims
 * a delete, it leaves likeliness unchanged and it splits into a list holding only itself.
 */
package at.jku.isse.designspace.typerefactor.changes.atomic.attribute;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;

import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class ChangeAttributeCardinality extends AttributeChange implements ComplexChange {
    Cardinality oldCardinality;
    Cardinality newCardinality;

    public ChangeAttributeCardinality(Attribute attribute, Cardinality old, Cardinality newCardinality) {
        super(attribute);
        oldCardinality = old;
        this.newCardinality = newCardinality;
    }

    @Override
    public JsonObject toJSON() {
        // Adds kind, oldCardinality and newCardinality to the base object using the enum names, so
        // both cardinalities must be non-null.
        JsonObject object = super.toJSON();
        object.addProperty("kind", ChangeAttributeCardinality.class.getSimpleName());
        object.addProperty("oldCardinality", oldCardinality.name());
        object.addProperty("newCardinality", newCardinality.name());
        return object;
    }

    @Override
    public boolean isReal() {
        return true;
    }

    @Override
    public Attribute getBaseAttribute() {
        return getAttribute();
    }

    @Override
    public boolean deleteBelongsTo(DeleteAttribute deleteAttribute) {
        return false;
    }

    @Override
    public double updateLikeliness(double currentLikeliness) {
        return currentLikeliness;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first; otherwise two changes are equal when the attribute id and
        // both cardinalities match, the same three values that hashCode combines, so equal changes
        // hash alike.
        boolean eql = super.equals(obj);
        if(eql)
            return true;
        if(obj instanceof ChangeAttributeCardinality changeAttributeCardinality) {
            return attribute.getId() == changeAttributeCardinality.getAttributeID() && oldCardinality == changeAttributeCardinality.oldCardinality &&
                    newCardinality == changeAttributeCardinality.newCardinality;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(attribute.getId(), oldCardinality, newCardinality);
    }

    @Override
    public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
        // A fresh list is built on each call, so a caller may change it without affecting the
        // result of other calls.
        LinkedList<ComplexChange> changes = new LinkedList<>();
        changes.add(this);
        return changes;
    }

    public Cardinality getOldCardinality() {
        return oldCardinality;
    }

    public Cardinality getNewCardinality() {
        return newCardinality;
    }
}
