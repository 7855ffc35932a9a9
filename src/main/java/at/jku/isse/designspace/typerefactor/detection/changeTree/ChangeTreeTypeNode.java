/*
 * Drives change detection for one type as a root ChangeTreeNode that keeps only the attribute
 * create, delete and cardinality changes whose owner is among this type's possible types, and
 * holds one ChangeTreeAttributeNode tree per pending attribute. applyMostLikelyChanges repeatedly
 * takes the likeliest leaf over all attribute trees, commits its path of changes, copies the
 * resulting elements into this node's scope and rebuilds the remaining attribute trees against the
 * updated type. Committed changes and attributes are recorded so later rebuilds skip them.
 */
package at.jku.isse.designspace.typerefactor.detection.changeTree;

import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeCardinality;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MergeAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MoveAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.RenameAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.SplitAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.LanguageElement;
import at.jku.isse.designspace.typerefactor.types.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class ChangeTreeTypeNode extends ChangeTreeNode {
    /**
     * Replaced by its in-scope version after each commit, so its attribute ids reflect the applied
     * changes.
     */
    private Type type;
    /**
     * Attribute id to the tree still awaiting a decision; cleared and refilled by
     * produceAttributeNodeHashMap.
     */
    private ConcurrentHashMap<Long, ChangeTreeAttributeNode> attributeNodeHashMap = new ConcurrentHashMap<>();

    /**
     * Every committed change, in commit order.
     */
    private List<ComplexChange> processedChanges = new LinkedList<>();
    /**
     * Attribute id to the attribute node whose committed path accounted for it.
     */
    private HashMap<Long, ChangeTreeAttributeNode> processedAttributes = new HashMap<>();


    public ChangeTreeTypeNode(List<ComplexChange> unprocessedChanges, HashMap<Long, LanguageElement> elementInCurrentScope, HashMap<Long, LanguageElement> expectedElements, Type type) {
        super(unprocessedChanges, elementInCurrentScope, expectedElements);
        this.type = type;
        // possibleTypes has to be filled first, because the filter in produceAttributeNodeHashMap
        // reads it.
        generatePossibleTypes();
        produceAttributeNodeHashMap();
    }

    /**
     * Runs ChangeTreeFunctions.producePath on every pending attribute tree.
     */
    public void produceAttributeNodes() {
        for (ChangeTreeAttributeNode attributeNode : this.attributeNodeHashMap.values())
            ChangeTreeFunctions.producePath(attributeNode);
    }

    public void produceAttributeNodeHashMap() {
        // Keeps a change only when possibleTypes has an entry for this type containing the
        // change's owner; other change kinds are dropped. Example: a type that owns no created or
        // deleted attribute has no entry, so the list becomes empty.
        this.unprocessedChanges = this.unprocessedChanges.stream().filter(it -> {
            if (it instanceof CreateAttribute) {
                Type ownedType = (Type) this.getElement(((CreateAttribute) it).getAttribute().getOwnerID());
                return this.possibleTypes.containsKey(this.type.getId()) && this.possibleTypes.get(this.type.getId()).contains(ownedType);
            } else if (it instanceof DeleteAttribute) {
                Type ownedType = (Type) this.getElement(((DeleteAttribute) it).getAttribute().getOwnerID());
                return this.possibleTypes.containsKey(this.type.getId()) && this.possibleTypes.get(this.type.getId()).contains(ownedType);
            } else if (it instanceof ChangeAttributeCardinality) {
                Type ownedType = (Type) this.getElement(((ChangeAttributeCardinality) it).getAttribute().getOwnerID());
                return this.possibleTypes.containsKey(this.type.getId()) && this.possibleTypes.get(this.type.getId()).contains(ownedType);
            }
            return false;
        }).collect(Collectors.toCollection(ArrayList::new));

        // Attributes already in processedAttributes, or that no longer resolve, get no node.
        this.attributeNodeHashMap.clear();
        for (long id : this.type.getAttributesID()) {
            if (!this.processedAttributes.containsKey(id)) {
                Attribute attribute = (Attribute) this.getElement(id);
                if (attribute != null) {
                    this.attributeNodeHashMap.put(attribute.getId(), new ChangeTreeAttributeNode(this, this.unprocessedChanges, this.elementInCurrentScope, attribute));
                }
            }
        }

        // Attributes created by pending changes and owned by this type get nodes as well; an id
        // already present is overwritten with a new node.
        this.unprocessedChanges.stream()
                .filter(it -> it instanceof CreateAttribute)
                .map(it -> (CreateAttribute) it)
                .filter(it -> this.getElement(it.getAttribute().getOwnerID()).getId() == this.type.getId())
                .forEach(it -> {
                    Attribute attribute = (Attribute) this.getElement(it.getAttributeID());
                    if (attribute != null) {
                        this.attributeNodeHashMap.put(attribute.getId(), new ChangeTreeAttributeNode(this, this.unprocessedChanges, this.elementInCurrentScope, attribute));
                    }
                });
    }

    /**
     * Composite changes mark every attribute they involve as processed by node and remove each of
     * their parts from the unprocessed list; any other change is removed as itself.
     */
    public void removeComplexChange(ComplexChange change, ChangeTreeAttributeNode node) {
        if (change instanceof MoveAttribute) {
            this.processedAttributes.put(((MoveAttribute) change).getCreateAttribute().getAttributeID(), node);
            this.processedAttributes.put(((MoveAttribute) change).getDeleteAttribute().getAttributeID(), node);
            this.unprocessedChanges.remove(((MoveAttribute) change).getCreateAttribute());
            this.unprocessedChanges.remove(((MoveAttribute) change).getDeleteAttribute());
        } else if (change instanceof SplitAttribute) {
            this.processedAttributes.put(((SplitAttribute) change).getCreateAttributeID(), node);
            this.processedAttributes.put(((SplitAttribute) change).getCreateAttributeID2(), node);
            this.processedAttributes.put(((SplitAttribute) change).getSplitAttributeID(), node);
            this.unprocessedChanges.remove(((SplitAttribute) change).getSplitAttribute());
            this.unprocessedChanges.remove(((SplitAttribute) change).getCreateAttribute());
            this.unprocessedChanges.remove(((SplitAttribute) change).getCreateAttribute2());
        } else if (change instanceof MergeAttribute) {
            this.processedAttributes.put(((MergeAttribute) change).getMergedAttribute().getAttributeID(), node);
            this.processedAttributes.put(((MergeAttribute) change).getMergingAttribute1().getAttributeID(), node);
            this.processedAttributes.put(((MergeAttribute) change).getMergingAttribute2().getAttributeID(), node);
            this.unprocessedChanges.remove(((MergeAttribute) change).getMergedAttribute());
            this.unprocessedChanges.remove(((MergeAttribute) change).getMergingAttribute1());
            this.unprocessedChanges.remove(((MergeAttribute) change).getMergingAttribute2());
        } else if (change instanceof RenameAttribute) {
            this.processedAttributes.put(((RenameAttribute) change).getCreateAttribute().getAttributeID(), node);
            this.processedAttributes.put(((RenameAttribute) change).getDeleteAttribute().getAttributeID(), node);
            this.unprocessedChanges.remove(((RenameAttribute) change).getCreateAttribute());
            this.unprocessedChanges.remove(((RenameAttribute) change).getDeleteAttribute());
        } else {
            this.unprocessedChanges.remove(change);
        }
    }

    /**
     * Copies every scope element of the nodes from leave.getNodeList into this root's scope; for
     * one id the node later in the list wins. getElement searches this map first, so these become
     * the current versions.
     */
    public void copyElementsInScope(ChangeTreeAttributeNode leave) {
        List<ChangeTreeAttributeNode> nodes = leave.getNodeList();

        for (ChangeTreeAttributeNode node : nodes) {
            for (LanguageElement element : node.getElementInCurrentScope().values()) {
                this.elementInCurrentScope.put(element.getId(), element);
            }
        }
    }

    /**
     * Does nothing unless the attribute is still pending. Changes are removed and elements copied
     * first so the refreshed type and the rebuilt map see the committed state, and the attribute
     * is marked processed before the rebuild, which skips processed ids.
     */
    public void applyAttributeChanges(ChangeTreeAttributeNode node, long attributeId) {
        if (this.attributeNodeHashMap.containsKey(attributeId)) {
            List<ComplexChange> changes = node.getTreeChanges();
            this.processedChanges.addAll(changes);
            for (ComplexChange change : changes) {
                this.removeComplexChange(change, node);
            }
            copyElementsInScope(node);
            this.processedAttributes.put(attributeId, node);
            this.attributeNodeHashMap.remove(attributeId);
            this.type = (Type) getElement(this.type.getId());
            produceAttributeNodeHashMap();
            produceAttributeNodes();
        }
    }

    /**
     * Each pass commits one attribute's tree; the loop ends when the rebuilt map holds no pending
     * attribute.
     */
    public void applyMostLikelyChanges() {

        while (getAttributeNodeHashMap().size() > 0) {
            ChangeTreeAttributeNode attributeNode = (ChangeTreeAttributeNode) getMostLikelyLeave();
            applyAttributeChanges(attributeNode, attributeNode.getHead().getAttribute().getId());

        }
    }

    /**
     * Across all attribute trees, picks the leaf with the strictly highest likeliness; null leaves
     * and leaves without a change are ignored, and on a tie the first met in map iteration order
     * stays. Example: leaves at 0.8 and 0.9 give the 0.9 leaf. Null when none qualify.
     */
    @Override
    public ChangeTreeNode getMostLikelyLeave() {
        ChangeTreeNode mostLikely = null;

        for (ChangeTreeNode node : getAttributeNodeHashMap().values()) {
            node = node.getMostLikelyLeave();
            if (node != null && node.getCurrentChange() != null && (mostLikely == null || mostLikely.getLikeliness() < node.getLikeliness())) {
                mostLikely = node;
            }

        }
        return mostLikely;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public ConcurrentHashMap<Long, ChangeTreeAttributeNode> getAttributeNodeHashMap() {
        return attributeNodeHashMap;
    }

    public List<ComplexChange> getProcessedChanges() {
        return processedChanges;
    }

    public HashMap<Long, ChangeTreeAttributeNode> getProcessedAttributes() {
        return processedAttributes;
    }


}
