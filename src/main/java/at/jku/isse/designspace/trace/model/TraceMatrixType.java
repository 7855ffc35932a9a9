/*
 * Defines the meta-model for trace matrices and creates one matrix type per pair of row and column
 * instance types. buildType must run before anything else, because it fills the static type and
 * property handles that every constructor and vector method here reads. It creates them in
 * LanguageWorkspace.ROOT and concludes that change. A matrix type's constructor adds a
 * single-valued vector property with the given name to both the row type and the column type, and
 * registers itself in their traceMatrixTypes set. It also stores the names and types that
 * TraceMatrix reads back. Matrix types cannot be deleted.
 */
package at.jku.isse.designspace.trace.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.MetaInstanceType;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;

public class TraceMatrixType extends InstanceType {

	/**
	 * Looked up only to detect a name clash; after a successful constructor both fields are null,
	 * since any other value throws.
	 */
	protected PropertyType rowPropertyType;
	protected PropertyType columnPropertyType;

	/**
	 * All of these stay null until buildType runs.
	 */
	public static InstanceType TRACE_MATRIX_TYPE;
	public static InstanceType TRACE_MATRIX;
	public static InstanceType TRACE_MATRIX_VECTOR;
	public static InstanceType TRACE_MATRIX_ROW;
	public static InstanceType TRACE_MATRIX_COLUMN;

	public static PropertyType TRACE_MATRIX_TYPES;

	public static PropertyType ROW_NAME;
	public static PropertyType COLUMN_NAME;
	public static PropertyType ROW_TYPE;
	public static PropertyType COLUMN_TYPE;
	public static PropertyType ROW_INSTANCES;
	public static PropertyType COLUMN_INSTANCES;
	public static PropertyType ROW_FOLDER;
	public static PropertyType COLUMN_FOLDER;

	public static PropertyType ROWS;
	public static PropertyType COLUMNS;
	public static PropertyType ROWS_TRACE_MATRIX;
	public static PropertyType COLUMNS_TRACE_MATRIX;

	public static PropertyType INSTANCE;

	public static PropertyType TRACES;
	public static PropertyType NOT_TRACES;

	public static PropertyType PREDICTED_TRACES;
	public static PropertyType PREDICTED_NOT_TRACES;

	public static TraceMatrixType create(Workspace workspace, InstanceType rowType, String rowName, InstanceType columnType, String columnName, Folder folder) {
		return new TraceMatrixType(workspace, rowType, rowName, columnType, columnName, folder);
	}

	protected TraceMatrixType(Workspace workspace, InstanceType rowType, String rowName, InstanceType columnType, String columnName, Folder folder) {
		// Example: rowName "req" and columnName "code" give the name "TraceMatrixType-req/code".
		super(workspace, TraceMatrixType.TRACE_MATRIX_TYPE, "TraceMatrixType-" + rowName + "/" + columnName, TraceMatrixType.TRACE_MATRIX, folder);
		this.rowPropertyType = rowType.getPropertyType(rowName);
		this.columnPropertyType = columnType.getPropertyType(columnName);
		// Both lookups finish before any property is created, so a clash on either side throws
		// before the row type or the column type is changed.
		if (this.rowPropertyType != null) {
			throw new ArgumentException("Row InstanceType '%s' already declares a property type with name '%s'", new Object[]{rowType, rowName});
		}
		if (this.columnPropertyType != null) {
			throw new ArgumentException("Column InstanceType '%s' already declares a property type with name '%s'", new Object[]{columnType, columnName});
		}
		// SINGLE cardinality: each row instance holds at most one vector for this matrix type, and
		// the row and column setters read it through this name.
		rowType.createPropertyType(rowName, Cardinality.SINGLE, TraceMatrixType.TRACE_MATRIX_VECTOR);
		columnType.createPropertyType(columnName, Cardinality.SINGLE, TraceMatrixType.TRACE_MATRIX_VECTOR);
		// Both sides list this type, so each of the two instance types can find the matrices it
		// takes part in.
		rowType.add(TraceMatrixType.TRACE_MATRIX_TYPES, this);
		columnType.add(TraceMatrixType.TRACE_MATRIX_TYPES, this);
		this.set(TraceMatrixType.ROW_NAME, rowName);
		this.set(TraceMatrixType.COLUMN_NAME, columnName);
		this.set(TraceMatrixType.ROW_TYPE, rowType);
		this.set(TraceMatrixType.COLUMN_TYPE, columnType);
	}

	public void delete() {
		// Always throws, so a matrix type and the properties it added to the row and column types
		// are never removed through this call.
		throw new ArgumentException("TraceMatrixType::delete", new Object[0]);
	}

