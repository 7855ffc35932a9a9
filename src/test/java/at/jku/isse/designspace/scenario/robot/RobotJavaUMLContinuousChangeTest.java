/*
 * Runs the RobotJavaUMLContinuousChange scenario in the same JVM and then reads the static fields
 * it leaves, checking both ends of the operation-to-class and part-of relations. The scenario
 * starts on gRPC port 0, and the assertions rely on main having returned with the model built.
 */
package at.jku.isse.designspace.scenario.robot;

import org.junit.jupiter.api.Test;

import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class RobotJavaUMLContinuousChangeTest {

    /** S7: after the step-by-step build the classes, operations and part-of relations exist, both sides. */
    @Test
    void instancesAndTheirRelationsExist() {
        RobotJavaUMLContinuousChange.main(new String[] {"--grpc.port=0"});

        // copyOf makes each comparison ignore order; each class must hold exactly its own
        // operation.
        assertEquals(Set.of(RobotJavaUMLContinuousChange.umlOperationGrab), Set.copyOf(RobotJavaUMLContinuousChange.umlClassGripper.getInstances(RobotJavaUMLContinuousChange.OPERATIONS)));
        assertEquals(Set.of(RobotJavaUMLContinuousChange.umlOperationMove), Set.copyOf(RobotJavaUMLContinuousChange.umlClassArm.getInstances(RobotJavaUMLContinuousChange.OPERATIONS)));
        // The opposite side: the move operation's class points back to Arm.
        assertEquals(RobotJavaUMLContinuousChange.umlClassArm, RobotJavaUMLContinuousChange.umlOperationMove.getInstance(RobotJavaUMLContinuousChange.CLASS));
        assertEquals(Set.of(RobotJavaUMLContinuousChange.umlClassArm, RobotJavaUMLContinuousChange.umlClassGripper),
                Set.copyOf(RobotJavaUMLContinuousChange.umlClassRobot.getInstances(RobotJavaUMLContinuousChange.PARTS)));
        // Gripper's part-of points back to Robot, which holds Arm and Gripper as its parts.
        assertEquals(RobotJavaUMLContinuousChange.umlClassRobot, RobotJavaUMLContinuousChange.umlClassGripper.getInstance(RobotJavaUMLContinuousChange.PART_OF));
    }
}
