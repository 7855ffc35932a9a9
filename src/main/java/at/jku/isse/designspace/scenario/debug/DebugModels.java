/*
 * Debug scenarios that build small language and project workspace hierarchies in the design space
 * model. They exercise instance creation, property changes, change conclusion, commits and updates
 * across parent and child workspaces. main performs the application's onInit and starts Spring
 * Boot. Once the application is ready, the event handler initializes the core model, creates the
 * language workspace wsL with type T1 and two properties, concludes that change and runs init4.
 * The static fields are written only by that handler, so init4, init5 and init7, which use wsL,
 * depend on it having run first; the other scenarios build their own workspaces.
 */
package at.jku.isse.designspace.scenario.debug;

import at.jku.isse.designspace.Application;
import at.jku.isse.designspace.DesignSpace;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.Workspace;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;

public class DebugModels extends DesignSpace {



    /**
     * Language workspace holding the types used by several scenarios. It stays null until
     * onApplicationEvent runs.
     */
    private static LanguageWorkspace wsL;
    /**
     * Type T1 with one integer property and one string property, created once at startup.
     */
    private static InstanceType T1;
    private static PropertyType T1_NUMBER;
    private static PropertyType T1_STRING;

    

    public static void main(String[] args) {

        // onInit comes from Application and runs before the Spring context is created.
        Application.onInit(args);
        SpringApplication springApplication = new SpringApplication(DebugModels.class);
        springApplication.setBanner(new Application.CustomBanner());
        springApplication.run(args);


    }

    public void onApplicationEvent(ApplicationReadyEvent event) {
        // The core model is initialized only after Spring reports ready, before any workspace or
        // type is created.
        at.jku.isse.designspace.core.model.DesignSpace.init();
        wsL = LanguageWorkspace.create("wsL", LanguageWorkspace.ROOT);
        T1 = InstanceType.create(wsL, "T1", Folder.ROOT);
        T1_NUMBER = T1.createPropertyType("number", Cardinality.SINGLE, InstanceType.INTEGER);
        T1_STRING = T1.createPropertyType("string", Cardinality.SINGLE, InstanceType.STRING);
        // The T1 definitions are concluded as one change before init4 adds more types to the same
        // wsL.
        wsL.concludeChange("");



        // init4 is the only scenario started at startup.
        init4();



    }

    /**
     * Builds root wsABCtest1 with child wsAB and grandchild waA, interleaving instance creation
     * with child creation. Instances 2 and 4 are added to the root after descendants already
     * exist, while 3 and 5 go into wsAB.
     */
    public void test1() {
        ProjectWorkspace wsABC = ProjectWorkspace.create("wsABCtest1", ProjectWorkspace.ROOT, false, false);
        InstanceType type1_P = InstanceType.create(wsABC, "InstanceType1", Folder.ROOT);
        wsABC.concludeChange("");
        Element i1 = Instance.create(wsABC, type1_P, "1", Folder.ROOT);

        wsABC.concludeChange("");
        ProjectWorkspace wsAB = ProjectWorkspace.create("wsAB", wsABC, true, false);

        Element i2 = Instance.create(wsABC, type1_P, "2", Folder.ROOT);

        wsABC.concludeChange("");


        Element i3 = Instance.create(wsAB, type1_P, "3", Folder.ROOT);
        wsAB.concludeChange("");
        ProjectWorkspace waA = ProjectWorkspace.create("waA", wsAB, false, false);

        Element i4 = Instance.create(wsABC, type1_P, "4", Folder.ROOT);

        wsABC.concludeChange("");



        Element i5 = Instance.create(wsAB, type1_P, "5", Folder.ROOT);

        wsAB.concludeChange("");
    }

