/*
 * Workspace change operation that pairs its change list with a free-text message, which is
 * appended to both text forms after the change count.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Change;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.List;

public class ConcludeChangeWorkspace extends WorkspaceChangeOperation {

	public String changeMessage;
	
	public ConcludeChangeWorkspace(long workspaceId, String changeMessage, List<Change> changes) {
		super(workspaceId, changes);
		this.changeMessage = changeMessage;
	}
	
	public ConcludeChangeWorkspace() {
		super();
	}
	
	@Override
	public String toString() {
		return super.toString()+", changeMessage=" + changeMessage; 
	}
	
	@Override
	public String toShort() {
		// AcceptChangeWorkspace reports this same CC code because that subclass does not override
		// toShort.
		return "CC";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", changeMessage=" + changeMessage;
	}
	
}
