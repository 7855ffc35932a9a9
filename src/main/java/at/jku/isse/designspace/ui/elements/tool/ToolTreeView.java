/*
 * A tree table listing every non-deleted Tool under a hidden placeholder root, with create, modify
 * and delete reached through row actions and a context menu. Each action opens a ToolDialog or a
 * confirmation, applies the change to the Tool and concludes it on the admin workspace. The view
 * listens to the admin workspace and rebuilds the whole tree on the JavaFX thread after each
 * operation. Because a rebuild creates new items, refresh selects the previously chosen tool again
 * through ToolTreeItem's id map.
 */
package at.jku.isse.designspace.ui.elements.tool;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Tool;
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

public class ToolTreeView extends TreeTableView<ToolTreeItem> implements WorkspaceListener {

	private TreeTableColumn<ToolTreeItem, String> columnName;
	private TreeTableColumn<ToolTreeItem, LanguageWorkspace> columnLanguageWorkspace;
	private TreeTableColumn<ToolTreeItem, Long> columnId;
	/**
	 * Blank placeholder item holding the rows; refresh replaces it and onCreateClick appends to
	 * it.
	 */
	ToolTreeItem root = null;

	// constructor
	public ToolTreeView() {
		this(true);
	}
	
	public ToolTreeView(boolean showDetails) {
		super();

		// TreeTableView static ui
		columnName = new TreeTableColumn<>("Tool Name");
		columnName.setCellValueFactory(cellData -> ((ToolTreeItem) cellData.getValue()).nameProperty);
		getColumns().add(columnName);
		if (showDetails) {
			columnId = new TreeTableColumn<>("Id");
			columnId.setPrefWidth(60);
			// asObject wraps the LongProperty as an ObjectProperty<Long> to match the column type.
			columnId.setCellValueFactory(cellData -> ((ToolTreeItem) cellData.getValue()).idProperty.asObject());

			columnLanguageWorkspace = new TreeTableColumn<>("Language Workspace");
			// Name and language workspace each get half of the width left after the id column: at
			// 700 wide with id 60, each gets 320.
			columnLanguageWorkspace.prefWidthProperty().bind(widthProperty().subtract(columnId.widthProperty()).divide(2));
			columnLanguageWorkspace.setCellValueFactory(cellData -> ((ToolTreeItem) cellData.getValue()).languageWorkspaceProperty);
			getColumns().addAll(columnLanguageWorkspace, columnId);

			columnName.prefWidthProperty().bind(widthProperty().subtract(columnId.widthProperty()).divide(2));
		} else {
			columnName.prefWidthProperty().bind(widthProperty());
		}

		// Row-level actions go to the same three handlers as the context menu.
		setRowFactory(tableView -> new CreateUpdateDeleteRowFactory<>(
				event -> onCreateClick(event),
				event -> onModifyClick(event),
				event -> onDeleteClick(event)));

		// context menu
		ContextMenu createContextMenu = new ContextMenu();
		MenuItem createMenu = new MenuItem("create");
		// The table context menu offers only create, so a tool can be added even with no row under
		// the pointer.
		createMenu.setOnAction(event -> onCreateClick(event));
		createContextMenu.getItems().addAll(createMenu);

		setContextMenu(createContextMenu);

		// The tree is filled before registering, so a notification can only ever rebuild an
		// existing tree.
		refresh();

		// register as WorkspaceListener at the admin workspace
		AdminWorkspace.ROOT.addListener(this);
	}

	public void refresh() {
		// The selection is read before setRoot, because the new root replaces every item and drops
		// the old selection.
		final Tool selectedTool = getSelected();

		// TreeView dynamic data
		root = new ToolTreeItem();
		for (Tool tool : Tool.ALL()) {
			if (!tool.isDeleted())
				root.getChildren().add(new ToolTreeItem(tool));
		}
		root.setExpanded(true);
		setRoot(root);
		setShowRoot(false);
		
		// update selection
		select(selectedTool);
	}

	/********************************************************************************
	 * Selection handling
	 ********************************************************************************/

	public Tool getSelected() {
		// The cast holds because every item in this tree is a ToolTreeItem; a blank item gives a
		// null tool.
		final ToolTreeItem treeItem = (ToolTreeItem) getSelectionModel().getSelectedItem();
		if (treeItem == null)
			return null;
		return treeItem.getTool();
	}

