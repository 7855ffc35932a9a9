/*
 * Draws a two-part timeline for the workspace tree: on the left, an indented tree of workspace
 * boxes for the project root and then the language root; on the right, each workspace's chain of
 * operations as circles, placed by time. refresh walks the trees through addWorkspace, which
 * builds boxes into the two maps. It then places every operation box from newest to oldest, links
 * each one to its predecessor, and joins each workspace row to its newest operation. Selecting a
 * workspace recolors its chain and, through create, update and commit operations, the related
 * chains of parent or child workspaces.
 */
package at.jku.isse.designspace.ui.dashboard.panes;

import at.jku.isse.designspace.core.model.Change;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Operation;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.Property;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.ElementOperation;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.core.operations.workspace.CommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.CreateWorkspace;
import at.jku.isse.designspace.core.operations.workspace.UpdateWorkspace;
import at.jku.isse.designspace.core.operations.workspace.WorkspaceChangeOperation;
import at.jku.isse.designspace.ui.dashboard.DashboardController;
import at.jku.isse.designspace.ui.dashboard.graph.ElementDisplay;
import at.jku.isse.designspace.ui.dashboard.viewer.ViewerController;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.stream.Collectors;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

public class OperationsPane extends Pane {
	
	/**
	 * Screen position at mouse press minus the current translation; the drag handler subtracts it
	 * to get the new pan offset.
	 */
	double dragX = 0, dragY = 0;
	boolean isDragging = false;
	ContextMenu contextMenu;
		
	/**
	 * Rightmost edge reached by any workspace box; the operation column starts just past it.
	 */
	double xoffset = 0.0;
	long filterElementId = -1; // no filter
	PropertyType filterPropertyType = null; // no filter
	Workspace selected = null;
	
	/**
	 * One box per workspace and per operation; the create methods reuse entries, so a refresh
	 * without clearing these maps rebuilds nothing already drawn.
	 */
	public HashMap<Workspace, WorkspaceBox> workspace2Box = new HashMap<>(); 
	public HashMap<Operation, OperationBox> operation2Box = new HashMap<>(); 
	
	
	/**
	 * Row for one workspace: a labelled rectangle, an elbow connector from the parent row and the
	 * line leading to the newest operation shown for it.
	 */
	protected class WorkspaceBox {
		
		public WorkspaceBox parentBox;
		public OperationBox firstOperationBox;
		public Workspace workspace;
		public Rectangle r;
		public Text t;
		public Line lv;
		public Line lh;
		public Line operationsLineLeft;
		public Line operationsLineRight;
		/**
		 * Anchor point for connectors, 30 px in from the box's left edge and at its vertical
		 * middle.
		 */
		double mx;
		double my;
		
