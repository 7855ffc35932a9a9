/*
 * Records a change to a folder, carrying both a name and a parent folder id on every operation.
 * The operation itself sits under the root folder, so parentFolderId alone gives the folder's
 * location.
 */
package at.jku.isse.designspace.core.operations.admin;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.FolderOperation;

public class ModifyFolder extends FolderOperation {

	public String name;
	public long parentFolderId;

	public ModifyFolder(long id, String name, long parentFolderId) {
		super(id);
		this.name = name;
		this.parentFolderId = parentFolderId;
	}

	// Constructor for serialization
	public ModifyFolder() {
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
