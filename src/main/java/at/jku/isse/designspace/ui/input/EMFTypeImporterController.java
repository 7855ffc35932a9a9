/*
 * Imports a chosen Ecore file into the language workspace named in the text field. The workspace
 * and its subfolder under Folder.LANGUAGES are reused when they exist and created otherwise. The
 * window closes once the import returns.
 */
package at.jku.isse.designspace.ui.input;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.typerefactor.types.importer.EMFImporter;

import java.io.File;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class EMFTypeImporterController {

    @FXML
    public TextField workspaceName;
    /**
     * Holds the file from the last confirmed dialog and stays null until a file is picked.
     */
    private File file;
    @FXML
    public TextField fileName;
    @FXML
    public Button importEMF;
    @FXML
    public Button chooseEMF;

    @FXML
    public void onOpenDialog() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Open Resource File");
        FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("Ecore Files (*.ecore)", "*.ecore");
        fileChooser.getExtensionFilters().add(extFilter);
        // A cancelled dialog keeps the previous file and the text in fileName. Import
        // reads file, not the text.
        File chosen = fileChooser.showOpenDialog(chooseEMF.getScene().getWindow());
        if (chosen != null) {
            file = chosen;
            fileName.setText(file.getAbsolutePath());
        }
    }

    @FXML
    public void onImport(){
        // Both checks throw out of the handler, so nothing is created and the window stays open.
        // An empty name is rejected here, but a name of only spaces gets through.
        if(this.workspaceName.getText().isEmpty()){
            throw new ArgumentException("Name for new LanguageWorkspace is empty '%s'", this.workspaceName.getText());
        }else if (file == null){
            throw new ArgumentException("No File chosen !!'");
        }
        LanguageWorkspace ws = LanguageWorkspace.GET(this.workspaceName.getText());
        if(ws == null){
            ws = LanguageWorkspace.create(this.workspaceName.getText(), LanguageWorkspace.ROOT);
        }
        Folder folder = Folder.LANGUAGES.getSubFolder(this.workspaceName.getText());
        if(folder == null){
            folder = Folder.create(this.workspaceName.getText(), Folder.LANGUAGES);
            // Creating the folder is recorded as a change on the admin workspace. A folder that
            // already exists is reused without recording anything.
            AdminWorkspace.ROOT.concludeChange("Create Folder  "+folder.getName());
        }
        EMFImporter emfImporter = new EMFImporter(ws);
        emfImporter.importEMFFile(file, folder);
        ((Stage)this.chooseEMF.getScene().getWindow()).close();
    }

}
