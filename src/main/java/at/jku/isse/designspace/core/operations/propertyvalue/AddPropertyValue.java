/*
 * Carries a value to add to a property of an element with no index or key, so all its data sits in
 * PropertyValueOperation and only the short code + is its own.
 */
package at.jku.isse.designspace.core.operations.propertyvalue;

import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.operations.PropertyValueOperation;

public class AddPropertyValue extends PropertyValueOperation {

	public AddPropertyValue(long elementId, long propertyTypeId, Value value, long folderId) {
		super(elementId, propertyTypeId, value, folderId);
	}

	public AddPropertyValue() {}
	
	@Override
	public String toShort() {
		return "+";
	}

}
