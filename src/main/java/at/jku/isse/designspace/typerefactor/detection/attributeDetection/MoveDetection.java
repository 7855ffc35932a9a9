package at.jku.isse.designspace.typerefactor.detection.attributeDetection;

import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MoveAttribute;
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

/**
 * Pairs one attribute creation with one attribute deletion into a MoveAttribute.
 */
public class MoveDetection {

    /**
     * Detects and processes move attributes in a given ChangeTreeNode.
     *
     * This function analyzes the unprocessed changes in the tree to find pairs of CreateAttribute and DeleteAttribute operations that can be combined into a MoveAttribute operation.
     * It checks if the move is valid and then creates a new ChangeTreeNode to represent the move.
     * If a valid move is found, it is added to the set of move attributes.
     *
     * @param tree The ChangeTreeNode to be analyzed.
     * @return A set of new ChangeTreeNodes representing the move attributes.
     */
    public static Set<ChangeTreeNode> produceMoveAttribute(ChangeTreeNode tree) {
        Set<ChangeTreeNode> move = new LinkedSet<>();
        if(!ChangeDetectionConfiguration.ignoreMoveAttribute) {
            // check for create / delete  combination
            int position = 0;
            List<ComplexChange> unprocessedChanges = tree.unprocessedChanges;
            // A move needs at least two unprocessed changes.
            if(unprocessedChanges.size() > 1) {
                // Each pair is found once in list order, either create before delete or delete
                // before create. subList views the live list, so it must stay unmodified while
                // iterating.
                for(ComplexChange change : unprocessedChanges) {
                    if(change instanceof CreateAttribute createAttribute) {
                        List<ComplexChange> subList = unprocessedChanges.subList(position + 1, unprocessedChanges.size());
                        for(ComplexChange subChange : subList) {
                            if(subChange instanceof DeleteAttribute deleteAttribute) {
                                if(checkMove(tree, deleteAttribute, createAttribute)) {
                                    ChangeTreeNode treeItem = moveAttribute(tree, deleteAttribute, createAttribute);
                                    // contains relies on ChangeTreeNode equality. Attribute nodes
                                    // also add a node built from them, as in merge detection.
                                    if(treeItem!= null && !move.contains(treeItem)) {
                                        move.add(treeItem);
                                        if(treeItem instanceof ChangeTreeAttributeNode attributeNode) {
                                            move.add(new ChangeTreeAttributeNode(attributeNode));
                                        }

                                    }
                                }
                            }
                        }
                    }else if(change instanceof DeleteAttribute deleteAttribute) {
                        List<ComplexChange> subList = unprocessedChanges.subList(position + 1, unprocessedChanges.size());
                        for(ComplexChange subChange : subList) {
                            if(subChange instanceof CreateAttribute createAttribute) {
                                if(checkMove(tree, deleteAttribute, createAttribute)) {
                                    ChangeTreeNode treeItem = moveAttribute(tree, deleteAttribute, createAttribute);
                                    if(treeItem!= null && !move.contains(treeItem)) {
                                        move.add(treeItem);
                                        if(treeItem instanceof ChangeTreeAttributeNode attributeNode) {
                                            move.add(new ChangeTreeAttributeNode(attributeNode));
                                        }

                                    }
                                }
                            }
                        }
                    }
                    position++;
                }
            }
        }
        return move;
    }

