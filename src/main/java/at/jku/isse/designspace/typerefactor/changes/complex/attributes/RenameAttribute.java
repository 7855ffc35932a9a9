/*
 * Models an attribute that got a new name, as a delete and a create pair. Its splitUpMultiChange
 * breaks the rename into finer changes. It copies the deleted attribute and gives the copy the new
 * name, then adds a MoveAttribute if the owner changed. It also adds cardinality and
 * reference-type changes where the create's attribute differs. The other methods mirror
 * MoveAttribute but compare parts with equals, and they never lower the likeliness score.
 */
package at.jku.isse.designspace.typerefactor.changes.complex.attributes;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeCardinality;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeReference;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.LanguageElement;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/* A RenameAttribute detected attribute was changed to a new name and is in the same type
 */

public class RenameAttribute implements ComplexChange{

	DeleteAttribute deleteAttribute;
	CreateAttribute createAttribute;

	public RenameAttribute(DeleteAttribute deleteAttribute, CreateAttribute createAttribute) {
		this.deleteAttribute = deleteAttribute;
		this.createAttribute = createAttribute;
	}

	@Override
	public boolean isReal() {
		return (this.deleteAttribute.isReal() && this.createAttribute.isReal());
	}

	@Override
	public Attribute getBaseAttribute() {
		return this.deleteAttribute.getAttribute();
	}

	@Override
	public JsonObject toJSON() {
		JsonObject object = new JsonObject();
		// The "type" is the name of the deleted attribute's owner, found in its elements-in-scope
		// map.
		object.addProperty("type" , this.deleteAttribute.getAttribute().getElementsInScope().get(this.deleteAttribute.getAttribute().getOwnerID()).getName());
		object.addProperty("attribute" , this.deleteAttribute.getAttributeName());
		object.addProperty("newName" , this.createAttribute.getAttributeName());
		object.addProperty("kind" , RenameAttribute.class.getSimpleName());
		return object;
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = super.equals(obj);
		if(equals){
			return true;
		}
		if(equals == false && obj instanceof RenameAttribute renameAttribute){
			// Besides identity, both the create and the delete parts must be equal.
			return renameAttribute.createAttribute.equals(this.createAttribute) && renameAttribute.deleteAttribute.equals(this.deleteAttribute);
		}
		return false;
	}

	@Override
	public boolean deleteBelongsTo(DeleteAttribute deleteAttribute) {
		return this.createAttribute.getAttribute() == deleteAttribute.getAttribute();
	}

	@Override
	public double updateLikeliness(double likeliness) {
		if(isReal()){
			return likeliness;
		}
		// Only a real create whose delete came from a move, split or merge changes the score,
		// adding 0.01, so 0.5 becomes 0.51. Every other case returns the score unchanged, with no
		// penalty.
		if(createAttribute.isReal() && (deleteAttribute.getCreatedBy() instanceof MoveAttribute || deleteAttribute.getCreatedBy() instanceof SplitAttribute || deleteAttribute.getCreatedBy() instanceof MergeAttribute)){
			return likeliness + 0.01;
		}
		return likeliness;
	}

	/**
	 * The returned list starts with this rename. It is followed, in this order, by an optional
	 * move, an optional cardinality change and an optional reference change.
	 */
	public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
		LinkedList<ComplexChange> back = new LinkedList<>();
		back.add(this);

		Attribute delAtr = this.getDeleteAttribute().getAttribute();
		// The elements map is cloned so that owners added below go into the copy's map and not
		// into the map of the original attribute.
		HashMap<Long, LanguageElement> newElements = (HashMap<Long, LanguageElement>) delAtr.getElementsInScope().clone();
		delAtr = new Attribute(delAtr, newElements);
		// The delete is built from the copy before the copy takes the new name, and every later
		// change refers to the renamed copy.
		DeleteAttribute deleteAttribute1 = new DeleteAttribute(delAtr);
		delAtr.setName(this.createAttribute.getAttribute().getName());

		//MOVE
		Type oldOwner = (Type) treeNode.getElement(this.deleteAttribute.getAttribute().getOwnerID());
		Type newOwner = (Type) treeNode.getElement(this.createAttribute.getAttribute().getOwnerID());
		//only if the owner actually changed
		if(oldOwner != newOwner && !oldOwner.getName().equals(newOwner.getName())){
			newElements.put(newOwner.getId(), newOwner);
			// A second copy gets the new owner in its map and the new owner ID, and it becomes the
			// create side of the move. The delete side keeps the earlier copy.
			delAtr = new Attribute(delAtr, newElements);
			delAtr.setOwnerID(newOwner.getId());
			CreateAttribute createAttribute1 = new CreateAttribute(delAtr);
			MoveAttribute moveAttribute =  new MoveAttribute(deleteAttribute1, createAttribute1);
			back.add(moveAttribute);
		}


		Cardinality cardinality = delAtr.getCardinality();
		Cardinality cardinality1 = this.createAttribute.getAttribute().getCardinality();

		// Compared against delAtr, which may now be the moved copy. Both copies keep the original
		// attribute's cardinality unless the copy constructor changes it.
		if(cardinality != cardinality1){
			ChangeAttributeCardinality changeAttributeCardinality = new ChangeAttributeCardinality(delAtr, cardinality, cardinality1);
			back.add(changeAttributeCardinality);
		}

		// Both referenced types are looked up through the change tree node, not through the
		// attributes' own maps.
		Type refType1 = (Type) treeNode.getElement(delAtr.getReferencedInstanceTypeID());
		Type refType2 = (Type) treeNode.getElement(this.createAttribute.getAttribute().getReferencedInstanceTypeID());
		if(refType1.equals(refType2) == false){
			ChangeAttributeReference changeAttributeReference = new ChangeAttributeReference(delAtr, refType1, refType2);
			back.add(changeAttributeReference);
		}
		return back;
	}

	public DeleteAttribute getDeleteAttribute() {
		return deleteAttribute;
	}

	public CreateAttribute getCreateAttribute() {
		return createAttribute;
	}
}
