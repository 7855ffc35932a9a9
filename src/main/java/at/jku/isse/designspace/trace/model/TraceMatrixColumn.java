/*
 * Holds, for one column instance of a trace matrix, which row instances it traces, does not trace,
 * or is predicted to trace or not trace. Each setter first asserts that the row instance belongs
 * to the matrix, then updates this vector's sets. It then finds the row's vector through the
 * property named by the matrix's rowName and mirrors the change there, so both sides stay
 * symmetric. Confirmed and predicted sets are updated by separate setters and never touch each
 * other. delete takes the column instance out of the matrix and clears all of its links before the
 * vector itself is deleted.
 */
package at.jku.isse.designspace.trace.model;

import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.HashSet;
import java.util.Set;

import org.springframework.util.Assert;

public class TraceMatrixColumn extends TraceMatrixVector {

	public static TraceMatrixColumn create(Workspace workspace, String name) {
		return new TraceMatrixColumn(workspace, name);
	}

	@Override
	public void delete() {
		this.traceMatrix().remove(TraceMatrixType.COLUMN_INSTANCES, this.instance());
		// Clear every trace and not-trace on both sides before deleting
		Set<Instance> existingTracesAndNotTraces = new HashSet<Instance>(this.traces());
		// The copy is needed because setUndefinedTrace removes from traces and notTraces while the
		// loop is still running.
		existingTracesAndNotTraces.addAll(this.notTraces());
		for (Instance columnInstance : existingTracesAndNotTraces) {
			this.setUndefinedTrace(columnInstance);
		}
		// Predicted traces and not-traces are cleared on both sides as well.
		for (Instance rowInstance : new HashSet<Instance>(this.traceMatrix().rowInstances())) {
			// Runs over every row instance rather than only the predicted ones; for a row this
			// column never predicted, the call only removes entries that are absent.
			this.setPredictedUndefinedTrace(rowInstance);
		}
		// Runs after both loops, which still call traceMatrix() and instance() on this vector.
		super.delete();
	}

	protected TraceMatrixColumn(Workspace workspace, String name) {
		super(workspace, TraceMatrixType.TRACE_MATRIX_COLUMN, name);
	}

	@Override
	public TraceMatrix traceMatrix() {
		return (TraceMatrix) get(TraceMatrixType.COLUMNS_TRACE_MATRIX);
	}

	@Override
	public Set<Instance> undefinedTraces() {
		// Example: row instances {a, b, c}, traces {a} and notTraces {b} give {c}. Predicted sets
		// are ignored.
		Set undefinedTraces = new HashSet<Instance>(this.traceMatrix().rowInstances());
		undefinedTraces.removeAll(this.traces());
		undefinedTraces.removeAll(this.notTraces());
		return undefinedTraces;
	}

	@Override
	public void setTrace(Instance rowInstance) {
		// Spring's Assert throws IllegalArgumentException before any set is changed, so a rejected
		// call leaves both sides as they were.
		Assert.isTrue(this.traceMatrix().rowInstances().contains(rowInstance), "Row instance " + rowInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		this.add(TraceMatrixType.TRACES, rowInstance);
		// Keeps trace and not-trace exclusive for the pair: marking a trace drops an earlier
		// not-trace.
		this.remove(TraceMatrixType.NOT_TRACES, rowInstance);
		// Looks up the vector that TraceMatrixType added to the row type under the matrix's
		// rowName property.
		TraceMatrixVector row = (TraceMatrixVector) rowInstance.getProperty(this.traceMatrix().rowName()).get();
		// Mirrors the change so the row vector lists this column's instance.
		row.add(TraceMatrixType.TRACES, this.instance());
		row.remove(TraceMatrixType.NOT_TRACES, this.instance());
	}

	@Override
	public void setNotTrace(Instance rowInstance) {
		Assert.isTrue(this.traceMatrix().rowInstances().contains(rowInstance), "Row instance " + rowInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		this.remove(TraceMatrixType.TRACES, rowInstance);
		this.add(TraceMatrixType.NOT_TRACES, rowInstance);
		TraceMatrixVector row = (TraceMatrixVector) rowInstance.getProperty(this.traceMatrix().rowName()).get();
		row.remove(TraceMatrixType.TRACES, this.instance());
		row.add(TraceMatrixType.NOT_TRACES, this.instance());
	}

	@Override
	public void setUndefinedTrace(Instance rowInstance) {
		Assert.isTrue(this.traceMatrix().rowInstances().contains(rowInstance), "Row instance " + rowInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		this.remove(TraceMatrixType.TRACES, rowInstance);
		this.remove(TraceMatrixType.NOT_TRACES, rowInstance);
		TraceMatrixVector row = (TraceMatrixVector) rowInstance.getProperty(this.traceMatrix().rowName()).get();
		row.remove(TraceMatrixType.TRACES, this.instance());
		row.remove(TraceMatrixType.NOT_TRACES, this.instance());
	}

	@Override
	public void setPredictedTrace(Instance rowInstance) {
		// Only the predicted sets change here; confirmed traces and not-traces for the pair stay
		// as they were.
		Assert.isTrue(this.traceMatrix().rowInstances().contains(rowInstance), "Row instance " + rowInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		this.add(TraceMatrixType.PREDICTED_TRACES, rowInstance);
		this.remove(TraceMatrixType.PREDICTED_NOT_TRACES, rowInstance);
		TraceMatrixVector row = (TraceMatrixVector) rowInstance.getProperty(this.traceMatrix().rowName()).get();
		row.add(TraceMatrixType.PREDICTED_TRACES, this.instance());
		row.remove(TraceMatrixType.PREDICTED_NOT_TRACES, this.instance());
	}

	@Override
	public void setPredictedNotTrace(Instance rowInstance) {
		Assert.isTrue(this.traceMatrix().rowInstances().contains(rowInstance), "Row instance " + rowInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		this.remove(TraceMatrixType.PREDICTED_TRACES, rowInstance);
		this.add(TraceMatrixType.PREDICTED_NOT_TRACES, rowInstance);
		TraceMatrixVector row = (TraceMatrixVector) rowInstance.getProperty(this.traceMatrix().rowName()).get();
		row.remove(TraceMatrixType.PREDICTED_TRACES, this.instance());
		row.add(TraceMatrixType.PREDICTED_NOT_TRACES, this.instance());
	}

	@Override
	public void setPredictedUndefinedTrace(Instance rowInstance) {
		Assert.isTrue(this.traceMatrix().rowInstances().contains(rowInstance), "Row instance " + rowInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		// Clears both predicted marks on this side and on the row's vector, and leaves confirmed
		// marks alone.
		this.remove(TraceMatrixType.PREDICTED_TRACES, rowInstance);
		this.remove(TraceMatrixType.PREDICTED_NOT_TRACES, rowInstance);
		TraceMatrixVector row = (TraceMatrixVector) rowInstance.getProperty(this.traceMatrix().rowName()).get();
		row.remove(TraceMatrixType.PREDICTED_TRACES, this.instance());
		row.remove(TraceMatrixType.PREDICTED_NOT_TRACES, this.instance());
	}
}
