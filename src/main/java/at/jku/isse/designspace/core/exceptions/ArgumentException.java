/*
 * Runtime exception for rejected arguments: the constructors format the message with
 * String.format, print it to standard error at once, and can record the offending element id,
 * which then prefixes the text.
 */
package at.jku.isse.designspace.core.exceptions;

public class ArgumentException extends RuntimeException {

    String message;
    /**
     * Stays -1 unless the element-id constructor is used.
     */
    long offendingElementId = -1;

    public ArgumentException(String message, Object... parameters) {
        this.message = String.format(message, parameters);
        System.err.println(this.message);
    }

    public ArgumentException(long offendingElementId, String message, Object... parameters) {
        this.offendingElementId = offendingElementId;
        // the element id fills the first placeholder, the given parameters the remaining ones
        int parameterCount = parameters == null ? 0 : parameters.length;
        Object[] arguments = new Object[parameterCount + 1];
        arguments[0] = offendingElementId;
        if (parameterCount > 0)
            System.arraycopy(parameters, 0, arguments, 1, parameterCount);
        this.message = String.format("[Element=%s] " + message, arguments);
        System.err.println(this.message);
    }

    @Override
    public String toString() {
        return message;
    }

    /**
     * Overridden because no message is passed to the RuntimeException constructor, so the
     * inherited getMessage would return null.
     */
    @Override
    public String getMessage() {
        return message;
    }

}
