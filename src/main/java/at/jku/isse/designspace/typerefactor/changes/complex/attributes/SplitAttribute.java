/*
 * Models one attribute being deleted and two being created in its place, and relates such
 * candidates to each other inside a change tree. The deletion's createdBy chain leads back to
 * earlier splits or moves. getRootSplit and getBranches turn a chain of splits into the list of
 * attributes it finally produced. equals and removeRelated compare and prune splits by those
 * branches, and updateLikeliness shifts a score by which of the three parts are real. setBelongsTo
 * must be called before anything reaches getBranchesOfParent.
 */
package at.jku.isse.designspace.typerefactor.changes.complex.attributes;

import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.AttributeChange;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Split an attribute into two attributes.
 */
public class SplitAttribute implements ComplexChange {
    /**
     * Holds the created attribute whose name sorts first, so two splits built from the same
     * creates in either order store them alike.
     */
    CreateAttribute createAttribute;
    CreateAttribute createAttribute2;
    /**
     * The deletion that was split; its createdBy links this split to the change that produced it.
     */
    DeleteAttribute splitAttribute;
    ChangeTreeNode belongsTo;

    public SplitAttribute(DeleteAttribute deleteAttribute, CreateAttribute createAttribute, CreateAttribute createAttribute2) {
        // Example: creates named "zip" and "city" become createAttribute "city" and
        // createAttribute2 "zip".
        var createAttributes = List.of(createAttribute, createAttribute2);
        createAttributes = createAttributes.stream().sorted(Comparator.comparing(AttributeChange::getAttributeName)).toList();
        this.createAttribute = createAttributes.get(0);
        this.createAttribute2 = createAttributes.get(1);
        this.splitAttribute = deleteAttribute;
    }

    public long getCreateAttributeID() {
        return createAttribute.getAttributeID();
    }

    public long getCreateAttributeID2() {
        return createAttribute2.getAttributeID();
    }

    public long getSplitAttributeID() {
        return this.splitAttribute.getAttributeID();
    }

    @Override
    public boolean equals(Object obj) {
        // super is Object's equals, so this is true only for the same instance.
        final var equals = super.equals(obj);
        if (equals) {
            return true;
        }
        if (!equals && obj instanceof SplitAttribute split) {
            final var splitAttributeSame = this.splitAttribute.getAttributeID() == split.splitAttribute.getAttributeID();
            // Each created attribute only has to match one of the other split's two, in either
            // slot, by CreateAttribute.equals, which can fall back to names.
            final var isType1 = this.createAttribute.equals(split.getCreateAttribute()) ||
                    this.createAttribute.equals(split.getCreateAttribute2());
            final var isType2 = this.createAttribute2.equals(split.getCreateAttribute2()) ||
                    this.createAttribute2.equals(split.getCreateAttribute());
            var same = splitAttributeSame && isType1  && isType2;
            // With neither deletion real, two splits also match when their root splits reach the
            // same branch attributes in any order.
            if (!same && !(this.splitAttribute.isReal() || split.splitAttribute.isReal())) {
                final var attributes = this.getBranchesOfParent();
                final var attributes1 = split.getBranchesOfParent();
                List<Attribute> between = new LinkedList<>();
                between.addAll(attributes);
                // removeAll reports whether anything was removed, so two empty branch lists are
                // not equal, while branches [a, b] and [b, a] give true.
                final var attr = between.removeAll(attributes1);
                return attributes1.size() == attributes.size() && attr && between.isEmpty();
            }
            return same;
        }
        return false;
    }

    @Override
    public boolean isReal() {
        return this.createAttribute.isReal() && this.splitAttribute.isReal() && createAttribute2.isReal();
    }

    @Override
    public Attribute getBaseAttribute() {
        return this.splitAttribute.getAttribute();
    }

    @Override
    public boolean deleteBelongsTo(DeleteAttribute deleteAttribute) {
        // Compared by reference, so a deletion belongs here only if it removes one of the two
        // attributes this split created.
        return this.createAttribute.getAttribute() == deleteAttribute.getAttribute()
                || this.createAttribute2.getAttribute() == deleteAttribute.getAttribute();
    }

    @Override
    public double updateLikeliness(double currentLikeliness) {
        // Example from 0.5: fully real stays 0.5; both creates real with an unreal deletion gives
        // 0.51 if that deletion came from a move, split or merge, else 0.5.
        if (this.isReal()) {
            return currentLikeliness;
        } else if (createAttribute.isReal() && createAttribute2.isReal() && !splitAttribute.isReal()) {
            if (splitAttribute.getCreatedBy() instanceof MoveAttribute
                    || splitAttribute.getCreatedBy() instanceof SplitAttribute
                    || splitAttribute.getCreatedBy() instanceof MergeAttribute) {
                return currentLikeliness + 0.01;
            }
            return currentLikeliness;
        } else if (!(createAttribute.isReal() || createAttribute2.isReal()) || splitAttribute.isReal()) {
            return currentLikeliness - 0.02;
        }
        // What is left here is exactly one real create with an unreal deletion, which takes a
        // smaller loss of 0.01.
        return currentLikeliness - 0.01;
    }

    /**
     * Get all branches of the root split of this split within the changes of its tree node.
     */
    public List<Attribute> getBranchesOfParent() {
        // Branches come from the root split, so every split of one chain yields the same list.
        final var changes = this.belongsTo.getTreeChanges();
        final var root = getRootSplit();
        return root.getBranches(changes);
    }

