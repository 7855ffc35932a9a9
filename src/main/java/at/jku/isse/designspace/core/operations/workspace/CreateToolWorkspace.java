/*
 * Creation operation for a workspace tied to a user and a tool. It passes an empty name to
 * CreateWorkspace and adds both ids to every text form.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.User;
import at.jku.isse.designspace.core.model.Workspace;

public class CreateToolWorkspace extends CreateWorkspace {

	public long userId;
	public long toolId;
	
	public CreateToolWorkspace(long workspaceId, long userId, long toolId, long parentProjectWorkspaceId, boolean isAutoUpdate,
			boolean isAutoCommit) {
		// The name is always the empty string here; the user and tool ids are kept in their own
		// fields instead.
		super(workspaceId, "", parentProjectWorkspaceId, isAutoUpdate, isAutoCommit);
		this.userId = userId;
		this.toolId = toolId;
	}
	
	public CreateToolWorkspace() {
		super();
	}
	
	@Override
	public String toString() {
		return super.toString()+", userId=" + userId + ", toolId=" + toolId; 
	}
	
	@Override
	public String toShort() {
		// Prefixes the inherited flag code, so auto-update on and auto-commit off gives CTW+U-C.
		return "CTW"+super.toShort();
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", user=" + User.GET(userId)
				+ ", tool=" + Tool.GET(toolId);
	}
}
