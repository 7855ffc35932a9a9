/*
 * Controls the dashboard view. It keeps its one live instance in the static field self, and the
 * chosen language and project workspaces in static fields that the panes read. initialize wires
 * the search field and the bottom list, fills and selects both workspace combo boxes, registers as
 * a listener on all workspaces, and schedules the first refresh. Element selection fans out
 * through selectElement to the element pane, the types and instances pane and the graph panes.
 * Workspace operations come back through notifyWorkspaceOperation as a full refresh on the FX
 * thread. The static methods go through self, so they need initialize to have run first.
 */
package at.jku.isse.designspace.ui.dashboard.viewer;

import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.ToolWorkspace;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.ui.DashboardApp;
import at.jku.isse.designspace.ui.dashboard.panes.ConsistencyPane;
import at.jku.isse.designspace.ui.dashboard.panes.ElementPane;
import at.jku.isse.designspace.ui.dashboard.panes.FolderGraphPane;
import at.jku.isse.designspace.ui.dashboard.panes.InstanceGraphPane;
import at.jku.isse.designspace.ui.dashboard.panes.InstanceTypeGraphPane;
import at.jku.isse.designspace.ui.dashboard.panes.OperationsPane;
import at.jku.isse.designspace.ui.dashboard.panes.OverviewPane;
import at.jku.isse.designspace.ui.dashboard.panes.TypesAndInstancesPane;
import at.jku.isse.designspace.ui.elements.folder.FolderTreeView;
import at.jku.isse.designspace.ui.elements.tool.ToolTreeView;
import at.jku.isse.designspace.ui.elements.user.UserTreeView;
import at.jku.isse.designspace.ui.elements.workspace.LanguageWorkspaceTreeView;
import at.jku.isse.designspace.ui.elements.workspace.ProjectWorkspaceTreeView;

import java.util.ArrayList;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListView;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.MouseButton;

public class ViewerController implements WorkspaceListener {

	/**
	 * STATIC
	 */
	public static ViewerController self = null;

	/**
	 * Holds the last element passed to selectElement, or null after the selection is cleared.
	 */
	private static Element selected = null;

	/**
	 * Start at the ROOT workspaces and are replaced when another workspace is picked in a combo
	 * box.
	 */
	public static Workspace projectWorkspace = ProjectWorkspace.ROOT;
	public static Workspace languageWorkspace = LanguageWorkspace.ROOT;

	/**
	 * TOOLBAR
	 */
	@FXML
	public ComboBox languageWorkspacesComboBox;
	@FXML
	public ComboBox projectWorkspacesComboBox;
	@FXML
	public CheckBox showToolWorkspaces;
	@FXML
	public TextField textSearchField;

	/**
	 * MAIN
	 */
	@FXML
	public TabPane mainTabPane;

	@FXML
	public Tab typesAndInstancesTab;
	@FXML
	public TypesAndInstancesPane typesAndInstancesPane;

	@FXML
	public Tab folderGraphTab = null;
	@FXML
	public FolderGraphPane folderGraphPane;

	@FXML
	public Tab instanceGraphTab = null;
	@FXML
	public InstanceGraphPane instanceGraphPane;

	@FXML
	public Tab instanceTypeGraphTab = null;
	@FXML
	public InstanceTypeGraphPane instanceTypeGraphPane;


	/**
	 * SIDE
	 */
	@FXML
	public TabPane sideTabPane;

	@FXML
	public Tab elementTab;
	@FXML
	public ElementPane elementPane;

	@FXML
	public Tab consistencyTab;
	@FXML
	public ConsistencyPane consistencyPane;


	/**
	 * BOTTOM
	 */
	@FXML
	public TabPane bottomTabPane;

	@FXML
	public OperationsPane operationsPane;

	@FXML
	public OverviewPane overviewPane;

	@FXML
	public FolderTreeView folderTreeView;

	@FXML
	public ToolTreeView toolTreeView;

	@FXML
	public UserTreeView userTreeView;

	@FXML
	public ProjectWorkspaceTreeView projectWorkspaceTreeView;

