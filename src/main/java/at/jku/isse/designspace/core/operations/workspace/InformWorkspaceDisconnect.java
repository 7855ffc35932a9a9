/*
 * Workspace operation with no data beyond the workspace id. It reports the short code IDW and
 * inherits all other formatting.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.operations.WorkspaceOperation;

public class InformWorkspaceDisconnect extends WorkspaceOperation {

	
	public InformWorkspaceDisconnect(long workspaceId) {
		super(workspaceId);
	}
	
	public InformWorkspaceDisconnect() {
		super();
	}

	@Override
	public String toShort() {
		return "IDW";
	}

}
