/*
 * Models a workspace owned by one user and one tool, made as a child of a workspace that is not
 * itself a tool workspace and found again by that user, tool and parent. When a workspace listener
 * is set as delegator, update, commit, the auto flags and change acceptance are sent to it as
 * workspace operations instead of being run locally, and the four change-moving hooks do nothing;
 * without it the base workspace behaviour runs. Every workspace operation still goes to the base
 * addWorkspaceOperation and is also forwarded to the delegator when one is set.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Printer;
import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.core.operations.workspace.AcceptChangeWorkspace;
import at.jku.isse.designspace.core.operations.workspace.AcceptWorkspaceChanges;
import at.jku.isse.designspace.core.operations.workspace.CommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.CreateToolWorkspace;
import at.jku.isse.designspace.core.operations.workspace.DeleteWorkspace;
import at.jku.isse.designspace.core.operations.workspace.SetIsAutoCommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.SetIsAutoUpdateWorkspace;
import at.jku.isse.designspace.core.operations.workspace.UpdateWorkspace;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class ToolWorkspace extends Workspace {

	protected User user;
	protected Tool tool;
	protected Folder selectedFolder;

	/**
	 * When non-null, turns this workspace into a forwarder: most workspace actions become
	 * notifications to this listener.
	 */
	WorkspaceListener workspaceOperationsDelegator;
	StreamObserver changeResponseObserver = null;
	List<WorkspaceOperation> workspaceOperationsAwaiting = new ArrayList<WorkspaceOperation>();

	private ToolWorkspace(User user, Tool tool, Workspace parentWorkspace, boolean isAutoUpdate,
			boolean isAutoCommit) {
		// The name joins tool and user names, e.g. tool T and user U give "T of U".
		super(tool.getName() + " of " + user.getName(), parentWorkspace, isAutoUpdate, isAutoCommit);
		this.user = user;
		this.tool = tool;
	}

	public static ToolWorkspace create(User user, Tool tool, Workspace parentWorkspace, boolean isAutoUpdate,
			boolean isAutoCommit, boolean continuePreviousConnect) {
		if (user == null)
			throw new ArgumentException("ToolWorkspace must have a user");
		if (tool == null)
			throw new ArgumentException("ToolWorkspace must have a tool");
		if (parentWorkspace == null)
			throw new ArgumentException("ToolWorkspace '%s' must have a parent Workspace",
					user.getName() + "/" + tool.getName());
		if (parentWorkspace instanceof ToolWorkspace)
			throw new ArgumentException("ToolWorkspace '%s' cannot be a child of another ToolWorkspace '%s'",
					user.getName() + "/" + tool.getName(), parentWorkspace.name);
		// An existing workspace for the same user and tool under this parent is reused, so a
		// repeated connect does not build a second one; its flags stay as they were unless reset
		// runs below.
		ToolWorkspace workspace = GET(user, tool, parentWorkspace);
		if (workspace == null) {
			workspace = new ToolWorkspace(user, tool, parentWorkspace, isAutoUpdate, isAutoCommit);
			workspace.addWorkspaceOperation(new CreateToolWorkspace(workspace.id, user.id, tool.id, parentWorkspace.id, isAutoUpdate, isAutoCommit));
			AdminWorkspace.ROOT.ignoreChange();
		}
		// Without continuePreviousConnect the found or new workspace is reset to the requested
		// auto-update and auto-commit flags.
		if (!continuePreviousConnect)
			workspace.reset(isAutoUpdate, isAutoCommit); 
		if (debugPrint)
			Printer.print(workspace);
		return workspace;
	}

	public void modify(User user, Tool tool, Workspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit) {
		throw new ArgumentException("Cannot modify a ToolWorkspace. Simply create a new one.");
	}

	public void delete() {
		if (isDeleted())
			throw new ArgumentException("ToolWorkspace '%s' was already deleted", user.getName() + "/" + tool.getName());
		super.delete();
		addWorkspaceOperation(new DeleteWorkspace(id));
		AdminWorkspace.ROOT.ignoreChange();
	}

	public LanguageWorkspace getLanguageWorkspace() {
		return tool.getLanguageWorkspace();
	}

	public void acceptConcludedChange(String message) {
		// Nothing is logged when no external element operations are pending.
		if (unconcludedExternalElementOperations.size() == 0)
			return;
		// The new change is chained to the previous lastChange, then becomes lastChange, and the
		// pending list is replaced by a fresh empty one so the next change starts empty.
		Change change = new Change(message, unconcludedExternalElementOperations, lastChange);
		changes.add(change);
		lastChange = change;
		unconcludedExternalElementOperations = new ArrayList<>();
		addWorkspaceOperation(new AcceptChangeWorkspace(id, message, List.of(lastChange)));
	}

	public void update() {
		if (workspaceOperationsDelegator != null) {
			workspaceOperationsDelegator.notifyWorkspaceOperation(this, new UpdateWorkspace(id, null));
		} else
			super.update();
	}

	public void commit(String commitMessage) {
		if (workspaceOperationsDelegator != null) {
			workspaceOperationsDelegator.notifyWorkspaceOperation(this, new CommitWorkspace(id, null, id, commitMessage));
		} else
			super.commit(commitMessage);
	}

	public void setIsAutoUpdate(boolean isAutoUpdate) {
		// The field is set first in both branches, so it reflects the requested value even when
		// the delegator handles the rest.
		this.isAutoUpdate = isAutoUpdate;
		if (workspaceOperationsDelegator != null) {
			workspaceOperationsDelegator.notifyWorkspaceOperation(this, new SetIsAutoUpdateWorkspace(id, isAutoUpdate));
		} else
			super.setIsAutoUpdate(isAutoUpdate);
	}

	public void setIsAutoCommit(boolean isAutoCommit) {
		this.isAutoCommit = isAutoCommit;
		if (workspaceOperationsDelegator != null) {
			workspaceOperationsDelegator.notifyWorkspaceOperation(this, new SetIsAutoCommitWorkspace(id, isAutoCommit));
		} else
			super.setIsAutoCommit(isAutoCommit);
	}

	/**
	 * Without a delegator this does nothing at all.
	 */
	public void acceptChanges(Object changesPayload) {
		if (workspaceOperationsDelegator != null)
			workspaceOperationsDelegator.notifyWorkspaceOperation(this, new AcceptWorkspaceChanges(id, changesPayload));
	}

	/**
	 * With a delegator set, moving changes is left to the listener and this workspace moves none
	 * itself; the next three hooks follow the same rule.
	 */
	protected void propagateChangesUp(List<Change> relevantChanges, String message) {
		if (workspaceOperationsDelegator == null)
			super.propagateChangesUp(relevantChanges, message);
	}

	protected void propagateChangesDown(List<Change> relevantChanges, String message) {
		if (workspaceOperationsDelegator == null)
			super.propagateChangesDown(relevantChanges, message);
	}

	protected void updateChanges(List<Change> relevantChanges, String message) {
		if (workspaceOperationsDelegator == null)
			super.updateChanges(relevantChanges, message);
	}

	protected void commitChanges(List<Change> relevantChanges, String message) {
		if (workspaceOperationsDelegator == null)
			super.commitChanges(relevantChanges, message);
	}

	public void addWorkspaceOperation(WorkspaceOperation wsOperation) {
		// Unlike the other delegated methods, the operation is forwarded and still handed to the
		// base class as well.
		if (workspaceOperationsDelegator != null) {
			workspaceOperationsDelegator.notifyWorkspaceOperation(this, wsOperation);
		}
		super.addWorkspaceOperation(wsOperation);
	}

	public String toString() {
		return super.toString();
	}

	public static ToolWorkspace GET(long id) {
		return (ToolWorkspace) AdminWorkspace.ROOT.getElement(id);
	}

	public static ToolWorkspace GET(User user, Tool tool, Workspace parentWorkspace) {
		// Linear scan of the parent's children matching user and tool by identity; returns the
		// first match, or null when none matches.
		for (Workspace ws : parentWorkspace.childWorkspaces)
			if (ws instanceof ToolWorkspace tws)
				if ((tws.user == user) && (tws.tool == tool))
					return tws;
		return null;
	}

	public User getUser() {
		return user;
	}

	public Tool getTool() {
		return tool;
	}

	public Folder getSelectedFolder() {
		return selectedFolder;
	}

	public void setSelectedFolder(Folder selectedFolder) {
		this.selectedFolder = selectedFolder;
	}

	public WorkspaceListener getWorkspaceOperationsDelegator() {
		return workspaceOperationsDelegator;
	}
	
	public void setWorkspaceOperationsDelegator(WorkspaceListener workspaceOperationsDelegator) {
		this.workspaceOperationsDelegator = workspaceOperationsDelegator;
	}

	public StreamObserver getChangeResponseObserver() {
		return changeResponseObserver;
	}

	public void setChangeResponseObserver(StreamObserver changeResponseObserver) {
		this.changeResponseObserver = changeResponseObserver;
	}

	/**
	 * Returns the live list held in the field, so callers change this workspace's own list.
	 */
	public List<WorkspaceOperation> getWorkspaceOperationsAwaiting() {
		return workspaceOperationsAwaiting;
	}

	public void setWorkspaceOperationsAwaiting(List<WorkspaceOperation> workspaceOperationsAwaiting) {
		this.workspaceOperationsAwaiting = workspaceOperationsAwaiting;
	}

	
}
