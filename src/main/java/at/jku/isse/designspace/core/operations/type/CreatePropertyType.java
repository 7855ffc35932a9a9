/*
 * Carries the creation of a property type: its owning instance type, cardinality, referenced
 * instance type, opposing property type and container flag. It builds on CreateElement with the
 * language workspace fixed to LanguageWorkspace.ROOT and the meta type to MetaPropertyType.ROOT.
 * toString prints the related types as ids, while toPrettyString looks each one up in the
 * workspace.
 */
package at.jku.isse.designspace.core.operations.type;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.MetaPropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.element.CreateElement;

public class CreatePropertyType extends CreateElement {

	public long ownerInstanceTypeId;
	public Cardinality cardinality;
	public long referencedInstanceTypeId;
	public long opposingPropertyTypeId;
	/**
	 * Stored and printed as given; nothing here checks it against the other fields.
	 */
	public boolean isContainer;

	public CreatePropertyType(long elementId, String name, long ownerInstanceTypeId, Cardinality cardinality, long referencedInstanceTypeId, long opposingPropertyTypeId, boolean isContainer, long folderId) {
		super(elementId, name, LanguageWorkspace.ROOT.getId(), MetaPropertyType.ROOT.getId(), folderId);
		this.ownerInstanceTypeId = ownerInstanceTypeId;
		this.cardinality = cardinality;
		this.referencedInstanceTypeId = referencedInstanceTypeId;
		this.opposingPropertyTypeId = opposingPropertyTypeId;
		this.isContainer = isContainer;
	}

	public CreatePropertyType() {}
	
	@Override
	public String toString() {
		return super.toString() + ", ownerInstanceTypeId=" + this.ownerInstanceTypeId + ", cardinality=" + this.cardinality + ", referencedInstanceTypeId=" + this.referencedInstanceTypeId + ", opposingPropertyTypeId=" + this.opposingPropertyTypeId + ", isContainer=" + this.isContainer;
	}
	
	@Override
	public String toShort() {
		// Shares the code CT with CreateInstanceType and CreateEnumerationType, so the short form
		// alone does not tell the three apart.
		return "CT";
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
