/*
 * Common contract for the attribute match kinds, each reporting a likeliness.
 */
package at.jku.isse.designspace.typerefactor.matching.attribute;

public interface AttrMatch {
    double getLikeliness();
}
