/*
 * Workspace change operation that adds a child workspace id and a commit message to the inherited
 * change list. It appends both after the change-count text from WorkspaceChangeOperation.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Change;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.List;

public class CommitWorkspace extends WorkspaceChangeOperation {

	public long childWorkspaceId;
	public String commitMessage;
	
	public CommitWorkspace(long workspaceId, List<Change> changes, long childWorkspaceId, String commitMessage) {
		super(workspaceId, changes);
		this.childWorkspaceId = childWorkspaceId;
		this.commitMessage = commitMessage;
	}
	
	public CommitWorkspace() {
		super();
	}
	
	@Override
	public String toString() {
		return super.toString()+", childWorkspaceId=" + childWorkspaceId + ", commitMessage=" + commitMessage; 
	}
	
	@Override
	public String toShort() {
		return "C";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		// Resolves the child id through Workspace.GET, so the pretty form shows the workspace
		// itself, while toString prints the raw id.
		return super.toPrettyString(workspace) + ", childWorkspace=" + Workspace.GET(childWorkspaceId)
				+ ", commitMessage=" + commitMessage;
	}
}
