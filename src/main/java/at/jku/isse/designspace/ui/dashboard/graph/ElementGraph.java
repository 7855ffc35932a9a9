/*
 * Draws design-space elements on a JavaFX canvas as boxes, with property lines hanging below them,
 * and handles mouse selection, expansion and panning. Subclasses implement draw(). It repaints
 * from shared state: the selected element, the expanded list, the highlight text and the pan
 * offsets. As each element is drawn, its box is recorded in the vertices list, and mouse clicks
 * are later hit-tested against that list. The property drawing methods share lastPropertyX, the
 * rightmost x used so far, so each routed reference gets its own vertical lane further right.
 * clearCanvas resets it, so a draw pass should start there. Each Vertex's expandedHeight grows as
 * property rows are drawn beneath it, which places the next row lower.
 */
package at.jku.isse.designspace.ui.dashboard.graph;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Property;
import at.jku.isse.designspace.ui.dashboard.viewer.ViewerController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

import javafx.scene.Cursor;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

public abstract class ElementGraph extends Canvas {
	
	protected ArrayList<Vertex<Object>> vertices;
	protected Object selected = null;
	protected Object root = null;
	protected String highlightText = null;
	
	protected ArrayList<Object> expanded = null;

	protected GraphicsContext gc = null;
	protected double xoffset;
	protected double yoffset;
	protected double lastPropertyX;
	
	public boolean primitiveProperties = false;
	public boolean unusedProperties = false;

	/**
	 * vertices is not created here. It stays null until reset() runs or a subclass assigns it;
	 * clear() already tolerates a null list.
	 */
	public ElementGraph(boolean selectableNodes) {
		this.selected = null;
		this.expanded = new ArrayList<Object>();
		
		this.xoffset = 10;
		this.yoffset = 10;
		
		gc = this.getGraphicsContext2D();
		
		// Only clicks are wired here. Press, drag and release handlers are installed separately by
		// enablePanAndZoom.
		this.setOnMouseClicked(event -> onMouseClicked(event));	

	}
	
	public void onMouseClicked(MouseEvent event) {
		// A click that ends a drag, such as a pan, is ignored so that panning does not also select
		// or expand an element.
		if (!event.isStillSincePress()) {
			return;
		}
		
		// This is null when the click hits no element box, and that null is then toggled into
		// expanded or passed to selectElement. JavaFX delivers a double click as a click with
		// count 1 followed by one with count 2, so the element is selected first and its expansion
		// is then toggled.
		Element element = this.getElement(event.getX(), event.getY());
		
		if (event.getButton() == MouseButton.PRIMARY && event.getClickCount() == 2) {
			if (expanded.contains(element)) expanded.remove(element);
			else expanded.add(element);
		}
		else if (event.getButton() == MouseButton.PRIMARY) {
			ViewerController.selectElement(element);
		}
		
		draw();
	}

	public abstract void draw();
	
	/**
	 * Returns the view to its initial state: nothing selected or expanded, no recorded boxes, and
	 * a pan offset of 10,10. It then repaints.
	 */
	public void reset() {
		this.selected = null;
		this.expanded = new ArrayList<Object>();
		this.vertices = new ArrayList<Vertex<Object>>();
		
		this.xoffset = 10;
		this.yoffset = 10;
		
		draw();
	}

	protected void clearCanvas() {
		fillRect(0, 0, getWidth(), getHeight(), Color.LIGHTGRAY);
		// Restarts the reference lanes at the left for each new frame. Without this, lanes would
		// keep drifting right on every redraw.
		lastPropertyX = 0;
	}
	
	public void setSelected(Object element) {
		this.selected = element;
		// Also shows the element in the viewer's element pane. Non-Element selections only change
		// the highlight.
		if (selected instanceof Element) ViewerController.self.elementPane.setElement((Element) selected);
		draw();
	}

	public void setExpanded(ArrayList elements) {
		// Keeps the caller's list itself, so later toggles change that same list.
		this.expanded = elements;
	}
	
	public void toogleExpanded(Object element) {
		if (expanded.contains(element)) expanded.remove(element);
		else expanded.add(element);
	}
	
	public void highlight(String text) {
		this.highlightText = text;
	}
	
	public boolean showsPrimitiveProperties() {
		return primitiveProperties;
	}

	public void setPrimitiveProperties(boolean primitiveProperties) {
		this.primitiveProperties = primitiveProperties;
	}
	
