/*
 * A table cell that shows Update, Commit and Conclude buttons in each non-empty row of a Workspace
 * table; each button acts on the workspace in that row. JavaFX reuses cells across rows, so
 * updateItem rebuilds the button box on every call. Empty cells show neither a graphic nor text.
 * Commit and Conclude are always called with an empty string.
 */
package at.jku.isse.designspace.ui.dashboard;

import at.jku.isse.designspace.core.model.Workspace;

import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.HBox;

public class WorkspaceTableActionsAdapter extends TableCell<Workspace, String> {
    final HBox hBox = new HBox();
    final Button updateBtn = new Button("Update");
    final Button commitBtn = new Button("Commit");
    final Button concludeBtn = new Button("Conclude");
    final Tooltip updateTt = new Tooltip();
    final Tooltip commitTt = new Tooltip();
    final Tooltip concludeTt = new Tooltip();

    @Override
    public void updateItem(String item, boolean empty) {
        super.updateItem(item, empty);

        updateTt.setText("Update");
        commitTt.setText("Commit");
        concludeTt.setText("Conclude");

        updateBtn.setTooltip(updateTt);
        commitBtn.setTooltip(commitTt);
        concludeBtn.setTooltip(concludeTt);

        // Clearing before adding keeps the box at exactly three buttons across repeated updateItem
        // calls.
        hBox.getChildren().clear();
        hBox.getChildren().add(updateBtn);
        hBox.getChildren().add(commitBtn);
        hBox.getChildren().add(concludeBtn);

        if (empty) {
            setGraphic(null);
            setText(null);
        } else {
            // The row is looked up through getIndex() when the button is clicked, so a reused cell
            // acts on its current row rather than on the row it had when the handler was set.
            updateBtn.setOnAction(event -> getTableView().getItems().get(getIndex()).update());
            commitBtn.setOnAction(event -> getTableView().getItems().get(getIndex()).commit(""));
            concludeBtn.setOnAction(event -> getTableView().getItems().get(getIndex()).concludeChange(""));

            setGraphic(hBox);
            setText(null);
        }
    }
}
