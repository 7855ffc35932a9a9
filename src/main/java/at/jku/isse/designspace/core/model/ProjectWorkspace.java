/*
 * Manages project workspaces as a tree below ROOT. create checks the name and parent, builds the
 * workspace, and records a CreateProjectWorkspace both as a workspace operation and as an external
 * element operation. modify and delete check their preconditions, call the Workspace
 * implementation, and then record the matching operation in the same two ways. A static list holds
 * each constructed workspace until it is deleted. GET finds a workspace either by id through
 * AdminWorkspace.ROOT or by a slash-separated path walked down from ROOT.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.operations.workspace.CreateProjectWorkspace;
import at.jku.isse.designspace.core.operations.workspace.DeleteWorkspace;
import at.jku.isse.designspace.core.operations.workspace.ModifyWorkspace;

import java.util.ArrayList;
import java.util.List;

public class ProjectWorkspace extends Workspace
{
    public static ProjectWorkspace ROOT = null;

    /**
     * Every construction adds the workspace to projectWorkspacesList, including ones not made
     * through create.
     */
    protected ProjectWorkspace(String name, ProjectWorkspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit)
    {
        super(name, parentWorkspace, isAutoUpdate, isAutoCommit);
        projectWorkspacesList.add(this);
    }
    
    public static ProjectWorkspace create(String name, ProjectWorkspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit) 
    {
        if ((name == null) || (name.length() == 0))
            throw new ArgumentException("ProjectWorkspace must have a name");
        // The pattern accepts spaces (octal \040), dashes and word characters, which include
        // underscores. For example, "team-a 2" passes, while "a/b" or "a.b" throws. The name is
        // checked before the parent.
        if (!name.matches("(\\040|-|\\w)*"))
            throw new ArgumentException("ProjectWorkspace '%s' must have a name that consist of letters, numbers, and dashes only", name);
        if (parentWorkspace == null)
            throw new ArgumentException("ProjectWorkspace '%s' must have a parent", name);
        // A name must be unique among the children of one parent, as looked up by
        // getChildWorkspace.
        if (parentWorkspace.getChildWorkspace(name) != null)
            throw new ArgumentException("Parent ProjectWorkspace '%s' already has a child with name '%s'", parentWorkspace, name);

        ProjectWorkspace projectWorkspace = new ProjectWorkspace(name, parentWorkspace, isAutoUpdate, isAutoCommit);
        projectWorkspace.addWorkspaceOperation(new CreateProjectWorkspace(projectWorkspace.id, name,
                        parentWorkspace == null ? -1 : parentWorkspace.id, isAutoUpdate, isAutoCommit));
        projectWorkspace.addExternalElementOperation(new CreateProjectWorkspace(projectWorkspace.id, name, 
        									  parentWorkspace.id, isAutoUpdate, isAutoCommit));
        return projectWorkspace;
    }

    @Override
    public void modify(String name, Workspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit)
    {
        if (isDeleted())
            throw new ArgumentException("ProjectWorkspace '%s' was already deleted", name);
        if ((name == null) || (name.length() == 0))
            throw new ArgumentException("ProjectWorkspace must have a name");
        if (!name.matches("(\\040|-|\\w)*"))
            throw new ArgumentException("ProjectWorkspace '%s' must have a name that consist of letters, numbers, and dashes only", name);

        // ROOT is rejected before any parent check. A parent that is not a ProjectWorkspace, or
        // one that differs from the current parent, is rejected, so this method never moves a
        // workspace.
        if (ROOT == this)
            throw new ArgumentException("ProjectWorkspace '%s' is not modifiable", name);
        if (!(parentWorkspace instanceof ProjectWorkspace))
            throw new ArgumentException("ProjectWorkspace '%s' requires a parent project workspace", name);
        if (parentWorkspace == null)
            throw new ArgumentException("ProjectWorkspace '%s' must have a parent", name);
        if (parentWorkspace != this.parentWorkspace)
            throw new ArgumentException("ProjectWorkspace '%s' cannot change parent workspace", name);

        // The operations are recorded only after the Workspace implementation returns, so an
        // exception there leaves no ModifyWorkspace behind.
        super.modify(name, parentWorkspace, isAutoUpdate, isAutoCommit);
        addWorkspaceOperation(new ModifyWorkspace(id, name, parentWorkspace.id, isAutoUpdate, isAutoCommit));
        addExternalElementOperation(new ModifyWorkspace(id, name, parentWorkspace.id, isAutoUpdate, isAutoCommit));
    }

    @Override
    public void delete()
    {
        if (isDeleted())
            throw new ArgumentException("ProjectWorkspace '%s' was already deleted", name);
        if (ROOT == this)
            throw new ArgumentException("ProjectWorkspace '%s' is not deletable", name);
        // Children have to be deleted first, so a tree is removed leaf by leaf.
        if (getChildWorkspaces().size() > 0)
            throw new ArgumentException("ProjectWorkspace '%s' cannot be deleted because it has child workspaces", name);

        // The workspace is taken out of ALL() before super.delete runs and before either
        // DeleteWorkspace is recorded.
        projectWorkspacesList.remove(this);
        super.delete();
        addWorkspaceOperation(new DeleteWorkspace(id));
        addExternalElementOperation(new DeleteWorkspace(id));
    }

    
    protected final static List<ProjectWorkspace> projectWorkspacesList = new ArrayList<ProjectWorkspace>();
    
    /**
     * Returns the registry list itself, so changes made by a caller change the registry.
     */
    public static List<ProjectWorkspace> ALL() { return projectWorkspacesList; }

    /**
     * Casts whatever element has that id, so an element that is not a ProjectWorkspace causes a
     * ClassCastException.
     */
    public static ProjectWorkspace GET(long id) { return (ProjectWorkspace) AdminWorkspace.ROOT.getElement(id); }

    public static ProjectWorkspace GET(String path)
    {
        if (!path.startsWith("/"))
            throw new ArgumentException("The qualified name '%s' of ProjectWorkspace must start with a root seperator '/'", path);

        // "/a/b" splits into "", "a" and "b", which is why the loop starts at index 1. "/" splits
        // into an empty array, so the loop is skipped and ROOT is returned.
        String[] names = path.split("/");
        
        Workspace childWorkspace = ROOT;
        
        for (int i=1; i < names.length; i++)
        {
            childWorkspace = childWorkspace.getChildWorkspace(names[i]);
            // A missing name, or a tool workspace anywhere along the path, ends the lookup with
            // null.
            if ((childWorkspace == null) || (childWorkspace instanceof ToolWorkspace))
                return null;
        }
        return (ProjectWorkspace) childWorkspace;
    }
}
