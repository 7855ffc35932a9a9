/*
 * Shows a message alert whose buttons are chosen from its own enum, each mapped to the matching
 * JavaFX button type. After showAndWait, getButton maps the pressed button back to the enum by the
 * button's text.
 */
package at.jku.isse.designspace.ui.dialogs;

import javafx.scene.control.Alert;

public class MessageDialog {
	public enum ButtonType
	{
		/**
		 * Constant names match JavaFX button names, which getButton relies on when it converts
		 * back.
		 */
		Apply, No, Cancel, OK, Close, Finish, Next, Previous, Yes
	}

	javafx.scene.control.ButtonType[] buttons;
	Alert dialog;

	/**
	 * Each requested button is mapped to the JavaFX button type at the same index. With none
	 * requested the message gets an OK button, since a dialog without a button cannot be closed.
	 */
	public MessageDialog( String title, String header, String content, ButtonType... buttons)
	{
		// The array has the same length as the request, so order is kept: (OK, Cancel) gives
		// [ButtonType.OK, ButtonType.CANCEL].
		this.buttons = new javafx.scene.control.ButtonType[ buttons.length];
		for ( int i = 0; i < buttons.length; i++) {
			switch ( buttons[ i]) {
			case No:
				this.buttons[ i] = javafx.scene.control.ButtonType.NO;
				break;
			case Yes:
				this.buttons[ i] = javafx.scene.control.ButtonType.YES;
				break;
			case OK:
				this.buttons[ i] = javafx.scene.control.ButtonType.OK;
				break;
			case Close:
				this.buttons[ i] = javafx.scene.control.ButtonType.CLOSE;
				break;
			case Next:
				this.buttons[ i] = javafx.scene.control.ButtonType.NEXT;
				break;
			case Previous:
				this.buttons[ i] = javafx.scene.control.ButtonType.PREVIOUS;
				break;
			case Finish:
				this.buttons[ i] = javafx.scene.control.ButtonType.FINISH;
				break;
			case Apply:
				this.buttons[ i] = javafx.scene.control.ButtonType.APPLY;
				break;
			case Cancel:
				this.buttons[ i] = javafx.scene.control.ButtonType.CANCEL;
				break;
			default:
				break;
			}
		}
		// The title is also passed here as the alert's content text, and setContentText below
		// replaces it.
		dialog = new Alert( Alert.AlertType.NONE, title, this.buttons);
		if ( buttons.length == 0)
			dialog.getButtonTypes().add( javafx.scene.control.ButtonType.OK);
		dialog.setTitle( title);
		dialog.setHeaderText( header);
		dialog.setContentText( content);
	}

	public MessageDialog showAndWait()
	{
		dialog.showAndWait();
		return this;
	}

	public ButtonType getButton()
	{
		// Null when the dialog closed without a pressed button.
		if ( dialog.getResult() == null)
			return null;
		// Looks up the enum constant whose name equals the pressed button's text.
		return ButtonType.valueOf( dialog.getResult().getText());
	}

}
