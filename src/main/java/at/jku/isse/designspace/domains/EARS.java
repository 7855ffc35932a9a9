/*
 * Builds two versions of an EARS requirements language as instance types in one folder, each
 * version in its own language workspace with a tool bound to it. The buildTypes method creates the
 * folder, runs buildTypes_v1, creates the first tool, runs buildTypes_v2, creates the second tool,
 * and then concludes the admin root change. Every result goes into a public static field that a
 * later step reads, so the order of calls matters: buildTypes_v2 uses the v1 workspace and v1
 * types, and these fields are null until buildTypes_v1 has run.
 */
package at.jku.isse.designspace.domains;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Tool;

@SuppressWarnings("unused")
public class EARS {
	
	// types
	public static Folder EARS_FOLDER;
	public static LanguageWorkspace EARS_LANGUAGE_WORKSPACE_V1;
	public static LanguageWorkspace EARS_LANGUAGE_WORKSPACE_V2;
	public static Tool REQSCRIBE_TOOL_V1;
	public static Tool EARSCRIBE_TOOL_V1;
	public static InstanceType ELEMENT_TYPE_V1;
	public static InstanceType ACTOR_TYPE_V1;
	public static InstanceType USECASE_TYPE_V1;
	public static InstanceType ELEMENT_TYPE_V2;
	public static InstanceType ACTOR_TYPE_V2;
	public static InstanceType STEP_TYPE_V2;
	public static InstanceType USECASE_TYPE_V2;
	public static InstanceType REQUIREMENT_TYPE_V2;
	
	/**
	 * Each step reads fields set by the step before it: the folder is needed by both builders, and
	 * each tool takes the workspace that the preceding builder assigned.
	 */
	public static void buildTypes() {
		EARS_FOLDER = Folder.create("EARS", Folder.LANGUAGES);
		EARS.buildTypes_v1();
		REQSCRIBE_TOOL_V1 = Tool.create("REQScribe v1", EARS_LANGUAGE_WORKSPACE_V1);
		EARS.buildTypes_v2();
		EARSCRIBE_TOOL_V1 = Tool.create("EARScribe v1", EARS_LANGUAGE_WORKSPACE_V2);
		AdminWorkspace.ROOT.concludeChange("EARS");
	}

	/**
	 * Creates the v1 workspace under the root and three types. EARSUseCase and EARSActor are
	 * created with ELEMENT_TYPE_V1 as an extra argument, and each type gets X and Y as Doubles;
	 * for example, the actor gets (200, 200).
	 */
	public static void buildTypes_v1() {
		EARS_LANGUAGE_WORKSPACE_V1 = LanguageWorkspace.create("REQS v1", LanguageWorkspace.ROOT);
		ELEMENT_TYPE_V1 = InstanceType.create(EARS_LANGUAGE_WORKSPACE_V1, "EARSElement", EARS_FOLDER);
		ELEMENT_TYPE_V1.set(InstanceType.X, Double.valueOf(50));
		ELEMENT_TYPE_V1.set(InstanceType.Y, Double.valueOf(50));
		USECASE_TYPE_V1 = InstanceType.create(EARS_LANGUAGE_WORKSPACE_V1, "EARSUseCase", ELEMENT_TYPE_V1, EARS_FOLDER);
		USECASE_TYPE_V1.set(InstanceType.X, Double.valueOf(200));
		USECASE_TYPE_V1.set(InstanceType.Y, Double.valueOf(50));
		ACTOR_TYPE_V1 = InstanceType.create(EARS_LANGUAGE_WORKSPACE_V1, "EARSActor", ELEMENT_TYPE_V1, EARS_FOLDER);
		ACTOR_TYPE_V1.set(InstanceType.X, Double.valueOf(200));
		ACTOR_TYPE_V1.set(InstanceType.Y, Double.valueOf(200));
		// The three types are concluded as one change before the relation is added, so the
		// relation lands in a separate change labeled "REQS".
		EARS_LANGUAGE_WORKSPACE_V1.concludeChange("EARS v1");
		// Java evaluates the argument first, so "useCases" (a SET of use cases) is created on the
		// actor type and then passed to "primaryActor" on the use case type as its opposing end.
		USECASE_TYPE_V1.createOpposingPropertyType(
				"primaryActor", Cardinality.SET, ACTOR_TYPE_V1.createPropertyType(
						"useCases", Cardinality.SET, USECASE_TYPE_V1
				));
		EARS_LANGUAGE_WORKSPACE_V1.concludeChange("REQS");
	}
	