	public void select(Tool tool) {
		if (tool == null)
			return;
		// Selection goes through the id map because items are rebuilt; a tool with no registered
		// row is ignored.
		final ToolTreeItem treeItem = ToolTreeItem.GET(tool.getId());
		if (treeItem == null)
			return;
		getSelectionModel().select(treeItem);
	}

	
	/********************************************************************************
	 * CRUD Management
	 ********************************************************************************/

	/*
	 * Create new element
	 */
	public void onCreateClick(ActionEvent event) {
		// The blank row is shown while the dialog edits it and is removed again on cancel or
		// error.
		final ToolTreeItem item = new ToolTreeItem();
		root.getChildren().add(item);
		root.setExpanded(true);

		// show ToolDialog
		final ContextMenu contextMenu = ((MenuItem) event.getSource()).getParentPopup();
		ToolDialog dialog = new ToolDialog(contextMenu.getX(), contextMenu.getY(), item, LanguageWorkspace.ALL(), ButtonType.OK, ButtonType.CANCEL);
		dialog.showAndWait().ifPresent(buttonType -> {
			if (buttonType == ButtonType.OK) {
				try {
					// The dialog has already written name and workspace into the item through
					// bindings; create may reject them with ArgumentException.
					Tool tool = Tool.create(item.getName(), item.getLanguageWorkspace());
					// Any rebuild from notifyWorkspaceOperation goes through runLater, so setTool
					// and select below still act on the current tree.
					AdminWorkspace.ROOT.concludeChange("");
					// Attaching the tool registers the row under its new id, so later refreshes
					// can select it again.
					item.setTool(tool);
					getSelectionModel().select(item);
				} catch (ArgumentException ex) {
					MessageDialog msg = new MessageDialog("Error", "Exception", ex.getMessage());
					msg.showAndWait();
					root.getChildren().remove(item);
				}
			} else {
				root.getChildren().remove(item);
			}
		});
	}

	/*
	 * Modify selected element
	 */
	public void onModifyClick(ActionEvent event) {
		final ToolTreeItem item = (ToolTreeItem) getSelectionModel().getSelectedItem();
		if (item == null)
			return;

		// show ToolDialog
		final ContextMenu contextMenu = ((MenuItem) event.getSource()).getParentPopup();
		ToolDialog dialog = new ToolDialog(contextMenu.getX(), contextMenu.getY(), item, LanguageWorkspace.ALL(), ButtonType.OK, ButtonType.CANCEL);
		dialog.showAndWait().ifPresent(buttonType -> {
			if (buttonType == ButtonType.OK) {
				try {
					Tool tool = item.getTool();
					// The item already holds the dialog's edits, which are handed to the tool
					// here.
					tool.modify(item.getName(), item.getLanguageWorkspace());
					AdminWorkspace.ROOT.concludeChange("");
					// Copies the values the tool accepted back into the row.
					item.refresh();
				} catch (ArgumentException ex) {
					MessageDialog msg = new MessageDialog("Error", "Exception", ex.getMessage());
					msg.showAndWait();
					// Revert the rejected edits the dialog wrote into item.
					item.refresh();
				}
			} else {
				// Cancel also writes the tool's stored values back, discarding edits the bindings
				// already made.
				item.refresh();
			}
		});

	}

	/*
	 * Delete selected element
	 */
	public void onDeleteClick(ActionEvent event) {
		final ToolTreeItem item = (ToolTreeItem) getSelectionModel().getSelectedItem();
		if (item == null)
			return;

		// construct confirm delete dialog
		final Alert confirmDeleteDialog = new Alert(Alert.AlertType.CONFIRMATION, "Really delete Tool '" + item.getId() + ": " + item.getName() + "'?", ButtonType.YES, ButtonType.CANCEL);
				
		// delete selected item if confirmed
		confirmDeleteDialog.showAndWait().ifPresent(buttonType -> {
			if (buttonType == ButtonType.YES) {
				try {
					Tool tool = item.getTool();
					tool.delete();
					AdminWorkspace.ROOT.concludeChange("");
					// The row is removed at once instead of waiting for the listener's rebuild.
					item.getParent().getChildren().remove(item);
				} catch (ArgumentException ex) {
					MessageDialog msg = new MessageDialog("Error", "Exception", ex.getMessage());
					msg.showAndWait();
				}
			}
		});
	}

	/********************************************************************************
	 *
	 * WorkspaceListener interface
	 *
	 ********************************************************************************/

	@Override
	public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
		// runLater moves the rebuild onto the JavaFX application thread, where scene graph changes
		// must happen, whatever thread sends the notification.
		Platform.runLater(() -> {
			refresh();
		});
	}

}
