package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import static org.junit.jupiter.api.Assertions.assertEquals;

import at.jku.isse.designspace.evolution.changes.InstanceChanges.InstanceTypeMoveProperty.Move;
import org.junit.jupiter.api.Test;

class ChangeParserTest {

	@Test
	void moveKeepsItsConnectingPropertiesAndNullTimesAreZero() {
		// constructor order: ..., propertyTo, propertyFrom, time
		InstanceTypeMoveProperty move = new InstanceTypeMoveProperty(1L, 2L, 3L, Move.MOVE_OUT, 4L, 5L, 6L);
		InstanceTypeMoveProperty parsed = (InstanceTypeMoveProperty) ChangeParser.parseChange(move.toString());
		assertEquals(4L, parsed.getPropertyTo());
		assertEquals(5L, parsed.getPropertyFrom());

		InstanceTypeMoveProperty inverted = (InstanceTypeMoveProperty) move.invert();
		assertEquals(Move.MOVE_IN, inverted.getMove());
		assertEquals(4L, inverted.getPropertyTo());
		assertEquals(5L, inverted.getPropertyFrom());

		assertEquals(0, ChangeParser.parseChange("1;MoveProperty;MOVE_IN;2;3;null;null;null").getTimeInNS());
		assertEquals(0, ChangeParser.parseChange("7;InstanceTypeRelease;null").getTimeInNS());
	}
}
