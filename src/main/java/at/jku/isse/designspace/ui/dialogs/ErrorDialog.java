/*
 * Builds a plain alert with a single OK button, either from given text or from an exception whose
 * full stack trace becomes the content. showAndWait blocks until the alert is closed and returns
 * the same object for chaining.
 */
package at.jku.isse.designspace.ui.dialogs;

import java.io.PrintWriter;
import java.io.StringWriter;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;

public class ErrorDialog {
	Alert dialog;

	public ErrorDialog( String title, String header, String content)
	{
		dialog = new Alert( Alert.AlertType.NONE, title, ButtonType.OK);
		dialog.setTitle( title);
		dialog.setHeaderText( header);
		dialog.setContentText( content);
	}

	public ErrorDialog( String title, String header, Exception ex)
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		// The stack trace is printed into a string so that it can be shown as the alert's text.
		ex.printStackTrace(pw);
		dialog = new Alert( Alert.AlertType.NONE, title, ButtonType.OK);
		dialog.setTitle( title);
		dialog.setHeaderText( header);
		dialog.setContentText( "Stacktrace:\n" + sw.toString());
	}

	public ErrorDialog showAndWait()
	{
		dialog.showAndWait();
		return this;
	}
}
