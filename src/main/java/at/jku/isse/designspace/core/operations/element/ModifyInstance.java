/*
 * Short code "MI". The constructor takes the type id first and swaps it with the language
 * workspace id when calling the parent.
 */
package at.jku.isse.designspace.core.operations.element;

public class ModifyInstance extends ModifyElement {

	public ModifyInstance(long elementId, long instanceTypeId, long languageWorkspaceId, long folderId) {
		super(elementId, languageWorkspaceId, instanceTypeId, folderId);
	}

	// Constructor for serialization
	public ModifyInstance() {
	}
	
	@Override
	public String toShort() {
		return "MI";
	}
}
