/*
 * STAND-IN for the rule types of the consistency-rule engine of a larger system, which this
 * project does not contain. It holds only the members the dashboard calls, and a rule type here
 * has no rule evaluations.
 */
package at.jku.isse.designspace.rule.model;

import java.util.Collections;
import java.util.Set;

public class RuleType {

    private final String name;

    public RuleType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Set<Rule> getRuleEvaluations() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return name;
    }
}
