/*
 * Records the creation of a user by id and name. The user operation base files it under the root
 * folder, and both renderings append the name exactly as stored.
 */
package at.jku.isse.designspace.core.operations.admin;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.UserOperation;

public class CreateUser extends UserOperation {

	public String name;

	public CreateUser(long id, String name) {
		super(id);
		this.name = name;
	}

	// Constructor for serialization
	public CreateUser() {
	}

	@Override
	public String toString() {
		return super.toString() + ", name=" + this.name;
	}

	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", name=" + this.name;
	}

}
