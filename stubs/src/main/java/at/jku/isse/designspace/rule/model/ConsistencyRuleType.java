/*
 * STAND-IN for the consistency rule types of the consistency-rule engine of a larger system, which
 * this project does not contain. Its root answers that no rules are defined: `getSubTypes()` is
 * empty (a raw set, read by the dashboard as rule types and as instance types).
 */
package at.jku.isse.designspace.rule.model;

import java.util.Collections;
import java.util.Set;

public class ConsistencyRuleType extends RuleType {

    public static ConsistencyRuleType ROOT_CONSISTENCY_RULE_TYPE = new ConsistencyRuleType("ConsistencyRuleType");

    public ConsistencyRuleType(String name) {
        super(name);
    }

    public Set getSubTypes() {
        return Collections.emptySet();
    }
}
