/*
 * Shows the properties of one element as a tree table, with one row per property type sorted by
 * name and collection properties expanded into child rows. setElement stores the element and
 * rebuilds the tree through refresh. A right-click menu asks the viewer's operations pane to
 * filter by the element and the selected row's property type. A double-click on a row whose value
 * is an element opens that element in a new window built from element.fxml.
 */
package at.jku.isse.designspace.ui.dashboard.panes;

import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.ListProperty;
import at.jku.isse.designspace.core.model.MapProperty;
import at.jku.isse.designspace.core.model.Property;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.SetProperty;
import at.jku.isse.designspace.core.model.SingleProperty;
import at.jku.isse.designspace.ui.DashboardApp;
import at.jku.isse.designspace.ui.dashboard.graph.ElementDisplay;
import at.jku.isse.designspace.ui.dashboard.viewer.ViewerController;

import java.io.IOException;
import java.util.Comparator;
import java.util.stream.Collectors;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeTableColumn;
import javafx.scene.control.TreeTableView;
import javafx.scene.control.cell.TreeItemPropertyValueFactory;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class ElementPane extends Pane {

	/**
	 * The element whose properties are shown; null until setElement is called, and while null the
	 * table holds only its root row.
	 */
	Element element = null;
	
	/**
	 * Injected when this pane acts as an FXML controller; the double-click handler fills it with
	 * the element opened in a new window.
	 */
	@FXML
	public ElementPane newWindowElementPane;  
	
	TreeTableView elementTreeTableView = null;
	TreeTableColumn propertyTreeTableColumn = null;
	TreeTableColumn valueTreeTableColumn = null;

	
	public ElementPane() {
		
		elementTreeTableView = new TreeTableView();
		
		elementTreeTableView.getColumns().add(propertyTreeTableColumn = new TreeTableColumn("Property"));
		elementTreeTableView.getColumns().add(valueTreeTableColumn = new TreeTableColumn("Value"));	
		propertyTreeTableColumn.setPrefWidth(140);
		// The value column takes the pane width minus the property column's 140 pixels, e.g. 500
		// of a 640-pixel-wide pane.
		valueTreeTableColumn.prefWidthProperty().bind(this.widthProperty().subtract(140));
		
		elementTreeTableView.prefHeightProperty().bind(heightProperty());
		elementTreeTableView.prefWidthProperty().bind(widthProperty());

		getChildren().add(elementTreeTableView);

		MenuItem selectInOperationsGraph = new MenuItem("filter in Operations");
		selectInOperationsGraph.setOnAction(event -> {
			TreeItem selectedItem = (TreeItem) elementTreeTableView.getSelectionModel().getSelectedItem();
			if (selectedItem == null || element == null) return;
			// Rows inside a set, list or map carry their parent property's type, so filtering from
			// such a row filters by that collection property.
			ViewerController.self.operationsPane.filterElementAndProperty(element.getId(), ((PropertyItem) selectedItem.getValue()).getPropertyType());
		});
		elementTreeTableView.setContextMenu(new ContextMenu(selectInOperationsGraph));

		// NEW WINDOW
		elementTreeTableView.setOnMouseClicked(event -> {

			if (event.getButton() == MouseButton.PRIMARY && event.getClickCount() == 2) {
	    		TreeItem selectedItem = (TreeItem) elementTreeTableView.getSelectionModel().getSelectedItem();
	    		if (selectedItem == null) return;
	    		PropertyItem selectedPropertyItem = (PropertyItem) selectedItem.getValue();

	    		// Only element values open a window; double-clicks on other values do nothing.
	    		if (selectedPropertyItem.getValue() instanceof Element) {
	    			try {
	    				FXMLLoader fxmlLoader = new FXMLLoader(DashboardApp.class.getResource("/dashboard/element.fxml"));
	    				Parent p = (Parent) fxmlLoader.load();
	    				
	    				// The controller from element.fxml is assigned as an ElementPane and its
	    				// newWindowElementPane field is used directly, so the FXML must supply
	    				// both for the new window to show the element.
	    				ElementPane controller = fxmlLoader.getController();
	    				controller.newWindowElementPane.setElement((Element) selectedPropertyItem.getValue());
	    				Stage stage = new Stage();
	    				stage.setTitle("View "+selectedPropertyItem.getValue());
	    				stage.setScene(new Scene(p));
	    				stage.show();
	    			}
	    			catch (IOException e) {
	    				// A load failure is only printed, and no window opens.
	    				e.printStackTrace();
	    			}
	    		}
			}
		});
		
		refresh();

	}

	public void setElement(Element element) {
		this.element = element;
		refresh();
	}
	
	public class PropertyItem {
		protected PropertyType propertyType;
		protected String name;		
		protected Object value;
 
		public PropertyItem(PropertyType propertyType, String name, Object value) {
			this.propertyType = propertyType;
			this.name = name;
			this.value = value;
		}

		public PropertyType getPropertyType() { return propertyType; }
		public String getName() {return name; }
		public Object getValue() { return value; }
	}

	public void refresh() {
		// Each call starts a new root, dropping any rows from the previous element.
		TreeItem rootTreeItem = new TreeItem(new PropertyItem(null, "Properties", ""));
		elementTreeTableView.setRoot(rootTreeItem);
		rootTreeItem.setExpanded(true);
		
		if (element == null) return;

		// The cell value factories are installed only once an element is present, and they are set
		// again on every refresh.
		propertyTreeTableColumn.setCellValueFactory(new TreeItemPropertyValueFactory("name"));
		
		valueTreeTableColumn.setCellValueFactory( p -> {
		    // p.getValue() is the TreeItem<PropertyItem>, p.getValue().getValue() is the PropertyItem instance
			PropertyItem item=((PropertyItem) ( (TreeTableColumn.CellDataFeatures) p).getValue().getValue());
			
				// Element values are displayed through ElementDisplay.getName; any other value,
				// including the count strings of collection rows, is shown as is.
				if (item.getValue() instanceof Element) {
				    return new ReadOnlyObjectWrapper(ElementDisplay.getName(item.getValue()));
				} else {
		        	return new SimpleObjectProperty(item.getValue());
				}
		    } );		
		
		// Property types include reserved ones and are sorted by name, so rows appear in name
		// order.
		for (PropertyType propertyType : element.getInstanceType().getAllPropertyTypesIncludingReserved().stream().sorted(Comparator.comparing( x -> x.getName())).collect(Collectors.toList())) {
			Property property = element.getProperty(propertyType);
			// A property modified on the element gets a leading asterisk, e.g. "*owner" instead of
			// "owner".
			String modified = element.wasModified(propertyType) ? "*" : "";
			if (property instanceof SetProperty) {
				TreeItem propertyTreeItem = new TreeItem(new PropertyItem(property.getPropertyType(), modified + property.getName(), "Set: ["+((SetProperty) property).get().size()+"]"));
				rootTreeItem.getChildren().add(propertyTreeItem);
				fillTreeViewItem(propertyTreeItem, (SetProperty) property);
			} else if (property instanceof ListProperty) {
				TreeItem propertyTreeItem = new TreeItem(new PropertyItem(property.getPropertyType(), modified + property.getName(), "List: ["+((ListProperty) property).get().size()+"]"));
				rootTreeItem.getChildren().add(propertyTreeItem);
				fillTreeViewItem(propertyTreeItem, (ListProperty) property);
			} else if (property instanceof MapProperty) {
				TreeItem propertyTreeItem = new TreeItem(new PropertyItem(property.getPropertyType(), modified + property.getName(), "Map: ["+((MapProperty) property).get().size()+"]"));
				rootTreeItem.getChildren().add(propertyTreeItem);
				fillTreeViewItem(propertyTreeItem, (MapProperty) property);
			} else if (property instanceof SingleProperty) {
				TreeItem propertyTreeItem = new TreeItem(new PropertyItem(property.getPropertyType(), modified + property.getName(), property.get()));
				rootTreeItem.getChildren().add(propertyTreeItem);
			} 
		}

	}

	/**
	 * Children are numbered from 1 in the order the set yields them.
	 */
	private void fillTreeViewItem(TreeItem treeItem, SetProperty property) {
		int i = 1;
		for (Object item : property.get()) {
			TreeItem propertyTreeItem = new TreeItem(new PropertyItem(property.getPropertyType(), "" + (i++), item));
			treeItem.getChildren().add(propertyTreeItem);
		}
	}

	private void fillTreeViewItem(TreeItem treeItem, ListProperty property) {
		int i = 1;
		for (Object item : property.get()) {			
			TreeItem propertyTreeItem = new TreeItem(new PropertyItem(property.getPropertyType(), "" + (i++), item));
			treeItem.getChildren().add(propertyTreeItem);
		}
	}

	private void fillTreeViewItem(TreeItem treeItem, MapProperty property) {
		// Each key labels its row through toString and is cast to Key for the lookup, so a key of
		// another type would throw ClassCastException.
		for (Object key : property.get().keySet()) {			
			TreeItem propertyTreeItem = new TreeItem(new PropertyItem(property.getPropertyType(), key.toString(), property.get((Key)key)));
			treeItem.getChildren().add(propertyTreeItem);
		}
	}
	
}
