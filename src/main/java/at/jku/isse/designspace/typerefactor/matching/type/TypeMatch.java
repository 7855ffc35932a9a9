/*
 * Pairs an old type with a new type, scores how alike their names are, and derives attribute
 * matches and atomic changes from them. detectChanges calls findMatches, which greedily pairs each
 * old attribute with the best-scoring new attribute still unclaimed, but only when that score
 * exceeds Match's threshold. Old attributes left without a partner become deletions and unclaimed
 * new attributes become additions. Every resulting match is also written into the static
 * ChangeDetector.attributeToMatch map, so repeated calls overwrite earlier entries for the same
 * attributes.
 */
package at.jku.isse.designspace.typerefactor.matching.type;

import at.jku.isse.designspace.typerefactor.changes.atomic.AtomicChange;
import at.jku.isse.designspace.typerefactor.changes.atomic.type.RenameType;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.ChangeDetector;
import at.jku.isse.designspace.typerefactor.matching.Match;
import at.jku.isse.designspace.typerefactor.matching.attribute.AttrMatch;
import at.jku.isse.designspace.typerefactor.matching.attribute.AttributeAdditionMatch;
import at.jku.isse.designspace.typerefactor.matching.attribute.AttributeDeletionMatch;
import at.jku.isse.designspace.typerefactor.matching.attribute.AttributeMatch;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.Type;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.text.similarity.JaccardDistance;
import org.apache.commons.text.similarity.LevenshteinDistance;

public class TypeMatch extends Match {

    Type newType;
    /**
     * Static distance calculators shared by every TypeMatch instance.
     */
    public static JaccardDistance jaccardDistance = new JaccardDistance();
    public static LevenshteinDistance levenshteinDistance = new LevenshteinDistance();

    public TypeMatch(Type oldType, Type newType) {
        this.oldType = oldType;
        this.newType = newType;

    }

    public double oldLikeliness() {
        // Jaccard distance works on the sets of characters, so order is ignored: "ab" against "ba"
        // gives distance 0 and likeliness 1.
        return 1 - jaccardDistance.apply(oldType.getName(), newType.getName());
    }

    /**
     * Example: "Person" against "Persons" has edit distance 1 and longer length 7, giving 1 - 1/7
     * ≈ 0.857. Two empty names take the equals branch, so the division never sees zero.
     */
    @Override
    public double getLikeliness() {
        // Identical names give exactly 1 without computing an edit distance. Otherwise the edit
        // distance is divided by the longer name's length, so the result lies in [0,1].
        return oldType.getName().equals(newType.getName()) ? 1 : 1 - (double) levenshteinDistance.apply(oldType.getName(), newType.getName()) / Math.max(oldType.getName().length(), newType.getName().length());
    }

    /**
     * Builds an AttributeMatch for every candidate, sorts them ascending by likeliness and returns
     * the last, which is the highest. List.sort is stable, so among equal scores the candidate
     * that comes later in the list wins. An empty candidate list returns null.
     */
    public AttrMatch findMostLikelyMatch(Attribute attribute, LinkedList<Attribute> possibleMatches) {
        LinkedList<AttrMatch> likelyMatches = new LinkedList<>();
        for (Attribute possibleMatch : possibleMatches) {
            likelyMatches.add(new AttributeMatch(attribute, possibleMatch));
        }

        likelyMatches.sort(Comparator.comparing(AttrMatch::getLikeliness));
        return likelyMatches.size() > 0 ? likelyMatches.getLast() : null;
    }

    public List<AttrMatch> findMatches() {

        List<AttrMatch> matches = new LinkedList<>();
        // Working copies are needed because matched new attributes are removed from news.
        // getAttributes collects into a set with no defined order, so the order in which old
        // attributes claim partners, and with it the greedy result, can vary.
        LinkedList<Attribute> olds = new LinkedList<>(oldType.getAttributes());
        LinkedList<Attribute> news = new LinkedList<>(newType.getAttributes());

        for (Attribute attribute : olds) {
            AttrMatch match = findMostLikelyMatch(attribute, news);
            // The comparison is strict, so a best score exactly equal to the threshold is treated
            // as a deletion.
            if (match != null && match.getLikeliness() > Match.getThreshold()) {
                matches.add(match);
                ChangeDetector.attributeToMatch.put(attribute, match);
                if(match instanceof AttributeMatch attributeMatch) {
                    // Removing the claimed new attribute stops a second old attribute from
                    // matching it.
                    news.remove(attributeMatch.getNewAttribute());
                }
            } else {
                match = new AttributeDeletionMatch(attribute);
                ChangeDetector.attributeToMatch.put(attribute, match);
                matches.add(match);
            }
        }

        // Whatever remains in news was claimed by no old attribute and is recorded as an addition.
        for (Attribute attribute : news) {
            AttrMatch match = new AttributeAdditionMatch(attribute);
            ChangeDetector.attributeToMatch.put(attribute, match);
            matches.add(match);
        }

       return matches;
    }

    public List<AtomicChange> detectChanges() {
        List<AttrMatch> matches = findMatches();
        List<AtomicChange> changes = new LinkedList<>();

        // The rename is added before any attribute change, so it comes first in the returned list.
        if (!oldType.getName().equals(newType.getName())) {
            changes.add(new RenameType(oldType, oldType.getName(), newType.getName()));
        }

        // A match of any other AttrMatch subclass adds no change.
        for (AttrMatch m : matches) {

            if (m instanceof AttributeMatch match) {
                changes.addAll(match.getChanges());
            } else if (m instanceof AttributeAdditionMatch match) {
                changes.add(new CreateAttribute(match.getCreateAttribute()));
            } else if (m instanceof AttributeDeletionMatch match) {
                changes.add(new DeleteAttribute(match.getDeletedAttribute()));
            }
        }

        return changes;
    }

    public Type getNewType() {
        return newType;
    }
}
