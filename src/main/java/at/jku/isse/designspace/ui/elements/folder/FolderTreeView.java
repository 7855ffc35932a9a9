/*
 * Tree table of the folders below one root folder, rebuilt from the model after every workspace
 * operation and edited through context menus. Rows that hold an item offer create, modify and
 * delete, while the table's own menu offers only create. Each action works on the selected item:
 * it opens a dialog, applies the change to the Folder, concludes the change on the admin workspace
 * and updates the tree. Argument errors are shown in a message dialog.
 */
package at.jku.isse.designspace.ui.elements.folder;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.Folder;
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
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeTableColumn;
import javafx.scene.control.TreeTableView;

public class FolderTreeView extends TreeTableView<FolderTreeItem> implements WorkspaceListener {
	private TreeTableColumn<FolderTreeItem, String> columnName;
	private TreeTableColumn<FolderTreeItem, Long> columnId;
	private Folder rootFolder;

	public FolderTreeView()
	{
		this( true, Folder.ROOT);
	}

	public FolderTreeView( boolean showDetails, Folder rootFolder)
	{
		this.rootFolder = rootFolder;

		columnName = new TreeTableColumn<>( "Folder Name");
		columnName.setCellValueFactory( cellData -> ((FolderTreeItem) cellData.getValue()).nameProperty);
		getColumns().add( columnName);

		if ( showDetails) {
			columnId = new TreeTableColumn<>( "Id");
			columnId.setPrefWidth( 60);
			columnId.setCellValueFactory( cellData -> ((FolderTreeItem) cellData.getValue()).idProperty.asObject());
			getColumns().add( columnId);
			// The name column takes whatever width the id column leaves.
			columnName.prefWidthProperty().bind( widthProperty().subtract( columnId.widthProperty()));
		} else
			columnName.prefWidthProperty().bind( widthProperty());

		// The handlers take the item to act on from the current selection, not from the row.
		setRowFactory( tableView -> new CreateUpdateDeleteRowFactory<FolderTreeItem>( event -> FolderTreeView.this.onCreateClick( event), event -> FolderTreeView.this.onModifyClick( event),
				event -> FolderTreeView.this.onDeleteClick( event)));

		ContextMenu createContextMenu = new ContextMenu();
		MenuItem createMenu = new MenuItem( "create");
		createMenu.setOnAction( event -> onCreateClick( event));
		createContextMenu.getItems().addAll( createMenu);
		// This table-level menu has only create, and create still needs a selected item.
		setContextMenu( createContextMenu);
		refresh();
		// Each operation on the admin root workspace triggers a refresh through
		// notifyWorkspaceOperation.
		AdminWorkspace.ROOT.addListener( this);
	}

	public void refresh()
	{
		// The selection is saved here so that it can be restored once the tree is rebuilt.
		Folder selectedFolder = getSelected();

		FolderTreeItem root = buildFolderTree( rootFolder);
		root.setExpanded( true);
		setRoot( root);
		// The rebuild registered each shown folder's id again, so the lookup finds the new item
		// for the same folder.
		select( selectedFolder);
	}

	private FolderTreeItem buildFolderTree( Folder folder)
	{
		FolderTreeItem item = new FolderTreeItem();
		item.setFolder( folder);
		for ( Folder childFolder : folder.getSubFolders()) {
			// A deleted subfolder is left out together with its whole subtree.
			if ( !childFolder.isDeleted())
				item.getChildren().add( buildFolderTree( childFolder));
		}
		item.setExpanded( true);
		return item;
	}

	public Folder getSelected()
	{
		FolderTreeItem treeItem = (FolderTreeItem) getSelectionModel().getSelectedItem();
		if ( treeItem == null)
			return null;
		return treeItem.getFolder();
	}

	public void select( Folder folder)
	{
		if ( folder == null)
			return;
		TreeItem treeItem = FolderTreeItem.GET( folder.getId());
		if ( treeItem == null)
			return;
		getSelectionModel().select( treeItem);
	}

