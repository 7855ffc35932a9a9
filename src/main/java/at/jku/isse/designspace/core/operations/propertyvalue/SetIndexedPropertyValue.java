/*
 * Carries the replacement of the value at an index in a property, keeping the new value in
 * PropertyValueOperation and the replaced one in oldValue. The getOldValueObject pair unwraps
 * oldValue as in AddMappedPropertyValue: a non-reference kind returns the stored object, while a
 * REFERENCE needs a Workspace to look up the element by its Long id. Both text forms add oldValue
 * and index.
 */
package at.jku.isse.designspace.core.operations.propertyvalue;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.foundation.ValueKind;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.PropertyValueOperation;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class SetIndexedPropertyValue extends PropertyValueOperation {

	public int index = 0;
	public Value oldValue;

	public SetIndexedPropertyValue(long elementId, long propertyTypeId, int index, Value oldValue, Value value, long folderId) {
		super(elementId, propertyTypeId, value, folderId);
		this.index = index;
		this.oldValue = oldValue;
	}

	public SetIndexedPropertyValue() {}
	
	/**
	 * Throws ArgumentException for a REFERENCE because the stored id cannot become an element
	 * without a Workspace. JsonIgnore keeps Jackson from calling it during serialization.
	 */
	@JsonIgnore
	public Object getOldValueObject() {
		if(this.oldValue.kind == ValueKind.REFERENCE) {
			throw new ArgumentException("Reference old value requires a workspace to resolve.");
		} else {
			return this.oldValue.object;
		}
	}
	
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
		return super.toString() + ", oldValue=" + this.oldValue + ", index=" + this.index;
	}
	
	@Override
	public String toShort() {
		return "=i";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", oldValue=" + this.oldValue.getValue(workspace) + ", index=" + this.index;
	}

}
