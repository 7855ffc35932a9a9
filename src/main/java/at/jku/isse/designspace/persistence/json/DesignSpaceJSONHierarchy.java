/*
 * Fills the change list from a workspace and all of its descendants, depth-first with each
 * parent's changes before its children's. Tool workspaces and their whole subtrees are skipped.
 */
package at.jku.isse.designspace.persistence.json;

import at.jku.isse.designspace.core.model.Change;
import at.jku.isse.designspace.core.model.ToolWorkspace;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.List;

public class DesignSpaceJSONHierarchy extends DesignSpaceJSON {

    public DesignSpaceJSONHierarchy(Workspace workspace) {
        super(workspace);
        // Changes are appended to the list that the base constructor created empty.
        this.collectChanges(workspace, changes);
    }

    public DesignSpaceJSONHierarchy() {
        //empty
    }

    private void collectChanges(Workspace workspace, List<Change> changes) {
        if (workspace == null) {
            return;
        }

        // Tool workspaces and their children are not collected
        if (workspace instanceof ToolWorkspace) {
            return;
        }

        changes.addAll(workspace.getChanges());
        for (Workspace childWorkspace : workspace.getChildWorkspaces()) {
            this.collectChanges(childWorkspace, changes);
        }
    }

}
