/*
 * Holds the element id and folder id that every element-level operation shares, plus an optional
 * array of internal sub-operations. Whether that array is present decides if the operation counts
 * as internal or external. toString prints raw ids, while toPrettyString looks them up through a
 * workspace and the folder registry.
 */
package at.jku.isse.designspace.core.operations;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Operation;
import at.jku.isse.designspace.core.model.Workspace;

import com.fasterxml.jackson.annotation.JsonIgnore;

// Base operation for element operations (CreateElement, ModifyElement,
// DeleteElement)
public abstract class ElementOperation extends Operation {

	public long elementId;

	public long folderId;

	/**
	 * Jackson skips this field, so an operation read from JSON through the no-argument constructor
	 * keeps null here and reports itself as external.
	 */
	@JsonIgnore
	public ElementOperation[] internalOperations = null;

	public ElementOperation(long elementId, long folderId) {
		this.elementId = elementId;
		this.folderId = folderId;
	}

	// Constructor for serialization
	public ElementOperation() {
	}

	@JsonIgnore
	public ElementOperation[] getInternalOperations() {
		return this.internalOperations;
	}

	// Convenience methods
	@JsonIgnore
	public boolean isExternal() {
		// Only null counts as external; an empty array still makes the operation internal.
		return internalOperations == null;
	}

	@JsonIgnore
	public boolean isInternal() {
		return internalOperations != null;
	}

	@Override
	public String toString() {
		return (this.internalOperations == null ? " -" : "") + super.toString() + ", elementId=" + this.elementId
				+ ", folderId=" + this.folderId;
	}

	public String toPrettyString(Workspace workspace) {
		return (this.internalOperations == null ? " -" : "") + super.toString() + ", element="
				+ workspace.getElement(this.elementId) + ", folder=" + Folder.GET(this.folderId);
	}

}
