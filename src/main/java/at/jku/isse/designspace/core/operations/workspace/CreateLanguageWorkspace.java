/*
 * Creation operation with the same fields and output as CreateWorkspace. The constructor's
 * parentProjectWorkspaceId is stored as parentWorkspaceId.
 */
package at.jku.isse.designspace.core.operations.workspace;

public class CreateLanguageWorkspace extends CreateWorkspace {

	public CreateLanguageWorkspace(long workspaceId, String name,
			long parentProjectWorkspaceId, boolean isAutoUpdate,
			boolean isAutoCommit) {
		super(workspaceId, name, parentProjectWorkspaceId, isAutoUpdate,
				isAutoCommit);
	}
	
	public CreateLanguageWorkspace() {
		super();
	}
}
