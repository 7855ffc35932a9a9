/*
 * Carries the creation of an enumeration type on top of CreateElement: a named element with its
 * list of literal strings. The caller chooses the language workspace, while the meta type is fixed
 * to MetaInstanceType.ROOT. Both text forms add the literals.
 */
package at.jku.isse.designspace.core.operations.type;

import at.jku.isse.designspace.core.model.MetaInstanceType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.element.CreateElement;

import java.util.List;

public class CreateEnumerationType extends CreateElement {

	public List<String> literals;

	public CreateEnumerationType(long elementId, String name, List<String> literals, long languageWorkspaceId, long folderId) {
		super(elementId, name, languageWorkspaceId, MetaInstanceType.ROOT.getId(), folderId);
		this.literals = literals;
	}

	public CreateEnumerationType() {}
	
	@Override
	public String toString() {
		return super.toString() + ", literals=" + this.literals;
	}
	
	@Override
	public String toShort() {
		return "CT";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", literals=" + this.literals;
	}

}
