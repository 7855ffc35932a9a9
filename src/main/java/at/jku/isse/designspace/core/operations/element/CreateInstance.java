/*
 * Element creation with short code "CI". Its constructor takes the type id first and swaps it with
 * the language workspace id when calling the parent.
 */
package at.jku.isse.designspace.core.operations.element;

public class CreateInstance extends CreateElement {

	public CreateInstance(long elementId, String name, long instanceTypeId, long languageWorkspaceId, long folderId) {
		super(elementId, name, languageWorkspaceId, instanceTypeId, folderId);
	}

	// Constructor for serialization
	public CreateInstance() {
	}
	
	@Override
	public String toShort() {
		return "CI";
	}
}
