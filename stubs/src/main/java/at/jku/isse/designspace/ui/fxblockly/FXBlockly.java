/*
 * STAND-IN for the block editor of rule definitions that belongs to the consistency-rule engine of
 * a larger system, which this project does not contain. It opens the project's own rules window
 * (`/fxblockly/rules.fxml` with `RulesController`) for the workspace; its block pane stays empty.
 */
package at.jku.isse.designspace.ui.fxblockly;

import at.jku.isse.designspace.core.model.Workspace;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class FXBlockly {

    private final Workspace workspace;

    public FXBlockly(Workspace workspace) {
        this.workspace = workspace;
    }

    public void start(Stage stage) throws IOException {
        FXMLLoader fxmlLoader = new FXMLLoader(FXBlockly.class.getResource("/fxblockly/rules.fxml"));
        Parent p = fxmlLoader.load();
        ((RulesController) fxmlLoader.getController()).init(workspace);
        stage.setTitle("Rule Definitions");
        stage.setScene(new Scene(p));
        stage.show();
    }
}
