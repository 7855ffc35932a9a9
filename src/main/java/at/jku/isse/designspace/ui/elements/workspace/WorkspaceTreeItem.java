/*
 * Pairs a tree row with a Workspace and mirrors its id, name, auto-update, auto-commit and deleted
 * flag in observable properties for table cells and the details form. An item may start without a
 * workspace and receive one once through setWorkspace. refresh then copies all five values from
 * the Workspace again and registers the item in a static id map. getParentWorkspace reads the
 * workspace of the parent row, so the shape of the tree decides the parent.
 */
package at.jku.isse.designspace.ui.elements.workspace;

import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.TreeItem;

public class WorkspaceTreeItem extends TreeItem {
    
    // public properties
    public final LongProperty idProperty = new SimpleLongProperty(0L);
    public final StringProperty nameProperty = new SimpleStringProperty("");
    public final BooleanProperty isAutoUpdateProperty = new SimpleBooleanProperty(false);
    public final BooleanProperty isAutoCommitProperty = new SimpleBooleanProperty(false);
    public final BooleanProperty isDeletedProperty = new SimpleBooleanProperty(false);

    // private properties
    private Workspace workspace = null;

    public WorkspaceTreeItem() {
        super();
        // Until setWorkspace is called, the item has id 0, an empty name and all flags false.
        setValue(this);
    }

    public WorkspaceTreeItem(Workspace workspace) {
        super();
        setWorkspace(workspace);
        setValue(this);
    }

    public Workspace getWorkspace() {
        return workspace;
    }
 
    public void setWorkspace(Workspace workspace) {
        // The workspace is fixed once set. Setting it a second time or to null throws
        // StateException before the id map is touched.
        if (this.workspace != null) { throw new StateException("WorkspaceTreeItem cannot change its Workspace"); }
        if (workspace == null) { throw new StateException("WorkspaceTreeItem needs a valid Workspace"); }
        this.workspace = workspace;
        idTreeMap.put(workspace.getId(), this);
        refresh();
    }

    /**
     * The top of the tree has no parent and gives null, which the workspaces' modify refuses.
     */
    public Workspace getParentWorkspace() { 
        return getParent() == null ? null : ((WorkspaceTreeItem)getParent()).getWorkspace();
    }

    public void refresh() {
        // refresh overwrites any edits made through bound form fields with the workspace's current
        // values.
        if (this.workspace == null) { throw new StateException("WorkspaceTreeItem cannot refresh without a valid Workspace"); }
        idProperty.set(workspace.getId());
        idTreeMap.put(workspace.getId(), this);
        nameProperty.set(workspace.getName());
        setValue(nameProperty);
        isAutoUpdateProperty.set(workspace.isAutoUpdate());
        isAutoCommitProperty.set(workspace.isAutoCommit());
        isDeletedProperty.set(workspace.isDeleted());
    }

    // property getters
    public long getId() {
        return idProperty.get();
    }

    public String getName() { 
        return nameProperty.get();
    }

    public boolean isAutoUpdate() {
        return isAutoUpdateProperty.get();
    }

    public boolean isAutoCommit() { 
        return isAutoCommitProperty.get();
    }

    public boolean isDeleted() {
        return isDeletedProperty.get();
    }

    @Override
    public String toString() {
        return nameProperty.get();
    }

    /**
     * The map is shared by all items and keyed by workspace id. The last item refreshed for an id
     * wins, and GET returns null for an id that was never registered.
     */
    static final Map<Long,WorkspaceTreeItem> idTreeMap = new ConcurrentHashMap<>();

    public static WorkspaceTreeItem GET(long id) {
        return idTreeMap.get(id);
    }
}
