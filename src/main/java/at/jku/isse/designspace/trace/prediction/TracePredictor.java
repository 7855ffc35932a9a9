/*
 * Declares the public class TracePredictor, which has no fields or methods.
 */
package at.jku.isse.designspace.trace.prediction;

public class TracePredictor {

}
