/*
 * Records one committed change: a logical time from Time.CURRENT, a wall-clock timestamp, a
 * message and the external element operations, linked backwards to the previous change.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Time;
import at.jku.isse.designspace.core.operations.ElementOperation;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class Change {

    public long time;
    public long timestamp;
    public String message;
    public List<ElementOperation> externalOperations;

    /**
     * Excluded from JSON by Jackson, which keeps serialization from following the whole chain of
     * earlier changes.
     */
    @JsonIgnore
    public Change previousChange;

    public Change(String message, List<ElementOperation> externalOperations, Change previousChange) {
        this.time = Time.CURRENT();
        this.timestamp = System.currentTimeMillis();
        this.message = message;
        this.externalOperations = externalOperations;
        this.previousChange = previousChange;
    }

    /**
     * Leaves every field at its default; externalOperations stays null until set.
     */
    public Change() {
    }

    /**
     * True if any external operation is about the given id; false for an empty list.
     */
    public boolean contains(long id) {
        for (Operation externalOperation : externalOperations) {
            if (externalOperation.isAbout(id))
                return true;
        }
        return false;
    }

    public long getTime() {
        return time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public List<ElementOperation> getExternalOperations() {
        return externalOperations;
    }

    public Change getPreviousChange() {
        return previousChange;
    }
}
