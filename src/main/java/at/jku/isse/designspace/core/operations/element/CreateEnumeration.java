/*
 * Element creation with short code "EI". Its constructor takes the enumeration type id before the
 * language workspace id and swaps them when calling the parent.
 */
package at.jku.isse.designspace.core.operations.element;

public class CreateEnumeration extends CreateElement {

	public CreateEnumeration(long elementId, String name, long enumerationTypeId, long languageWorkspaceId,
			long folderId) {
		super(elementId, name, languageWorkspaceId, enumerationTypeId, folderId);
	}

	// Constructor for serialization
	public CreateEnumeration() {
	}

	@Override
	public String toShort() {
		return "EI";
	}

}