		private WorkspaceBox(Workspace w) {
			workspace = w;
			r = new Rectangle();
			// In JavaFX a lower view order draws in front, so text (1) sits over the rectangle
			// (2), which sits over lines (3).
			r.setViewOrder(2);
			r.setStroke(Color.BLACK);
			r.setFill(Color.WHITE);
			// Clicking the box or its label lists the workspace's state in the viewer's bottom
			// list and selects it.
			r.setOnMouseClicked(e->{
				ViewerController.self.bottomListView.getItems().clear();
				ViewerController.self.bottomListView.getItems().add("Id : " + w.getId());
				ViewerController.self.bottomListView.getItems().add("Name : " + w.getName());
				ViewerController.self.bottomListView.getItems().add("Parent : " + w.getParentWorkspace());
				ViewerController.self.bottomListView.getItems().add("isAutoUpdate : " + w.isAutoUpdate());
				ViewerController.self.bottomListView.getItems().add("isAutoCommit : " + w.isAutoCommit());
				ViewerController.self.bottomListView.getItems().add("Instances : " + w.debugInstances().size());
				ViewerController.self.bottomListView.getItems().add("InstanceTypes : " + w.debugInstanceTypes().size());
				ViewerController.self.bottomListView.getItems().add("EnumerationTypes : " + w.debugEnumerationTypes().size());
				ViewerController.self.bottomListView.getItems().add("changes : " + w.getChanges().size());
				ViewerController.self.bottomListView.getItems().add("lastChange : " + w.getLastChange());
				ViewerController.self.bottomListView.getItems().add("UnconcludedOperations : " + w.getUnconcludedExternalElementOperations().size());
				ViewerController.self.bottomListView.getItems().add("updateTime : " + w.getLastUpdateTime());
				ViewerController.self.bottomListView.getItems().add("parentUpdateTimes : " + w.getParentUpdateTimes());
				OperationsPane.this.select(workspace);
			});
			t = new Text();
			t.setViewOrder(1);
			t.setOnMouseClicked(r.getOnMouseClicked());
			lv = new Line();
			lv.setViewOrder(3);
			lv.setStroke(Color.BLACK);
			lh = new Line();
			lh.setViewOrder(3);
			lh.setStroke(Color.BLACK);
			operationsLineLeft = new Line();
			operationsLineLeft.setViewOrder(3);
			operationsLineLeft.setStroke(Color.BLACK);
			operationsLineLeft.getStrokeDashArray().addAll(1d,3d);
			operationsLineRight = new Line();
			operationsLineRight.setViewOrder(3);
			operationsLineRight.setStroke(Color.BLACK);
			// The parent box must already exist, which holds because addWorkspace boxes a parent
			// before recursing into its children; roots find no entry and draw no connector.
			parentBox = workspace2Box.get(workspace.getParentWorkspace());
			getChildren().addAll(t, r, lv, lh, operationsLineLeft, operationsLineRight);
		}
		
		/**
		 * Example: a root at (10,10) gets anchor (40,20); a child at (60,35) gets anchor (90,45),
		 * so lv runs from (40,20) down to (40,45) and lh runs from there right to (90,45).
		 */
		public void update(double x, double y) {
			t.setText(ElementDisplay.getName(workspace));
			t.setX(x + 5);
			t.setY(y + 14);
			// Width follows the label with 5 px padding on each side.
			double w = t.getLayoutBounds().getWidth() + 10;
			double h = 20.0;
			r.setX(x);
			r.setY(y);
			r.setWidth(w);
			r.setHeight(h);
			mx = x + 30;
			my = y + (h/2);
			if(parentBox != null) {
				lv.setStartX(parentBox.mx);
				lv.setStartY(parentBox.my);
				lv.setEndX(parentBox.mx);
				lv.setEndY(my);
				lh.setStartX(parentBox.mx);
				lh.setStartY(my);
				lh.setEndX(mx);
				lh.setEndY(my);
			}
			// Widens xoffset so the operation column clears the widest box.
			if(x + r.getWidth() > OperationsPane.this.xoffset) {
				OperationsPane.this.xoffset = x + r.getWidth();
			}
		}
		
		/**
		 * Joins the row to its newest operation: a dotted line from the anchor across to xoffset,
		 * then a line from there to the circle.
		 */
		public void drawOperationLine() {
			if(this.firstOperationBox == null) return;
			// A dotted right segment marks a chain that does not start with a workspace operation,
			// which is what a filtered view shows.
			if(!(this.firstOperationBox.operation instanceof WorkspaceOperation)) {
				operationsLineRight.getStrokeDashArray().addAll(1d,3d);
			}
			
			operationsLineLeft.setStartX(mx);
			operationsLineLeft.setStartY(my);
			operationsLineLeft.setEndX(xoffset);
			operationsLineLeft.setEndY(my);
			
			operationsLineRight.setStartX(xoffset);
			operationsLineRight.setStartY(my);
			operationsLineRight.setEndX(firstOperationBox.mx);
			operationsLineRight.setEndY(firstOperationBox.my);
		}  
		