	public boolean showsUnusedReferenceProperties() {
		return unusedProperties;
	}
	
	public void setUnusedProperties(boolean unusedProperties) {
		this.unusedProperties = unusedProperties;
	}
	
	/**
	 * Matches by identity, not equals, and returns the first box recorded for the element, or null
	 * if it has not been drawn.
	 */
	protected Vertex elementVertex(Object element) {
		for (Vertex v : vertices) {
			if (element == v.element()) return v;
		}
		
		return null;
	}
	
	/**
	 * Returns the first box, in drawing order, that contains the point. Primitive value boxes are
	 * skipped because their element is not an Element.
	 */
	protected Element getElement(double x, double y) {
		for (Vertex v : vertices) {
			if (v.isInside(x, y) && v.element() instanceof Element) return (Element) v.element();
		}
		
		return null;
	}
	
	public void clear() {
		if (vertices == null) return;
		vertices.clear();
		clearCanvas();
	}

	protected void drawLine(double startX, double startY, double endX, double endY) {
		gc.strokeLine(startX, startY, endX, endY);
	}
	
	/**
	 * The drawing helpers that take a colour save and restore the previous paint, so the caller's
	 * stroke, fill and font are left unchanged.
	 */
	protected void drawLine(double startX, double startY, double endX, double endY, Paint color) {
		Paint current = gc.getStroke();
		gc.setStroke(color);
		gc.strokeLine(startX, startY, endX, endY);
		gc.setStroke(current);
	}
	
	protected void fillOval(double x, double y, double width, double height) {
		gc.fillOval(x, y, width, height);
	}

	protected void fillOval(double x, double y, double width, double height, Paint color) {
		Paint current = gc.getFill();
		gc.setFill(color);
		gc.fillOval(x, y, width, height);
		gc.setFill(current);
	}

	protected void drawRect(double x, double y, double width, double height, Paint fill, Paint stroke) {
		Paint currentStroke = gc.getStroke();
		Paint currentFill = gc.getFill();		
		gc.setFill(fill);
		gc.setStroke(stroke);
		gc.strokeRect(x, y, width, height);
		gc.fillRect(x, y, width, height);
		gc.setFill(currentFill);
		gc.setStroke(currentStroke);
	}

	protected void drawRect(double x, double y, double width, double height, Paint color) {
		Paint current = gc.getStroke();
		gc.setStroke(color);
		gc.strokeRect(x, y, width, height);
		gc.setStroke(current);
	}

	protected void fillRect(double x, double y, double width, double height) {
		gc.fillRect(x, y, width, height);
	}

	protected void fillRect(double x, double y, double width, double height, Paint color) {
		Paint current = gc.getFill();
		gc.setFill(color);
		gc.fillRect(x, y, width, height);
		gc.setFill(current);
	}

	protected void drawText(String text, double x, double y) {
		gc.fillText(text, x, y);
	}
	
	protected void drawText(String text, double x, double y, Paint color) {
		Paint current = gc.getFill();
		gc.setFill(color);
		gc.fillText(text, x, y);
		gc.setFill(current);
	}

	/**
	 * Draws text in 9-point Tahoma for type names and property labels, then restores the previous
	 * font.
	 */
	protected void drawTinyText(String text, double x, double y, Paint color) {
		Paint current = gc.getFill();
		gc.setFill(color);
		Font normalFont = gc.getFont();
		gc.setFont(Font.font("Tahoma", FontWeight.NORMAL, 9));
		gc.fillText(text, x, y);
		gc.setFont(normalFont);
		gc.setFill(current);
	}
	
	/////////////////////////////////////////////
	// Common functionality
	
	// Panning with the secondary mouse button
	protected void enablePanAndZoom() {
		// The anchor stores the pointer position minus the current offset, so dragging keeps the
		// grabbed point under the cursor.
		this.setOnMousePressed(event -> {
			if (event.isSecondaryButtonDown()) {
				this.getScene().setCursor(Cursor.MOVE);
				mouseAnchorX = event.getX() - xoffset;
				mouseAnchorY = event.getY() - yoffset;
			}
        });

		this.setOnMouseReleased(event -> {
            this.getScene().setCursor(Cursor.DEFAULT);
        });

		this.setOnMouseDragged(event -> {
            if (event.isSecondaryButtonDown()) {
                // Offsets are capped at 10, so the content cannot be dragged right or down past
                // its initial margin. With xoffset 10, pressing at x=200 sets the anchor to 190;
                // dragging to 150 gives -40, and dragging to 250 gives 60, which is capped to 10.
                xoffset = event.getX() - mouseAnchorX;
                yoffset = event.getY() - mouseAnchorY;
                if (xoffset > 10) xoffset = 10;
                if (yoffset > 10) yoffset = 10;
                draw();
            }
        });

	}

