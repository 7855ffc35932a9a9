/*
 * Base for type matches: each keeps its old type and reports a likeliness, and all matches share
 * one settable static threshold, 0.5 by default.
 */
package at.jku.isse.designspace.typerefactor.matching;

import at.jku.isse.designspace.typerefactor.types.Type;

public abstract class Match {

    protected Type oldType;

    public abstract double getLikeliness();

    public Type getOldType() {
        return oldType;
    }

    public static Double getThreshold() {
        return threshold;
    }

    public static void setThreshold(Double threshold) {
        Match.threshold = threshold;
    }

    static Double threshold = 0.5;
}
