/*
 * Declares public static, non-final switches, all false by default, one per named attribute change
 * kind; any code can flip them, and a change applies to the whole class rather than to one object.
 */
package at.jku.isse.designspace.typerefactor.detection.changeTree;

public class ChangeDetectionConfiguration {

    public static boolean ignoreSimpleChanges = false;
    public static boolean ignoreDeleteAttribute = false;
    public static boolean ignoreCreateAttribute = false;
    public static boolean ignoreMoveAttribute = false;
    public static boolean ignoreSplitAttribute = false;
    public static boolean ignoreVirtualSplitAttribute = false;
    public static boolean ignoreMergeAttribute = false;
    public static boolean ignoreMergeIntoAttribute = false;
    public static boolean ignoreRenameAttribute = false;

}