	private double mouseAnchorX;
	private double mouseAnchorY;
	
	/////////////////////////////////////////////
	
	public Vertex redrawElement(Element element) {
		// Redraws an element at its previous top-left corner and replaces its old box. The new box
		// starts with a fresh expandedHeight. Returns null if the element was never drawn.
		final Vertex vertex = elementVertex(element);
		if (vertex == null) return null;

		vertices.remove(vertex);
		return drawElement(element, vertex.leftX, vertex.topY);
	}
	
	public Vertex drawElement(Object element, double x, double y) {
		boolean isExpanded = expanded.contains(element);
		boolean isSelected = selected == element;
		// The display name and highlightText are both lowercased, so the search ignores case.
		boolean isHighlighted = highlightText == null ? false : ElementDisplay.getName(element).toLowerCase().contains(highlightText.toLowerCase());
		double width = 0;
		double height = 0;

		// Box size comes from the laid-out width of the label plus 4 pixels of padding. Elements
		// that are neither folders, instances nor types still get a zero-size box recorded.
		final String name = ElementDisplay.getName(element);
		
		// Folders are drawn as a body shifted 3 pixels down with a 10x5 tab on top. The fill turns
		// light yellow when the folder is expanded.
		if (element instanceof Folder) {
			width = new Text(name).getLayoutBounds().getWidth() + 4;
			height = 16;
			fillRect(x, y + 3, width, 16, isExpanded ? Color.LIGHTYELLOW : Color.WHITE);
			drawRect(x, y + 3, width, 16, Color.GRAY);
			fillRect(x, y, 10, 5, isExpanded ? Color.LIGHTYELLOW : Color.WHITE);
			drawRect(x, y, 10, 5, Color.GRAY);				
			drawText(name, x + 2, y + 16, Color.BLACK);
			lastPropertyX = Math.max(lastPropertyX, x + width + 16);
		}

		if (element instanceof Instance) {
			// The type label goes through getName too, so it follows the current style, e.g. "<Car
			// (3)>". It is drawn in tiny text above the instance name, and the box is as wide as
			// the longer of the two.
			final String typeName = ElementDisplay.getName(((Instance) element).getInstanceType());
			width = Math.max(new Text(typeName).getLayoutBounds().getWidth(), new Text(name).getLayoutBounds().getWidth()) + 4;
			height = 30;
			// Fill priority is selected (orange), then search highlight (light blue), then
			// expanded (gray); otherwise the box is only outlined.
			if (isSelected) {
				fillRect(x, y, width, 30, Color.ORANGE);
			}
			else if (isHighlighted) {
				fillRect(x, y, width, 30, Color.LIGHTBLUE);
			}
			else if (isExpanded) {
				fillRect(x, y, width, 30, Color.GRAY);
			}
			else {
				drawRect(x, y, width, 30, Color.GRAY);
			}
			drawTinyText(typeName, x + 2, y + 10, Color.BLACK);			
			drawText(name, x + 2, y + 26, Color.BLACK);
		}
		else if (element instanceof InstanceType) {
			width = new Text(name).getLayoutBounds().getWidth() + 4;
			height = 16;			
			if (isSelected) {
				fillRect(x, y, width, 16, Color.ORANGE);
			}
			else if (isHighlighted) {
				fillRect(x, y, width, 16, Color.LIGHTBLUE);
			}
			else if (isExpanded) {
				fillRect(x, y, width, 16, Color.GRAY);
			}
			else {
				drawRect(x, y, width, 16, Color.GRAY);
			}
			drawText(name, x + 2, y + 14, Color.BLACK);
		}

		Vertex vertex = new Vertex(element, x, y, width, height);
		vertices.add(vertex);
		lastPropertyX = Math.max(lastPropertyX, x + width + 16);
		return vertex;
	}

