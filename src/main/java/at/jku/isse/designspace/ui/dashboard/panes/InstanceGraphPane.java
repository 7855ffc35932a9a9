/*
 * Hosts an InstanceGraph that fills the pane and redraws whenever its size changes. Each method
 * after the constructor hands its call straight to the graph, and refresh forces a draw.
 */
package at.jku.isse.designspace.ui.dashboard.panes;

import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.ui.dashboard.graph.InstanceGraph;

import java.util.ArrayList;

import javafx.scene.layout.Pane;

public class InstanceGraphPane extends Pane {
    
	public InstanceGraph graph = null;
	
    public InstanceGraphPane() {
    	
    	graph = new InstanceGraph();

    	graph.widthProperty().bind(widthProperty());
    	graph.heightProperty().bind(heightProperty());

    	// The listeners are added after the bindings, so the constructor's own refresh supplies
    	// the first drawing.
    	graph.widthProperty().addListener(event -> {
    		graph.draw();
    	});
    	
    	graph.heightProperty().addListener(event -> {
    		graph.draw();
    	});

    	getChildren().add(graph);
    	
    	refresh();

    }
    

	public void selectElement(Element element) {
		graph.setSelected(element);
	}
	
	/**
	 * Root state lives in the graph; the pane keeps none of its own.
	 */
	public void setRoot(ArrayList list) {
		graph.setRoot(list);
	}
	
	public void toogleRoot(Object element) {
		graph.toogleRoot(element);
	}

	public void highlightText(String text) {
		graph.highlight(text);
	}
	
    public void refresh() {
    	graph.draw();
    }

	public void reset() {
		graph.reset();
	}

	  
}
