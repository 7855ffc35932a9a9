/*
 * Pairs attribute deletions with attribute creations among a change-tree node's unprocessed
 * changes and turns each accepted pair into a child node that records a rename.
 * produceRenameAttribute walks the list and hands every delete/create pair to checkRename. For
 * each accepted pair it calls createRename, which builds the child from copies of the altered
 * elements collected in a fresh map, so the parent node's elements are only read. An attribute
 * node yields attribute-node children and only accepts pairs that involve its own attribute.
 */
package at.jku.isse.designspace.typerefactor.detection.attributeDetection;

import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.RenameAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeDetectionConfiguration;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeAttributeNode;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.LanguageElement;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.twelvemonkeys.util.LinkedSet;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class RenameDetection {
    /**
     * When an attribute is deleted and a second attribute of the same type or a similar type (supertype/subtype) is created, that
     * is of same cardinality or references the same type, one of the attributes gets renamed.
     *
     * @return the set of rename nodes
     */
    public static Set<ChangeTreeNode> produceRenameAttribute(ChangeTreeNode tree) {
        Set<ChangeTreeNode> renames = new LinkedSet<>();
        if (!ChangeDetectionConfiguration.ignoreRenameAttribute) {
            List<ComplexChange> unprocessedChanges = tree.unprocessedChanges;

            // Fewer than two changes cannot hold a pair, so the result stays empty.
            if (unprocessedChanges.size() >= 2) {
                int position = 0;

                for (ComplexChange change : unprocessedChanges) {
                    // position is raised before subList is taken, so the sublist starts just after
                    // the current change: for [Create A, X, Delete B], the create at index 0 gives
                    // subList(1, 3) = [X, Delete B]. Each unordered pair is therefore visited
                    // once, from whichever of its two changes comes first.
                    position += 1;
                    //scan for create attribute
                    if (change instanceof CreateAttribute createAttribute) {
                        //look for a later delete attribute to pair it with
                        List<ComplexChange> subList = unprocessedChanges.subList(position, unprocessedChanges.size());

                        for (ComplexChange subChange : subList) {
                            if (subChange instanceof DeleteAttribute deleteAttribute) {
                                //create rename here
                                if (checkRename(tree, deleteAttribute, createAttribute)) {
                                    ChangeTreeNode treeItem = createRename(tree, deleteAttribute, createAttribute);
                                    // Whether an equal node is already present depends on
                                    // ChangeTreeNode's equality; attribute nodes are stored
                                    // through ChangeTreeAttributeNode's copy constructor rather
                                    // than as built.
                                    if (!renames.contains(treeItem)) {
                                        if (treeItem instanceof ChangeTreeAttributeNode attributeNode) {
                                            renames.add(new ChangeTreeAttributeNode(attributeNode));
                                        } else {
                                            renames.add(treeItem);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (change instanceof DeleteAttribute deleteAttribute) {
                        // Mirror of the branch above: a delete earlier in the list is paired with
                        // every later create.
                        List<ComplexChange> subList = unprocessedChanges.subList(position, unprocessedChanges.size());

                        for (ComplexChange subChange : subList) {
                            if (subChange instanceof CreateAttribute createAttribute) {
                                if (checkRename(tree, deleteAttribute, createAttribute)) {
                                    ChangeTreeNode treeItem = createRename(tree, deleteAttribute, createAttribute);
                                    if (!renames.contains(treeItem)) {
                                        if (treeItem instanceof ChangeTreeAttributeNode attributeNode) {
                                            renames.add(new ChangeTreeAttributeNode(attributeNode));
                                        } else {
                                            renames.add(treeItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return renames;
    }

    /**
     * Accepts a pair only if every condition holds: the deleted attribute is real and not yet
     * renamed, the new owner is a possible type of the old owner, cardinality and referenced type
     * are compatible, the names differ, and, in an attribute node, one side is that node's
     * attribute.
     */
    private static boolean checkRename(ChangeTreeNode tree, DeleteAttribute deleteAttribute, CreateAttribute createAttribute) {
        Attribute oldAttribute = deleteAttribute.getAttribute();
        Attribute newAttribute = createAttribute.getAttribute();

        boolean eval = !oldAttribute.isRenamed() && oldAttribute.isReal();

        if (eval) {
            Type owner1 = (Type) tree.getElement(oldAttribute.getOwnerID());
            Type owner2 = (Type) tree.getElement(newAttribute.getOwnerID());

            //the new owner must be one of the possible types of the old owner
            eval = eval && tree.possibleTypes.containsKey(owner1.getId());
            // get runs only after containsKey succeeded, so it yields the possible types recorded
            // for the old owner, and the new owner must be among them.
            eval = eval && tree.possibleTypes.get(owner1.getId()).contains(owner2);

            if (eval) {
                Type referenceA = (Type) tree.getElement(oldAttribute.getReferencedInstanceTypeID());
                Type referenceB = (Type) tree.getElement(newAttribute.getReferencedInstanceTypeID());

                // Equal referenced-type ids make cardinality irrelevant: attributes with differing
                // cardinalities that both reference type 7 still pass this test.
                boolean cardinality = oldAttribute.getCardinality() == newAttribute.getCardinality()
                        || (referenceB != null && referenceA != null && referenceB.getId() == referenceA.getId());

                // Both referenced types must resolve in the tree, and they match when their ids
                // are equal or one lists the other's id among its supertype ids.
                boolean reference = referenceB != null && referenceA != null
                        && (referenceA.getId() == referenceB.getId()
                        || referenceA.getSuperTypeID().contains(referenceB.getId())
                        || referenceB.getSuperTypeID().contains(referenceA.getId()));


                eval = eval && cardinality && reference;
                // A pair whose names are identical is not treated as a rename.
                eval = eval && !oldAttribute.getName().equals(newAttribute.getName());

                // In an attribute node the pair must touch that node's attribute, compared by
                // reference, keeping the search on that one attribute.
                if (tree instanceof ChangeTreeAttributeNode attributeNode) {
                    eval = eval && (attributeNode.getAttribute() == deleteAttribute.getAttribute() || attributeNode.getAttribute() == createAttribute.getAttribute());
                }
            }
        }
        return eval;
    }

    /**
     * Builds the child for an accepted pair: both changes leave a copy of the unprocessed list and
     * a RenameAttribute wrapping them is recorded as the applied change.
     */
    public static ChangeTreeNode createRename(ChangeTreeNode treeItem, DeleteAttribute deleteAttribute, CreateAttribute createAttribute) {
        List<ComplexChange> newUnprocessed = new LinkedList<>(treeItem.unprocessedChanges);
        HashMap<Long, LanguageElement> newElements = new HashMap<>();

        newUnprocessed.remove(deleteAttribute);
        newUnprocessed.remove(createAttribute);

        Attribute oldAttribute = deleteAttribute.getAttribute();
        Attribute newAttribute = createAttribute.getAttribute();

        Type owner1 = (Type) treeItem.getElement(oldAttribute.getOwnerID());
        Type owner2 = (Type) treeItem.getElement(newAttribute.getOwnerID());

        // The deleted attribute is copied into newElements and given the created attribute's name,
        // so the old attribute, not the created one, continues under the new name.
        oldAttribute = new Attribute(oldAttribute, newElements);
        oldAttribute.setName(newAttribute.getName());
        //if Type are not same
        if (owner1 != owner2) {
            owner1 = new Type(owner1, newElements);
            owner1.getAttributesID().remove(oldAttribute.getId());
            owner2 = new Type(owner2, newElements);
            owner2.getAttributesID().add(oldAttribute.getId());
            oldAttribute.setOwnerID(owner2.getId());
        }


        RenameAttribute renameAttribute = new RenameAttribute(deleteAttribute, createAttribute);
        ChangeTreeNode node;

        // From here on the child's attribute is the created one, so later checks against the
        // node's attribute compare with it.
        if (treeItem instanceof ChangeTreeAttributeNode attributeNode) {
            node = new ChangeTreeAttributeNode(attributeNode, newUnprocessed, newElements, renameAttribute);
            ((ChangeTreeAttributeNode) node).setAttribute(newAttribute);
        } else {
            node = new ChangeTreeNode(treeItem, newUnprocessed, newElements, renameAttribute);
        }

        return node;
    }



}
