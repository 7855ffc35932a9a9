/*
 * A modal dialog that wraps a ToolDetailsPane for one ToolTreeItem, with the caller's buttons, the
 * application icon and a position near a given screen point. It only returns the pressed button,
 * and the caller reads the edits from the item.
 */
package at.jku.isse.designspace.ui.elements.tool;

import at.jku.isse.designspace.core.model.LanguageWorkspace;

import java.util.Collection;

import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.DialogPane;
import javafx.scene.image.Image;
import javafx.stage.Stage;

public class ToolDialog extends Dialog<ButtonType> {

	/**
	 * The pane edits toolTreeItem in place, so its fields already hold the changes when the
	 * dialog returns.
	 */
	public ToolDialog(double x, double y, ToolTreeItem toolTreeItem, Collection<LanguageWorkspace> availableLanguageWorkspaces, ButtonType ...buttonTypes) {
		final ToolDetailsPane pane = new ToolDetailsPane();
		final DialogPane dialogPane = new DialogPane();

		pane.setToolTreeItem(toolTreeItem, availableLanguageWorkspaces);
		// Enables the workspace combo box so the tool's language workspace can be picked here.
		pane.enableLanguageWorkspaceSelector();
		dialogPane.setContent(pane);
		dialogPane.getButtonTypes().addAll(buttonTypes);
		setDialogPane(dialogPane);

		// The pane has a scene and window only after setDialogPane, so this lookup must stay after
		// it.
		Stage stage = (Stage) dialogPane.getScene().getWindow();
		Image icon32 = new Image(this.getClass().getResource("/pictures/icon32.png").toExternalForm());
		stage.getIcons().add(icon32);
		
		setX(x);
		// The dialog opens 20 pixels below the given point.
		setY(y+20);
	}

}
