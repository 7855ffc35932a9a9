/*
 * Hosts a FolderGraph that fills the pane and redraws whenever its size changes. Each method after
 * the constructor hands its call straight to the graph, and refresh forces a draw.
 */
package at.jku.isse.designspace.ui.dashboard.panes;

import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.ui.dashboard.graph.FolderGraph;

import java.util.ArrayList;

import javafx.scene.layout.Pane;

public class FolderGraphPane extends Pane {
    
	public FolderGraph graph = null;
	
    public FolderGraphPane() {
    	
    	graph = new FolderGraph();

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
	 * Expansion state lives in the graph; the pane keeps none of its own.
	 */
	public void setExpanded(ArrayList list) {
		graph.setExpanded(list);
	}
	
	public void toogleExpanded(Object element) {
		graph.toogleExpanded(element);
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
