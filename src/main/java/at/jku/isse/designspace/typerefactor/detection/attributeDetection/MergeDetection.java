/*
 * Finds merge-attribute refactorings in a change tree node and returns each one as a new child
 * node. It finds two kinds. The first pairs two DeleteAttribute changes with one CreateAttribute
 * among the node's unprocessed changes. The second folds one deleted attribute into an existing
 * collection attribute of a type listed in possibleTypes for its owner. Each candidate must first
 * pass checkMerge, which tests cardinality, referenced types and owners. It must then pass
 * checkPath, which traces split, move and merge history when a delete is not real. Accepted
 * candidates get a copy of the unprocessed list without the matched changes, a fresh element map
 * with copied owner types, and a MergeAttribute.
 */
package at.jku.isse.designspace.typerefactor.detection.attributeDetection;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MergeAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MoveAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.SplitAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeDetectionConfiguration;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeAttributeNode;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeFunctions;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.LanguageElement;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.twelvemonkeys.util.LinkedSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Class to contain the logic to detect merge attribute changes. Either as merge (attribute) or merge into (attribute) and also creating a new attribute with the resulting
 * type.
 */
public class MergeDetection {

    /**
     * Detects a merge attribute complex change in a given change tree node.
     *
     * @param tree The change tree node to analyze.
     * @return A set of change tree nodes representing merge changes.
     */
    public static Set<ChangeTreeNode> produceMergeAttribute(ChangeTreeNode tree) {
        // LinkedSet keeps candidates in the order they are found. Together with the contains
        // checks below, it drops nodes that are equal under ChangeTreeNode equality.
        Set<ChangeTreeNode> merge = new LinkedSet<>();
        // When merge detection is switched off in the configuration, the empty set is returned.
        if(!ChangeDetectionConfiguration.ignoreMergeAttribute) {
            // check for delete / delete / create combination
            int position = 0;
            // This is the node's own list. The subList calls below are read-only views of it, and
            // mergeAttribute copies it before removing anything.
            List<ComplexChange> unprocessedChanges = tree.unprocessedChanges;
            if(unprocessedChanges.size() >= 1) {
                // position stays the index of change in unprocessedChanges, because it is
                // incremented once per element at the end of the loop body.
                for(ComplexChange change : unprocessedChanges) {
                    // First ordering, create then delete then delete: both deletes are searched
                    // only after the create's index.
                    if(change instanceof CreateAttribute createAttribute) {
                        // position2 follows the index of subChange within unprocessedChanges and
                        // is kept in step by the increment at the end of the inner loop.
                        int position2 = position + 1;
                        List<ComplexChange> subList = unprocessedChanges.subList(position2, unprocessedChanges.size());
                        for(ComplexChange subChange : subList) {
                            if(subChange instanceof DeleteAttribute deleteAttribute) {
                                // The second delete must come strictly after the first. For
                                // example, with 5 changes and the first delete at index 4, 4 + 1 <
                                // 5 fails and the search stops.
                                if(position2 + 1 < unprocessedChanges.size()) {
                                    // Starting after position2 means each pair of deletes is tried
                                    // once in this order and a delete is never paired with itself.
                                    List<ComplexChange> subList2 = unprocessedChanges.subList(position2 + 1,
                                        unprocessedChanges.size());
                                    for(ComplexChange subChange2 : subList2) {
                                        if(subChange2 instanceof DeleteAttribute deleteAttribute2) {
                                            // The cheap type and owner checks run before any node
                                            // is built.
                                            if(checkMerge(tree, deleteAttribute.getAttribute(),
                                                deleteAttribute2.getAttribute(), createAttribute.getAttribute())) {
                                                // mergeAttribute returns null when any of the three
                                                // owner types cannot be resolved in the tree.
                                                ChangeTreeNode treeItem = mergeAttribute(tree, deleteAttribute,
                                                    deleteAttribute2, createAttribute);
                                                if(treeItem != null) {
                                                    // The path check runs last, on the already built
                                                    // node's parent, to drop merges that split and merge
                                                    // history does not allow.
                                                    if(checkPath(tree, deleteAttribute, deleteAttribute2, createAttribute)) {
                                                        if(!merge.contains(treeItem)) {
                                                            merge.add(treeItem);
                                                            // For attribute nodes, a second node built by the
                                                            // ChangeTreeAttributeNode copy constructor is
                                                            // offered as well.
                                                            if(treeItem instanceof ChangeTreeAttributeNode node) {
                                                                merge.add(new ChangeTreeAttributeNode(node));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            position2++;
                        }
                    } else if(change instanceof DeleteAttribute deleteAttribute) {
                        int position2 = position + 1;
                        List<ComplexChange> subList = unprocessedChanges.subList(position2, unprocessedChanges.size());
                        for(ComplexChange subChange : subList) {
                            // Delete, delete, create: the create is searched after the second
                            // delete.
                            if(subChange instanceof DeleteAttribute deleteAttribute2) {
                                if(position2 + 1 < unprocessedChanges.size()) {
                                    List<ComplexChange> subList2 = unprocessedChanges.subList(position2 + 1,
                                        unprocessedChanges.size());
                                    for(ComplexChange subChange2 : subList2) {
                                        if(subChange2 instanceof CreateAttribute createAttribute) {
                                            if(checkMerge(tree, deleteAttribute.getAttribute(),
                                                deleteAttribute2.getAttribute(), createAttribute.getAttribute())) {
                                                ChangeTreeNode treeItem = mergeAttribute(tree, deleteAttribute,
                                                    deleteAttribute2, createAttribute);
                                                if(treeItem != null) {
                                                    if(checkPath(tree, deleteAttribute, deleteAttribute2, createAttribute)) {
                                                        if(!merge.contains(treeItem)) {
                                                            merge.add(treeItem);
                                                            if(treeItem instanceof ChangeTreeAttributeNode node) {
                                                                merge.add(new ChangeTreeAttributeNode(node));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if(subChange instanceof CreateAttribute createAttribute) {
                                position2 = position + 1;
                                if(position2 + 1 < unprocessedChanges.size()) {
                                    List<ComplexChange> subList2 = unprocessedChanges.subList(position2 + 1,
                                        unprocessedChanges.size());
                                    for(ComplexChange subChange2 : subList2) {
                                        if(subChange2 instanceof DeleteAttribute deleteAttribute2) {
                                            if(checkMerge(tree, deleteAttribute.getAttribute(),
                                                deleteAttribute2.getAttribute(), createAttribute.getAttribute())) {
                                                ChangeTreeNode treeItem = mergeAttribute(tree, deleteAttribute,
                                                    deleteAttribute2, createAttribute);
                                                if(treeItem != null) {
                                                    if(checkPath(tree, deleteAttribute, deleteAttribute2, createAttribute)) {
                                                        if(!merge.contains(treeItem)) {
                                                            merge.add(treeItem);
                                                            if(treeItem instanceof ChangeTreeAttributeNode node) {
                                                                merge.add(new ChangeTreeAttributeNode(node));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            position2++;
                        }

                        if(!(deleteAttribute.getCreatedBy() instanceof SplitAttribute)) {
                        }
                    }
                    // The index advances for every change, whatever its kind, so the subList
                    // offsets above stay correct.
                    position++;
                }
            }
        }
        return merge;
    }

    /**
     * Treats one deleted attribute as merged into an attribute that already exists on a type in
     * possibleTypes for its owner. For each accepted target it builds a MergeAttribute from the
     * given delete plus a created and a deleted change made up for the target, and records it in a
     * new child node. The set is empty when the configuration switches this detection off.
     */
    public static Set<ChangeTreeNode> processMergeInto(ChangeTreeNode tree, DeleteAttribute merging) {
        LinkedSet<ChangeTreeNode> changeTreeNodes = new LinkedSet<>();
        if(!ChangeDetectionConfiguration.ignoreMergeIntoAttribute) {
            // The deleted attribute and its owner are looked up by id and cast. possibleTypes must
            // hold an entry for the owner's id, because that entry is iterated directly.
            Attribute attribute = (Attribute) tree.getElement(merging.getAttributeID());
            Type owner = (Type) tree.getElement(attribute.getOwnerID());

            for(Type type : tree.possibleTypes.get(owner.getId())) {
                // The type's attribute ids are resolved through the tree, without the deleted
                // attribute itself. Ids that do not resolve become null, and the null check below
                // skips them.
                Set<Attribute> attributes = type.getAttributesID().stream().map(it -> (Attribute) tree.getElement(it))
                    .filter(it -> it != attribute).collect(Collectors.toSet());
                for(Attribute possibleMerge : attributes) {
                    if(possibleMerge != null && possibleMerge != attribute) {
                        // The two-argument checkMerge requires the target to be a collection whose
                        // referenced type relates to the deleted one, and requires the target not
                        // to be deleted itself.
                        if(checkMerge(tree, attribute, possibleMerge)) {
                            // Only the given delete is removed from the copied list. The target's
                            // create and delete are made up here and were never in the list.
                            List<ComplexChange> newUnprocessed = new LinkedList<>(tree.unprocessedChanges);
                            newUnprocessed.remove(merging);
                            HashMap<Long, LanguageElement> newElements = new HashMap<>();

                            // The owner is copied with newElements, the map that becomes the new
                            // node's element store, and the copy loses the deleted attribute's id.
                            owner = new Type(owner, newElements);
                            owner.getAttributesID().remove(attribute.getId());
                            // The target gets a CreateAttribute marked not real, using the same
                            // flag position as the CreateAttribute built in mergeAttribute, and a
                            // matching DeleteAttribute.
                            CreateAttribute createAttribute = new CreateAttribute(possibleMerge, false);
                            DeleteAttribute deleteAttribute = new DeleteAttribute(possibleMerge, false, null);
                            if(checkPath(tree, merging, deleteAttribute,
                                createAttribute)) {
                                // The recreated target is the merge result, and the given delete
                                // and the target's delete are its two inputs.
                                MergeAttribute mergeAttribute = new MergeAttribute(createAttribute, merging, deleteAttribute);
                                ChangeTreeNode changeTreeNode;
                                // For attribute nodes, the focus attribute of the child becomes
                                // the target attribute.
                                if(tree instanceof ChangeTreeAttributeNode attributeNode) {
                                    changeTreeNode = new ChangeTreeAttributeNode(attributeNode, newUnprocessed, newElements,
                                        mergeAttribute);
                                    ((ChangeTreeAttributeNode) changeTreeNode).setAttribute(createAttribute.getAttribute());
                                } else {
                                    changeTreeNode = new ChangeTreeNode(tree, newUnprocessed, newElements, mergeAttribute);
                                }

                                // Earlier merges in the tree history whose result is this target
                                // are collected. The last one becomes createdBy of the new delete,
                                // linking repeated merges into one attribute. This happens after
                                // checkPath, so that check does not see the link.
                                List<MergeAttribute> merges = tree.getTreeChanges().stream()
                                    .filter(it -> it instanceof MergeAttribute).map(it -> (MergeAttribute) it)
                                    .filter(it -> it.getMergedAttribute().getAttributeID() == possibleMerge.getId()).toList();
                                if(merges.size() > 0) {
                                    deleteAttribute.setCreatedBy(merges.get(merges.size() - 1));
                                }

                                // This avoids adding duplicates; for attribute nodes a
                                // copy-constructed node is added next to the node, as in
                                // produceMergeAttribute.
                                if(!changeTreeNodes.contains(changeTreeNode)) {
                                    changeTreeNodes.add(changeTreeNode);
                                    if(changeTreeNode instanceof ChangeTreeAttributeNode attributeNode) {
                                        changeTreeNodes.add(new ChangeTreeAttributeNode(attributeNode));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return changeTreeNodes;
    }

    /**
     * This functions checks if the returned deleted attributes are allowed to be part of the resulting created attribute, if there has been a split that split off another
     * attribute.
     *
     * @param item The item to analyze.
     * @param deleteAttribute The first deleted attribute.
     * @param deleteAttribute2 The second deleted attribute.
     * @param createAttribute The created attribute.
     * @return True if the path is valid, false otherwise.
     */
    public static boolean checkPath(ChangeTreeNode item, DeleteAttribute deleteAttribute, DeleteAttribute deleteAttribute2,
        CreateAttribute createAttribute) {
        // Nodes that are not attribute nodes start as allowed.
        boolean ret = true;
        if(item instanceof ChangeTreeAttributeNode node) {
            // Because && binds tighter than ||, this reads (focus is one of the deleted attributes
            // and not the created one) or (focus is the created one). In effect, the node's focus
            // attribute must be one of the three, compared by identity.
            ret = ((node.getAttribute() == deleteAttribute.getAttribute())
                || (node.getAttribute() == deleteAttribute2.getAttribute()))
                && (createAttribute.getAttribute() != node.getAttribute())
                || (createAttribute.getAttribute() == node.getAttribute());
        }

        // When both deletes are real, there is no split or merge history to verify, and only the
        // focus test counts.
        if(deleteAttribute.isReal() && deleteAttribute2.isReal()) {
            return ret;
        }
        // Without any SplitAttribute in the node's history, the ancestry check below is skipped.
        if(item.getTreeChanges().stream().filter(it -> it instanceof SplitAttribute).count() == 0) {
            return ret;
        }

        // The history is walked newest first, to collect every attribute id that the three
        // attributes descend from.
        LinkedList<ComplexChange> reversed = new LinkedList<ComplexChange>(item.getTreeChanges());
        Collections.reverse(reversed);

        // The ancestry set is seeded with the ids of both deletes and the create.
        Set<Long> visited = new HashSet<>();
        visited.add(deleteAttribute.getAttributeID());
        if(deleteAttribute2 != null) {
            visited.add(deleteAttribute2.getAttributeID());
        }
        if(createAttribute != null) {
            visited.add(createAttribute.getAttributeID());
        }

        // Backward pass. A move whose target is known adds its source. A split with either known
        // part adds the split attribute. A merge with a known result adds both inputs.
        for(ComplexChange change : reversed) {
            if(change instanceof MoveAttribute moveAttribute) {
                if(visited.contains(moveAttribute.getCreateAttribute().getAttributeID())) {
                    visited.add(moveAttribute.getDeleteAttribute().getAttributeID());
                }
            } else if(change instanceof SplitAttribute splitAttribute) {
                if(visited.contains(splitAttribute.getCreateAttributeID())) {
                    visited.add(splitAttribute.getSplitAttributeID());
                }
                if(visited.contains(splitAttribute.getCreateAttributeID2())) {
                    visited.add(splitAttribute.getSplitAttributeID());
                }
            } else if(change instanceof MergeAttribute mergeAttribute) {
                if(visited.contains(mergeAttribute.getMergedAttribute().getAttributeID())) {
                    visited.add(mergeAttribute.getMergingAttribute1().getAttributeID());
                    visited.add(mergeAttribute.getMergingAttribute2().getAttributeID());
                }
            }
        }

        // possibles starts as a copy so the ancestry set stays intact for the subtraction below.
        Set<Long> possibles = new HashSet<>();
        possibles.addAll(visited);

        // Forward pass in history order. It adds everything derived from the known ids by moves,
        // splits or merges.
        for(ComplexChange change : item.getTreeChanges()) {
            if(change instanceof MoveAttribute moveAttribute) {
                if(possibles.contains(moveAttribute.getDeleteAttribute().getAttributeID())) {
                    possibles.add(moveAttribute.getCreateAttribute().getAttributeID());
                }
            } else if(change instanceof SplitAttribute splitAttribute) {
                if(possibles.contains(splitAttribute.getSplitAttributeID())) {
                    possibles.add(splitAttribute.getCreateAttributeID());
                    possibles.add(splitAttribute.getCreateAttributeID2());
                }
            } else if(change instanceof MergeAttribute mergeAttribute) {
                if(possibles.contains(mergeAttribute.getMergingAttribute2().getAttributeID())) {
                    possibles.add(mergeAttribute.getMergedAttribute().getAttributeID());
                }
                if(possibles.contains(mergeAttribute.getMergingAttribute1().getAttributeID())) {
                    possibles.add(mergeAttribute.getMergedAttribute().getAttributeID());
                }
            }
        }

        // Only ids reached forward but never backward remain. For example, history holds Split(A
        // into B, C) and the merge deletes B: backward adds A, forward adds B and C, and after
        // removal {C} remains, so the path is accepted. With nothing left, it is rejected.
        possibles.removeAll(visited);

        return ret && !possibles.isEmpty();
    }

    /**
     * Checks if an attribute can be merged into another, already existing attribute.
     *
     * @param tree The change tree node to analyze.
     * @param merging The attribute to be merged.
     * @param merged The attribute that is merged into.
     * @return True if the attributes can be merged, false otherwise.
     */
    public static boolean checkMerge(ChangeTreeNode tree, Attribute merging, Attribute merged) {
        // The merge target must have a collection cardinality (set, map or list).
        boolean possibleMerge = merged.getCardinality() == Cardinality.SET || merged.getCardinality() == Cardinality.MAP
            || merged.getCardinality() == Cardinality.LIST;
        Type refTypeMerge = (Type) tree.getElement(merging.getReferencedInstanceTypeID());
        Type refTypeMerged = (Type) tree.getElement(merged.getReferencedInstanceTypeID());
        // The target's referenced type must resolve, and it must pass
        // ChangeTreeFunctions.isSuperTypeof, called with the target's type first and the merging
        // attribute's type second.
        possibleMerge = possibleMerge && refTypeMerged != null
            && ChangeTreeFunctions.isSuperTypeof(tree, refTypeMerged, refTypeMerge);
        Type owner1 = (Type) tree.getElement(merging.getOwnerID());
        Type owner2 = (Type) tree.getElement(merged.getOwnerID());
        // Both owners must resolve, and possibleTypes must hold an entry for the merging owner,
        // because their getId and get calls are not guarded. The target's owner must be among
        // those possible types.
        possibleMerge = possibleMerge && tree.possibleTypes.get(owner1.getId()).contains(owner2);
        // The target is rejected if any unprocessed DeleteAttribute resolves to the same element,
        // since an attribute that is being deleted cannot receive a merge.
        possibleMerge = possibleMerge && tree.getUnprocessedChanges().stream().filter(
            it -> (it instanceof DeleteAttribute del && tree.getElement(del.getAttributeID()) == merged)).count() == 0;
        return possibleMerge;
    }

    /**
     * Checks if two attributes can be merged into a resulting attribute.
     * This method verifies if the two attributes can be merged into the resulting attribute,
     * ensuring compatibility in terms of cardinality, types, and hierarchy.
     *
     * @param tree The change tree node to analyze.
     * @param merging1 The first attribute to be merged.
     * @param merging2 The second attribute to be merged.
     * @param merged The resulting merged attribute.
     * @return True if the attributes can be merged, false otherwise.
     */
    public static boolean checkMerge(ChangeTreeNode tree, Attribute merging1, Attribute merging2, Attribute merged) {
        // The resulting attribute must have a collection cardinality (set, map or list).
        boolean possibleMerge = merged.getCardinality() == Cardinality.SET || merged.getCardinality() == Cardinality.MAP
            || merged.getCardinality() == Cardinality.LIST;
        Type refTypeMerge1 = (Type) tree.getElement(merging1.getReferencedInstanceTypeID());
        Type refTypeMerge2 = (Type) tree.getElement(merging2.getReferencedInstanceTypeID());
        Type refTypeMerge = (Type) tree.getElement(merged.getReferencedInstanceTypeID());

        // All three referenced types must resolve. Each input's type must equal the result's type,
        // or list the result's type id among its getSuperTypeID entries.
        possibleMerge = possibleMerge && refTypeMerge1 != null && refTypeMerge2 != null && refTypeMerge != null
            && (refTypeMerge1.getId() == refTypeMerge.getId() || refTypeMerge1.getSuperTypeID().contains(refTypeMerge.getId()))
            && (refTypeMerge2.getId() == refTypeMerge.getId() || refTypeMerge2.getSuperTypeID().contains(refTypeMerge.getId()));
        Type owner1 = (Type) tree.getElement(merging1.getOwnerID());
        Type owner2 = (Type) tree.getElement(merging2.getOwnerID());
        Type owner3 = (Type) tree.getElement(merged.getOwnerID());
        // Inside an attribute node, the merge must involve the node's focus attribute, as one of
        // the inputs or as the result.
        if(tree instanceof ChangeTreeAttributeNode attributeNode) {
            possibleMerge = possibleMerge && (merging1 == attributeNode.getAttribute() || merging2 == attributeNode.getAttribute()
                || merged == attributeNode.getAttribute());
        }
        // The containsKey guards turn a missing possibleTypes entry into false. Both input owners
        // must have the result's owner among their possible types. The owners themselves must
        // resolve, because getId is called on them.
        possibleMerge = possibleMerge && tree.possibleTypes.containsKey(owner2.getId()) && tree.possibleTypes.get(owner2.getId()).contains(owner3);
        possibleMerge = possibleMerge && tree.possibleTypes.containsKey(owner1.getId()) && tree.possibleTypes.get(owner1.getId()).contains(owner3);
        return possibleMerge;
    }

    /**
     * Creates a new change tree node representing a merge attribute complex change.
     *
     * @param tree The change tree node to analyze.
     * @param deleteAttribute The first deleted attribute.
     * @param deleteAttribute2 The second deleted attribute.
     * @param createAttribute The created attribute.
     * @return A new change tree node representing the merge change, or null if an owner type is missing.
     */
    public static ChangeTreeNode mergeAttribute(ChangeTreeNode tree, DeleteAttribute deleteAttribute,
        DeleteAttribute deleteAttribute2, CreateAttribute createAttribute) {
        // The copied list leaves the parent's list untouched. Each remove drops the first element
        // equal to the matched change.
        List<ComplexChange> newUnprocessed = new LinkedList<>(tree.unprocessedChanges);
        // The copies made below are collected in this map, which becomes the child node's element
        // map.
        HashMap<Long, LanguageElement> newElements = new HashMap<Long, LanguageElement>();
        newUnprocessed.remove(createAttribute);
        newUnprocessed.remove(deleteAttribute);
        newUnprocessed.remove(deleteAttribute2);
        Type owner1 = (Type) tree.getElement(deleteAttribute.getAttribute().getOwnerID());
        Type owner2 = (Type) tree.getElement(deleteAttribute2.getAttribute().getOwnerID());
        Type newOwner = (Type) tree.getElement(createAttribute.getAttribute().getOwnerID());

        // null is returned when any owner id does not resolve; produceMergeAttribute skips null
        // results.
        if(owner1 != null && owner2 != null && newOwner != null) {
            owner1 = new Type(owner1, newElements);
            owner1.getAttributesID().remove(deleteAttribute.getAttribute().getId());
            // When both deletes share an owner, the same copy is reused so both removals apply to
            // one object instead of to two diverging copies.
            if(owner2.getId() == owner1.getId()) {
                owner2 = owner1;
            } else {
                owner2 = new Type(owner2, newElements);
            }
            owner2.getAttributesID().remove(deleteAttribute2.getAttribute().getId());
            // The result's owner reuses an existing copy when its id matches. For example, merging
            // a and b of T into c of T yields one copy of T without a and b and with c.
            if(newOwner.getId() == owner1.getId()) {
                newOwner = owner1;
            } else if(newOwner.getId() == owner2.getId()) {
                newOwner = owner2;
            } else {
                newOwner = new Type(newOwner, newElements);
            }
            // The created attribute is copied into the new map and re-pointed at the owner copy,
            // which then lists it.
            Attribute createAttr = new Attribute(createAttribute.getAttribute(), newElements);
            createAttr.setOwnerID(newOwner.getId());
            newOwner.getAttributesID().add(createAttr.getId());

            // A fresh CreateAttribute wraps the copy and keeps the original real flag.
            createAttribute = new CreateAttribute(createAttr, createAttribute.isReal());
            MergeAttribute mergeAttribute;
            // The inputs are ordered by name, so the result does not depend on list order. For
            // example, deletes named beta and alpha give (beta, alpha) here, and alpha and beta
            // fall to the else branch and also give (beta, alpha).
            if(deleteAttribute.getAttributeName()
                .compareTo(deleteAttribute2.getAttributeName()) > 0) {
                mergeAttribute = new MergeAttribute(createAttribute, deleteAttribute, deleteAttribute2);
            } else {
                mergeAttribute = new MergeAttribute(createAttribute, deleteAttribute2, deleteAttribute);
            }
            ChangeTreeNode treeItem;
            // For attribute nodes, the focus attribute moves to the copied created attribute.
            if(tree instanceof ChangeTreeAttributeNode attributeNode) {
                treeItem = new ChangeTreeAttributeNode(attributeNode, newUnprocessed, newElements, mergeAttribute);
                ((ChangeTreeAttributeNode) treeItem).setAttribute(createAttr);
            } else {
                treeItem = new ChangeTreeNode(tree, newUnprocessed, newElements, mergeAttribute);
            }
            return treeItem;
        }
        return null;
    }
}
