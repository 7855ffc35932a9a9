/*
 * Lays out the expanded instances as trees that grow to the right: an instance's properties are
 * listed beneath it, and each referenced instance is laid out recursively further right. An
 * element is drawn at most once per draw, and later references link to its existing vertex, which
 * also stops cycles. With autoExpand on, each draw first expands the instances that connect the
 * first expanded instance to the others.
 */
package at.jku.isse.designspace.ui.dashboard.graph;

import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Property;
import at.jku.isse.designspace.trace.model.TraceMatrixVector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class InstanceGraph extends ElementGraph {
		
	public boolean autoExpand = false;
		
	public InstanceGraph() {
		super(true);
		enablePanAndZoom();
	}
	
	public void setRoot(ArrayList list) {
		// Replaces the whole expanded list with the given one; its first entry becomes the start
		// point for autoExpand.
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
	public void draw() {
		clearCanvas();
		vertices = new ArrayList<>();
		
		// autoExpand runs before layout, so the instances it marks as expanded are drawn open in
		// this same pass.
		if (autoExpand) autoExpand();
		
		double y = yoffset;
		
		for(Instance instance : (ArrayList<Instance>) (ArrayList) expanded) {
			// A root that was already drawn inside an earlier root's tree is skipped; each new
			// tree starts below the previous one's expanded height.
			if (instance != null && elementVertex(instance) == null) {
				y += layout(instance, xoffset, y, new ArrayList<>()).expandedHeight;
			}
		}
		
	}
	
	public boolean showsAutoExpand() {
		return autoExpand;
	}

	public void setAutoExpand(boolean autoExpand) {
		// Only stores the flag; it takes effect on the next draw.
		this.autoExpand = autoExpand;
	}

	double ydistance = 32;
	/**
	 * Horizontal step from an instance to its property values and referenced instances.
	 */
	double xdistance = 150;
	
	private Vertex layout(Instance instance, double x, double y, ArrayList path) {
		Vertex existingVertex = elementVertex(instance);
		// Returning the existing vertex keeps each instance drawn once and ends the recursion on
		// cyclic references.
		if (existingVertex != null) return existingVertex;
		
		Vertex fromVertex = drawElement(instance, x, y);				
		ArrayList<Property> neighborProperties = elementProperties(instance);		
		
		path.add(0, instance);

		// An instance that is collapsed, or that has no listed properties, is drawn as a single
		// vertex.
		if (expanded.contains(instance) && neighborProperties.size() > 0) {
			
			
			for(int i = 0; i < neighborProperties.size(); i++) {
				Property neighborProperty = neighborProperties.get(i);		
				Vertex toVertex;				
				
				if (neighborProperty.getPropertyType().isPrimitive()) {
					toVertex = drawPrimitive(neighborProperty.get(), x + xdistance, y + fromVertex.expandedHeight);														
					drawSingleProperty(fromVertex, neighborProperty, toVertex);
				} else if (neighborProperty.get() instanceof Instance) {					
					// Referenced instances start 150 to the right at the property's row, and their
					// own subtrees may reach further right.
					toVertex = layout((Instance) neighborProperty.get(), x + xdistance, y + fromVertex.expandedHeight, path);
					drawSingleProperty(fromVertex, neighborProperty, toVertex);
				} else if (neighborProperty.get() instanceof Collection) {
					ArrayList<Instance> elements = new ArrayList<>((Collection<Instance>) neighborProperty.get());
					
					if (neighborProperty.get() instanceof Set) elements.sort(ElementDisplay.sorter);					
					
					drawCollectionPropertyFirst(fromVertex, neighborProperty, elements.size() == 0 ? true : false);
					
					for(Instance neightborInstance : elements) {								

						toVertex = layout(neightborInstance, x + xdistance, y + fromVertex.expandedHeight, path);
						drawCollectionPropertyOther(fromVertex, toVertex);																										
					}
				}						
			}
			
			drawUpDownPropertiesBar(fromVertex);
		}
		
		path.remove(0);
		
		return fromVertex;
	}
	
	public void autoExpand() {
		// Needs at least two expanded instances, since the search starts from the first and looks
		// for others; a depth of 4 reaches instances up to three references away.
		if (expanded.size() > 1) 
			autoExpand((Instance) expanded.get(0), new ArrayList(), 4);		
	}

	// expands every instance on a path of at most depth steps that leads to an already expanded instance
	public boolean autoExpand(Instance instance, ArrayList path, int depth) {	
		// Trace with depth 4: start at A, then B at 3, C at 2, D at 1; D's neighbours get depth 0
		// and return false, so D counts only if it is already expanded, and in that case C and B
		// are added to expanded.
		if (depth <= 0) return false;
		
		if (instance instanceof TraceMatrixVector) return false;
				
		// path holds the current chain, so a cycle back to any instance on it returns false
		// instead of looping.
		if  (path.contains(instance)) return false;

		path.add(0, instance);
		
		boolean foundone = false;

		for(Property neighborProperty : instance.getAccessedProperties()) {	
			// Null values, primitive and reserved properties, and references to instance types are
			// not followed.
			if (neighborProperty.get() == null || neighborProperty.getPropertyType().isPrimitive() || neighborProperty.getPropertyType().isReserved() || neighborProperty.get() instanceof InstanceType) continue;
			
			if (neighborProperty.get() instanceof Instance) {
				Instance neighborInstance = (Instance) neighborProperty.get();
				if (autoExpand(neighborInstance, path, depth - 1)) {
					foundone = true;
					if (!expanded.contains(instance)) expanded.add(instance);
				}					
			} else if (neighborProperty.get() instanceof Collection) {
				
				for(Instance neighborInstance : ((Collection<Instance>) neighborProperty.get())) {
					
					if (autoExpand(neighborInstance, path, depth - 1)) {
						foundone = true;
						if (!expanded.contains(instance)) expanded.add(instance);
					}
				}
			}						
		}
		
		path.remove(0);
		
		// An instance that is already expanded returns true even when no neighbour led anywhere,
		// and that is what makes its callers expand.
		return foundone || expanded.contains(instance);
	}
}
