/*
 * Workspace operation that carries a full set of settings: name, parent workspace id and both auto
 * flags. Its fields and its three text forms match CreateWorkspace field for field. It extends
 * WorkspaceOperation directly, though, so an instanceof CreateWorkspace check does not match it.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;

public class ModifyWorkspace extends WorkspaceOperation {

	public String name;
	public long parentWorkspaceId;
	public boolean isAutoUpdate;
	public boolean isAutoCommit;
			
	public ModifyWorkspace(long workspaceId, String name,  long parentWorkspaceId, boolean isAutoUpdate, boolean isAutoCommit) {
		super(workspaceId);
		this.name = name;
		this.parentWorkspaceId = parentWorkspaceId;
		this.isAutoUpdate = isAutoUpdate;
		this.isAutoCommit = isAutoCommit;
	}
	
	public ModifyWorkspace() {
		super();
	}
	
	@Override
	public String toString() {
		return super.toString()+", name=" + name + ", parentProjectWorkspaceId=" + parentWorkspaceId + ", isAutoUpdate="
				+ isAutoUpdate + ", isAutoCommit=" + isAutoCommit;
	}
	
	@Override
	public String toShort() {
		// Uses the same flag encoding as CreateWorkspace with update first, so update false and
		// commit true gives -U+C. The short form leaves out the name and the parent.
		return (isAutoUpdate ? "+U" : "-U") + (isAutoCommit ? "+C" : "-C");
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", name=" + name + ", parentProjectWorkspace="
				+ Workspace.GET(parentWorkspaceId) + ", isAutoUpdate=" + isAutoUpdate + ", isAutoCommit=" + isAutoCommit;
	}
}
