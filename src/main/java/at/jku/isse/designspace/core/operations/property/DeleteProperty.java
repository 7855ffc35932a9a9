/*
 * Carries the element, property type and folder ids of a property removal through
 * PropertyOperation, adding only the short code DP.
 */
package at.jku.isse.designspace.core.operations.property;

import at.jku.isse.designspace.core.operations.PropertyOperation;

public class DeleteProperty extends PropertyOperation {
	
	public DeleteProperty(long elementId, long propertyTypeId, long folderId) {
		super(elementId, propertyTypeId, folderId);
	}

	public DeleteProperty() {}

	@Override
	public String toShort() {
		return "DP";
	}

}
