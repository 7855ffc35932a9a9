/*
 * Manages workspaces that each hold one language version. A static name index and list track them,
 * and create, modify and delete keep these in step with the inherited workspace state. Each change
 * is validated first, then applied, then recorded twice: once as a workspace operation and once as
 * an external element operation. The its overloads resolve types and property types to this
 * workspace's own copies, and instance types are created by delegating to InstanceType. Committing
 * is always refused, and the ROOT workspace can be neither modified nor deleted.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.operations.workspace.CreateLanguageWorkspace;
import at.jku.isse.designspace.core.operations.workspace.DeleteWorkspace;
import at.jku.isse.designspace.core.operations.workspace.ModifyWorkspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * A workspace to modify a version of a language with all its instance types, property types and enumaration types
 *
 */
public class LanguageWorkspace extends Workspace {

	/**
	 * Compared by identity in modify and delete to block changes to the root; it starts as null
	 * and is assigned outside this class.
	 */
	public static LanguageWorkspace ROOT = null;

	/**
	 * Registers the workspace under its name and in the list before anything else, so GET and ALL
	 * see it at once; create checks that the name is free before calling this.
	 */
	protected LanguageWorkspace(String name, LanguageWorkspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit) {
		super(name, parentWorkspace, isAutoUpdate, isAutoCommit);
		name2LanguageWorkspace.put(name, this);
		languageWorkspacesList.add(this);

		// Seeds the inherited accessedElements map, keyed by id, with the built-in types so they
		// are reachable in every language workspace.
		accessedElements.put(Element.TYPE.id, Element.TYPE);
		accessedElements.put(InstanceType.STRING.id, InstanceType.STRING);
		accessedElements.put(InstanceType.INTEGER.id, InstanceType.INTEGER);
		accessedElements.put(InstanceType.REAL.id, InstanceType.REAL);
		accessedElements.put(InstanceType.BOOLEAN.id, InstanceType.BOOLEAN);
		accessedElements.put(InstanceType.DATE.id, InstanceType.DATE);
		accessedElements.put(MetaPropertyType.ROOT.id, MetaPropertyType.ROOT);
		accessedElements.put(MetaInstanceType.ROOT.id, MetaInstanceType.ROOT);
		accessedElements.put(InstanceType.ROOT.id, InstanceType.ROOT);
		accessedElements.put(Folder.TYPE.id, Folder.TYPE);
		accessedElements.put(Tool.TYPE.id, Tool.TYPE);
		accessedElements.put(User.TYPE.id, User.TYPE);
		accessedElements.put(Workspace.TYPE.id, Workspace.TYPE);
		accessedElements.put(EnumerationType.TYPE.id, EnumerationType.TYPE);

		// The built-in property types of elements, instance types, property types and folders are
		// seeded the same way.
		accessedElements.put(Element.NAME.id, Element.NAME);
		accessedElements.put(Element.INSTANCE_OF.id, Element.INSTANCE_OF);
		accessedElements.put(Element.FOLDER.id, Element.FOLDER);
		accessedElements.put(Element.IS_DELETED.id, Element.IS_DELETED);
		accessedElements.put(Element.IS_INSTANTIABLE.id, Element.IS_INSTANTIABLE);
		accessedElements.put(Element.IS_FULLYFETCHED.id, Element.IS_FULLYFETCHED);
		accessedElements.put(InstanceType.INSTANCES.id, InstanceType.INSTANCES);
		accessedElements.put(InstanceType.SUPER_TYPE.id, InstanceType.SUPER_TYPE);
		accessedElements.put(InstanceType.SUB_TYPES.id, InstanceType.SUB_TYPES);
		accessedElements.put(InstanceType.PROPERTY_TYPES.id, InstanceType.PROPERTY_TYPES);
		accessedElements.put(InstanceType.X.id, InstanceType.X);
		accessedElements.put(InstanceType.Y.id, InstanceType.Y);
		accessedElements.put(PropertyType.OWNER_INSTANCE_TYPE.id, PropertyType.OWNER_INSTANCE_TYPE);
		accessedElements.put(PropertyType.CARDINALITY.id, PropertyType.CARDINALITY);
		accessedElements.put(PropertyType.REFERENCED_INSTANCE_TYPE.id, PropertyType.REFERENCED_INSTANCE_TYPE);
		accessedElements.put(PropertyType.OPPOSING_PROPERTY_TYPE.id, PropertyType.OPPOSING_PROPERTY_TYPE);
		accessedElements.put(PropertyType.IS_CONTAINER.id, PropertyType.IS_CONTAINER);
		accessedElements.put(Folder.ELEMENTS.id, Folder.ELEMENTS);
	}

