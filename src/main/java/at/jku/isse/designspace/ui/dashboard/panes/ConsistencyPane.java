/*
 * Lists each consistency rule type under the root rule type in a two-column tree table. Each rule
 * type gets a row with its name and evaluation count, and its evaluations appear as numbered child
 * rows. The table is sized to the pane, and refresh rebuilds the whole tree from the current rule
 * types on every call.
 */
package at.jku.isse.designspace.ui.dashboard.panes;

import at.jku.isse.designspace.rule.model.ConsistencyRuleType;
import at.jku.isse.designspace.rule.model.Rule;
import at.jku.isse.designspace.rule.model.RuleType;

import java.util.Set;

import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeTableColumn;
import javafx.scene.control.TreeTableView;
import javafx.scene.control.cell.TreeItemPropertyValueFactory;
import javafx.scene.layout.Pane;

public class ConsistencyPane extends Pane {

	TreeTableView crtTreeTableView = null;
	TreeTableColumn definitionsTreeTableColumn = null;
	TreeTableColumn evaluationsTreeTableColumn = null;

	public ConsistencyPane() {

		crtTreeTableView = new TreeTableView();

		crtTreeTableView.getColumns().add(definitionsTreeTableColumn = new TreeTableColumn("Consistency Rules"));
		crtTreeTableView.getColumns().add(evaluationsTreeTableColumn = new TreeTableColumn("Evaluations"));
		definitionsTreeTableColumn.setPrefWidth(400);
		evaluationsTreeTableColumn.setPrefWidth(500);
		// Both factories read the row's PropertyItem through its getName and getValue getters, so
		// those getters must stay public and keep their names.
		definitionsTreeTableColumn.setCellValueFactory(new TreeItemPropertyValueFactory("name"));
		evaluationsTreeTableColumn.setCellValueFactory(new TreeItemPropertyValueFactory("value"));

		// Binding to the pane's size keeps the table filling the pane as it is resized.
		crtTreeTableView.prefHeightProperty().bind(heightProperty());
		crtTreeTableView.prefWidthProperty().bind(widthProperty());
		
		getChildren().add(crtTreeTableView);

		refresh();
		
	}

	public class PropertyItem {
		protected String name;
		protected Object value;
 
		public PropertyItem(String name, Object value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {return name; }
		public Object getValue() { return value; }
	}

	public void refresh() {
		// A fresh root replaces the old tree, so repeated calls never accumulate rows.
		TreeItem rootTreeItem = new TreeItem(new PropertyItem("Consistency Rules", ""));
		crtTreeTableView.setRoot(rootTreeItem);
		rootTreeItem.setExpanded(true);

		// With no root rule type, only the empty root row is shown.
		if (ConsistencyRuleType.ROOT_CONSISTENCY_RULE_TYPE == null) return;

		Set<RuleType> ruleTypes = ConsistencyRuleType.ROOT_CONSISTENCY_RULE_TYPE.getSubTypes();
		for (RuleType ruleType : ruleTypes) {
			long populatedSize = ruleType.getRuleEvaluations().stream().filter(Rule::result).count();
			// The value cell reads e.g. "Set: [3]" for a type with three evaluations.
			TreeItem propertyTreeItem = new TreeItem(new PropertyItem(ruleType.getName(), "Set: ["+ruleType.getRuleEvaluations().size()+"]"));
			rootTreeItem.getChildren().add(propertyTreeItem);
			fillTreeViewItem(propertyTreeItem, ruleType);
		}

	}

	private void fillTreeViewItem(TreeItem treeItem, RuleType ruleType) {
		int i = 1;
		// Children are labelled 1, 2, 3 in the order the evaluation collection yields them, and
		// the value column holds the rule object itself.
		for (Rule rule : ruleType.getRuleEvaluations()) {
			TreeItem propertyTreeItem = new TreeItem(new PropertyItem("" + (i++), rule));
			treeItem.getChildren().add(propertyTreeItem);
		}
	}

}
