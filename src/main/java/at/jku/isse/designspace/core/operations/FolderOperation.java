package at.jku.isse.designspace.core.operations;

import at.jku.isse.designspace.core.model.Folder;

// Base operation for folder operations (CreateFolder, ModifyFolder,
// DeleteFolder) done by the administrator
public abstract class FolderOperation extends ElementOperation {

	/**
	 * Folder operations are always filed under the root folder. Only the folder's own id varies.
	 */
	public FolderOperation(long id) {
		super(id, Folder.ROOT.getId());
	}

	// Constructor for serialization
	public FolderOperation() {
	}

}
