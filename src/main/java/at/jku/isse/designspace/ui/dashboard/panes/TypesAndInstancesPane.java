/*
 * Shows two lists side by side in a split pane: instance types from the current language workspace
 * on the left, and instances from the current project workspace on the right, limited to the
 * selected type when there is one. A mouse press on either list sends the chosen element, or a
 * cleared selection, to ViewerController.selectElement, which calls back into selectElement here.
 * The context menus send the selected item to the graph tabs and the operations pane. Both draw
 * methods rebuild their list from the static workspaces on ViewerController and then reselect the
 * item that was selected before.
 */
package at.jku.isse.designspace.ui.dashboard.panes;

import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.ui.dashboard.graph.ElementDisplay;
import at.jku.isse.designspace.ui.dashboard.viewer.ViewerController;

import com.sun.javafx.scene.control.LabeledText;

import java.util.ArrayList;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.SplitPane;
import javafx.scene.layout.Pane;
import javafx.util.Callback;

public class TypesAndInstancesPane extends Pane {

	/**
	 * Raw, public lists whose items are plain Objects; each cell shows its text through
	 * ElementDisplay.getName.
	 */
	public ListView typesListView = new ListView();
	public ListView instancesListView = new ListView();

	public TypesAndInstancesPane() {
		SplitPane splitPane = new SplitPane();
		splitPane.getItems().add(typesListView);
		splitPane.getItems().add(instancesListView);
		// Binding the preferred size to the pane's size makes the split pane follow every resize
		// of this pane.
		splitPane.prefHeightProperty().bind(this.heightProperty());
		splitPane.prefWidthProperty().bind(this.widthProperty());
		// Gives the types list about 30% of the width and the instances list the rest.
		splitPane.setDividerPositions(0.3f);
		getChildren().add(splitPane);


		typesListView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
		// Only a press on a type counts: either on a cell's text, or on a ListCell whose index
		// lies within the items. Anything else clears the type, shows all instances and clears the
		// global selection. Example: with 3 types, a press on empty row 5 gives 5 >= 3, so the
		// selection is cleared.
		typesListView.setOnMousePressed( (event) -> {

			Object selected = typesListView.getSelectionModel().getSelectedItem();
			if(selected instanceof InstanceType) {
				// LabeledText is the JavaFX internal node that draws a cell's text.
				if (event.getTarget() instanceof LabeledText) {
					// The instances list is redrawn before the global selection so that it is
					// already filtered by the chosen type.
					this.drawInstancesList();
					ViewerController.selectElement(selected);
				} else if (event.getTarget() instanceof ListCell listCell) {
					if (listCell.getIndex() < typesListView.getItems().size()) {
						this.drawInstancesList();
						ViewerController.selectElement(selected);
					} else {
						typesListView.getSelectionModel().clearSelection();
						this.drawInstancesList();
						ViewerController.selectElement(null);
					}
				} else {
					typesListView.getSelectionModel().clearSelection();
					this.drawInstancesList();
					ViewerController.selectElement(null);
				}
			} else {
				typesListView.getSelectionModel().clearSelection();
				this.drawInstancesList();
				ViewerController.selectElement(null);
			}
		});
		// Empty cells also reach updateItem, with a null item, which is passed to
		// ElementDisplay.getName.
		typesListView.setCellFactory(new Callback<ListView, ListCell>() {
			@Override
			public ListCell call(ListView listView) {
				return new ListCell() {
					@Override
					protected void updateItem(Object o, boolean b) {
						super.updateItem(o, b);
						setText(ElementDisplay.getName(o));
					}
				};
			}
		});
		MenuItem selectTypeInFolderGraph = new MenuItem("select in Folder Graph");
		selectTypeInFolderGraph.setOnAction(event -> {
			// In MULTIPLE mode getSelectedItem returns the most recently selected item, not the
			// whole selection.
			InstanceType instanceType = (InstanceType) typesListView.getSelectionModel().getSelectedItem();
			ViewerController.self.instanceTypeGraphPane.selectElement(instanceType);
			ViewerController.self.mainTabPane.getSelectionModel().select(ViewerController.self.instanceTypeGraphTab);
		});
		MenuItem filterInOperationsGraph = new MenuItem("filter in Operations Pane");
		filterInOperationsGraph.setOnAction(event -> {
			InstanceType instanceType = (InstanceType) typesListView.getSelectionModel().getSelectedItem();
			if (instanceType == null) {
				return;
			}
			ViewerController.self.operationsPane.filterElementAndProperty(instanceType.getId(), null);
		});
		MenuItem unselectType = new MenuItem("unselect type");
		unselectType.setOnAction(event -> {
			typesListView.getSelectionModel().clearSelection();
			this.drawInstancesList();
			ViewerController.selectElement(null);
		});
		typesListView.setContextMenu(new ContextMenu(selectTypeInFolderGraph, filterInOperationsGraph, unselectType));

		instancesListView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
		// Only a press on the text of an instance cell selects it; this list has no ListCell
		// branch, so a press on cell padding clears both the local and the global selection.
		instancesListView.setOnMousePressed( (event) -> {
			Object selected = instancesListView.getSelectionModel().getSelectedItem();
			if(selected instanceof Instance) {
				if (event.getTarget() instanceof LabeledText) {
					ViewerController.selectElement(selected);
				} else {
					instancesListView.getSelectionModel().clearSelection();
					ViewerController.selectElement(null);
				}
			} else {
				instancesListView.getSelectionModel().clearSelection();
				ViewerController.selectElement(null);
			}
		});
		instancesListView.setCellFactory(new Callback<ListView,ListCell>() {
			@Override
			public ListCell call(ListView listView) {
				return new ListCell() {
					@Override
					protected void updateItem(Object o, boolean b) {
						super.updateItem(o, b);
						setText(ElementDisplay.getName(o));
					}
				};
			}
		});
		MenuItem selectInFolderGraph = new MenuItem("select in Folder Graph");
		selectInFolderGraph.setOnAction(event -> {
			Instance instance = (Instance) instancesListView.getSelectionModel().getSelectedItem();
			ViewerController.self.folderGraphPane.selectElement(instance);
			ViewerController.self.mainTabPane.getSelectionModel().select(ViewerController.self.folderGraphTab);
		});
		MenuItem selectInInstanceGraph = new MenuItem("add/remove root in Instance Graph");
		selectInInstanceGraph.setOnAction(event -> {
			Instance instance = (Instance) instancesListView.getSelectionModel().getSelectedItem();
			ViewerController.self.instanceGraphPane.toogleRoot(instance);
			ViewerController.self.mainTabPane.getSelectionModel().select(ViewerController.self.instanceGraphTab);
		});
		MenuItem filterInOperationsDetailed = new MenuItem("filter in Operations");
		filterInOperationsDetailed.setOnAction(event -> {
			Instance instance = (Instance) instancesListView.getSelectionModel().getSelectedItem();
			if (instance == null) {
				return;
			}
			ViewerController.self.operationsPane.filterElementAndProperty(instance.getId(), null);
		});
		instancesListView.setContextMenu(new ContextMenu(selectInFolderGraph, selectInInstanceGraph, filterInOperationsDetailed));

		// Fills both lists from whichever workspaces are current when the pane is built.
		this.refresh();

	}

