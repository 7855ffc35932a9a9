/*
 * Carries a new name and cardinality for an existing property, with the same layout as
 * CreateProperty but the short code MP, so the two short forms differ.
 */
package at.jku.isse.designspace.core.operations.property;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.PropertyOperation;

public class ModifyProperty extends PropertyOperation {

	public String name;
	public Cardinality cardinality;

	public ModifyProperty(long elementId, String name, long propertyTypeId, Cardinality cardinality, long folderId) {
		super(elementId, propertyTypeId, folderId);
		this.name = name;
		this.cardinality = cardinality;
	}

	/**
	 * Leaves name and cardinality null until they are set through the public fields.
	 */
	public ModifyProperty() {}
	
	@Override
	public String toString() {
		return super.toString() + ", name=" + this.name + ", cardinality=" + this.cardinality;
	}
	
	@Override
	public String toShort() {
		return "MP";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", name=" + this.name + ", cardinality=" + this.cardinality;
	}

}
