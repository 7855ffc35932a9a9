/*
 * A form pane, loaded from FXML, that shows one ToolTreeItem's id, name and language workspace and
 * edits the item in place through property bindings. setToolTreeItem unbinds the previous item
 * before swapping, refills the shared workspace list and then binds the new item. The id field
 * follows the item one way, while name and workspace are bound both ways, so edits reach the item
 * at once.
 */
package at.jku.isse.designspace.ui.elements.tool;

import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.model.LanguageWorkspace;

import java.io.IOException;
import java.util.Collection;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

public class ToolDetailsPane extends VBox {

	private final ObjectProperty<ToolTreeItem> toolTreeItemProperty = new SimpleObjectProperty<>(null);
	private final ObservableList<LanguageWorkspace> availableLanguageWorkspaces = FXCollections.observableArrayList();

	@FXML
	private TextField editId;

	@FXML
	private TextField editName;

	@FXML
	private ComboBox<LanguageWorkspace> comboLanguageWorkspace;

	public ToolDetailsPane() {
		FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/elements/ToolDetailPane.fxml"));
		// Making this VBox both root and controller lets the FXML fill this pane and inject the
		// @FXML fields, which stay null until load returns.
		loader.setRoot(this);
		loader.setController(this);

		try {
			loader.load();
		} catch (IOException e) {
			e.printStackTrace();
			// The IOException becomes an unchecked StateException, so a pane whose layout failed
			// to load is never handed out.
			throw new StateException("ToolDetailsPane does not load");
		}
	}

	public ToolTreeItem getToolTreeItem() {
		return toolTreeItemProperty.get();
	}

	public void setToolTreeItem(ToolTreeItem toolTreeItem, Collection<LanguageWorkspace> languageWorkspaces) {
		// Unbinding must use the old item before the property is replaced; otherwise the old item
		// stays bound and later typing would still change it.
		if (getToolTreeItem() != null)
			unbindProperties();
		toolTreeItemProperty.set(toolTreeItem);
		// The list is cleared and refilled rather than replaced, so the combo box keeps the same
		// list instance across items.
		availableLanguageWorkspaces.clear();
		availableLanguageWorkspaces.addAll(languageWorkspaces);
		if (getToolTreeItem() != null)
			bindProperties();
	}

	private void unbindProperties() {
		editId.textProperty().unbind();
		editName.textProperty().unbindBidirectional(getToolTreeItem().nameProperty);
		comboLanguageWorkspace.valueProperty().unbindBidirectional(getToolTreeItem().languageWorkspaceProperty);
	}

	private void bindProperties() {
		// The id is one-way bound through asString, which is why unbindProperties uses plain
		// unbind for it.
		editId.textProperty().bind(getToolTreeItem().idProperty.asString());
		editName.textProperty().bindBidirectional(getToolTreeItem().nameProperty);
		comboLanguageWorkspace.setItems(availableLanguageWorkspaces);
		comboLanguageWorkspace.valueProperty().bindBidirectional(getToolTreeItem().languageWorkspaceProperty);
	}

	public void enableLanguageWorkspaceSelector() {
		comboLanguageWorkspace.setDisable(false);
	}
	
}
