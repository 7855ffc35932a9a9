/*
 * Produces child nodes of a change tree by applying one self-contained change: deleting or
 * creating a type, deleting or creating an attribute, or changing an attribute's cardinality or
 * referenced type. Each producer copies the parent's unprocessed changes and removes the applied
 * change. It writes copies of every element it alters into a fresh map and builds a child from the
 * parent, that list, that map and the change, so the parent's elements are only read. The
 * one-argument produceSimpleChildren works on the whole tree, and the overload taking an attribute
 * restricts itself to changes of that attribute. Both pick a single kind of change per call.
 */
package at.jku.isse.designspace.typerefactor.detection.attributeDetection;

import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeCardinality;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeReference;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.type.CreateType;
import at.jku.isse.designspace.typerefactor.changes.mixed.type.DeleteType;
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
import java.util.stream.Collectors;

public class SimpleDetection {

    /**
     * Produces possible children by removing simple changes
     *
     * @return set of possible Trees
     */
    public static Set<ChangeTreeNode> produceSimpleChildren(ChangeTreeNode tree) {
        Set<ChangeTreeNode> simpleChildren = new LinkedSet<>();
        if (!ChangeDetectionConfiguration.ignoreSimpleChanges) {
            List<ComplexChange> unprocessedChanges = tree.unprocessedChanges;

            // The four lists split the unprocessed changes by kind, each keeping list order.
            List<DeleteAttribute> deleteAttributes = unprocessedChanges.stream()
                    .filter(it -> it instanceof DeleteAttribute).map(it -> (DeleteAttribute) it).toList();
            List<DeleteType> deleteTypes = unprocessedChanges.stream()
                    .filter(it -> it instanceof DeleteType).map(it -> (DeleteType) it).toList();
            List<CreateType> createTypes = unprocessedChanges.stream()
                    .filter(it -> it instanceof CreateType).map(it -> (CreateType) it).toList();
            List<CreateAttribute> createAttributes = unprocessedChanges.stream()
                    .filter(it -> it instanceof CreateAttribute).map(it -> (CreateAttribute) it).toList();

            //only the first non-empty kind of change is processed
            if (deleteAttributes.size() > 0) {
                simpleChildren.addAll(produceSimpleDeleteAttribute(tree, deleteAttributes));
            }
            else if (deleteTypes.size() > 0) {
                simpleChildren.addAll(produceSimpleDeleteType(tree, deleteTypes));
            }
            else if (createTypes.size() > 0) {
                simpleChildren.addAll(produceSimpleCreateType(tree, createTypes));

            }
            else if (createAttributes.size() > 0) {

                simpleChildren.addAll(produceSimpleCreateAttribute(tree, createAttributes));
            }

        }
        return simpleChildren;
    }

    /**
     * Is called for an attribute to apply the simple changes that concern exactly that attribute.
     * The unprocessed changes of the resulting nodes are cleared.
     *
     * @param tree      the current state of the change tree
     * @param attribute The attribute for which possible changes to be performed are evaluated
     * @return set of nodes in the change tree as result (or zero if the analysed attribute does not have simple changes)
     */
    public static Set<ChangeTreeNode> produceSimpleChildren(ChangeTreeNode tree, Attribute attribute) {
        Set<ChangeTreeNode> simpleChildren = new LinkedSet<>();
        if (!ChangeDetectionConfiguration.ignoreSimpleChanges) {
            List<ComplexChange> unprocessedChanges = tree.unprocessedChanges;

            // Each filter matches the attribute by reference, so a change holding a different
            // instance of the attribute is ignored.
            List<DeleteAttribute> deleteAttributes = unprocessedChanges.stream()
                    .filter(it -> it instanceof DeleteAttribute).map(it -> (DeleteAttribute) it)
                    .filter(it -> it.getAttribute() == attribute).toList();
            List<CreateAttribute> createAttributes = unprocessedChanges.stream()
                    .filter(it -> it instanceof CreateAttribute).map(it -> (CreateAttribute) it)
                    .filter(it -> it.getAttribute() == attribute).toList();
            List<ChangeAttributeCardinality> changeCardinality = unprocessedChanges.stream()
                    .filter(it -> it instanceof ChangeAttributeCardinality).map(it -> (ChangeAttributeCardinality) it)
                    .filter(it -> it.getAttribute() == attribute).toList();
            List<ChangeAttributeReference> changeAttributeReferences = unprocessedChanges.stream()
                    .filter(it -> it instanceof ChangeAttributeReference).map(it -> (ChangeAttributeReference) it)
                    .filter(it -> it.getAttribute() == attribute).toList();

            // Deletion wins over creation, which wins over cardinality, which wins over reference
            // changes.
            if (deleteAttributes.size() > 0) {
                simpleChildren.addAll(produceSimpleDeleteAttribute(tree, deleteAttributes));
            }
            else if (createAttributes.size() > 0) {
                simpleChildren.addAll(produceSimpleCreateAttribute(tree, createAttributes));
            }
            else if (changeCardinality.size() == 1) {
                simpleChildren.add(produceChangeCardinality(tree, changeCardinality.get(0)));
            }
            else if (changeAttributeReferences.size() == 1) {
                simpleChildren.add(produceChangeReference(tree, changeAttributeReferences.get(0)));
            }

        }

        // Children from every branch lose their pending changes here, including the list the
        // producers copied from the parent.
        simpleChildren.forEach(it -> it.getUnprocessedChanges().clear());
        return simpleChildren;
    }

