/*
 * Workspace operation that carries an untyped changes payload and an isInitial flag. Neither field
 * appears in toString or toPrettyString, and its short code is ICW.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.operations.WorkspaceOperation;

public class InformWorkspaceChanges extends WorkspaceOperation {

	public Object changesPayload;
	public boolean isInitial;
	
	
	public InformWorkspaceChanges(long workspaceId, Object changesPayload, boolean isInitial) {
		super(workspaceId);
		this.changesPayload = changesPayload;
		this.isInitial = isInitial;
	}
	
	public InformWorkspaceChanges() {
		super();
	}

	@Override
	public String toShort() {
		return "ICW";
	}

}
