package at.jku.isse.designspace.typerefactor.detection.changeTree;

import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.EnumerationType;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MergeAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MoveAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.RenameAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.SplitAttribute;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Contains several static functions which are used inside the Change Detection tree
 */
public class ChangeTreeFunctions {

    /**
     * Checks if this branch of the tree contains a complex change
     *
     * @param treeItem the current tree node
     * @return if the branch contains any complex change
     */
    public static boolean containsComplexChange(ChangeTreeNode treeItem) {
        // Checks this node and every ancestor up to the root, with no depth limit.
        ComplexChange currentChange = treeItem.getCurrentChange();
        if (currentChange instanceof MergeAttribute || currentChange instanceof MoveAttribute || currentChange instanceof SplitAttribute || currentChange instanceof RenameAttribute) {
            return true;
        }
        if (treeItem.getParent() != null) {
            return containsComplexChange(treeItem.getParent());
        }

        return false;
    }

    /**
     * Checks if this change branch contains a specified complex change
     *
     * @param treeItem the tree node which should be checked
     * @param change   the change
     * @param depth    the number of changes which should be checked
     * @return If the specified change has been found in the last x previous changes
     */
    public static boolean containsComplexChange(ChangeTreeNode treeItem, Class<? extends ComplexChange> change, int depth) {
        return containsComplexChange(treeItem, change, false, false, depth, Integer.MAX_VALUE);
    }

    public static boolean containsComplexChange(ChangeTreeNode treeItem, Class<? extends ComplexChange> change, int depth, int maxNumber) {
        return containsComplexChange(treeItem, change, false, false, depth, maxNumber);
    }

    /**
     * depth counts nodes including treeItem, so depth 1 inspects only treeItem. The class must
     * match exactly; subclasses do not count. With checkVirtual set, the change's isReal() must
     * equal isVirtual. maxNumber is passed along unchanged, so it only blocks the search when it
     * is zero or less. The walk also stops at a node whose getTreeChanges() is null.
     */
    public static boolean containsComplexChange(ChangeTreeNode treeItem, Class<? extends ComplexChange> change, boolean checkVirtual, boolean isVirtual, int depth, int maxNumber) {
        if (depth <= 0 || maxNumber <= 0)
            return false;
        ComplexChange currentChange = treeItem.getCurrentChange();
        if (currentChange != null && currentChange.getClass() == change && (!checkVirtual || currentChange.isReal() == isVirtual)) {
            return true;
        }
        if (treeItem.getTreeChanges() != null && treeItem.getParent() != null) {
            return containsComplexChange(treeItem.getParent(), change, checkVirtual, isVirtual, depth - 1, maxNumber);
        }

        return false;
    }

