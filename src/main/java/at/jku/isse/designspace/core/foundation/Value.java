/*
 * Wraps a plain Java value together with its kind, storing elements by id rather than by object so
 * a reference can later be looked up in a workspace.
 */
package at.jku.isse.designspace.core.foundation;

import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.Date;

public class Value {

    public Object object;
    public ValueKind kind;

    private Value(Object o, ValueKind k) {
        this.object = o;
        this.kind = k;
    }

    private Value() {
    }

    @Override
    public String toString() {
        return "" + object;
    }

    /**
     * Shared instance for null; of(null) returns this same object.
     */
    public static Value NULL = new Value(null, ValueKind.NULL);

    public static Value of(Object value) {
        if (value == null)
            return Value.NULL;
        if (value instanceof Element) {
            Element e = (Element) value;
            // Only the element's id is kept; getValue turns it back into an element.
            return new Value(e.getId(), ValueKind.REFERENCE);
        }
        if (value instanceof String) {
            String s = (String) value;
            return new Value(s, ValueKind.STRING);
        }
        // Only Long maps to INTEGER and only Double to REAL; an Integer or Float falls through to
        // the exception.
        if (value instanceof Long) {
            Long l = (Long) value;
            return new Value(l, ValueKind.INTEGER);
        }
        if (value instanceof Double) {
            Double d = (Double) value;
            return new Value(d, ValueKind.REAL);
        }
        if (value instanceof Boolean) {
            Boolean b = (Boolean) value;
            return new Value(b, ValueKind.BOOLEAN);
        }
        if (value instanceof Date) {
            Date d = (Date) value;
            return new Value(d, ValueKind.DATE);
        }
        throw new StateException("Unknown data type");
    }

    /**
     * For a reference, resolves the stored id in the given workspace; every other kind returns the
     * stored object unchanged, so the workspace is not used for them.
     */
    public Object getValue(Workspace workspace) {
        if (kind == ValueKind.REFERENCE)
            return workspace.getElement((Long) object);
        else
            return object;
    }
}
