/*
 * Records the creation of an element with a name, a language workspace id, a type id and a target
 * folder, under short code "CE". Subclasses change only the short code and the constructor
 * argument order.
 */
package at.jku.isse.designspace.core.operations.element;

import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.ElementOperation;

public class CreateElement extends ElementOperation {

	public String name;
	public long languageWorkspaceId;
	public long instanceTypeId;

	/**
	 * Takes the language workspace id before the type id, while both subclasses take the type id
	 * first.
	 */
	public CreateElement(long elementId, String name, long languageWorkspaceId, long instanceTypeId, long folderId) {
		super(elementId, folderId);
		this.languageWorkspaceId = languageWorkspaceId;
		this.instanceTypeId = instanceTypeId;
		this.name = name;
	}

	// Constructor for serialization
	public CreateElement() {
	}

	@Override
	public String toString() {
		return super.toString() + ", name=" + this.name + ", languageWorkspaceId=" + this.languageWorkspaceId
				+ ", instanceTypeId=" + this.instanceTypeId;
	}

	@Override
	public String toShort() {
		return "CE";
	}

	@Override
	public String toPrettyString(Workspace workspace) {
		// The instance type is found inside the globally looked-up language workspace, not in the
		// workspace passed in.
		return super.toPrettyString(workspace) + ", name=" + this.name + ", languageWorkspace="
				+ LanguageWorkspace.GET(this.languageWorkspaceId) + ", instanceType="
				+ LanguageWorkspace.GET(this.languageWorkspaceId).getElement(this.instanceTypeId);
	}

}
