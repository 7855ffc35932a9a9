/*
 * Wraps a JavaFX text input dialog prefilled with a default text; after showAndWait, getInputText
 * gives the entered text, or null when cancelled.
 */
package at.jku.isse.designspace.ui.dialogs;

public class TextInputDialog {
	javafx.scene.control.TextInputDialog dialog;

	public TextInputDialog( String title, String header, String content, String defaultTextInput)
	{
		dialog = new javafx.scene.control.TextInputDialog( defaultTextInput);
		dialog.setTitle( title);
		dialog.setHeaderText( header);
		dialog.setContentText( content);
	}

	public TextInputDialog showAndWait()
	{
		dialog.showAndWait();
		return this;
	}

	public String getInputText()
	{
		return dialog.getResult();
	}

}
