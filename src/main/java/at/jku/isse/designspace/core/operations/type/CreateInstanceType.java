/*
 * Carries the creation of an instance type under a given super instance type on top of
 * CreateElement. The language workspace is fixed to LanguageWorkspace.ROOT and the meta type to
 * MetaInstanceType.ROOT, so callers pass only the id, name, super type and folder.
 */
package at.jku.isse.designspace.core.operations.type;

import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.MetaInstanceType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.element.CreateElement;

public class CreateInstanceType extends CreateElement {

	public long superInstanceTypeId;

	public CreateInstanceType(long elementId, String name, long superInstanceTypeId, long folderId) {
		super(elementId, name, LanguageWorkspace.ROOT.getId(), MetaInstanceType.ROOT.getId(), folderId);
		this.superInstanceTypeId = superInstanceTypeId;
	}

	public CreateInstanceType() {}
	
	@Override
	public String toString() {
		return super.toString() + ", superInstanceTypeId=" + this.superInstanceTypeId;
	}
	
	@Override
	public String toShort() {
		return "CT";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		// Looks up the super type by id in the workspace, so the pretty form shows the element
		// instead of the number.
		return super.toPrettyString(workspace) + ", superInstanceType=" + workspace.getElement(this.superInstanceTypeId);
	}

}
