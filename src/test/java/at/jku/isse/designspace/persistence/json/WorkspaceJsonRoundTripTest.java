/*
 * Checks that a language workspace and a project workspace exported to JSON can be replayed into a
 * freshly initialised design space with every type, property kind and value intact. buildModel
 * fills the model, export turns a DesignSpaceJSON wrapper into a string, importAll replays the
 * language JSON before the project JSON, and assertRobot inspects the result by path and name.
 * DesignSpace.init runs between export and import, so the tests depend on that global state and on
 * this call order. Further tests cover a child workspace carried by a hierarchy export, a project
 * import whose language is absent, and folder and user admin operations replayed by their JSON
 * ids.
 */
package at.jku.isse.designspace.persistence.json;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.model.Change;
import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.EnumerationType;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.User;
import at.jku.isse.designspace.core.operations.admin.CreateFolder;
import at.jku.isse.designspace.core.operations.admin.CreateUser;
import at.jku.isse.designspace.core.operations.admin.DeleteFolder;
import at.jku.isse.designspace.core.operations.admin.DeleteUser;
import at.jku.isse.designspace.core.operations.admin.ModifyFolder;
import at.jku.isse.designspace.core.operations.admin.ModifyUser;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class WorkspaceJsonRoundTripTest {

    /**
     * A fixed timestamp, so the date stored by buildModel can be compared exactly after the round
     * trip.
     */
    static final Date WHEN = new Date(1_700_000_000_000L);

    /** Builds language "Robots" (types, a meta value, every kind of property type, an enumeration) and project "P" with values. */
    static ProjectWorkspace buildModel() {
        // Called first so the model is built on a freshly initialised design space.
        DesignSpace.init();
        LanguageWorkspace lang = LanguageWorkspace.create("Robots", LanguageWorkspace.ROOT);
        Folder folder = Folder.create("robots", Folder.LANGUAGES);
        InstanceType part = InstanceType.create(lang, "Part", folder);
        InstanceType robot = InstanceType.create(lang, "Robot", part, folder);
        // A value set on the type itself rather than on an instance; assertRobot expects 120.0
        // back under InstanceType.X.
        robot.set(InstanceType.X, 120.0);
        EnumerationType color = EnumerationType.create(lang, "Color", List.of("RED", "GREEN"), folder);
        // Declared on Part, so Robot inherits it; that is why r1.set below looks label up through
        // robot and assertRobot lists it among Robot's property types.
        part.createPropertyType("label", Cardinality.SINGLE, InstanceType.STRING);
        robot.createPropertyType("weight", Cardinality.SINGLE, InstanceType.INTEGER);
        robot.createPropertyType("speed", Cardinality.SINGLE, InstanceType.REAL);
        robot.createPropertyType("active", Cardinality.SINGLE, InstanceType.BOOLEAN);
        robot.createPropertyType("built", Cardinality.SINGLE, InstanceType.DATE);
        robot.createPropertyType("tags", Cardinality.SET, InstanceType.STRING);
        robot.createPropertyType("readings", Cardinality.LIST, InstanceType.INTEGER);
        robot.createPropertyType("settings", Cardinality.MAP, InstanceType.STRING);
        robot.createPropertyType("color", Cardinality.SINGLE, color);
        // Part's mount references Robot, and the next line declares parts as its containing
        // opposite; assertRobot therefore expects "LIST Part true mount" for parts and "SINGLE
        // Robot false parts" for mount.
        PropertyType mount = part.createPropertyType("mount", Cardinality.SINGLE, robot);
        robot.createContainingPropertyType("parts", Cardinality.LIST, mount);
        PropertyType friends = robot.createPropertyType("friends", Cardinality.SET, robot);
        // friendOf is declared as the opposite of friends, so adding r2 to r1's friends also puts
        // r1 into r2's friendOf.
        robot.createOpposingPropertyType("friendOf", Cardinality.SET, friends);
        // Concludes the type definitions as one change before the project that instantiates them
        // is created.
        lang.concludeChange("language");

        ProjectWorkspace project = ProjectWorkspace.create("P", ProjectWorkspace.ROOT, false, false);
        Folder models = Folder.create("models", Folder.PROJECTS);
        Instance r1 = Instance.create(project, robot, "r1", models);
        Instance r2 = Instance.create(project, robot, "r2", models);
        Instance arm = Instance.create(project, part, "arm", models);
        r1.set(robot.getPropertyType("label"), "first");
        r1.set(robot.getPropertyType("weight"), 42L);
        r1.set(robot.getPropertyType("speed"), 1.5);
        r1.set(robot.getPropertyType("active"), true);
        r1.set(robot.getPropertyType("built"), WHEN);
        r1.add(robot.getPropertyType("tags"), "a");
        r1.add(robot.getPropertyType("tags"), "b");
        r1.add(robot.getPropertyType("readings"), 3L);
        // Trace of readings: add 3 gives [3], inserting 1 at position 0 gives [1, 3], add 2 gives
        // [1, 3, 2], and the removal below takes the 2 out again, leaving the [1, 3] that
        // assertRobot expects.
        r1.add(robot.getPropertyType("readings"), 0, 1L);
        r1.add(robot.getPropertyType("readings"), 2L);
        r1.remove(robot.getPropertyType("readings"), 2);
        r1.add(robot.getPropertyType("settings"), Key.of("mode"), "fast");
        r1.add(robot.getPropertyType("settings"), Key.of("unit"), "kg");
        // The unit entry is added and then removed, so the export must carry the removal;
        // assertRobot expects only mode to remain.
        r1.remove(robot.getPropertyType("settings"), Key.of("unit"));
        // Adding arm to the containing list is also what sets arm's mount to r1, which assertRobot
        // checks.
        r1.add(robot.getPropertyType("parts"), arm);
        r1.add(friends, r2);
        // Concludes all value edits as one change; callers export only after this.
        project.concludeChange("model");
        return project;
    }

    /**
     * Serialises whichever wrapper is passed, a single workspace or a workspace hierarchy, into
     * one JSON string.
     */
    static String export(DesignSpaceJSON json) throws Exception {
        return new WorkspaceSerializer().serialize(json);
    }

    static void importAll(String languageJson, String projectJson, ProjectWorkspace target) throws Exception {
        // The language is replayed first into a newly created "Robots" language workspace, because
        // the project JSON refers to its types; the project alone fails, as
        // importWithoutItsLanguageWorkspaceFails shows. The project target goes in the second
        // argument and the language target in the third.
        new WorkspaceDeserializer().deserializeWorkspace(languageJson, null, LanguageWorkspace.create("Robots", LanguageWorkspace.ROOT));
        new WorkspaceDeserializer().deserializeWorkspace(projectJson, target, null);
    }

    static Instance instance(ProjectWorkspace ws, String name) {
        // Looks the instance up by name among the workspace's instances in /projects/models/;
        // orElseThrow fails the test when it is missing.
        return Folder.GET("/projects/models/").getInstances(ws).stream().filter(i -> i.getName().equals(name)).findAny().orElseThrow();
    }

    static void assertRobot(ProjectWorkspace ws) {
        // Types are found again by path in whatever "Robots" language is current, not through
        // references from buildModel, so this also works on an imported model.
        LanguageWorkspace lang = LanguageWorkspace.GET("Robots");
        InstanceType robot = lang.getInstanceType("/languages/robots/Robot");
        InstanceType part = lang.getInstanceType("/languages/robots/Part");
        assertTrue(robot.getAllSuperTypes().contains(part));
        assertEquals(120.0, robot.getReal(InstanceType.X));
        // Each property type becomes "cardinality referenced-type container opposite", with "-"
        // when there is no opposite, keyed by name; for example parts yields "LIST Part true
        // mount".
        Map<String, String> kinds = robot.getAllPropertyTypes().stream().collect(Collectors.toMap(PropertyType::getName,
                pt -> pt.getCardinality() + " " + pt.getReferencedInstanceType().getName() + " " + pt.isContainer()
                        + " " + (pt.getOpposingPropertyType() == null ? "-" : pt.getOpposingPropertyType().getName())));
        // The expected map includes the inherited label and mount and a name property; since the
        // maps must be equal, a lost or extra property type fails the test.
        assertEquals(Map.ofEntries(Map.entry("label", "SINGLE String false -"), Map.entry("weight", "SINGLE Integer false -"),
                Map.entry("speed", "SINGLE Real false -"), Map.entry("active", "SINGLE Boolean false -"),
                Map.entry("built", "SINGLE Date false -"), Map.entry("tags", "SET String false -"),
                Map.entry("readings", "LIST Integer false -"), Map.entry("settings", "MAP String false -"),
                Map.entry("color", "SINGLE Color false -"), Map.entry("parts", "LIST Part true mount"),
                Map.entry("friends", "SET Robot false friendOf"), Map.entry("friendOf", "SET Robot false friends"),
                Map.entry("mount", "SINGLE Robot false parts"), Map.entry("name", "SINGLE String false -")), kinds);

        Instance r1 = instance(ws, "r1"), r2 = instance(ws, "r2"), arm = instance(ws, "arm");
        assertEquals("first", r1.getString(robot.getPropertyType("label")));
        assertEquals(42L, r1.getInteger(robot.getPropertyType("weight")));
        assertEquals(1.5, r1.getReal(robot.getPropertyType("speed")));
        assertTrue(r1.getBoolean(robot.getPropertyType("active")));
        assertEquals(WHEN, r1.getDate(robot.getPropertyType("built")));
        // copyOf turns the returned collections into plain ones, so the set comparison ignores
        // order while the list comparison keeps it.
        assertEquals(Set.of("a", "b"), Set.copyOf(r1.getStrings(robot.getPropertyType("tags"))));
        assertEquals(List.of(1L, 3L), List.copyOf(r1.getIntegers(robot.getPropertyType("readings"))));
        assertEquals("fast", r1.getString(robot.getPropertyType("settings"), Key.of("mode")));
        // The removed unit key must not reappear after the import.
        assertNull(r1.get(robot.getPropertyType("settings"), Key.of("unit")));
        assertEquals(List.of(arm), List.copyOf(r1.getInstances(robot.getPropertyType("parts"))));
        // The opposite sides are checked too, because the replay has to restore both ends of each
        // relation.
        assertEquals(r1, arm.getInstance(part.getPropertyType("mount")));
        assertEquals(List.of(r1), List.copyOf(r2.getInstances(robot.getPropertyType("friendOf"))));
    }

    @Test
    void languageAndProjectExportsImportIntoAFreshModel() throws Exception {
        ProjectWorkspace project = buildModel();
        String languageJson = export(new DesignSpaceJSONSingle(LanguageWorkspace.GET("Robots")));
        String projectJson = export(new DesignSpaceJSONSingle(project));

        // Re-initialising drops the exported model, so the types and values must come back from
        // the two JSON strings alone.
        DesignSpace.init();
        // The target is named "Q" rather than "P"; assertRobot finds instances through folder and
        // name, so the workspace name does not matter.
        ProjectWorkspace target = ProjectWorkspace.create("Q", ProjectWorkspace.ROOT, false, false);
        importAll(languageJson, projectJson, target);
        assertRobot(target);
    }

    @Test
    void hierarchyExportCarriesTheChildWorkspacesChanges() throws Exception {
        ProjectWorkspace project = buildModel();
        // The child's edits are concluded in the child only, so they are part of the child
        // workspace and not of the project's own changes.
        ProjectWorkspace child = ProjectWorkspace.create("C", project, false, false);
        InstanceType robot = LanguageWorkspace.GET("Robots").getInstanceType("/languages/robots/Robot");
        Instance r3 = Instance.create(child, robot, "r3", Folder.GET("/projects/models/"));
        r3.set(robot.getPropertyType("label"), "child");
        // its gives the child's view of r1, the instance that has to be added to r3's friends
        // inside the child.
        r3.add(robot.getPropertyType("friends"), child.its(instance(project, "r1")));
        child.concludeChange("child");
        String languageJson = export(new DesignSpaceJSONHierarchy(LanguageWorkspace.GET("Robots")));
        String single = export(new DesignSpaceJSONSingle(project));
        String hierarchy = export(new DesignSpaceJSONHierarchy(project));
        // The single export of the project does not carry r3, which exists only in the child.
        assertFalse(single.contains("\"r3\""));

        DesignSpace.init();
        ProjectWorkspace target = ProjectWorkspace.create("Q", ProjectWorkspace.ROOT, false, false);
        // The hierarchy JSON is replayed into one flat target, so r3 lands next to r1, r2 and arm.
        importAll(languageJson, hierarchy, target);
        assertRobot(target);
        // The type is fetched again because re-initialising replaced the one obtained before.
        robot = LanguageWorkspace.GET("Robots").getInstanceType("/languages/robots/Robot");
        Instance r3i = instance(target, "r3");
        assertEquals("child", r3i.getString(robot.getPropertyType("label")));
        // r3 adding r1 as a friend puts r3 into r1's friendOf; r2 is not in it, since r1 added r2
        // and not the other way round.
        assertEquals(List.of(r3i), List.copyOf(instance(target, "r1").getInstances(robot.getPropertyType("friendOf"))));
    }

    @Test
    void importWithoutItsLanguageWorkspaceFails() throws Exception {
        String projectJson = export(new DesignSpaceJSONSingle(buildModel()));
        DesignSpace.init();
        ProjectWorkspace target = ProjectWorkspace.create("Q", ProjectWorkspace.ROOT, false, false);
        // No "Robots" language was imported after re-initialising, so the project import has to
        // fail with a message naming it.
        ArgumentException e = assertThrows(ArgumentException.class,
                () -> new WorkspaceDeserializer().deserializeWorkspace(projectJson, target, null));
        assertTrue(e.getMessage().contains("requires language workspace 'Robots'"), e.getMessage());
        // The failure leaves no instances behind in the target folder.
        assertTrue(Folder.GET("/projects/models/").getInstances(target).isEmpty());
    }

    @Test
    void modifyAndDeleteFollowTheJsonIds() {
        DesignSpace.init();
        DesignSpaceJSON json = new DesignSpaceJSONSingle();
        json.type = "project";
        // The JSON's folder id 1 maps to the path "/", the parent that every folder operation
        // below names.
        json.requiredFolders = new HashMap<>(Map.of(1L, "/"));
        json.requiredLanguageWorkspaces = new HashMap<>();
        // Ids 900 and 902 are created and then modified, and 901 and 903 are created and then
        // deleted, so each later operation must find its element through the id given at creation.
        json.changes = List.of(new Change("admin", List.of(new CreateFolder(900, "a", 1), new ModifyFolder(900, "b", 1),
                new CreateFolder(901, "c", 1), new DeleteFolder(901), new CreateUser(902, "ann"), new ModifyUser(902, "bob"),
                new CreateUser(903, "cid"), new DeleteUser(903)), null));
        // Replays the hand-built changes straight into the root project workspace, without a
        // serialised string.
        WorkspaceReplayer.playChanges(json, ProjectWorkspace.ROOT, null);
        // The rename turns "/a/" into "/b/", and "/c/" is gone after its deletion.
        assertNotNull(Folder.GET("/b/"));
        assertNull(Folder.GET("/a/"));
        assertNull(Folder.GET("/c/"));
        // getElement resolves a JSON id to the element that the replay created for it.
        assertEquals("bob", ((User) WorkspaceReplayer.getElement(902)).getName());
        assertTrue(WorkspaceReplayer.getElement(903).isDeleted());
    }
}
