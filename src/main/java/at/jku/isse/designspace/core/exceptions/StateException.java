package at.jku.isse.designspace.core.exceptions;

import at.jku.isse.designspace.core.foundation.Printer;

/**
 *  StateException should be used for un-resumable exceptions that
 *  can occur only in case of a conceptual or technical error within
 *  the system.
 *  <p>
 *  In contrast to a ArgumentException, the root cause of a StateException
 *  has to be analysed and resolved in the system.
 *  <p>
 * An applications using the DesignSpace should let the application crash
 * rather than display a friendly error messages with pointers to an solution.
 *
 */
public class StateException extends RuntimeException {

    /**
     * This initializer runs before the constructor body, so the constructor appends to this prefix
     * instead of replacing it.
     */
    String message = "StateException in " + Printer.getPrettyClassMethodName(Printer.getCallerMethod());

    /**
     * The message is formatted with String.format and printed to standard error when the exception
     * is constructed.
     */
    public StateException(String message, Object... parameters) {
        this.message += " : " + String.format(message, parameters);
        System.err.println(this.message);
    }

    @Override
    public String toString() {
        return message;
    }
}
