/*
 * Shows a workspace hierarchy as a tree table and lets the user create, modify and delete
 * workspaces from row and context menus. setRoot stores the root workspace, rebuilds the tree
 * recursively from its non-deleted children and registers the view as a listener on
 * AdminWorkspace.ROOT, whose notifications schedule a full rebuild on the JavaFX thread. Each edit
 * handler acts on the selected item, opens a dialog bound to a tree item, applies the result to
 * the workspace model and then calls concludeChange on AdminWorkspace.ROOT. An ArgumentException
 * is shown in a message dialog; on create the tree item is removed, and on modify the item is
 * refreshed.
 */
package at.jku.isse.designspace.ui.elements.workspace;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.ui.dialogs.MessageDialog;
import at.jku.isse.designspace.ui.elements.CreateUpdateDeleteRowFactory;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TreeTableColumn;
import javafx.scene.control.TreeTableView;

public class WorkspaceTreeView extends TreeTableView<WorkspaceTreeItem> implements WorkspaceListener {

    private TreeTableColumn<WorkspaceTreeItem, String> columnName;
    private TreeTableColumn<WorkspaceTreeItem, Boolean> columnIsAutoUpdate;
    private TreeTableColumn<WorkspaceTreeItem, Boolean> columnIsAutoCommit;
    private TreeTableColumn<WorkspaceTreeItem, Long> columnId;

    /**
     * Set only by setRoot(Workspace); refresh builds the tree from it, so setRoot must run before
     * any refresh.
     */
    Workspace rootWorkspace = null;

    public WorkspaceTreeView() {
        this(true);
    }

    /**
     * With showDetails false only the name column exists and it takes the view's full width.
     */
    public WorkspaceTreeView(boolean showDetails) {
        super();

        columnName = new TreeTableColumn<>("Workspace Name");
        columnName.setCellValueFactory(cellData -> ((WorkspaceTreeItem) cellData.getValue()).nameProperty);
        getColumns().add(columnName);

        if(showDetails) {
            columnIsAutoUpdate = new TreeTableColumn<>("isAutoUpdate");
            columnIsAutoUpdate.setPrefWidth(90);
            columnIsAutoUpdate.setCellValueFactory(cellData -> ((WorkspaceTreeItem) cellData.getValue()).isAutoUpdateProperty);

            columnIsAutoCommit = new TreeTableColumn<>("isAutoCommit");
            columnIsAutoCommit.setPrefWidth(90);
            columnIsAutoCommit.setCellValueFactory(cellData -> ((WorkspaceTreeItem) cellData.getValue()).isAutoCommitProperty);

            columnId = new TreeTableColumn<>("Id");
            columnId.setPrefWidth(60);
            columnId.setCellValueFactory(cellData -> ((WorkspaceTreeItem) cellData.getValue()).idProperty.asObject());

            getColumns().addAll(columnIsAutoUpdate, columnIsAutoCommit,columnId);
            // The name column gets whatever width the other three leave, e.g. a view 500 wide
            // minus 90 + 90 + 60 gives 260, and it shrinks or grows when those columns are
            // resized.
            columnName.prefWidthProperty().bind(widthProperty().subtract(columnId.widthProperty()).subtract(columnIsAutoUpdate.widthProperty()).subtract(columnIsAutoCommit.widthProperty()));
        } else {
            columnName.prefWidthProperty().bind(widthProperty());
        }

        // Row menus call the three handlers below, which all act on the current selection rather
        // than on a row passed in.
        setRowFactory(table -> new CreateUpdateDeleteRowFactory<>(
                this::onCreateClick,
                this::onModifyClick,
                this::onDeleteClick)
        );

        // create a context menu for creating workspaces
        ContextMenu createContextMenu = new ContextMenu();
        MenuItem createMenu = new MenuItem("create");
        createMenu.setOnAction(this::onCreateClick);
        createContextMenu.getItems().addAll(createMenu);
        // The table-wide menu only offers create, and onCreateClick still does nothing unless a
        // row is selected to serve as parent.
        setContextMenu(createContextMenu);

    }

    /**
     * This overload takes a Workspace; the call setRoot(root) inside refresh passes a
     * WorkspaceTreeItem and so resolves to the inherited TreeTableView.setRoot.
     */
    public void setRoot(Workspace rootWorkspace) {
        this.rootWorkspace = rootWorkspace;
        refresh();
        AdminWorkspace.ROOT.addListener(this);
    }

    public void refresh() {
        // The selection is read before the root is replaced, because the rebuilt tree holds new
        // items; select finds the new item again by workspace id.
        Workspace selectedWorkspace = getSelected();

        WorkspaceTreeItem root = buildWorkspaceTree(rootWorkspace);
        root.setExpanded(true);
        setRoot(root);

        select(selectedWorkspace);
    }

    /**
     * Recurses depth-first; a deleted child is skipped together with its whole subtree, and every
     * built node is expanded.
     */
    private WorkspaceTreeItem buildWorkspaceTree(Workspace workspace) {
        WorkspaceTreeItem item = new WorkspaceTreeItem();
        item.setWorkspace(workspace);

        for(Workspace childWorkspace : workspace.getChildWorkspaces()) {
            if(childWorkspace.isDeleted()) {
                continue;
            } else {
                item.getChildren().add(buildWorkspaceTree(childWorkspace));
            }
        }

        item.setExpanded(true);
        return item;
    }

