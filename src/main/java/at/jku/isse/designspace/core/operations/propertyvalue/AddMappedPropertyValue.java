/*
 * Carries a value to store under a key in a mapped property, together with the value it replaces
 * in oldValue. The two getOldValueObject methods unwrap oldValue: a non-reference kind returns the
 * stored object directly, while a REFERENCE holds an element id that only a Workspace can turn
 * into an element.
 */
package at.jku.isse.designspace.core.operations.propertyvalue;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.foundation.ValueKind;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.PropertyValueOperation;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class AddMappedPropertyValue extends PropertyValueOperation {

	public Key key;
	public Value oldValue;

	public AddMappedPropertyValue(long elementId, long propertyTypeId, Key key, Value oldValue, Value value, long folderId) {
		super(elementId, propertyTypeId, value, folderId);
		this.key = key;
		this.oldValue = oldValue;
	}

	public AddMappedPropertyValue() {}

	/**
	 * JsonIgnore keeps Jackson from treating this getter as an oldValueObject property, which
	 * would throw during serialization for a REFERENCE old value.
	 */
	@JsonIgnore
	public Object getOldValueObject() {
		if(this.oldValue.kind == ValueKind.REFERENCE) {
			throw new ArgumentException("Reference old value requires a workspace to resolve.");
		} else {
			return this.oldValue.object;
		}
	}
	
	/**
	 * For a REFERENCE, oldValue.object must be a Long element id, otherwise the cast throws
	 * ClassCastException.
	 */
	@JsonIgnore
	public Object getOldValueObject(Workspace workspace) {
		if(this.oldValue.kind == ValueKind.REFERENCE) {
			return workspace.getElement((Long) this.oldValue.object);
		} else {
			return this.oldValue.object;
		}
	}
	
	@Override
	public String toString() {
		return super.toString() + ", oldValue=" + this.oldValue + ", key=" + this.key;
	}
	
	@Override
	public String toShort() {
		return "+k";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", oldValue=" + this.oldValue.getValue(workspace) + ", key=" + this.key;
	}

}
