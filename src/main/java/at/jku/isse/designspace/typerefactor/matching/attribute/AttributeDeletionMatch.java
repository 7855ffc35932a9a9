/*
 * Wraps one attribute as a deletion match with a fixed likeliness of 0.5; AttributeMatch records
 * an opposite change when an old opposite maps to it.
 */
package at.jku.isse.designspace.typerefactor.matching.attribute;

import at.jku.isse.designspace.typerefactor.types.Attribute;

public class AttributeDeletionMatch implements AttrMatch {

    Attribute deletedAttribute;

    public AttributeDeletionMatch(Attribute attribute) {
        this.deletedAttribute = attribute;
    }

    @Override
    public double getLikeliness() {
        return 0.5;
    }

    public Attribute getDeletedAttribute() {
        return deletedAttribute;
    }
}
