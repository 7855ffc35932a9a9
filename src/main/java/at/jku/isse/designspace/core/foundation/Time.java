package at.jku.isse.designspace.core.foundation;

/**
 *  The Time class provides a mechanism to
 *   - generate unique timestamps
 *
 * This Time class allows to replace the default increment mechanism
 * by a prescribed Time. This to be used only in very special cases,
 * since the quality of the Time generation can result in loss of
 * valuable properties of DesignSpace.
 * <p>
 *
 *  Use {@link #PRESCRIBE_TIME} to set a time value. At next call to
 *  {@link #CURRENT()} this value is used.
 *
 */

public class Time {

    /**
     * Starts at 1 and goes up by one on each call that has no prescribed time.
     */
    private static long LAST = 1;
    protected static long PRESCRIBED_TIME = -1;

    public static long CURRENT() {
        // A negative value means no prescription, so prescribing a negative time has no effect.
        if (PRESCRIBED_TIME < 0)
            return LAST++;
        else {
            long prescribedTime = PRESCRIBED_TIME;
           // The prescribed time is used once. LAST does not advance, so later calls continue from
           // the old counter.
           PRESCRIBED_TIME = -1;
           return prescribedTime;
        }
    }

    public static void PRESCRIBE_TIME(long time) {
        PRESCRIBED_TIME = time;
    }
}
