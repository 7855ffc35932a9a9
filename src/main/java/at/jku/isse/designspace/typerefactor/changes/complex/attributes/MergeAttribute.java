/*
 * Models several attributes being merged into one created attribute, from two DeleteAttribute
 * parts and one CreateAttribute. A merge can feed another merge: a merging delete whose
 * getCreatedBy is a MergeAttribute is a chain link, not a real attribute. getBelonged and
 * getMergedAttributes walk these chains. removeRelated uses them to drop earlier merges that cover
 * the same leaf attributes. updateLikeliness raises or lowers a score depending on which parts are
 * real, and toJSON reports owner and name for each side.
 */
package at.jku.isse.designspace.typerefactor.changes.complex.attributes;

import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/* A MergeAttribute detected multiple attributes from different Types to a single new attribute
 * either in the same or in another type
 */

public class MergeAttribute implements ComplexChange{

	/**
	 * The create for the single attribute that results from the merge.
	 */
	CreateAttribute mergedAttribute;
	DeleteAttribute mergingAttribute1;
	DeleteAttribute mergingAttribute2;

	public MergeAttribute(CreateAttribute createAttribute, DeleteAttribute deleteAttribute1, DeleteAttribute deleteAttribute2) {
		this.mergedAttribute = createAttribute;
		this.mergingAttribute1 = deleteAttribute1;
		this.mergingAttribute2 = deleteAttribute2;
	}

	@Override
	public boolean isReal() {
		// The merged create is not checked here; updateLikeliness checks it separately.
		return (this.mergingAttribute1.isReal() && this.mergingAttribute2.isReal());
	}

	@Override
	public Attribute getBaseAttribute() {
		return this.getMergedAttribute().getAttribute();
	}

	@Override
	public boolean deleteBelongsTo(DeleteAttribute deleteAttribute) {
		// Compared by identity, so this is true only when the delete removes the very attribute
		// this merge created. That is what lets a later merge or move chain onto this one.
		return this.mergedAttribute.getAttribute() == deleteAttribute.getAttribute();
	}

	/**
	 * Collects this merge and every merge that built one of its merging attributes, depth first
	 * and with this merge last. Example: if mergingAttribute1 came from merge B, and B's first
	 * input came from merge C, the result is [C, B, this].
	 */
	public List<MergeAttribute> getBelonged(){
		List<MergeAttribute> changes = new LinkedList<>();
		//Check if deleted Attribute belongs to a MergeAttribute
		if(mergingAttribute1.getCreatedBy() instanceof MergeAttribute mergeAttribute){
				changes.addAll(mergeAttribute.getBelonged());
		}
		if(mergingAttribute2.getCreatedBy() instanceof MergeAttribute mergeAttribute){
				changes.addAll(mergeAttribute.getBelonged());
		}
		changes.add(this);
		return changes;
	}

	/**
	 * Returns the leaf attributes behind the merge. A real delete adds its own attribute, and a
	 * non-real delete created by a merge adds that merge's leaves recursively. A non-real delete
	 * created by anything else adds nothing.
	 */
	public List<Attribute> getMergedAttributes(){
		List<Attribute> attributes = new LinkedList<>();

		if(mergingAttribute1.isReal()){
			attributes.add(mergingAttribute1.getAttribute());
		}else{
			if(mergingAttribute1.getCreatedBy() instanceof MergeAttribute mergeAttribute){
				attributes.addAll(mergeAttribute.getMergedAttributes());
			}
		}

		if(mergingAttribute2.isReal()){
			attributes.add(mergingAttribute2.getAttribute());
		}else{
			if(mergingAttribute2.getCreatedBy() instanceof MergeAttribute mergeAttribute){
				attributes.addAll(mergeAttribute.getMergedAttributes());
			}
		}
		return attributes;
	}