    /**
     * Checks if the previous changes on this node contain a MergeAttribute where both branches have been deleted
     * This means that a merge has been performed with two branches having been moved
     *
     * @return returns true if the tree contains a MoveMerge otherwise false
     */
    public static boolean containsMoveMerge(ChangeTreeNode treeItem) {
        ComplexChange currentChange = treeItem.getCurrentChange();
        ChangeTreeNode parent = treeItem.getParent();

        // The depth check is what lets the parent and grandparent be dereferenced below. Each
        // merged attribute must belong to a delete in one of those two changes.
        if (currentChange instanceof MergeAttribute mergeAttribute && treeItem.depth >= 3) {
            boolean merge1 = parent.getCurrentChange().deleteBelongsTo(mergeAttribute.getMergingAttribute1()) || parent.getParent().getCurrentChange().deleteBelongsTo(mergeAttribute.getMergingAttribute1());
            boolean merge2 = parent.getCurrentChange().deleteBelongsTo(mergeAttribute.getMergingAttribute2()) || parent.getParent().getCurrentChange().deleteBelongsTo(mergeAttribute.getMergingAttribute2());
            if (merge1 && merge2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the current change is a SplitAttribute whose split attribute belongs to a delete of the current change
     *
     * @return returns true if the tree contains a MoveSplit otherwise false
     */
    public static boolean containsMoveSplit(ChangeTreeNode treeItem) {
        ComplexChange currentChange = treeItem.getCurrentChange();

        if (currentChange instanceof SplitAttribute splitAttribute && treeItem.depth >= 2) {
            // Unlike the move-rename check, this tests the current change itself rather than the
            // parent's change.
            return treeItem.getCurrentChange().deleteBelongsTo(splitAttribute.getSplitAttribute());
        }
        return false;
    }

    /**
     * Checks if the previous changes on this node contain a RenameAttribute where one branch that was deleted is currently getting deleted
     * This means that a rename has been performed where there was originally a move
     *
     * @return returns true if the tree contains a MoveRename otherwise false
     */
    public static boolean containsMoveRename(ChangeTreeNode treeItem) {
        if (treeItem.getCurrentChange() instanceof RenameAttribute renameAttribute && treeItem.depth >= 2) {
            // depth >= 2 guards the parent lookup.
            return treeItem.getParent().getCurrentChange().deleteBelongsTo(renameAttribute.getDeleteAttribute());
        }
        return false;
    }

    /**
     * Checks if the list contains items of the predicate
     * Get up to top items out of this list and remove them and up to random more random values
     *
     * @param items     the list of items
     * @param top       the number of top items which should be found and removed
     * @param random    the number of random items which should be found and removed
     * @param predicate the predicate which should be checked
     * @return list containing the retrieved values
     */
    private static List<ChangeTreeNode> retrieveTopNAndRandomXFromList(List<ChangeTreeNode> items, Predicate<ChangeTreeNode> predicate, int top, int random) {
        // Mutates items by removing every returned node. With more than top + random matches, the
        // first top are taken in the incoming order, then random more from a shuffled copy, and
        // these may repeat the top ones. Example: 300 matches with 50/50 gives 50 leading nodes
        // plus 50 random picks. With at most top + random matches, all of them are returned.
        List<ChangeTreeNode> found = new LinkedList<>();
        if (!items.isEmpty()) {
            List<ChangeTreeNode> subList = items.stream().filter(predicate).collect(Collectors.toCollection(ArrayList::new));
            if (!subList.isEmpty()) {
                if (subList.size() > top + random) {
                    found.addAll(subList.subList(0, top));
                    Collections.shuffle(subList);
                    found.addAll(subList.subList(0, random));
                } else {
                    found.addAll(subList);
                }
            }
            items.removeAll(found);
        }
        return found;
    }

    /**
     * Reduce leaf nodes to reduce number
     *
     * @param leaves the leaves nodes which should be reduced
     * @return reduced number of leaves nodes
     */
    public static List<ChangeTreeNode> reduceResults(List<ChangeTreeNode> leaves, int maxDepth) {
        // Lists under 1000 leaves are returned as they are. Otherwise the result holds the 300
        // most likely leaves plus at most 1100 category picks, so at most 1400 entries: 4×100, 200
        // real moves, 3×100 move combinations and 200 multi-moves.
        int top = 50;
        int random = 50;
        List<ChangeTreeNode> found = new LinkedList<>();
        if (leaves.size() < 1000)
            return leaves;
        //Select highest likeliness values
        Collections.sort(leaves, Comparator.comparingDouble(ChangeTreeNode::getLikeliness).reversed());
        found.addAll(leaves.subList(0, 300));
        // This is a view of the sorted list, so removals made by the category picks go through to
        // it. Each category only sees leaves that earlier categories left behind, which means the
        // order of the category blocks matters.
        leaves = leaves.subList(300, leaves.size());
        //ANY COMPLEX CHANGES
        found.addAll(retrieveTopNAndRandomXFromList(leaves, treeItem -> containsComplexChange(treeItem), top, random));
        //MERGE CHANGES
        found.addAll(retrieveTopNAndRandomXFromList(leaves, treeItem -> containsComplexChange(treeItem, MergeAttribute.class, maxDepth), top, random));
        //SPLIT CHANGES
        found.addAll(retrieveTopNAndRandomXFromList(leaves, treeItem -> containsComplexChange(treeItem, SplitAttribute.class, maxDepth), top, random));
        //REAL MOVE CHANGES
        found.addAll(retrieveTopNAndRandomXFromList(leaves, treeItem -> containsComplexChange(treeItem, MoveAttribute.class, true, true, 1, Integer.MAX_VALUE), top * 2, random * 2));
        //RENAME CHANGES
        found.addAll(retrieveTopNAndRandomXFromList(leaves, treeItem -> containsComplexChange(treeItem, RenameAttribute.class, maxDepth), top, random));
        //MOVE CHANGES WITH COMPLEX CHANGES INSIDE
        {
            // Selects leaves with a move in this node or in one of its two ancestors. Picks below
            // are removed from moves only, not from leaves.
            List<ChangeTreeNode> moves = leaves.stream().filter(treeItem -> containsComplexChange(treeItem, MoveAttribute.class, 3, 2)).collect(Collectors.toCollection(ArrayList::new));
            found.addAll(retrieveTopNAndRandomXFromList(moves, treeItem -> containsMoveRename(treeItem), top, random));
            found.addAll(retrieveTopNAndRandomXFromList(moves, treeItem -> containsMoveSplit(treeItem), top, random));
            found.addAll(retrieveTopNAndRandomXFromList(moves, treeItem -> containsMoveMerge(treeItem), top, random));
        }
        //MULTI MOVE ATTRIBUTE
        found.addAll(retrieveTopNAndRandomXFromList(leaves, treeItem -> containsComplexChange(treeItem, MoveAttribute.class, 2), top * 2, random * 2));
        //Remove all remaining items which still have unprocessed changes
        for (ChangeTreeNode item : leaves) {
            // Leaves that were not picked and still have pending changes are detached from the
            // tree. Unpicked leaves without pending changes stay attached as complete paths.
            if (!item.unprocessedChanges.isEmpty()) {
                item.removeFromParent();
            }
        }
        return found;
    }

    /**
     * Produce all possible changes of the items inside found
     *
     * @param found items which should get their children produced
     */
    private static void produceChildren(List<ChangeTreeNode> found) {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(8);
        for (ChangeTreeNode item : found) {
            // Each selected node has its possible types generated and then its children produced,
            // one node at a time on the calling thread.
            item.generatePossibleTypes();
            item.produceAllChildren(true);
        }
        executor.shutdown();
        try {
            // Waits in 600 ms steps until all tasks have finished. If the thread is interrupted,
            // the method returns without waiting further.
            while (!executor.awaitTermination(600, TimeUnit.MILLISECONDS)) {
                //Wait for thread pool
            }
        } catch (InterruptedException ex) {
        }
    }

    /**
     * Removes items from the leaves if they are already present.
     * This is multi-threaded with 8 threads
     *
     * @param leaves the list of found leaves
     * @param head   the current root node which should be ignored
     */
    private static void reduceChildren(LinkedBlockingDeque<ChangeTreeNode> leaves, ChangeTreeNode head) {
        // LinkedBlockingDeque allows removal from worker threads while this loop iterates, because
        // its iterator is weakly consistent and does not throw on concurrent change.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(8);
        for (ChangeTreeNode item : leaves) {
            if (item != head) {
                executor.execute(() -> {
                    // A leaf for which checkChild reports a match under its parent is dropped from
                    // the candidates for this round.
                    if (ChangeTreeNode.checkChild(item.getParent(), item)) {
                        leaves.remove(item);
                    }
                });
            }
        }
        executor.shutdown();
        try {
            while (!executor.awaitTermination(600, TimeUnit.MILLISECONDS)) {
                //Wait for thread pool
            }
        } catch (InterruptedException ex) {
        }
    }

    /**
     * Function finds a possible suiting change path of the head
     *
     * @param head the root node of the tree
     */
    public static void producePathAttribute(ChangeTreeNode head) {
        // Attribute paths are limited to 5 expansion rounds.
        producePath(head, 5);
    }

    /**
     * Function finds a possible suiting change path of the head
     *
     * @param head the root node of the tree
     */
    public static void producePath(ChangeTreeNode head) {
        // The number of rounds is the pending change count plus 10; for example, 4 pending changes
        // give 14 rounds.
        producePath(head, head.unprocessedChanges.size() + 10);
    }

    /**
     * Function finds a possible suiting change path of the head
     *
     * @param head the root node of the tree
     */
    public static void producePath(ChangeTreeNode head, int count) {
        // Each round expands the current selection, collects the leaves of the whole tree, drops
        // those matched by checkChild, and reduces the rest to the next selection. Because leaves
        // are collected from the whole tree, leaves that were not picked earlier reappear as
        // candidates later.
        List<ChangeTreeNode> found = new LinkedList<>();
        found.add(head);
        for (int i = 0; i < count; i++) {
            produceChildren(found);
            //LinkedBlockingDeque is used for added threading
            LinkedBlockingDeque<ChangeTreeNode> leaves = new LinkedBlockingDeque<>(head.getLeafNodes());
            reduceChildren(leaves, head);
            List<ChangeTreeNode> items = new ArrayList<>(leaves);
            // The merge, split and rename categories look back over at most 3 nodes.
            found = reduceResults(items, 3);
            leaves.clear();

        }
        //Remove leaves which still have unprocessed changes
        List<ChangeTreeNode> items = head.getLeafNodes();
        for (ChangeTreeNode item : items) {
            if (!item.unprocessedChanges.isEmpty()) {
                item.removeFromParent();
            }
        }
    }

    /**
     * Function to check if refType1 is a supertype of refType 2
     */
    public static boolean isSuperTypeof(ChangeTreeNode tree, Type refType1, Type refType2) {
        // Unresolved types never count as related.
        if (refType1 == null || refType2 == null)
            return false;
        // A type that is Element.TYPE only matches itself.
        if (refType2.getId() == Element.TYPE.getId())
            return refType1.getId() == refType2.getId();

        if (refType1.getId() == refType2.getId())
            return true;
        if (refType2.getSuperTypeID().contains(refType1.getId()))
            return true;
        //Check if refType2 is a enumeration/instance/element type
        if (refType2.getSuperTypeID().contains(InstanceType.TYPE.getId()) || refType2.getSuperTypeID().contains(EnumerationType.TYPE.getId()) || refType2.getSuperTypeID().contains(Element.TYPE.getId())) {
            return false;
        }
        // Depth-first over every direct supertype. An id that does not resolve yields null, and
        // the next level returns false for it.
        for (Long type : refType2.getSuperTypeID()) {
            if (isSuperTypeof(tree, refType1, (Type) tree.getElement(type)))
                return true;
        }
        return false;
    }

    /**
     * Returns the supertypes of this current type
     *
     * @param type current type which should be checked
     * @return list of types this type inherits from
     */
    public static List<Type> getSuperTypes(ChangeTreeNode treeItem, Type type) {
        List<Type> superTypes = new LinkedList<>();
        // The loop stops once a direct supertype is InstanceType.TYPE or InstanceType.ROOT. All
        // direct supertypes are added, but only the last one continues the climb. Example: C : B,
        // B : A, A : InstanceType gives [B, A]; neither C nor the base type is included.
        while (!type.getSuperTypeID().contains(InstanceType.TYPE.getId()) && !type.getSuperTypeID().contains(InstanceType.ROOT.getId())) {
            for (Long id : type.getSuperTypeID()) {
                type = (Type) treeItem.getElement(id);
                superTypes.add(type);
            }
        }
        return superTypes;
    }

    /**
     * Returns all subtypes of this current type
     *
     * @param type current type which should be checked
     * @return list if types inheriting from this type
     */
    public static List<Type> getSubTypes(ChangeTreeNode treeItem, Type type) {
        List<Type> subTypes = new LinkedList<>();
        // Only direct subtypes are returned. An id that does not resolve adds a null entry.
        for (Long subTypeID : type.getSubTypesID()) {
            Type t = (Type) treeItem.getElement(subTypeID);
            subTypes.add(t);
        }
        return subTypes;
    }

    /**
     * Collects all types related to the instigator through supertypes, subtypes and referenced types
     *
     * @param instigator type currently being deleted
     */
    public static void possibleReferences(ChangeTreeNode tree, Type instigator, List<Type> types) {
        // types acts as both the result and the visited set, and the contains checks stop endless
        // recursion on cycles. Supertypes skip the base, root, Element and primitive types.
        // Subtypes skip only InstanceType.TYPE. Referenced types skip primitives, Element.TYPE and
        // ids that do not resolve. The instigator itself is added only if it is reached again
        // through another type.
        List<Type> currentTypes = getSuperTypes(tree, instigator);
        for (Type superType : currentTypes) {
            if (superType.getId() != InstanceType.TYPE.getId() && superType.getId() != InstanceType.ROOT.getId() && superType.getId() != Element.TYPE.getId() && !types.contains(superType) && !superType.isPrimitive()) {
                types.add(superType);
                possibleReferences(tree, superType, types);
            }
        }
        currentTypes = getSubTypes(tree, instigator);
        for (Type subType : currentTypes) {
            if (subType.getId() != InstanceType.TYPE.getId() && !types.contains(subType)) {
                types.add(subType);
                possibleReferences(tree, subType, types);
            }
        }
        List<Attribute> references = instigator.getAttributesID().stream().map(it -> (Attribute) tree.getElement(it)).filter(it -> it != null).toList();
        for (Attribute reference : references) {
            Type referencedType = (Type) tree.getElement(reference.getReferencedInstanceTypeID());
            if (referencedType != null && !types.contains(referencedType) && !referencedType.isPrimitive() && referencedType.getId() != Element.TYPE.getId()) {
                types.add(referencedType);
                possibleReferences(tree, referencedType, types);
            }
        }
    }

}
