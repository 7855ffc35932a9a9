/*
 * Base for attribute creations and deletions that adds a mutable flag telling whether the change
 * is real; subclasses read it in equals, and SplitAttribute combines it in scoring.
 */
package at.jku.isse.designspace.typerefactor.changes.mixed.attribute;

import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.AttributeChange;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.types.Attribute;

public abstract class PointerAttribute extends AttributeChange implements ComplexChange {

    /**
     * Package-visible so subclasses in this package read it directly in equals.
     */
    boolean isReal;

    protected PointerAttribute(Attribute attribute, boolean isReal) {
        super(attribute);
        this.isReal = isReal;
    }

    @Override
    public boolean isReal() {
        return this.isReal;
    }

    public void setReal(boolean real) {
        isReal = real;
    }

}
