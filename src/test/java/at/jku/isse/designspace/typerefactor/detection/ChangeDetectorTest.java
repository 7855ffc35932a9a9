/*
 * Builds two versions of a small shop language, each in its own workspace and folder, runs
 * ChangeDetector over the pair and checks which atomic and complex changes it reports. The first
 * test sets up a type rename, an attribute rename, a move, a split and a merge between the
 * versions. The second test adds only a new type and checks that applyComplexChanges hands the
 * atomic list back unchanged. The candidates helpers look an attribute up in the detector's old
 * tree, ask for its complex-change candidates and flatten every leaf path into JSON strings, so
 * the assertions can match on text.
 */
package at.jku.isse.designspace.typerefactor.detection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.typerefactor.changes.atomic.AtomicChange;
import at.jku.isse.designspace.typerefactor.changes.atomic.type.RenameType;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.changes.mixed.type.CreateType;
import at.jku.isse.designspace.typerefactor.changes.mixed.type.DeleteType;
import at.jku.isse.designspace.typerefactor.types.LanguageTree;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChangeDetectorTest {

	@Test
	void findsRenameMoveSplitAndMerge() {
		// Both tests call this before creating anything and reuse the names Shop1 and Shop2 for
		// their workspaces and folders.
		DesignSpace.init();
		LanguageWorkspace v1 = LanguageWorkspace.create("Shop1", LanguageWorkspace.ROOT);
		Folder f1 = Folder.create("Shop1", Folder.LANGUAGES);
		InstanceType address1 = v1.createInstanceType("Address", f1);
		address1.createPropertyType("street", Cardinality.SINGLE, InstanceType.STRING);
		InstanceType customer1 = v1.createInstanceType("Customer", f1);
		customer1.createPropertyType("address", Cardinality.SINGLE, address1);
		customer1.createPropertyType("city", Cardinality.SINGLE, InstanceType.STRING);
		customer1.createPropertyType("email", Cardinality.SINGLE, InstanceType.STRING);
		customer1.createPropertyType("phones", Cardinality.SET, InstanceType.STRING);
		customer1.createPropertyType("firstNames", Cardinality.SET, InstanceType.STRING);
		customer1.createPropertyType("lastNames", Cardinality.SET, InstanceType.STRING);
		// Both versions are concluded before the detector is built over them.
		v1.concludeChange("v1");

		// the next version: Customer and street slightly renamed, city moved, email renamed, phones split, names merged
		LanguageWorkspace v2 = LanguageWorkspace.create("Shop2", LanguageWorkspace.ROOT);
		Folder f2 = Folder.create("Shop2", Folder.LANGUAGES);
		InstanceType address2 = v2.createInstanceType("Address", f2);
		// "street" becomes "streets", one appended letter, which the candidates for street must
		// report as RenameAttribute.
		address2.createPropertyType("streets", Cardinality.SINGLE, InstanceType.STRING);
		// city now sits on Address and is gone from Customer; the candidates for city must report
		// a MoveAttribute from Customer to Address.
		address2.createPropertyType("city", Cardinality.SINGLE, InstanceType.STRING);
		// Customer becomes Customers; the assertions below require a RenameType and forbid any
		// DeleteType or CreateType.
		InstanceType customer2 = v2.createInstanceType("Customers", f2);
		customer2.createPropertyType("address", Cardinality.SINGLE, address2);
		// contact takes the place of email with the same cardinality and value type, and must come
		// out as a rename on Customer.
		customer2.createPropertyType("contact", Cardinality.SINGLE, InstanceType.STRING);
		// The SET attribute phones is replaced by two SET attributes, homePhones and mobilePhones,
		// which must appear together in one SplitAttribute candidate.
		customer2.createPropertyType("homePhones", Cardinality.SET, InstanceType.STRING);
		customer2.createPropertyType("mobilePhones", Cardinality.SET, InstanceType.STRING);
		// One SET attribute names replaces firstNames and lastNames, which must come out as a
		// MergeAttribute.
		customer2.createPropertyType("names", Cardinality.SET, InstanceType.STRING);
		v2.concludeChange("v2");

		// The old workspace and folder come first: getOldTree, used by candidates, is the tree in
		// which Customer, the v1 name, can still be found.
		ChangeDetector detector = new ChangeDetector(v1, f1, v2, f2);
		List<AtomicChange> changes = detector.detectAtomicChanges();
		// the renamed type is matched, not deleted and created again
		assertTrue(changes.stream().anyMatch(c -> c instanceof RenameType));
		assertTrue(changes.stream().noneMatch(c -> c instanceof DeleteType || c instanceof CreateType));
		// the slightly renamed attribute is found as a rename
		assertTrue(changes.stream().anyMatch(c -> c instanceof DeleteAttribute d && d.getAttribute().getName().equals("street")));
		// The candidate is compared as an exact string, so the key order type, attribute, newName,
		// kind is part of what is checked.
		assertTrue(candidates(detector, changes, "Address", "street").contains("{\"type\":\"Address\",\"attribute\":\"street\",\"newName\":\"streets\",\"kind\":\"RenameAttribute\"}"));

		// The three-argument candidates uses Customer as the type, where city, email, phones and
		// both name attributes lived in v1.
		assertTrue(candidates(detector, changes, "city").contains("{\"attribute\":\"city\",\"from\":\"Customer\",\"to\":\"Address\",\"kind\":\"MoveAttribute\"}"));
		assertTrue(candidates(detector, changes, "email").contains("{\"type\":\"Customer\",\"attribute\":\"email\",\"newName\":\"contact\",\"kind\":\"RenameAttribute\"}"));
		// The split is matched by substrings, so the order in which the two new attributes appear
		// in the JSON doesn't matter.
		assertTrue(candidates(detector, changes, "phones").stream().anyMatch(j -> j.contains("SplitAttribute")
				&& j.contains("\"attribute\":\"homePhones\"") && j.contains("\"attribute\":\"mobilePhones\"")));
		// The second merged source appears under "name", and the result under "merged" with owner
		// Customer, the old type name, not Customers.
		assertTrue(candidates(detector, changes, "firstNames").stream().anyMatch(j -> j.contains("MergeAttribute")
				&& j.contains("\"name\":\"lastNames\"") && j.contains("\"merged\":{\"owner\":\"Customer\",\"name\":\"names\"}")));
	}

	@Test
	void appliesChangesOfAnAddedType() {
		DesignSpace.init();
		LanguageWorkspace v1 = LanguageWorkspace.create("Shop1", LanguageWorkspace.ROOT);
		Folder f1 = Folder.create("Shop1", Folder.LANGUAGES);
		v1.createInstanceType("Customer", f1);
		v1.concludeChange("v1");
		LanguageWorkspace v2 = LanguageWorkspace.create("Shop2", LanguageWorkspace.ROOT);
		Folder f2 = Folder.create("Shop2", Folder.LANGUAGES);
		v2.createInstanceType("Customer", f2);
		// Order exists only in v2, so it has no counterpart in the old tree.
		v2.createInstanceType("Order", f2).createPropertyType("total", Cardinality.SINGLE, InstanceType.REAL);
		v2.concludeChange("v2");

		ChangeDetector detector = new ChangeDetector(v1, f1, v2, f2);
		List<AtomicChange> changes = detector.detectAtomicChanges();
		// the added type has no old counterpart, so its changes are kept as they are
		assertEquals(changes, detector.applyComplexChanges(changes));
	}

	/**
	 * Shortcut for attributes of Customer.
	 */
	static List<String> candidates(ChangeDetector detector, List<AtomicChange> changes, String attribute) {
		return candidates(detector, changes, "Customer", attribute);
	}

	/**
	 * The attribute is resolved in the old tree by type name and then attribute name; each leaf
	 * path of the returned candidates is a list of changes, and each change is turned into its
	 * JSON text.
	 */
	static List<String> candidates(ChangeDetector detector, List<AtomicChange> changes, String type, String attribute) {
		LanguageTree old = detector.getOldTree();
		return detector.detectComplexChangesAttribute(changes, old.getAttribute(old.getType(type), attribute))
				.retrieveLeafPathsSplitUp(null).stream().flatMap(List::stream).map(c -> c.toJSON().toString()).toList();
	}
}
