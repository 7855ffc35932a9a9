/*
 * Names the three trace states that a prediction pattern can predict.
 */
package at.jku.isse.designspace.trace.prediction;

public enum TraceValue {
	Trace, NoTrace, UndefinedTrace;
}
