/*
 * Wraps a JavaFX choice dialog over a fixed list of strings and, after showAndWait, reports the
 * picked string or its index in that list.
 */
package at.jku.isse.designspace.ui.dialogs;

import java.util.List;

public class ChoiceDialog {
	List<String>  choices;
	javafx.scene.control.ChoiceDialog dialog;

	public ChoiceDialog( String title, String header, String content, String... choices)
	{
		this.choices = List.of(choices);
		// choices[0] becomes the preselected entry, so at least one choice must be given.
		dialog = new javafx.scene.control.ChoiceDialog( choices[ 0], this.choices);
		dialog.setTitle( title);
		dialog.setHeaderText( header);
		dialog.setContentText( content);
	}

	public ChoiceDialog showAndWait()
	{
		dialog.showAndWait();
		return this;
	}

	public String getChoice()
	{
		return (String) dialog.getResult();
	}

	public int getChoiceIndex()
	{
		String choice = getChoice();
		// Gives -1 when the dialog closed without a result; a string listed twice maps to its
		// first index.
		return choice == null ? -1 : this.choices.indexOf( choice);
	}

}
