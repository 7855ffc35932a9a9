/*
 * Holds only the given workspace's own changes, appended after the base constructor creates the
 * empty list.
 */
package at.jku.isse.designspace.persistence.json;

import at.jku.isse.designspace.core.model.Workspace;

public class DesignSpaceJSONSingle extends DesignSpaceJSON {

    public DesignSpaceJSONSingle(Workspace workspace) {
        super(workspace);
        this.changes.addAll(workspace.getChanges());
    }

    public DesignSpaceJSONSingle() {
        //empty
    }

}
