/*
 * Carries the removal of the value at a given index from a property of an element, the counterpart
 * of AddIndexedPropertyValue with the short code -i. Both text forms add the index.
 */
package at.jku.isse.designspace.core.operations.propertyvalue;

import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.PropertyValueOperation;

public class RemoveIndexedPropertyValue extends PropertyValueOperation {

	/**
	 * Defaults to 0 when the no-argument constructor is used.
	 */
	public int index = 0;

	public RemoveIndexedPropertyValue(long elementId, long propertyTypeId, int index, Value value, long folderId) {
		super(elementId, propertyTypeId, value, folderId);
		this.index = index;
	}

	public RemoveIndexedPropertyValue() {}
	
	@Override
	public String toString() {
		return super.toString() + ", index=" + this.index;
	}
	
	@Override
	public String toShort() {
		return "-i";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", index=" + this.index;
	}

}
