/*
 * Carries a new name and literal list for an existing enumeration type on top of ModifyElement,
 * with the language workspace fixed to LanguageWorkspace.ROOT and the meta type to
 * MetaInstanceType.ROOT. Both text forms add the name and literals, and toShort gives MT, as
 * ModifyInstanceType and ModifyPropertyType also do.
 */
package at.jku.isse.designspace.core.operations.type;

import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.MetaInstanceType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.element.ModifyElement;

import java.util.List;

public class ModifyEnumerationType extends ModifyElement {

	public String name;
	public List<String> literals;

	public ModifyEnumerationType(long elementId, String name, List<String> literals, long folderId) {
		super(elementId, LanguageWorkspace.ROOT.getId(), MetaInstanceType.ROOT.getId(), folderId);
		this.name = name;
		this.literals = literals;
	}

	public ModifyEnumerationType() {}
	
	@Override
	public String toString() {
		return super.toString() + ", name=" + this.name + ", literals=" + this.literals;
	}
	
	@Override
	public String toShort() {
		return "MT";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", name=" + this.name + ", literals=" + this.literals;
	}

}
