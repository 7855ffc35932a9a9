/*
 * Base for changes to one type: it holds the changed type, reports no Operation, and starts the
 * JSON object with the type's name for subclasses to extend.
 */
package at.jku.isse.designspace.typerefactor.changes.atomic.type;

import at.jku.isse.designspace.core.model.Operation;
import at.jku.isse.designspace.typerefactor.changes.atomic.AtomicChange;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.google.gson.JsonObject;

/* A TypeChange is an Atomic change where the type was changed*/
public abstract class TypeChange implements AtomicChange {
	Type type;

	protected TypeChange(Type type) {
		this.type = type;
	}

	@Override
	public Operation getOperation() {
		// Type changes carry no Operation, so this returns null for every subclass.
		return null;
	}

	@Override
	public JsonObject toJSON() {
		JsonObject object = new JsonObject();

		object.addProperty("type", this.type.getName());
		return object;
	}

	public Type getType() {
		return type;
	}
}