    /**
     * Builds a tree in which wsABCDE has children wsAB, wsCD and wsE. wsAB has wsA and wsB, wsCD
     * has wsC and wsD, and wsA has wsA1 and wsA2. Each of the ten workspaces gets one instance of
     * the type concluded in the root.
     */
    public void init9(){

    	ProjectWorkspace wsABCDE = ProjectWorkspace.create("wsABCDE", ProjectWorkspace.ROOT, false,false);

    	InstanceType it = InstanceType.create(wsABCDE, "Type", Folder.ROOT);
    	wsABCDE.concludeChange("");

    	ProjectWorkspace wsAB = ProjectWorkspace.create("wsAB", wsABCDE, false,false);
    	ProjectWorkspace wsCD = ProjectWorkspace.create("wsCD", wsABCDE, false,false);

    	ProjectWorkspace wsA = ProjectWorkspace.create("wsA", wsAB, false,false);
    	ProjectWorkspace wsB = ProjectWorkspace.create("wsB", wsAB, false,false);
    	ProjectWorkspace wsC = ProjectWorkspace.create("wsC", wsCD, false,false);
    	ProjectWorkspace wsD = ProjectWorkspace.create("wsD", wsCD, false,false);
    	ProjectWorkspace wsE = ProjectWorkspace.create("wsE", wsABCDE, false,false);

    	ProjectWorkspace wsA1 = ProjectWorkspace.create("wsA1", wsA, false,false);
    	ProjectWorkspace wsA2 = ProjectWorkspace.create("wsA2", wsA, false,false);


		Instance iwsABDE  = Instance.create(wsABCDE, it, "iwsABCDE", Folder.ROOT);
		Instance iwsAB = Instance.create(wsAB, it, "iwsAB", Folder.ROOT);
		Instance iwsA = Instance.create(wsA, it, "iwsA", Folder.ROOT);
    	Instance iwsA1 = Instance.create(wsA1, it, "iwsA1", Folder.ROOT);
		Instance iwsA2 = Instance.create(wsA2, it, "iwsA2", Folder.ROOT);


		Instance iwsB =Instance.create(wsB, it, "iwsB", Folder.ROOT);
		Instance iwsCD = Instance.create(wsCD, it, "iwsCD", Folder.ROOT);
		Instance iwsC =Instance.create(wsC, it, "iwsC", Folder.ROOT);
		Instance iwsD = Instance.create(wsD, it, "iwsD", Folder.ROOT);
		Instance iwsE = Instance.create(wsE, it, "iwsE", Folder.ROOT);

		// wsA1, wsA, wsE, wsABCDE and wsCD conclude, and wsA1, wsE and wsCD commit. The instances
		// in wsAB, wsB, wsC, wsD and wsA2 get no concludeChange call.
		wsA1.concludeChange("");
		wsA.concludeChange("");
		wsA1.commit("");

		wsE.concludeChange("");
		wsABCDE.concludeChange("");
	wsE.commit("");
	wsCD.concludeChange("");
	wsCD.commit("");

	// Updates run on wsA2, wsC, wsCD and wsE after those commits.
	wsA2.update();
	wsC.update();
	wsCD.update();
	wsE.update();
    }

