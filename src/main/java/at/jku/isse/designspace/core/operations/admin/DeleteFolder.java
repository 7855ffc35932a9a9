/*
 * Records the deletion of a folder, carrying nothing besides its id and the root folder id.
 */
package at.jku.isse.designspace.core.operations.admin;

import at.jku.isse.designspace.core.operations.FolderOperation;

public class DeleteFolder extends FolderOperation {

	public DeleteFolder(long id) {
		super(id);
	}

	// Constructor for serialization
	public DeleteFolder() {
	}

}
