/*
 * Pairs a tree row with a User and mirrors its id and name in observable properties that table
 * cells and the details form bind to. An item may start empty, as a placeholder while a name is
 * typed, and gets its User once through setUser. refresh copies the values again and registers the
 * item in a static id map.
 */
package at.jku.isse.designspace.ui.elements.user;

import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.model.User;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javafx.beans.property.LongProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.TreeItem;

public class UserTreeItem extends TreeItem {
    
    // public properties
    public final LongProperty idProperty = new SimpleLongProperty(0L);
    public final StringProperty nameProperty = new SimpleStringProperty("");

    // private properties
    private User user = null;

    /**
     * Until setUser is called, the item has id 0 and an empty name, and refresh throws.
     */
    public UserTreeItem() {
        super();
        setValue(this);
    }

    public UserTreeItem(User user) {
        super();
        setUser(user);
        setValue(this);
    }

    public User getUser() {
        return user;
    }
 
    public void setUser(User user) {
        if (this.user != null) { throw new StateException("UserTreeItem cannot change its User"); }
        if (user == null) { throw new StateException("UserTreeItem needs a valid User"); }
        this.user = user;
        idTreeMap.put(user.getId(), this);
        refresh();
    }

    public void refresh() {
        if (this.user == null) { throw new StateException("UserTreeItem cannot refresh without a valid User"); }
        idProperty.set(user.getId());
        idTreeMap.put(user.getId(), this);
        nameProperty.set(user.getName());
        setValue(nameProperty);
    }

    // property getters
    public long getId() {
        return idProperty.get();
    }

    public String getName() { 
        return nameProperty.get();
    }

    @Override
    public String toString() {
        return nameProperty.get();
    }

    /**
     * Each refresh puts the item under its user's id, so after a rebuild the newest item for an id
     * replaces the older one. GET returns null for an id that was never registered.
     */
    static final Map<Long,UserTreeItem> idTreeMap = new ConcurrentHashMap<>();

    public static UserTreeItem GET(long id) {
        return idTreeMap.get(id);
    }
}
