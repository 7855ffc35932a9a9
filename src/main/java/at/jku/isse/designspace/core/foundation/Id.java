package at.jku.isse.designspace.core.foundation;

import at.jku.isse.designspace.core.exceptions.ArgumentException;

import java.util.concurrent.atomic.AtomicLong;

/**
 *  The ID class provides a mechanism to
 *   - generate unique IDs in server mode
 *   - generate either prescribed IDs or temporary IDs in tool mode.
 *
 *  Currently, two modes are supported
 *  - as a tool (a client) using IDs prescribed by the server or temporary IDs
 *  - as a server where IDs are formed and assigned to clients
 *
 *  <p>
 *  In tool mode, the first ID request after a prescription is satisfied by returning the prescribed ID,
 *  all consecutive requests are satisfied by temporary IDs.
 *  For a temporary ID in tool mode it holds <code>ID &lt; 0</code>
 *
 *  <p>
 *  In server mode IDs are generated in a linear increasing fashion (starting from one)
 *  with <code>ID &gt; 0</code>.
 *
 */
public class Id {

    /**
     * This counter is shared by both modes. It counts up from 1 in server mode and down from -2 in
     * tool mode.
     */
    private static AtomicLong ID = new AtomicLong(1);

    private static boolean serverMode = true;
    private static long prescribedPermanentId = -1;
    private static boolean generateTempId = false;

    public static void toolMode() {
        // Throws once tool mode is on; only reset() switches back to server mode.
        if (!serverMode)
            throw new ArgumentException("ID.toolMode can be set once only");
        // Temporary IDs start at -2, so none of them equals -1, the initial value of
        // prescribedPermanentId.
        ID.set(-2);
        serverMode = false;
    }

    /**
     * Only to be used during setup
     */
    public static void reset() {
        ID.set(1);
        serverMode = true;
    }

    /**
     * @return
     *  returns the next increasing ID in server mode,
     *  or in tool mode the prescribed ID once and a negative temp ID otherwise
     */
    public static long newID() {
        // Server mode hands out 1, 2, 3, and so on. The temporary branch hands out -2, -3, and so
        // on.
        if (serverMode)
            return ID.getAndIncrement();
        else if (generateTempId)
            return ID.getAndDecrement();
        else {
            // The prescribed ID is returned only once. Later calls take the temporary branch until
            // the next prescription.
            generateTempId = true;
            return prescribedPermanentId;
        }
    }

    public static boolean isToolMode() {
        return !serverMode;
    }

    /**
     *  Use this method to prescribe the ID returned by the next {@link #newID()} call.
     *
     * @param id
     */
    public static void prescribePermanentId(long id) {
        if (serverMode)
            throw new ArgumentException("ID.prescribeToolId can be used in toolMode only");
        // Re-arms the one-shot prescription, so the next newID() call returns this id.
        generateTempId = false;
        prescribedPermanentId = id;
    }

    /**
     * After calling clearPrescription(), all following newID() calls
     * return temporary IDs until the next {@link #prescribePermanentId(long)} call
     */
    public static void clearPrescription() {
        generateTempId = true;
    }

    public static boolean isServerMode() {
        return serverMode;
    }
}
