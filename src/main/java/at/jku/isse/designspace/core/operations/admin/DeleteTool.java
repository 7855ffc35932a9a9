/*
 * Records the deletion of a tool, carrying nothing besides its id and the root folder id.
 */
package at.jku.isse.designspace.core.operations.admin;

import at.jku.isse.designspace.core.operations.ToolOperation;

public class DeleteTool extends ToolOperation {

	public DeleteTool(long id) {
		super(id);
	}

	// Constructor for serialization
	public DeleteTool() {
	}

}
