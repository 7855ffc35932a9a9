/*
 * Carries the deletion of an instance type by element and folder id through DeleteElement, with
 * the short code DT.
 */
package at.jku.isse.designspace.core.operations.type;

import at.jku.isse.designspace.core.operations.element.DeleteElement;

public class DeleteInstanceType extends DeleteElement {

	public long languageWorkspaceId;
	
	public DeleteInstanceType(long elementId, long folderId) {
		super(elementId, folderId);
	}

	public DeleteInstanceType() {}

	@Override
	public String toShort() {
		return "DT";
	}

}
