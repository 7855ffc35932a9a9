package at.jku.isse.designspace.core.exceptions;

/**
 *  UnimplementedException should be used for temporary unresumable exceptions.
 *  After the implementation of the missing functionality, the application that
 *  is using the DesignSpace is expected to run again.
 *  <p>
 * An applications using the DesignSpace should let the application crash
 * rather than display a friendly error messages with pointers to an solution.
 *
 */
public class UnimplementedException extends RuntimeException {

    String message;

    /**
     * location names what is missing. For example, "modify enumeration" gives "Functionality
     * 'modify enumeration' has not yet been implemented".
     */
    public UnimplementedException(String location) {
        message = String.format("Functionality '%s' has not yet been implemented", location);
    }

    @Override
    public String toString() {
        return message;
    }
}
