/*
 * STAND-IN for a rule evaluation of the consistency-rule engine of a larger system, which this
 * project does not contain. None is ever made, since the stand-in rule types have no evaluations.
 */
package at.jku.isse.designspace.rule.model;

public class Rule {

    public boolean result() {
        return false;
    }
}
