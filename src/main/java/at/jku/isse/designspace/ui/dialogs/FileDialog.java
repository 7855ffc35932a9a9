/*
 * Wraps one FileChooser that serves both saving and opening, so any filter set on it applies to
 * both. The no-argument constructor limits it to JSON files.
 */
package at.jku.isse.designspace.ui.dialogs;

import java.io.File;

import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class FileDialog {
	private static final String EXTENSION_JSON = ".json";
	private static final String WILDCARD_JSON = "*.json";
	private final FileChooser fileChooser;

	public FileDialog( FileChooser fileChooser)
	{
		this.fileChooser = fileChooser;
	}

	public FileDialog()
	{
		FileChooser saveFileDialog = new FileChooser();
		FileChooser.ExtensionFilter extensionFilter = new FileChooser.ExtensionFilter( "JSON files (*.json)", WILDCARD_JSON);
		saveFileDialog.getExtensionFilters().add( extensionFilter);
		// Prefills the file name field with the wildcard pattern.
		saveFileDialog.setInitialFileName( WILDCARD_JSON);
		fileChooser = saveFileDialog;
	}

	public File showSaveDialog( Stage primaryStage)
	{
		// Returns null when the user cancels.
		return fileChooser.showSaveDialog( primaryStage);
	}

	public File showLoadDialog( Stage primaryStage)
	{
		return fileChooser.showOpenDialog( primaryStage);
	}

	public FileChooser getFileChooser()
	{
		return this.fileChooser;
	}
}
