package at.jku.isse.designspace.evolution.changes;

/**
 * This class contains constants for the different types of operations
 */
public class OperationLabels {

    /**
     * Label for PT reference changes
     */
    public final static String PT_CHANGE_REFERENCE_TYPE = "PT-Reference";
    /**
     * Label for PT versioning changes
     */
    public final static String PT_CHANGE_VERSIONING_TYPE = "PT-Versioning";
}
