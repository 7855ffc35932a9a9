package at.jku.isse.designspace.trace.service;

import at.jku.isse.designspace.core.foundation.ServiceProvider;
import at.jku.isse.designspace.core.foundation.ServiceRegistry;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.trace.model.TraceMatrix;
import at.jku.isse.designspace.trace.model.TraceMatrixColumn;
import at.jku.isse.designspace.trace.model.TraceMatrixRow;
import at.jku.isse.designspace.trace.model.TraceMatrixType;
import at.jku.isse.designspace.trace.model.TraceMatrixVector;
import at.jku.isse.designspace.trace.prediction.NamingTracePredictor;

import ch.qos.logback.classic.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class NamingTraceService implements ServiceProvider {

	public static final Logger logger = (Logger) LoggerFactory.getLogger("ds4.namingtraceservice");
	/**
	 * This flag is read only in initialize, so changing it afterwards neither registers nor
	 * unregisters the service.
	 */
	public static boolean isEnabled = true;

	@Override
	public void initialize() {
		logger.debug("starting NamingTraceService...");
		if (isEnabled)
			ServiceRegistry.registerService(this);

		// The change is concluded even when the service is disabled and not registered.
		LanguageWorkspace.ROOT.concludeChange("NamingTraceService");
	}

	@Override
	public String getName() {
		return "NamingTraceService";
	}

	@Override
	public String getVersion() {
		return "1.0.0";
	}

	@Override
	public int getPriority() {
		return 3;
	}

	/**
	 * Workspace operations are ignored; matrices change only through the static methods below.
	 */
	@Override
	public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
	}

	/**
	 * Predicts trace links of a trace matrix based on similarity between names of
	 * instances
	 *
	 * @param w      : Workspace to work in
	 * @param matrix : matrix to predict trace links for
	 */
	public static void predictNamingTrace(Workspace w, TraceMatrix matrix) {
		// Only instances already added to the matrix's row and column sets take part in the
		// prediction.
		Set<Instance> sources = matrix.rowInstances();
		Set<Instance> targets = matrix.columnInstances();
		NamingTracePredictor.makeNamingBasedPrediction(w, sources, targets, matrix);
	}

	/**
	 * Creates a TraceMatrix between two sets of Instances of a given InstanceType
	 * (optional in a given Folder)
	 *
	 * @param workspace      Workspace to work in
	 * @param rowType        InstanceType of the rows of the TraceMatrix
	 * @param rowFolder      Folder in which only the rows shall be found,
	 *                       Instances of other Folder or without any Folder will be
	 *                       ignored. If none, all Instances of rowType shall be
	 *                       included
	 * @param rowName        Name of the rows (source)
	 * @param columnType     InstanceType of the columns of the TraceMatrix
	 * @param columnFolder   Folder in which only the columns shall be found,
	 *                       Instances of other Folder or without any Folder will be
	 *                       ignored. If none, all Instances of columnType shall be
	 *                       included
	 * @param columnName     Name of the columns (target)
	 * @param typesFolder    Folder to store a newly created TraceMatrixType into
	 * @param instancesFolder Folder to store the TraceMatrix into
	 * @return the created TraceMatrix
	 */
	public static TraceMatrix createTraceMatrix(Workspace workspace, InstanceType rowType, Folder rowFolder,
			String rowName, InstanceType columnType, Folder columnFolder, String columnName, Folder typesFolder,
			Folder instancesFolder) {
		// An existing type is reused only when row type, row name, column type and column name all
		// match. typesFolder is used only when a new type has to be created.
		InstanceType traceMatrixType = getTraceMatrixType(workspace, rowType, rowName, columnType, columnName);
		if (traceMatrixType == null) {
			// create new
			traceMatrixType = TraceMatrixType.create(workspace, rowType, rowName, columnType, columnName, typesFolder);
		}
		// A new matrix is created on every call, even if one with this name exists. For example,
		// rowName "req" and columnName "code" give "TraceMatrix-req/code".
		TraceMatrix traceMatrix = TraceMatrix.create(workspace, traceMatrixType,
				"TraceMatrix-" + rowName + "/" + columnName);
		// A null folder is stored as well. It means all instantiations of the type are used, as in
		// the branches below.
		traceMatrix.set(TraceMatrixType.ROW_FOLDER, rowFolder);
		traceMatrix.set(TraceMatrixType.COLUMN_FOLDER, columnFolder);
		traceMatrix.set(PropertyType.FOLDER, instancesFolder);

		// add RowColumns for all Instances of rowType and columnType
		Set<Element> rowInstances;
		if (rowFolder == null) {
			rowInstances = rowType.getInstantiations(workspace);
		} else {
			rowInstances = rowFolder.getElements(workspace).stream()
					.filter(instance -> instance.get(Instance.INSTANCE_OF).equals(rowType)).collect(Collectors.toSet());
		}
		// Rows are created before columns. Because of the reuse rule in
		// createTraceMatrixRowColumn, an instance that already has a vector under rowName is
		// skipped here.
		rowInstances.stream().forEach(instance -> createTraceMatrixRowColumn(workspace, traceMatrix, (Instance) instance, rowName));
		Set<Element> columnInstances;
		if (columnFolder == null) {
			columnInstances = columnType.getInstantiations(workspace);
		} else {
			columnInstances = columnFolder.getElements(workspace).stream()
				.filter(instance -> instance.get(Instance.INSTANCE_OF).equals(columnType)).collect(Collectors.toSet());
		}
		columnInstances.stream().forEach(instance -> createTraceMatrixRowColumn(workspace, traceMatrix, (Instance) instance, columnName));
		return traceMatrix;
	}

	/**
	 * Deletes a TraceMatrix including all RowColumns
	 *
	 * @param workspace   Workspace to work in
	 * @param traceMatrix the TraceMatrix to delete
	 */
	public static void deleteTraceMatrix(Workspace workspace, TraceMatrix traceMatrix) {
		// delete RowColumns in TraceMatrix
		Set<TraceMatrixVector> traceMatrixRows = traceMatrix.get(TraceMatrixType.ROWS);
		// Only the vectors listed in ROWS and COLUMNS are deleted here; the row and column
		// instances themselves are kept.
		for (TraceMatrixVector row : new HashSet<>(traceMatrixRows)) {
			row.delete();
		}
		Set<TraceMatrixVector> traceMatrixColumns = traceMatrix.get(TraceMatrixType.COLUMNS);
		for (TraceMatrixVector column : new HashSet<>(traceMatrixColumns)) {
			column.delete();
		}
		// The matrix is deleted last, after every vector that points to it.
		traceMatrix.delete();
	}

	/**
	 * Get the TraceMatrixType for a pair of rowType and columnType
	 *
	 * @param workspace  Workspace to work in
	 * @param rowType    InstanceType of the rows
	 * @param rowName    Name (source) of the rows
	 * @param columnType InstanceType of the columns
	 * @param columnName Name (target) of the columns
	 * @return the TraceMatrixType, or null if no matching one is available
	 */
	public static InstanceType getTraceMatrixType(Workspace workspace, InstanceType rowType, String rowName,
			InstanceType columnType, String columnName) {
		// Only the types registered on rowType are searched. A null set means none are registered,
		// and the result is null.
		Set<InstanceType> rowTraceMatrices = rowType.get(TraceMatrixType.TRACE_MATRIX_TYPES);
		if (rowTraceMatrices == null) {
			return null;
		}

		// check if any matches
		for (InstanceType existingTraceMatrixType : rowTraceMatrices) {
			String existingRowName = existingTraceMatrixType.get(TraceMatrixType.ROW_NAME);
			String existingColumnName = existingTraceMatrixType.get(TraceMatrixType.COLUMN_NAME);
			InstanceType existingRowType = existingTraceMatrixType.get(TraceMatrixType.ROW_TYPE);
			InstanceType existingColumnType = existingTraceMatrixType.get(TraceMatrixType.COLUMN_TYPE);
			// If a stored row or column name is null, this line throws rather than skipping the
			// candidate.
			if (existingRowName.equals(rowName) && existingColumnName.equals(columnName)
					&& existingRowType.equals(rowType) && existingColumnType.equals(columnType)) {
				return existingTraceMatrixType;
			}
		}
		return null;
	}

	/**
	 * Creates a RowColumn on an Instance for a TraceMatrix if not available yet.
	 * The Instance should then be of the InstanceType of either the rows (source)
	 * or columns (target) of the TraceMatrix
	 *
	 * @param workspace   Workspace to work in
	 * @param traceMatrix the TraceMatrix to create the RowColumn for
	 * @param instance    the Instance of the TraceMatrixType to create the
	 *                    RowColumn on
	 * @param name        the Name of the RowColumn
	 * @return the RowColumn
	 */
	public static TraceMatrixVector createTraceMatrixRowColumn(Workspace workspace, TraceMatrix traceMatrix,Instance instance,String name) {
		// The vector is looked up only by the property named after the row or column name, not by
		// matrix. An instance that already has a vector under that name gets it back unchanged,
		// and it is not added to this matrix's row or column instances.
		TraceMatrixVector existingTraceMatrixVector = instance.get(instance.getPropertyType(name));
		if (existingTraceMatrixVector != null) {
			return existingTraceMatrixVector;
		}
		TraceMatrixVector rowColumn;
		// Only the row name selects the row branch; any other name makes a column. If rowName
		// equals columnName, every instance becomes a row.
		if (name.equals(traceMatrix.rowName())) {
			rowColumn = TraceMatrixRow.create(workspace, instance.getName() + "-" + name);
			traceMatrix.add(TraceMatrixType.ROW_INSTANCES, instance);
			rowColumn.set(TraceMatrixType.ROWS_TRACE_MATRIX, traceMatrix);
		} else {
			rowColumn = TraceMatrixColumn.create(workspace, instance.getName() + "-" + name);
			traceMatrix.add(TraceMatrixType.COLUMN_INSTANCES, instance);
			rowColumn.set(TraceMatrixType.COLUMNS_TRACE_MATRIX, traceMatrix);
		}
		rowColumn.set(TraceMatrixType.INSTANCE, instance);

		instance.set(instance.getPropertyType(name), rowColumn);
		return rowColumn;
	}

	/**
	 * Deletes a RowColumn for a Instance from a TraceMatrix
	 *
	 * @param workspace   Workspace to work in
	 * @param traceMatrix the TraceMatrix to remove the RowColumn from
	 * @param instance    the Instance to delete the RowColumn for
	 */
	public static void deleteTraceMatrixRowColumn(Workspace workspace, TraceMatrix traceMatrix, Instance instance) {
		//delete complete instance but there should be only one anyway
		if (traceMatrix.rowInstances().contains(instance)) {
			((Instance) instance.get(instance.getPropertyType(traceMatrix.rowName()))).delete();
			// If an instance is both a row and a column of the matrix, only its row vector is
			// deleted. An instance in neither set is left untouched.
			return;
		}
		if (traceMatrix.columnInstances().contains(instance)) {
			((Instance) instance.get(instance.getPropertyType(traceMatrix.columnName()))).delete();
		}
	}

	/**
	 * Get the RowColumn for a given Instance and Name
	 *
	 * @param workspace Workspace to work in
	 * @param instance  the Instance containing the RowColumn
	 * @param name      the name of the RowColumn
	 * @return the RowColumn
	 */
	public static TraceMatrixVector getRowOrColumn(Workspace workspace, Instance instance, String name) {
		// Workspaces are compared by reference. A mismatch throws IllegalArgumentException before
		// any lookup.
		Assert.isTrue(instance.getWorkspace() == workspace, "instance is from a workspace it does not belong to");
		// Returns null if the instance has no property or value under this name.
		return instance.get(instance.getPropertyType(name));
	}

	/***
	 * Sets a trace between two Instances for a TraceMatrix
	 * @param workspace Workspace to work in
	 * @param rowInstance the row to the source - has to be an Instance from a RowColumn of the TraceMatrix with name 'name'
	 * @param name The name of the RowColumn for the trace
	 * @param columnInstance the column Instance of the trace
	 */
	public static void setTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {
		// If rowInstance has no vector under name, row is null and the call fails with a
		// NullPointerException. If name is a column name, the trace is recorded on the column
		// vector.
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setTrace(columnInstance);
	}


	/***
	 * Sets a not-trace (no trace) between two Instances for a TraceMatrix
	 * @param workspace Workspace to work in
	 * @param rowInstance the row to the source - has to be an Instance from a RowColumn of the TraceMatrix with name 'name'
	 * @param name The name of the RowColumn for the trace
	 * @param columnInstance the column Instance of the trace
	 */
	public static void setNotTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setNotTrace(columnInstance);
	}

	/***
	 * Sets a undefined trace (not decided) between two Instances for a TraceMatrix
	 * @param workspace Workspace to work in
	 * @param rowInstance the row to the source - has to be an Instance from a RowColumn of the TraceMatrix with name 'name'
	 * @param name The name of the RowColumn for the trace
	 * @param columnInstance the column Instance of the trace
	 */
	public static void setUndefinedTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setUndefinedTrace(columnInstance);
	}

	/***
	 * Sets a predicted trace between two Instances for a TraceMatrix
	 * @param workspace Workspace to work in
	 * @param rowInstance the row to the source - has to be an Instance from a RowColumn of the TraceMatrix with name 'name'
	 * @param name The name of the RowColumn for the trace
	 * @param columnInstance the column Instance of the trace
	 */
	public static void setPredictedTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setPredictedTrace(columnInstance);
	}

	/***
	 * Sets a predicted not-trace (no trace) between two Instances for a TraceMatrix
	 * @param workspace Workspace to work in
	 * @param rowInstance the row to the source - has to be an Instance from a RowColumn of the TraceMatrix with name 'name'
	 * @param name The name of the RowColumn for the trace
	 * @param columnInstance the column Instance of the trace
	 */
	public static void setPredictedNotTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setPredictedNotTrace(columnInstance);
	}

	/***
	 * Sets a predicted undefined trace (not decided) between two Instances for a TraceMatrix
	 * @param workspace Workspace to work in
	 * @param rowInstance the row to the source - has to be an Instance from a RowColumn of the TraceMatrix with name 'name'
	 * @param name The name of the RowColumn for the trace
	 * @param columnInstance the column Instance of the trace
	 */
	public static void setPredictedUndefinedTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setPredictedUndefinedTrace(columnInstance);
	}
}
