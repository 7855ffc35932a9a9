/*
 * Carries the value of a property operation and hands it out either as stored or, for reference
 * values, resolved to an element. A reference value holds the referenced element's id as its
 * object.
 */
package at.jku.isse.designspace.core.operations;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.foundation.ValueKind;
import at.jku.isse.designspace.core.model.Workspace;

import com.fasterxml.jackson.annotation.JsonIgnore;

// Base operation for property value operations
public abstract class PropertyValueOperation extends PropertyOperation {

	public Value value;

	public PropertyValueOperation(long elementId, long propertyTypeId, Value value, long folderId) {
		super(elementId, propertyTypeId, folderId);
		this.value = value;
	}

	// Constructor for serialization
	public PropertyValueOperation() {
	}

	@JsonIgnore
	public Object getValueObject() {
		// Without a workspace a reference id can't become an element, so reference values throw
		// here instead of returning the bare id.
		if (this.value.kind == ValueKind.REFERENCE)
			throw new ArgumentException("Reference value requires a workspace to resolve.");
		return this.value.object;
	}

	@JsonIgnore
	public Object getValueObject(Workspace workspace) {
		if (this.value.kind == ValueKind.REFERENCE)
			return workspace.getElement((Long) this.value.object);
		return this.value.object;
	}

	@Override
	public String toString() {
		return super.toString() + ", value=" + this.value;
	}

	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", value=" + this.value.getValue(workspace);
	}

}
