/*
 * Common view of types and attributes: a name and the numeric id under which elements are stored
 * in the scope maps.
 */
package at.jku.isse.designspace.typerefactor.types;

public interface LanguageElement {
    String getName();
    long getId();
}
