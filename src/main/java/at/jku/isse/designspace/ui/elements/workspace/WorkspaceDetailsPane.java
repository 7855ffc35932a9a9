/*
 * Shows one WorkspaceTreeItem in a form loaded from FXML, with this pane as both root and
 * controller. setWorkspaceTreeItem unbinds the previous item, stores the new one and binds again.
 * The id field follows idProperty one way, while the name field and the auto-commit and
 * auto-update boxes are linked in both directions, so edits land directly in the item's
 * properties. The parent combo box is filled with the item's current parent and preselects it.
 */
package at.jku.isse.designspace.ui.elements.workspace;

import at.jku.isse.designspace.core.exceptions.StateException;

import java.io.IOException;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

public class WorkspaceDetailsPane extends VBox {
    
    private final ObjectProperty<WorkspaceTreeItem> workspaceTreeItemProperty = new SimpleObjectProperty<>(null);
    public WorkspaceTreeItem getWorkspaceTreeItem() {
        return workspaceTreeItemProperty.get();
    }
    public void setWorkspaceTreeItem(WorkspaceTreeItem workspaceTreeItem) {
        // Unbinding uses the old item's properties, so it must run before the new item is stored.
        // With null, the form stays unbound.
        if (getWorkspaceTreeItem() != null) { unbindProperties(); }
        workspaceTreeItemProperty.set(workspaceTreeItem);
        availableWorkspaceTreeItems.clear();
        // After this step, the list holds one entry, the current parent, or none when the item is
        // null.
        if (workspaceTreeItem != null) { availableWorkspaceTreeItems.add((WorkspaceTreeItem)workspaceTreeItem.getParent()); }
        if (getWorkspaceTreeItem() != null) { bindProperties(); }
    }

    private final ObservableList<WorkspaceTreeItem> availableWorkspaceTreeItems = FXCollections.observableArrayList();

    @FXML
    private TextField editId;
    @FXML
    private TextField editName;
    @FXML
    private ComboBox<WorkspaceTreeItem> comboParent;
    @FXML
    private CheckBox checkAutoUpdate;
    @FXML
    private CheckBox checkAutoCommit;

    public WorkspaceDetailsPane() {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("/elements/WorkspaceDetailPane.fxml"));
        loader.setRoot(this);
        loader.setController(this);
        try {
            loader.load();
		} catch (IOException e) {
			e.printStackTrace();
            throw new StateException("WorkspaceDetailsPane does not load");
		}
    }
    
    private void unbindProperties() {
        editId.textProperty().unbind();
        editName.textProperty().unbindBidirectional(getWorkspaceTreeItem().nameProperty);
        checkAutoCommit.selectedProperty().unbindBidirectional(getWorkspaceTreeItem().isAutoCommitProperty);
        checkAutoUpdate.selectedProperty().unbindBidirectional(getWorkspaceTreeItem().isAutoUpdateProperty);
}
private void bindProperties() {
        editId.textProperty().bind(getWorkspaceTreeItem().idProperty.asString());
        editName.textProperty().bindBidirectional(getWorkspaceTreeItem().nameProperty);
        checkAutoCommit.selectedProperty().bindBidirectional(getWorkspaceTreeItem().isAutoCommitProperty);
        checkAutoUpdate.selectedProperty().bindBidirectional(getWorkspaceTreeItem().isAutoUpdateProperty);
    
        // The combo shares the list built in setWorkspaceTreeItem, so it offers only the current
        // parent.
        comboParent.setItems(availableWorkspaceTreeItems);
        comboParent.getSelectionModel().select((WorkspaceTreeItem)getWorkspaceTreeItem().getParent());
}

public void enableParentSelector() {
    // WorkspaceDialog calls this to turn the parent combo box on.
    comboParent.setDisable(false);
}
}