    /**
     * A local wsL named from the current time shadows the static field, so repeated calls create
     * distinct language workspaces. The person type gets a single integer age, a string list, and
     * a self-typed set In whose opposite is Out.
     */
    public void init1(){
        LanguageWorkspace wsL = LanguageWorkspace.create("" + System.currentTimeMillis(), LanguageWorkspace.ROOT);
        InstanceType t = InstanceType.create(wsL, "person", Folder.ROOT);

        PropertyType AGE = t.createPropertyType("age", Cardinality.SINGLE, InstanceType.INTEGER);
        PropertyType ANIMALS = t.createPropertyType("animals", Cardinality.LIST, InstanceType.STRING);
        PropertyType IN = t.createPropertyType("In", Cardinality.SET, t);
        PropertyType OUT = t.createOpposingPropertyType("Out", Cardinality.SET, IN);
        wsL.concludeChange("");
        ProjectWorkspace wsA = ProjectWorkspace.create("A" + System.currentTimeMillis(), ProjectWorkspace.ROOT, false, false);
        Instance i1 = Instance.create(wsA, t, "First", Folder.ROOT);
        Instance i2 = Instance.create(wsA, t, "second", Folder.ROOT);
        wsA.concludeChange("");
        // Each age is set twice before the conclusion, ending at 222 on second and 20 on first.
        // Adding i2 to OUT links the two persons through the opposing In/Out pair.
        i2.set(AGE, 111);
        i2.set(AGE, 222);
        i1.set(AGE, 10);
        i1.set(AGE, 20);
        i1.add(OUT, i2);
        wsA.concludeChange("");
        // The instance is fetched by id from wsA, the workspace it was created in, and its age
        // goes to 5 and then 8.
        Instance instanceA = wsA.getInstance(i1.getId());
        instanceA.set(AGE, 5);
        instanceA.set(AGE, 8);
        wsA.concludeChange("");
        // Children AA and AB are created after age 8 is concluded. AA sets age 0 and AB sets 12 on
        // their own views of the same id, and AB also creates ABfirst.
        ProjectWorkspace wsAA = ProjectWorkspace.create("AA", wsA, false, false);
        Instance instanceAA = wsAA.getInstance(i1.getId());
        instanceAA.set(AGE, 0);
        wsAA.concludeChange("");
        ProjectWorkspace wsAB = ProjectWorkspace.create("AB", wsA, false, false);
        Instance instanceAB = wsAB.getInstance(i1.getId());
        instanceAB.set(AGE, 12);
        Instance ABfirst = Instance.create(wsAB, t, "ABfirst", Folder.ROOT);
        wsAB.concludeChange("");
        // In wsA, age becomes 1 and dog is added and concluded. Cat, tiger and snake are added
        // after that last conclusion.
        instanceA.set(AGE, 1);
        instanceA.add(ANIMALS, "dog");
        wsA.concludeChange("");
        instanceA.add(ANIMALS, "cat");
        instanceA.add(ANIMALS, "tiger");
        instanceA.add(ANIMALS, "snake");


    }

    /**
     * Follows the test1 hierarchy but gives the type an integer property and has no instance 5.
     * waA concludes without changes of its own, and instance 4 is created in wsABC after the last
     * concludeChange.
     */
    public void init3(){
        ProjectWorkspace wsABC = ProjectWorkspace.create("wsABC", ProjectWorkspace.ROOT, false,false);
        InstanceType type1_P = InstanceType.create(wsABC, "InstanceType1", Folder.ROOT);


        PropertyType number = type1_P.createPropertyType("number", Cardinality.SINGLE, InstanceType.INTEGER);
        wsABC.concludeChange("");
        Element i1 = Instance.create(wsABC, type1_P, "1", Folder.ROOT);
        wsABC.concludeChange("");

        ProjectWorkspace wsAB = ProjectWorkspace.create("wsAB", wsABC, true,false);

        Element i2 = Instance.create(wsABC, type1_P, "2", Folder.ROOT);


        wsABC.concludeChange("");

        Element i3 = Instance.create(wsAB, type1_P, "3", Folder.ROOT);

        wsAB.concludeChange("");
        ProjectWorkspace waA = ProjectWorkspace.create("waA", wsAB, false,false);
        waA.concludeChange("");
        Element i4 =  Instance.create(wsABC, type1_P, "4", Folder.ROOT);

    }

