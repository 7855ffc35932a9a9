package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.operations.admin.CreateUser;
import at.jku.isse.designspace.core.operations.admin.DeleteUser;
import at.jku.isse.designspace.core.operations.admin.ModifyUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every user is an element of the admin workspace, filed under the root folder, and is listed in
 * userList and name2User until it is deleted.
 */
public class User extends Element {
    public static InstanceType TYPE;

    protected User(String name) {
        super(AdminWorkspace.ROOT, TYPE, name, Folder.ROOT);
        // A user is registered in the constructor, so it shows up in ALL() and GET(String) as soon
        // as it is constructed, before create records the CreateUser operation.
        userList.add(this);
        name2User.put(name, this);
    }

    protected User() {}

    /**
     * Creates a user instance in the AdminWorkspace. The name must consist of letters, numbers, spaces and dashes
     *
     * @param name the name of the new created user
     * @return the created user instance
     */
    public static User create(String name) {
        if (name == null || name.length() == 0) throw new ArgumentException("User must have a name");
        // Spaces (\040), dashes and word characters are accepted; in Java regex \w also includes
        // underscore.
        if (!name.matches("(\\040|-|\\w)*"))
            throw new ArgumentException("User '%s' must have a name that consist of letters, numbers, and dashes only", name);
        // Uniqueness is checked only against name2User, which drops deleted users, so a deleted
        // user's name can be used again.
        if (GET(name) != null) throw new ArgumentException("User '%s' exists already", name);

        User user = new User(name);
        user.addExternalElementOperation(new CreateUser(user.id, name));
        return user;
    }

    /**
     * Changes the user's name.
     *
     * @param name the name to set. The name must not be null, not be empty and not belong to any other existing user.
     */
    public void modify(String name) {
        if (isDeleted()) throw new ArgumentException("User was already deleted");
        if (name == null || name.length() == 0) throw new ArgumentException("User must have a name");
        if (!name.matches("(\\040|-|\\w)*")) throw new ArgumentException("User '%s' must have a name that consist of letters, numbers, and dashes only", name);
        // GET(name) == this lets a user be renamed to its current name without error.
        if (GET(name) != this && GET(name) != null) throw new ArgumentException("User '%s' exists already", name);

        // The entry under the old name is removed before the name changes; otherwise name2User
        // would keep a stale key pointing at this user.
        name2User.remove(this.name);
        this.name = name;
        name2User.put(this.name, this);

        addExternalElementOperation(new ModifyUser(id, name));
    }

    /**
     * Deletes the user.
     */
    @Override
    public void delete() {
        if (isDeleted()) throw new ArgumentException("User was already deleted");
        userList.remove(this);
        name2User.remove(name);
        super.deleteL();

        addExternalElementOperation(new DeleteUser(id));
    }

    protected static final List<User> userList = new ArrayList<>();
    protected static final HashMap<String, User> name2User = new HashMap<>();
    /**
     * @return the list of all non-deleted users
     */
    public static List<User> ALL() {
        // Returns the registry list itself, not a copy.
        return userList;
    }

    /**
     * @return the user of a given element id.
     */
    public static User GET(long id) {
        return (User) AdminWorkspace.ROOT.getElement(id);
    }

    /**
     * @param name the name of a user instance
     * @return a user instance if a user exists with the given name, else null
     */
    public static User GET(String name) {
        return name2User.get(name);
    }

    @Override
    public String toString() {
        // For example, user "dev-1" with id 42 prints as "dev-1 {U42}", and "!!!dev-1 {U42}" once
        // deleted.
        return String.format("%s%s {%s%s}", isDeleted ? "!!!" : "", name, getClass().getSimpleName().substring(0, 1), id);
    }
}
