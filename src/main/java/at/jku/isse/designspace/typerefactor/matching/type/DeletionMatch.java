/*
 * Match for a single type, stored in the inherited oldType field, with a fixed likeliness of 0.5.
 */
package at.jku.isse.designspace.typerefactor.matching.type;

import at.jku.isse.designspace.typerefactor.matching.Match;
import at.jku.isse.designspace.typerefactor.types.Type;

public class DeletionMatch extends Match {


    public DeletionMatch(Type type){
        oldType = type;
    }

    @Override
    public double getLikeliness() {
        return 0.5;
    }
}
