/*
 * Carries the data for creating a named property with a cardinality on an element, while
 * PropertyOperation holds the element, property type and folder ids. Both text forms add name and
 * cardinality to the parent's text, and toShort gives CP.
 */
package at.jku.isse.designspace.core.operations.property;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.PropertyOperation;

public class CreateProperty extends PropertyOperation {

	public String name;
	public Cardinality cardinality;

	public CreateProperty(long elementId, String name, long propertyTypeId, Cardinality cardinality, long folderId) {
		super(elementId, propertyTypeId, folderId);
		this.name = name;
		this.cardinality = cardinality;
	}
	
	/**
	 * Leaves name and cardinality null until they are set through the public fields.
	 */
	public CreateProperty() {}
	
	@Override
	public String toString() {
		return super.toString() + ", name=" + this.name + ", cardinality=" + this.cardinality;
	}
	
	@Override
	public String toShort() {
		return "CP";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", name=" + this.name + ", cardinality=" + this.cardinality;
	}
	
}
