/*
 * Match for a type that exists on the new side. It holds that type for getAddedType and reports a
 * fixed likeliness of 0.5.
 */
package at.jku.isse.designspace.typerefactor.matching.type;

import at.jku.isse.designspace.typerefactor.matching.Match;
import at.jku.isse.designspace.typerefactor.types.Type;

public class AdditonMatch extends Match {

    Type addedType;
    public AdditonMatch(Type addedType){
        this.addedType = addedType;
    }

    @Override
    public double getLikeliness() {
        return 0.5;
    }

    public Type getAddedType(){
        return addedType;
    }
}
