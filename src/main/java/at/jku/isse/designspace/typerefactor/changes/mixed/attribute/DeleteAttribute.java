/*
 * Records that an attribute was deleted, optionally with the complex change that produced the
 * deletion. SplitAttribute follows createdBy to find root splits and to reward splits whose
 * deletion came from a move, split or merge. Equality uses the ID, or also the name when the other
 * deletion is not real, and the score drops by a fixed 0.023.
 */
package at.jku.isse.designspace.typerefactor.changes.mixed.attribute;

import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;

import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;

public class DeleteAttribute extends PointerAttribute {

    ComplexChange createdBy;

    public DeleteAttribute(Attribute attribute) {
        // A plain deletion is real and has no creator, so a root-split walk stops at it.
        this(attribute, true, null);
    }

    public DeleteAttribute(Attribute attribute, boolean isReal, ComplexChange createdBy) {
        super(attribute, isReal);
        this.createdBy = createdBy;
    }

    @Override
    public JsonObject toJSON() {
        final var object = super.toJSON();
        object.addProperty("kind", DeleteAttribute.class.getSimpleName());
        return object;
    }

    @Override
    public boolean equals(Object obj) {
        final var equal = super.equals(obj);
        if (!equal && obj instanceof DeleteAttribute deleteAttribute) {
            // As in CreateAttribute, the argument's realness picks between ID-only and ID-or-name
            // matching.
            if (deleteAttribute.isReal) {
                return deleteAttribute.getAttributeID() == this.getAttributeID();
            }
            return deleteAttribute.getAttributeID() == this.getAttributeID()
                    || deleteAttribute.getAttributeName().equals(this.getAttributeName());
        }
        return equal;
    }

    @Override
    public Attribute getBaseAttribute() {
        return this.getAttribute();
    }

    @Override
    public boolean deleteBelongsTo(DeleteAttribute deleteAttribute) {
        // Only this very instance, by reference, belongs to a deletion.
        return this == deleteAttribute;
    }

    @Override
    public double updateLikeliness(double currentLikeliness) {
        return currentLikeliness - 0.023;
    }

    @Override
    public String toString() {
        return "DeleteAttribute : " + this.getAttributeName();
    }

    @Override
    public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
        LinkedList<ComplexChange> changes = new LinkedList<>();
        changes.add(this);
        return changes;
    }

    public ComplexChange getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(ComplexChange createdBy) {
        this.createdBy = createdBy;
    }
}
