/*
 * Wraps one attribute as an addition match with a fixed likeliness of 0.5; AttributeMatch treats a
 * new opposite that maps to it as a changed opposite.
 */
package at.jku.isse.designspace.typerefactor.matching.attribute;

import at.jku.isse.designspace.typerefactor.types.Attribute;

public class AttributeAdditionMatch implements AttrMatch {

    Attribute createAttribute;

    public AttributeAdditionMatch(Attribute createAttribute) {
        this.createAttribute = createAttribute;
    }

    @Override
    public double getLikeliness() {
        return 0.5;
    }

    public Attribute getCreateAttribute() {
        return createAttribute;
    }
}
