/*
 * Abstract base for workspace-creation operations that holds the name, the parent workspace id and
 * the auto-update and auto-commit flags. Subclasses add their own fields and can prefix toShort.
 * The no-argument constructor leaves name null, the ids 0 and both flags false.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;

public abstract class CreateWorkspace extends WorkspaceOperation {

	public String name;
	public long parentWorkspaceId;
	public boolean isAutoUpdate;
	public boolean isAutoCommit;
	
	public CreateWorkspace(long workspaceId, String name, long parentWorkspaceId, boolean isAutoUpdate,
			boolean isAutoCommit) {
		super(workspaceId);
		this.name = name;
		this.parentWorkspaceId = parentWorkspaceId;
		this.isAutoUpdate = isAutoUpdate;
		this.isAutoCommit = isAutoCommit;
	}
	
	public CreateWorkspace() {
		super();
	}
	
	@Override
	public String toString() {
		return super.toString()+", name=" + name + ", parentProjectWorkspaceId=" + parentWorkspaceId + ", isAutoUpdate="
				+ isAutoUpdate + ", isAutoCommit=" + isAutoCommit;
	}
	
	@Override
	public String toShort() {
		// Encodes the two flags as signed letters with update first: update true and commit false
		// gives +U-C.
		return (isAutoUpdate ? "+U" : "-U") + (isAutoCommit ? "+C" : "-C");
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		// Looks up the parent through Workspace.GET, so the pretty form shows the workspace rather
		// than its numeric id.
		return super.toPrettyString(workspace) + ", name=" + name + ", parentProjectWorkspace="
				+ Workspace.GET(parentWorkspaceId) + ", isAutoUpdate=" + isAutoUpdate + ", isAutoCommit=" + isAutoCommit;
	}
}