	@FXML
	public LanguageWorkspaceTreeView languageWorkspaceTreeView;


	@FXML
	public ListView bottomListView;


    public void initialize() {

		self = this;

		textSearchField.textProperty().addListener((observable, oldValue, newValue) -> {
			onTextSearch(newValue);
		});

		// construct bottom right list view
		this.bottomListView.setOnMouseClicked( (event) -> {
			if (event.getButton() == MouseButton.PRIMARY && event.getClickCount() == 2) {
				// copy into clip board
				final ClipboardContent content = new ClipboardContent();
				// Concatenating with "" turns a missing selection into the text "null" instead of
				// throwing.
				content.putString("" +this.bottomListView.getSelectionModel().getSelectedItem());
				Clipboard.getSystemClipboard().setContent(content);
			}
		});

		// The populate calls select the current static workspaces in the combo boxes, so the
		// select calls that follow return early unless that workspace was missing from the list.
		this.onLanguageWorkspacePopulate(null);
		this.onProjectWorkspacePopulate(null);
		this.onLanguageWorkspaceSelect(null);
		this.onProjectWorkspaceSelect(null);

		Workspace.ADD_LISTENER_FOR_ALL_WORKSPACES(this);

		// Deferred with runLater so that the first refresh runs after initialize has returned, on
		// the FX thread.
		Platform.runLater(() -> this.refresh());
	}

	/**
	 * The assignment inside the argument both stores and passes the element. A non-Element,
	 * including null, clears only the element pane and the stored selection; the lists and graphs
	 * keep theirs.
	 */
	public static void selectElement(Object selected) {
		if(selected instanceof Element element) {
			ViewerController.self.elementPane.setElement(ViewerController.selected = element);
			ViewerController.self.typesAndInstancesPane.selectElement(element);
			ViewerController.self.folderGraphPane.selectElement(element);
			if(selected instanceof Instance) {
				ViewerController.self.instanceGraphPane.selectElement(element);
			}
			if(selected instanceof InstanceType) {
				ViewerController.self.instanceTypeGraphPane.selectElement(element);
			}
		} else {
			ViewerController.self.elementPane.setElement(ViewerController.selected = null);
		}
	}

	/**
	 * Repopulates both combo boxes, which keep the current workspaces selected, then refreshes
	 * each pane and marks DashboardApp as visible.
	 */
	public static void refresh() {
		ViewerController.self.onLanguageWorkspacePopulate(null);
		ViewerController.self.onProjectWorkspacePopulate(null);
		ViewerController.self.elementPane.refresh();
		ViewerController.self.typesAndInstancesPane.refresh();
		ViewerController.self.folderGraphPane.refresh();
		ViewerController.self.instanceGraphPane.refresh();
		ViewerController.self.instanceTypeGraphPane.refresh();
		ViewerController.self.operationsPane.refresh();
		DashboardApp.visible = true;
	}

	/**
	 * Unlike refresh, this drops the element shown in the element pane, resets every pane and
	 * returns to the types and instances tab, and only then refreshes.
	 */
	public static void reset() {
		ViewerController.self.onLanguageWorkspacePopulate(null);
		ViewerController.self.onProjectWorkspacePopulate(null);
		ViewerController.self.elementPane.setElement(null);
		ViewerController.self.typesAndInstancesPane.reset();
		ViewerController.self.folderGraphPane.reset();
		ViewerController.self.instanceGraphPane.reset();
		ViewerController.self.instanceTypeGraphPane.reset();
		ViewerController.self.operationsPane.reset();
		ViewerController.self.mainTabPane.getSelectionModel().select(ViewerController.self.typesAndInstancesTab);
		ViewerController.refresh();
	}

	public void onReset(ActionEvent actionEvent) {
		ViewerController.reset();
	}

