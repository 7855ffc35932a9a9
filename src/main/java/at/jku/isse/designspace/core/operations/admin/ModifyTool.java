/*
 * Records a change to a tool, carrying both a name and a language workspace id on every operation.
 * The tool operation base files the operation itself under the root folder, whatever language
 * workspace is given.
 */
package at.jku.isse.designspace.core.operations.admin;

import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.ToolOperation;

public class ModifyTool extends ToolOperation {

	public String name;
	public long languageWorkspaceId;

	public ModifyTool(long id, String name, long languageWorkspaceId) {
		super(id);
		this.name = name;
		this.languageWorkspaceId = languageWorkspaceId;
	}

	// Constructor for serialization
	public ModifyTool() {
	}

	@Override
	public String toString() {
		return super.toString() + ", name=" + this.name + ", languageWorkspaceId=" + this.languageWorkspaceId;
	}

	@Override
	public String toPrettyString(Workspace workspace) {
		// The language workspace is looked up globally by id, not through the workspace passed in.
		return super.toPrettyString(workspace) + ", name=" + this.name + ", languageWorkspace="
				+ LanguageWorkspace.GET(this.languageWorkspaceId);
	}

}
