/*
 * Builds three successive versions of a small UML metamodel as instance types, each version in its
 * own language workspace, and creates one tool per version. buildTypes creates the shared folder
 * and then runs buildVersion1, buildVersion2 and buildVersion3 in that order. The order matters
 * because each later workspace is created with the previous workspace as its parent, and it
 * obtains its types by passing the previous version's static fields to its(...). Every workspace,
 * type and tool is held in a public static field that stays null until the method assigning it has
 * run. Each version method records its work with concludeChange on its own workspace, and
 * buildTypes then concludes on AdminWorkspace.ROOT.
 */
package at.jku.isse.designspace.domains;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Tool;

/**
 * Has no instance state; everything it produces is published through static fields, so calling
 * buildTypes a second time reassigns every field to newly created objects.
 */
public class sUML {

	/**
	 * Folder named "sUML" under Folder.LANGUAGES, passed to every InstanceType.create call in all
	 * three versions; only buildTypes assigns it, so a version method called on its own creates
	 * types with a null folder.
	 */
	public static Folder UML_FOLDER;
	
	// workspaces containing respective languages version
	public static LanguageWorkspace UML_LANGUAGE_WORKSPACE_V1;
	/**
	 * The V2 workspace's parent is the V1 workspace, and the V3 workspace's parent is the V2
	 * workspace, so the three form a chain rooted at LanguageWorkspace.ROOT.
	 */
	public static LanguageWorkspace UML_LANGUAGE_WORKSPACE_V2;
	public static LanguageWorkspace UML_LANGUAGE_WORKSPACE_V3;
	
	// one tool per language version
	public static Tool GRAPHICA_UML_TOOL_V1; 
	/**
	 * Each tool is bound to the language workspace of the same version number and is only created
	 * once all three workspaces exist.
	 */
	public static Tool GRAPHICA_UML_TOOL_V2;
	public static Tool GRAPHICA_UML_TOOL_V3;

	/**
	 * Entry point that must run before any of the static type fields are read; it is the only
	 * method here that assigns the folder and the tools.
	 */
	public static void buildTypes() {
		// Created first because every type created in the version methods is placed in this
		// folder.
		UML_FOLDER = Folder.create("sUML", Folder.LANGUAGES);
		
		// Must stay in this order: buildVersion2 reads UML_LANGUAGE_WORKSPACE_V1 and the V1 type
		// fields, and buildVersion3 reads the V2 ones, so running either one earlier would hand
		// null to LanguageWorkspace.create and its(...).
		buildVersion1();				
		buildVersion2();		
		buildVersion3();		
		
		// Runs after the version methods so that each workspace passed here is already assigned
		// rather than null.
		GRAPHICA_UML_TOOL_V1 = Tool.create("GraphicaUML v1", UML_LANGUAGE_WORKSPACE_V1);
		GRAPHICA_UML_TOOL_V2 = Tool.create("GraphicaUML v2", UML_LANGUAGE_WORKSPACE_V2);
		GRAPHICA_UML_TOOL_V3 = Tool.create("GraphicaUML v3", UML_LANGUAGE_WORKSPACE_V3);
		
		// concluding above changes to the rootworkspace
		AdminWorkspace.ROOT.concludeChange("sUML");
	}
	
