/*
 * Mirrors the column vector for one row instance of a trace matrix. It records which column
 * instances that row traces, does not trace, or is predicted to trace or not trace. Each setter
 * asserts that the column instance is in the matrix's columnInstances and updates this vector's
 * sets. It then reaches the column's vector through the property named by the matrix's columnName
 * and applies the opposite side of the same change. delete removes the row instance from the
 * matrix, undoes every confirmed and predicted link on both sides, and then deletes the vector.
 */
package at.jku.isse.designspace.trace.model;

import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.HashSet;
import java.util.Set;

import org.springframework.util.Assert;

public class TraceMatrixRow extends TraceMatrixVector {
	
	public static TraceMatrixRow create(Workspace workspace, String name) {
		return new TraceMatrixRow(workspace, name);
	}
	
	@Override
	public void delete() {
		// Only the row instance set is changed here; the column-side asserts in the setters below
		// check columnInstances, so they still pass.
		this.traceMatrix().remove(TraceMatrixType.ROW_INSTANCES, this.instance());
		// Clear every trace and not-trace on both sides before deleting
		Set<Instance> existingTracesAndNotTraces = new HashSet<Instance>(this.traces());
		// Works on a copy, since each setUndefinedTrace call shrinks traces or notTraces during
		// the loop.
		existingTracesAndNotTraces.addAll(this.notTraces());
		for (Instance columnInstance : existingTracesAndNotTraces) {
			this.setUndefinedTrace(columnInstance);
		}
		// Copies columnInstances so the loop does not read the matrix's set while the setters
		// write to other sets. Every column gets the call, whether it was predicted or not.
		for (Instance columnInstance : new HashSet<Instance>(this.traceMatrix().columnInstances())) {
			this.setPredictedUndefinedTrace(columnInstance);
		}
		// Called last because the clearing steps above still need traceMatrix() and instance().
		super.delete();
	}

	protected TraceMatrixRow(Workspace workspace, String name) {
		super(workspace, TraceMatrixType.TRACE_MATRIX_ROW, name);
	}
	
	@Override
	public TraceMatrix traceMatrix() {
		return (TraceMatrix) get(TraceMatrixType.ROWS_TRACE_MATRIX);
	}
	
	@Override
	public Set<Instance> undefinedTraces() {
		// Starts from all column instances and subtracts both confirmed sets. Example: columns {x,
		// y}, traces {y} and no not-traces gives {x}.
		Set undefinedTraces = new HashSet<Instance>(this.traceMatrix().columnInstances());
		undefinedTraces.removeAll(this.traces());
		undefinedTraces.removeAll(this.notTraces());
		return undefinedTraces;
	}
	
	@Override
	public void setTrace(Instance columnInstance) {
		// Checked before any change, so an unknown column instance raises IllegalArgumentException
		// with both sides untouched.
		Assert.isTrue(this.traceMatrix().columnInstances().contains(columnInstance), "Column instance " + columnInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		this.add(TraceMatrixType.TRACES, columnInstance);
		// A pair is never in traces and notTraces at once, because each confirmed setter removes
		// the other mark.
		this.remove(TraceMatrixType.NOT_TRACES, columnInstance);
		// The column instance carries its vector under the property named columnName, which
		// TraceMatrixType created on the column type.
		TraceMatrixVector column = (TraceMatrixVector) columnInstance.getProperty(this.traceMatrix().columnName()).get();
		// Writes the reverse link so the column vector's traces contains this row's instance.
		column.add(TraceMatrixType.TRACES, this.instance());
		column.remove(TraceMatrixType.NOT_TRACES, this.instance());
	}

	@Override
	public void setNotTrace(Instance columnInstance) {
		Assert.isTrue(this.traceMatrix().columnInstances().contains(columnInstance), "Column instance " + columnInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		this.remove(TraceMatrixType.TRACES, columnInstance);
		this.add(TraceMatrixType.NOT_TRACES, columnInstance);
		TraceMatrixVector column = (TraceMatrixVector) columnInstance.getProperty(this.traceMatrix().columnName()).get();
		column.remove(TraceMatrixType.TRACES, this.instance());
		column.add(TraceMatrixType.NOT_TRACES, this.instance());
	}

	@Override
	public void setUndefinedTrace(Instance columnInstance) {
		Assert.isTrue(this.traceMatrix().columnInstances().contains(columnInstance), "Column instance " + columnInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		// Leaves the pair in neither confirmed set, which is what undefinedTraces reports.
		this.remove(TraceMatrixType.TRACES, columnInstance);
		this.remove(TraceMatrixType.NOT_TRACES, columnInstance);
		TraceMatrixVector column = (TraceMatrixVector) columnInstance.getProperty(this.traceMatrix().columnName()).get();
		column.remove(TraceMatrixType.TRACES, this.instance());
		column.remove(TraceMatrixType.NOT_TRACES, this.instance());
	}
	
	@Override
	public void setPredictedTrace(Instance columnInstance) {
		Assert.isTrue(this.traceMatrix().columnInstances().contains(columnInstance), "Column instance " + columnInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		// Prediction is tracked apart from confirmed state, so a pair can be a confirmed not-trace
		// and a predicted trace at the same time.
		this.add(TraceMatrixType.PREDICTED_TRACES, columnInstance);
		this.remove(TraceMatrixType.PREDICTED_NOT_TRACES, columnInstance);
		TraceMatrixVector column = (TraceMatrixVector) columnInstance.getProperty(this.traceMatrix().columnName()).get();
		column.add(TraceMatrixType.PREDICTED_TRACES, this.instance());
		column.remove(TraceMatrixType.PREDICTED_NOT_TRACES, this.instance());
	}

	@Override
	public void setPredictedNotTrace(Instance columnInstance) {
		Assert.isTrue(this.traceMatrix().columnInstances().contains(columnInstance), "Column instance " + columnInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		this.remove(TraceMatrixType.PREDICTED_TRACES, columnInstance);
		this.add(TraceMatrixType.PREDICTED_NOT_TRACES, columnInstance);
		TraceMatrixVector column = (TraceMatrixVector) columnInstance.getProperty(this.traceMatrix().columnName()).get();
		column.remove(TraceMatrixType.PREDICTED_TRACES, this.instance());
		column.add(TraceMatrixType.PREDICTED_NOT_TRACES, this.instance());
	}

	@Override
	public void setPredictedUndefinedTrace(Instance columnInstance) {
		Assert.isTrue(this.traceMatrix().columnInstances().contains(columnInstance), "Column instance " + columnInstance.toString() + " is not part of trace matrix " + this.traceMatrix().toString());
		// Removes both predicted marks on each side. delete calls this for every column instance.
		this.remove(TraceMatrixType.PREDICTED_TRACES, columnInstance);
		this.remove(TraceMatrixType.PREDICTED_NOT_TRACES, columnInstance);
		TraceMatrixVector column = (TraceMatrixVector) columnInstance.getProperty(this.traceMatrix().columnName()).get();
		column.remove(TraceMatrixType.PREDICTED_TRACES, this.instance());
		column.remove(TraceMatrixType.PREDICTED_NOT_TRACES, this.instance());
	}

}
