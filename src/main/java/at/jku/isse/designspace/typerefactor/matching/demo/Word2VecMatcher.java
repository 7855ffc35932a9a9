/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package at.jku.isse.designspace.typerefactor.matching.demo;

public class Word2VecMatcher {
}
