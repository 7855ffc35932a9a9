/*
 * Exercises trace matrices between Requirement and Code instances through the two trace services.
 * setUp initialises the design space, registers both services, and creates two types and four
 * instances in one project, concluding them as one change so that each test starts from the same
 * state. Rows are Requirement instances under the name "req" and columns are Code instances under
 * "code"; a vector is reached from its instance and that name, from either side.
 */
package at.jku.isse.designspace.trace;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.ServiceRegistry;
import at.jku.isse.designspace.core.model.*;
import at.jku.isse.designspace.trace.model.TraceMatrix;
import at.jku.isse.designspace.trace.model.TraceMatrixVector;
import at.jku.isse.designspace.trace.service.CallerTraceService;
import at.jku.isse.designspace.trace.service.NamingTraceService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class TraceTest {

	ProjectWorkspace project;
	InstanceType requirement, code;
	Instance r1, r2, c1, c2;

	@BeforeEach
	void setUp() {
		DesignSpace.init();
		// Both services are registered before any matrix is created.
		ServiceRegistry.registerService(new CallerTraceService());
		ServiceRegistry.registerService(new NamingTraceService());
		project = ProjectWorkspace.create("project", ProjectWorkspace.ROOT, false, false);
		requirement = InstanceType.create(project, "Requirement", Folder.PROJECTS);
		code = InstanceType.create(project, "Code", Folder.PROJECTS);
		r1 = Instance.create(project, requirement, "Order", Folder.PROJECTS);
		r2 = Instance.create(project, requirement, "Invoice", Folder.PROJECTS);
		c1 = Instance.create(project, code, "shop.order", Folder.PROJECTS);
		c2 = Instance.create(project, code, "shop.Payment", Folder.PROJECTS);
		project.concludeChange("instances");
	}

	/** T1: a matrix over two types, each kind of value set and read back from both sides, then deleted. */
	@Test
	void traceMatrix() {
		// With no row or column folder given, rows and columns cover every instance of their type
		// here: r1, r2 and c1, c2.
		TraceMatrix matrix = CallerTraceService.createTraceMatrix(project, requirement, null, "req", code, null, "code", Folder.PROJECTS, Folder.PROJECTS);
		assertEquals(Set.of(r1, r2), matrix.rowInstances());
		assertEquals(Set.of(c1, c2), matrix.columnInstances());
		TraceMatrixVector row = CallerTraceService.getRowOrColumn(project, r1, "req");
		TraceMatrixVector column = CallerTraceService.getRowOrColumn(project, c1, "code");
		// The row vector refers back to the matrix that created it.
		assertSame(matrix, row.traceMatrix());

		// A trace set from the row side shows up on the column side, while c2, which was never
		// set, stays undefined.
		CallerTraceService.setTrace(project, r1, "req", c1);
		assertEquals(Set.of(c1), row.traces());
		assertEquals(Set.of(r1), column.traces());
		assertEquals(Set.of(c2), row.undefinedTraces());
		// r2 is a row instance, not a column one, so tracing r1 to it is rejected.
		assertThrows(IllegalArgumentException.class, () -> CallerTraceService.setTrace(project, r1, "req", r2));
		// Set from the column side, the not-trace replaces the trace, and both vectors see the
		// change.
		CallerTraceService.setNotTrace(project, c1, "code", r1);
		assertTrue(row.traces().isEmpty());
		assertEquals(Set.of(c1), row.notTraces());
		assertEquals(Set.of(r1), column.notTraces());
		CallerTraceService.setUndefinedTrace(project, r1, "req", c1);
		assertTrue(row.notTraces().isEmpty() && column.notTraces().isEmpty());
		// After the reset to undefined, c1 is undefined towards both r1 and r2.
		assertEquals(Set.of(r1, r2), column.undefinedTraces());
		CallerTraceService.setPredictedTrace(project, r1, "req", c1);
		assertEquals(Set.of(r1), column.predictedTraces());
		// Each predicted setter replaces the previous predicted state for the pair: the predicted
		// trace becomes a predicted not-trace.
		CallerTraceService.setPredictedNotTrace(project, r1, "req", c1);
		assertTrue(row.predictedTraces().isEmpty());
		assertEquals(Set.of(r1), column.predictedNotTraces());
		// Resetting the prediction from the column side clears it on both sides.
		CallerTraceService.setPredictedUndefinedTrace(project, c1, "code", r1);
		assertTrue(row.predictedNotTraces().isEmpty() && column.predictedNotTraces().isEmpty());
		project.concludeChange("traces");

		CallerTraceService.setTrace(project, r1, "req", c1);
		CallerTraceService.setTrace(project, r2, "req", c1);
		CallerTraceService.setPredictedTrace(project, r1, "req", c1);
		// Deleting c1's column vector removes c1 from the columns and takes its trace and
		// prediction off r1's row.
		column.delete();
		assertEquals(Set.of(c2), matrix.columnInstances());
		assertTrue(row.traces().isEmpty() && row.predictedTraces().isEmpty());
		CallerTraceService.setPredictedNotTrace(project, r1, "req", c2);
		// Deleting r1's row also clears the predicted not-trace stored on c2's column.
		row.delete();
		assertTrue(CallerTraceService.getRowOrColumn(project, c2, "code").predictedNotTraces().isEmpty());
		CallerTraceService.deleteTraceMatrix(project, matrix);
		assertTrue(matrix.isDeleted());
		project.concludeChange("deleted");
	}

	/** T2: equally named pairs (after the first dot, ignoring case) become traces, all others not traces. */
	/** T1, T2: a row folder gives rows of that folder's instances of the type only. */
	@Test
	void matrixOverFolder() {
		// The drafts folder holds two more Requirement instances than setUp created.
		Folder drafts = Folder.create("drafts", Folder.PROJECTS);
		Instance d1 = Instance.create(project, requirement, "Draft", drafts);
		Instance d2 = Instance.create(project, requirement, "Sketch", drafts);
		project.concludeChange("drafts");
		// Given the drafts folder as row folder, only d1 and d2 become rows, not r1 or r2; the
		// naming service's matrix below, with its own row and column names, restricts rows the
		// same way.
		assertEquals(Set.of(d1, d2), CallerTraceService.createTraceMatrix(project, requirement, drafts, "req", code, null, "code", Folder.PROJECTS, Folder.PROJECTS).rowInstances());
		assertEquals(Set.of(d1, d2), NamingTraceService.createTraceMatrix(project, requirement, drafts, "draft", code, null, "impl", Folder.PROJECTS, Folder.PROJECTS).rowInstances());
	}

	@Test
	void namingPrediction() {
		TraceMatrix matrix = NamingTraceService.createTraceMatrix(project, requirement, null, "req", code, null, "code", Folder.PROJECTS, Folder.PROJECTS);
		// Example: "Order" matches "shop.order" because the part after the first dot, "order",
		// equals it ignoring case, so c1 becomes a trace; "Payment" matches neither requirement,
		// and "Invoice" matches no code, so every other pair becomes a not-trace.
		NamingTraceService.predictNamingTrace(project, matrix);
		TraceMatrixVector order = NamingTraceService.getRowOrColumn(project, r1, "req");
		TraceMatrixVector invoice = NamingTraceService.getRowOrColumn(project, r2, "req");
		assertEquals(Set.of(c1), order.traces());
		assertEquals(Set.of(c2), order.notTraces());
		assertTrue(invoice.traces().isEmpty());
		assertEquals(Set.of(c1, c2), invoice.notTraces());
		// The predicted trace is visible from c1's column as well.
		assertEquals(Set.of(r1), NamingTraceService.getRowOrColumn(project, c1, "code").traces());
	}
}
