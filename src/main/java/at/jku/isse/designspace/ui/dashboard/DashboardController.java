/*
 * Handles the dashboard's menu actions: exporting and importing workspaces as JSON, switching the
 * change-handling and element-display modes, opening side windows, and generating Java code. The
 * workspaces it acts on come from static fields of ViewerController, and every mode switch ends
 * with ViewerController.refresh() so the viewer is redrawn. FXML creates the instance, and
 * DashboardApp later calls initialize(HostServices) once the stage is shown. That call loads the
 * viewer into viewerPane and stores the host services that the web view action needs.
 */
package at.jku.isse.designspace.ui.dashboard;

import at.jku.isse.designspace.codegenerator.JavaCodeGenerator;
import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.persistence.json.DesignSpaceJSON;
import at.jku.isse.designspace.persistence.json.DesignSpaceJSONHierarchy;
import at.jku.isse.designspace.persistence.json.DesignSpaceJSONSingle;
import at.jku.isse.designspace.persistence.json.WorkspaceDeserializer;
import at.jku.isse.designspace.persistence.json.WorkspaceSerializer;
import at.jku.isse.designspace.ui.DashboardApp;
import at.jku.isse.designspace.ui.console.ConsoleController;
import at.jku.isse.designspace.ui.dashboard.graph.ElementDisplay;
import at.jku.isse.designspace.ui.dashboard.viewer.ViewerController;
import at.jku.isse.designspace.ui.dialogs.FileDialog;
import at.jku.isse.designspace.ui.fxblockly.FXBlockly;
import at.jku.isse.designspace.ui.input.CodeGenInputParametersController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javafx.application.HostServices;
import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.TextInputDialog;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Region;
import javafx.stage.Stage;

public class DashboardController {

    /**
     * Assigned in the constructor, so it refers to the most recently created controller and stays
     * null until the layout has been loaded.
     */
    public static DashboardController self = null;

    /**
     * The three change-handling flags are always set together by the onChangeHandling handlers,
     * leaving exactly one true; updating is the starting mode.
     */
    public static boolean changeHandlingUpdate = true;
    public static boolean changeHandlingExpand = false;
    public static boolean changeHandlingIgnore = false;

    @FXML
    public AnchorPane viewerPane;

    /**
     * Set only by initialize; onMenuItemWebViewAction relies on initialize having run first.
     */
    private HostServices hostServices;

    private final FileDialog saveFileDialog;

    public DashboardController() {
        self = this;
        saveFileDialog = new FileDialog();
    }

    public void initialize(HostServices hostServices) {
        this.hostServices = hostServices;
        try {
            FXMLLoader fxmlLoader = new FXMLLoader(DashboardApp.class.getResource("/dashboard/viewer.fxml"));
            Parent p = fxmlLoader.load();
            viewerPane.getChildren().add(p);
            // Zero anchors on all four sides stretch the viewer to fill viewerPane as the window
            // resizes.
            AnchorPane.setBottomAnchor(p, 0.0);
            AnchorPane.setTopAnchor(p, 0.0);
            AnchorPane.setLeftAnchor(p, 0.0);
            AnchorPane.setRightAnchor(p, 0.0);
            this.viewerPane.getScene().getStylesheets().add("/dashboard/dark-theme.css");
        } catch (IOException e) {
            e.printStackTrace();
            // If the viewer fails to load, the refresh below is skipped.
            return;
        }
        // Queued on the JavaFX thread, so the refresh runs after the current shown-event handling
        // has finished.
        Platform.runLater(this::refresh);
    }

    public void refresh() {

    }

