/*
 * Carries the deletion of an enumeration type by element and folder id through DeleteElement,
 * adding only the short code DT.
 */
package at.jku.isse.designspace.core.operations.type;

import at.jku.isse.designspace.core.operations.element.DeleteElement;

public class DeleteEnumerationType extends DeleteElement {
	
	public DeleteEnumerationType(long elementId, long folderId) {
		super(elementId, folderId);
	}

	public DeleteEnumerationType() {}

	@Override
	public String toShort() {
		return "DT";
	}

}
