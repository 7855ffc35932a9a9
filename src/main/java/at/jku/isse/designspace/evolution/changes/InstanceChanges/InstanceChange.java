/*
 * Common base for changes that edit an instance type, keeping the type id, the old and new values
 * and a measured time through TypeChange, with helpers for deleting a property from an instance.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.foundation.Id;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.Property;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.evolution.changes.TypeChange;

public abstract class InstanceChange extends TypeChange {

    protected InstanceChange(Long id, Object oldValue, Object newValue, long time) {
        super(id, oldValue, newValue, time);
    }

    /**
     * Reads the property by its type's name before deleting it, so the removed Property can still
     * be returned to the caller.
     */
    protected Property deleteProperty(Instance instance, PropertyType propertyType, String newName) {
        Property delete = instance.getProperty(propertyType.getName());

        instance.deleteProperty(propertyType);

        return delete;
    }

    protected Property deleteProperty(Instance instance, PropertyType propertyType) {
        return deleteProperty(instance, propertyType, "@Deleted:" + Id.newID() + propertyType.getName());
    }

    /**
     * A change belongs to an id when that id is the edited type's; subclasses widen this to the
     * other ids they reference.
     */
    @Override
    public boolean belongsTo(Long id) {
        return getTypeId().equals(id);
    }

}
