/*
 * Element removal variant that adds no fields, keeps the parent's constructor order and reports
 * short code "DI".
 */
package at.jku.isse.designspace.core.operations.element;

public class DeleteInstance extends DeleteElement {

	public DeleteInstance(long elementId, long folderId) {
		super(elementId, folderId);
	}

	// Constructor for serialization
	public DeleteInstance() {
	}
	
	@Override
	public String toShort() {
		return "DI";
	}
}
