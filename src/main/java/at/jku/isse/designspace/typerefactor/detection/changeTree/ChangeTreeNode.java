/*
 * Builds and searches a tree of candidate refactorings: each node records one ComplexChange
 * applied on top of its parent's, the changes still left to explain, and a likeliness that starts
 * at 1 at the root and passes through each change's updateLikeliness on the way down.
 * produceAllChildren asks the attribute detectors for successor nodes, keeps those above 0.6 and
 * unlinks branches that end with changes left over. Element lookups walk from a node's own scope
 * map up through its ancestors, then fall back to the expected elements shared from the root,
 * resolved to their matched old versions. Root-to-leaf paths are read back as change lists.
 */
package at.jku.isse.designspace.typerefactor.detection.changeTree;

import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MergeAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.SplitAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.ChangeDetector;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.MergeDetection;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.MoveDetection;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.RenameDetection;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.SimpleDetection;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.SplitDetection;
import at.jku.isse.designspace.typerefactor.matching.Match;
import at.jku.isse.designspace.typerefactor.matching.attribute.AttrMatch;
import at.jku.isse.designspace.typerefactor.matching.attribute.AttributeMatch;
import at.jku.isse.designspace.typerefactor.matching.type.TypeMatch;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.LanguageElement;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.twelvemonkeys.util.LinkedSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

public class ChangeTreeNode {
    /**
     * Null only for the root; getElement, getTreeChanges and the upward search in containsPath
     * climb through it.
     */
    private ChangeTreeNode parent;
    /**
     * Replaced by a new deque after filtering, so a deque obtained from getChildren before
     * expansion no longer reflects this node's children.
     */
    private LinkedBlockingDeque<ChangeTreeNode> children;
    private double likeliness = 1;
    public List<ComplexChange> unprocessedChanges;
    private ComplexChange currentChange;
    /**
     * Elements as changed by this node's own change; getElement checks this map before any
     * ancestor's, so an entry here shadows the parent's version of the same id.
     */
    protected HashMap<Long, LanguageElement> elementInCurrentScope;
    /**
     * Handed by reference from each parent to its children, so all nodes of one tree read the same
     * map.
     */
    public HashMap<Long, LanguageElement> expectedElementsInScope;
    /**
     * Filled by generatePossibleTypes: the key is the owner of a created or deleted attribute, the
     * value the types collected for that owner.
     */
    public ConcurrentHashMap<Long, List<Type>> possibleTypes = new ConcurrentHashMap<>();
    /**
     * 0 at the root, the parent's depth plus one below it.
     */
    int depth;
    /**
     * Incremented by every constructor call and shared across all trees.
     */
    static int elements = 0;
    /**
     * Expansion stride for produceAllChildren: a call with start false expands only when depth is
     * not a multiple of split.
     */
    static int split = 1;


    /**
     * The delegated call leaves expectedElementsInScope null because there is no parent, so it is
     * set afterwards from expectedElements.
     */
    public ChangeTreeNode(List<ComplexChange> unprocessedChanges, HashMap<Long, LanguageElement> elementInCurrentScope, HashMap<Long, LanguageElement> expectedElements) {
        this(null, unprocessedChanges, elementInCurrentScope, null);
        this.elementInCurrentScope = elementInCurrentScope;
        this.expectedElementsInScope = expectedElements;
    }

    public ChangeTreeNode(ChangeTreeNode parent, List<ComplexChange> unprocessedChanges, HashMap<Long, LanguageElement> elementInCurrentScope, ComplexChange currentChange) {
        this.parent = parent;
        // Copied, so later removals from this node's list leave the caller's list untouched.
        this.unprocessedChanges = new LinkedList<>(unprocessedChanges);
        this.elementInCurrentScope = elementInCurrentScope;
        this.expectedElementsInScope = this.parent != null ? this.parent.expectedElementsInScope : null;
        this.currentChange = currentChange;
        this.children = new LinkedBlockingDeque<>();
        // A child starts from its parent's value and hands it to its change's updateLikeliness;
        // the root keeps 1.
        this.likeliness = this.parent != null ? this.parent.getLikeliness() : 1;
        if (this.currentChange != null) {
            this.likeliness = this.currentChange.updateLikeliness(this.likeliness);
        }
        this.depth = this.parent == null ? 0 : this.parent.depth + 1;
        elements++;

    }

