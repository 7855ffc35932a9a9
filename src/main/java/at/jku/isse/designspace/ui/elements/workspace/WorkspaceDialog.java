/*
 * Puts a WorkspaceDetailsPane for one WorkspaceTreeItem into a dialog with the caller's buttons
 * and enables its parent combo box. It also adds the shared icon and places the window 20 pixels
 * below the given point.
 */
package at.jku.isse.designspace.ui.elements.workspace;

import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.DialogPane;
import javafx.scene.image.Image;
import javafx.stage.Stage;

public class WorkspaceDialog extends Dialog<ButtonType> {

    public WorkspaceDialog(double x, double y, WorkspaceTreeItem item, ButtonType... buttonTypes) {

        WorkspaceDetailsPane pane = new WorkspaceDetailsPane();
        DialogPane dialogPane = new DialogPane();
        pane.setWorkspaceTreeItem(item);
        pane.enableParentSelector();
        dialogPane.setContent(pane);
        dialogPane.getButtonTypes().addAll(buttonTypes);
        this.setDialogPane(dialogPane);
        // The window is read only after setDialogPane, because that call puts the pane into the
        // dialog's scene.
        Stage stage = (Stage)dialogPane.getScene().getWindow();
        Image icon32 = new Image(this.getClass().getResource("/pictures/icon32.png").toExternalForm()); //$NON-NLS-1$
        stage.getIcons().add(icon32);

        this.setX(x);
        this.setY(y+20);
    }
}