	public void onCreateClick( ActionEvent event)
	{
		FolderTreeItem parentFolderTreeItem = (FolderTreeItem) getSelectionModel().getSelectedItem();
		if ( parentFolderTreeItem == null)
			return;

		// This placeholder has no folder yet and sits under the parent while the dialog is open;
		// the details pane writes the typed name straight into it.
		FolderTreeItem item = new FolderTreeItem();
		parentFolderTreeItem.getChildren().add( item);
		parentFolderTreeItem.setExpanded( true);

		// The dialog opens where the menu popped up, so the event must come from a menu item.
		ContextMenu contextMenu = ((MenuItem) event.getSource()).getParentPopup();

		new FolderDialog( contextMenu.getX(), contextMenu.getY(), item, ButtonType.OK, ButtonType.CANCEL).showAndWait().ifPresent( buttonType -> {
			if ( buttonType == ButtonType.OK) {
				try {
					Folder folder = Folder.create( item.getName(), item.getParentFolder());
					AdminWorkspace.ROOT.concludeChange( "");
					// Only now does the placeholder get its folder and an entry in the id map.
					item.setFolder( folder);
					getSelectionModel().select( item);
				} catch ( ArgumentException ex) {
					new MessageDialog( "Error", "Exception", ex.getMessage()).showAndWait();
					// On failure, as on cancel, the placeholder is removed and the tree is as it
					// was before.
					parentFolderTreeItem.getChildren().remove( item);
				}
			} else
				parentFolderTreeItem.getChildren().remove( item);
		});
	}

	public void onModifyClick( ActionEvent event)
	{
		FolderTreeItem item = (FolderTreeItem) getSelectionModel().getSelectedItem();
		if ( item == null)
			return;

		ContextMenu contextMenu = ((MenuItem) event.getSource()).getParentPopup();

		// The name field is bound to this item, so its name changes while the user types, before
		// OK is pressed.
		new FolderDialog( contextMenu.getX(), contextMenu.getY(), item, ButtonType.OK, ButtonType.CANCEL).showAndWait().ifPresent( buttonType -> {
			if ( buttonType == ButtonType.OK) {
				try {
					Folder folder = item.getFolder();
					folder.modify( item.getName(), item.getParentFolder());
					AdminWorkspace.ROOT.concludeChange( "");
					// Calling refresh on every path brings the name back in line with the Folder,
					// which undoes the typed text on cancel or failure.
					item.refresh();
				} catch ( ArgumentException ex) {
					new MessageDialog( "Error", "Exception", ex.getMessage()).showAndWait();
					item.refresh();
				}
			} else
				item.refresh();
		});
	}

	public void onDeleteClick( ActionEvent event)
	{
		FolderTreeItem item = (FolderTreeItem) getSelectionModel().getSelectedItem();
		if ( item == null)
			return;

		// Names the folder by id and name, e.g. "Really delete Folder '5: Docs'?".
		Alert confirmDeleteDialog = new Alert( Alert.AlertType.CONFIRMATION, "Really delete Folder '" + item.getId() + ": " + item.getName() + "'?", ButtonType.YES, ButtonType.CANCEL);
		confirmDeleteDialog.showAndWait().ifPresent( buttonType -> {
			if ( buttonType == ButtonType.YES) {
				try {
					Folder folder = item.getFolder();
					folder.delete();
					AdminWorkspace.ROOT.concludeChange( "");
					// Removes the item from the tree at once, without waiting for the next
					// refresh.
					item.getParent().getChildren().remove( item);
				} catch ( ArgumentException ex) {
					new MessageDialog( "Error", "Exception", ex.getMessage()).showAndWait();
				}
			}
		});
	}

	@Override
	public void notifyWorkspaceOperation( Workspace workspace, WorkspaceOperation wsOperation)
	{
		// Rebuilds the tree on the JavaFX application thread, whatever thread sends the
		// notification.
		Platform.runLater( () -> refresh());
	}

}
