/*
 * Draws the folder tree as an indented outline: each folder is followed, when expanded, by its
 * subfolders, then the instances it holds in the project workspace, then the instance types it
 * holds in the language workspace, each joined to its parent by grey connector lines. draw clears
 * the vertex list and lays out the tree recursively through addFolders, which returns the next
 * free y so that siblings stack below one another. References from expanded instances to elements
 * not yet drawn are queued in missingVertices and resolved once the whole tree exists. The
 * right-click menu flips display flags and redraws.
 */
package at.jku.isse.designspace.ui.dashboard.graph;

import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Property;
import at.jku.isse.designspace.ui.dashboard.viewer.ViewerController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;

public class FolderGraph extends ElementGraph {
	
	/**
	 * When true, consecutive instances in sorted order that share a type are laid out side by side
	 * on one row instead of one below another; only addFolders reads it.
	 */
	public boolean groupByInstanceType = false;	
	
	public FolderGraph() {
		super(true);
		// reset runs before drawing is possible, so the tree opens with the root folder and its
		// direct subfolders expanded.
		reset();
		enablePanAndZoom();
	}
	
	@Override
	public void onMouseClicked(MouseEvent event) {
		Element element = getElement(event.getX(), event.getY());
		
		// Only a right click on a vertex opens the menu; any other click, or a right click on
		// empty canvas, goes to ElementGraph.
		if (event.getButton() == MouseButton.SECONDARY && element != null) {
		
			var toogleInstanceGraph = new MenuItem("add/remove root in Instance Graph");
			toogleInstanceGraph.setOnAction(e -> {
				// Adds the element as a root of the instance graph, or removes it, and then
				// switches the main tab pane to that graph.
				ViewerController.self.instanceGraphPane.toogleRoot(element);
				ViewerController.self.mainTabPane.getSelectionModel().select(ViewerController.self.instanceGraphTab);
			});
			
			var toogleUnusedProperties = new MenuItem("toogle unused properties");
			toogleUnusedProperties.setOnAction(e -> {
				// Each toggle flips its flag and redraws at once, so the change shows without any
				// further click.
				unusedProperties = !unusedProperties;
				draw();				
			});
	
			var tooglePrimitiveProperties = new MenuItem("toogle primitive properties");
			tooglePrimitiveProperties.setOnAction(e -> {
				primitiveProperties = !primitiveProperties;
				draw();				
			});

			var toogleGroupByType = new MenuItem("toogle group by type");
			toogleGroupByType.setOnAction(e -> {
				groupByInstanceType = !groupByInstanceType;
				draw();				
			});
	
			var selectInOperationsGraph = new MenuItem("filter in Operations");
			selectInOperationsGraph.setOnAction(e -> {
				// Filters the operations view by the element's id, with no property given.
				ViewerController.self.operationsPane.filterElementAndProperty(element.getId(), null);
			});
			
			
			var contextMenu = new ContextMenu(toogleInstanceGraph, toogleUnusedProperties, tooglePrimitiveProperties, toogleGroupByType, selectInOperationsGraph);
			contextMenu   	.show(this.getScene().getWindow(), event.getScreenX(), event.getScreenY());
								
		} else
			super.onMouseClicked(event);
	}
	
	@Override
	public void reset() {
		super.reset();
		// Each reset starts again from the root folder, with only it and its direct subfolders
		// expanded; deeper folders stay collapsed until opened.
		root = Folder.ROOT;
		expanded.clear();
		expanded.add(root);
		for(Folder subfolder : ((Folder) root).getSubFolders()) expanded.add(subfolder);
	}

	@Override
	public void draw() {
		clearCanvas();
		vertices = new ArrayList<>();
		
		// With no root, only the cleared canvas remains; a root that is not a folder is also left
		// blank.
		if (root == null) return;
		
		if (root instanceof Folder) {			
			// missingVertices is rebuilt on each draw, so placeholders from an earlier layout are
			// never resolved again.
			missingVertices = new ArrayList<>();
			double beginx = xoffset;
			double beginy = yoffset;
	
			addFolders((Folder) root, beginx, beginy);			
			
			// referenced elements that were not drawn where the reference was made
			for(Vertex missingVertex : missingVertices) {
				// This runs after the whole tree is laid out, because a referenced instance may be
				// drawn further down than its reference; if it was never drawn, a "..." marker
				// stands in, otherwise a reference line runs to its vertex, with width 1 passed on
				// as the flag.
				Vertex foundVertex = elementVertex((Element) missingVertex.element);
				if (foundVertex == null)
					drawPrimitive("...", missingVertex.leftX, missingVertex.topY);
				else
					drawUpDownPropertyReference(missingVertex.leftX, missingVertex.topY + 10, foundVertex, missingVertex.width == 1);
			}	
			
			// When an instance type is selected, each drawn instance whose type is that type or a
			// kind of it gets an orange frame.
			if (selected instanceof InstanceType) {
				for(Vertex vertex : vertices) {
					if (vertex.element instanceof Instance && ((Instance) vertex.element).getInstanceType().isKindOf((InstanceType) selected)) 
						drawRect(vertex.leftX, vertex.topY, vertex.width, vertex.height, Color.ORANGE);
				}
			}			
		}
	}
	
	/**
	 * Indent of each tree level, which is also the length of the connector stubs.
	 */
	double xdistance = 50;
	ArrayList<Vertex> missingVertices = new ArrayList<>();
	
