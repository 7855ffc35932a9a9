/*
 * Builds a small UML-style model in one project workspace and then keeps changing it, concluding
 * each change as its own step. setup runs before the Spring application starts. It defines an
 * element type with class and operation subtypes and two pairs of opposing properties, then
 * creates the Arm and Gripper classes with their operations and makes both part of a Robot class.
 * The sleeps between concluded changes spread the steps out in time. changeTest1 loops forever
 * over the created instances, so setup must have filled the static fields before it runs.
 */
package at.jku.isse.designspace.scenario.robot;

import at.jku.isse.designspace.Application;
import at.jku.isse.designspace.DesignSpace;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.rule.model.ConsistencyRuleType;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;

public class RobotJavaUMLContinuousChange extends DesignSpace{
	/**
	 * Shared by setup and changeTest1; every type and instance below is created in this workspace.
	 */
	static Workspace workspace;
	static LanguageWorkspace language;
	protected static InstanceType UML_ELEMENT, UML_CLASS,UML_OPERATION;
	protected static PropertyType PARTS, PART_OF, CLASS, OPERATIONS;
	protected   static ConsistencyRuleType crd1;
	protected	static Folder umlFolder, projectFolder;
	protected   static Instance umlClassRobot, umlClassArm, umlClassGripper,
	umlOperationGrab, umlOperationRelease, umlOperationMove;
	

	public static void main(String[] args) {
		Application.onInit(args);
		try {
			setup();	
		} catch (InterruptedException e) {
			// interruption during setup is ignored; the application still starts
		}		
		
		// setup has already run at this point, so the model exists before the application starts.
		SpringApplication application = new SpringApplication(Application.class);
		application.setBanner(new Application.CustomBanner());
		application.run(args);
	}


	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {
		super.onApplicationEvent(event);
	}

	
	/**
	 * Order matters here: types and properties must exist before the instances that use them, and
	 * PART_OF can only be set once umlClassRobot exists.
	 */
	private static void setup() throws InterruptedException {
		workspace = ProjectWorkspace.create ("RobotJavaUMLContinuousChange", ProjectWorkspace.ROOT, false, false);
		language = LanguageWorkspace.create("UML-Micro", LanguageWorkspace.ROOT);
		umlFolder = Folder.create("uml-micro", Folder.LANGUAGES);
		projectFolder = Folder.create("Robot", Folder.PROJECTS);

		UML_ELEMENT = InstanceType.create(workspace, "UMLElement", umlFolder);
		UML_CLASS = InstanceType.create(workspace,"UMLClass",UML_ELEMENT,umlFolder);
		UML_OPERATION = InstanceType.create(workspace,"UMLOperation",UML_ELEMENT,umlFolder);

		// The single-valued class property is created first and passed as the opposite of the
		// set-valued operations property.
		OPERATIONS = UML_CLASS.createOpposingPropertyType("operations", Cardinality.SET, 
				CLASS = UML_OPERATION.createPropertyType("class", Cardinality.SINGLE, 
						UML_CLASS));

		// Both ends sit on UML_CLASS, so a class can hold other classes as parts and point back to
		// one owner.
		PARTS = UML_CLASS.createOpposingPropertyType("parts", Cardinality.SET, 
				PART_OF = UML_CLASS.createPropertyType("partOf", Cardinality.SINGLE, 
						UML_CLASS ));

		workspace.commit("");	
		Thread.sleep(1000);
		umlClassGripper = Instance.create(workspace, UML_CLASS, "Gripper", projectFolder);
		umlClassArm = Instance.create(workspace, UML_CLASS, "Arm", projectFolder);
		workspace.concludeChange("");
		Thread.sleep(1000);
		umlOperationGrab = Instance.create(workspace,UML_OPERATION,"grabOrRelease",projectFolder);
		umlClassGripper.add(OPERATIONS, umlOperationGrab);
		workspace.concludeChange("");
		Thread.sleep(1000);
		umlOperationMove= Instance.create(workspace,UML_OPERATION,"move",projectFolder);
		umlClassArm.add(OPERATIONS, umlOperationMove);
		workspace.concludeChange("");
		Thread.sleep(1000);
		// Concludes with no edits since the previous conclude, adding an empty step to the
		// sequence.
		workspace.concludeChange("");
		Thread.sleep(1000);
		umlClassRobot = Instance.create(workspace, UML_CLASS, "Robot", projectFolder);
		umlClassArm.set(PART_OF, umlClassRobot);
		umlClassGripper.set(PART_OF, umlClassRobot);
		workspace.concludeChange("");
		Thread.sleep(1000);
		workspace.concludeChange("");
		Thread.sleep(1000);
		workspace.concludeChange("");
		Thread.sleep(1000);
	}

	// Endlessly cycles through a fixed sequence of model changes
	public void changeTest1() throws InterruptedException {
		
		// Each pass ends with the name set back to grabOrRelease and the operation created in that
		// pass deleted, so the next pass starts from a similar state, although a new operation
		// instance is created every time.
		while(true) {
			umlOperationGrab.set(PropertyType.NAME, "release");
			workspace.concludeChange("");
			Thread.sleep(5000);
	
			// Moves the grab operation from Gripper to Robot in two concluded changes, leaving one
			// step where it sits in neither set.
			umlClassGripper.remove(OPERATIONS, umlOperationGrab);
			workspace.concludeChange("");
			Thread.sleep(5000);
			umlClassRobot.add(OPERATIONS, umlOperationGrab);
			workspace.concludeChange("");
			Thread.sleep(5000);

			umlOperationRelease = Instance.create(workspace, UML_OPERATION, "grab", projectFolder);
			umlClassRobot.add(OPERATIONS, umlOperationRelease);
			workspace.concludeChange("");
			Thread.sleep(5000);
			
			// Sets the class property directly on both operations, the opposite end of operations.
			umlOperationRelease.set(CLASS, umlClassGripper);
			umlOperationGrab.set(CLASS, umlClassGripper);
			workspace.concludeChange("");
			Thread.sleep(5000);

			umlOperationRelease.delete();
			umlOperationGrab.set(PropertyType.NAME, "grabOrRelease");
			workspace.concludeChange("");
			Thread.sleep(5000);

		}
	}

}
