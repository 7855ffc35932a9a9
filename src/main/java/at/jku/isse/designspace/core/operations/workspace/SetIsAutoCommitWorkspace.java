/*
 * Workspace operation that carries one new auto-commit value for a workspace and holds no name,
 * parent or auto-update value.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;

public class SetIsAutoCommitWorkspace extends WorkspaceOperation {

	public boolean isAutoCommit;
	
	
	public SetIsAutoCommitWorkspace(long workspaceId, boolean isAutoCommit) {
		super(workspaceId);
		this.isAutoCommit = isAutoCommit;
	}
	
	public SetIsAutoCommitWorkspace() {
		super();
	}
	
	@Override
	public String toString() {
		return super.toString()+", isAutoCommit=" + isAutoCommit; 
	}
	
	@Override
	public String toShort() {
		// The short form is only the flag sign: +C for true and -C for false, matching the commit
		// half of CreateWorkspace's code.
		return isAutoCommit ? "+C" : "-C";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", isAutoCommit=" + isAutoCommit;
	}
}
