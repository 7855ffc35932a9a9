package at.jku.isse.designspace.typerefactor.changes.atomic.type;

import at.jku.isse.designspace.typerefactor.types.Type;

import com.google.gson.JsonObject;

/* A RenameType detected type has changed the name from an old to a new name*/
public class RenameType extends TypeChange {

	String oldName;
	String newName;

	public RenameType(Type type, String oldName, String newName) {
		super(type);
		this.oldName = oldName;
		this.newName = newName;
	}

	@Override
	public JsonObject toJSON() {
		// The base "type" entry comes first. The "kind" tag is added before the old and new names.
		JsonObject object = super.toJSON();
		object.addProperty("kind" , RenameType.class.getSimpleName());

		object.addProperty("oldName" , this.oldName);
		object.addProperty("newName" , this.newName);
		return object;
	}

	public String getOldName() {
		return oldName;
	}

	public String getNewName() {
		return newName;
	}

}
