/*
 * Collects naming prefixes and an output location from a dialog, then runs the Java code generator
 * for the language workspace handed to init. init must run before generate, because generate reads
 * the workspace name to pick the package and the language folder. The output goes to a fixed
 * desktop codegen folder when the checkbox is set, otherwise to the typed folder, otherwise to no
 * explicit path. onGenerate reports the outcome in a dialog and then closes the window.
 */
package at.jku.isse.designspace.ui.input;

import at.jku.isse.designspace.codegenerator.JavaCodeGenerator;
import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.ui.dashboard.DashboardController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Optional;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

public class CodeGenInputParametersController {

    @FXML
    public TextField varPrefix;

    @FXML
    public TextField filePrefix;

    @FXML
    public TextField methodPrefix;

    @FXML
    public TextField folderField;

    @FXML
    public CheckBox createFolderCheckBox;

    @FXML
    public Button browseFolderButton;

    private LanguageWorkspace languageWorkspace;

    public void init(LanguageWorkspace languageWorkspace) {
        this.languageWorkspace = languageWorkspace;
        createFolderCheckBox.setTooltip(new Tooltip("If checked, the generated files will be saved on the desktop in 'codegen' folder"));
    }

    @FXML
    public void onFolderBrowse() {
        DirectoryChooser directoryChooser = new DirectoryChooser();
        directoryChooser.setTitle("Select Folder");
        Stage stage = (Stage) folderField.getScene().getWindow();
        File selectedFolder = directoryChooser.showDialog(stage);
        if (selectedFolder != null) {
            folderField.setText(selectedFolder.getAbsolutePath());
        }
    }

    /**
     * Only an ArgumentException is caught and reported; any other exception leaves this method
     * before close, so the window stays open.
     */
    @FXML
    public void onGenerate() {
        try {
            generate();
            DashboardController.showInformationDialog("Java Code Generator", "Source files were generated!", "");
        } catch (ArgumentException e) {
            DashboardController.showInformationDialog("Java Code Generator", e.getMessage(), "");
        }

        close();
    }

    public void generate() {
        // find package
        var packageName = Arrays.stream(languageWorkspace.getName().split(" ")).findFirst().orElse(null);

        if (packageName == null) {
            throw new ArgumentException("Cannot find package '%s'", languageWorkspace.getName());
        }

        // find folder
        var folder = DashboardController.findLanguageFolder(languageWorkspace, packageName);

        JavaCodeGenerator codeGenerator = new JavaCodeGenerator(
                "at.jku.isse.designspace.tool.modeler." + packageName,
                (varPrefix.getText().isBlank()) ? "" : varPrefix.getText(),
                Optional.of((filePrefix.getText().isBlank()) ? "" : filePrefix.getText()),
                Optional.of((methodPrefix.getText().isBlank()) ? "" : methodPrefix.getText()),
                folder,
                languageWorkspace
        );

        if (createFolderCheckBox.isSelected()) {
            // The path resolves to Desktop/codegen under the user's home. createDirectory creates
            // only the last level, so a missing Desktop makes it fail.
            Path folderPath = Path.of(System.getProperty("user.home"), "Desktop/codegen");

            if (!Files.exists(folderPath)) {
                try {
                    Files.createDirectory(folderPath);
                } catch (IOException e) {
                    // A failure is only printed, and generation still goes ahead with the same
                    // path.
                    e.printStackTrace();
                }
            }

            codeGenerator.generateCode(Optional.of(folderPath));
        } else {
            if ((!folderField.getText().isBlank()) && (!folderField.getText().isEmpty())) {
                codeGenerator.generateCode(Optional.of(Path.of(folderField.getText())));
            } else {
                // An empty Optional passes no output path, so where the generator writes is left
                // to JavaCodeGenerator.
                codeGenerator.generateCode(Optional.empty());
            }
        }
    }

    private void close() {
        Stage stage = (Stage) folderField.getScene().getWindow();
        stage.close();
    }

    @FXML
    public void onClick() {
        // Browsing is disabled while the checkbox is set, because that mode ignores the chosen
        // folder.
        browseFolderButton.setDisable(createFolderCheckBox.isSelected());
    }
}
