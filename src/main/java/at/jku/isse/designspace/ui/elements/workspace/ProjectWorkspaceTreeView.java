/*
 * A workspace tree view whose two constructors both set ProjectWorkspace.ROOT as the root, passing
 * showDetails through to WorkspaceTreeView.
 */
package at.jku.isse.designspace.ui.elements.workspace;

import at.jku.isse.designspace.core.model.ProjectWorkspace;

public class ProjectWorkspaceTreeView extends WorkspaceTreeView {
    
    public ProjectWorkspaceTreeView() {
        super();
        setRoot(ProjectWorkspace.ROOT);
    }

    public ProjectWorkspaceTreeView(boolean showDetails) {
        super(showDetails);
        setRoot(ProjectWorkspace.ROOT);
    }
}