		public void setFirstOperationBox(OperationBox firstOperationBox) {
			this.firstOperationBox = firstOperationBox;
		}
		
		/**
		 * The solid flag is passed on as the flag for recoloring predecessor links; timeOrOlder
		 * limits recoloring to operations older than that time.
		 */
		public void color(boolean select, boolean solid, long timeOrOlder) {
			r.setFill(select ? Color.ORANGE : Color.WHITE);
			operationsLineLeft.setStroke(select ? Color.ORANGE : Color.BLACK);
			operationsLineRight.setStroke(select ? Color.ORANGE : Color.BLACK);
			if(this.firstOperationBox != null) {
				this.firstOperationBox.color(select, solid, timeOrOlder);
			}
		}
		
	}
	
	
	/**
	 * One operation in a workspace's chain, drawn as a circle on its workspace's row with a link
	 * to its predecessor.
	 */
	protected class OperationBox {
		
		public WorkspaceBox workspaceBox;
		public Operation operation;
		public Circle c;
		public Text t;
		public Line previousLine;
		public Line upDownLine;
		public Line upDownArrow1;
		public Line upDownArrow2;
		double mx;
		double my;
		
		private OperationBox(WorkspaceBox b, Operation o) {
			operation = o;
			workspaceBox = b;
			c = new Circle();
			c.setViewOrder(2);
			c.setStroke(Color.BLACK);
			c.setFill(Color.WHITE);
			// Create, commit and update get small dots; others get a larger circle.
			if(operation instanceof CreateWorkspace || operation instanceof CommitWorkspace || operation instanceof UpdateWorkspace) {
				c.setRadius(4);	
			} else {
				c.setRadius(9);
			}
			// Clicking lists a change operation as its changes, each with its external operations
			// and their nested internal ones; other operations are listed as the object itself.
			c.setOnMouseClicked(e->{
				ViewerController.self.bottomListView.getItems().clear();
				OperationsPane.this.select(workspaceBox.workspace);
				if(o instanceof WorkspaceChangeOperation wco) {
					ViewerController.self.bottomListView.getItems().add("workspace change operation : " + wco);
					ViewerController.self.bottomListView.getItems().add("time : " + wco.time);
					for(Change change : wco.changes) {
						ViewerController.self.bottomListView.getItems().add("* change : " + change.getMessage());
						ViewerController.self.bottomListView.getItems().add("  time : " + change.time);
						for(ElementOperation externalOperation : change.externalOperations) {
							ViewerController.self.bottomListView.getItems().addAll("  - " + externalOperation.toPrettyString(workspaceBox.workspace));
							for(ElementOperation internalOperation : externalOperation.internalOperations) {
								// The internal list can hold the external operation itself, so it
								// is skipped to avoid listing it twice.
								if(externalOperation == internalOperation) continue;
								ViewerController.self.bottomListView.getItems().addAll("      " + internalOperation.toPrettyString(workspaceBox.workspace));
							}
						}
					}
				} else {
					ViewerController.self.bottomListView.getItems().addAll(o);
				}
			});
			t = new Text();
			t.setViewOrder(1);
			// Change operations are labelled with their count of external operations; others use
			// their short form.
			if(operation instanceof WorkspaceChangeOperation wco) {
				t.setText(wco.getExternalOperationsCount()+"");
			} else {
				t.setText(operation.toShort());
			}
			t.setOnMouseClicked(c.getOnMouseClicked());
			previousLine = new Line();
			// Predecessor links get view order 10, so they draw behind circles, vertical lines and
			// arrowheads.
			previousLine.setViewOrder(10);
			previousLine.setStroke(Color.BLACK);
			upDownLine = new Line();
			upDownLine.setViewOrder(5);
			upDownLine.setStroke(Color.BLACK);
			upDownArrow1 = new Line();
			upDownArrow1.setViewOrder(4);
			upDownArrow1.setStroke(Color.BLACK);
			upDownArrow2 = new Line();
			upDownArrow2.setViewOrder(4);
			upDownArrow2.setStroke(Color.BLACK);
			// Which shapes join the pane depends on the operation kind.
			if(operation instanceof CreateWorkspace) {
				getChildren().addAll(t,c,upDownLine);
			} else if(operation instanceof WorkspaceChangeOperation) {
				getChildren().addAll(c,upDownLine,upDownArrow1,upDownArrow2,previousLine);
			} else {
				getChildren().addAll(t,c,previousLine);
			}
			
		}
		
