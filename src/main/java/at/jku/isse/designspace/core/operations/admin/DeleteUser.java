/*
 * Records the deletion of a user, carrying nothing besides its id and the root folder id.
 */
package at.jku.isse.designspace.core.operations.admin;

import at.jku.isse.designspace.core.operations.UserOperation;

public class DeleteUser extends UserOperation {

	public DeleteUser(long id) {
		super(id);
	}

	// Constructor for serialization
	public DeleteUser() {
	}

}
