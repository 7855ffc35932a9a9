/*
 * Starts the dashboard through Application.onInit, builds a small sUML project model on the JavaFX
 * thread, and drives the viewer, graphs, menus, dialogs and tools the way a user would. All test
 * methods share the static controllers and model set up in start. Every UI access goes through fx,
 * which runs a call on the JavaFX thread and waits for it, or through await, which repeats such a
 * call until it gives a result. Actions that open a dialog or a native file chooser are posted
 * without waiting: answer and closeDialog then find the dialog among the showing windows, and
 * chooseFile types the path into the chooser with xdotool. get reads private fields of the
 * dashboard by reflection.
 */
package at.jku.isse.designspace.ui;

import at.jku.isse.designspace.Application;
import at.jku.isse.designspace.core.foundation.ServiceProvider;
import at.jku.isse.designspace.core.foundation.ServiceRegistry;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.User;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.ui.dashboard.DashboardController;
import at.jku.isse.designspace.ui.dashboard.graph.ElementDisplay;
import at.jku.isse.designspace.ui.dashboard.graph.ElementGraph;
import at.jku.isse.designspace.ui.dashboard.viewer.ViewerController;
import at.jku.isse.designspace.ui.elements.folder.FolderTreeItem;
import at.jku.isse.designspace.ui.elements.tool.ToolTreeItem;
import at.jku.isse.designspace.ui.elements.user.UserTreeItem;
import at.jku.isse.designspace.ui.elements.workspace.WorkspaceTreeItem;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeTableRow;
import javafx.scene.control.TreeTableView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.tools.ToolProvider;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Starts the dashboard as the server does (Application.onInit with a display, here Xvfb) and drives
 * its views, menus and dialogs on the JavaFX thread. Native file choosers are answered with xdotool.
 */
class DashboardAppTest {

    /**
     * Set once in start and read by every test; the model fields keep the same objects throughout.
     */
    static ViewerController viewer;
    static DashboardController dashboard;
    static LanguageWorkspace uml;
    static ProjectWorkspace project;
    static InstanceType umlClass;
    static Instance person, address, nameAttribute;

    @BeforeAll
    static void start() throws Exception {
        // Fails at once with a hint when no X display is configured.
        assertNotNull(System.getenv("DISPLAY"), "the dashboard tests need a display: run them under xvfb-run -a");
        // Read before onInit, so it tells whether an earlier test in this JVM had already set the
        // controller.
        boolean launchedBefore = DashboardApp.dashboardController != null;
        Application.onInit(new String[0]);
        if (launchedBefore) {
            // an earlier test of this JVM started the program (JavaFX launches once per JVM): open
            // a fresh window over the model just built
            ViewerController old = ViewerController.self;
            // A Stage may only be created on the JavaFX thread, hence the call through fx.
            fx(() -> {
                new DashboardApp().start(new Stage());
                return null;
            });
            // Compares by reference, so it waits until the new window's controller has replaced
            // the old one.
            await(() -> ViewerController.self != old);
        }
        // viewer and dashboard are read only after this refresh.
        DashboardApp.refresh();
        viewer = ViewerController.self;
        dashboard = DashboardController.self;
        fx(() -> {
            // The sUML language workspace and its folder are only looked up here, not created;
            // they have to exist once onInit has run.
            uml = LanguageWorkspace.GET("sUML v1");
            Folder umlFolder = Folder.GET("/languages/sUML");
            umlClass = umlFolder.getInstanceType(uml, "UMLClass");
            project = ProjectWorkspace.create("DashboardTest", ProjectWorkspace.ROOT, false, false);
            Folder folder = Folder.create("dashboardtest", Folder.ROOT);
            // The folder is concluded in AdminWorkspace.ROOT; the instances are concluded
            // separately in the project workspace below.
            AdminWorkspace.ROOT.concludeChange("folder");
            person = Instance.create(project, umlClass, "Person", folder);
            address = Instance.create(project, umlClass, "Address", folder);
            nameAttribute = Instance.create(project, umlFolder.getInstanceType(uml, "UMLAttribute"), "name", folder);
            // Links the attribute to Person; u2 relies on this link to find the attribute drawn
            // next to Person in the instance graph.
            person.add(umlClass.getPropertyType("attributes"), nameAttribute);
            project.concludeChange("dashboard test model");
            // Selecting in the combo boxes is what sets ViewerController.languageWorkspace and
            // projectWorkspace, which u1 checks first.
            viewer.languageWorkspacesComboBox.getSelectionModel().select(uml);
            viewer.projectWorkspacesComboBox.getSelectionModel().select(project);
            return null;
        });
    }