    /**
     * For every removable type, produce a new tree, where the types are set
     *
     * @param tree    Current Tree
     * @param changes deleteTypes
     * @return set of possible Trees
     */
    protected static Set<ChangeTreeNode> produceSimpleDeleteType(ChangeTreeNode tree, List<DeleteType> changes) {
        Set<ChangeTreeNode> simpleChildren = new LinkedSet<>();

        for (DeleteType deleteType : changes) {
            HashMap<Long, LanguageElement> newElements = new HashMap<>();
            List<ComplexChange> newUnprocessed = new LinkedList<>(tree.unprocessedChanges);

            // The type is resolved in the tree by the id carried in the change; if the id is
            // missing from the tree, no child is produced.
            long typeID = deleteType.getType().getId();
            Type type = (Type) tree.getElement(typeID);

            boolean changeSuccessful = type != null;
            if (changeSuccessful) {
                //detach the type from its supertypes and subtypes
                Set<Type> supertypes = type.getSuperTypeID().stream()
                        .map(it -> (Type) tree.getElement(it))
                        .collect(Collectors.toSet());

                // A supertype id that does not resolve puts null into the set. The loop then marks
                // the change as failed but still visits the rest. Collecting into a Set also
                // merges repeated ids.
                for (Type superType : supertypes) {
                    changeSuccessful = changeSuccessful && superType != null;
                    if (superType == null) continue;
                    // Edits go to the copy built against newElements, not to the instance read
                    // from the tree.
                    superType = new Type(superType, newElements);
                    superType.getSubTypesID().remove(typeID);
                }

                // Subtype ids are read from the tree's type, and each resolved subtype loses the
                // deleted type's id among its supertype ids.
                for (long id : type.getSubTypesID()) {

                    Type subType = (Type) tree.getElement(id);

                    changeSuccessful = changeSuccessful && subType != null;
                    if (subType == null) continue;

                    subType = new Type(subType, newElements);
                    subType.getSuperTypeID().remove(type.getId());
                }

                // A child is made only when the type and all of its neighbours resolved; otherwise
                // the partial edits in newElements are dropped with the map.
                if (changeSuccessful) {
                    newUnprocessed.remove(deleteType);
                    ChangeTreeNode node;

                    // Attribute nodes yield attribute-node children, so the focus on one attribute
                    // carries over.
                    if(tree instanceof ChangeTreeAttributeNode attributeNode) {
                        node = new ChangeTreeAttributeNode(attributeNode, newUnprocessed, newElements, deleteType);
                    }
                    else {
                        node = new ChangeTreeNode(tree, newUnprocessed, newElements, deleteType);
                    }

                    simpleChildren.add(node);
                }
            }


        }

        return simpleChildren;
    }

