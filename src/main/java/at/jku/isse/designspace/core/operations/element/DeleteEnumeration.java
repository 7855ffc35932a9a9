/*
 * Element removal variant that adds no fields, keeps the parent's constructor order and reports
 * short code "DE".
 */
package at.jku.isse.designspace.core.operations.element;

public class DeleteEnumeration extends DeleteElement {

	public DeleteEnumeration(long elementId, long folderId) {
		super(elementId, folderId);
	}

	// Constructor for serialization
	public DeleteEnumeration() {
	}

	@Override
	public String toShort() {
		return "DE";
	}

}
