/*
 * Form pane loaded from FXML that shows one folder tree item. The id is shown through a one-way
 * binding, the name is two-way bound so that typing renames the item at once, and a parent combo
 * box offers only the item's current parent. setFolderTreeItem detaches from the old item before
 * binding to the new one.
 */
package at.jku.isse.designspace.ui.elements.folder;

import at.jku.isse.designspace.core.exceptions.StateException;

import java.io.IOException;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

public class FolderDetailsPane extends VBox {
	private final ObjectProperty<FolderTreeItem> folderTreeItemProperty = new SimpleObjectProperty<>( null);
	private final ObservableList<FolderTreeItem> availableFolderTreeItems = FXCollections.observableArrayList();

	@FXML
	private TextField editId;
	@FXML
	private TextField editName;
	@FXML
	private ComboBox<FolderTreeItem> comboParent;

	public FolderDetailsPane()
	{
		FXMLLoader loader = new FXMLLoader( getClass().getResource( "/elements/FolderDetailPane.fxml"));
		loader.setRoot( this);
		loader.setController( this);

		try {
			loader.load();
		} catch ( IOException e) {
			e.printStackTrace();
			// A load failure is reported as a StateException after the cause is printed.
			throw new StateException( "FolderDetailsPane does not load");
		}
	}

	public FolderTreeItem getFolderTreeItem()
	{
		return folderTreeItemProperty.get();
	}

	public void setFolderTreeItem( FolderTreeItem folderTreeItem)
	{
		if ( getFolderTreeItem() != null)
			unbindProperties();
		folderTreeItemProperty.set( folderTreeItem);
		availableFolderTreeItems.clear();
		// The list holds only the current parent, so the combo box cannot choose another.
		availableFolderTreeItems.add( (FolderTreeItem) folderTreeItem.getParent());
		if ( getFolderTreeItem() != null)
			bindProperties();
	}

	private void unbindProperties()
	{
		editId.textProperty().unbind();
		editName.textProperty().unbindBidirectional( getFolderTreeItem().nameProperty);
	}

	private void bindProperties()
	{
		editId.textProperty().bind( getFolderTreeItem().idProperty.asString());
		// The field first takes the item's name, and after that both stay in sync.
		editName.textProperty().bindBidirectional( getFolderTreeItem().nameProperty);
		comboParent.setItems( availableFolderTreeItems);
		comboParent.getSelectionModel().select( (FolderTreeItem) getFolderTreeItem().getParent());
	}

	public void enableParentSelector()
	{
		// Clears the combo box's disabled flag.
		comboParent.setDisable( false);
	}
}
