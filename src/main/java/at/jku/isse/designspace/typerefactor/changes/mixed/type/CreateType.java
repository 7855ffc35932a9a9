/*
 * Records a whole type appearing in the new language version as a change that is already complete,
 * so the change tree treats it as a single step with its own identity. It serializes with its own
 * kind tag, never splits, has no base attribute and leaves path likeliness untouched.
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

public class CreateType extends TypeChange implements ComplexChange {

	public CreateType(Type type) {
		super(type);
	}

	@Override
	public JsonObject toJSON() {
		JsonObject object = super.toJSON();
		// The kind tag is added on top of the parent's JSON, so readers can tell this change apart
		// from other type changes with the same fields.
		object.addProperty("kind", CreateType.class.getSimpleName());
		return object;
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = super.equals(obj);
		// Falls back to the type id when the parent's check fails, so two separate CreateType
		// objects for types with the same id still count as equal.
		if (!equal && obj instanceof CreateType) {
			CreateType createType = (CreateType) obj;
			return createType.getType().getId() == getType().getId();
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
		return false;
	}

	@Override
	public double updateLikeliness(double currentLikeliness) {
		return currentLikeliness;
	}

	@Override
	public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
		// Already a single complex change, so splitting yields a one-element list holding only
		// this object, whatever node is given.
		List<ComplexChange> changes = new LinkedList<ComplexChange>();
		changes.add(this);
		return changes;
	}
}