	public Vertex drawPrimitive(Object element, double x, double y) {
		// String concatenation turns a null value into "null", so it still gets a labelled box.
		// The box height is 16 and the text baseline is 9 pixels below the top.
		String name = "" + element;
		Vertex vertex = null;
		double width = 0;
		
		width = new Text(name).getLayoutBounds().getWidth() + 4;
		vertex = new Vertex(element, x, y, width, 16);
		vertices.add(vertex);
		drawText(name, x + 2, y + 9, Color.BLACK);
		lastPropertyX = Math.max(lastPropertyX, x + width + 16);
		return vertex;
	}
	
	public void drawSingleProperty(Vertex from, Property property, Vertex to) {

		// The property row sits 10 pixels below the space already used under the box. The line
		// runs from 10 to 150 pixels right of the box, with the property name just above it.
		from.lastPropertyY = from.topY + from.expandedHeight + 10;
		
		drawLine(from.leftX + 10, from.lastPropertyY, from.leftX + 150, from.lastPropertyY, selected == from.element ? Color.ORANGE : Color.GRAY);
		
		lastPropertyX = Math.max(lastPropertyX, from.leftX + 150);

		drawTinyText(property.getName(), from.leftX + 14, from.lastPropertyY - 2, Color.BLACK);
		
		// Special handling if both are in span of its rectangles (vertical lines will be seen)
		if (from.topY < to.topY && from.topY + from.expandedHeight + 12 > to.topY) {
			from.expandedHeight += to.expandedHeight;
		} 
		else {
			drawUpDownPropertyReference(from.leftX + 150, from.topY + from.expandedHeight + 10, to, selected == from.element);
			from.expandedHeight += 16;
		}
		
	}
	
	/**
	 * Draws the header row of a collection property, ending in a dot at 95 to 105 pixels. The
	 * entries drawn by drawCollectionPropertyOther fan out from the centre of that dot. A
	 * non-empty collection does not advance the space, so the first entry shares the header's row.
	 * An empty one advances by 16 because no entry will do it.
	 */
	public void drawCollectionPropertyFirst(Vertex from, Property property, boolean isEmptyCollection) {
				
		from.lastPropertyY = from.topY + from.expandedHeight + 10;
		
		fillOval(from.leftX + 95, from.lastPropertyY - 5, 10, 10, selected == from.element ? Color.ORANGE : Color.GRAY);
		drawLine(from.leftX + 10, from.lastPropertyY, from.leftX + 95, from.lastPropertyY, selected == from.element ? Color.ORANGE : Color.GRAY);
		lastPropertyX = Math.max(lastPropertyX, from.leftX + 150);

		drawTinyText(property.getName(), from.leftX + 14, from.lastPropertyY - 2, Color.BLACK);

		if (isEmptyCollection) {
			from.expandedHeight += 16;
		}
	}
	
	/**
	 * Each entry draws a slanted line from the dot to x+150, ending either at the inline target or
	 * at the entry's own row. Its placement and growth rules match drawSingleProperty.
	 */
	public void drawCollectionPropertyOther(Vertex from, Vertex to) {
		
		// Special handling if both are in span of its rectangles (vertical lines will be seen)
		if (from.topY < to.topY && from.topY + from.expandedHeight + 12 > to.topY) {
			drawLine(from.leftX + 100, from.lastPropertyY, from.leftX + 150, to.topY + 10, selected == from.element ? Color.ORANGE : Color.GRAY);
			from.expandedHeight += to.expandedHeight;
		} 
		else {
			drawLine(from.leftX + 100, from.lastPropertyY, from.leftX + 150, from.topY + from.expandedHeight + 10, selected == from.element ? Color.ORANGE : Color.GRAY);
			drawUpDownPropertyReference(from.leftX + 150, from.topY + from.expandedHeight + 10, to, selected == from.element);
			from.expandedHeight += 16;
		}		
	}
	
	/**
	 * Vertical spine from the box bottom to the last property row. It reads lastPropertyY, so it
	 * should be called after all rows are drawn.
	 */
	public void drawUpDownPropertiesBar(Vertex from) {
		drawLine(from.leftX + 10, from.bottomY, from.leftX + 10, from.lastPropertyY, selected == from.element ? Color.ORANGE : Color.GRAY);
	}
	
