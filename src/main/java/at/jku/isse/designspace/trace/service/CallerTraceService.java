/*
 * Spring service that builds and maintains trace matrices between two instance types, and sets
 * trace states on single instances. Each instance in a matrix gets one vector, a row or a column,
 * stored on the instance under a property named after the matrix row or column name. All static
 * setters look that vector up by name and delegate to it. createTraceMatrix reuses a matching
 * matrix type, creates vectors for the qualifying instances and returns the matrix.
 * deleteTraceMatrix removes the vectors before the matrix itself.
 */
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

import ch.qos.logback.classic.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class CallerTraceService implements ServiceProvider {
	
	public static final Logger logger = (Logger) LoggerFactory.getLogger("ds4.traceservice");
	/**
	 * Read only in initialize, so changing it later does not affect registration.
	 */
	public static boolean isEnabled = true;
	
	
	/**
	 * The trace matrix type is built before the registration check, so it exists even when
	 * isEnabled is false and the service stays unregistered. The root language workspace change is
	 * concluded afterwards.
	 */
	@Override
	public void initialize() {
		logger.debug("starting CallerTraceService...");
		TraceMatrixType.buildType();
		if(isEnabled) ServiceRegistry.registerService(this);
		LanguageWorkspace.ROOT.concludeChange("CallerTraceService");
	}

	@Override
	public String getName() {
		return "CallerTraceService";
	}

	@Override
	public String getVersion() {
		return "1.0.0";
	}

	@Override
	public int getPriority() {
		return 4;
	}

	@Override
	public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
	}
	
	public static TraceMatrix createTraceMatrix(Workspace workspace, InstanceType rowType, Folder rowFolder, String rowName,
			InstanceType columnType, Folder columnFolder, String columnName, Folder typesFolder, Folder instancesFolder) {
		
		InstanceType traceMatrixType = getTraceMatrixType(workspace, rowType, rowName, columnType, columnName);
		
		if(traceMatrixType == null)
			traceMatrixType = TraceMatrixType.create(workspace, rowType, rowName, columnType, columnName, typesFolder);
		
		// A new matrix instance is created on every call, even when the type was reused.
		TraceMatrix traceMatrix = TraceMatrix.create(workspace, traceMatrixType, "TraceMatrix-" + rowName + "/" + columnName);
		traceMatrix.set(TraceMatrixType.ROW_FOLDER, rowFolder);
		traceMatrix.set(TraceMatrixType.COLUMN_FOLDER, columnFolder);
		traceMatrix.set(PropertyType.FOLDER, instancesFolder);
		
		Set<Element> rowInstances;
		
		// Without a row folder, every instantiation of the row type is taken. With one, only
		// folder elements whose INSTANCE_OF equals rowType are taken.
		if(rowFolder == null)
			rowInstances = rowType.getInstantiations(workspace);
		
		else {
			// only the folder's elements that are instances of the rowType
			rowInstances = rowFolder.getElements(workspace).stream().filter(instance -> instance.get(Instance.INSTANCE_OF).equals(rowType)).collect(Collectors.toSet());
		}
		
		rowInstances.stream().forEach(instance -> createTraceMatrixRowColumn(workspace, traceMatrix, (Instance) instance, rowName));
		
		Set<Element> columnInstances;
		
		if(columnFolder == null)
			columnInstances = columnType.getInstantiations(workspace);
		
		else {
			// only the folder's elements that are instances of the columnType
			columnInstances = columnFolder.getElements(workspace).stream().filter(instance -> instance.get(Instance.INSTANCE_OF).equals(columnType)).collect(Collectors.toSet());
		}
		
		// Instances that already hold a vector under columnName keep it, and no second vector is
		// made for them.
		columnInstances.stream().forEach(instance -> createTraceMatrixRowColumn(workspace, traceMatrix, (Instance) instance, columnName));
		
		return traceMatrix;
	}
	
	public static void deleteTraceMatrix(Workspace workspace, TraceMatrix traceMatrix) {
		
		Set<TraceMatrixVector> traceMatrixRows = traceMatrix.get(TraceMatrixType.ROWS);
		
		// Iterates over a copy, so deleting a vector does not disturb iteration over the matrix's
		// own set; columns follow, and the matrix is deleted last.
		for(TraceMatrixVector row : new HashSet<>(traceMatrixRows)) {
			row.delete();
		}
		
		Set<TraceMatrixVector> traceMatrixColumns = traceMatrix.get(TraceMatrixType.COLUMNS);
		
		for(TraceMatrixVector column : new HashSet<>(traceMatrixColumns)) {
			column.delete();
		}
		
		traceMatrix.delete();
	}
	
	/**
	 * Searches only the matrix types registered on rowType. A match needs equal row and column
	 * names and equal row and column types. Null means that none matched or that rowType has no
	 * such list.
	 */
	public static InstanceType getTraceMatrixType(Workspace workspace, InstanceType rowType, String rowName, 
			InstanceType columnType, String columnName) {
		
		Set<InstanceType> rowTraceMatrices = rowType.get(TraceMatrixType.TRACE_MATRIX_TYPES);
		
		if(rowTraceMatrices == null) return null;
		
		for(InstanceType existingTraceMatrixType : rowTraceMatrices) {
			String existingRowName = existingTraceMatrixType.get(TraceMatrixType.ROW_NAME);
			String existingColumnName = existingTraceMatrixType.get(TraceMatrixType.COLUMN_NAME);
			InstanceType existingRowType = existingTraceMatrixType.get(TraceMatrixType.ROW_TYPE);
			InstanceType existingColumnType = existingTraceMatrixType.get(TraceMatrixType.COLUMN_TYPE);
			if(existingRowName.equals(rowName) && existingColumnName.equals(columnName) && 
					existingRowType.equals(rowType) && existingColumnType.equals(columnType))
				return existingTraceMatrixType;
		}
		
		return null;
	}
	
	/**
	 * An existing vector stored under name is returned unchanged, without checking which matrix it
	 * belongs to. Otherwise a row is built when name equals the matrix row name, and a column for
	 * any other name. For instance Order and name reqs, the vector is named "Order-reqs". It is
	 * linked back to the matrix, pointed at the instance and stored on it.
	 */
	public static TraceMatrixVector createTraceMatrixRowColumn(Workspace workspace, TraceMatrix traceMatrix, 
			Instance instance, String name) {
		TraceMatrixVector existingTraceMatrixVector = instance.get(instance.getPropertyType(name));
		if (existingTraceMatrixVector != null) {
			return existingTraceMatrixVector;
		}
		
		TraceMatrixVector rowColumn;
		
		if(name.equals(traceMatrix.rowName())) {
			rowColumn = TraceMatrixRow.create(workspace, instance.getName() + "-" + name);
			traceMatrix.add(TraceMatrixType.ROW_INSTANCES, instance);
			rowColumn.set(TraceMatrixType.ROWS_TRACE_MATRIX, traceMatrix);
		}
		
		else {
			rowColumn = TraceMatrixColumn.create(workspace, instance.getName() + "-" + name);
			traceMatrix.add(TraceMatrixType.COLUMN_INSTANCES, instance);
			rowColumn.set(TraceMatrixType.COLUMNS_TRACE_MATRIX, traceMatrix);
		}
		
		rowColumn.set(TraceMatrixType.INSTANCE, instance);
		instance.set(instance.getPropertyType(name), rowColumn);
		
		return rowColumn;
	}
	
	/**
	 * Removes the property under the row name if the instance is a row instance, otherwise under
	 * the column name if it is a column instance; instances in neither set are ignored.
	 */
	public static void deleteTraceMatrixRowColumn(Workspace workspace, TraceMatrix traceMatrix, Instance instance) {
		
		if(traceMatrix.rowInstances().contains(instance)) {
			instance.deleteProperty(instance.getPropertyType(traceMatrix.rowName()));
		}
		
		else if (traceMatrix.columnInstances().contains(instance)) {
			instance.deleteProperty(instance.getPropertyType(traceMatrix.columnName()));
		}
	}
		
	/**
	 * Spring's Assert throws IllegalArgumentException when the instance belongs to another
	 * workspace; otherwise the vector stored under name is returned.
	 */
	public static TraceMatrixVector getRowOrColumn(Workspace workspace, Instance instance, String name) {
		Assert.isTrue(instance.getWorkspace() == workspace, "instance is from a workspace it does not belong to");
		return instance.get(instance.getPropertyType(name));
	}
	
	/**
	 * name selects which vector of rowInstance is updated. Passing the column name with a column
	 * instance therefore updates the column side, as NamingTracePredictor does.
	 */
	public static void setTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {		
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setTrace(columnInstance);
	}
	
	public static void setNotTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {		
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setNotTrace(columnInstance);
	}
	
	public static void setUndefinedTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {		
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setUndefinedTrace(columnInstance);
	}
	
	public static void setPredictedTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {		
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setPredictedTrace(columnInstance);
	}
	
	public static void setPredictedNotTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {		
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setPredictedNotTrace(columnInstance);
	}
	
	public static void setPredictedUndefinedTrace(Workspace workspace, Instance rowInstance, String name, Instance columnInstance) {		
		TraceMatrixVector row = getRowOrColumn(workspace, rowInstance, name);
		row.setPredictedUndefinedTrace(columnInstance);
	}
}
