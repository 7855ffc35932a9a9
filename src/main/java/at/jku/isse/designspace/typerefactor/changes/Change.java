package at.jku.isse.designspace.typerefactor.changes;

import com.google.gson.JsonObject;

/**
 * Common supertype of every change; each must render itself as JSON.
 */
public interface Change {

    /**
     * @return A json representation of the given change.
     */
    JsonObject toJSON();
}
