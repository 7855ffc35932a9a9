/*
 * Checks how type-evolution changes survive being turned into a string and parsed back, being
 * inverted, and being recorded by the versioned type wrappers. The first test works on a change
 * object alone. The other two reset the global model, build a small language with types A and C,
 * conclude it, apply moves or a split through the wrappers, and then inspect the language's change
 * messages or the types themselves.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.InstanceTypeMoveProperty.Move;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.VersionedPropertyType;
import at.jku.isse.designspace.evolution.changes.TypeChange;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChangeParserTest {

	@Test
	void moveKeepsItsConnectingPropertiesAndNullTimesAreZero() {
		// constructor order: ..., propertyTo, propertyFrom, time
		InstanceTypeMoveProperty move = new InstanceTypeMoveProperty(1L, 2L, 3L, Move.MOVE_OUT, 4L, 5L, 6L);
		// Round-tripping through toString must keep 4 as propertyTo and 5 as propertyFrom, so a
		// swap in either the writer or the parser fails here.
		InstanceTypeMoveProperty parsed = (InstanceTypeMoveProperty) ChangeParser.parseChange(move.toString());
		assertEquals(4L, parsed.getPropertyTo());
		assertEquals(5L, parsed.getPropertyFrom());

		// Inverting flips the direction from out to in but leaves both property ids where they
		// were.
		InstanceTypeMoveProperty inverted = (InstanceTypeMoveProperty) move.invert();
		assertEquals(Move.MOVE_IN, inverted.getMove());
		assertEquals(4L, inverted.getPropertyTo());
		assertEquals(5L, inverted.getPropertyFrom());

		// Strings holding the text null in value fields still parse, and their time reads as 0.
		assertEquals(0, ChangeParser.parseChange("1;MoveProperty;MOVE_IN;2;3;null;null;null").getTimeInNS());
		assertEquals(0, ChangeParser.parseChange("7;InstanceTypeRelease;null").getTimeInNS());
	}

	@Test
	void movedPropertyIsRecordedOutAndInAndExported() {
		DesignSpace.init();
		LanguageWorkspace language = LanguageWorkspace.create("L", LanguageWorkspace.ROOT);
		Folder folder = Folder.create("l", Folder.LANGUAGES);
		InstanceType a = InstanceType.create(language, "A", folder), c = InstanceType.create(language, "C", folder);
		PropertyType p = a.createPropertyType("p", Cardinality.SINGLE, InstanceType.STRING);
		language.concludeChange("types");
		// A move with no connecting property, from A straight to C.
		new VersionedInstanceType(a).movePropertyType(new VersionedPropertyType(p), new VersionedInstanceType(c));

		// Each concluded change message is parsed back; the single move is recorded as two
		// changes, and both export the same JSON naming p, A and C.
		List<TypeChange> moves = ChangeParser.parseChanges(language.getChanges().stream().map(it -> it.message).toList());
		assertEquals(2, moves.size());
		for (TypeChange move : moves)
			assertEquals("{\"attribute\":\"p\",\"from\":\"A\",\"to\":\"C\",\"kind\":\"MoveAttribute\"}", move.toJson(language).toString());
	}

	@Test
	void moveThroughConnectingPropertiesLeavesTheSourceAndSplitAnswersInNameOrder() {
		DesignSpace.init();
		LanguageWorkspace language = LanguageWorkspace.create("L", LanguageWorkspace.ROOT);
		Folder folder = Folder.create("l", Folder.LANGUAGES);
		InstanceType a = InstanceType.create(language, "A", folder), c = InstanceType.create(language, "C", folder);
		PropertyType p = a.createPropertyType("p", Cardinality.SINGLE, InstanceType.STRING);
		PropertyType via = a.createPropertyType("c", Cardinality.SINGLE, c), back = c.createPropertyType("a", Cardinality.SINGLE, a);
		PropertyType s = a.createPropertyType("s", Cardinality.SET, InstanceType.STRING);
		language.concludeChange("types");
		VersionedInstanceType versionedA = new VersionedInstanceType(a);
		// Moving through A's property c and C's back property a takes p off A, and the same
		// property object is then found on C.
		versionedA.movePropertyType(new VersionedPropertyType(p), new VersionedPropertyType(via), new VersionedInstanceType(c), new VersionedPropertyType(back));
		assertNull(a.getPropertyType("p"));
		assertSame(p, c.getPropertyType("p"));

		// The answered pair's key is the property named first and its value the one named second.
		var split = versionedA.splitProperty(new VersionedPropertyType(s), "first", Cardinality.SET, InstanceType.STRING, "second", Cardinality.SET, InstanceType.STRING, language);
		assertEquals("first", split.getKey().getName());
		assertEquals("second", split.getValue().getName());
	}
}
