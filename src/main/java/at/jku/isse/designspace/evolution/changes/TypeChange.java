package at.jku.isse.designspace.evolution.changes;

import at.jku.isse.designspace.core.model.Workspace;

import com.google.gson.JsonObject;

/**
 * This is a super type of all PT changes
 */
public abstract class TypeChange {

    private Long typeId;
    /**
     * The old PT value.
     */
    protected Object oldValue;
    /**
     * The new PT value.
     */
    protected Object newValue;
    /**
     * The time in nanoseconds.
     */
    protected long timeInNS;

    /**
     * Stores the arguments as given, with no copy or null check. timeInNS records when the change
     * happened, in nanoseconds.
     */
    protected TypeChange(Long id, Object oldVal, Object newVal, long timeInNS) {
        this.typeId = id;
        this.oldValue = oldVal;
        this.newValue = newVal;
        this.timeInNS = timeInNS;
    }

    public abstract TypeChange invert();

    public abstract JsonObject toJson(Workspace workspace);

    public abstract boolean belongsTo(Long id);

    public Long getTypeId() {
        return typeId;
    }

    public long getTimeInNS() {
        return timeInNS;
    }
}
