/*
 * Workspace change operation that holds only the inherited change list, adds no fields and reports
 * the short code U.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Change;

import java.util.List;

public class UpdateWorkspace extends WorkspaceChangeOperation {

	public UpdateWorkspace(long workspaceId, List<Change> changes) {
		super(workspaceId, changes);
	}

	public UpdateWorkspace() {
		super();
	}
	
	@Override
	public String toShort() {
		return "U";
	}
	
	
}
