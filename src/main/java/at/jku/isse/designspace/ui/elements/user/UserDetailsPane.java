/*
 * Shows one UserTreeItem in a form loaded from FXML, with this pane as both root and controller,
 * so the loader fills the @FXML text fields. setUserTreeItem moves the form from one item to the
 * next: it unbinds the old item, stores the new one and binds again. The id field follows the
 * item's id one way, and the name field edits the item's nameProperty in both directions.
 */
package at.jku.isse.designspace.ui.elements.user;

import at.jku.isse.designspace.core.exceptions.StateException;

import java.io.IOException;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

public class UserDetailsPane extends VBox {
    
    private final ObjectProperty<UserTreeItem> userTreeItemProperty = new SimpleObjectProperty<>(null);
    public UserTreeItem getUserTreeItem() {
        return userTreeItemProperty.get();
    }
    /**
     * Unbinding must run before the property is replaced, because it reads the old item's
     * nameProperty to undo the two-way link. Passing null leaves the fields unbound.
     */
    public void setUserTreeItem(UserTreeItem userTreeItem) {
        if (getUserTreeItem() != null) { unbindProperties(); }
        userTreeItemProperty.set(userTreeItem);
        availableUserTreeItems.clear();
        if (userTreeItem != null) { availableUserTreeItems.add((UserTreeItem)userTreeItem.getParent()); }
        if (getUserTreeItem() != null) { bindProperties(); }
    }

    private final ObservableList<UserTreeItem> availableUserTreeItems = FXCollections.observableArrayList();

    @FXML
    private TextField editId;
    @FXML
    private TextField editName;

    public UserDetailsPane() {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("/elements/UserDetailPane.fxml"));
        loader.setRoot(this);
        loader.setController(this);
        try {
            loader.load();
		} catch (IOException e) {
			e.printStackTrace();
            throw new StateException("UserDetailsPane does not load");
		}
    }
    
    private void unbindProperties() {
        editId.textProperty().unbind();
        editName.textProperty().unbindBidirectional(getUserTreeItem().nameProperty);
}
private void bindProperties() {
        editId.textProperty().bind(getUserTreeItem().idProperty.asString());
        editName.textProperty().bindBidirectional(getUserTreeItem().nameProperty);
}
}