	public static void buildTypes_v2() {
		// The v1 workspace is passed where v1 itself passed LanguageWorkspace.ROOT. The existing
		// v1 types are then fetched through the new workspace with its() before properties are
		// added to them.
		EARS_LANGUAGE_WORKSPACE_V2 = LanguageWorkspace.create("EARS v1", EARS_LANGUAGE_WORKSPACE_V1);
		ELEMENT_TYPE_V2 = EARS_LANGUAGE_WORKSPACE_V2.its(ELEMENT_TYPE_V1);
		ACTOR_TYPE_V2 = EARS_LANGUAGE_WORKSPACE_V2.its(ACTOR_TYPE_V1);
		ACTOR_TYPE_V2.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		STEP_TYPE_V2 = InstanceType.create(EARS_LANGUAGE_WORKSPACE_V2, "EARSStep", ELEMENT_TYPE_V2, EARS_FOLDER);
		STEP_TYPE_V2.createPropertyType("id", Cardinality.SINGLE, InstanceType.INTEGER);
		STEP_TYPE_V2.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		USECASE_TYPE_V2 = EARS_LANGUAGE_WORKSPACE_V2.its(USECASE_TYPE_V1);
		USECASE_TYPE_V2.createPropertyType("id", Cardinality.SINGLE, InstanceType.STRING);
		USECASE_TYPE_V2.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		USECASE_TYPE_V2.createPropertyType("supportingActors", Cardinality.SET, ACTOR_TYPE_V2);
		USECASE_TYPE_V2.createPropertyType("stakeholdersAndInterests", Cardinality.SINGLE, InstanceType.STRING);
		USECASE_TYPE_V2.createPropertyType("preConditions", Cardinality.SINGLE, InstanceType.STRING);
		USECASE_TYPE_V2.createPropertyType("successCondition", Cardinality.SINGLE, InstanceType.STRING);
		USECASE_TYPE_V2.createPropertyType("failureCondition", Cardinality.SINGLE, InstanceType.STRING);
		USECASE_TYPE_V2.createPropertyType("trigger", Cardinality.SINGLE, InstanceType.STRING);
		// The step's "owner" property is created first and passed in, so mainSuccessScenario
		// becomes an ordered LIST of contained steps. The next call pairs the SET "usedBySteps"
		// with the single-valued "linkedToUseCase".
		USECASE_TYPE_V2.createContainingPropertyType("mainSuccessScenario", Cardinality.LIST,
				STEP_TYPE_V2.createPropertyType("owner", Cardinality.SINGLE, USECASE_TYPE_V2)
		);
		USECASE_TYPE_V2.createOpposingPropertyType("usedBySteps", Cardinality.SET,
				STEP_TYPE_V2.createPropertyType("linkedToUseCase", Cardinality.SINGLE, USECASE_TYPE_V2)
		);
		REQUIREMENT_TYPE_V2 = InstanceType.create(EARS_LANGUAGE_WORKSPACE_V2, "EARSRequirement", ELEMENT_TYPE_V2, EARS_FOLDER);
		REQUIREMENT_TYPE_V2.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		REQUIREMENT_TYPE_V2.createPropertyType("earsType", Cardinality.SINGLE, InstanceType.STRING);
		REQUIREMENT_TYPE_V2.createPropertyType("linkedUseCases", Cardinality.SET, USECASE_TYPE_V2);
		EARS_LANGUAGE_WORKSPACE_V2.concludeChange("EARS v1");
	}

}
