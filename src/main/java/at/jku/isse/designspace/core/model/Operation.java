/*
 * Serves as the base for recorded changes. Each operation is stamped when constructed with
 * Time.CURRENT() and with the wall-clock time. Through previousOperation it is linked to the
 * operation before it, forming a chain that callers walk backwards.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Time;

import com.fasterxml.jackson.annotation.JsonIgnore;

public abstract class Operation
{
    public long time;
    public long timestamp;
    /**
     * Left out of Jackson output, so serializing one operation does not pull in the whole chain of
     * earlier ones.
     */
    @JsonIgnore
    public Operation previousOperation = null;

    protected Operation()
    {
        time = Time.CURRENT();
        timestamp = System.currentTimeMillis();
    }

    protected Operation replicateUntil(long time, Operation previousOperationBeforeUntil)
    {
        // Ignores both arguments and returns a shallow Object.clone. A subclass that does not
        // implement Cloneable gets an ArgumentException instead.
        try { return (Operation) clone(); }
        catch (CloneNotSupportedException ex) { throw new ArgumentException("Operation::replicate does not work for operation '%s'", this); }
    }

    public boolean isAbout(long id) { return false; }

    @Override
    public String toString() { return (getClass().getSimpleName() + '{' + time + '}'); }
    
    public String toShort() { return ""; }

    public long getTime() { return time; }
    
    public long getTimestamp() { return timestamp; }

    public Operation getPreviousOperation() { return previousOperation; }
}
