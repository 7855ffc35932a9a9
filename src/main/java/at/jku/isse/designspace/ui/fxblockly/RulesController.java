/*
 * Backs an FXML view holding a Blockly pane and a rules list; each init call appends the subtypes
 * of the root consistency rule type to the list without clearing what is already there.
 */
package at.jku.isse.designspace.ui.fxblockly;

import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.rule.model.ConsistencyRuleType;

import java.util.Set;

import javafx.fxml.FXML;
import javafx.scene.control.ListView;
import javafx.scene.layout.AnchorPane;

public class RulesController {

    @FXML
    public AnchorPane blocklyPane;

    @FXML
    public ListView rulesListView;


    public void init(Workspace workspace) {

        Set<InstanceType> crds = ConsistencyRuleType.ROOT_CONSISTENCY_RULE_TYPE.getSubTypes();

        rulesListView.getItems().addAll(crds);
    }
}