		/**
		 * x is set by refresh; the row height comes from the workspace box, so update must run
		 * first.
		 */
		public void drawBox(double x) {
			mx = x;
			my = workspaceBox.my;
			double w = t.getLayoutBounds().getWidth();
			t.setX(mx  - (w/2));
			t.setY(my + 4);
			if(operation instanceof CreateWorkspace) {
				t.setY(my + 14);
			} 
			c.setCenterX(x);
			c.setCenterY(my);
			if(operation.previousOperation == null) {
				workspaceBox.operationsLineRight.setStartX(workspaceBox.mx);
				workspaceBox.operationsLineRight.setStartY(workspaceBox.my);
				workspaceBox.operationsLineRight.setEndX(mx);
				workspaceBox.operationsLineRight.setEndY(my);
			}
			// Draws a dashed vertical line from the row the operation relates to: the parent row
			// for create or update, the committing child's row for commit.
			if(operation instanceof CreateWorkspace || operation instanceof UpdateWorkspace || operation instanceof CommitWorkspace) {
				WorkspaceBox originBox = workspace2Box.get(workspaceBox.workspace.getParentWorkspace());
				if(operation instanceof CommitWorkspace c) {
					originBox = workspace2Box.get(Workspace.GET(c.childWorkspaceId));
				}
				if(originBox != null) {
					upDownLine.setStartX(mx);
					upDownLine.setStartY(originBox.my);
					upDownLine.setEndX(mx);
					upDownLine.setEndY(my);
					upDownLine.getStrokeDashArray().addAll(6d,3d);
					// Children sit below their parent, so a commit gets an arrowhead whose tip is
					// just below its circle, and an update gets one whose tip is just above.
					if(operation instanceof CommitWorkspace) {
						upDownArrow1.setStartX(mx); upDownArrow1.setStartY(my + 4);
						upDownArrow1.setEndX(mx - 3); upDownArrow1.setEndY(my + 6 + 4);
						upDownArrow2.setStartX(mx); upDownArrow2.setStartY(my + 4);
						upDownArrow2.setEndX(mx + 3); upDownArrow2.setEndY(my + 6 + 4);
					} else if(operation instanceof UpdateWorkspace) {
						upDownArrow1.setStartX(mx); upDownArrow1.setStartY(my - 4);
						upDownArrow1.setEndX(mx - 3); upDownArrow1.setEndY(my - 6 - 4);
						upDownArrow2.setStartX(mx); upDownArrow2.setStartY(my - 4);
						upDownArrow2.setEndX(mx + 3); upDownArrow2.setEndY(my - 6 - 4);
					}	
				}
				
			}
		}
		
		/**
		 * Every predecessor in the chain was boxed by addWorkspace, so the lookup finds a box.
		 */
		public void drawPreviousLine() {
			if(operation.previousOperation == null) return;
			OperationBox previousBox = operation2Box.get(operation.previousOperation);
			previousLine.setStartX(mx);
			previousLine.setStartY(my);
			previousLine.setEndX(previousBox.mx);
			previousLine.setEndY(previousBox.my);
		}
		
