/*
 * Records the creation of a folder with a name and a parent folder id. The folder operation base
 * files the operation itself under the root folder, so parentFolderId alone gives the new folder's
 * place.
 */
package at.jku.isse.designspace.core.operations.admin;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.FolderOperation;

public class CreateFolder extends FolderOperation {

	public String name;
	public long parentFolderId;

	public CreateFolder(long id, String name, long parentFolderId) {
		super(id);
		this.name = name;
		this.parentFolderId = parentFolderId;
	}

	// Constructor for serialization
	public CreateFolder() {
	}

	@Override
	public String toString() {
		return super.toString() + ", name=" + this.name + ", parentFolderId=" + this.parentFolderId;
	}

	@Override
	public String toPrettyString(Workspace workspace) {
		// The parent is looked up through the global folder registry, not through the workspace
		// passed in.
		return super.toPrettyString(workspace) + ", name=" + this.name + ", parentFolder="
				+ Folder.GET(this.parentFolderId);
	}

}
