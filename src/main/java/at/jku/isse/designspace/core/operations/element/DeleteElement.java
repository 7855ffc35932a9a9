/*
 * Records the removal of an element, identified only by element id and folder id, under short code
 * "DE".
 */
package at.jku.isse.designspace.core.operations.element;

import at.jku.isse.designspace.core.operations.ElementOperation;

public class DeleteElement extends ElementOperation {

	public DeleteElement(long elementId, long folderId) {
		super(elementId, folderId);
	}

	// Constructor for serialization
	public DeleteElement() {
	}

	@Override
	public String toShort() {
		return "DE";
	}
}