    /**
     * Defines two types in the static wsL: typeA with a self-typed Property1 and typeB with a
     * string Property2. It also defines the opposing pairs in/out, single-valued, and
     * inlist/outlist, set-valued, between them. Project workspaces form the chain wsP, wsAB, wsA.
     */
    public void init4(){

        ProjectWorkspace workspaceP =  ProjectWorkspace.create("wsP", ProjectWorkspace.ROOT, true,false);

        InstanceType typeA = InstanceType.create(wsL, "InstanceTypeA", Folder.ROOT);
        InstanceType typeB = InstanceType.create(wsL, "InstanceTypeB", Folder.ROOT);
        PropertyType property1 = typeA.createPropertyType("Property1", Cardinality.SINGLE, typeA);
        PropertyType property2 = typeB.createPropertyType("Property2", Cardinality.SINGLE, InstanceType.STRING);
        //create oposite properties "out" and "in"
        PropertyType IN = typeA.createPropertyType("in", Cardinality.SINGLE, typeB);
        PropertyType OUT = typeB.createOpposingPropertyType("out", Cardinality.SINGLE, IN);
        PropertyType INLIST = typeA.createPropertyType("inlist", Cardinality.SET, typeB);
        PropertyType OUTLIST = typeB.createOpposingPropertyType("outlist", Cardinality.SET, INLIST);
        wsL.concludeChange("");


        ProjectWorkspace workspaceAB = ProjectWorkspace.create("wsAB", workspaceP, true,false);
        ProjectWorkspace workspaceA = ProjectWorkspace.create("wsA", workspaceAB, true,false);


        // Despite the names, instanceA is of typeB and instanceB is of typeA. instanceB links to
        // instanceA through both in and inlist.
        Element instanceA = Instance.create(workspaceA, typeB, "", Folder.ROOT);
        Element instanceB = Instance.create(workspaceA, typeA, "", Folder.ROOT);
        instanceA.set(property2, "initialValue");
        instanceB.set(IN, instanceA);
        instanceB.add(INLIST, instanceA);

        workspaceA.concludeChange("");
        // After wsA commits, wsAB reads the same instance by id and overwrites Property2 with
        // updatedValue. The value is then read in both wsAB and wsA to compare the parent and
        // child views.
        workspaceA.commit("");

        Element instanceAB =workspaceAB.getInstance(instanceA.getId());
        instanceAB.set(property2, "updatedValue");
        workspaceAB.concludeChange("");
        Element instanceOfWorkspaceAB =workspaceAB.getInstance(instanceAB.getId());
        Element instanceOfWorkspaceA =workspaceA.getInstance(instanceAB.getId());


        String valueInWorkspaceAB = instanceOfWorkspaceAB.get(property2);
        String valueInWorkspaceA = instanceOfWorkspaceA.get(property2);

        // A further update to newestValue is concluded in wsAB, and nothing is committed from
        // wsAB.
        instanceAB.set(property2, "newestValue");
        workspaceAB.concludeChange("");
    }
    /**
     * property1 is reassigned three times. Only the last value, Property1 of the type in the child
     * language workspace wsLL, is used when setting values.
     */
    public void init5() {

        InstanceType typeA = InstanceType.create(wsL, "InstanceTypeA", Folder.ROOT);
        InstanceType typeB = InstanceType.create(wsL, "InstanceTypeB", Folder.ROOT);
        PropertyType property1 = typeA.createPropertyType("Property1", Cardinality.SINGLE, typeA);
        property1 = typeB.createPropertyType("Property2", Cardinality.SINGLE, InstanceType.STRING);
        wsL.concludeChange("");

        // Builds the chain wsPInit5, wsAB, wsA, then a language workspace wsLL under wsL that
        // holds the type Type.
        ProjectWorkspace workspaceP = ProjectWorkspace.create("wsPInit5", ProjectWorkspace.ROOT, true, false);
        ProjectWorkspace workspaceAB = ProjectWorkspace.create("wsAB", workspaceP, true, false);
        ProjectWorkspace workspaceA = ProjectWorkspace.create("wsA", workspaceAB, true, false);

        LanguageWorkspace wsLL = LanguageWorkspace.create("wsLL", wsL);
        InstanceType typeInChild = InstanceType.create(wsLL, "Type", Folder.ROOT);
        property1 = typeInChild.createPropertyType("Property1", Cardinality.SINGLE, InstanceType.STRING);

        wsLL.concludeChange("");

        // One instance is created, set and committed from wsA, then a second is created, set and
        // committed from wsAB. The last line fetches the wsAB instance again by id.
        Element instanceInB = Instance.create(workspaceA, typeInChild, "", Folder.ROOT);
        instanceInB.set(property1,"valueB");
        workspaceA.concludeChange("");
        workspaceA.commit("");
        Element instanceInA = Instance.create(workspaceAB, typeInChild, "", Folder.ROOT);
        instanceInA.set(property1,"newvalueA");
        workspaceAB.concludeChange("");
        workspaceAB.commit("");

        instanceInA = workspaceAB.getInstance(instanceInA.getId());
    }