	/**
	 * Both selections are cleared first because the draw methods read them; the instances list is
	 * then rebuilt unfiltered and nothing is reselected.
	 */
	public void reset() {
		this.typesListView.getSelectionModel().clearSelection();
		this.instancesListView.getSelectionModel().clearSelection();
		this.drawInstancesList();
		this.drawInstanceTypesList();
		this.refresh();
	}

	public void refresh() {
		// Instances are drawn first, while the type selection still exists; drawInstanceTypesList
		// then clears the types list and reselects the type.
		this.drawInstancesList();
		this.drawInstanceTypesList();
	}

	private void drawInstancesList() {

		// Selections are read before the items are cleared, because clearing drops them; the casts
		// expect each list to hold only its own kind of element.
		InstanceType instanceType = (InstanceType) this.typesListView.getSelectionModel().getSelectedItem();
		Instance instance = (Instance) this.instancesListView.getSelectionModel().getSelectedItem();

		this.instancesListView.getItems().clear();


		if(ViewerController.projectWorkspace == null) {
			return;
		}

		ArrayList<Element> items = new ArrayList<Element>();

		// With no type selected, the list gathers instances from every subfolder of Folder.ROOT;
		// otherwise it takes every instantiation of the selected type.
		if (instanceType == null) {
			for (Folder folder : Folder.ROOT.getAllSubFolders()) {
				items.addAll(folder.getInstances(ViewerController.projectWorkspace));
			}
		} else {
			items.addAll(instanceType.getAllInstantiations(ViewerController.projectWorkspace));
		}


		this.instancesListView.getItems().addAll(items);
		this.instancesListView.getItems().sort(ElementDisplay.sorter);
		// select(Object) does nothing when the earlier instance is no longer among the new items.
		if(instance != null) {
			this.instancesListView.getSelectionModel().select(instance);
		}
	}

	private void drawInstanceTypesList() {
		InstanceType instanceType = (InstanceType) this.typesListView.getSelectionModel().getSelectedItem();

		this.typesListView.getItems().clear();


		// Mirrors drawInstancesList, but draws types from languageWorkspace; a null workspace
		// leaves the list empty.
		if(ViewerController.languageWorkspace == null) {
			return;
		}

		ArrayList<InstanceType> items = new ArrayList<>();

		for (Folder folder : Folder.ROOT.getAllSubFolders()) {
			items.addAll(folder.getInstanceTypes(ViewerController.languageWorkspace));
		}

		this.typesListView.getItems().addAll(items);
		this.typesListView.getItems().sort(ElementDisplay.sorter);
		if(instanceType != null) {
			this.typesListView.getSelectionModel().select(instanceType);
		}
	}

	/**
	 * Clears both lists, then selects the element in the list that matches its kind; other kinds
	 * of element leave both lists unselected. The instances list is not redrawn here.
	 */
	public void selectElement(Element element) {
		instancesListView.getSelectionModel().clearSelection();
		typesListView.getSelectionModel().clearSelection();
		if(element instanceof Instance) {
			instancesListView.getSelectionModel().select(element);
		} else if(element instanceof InstanceType) {
			typesListView.getSelectionModel().select(element);
		}
	}


}