    /**
     * Get all branches of this node, following further splits of the created attributes.
     */
    public List<Attribute> getBranches(List<ComplexChange> changes) {
        // Unreal created attributes are left out, but later splits of them are still followed by
        // ID.
        LinkedList<Attribute> nodes = new LinkedList<>();
        if (this.createAttribute.isReal()) {
            nodes.add(this.createAttribute.getAttribute());
        }
        if (this.createAttribute2.isReal()) {
            nodes.add(this.createAttribute2.getAttribute());
        }

        int index = 0;
        // index is bumped before the check, so subList(index) holds only the changes after the
        // current one; each recursion searches a shorter tail, e.g. a split at position 0 of five
        // recurses into positions 1 to 4.
        for (var change : changes) {
            index++;
            if (change instanceof SplitAttribute splitAttribute) {
                if (splitAttribute.getSplitAttributeID() == this.getCreateAttributeID()) {
                    nodes.addAll(splitAttribute.getBranches(changes.subList(index, changes.size())));
                }
                if (splitAttribute.getSplitAttributeID() == this.getCreateAttributeID2()) {
                    nodes.addAll(splitAttribute.getBranches(changes.subList(index, changes.size())));
                }
            }
        }
        return nodes;
    }

    /**
     * Find the root split of this split, following splits and moves of the split attribute.
     */
    public SplitAttribute getRootSplit() {
        // Walks back through creators: a split becomes the root and the walk continues from its
        // own deletion, a move is passed through via its deletion, and a merge or a null creator
        // stops the walk. With no split on the way, this split is its own root.
        var change = this.splitAttribute.getCreatedBy();
        var root = this;
        while (change != null) {
            if (change instanceof SplitAttribute split) {
                root = split;
                change = split.getSplitAttribute().getCreatedBy();
            } else if (change instanceof MoveAttribute moveAttribute) {
                change = moveAttribute.deleteAttribute.getCreatedBy();
            } else if (change instanceof MergeAttribute) {
                change = null;
            }
        }
        return root;
    }

    public List<ComplexChange> removeRelated(List<ComplexChange> removeRelated) {
        List<ComplexChange> changes = new LinkedList<>(removeRelated);
        // contains uses equals above, so an equal but distinct split also triggers pruning; the
        // argument list itself is not changed, since only the copy is edited.
        if (removeRelated.contains(this)) {
            List<Long> branches = this.getBranchesOfParent().stream().map(it -> it.getId()).toList();
            Map<Long, Long> vistied = new HashMap<>();
            final List<ComplexChange> reversed = new LinkedList<>(removeRelated);
            // Visiting from last to first lets later splits be counted in vistied before earlier
            // splits of the same attribute are checked.
            Collections.reverse(reversed);

            reversed.stream()
                    .filter(it -> it instanceof SplitAttribute)
                    .map(it -> (SplitAttribute)it)
                    .forEach(splitAttribute -> {
                // splits producing a branch are removed; others only once their split attribute was seen twice
                if (branches.contains(splitAttribute.getCreateAttribute().getAttributeID()) || branches.contains(splitAttribute.getCreateAttribute2().getAttributeID())) {
                    changes.remove(splitAttribute);
                    if (vistied.containsKey(splitAttribute.getSplitAttributeID())) {
                        vistied.put(splitAttribute.getSplitAttributeID(), vistied.get(splitAttribute.getSplitAttributeID()) + 1);
                    } else {
                        vistied.put(splitAttribute.getSplitAttributeID(), 1L);
                    }
                } else {
                    if (vistied.containsKey(splitAttribute.getSplitAttributeID())) {
                        // Removed only when exactly two branch-producing splits of the same
                        // attribute were counted; any other count leaves it in place.
                        if (vistied.get(splitAttribute.getSplitAttributeID()) == 2) {
                            changes.remove(splitAttribute);
                        }
                    }
                }
            });
        }
        return changes;
    }

    @Override
    public JsonObject toJSON() {
        // Result shape: {"attribute": split attribute's name, "split": [{"to", "attribute"} per
        // created attribute, in name order], "kind": "SplitAttribute"}.
        final var object = new JsonObject();
        final var jsonArray = new JsonArray();
        if (createAttribute != null) {
            final var create = new JsonObject();
            // "to" is the name of the owning element looked up in scope by owner ID.
            create.addProperty("to", this.createAttribute.getAttribute().getElementsInScope()
                    .get(this.createAttribute.getAttribute().getOwnerID()).getName());
            create.addProperty("attribute", this.createAttribute.getAttributeName());
            jsonArray.add(create);
        }
        if (createAttribute2 != null) {
            final var create = new JsonObject();
            create.addProperty("to", this.createAttribute2.getAttribute().getElementsInScope()
                    .get(this.createAttribute2.getAttribute().getOwnerID()).getName());
            create.addProperty("attribute", this.createAttribute2.getAttributeName());
            jsonArray.add(create);
        }
        object.addProperty("attribute", this.splitAttribute == null ? null : this.splitAttribute.getAttribute().getName());
        object.add("split", jsonArray);
        object.addProperty("kind", SplitAttribute.class.getSimpleName());
        return object;
    }

    @Override
    public String toString() {
        return "split: [" + this.splitAttribute.getAttributeName() + "] split1: [" + this.createAttribute.getAttributeName() + "] split2: [" + this.createAttribute2.getAttributeName() + "]";
    }

    @Override
    public List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode) {
        LinkedList<ComplexChange> changes = new LinkedList<>();
        // A split is already a single change, so splitting it up yields just itself.
        changes.add(this);
        return changes;
    }

    public CreateAttribute getCreateAttribute() {
        return createAttribute;
    }

    public CreateAttribute getCreateAttribute2() {
        return createAttribute2;
    }

    public DeleteAttribute getSplitAttribute() {
        return splitAttribute;
    }

    public ChangeTreeNode getBelongsTo() {
        return belongsTo;
    }

    public void setBelongsTo(ChangeTreeNode belongsTo) {
        this.belongsTo = belongsTo;
    }
}
