/*
 * Holds a name pattern together with the trace value and likelihood it predicts, plus three
 * counters for how often each trace value was seen. Every constructed pattern registers itself in
 * a shared static map keyed by its pattern string, so a later pattern with the same string
 * replaces the earlier one in the map. reset() clears the counters of every registered pattern.
 */
package at.jku.isse.designspace.trace.prediction;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/* A Prediction pattern is a prediction for a counterpart of a trace.
 * The pattern contains the name (String) pattern and the prediction (int) likelihood.
 *  
 */

public class PredictionPattern {


	/**
	 * Shared by all instances and filled only by the constructor.
	 */
	public static Map<String, PredictionPattern> pattern2Prediction = new HashMap<>();

	// variants
	public int T = 0; // Trace
	public int N = 0; // NoTrace
	public int U = 0; // UndefinedTrace

	private TraceValue _traceValue;
    private String _pattern;
    private int _likelihood;
    
    public static void reset() {
    	for (PredictionPattern predictionPattern : pattern2Prediction.values())
    		predictionPattern.resetPredictionPattern();
    }

    public PredictionPattern(TraceValue traceValue, String pattern, int likelihood) {
    	_traceValue = traceValue;
        _pattern = pattern;
        _likelihood = likelihood;
        pattern2Prediction.put(pattern, this);
    }
    
    public void resetPredictionPattern(){
    	T = 0; // Trace
    	N = 0; // NoTrace
    	U = 0; // UndefinedTrace
    }

	public TraceValue get_traceValue() {
		return _traceValue;
	}

	public void set_traceValue(TraceValue _traceValue) {
		this._traceValue = _traceValue;
	}

	public String get_pattern() {
		return _pattern;
	}

	public void set_pattern(String _pattern) {
		this._pattern = _pattern;
	}

	public int get_likelihood() {
		return _likelihood;
	}

	public void set_likelihood(int _likelihood) {
		this._likelihood = _likelihood;
	}


	/**
	 * Equality covers trace value, pattern and likelihood but not the counters, matching hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PredictionPattern)) return false;
		PredictionPattern that = (PredictionPattern) o;
		return get_likelihood() == that.get_likelihood() && get_traceValue() == that.get_traceValue() && get_pattern().equals(that.get_pattern());
	}

	@Override
	public int hashCode() {
		return Objects.hash(get_traceValue(), get_pattern(), get_likelihood());
	}
}
