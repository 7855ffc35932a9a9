/*
 * Lists every user that is not deleted in a table with a name column and an optional id column,
 * and turns create, modify and delete actions into changes on the User model. Each action edits a
 * UserTreeItem through a UserDialog or a confirmation alert, applies the change to the model,
 * calls concludeChange on AdminWorkspace.ROOT and then updates the tree. The view listens to
 * AdminWorkspace.ROOT and rebuilds the whole tree on each reported operation. It uses the static
 * id map of UserTreeItem to keep the selected user selected across rebuilds.
 */
package at.jku.isse.designspace.ui.elements.user;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.User;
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

public class UserTreeView extends TreeTableView<UserTreeItem> implements WorkspaceListener {
    
    private TreeTableColumn<UserTreeItem,String> columnName;
    private TreeTableColumn<UserTreeItem,Long> columnId;

    /**
     * This is the hidden top item. It is replaced on each refresh, and created rows are added
     * under the current one.
     */
    UserTreeItem root = null;

    public UserTreeView() {
        this(true);
    }

    public UserTreeView(boolean showDetails) {
        columnName = new TreeTableColumn<UserTreeItem, String>("User Name");
        columnName.setCellValueFactory(cellData -> ((UserTreeItem) cellData.getValue()).nameProperty);
        getColumns().add(columnName);
        if (showDetails) {
            columnId = new TreeTableColumn<UserTreeItem, Long>("Id");
            columnId.setPrefWidth(60);
            columnId.setCellValueFactory(cellData -> ((UserTreeItem) cellData.getValue()).idProperty.asObject());
            getColumns().add(columnId);
            // The name column takes the remaining width and follows resizes. In a 400 pixel wide
            // view with a 60 pixel id column, it is 340 wide.
            columnName.prefWidthProperty().bind(this.widthProperty().subtract(columnId.widthProperty()));
        } else {
            columnName.prefWidthProperty().bind(this.widthProperty());
        }

        // Every row is built with the same three handlers as the table-level actions.
        setRowFactory(treeTableView -> new CreateUpdateDeleteRowFactory<>(
            event -> onCreateClick(event), 
            event -> onModifyClick(event), 
            event -> onDeleteClick(event)
        ));

        //  context menu
        ContextMenu createContextMenu = new ContextMenu();
            // The table-level menu offers only create. onCreateClick places its dialog from this
            // menu's popup.
            MenuItem createMenu  = new MenuItem("create");
            createMenu.setOnAction(event -> onCreateClick(event));
        createContextMenu.getItems().addAll(createMenu);
        setContextMenu(createContextMenu);

        refresh();
        // The view registers only after the first refresh, so later workspace operations trigger
        // rebuilds.
        AdminWorkspace.ROOT.addListener(this);
    }

    public void refresh() {

        // The selected user is read before the rebuild, since the old items are dropped with the
        // old root.
        User selectedUser = this.getSelected();
        
        root = new UserTreeItem();
        for (User user : User.ALL()) {
            if (!user.isDeleted()) {
                root.getChildren().add(new UserTreeItem(user));
            }
        }
        root.setExpanded(true);
        setRoot(root);
        setShowRoot(false);

        // Each new item has registered its user's id again. A user selected as id 7 before the
        // rebuild is therefore found as the new item for id 7.
        select(selectedUser);
    }

    public User getSelected() {
        UserTreeItem treeItem = (UserTreeItem) this.getSelectionModel().getSelectedItem();
        if (treeItem == null) { return null; }
        return treeItem.getUser();
    }

    public void select(User user) {
        if (user == null) { return; }
        UserTreeItem treeItem = UserTreeItem.GET(user.getId());
        if (treeItem == null) { return; }
        this.getSelectionModel().select(treeItem);
    }

    public void onCreateClick(ActionEvent event) {
        // The new item has no User yet. Its name comes from the dialog's two-way bound name field.
        UserTreeItem treeItem = new UserTreeItem();
        root.getChildren().add(treeItem);
        root.setExpanded(true);
        // The event source must be a MenuItem, and the dialog is placed relative to the popup that
        // holds it.
        ContextMenu contextMenu = ((MenuItem)event.getSource()).getParentPopup();
        new UserDialog(contextMenu.getX(), contextMenu.getY(), treeItem, ButtonType.OK, ButtonType.CANCEL)
            .showAndWait()
            .ifPresent(buttonType -> {
                if (buttonType == ButtonType.OK) {
                    try {
                        // The User is created first and attached to the item only after the change
                        // is concluded. On an error or cancel, the placeholder row is removed, so
                        // no item without a user stays in the tree.
                        User user = User.create(treeItem.getName());
                        AdminWorkspace.ROOT.concludeChange("");
                        treeItem.setUser(user);
                        this.getSelectionModel().select(treeItem);
                    } catch (ArgumentException ex) {
                        new MessageDialog("Error", "Exception", ex.getMessage()).showAndWait();
                        root.getChildren().remove(treeItem);
                    }
                } else {
                    root.getChildren().remove(treeItem);
                }
            });
    }

    public void onModifyClick(ActionEvent event) {
        UserTreeItem item = (UserTreeItem) this.getSelectionModel().getSelectedItem();
        if (item == null) { return; }
        ContextMenu contextMenu = ((MenuItem)event.getSource()).getParentPopup();
        // The dialog writes edits straight into the item's name property. Each branch therefore
        // ends with refresh to show what the User holds: the new name after success, the old one
        // after an error or cancel.
        new UserDialog(contextMenu.getX(), contextMenu.getY(), item, ButtonType.OK, ButtonType.CANCEL)
            .showAndWait()
            .ifPresent(buttonType -> {
                if (buttonType == ButtonType.OK) { 
                    try {
                        User user = item.getUser(); 
                        user.modify(item.getName());
                        AdminWorkspace.ROOT.concludeChange("");
                        item.refresh(); 
                    } catch (ArgumentException ex) {
                        new MessageDialog("Error", "Exception", ex.getMessage()).showAndWait();
                        item.refresh();
                    }
                } else { 
                    item.refresh(); 
                }
            });
    }

    public void onDeleteClick(ActionEvent event) {
        UserTreeItem item = (UserTreeItem) this.getSelectionModel().getSelectedItem();
        if (item == null) { return; }
        // The prompt shows the id and the name, for example "Really delete User '12: editor'?".
        Alert confirmDeleteDialog = new Alert(Alert.AlertType.CONFIRMATION, "Really delete User '" + item.getId() + ": " + item.getName() + "'?", ButtonType.YES, ButtonType.CANCEL);
        confirmDeleteDialog.showAndWait().ifPresent(buttonType -> {
                if (buttonType == ButtonType.YES) {
                    try {
                        User user = item.getUser();
                        user.delete();
                        AdminWorkspace.ROOT.concludeChange("");
                        // The row is removed only after delete and concludeChange succeed. On
                        // ArgumentException, it stays and the message is shown.
                        item.getParent().getChildren().remove(item);
                    } catch (ArgumentException ex) {
                        new MessageDialog("Error", "Exception", ex.getMessage()).showAndWait();
                    }
                } 
            });
    }

    @Override
    public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
        // runLater queues the rebuild on the JavaFX application thread, where tree changes are
        // made.
        Platform.runLater( () -> refresh() );
    }
}