    /**
     * Shows the dialog without waiting; setting the minimum height to the preferred height keeps
     * multi-line header or content text from being cut off.
     */
    public static void showInformationDialog(String title, String headerText, String content) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle(title);
        alert.setHeaderText(headerText);
        alert.getDialogPane().setMinHeight(Region.USE_PREF_SIZE);
        alert.setContentText(content);
        alert.show();
    }

    public static void showErrorDialog(String title, String headerText, String content) {
        Alert alert = new Alert(Alert.AlertType.ERROR);
        alert.setTitle(title);
        alert.setHeaderText(headerText);
        alert.getDialogPane().setMinHeight(Region.USE_PREF_SIZE);
        alert.setContentText(content);
        alert.show();
    }

    /**
     * Shows the dialog without waiting and returns nothing, so the entered text stays in the
     * dialog.
     */
    public static void getTextInputDialog(String title, String headerText) {
        TextInputDialog textInputDialog = new TextInputDialog();
        textInputDialog.setTitle(title);
        textInputDialog.setHeaderText(headerText);
        textInputDialog.getDialogPane().setMinHeight(Region.USE_PREF_SIZE);
        textInputDialog.show();
    }

    /**
     * Ends the whole JVM, including any threads running beside the dashboard, not just this
     * window.
     */
    public void onClose() {
        System.exit(0);
    }

    public void onAbout() {
        showInformationDialog("About the DesignSpace", "Example Academy\nExampletown\nExample Research Group\n\nVersion 5", "The DesignSpace provides a fine-grained history and services for collaborative engineering. Services include consistency checking, traceability, value linking, and more. Engineers may use any integrated engineering tool (e.g., IntelliJ, SolidWorks, or MS Visio). We also provide a few such tools for demonstration purposes (e.g., EARS Requirements, UML Modeler, and Visual Programmer)");
    }

    /**
     * The four export handlers differ only in which workspace they wrap (project or language) and
     * in the JSON form (Single or Hierarchy); any failure is reported in an error dialog that
     * shows the exception message.
     */
    public void onExportProjectWorkspaceSingleAsJSON() {
        try {
            onExportWorkspaceAsJSON(new DesignSpaceJSONSingle(ViewerController.projectWorkspace));
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog("Project Workspace Export", "Export Failed!", e.getMessage());
        }
    }

    public void onExportProjectWorkspaceHierarchyAsJSON() {
        try {
            onExportWorkspaceAsJSON(new DesignSpaceJSONHierarchy(ViewerController.projectWorkspace));
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog("Project Workspace Hierarchy Export", "Export Failed!", e.getMessage());
        }
    }

    public void onExportLanguageWorkspaceSingleAsJSON() {
        try {
            onExportWorkspaceAsJSON(new DesignSpaceJSONSingle(ViewerController.languageWorkspace));
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog("Language Workspace Export", "Export Failed!", e.getMessage());
        }
    }

    public void onExportLanguageWorkspaceHierarchyAsJSON() {
        try {
            onExportWorkspaceAsJSON(new DesignSpaceJSONHierarchy(ViewerController.languageWorkspace));
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog("Language Workspace Hierarchy Export", "Export Failed!", e.getMessage());
        }
    }

    /**
     * Asks for a target file, creates it if needed, serializes the wrapped workspace and writes it
     * in full. Cancelling the dialog returns null and ends the export silently; a file that cannot
     * be created raises ArgumentException, which the calling handler turns into an error dialog.
     */
    public void onExportWorkspaceAsJSON(DesignSpaceJSON designSpaceJSON) throws IOException {
        FileDialog saveDialog = new FileDialog();
        File saveFile = saveDialog.showSaveDialog((Stage) viewerPane.getScene().getWindow());
        if (saveFile == null) {
            return;
        }
        // createNewFile is attempted only for a missing file, so an existing file is reused and
        // overwritten.
        if (!saveFile.exists() && !saveFile.createNewFile()) {
            throw new ArgumentException("Cannot save to file '%s'", saveFile);
        }

        String serializedOperation = new WorkspaceSerializer().serialize(designSpaceJSON);

        // Files.writeString truncates an existing file, so the old content is fully replaced, and
        // the text is written as UTF-8.
        Files.writeString(saveFile.toPath(), serializedOperation);
        showInformationDialog("JSON Export", "Export Succeeded!", "");
    }

    /**
     * Merges the chosen JSON file into the existing project and language workspaces rather than
     * creating new ones. If the static fields do not hold those workspace types, the casts throw
     * and the catch below reports the failure in a dialog.
     */
    public void onImportJSONWorkspace() {
        try {
            FileDialog load = new FileDialog();
            File loadFile = load.showLoadDialog((Stage) viewerPane.getScene().getWindow());
            if (loadFile == null)
                return;

            if (!loadFile.exists())
                throw new ArgumentException("Cannot load from file '%s'", loadFile);

            String jsonString = Files.readString(loadFile.toPath());
            WorkspaceDeserializer deserializer = new WorkspaceDeserializer();
            deserializer.deserializeWorkspace(jsonString, (ProjectWorkspace) ViewerController.projectWorkspace, (LanguageWorkspace) ViewerController.languageWorkspace);

        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog("JSON Import", "Import Failed!", e.getMessage());
        }
    }

    /**
     * Each change-handling handler sets one flag true and the other two false, then refreshes the
     * viewer so it is redrawn under the new mode.
     */
    public void onChangeHandlingUpdate() {
        changeHandlingUpdate = true;
        changeHandlingExpand = false;
        changeHandlingIgnore = false;
        ViewerController.refresh();
    }

    public void onChangeHandlingExpand() {
        changeHandlingUpdate = false;
        changeHandlingExpand = true;
        changeHandlingIgnore = false;
        ViewerController.refresh();
    }

    public void onChangeHandlingIgnore() {
        changeHandlingUpdate = false;
        changeHandlingExpand = false;
        changeHandlingIgnore = true;
        ViewerController.refresh();
    }

    /**
     * The display and sort handlers change a static setting in ElementDisplay and then refresh the
     * viewer so it shows that setting.
     */
    public void onDisplayName() {
        ElementDisplay.displayName();
        ViewerController.refresh();
    }

    public void onDisplayNameAndId() {
        ElementDisplay.displayNameAndId();
        ViewerController.refresh();
    }

    public void onDisplayTypeAndName() {
        ElementDisplay.displayTypeAndName();
        ViewerController.refresh();
    }

    public void onDisplayTypeNameAndId() {
        ElementDisplay.displayTypeAndNameAndId();
        ViewerController.refresh();
    }

    public void onDisplayQualifiedName() {
        ElementDisplay.displayQualifiedName();
        ViewerController.refresh();
    }

    public void onDisplayQualifiedNameAndId() {
        ElementDisplay.displayQualifiedNameAndId();
        ViewerController.refresh();
    }

    public void onSortDisplay() {
        ElementDisplay.sortDisplay();
        ViewerController.refresh();
    }

    public void onSortId() {
        ElementDisplay.sortId();
        ViewerController.refresh();
    }

    public void onSortType() {
        ElementDisplay.sortType();
        ViewerController.refresh();
    }

    public void onRuleDefinitions() {
        // With no project workspace loaded, the handler does nothing and shows no message.
        if (ViewerController.projectWorkspace == null) return;
        // The rule editor window is created on the JavaFX thread; a failure there is only printed.
        Platform.runLater(() -> {
            try {
                new FXBlockly(ViewerController.projectWorkspace).start(new Stage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void onMenuItemWebViewAction() {
        hostServices.showDocument("http://localhost:8080");
    }

    public void onMenuItemConsoleAction() {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader(DashboardApp.class.getResource("/console/console.fxml"));
            Parent p = fxmlLoader.load();
            ((ConsoleController)fxmlLoader.getController()).init();
            Stage stage = new Stage();
            stage.setTitle("Console");
            Scene scene = new Scene(p);
            scene.getStylesheets().add("dark-theme.css");
            stage.setScene(scene);
            stage.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onGenerateJava() {
        try {
            // The success dialog appears only if generateJava returns without throwing.
            generateJava();
            showInformationDialog("Java Code Generator", "Source files were generated in the project folder!", "");
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog("Java Code Generator", "Generation failed!", e.getMessage());
        }
    }

    /**
     * This handler only opens the parameter window with the language workspace; errors while
     * loading that window show the same failure dialog as generation.
     */
    public void onGenerateJavaWithParameters() {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader(DashboardApp.class.getResource("/input/CodeGenInputParamsView.fxml"));
            Parent p = fxmlLoader.load();
            ((CodeGenInputParametersController)fxmlLoader.getController()).init((LanguageWorkspace) ViewerController.languageWorkspace);
            Stage stage = new Stage();
            stage.setResizable(false);
            stage.setTitle("Code generator with parameters");
            Scene scene = new Scene(p);
            scene.getStylesheets().add("dark-theme.css");
            stage.setScene(scene);
            stage.show();
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog("Java Code Generator", "Generation failed!", e.getMessage());
        }
    }

    /**
     * The language folder of the package. Matches by prefix, so "uml" also matches a folder
     * "umlext". With several matches, only a folder named exactly like the workspace or the
     * package is taken.
     */
    public static Folder findLanguageFolder(Workspace ws, String packageName) throws ArgumentException {
        // For example, with subfolders "uml" and "umlext" and package "uml", both match the prefix
        // and the exact-name filter picks "uml". With only "umlext" present, that single match is
        // taken. With no match the result is null and the exception is thrown; its message shows
        // the workspace name, not the package.
        List<Folder> matches = Folder.LANGUAGES.getSubFolders().stream()
                .filter(x -> x.getName().startsWith(packageName)).collect(Collectors.toList());
        Folder folder = matches.size() == 1 ? matches.get(0) : matches.stream()
                .filter(x -> x.getName().equals(ws.getName()) || x.getName().equals(packageName)).findFirst().orElse(null);
        if (folder == null) {
            throw new ArgumentException("Cannot find folder for package '%s'", ws.getName());
        }
        return folder;
    }

    private void generateJava() throws ArgumentException {
        Workspace ws = ViewerController.languageWorkspace;
        // The package name is the workspace name up to the first space, for example "uml Language"
        // gives "uml". A name made only of spaces splits into an empty array, which gives null
        // here.
        String packageName = Arrays.stream(ws.getName().split(" ")).findFirst().orElse(null);
        if (packageName == null) {
            throw new ArgumentException("Cannot find package '%s'", ws.getName());
        }
        Folder folder = findLanguageFolder(ws, packageName);
        // The package name is appended to a fixed base package, so "uml" leads to code in
        // at.jku.isse.designspace.tool.modeler.uml.
        JavaCodeGenerator codeGenerator = new JavaCodeGenerator("at.jku.isse.designspace.tool.modeler." + packageName, "m", Optional.of("M"), Optional.of("M"), folder, (LanguageWorkspace) ws);
        codeGenerator.generateCode(Optional.empty());
    }

    /**
     * Unlike the other window handlers, a failure to load the layout is not caught here and
     * propagates as IOException.
     */
    public void onImportEMFMetamodel() throws IOException {
        FXMLLoader fxmlLoader = new FXMLLoader(DashboardApp.class.getResource("/input/EMFImporterView.fxml"));
        Parent p = fxmlLoader.load();
        Stage stage = new Stage();
        stage.setResizable(false);
        stage.setTitle("Import EMF-Metamodel as a InstanceTypes");
        Scene scene = new Scene(p);
        scene.getStylesheets().add("dark-theme.css");
        stage.setScene(scene);
        stage.show();
    }

}
