package at.jku.isse.designspace.scenario.robot;

import at.jku.isse.designspace.core.model.Instance;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class RobotTest {

    /** S6: the fixed history of edits, commits and updates leaves each workspace with its own values. */
    @Test
    void robotHistoryLeavesEachWorkspaceItsValues() {
        Robot.main(new String[] {"--grpc.port=0"});

        // alice: both operations end in the gripper; her lifelines point at her classes
        assertEquals(Set.of(Robot.moveOperation, Robot.grabOrReleaseOperation), Set.copyOf(Robot.gripperClass.getInstances(Robot.OPERATIONS)));
        assertTrue(Robot.robotArmClass.getInstances(Robot.OPERATIONS).isEmpty());
        assertTrue(Robot.gripperClass.getBoolean(Robot.IS_INSTANTIABLE));
        assertEquals(Robot.robotArmClass, Robot.A.its(Robot.arm1Lifeline_B).getInstance(Robot.CLASS));
        assertEquals(Robot.gripperClass, Robot.A.its(Robot.gipper1Lifeline_B).getInstance(Robot.CLASS));

        // bob: his gripper lifeline points at his view of the gripper, the second message is deleted
        assertEquals(Robot.B.its(Robot.gripperClass), Robot.gipper1Lifeline_B.getInstance(Robot.CLASS));
        assertTrue(Robot.grabOrRelease2Message_B.isDeleted());
        assertEquals(List.of(Robot.grabOrRelease1Message_B), List.copyOf(Robot.arm1Lifeline_B.getInstances(Robot.OUTGOINGMESSAGES)));
        assertEquals(List.of(Robot.grabOrRelease1Message_B), List.copyOf(Robot.gipper1Lifeline_B.getInstances(Robot.INCOMINGMESSAGES)));
        assertTrue(Robot.B.its(Robot.gripperClass).getInstances(Robot.OPERATIONS).isEmpty());

        // robot: holds what was committed: alice's classes and bob's first diagram, no links
        Instance arm1 = Robot.P.its(Robot.arm1Lifeline_B);
        assertEquals(List.of(Robot.P.its(Robot.grabOrRelease1Message_B)), List.copyOf(arm1.getInstances(Robot.OUTGOINGMESSAGES)));
        assertNull(arm1.getInstance(Robot.CLASS));
        assertTrue(Robot.P.its(Robot.gripperClass).getBoolean(Robot.IS_INSTANTIABLE));
    }
}
