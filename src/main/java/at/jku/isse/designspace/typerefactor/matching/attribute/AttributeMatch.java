/*
 * Pairs an old and a new attribute, scoring how similar their names are and listing the atomic
 * changes between them. getChanges reads ChangeDetector's static type and attribute match maps, so
 * its output depends on what those maps hold when it is called. It returns at most one cardinality
 * change, one reference change and one opposite change, in that order, each attributed to the old
 * attribute.
 */
package at.jku.isse.designspace.typerefactor.matching.attribute;

import at.jku.isse.designspace.typerefactor.changes.atomic.AtomicChange;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeCardinality;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeOpposable;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeReference;
import at.jku.isse.designspace.typerefactor.detection.ChangeDetector;
import at.jku.isse.designspace.typerefactor.matching.Match;
import at.jku.isse.designspace.typerefactor.matching.type.DeletionMatch;
import at.jku.isse.designspace.typerefactor.matching.type.TypeMatch;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.Type;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents a match between two attributes (old and new version)
 */
public class AttributeMatch implements AttrMatch {

    Attribute oldAttribute;
    Attribute newAttribute;

    public AttributeMatch(Attribute oldAttribute, Attribute newAttribute) {
        this.oldAttribute = oldAttribute;
        this.newAttribute = newAttribute;
    }

    /**
     * Similarity is one minus the Jaccard distance of the names, so identical names, with distance
     * 0, give 1.
     */
    public double getOldLikeliness() {
        return 1 - TypeMatch.jaccardDistance.apply(oldAttribute.getName(), newAttribute.getName());
    }

    /**
     * Same idea using Levenshtein distance; this is the score exposed through AttrMatch.
     */
    @Override
    public double getLikeliness() {
        return 1 - TypeMatch.levenshteinDistance.apply(oldAttribute.getName(), newAttribute.getName());
    }

    public List<AtomicChange> getChanges() {
        List<AtomicChange> changes = new LinkedList<>();
        // For example, a cardinality that differs between versions adds one
        // ChangeAttributeCardinality carrying the old value, then the new one.
        if (oldAttribute.getCardinality() != newAttribute.getCardinality()) {
            changes.add(new ChangeAttributeCardinality(oldAttribute, oldAttribute.getCardinality(), newAttribute.getCardinality()));
        }

        Type oldType = oldAttribute.getReferencedType();
        Type newType = newAttribute.getReferencedType();
        // The old referenced type's match decides: if it matched a type other than the new
        // reference, or was deleted, a reference change is recorded; if there is no entry or
        // another match kind, none is.
        Match match = ChangeDetector.typeToMatch.get(oldType);
        if (match instanceof TypeMatch) {
            Type newTypeMatch = ((TypeMatch) match).getNewType();
            if (!newTypeMatch.equals(newType)) {
                System.out.println(newType.getName() + " Type Match 1 " + newTypeMatch.getName());
                changes.add(new ChangeAttributeReference(oldAttribute, oldType, newType));
            }
        } else if (match instanceof DeletionMatch) {
            System.out.println("Type Match 2");
            changes.add(new ChangeAttributeReference(oldAttribute, oldType, newType));
        }

        // The old opposite's match is checked first; only when it is neither an AttributeMatch nor
        // a deletion, for example when absent, does an addition match on the new opposite count as
        // a change.
        AttrMatch attrMatch = ChangeDetector.attributeToMatch.get(oldAttribute.getOpposingAttribute());
        AttrMatch attrMatch2 = ChangeDetector.attributeToMatch.get(newAttribute.getOpposingAttribute());
        if (attrMatch instanceof AttributeMatch) {
            Attribute newAttributeMatch = ((AttributeMatch) attrMatch).getNewAttribute();
            if (!newAttributeMatch.equals(newAttribute.getOpposingAttribute())) {
                changes.add(new ChangeAttributeOpposable(oldAttribute, oldAttribute.getOpposingAttribute(), newAttribute.getOpposingAttribute()));
            }
        } else if (attrMatch instanceof AttributeDeletionMatch) {
            changes.add(new ChangeAttributeOpposable(oldAttribute, oldAttribute.getOpposingAttribute(), newAttribute.getOpposingAttribute()));
        } else if (attrMatch2 instanceof AttributeAdditionMatch) {
            changes.add(new ChangeAttributeOpposable(oldAttribute, oldAttribute.getOpposingAttribute(), newAttribute.getOpposingAttribute()));
        }
        return changes;
    }

    public Attribute getOldAttribute() {
        return oldAttribute;
    }

    public Attribute getNewAttribute() {
        return newAttribute;
    }
}
