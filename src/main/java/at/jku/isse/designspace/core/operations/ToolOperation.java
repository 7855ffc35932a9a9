package at.jku.isse.designspace.core.operations;

import at.jku.isse.designspace.core.model.Folder;

// Base operation for tool operations (CreateTool, ModifyTool, DeleteTool)
public abstract class ToolOperation extends ElementOperation {

	/**
	 * Tool operations are always filed under the root folder.
	 */
	public ToolOperation(long id) {
		super(id, Folder.ROOT.getId());
	}
	
	// Constructor for serialization
	public ToolOperation() {}
}