	public void drawUpDownPropertyReference(double fromx, double fromy, Vertex to, boolean selected) {
		// Each reference moves its lane 5 pixels right so that routed lines do not overlap.
		lastPropertyX += 5;
		// The vertical segment stops 15 pixels short of the target's centre line, on the side it
		// comes from, and a slanted segment then reaches a point 10 pixels inside the target's
		// right edge. Example: fromy 55 and target centreY 200 give a vertical segment to 185,
		// then a slant to (rightX-10, 200).
		double heightoffset = fromy < to.centerY ? -15 : 15;
		
		drawLine(fromx, fromy, lastPropertyX, fromy, selected ? Color.ORANGE : Color.GRAY);
		drawLine(lastPropertyX, fromy, lastPropertyX, to.centerY + heightoffset, selected ? Color.ORANGE : Color.GRAY);
		drawLine(lastPropertyX, to.centerY + heightoffset, to.rightX - 10, to.centerY, selected ? Color.ORANGE : Color.GRAY);
	}
	
	public void drawDirectPropertyReference(Element from, Property property, Element to, boolean selected) {
		// Both elements must already have boxes, because elementVertex returns null for undrawn
		// elements.
		Vertex fromVertex = elementVertex(from);
		Vertex toVertex = elementVertex(to);
		
		double fromX = fromVertex.centerX;
		double fromY = fromVertex.centerY;
		double toX = toVertex.centerX;
		double toY = toVertex.centerY;

		drawLine(fromX, fromY, toX, toY, selected ? Color.ORANGE : Color.GRAY);
		
		if (selected) {
			// The label sits two-thirds of the way toward the target: from (0,0) to (90,30) it
			// lands at (60,20).
			drawTinyText(property.getName(), ((fromX + toX + toX) / 3), ((fromY + toY + toY) / 3), Color.BLACK);
		}
		
	}
	
	/**
	 * Collects the properties worth drawing, in name order. Reserved properties are always
	 * dropped. Primitive ones appear only when primitiveProperties is set. Single references must
	 * be set, and collections must be non-empty, unless unusedProperties is set. A null element
	 * gives an empty list.
	 */
	public ArrayList<Property> elementProperties(Element element) {
		ArrayList<Property> neighborProperties = new ArrayList<Property>();
		
		if (element == null) return neighborProperties;
		
		for (Property property : element.getAccessedProperties()) {
			if (property.getPropertyType().isReserved()) {
				continue;
			}

			if (property.getPropertyType().isPrimitive()) {
				if (primitiveProperties) {
					neighborProperties.add(property);
				}
			}
			else
			if (property.getPropertyType().getCardinality() == Cardinality.SINGLE) {
				if (unusedProperties || property.get() != null) {
					neighborProperties.add(property);
				}
			}
			else {
				if (unusedProperties || ((Collection) property.get()).size() > 0) {
					neighborProperties.add(property);
				}
			}
		}
		
        
		neighborProperties.sort(Comparator.comparing(Property::getName));
		
		return neighborProperties;
	}
	
	//////////////////////////////////////////
	// Model classes
	
	protected class Vertex<T> {
		public double leftX;
		public double rightX;
		public double centerX;
		public double topY;
		public double bottomY;
		public double centerY;
		
		public double width;
		public double height;
		public double expandedHeight;
		public double lastPropertyY;
		
		public T element;
		
		public Vertex(T element) {
			this.element = element;
		}

		public Vertex(T element, double leftX, double topY, double width, double height) {
			this.element = element;
			
			this.leftX = leftX;
			this.rightX = leftX + width;
			this.centerX = leftX + (width / 2);
			
			this.topY = topY;
			this.bottomY = topY + height;
			this.centerY = topY + (height / 2);
			
			this.width = width;
			this.height = height;
			// The space under the box starts at its height plus 5 and grows as property rows are
			// added below it.
			this.expandedHeight = height + 5;
			this.lastPropertyY = bottomY + 5;
		}
		
		public T element() {
			return element;
		}
		
		public boolean isInside(double x, double y) {
			// The inequalities are strict, so a point exactly on the border does not count as
			// inside.
			return x > leftX && x < leftX + width && y > topY && y < topY + height;
		}
	}
	
	protected class Edge<T> {
		Vertex sourceVertex;
		Vertex targetVertex;
		
		public double x;
		public double y;
		public double w;
		public double h;
		
		public T element;

		public Edge(Vertex source, Vertex target, T element, double x, double y, double w, double h) {
			this.element = element;
			this.sourceVertex = source;
			this.targetVertex = target;
			
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
		}		
	}
	
}
