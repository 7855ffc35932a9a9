/*
 * Base for property-type changes that also record the owning instance type's id, so belongsTo
 * matches a given id against either the change's type id or that owner id.
 */
package at.jku.isse.designspace.evolution.changes.PropertyChanges;

import at.jku.isse.designspace.evolution.changes.TypeChange;

public abstract class PropertyChange extends TypeChange {
    protected Long ownerId;

    protected PropertyChange(Long id, Long ownerId, Object oldValue, Object newValue, long time) {
        super(id, oldValue, newValue, time);
        this.ownerId = ownerId;
    }

    @Override
    public boolean belongsTo(Long id) {
        return this.getTypeId().equals(id) || this.getOwnerId().equals(id);
    }

    public Long getOwnerId() {
        return ownerId;
    }
}
