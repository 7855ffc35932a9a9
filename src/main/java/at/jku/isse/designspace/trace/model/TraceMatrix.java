/*
 * Wraps a trace-matrix instance created in Folder.ROOT and gives typed getters over its
 * properties. Row and column names and row and column instance types are read from the instance
 * type, which is the per-pair TraceMatrixType passed to create. Instance sets, folders and row and
 * column vectors are read from the matrix itself. Every getter casts unchecked, so a property
 * holding another kind of value fails only where the result is used.
 */
package at.jku.isse.designspace.trace.model;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.Set;

public class TraceMatrix extends Instance {

	public static TraceMatrix create(Workspace workspace, InstanceType traceMatrixType, String name) {
		return new TraceMatrix(workspace, traceMatrixType, name);
	}

	protected TraceMatrix(Workspace workspace, InstanceType traceMatrixType, String name) {
		super(workspace, traceMatrixType, name, Folder.ROOT);
	}

	/**
	 * Reads from the instance type, not this instance, so all matrices of one matrix type share
	 * the same row name.
	 */
	public String rowName() {
		return (String) (getInstanceType()).get(TraceMatrixType.ROW_NAME);
	}

	public String columnName() {
		return (String) (getInstanceType()).get(TraceMatrixType.COLUMN_NAME);
	}

	public InstanceType rowInstanceType() {
		return (InstanceType) (getInstanceType()).get(TraceMatrixType.ROW_TYPE);
	}

	public InstanceType columnInstanceType() {
		return (InstanceType) (getInstanceType()).get(TraceMatrixType.COLUMN_TYPE);
	}

	public Set<Instance> rowInstances() {
		return (Set<Instance>) get(TraceMatrixType.ROW_INSTANCES);
	}

	public Set<Instance> columnInstances() {
		return (Set<Instance>) get(TraceMatrixType.COLUMN_INSTANCES);
	}

	public Folder rowFolder() {
		return (Folder) get(TraceMatrixType.ROW_FOLDER);
	}

	public Folder columnFolder() {
		return (Folder) get(TraceMatrixType.COLUMN_FOLDER);
	}

	/**
	 * Held in a containing property whose opposite is ROWS_TRACE_MATRIX, so each row vector
	 * reaches this matrix through its traceMatrix() getter.
	 */
	public Set<TraceMatrixVector> rows() {
		return (Set<TraceMatrixVector>) get(TraceMatrixType.ROWS);
	}

	public Set<TraceMatrixVector> columns() {
		return (Set<TraceMatrixVector>) get(TraceMatrixType.COLUMNS);
	}
}
