/*
 * Models an attribute being removed from one type and created in another, as a delete and a create
 * pair. Moves chain when a delete's getCreatedBy is another MoveAttribute, and hasSameStart
 * follows that chain back to its first delete. equals uses that check so moves of the same
 * attribute along a chain count as equal. updateLikeliness rewards a move that continues a merge
 * or split, and penalizes one whose create is not real.
 */
package at.jku.isse.designspace.typerefactor.changes.complex.attributes;

import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;

import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;

/* A MoveAttribute detected attribute is delete from one type and to another, which are identical in name, Datatype and are used in the same way
 */

public class MoveAttribute implements ComplexChange{

	CreateAttribute createAttribute;
	DeleteAttribute deleteAttribute;

	public MoveAttribute(DeleteAttribute deleteAttribute, CreateAttribute createAttribute) {
		this.createAttribute = createAttribute;
		this.deleteAttribute = deleteAttribute;
	}

	@Override
	public JsonObject toJSON() {
		JsonObject object = new JsonObject();
		object.addProperty("attribute" , this.createAttribute.getAttribute().getName());
		// The "from" and "to" owner names come from each attribute's own elements-in-scope map,
		// keyed by its owner ID.
		object.addProperty("from" , this.deleteAttribute.getAttribute().getElementsInScope().get(this.deleteAttribute.getAttribute().getOwnerID()).getName());
		object.addProperty("to" , this.createAttribute.getAttribute().getElementsInScope().get(this.createAttribute.getAttribute().getOwnerID()).getName());
		object.addProperty("kind" , MoveAttribute.class.getSimpleName());
		return object;
	}

	@Override
	public boolean isReal() {
		return (this.createAttribute.isReal() && this.deleteAttribute.isReal());
	}

	@Override
	public Attribute getBaseAttribute() {
		// The base is the removed attribute, while MergeAttribute uses its created one.
		return this.getDeleteAttribute().getAttribute();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = super.equals(obj);
		if(equals){
			return true;
		}
		if(obj instanceof MoveAttribute moveAttribute){
			boolean sameStart = hasSameStart(moveAttribute.deleteAttribute) || moveAttribute.hasSameStart(this.deleteAttribute);
			// The create parts are compared by identity. The start check runs in both directions
			// because either move may sit further along the chain.
			if((moveAttribute.createAttribute == this.createAttribute && sameStart)){
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean deleteBelongsTo(DeleteAttribute deleteAttribute) {
		// True only for a delete of the exact attribute object this move created.
		return this.createAttribute.getAttribute() == deleteAttribute.getAttribute();
	}

	@Override
	public double updateLikeliness(double likeliness) {
		if(isReal()){
			return likeliness;
		}

		// A real create combined with a non-real delete that came from a merge or split adds
		// 0.012, so 0.5 becomes 0.512. A delete created by anything else leaves the score
		// unchanged.
		if(createAttribute.isReal() && deleteAttribute.isReal() == false){
			if(deleteAttribute.getCreatedBy() instanceof MergeAttribute || deleteAttribute.getCreatedBy() instanceof SplitAttribute){
				return likeliness + 0.012;
			}else{
				return likeliness;
			}
		}else{
			// Reached when the create is not real, and that costs 0.012, so 0.5 becomes 0.488.
			return likeliness - 0.012;
		}
	}

	/**
	 * Walks backwards from the given delete. At each step, if the delete's attribute was created
	 * by a move, it continues with that move's delete, and it returns true once it reaches this
	 * move's own delete.
	 */
	public boolean hasSameStart(DeleteAttribute deleteAttribute){
		if(this.deleteAttribute == deleteAttribute){
			return true;
		}else{
			if(deleteAttribute.getCreatedBy() != null && deleteAttribute.getCreatedBy() instanceof MoveAttribute moveAttribute){
				return hasSameStart(moveAttribute.deleteAttribute);
			}
			return false;
		}
	}

	public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
		LinkedList<ComplexChange> back = new LinkedList<>();
		back.add(this);
		return back;
	}

	public CreateAttribute getCreateAttribute() {
		return createAttribute;
	}

	public DeleteAttribute getDeleteAttribute() {
		return deleteAttribute;
	}
}
