/*
 * Subclass of ConcludeChangeWorkspace that adds no fields or behaviour, so it carries the same
 * message and change list and reports the short code CC.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Change;

import java.util.List;

public class AcceptChangeWorkspace extends ConcludeChangeWorkspace {

	public AcceptChangeWorkspace(long workspaceId, String changeMessage, List<Change> changes) {
		super(workspaceId, changeMessage, changes);
	}
	
	public AcceptChangeWorkspace() {
		super();
	}
}
