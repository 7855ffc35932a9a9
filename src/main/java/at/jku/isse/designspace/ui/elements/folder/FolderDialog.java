/*
 * Dialog that shows a folder details pane for one tree item with the given buttons, placed at the
 * given screen point and carrying the app icon. showAndWait returns the pressed button.
 */
package at.jku.isse.designspace.ui.elements.folder;

import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.DialogPane;
import javafx.scene.image.Image;
import javafx.stage.Stage;

public class FolderDialog extends Dialog<ButtonType> {
	public FolderDialog( double x, double y, FolderTreeItem item, ButtonType... buttonTypes)
	{
		FolderDetailsPane pane = new FolderDetailsPane();
		DialogPane dialogPane = new DialogPane();
		pane.setFolderTreeItem( item);
		pane.enableParentSelector();
		dialogPane.setContent( pane);
		dialogPane.getButtonTypes().addAll( buttonTypes);
		setDialogPane( dialogPane);
		// The dialog's window is reached through the pane's scene, so setDialogPane must come
		// before this line.
		Stage stage = (Stage) dialogPane.getScene().getWindow();
		Image icon32 = new Image( getClass().getResource( "/pictures/icon32.png").toExternalForm());
		stage.getIcons().add( icon32);
		setX( x);
		// Places the dialog 20 pixels below the given y.
		setY( y + 20);
	}

}
