/*
 * Detects attribute splits among a change-tree node's pending changes: a deleted attribute
 * replaced by two created ones, or (virtual split) by one created attribute plus a generated
 * remainder. The two public producers walk a name-sorted copy of the node's unprocessedChanges,
 * pair Delete and Create changes by index order, filter each combination with a checkSplit
 * overload and turn each accepted one into a child node with a processSplit overload. Each child
 * gets its own newElements map holding rebuilt owner types and attributes, and a SplitAttribute
 * change linked back to it through setBelongsTo. Both producers return an empty set when their
 * ChangeDetectionConfiguration flag is set.
 */
package at.jku.isse.designspace.typerefactor.detection.attributeDetection;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Id;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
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

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SplitDetection {

	/**
	 * Tries each index triple i<j<k of the sorted list that holds one DeleteAttribute and two
	 * CreateAttribute changes, in any of the patterns (C,C,D), (C,D,C) or (D,C,C), so each
	 * unordered combination is visited once. Example with sorted [C_a, D_b, C_c]: i=0 takes the
	 * Create branch, j=1 is the Delete, k=2 is C_c, giving checkSplit(tree, D_b, C_a, C_c).
	 */
	public static Set<ChangeTreeNode> produceSplitAttribute(ChangeTreeNode tree) {
		// LinkedSet keeps insertion order and drops a node equal to one already collected.
		Set<ChangeTreeNode> splits = new LinkedSet<ChangeTreeNode>();

		if (!ChangeDetectionConfiguration.ignoreSplitAttribute) {
			int position = 0;
			// Sorting a copy leaves the tree's own unprocessedChanges order untouched.
			List<ComplexChange> unprocessedChanges = new LinkedList<>(tree.unprocessedChanges);
			// Ordering by base attribute name makes the traversal, and so the order of returned
			// children, independent of the order the changes were recorded in.
			unprocessedChanges.sort(Comparator.comparing(e -> e.getBaseAttribute().getName()));

			// A triple needs at least three changes; with fewer the loops are skipped and the
			// empty set is returned.
			if (unprocessedChanges.size() > 2) {
				for (ComplexChange change : unprocessedChanges) {

					if (change instanceof CreateAttribute createAttribute) {
						// position2 tracks the absolute index of subChange so the innermost
						// sublist starts right after it; it must advance at the end of every inner
						// iteration, matched or not.
						int position2 = position + 1;
						List<ComplexChange> subList = unprocessedChanges.subList(position2,
								unprocessedChanges.size());
						for (ComplexChange subChange : subList) {
							if (subChange instanceof CreateAttribute createAttribute2) {
								// Create, Create, then a Delete found after the second create.
								List<ComplexChange> subList2 = unprocessedChanges.subList(position2 + 1,
										unprocessedChanges.size());
								for (ComplexChange subChange2 : subList2) {
									if (subChange2 instanceof DeleteAttribute deleteAttribute) {
										if (checkSplit(tree, deleteAttribute, createAttribute, createAttribute2)) {
											ChangeTreeNode treeItem = processSplit(tree, deleteAttribute, createAttribute,
													createAttribute2);
											if (treeItem != null) {
												splits.add(treeItem);
											}
										}
									}
								}

							} else if (subChange instanceof DeleteAttribute deleteAttribute) {
								// Create, Delete, Create: the second create is searched after the
								// delete.
								List<ComplexChange> subList2 = unprocessedChanges.subList(position2 + 1,
										unprocessedChanges.size());
								for (ComplexChange subChange2 : subList2) {
									if (subChange2 instanceof CreateAttribute createAttribute21) {
										if (checkSplit(tree, deleteAttribute, createAttribute, createAttribute21)) {
											ChangeTreeNode treeItem = processSplit(tree, deleteAttribute, createAttribute,
													createAttribute21);
											if (treeItem != null) {
												splits.add(treeItem);
											}
										}
									}
								}
							}
							position2++;
						}
					} else if (change instanceof DeleteAttribute deleteAttribute) {

						// Delete first: both creates must come after it, the second after the
						// first.
						int position2 = position + 1;
						List<ComplexChange> subList = unprocessedChanges.subList(position2,
								unprocessedChanges.size());
						for (ComplexChange subChange : subList) {
							if (subChange instanceof CreateAttribute createAttribute1) {
								List<ComplexChange> subList2 = unprocessedChanges.subList(position2 + 1,
										unprocessedChanges.size());
								for (ComplexChange subChange2 : subList2) {
									if (subChange2 instanceof CreateAttribute createAttribute2) {
										if (checkSplit(tree, deleteAttribute, createAttribute1, createAttribute2)) {
											ChangeTreeNode treeItem = processSplit(tree, deleteAttribute, createAttribute1,
													createAttribute2);
											if (treeItem != null) {
												splits.add(treeItem);
											}
										}
									}
								}
							}
							position2++;
						}
					}
					// Keeps position equal to the index of change so the sublist bounds stay
					// right.
					position++;
				}

			}
		}
		return splits;
	}

	/**
	 * Pairs each DeleteAttribute with each CreateAttribute at a later index, in either order, so
	 * every unordered pair is checked once; two changes are enough here.
	 */
	public static Set<ChangeTreeNode> produceVirtualSplit(ChangeTreeNode tree) {
		Set<ChangeTreeNode> splits = new LinkedSet<ChangeTreeNode>();

		if (!ChangeDetectionConfiguration.ignoreVirtualSplitAttribute) {
			int position = 0;
			List<ComplexChange> unprocessedChanges = new LinkedList<>(tree.unprocessedChanges);
			unprocessedChanges.sort(Comparator.comparing(e -> e.getBaseAttribute().getName()));
			if (unprocessedChanges.size() > 1) {
				for (ComplexChange change : unprocessedChanges) {

					if (change instanceof CreateAttribute createAttribute) {
						int position2 = position + 1;
						List<ComplexChange> subList = unprocessedChanges.subList(position2,
								unprocessedChanges.size());
						for (ComplexChange subChange : subList) {
							if (subChange instanceof DeleteAttribute deleteAttribute) {
								if (checkSplit(tree, deleteAttribute, createAttribute)) {
									ChangeTreeNode treeItem = processSplit(tree, deleteAttribute, createAttribute);
									if (treeItem != null && !splits.contains(treeItem)) {
										splits.add(treeItem);
									}
								}
							}
							position2++;
						}
					} else if (change instanceof DeleteAttribute deleteAttribute) {
						int position2 = position + 1;
						List<ComplexChange> subList = unprocessedChanges.subList(position2,
								unprocessedChanges.size());
						for (ComplexChange subChange : subList) {
							if (subChange instanceof CreateAttribute createAttribute1) {
								if (checkSplit(tree, deleteAttribute, createAttribute1)) {
									ChangeTreeNode treeItem = processSplit(tree, deleteAttribute, createAttribute1);
									if (treeItem != null && !splits.contains(treeItem)) {
										splits.add(treeItem);
									}
								}
							}
							position2++;
						}
					}
					position++;
				}

			}
		}
		return splits;
	}

	/**
	 * Builds the child node for a full split: the three consumed changes leave the copied list,
	 * the deleted attribute's owner is rebuilt into newElements without its id, and each created
	 * attribute is rebuilt and its id added to its owner. Returns null when the deleted
	 * attribute's owner is not found in the tree.
	 */
	private static ChangeTreeNode processSplit(ChangeTreeNode treeItem, DeleteAttribute deleteAttribute,
			CreateAttribute createAttribute, CreateAttribute createAttribute2) {
		List<ComplexChange> newUnprocessed = new LinkedList<>(treeItem.unprocessedChanges);
		HashMap<Long, LanguageElement> newElements = new HashMap<>();
		newUnprocessed.remove(deleteAttribute);
		newUnprocessed.remove(createAttribute);
		newUnprocessed.remove(createAttribute2);
		Type owner1, ownerSplit1, ownerSplit2;
		Attribute delete = deleteAttribute.getAttribute();
		Attribute split1 = createAttribute.getAttribute();
		Attribute split2 = createAttribute2.getAttribute();

		SplitAttribute splitAttribute;
		// Puts the created attribute with the greater name first, so the argument order does not
		// depend on discovery order; with names "b" and "a" it is (delete, b, a), and on equal
		// names createAttribute2 comes first.
		if (createAttribute.getAttributeName().compareTo(createAttribute2.getAttributeName()) > 0) {
			splitAttribute = new SplitAttribute(deleteAttribute, createAttribute, createAttribute2);
		} else {
			splitAttribute = new SplitAttribute(deleteAttribute, createAttribute2, createAttribute);
		}
		owner1 = (Type) treeItem.getElement(deleteAttribute.getAttribute().getOwnerID());
		if (owner1 != null) {
			owner1 = new Type(owner1, newElements);
			owner1.getAttributesID().remove(delete.getId());

			ownerSplit1 = (Type) treeItem.getElement(createAttribute.getAttribute().getOwnerID());
			// When the created attribute lives on the deleted attribute's owner, the already
			// rebuilt owner1 is reused so the removal and the addition land on the same object.
			if (ownerSplit1.getId() != owner1.getId()) {
				ownerSplit1 = new Type(ownerSplit1, newElements);
			} else {
				ownerSplit1 = owner1;
			}
			split1 = new Attribute(split1, newElements);
			ownerSplit1.getAttributesID().add(split1.getId());

			ownerSplit2 = (Type) treeItem.getElement(createAttribute2.getAttribute().getOwnerID());
			// Checked against both earlier owners so that at most one rebuilt Type exists per
			// owner id.
			if (ownerSplit2.getId() == owner1.getId()) {
				ownerSplit2 = owner1;
			} else if (ownerSplit2.getId() == ownerSplit1.getId()) {
				ownerSplit2 = ownerSplit1;
			} else {
				ownerSplit2 = new Type(ownerSplit2, newElements);
			}
			split2 = new Attribute(split2, newElements);
			ownerSplit2.getAttributesID().add(split2.getId());

			ChangeTreeNode changeTreeNode;
			// An attribute node's child gets an empty unprocessed list, while a plain node's child
			// keeps the remaining changes in newUnprocessed.
			if (treeItem instanceof ChangeTreeAttributeNode node) {
				changeTreeNode = new ChangeTreeAttributeNode(node, new LinkedList<>(), newElements, splitAttribute);
			} else {
				changeTreeNode = new ChangeTreeNode(treeItem, newUnprocessed, newElements, splitAttribute);
			}
			splitAttribute.setBelongsTo(changeTreeNode);
			return changeTreeNode;
		}
		return null;
	}

	/**
	 * Virtual split: the deleted attribute is replaced on its owner by the created attribute and a
	 * generated remainder, so one delete and one create suffice. Returns null when the owner is
	 * missing or createAttribute is null.
	 */
	private static ChangeTreeNode processSplit(ChangeTreeNode treeItem, DeleteAttribute deleteAttribute,
			CreateAttribute createAttribute) {
		List<ComplexChange> newUnprocessed = new LinkedList<>(treeItem.unprocessedChanges);
		HashMap<Long, LanguageElement> newElements = new HashMap<>();
		// The create is removed only after the owner is known to exist.
		newUnprocessed.remove(deleteAttribute);
		Type owner1;
		Attribute delete = deleteAttribute.getAttribute();
		owner1 = (Type) treeItem.getElement(deleteAttribute.getAttribute().getOwnerID());
		ChangeTreeNode changeTreeNode;
		if (owner1 != null && createAttribute != null) {
			newUnprocessed.remove(createAttribute);
			owner1 = new Type(owner1, newElements);
			owner1.getAttributesID().remove(delete.getId());

			// the remaining part of the deleted attribute becomes a new virtual attribute
			Attribute create = createAttribute.getAttribute();
			// The remainder gets a fresh id and the deleted name with ":1" appended ("items"
			// becomes "items:1"), copying owner, referenced type, opposite, cardinality and
			// containment flags from the deleted attribute.
			Attribute splitAttribute1 = new Attribute(Id.newID(), delete.getName() + ":1", delete.getOwnerID(),
					delete.getReferencedInstanceTypeID(), delete.getOpposableID(), delete.getCardinality(),
					delete.isContained(), delete.isContainer(), newElements);
			Attribute splitAttribute2 = new Attribute(create, newElements);

			owner1.getAttributesID().remove(delete.getId());
			// Both new ids go onto the deleted attribute's owner, including the created
			// attribute's rebuilt version.
			owner1.getAttributesID().add(splitAttribute1.getId());
			owner1.getAttributesID().add(splitAttribute2.getId());

			// A CreateAttribute for the remainder serves as the second created part of the
			// SplitAttribute.
			CreateAttribute createAttribute1 = new CreateAttribute(splitAttribute1, false);
			SplitAttribute splitAttribute = new SplitAttribute(deleteAttribute, createAttribute, createAttribute1);
			// The remainder is queued as a pending DeleteAttribute tied to this split, so later
			// detection on the child can still consume it, for example as the delete of another
			// split.
			newUnprocessed.add(new DeleteAttribute(splitAttribute1, false, splitAttribute));
			// Unlike the full split, an attribute node's child keeps newUnprocessed and refocuses
			// on the remainder, which the attribute-node condition in checkSplit compares against.
			if (treeItem instanceof ChangeTreeAttributeNode node) {
				changeTreeNode = new ChangeTreeAttributeNode(node, newUnprocessed, newElements, splitAttribute);
				((ChangeTreeAttributeNode) changeTreeNode).setAttribute(splitAttribute1);
			} else {
				changeTreeNode = new ChangeTreeNode(treeItem, newUnprocessed, newElements, splitAttribute);
			}
			splitAttribute.setBelongsTo(changeTreeNode);
			return changeTreeNode;
		}
		return null;
	}

	/**
	 * Accepts the triple only if the deleted attribute is not SINGLE, the two creates are
	 * different objects, both created owners appear in possibleTypes of the deleted owner, all
	 * three referenced types resolve in the tree, and isSuperTypeof holds from the deleted
	 * referenced type to each created one.
	 */
	private static boolean checkSplit(ChangeTreeNode treeItem, DeleteAttribute deleteAttribute,
			CreateAttribute createAttribute, CreateAttribute createAttribute2) {
		boolean possible;
		Type owner1, owner2, owner3;
		Attribute delete = deleteAttribute.getAttribute();
		Attribute split1 = createAttribute.getAttribute();
		Attribute split2 = createAttribute2.getAttribute();
		// A single-valued attribute is never treated as split.
		possible = delete.getCardinality() != Cardinality.SINGLE;
		possible = possible && (createAttribute != createAttribute2);
		owner1 = (Type) treeItem.getElement(delete.getOwnerID());
		owner2 = (Type) treeItem.getElement(split1.getOwnerID());
		owner3 = (Type) treeItem.getElement(split2.getOwnerID());
		// possibleTypes is keyed by the deleted attribute's owner id; an owner id missing from it
		// rejects the combination.
		possible = possible && treeItem.possibleTypes.containsKey(owner1.getId())
				&& treeItem.possibleTypes.get(owner1.getId()).contains(owner2)
				&& treeItem.possibleTypes.get(owner1.getId()).contains(owner3);
		if (possible) {
			Type reference1 = (Type) treeItem.getElement(delete.getReferencedInstanceTypeID());
			Type reference2 = (Type) treeItem.getElement(split1.getReferencedInstanceTypeID());
			Type reference3 = (Type) treeItem.getElement(split2.getReferencedInstanceTypeID());
			// Any referenced type that getElement does not resolve rejects the split.
			possible = reference1 != null && reference2 != null && reference3 != null;
			if (possible) {
				boolean ref1 = ChangeTreeFunctions.isSuperTypeof(treeItem, reference1, reference2);
				boolean ref2 = ChangeTreeFunctions.isSuperTypeof(treeItem, reference1, reference3);
				// The non-short-circuit & evaluates both isSuperTypeof calls; the result is the
				// same conjunction.
				possible = possible & ref1 & ref2;
			}
			// Inside an attribute node, one of the three attributes must be the node's own
			// attribute by identity, confining the search to splits involving it.
			if (treeItem instanceof ChangeTreeAttributeNode node) {
				possible = possible && ((delete == node.getAttribute())
						|| (split1 == node.getAttribute())
						|| (split2 == node.getAttribute())
				);

			}
		}
		return possible;

	}

	/**
	 * Two-change form of the same test for virtual splits: non-SINGLE cardinality, created owner
	 * in possibleTypes of the deleted owner, both referenced types resolvable and related by
	 * isSuperTypeof, and for attribute nodes one of the two being the node's attribute.
	 */
	private static boolean checkSplit(ChangeTreeNode treeItem, DeleteAttribute deleteAttribute,
			CreateAttribute createAttribute) {
		boolean possible;
		Type owner1, owner2;
		Attribute delete = deleteAttribute.getAttribute();
		Attribute split1 = createAttribute.getAttribute();
		possible = delete.getCardinality() != Cardinality.SINGLE;
		owner1 = (Type) treeItem.getElement(delete.getOwnerID());
		owner2 = (Type) treeItem.getElement(split1.getOwnerID());
		possible = possible && treeItem.possibleTypes.containsKey(owner1.getId())
				&& treeItem.possibleTypes.get(owner1.getId()).contains(owner2);
		if (possible) {
			Type reference1 = (Type) treeItem.getElement(delete.getReferencedInstanceTypeID());
			Type reference2 = (Type) treeItem.getElement(split1.getReferencedInstanceTypeID());
			possible = reference1 != null && reference2 != null;
			if (possible) {
				boolean isSuper = ChangeTreeFunctions.isSuperTypeof(treeItem, reference1, reference2);
				possible &= isSuper;
			}
			if (treeItem instanceof ChangeTreeAttributeNode node) {
				possible = possible && ((delete == node.getAttribute())
						|| (split1 == node.getAttribute())
				);

			}
		}
		return possible;

	}

}
