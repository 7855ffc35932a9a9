/*
 * Multiplicity a property type may have: single value, set, list or map.
 */
package at.jku.isse.designspace.core.foundation;

public enum Cardinality {
    SINGLE,
    SET,
    LIST,
    MAP
}