	public static void buildType() {
		TRACE_MATRIX_TYPE = InstanceType.create(LanguageWorkspace.ROOT, "MetaTraceMatrix", MetaInstanceType.ROOT, Folder.ROOT);
		ROW_NAME = TRACE_MATRIX_TYPE.createPropertyType("rowName", Cardinality.SINGLE, InstanceType.STRING);
		COLUMN_NAME = TRACE_MATRIX_TYPE.createPropertyType("columnName", Cardinality.SINGLE, InstanceType.STRING);
		ROW_TYPE = TRACE_MATRIX_TYPE.createPropertyType("rowType", Cardinality.SINGLE, MetaInstanceType.ROOT);
		COLUMN_TYPE = TRACE_MATRIX_TYPE.createPropertyType("columnType", Cardinality.SINGLE, MetaInstanceType.ROOT);
		// Declared on MetaInstanceType.ROOT, so any instance type can list the matrix types it takes
		// part in.
		TRACE_MATRIX_TYPES = MetaInstanceType.ROOT.createPropertyType("@ts_traceMatrixTypes", Cardinality.SET, TRACE_MATRIX_TYPE);
		// The vector base type carries the instance link and the four trace sets that rows and
		// columns inherit.
		TRACE_MATRIX_VECTOR = InstanceType.create(LanguageWorkspace.ROOT, "TraceMatrixVector", InstanceType.ROOT, Folder.ROOT);
		INSTANCE = TRACE_MATRIX_VECTOR.createPropertyType("instance", Cardinality.SINGLE, InstanceType.ROOT);
		TRACES = TRACE_MATRIX_VECTOR.createPropertyType("traces", Cardinality.SET, InstanceType.ROOT);
		NOT_TRACES = TRACE_MATRIX_VECTOR.createPropertyType("notTraces", Cardinality.SET, InstanceType.ROOT);
		PREDICTED_TRACES = TRACE_MATRIX_VECTOR.createPropertyType("predictedTraces", Cardinality.SET, InstanceType.ROOT);
		PREDICTED_NOT_TRACES = TRACE_MATRIX_VECTOR.createPropertyType("predictedNotTraces", Cardinality.SET, InstanceType.ROOT);
		// Rows and columns are built on TRACE_MATRIX_VECTOR, so both share the same property
		// handles.
		TRACE_MATRIX_ROW = InstanceType.create(LanguageWorkspace.ROOT, "TraceMatrixRow", TraceMatrixType.TRACE_MATRIX_VECTOR, Folder.ROOT);
		TRACE_MATRIX_COLUMN = InstanceType.create(LanguageWorkspace.ROOT, "TraceMatrixColumn", TraceMatrixType.TRACE_MATRIX_VECTOR, Folder.ROOT);
		TRACE_MATRIX = InstanceType.create(LanguageWorkspace.ROOT, "TraceMatrix", InstanceType.ROOT, Folder.ROOT);
		ROW_INSTANCES = TRACE_MATRIX.createPropertyType("rowInstances", Cardinality.SET, InstanceType.ROOT);
		COLUMN_INSTANCES = TRACE_MATRIX.createPropertyType("columnInstances", Cardinality.SET, InstanceType.ROOT);
		ROW_FOLDER = TRACE_MATRIX.createPropertyType("rowFolder", Cardinality.SINGLE, Folder.TYPE);
		COLUMN_FOLDER = TRACE_MATRIX.createPropertyType("columnFolder", Cardinality.SINGLE, Folder.TYPE);
		// The back-reference must exist before ROWS, because createContainingPropertyType takes it
		// as the opposite end; the same order is used for columns.
		ROWS_TRACE_MATRIX = TRACE_MATRIX_ROW.createPropertyType("traceMatrix", Cardinality.SINGLE, TRACE_MATRIX);
		ROWS = TRACE_MATRIX.createContainingPropertyType("rows", Cardinality.SET, TraceMatrixType.ROWS_TRACE_MATRIX);
		COLUMNS_TRACE_MATRIX = TRACE_MATRIX_COLUMN.createPropertyType("traceMatrix", Cardinality.SINGLE, TRACE_MATRIX);
		COLUMNS = TRACE_MATRIX.createContainingPropertyType("columns", Cardinality.SET, TraceMatrixType.COLUMNS_TRACE_MATRIX);
		// Concludes every type and property created above as one change in the language workspace.
		LanguageWorkspace.ROOT.concludeChange("Trace Matrix Types");
	}
}
