/*
 * Workspace operation that carries an untyped changes payload for one workspace. Its short code is
 * ACW, and toString and toPrettyString come from WorkspaceOperation.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.operations.WorkspaceOperation;

public class AcceptWorkspaceChanges extends WorkspaceOperation {

	/**
	 * Held as Object, so any code that reads it must cast it to the type it expects.
	 */
	public Object changesPayload;
	
	
	public AcceptWorkspaceChanges(long workspaceId, Object changesPayload) {
		super(workspaceId);
		this.changesPayload = changesPayload;
	}
	
	public AcceptWorkspaceChanges() {
		super();
	}

	@Override
	public String toShort() {		
		return "ACW";
	}

}