	/*
	 * Creates a new LanguageWorkspace with default auto-update and auto-commit settings (OFF, OFF)
	 */
	public static LanguageWorkspace create(String name, LanguageWorkspace parentWorkspace) {
		return create(name, parentWorkspace, false, false);
	}

	/*
	 * Creates a new LanguageWorkspace with auto-update and auto-commit settings
	 */
	public static LanguageWorkspace create(String name, LanguageWorkspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit) {
		// Checks run in order: non-empty name, allowed characters, unused name, then a parent;
		// nothing is registered until all of them pass.
		if (name == null || name.length() == 0)
			throw new ArgumentException("LanguageWorkspace must have a name");
		// The pattern accepts spaces (octal escape 040), dashes and regex word characters, that is
		// letters, digits and underscores; the empty name is already rejected above.
		if (!name.matches("(\\040|-|\\w)*"))
			throw new ArgumentException("LanguageWorkspace '%s' must have a name that consist of letters, numbers, and dashes only", name);
		// Uniqueness is checked only against the name index, so a name freed by delete or by a
		// rename can be used again.
		if (GET(name) != null)
			throw new ArgumentException("LanguageWorkspace '%s' exists already (the name reflects a language version and must be unique)", name);

		if (parentWorkspace == null)
			throw new ArgumentException("LanguageWorkspace '%s' must have a parent", name);

		LanguageWorkspace languageWorkspace = new LanguageWorkspace(name, parentWorkspace, isAutoUpdate, isAutoCommit);
		// The same creation is recorded twice, once as a workspace operation and once as an
		// external element operation.
		languageWorkspace.addWorkspaceOperation(new CreateLanguageWorkspace(languageWorkspace.id, name, (parentWorkspace == null) ? -1L : parentWorkspace.id, isAutoUpdate, isAutoCommit));
		languageWorkspace.addExternalElementOperation(new CreateLanguageWorkspace(languageWorkspace.id, name, parentWorkspace.id, isAutoUpdate, isAutoCommit));
		return languageWorkspace;
	}

	/**
	 * Renames the workspace or changes its auto flags; the parent passed in must be the current
	 * parent, so the parent can never change here.
	 */
	public void modify(String name, Workspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit) {
		if (isDeleted())
			throw new ArgumentException("LanguageWorkspace '%s' was already deleted", name);
		if (name == null || name.length() == 0)
			throw new ArgumentException("LanguageWorkspace must have a name");
		if (!name.matches("(\\040|-|\\w)*"))
			throw new ArgumentException("LanguageWorkspace '%s' must have a name that consist of letters, numbers, and dashes only", name);
		if (ROOT == this)
			throw new ArgumentException("LanguageWorkspace '%s' is not modifiable", name);

		if (!(parentWorkspace instanceof LanguageWorkspace))
			throw new ArgumentException("LanguageWorkspace '%s' requires a parent language workspace", name);
		// This is a reference comparison, so an equal but distinct workspace object is also
		// rejected.
		if (parentWorkspace != this.parentWorkspace)
			throw new ArgumentException("LanguageWorkspace '%s' cannot change parent workspace", name);

		if (parentWorkspace == null)
			throw new ArgumentException("LanguageWorkspace '%s' must have a parent", name);

		// Keeping the current name skips the uniqueness check, so a call that only changes the
		// auto flags passes.
		if (!this.name.equals(name) && GET(name) != null)
			throw new ArgumentException("LanguageWorkspace '%s' exists already (the name reflects a language version and must be unique)", name);

		// The old name is dropped before the superclass renames and the new name is added after,
		// so the index holds only the current name; after renaming 'v1' to 'v2', GET("v1") returns
		// null.
		name2LanguageWorkspace.remove(this.name);
		super.modify(name, parentWorkspace, isAutoUpdate, isAutoCommit);
		name2LanguageWorkspace.put(name, this);

		addWorkspaceOperation(new ModifyWorkspace(id, name, parentWorkspace.id, isAutoUpdate, isAutoCommit));
		addExternalElementOperation(new ModifyWorkspace(id, name, parentWorkspace.id, isAutoUpdate, isAutoCommit));
	}