    /**
     * Checks if a given DeleteAttribute can be moved to a new location represented by a CreateAttribute in the ChangeTreeNode.
     *
     * This function verifies if the attribute to be deleted and the attribute to be created have the same name, different owners, the same cardinality, and reference the same type.
     * It also checks if the attribute has not already been moved to the new type.
     * If the DeleteAttribute is the result of a MoveAttribute operation, it is not considered a candidate for a move operation.
     *
     * @param tree The ChangeTreeNode being analyzed.
     * @param deleteAttribute The DeleteAttribute to be checked.
     * @param createAttribute The CreateAttribute representing the new location.
     * @return True if the DeleteAttribute can be moved, false otherwise.
     */
    public static boolean checkMove(ChangeTreeNode tree, DeleteAttribute deleteAttribute, CreateAttribute createAttribute) {
        Type owner1 = (Type) tree.getElement(deleteAttribute.getAttribute().getOwnerID());
        Type owner2 = (Type) tree.getElement(createAttribute.getAttribute().getOwnerID());
        Attribute delete = deleteAttribute.getAttribute();
        Attribute create = createAttribute.getAttribute();
        boolean possibleMove = delete.getName().equals(create.getName());
        // A pair whose attributes share an owner is no move.
        possibleMove = possibleMove && owner1.getId() != owner2.getId();
        possibleMove = possibleMove && delete.getCardinality() == create.getCardinality();
        possibleMove = possibleMove && delete.getReferencedInstanceTypeID() == create.getReferencedInstanceTypeID();
        // getMovedTo lists owners this attribute has already moved to; repeating such a move is
        // rejected.
        possibleMove = possibleMove && !delete.getMovedTo().contains(owner2.getId());
        // Possible types are consulted only after the cheaper checks pass, and containsKey guards
        // the get.
        if(possibleMove)
            possibleMove = tree.possibleTypes.containsKey(owner1.getId())
                && tree.possibleTypes.get(owner1.getId()).contains(owner2);
        if(tree instanceof ChangeTreeAttributeNode node) {
            possibleMove = possibleMove && (node.getAttribute().getId() == delete.getId() || node.getAttribute().getId() == create.getId());
        }
        // A deletion produced by a move cannot start another move, so moves do not chain.
        return possibleMove && !(deleteAttribute.getCreatedBy() instanceof MoveAttribute);
    }

    /**
     * Moves an attribute in a given ChangeTreeNode based on a DeleteAttribute and a CreateAttribute operation.
     *
     * This function creates a new ChangeTreeNode and applies the changes to it.
     *
     * @param tree The ChangeTreeNode to be modified.
     * @param deleteAttribute The DeleteAttribute representing the attribute to be moved.
     * @param createAttribute The CreateAttribute representing the new location of the attribute.
     * @return A new ChangeTreeNode with the moved attribute, or null if the owners are missing or identical.
     */
    public static ChangeTreeNode moveAttribute(ChangeTreeNode tree, DeleteAttribute deleteAttribute, CreateAttribute createAttribute) {
        // The tree's unprocessed list is copied, so the input node's list is not modified.
        List<ComplexChange> newUnprocessed = new LinkedList<>(tree.unprocessedChanges);
        HashMap<Long, LanguageElement> newElements = new HashMap<>();
        newUnprocessed.remove(deleteAttribute);
        newUnprocessed.remove(createAttribute);

        Attribute attribute = deleteAttribute.getAttribute();
        Attribute createdAttribute = createAttribute.getAttribute();

        Type owner1 = (Type) tree.getElement(attribute.getOwnerID());
        Type owner2 = (Type) tree.getElement(createdAttribute.getOwnerID());

        // owner1 != owner2 compares references. Null is returned when an owner is missing or both
        // are the same object.
        if(owner1 != null && owner2 != null && owner1 != owner2) {
            owner1 = new Type(owner1, newElements);
            owner1.getAttributesID().remove(attribute.getId());
            owner2 = new Type(owner2, newElements);
            // The target owner receives the deleted attribute's ID, not the created one's, so the
            // moved attribute keeps the identity of the original.
            owner2.getAttributesID().add(attribute.getId());

            // Copied into newElements with owner2 as its owner, keeping the referenced type and
            // opposable ID.
            attribute = new Attribute(attribute,newElements, owner2.getId(), attribute.getReferencedInstanceTypeID(),
                attribute.getOpposableID());

            // The MoveAttribute pairs the original deletion with a creation of this moved copy
            // rather than the input creation.
            createAttribute = new CreateAttribute(attribute);

            MoveAttribute moveAttribute = new MoveAttribute(deleteAttribute, createAttribute);
            ChangeTreeNode treeItem;
            if(tree instanceof ChangeTreeAttributeNode){
                treeItem = new ChangeTreeAttributeNode((ChangeTreeAttributeNode) tree, newUnprocessed, newElements,moveAttribute);
            }else {
                treeItem = new ChangeTreeNode(tree, newUnprocessed, newElements,moveAttribute);
            }
            return treeItem;
        }
        return null;
    }
}
