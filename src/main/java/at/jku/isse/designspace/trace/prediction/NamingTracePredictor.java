/*
 * Predicts trace links between source and target instances by comparing their names, and records
 * the outcome in a trace matrix through CallerTraceService. The set-based overloads fan out into
 * the single-pair overload. The single-source and single-target overloads first drop candidates
 * whose type is not the matrix column or row type, while the set-by-set overload checks no types.
 * Each pair is written in both directions: into the source's vector under the matrix row name, and
 * into the target's vector under the column name.
 */
package at.jku.isse.designspace.trace.prediction;

import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.trace.model.TraceMatrix;
import at.jku.isse.designspace.trace.service.CallerTraceService;

import java.util.Set;

public class NamingTracePredictor {

	public static void makeNamingBasedPrediction(Workspace workspace, Set<Instance> sources, Set<Instance> targets,
			TraceMatrix matrix) {
		for (Instance source : sources)
			for (Instance target : targets)
				makeNamingBasedPrediction(workspace, source, target, matrix);
	}

	public static void makeNamingBasedPrediction(Workspace workspace, Instance source, Set<Instance> targets,
			TraceMatrix matrix) {
		for (Instance target : targets)
			if (target.getInstanceType().equals(matrix.columnInstanceType()))
				makeNamingBasedPrediction(workspace, source, target, matrix);
	}

	public static void makeNamingBasedPrediction(Workspace workspace, Set<Instance> sources, Instance target,
			TraceMatrix matrix) {
		for (Instance source : sources)
			if (source.getInstanceType().equals(matrix.rowInstanceType()))
				makeNamingBasedPrediction(workspace, source, target, matrix);
	}

	/**
	 * A pair counts as a trace when the names match once the qualifier is stripped, or when one
	 * instance has type model and the other type root. Every other pair is explicitly marked as
	 * not a trace rather than left untouched.
	 */
	public static void makeNamingBasedPrediction(Workspace workspace, Instance currentSource, Instance currentTarget,
			TraceMatrix matrix) {
	
		// 1 = trace, 0 = not a trace
		if(isQualifiedNameEquivalent(currentSource, currentTarget) || 
				isSourceAndTargetUmlRootObjects(currentSource, currentTarget))
					createNamingTrace(workspace, currentSource, currentTarget, 1, matrix);
		else 
			createNamingTrace(workspace, currentSource, currentTarget, 0, matrix);
	}
	
	private static boolean isSourceAndTargetUmlRootObjects(Instance source, Instance target) {
		return isModelAndRoot(source, target) || isModelAndRoot(target, source);
	}

	/**
	 * Type names are compared without regard to case, so types named "Model" and "ROOT" also
	 * qualify.
	 */
	private static boolean isModelAndRoot(Instance model, Instance root) {
		return model.getInstanceType().getName().equalsIgnoreCase("model")
				&& root.getInstanceType().getName().equalsIgnoreCase("root");
	}
	
	
	/**
	 * Drops everything up to and including the first dot, then compares without regard to case.
	 * For example "pkg.Order" and "ORDER" match, while "a.b.C" becomes "b.C" and does not match
	 * "C".
	 */
	private static boolean isQualifiedNameEquivalent(Instance source, Instance target) {
		String sourceComparatorName;
		if (source.getName().contains(".")) {
			sourceComparatorName = source.getName().substring(source.getName().indexOf('.') + 1);
		} else {
			sourceComparatorName = source.getName();
		}

		String targetComparatorName;
		if (target.getName().contains(".")) {
			targetComparatorName = target.getName().substring(target.getName().indexOf('.') + 1);
		} else {
			targetComparatorName = target.getName();
		}

		if (sourceComparatorName.equalsIgnoreCase(targetComparatorName)) {
			return true;
		}
		else {
			return false;
		}
	}

	private static void createNamingTrace(Workspace workspace, Instance sourceInstance, Instance targetInstance,
			int predictionPattern, TraceMatrix matrix) {
		if (sourceInstance == null || targetInstance == null) {
			return;
		}
		// Only 1 adds trace marks; 0 and -1 both add not-trace marks, and any other value does
		// nothing.
		switch (predictionPattern) {
		case 1:
			CallerTraceService.setTrace(workspace, sourceInstance, matrix.rowName(), targetInstance);
			CallerTraceService.setTrace(workspace, targetInstance, matrix.columnName(), sourceInstance);
			break;
		case 0:
		case -1:
			CallerTraceService.setNotTrace(workspace, sourceInstance, matrix.rowName(), targetInstance);
			CallerTraceService.setNotTrace(workspace, targetInstance, matrix.columnName(), sourceInstance);
			break;
		default:
			break;
		}
	}
}
