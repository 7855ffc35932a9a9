/*
 * Holds the old and new referenced types and, as a complex change, behaves like the cardinality
 * change: it is real, based on its own attribute, never tied to a delete, keeps likeliness as
 * given and splits into just itself. It does not override equals, so two such changes are equal
 * only when they are the same object.
 */
package at.jku.isse.designspace.typerefactor.changes.atomic.attribute;

import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;

/**
 * A change of the type an attribute references.
 */
public class ChangeAttributeReference extends AttributeChange implements ComplexChange {
    Type oldType;
    Type newType;


    public ChangeAttributeReference(Attribute attribute, Type oldType, Type newType) {
        super(attribute);
        this.oldType = oldType;
        this.newType = newType;
    }



    @Override
    public JsonObject toJSON() {
        // Writes oldReference and newReference as type names, so neither type may be null.
        JsonObject object = super.toJSON();
        object.addProperty("kind", ChangeAttributeReference.class.getSimpleName());
        object.addProperty("oldReference", oldType.getName());
        object.addProperty("newReference", newType.getName());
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
    public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
        LinkedList<ComplexChange> changes = new LinkedList<>();
        changes.add(this);
        return changes;
    }

    public Type getOldType() {
        return oldType;
    }

    public Type getNewType() {
        return newType;
    }
}