	/**
	 * Works on a copy, so the caller's list is never changed. The first branch only runs for a
	 * non-real merge where one input has the same ID as the merged attribute, meaning it continues
	 * an earlier merge of that attribute.
	 */
	public List<ComplexChange> removeRelated(List<ComplexChange> changes){
		List<ComplexChange> back = new LinkedList<>(changes);

		if(isReal() == false && (mergingAttribute2.getAttributeID() == mergedAttribute.getAttributeID() || mergingAttribute1.getAttributeID() == mergedAttribute.getAttributeID())) {
			List<MergeAttribute> merges = back.stream().filter(it -> it instanceof MergeAttribute).map(it -> (MergeAttribute) it).filter(it -> it.mergedAttribute.getAttributeID() == mergedAttribute.getAttributeID()).toList();
			if (merges.size() > 0) {
				//take the most recent matching merge
				MergeAttribute mergeAttribute = merges.get(merges.size() - 1);
				List<Long> ids = mergeAttribute.getMergedAttributes().stream().map(it -> it.getId()).collect(Collectors.toList());
				List<Long> thisIds = getMergedAttributes().stream().map(it -> it.getId()).toList();

				// The earlier merge is dropped with its whole chain only if both leaf ID lists
				// have the same length and removeAll empties the earlier list. For example, [4,7]
				// against this merge's [7,4] matches, while [4,9] leaves [9] and is kept.
				if (thisIds.size() == ids.size()) {

					if (ids.removeAll(thisIds) && ids.size() == 0) {
						back.remove(mergeAttribute);
						back.removeAll(mergeAttribute.getBelonged());
					}
				}
			}
		}else {
			// For any other merge, this merge itself is removed from the copy if it is present.
			if (changes.contains(this)) {
				back.remove(this);
			}
		}
		return back;
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = super.equals(obj);
		if(equals){
			return true;
		}
		// Besides identity, two merges are equal when their merged IDs match and each of this
		// merge's inputs equals one of the other's inputs in either position, so swapping the
		// inputs keeps them equal.
		if(obj instanceof MergeAttribute merge){
			boolean isType1 = this.mergingAttribute1.equals(merge.getMergingAttribute1()) || this.mergingAttribute1.equals(merge.getMergingAttribute2());
			boolean isType2 = this.mergingAttribute2.equals(merge.getMergingAttribute2()) || this.mergingAttribute2.equals(merge.getMergingAttribute1());
			boolean isMerged = this.mergedAttribute.getAttributeID() == merge.mergedAttribute.getAttributeID();

			return isMerged && isType1 && isType2;
		}
		return false;
	}

	@Override
	public double updateLikeliness(double likeliness) {
		//if merged and merging attributes are all real
		if(this.mergedAttribute.isReal() && isReal()){
			return likeliness;
		}else if(this.mergedAttribute.isReal() && isReal() == false) {

			// With a real merged attribute, each non-real input that came from a move, split or
			// merge adds 0.01111. For example, 0.5 with both such inputs becomes 0.52222.
			if (this.mergingAttribute1.isReal() == false && (this.mergingAttribute1.getCreatedBy() instanceof MoveAttribute || this.mergingAttribute1.getCreatedBy() instanceof SplitAttribute || this.mergingAttribute1.getCreatedBy() instanceof MergeAttribute)) {
				likeliness = likeliness + 0.01111;
			}

			if (this.mergingAttribute2.isReal() == false && (this.mergingAttribute2.getCreatedBy() instanceof MoveAttribute || this.mergingAttribute2.getCreatedBy() instanceof SplitAttribute || this.mergingAttribute2.getCreatedBy() instanceof MergeAttribute)) {
				likeliness = likeliness + 0.01111;
			}
			return likeliness;
		} else {
			// Reached when the merged attribute is not real, and that costs 0.01, so 0.5 becomes
			// 0.49.
			return likeliness - 0.01;
		}
	}

	@Override
	public JsonObject toJSON() {
		JsonObject object = new JsonObject();

		JsonArray array = new JsonArray();
		if(mergingAttribute1 != null) {
			JsonObject merging1 = new JsonObject();
			// The owner is looked up by owner ID in the attribute's own map of elements in scope.
			// The result is cast to Type.
			Type type1 = (Type) mergingAttribute1.getAttribute().getElementsInScope().get(this.mergingAttribute1.getAttribute().getOwnerID());

			merging1.addProperty("owner", type1.getName());
			merging1.addProperty("name", mergingAttribute1.getAttributeName());
			array.add(merging1);
		}
		if(this.mergingAttribute2 != null) {
			JsonObject merging1 = new JsonObject();
			Type type2 = (Type) mergingAttribute2.getAttribute().getElementsInScope().get(this.mergingAttribute2.getAttribute().getOwnerID());

			// The second entry leaves out "owner" when the owner ID is missing from that map, but
			// still writes "name".
			if(type2 != null){
				merging1.addProperty("owner", type2.getName());
			}
			merging1.addProperty("name", mergingAttribute2.getAttributeName());
			array.add(merging1);
		}
		object.add("merging", array);

		JsonObject merged = new JsonObject();
		merged.addProperty("owner", this.mergedAttribute.getAttribute().getElementsInScope().get(this.mergedAttribute.getAttribute().getOwnerID()).getName());
		merged.addProperty("name", mergedAttribute.getAttributeName());
		object.add("merged", merged);

		object.addProperty("kind" , MergeAttribute.class.getSimpleName());
		return object;
	}

	/**
	 * A merge is not split further; the list holds only this change, and treeNode is not read.
	 */
	public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
		LinkedList<ComplexChange> back = new LinkedList<>();
		back.add(this);
		return back;
	}

	public CreateAttribute getMergedAttribute() {
		return mergedAttribute;
	}

	public DeleteAttribute getMergingAttribute1() {
		return mergingAttribute1;
	}

	public DeleteAttribute getMergingAttribute2() {
		return mergingAttribute2;
	}
}