    /**
     * Each language workspace is followed right away by its ToolWorkspace children when the
     * checkbox is ticked. Example: ALL gives [L1, L2] and L1 has tool child T1, so the combo shows
     * [L1, T1, L2].
     */
    public void onLanguageWorkspacePopulate(Event event) {
		languageWorkspacesComboBox.getItems().clear();
		for(Workspace w : LanguageWorkspace.ALL()) {
			languageWorkspacesComboBox.getItems().add(w);
			if(showToolWorkspaces.isSelected()) {
				languageWorkspacesComboBox.getItems().addAll(w.getChildWorkspaces().stream().filter(c -> c instanceof ToolWorkspace).collect(Collectors.toList()));
			}
		}
		languageWorkspacesComboBox.getSelectionModel().select(languageWorkspace);
	}

	public void onProjectWorkspacePopulate(Event event) {
		projectWorkspacesComboBox.getItems().clear();
		for(Workspace w : ProjectWorkspace.ALL()) {
			projectWorkspacesComboBox.getItems().add(w);
			if(showToolWorkspaces.isSelected()) {
				projectWorkspacesComboBox.getItems().addAll(w.getChildWorkspaces().stream().filter(c -> c instanceof ToolWorkspace).collect(Collectors.toList()));
			}
		}
		projectWorkspacesComboBox.getSelectionModel().select(projectWorkspace);
	}

	/**
	 * Compares by reference. Picking the same workspace, or nothing, changes nothing; otherwise
	 * the listener moves from the old workspace to the new one before every pane is reset.
	 */
	public void onLanguageWorkspaceSelect(Event event) {
		if(languageWorkspacesComboBox.getSelectionModel().getSelectedItem() == languageWorkspace) {
			return;
		}
		if(languageWorkspacesComboBox.getSelectionModel().getSelectedItem() == null) {
			return;
		}
		if(languageWorkspace != null) {
			languageWorkspace.removeListener(this);
		}
		languageWorkspace = (Workspace) languageWorkspacesComboBox.getSelectionModel().getSelectedItem();
		if(languageWorkspace != null) {
			languageWorkspace.addListener(this);
		}
		ViewerController.reset();
		this.operationsPane.select(languageWorkspace);
	}

	public void onProjectWorkspaceSelect(Event event) {
		if(projectWorkspacesComboBox.getSelectionModel().getSelectedItem() == projectWorkspace) {
			return;
		}
		if(projectWorkspacesComboBox.getSelectionModel().getSelectedItem() == null) {
			return;
		}
		if(projectWorkspace != null) {
			projectWorkspace.removeListener(this);
		}
		projectWorkspace = (Workspace) projectWorkspacesComboBox.getSelectionModel().getSelectedItem();
		if(projectWorkspace != null) {
			projectWorkspace.addListener(this);
		}
		ViewerController.reset();
		this.operationsPane.select(projectWorkspace);
	}

	/**
	 * Blank text, such as "  ", becomes null, which is what the graph panes receive for an empty
	 * search.
	 */
	public void onTextSearch(String text) {
		if(text != null && text.trim().length() == 0) {
			text = null;
		}
		this.folderGraphPane.highlightText(text);
		this.instanceGraphPane.highlightText(text);
		this.instanceTypeGraphPane.highlightText(text);
		ViewerController.refresh();
	}

	/**
	 * Spaces become commas, and each token is parsed as an element id in the project workspace.
	 * Example: "12 34,12" gives "12,34,12", which yields elements 12 and 34; the second 12 is
	 * skipped as a duplicate. Empty or non-numeric tokens throw, and the empty catch skips them.
	 */
	public void onInspect(ActionEvent actionEvent) {
		String text = this.textSearchField.getText();
		ArrayList elements = new ArrayList();
		text = text.replace(" ", ",");
		for(String id : text.split(",")) {
			try {
				Element element = projectWorkspace.getElement(Long.parseLong(id));
				if(element != null) {
					if(!elements.contains(element)) {
						elements.add(element);
					}
				}
			} catch(Exception e) {}
		}
		this.folderGraphPane.setExpanded(elements);
		this.instanceGraphPane.setRoot(elements);
	}

	/**
	 * observing workspace
	 */

	public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
		// Moves the refresh onto the FX thread; each operation schedules a full refresh.
		Platform.runLater(() -> ViewerController.refresh());
	}

	/**
	 * Returns the element stored by the most recent selectElement call.
	 */
	public static Element getSelected() {
		return selected;
	}


}
