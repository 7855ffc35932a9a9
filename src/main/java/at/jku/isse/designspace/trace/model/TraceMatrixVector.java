/*
 * Base type for the row or column vector that a trace matrix keeps for one instance, stored as a
 * workspace instance in the root folder. Reading the instance and the stored trace and predicted
 * sets uses the generic property lookup with keys from TraceMatrixType. Every change to those
 * sets, and the undefined set itself, is left to subclasses.
 */
package at.jku.isse.designspace.trace.model;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.Set;

public abstract class TraceMatrixVector extends Instance {
	
	protected TraceMatrixVector(Workspace workspace, InstanceType instanceType, String name) {
		super(workspace, instanceType, name, Folder.ROOT);
	}
	
	public abstract TraceMatrix traceMatrix();
	
	public Instance instance() {
		return get(TraceMatrixType.INSTANCE);
	}
	
	public Set<Instance> traces() {
		return get(TraceMatrixType.TRACES);
	}
	
	public Set<Instance> notTraces() {
		return get(TraceMatrixType.NOT_TRACES);
	}
	
	/**
	 * No stored property is read here, so each subclass works out its undefined traces itself.
	 */
	public abstract Set<Instance> undefinedTraces();
	
	public abstract void setTrace(Instance target);
	
	public abstract void setNotTrace(Instance target);
	
	public abstract void setUndefinedTrace(Instance target);
	
	public Set<Instance> predictedTraces() {
		return get(TraceMatrixType.PREDICTED_TRACES);
	}
	
	public Set<Instance> predictedNotTraces() {
		return get(TraceMatrixType.PREDICTED_NOT_TRACES);
	}
	
	public abstract void setPredictedTrace(Instance target);
	
	public abstract void setPredictedNotTrace(Instance target);
	
	public abstract void setPredictedUndefinedTrace(Instance target);

}