    public void produceAllChildren(boolean start) {
        System.nanoTime();

        // With split at 1, depth % split is 0 for every depth, so only a call with start true
        // expands; its children are visited with false.
        boolean produce = this.depth % split != 0 || start;


        // Expansion needs remaining changes, likeliness above 0.6 and the produce flag; a node at
        // exactly 0.6 is not expanded.
        if (this.unprocessedChanges.size() > 0 && this.likeliness > 0.6 && produce) {
            children.addAll(this.produceAttributeChanges());

            // Children at 0.6 or below are dropped before recursing; the rest keep their
            // production order.
            children = new LinkedBlockingDeque<>(children.stream()
                    .filter(it -> it.likeliness > 0.6)
                    .toList());
            // Duplicate pruning runs only when split differs from 1.
            if (split != 1)
                removeDuplicates();

            // A child that unlinks itself removes itself from this deque during forEach;
            // LinkedBlockingDeque iterators are weakly consistent, so this does not throw.
            children.forEach(item -> item.produceAllChildren(false));

        }
        // A non-root node with changes still to explain but no surviving child is a dead end and
        // is unlinked; a node with nothing left stays as a complete leaf.
        if (this.unprocessedChanges.size() > 0 && this.children.size() == 0 && this.parent != null & produce) {
            this.removeFromParent();
        }
    }

    public void removeDuplicates() {
        for (ChangeTreeNode child : this.children)
            checkChild(this, child);
    }

