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

import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;

/**
 * Scenario driver that builds a UML-Micro language and one robot model, then edits it in two child
 * workspaces, A and B, of project P.
 */
public class Robot extends DesignSpace {
	
	

	//UML-Micro language types: Class, Operation, Message, Lifeline...
	static InstanceType
	   classType,
	   operationType,
		messageType,
		transitionType,
	   lifelineType;
	
	static Instance
	  robotArmClass,
	  gripperClass,
	  grabOrReleaseOperation,
	  moveOperation,
	  grabOrRelease1Message_B,
	  grabOrRelease2Message_B,
	  arm1Lifeline_B,
	  gipper1Lifeline_B;
	
	
	//UML-S Property Types
	static PropertyType
	  IS_INSTANTIABLE
	,	SOURCE
	, TARGET
	
	,	OPERATIONS
	, OWNER
	,	LIFELINES
	,	CLASS
	
	, OUTGOINGMESSAGES
	, INCOMINGMESSAGES
    ;

	
	//Model Specific Workspaces, Language folder, and project folders
	static ProjectWorkspace  P, A, B;
	static LanguageWorkspace language;

	static Folder projectFolder, languageFolder;
	


	/**
	 * The whole scenario runs in setup() before Spring starts, so the model exists by the time the
	 * application runs.
	 */
	public static void main(String[] args) {
		Application.onInit(args);
		setup();
		SpringApplication application = new SpringApplication(DesignSpace.class);
		application.setBanner(new Application.CustomBanner());
		application.run(args);
	}

	/**
	 * Does nothing on the ready event; unlike RobotJavaUMLContinuousChange, it does not call
	 * super.
	 */
	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {

		
	}
	


	
	private static void setup() {

	//UML-S Language type definition

		language    = LanguageWorkspace.create ("UML-Micro", LanguageWorkspace.ROOT);
		languageFolder     = Folder.create("uml-micro", Folder.LANGUAGES);

		// Types are created before any property type, since each property type takes its value
		// type as an argument.
		classType          = InstanceType.create(language, "Class", languageFolder);
		operationType      = InstanceType.create(language, "Operation", languageFolder);
		lifelineType	= InstanceType.create(language, "Lifeline", languageFolder);
		messageType			= InstanceType.create(language, "Message", languageFolder);


		IS_INSTANTIABLE         = classType.createPropertyType("isInstantiable", Cardinality.SINGLE, InstanceType.BOOLEAN);
		// The opposite side (OWNER, CLASS, SOURCE, TARGET) is assigned inline as the argument, so
		// it exists before the outer property type is created and both statics are set in one
		// statement.
		OPERATIONS				= classType.createContainingPropertyType("operations", Cardinality.SET, 
				OWNER = operationType.createPropertyType("owner", Cardinality.SINGLE, classType));
		LIFELINES				= classType.createContainingPropertyType("lifelines", Cardinality.SET, 
				CLASS = lifelineType.createPropertyType("class", Cardinality.SINGLE, classType));
		OUTGOINGMESSAGES		= lifelineType.createOpposingPropertyType("outgoingMessages", Cardinality.LIST,
				SOURCE = messageType.createPropertyType("source", Cardinality.SINGLE, lifelineType));
		INCOMINGMESSAGES		= lifelineType.createOpposingPropertyType("incomingMessages", Cardinality.LIST,
				TARGET = messageType.createPropertyType("target", Cardinality.SINGLE, lifelineType));


		language.concludeChange("UML-S Types");



	//Alice works on the robot, by building a domain model 

		P   = ProjectWorkspace.create ("robot", ProjectWorkspace.ROOT, false, false);
		A   = ProjectWorkspace.create ("alice", P, false, false);
		projectFolder = Folder.create("robot", Folder.PROJECTS);
		

	//Alice creates two classes for the robot arms

		robotArmClass      = Instance.create(A, classType, "RobotArm", projectFolder);
		gripperClass       = Instance.create(A, classType, "Gripper", projectFolder);
		gripperClass.set(IS_INSTANTIABLE, true);

		A.concludeChange("basic structure");



	//Alice checkins her mature code
		A.commit("alice build her first robot");

		// B is created only after A's first commit and before A's later changes, so moving this
		// line changes which of A's steps come before B exists.
		B   = ProjectWorkspace.create ("bob", P, false, false);


	//Alice adds the move operation to the gripper class and forgets to inform Bob about it

		moveOperation      = Instance.create(A, operationType, "move", projectFolder);
		gripperClass.add (OPERATIONS, moveOperation);

		A.concludeChange("new move operation for gripper class");


	//Alice adds the grabOrRelease operation to the robot arm class, then makes the gripper class its owner

		grabOrReleaseOperation     = Instance.create(A, operationType, "grabOrRelease", projectFolder);
		robotArmClass.add (OPERATIONS, grabOrReleaseOperation);

		A.concludeChange("basic structure");

		// grabOrRelease was first added under robotArmClass; OWNER is set to gripperClass in a
		// separate concluded change.
		grabOrReleaseOperation.set (OWNER, gripperClass);

		A.concludeChange("grabOrRelease operation for gripper class");


	//Bob builds a Sequence Diagram for Alice's code   

		arm1Lifeline_B   	= Instance.create(B, lifelineType, "arm1", projectFolder);
		gipper1Lifeline_B = Instance.create(B, lifelineType, "gripper1", projectFolder);
		grabOrRelease1Message_B = Instance.create(B, messageType, "grabOrRelease", projectFolder);
		
		arm1Lifeline_B.add(OUTGOINGMESSAGES, grabOrRelease1Message_B);
		gipper1Lifeline_B.add(INCOMINGMESSAGES, grabOrRelease1Message_B);
		

		B.concludeChange("first sequence diagram");
		B.commit("bob build a sequence diagram for Alice's robot");


	// Alice adds the move operation to the gripper class again 

		gripperClass.add (OPERATIONS, moveOperation);

		// moveOperation was already added to OPERATIONS, a SET property, in an earlier concluded
		// change.
		A.concludeChange("forgot to add move operation to gripper class");


	//Bob links his gripper lifeline to the gripper class and adds another message

		Instance gripperClass_B = B.its (gripperClass);

		// Uses B's handle obtained through B.its, not A's gripperClass, because the lifeline
		// belongs to B.
		gipper1Lifeline_B.set(CLASS, gripperClass_B);

		B.concludeChange("forgot to add class to lifeline");

		// A updates between B's two concluded changes, before B's second message is created.
		A.update ();

		grabOrRelease2Message_B = Instance.create(B, messageType, "grabOrRelease", projectFolder);
		arm1Lifeline_B.add(OUTGOINGMESSAGES, grabOrRelease2Message_B);
		gipper1Lifeline_B.add(INCOMINGMESSAGES, grabOrRelease2Message_B);


		B.concludeChange("another message to the sequence diagram");


	//Alice links the lifelines to her classes 

		Instance arm1Lifeline_A = A.its (arm1Lifeline_B);
		// A obtains its own handles for B's lifelines and links them to A's own classes.
		Instance gipper1Lifeline_A = A.its (gipper1Lifeline_B);
		
		arm1Lifeline_A.set (CLASS, robotArmClass);
		gipper1Lifeline_A.set(CLASS, gripperClass);

		A.concludeChange("new move operation for gripper class");


	//Bob deletes his second message

		grabOrRelease2Message_B.delete ();

		B.concludeChange("another message to the sequence diagram");


	}
}
