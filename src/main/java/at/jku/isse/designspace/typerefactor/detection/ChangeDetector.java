package at.jku.isse.designspace.typerefactor.detection;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.typerefactor.changes.atomic.AtomicChange;
import at.jku.isse.designspace.typerefactor.changes.atomic.attribute.ChangeAttributeCardinality;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MergeAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.MoveAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.RenameAttribute;
import at.jku.isse.designspace.typerefactor.changes.complex.attributes.SplitAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.CreateAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.type.CreateType;
import at.jku.isse.designspace.typerefactor.changes.mixed.type.DeleteType;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeAttributeNode;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeFunctions;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeTypeNode;
import at.jku.isse.designspace.typerefactor.matching.Match;
import at.jku.isse.designspace.typerefactor.matching.attribute.AttrMatch;
import at.jku.isse.designspace.typerefactor.matching.attribute.AttributeMatch;
import at.jku.isse.designspace.typerefactor.matching.type.AdditonMatch;
import at.jku.isse.designspace.typerefactor.matching.type.DeletionMatch;
import at.jku.isse.designspace.typerefactor.matching.type.TypeMatch;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.LanguageElement;
import at.jku.isse.designspace.typerefactor.types.LanguageTree;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.twelvemonkeys.util.LinkedSet;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ChangeDetector {

	LanguageTree oldTree;
	LanguageTree newTree;

	List<Match> matches;

	/**
	 * These are static and reset by every findMatches call, so all detectors share the matches of
	 * the latest run. getOldElement reads them to map new elements back to old ones.
	 */
	public static HashMap<Type, Match> typeToMatch;
	public static HashMap<Attribute, AttrMatch> attributeToMatch;

	public ChangeDetector(LanguageWorkspace oldWorkspace, Folder oldFolder, LanguageWorkspace newWorkspace,
			Folder newFolder) {
		oldTree = new LanguageTree(oldWorkspace, oldFolder);
		newTree = new LanguageTree(newWorkspace, newFolder);
	}

	/**
	 * This function uses the implemented matches and returns found matches with the
	 * highest likeliness
	 */
	public List<Match> findMatches() {
		matches = new LinkedList<Match>();
		typeToMatch = new HashMap<>();
		attributeToMatch = new HashMap<>();
		LinkedList<Type> olds = new LinkedList<>(oldTree.getTypes()); // old types that need to be matched
		LinkedList<Type> news = new LinkedList<>(newTree.getTypes()); // new types that can be matched
		List<Match> foundMatches = new LinkedList<>(); // resulting matches

		// Greedy: each old type takes its best candidate in list order, so a new type claimed by
		// an earlier old type is gone for later ones. Every pass removes the first old type, which
		// ends the loop.
		while (olds.size() != 0) {

			/*
			 * Get most likely match and put in hashmap for lookup in addition- and deletion
			 * matches
			 */
			List<Match> matches = new LinkedList<>();
			matches.addAll(getMatches(olds.getFirst(), news));
			// The sort is ascending, so the last entry is the most likely. The sort is stable, so
			// on a tie the later candidate wins, and the deletion match, added last, beats an
			// equally likely type match. The list is never empty because getMatches always adds a
			// deletion.
			matches.sort(Comparator.comparing(Match::getLikeliness));
			Match match = matches.get(matches.size() - 1);

			if (match instanceof TypeMatch typeMatch) {
				news.remove(typeMatch.getNewType());
				olds.remove(typeMatch.getOldType());
				typeToMatch.put(typeMatch.getOldType(), typeMatch);
				typeToMatch.put(typeMatch.getNewType(), typeMatch);
				foundMatches.add(match);
				continue;
			} else if (match instanceof DeletionMatch deletionMatch) {
				typeToMatch.put(deletionMatch.getOldType(), match);
				olds.remove(deletionMatch.getOldType());
				foundMatches.add(match);
				continue;
			}
		}
		// New types left unmatched are treated as additions.
		for (Type type : news) {
			Match match = new AdditonMatch(type);
			foundMatches.add(match);
			typeToMatch.put(type, match);
		}
		return foundMatches;
	}

	/**
	 * This function creates a list of all matches that can be found for the type
	 * that is being provided, and returns them in a list
	 */
	public List<Match> getMatches(Type type, LinkedList<Type> possibleMatches) {
		LinkedList<Match> likelyMatches = new LinkedList<>();
		for (Type possibleMatch : possibleMatches) {
			likelyMatches.add(new TypeMatch(type, possibleMatch));
		}
		// A deletion is always offered, so an old type with no remaining new types is recorded as
		// deleted.
		likelyMatches.add(new DeletionMatch(type));
		return likelyMatches;
	}

	/**
	 * this function returns a list of atomic changes that are between this old language
	 * and the new one
	 */
	public List<AtomicChange> detectAtomicChanges() {
		List<Match> matches = findMatches();
		for (Match match : matches) {
			if (match instanceof TypeMatch typeMatch) {
				// Only type matches whose name changed are printed.
				if(!typeMatch.getOldType().getName().equals(typeMatch.getNewType().getName()))
				System.out.println("Old :" + typeMatch.getOldType().getName() + " New: " + typeMatch.getNewType().getName());
			}
		}
		System.out.println();
		List<AtomicChange> changes = new LinkedList<AtomicChange>();
		for (Match m : matches) {
			if (m instanceof TypeMatch match) {
				changes.addAll(match.detectChanges());
			} else if (m instanceof AdditonMatch match) {
				// An added type yields its own creation plus one creation per attribute. A deleted
				// type yields only the type deletion.
				changes.add(new CreateType(match.getAddedType()));
				for (Attribute attribute : match.getAddedType().getAttributes()) {
					changes.add(new CreateAttribute(attribute));
				}
			} else if (m instanceof DeletionMatch match) {
				changes.add(new DeleteType(match.getOldType()));
			}
		}
		return changes;
	}

	/**
	 * this function builds a change tree containing all complex changes that are part of this atomic changes
	 * @return a complete tree of the whole documentation
	 */
	public ChangeTreeNode detectComplexChanges(List<AtomicChange> atomicChanges){
		// Only creations and deletions of types and attributes enter the tree; other atomic
		// changes are dropped.
		List<ComplexChange> changes = atomicChanges.stream().filter(it -> it instanceof CreateAttribute || it instanceof DeleteAttribute || it instanceof CreateType || it instanceof DeleteType).map(it -> (ComplexChange)it).toList();
		System.out.println(changes.size());
		ChangeTreeNode head = new ChangeTreeNode(changes, oldTree.getElementsInScope(), newTree.getElementsInScope());
		ChangeTreeFunctions.producePath(head);
		return head;
	}

	/**
	 * this function builds a tree of all complex changes for one specific attribute
	 * @param atomicChanges all the changes that happened between the two versions of th documentation
	 * @param attribute the attribute we want a subset of atomic changes for
	 * @return a change tree with all changes that are part of this attribute
	 */
	public ChangeTreeAttributeNode detectComplexChangesAttribute(List<AtomicChange> atomicChanges, Attribute attribute){
		List<ComplexChange> changes = atomicChanges.stream().filter(it -> it instanceof CreateAttribute || it instanceof DeleteAttribute || it instanceof ComplexChange).map(it -> (ComplexChange)it).toList();
		ChangeTreeAttributeNode head = new ChangeTreeAttributeNode(changes, oldTree.getElementsInScope(), newTree.getElementsInScope(), attribute);
		ChangeTreeFunctions.producePathAttribute(head);
		return head;
	}

	/**
	 * this function builds a tree of all complex changes for one specific type
	 * @param atomicChanges all changes within this documentation language
	 * @param type the type we are interested in
	 * @return the whole change tree for this type
	 */
	public ChangeTreeTypeNode detectComplexChangesType(List<AtomicChange> atomicChanges, Type type){
		List<ComplexChange> changes = atomicChanges.stream().filter(it -> it instanceof CreateAttribute || it instanceof DeleteAttribute).map(it -> (ComplexChange)it).toList();
		ChangeTreeTypeNode head = new ChangeTreeTypeNode(changes, oldTree.getElementsInScope(), newTree.getElementsInScope(), type);
		head.produceAttributeNodes();
		return head;
	}

	/**
	 * This function takes the changes and applies them to the old tree
	 * so that every complex change can be seen as an interaction with only the old previous tree
	 * @return A list of all complex changes
	 */
	public List<ComplexChange> applyComplexChanges(List<AtomicChange> atomicChanges) {
		List<ComplexChange> changes = atomicChanges.stream().filter(it -> it instanceof CreateAttribute || it instanceof DeleteAttribute || it instanceof ComplexChange).map(it -> (ComplexChange)it).collect(Collectors.toList());
		LinkedList<ComplexChange> complexChanges = new LinkedList<>();
		// This works on a copy, so the old tree's scope stays as it is while applied changes
		// update the copy.
		HashMap<Long, LanguageElement> elementsInScope = (HashMap<Long, LanguageElement>) oldTree.getElementsInScope().clone();
		Set<Long> ids = new LinkedSet<>();
		while (changes.size() > 0) {
			// Collect the owners of pending attribute changes, resolved through the current scope,
			// to decide which old types get a tree this round.
			changes.stream().forEach(it -> {
				if (it instanceof CreateAttribute createAttribute) {
					ids.add(getElement(createAttribute.getAttribute().getOwnerID(), elementsInScope).getId());
				} else if (it instanceof DeleteAttribute deleteAttribute) {
					ids.add(getElement(deleteAttribute.getAttribute().getOwnerID(), elementsInScope).getId());
				} else if (it instanceof ChangeAttributeCardinality complexChange) {
					ids.add(getElement(complexChange.getBaseAttribute().getOwnerID(), elementsInScope).getId());
				}
			});
			/*
			 * go through every type that we have in the old tree, to generate the change
			 * tree and find the most likely changes
			 */
			ChangeTreeNode leave = null;
			for (Type type : oldTree.getTypes()) {
				if (ids.contains(type.getId())) {
					//detect changes for the given type
					ChangeTreeTypeNode head = new ChangeTreeTypeNode(changes, elementsInScope, newTree.getElementsInScope(), type);
					head.produceAttributeNodeHashMap();
					head.produceAttributeNodes();
					ChangeTreeNode likely = head.getMostLikelyLeave();
					
					//if the path is the most likely match yet, this path is saved
					if(likely == null || likely.getCurrentChange() == null) {
						continue;
					}
					// The comparison is strictly greater, so on equal likeliness the type met
					// first in the old tree keeps the pick.
					if (leave == null || leave.getLikeliness() < likely.getLikeliness()) {
						leave = likely;
					}
				}
			}

			// No type tree covers the pending changes, so they are kept as they are.
			if (leave == null) {
				complexChanges.addAll(changes);
				break;
			}
			//get the most likely path and mark all changes of this path as known
			complexChanges.addAll(leave.getTreeChanges());
			// Every round must remove at least one pending change, otherwise the loop does not
			// end.
			for (ComplexChange change : leave.getTreeChanges()) {
				removeComplexChange(changes, change);
			}
			//update scope
			copyElementsInScope(elementsInScope, (ChangeTreeAttributeNode)leave);
			// The set is rebuilt from the remaining changes next round.
			ids.clear();
		}
		return complexChanges;
	}

	/**
	 * removing changes that are part of complex change
	 */
	public static void removeComplexChange(List<ComplexChange> unprocessedChanges, ComplexChange change) {
		// A composite change consumes the atomic changes it was built from. Removal goes by
		// equals, so these must compare equal to the entries in the list.
		if (change instanceof MoveAttribute moveAttribute) {
			unprocessedChanges.remove(moveAttribute.getCreateAttribute());
			unprocessedChanges.remove(moveAttribute.getDeleteAttribute());
		} else if (change instanceof SplitAttribute splitAttribute) {
			unprocessedChanges.remove(splitAttribute.getSplitAttribute());
			unprocessedChanges.remove(splitAttribute.getCreateAttribute());
			unprocessedChanges.remove(splitAttribute.getCreateAttribute2());
		} else if (change instanceof MergeAttribute mergeAttribute) {
			unprocessedChanges.remove(mergeAttribute.getMergedAttribute());
			unprocessedChanges.remove(mergeAttribute.getMergingAttribute1());
			unprocessedChanges.remove(mergeAttribute.getMergingAttribute2());
		} else if (change instanceof RenameAttribute renameAttribute) {
			unprocessedChanges.remove(renameAttribute.getCreateAttribute());
			unprocessedChanges.remove(renameAttribute.getDeleteAttribute());
		} else {
			// Any other change removes itself.
			unprocessedChanges.remove(change);
		}
	}

	/**
	 * update the scope for the tree to keep representing the change
	 */
	public static void copyElementsInScope(HashMap<Long, LanguageElement> elementsInScope,
			ChangeTreeAttributeNode leave) {
		List<ChangeTreeAttributeNode> nodes = leave.getNodeList();
		for (ChangeTreeAttributeNode node : nodes) {
			// Later nodes overwrite earlier elements that have the same id.
			for (LanguageElement element : node.getElementInCurrentScope().values()) {
				elementsInScope.put(element.getId(), element);
			}
		}
	}

	/**
	 * Connects a previous change that changed some languageUnit from the documentation
	 * helper in traversing the tree
	 * @param id id of languageElement we need to find
	 * @param elementsInScope the current scope the tree-node contains
	 * @return the found elementt
	 */
	private LanguageElement getElement(Long id, HashMap<Long, LanguageElement> elementsInScope) {
		LanguageElement element = null;
		// An id missing from the scope, or mapped to null, is looked up in the new tree instead.
		if (elementsInScope.containsKey(id))
			element = elementsInScope.get(id);
		if(element == null)
			return getOldElement(id, elementsInScope);
		return element;
	}

	private LanguageElement getOldElement(long elementID, HashMap<Long, LanguageElement> elementsInScope) {
		LanguageElement element = newTree.getElementsInScope().get(elementID);
		// A matched new type is followed back to its old type and resolved again through the
		// scope. An unmatched one is returned as the new element itself. Attributes work the same
		// way through attributeToMatch.
		if (element instanceof Type) {
			Match m = typeToMatch.get(element);
			if(m instanceof TypeMatch match)
				return getElement(match.getOldType().getId(),elementsInScope);
			else
				return element;
		} else if (element instanceof Attribute) {
			AttrMatch m = attributeToMatch.get(element);
			if(m instanceof AttributeMatch match)
				return getElement(match.getOldAttribute().getId(),elementsInScope);
			else
				return element;
		}
		// Ids unknown to the new tree, and elements that are neither types nor attributes, give
		// null.
		return null;
	}

	public LanguageTree getOldTree() {return this.oldTree;}
	public LanguageTree getNewTree() {return this.newTree;}
}