		/**
		 * Walks the chain from this operation back to its first one.
		 */
		public void color(boolean select, boolean previousLines, long timeOrOlder) {
			OperationBox ob = this;
			while(ob != null) {
				// Only operations older than the bound change; Long.MAX_VALUE covers the whole
				// chain.
				if(ob.operation.time < timeOrOlder) {
					ob.c.setFill(select ? Color.ORANGE : Color.WHITE);
					if(previousLines) {
						ob.previousLine.setStroke(select ? Color.ORANGE : Color.BLACK);
					}
					ob.upDownLine.setStroke(select ? Color.ORANGE : Color.BLACK);
					ob.upDownArrow1.setStroke(select ? Color.ORANGE : Color.BLACK);
					ob.upDownArrow2.setStroke(select ? Color.ORANGE : Color.BLACK);
					// Spreads into the related workspace's chain, bounded by this operation's
					// time, without its predecessor links. Example: an update at time 50 recolors
					// the parent's operations with time below 50. Each hop passes a strictly
					// smaller bound, so the recursion ends.
					if(workspaceBox.parentBox != null && (ob.operation instanceof UpdateWorkspace || ob.operation instanceof CreateWorkspace)) {
						workspaceBox.parentBox.firstOperationBox.color(select, false, ob.operation.time);
					} else if(ob.operation instanceof CommitWorkspace c) {
						workspace2Box.get(Workspace.GET(c.childWorkspaceId)).firstOperationBox.color(select, false, ob.operation.time);
					}
				}
				// The map lookup yields null after the first operation, which ends the loop.
				ob = operation2Box.get(ob.operation.previousOperation);
			}
		}
		
	}
	
	
	