	// base elements
	public static InstanceType UML_ELEMENT_V1;
	/**
	 * Named without the UML_ prefix, unlike its counterparts UML_OWNED_ELEMENT_V2 and
	 * UML_OWNED_ELEMENT_V3, which hold the same type as it appears in the later workspaces.
	 */
	public static InstanceType OWNED_ELEMENT_V1;
	public static InstanceType CLASSIFIER_TYPE_V1;	
	public static InstanceType RELATIONSHIP_TYPE_V1;
	public static InstanceType FEATURE_TYPE_V1;		
	public static InstanceType CONTAINER_TYPE_V1;
	// diagrams and models
	public static InstanceType DIAGRAM_TYPE_V1;
	public static InstanceType MODEL_TYPE_V1;
	// class diagrams
	public static InstanceType STRUCTURE_TYPE_V1;
	public static InstanceType CLASS_TYPE_V1;
	public static InstanceType ASSOCIATION_TYPE_V1;
	public static InstanceType GENERALIZATION_TYPE_V1;
	public static InstanceType ATTRIBUTE_TYPE_V1;
	public static InstanceType OPERATION_TYPE_V1;
	// use case diagrams
	public static InstanceType USECASES_TYPE_V1;
	public static InstanceType ACTOR_TYPE_V1;
	public static InstanceType USECASE_TYPE_V1;
	public static InstanceType USES_TYPE_V1;
	// state machines
	public static InstanceType STATEMACHINE_TYPE_V1;
	public static InstanceType STATE_TYPE_V1;
	public static InstanceType TRANSITION_TYPE_V1;
	/**
	 * Creates the V1 workspace directly under LanguageWorkspace.ROOT, then builds the type tree
	 * top down, because every supertype and property target has to exist before it is passed in.
	 * The tree is: UMLElement at the top; UMLOwnedElement and UMLRelationship below it;
	 * UMLClassifier and UMLFeature below UMLOwnedElement; UMLContainer below UMLClassifier.
	 * Diagrams, models, structures, classes, use case sets and state machines are containers;
	 * associations, generalizations, uses and transitions are relationships.
	 */
	public static void buildVersion1() {
		// create languageworkspace	
		UML_LANGUAGE_WORKSPACE_V1 = LanguageWorkspace.create("sUML v1", LanguageWorkspace.ROOT);
		
		// create all types in version 1 workspace
		// base elements
		UML_ELEMENT_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLElement", InstanceType.ROOT, UML_FOLDER);
		// IS_INSTANTIABLE is set to false only on the six base types and on UMLDiagram; UMLModel
		// and the concrete diagram element types never have the flag set here.
		UML_ELEMENT_V1.set(InstanceType.IS_INSTANTIABLE, false);
		// These X and Y values are set on the type object itself; they are separate from the "x"
		// and "y" properties defined further down, which every instance of the type carries.
		UML_ELEMENT_V1.set(InstanceType.X, 50.0);
		UML_ELEMENT_V1.set(InstanceType.Y, 50.0);	
			
		OWNED_ELEMENT_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLOwnedElement", UML_ELEMENT_V1, UML_FOLDER);
		OWNED_ELEMENT_V1.set(InstanceType.IS_INSTANTIABLE, false);
		OWNED_ELEMENT_V1.set(InstanceType.X, 100.0);
		OWNED_ELEMENT_V1.set(InstanceType.Y, 50.0);	
		
		CLASSIFIER_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLClassifier", OWNED_ELEMENT_V1, UML_FOLDER);
		CLASSIFIER_TYPE_V1.set(InstanceType.IS_INSTANTIABLE, false);
		CLASSIFIER_TYPE_V1.set(InstanceType.X, 200.0);
		CLASSIFIER_TYPE_V1.set(InstanceType.Y, 50.0);	
		
		RELATIONSHIP_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLRelationship", UML_ELEMENT_V1, UML_FOLDER);
		RELATIONSHIP_TYPE_V1.set(InstanceType.IS_INSTANTIABLE, false);
		RELATIONSHIP_TYPE_V1.set(InstanceType.X, 200.0);
		RELATIONSHIP_TYPE_V1.set(InstanceType.Y, 200.0);
		
		FEATURE_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLFeature", OWNED_ELEMENT_V1, UML_FOLDER);
		FEATURE_TYPE_V1.set(InstanceType.IS_INSTANTIABLE, false);
		FEATURE_TYPE_V1.set(InstanceType.X, 50.0);
		FEATURE_TYPE_V1.set(InstanceType.Y, 200.0);
		
		CONTAINER_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLContainer", CLASSIFIER_TYPE_V1, UML_FOLDER);
		CONTAINER_TYPE_V1.set(InstanceType.IS_INSTANTIABLE, false);
		CONTAINER_TYPE_V1.set(InstanceType.X, 200.0);
		CONTAINER_TYPE_V1.set(InstanceType.Y, 400.0);
		
		// diagrams and models
		DIAGRAM_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLDiagram", CONTAINER_TYPE_V1, UML_FOLDER);
		DIAGRAM_TYPE_V1.set(InstanceType.IS_INSTANTIABLE, false);
		DIAGRAM_TYPE_V1.set(InstanceType.X, 400.0);
		DIAGRAM_TYPE_V1.set(InstanceType.Y, 400.0);
		
		MODEL_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLModel", CONTAINER_TYPE_V1, UML_FOLDER);
		// UMLModel is the only type in the diagrams-and-models group that is not marked
		// non-instantiable.
		MODEL_TYPE_V1.set(InstanceType.X, 200.0);
		MODEL_TYPE_V1.set(InstanceType.Y, 600.0);
		
		// set properties
		// base elements
		UML_ELEMENT_V1.createPropertyType("x", Cardinality.SINGLE, InstanceType.REAL);		
		UML_ELEMENT_V1.createPropertyType("y", Cardinality.SINGLE, InstanceType.REAL);		
		UML_ELEMENT_V1.createPropertyType("consistent", Cardinality.SINGLE, InstanceType.BOOLEAN);			
		
		// Only owned elements get a width and height; relationships derive from UMLElement
		// directly and therefore have neither w, h nor an owner.
		OWNED_ELEMENT_V1.createPropertyType("w", Cardinality.SINGLE, InstanceType.REAL);		
		OWNED_ELEMENT_V1.createPropertyType("h", Cardinality.SINGLE, InstanceType.REAL);	
		// The inner call runs first and defines "owner" (single, typed UMLContainer) on
		// UMLOwnedElement; that property is then passed in as the opposite of the "contains" set.
		// Because UMLContainer descends from UMLOwnedElement via UMLClassifier, containers
		// themselves have an owner, so they can nest.
		CONTAINER_TYPE_V1.createContainingPropertyType("contains", Cardinality.SET, OWNED_ELEMENT_V1.createPropertyType("owner", Cardinality.SINGLE, CONTAINER_TYPE_V1));
				
		// Relationships receive their own second pair of coordinates, x2 and y2, next to the x and
		// y inherited from UMLElement.
		RELATIONSHIP_TYPE_V1.createPropertyType("x2", Cardinality.SINGLE, InstanceType.REAL);
		RELATIONSHIP_TYPE_V1.createPropertyType("y2", Cardinality.SINGLE, InstanceType.REAL);
		// Source and target names are plain strings, kept separately from the source and target
		// references defined just below.
		RELATIONSHIP_TYPE_V1.createPropertyType("sourceName", Cardinality.SINGLE, InstanceType.STRING);
		RELATIONSHIP_TYPE_V1.createPropertyType("targetName", Cardinality.SINGLE, InstanceType.STRING);
		
		// Each line pairs a single reference on the relationship with a set on UMLClassifier:
		// target goes with incoming and source with outgoing. A relationship therefore points at
		// one classifier per end, while a classifier collects every relationship that ends at it
		// or starts from it.
		RELATIONSHIP_TYPE_V1.createOpposingPropertyType("target", Cardinality.SINGLE, CLASSIFIER_TYPE_V1.createPropertyType("incoming", Cardinality.SET, RELATIONSHIP_TYPE_V1));
		RELATIONSHIP_TYPE_V1.createOpposingPropertyType("source", Cardinality.SINGLE, CLASSIFIER_TYPE_V1.createPropertyType("outgoing", Cardinality.SET, RELATIONSHIP_TYPE_V1));
		
		// class diagrams
		STRUCTURE_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLStructure", CONTAINER_TYPE_V1, UML_FOLDER);
		STRUCTURE_TYPE_V1.set(InstanceType.X, 600.0);
		STRUCTURE_TYPE_V1.set(InstanceType.Y, 600.0);
		
		// UMLClass extends UMLContainer, so a class can both contain owned elements and be the
		// source or target of any relationship through the inherited incoming and outgoing sets.
		CLASS_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLClass", CONTAINER_TYPE_V1, UML_FOLDER);
		CLASS_TYPE_V1.set(InstanceType.X, 100.0);
		CLASS_TYPE_V1.set(InstanceType.Y, 800.0);
		
		ASSOCIATION_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLAssociation", RELATIONSHIP_TYPE_V1, UML_FOLDER);
		ASSOCIATION_TYPE_V1.set(InstanceType.X, 200.0);
		ASSOCIATION_TYPE_V1.set(InstanceType.Y, 800.0);
		
		GENERALIZATION_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLGeneralization", RELATIONSHIP_TYPE_V1, UML_FOLDER);
		GENERALIZATION_TYPE_V1.set(InstanceType.X, 400.0);
		GENERALIZATION_TYPE_V1.set(InstanceType.Y, 800.0);
		
		ATTRIBUTE_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLAttribute", FEATURE_TYPE_V1, UML_FOLDER);
		ATTRIBUTE_TYPE_V1.set(InstanceType.X, 600.0);
		ATTRIBUTE_TYPE_V1.set(InstanceType.Y, 800.0);
		
		OPERATION_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLOperation", FEATURE_TYPE_V1, UML_FOLDER);
		OPERATION_TYPE_V1.set(InstanceType.X, 800.0);
		OPERATION_TYPE_V1.set(InstanceType.Y, 800.0);
		
		// set properties
		CLASS_TYPE_V1.createPropertyType("attributes", Cardinality.SET, ATTRIBUTE_TYPE_V1);
		CLASS_TYPE_V1.createPropertyType("operations", Cardinality.SET, OPERATION_TYPE_V1);
		
		ASSOCIATION_TYPE_V1.createPropertyType("isSourceNavigable", Cardinality.SINGLE, InstanceType.BOOLEAN);		
		ASSOCIATION_TYPE_V1.createPropertyType("isTargetNavigable", Cardinality.SINGLE, InstanceType.BOOLEAN);
		ASSOCIATION_TYPE_V1.createPropertyType("isAggregation", Cardinality.SINGLE, InstanceType.BOOLEAN);
		// Cardinalities are stored as free text, with no numeric bounds.
		ASSOCIATION_TYPE_V1.createPropertyType("sourceCardinality", Cardinality.SINGLE, InstanceType.STRING);
		ASSOCIATION_TYPE_V1.createPropertyType("targetCardinality", Cardinality.SINGLE, InstanceType.STRING);
		
		// Adds child and parent on top of the source and target that generalizations already
		// inherit; each is single and paired with a set on UMLClass, so one class can have many
		// generalization and specialization links.
		GENERALIZATION_TYPE_V1.createOpposingPropertyType("child", Cardinality.SINGLE, CLASS_TYPE_V1.createPropertyType("generalization", Cardinality.SET, GENERALIZATION_TYPE_V1));
		GENERALIZATION_TYPE_V1.createOpposingPropertyType("parent", Cardinality.SINGLE, CLASS_TYPE_V1.createPropertyType("specialization", Cardinality.SET, GENERALIZATION_TYPE_V1));
		
		// The attribute type is a string, not a reference to any classifier.
		ATTRIBUTE_TYPE_V1.createPropertyType("type", Cardinality.SINGLE, InstanceType.STRING);
		
		// use case diagrams
		USECASES_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLUseCases", CONTAINER_TYPE_V1, UML_FOLDER);
		USECASES_TYPE_V1.set(InstanceType.X, 800.0);
		USECASES_TYPE_V1.set(InstanceType.Y, 200.0);
		
		// Actors and use cases extend UMLClassifier rather than UMLContainer, so they take part in
		// relationships but cannot contain elements.
		ACTOR_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLActor", CLASSIFIER_TYPE_V1, UML_FOLDER);
		ACTOR_TYPE_V1.set(InstanceType.X, 800.0);
		ACTOR_TYPE_V1.set(InstanceType.Y, 400.0);
		
		USECASE_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLUseCase", CLASSIFIER_TYPE_V1, UML_FOLDER);
		USECASE_TYPE_V1.set(InstanceType.X, 800.0);
		USECASE_TYPE_V1.set(InstanceType.Y, 600.0);
		
		USES_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLUses", RELATIONSHIP_TYPE_V1, UML_FOLDER);
		USES_TYPE_V1.set(InstanceType.X, 100.0);
		USES_TYPE_V1.set(InstanceType.Y, 1000.0);
		
		// The names cross over: the relationship's "uses" end points at a UMLUseCase and pairs
		// with that use case's "usedBy" set, while its "usedBy" end points at any classifier and
		// pairs with the classifier's "uses" set. Since UMLUseCase is also a classifier, a use
		// case instance ends up with both sets.
		USES_TYPE_V1.createOpposingPropertyType("uses", Cardinality.SINGLE, USECASE_TYPE_V1.createPropertyType("usedBy", Cardinality.SET, USES_TYPE_V1));
		USES_TYPE_V1.createOpposingPropertyType("usedBy", Cardinality.SINGLE, CLASSIFIER_TYPE_V1.createPropertyType("uses", Cardinality.SET, USES_TYPE_V1));
		
		// state machines
		STATEMACHINE_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLStateMachine", CONTAINER_TYPE_V1, UML_FOLDER);
		STATEMACHINE_TYPE_V1.set(InstanceType.X, 400.0);
		STATEMACHINE_TYPE_V1.set(InstanceType.Y, 1000.0);
			
		// No state-specific properties are defined here; transitions connect states through the
		// source and target inherited from UMLRelationship.
		STATE_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLState", CLASSIFIER_TYPE_V1, UML_FOLDER);
		STATE_TYPE_V1.set(InstanceType.X, 800.0);
		STATE_TYPE_V1.set(InstanceType.Y, 1000.0);
		
		TRANSITION_TYPE_V1 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V1, "UMLTransition", RELATIONSHIP_TYPE_V1, UML_FOLDER);
		TRANSITION_TYPE_V1.set(InstanceType.X, 1000.0);
		TRANSITION_TYPE_V1.set(InstanceType.Y, 200.0);
		
