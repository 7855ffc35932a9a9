/*
 * Builds one node of a change tree that tracks a single attribute. The root constructor narrows
 * the incoming changes to the attribute-level kinds whose referenced type fits this attribute.
 * Child nodes take the attribute from their parent. produceAttributeChanges collects candidate
 * children from the detection helpers. getNodeList and getHead walk up the parent chain, and
 * getMostLikelyLeave picks the best-scoring attribute leaf.
 */
package at.jku.isse.designspace.typerefactor.detection.changeTree;

import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeCardinality;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeReference;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.MergeDetection;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.MoveDetection;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.RenameDetection;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.SimpleDetection;
import at.jku.isse.designspace.typerefactor.detection.attributeDetection.SplitDetection;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.LanguageElement;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.twelvemonkeys.util.LinkedSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ChangeTreeAttributeNode extends ChangeTreeNode {

    /**
     * Inherited by every child built from this node; the reference is copied once, when the child
     * is constructed.
     */
    private Attribute attribute;

    public ChangeTreeAttributeNode(List<ComplexChange> unprocessedChanges, HashMap<Long, LanguageElement> elementInCurrentScope, HashMap<Long, LanguageElement> expectedElements, Attribute attribute) {
        super(unprocessedChanges, elementInCurrentScope, expectedElements);
        this.attribute = attribute;
        // Replaces the list the superclass stored with a filtered copy. A change is kept only if
        // the referenced type of its attribute is the same as, or a supertype of, this attribute's
        // referenced type. For example, a DeleteAttribute whose attribute points to the same type
        // as this attribute is kept. One pointing to an unrelated type, or whose type id does not
        // resolve in scope, is dropped.
        this.unprocessedChanges = unprocessedChanges.stream().filter(it -> {
            if (it instanceof CreateAttribute) {
                Type type = (Type) getElement(((CreateAttribute) it).getAttribute().getReferencedInstanceTypeID());
                return ChangeTreeFunctions.isSuperTypeof(this, type, (Type) getElement(attribute.getReferencedInstanceTypeID()));
            } else if (it instanceof DeleteAttribute) {
                Type type = (Type) getElement(((DeleteAttribute) it).getAttribute().getReferencedInstanceTypeID());
                return ChangeTreeFunctions.isSuperTypeof(this, type, (Type) getElement(attribute.getReferencedInstanceTypeID()));
            } else if (it instanceof ChangeAttributeCardinality) {
                Type type = (Type) getElement(((ChangeAttributeCardinality) it).getAttribute().getReferencedInstanceTypeID());
                return ChangeTreeFunctions.isSuperTypeof(this, type, (Type) getElement(attribute.getReferencedInstanceTypeID()));
            } else if (it instanceof ChangeAttributeReference) {
                Type type = (Type) getElement(((ChangeAttributeReference) it).getAttribute().getReferencedInstanceTypeID());
                return ChangeTreeFunctions.isSuperTypeof(this, type, (Type) getElement(attribute.getReferencedInstanceTypeID()));
            }
            // Any other change class, including complex changes, never reaches an attribute root
            // node.
            return false;
        }).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Used for child nodes: the changes are taken unfiltered, and the attribute is inherited from
     * the parent.
     */
    public ChangeTreeAttributeNode(ChangeTreeAttributeNode parent, List<ComplexChange> unprocessedChanges, HashMap<Long, LanguageElement> elementInCurrentScope, ComplexChange currentChange) {
        super(parent, unprocessedChanges, elementInCurrentScope, currentChange);
        this.attribute = parent.attribute;
    }

    public ChangeTreeAttributeNode(ChangeTreeTypeNode parent, List<ComplexChange> unprocessedChanges, HashMap<Long, LanguageElement> elementInCurrentScope, Attribute attribute) {
        // The filtering constructor runs first, with the parent's expected elements; the parent is
        // attached only afterwards.
        this(unprocessedChanges, elementInCurrentScope, parent.expectedElementsInScope, attribute);
        this.setParent(parent);
    }

    /**
     * Copies a node with an empty list of unprocessed changes and a cloned scope
     *
     * @param copy the node which should be copied
     */
    public ChangeTreeAttributeNode(ChangeTreeAttributeNode copy) {
        // HashMap.clone is shallow, so the copy gets its own map but shares the element objects
        // with the original. Parent and current change stay the same.
        super(copy.getParent(), new ArrayList<>(), (HashMap<Long, LanguageElement>) copy.getElementInCurrentScope().clone(), copy.getCurrentChange());
        this.attribute = copy.getAttribute();
    }

    @Override
    public Set<ChangeTreeNode> produceAttributeChanges() {
        // LinkedSet keeps the detectors' insertion order and drops nodes that are equal to ones
        // already added.
        Set<ChangeTreeNode> changeTreeNodes = new LinkedSet<>();
        // Simple changes are proposed only at depth 0; every other detector runs at each depth.
        if (depth == 0) {
            //Simple Attribute Changes
            changeTreeNodes.addAll(SimpleDetection.produceSimpleChildren(this, attribute));
        }
        changeTreeNodes.addAll(MoveDetection.produceMoveAttribute(this));
        changeTreeNodes.addAll(MergeDetection.produceMergeAttribute(this));
        changeTreeNodes.addAll(SplitDetection.produceSplitAttribute(this));
        changeTreeNodes.addAll(SplitDetection.produceVirtualSplit(this));
        changeTreeNodes.addAll(RenameDetection.produceRenameAttribute(this));

        return changeTreeNodes;
    }

    /**
     * @return List of ChangeAttribute results
     */
    public List<ChangeTreeAttributeNode> getNodeList() {
        // Returns the chain of change-bearing attribute nodes from the top down to this one. Take
        // head (no change) → A → B: B asks A, A asks head, which returns an empty list; A adds
        // itself, then B does, giving [A, B]. A node without a current change yields an empty
        // list. Recursion stops at a non-attribute parent.
        List<ChangeTreeAttributeNode> nodes = new LinkedList<>();
        if (getCurrentChange() != null) {
            if (getParent() instanceof ChangeTreeAttributeNode) {
                nodes = ((ChangeTreeAttributeNode) getParent()).getNodeList();
                nodes.add(this);
            } else {
                nodes.add(this);
            }
        }
        return nodes;
    }

    @Override
    public ChangeTreeNode getMostLikelyLeave() {
        // Non-attribute leaves are ignored. The strict comparison keeps the first leaf on a tie,
        // and the result is null if there is no attribute leaf.
        ChangeTreeAttributeNode leave = null;
        for (ChangeTreeNode node : getLeafNodes()) {
            if (node instanceof ChangeTreeAttributeNode attributeNode) {
                if (leave == null || leave.getLikeliness() < attributeNode.getLikeliness()) {
                    leave = attributeNode;
                }
            }
        }
        return leave;
    }

    public ChangeTreeAttributeNode getHead() {
        // Climbs while the parent is an attribute node, so the head may sit below a type node.
        if (getParent() instanceof ChangeTreeAttributeNode parent) {
            return parent.getHead();
        }
        return this;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    /**
     * Only children constructed after this call see the new attribute; existing children keep the
     * old reference.
     */
    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }
}
