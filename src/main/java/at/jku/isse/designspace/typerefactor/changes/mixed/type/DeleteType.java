/*
 * Records a whole type vanishing from the old language version as a single complex change in the
 * tree, with its own identity. It writes its own kind tag to JSON, never splits into parts, has no
 * base attribute and keeps likeliness as it is.
 */
package at.jku.isse.designspace.typerefactor.changes.mixed.type;

import at.jku.isse.designspace.typerefactor.changes.atomic.type.TypeChange;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;

public class DeleteType extends TypeChange implements ComplexChange {

	public DeleteType(Type type) {
		super(type);
	}

	@Override
	public JsonObject toJSON() {
		JsonObject object = super.toJSON();
		// The parent's JSON is extended with this class's simple name as the kind, which separates
		// deletions from other type changes.
		object.addProperty("kind", DeleteType.class.getSimpleName());
		return object;
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = super.equals(obj);
		// When the parent reports inequality, another DeleteType still matches if its type has the
		// same id as this one's type.
		if (!equal && obj instanceof DeleteType) {
			DeleteType deleteType = (DeleteType) obj;
			return deleteType.getType().getId() == getType().getId();
		}
		return equal;
	}

	@Override
	public boolean isReal() {
		return true;
	}

	@Override
	public Attribute getBaseAttribute() {
		return null;
	}

	@Override
	public boolean deleteBelongsTo(DeleteAttribute deleteAttribute) {
		// Always false, so no attribute deletion is ever claimed by a type deletion.
		return false;
	}

	@Override
	public double updateLikeliness(double currentLikeliness) {
		return currentLikeliness;
	}

	@Override
	public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
		// A new list is built holding only this change, so callers get a one-entry list, never an
		// empty one.
		List<ComplexChange> changes = new LinkedList<ComplexChange>();
		changes.add(this);
		return changes;
	}
}
