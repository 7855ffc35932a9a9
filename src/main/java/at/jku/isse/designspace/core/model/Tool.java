/*
 * Registers named tools, each bound to a language workspace, as elements of the root admin
 * workspace. create, modify and delete validate their input, keep a static list and a name-to-tool
 * map in step, and log a CreateTool, ModifyTool or DeleteTool operation. Lookup by name reads the
 * map; lookup by id asks the root admin workspace.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.operations.admin.CreateTool;
import at.jku.isse.designspace.core.operations.admin.DeleteTool;
import at.jku.isse.designspace.core.operations.admin.ModifyTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tool extends Element {

	public static InstanceType TYPE;
	protected LanguageWorkspace languageWorkspace;

	/**
	 * Static registries shared by all tools: the constructor adds to both and delete removes from
	 * both, and modify re-keys the map on rename.
	 */
	protected static final List<Tool> toolList = new ArrayList<Tool>();
	protected static final HashMap<String, Tool> name2Tool = new HashMap<String, Tool>();

	protected Tool(String name, LanguageWorkspace languageWorkspace) {
		super(AdminWorkspace.ROOT, TYPE, name, Folder.ROOT);
		this.languageWorkspace = languageWorkspace;
		toolList.add(this);
		name2Tool.put(name, this);
	}

	protected Tool() {
		// used for reconstruction of newer versions of this class
	}

	public static Tool create(String name, LanguageWorkspace languageWorkspace) {
		if ((name == null) || (name.length() == 0))
			throw new ArgumentException("Tool must have a name");
		// The pattern accepts any mix of spaces, dashes and word characters (letters, digits,
		// underscore).
		if (!name.matches("(\\040|-|\\w)*"))
			throw new ArgumentException("Tool '%s' must have a name that consist of letters, numbers, and dashes only", name);
		if (GET(name) != null)
			throw new ArgumentException("Tool '%s' exists already", name);
		if (languageWorkspace == null)
			throw new ArgumentException("Tool '%s' must have a language workspace (=language version)", name);
		Tool tool = new Tool(name, languageWorkspace);
		tool.addExternalElementOperation(new CreateTool(tool.id, name, languageWorkspace.id));
		return tool;
	}

	public void modify(String name, LanguageWorkspace languageWorkspace) {
		if (isDeleted())
			throw new ArgumentException("Tool '%s' was already deleted", name);
		if ((name == null) || (name.length() == 0))
			throw new ArgumentException("Tool must have a name");
		if (!name.matches("(\\040|-|\\w)*"))
			throw new ArgumentException("Tool '%s' must have a name that consist of letters, numbers, and dashes only", name);
		// Keeping its own current name is allowed; only a name held by another tool is rejected.
		if ((GET(name) != this) && (GET(name) != null))
			throw new ArgumentException("Tool '%s' exists already", name);
		if (languageWorkspace == null)
			throw new ArgumentException("Tool '%s' must have a language workspace (=language version)", name);
		// The old key is dropped before the rename so the map never holds this tool under two
		// names.
		name2Tool.remove(this.name);
		this.name = name;
		name2Tool.put(this.name, this);
		this.languageWorkspace = languageWorkspace;
		addExternalElementOperation(new ModifyTool(id, name, languageWorkspace.id));
	}

	public void delete() {
		if (isDeleted())
			throw new ArgumentException("Tool '%s' was already deleted", name);
		toolList.remove(this);
		name2Tool.remove(this.name);
		super.deleteL();
		addExternalElementOperation(new DeleteTool(id));
	}

	public static List<Tool> ALL() {
		return toolList;
	}

	/**
	 * The cast throws ClassCastException if the id belongs to an element that is not a Tool.
	 */
	public static Tool GET(long id) {
		return (Tool) AdminWorkspace.ROOT.getElement(id);
	}

	public static Tool GET(String name) {
		return name2Tool.get(name);
	}

	public LanguageWorkspace getLanguageWorkspace() {
		return languageWorkspace;
	}

}