    @Test
    void u1ViewerChoosesWorkspacesSelectsInspectsSearchesAndResets() throws Exception {
        assertSame(uml, ViewerController.languageWorkspace);
        assertSame(project, ViewerController.projectWorkspace);
        ListView<Object> types = viewer.typesAndInstancesPane.typesListView;
        ListView<Object> instances = viewer.typesAndInstancesPane.instancesListView;
        fx(() -> {
            types.scrollTo(umlClass);
            types.getSelectionModel().select(umlClass);
            return null;
        });
        // List cells exist only for rows that have been laid out, hence scrollTo before and
        // polling here for the cell that shows UMLClass.
        ListCell<?> cell = await(() -> types.lookupAll(".list-cell").stream().map(n -> (ListCell<?>) n)
                .filter(c -> c.getItem() == umlClass).findFirst().orElse(null));
        // A synthetic primary press at 5,5 in the cell's own coordinates; after it, the instances
        // list holds the instances of UMLClass.
        fx(() -> fire(cell, MouseEvent.MOUSE_PRESSED, 5, 5, MouseButton.PRIMARY, 1));
        // Sorted by name, so the check doesn't depend on list order: Address before Person. The
        // attribute is not expected because its type is UMLAttribute.
        assertEquals(List.of(address, person), fx(() -> List.copyOf(instances.getItems())).stream()
                .sorted((a, b) -> ((Instance) a).getName().compareTo(((Instance) b).getName())).collect(Collectors.toList()));
        assertSame(umlClass, ViewerController.getSelected());

        // search highlights in the graphs: the person's vertex is filled light blue
        fx(() -> {
            viewer.mainTabPane.getSelectionModel().select(viewer.folderGraphTab);
            viewer.textSearchField.setText("Person");
            return null;
        });
        // pixel gives null for any colour other than LIGHTBLUE, so await keeps polling until the
        // highlight has been drawn.
        assertEquals(javafx.scene.paint.Color.LIGHTBLUE, await(() -> pixel(viewer.folderGraphPane.graph, person)));

        // an instance's "select in Folder Graph" selects it in the folder graph, whose tab is shown
        fx(() -> {
            instances.getSelectionModel().select(person);
            // An orElseThrow inside fx comes back through the task as an ExecutionException and
            // fails the test.
            instances.getContextMenu().getItems().stream().filter(i -> i.getText().equals("select in Folder Graph")).findFirst().orElseThrow().fire();
            return null;
        });
        assertSame(viewer.folderGraphTab, viewer.mainTabPane.getSelectionModel().getSelectedItem());
        assertSame(person, get(viewer.folderGraphPane.graph, "selected"));

        // inspect by id: the element becomes a root of the instance graph
        fx(() -> {
            // Concatenating with the empty string turns the numeric id into search text.
            viewer.textSearchField.setText("" + person.getId());
            viewer.onInspect(null);
            return null;
        });
        assertTrue(expanded(viewer.instanceGraphPane.graph).contains(person));

        // the element pane opens an element value in its own window
        fx(() -> {
            ViewerController.selectElement(person);
            return null;
        });
        // The table is taken as the element pane's first child.
        TreeTableView<Object> table = (TreeTableView<Object>) viewer.elementPane.getChildren().get(0);
        fx(() -> {
            TreeItem<Object> attributes = table.getRoot().getChildren().stream()
                    .filter(i -> ((String) get(i.getValue(), "name")).endsWith("attributes")).findFirst().orElseThrow();
            table.getSelectionModel().select(attributes.getChildren().get(0));
            // A primary double click on the table, with the first value of attributes selected,
            // opens that value in its own window.
            return fire(table, MouseEvent.MOUSE_CLICKED, 5, 5, MouseButton.PRIMARY, 2);
        });
        // The new window is found by a title that begins with "View " and contains the attribute's
        // name.
        Stage elementWindow = stage(s -> s.getTitle() != null && s.getTitle().startsWith("View ") && s.getTitle().contains("name"));
        fx(() -> {
            elementWindow.close();
            return null;
        });

        fx(() -> {
            // After reset the element pane holds no element, the types and instances tab is shown,
            // and the instance list holds all three test instances.
            ViewerController.reset();
            return null;
        });
        assertNull(get(viewer.elementPane, "element"));
        assertSame(viewer.typesAndInstancesTab, viewer.mainTabPane.getSelectionModel().getSelectedItem());
        assertTrue(fx(() -> instances.getItems().containsAll(List.of(person, address, nameAttribute))));
    }

    @Test
    void u2GraphsExpandAndContextMenu() throws Exception {
        ElementGraph folderGraph = viewer.folderGraphPane.graph;
        fx(() -> {
            // Clears the search text left by u1, which held Person's id.
            viewer.textSearchField.setText("");
            ViewerController.reset();
            viewer.mainTabPane.getSelectionModel().select(viewer.folderGraphTab);
            return null;
        });
        // Vertex coordinates are meaningful only once the graph has been laid out with a width.
        await(() -> folderGraph.getWidth() > 0);
        // A primary double click just inside Person's vertex expands it in the folder graph.
        fx(() -> click(folderGraph, person, MouseButton.PRIMARY, 2));
        assertTrue(expanded(folderGraph).contains(person));

        fx(() -> click(folderGraph, person, MouseButton.SECONDARY, 1));
        // The secondary click opens a ContextMenu, which is a window of its own and is found among
        // the showing windows.
        ContextMenu menu = (ContextMenu) window(w -> w instanceof ContextMenu);
        fx(() -> {
            menu.getItems().stream().filter(i -> i.getText().equals("add/remove root in Instance Graph")).findFirst().orElseThrow().fire();
            // Hidden explicitly, so no menu window stays open for later window searches.
            menu.hide();
            return null;
        });
        assertSame(viewer.instanceGraphTab, viewer.mainTabPane.getSelectionModel().getSelectedItem());
        ElementGraph instanceGraph = viewer.instanceGraphPane.graph;
        assertTrue(expanded(instanceGraph).contains(person));
        // the attribute is drawn as the person's neighbour; a double click expands it too
        fx(() -> click(instanceGraph, nameAttribute, MouseButton.PRIMARY, 2));
        assertTrue(expanded(instanceGraph).contains(nameAttribute));

        ElementGraph typeGraph = viewer.instanceTypeGraphPane.graph;
        fx(() -> {
            viewer.mainTabPane.getSelectionModel().select(viewer.instanceTypeGraphTab);
            return null;
        });
        // The type graph shows InstanceType.ROOT expanded and draws every type of the sUML folder
        // as a vertex.
        assertTrue(expanded(typeGraph).contains(InstanceType.ROOT));
        assertTrue(fx(() -> ((List<?>) get(typeGraph, "vertices")).stream().map(v -> get(v, "element")).collect(Collectors.toList())
                .containsAll(Folder.GET("/languages/sUML").getInstanceTypes(uml))));
        // A double click on an expanded vertex collapses it again.
        fx(() -> click(typeGraph, InstanceType.ROOT, MouseButton.PRIMARY, 2));
        assertFalse(expanded(typeGraph).contains(InstanceType.ROOT));
    }

