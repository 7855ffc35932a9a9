package at.jku.isse.designspace.core.operations;

import at.jku.isse.designspace.core.model.Folder;

// Base operation for user operation (CreateUser, ModifyUser, DeleteUser)
public abstract class UserOperation extends ElementOperation {

	/**
	 * User operations are always filed under the root folder.
	 */
	public UserOperation(long id) {
		super(id, Folder.ROOT.getId());
	}
	
	// Constructor for serialization
	public UserOperation() {}
}
