/*
 * Draws the type hierarchy from the root type as an indented tree with grey connectors, each
 * subtype one level to the right of its supertype and siblings sorted by name. When a type is
 * selected, the vertices of the types its property types reference get orange frames.
 */
package at.jku.isse.designspace.ui.dashboard.graph;

import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.PropertyType;

import java.util.ArrayList;
import java.util.Comparator;

import javafx.scene.paint.Color;

public class InstanceTypeGraph extends ElementGraph {
	
	public InstanceTypeGraph() {
		super(true);
		reset();
		enablePanAndZoom();
	}
	
	public void setRoot(ArrayList list) {
		expanded.clear();
		expanded.addAll(list);
		draw ();
	}
	
	public void toogleRoot(Object element) {
		
		if (expanded.contains(element))
			expanded.remove(element);
		else
			expanded.add(element);
		
		draw();
	}
	
	@Override
	public void reset() {
		super.reset();		
		root = InstanceType.ROOT;
		expanded.add(root);
		// Starts with the root and every type that getAllSubTypes returns expanded, so the
		// hierarchy shows in full.
		for(InstanceType suptype : ((InstanceType) root).getAllSubTypes()) expanded.add(suptype);				
	}

	@Override
	public void draw() {
		clearCanvas();
		vertices = new ArrayList<>();
		
		if (root == null) return;

		addInstanceTypes((InstanceType) root, xoffset, yoffset);	
		
		// highlight the types referenced by the selected type's properties
		if (selected != null) {
			// selected must be an InstanceType here, since it is cast without a check; referenced
			// types that have no vertex are skipped.
			for(PropertyType propertyType : ((InstanceType) selected).getPropertyTypes()) {
				Vertex instanceTypeVertex = elementVertex(propertyType.getReferencedInstanceType());
				if (instanceTypeVertex != null) drawRect(instanceTypeVertex.leftX, instanceTypeVertex.topY, instanceTypeVertex.width, instanceTypeVertex.height, Color.ORANGE);
			}
		}
	}
	
	double xdistance = 50;
	
	private double addInstanceTypes(InstanceType type, double x, double y) {
		// Draws the type, then returns the y just below its subtree, which the caller uses as the
		// start of the next sibling.
		y += drawElement(type, x, y).height + 5;		
		
		ArrayList<InstanceType> subtypes = new ArrayList<InstanceType>();
		subtypes.addAll(type.getSubTypes());
		subtypes.sort(Comparator.comparing(Element::getName));
		
		double beginy = y;
		double lasty = y;
		
		if (expanded.contains(type)) {			
			for(InstanceType subtype : subtypes) {
				lasty = y;
				drawLine(x + 10, y + 7, x + xdistance, y + 7, Color.GRAY);
				y = addInstanceTypes(subtype, x + xdistance, y);
			}			
			// The trunk runs from just below the type to the last subtype's connector, and is
			// drawn only when there are subtypes.
			if (subtypes.size() > 0) drawLine(x + 10, beginy, x + 10, lasty + 7, Color.GRAY);
		}	
		
		return y;		
	}
}