    public Workspace getSelected() {
        WorkspaceTreeItem treeItem = (WorkspaceTreeItem) getSelectionModel().getSelectedItem();
        if(treeItem == null)
            return null;

        return treeItem.getWorkspace();
    }

    public void select(Workspace workspace) {
        if(workspace == null)
            return;

        // The item is looked up by id in WorkspaceTreeItem's static registry, so a workspace with
        // no item there leaves the selection untouched.
        WorkspaceTreeItem treeItem = WorkspaceTreeItem.GET(workspace.getId());
        if(treeItem == null)
            return;

        getSelectionModel().select(treeItem);
    }

    //
    // Generic dialogue interaction
    //

    public void onCreateClick(ActionEvent event) {
        WorkspaceTreeItem parentWorkspaceTreeItem = (WorkspaceTreeItem) getSelectionModel().selectedItemProperty().get();
        if(parentWorkspaceTreeItem == null)
            return;

        // A blank child is attached before the dialog opens so the dialog edits it in place; it is
        // removed again on cancel or error.
        WorkspaceTreeItem item = new WorkspaceTreeItem();
        parentWorkspaceTreeItem.getChildren().add(item);
        parentWorkspaceTreeItem.setExpanded(true);

        // The dialog opens at the popup's screen position, which assumes the event came from a
        // MenuItem shown in a context menu.
        ContextMenu contextMenu = ((MenuItem) event.getSource()).getParentPopup();
        new WorkspaceDialog(contextMenu.getX(), contextMenu.getY(), item, ButtonType.OK, ButtonType.CANCEL)
                .showAndWait().ifPresent(buttonType -> {
            if(buttonType == ButtonType.OK) {
                try {
                    Workspace workspace = null;
                    // The parent's model type chooses the factory; only language and project
                    // parents are handled here.
                    if(item.getParentWorkspace() instanceof LanguageWorkspace) {
                        workspace = LanguageWorkspace.create(item.getName(), (LanguageWorkspace) item.getParentWorkspace(), item.isAutoUpdate(), item.isAutoCommit());
                    } else if(item.getParentWorkspace() instanceof ProjectWorkspace) {
                        workspace = ProjectWorkspace.create(item.getName(), (ProjectWorkspace) item.getParentWorkspace(), item.isAutoUpdate(), item.isAutoCommit());
                    }
                    AdminWorkspace.ROOT.concludeChange("");
                    // The item receives its workspace only after creation and concludeChange have
                    // both returned normally.
                    item.setWorkspace(workspace);
                    getSelectionModel().select(item);
                } catch(ArgumentException ex) {
                    new MessageDialog("Error", "Exception", ex.getMessage()).showAndWait();
                    parentWorkspaceTreeItem.getChildren().remove(item);
                }
            } else {
                parentWorkspaceTreeItem.getChildren().remove(item);
            }
        });
    }

    public void onModifyClick(ActionEvent event){
        WorkspaceTreeItem item = (WorkspaceTreeItem) getSelectionModel().selectedItemProperty().get();
        if(item == null)
            return;

        ContextMenu contextMenu = ((MenuItem) event.getSource()).getParentPopup();
        new WorkspaceDialog(contextMenu.getX(), contextMenu.getY(), item, ButtonType.OK, ButtonType.CANCEL)
                .showAndWait().ifPresent(buttonType -> {
            if(buttonType == ButtonType.OK) {
                try {
                    Workspace workspace = item.getWorkspace();
                    // Name, parent and both flags come from the values edited in the dialog.
                    workspace.modify(item.getName(), item.getParentWorkspace(), item.isAutoUpdate(), item.isAutoCommit());
                    AdminWorkspace.ROOT.concludeChange("");
                    // item.refresh runs on success, on failure and on cancel, so the row is
                    // redrawn whatever the outcome.
                    item.refresh();
                } catch(ArgumentException ex) {
                    new MessageDialog("Error", "Exception", ex.getMessage()).showAndWait();
                    item.refresh();
                }
            } else {
                item.refresh();
            }
        });
    }

    public void onDeleteClick(ActionEvent event) {
        WorkspaceTreeItem item = (WorkspaceTreeItem) getSelectionModel().selectedItemProperty().get();
        if(item == null)
            return;

        // The prompt shows the id and the name so that workspaces with the same name can be told
        // apart.
        Alert confirmDeleteDialog = new Alert(Alert.AlertType.CONFIRMATION, "Really delete Workspace '" + item.getId() + ": " + item.getName() + "'?", ButtonType.YES, ButtonType.CANCEL);
        confirmDeleteDialog.showAndWait()
                .ifPresent((ButtonType buttonType) -> {
                    if (buttonType == ButtonType.YES) {
                        try {
                            Workspace workspace = item.getWorkspace();
                            workspace.delete();
                            AdminWorkspace.ROOT.concludeChange("");
                            // The row is removed directly only after delete and concludeChange
                            // succeed; on an exception the tree stays as it was.
                            item.getParent().getChildren().remove(item);
                        } catch (ArgumentException ex) {
                            new MessageDialog("Error", "Exception", ex.getMessage()).showAndWait();
                        }
                    }
                });
    }

    @Override
    public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
        // Every workspace operation rebuilds the whole tree; runLater moves that work onto the
        // JavaFX application thread, whichever thread sent the notification.
        Platform.runLater(this::refresh);
    }
}