    /**
     * For every "addable" type, produce a new tree
     *
     * @param tree               Current Tree
     * @param changes createType
     * @return set of possible Trees
     */
    protected static Set<ChangeTreeNode> produceSimpleCreateType(ChangeTreeNode tree, List<CreateType> changes) {
        Set<ChangeTreeNode> simpleChildren = new LinkedSet<>();

        for (CreateType createType : changes) {
            HashMap<Long, LanguageElement> newElements = new HashMap<>();
            List<ComplexChange> newUnprocessed = new LinkedList<>(tree.unprocessedChanges);

            long typeID = createType.getType().getId();

            Set<Type> superTypes = createType.getType().getSuperTypeID().stream()
                    .map(it -> (Type) tree.getElement(it))
                    .collect(Collectors.toSet());

            // A created type needs at least one supertype, and every supertype id must resolve; a
            // type without supertypes yields no child here.
            if (superTypes != null && !superTypes.isEmpty() && !superTypes.contains(null)) {
                for (Type superType : superTypes) {
                    superType = new Type(superType, newElements);
                    superType.getSubTypesID().add(typeID);
                }

                // The new Type is not kept in a local; like the supertype copies it is built
                // against newElements, the map the child is made from.
                new Type(typeID, createType.getType().getName(), createType.getType().getSuperTypeID(), newElements);

                newUnprocessed.remove(createType);
                // Unlike the other producers, this always builds a plain ChangeTreeNode, even when
                // the tree is an attribute node.
                simpleChildren.add(new ChangeTreeNode(tree, newUnprocessed, newElements, createType));
            }
        }

        return simpleChildren;
    }

    /**
     * For every deleteAttribute of a real attribute whose owner is present,
     * produce a new tree without that attribute
     *
     * @param tree    Current Tree
     * @param changes deleteAttributes
     * @return set of possible Trees
     */
    protected static Set<ChangeTreeNode> produceSimpleDeleteAttribute(ChangeTreeNode tree, List<DeleteAttribute> changes) {
        Set<ChangeTreeNode> simpleChildren = new LinkedSet<>();
        if (!ChangeDetectionConfiguration.ignoreDeleteAttribute) {
            for (DeleteAttribute deleteAttribute : changes) {
                HashMap<Long, LanguageElement> newElements = new HashMap<>();
                List<ComplexChange> newUnprocessed = new LinkedList<>(tree.unprocessedChanges);

                long attributeID = deleteAttribute.getAttribute().getId();
                Type type = (Type) tree.getElement(deleteAttribute.getAttribute().getOwnerID());

                // & does not short-circuit, so both sides are evaluated; the deletion needs a real
                // change and an owner present in the tree.
                if (deleteAttribute.isReal() & type != null) {
                    // The owner is copied before its attribute list is edited, so the removal only
                    // affects the child's view.
                    type = new Type(type, newElements);
                    newUnprocessed.remove(deleteAttribute);
                    type.getAttributesID().remove(attributeID);

                    ChangeTreeNode node;

                    if(tree instanceof ChangeTreeAttributeNode attributeNode) {
                        node = new ChangeTreeAttributeNode(attributeNode, newUnprocessed, newElements, deleteAttribute);
                    }
                    else {
                        node = new ChangeTreeNode(tree, newUnprocessed, newElements, deleteAttribute);
                    }

                    simpleChildren.add(node);
                }
            }
        }

        return simpleChildren;
    }

    /**
     * When a changeAttributeCardinality is present for the current attribute considered
     * replace that change attribute to change it using the given values and return the updated tree (not set of trees but exactly one tree)
     *
     * @param tree                      the current state of the change/search tree
     * @param changeAttributeCardinality a changeAttributeCardinality change that is applicable to the attribute currently considered
     * @return a Tree node with the current tree, but the changeAttributeCardinality replaced by the changes implied by this change and removed from the unprocessed changes list
     */
    protected static ChangeTreeNode produceChangeCardinality(ChangeTreeNode tree, ChangeAttributeCardinality changeAttributeCardinality) {
        // The attribute is resolved by id in the tree and copied into newElements before its
        // cardinality is replaced; the result is always a plain ChangeTreeNode, even for attribute
        // nodes.
        Attribute old = (Attribute) tree.getElement(changeAttributeCardinality.getAttributeID());
        HashMap<Long, LanguageElement> newElements = new HashMap<>();
        List<ComplexChange> newUnprocessed = new LinkedList<>(tree.unprocessedChanges);

        newUnprocessed.remove(changeAttributeCardinality);

        Attribute attribute = new Attribute(old, newElements);
        attribute.setCardinality(changeAttributeCardinality.getNewCardinality());

        return new ChangeTreeNode(tree, newUnprocessed, newElements, changeAttributeCardinality);
    }

