package at.jku.isse.designspace.core.foundation;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;

/**
 *  ServiceProvider is an interface for registering new services that react to the
 *  execution of {@link WorkspaceOperation}s in specific {@link Workspace}s.
 */
public interface ServiceProvider {

    void initialize();

    String getName();

    String getVersion();

    int getPriority();

    /**
     *  This method is notified by the {@link ServiceRegistry} about workspace operations.
     *
     * @param workspace
     * @param wsOperation
     */
    void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation);

}
