package at.jku.isse.designspace.core.operations;

import at.jku.isse.designspace.core.model.Folder;

// Base operation for workspace operations
public abstract class WorkspaceOperation extends ElementOperation {

	/**
	 * Workspace operations are always filed under the root folder.
	 */
	public WorkspaceOperation(long id) {
		super(id, Folder.ROOT.getId());
	}
	
	// Constructor for serialization
	public WorkspaceOperation() {}
}