    /**
     * Similar to produceChangeCardinality, but sets the referenced type
     */

    protected static ChangeTreeNode produceChangeReference(ChangeTreeNode tree, ChangeAttributeReference changeAttributeReference) {
        // Same steps as produceChangeCardinality, except that the new referenced type id comes
        // from the change's new type.
        Attribute old = (Attribute) tree.getElement(changeAttributeReference.getAttributeID());
        HashMap<Long, LanguageElement> newElements = new HashMap<>();
        List<ComplexChange> newUnprocessed = new LinkedList<>(tree.unprocessedChanges);

        newUnprocessed.remove(changeAttributeReference);

        Attribute attribute = new Attribute(old, newElements);
        attribute.setReferencedInstanceTypeID(changeAttributeReference.getNewType().getId());

        return new ChangeTreeNode(tree, newUnprocessed, newElements, changeAttributeReference);
    }

    /**
     * @param tree               Current Tree
     * @param changes createAttributes
     * @return set of possible Trees
     */
    protected static Set<ChangeTreeNode> produceSimpleCreateAttribute(ChangeTreeNode tree, List<CreateAttribute> changes) {
        Set<ChangeTreeNode> simpleChildren = new LinkedSet<>();
        if (!ChangeDetectionConfiguration.ignoreCreateAttribute) {
            for (CreateAttribute createAttribute : changes) {
                HashMap<Long, LanguageElement> newElements = new HashMap<>();
                List<ComplexChange> newUnprocessed = new LinkedList<>(tree.unprocessedChanges);

                long attributeID = createAttribute.getAttribute().getId();
                Type type = (Type) tree.getElement(createAttribute.getAttribute().getOwnerID());
                // The owner must resolve in the tree, and the next check adds the referenced type.
                boolean changeSuccessful = type != null;
                //owner and referenced type must both be present
                Type reference = (Type) tree.getElement(createAttribute.getAttribute().getReferencedInstanceTypeID());

                changeSuccessful = changeSuccessful && reference != null;

                // An opposable id of 0 means the attribute has no opposite; any other id must
                // resolve to an attribute in the tree.
                long opposableID = createAttribute.getAttribute().getOpposableID();

                if (changeSuccessful) {
                    if (opposableID != 0) {
                        Attribute opposable = (Attribute) tree.getElement(createAttribute.getAttribute().getOpposableID());
                        changeSuccessful = changeSuccessful && opposable != null;
                    }


                    // Reached only after owner and reference resolved, so type is non-null here.
                    // The owner copy and new attribute enter newElements even when the opposite is
                    // missing, but then no child is built and the map is dropped.
                    if (type != null) {
                        type = new Type(type, newElements);
                        // The attribute's template comes from expectedElementsInScope, not from
                        // the tree. It is rebuilt with the owner id, referenced type id and
                        // opposable id resolved above.
                        Attribute old = (Attribute) tree.expectedElementsInScope.get(attributeID);
                        new Attribute(old, newElements, type.getId(), reference.getId(), opposableID);
                        type.getAttributesID().add(attributeID);
                    }

                    if (changeSuccessful) {
                        newUnprocessed.remove(createAttribute);

                        ChangeTreeNode node;
                        // Attribute nodes again produce attribute-node children so the focus on
                        // one attribute is kept.
                        if(tree instanceof ChangeTreeAttributeNode attributeNode) {
                            node = new ChangeTreeAttributeNode(attributeNode, newUnprocessed, newElements, createAttribute);
                        }
                        else {
                            node = new ChangeTreeNode(tree, newUnprocessed, newElements, createAttribute);
                        }

                        simpleChildren.add(node);
                    }

                }
            }
        }
        return simpleChildren;
    }
}
