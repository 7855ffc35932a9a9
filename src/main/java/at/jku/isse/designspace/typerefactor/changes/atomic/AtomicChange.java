package at.jku.isse.designspace.typerefactor.changes.atomic;

import at.jku.isse.designspace.core.model.Operation;
import at.jku.isse.designspace.typerefactor.changes.Change;

/**
 * A common interface which single atomic changes have to implement.
 */
public interface AtomicChange extends Change {

    /**
     * @return The operation belonging to this atomic change.
     */
    Operation getOperation();
}
