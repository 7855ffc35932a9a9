/*
 * Abstract base for operations that carry a list of Change objects, extended here by the update,
 * commit and concluding operations. It answers whether any change contains an id and totals
 * external operations across all changes. It also appends the list size to both text forms.
 */
package at.jku.isse.designspace.core.operations.workspace;

import at.jku.isse.designspace.core.model.Change;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;

import java.util.List;

public abstract class WorkspaceChangeOperation extends WorkspaceOperation {

	public List<Change> changes;
	
	public WorkspaceChangeOperation(long workspaceId, List<Change> changes) {
		super(workspaceId);
		this.changes = changes;
	}
	
	public WorkspaceChangeOperation() {
		super();
	}
	
	/**
	 * Stops at the first change whose contains returns true; an empty list gives false.
	 */
	public boolean contains(long id) {
		for (Change change: changes) {
			if (change.contains(id))
				return true;
		}
		return false;
	}	
	
	/**
	 * Sums externalOperations.size() over every change, so changes holding 2 and 3 external
	 * operations give 5.
	 */
	public int getExternalOperationsCount() {
		int count = 0;
		for (Change change: changes)
			count += change.externalOperations.size();
		return count;
	}
	
	@Override
	public String toString() {
		// Prints the word null instead of a size when changes was never set, as after the
		// no-argument constructor.
		return super.toString()+",changeGroups.size()="+ (changes==null ? "null" : ""+changes.size()); 
	}
	
	@Override
	public String toShort() {
			return "WC";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ",changeGroups.size()="+ (changes==null ? "null" : ""+changes.size());
	}

	/**
	 * Returns the field itself, so callers see and share the same list this operation holds.
	 */
	public List<Change> getChanges() {
		return changes;
	}
	
}