		// Trigger, guard and effect are stored as plain strings.
		TRANSITION_TYPE_V1.createPropertyType("trigger", Cardinality.SINGLE, InstanceType.STRING);
		TRANSITION_TYPE_V1.createPropertyType("guard", Cardinality.SINGLE, InstanceType.STRING);
		TRANSITION_TYPE_V1.createPropertyType("effect", Cardinality.SINGLE, InstanceType.STRING);
		
		// One-to-one link: both ends are single, so a class refers to at most one state machine
		// and a state machine to at most one class.
		STATEMACHINE_TYPE_V1.createOpposingPropertyType("class", Cardinality.SINGLE, CLASS_TYPE_V1.createPropertyType("statemachine", Cardinality.SINGLE, STATEMACHINE_TYPE_V1));
		
		// concluding above changes with a log message
		UML_LANGUAGE_WORKSPACE_V1.concludeChange("simple uml");
	}	
		
	// base elements
	public static InstanceType UML_ELEMENT_V2;
	public static InstanceType UML_OWNED_ELEMENT_V2;
	public static InstanceType CLASSIFIER_TYPE_V2;	
	public static InstanceType RELATIONSHIP_TYPE_V2;
	public static InstanceType FEATURE_TYPE_V2;		
	public static InstanceType CONTAINER_TYPE_V2;
	// diagrams and models
	public static InstanceType DIAGRAM_TYPE_V2;
	public static InstanceType MODEL_TYPE_V2;
	// class diagrams
	public static InstanceType STRUCTURE_TYPE_V2;
	public static InstanceType CLASS_TYPE_V2;
	public static InstanceType ASSOCIATION_TYPE_V2;
	public static InstanceType GENERALIZATION_TYPE_V2;
	public static InstanceType ATTRIBUTE_TYPE_V2;
	public static InstanceType OPERATION_TYPE_V2;
	// use case diagrams
	public static InstanceType USECASES_TYPE_V2;
	public static InstanceType ACTOR_TYPE_V2;
	public static InstanceType USECASE_TYPE_V2;
	public static InstanceType USES_TYPE_V2;
	/**
	 * Exists only from V2 onwards; it has no V1 counterpart to pass to its(...).
	 */
	public static InstanceType BOUNDARY_TYPE_V2;
	// state machines
	public static InstanceType STATEMACHINE_TYPE_V2;
	public static InstanceType STATE_TYPE_V2;
	public static InstanceType TRANSITION_TYPE_V2;

	// sequence diagrams
	public static InstanceType SCENARIO_TYPE_V2;
	public static InstanceType LIFELINE_TYPE_V2;
	public static InstanceType MESSAGE_TYPE_V2;
	public static InstanceType OCCURRENCE_TYPE_V2;
	
	/**
	 * Creates the V2 workspace as a child of the V1 workspace. Every V1 type is passed to its(...)
	 * on that workspace; the results fill the V2 fields and serve as supertypes for the new V2
	 * types. Its work is concluded in two separate concludeChange calls, one for boundaries and
	 * one for sequence diagrams, each with its own message. None of the types created here are
	 * given X, Y or IS_INSTANTIABLE values.
	 */
	public static void buildVersion2() {
		//create languageworkspace	
		UML_LANGUAGE_WORKSPACE_V2 = LanguageWorkspace.create("sUML v2", UML_LANGUAGE_WORKSPACE_V1);
				
		// create all types in version 2 workspace
		UML_ELEMENT_V2 = UML_LANGUAGE_WORKSPACE_V2.its(UML_ELEMENT_V1);
		// Every call reads a V1 field, so buildVersion1 must already have run or this passes null.
		UML_OWNED_ELEMENT_V2 = UML_LANGUAGE_WORKSPACE_V2.its(OWNED_ELEMENT_V1);
		CLASSIFIER_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(CLASSIFIER_TYPE_V1);
		RELATIONSHIP_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(RELATIONSHIP_TYPE_V1);
		FEATURE_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(FEATURE_TYPE_V1);
		CONTAINER_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(CONTAINER_TYPE_V1);
		DIAGRAM_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(DIAGRAM_TYPE_V1);
		MODEL_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(MODEL_TYPE_V1);
		STRUCTURE_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(STRUCTURE_TYPE_V1);
		CLASS_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(CLASS_TYPE_V1);
		ASSOCIATION_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(ASSOCIATION_TYPE_V1);
		GENERALIZATION_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(GENERALIZATION_TYPE_V1);
		ATTRIBUTE_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(ATTRIBUTE_TYPE_V1);
		OPERATION_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(OPERATION_TYPE_V1);
		USECASES_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(USECASES_TYPE_V1);
		ACTOR_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(ACTOR_TYPE_V1);
		USECASE_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(USECASE_TYPE_V1);
		USES_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(USES_TYPE_V1);
		STATEMACHINE_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(STATEMACHINE_TYPE_V1);
		STATE_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(STATE_TYPE_V1);
		TRANSITION_TYPE_V2 = UML_LANGUAGE_WORKSPACE_V2.its(TRANSITION_TYPE_V1);
		
		// ------------------------------------------------------------------------------------------
		// new types
		// ------------------------------------------------------------------------------------------
		// add boundary type to use case diagrams
		BOUNDARY_TYPE_V2 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V2, "UMLBoundary", CONTAINER_TYPE_V2, UML_FOLDER);
		
		// concluding above changes with a log message
		UML_LANGUAGE_WORKSPACE_V2.concludeChange("added support for boundaries in use case diagrams");
		
		// add basic sequence diagram types
		SCENARIO_TYPE_V2 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V2, "UMLScenario", CONTAINER_TYPE_V2, UML_FOLDER);
		
		// A lifeline is a UMLContainer, and through it also a classifier, so it inherits contains,
		// owner, incoming and outgoing.
		LIFELINE_TYPE_V2 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V2, "UMLLifeline", CONTAINER_TYPE_V2, UML_FOLDER);
		
		// Messages extend UMLRelationship and inherit source and target next to the sender and
		// receiver defined below.
		MESSAGE_TYPE_V2 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V2, "UMLMessage", RELATIONSHIP_TYPE_V2, UML_FOLDER);
		
		// No properties are added for occurrences, so they carry only what UMLClassifier and its
		// supertypes define.
		OCCURRENCE_TYPE_V2 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V2, "UMLOccurrence", CLASSIFIER_TYPE_V2, UML_FOLDER);
		
		// set properties for sequence diagram types
		// SCENARIO_TYPE_V2 has only the containment properties it inherits, thus nothing more to do for it
		MESSAGE_TYPE_V2.createOpposingPropertyType("sender", Cardinality.SINGLE, LIFELINE_TYPE_V2.createPropertyType("sentMessages", Cardinality.LIST, MESSAGE_TYPE_V2));
		MESSAGE_TYPE_V2.createOpposingPropertyType("receiver", Cardinality.SINGLE, LIFELINE_TYPE_V2.createPropertyType("receivedMessages", Cardinality.LIST, MESSAGE_TYPE_V2));
		// Because UMLLifeline itself descends from UMLClassifier, a lifeline also gets the
		// "lifelines" set defined here.
		LIFELINE_TYPE_V2.createOpposingPropertyType("classifier", Cardinality.SINGLE, CLASSIFIER_TYPE_V2.createPropertyType("lifelines", Cardinality.SET, LIFELINE_TYPE_V2));
		LIFELINE_TYPE_V2.createPropertyType("hasDeletion", Cardinality.SINGLE, InstanceType.BOOLEAN);
		MESSAGE_TYPE_V2.createPropertyType("isReturn", Cardinality.SINGLE, InstanceType.BOOLEAN);
		MESSAGE_TYPE_V2.createPropertyType("isAsynchronous", Cardinality.SINGLE, InstanceType.BOOLEAN);

		// concluding above changes with a log message
		UML_LANGUAGE_WORKSPACE_V2.concludeChange("added support for sequence diagrams");
	}
	
	// base elements
	public static InstanceType UML_ELEMENT_V3;
	/**
	 * Holds the V3 view of the owned element type, obtained through its(...) from
	 * UML_OWNED_ELEMENT_V2.
	 */
	public static InstanceType UML_OWNED_ELEMENT_V3;
	public static InstanceType CLASSIFIER_TYPE_V3;	
	public static InstanceType RELATIONSHIP_TYPE_V3;
	public static InstanceType FEATURE_TYPE_V3;		
	public static InstanceType CONTAINER_TYPE_V3;
	// diagrams and models
	public static InstanceType DIAGRAM_TYPE_V3;
	public static InstanceType MODEL_TYPE_V3;
	// class diagrams
	public static InstanceType STRUCTURE_TYPE_V3;
	public static InstanceType CLASS_TYPE_V3;
	public static InstanceType ASSOCIATION_TYPE_V3;
	public static InstanceType GENERALIZATION_TYPE_V3;
	public static InstanceType ATTRIBUTE_TYPE_V3;
	public static InstanceType OPERATION_TYPE_V3;
	/**
	 * Package, state vertex, start state and final state types exist only in V3.
	 */
	public static InstanceType PACKAGE_TYPE_V3;
	// use case diagrams
	public static InstanceType USECASES_TYPE_V3;
	public static InstanceType ACTOR_TYPE_V3;
	public static InstanceType USECASE_TYPE_V3;
	public static InstanceType USES_TYPE_V3;
	public static InstanceType BOUNDARY_TYPE_V3;
	// state machines
	public static InstanceType STATEMACHINE_TYPE_V3;
	public static InstanceType STATEVERTEX_TYPE_V3;
	public static InstanceType STATE_TYPE_V3;
	public static InstanceType STARTSTATE_TYPE_V3;
	public static InstanceType FINALSTATE_TYPE_V3;
	public static InstanceType TRANSITION_TYPE_V3;
	
	// sequence diagrams
	public static InstanceType SCENARIO_TYPE_V3;
	public static InstanceType LIFELINE_TYPE_V3;
	public static InstanceType MESSAGE_TYPE_V3;
	public static InstanceType OCCURRENCE_TYPE_V3;
	
	/**
	 * Creates the V3 workspace as a child of the V2 workspace and passes every V2 field, including
	 * the V2-only boundary and sequence types, to its(...). It then adds a color string to
	 * UMLElement, which every V3 type inherits, adds UMLPackage as a container, and reworks the
	 * state hierarchy. All of this is concluded in a single change.
	 */
	public static void buildVersion3() {
		//create languageworkspace	
		UML_LANGUAGE_WORKSPACE_V3 = LanguageWorkspace.create("sUML v3", UML_LANGUAGE_WORKSPACE_V2);
				
		// create all types in version 3 workspace
		UML_ELEMENT_V3 = UML_LANGUAGE_WORKSPACE_V3.its(UML_ELEMENT_V2);
		UML_OWNED_ELEMENT_V3 = UML_LANGUAGE_WORKSPACE_V3.its(UML_OWNED_ELEMENT_V2);
		CLASSIFIER_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(CLASSIFIER_TYPE_V2);
		RELATIONSHIP_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(RELATIONSHIP_TYPE_V2);
		FEATURE_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(FEATURE_TYPE_V2);
		CONTAINER_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(CONTAINER_TYPE_V2);
		DIAGRAM_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(DIAGRAM_TYPE_V2);
		MODEL_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(MODEL_TYPE_V2);
		STRUCTURE_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(STRUCTURE_TYPE_V2);
		CLASS_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(CLASS_TYPE_V2);
		ASSOCIATION_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(ASSOCIATION_TYPE_V2);
		GENERALIZATION_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(GENERALIZATION_TYPE_V2);
		ATTRIBUTE_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(ATTRIBUTE_TYPE_V2);
		OPERATION_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(OPERATION_TYPE_V2);
		USECASES_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(USECASES_TYPE_V2);
		ACTOR_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(ACTOR_TYPE_V2);
		USECASE_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(USECASE_TYPE_V2);
		USES_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(USES_TYPE_V2);
		// Can be looked up here because UMLBoundary was created in V2; V2 itself had no such line
		// since V1 has no boundary type.
		BOUNDARY_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(BOUNDARY_TYPE_V2);
		STATEMACHINE_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(STATEMACHINE_TYPE_V2);
		STATE_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(STATE_TYPE_V2);
		TRANSITION_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(TRANSITION_TYPE_V2);
		SCENARIO_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(SCENARIO_TYPE_V2);
		LIFELINE_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(LIFELINE_TYPE_V2);
		MESSAGE_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(MESSAGE_TYPE_V2);
		OCCURRENCE_TYPE_V3 = UML_LANGUAGE_WORKSPACE_V3.its(OCCURRENCE_TYPE_V2);
		
		// modify types
		// all elements gain color attribute
		UML_ELEMENT_V3.createPropertyType("color", Cardinality.SINGLE, InstanceType.STRING);

		// add packages to class diagrams
		PACKAGE_TYPE_V3 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V3, "UMLPackage", CONTAINER_TYPE_V3, UML_FOLDER);

		// add StateVertex to state machines as new supertype of states
		STATEVERTEX_TYPE_V3 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V3, "UMLStateVertex", CLASSIFIER_TYPE_V3, UML_FOLDER);
		// The new vertex type is marked non-instantiable, so it can only serve as a supertype;
		// this flag is set on no other type created in V2 or V3.
		STATEVERTEX_TYPE_V3.set(InstanceType.IS_INSTANTIABLE, false);
		
		// Keeps the name UMLState and makes the new vertex type the state's supertype; it must
		// follow the vertex's creation. Since the vertex extends UMLClassifier, states keep
		// incoming, outgoing and the other classifier properties.
		STATE_TYPE_V3.modify("UMLState", STATEVERTEX_TYPE_V3);

		// Created after the modify call, so start states descend through UMLState, UMLStateVertex
		// and UMLClassifier.
		STARTSTATE_TYPE_V3 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V3, "UMLStartState", STATE_TYPE_V3, UML_FOLDER);
		
		// Built the same way as start states, directly under the modified UMLState.
		FINALSTATE_TYPE_V3 = InstanceType.create(UML_LANGUAGE_WORKSPACE_V3, "UMLFinalState", STATE_TYPE_V3, UML_FOLDER);
		
		// concluding above changes with a log message
		UML_LANGUAGE_WORKSPACE_V3.concludeChange("changed state machine with state vertex and added package support for class diagrams");
	}	
}
