package at.jku.isse.designspace.core.foundation;

/**
 * Set by Value.of according to the Java type of the wrapped object.
 */
public enum ValueKind {
    REFERENCE,
    STRING,
    INTEGER,
    REAL,
    BOOLEAN,
    NULL,

    /**
     * Java {@link java.util.Date} value
     */
    DATE
}
