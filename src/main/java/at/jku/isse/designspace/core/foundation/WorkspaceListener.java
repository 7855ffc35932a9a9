/*
 * Callback receiving a workspace together with an operation executed in it.
 */
package at.jku.isse.designspace.core.foundation;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;

public interface WorkspaceListener {
    void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation);
}