    @Test
    void u3OperationsDetailsAndDisableServices() throws Exception {
        fx(() -> {
            // Tab 0 of the bottom pane is selected so that the operations pane is showing before
            // it is refreshed.
            viewer.bottomTabPane.getSelectionModel().select(0);
            viewer.operationsPane.refresh();
            return null;
        });
        // The workspace's label is the Text node whose text equals the project's display name; it
        // appears once the refresh has drawn it.
        Node workspaceLabel = await(() -> viewer.operationsPane.getChildren().stream()
                .filter(n -> n instanceof javafx.scene.text.Text t && t.getText().equals(ElementDisplay.getName(project))).findFirst().orElse(null));
        fx(() -> fire(workspaceLabel, MouseEvent.MOUSE_CLICKED, 1, 1, MouseButton.PRIMARY, 1));
        // A click on the label lists the workspace's properties, among them its name.
        assertTrue(fx(() -> viewer.bottomListView.getItems().contains("Name : DashboardTest")));

        // the change operation of the test model sits on the workspace's line
        double y = ((javafx.scene.text.Text) workspaceLabel).getY() - 4;
        Node operation = fx(() -> viewer.operationsPane.getChildren().stream()
                .filter(n -> n instanceof javafx.scene.shape.Circle c && c.getRadius() == 9 && Math.abs(c.getCenterY() - y) < 6).findFirst().orElseThrow());
        fx(() -> fire(operation, MouseEvent.MOUSE_CLICKED, 1, 1, MouseButton.PRIMARY, 1));
        List<Object> details = fx(() -> List.copyOf(viewer.bottomListView.getItems()));
        assertTrue(details.get(0).toString().startsWith("workspace change operation"), details.toString());
        assertTrue(details.stream().anyMatch(d -> d.toString().contains("dashboard test model")), details.toString());

        // A one-element array so the anonymous service can count; a local int could not be changed
        // from inside it.
        int[] notified = {0};
        // The counter stays registered for the rest of the JVM and counts every workspace
        // operation it is notified of.
        ServiceRegistry.registerService(new ServiceProvider() {
            public void initialize() { }
            public String getName() { return "dashboard test counter"; }
            public String getVersion() { return "1"; }
            public int getPriority() { return 1; }
            public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) { notified[0]++; }
        });
        // The first check box in the overview pane is the one that disables the services.
        CheckBox disable = fx(() -> (CheckBox) viewer.overviewPane.lookup(".check-box"));
        fx(() -> {
            // One fire disables the services; the change concluded while they are disabled must
            // reach the counter zero times.
            disable.fire();
            address.setName("Address2");
            project.concludeChange("while disabled");
            return null;
        });
        assertEquals(0, notified[0]);
        fx(() -> {
            // The second fire enables them again; the rename back to Address restores the model
            // for later tests.
            disable.fire();
            address.setName("Address");
            project.concludeChange("while enabled");
            return null;
        });
        assertTrue(notified[0] > 0);
    }

    @Test
    void u4ManageUsersToolsFoldersAndWorkspaces() throws Exception {
        // Users and tools are created through the view's own menu (parent null); folders and
        // workspaces through the context menu of their root row.
        createModifyDelete(viewer.userTreeView, null, dialog -> { }, "Eve", "Eva",
                name -> User.GET(name) != null && !User.GET(name).isDeleted(), () -> UserTreeItem.GET(User.GET("Eva").getId()));
        // A tool also needs a language workspace, chosen in the dialog's combo box before OK.
        createModifyDelete(viewer.toolTreeView, null,
                dialog -> ((ComboBox<LanguageWorkspace>) dialog.lookup("#comboLanguageWorkspace")).getSelectionModel().select(uml),
                "Drawer", "Painter", name -> Tool.GET(name) != null && !Tool.GET(name).isDeleted(), () -> ToolTreeItem.GET(Tool.GET("Painter").getId()));
        createModifyDelete(viewer.folderTreeView, () -> FolderTreeItem.GET(Folder.ROOT.getId()), dialog -> { }, "sketches", "drafts",
                name -> Folder.ROOT.getSubFolder(name) != null && !Folder.ROOT.getSubFolder(name).isDeleted(),
                () -> FolderTreeItem.GET(Folder.ROOT.getSubFolder("drafts").getId()));
        // The new project workspace is created with auto-commit set, and the existence check
        // requires that flag to be kept after the rename.
        createModifyDelete(viewer.projectWorkspaceTreeView, () -> WorkspaceTreeItem.GET(ProjectWorkspace.ROOT.getId()),
                dialog -> ((CheckBox) dialog.lookup("#checkAutoCommit")).setSelected(true), "Sandbox", "Playground",
                name -> ProjectWorkspace.ALL().stream().anyMatch(w -> w.getName().equals(name) && w.isAutoCommit() && !w.isDeleted()),
                () -> WorkspaceTreeItem.GET(ProjectWorkspace.ALL().stream().filter(w -> w.getName().equals("Playground")).findFirst().orElseThrow().getId()));
        createModifyDelete(viewer.languageWorkspaceTreeView, () -> WorkspaceTreeItem.GET(LanguageWorkspace.ROOT.getId()),
                dialog -> ((CheckBox) dialog.lookup("#checkAutoUpdate")).setSelected(true), "Draft v1", "Draft v2",
                name -> LanguageWorkspace.GET(name) != null && LanguageWorkspace.GET(name).isAutoUpdate() && !LanguageWorkspace.GET(name).isDeleted(),
                () -> WorkspaceTreeItem.GET(LanguageWorkspace.GET("Draft v2").getId()));

        // a refused action: a user that exists already is reported and not created twice
        int users = User.ALL().size();
        action(viewer.userTreeView, null, "create");
        // Creating a user whose name is already taken is refused with an error dialog.
        answer(d -> ((TextField) d.lookup("#editName")).setText("Alice"), ButtonType.OK);
        closeRefusal("exists already");
        assertEquals(users, User.ALL().size());

        // the top rows have no parent: renaming them is refused and the row shows its name again
        String rootName = Folder.ROOT.getName();
        // The root folder's row is the parent-less top row used for the refused rename.
        action(viewer.folderTreeView, fx(() -> FolderTreeItem.GET(Folder.ROOT.getId())), "modify");
        answer(d -> ((TextField) d.lookup("#editName")).setText("top"), ButtonType.OK);
        closeRefusal("must have a parentFolder");
        assertEquals(rootName, Folder.ROOT.getName());
        // Both the model and the tree row must still show the old name after the refusal.
        assertEquals(rootName, fx(() -> FolderTreeItem.GET(Folder.ROOT.getId()).getName()));
        String projectRootName = ProjectWorkspace.ROOT.getName();
        action(viewer.projectWorkspaceTreeView, fx(() -> WorkspaceTreeItem.GET(ProjectWorkspace.ROOT.getId())), "modify");
        answer(d -> ((TextField) d.lookup("#editName")).setText("top"), ButtonType.OK);
        closeRefusal("is not modifiable");
        assertEquals(projectRootName, ProjectWorkspace.ROOT.getName());
        assertEquals(projectRootName, fx(() -> WorkspaceTreeItem.GET(ProjectWorkspace.ROOT.getId()).getName()));
    }

    /** Waits for the error message of a refused action, checks its text and closes it with OK. */
    static void closeRefusal(String text) throws Exception {
        // Refusals are shown in a dialog whose header text is exactly "Exception".
        DialogPane error = dialog(d -> "Exception".equals(d.getHeaderText()));
        assertTrue(error.getContentText().contains(text), error.getContentText());
        Window errorWindow = error.getScene().getWindow();
        fx(() -> {
            ((Button) error.lookupButton(ButtonType.OK)).fire();
            return null;
        });
        // The check is made on the error's window, saved before closing, since the pane may lose
        // its scene once the dialog is closed.
        assertFalse(fx(errorWindow::isShowing));
    }

    @Test
    void u5ExportImportAndDisplayModes(@TempDir Path dir) throws Exception {
        Path projectFile = dir.resolve("project.json");
        Path languageFile = dir.resolve("language.json");
        // Posted with runLater, not fx, because the handler doesn't return until the file chooser
        // has been answered; chooseFile then types the path.
        Platform.runLater(dashboard::onExportProjectWorkspaceSingleAsJSON);
        // true selects ctrl+a for a save dialog, whose name field is then overwritten; an open
        // dialog gets ctrl+l for its location field.
        chooseFile(projectFile, true);
        closeDialog(d -> "Export Succeeded!".equals(d.getHeaderText()));
        Platform.runLater(dashboard::onExportLanguageWorkspaceHierarchyAsJSON);
        chooseFile(languageFile, true);
        closeDialog(d -> "Export Succeeded!".equals(d.getHeaderText()));
        // The project export contains the instance names and the language export contains the type
        // names.
        assertTrue(Files.readString(projectFile).contains("Person"));
        assertTrue(Files.readString(languageFile).contains("UMLClass"));

        // import into fresh workspaces chosen in the viewer
        ProjectWorkspace target = fx(() -> {
            LanguageWorkspace language = LanguageWorkspace.create("Imported v1", LanguageWorkspace.ROOT);
            ProjectWorkspace workspace = ProjectWorkspace.create("Imported", ProjectWorkspace.ROOT, false, false);
            AdminWorkspace.ROOT.concludeChange("import targets");
            // Populating again lets the combo boxes offer the two workspaces just created.
            viewer.onLanguageWorkspacePopulate(null);
            viewer.onProjectWorkspacePopulate(null);
            viewer.languageWorkspacesComboBox.getSelectionModel().select(language);
            viewer.projectWorkspacesComboBox.getSelectionModel().select(workspace);
            return workspace;
        });
        Platform.runLater(dashboard::onImportJSONWorkspace);
        chooseFile(projectFile, false);
        // The import runs after this thread has moved on, so the target is polled until Person
        // appears in it.
        assertTrue(await(() -> target.debugInstances().stream().anyMatch(i -> i.getName().equals("Person"))));

        fx(() -> {
            viewer.languageWorkspacesComboBox.getSelectionModel().select(uml);
            viewer.projectWorkspacesComboBox.getSelectionModel().select(project);
            // With type and name shown, a display name reads type::name.
            dashboard.onDisplayTypeAndName();
            return null;
        });
        assertEquals("UMLClass::Person", ElementDisplay.getName(person));
        ListView<Object> instances = viewer.typesAndInstancesPane.instancesListView;
        fx(() -> {
            // Sorting by display text puts "UMLAttribute::name" before "UMLClass::Address" and
            // "UMLClass::Person".
            dashboard.onSortDisplay();
            return null;
        });
        assertEquals(List.of(nameAttribute, address, person), fx(() -> List.copyOf(instances.getItems())));
        fx(() -> {
            // Sorted by id, the instances come in the order in which start created them.
            dashboard.onSortId();
            dashboard.onDisplayNameAndId();
            return null;
        });
        assertEquals(List.of(person, address, nameAttribute), fx(() -> List.copyOf(instances.getItems())));
        // With name and id shown, a display name reads name (id).
        assertEquals("Person (" + person.getId() + ")", ElementDisplay.getName(person));
        fx(() -> {
            // Sets sorting by type for the tests that follow; nothing is checked here.
            dashboard.onSortType();
            return null;
        });
    }

    // ---------------------------------------------------------------------------------------------
    // the tools of the dashboard

    @Test
    void u6ImportEmfMetamodel(@TempDir Path dir) throws Exception {
        Path ecore = dir.resolve("shop.ecore");
        // A package with two classes: Product with a string attribute, and Order with a reference
        // to Product whose upper bound is -1.
        Files.writeString(ecore, """
                <?xml version="1.0" encoding="UTF-8"?>
                <ecore:EPackage xmi:version="2.0" xmlns:xmi="http://www.omg.org/XMI" xmlns:ecore="http://www.eclipse.org/emf/2002/Ecore"
                    name="shop" nsURI="http://example.org/shop" nsPrefix="shop">
                  <eClassifiers xsi:type="ecore:EClass" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" name="Product">
                    <eStructuralFeatures xsi:type="ecore:EAttribute" name="title" eType="ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//EString"/>
                  </eClassifiers>
                  <eClassifiers xsi:type="ecore:EClass" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" name="Order">
                    <eStructuralFeatures xsi:type="ecore:EReference" name="products" upperBound="-1" eType="#//Product"/>
                  </eClassifiers>
                </ecore:EPackage>
                """);
        // onImportEMFMetamodel throws a checked exception, which a Runnable cannot pass on, so it
        // is wrapped.
        Platform.runLater(() -> {
            try {
                dashboard.onImportEMFMetamodel();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Stage importer = stage(s -> "Import EMF-Metamodel as a InstanceTypes".equals(s.getTitle()));
        fx(() -> {
            ((TextField) importer.getScene().lookup("#workspaceName")).setText("Shop");
            return null;
        });
        // Posted without waiting, because the button opens a native file chooser and doesn't
        // return until it is answered.
        Platform.runLater(() -> ((Button) importer.getScene().lookup("#chooseEMF")).fire());
        chooseFile(ecore, false);
        // The chosen path is put into the file name field.
        assertEquals(ecore.toString(), fx(() -> ((TextField) importer.getScene().lookup("#fileName")).getText()));
        fx(() -> {
            ((Button) importer.getScene().lookup("#importEMF")).fire();
            return null;
        });
        // A successful import closes the importer window.
        assertFalse(importer.isShowing());
        LanguageWorkspace shop = LanguageWorkspace.GET("Shop");
        // the types go to a folder for the package, below the workspace's folder
        Folder folder = Folder.GET("/languages/Shop/shop");
        assertNotNull(folder.getInstanceType(shop, "Product"));
        assertNotNull(folder.getInstanceType(shop, "Order").getPropertyType("products"));
    }

    @Test
    void u7GenerateJavaWithDefaultsAndWithParameters(@TempDir Path dir) throws Exception {
        // user.dir is pointed at the temporary folder only while onGenerateJava runs, so the
        // sources are written there; the finally block restores it even if generation throws.
        String workingFolder = System.getProperty("user.dir");
        System.setProperty("user.dir", dir.toString());
        try {
            fx(() -> {
                // a second version's folder also begins with the package word "sUML"
                Folder.create("sUML v2", Folder.LANGUAGES);
                AdminWorkspace.ROOT.concludeChange("folder");
                viewer.languageWorkspacesComboBox.getSelectionModel().select(uml);
                dashboard.onGenerateJava();
                return null;
            });
        } finally {
            System.setProperty("user.dir", workingFolder);
        }
        // The success dialog is awaited after user.dir has been restored; it stays open until it
        // is closed here.
        closeDialog(d -> "Source files were generated in the project folder!".equals(d.getHeaderText()));
        Path sources = dir.resolve("at/jku/isse/designspace/tool/modeler/sUML");
        // The default generator names classes and getters with an M prefix and fields with an m
        // prefix, for example MUMLClass, mAttributes and MgetAttributes.
        String umlClassSource = Files.readString(sources.resolve("MUMLClass.java"));
        assertTrue(umlClassSource.contains("public class MUMLClass extends MUMLContainer"), umlClassSource);
        assertTrue(umlClassSource.contains("private Set<MUMLAttribute> mAttributes"), umlClassSource);
        assertTrue(umlClassSource.contains("public Set<MUMLAttribute> MgetAttributes()"), umlClassSource);
        List<String> files;
        try (Stream<Path> list = Files.list(sources)) {
            files = list.map(Path::toString).collect(Collectors.toList());
        }
        // One source file is expected for each type of the sUML folder, and nothing else.
        assertEquals(fx(() -> Folder.GET("/languages/sUML").getInstanceTypes(uml).size()), files.size());
        // Compiles every generated file into a classes folder with the system Java compiler; a
        // result of 0 means all of them compiled. This needs a JDK, since a plain JRE has no
        // system compiler.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                Stream.concat(Stream.of("-d", dir.resolve("classes").toString()), files.stream()).toArray(String[]::new)));

        // the parameters dialog writes into the chosen folder with the given prefixes
        Path chosen = dir.resolve("chosen");
        Platform.runLater(dashboard::onGenerateJavaWithParameters);
        Stage parameters = stage(s -> "Code generator with parameters".equals(s.getTitle()));
        // Given prefixes the, Gen and do, UMLAssociation becomes GenUMLAssociation, isAggregation
        // becomes theIsAggregation, and the getter becomes dogetSourceCardinality.
        fx(() -> {
            ((TextField) parameters.getScene().lookup("#varPrefix")).setText("the");
            ((TextField) parameters.getScene().lookup("#filePrefix")).setText("Gen");
            ((TextField) parameters.getScene().lookup("#methodPrefix")).setText("do");
            ((TextField) parameters.getScene().lookup("#folderField")).setText(chosen.toString());
            ((Button) parameters.getScene().getRoot().lookupAll(".button").stream()
                    .filter(b -> "Generate".equals(((Button) b).getText())).findFirst().orElseThrow()).fire();
            return null;
        });
        closeDialog(d -> "Source files were generated!".equals(d.getHeaderText()));
        String generated = Files.readString(chosen.resolve("at/jku/isse/designspace/tool/modeler/sUML/GenUMLAssociation.java"));
        assertTrue(generated.contains("public class GenUMLAssociation extends GenUMLRelationship"), generated);
        assertTrue(generated.contains("private Boolean theIsAggregation;"), generated);
        assertTrue(generated.contains("public String dogetSourceCardinality()"), generated);

        // a language workspace whose first word names no folder under /languages is refused
        fx(() -> {
            // REQS v1 has no folder of its own under /languages, so generation fails, and the
            // message quotes the full workspace name.
            viewer.languageWorkspacesComboBox.getSelectionModel().select(LanguageWorkspace.GET("REQS v1"));
            dashboard.onGenerateJava();
            // sUML is selected again so later tests find the viewer as before.
            viewer.languageWorkspacesComboBox.getSelectionModel().select(uml);
            return null;
        });
        DialogPane error = dialog(d -> "Generation failed!".equals(d.getHeaderText()));
        assertEquals("Cannot find folder for package 'REQS v1'", error.getContentText());
        fx(() -> {
            error.getScene().getWindow().hide();
            return null;
        });
    }

    @Test
    void u8RuleDefinitionsAndConsistencyPaneListNoRules() throws Exception {
        fx(() -> {
            dashboard.onRuleDefinitions();
            return null;
        });
        Stage rules = stage(s -> "Rule Definitions".equals(s.getTitle()));
        // No rules are defined in this setup, so the list of rule definitions is empty.
        assertTrue(fx(() -> ((ListView<?>) rules.getScene().lookup(".list-view")).getItems().isEmpty()));
        fx(() -> {
            rules.close();
            viewer.sideTabPane.getSelectionModel().select(viewer.consistencyTab);
            viewer.consistencyPane.refresh();
            return null;
        });
        TreeTableView<?> table = (TreeTableView<?>) viewer.consistencyPane.getChildren().get(0);
        // The consistency table's root row is named "Consistency Rules" and has no children.
        assertEquals("Consistency Rules", get(table.getRoot().getValue(), "name"));
        assertTrue(table.getRoot().getChildren().isEmpty());
        // The first column shows the root's name as the cell value of row 0.
        assertEquals("Consistency Rules", fx(() -> ((TreeTableView<Object>) table).getColumns().get(0).getCellObservableValue(0).getValue()));
    }

    @Test
    void u9ConsoleShowsWhatIsPrintedAfterItOpens() throws Exception {
        // Saved so that the finally block can put both streams back whatever the console did to
        // them.
        PrintStream out = System.out, err = System.err;
        try {
            fx(() -> {
                dashboard.onMenuItemConsoleAction();
                return null;
            });
            Stage console = stage(s -> "Console".equals(s.getTitle()));
            TextArea text = (TextArea) console.getScene().lookup(".text-area");
            // Printed from the test thread after the console opened; the console must show both
            // the standard output and the standard error line.
            System.out.println("printed on standard output");
            System.err.println("printed on standard error");
            assertTrue(await(() -> text.getText().contains("printed on standard output") && text.getText().contains("printed on standard error")));
            fx(() -> {
                console.close();
                return null;
            });
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** Creates an element through the view's menu (on the parent's row, or the view's own menu), renames and deletes it. */
    static void createModifyDelete(TreeTableView<?> view, Supplier<TreeItem<?>> parent, java.util.function.Consumer<DialogPane> fill,
                                   String name, String newName, Predicate<String> exists, Supplier<TreeItem<?>> renamed) throws Exception {
        // parent null uses the view's own context menu; otherwise the menu of the parent's row is
        // used.
        action(view, parent == null ? null : fx(parent::get), "create");
        answer(d -> {
            ((TextField) d.lookup("#editName")).setText(name);
            fill.accept(d);
        }, ButtonType.OK);
        // The create action runs after action returns, so the model is polled until the element
        // exists.
        assertTrue(await(() -> exists.test(name)), name);
        fx(() -> {
            ((TreeTableView) view).refresh();
            return null;
        });
        // The newly created element is taken to be the row selected in the view after refresh.
        TreeItem<?> created = fx(() -> view.getSelectionModel().getSelectedItem());
        action(view, created, "modify");
        answer(d -> ((TextField) d.lookup("#editName")).setText(newName), ButtonType.OK);
        assertTrue(await(() -> exists.test(newName) && !exists.test(name)), newName);
        // renamed is called only after the rename, because it looks the element up by its new
        // name.
        action(view, fx(renamed::get), "delete");
        // Deletion asks for confirmation, answered with YES.
        answer(d -> { }, ButtonType.YES);
        assertTrue(await(() -> !exists.test(newName)), newName);
    }

    /** Fires a context-menu action of a tree view without waiting: the action shows a dialog and waits for it. */
    static void action(TreeTableView<?> view, TreeItem<?> item, String text) throws Exception {
        fx(() -> {
            // Shows the bottom tab that holds the view, if there is one, so that its rows are laid
            // out.
            viewer.bottomTabPane.getTabs().stream().filter(t -> t.getContent() == view).findFirst().ifPresent(t -> viewer.bottomTabPane.getSelectionModel().select(t));
            if (item != null) {
                ((TreeTableView) view).getSelectionModel().select(item);
                // Scrolling brings the item's row into view, so a row cell exists for the lookup
                // below.
                view.scrollTo(view.getRow((TreeItem) item));
            }
            return null;
        });
        // The row's context menu is taken from the row cell showing the item, polled until that
        // cell has one.
        ContextMenu menu = item == null ? view.getContextMenu() : await(() -> view.lookupAll(".tree-table-row-cell").stream()
                .map(n -> (TreeTableRow<?>) n).filter(r -> r.getTreeItem() == item && r.getContextMenu() != null)
                .map(TreeTableRow::getContextMenu).findFirst().orElse(null));
        MenuItem menuItem = fx(() -> {
            // The menu is shown at screen point 200,200 before its item is looked up by text.
            menu.show(view, 200, 200);
            return menu.getItems().stream().filter(i -> i.getText().equals(text)).findFirst().orElseThrow();
        });
        // Fired without waiting, since the action shows a dialog and doesn't return until that
        // dialog is answered.
        Platform.runLater(() -> {
            menuItem.fire();
        });
    }

    /** Waits for a dialog with an id or name field (or a confirmation), fills it and presses the button. */
    static void answer(java.util.function.Consumer<DialogPane> fill, ButtonType button) throws Exception {
        // Takes the first showing dialog that has the given button.
        DialogPane pane = dialog(d -> d.lookupButton(button) != null);
        fx(() -> {
            fill.accept(pane);
            ((Button) pane.lookupButton(button)).fire();
            return null;
        });
        // Done when the pane has left its scene or its window is no longer showing.
        await(() -> pane.getScene() == null || !pane.getScene().getWindow().isShowing());
    }

    static DialogPane dialog(Predicate<DialogPane> match) throws Exception {
        // Finds a showing window whose scene root is a DialogPane that matches.
        return (DialogPane) window(w -> w.getScene() != null && w.getScene().getRoot() instanceof DialogPane d && match.test(d)).getScene().getRoot();
    }

    static void closeDialog(Predicate<DialogPane> match) throws Exception {
        DialogPane pane = dialog(match);
        fx(() -> {
            // Hiding the window closes the dialog without pressing any of its buttons.
            pane.getScene().getWindow().hide();
            return null;
        });
    }

    static Stage stage(Predicate<Stage> match) throws Exception {
        return (Stage) window(w -> w instanceof Stage s && match.test(s));
    }

    static Window window(Predicate<Window> match) throws Exception {
        // Only showing windows count; polled until one matches.
        return await(() -> Window.getWindows().stream().filter(w -> w.isShowing() && match.test(w)).findFirst().orElse(null));
    }

    /** Answers the native (GTK) file chooser that is about to open: the file's path is typed into it. */
    static void chooseFile(Path file, boolean save) throws Exception {
        String keys = save ? "ctrl+a" : "ctrl+l";
        // Up to 150 tries, 0.2 s apart: find the first visible window of this process whose class
        // name is java, wait a second, focus it, press the keys, type the path at 20 ms per
        // character and press Return. The script exits 0 once the path is typed, and 1 if no
        // window appeared.
        String script = "for i in $(seq 150); do w=$(xdotool search --all --onlyvisible --pid " + ProcessHandle.current().pid() + " --classname '^java$' | head -1); "
                + "if [ -n \"$w\" ]; then sleep 1; xdotool windowfocus --sync $w key " + keys + " && sleep 0.3 && xdotool type --delay 20 '" + file + "' "
                + "&& sleep 0.3 && xdotool key Return && exit 0; fi; sleep 0.2; done; exit 1";
        // The script's output is discarded, since only its exit code matters.
        Process process = new ProcessBuilder("bash", "-c", script).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Fails if the script runs longer than 60 s or ends with a code other than 0.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0, "no file chooser opened");
    }

    static <T> T fx(Callable<T> call) throws Exception {
        // Must be called from a thread other than the JavaFX thread; there the task would queue
        // behind the caller and fail after the timeout.
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        // Waits up to 30 s: an exception thrown by the call comes back as an ExecutionException
        // and a timeout as a TimeoutException, either of which fails the test.
        return task.get(30, TimeUnit.SECONDS);
    }

    /** Polls on the JavaFX thread until the call gives a value other than null or false. */
    static <T> T await(Callable<T> call) throws Exception {
        // 300 tries, 100 ms apart: about 30 s, plus the time each call takes.
        for (int i = 0; i < 300; i++) {
            T value = fx(call);
            // Boolean.FALSE counts as no result, so boolean conditions can be polled as well as
            // lookups.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(100);
        }
        // fail always throws; the return only satisfies the compiler's type check.
        return fail("timed out waiting");
    }

    static Object fire(Node node, javafx.event.EventType<MouseEvent> type, double x, double y, MouseButton button, int clicks) {
        Point2D scene = node.localToScene(x, y);
        // localToScreen gives null when the node is not in a window on screen, and the screen
        // coordinates are then 0.
        Point2D screen = node.localToScreen(x, y);
        // The flags mark the primary or the secondary button as held down, matching the button,
        // and mark the mouse as still since the press; no pick result is given.
        Event.fireEvent(node, new MouseEvent(type, scene.getX(), scene.getY(), screen == null ? 0 : screen.getX(), screen == null ? 0 : screen.getY(),
                button, clicks, false, false, false, false, button == MouseButton.PRIMARY, false, button == MouseButton.SECONDARY,
                false, false, true, null));
        return null;
    }

    static Object click(ElementGraph graph, Object element, MouseButton button, int clicks) throws Exception {
        Object vertex = vertex(graph, element);
        // leftX and topY are read reflectively as Double values and unboxed; the click lands 3 px
        // inside the vertex's top-left corner.
        return fire(graph, MouseEvent.MOUSE_CLICKED, (double) get(vertex, "leftX") + 3, (double) get(vertex, "topY") + 3, button, clicks);
    }

    static javafx.scene.paint.Color pixel(ElementGraph graph, Object element) throws Exception {
        Object vertex = vertex(graph, element);
        // Snapshots the whole graph and reads the pixel 2 px inside the vertex's top-left corner.
        javafx.scene.paint.Color color = graph.snapshot(null, null).getPixelReader()
                .getColor((int) (double) get(vertex, "leftX") + 2, (int) (double) get(vertex, "topY") + 2);
        // Every colour other than LIGHTBLUE gives null, so await keeps polling.
        return color.equals(javafx.scene.paint.Color.LIGHTBLUE) ? color : null;
    }

    static Object vertex(ElementGraph graph, Object element) throws Exception {
        List<?> vertices = (List<?>) get(graph, "vertices");
        // Vertices are matched to the element by identity; an element without a vertex fails the
        // test.
        for (Object vertex : vertices) if (get(vertex, "element") == element) return vertex;
        return fail(element + " is not drawn");
    }

    static List<?> expanded(ElementGraph graph) throws Exception {
        // Copied on the JavaFX thread so the caller gets a snapshot of the expanded list as it was
        // at that moment.
        return fx(() -> List.copyOf((List<?>) get(graph, "expanded")));
    }

    /** Reads a field that the dashboard keeps to itself (graph state, table rows). */
    static Object get(Object object, String name) {
        try {
            // Walks from the object's class up through its superclasses, so a field declared in a
            // subclass is found before one with the same name higher up.
            for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(object);
                } catch (NoSuchFieldException e) {
                    // look in the super class
                }
            }
            // Reached only when no class in the hierarchy declares the field; like any reflection
            // error, it comes back wrapped in a RuntimeException.
            throw new NoSuchFieldException(name);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
