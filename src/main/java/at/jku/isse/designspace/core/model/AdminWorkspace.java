/*
 * Fixed administrative workspace named Admin that rejects modify, delete, commit, update and
 * auto-flag changes with an ArgumentException, and can discard its pending operations.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Id;

import java.util.ArrayList;

public class AdminWorkspace extends Workspace {

    /**
     * Set by DesignSpace.init.
     */
    public static AdminWorkspace ROOT = null;
    
    /**
     * Takes a fresh id and registers itself in its own accessed elements, acting as its own
     * workspace.
     */
    protected AdminWorkspace() {
        id = Id.newID();
        workspace = this;
        name = "Admin";
        accessedElements.put(id, this);
    }

    // Discards all pending operations of this workspace
    public void ignoreChange() {
        // The pending lists are replaced or cleared and the last operation dropped;
        // DesignSpace.init calls this as its final step so the bootstrap operations are not kept.
        unconcludedExternalElementOperations = new ArrayList<>();
        elementOperations.clear();
        lastElementOperation = null;
    }

    @Override
    public void modify(String name, Workspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit) {
        throw new ArgumentException("AdminWorkspace cannot be modified.");
    }

    @Override
    public void delete() {
        throw new ArgumentException("AdminWorkspace cannot be deleted.");
    }

    @Override
    public void commit(String commitMessage) {
        throw new ArgumentException("AdminWorkspace cannot commit.");
    }

    @Override
    public void update() {
        throw new ArgumentException("AdminWorkspace cannot update.");
    }

    @Override
    public void setIsAutoUpdate(boolean isAutoUpdate) {
        throw new ArgumentException("AdminWorkspace cannot set auto commit.");
    }

    @Override
    public void setIsAutoCommit(boolean isAutoCommit) {
        throw new ArgumentException("AdminWorkspace cannot set auto update.");
    }
}
