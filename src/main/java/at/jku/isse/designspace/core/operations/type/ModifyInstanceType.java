/*
 * Carries a new name and super instance type for an existing instance type on top of
 * ModifyElement, with LanguageWorkspace.ROOT and MetaInstanceType.ROOT fixed. toString prints the
 * super type as its id, while toPrettyString looks it up in the workspace.
 */
package at.jku.isse.designspace.core.operations.type;

import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.MetaInstanceType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.element.ModifyElement;

public class ModifyInstanceType extends ModifyElement {

	public String name;
	public long superInstanceTypeId;

	public ModifyInstanceType(long elementId, String name, long superInstanceTypeId, long folderId) {
		super(elementId, LanguageWorkspace.ROOT.getId(), MetaInstanceType.ROOT.getId(), folderId);
		this.name = name;
		this.superInstanceTypeId = superInstanceTypeId;
	}

	/**
	 * Leaves name null and superInstanceTypeId 0 until they are set through the public fields.
	 */
	public ModifyInstanceType() {}
	
	@Override
	public String toString() {
		return super.toString() + ", name=" + this.name + ", superInstanceTypeId=" + this.superInstanceTypeId;
	}
	
	@Override
	public String toShort() {
		return "MT";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", name=" + this.name + ", superInstanceType=" + workspace.getElement(this.superInstanceTypeId);
	}

}
