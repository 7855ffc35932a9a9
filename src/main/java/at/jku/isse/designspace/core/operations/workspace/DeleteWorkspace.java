/*
 * Workspace operation that carries only the target workspace id and reports the short code DW.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.operations.WorkspaceOperation;

public class DeleteWorkspace extends WorkspaceOperation {

	public DeleteWorkspace(long workspaceId) {
		super(workspaceId);
	}
	
	public DeleteWorkspace() {
		super();
	}
	
	@Override
	public String toShort() {
		return "DW";
	}
}