	/**
	 * Draws the folder at (x, y) and, if it is expanded, its children, then returns the y just
	 * below everything drawn. For example, a folder vertex 15 high drawn at y 100 puts its first
	 * child at y 120.
	 */
	private double addFolders(Folder folder, double x, double y) {
		List<Instance> instances = (List) folder.getElements(ViewerController.projectWorkspace).stream().filter(e -> e instanceof Instance).collect(Collectors.toList());
		instances.sort(ElementDisplay.sorter);
		
		List<InstanceType> instanceTypes = (List) folder.getElements(ViewerController.languageWorkspace).stream().filter(e -> e instanceof InstanceType).collect(Collectors.toList());
		instanceTypes.sort(ElementDisplay.sorter);
		
		ArrayList<Folder> subfolders = new ArrayList<Folder>();
		subfolders.addAll(folder.getSubFolders());
		subfolders.sort(Comparator.comparing(Element::getName));
		
		y += drawElement(folder, x, y).height + 5;
		
		// beginy marks the top of the vertical trunk and lasty the connector of the latest child,
		// so the trunk stops at the last child rather than running past it.
		double beginy = y;
		double lasty = y;
		
		if (expanded.contains(folder)) {
			
			for(Folder subfolder : subfolders) {
				lasty = y;
				drawLine(x + 10, y + 7, x + xdistance, y + 7, Color.GRAY);
				// Each subfolder's returned y becomes the start of the next sibling, so nested
				// subtrees never overlap.
				y = addFolders(subfolder, x + xdistance, y);
			}
			
			double oldx = x;
			InstanceType oldType = null;
			Vertex fromVertex = null;
			
			for(Instance instance : instances) {	
				// Placement depends on the previous instance: with grouping on and the same type,
				// the new one goes 10 to the right of the previous vertex and moves down only if
				// that one was expanded; otherwise it starts a new row at the folder's indent,
				// below the previous vertex's expanded height.
				if (fromVertex != null) {
					if (groupByInstanceType && instance.getInstanceType() == oldType) {
						x += fromVertex.width + 10;
						if (expanded.contains(fromVertex.element))
							y += fromVertex.expandedHeight;	
					} else {
						y += fromVertex.expandedHeight;
						x = oldx;
						lasty = y;
						drawLine(x + 10, y + 7, x + xdistance, y + 7, Color.GRAY);
					}
				}
				oldType = instance.getInstanceType();
				
				lasty = y;
				drawLine(x + 10, y + 7, x + xdistance, y + 7, Color.GRAY);
				fromVertex = drawElement(instance, x + xdistance, y);				
				if (expanded.contains(instance)) {
					ArrayList<Property> neighborProperties = elementProperties(instance);
								
					for(int i = 0; i < neighborProperties.size(); i++) {
						Property neighborProperty = neighborProperties.get(i);
						Vertex toVertex;				
						
						if (neighborProperty.getPropertyType().isPrimitive()) {
							// Primitive values are drawn 150 to the right of the instance's
							// position, at the instance's current expanded height below y.
							toVertex = drawPrimitive(neighborProperty.get(), x + xdistance + 150, y + fromVertex.expandedHeight);																
							drawSingleProperty(fromVertex, neighborProperty, toVertex);
						} else if (neighborProperty.get() instanceof Instance) {
							// A referenced instance that is already drawn is linked directly;
							// otherwise a placeholder 16 high at the property's position is queued
							// for draw to resolve.
							toVertex = elementVertex((Instance) neighborProperty.get());
							if (toVertex == null) { 
								// a width of 1 marks a reference from the selected element
								toVertex = new Vertex(neighborProperty.get(), x + xdistance + 150, y + fromVertex.expandedHeight, selected == fromVertex.element ? 1 : 0, 16);						
								missingVertices.add(toVertex);
							}							
							drawSingleProperty(fromVertex, neighborProperty, toVertex);
						} else if (neighborProperty.get() instanceof Collection) {
							ArrayList<Instance> elements = new ArrayList<>((Collection<Instance>) neighborProperty.get());
							
							// Set values are sorted so their order stays stable between draws;
							// lists keep their own order.
							if (neighborProperty.get() instanceof Set) elements.sort(ElementDisplay.sorter);
							
							// An empty collection property is still drawn, with the flag marking
							// it as empty.
							drawCollectionPropertyFirst(fromVertex, neighborProperty, elements.size() == 0 ? true : false);
							
							for(Instance neightborInstance : elements) {			
									
								toVertex = elementVertex(neightborInstance);
								if (toVertex == null) {	
									toVertex = new Vertex(neightborInstance, x + xdistance + 150, y + fromVertex.expandedHeight, selected == fromVertex.element ? 1 : 0, 16);							
									missingVertices.add(toVertex);
								}
								
								drawCollectionPropertyOther(fromVertex, toVertex);																										
							}
						}						
					}
					
					drawUpDownPropertiesBar(fromVertex);
				}						
			}
			
			// Moves below the last instance and back to the folder's indent before the instance
			// types are listed.
			if (fromVertex != null) {
				y += fromVertex.expandedHeight;
				x = oldx;
			}
			
			for(InstanceType instanceType : instanceTypes) {
				lasty = y;
				drawLine(x + 10, y + 7, x + xdistance, y + 7, Color.GRAY);
				// Instance types are never expanded here; each one takes only its own height plus
				// 5.
				y += drawElement(instanceType, x + xdistance, y).height + 5;
			}
			
			
			// The vertical trunk is drawn only when the folder has at least one child.
			if (!subfolders.isEmpty() || !instances.isEmpty() || !instanceTypes.isEmpty()) drawLine(x + 10, beginy, x + 10, lasty + 7, Color.GRAY);
		}
		
		return y;		
	}
}
