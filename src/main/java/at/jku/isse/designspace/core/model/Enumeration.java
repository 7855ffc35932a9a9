/*
 * An enumeration literal is an instance of an EnumerationType, placed in that type's folder;
 * creation and deletion each append an external operation, while renaming is not available.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.exceptions.UnimplementedException;
import at.jku.isse.designspace.core.operations.element.CreateEnumeration;
import at.jku.isse.designspace.core.operations.element.DeleteEnumeration;

public class Enumeration extends Instance {

    protected Enumeration(Workspace workspace, EnumerationType enumerationType, String name) {
        super(workspace, enumerationType, name, enumerationType.getFolder());
    }

    /**
     * The element is built first so its fresh id can go into the CreateEnumeration operation,
     * together with the type, workspace and folder ids.
     */
    public static Enumeration create(Workspace workspace, EnumerationType enumerationType, String name) {
        Enumeration enumeration = new Enumeration(workspace, enumerationType, name);
        enumeration.addExternalElementOperation(
                new CreateEnumeration(enumeration.id, name, enumerationType.id, workspace.id, enumerationType.folder.id));
        return enumeration;
    }

    /**
     * Changing the {@link Enumeration}'s name is not supported yet.
     *
     * @param name The new name of the Enumeration.
     */
    public void modify(String name) {
        throw new UnimplementedException("modify enumeration");
    }

    /**
     * This methods allows deleting an Enumeration after creation.
     */
    @Override
    public void delete() {
        // Deleting twice throws; otherwise deleteL runs before the DeleteEnumeration operation,
        // which carries the folder id.
        if (isDeleted())
            throw new ArgumentException("Enumeration '%s' was already deleted", name);
        deleteL();
        addExternalElementOperation(new DeleteEnumeration(id, folder.id));
    }
}
