/*
 * A workspace tree view whose two constructors both set LanguageWorkspace.ROOT as the root,
 * passing showDetails through to WorkspaceTreeView.
 */
package at.jku.isse.designspace.ui.elements.workspace;

import at.jku.isse.designspace.core.model.LanguageWorkspace;

public class LanguageWorkspaceTreeView extends WorkspaceTreeView {
    
    public LanguageWorkspaceTreeView() {
        super();
        setRoot(LanguageWorkspace.ROOT);
    }

    public LanguageWorkspaceTreeView(boolean showDetails) {
        super(showDetails);
        setRoot(LanguageWorkspace.ROOT);
    }
}