    /**
     * Example: root has children S (change b) then A (change a), and S has a child with change a;
     * checking A's child B (change b) asks root for a path covering a and b before A, finds S then
     * its child, and removes B. Returns true only when the child was removed; nulls or a current
     * node without parent give false.
     */
    public static boolean checkChild(ChangeTreeNode current, ChangeTreeNode child) {

        if (current != null && child != null) {
            ChangeTreeNode parent = current.getParent();
            if (parent != null) {
                if (parent.containsPath(current, new ArrayList<>(Arrays.asList(current.currentChange, child.currentChange)), true)) {
                    // Deque removal compares with equals, which matches on currentChange, so the
                    // first child with an equal change is removed.
                    current.getChildren().remove(child);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * If the parent is left with no children but still has unprocessed changes, it is unlinked
     * too, cascading up to the first ancestor that keeps a child or has nothing left; the root has
     * no parent and stays.
     */
    public void removeFromParent() {
        if (this.parent != null) {
            this.parent.children.remove(this);
            if (this.parent.children.isEmpty() && !this.parent.unprocessedChanges.isEmpty()) {
                this.parent.removeFromParent();
            }

        }
    }
    /**
     * Collects childless non-root nodes depth-first in child order; a root without children gives
     * an empty list.
     */
    public List<ChangeTreeNode> getLeafNodes() {
        List<ChangeTreeNode> changeTreeNodes = new LinkedList<>();
        if (this.children.size() == 0 && this.parent != null) {
            changeTreeNodes.add(this);
        } else {
            for (ChangeTreeNode child : this.children) {
                changeTreeNodes.addAll(child.getLeafNodes());
            }

        }
        return changeTreeNodes;
    }
    /**
     * Asks whether a path below this node, starting at a child met before instigator, consumes
     * every listed change in any order. Each child takes its change out of a fresh copy (a merge
     * or non-real split takes out its related changes instead) and recurses with goUp false; an
     * empty list means found, a childless node with changes left means not. If nothing matches and
     * goUp is set, this node's change is put in front and the parent searches its children before
     * this node.
     */
    public boolean containsPath(ChangeTreeNode instigator, List<ComplexChange> changes, boolean goUp) {
        if (changes.size() == 0)
            return true;
        if (this.children.size() == 0)
            return false;

        for (ChangeTreeNode item : this.children) {
            // At the top level only children earlier than instigator are compared; in recursive
            // calls instigator is the node itself, which is not among its own children, so every
            // child is tried.
            if (instigator == item)
                break;
            List<ComplexChange> change1 = new LinkedList<>(changes);
            if (item.currentChange instanceof MergeAttribute) {
                change1 = ((MergeAttribute) item.currentChange).removeRelated(change1);
            } else if (item.currentChange instanceof SplitAttribute && !((SplitAttribute) item.currentChange).isReal()) {
                change1 = ((SplitAttribute) item.currentChange).removeRelated(change1);
            } else {
                change1.remove(item.currentChange);
            }

            if (item.containsPath(item, change1, false)) {
                return true;
            }
        }

        if (parent != null && goUp) {
            // This changes the caller's list in place; checkChild builds a new list for each call.
            changes.add(0, currentChange);
            return parent.containsPath(this, changes, true);
        }

        return false;
    }


    /**
     * Candidates come from the detectors in a fixed order: simple, move, merge, split, virtual
     * split, rename.
     */
    public Set<ChangeTreeNode> produceAttributeChanges() {
        Set<ChangeTreeNode> changeTreeNodes = new LinkedSet<>();


        changeTreeNodes.addAll(SimpleDetection.produceSimpleChildren(this));
        changeTreeNodes.addAll(MoveDetection.produceMoveAttribute(this));
        changeTreeNodes.addAll(MergeDetection.produceMergeAttribute(this));
        changeTreeNodes.addAll(SplitDetection.produceSplitAttribute(this));
        changeTreeNodes.addAll(SplitDetection.produceVirtualSplit(this));
        changeTreeNodes.addAll(RenameDetection.produceRenameAttribute(this));

        return changeTreeNodes;
    }
    /**
     * Searches own scope, then ancestors' scopes nearest first; when no scope has the id, or it
     * maps to null, getOldElement resolves it.
     */
    public LanguageElement getElement(Long id) {

        LanguageElement element = null;
        if (this.elementInCurrentScope.containsKey(id))
            element = this.elementInCurrentScope.get(id);
        else if (this.parent != null)
            element = this.parent.getElement(id);


        if (element == null) {
            return getOldElement(id);
        }
        return element;
    }

    /**
     * A Type with a TypeMatch, or an Attribute with an AttributeMatch, is redirected through
     * getElement to its matched old element, so a scoped version of that old element wins.
     * Unmatched elements come back as expected; an absent id or an element of neither kind gives
     * null.
     */
    protected LanguageElement getOldElement(long elementID) {
        LanguageElement element = this.expectedElementsInScope.get(elementID);
        if (element instanceof Type) {
            Match m = ChangeDetector.typeToMatch.get(element);
            if (m instanceof TypeMatch) {
                return this.getElement(((TypeMatch) m).getOldType().getId());
            }

            return element;
        } else if (element instanceof Attribute) {
            AttrMatch m = ChangeDetector.attributeToMatch.get(element);
            if (m instanceof AttributeMatch) {
                return this.getElement(((AttributeMatch) m).getOldAttribute().getId());
            }

            return element;
        }
        return null;
    }

    /**
     * Changes from the root down to this node, root first; nodes without a change add nothing.
     */
    public List<ComplexChange> getTreeChanges() {
        List<ComplexChange> changes = new LinkedList<>();
        if (this.parent != null)
            changes.addAll(this.parent.getTreeChanges());
        if (this.currentChange != null)
            changes.add(this.currentChange);
        return changes;
    }

    /**
     * One list per leaf, each holding the changes from the root down to that leaf; call on the
     * root with null. Each child gets its own copy, so sibling paths share no list.
     */
    public List<List<ComplexChange>> retrieveLeafPaths(List<ComplexChange> parentChanges) {
        if (this.parent == null && parentChanges == null)
            parentChanges = new LinkedList<>();
        List<ComplexChange> childChanges = new ArrayList<>(parentChanges);
        if (this.currentChange != null)
            childChanges.add(this.currentChange);
        LinkedList<List<ComplexChange>> changes = new LinkedList<>();
        if (this.children.size() > 0) {
            for (ChangeTreeNode child : this.children) {
                changes.addAll(child.retrieveLeafPaths(childChanges));
            }
        } else {
            changes.add(childChanges);
        }

        return changes;
    }

    /**
     * Like retrieveLeafPaths, but each change is replaced by what splitUpMultiChange returns for
     * the node holding it.
     */
    public List<List<ComplexChange>> retrieveLeafPathsSplitUp(List<ComplexChange> parentChanges) {
        if (this.parent == null && parentChanges == null)
            parentChanges = new LinkedList<>();
        List<ComplexChange> childChanges = new ArrayList<>(parentChanges);
        if (this.currentChange != null)
            childChanges.addAll(this.currentChange.splitUpMultiChange(this));
        LinkedList<List<ComplexChange>> changes = new LinkedList<>();
        if (this.children.size() > 0) {
            for (ChangeTreeNode child : this.children) {
                changes.addAll(child.retrieveLeafPathsSplitUp(childChanges));
            }
        } else {
            changes.add(childChanges);
        }

        return changes;
    }

    public void clearPossibleTypes() {
        this.possibleTypes.clear();
    }

    /**
     * For each deleted attribute, its owner's entry gets the owner plus whatever
     * ChangeTreeFunctions.possibleReferences adds; for each created attribute, the owner alone.
     * Entries accumulate, so two changes on one type list it twice. Owners resolving to null are
     * skipped.
     */
    public void generatePossibleTypes() {
        for (ComplexChange change : this.unprocessedChanges) {
            if (change instanceof DeleteAttribute) {
                Attribute attribute = (Attribute) this.getElement(((DeleteAttribute) change).getAttributeID());

                Type owner = (Type) this.getElement(attribute.getOwnerID());
                if (owner != null) {
                    List<Type> referenceTypesMerging1 = new LinkedList<>();
                    if (!this.possibleTypes.containsKey(owner.getId()))
                        this.possibleTypes.put(owner.getId(), new LinkedList<>());

                    referenceTypesMerging1.add(owner);
                    ChangeTreeFunctions.possibleReferences(this, owner, referenceTypesMerging1);

                    this.possibleTypes.get(owner.getId()).addAll(referenceTypesMerging1);
                }
            }

            if (change instanceof CreateAttribute) {
                Attribute attribute = (Attribute) this.getElement(((CreateAttribute) change).getAttributeID());

                Type owner = (Type) this.getElement(attribute.getOwnerID());
                if (owner != null) {
                    if (!this.possibleTypes.containsKey(owner.getId()))
                        this.possibleTypes.put(owner.getId(), new LinkedList<>());

                    this.possibleTypes.get(owner.getId()).add(owner);
                }
            }
        }

    }

    /**
     * Nodes are equal when identical or when their currentChange values are equal, regardless of
     * parent or depth.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals = super.equals(obj);
        if (equals)
            return true;
        if (!equals) {
            if (obj instanceof ChangeTreeNode) {
                ChangeTreeNode node = (ChangeTreeNode) obj;
                return this.currentChange.equals(node.currentChange);
            }
        }
        return false;
    }

    /**
     * The base node selects no leaf and returns null; ChangeTreeTypeNode overrides it.
     */
    public ChangeTreeNode getMostLikelyLeave(){
        return null;
    }

    public ChangeTreeNode getParent() {
        return parent;
    }

    public void setParent(ChangeTreeNode parent) {
        this.parent = parent;
    }

    public LinkedBlockingDeque<ChangeTreeNode> getChildren() {
        return children;
    }

    public double getLikeliness() {
        return likeliness;
    }

    public void setLikeliness(double likeliness) {
        this.likeliness = likeliness;
    }

    public List<ComplexChange> getUnprocessedChanges() {
        return unprocessedChanges;
    }

    public ComplexChange getCurrentChange() {
        return currentChange;
    }

    public HashMap<Long, LanguageElement> getElementInCurrentScope() {
        return elementInCurrentScope;
    }

    public int getDepth() {
        return depth;
    }
}
