/*
 * Asks through a Yes/Cancel confirmation whether to reconnect to the DesignSpace. isReconnect is
 * true only when Yes was pressed, and false when the user cancelled or closed the dialog.
 */
package at.jku.isse.designspace.ui.dialogs;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;

public class ReconnectDialog {
	Alert dialog;
	boolean isReconnect = true;

	public ReconnectDialog()
	{
		dialog = new Alert( Alert.AlertType.CONFIRMATION, "Would you like to reconnect to the DesignSpace?", ButtonType.YES, ButtonType.CANCEL);
	}

	public boolean isReconnect()
	{
		return getButton() == MessageDialog.ButtonType.Yes;
	}

	public ReconnectDialog showAndWait()
	{
		dialog.showAndWait();
		return this;
	}

	public MessageDialog.ButtonType getButton()
	{
		if ( dialog.getResult() == null)
			return null;
		// Reuses MessageDialog's enum, matched by the button's text.
		return MessageDialog.ButtonType.valueOf( dialog.getResult().getText());
	}

}
