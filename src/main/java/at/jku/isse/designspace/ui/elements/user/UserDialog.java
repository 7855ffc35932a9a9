/*
 * Puts a UserDetailsPane for one UserTreeItem into a dialog with the caller's buttons, gives the
 * window the shared icon and places it 20 pixels below the given screen point.
 */
package at.jku.isse.designspace.ui.elements.user;

import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.DialogPane;
import javafx.scene.image.Image;
import javafx.stage.Stage;

public class UserDialog extends Dialog<ButtonType> {

    public UserDialog(double x, double y, UserTreeItem item, ButtonType... buttonTypes) {

        UserDetailsPane pane = new UserDetailsPane();
        DialogPane dialogPane = new DialogPane();
        pane.setUserTreeItem(item);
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
