/*
 * Workspace operation that carries one new auto-update value for a workspace and holds no name,
 * parent or auto-commit value.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;

public class SetIsAutoUpdateWorkspace extends WorkspaceOperation {

	public boolean isAutoUpdate;
	
	public SetIsAutoUpdateWorkspace(long workspaceId, boolean isAutoUpdate) {
		super(workspaceId);
		this.isAutoUpdate = isAutoUpdate;
	}
	
	public SetIsAutoUpdateWorkspace() {
		super();
	}
	
	@Override
	public String toString() {
		return super.toString()+", isAutoUpdate=" + isAutoUpdate; 
	}
	
	@Override
	public String toShort() {
		// The short form is only the flag sign: +U for true and -U for false, matching the update
		// half of CreateWorkspace's code.
		return isAutoUpdate ? "+U" : "-U";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", isAutoUpdate=" + isAutoUpdate;
	}
}