    /**
     * Creates wsABCInit6 with child wsAB, which gets instance p1 before its children wsA and wsB
     * exist. wsA is the only workspace here created with both flags true. p2 is then added to
     * wsAB, and a1 and b1 are created and concluded in the two children.
     */
    public void init6(){

    	 ProjectWorkspace wsABC = ProjectWorkspace.create("wsABCInit6", ProjectWorkspace.ROOT, false, false);
         InstanceType type1_P = InstanceType.create(wsABC, "InstanceType1", Folder.ROOT);


         PropertyType number = type1_P.createPropertyType("number", Cardinality.SINGLE, InstanceType.INTEGER);
         wsABC.concludeChange("");
         ProjectWorkspace wsAB = ProjectWorkspace.create("wsAB", wsABC, false, false);
         Element p1 = Instance.create(wsAB, type1_P, "p1", Folder.ROOT);

         wsAB.concludeChange("");
         Workspace wsA = ProjectWorkspace.create("wsA", wsAB, true, true);
         Workspace wsB = ProjectWorkspace.create("wsB", wsAB, false, false);
         wsA.concludeChange("");
         wsB.concludeChange("");

         Element p2 = Instance.create(wsAB, type1_P, "p2", Folder.ROOT);
         wsAB.concludeChange("");
         Element a1 = Instance.create(wsA, type1_P, "a1", Folder.ROOT);

         wsA.concludeChange("");
         Element b1 = Instance.create(wsB, type1_P, "b1", Folder.ROOT);
         wsB.concludeChange("");

    }

    /**
     * Registers a tool named dashtest on the static wsL, so it needs onApplicationEvent to have
     * run. It then repeats the init3 hierarchy and adds instance 5 to wsABC, concluding it before
     * wsAB is updated.
     */
    public void init7(){
        Tool.create("dashtest", wsL);
        ProjectWorkspace wsABC = ProjectWorkspace.create("wsABCInit7", ProjectWorkspace.ROOT, false,false);

        InstanceType type1_P = InstanceType.create(wsABC, "InstanceType1", Folder.ROOT);


        PropertyType number = type1_P.createPropertyType("number", Cardinality.SINGLE, InstanceType.INTEGER);
        wsABC.concludeChange("");
        Element i1 = Instance.create(wsABC, type1_P, "1", Folder.ROOT);

        wsABC.concludeChange("");

        ProjectWorkspace wsAB = ProjectWorkspace.create("wsAB", wsABC, false,false);

        Element i2 = Instance.create(wsABC, type1_P, "2", Folder.ROOT);


        wsABC.concludeChange("");
        Element i3 = Instance.create(wsAB, type1_P, "3", Folder.ROOT);
        wsAB.concludeChange("");
        ProjectWorkspace waA = ProjectWorkspace.create("waA", wsAB, false,false);
        Element i4 =  Instance.create(wsABC, type1_P, "4", Folder.ROOT);
          wsABC.concludeChange("");

          Element i5 =  Instance.create(wsABC, type1_P, "5", Folder.ROOT);
        wsABC.concludeChange("");
        wsAB.update();
    }
}
