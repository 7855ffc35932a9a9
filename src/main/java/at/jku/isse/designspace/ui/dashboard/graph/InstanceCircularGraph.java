/*
 * Places the expanded instances, plus every instance that their non-reserved, non-primitive
 * properties reference, on an ellipse around the view centre, then draws one arrow per reference.
 * draw rebuilds all of this from expanded on each call, so the picture follows the current
 * expanded list.
 */
package at.jku.isse.designspace.ui.dashboard.graph;

import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class InstanceCircularGraph extends ElementGraph {
	
	public InstanceCircularGraph() {
		super(true);
		enablePanAndZoom();
	}
	
	@Override
	public void draw() {
		clearCanvas();
		vertices = new ArrayList<>();
		
		layoutCircular(xoffset + getWidth() / 2 - 50, yoffset + getHeight() / 2 -15);
	}

	private void layoutCircular(double x, double y) {
			ArrayList<Triple> neighbors = new ArrayList<>();
			HashSet<Element> neighborInstances = new HashSet<Element>();
			 
			// expanded is read as a list of instances; each one is added to the set so it shows up
			// even when it has no references.
			for(Instance selectedInstance : (ArrayList<Instance>) (ArrayList) expanded)
			{
				neighborInstances.add(selectedInstance);
				for(Property selectedProperty : selectedInstance.getAccessedProperties()) {
					if (selectedProperty.getPropertyType().isReserved() || selectedProperty.getPropertyType().isPrimitive()) continue;
					
					if (selectedProperty.get() instanceof Instance) {
						neighborInstances.add((Instance) selectedProperty.get());
						neighbors.add(new Triple(selectedInstance, selectedProperty, (Instance) selectedProperty.get()));
					}
					if (selectedProperty.get() instanceof Collection<?>) {
						for(Element neighborInstance : (Collection<Element>) selectedProperty.get()) {
							neighborInstances.add(neighborInstance);
							neighbors.add(new Triple(selectedInstance, selectedProperty, neighborInstance));
						}
					}					
					
				}
			}
			
			// expanded instances come first, the remaining neighbors follow sorted
			ArrayList<Instance> allElements = new ArrayList<Instance>((Collection) neighborInstances);
			allElements.sort(ElementDisplay.sorter);
			allElements.removeAll(expanded);
			allElements.addAll(0, (Collection<? extends Instance>) (Collection) expanded);		
			
			for(int i = 0; i < allElements.size(); i++)
			{
			    // Angles are spaced for at least 12 slots, so 5 elements sit 30 degrees apart on
			    // part of the ellipse, while 20 fill it at 18 degrees. Slot 0 lies left of the
			    // centre and later slots run clockwise through the top. The radii are half the
			    // view width less 100 and half the view height less 50.
			    var ix = x - (getWidth() - 100) / 2 * Math.cos(((2 * Math.PI * i) / Math.max(12, neighborInstances.size())));
			    var iy = y - (getHeight() - 50) / 2 * Math.sin(((2 * Math.PI * i) / Math.max(12, neighborInstances.size())));
	
			    var element = allElements.get(i);
			    drawElement(element, ix, iy);
			}			
			
			// All arrows are drawn first; then those leaving the selected element are drawn again
			// with the highlight flag, so they lie on top.
			for(Triple t : neighbors) drawDirectPropertyReference(t.from, t.property, t.to, false);
			for(Triple t : neighbors) if (selected == t.from) drawDirectPropertyReference(t.from, t.property, t.to, true);
			
			// Elements are redrawn last, so they are painted after, and over, the arrow lines.
			for(Element p : allElements) redrawElement(p);	    
	}

	/**
	 * One reference edge: the source instance, the property holding the reference, and the
	 * referenced element; a collection property yields one edge per member.
	 */
	private class Triple {
		public Element from;
		public Property property;
		public Element to;
		public Triple(Element from, Property property, Element to) {
			this.from = from;
			this.property = property;
			this.to = to;
		}
	}
}
