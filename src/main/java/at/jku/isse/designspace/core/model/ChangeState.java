/*
 * Holds a map of elements keyed by id, visible to subclasses and the package.
 */
package at.jku.isse.designspace.core.model;

import java.util.HashMap;
import java.util.Map;

public class ChangeState {

    protected Map<Long, Element> cachedElements = new HashMap<>();

}
