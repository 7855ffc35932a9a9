/*
 * Keeps a tree of named folders in the admin root workspace. Each folder maps its subfolders by
 * name and counts the ids of elements placed in it from any workspace. create, modify and delete
 * first check their arguments, then update the parent's name map and the global folder list, then
 * record an external admin operation. Element membership comes in through addL and removeL on
 * ELEMENTS and is resolved per workspace by getElements. Paths are built from the root down with
 * "/" separators, and GET(String) walks them back.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Id;
import at.jku.isse.designspace.core.operations.admin.CreateFolder;
import at.jku.isse.designspace.core.operations.admin.DeleteFolder;
import at.jku.isse.designspace.core.operations.admin.ModifyFolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.Bag;
import org.apache.commons.collections4.bag.HashBag;

public class Folder extends Element {

	public static Folder ROOT;
	public static Folder PROJECTS;
	public static Folder LANGUAGES;
	public static InstanceType TYPE;
	public static PropertyType ELEMENTS;

	public static final String QUALIFIED_NAME_SEPARATOR = "/";

	/**
	 * Null marks the top of a tree: getPath returns "/" there and isSubFolderOf stops climbing.
	 */
	protected Folder parentFolder = null;

	/**
	 * Keyed by each subfolder's current name, so a rename must move the entry, as modify does.
	 */
	protected HashMap<String, Folder> name2SubFolders = new HashMap<String, Folder>();

	/**
	 * A multiset: an id added twice has count 2, and after one removeL it still has count 1, so
	 * getElements still finds it.
	 */
	protected Bag<Long> elementsAcrossWorkspaces = new HashBag<Long>();

	/**
	 * Static registry of every constructed folder; delete removes from it, and ALL hands out this
	 * same list.
	 */
	protected static final List<Folder> folderList = new ArrayList<Folder>();
	
	/**
	 * Registers itself in the parent's map under its name; the duplicate check is left to create.
	 */
	protected Folder(String name, Folder parentFolder) {
		super(AdminWorkspace.ROOT, TYPE, name, ROOT);
		this.parentFolder = parentFolder;
		if (this.parentFolder != null) this.parentFolder.name2SubFolders.put(name, this);
		folderList.add(this);
	}
	/**
	 * Sets only id and name, with no parent and no parent map entry, so such a folder is the top
	 * of its own tree.
	 */
	protected Folder(String name) {
		this.id = Id.newID();
		this.name = name;
		folderList.add(this);
	}
	
	public static Folder create(String name, Folder parentFolder) {
		if(name == null || name.length() == 0) throw new ArgumentException("Folder must have a name");
		if (!name.matches("(\\040|-|\\w)*")) throw new ArgumentException("Folder '%s' must have a name that consist of letters, numbers, and dashes only",name);
		if(parentFolder == null) throw new ArgumentException("Folder '%s' must have a parentFolder",name);
		if(parentFolder.isDeleted()) throw new ArgumentException("Folder '%s' cannot have a deleted parent folder '%s'",name,parentFolder.getName());
		// Names are unique within one parent; a clash is rejected rather than overwriting the map
		// entry.
		if(parentFolder.getSubFolder(name) != null) throw new ArgumentException("Folder '%s' exists already in parent folder '%s'",name,parentFolder.getName());

		Folder folder = new Folder(name, parentFolder);
		folder.addExternalElementOperation(new CreateFolder(folder.id, name, parentFolder.id));
		return folder;
	}
	public void modify(String name, Folder parentFolder) {
		if(isDeleted()) throw new ArgumentException("Folder '%s' was already deleted",name);
		if(name == null || name.length() == 0) throw new ArgumentException("Folder must have a name");
		if (!name.matches("(\\040|-|\\w)*")) throw new ArgumentException("Folder '%s' must have a name that consist of letters, numbers, and dashes only",name);
		if(parentFolder == null) throw new ArgumentException("Folder '%s' must have a parentFolder",name);
		if(parentFolder.isDeleted()) throw new ArgumentException("Folder '%s' cannot have a deleted parent folder '%s'",name,parentFolder.getName());
		// isSubFolderOf counts the folder itself, so this catches both moves into itself and moves
		// into a descendant: moving /a into /a/b finds a on b's parent chain and throws.
		if(parentFolder.isSubFolderOf(this)) throw new ArgumentException("Folder '%s' cannot be moved into itself or one of its subfolders",name);
		// A match that is this folder itself is allowed, so keeping the same name and parent
		// passes.
		if(parentFolder.getSubFolder(name) != this && parentFolder.getSubFolder(name) != null) throw new ArgumentException("Folder '%s' exists already in parent folder '%s'",name,parentFolder.getName());

		// The old key is removed before the name changes; otherwise the parent map would keep a
		// stale entry under the old name.
		if (this.parentFolder != null) this.parentFolder.name2SubFolders.remove(this.name);

		this.name = name;
		this.parentFolder = parentFolder;

		if (this.parentFolder != null) this.parentFolder.name2SubFolders.put(this.name, this);

		addExternalElementOperation(new ModifyFolder(id, name, parentFolder.id));
	}
	@Override
	public void delete() {
		if(isDeleted()) throw new ArgumentException("Folder '%s' was already deleted",name);
		// ROOT, PROJECTS and LANGUAGES are fixed points of the tree and are never removed.
		if(this == ROOT) throw new ArgumentException("Folder '%s' is not deletable",name);
		if(this == PROJECTS) throw new ArgumentException("Folder '%s' is not deletable",name);
		if(this == LANGUAGES) throw new ArgumentException("Folder '%s' is not deletable",name);
		// Only an empty folder can go, so no subfolder is left with a deleted parent and no
		// element with a deleted folder.
		if(getSubFolders().size() > 0) throw new ArgumentException("Folder '%s' cannot be deleted because it contains subfolders",getName());
		if(hasElements()) throw new ArgumentException("Folder '%s' cannot be deleted because it has elements in at least one workspace",getName());

		if(parentFolder != null) parentFolder.name2SubFolders.remove(name);
		folderList.remove(this);
		deleteL();

		addExternalElementOperation(new DeleteFolder(id));
	}
	public Collection<Folder> getSubFolders() {
		return name2SubFolders.values();
	}
	/**
	 * Depth-first recursion into a new HashSet; the result is a copy and order is not kept.
	 */
	public Collection<Folder> getAllSubFolders() {
		Set<Folder> allSubFolders = new HashSet<Folder>();
		for(Folder subFolder: name2SubFolders.values()) {
			allSubFolders.add(subFolder);
			allSubFolders.addAll(subFolder.getAllSubFolders());
		}
		return allSubFolders;
	}
	public Folder getSubFolder(String name) {
		return name2SubFolders.get(name);
	}
	/**
	 * Climbs the parent chain until it meets the argument or reaches a folder with no parent.
	 */
	public boolean isSubFolderOf(Folder folder) {
		if(equals(folder)) return true;
		if(parentFolder == null) return false;
		return parentFolder.isSubFolderOf(folder);
	}
	public String getPath() {
		if(parentFolder == null) return QUALIFIED_NAME_SEPARATOR;
		// Built from the top down: the root gives "/", its child a gives "/a/", and a's child b
		// gives "/a/b/".
		return parentFolder.getPath() + name + QUALIFIED_NAME_SEPARATOR;
	}
	public Set<Element> getElements(Workspace workspace) {
		Set<Element> elements = new HashSet<Element>();
		// Ids are looked up in the given workspace; ids it does not hold, and deleted elements,
		// are skipped.
		for(Long elementId: elementsAcrossWorkspaces) {
			Element element = workspace.getElement(elementId);
			if(element != null && !element.isDeleted) elements.add(element);
		}
		return elements;
	}
	/**
	 * Checks every project workspace and then every language workspace, stopping at the first that
	 * sees a live element here.
	 */
	public boolean hasElements() {
		for(Workspace workspace: ProjectWorkspace.ALL()) {
			if(getElements(workspace).size() > 0) return true;
		}
		for(Workspace workspace: LanguageWorkspace.ALL()) {
			if(getElements(workspace).size() > 0) return true;
		}
		return false;
	}
	public InstanceType getInstanceType(Workspace workspace, String name) {
		// Returns the first type with that name in set order, or null if none.
		for(InstanceType instanceType: getInstanceTypes(workspace)) {
			if(instanceType.getName().equals(name)) return instanceType;
		}
		return null;
	}
	public Set<InstanceType> getInstanceTypes(Workspace workspace) {
		return getElements(workspace).stream().filter(e -> e instanceof InstanceType).map(e -> (InstanceType)e).collect(Collectors.toSet());
	}
	public Set<Instance> getInstances(Workspace workspace) {
		return getElements(workspace).stream().filter(e -> e instanceof Instance).map(e -> (Instance)e).collect(Collectors.toSet());
	}
	public Set<InstanceType> getInstanceTypes(Workspace workspace, boolean includingSubFolders) {
		Set<InstanceType> instanceTypes = new HashSet<InstanceType>();
		instanceTypes.addAll(getInstanceTypes(workspace));
		if(includingSubFolders) {
			for(Folder folder: getSubFolders()) {
				instanceTypes.addAll(folder.getInstanceTypes(workspace, true));
			}
		}
		return instanceTypes;
	}
	/**
	 * ELEMENTS holds ids from all workspaces, so it cannot be read without a workspace.
	 */
	public Collection<Object> gets(PropertyType propertyType) {
		if(propertyType == ELEMENTS) {
			throw new ArgumentException("Folder::gets(ELEMENTS) requires a workspace context. Use the method getInstantiations(Workspace workspace) instead.");
		}
		return super.gets(propertyType);
	}
	protected boolean addL(PropertyType propertyType, Object value) {
		// Only the id goes into the bag, not the element, so one folder serves every workspace.
		if(propertyType == ELEMENTS && value instanceof Element) {
			Element element = (Element)value;
			return elementsAcrossWorkspaces.add(element.id);
		} else {
			return super.addL(propertyType, value);
		}
	}
	protected boolean removeL(PropertyType propertyType, Object value) {
		if(propertyType == ELEMENTS && value instanceof Element) {
			Element element = (Element)value;
			// Only one count of the id is removed, so other copies stay.
			return elementsAcrossWorkspaces.remove(element.id, 1);
		} else {
			return super.removeL(propertyType, value);
		}
	}
	public Folder reconstruct(Workspace workspace) {
		// The copy shares this folder's parent reference.
		Folder element = (Folder)super.reconstruct(workspace);
		element.parentFolder = parentFolder;
		return element;
	}
	static public List<Folder> ALL() {
		return folderList;
	}
	static public Folder GET(long id) {
		// Looks the id up in the admin root workspace and casts the result to Folder.
		return (Folder)AdminWorkspace.ROOT.getElement(id);
	}
	static public Folder GET(String path) {
		if(!path.startsWith(QUALIFIED_NAME_SEPARATOR)) throw new ArgumentException("The qualified name '%s' of Folder must start with a root seperator '/'",path);
		// "/a/b/" splits to "", "a", "b", so the loop starts at index 1; "/" splits to an empty
		// array, so ROOT is returned.
		String[] names = path.split(QUALIFIED_NAME_SEPARATOR);
		Folder subfolder = ROOT;
		for(int i = 1; i < names.length; ++i) {
			subfolder = subfolder.getSubFolder(names[i]);
			if(subfolder == null) return null;
		}
		return subfolder;
	}
	public Folder getParentFolder() {
		return parentFolder;
	}
	public Bag<Long> getElementsAcrossWorkspaces() {
		// The live bag is returned, so changes made through it bypass addL and removeL.
		return elementsAcrossWorkspaces;
	}

}
