/*
 * Creates, retypes and deletes instances, recording each change as an element operation in the
 * instance's workspace. create builds the instance with the constructor or, when the type has a
 * supplier, takes the supplied object and sets its time, workspace, folder, id and core properties
 * by hand. It then adds the external create operation. modify and delete run their internal step
 * and then mark the workspace's last element operation as external, even if the step throws.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Id;
import at.jku.isse.designspace.core.foundation.Time;
import at.jku.isse.designspace.core.operations.element.CreateInstance;
import at.jku.isse.designspace.core.operations.element.DeleteInstance;
import at.jku.isse.designspace.core.operations.element.ModifyInstance;

public class Instance extends Element {

	protected Instance(Workspace workspace, InstanceType instanceType, String name, Folder folder) {
		super(workspace, instanceType, name, folder);
	}
	protected Instance() {}

	public static Instance create(Workspace workspace, InstanceType instanceType, String name, Folder folder) {
		if(name == null) throw new ArgumentException("Instance must have a name");
		if(instanceType == null) throw new ArgumentException("Instance '%s' must have an InstanceType",name);
		// Types from a project workspace must be in the instance's own workspace; types from other
		// workspaces are accepted.
		if(instanceType.workspace instanceof ProjectWorkspace && instanceType.workspace != workspace) throw new ArgumentException("Instance '%s' must have an InstanceType '%s' from a LanguageWorkspace or from the instance's workspace '%s'",name,instanceType,workspace);
		if(folder == null) throw new ArgumentException("Instance '%s' must have a Folder",name);

		Instance instance;
		if (instanceType.instantiationSupplier == null) {
			instance = new Instance(workspace, instanceType, name, folder);
		} else {
			// The supplier's object must be an Instance, or the cast throws.
			instance = (Instance)instanceType.instantiationSupplier.get();

			instance.creationTime 	= Time.CURRENT();
			instance.workspace		= workspace;
			instance.folder			= folder;
			instance.id 			= Id.newID();
			// Registered in the workspace before its properties are set.
			workspace.accessedElements.put(instance.id, instance);

			// INSTANCE_OF is created explicitly before it is set.
			instance.createProperty(INSTANCE_OF);
			instance.setL(INSTANCE_OF, instanceType);
			instance.setL(NAME, name);
			instance.setL(FOLDER, folder);
		}
		// The type's workspace id is recorded along with its id, since the type may be in another
		// workspace than the instance.
		instance.addExternalElementOperation(new CreateInstance(instance.id, name, instanceType.id, instanceType.workspace.id, folder.id));
		return instance;
	}
	public void modify(InstanceType instanceType) {
		if(isDeleted()) throw new ArgumentException("Instance '%s' was already deleted",name);
		if(instanceType == null) throw new ArgumentException("Instance '%s' must have an InstanceType",name);
		if(instanceType.workspace instanceof ProjectWorkspace && instanceType.workspace != workspace) throw new ArgumentException("Instance '%s' must have an InstanceType '%s' from a LanguageWorkspace or from the instance's workspace '%s'",name,instanceType,workspace);

		try {
			modifyL(instanceType);
		} finally {
			workspace.declareLastElementOperationAsExternal();
		}
	}

	protected void modifyL(InstanceType instanceType) {
		setL(INSTANCE_OF, instanceType);
		addElementOperation(new ModifyInstance(id, instanceType.id, instanceType.workspace.id, folder.id));
	}
	@Override
	public void delete() {
		// Unlike folder and enumeration type deletion, a repeated delete returns quietly instead
		// of throwing.
		if (isDeleted()) return;
		try {
			deleteL();
		} finally {
			workspace.declareLastElementOperationAsExternal();
		}
	}
	@Override
	protected void deleteL() {
		// The base deletion runs before the DeleteInstance operation is recorded.
		super.deleteL();
		addElementOperation(new DeleteInstance(id, folder.id));
	}

}
