/*
 * Shows a small status panel: the logo, the heap in use, and a checkbox that turns every
 * registered service off or back on. The constructor builds the layout and fills the label once;
 * refresh recomputes it.
 */
package at.jku.isse.designspace.ui.dashboard.panes;

import at.jku.isse.designspace.core.foundation.ServiceRegistry;
import at.jku.isse.designspace.ui.DashboardApp;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

public class OverviewPane extends Pane {

	Label memoryUsageLabel;
	CheckBox disableServicesCheckBox;
	ImageView logoImageView;


	public OverviewPane() {
		VBox vbox = new VBox();
		logoImageView = new ImageView();
		logoImageView.setImage(DashboardApp.logoImage);
		logoImageView.setPreserveRatio(true);
		logoImageView.setFitHeight(100);
		vbox.getChildren().add(logoImageView);
		vbox.getChildren().add(new Label(""));
		vbox.getChildren().add(memoryUsageLabel = new Label(" Memory usage: "));
		vbox.getChildren().add(disableServicesCheckBox = new CheckBox(" Disable Services"));
		getChildren().add(vbox);
		// The listener runs on each change, so checking the box disables every service and
		// unchecking it re-enables them.
		disableServicesCheckBox.selectedProperty().addListener((ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue)->{
			if(newValue) {
				ServiceRegistry.disableEveryService();
			} else {
				ServiceRegistry.enableEveryService();
			}
		});
		refresh(); 
	}
	
	public void refresh() {
		long memoryUsage = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		// Used heap is total minus free. Integer division truncates to whole megabytes, so
		// 157,286,400 bytes shows as 150MB.
		memoryUsage = memoryUsage / (1024 * 1024);
		memoryUsageLabel.setText(" Memory usage: " + memoryUsage + "MB");

		
	}


}
