/*
 * Records a change to an element's language workspace and instance type under short code "ME".
 * Unlike element creation it carries no name. The pretty form resolves the instance type inside
 * the language workspace found by id.
 */
package at.jku.isse.designspace.core.operations.element;

import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.ElementOperation;

public class ModifyElement extends ElementOperation {

	public long languageWorkspaceId;
	public long instanceTypeId;

	/**
	 * Takes the language workspace id before the instance type id; the instance subclass takes
	 * them the other way round.
	 */
	public ModifyElement(long elementId, long languageWorkspaceId, long instanceTypeId, long folderId) {
		super(elementId, folderId);
		this.languageWorkspaceId = languageWorkspaceId;
		this.instanceTypeId = instanceTypeId;
	}

	// Constructor for serialization
	public ModifyElement() {
	}

	@Override
	public String toString() {
		return super.toString() + ", languageWorkspaceId=" + this.languageWorkspaceId + ", instanceTypeId="
				+ this.instanceTypeId;
	}

	@Override
	public String toShort() {
		return "ME";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", languageWorkspace="
				+ LanguageWorkspace.GET(this.languageWorkspaceId) + ", instanceType="
				+ LanguageWorkspace.GET(this.languageWorkspaceId).getElement(this.instanceTypeId);
	}

}