	public void delete() {
		if (isDeleted())
			throw new ArgumentException("LanguageWorkspace '%s' was already deleted", name);
		if (ROOT == this)
			throw new ArgumentException("LanguageWorkspace '%s' is not deletable", name);
		// Any workspace with children is refused, so child workspaces must be deleted first,
		// deepest first.
		if (getChildWorkspaces().size() > 0)
			throw new ArgumentException("LanguageWorkspace '%s' cannot be deleted because it has child workspaces", name);
		// no tool must use this workspace
		for (Tool tool : Tool.ALL())
			if (tool.languageWorkspace == this)
				throw new ArgumentException("LanguageWorkspace '%s' is required by tool '%s'", name, tool.name);

		// Removed from the index and list before the superclass delete, so the name can be reused
		// at once.
		name2LanguageWorkspace.remove(name);
		languageWorkspacesList.remove(this);

		super.delete();
		addWorkspaceOperation(new DeleteWorkspace(id));
		addExternalElementOperation(new DeleteWorkspace(id));
	}

	/**
	 * Maps an element to this workspace's copy by its id; null input yields null, and the cast
	 * throws ClassCastException if the id resolves to a different kind of element.
	 */
	public InstanceType its(InstanceType element) {
		if (element == null) return null;
		return (InstanceType) getElement(element.id);
	}

	public PropertyType its(PropertyType element) {
		if (element == null) return null;
		return (PropertyType) getElement(element.id);
	}

	public EnumerationType its(EnumerationType element) {
		if (element == null) return null;
		return (EnumerationType) getElement(element.id);
	}

	/*
	 * A language workspace should not be able to directly commit because it changes objects in the parent workspace!
	 */
	public void commit(String commitMessage) {
		// Always throws, whatever message is passed.
		throw new ArgumentException("LanguageWorkspace cannot commit a new version to the parent LanguageWorkspace. Change the parent LanguageWorksapce directly!");
	}

	/*
	 ***************************************************************************
	 *   A L L   I N S T A N C E   T Y P E   W O R K   S P A C E S             *
	 ***************************************************************************
	 */

	protected static final List<LanguageWorkspace> languageWorkspacesList = new ArrayList<>();
	protected static HashMap<String, LanguageWorkspace> name2LanguageWorkspace = new HashMap<>();

	/**
	 * Returns the static list itself, not a copy, so callers see later creations and deletions.
	 */
	public static List<LanguageWorkspace> ALL() {
		return languageWorkspacesList;
	}

	public static LanguageWorkspace GET(long id) {
		// Resolves through the admin root workspace; an id that belongs to any other kind of
		// element throws ClassCastException.
		return (LanguageWorkspace) AdminWorkspace.ROOT.getElement(id);
	}

	public static LanguageWorkspace GET(String name) {
		return name2LanguageWorkspace.get(name);
	}

    public InstanceType createInstanceType(String metatypeName, Folder parent, InstanceType superType)
    {
        // Delegates with the super type placed before the folder, the order InstanceType.create
        // takes.
        return InstanceType.create(this, metatypeName, superType, parent);
    }

    public InstanceType createInstanceType(String metatypeName, Folder parent)
    {
        return InstanceType.create(this, metatypeName, parent);
    }
}