	/**
	 * The pane takes the viewer's full width and a third of its height.
	 */
	public OperationsPane() {
		prefWidthProperty().bind(DashboardController.self.viewerPane.widthProperty());
		prefHeightProperty().bind(DashboardController.self.viewerPane.heightProperty().divide(3));
		MenuItem clearFilter = new MenuItem("clear filter");
		clearFilter.setOnAction((e)->{ 
			filterElementAndProperty(-1, null);
		});
		contextMenu = new ContextMenu(clearFilter);
		this.setOnMousePressed(e->{
			dragX = e.getScreenX() - this.getTranslateX();
			dragY = e.getScreenY() - this.getTranslateY();
		});
		this.setOnMouseDragged(e->{
			// Panning uses the secondary button, and translation is clamped at 0 so the view
			// cannot move past its top-left origin.
			if(e.isSecondaryButtonDown()) {
				isDragging = true;
				if(e.getScreenX() - dragX > 0) {
					this.setTranslateX(0);
				} else {
					this.setTranslateX(e.getScreenX() - dragX);
				}
				if(e.getScreenY() - dragY > 0) {
					this.setTranslateY(0);
				} else {
					this.setTranslateY(e.getScreenY() - dragY);
				}
			}

		});
		// A secondary click without a drag toggles the context menu; a drag does not open it.
		this.setOnMouseReleased(e->{
			if(!isDragging && e.getButton() == MouseButton.SECONDARY) {
				if(contextMenu.isShowing()) {
					contextMenu.hide();
				} else {
					contextMenu.show(this, e.getScreenX(), e.getScreenY());
				}
			}
			isDragging = false;
		});
		refresh();
	}
	
	
	/**
	 * Returns the y of the last row placed in this subtree, so the caller can stack the next
	 * sibling below it.
	 */
	public double addWorkspace(Workspace w, double x, double y) {
		WorkspaceBox workspaceBox = createWorkspaceBox(w);
		workspaceBox.update(x, y);
	    Operation op = null;
		// A negative element id means no filter, showing workspace operations; otherwise the chain
		// is the element's operations, or one property's if a property type is set. An absent
		// element or property leaves the row with no operations.
		if(filterElementId < 0) {
			op = w.getLastWorkspaceOperation();
		} else {
			Element element = w.getElement(filterElementId);
			if(element != null) {
				if(filterPropertyType == null) {
					op = w.getElement(filterElementId).getLastOperation();
				} else {
					Property property = element.getProperty(filterPropertyType);
					if(property != null) {
						op = property.getLastOperation();
					}
				}
				
			}
		}
		OperationBox firstOperationBox = null;
		// Walks back from the newest operation; the first box created is the newest and is the one
		// the row links to.
		while(op != null) {
			OperationBox operationBox = createOperationBox(workspaceBox, op);
			if(firstOperationBox == null) {
				firstOperationBox = operationBox;
			}
			op = op.previousOperation;
		}
		workspaceBox.setFirstOperationBox(firstOperationBox);
	    // Children are sorted by name, each indented 50 px and placed 25 px below the previous
	    // row.
	    for (Workspace child : w.getChildWorkspaces().stream().sorted((a,b)->{return a.getName().compareTo(b.getName());}).collect(Collectors.toList())) {
	    	y = addWorkspace(child, x + 50, y + 25);
	    }
		return y;
	}
	
	
	/**
	 * Reuses existing boxes, so only new workspaces and operations get shapes.
	 */
	public void reset() {
		refresh();
	}
	
	
	/**
	 * Example: if the widest box ends at 200, xoffset becomes 210, and operations are placed at
	 * 242, 264, and so on, newest first.
	 */
	public void refresh() {
		xoffset = 0;
	    double y = 10;
		y = addWorkspace(ProjectWorkspace.ROOT, 10, y);
		// Leaves a 40 px gap between the project tree and the language tree.
		y += 40;
		y = addWorkspace(LanguageWorkspace.ROOT, 10, y);
		xoffset += 10;
	    double operationsx = xoffset + 10;
	    ArrayList<OperationBox> orderedOperations = new ArrayList<OperationBox>(operation2Box.values());
	    orderedOperations.sort(Comparator.comparing(o->o.operation.time));
	    // Iterates from newest to oldest, so newer operations sit further left; the pre-increment
	    // gives a 22 px step.
	    for(int i = orderedOperations.size() - 1;i >= 0;i--) {
	    	OperationBox box = orderedOperations.get(i);
	    	box.drawBox(operationsx += 22);
	    }
	    // Links and row lines are drawn only after every box has its position.
	    for(OperationBox box : operation2Box.values()) {
	    	box.drawPreviousLine();
	    }
	    for(WorkspaceBox box : workspace2Box.values()) {
	    	box.drawOperationLine();
	    }
	}

	
	/**
	 * Discards all shapes and boxes, then rebuilds under the new filter; -1 and null clear it.
	 */
	public void filterElementAndProperty(long elementId, PropertyType propertyType) {
		this.getChildren().clear();
		workspace2Box = new HashMap<>(); // graph filter or reset
		operation2Box = new HashMap<>();  // graph filter or reset
		filterElementId = elementId;
		filterPropertyType = propertyType;
		refresh();
	}
	
	
	public void unselect() {
		if(selected == null) return;
		WorkspaceBox wb = workspace2Box.get(selected);
		wb.color(false, true, Long.MAX_VALUE);
		selected = null;
	}
	
	/**
	 * Only one workspace is highlighted at a time; the previous one is restored first.
	 */
	public void select(Workspace workspace) {
		unselect();
		selected = workspace;
		WorkspaceBox wb = workspace2Box.get(workspace);
		wb.color(true, true, Long.MAX_VALUE);
		
	}
	

	/**
	 * Get-or-create, keeping one box per workspace.
	 */
	public WorkspaceBox createWorkspaceBox(Workspace e) {
		WorkspaceBox box = workspace2Box.get(e);
		if(box == null) {
			workspace2Box.put(e, box = new WorkspaceBox(e));
		}
		return box;
	}
	
	public OperationBox createOperationBox(WorkspaceBox workspaceBox, Operation e) {
		OperationBox box = operation2Box.get(e);
		if(box == null) {
			operation2Box.put(e, box = new OperationBox(workspaceBox, e));
		}
		return box;
	}
	
	

}
