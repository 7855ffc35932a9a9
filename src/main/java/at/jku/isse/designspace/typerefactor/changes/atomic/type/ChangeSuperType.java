/*
 * Records that a type's supertype was replaced by another one. The changed type lives in
 * TypeChange, and toJSON adds both supertype names and the kind "ChangeSuperType" to the parent's
 * object, which already holds "type".
 */
package at.jku.isse.designspace.typerefactor.changes.atomic.type;

import at.jku.isse.designspace.typerefactor.types.Type;

import com.google.gson.JsonObject;

/* A ChangeSuperType detected type has changed the supertype from an old to a new supertype*/
public class ChangeSuperType extends TypeChange{

	Type oldSuperType;
	Type newSupertype;

	public ChangeSuperType(Type type, Type oldSuperType, Type newSuperType) {
		super(type);
		this.oldSuperType = oldSuperType;
		this.newSupertype = newSuperType;
	}

	@Override
	public JsonObject toJSON() {
		JsonObject object = super.toJSON();

		// Both supertypes must be set before serializing, since each one's name is read.
		object.addProperty("old" , this.oldSuperType.getName());
		object.addProperty("new" , this.newSupertype.getName());
		object.addProperty("kind" , ChangeSuperType.class.getSimpleName());
		return object;
	}

	public Type getOldSuperType() {
		return oldSuperType;
	}

	public Type getNewSupertype() {
		return newSupertype;
	}

}
