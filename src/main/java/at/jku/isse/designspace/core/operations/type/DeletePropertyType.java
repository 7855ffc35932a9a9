/*
 * Carries the deletion of a property type by element and folder id through DeleteElement, adding
 * only the short code DT.
 */
package at.jku.isse.designspace.core.operations.type;

import at.jku.isse.designspace.core.operations.element.DeleteElement;

public class DeletePropertyType extends DeleteElement {

	public DeletePropertyType(long elementId, long folderId) {
		super(elementId, folderId);
	}

	public DeletePropertyType() {}

	@Override
	public String toShort() {
		return "DT";
	}

}
