/*
 * Carries the removal of a value from a property of an element with no index or key, the
 * counterpart of AddPropertyValue with the short code -.
 */
package at.jku.isse.designspace.core.operations.propertyvalue;

import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.operations.PropertyValueOperation;

public class RemovePropertyValue extends PropertyValueOperation {

	public RemovePropertyValue(long elementId, long propertyTypeId, Value value, long folderId) {
		super(elementId, propertyTypeId, value, folderId);
	}

	public RemovePropertyValue() {}
	
	@Override
	public String toShort() {
		return "-";
	}

}
