/*
 * Carries the new settings of an existing property type: name, owning instance type, cardinality,
 * referenced instance type, opposing property type and container flag. It builds on ModifyElement
 * with LanguageWorkspace.ROOT and MetaPropertyType.ROOT fixed, so callers do not pass either.
 * toPrettyString looks up each related type in the workspace, while toString prints the raw ids.
 */
package at.jku.isse.designspace.core.operations.type;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.MetaPropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.element.ModifyElement;

public class ModifyPropertyType extends ModifyElement {

	public long ownerInstanceTypeId;
	public String name;
	public Cardinality cardinality;
	public long referencedInstanceTypeId;
	public long opposingPropertyTypeId;
	public boolean isContainer;
	/**
	 * Filled from the same folderId argument that the constructor also hands to ModifyElement.
	 */
	public long folderId;

	public ModifyPropertyType(long elementId, String name, long ownerInstanceTypeId, Cardinality cardinality, long referencedInstanceTypeId, long opposingPropertyTypeId, boolean isContainer, long folderId) {
		super(elementId, LanguageWorkspace.ROOT.getId(), MetaPropertyType.ROOT.getId(), folderId);
		this.ownerInstanceTypeId = ownerInstanceTypeId;
		this.name = name;
		this.cardinality = cardinality;
		this.referencedInstanceTypeId = referencedInstanceTypeId;
		this.opposingPropertyTypeId = opposingPropertyTypeId;
		this.isContainer = isContainer;
		this.folderId = folderId;
	}

	/**
	 * Leaves every field at its default, with ids 0, isContainer false and name and cardinality
	 * null, until set through the public fields.
	 */
	public ModifyPropertyType() {}
	
	@Override
	public String toString() {
		return super.toString() + ", ownerInstanceTypeId=" + this.ownerInstanceTypeId + ", cardinality=" + this.cardinality + ", referencedInstanceTypeId=" + this.referencedInstanceTypeId + ", opposingPropertyTypeId=" + this.opposingPropertyTypeId + ", isContainer=" + this.isContainer;
	}
	
	@Override
	public String toShort() {
		return "MT";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace)
				+ ", ownerInstanceType=" + workspace.getElement(ownerInstanceTypeId)
				+ ", cardinality=" + this.cardinality
				+ ", referencedInstanceType=" + workspace.getElement(this.referencedInstanceTypeId)
				+ ", opposingPropertyType=" + workspace.getElement(this.opposingPropertyTypeId)
				+ ", isContainer=" + this.isContainer;
	}

}
