/*
 * Adds the id of the property type being acted on to an element operation. It renders that id
 * either raw or as the property type looked up on the element.
 */
package at.jku.isse.designspace.core.operations;

import at.jku.isse.designspace.core.model.Workspace;

// Base operation for property operations
public abstract class PropertyOperation extends ElementOperation {

	public long propertyTypeId;

	public PropertyOperation(long elementId, long propertyTypeId, long folderId) {
		super(elementId, folderId);
		this.propertyTypeId = propertyTypeId;
	}

	// Constructor for serialization
	public PropertyOperation() {
	}

	@Override
	public String toString() {
		return super.toString() + ", propertyTypeId=" + this.propertyTypeId;
	}

	@Override
	public String toPrettyString(Workspace workspace) {
		// The property type is fetched from the resolved element, so the element id must resolve
		// in the given workspace.
		return super.toPrettyString(workspace) + ", propertyType="
				+ workspace.getElement(this.elementId).getPropertyType(this.propertyTypeId);
	}

}
