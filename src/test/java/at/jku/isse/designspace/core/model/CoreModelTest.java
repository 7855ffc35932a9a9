/*
 * Unit tests of the core model, driven only through its public API. Before each test, setUp calls
 * DesignSpace.init and defines a "robots" language with Component and Part types and property
 * types of each cardinality, then concludes those types as one change. The tests then cover
 * defining and changing a language, building instances, moving changes between parent and child
 * workspaces by conclude, commit and update, administration elements and path lookups, service
 * notification order, and reading values at earlier times.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.foundation.ServiceProvider;
import at.jku.isse.designspace.core.foundation.ServiceRegistry;
import at.jku.isse.designspace.core.foundation.Time;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.core.operations.workspace.CommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.ConcludeChangeWorkspace;
import at.jku.isse.designspace.domains.Java;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class CoreModelTest {

	LanguageWorkspace language;
	Folder folder;
	InstanceType component, part;
	/**
	 * Shared fixture rebuilt by setUp; the field name holds the Component property called "label",
	 * so its Java name and its model name differ.
	 */
	PropertyType name, owner, parts, friend, friends, tags, steps, marks;

	@BeforeEach
	void setUp() {
		DesignSpace.init();
		language = LanguageWorkspace.create("robots", LanguageWorkspace.ROOT);
		folder = Folder.create("robots", Folder.LANGUAGES);
		component = InstanceType.create(language, "Component", folder);
		name = component.createPropertyType("label", Cardinality.SINGLE, InstanceType.STRING);
		part = InstanceType.create(language, "Part", folder);
		owner = part.createPropertyType("owner", Cardinality.SINGLE, component);
		// parts holds Parts and is paired with owner, so adding a Part to parts sets that Part's
		// owner, as buildModel checks.
		parts = component.createContainingPropertyType("parts", Cardinality.LIST, owner);
		friend = part.createPropertyType("friend", Cardinality.SINGLE, component);
		// friends is the set-valued opposite of friend; a change on either side shows on the
		// other.
		friends = component.createOpposingPropertyType("friends", Cardinality.SET, friend);
		// tags, steps and marks are string properties with map, list and set cardinality.
		tags = component.createPropertyType("tags", Cardinality.MAP, InstanceType.STRING);
		steps = component.createPropertyType("steps", Cardinality.LIST, InstanceType.STRING);
		marks = component.createPropertyType("marks", Cardinality.SET, InstanceType.STRING);
		// The type definitions are concluded as one change named "types" before any test body
		// runs.
		language.concludeChange("types");
	}

	/** The README's example: a value set and committed in one child is read in its sibling after update. */
	@Test
	void readmeExample() {
		ProjectWorkspace project = ProjectWorkspace.create("project", ProjectWorkspace.ROOT, false, false);
		ProjectWorkspace alice = ProjectWorkspace.create("alice", project, false, false);
		ProjectWorkspace bob = ProjectWorkspace.create("bob", project, false, false);

		Instance gripper = Instance.create(alice, component, "gripper", Folder.PROJECTS);
		gripper.set(name, "Gripper v1");
		alice.concludeChange("gripper");
		alice.commit("gripper");

		bob.update();
		// its maps alice's instance to bob's copy; the two are different objects, yet both read
		// the committed value.
		Instance inBob = bob.its(gripper);
		assertEquals("Gripper v1", inBob.getString(name));
		assertNotSame(gripper, inBob);
	}

	/** C1: types with super types, each kind of property type, enumerations, modify and delete. */
	@Test
	void defineLanguage() {
		LanguageWorkspace child = LanguageWorkspace.create("robots v2", language);
		assertSame(child, LanguageWorkspace.GET("robots v2"));
		// The child is renamed to "robots v3" and kept under language; the test checks only the
		// new name.
		child.modify("robots v3", language, false, false);
		assertEquals("robots v3", child.getName());

		InstanceType gripper = InstanceType.create(language, "Gripper", component, folder);
		assertTrue(gripper.isKindOf(component));
		assertTrue(component.getSubTypes().contains(gripper));
		// Gripper inherits label from its super type, so the lookup returns the very same
		// PropertyType object.
		assertSame(name, gripper.getPropertyType("label"));

		assertTrue(parts.isContainer() && owner.isContained() && owner.getOpposingPropertyType() == parts);
		assertTrue(friends.isOpposing() && friend.getOpposingPropertyType() == friends);
		assertEquals(Cardinality.MAP, tags.getCardinality());
		// The qualified name is the folder path, then the type name, then "::" and the property
		// name.
		assertEquals("/languages/robots/Component::tags", tags.getQualifiedName());

		EnumerationType color = EnumerationType.create(language, "Color", List.of("red", "green"), folder);
		// For an enumeration, its instantiations in the language and its literals are the same two
		// names.
		assertEquals(java.util.Set.of("red", "green"), color.getInstantiations(language).stream().map(Element::getName).collect(java.util.stream.Collectors.toSet()));
		assertEquals(java.util.Set.of("red", "green"), color.getLiterals().stream().map(Element::getName).collect(java.util.stream.Collectors.toSet()));
		assertEquals("green", color.getLiteral("green").getName());

		// a type with a super type can be modified and deleted; the super type forgets it
		gripper.modify("Hand", part);
		assertEquals(java.util.Set.of(part), gripper.getSuperType());
		assertFalse(component.getSubTypes().contains(gripper));
		gripper.delete();
		assertTrue(gripper.isDeleted());
		assertFalse(part.getSubTypes().contains(gripper));
		color.delete();
		assertTrue(color.isDeleted());

		// property types are changed through their meta properties and deleted on their own
		component.modifyPropertyType(tags, component, "labels", Cardinality.MAP, InstanceType.STRING, null, false);
		assertSame(tags, component.getPropertyType("labels"));
		component.deletePropertyType(tags);
		assertTrue(tags.isDeleted());
		assertFalse(component.isDeleted());
		assertNull(component.getPropertyType("labels"));

		// a duplicate name is refused
		assertThrows(ArgumentException.class, () -> component.createOpposingPropertyType("friends", Cardinality.SET, friend));
		User.create("Eve");
		assertThrows(ArgumentException.class, () -> User.create("Eve"));
	}

	/** C2: values of each cardinality, opposites and containment in sync, deletion cascades. */
	@Test
	void buildModel() {
		// weight is added after setUp, so the language concludes a second change before the
		// workspace is created.
		PropertyType weight = part.createPropertyType("weight", Cardinality.SINGLE, InstanceType.INTEGER);
		language.concludeChange("more types");

		ProjectWorkspace ws = ProjectWorkspace.create("p", ProjectWorkspace.ROOT, false, false);
		Instance arm = Instance.create(ws, component, "arm", Folder.PROJECTS);
		Instance a = Instance.create(ws, part, "a", Folder.PROJECTS);
		Instance b = Instance.create(ws, part, "b", Folder.PROJECTS);

		arm.add(parts, a);
		// add with an index inserts, so after appending a and inserting b at 0 the list reads [b,
		// a].
		arm.add(parts, 0, b);
		assertEquals(List.of(b, a), new ArrayList<>(arm.gets(parts)));
		assertSame(b, arm.get(parts, 0));
		assertSame(arm, a.getInstance(owner));

		// the opposite of a set is kept in sync from both sides
		b.set(friend, arm);
		assertTrue(arm.contains(friends, b));
		arm.remove(friends, b);
		assertNull(b.get(friend));

		arm.add(tags, Key.of("colour"), "red");
		assertEquals("red", arm.getString(tags, Key.of("colour")));
		arm.remove(tags, Key.of("colour"));
		assertEquals(0, arm.size(tags));

		a.set(weight, 5L);
		assertEquals(5L, a.getInteger(weight));
		// An INTEGER property takes only Long: the String "heavy" and the int 5, boxed to Integer,
		// are both refused.
		assertThrows(ArgumentException.class, () -> a.set(weight, "heavy"));
		assertThrows(ArgumentException.class, () -> a.set(weight, 5));

		// a whole collection replaces the value when each of its values fits
		arm.set(marks, Set.of("pond", "woods"));
		arm.set(steps, List.of("plan", "plan", "build"));
		// Setting steps replaces the whole list, so the earlier three values with "plan" twice
		// leave no trace.
		arm.set(steps, List.of("plan", "build"));
		arm.set(tags, Map.of(Key.of("colour"), "blue"));
		assertEquals(Set.of("pond", "woods"), new HashSet<>(arm.gets(marks)));
		assertEquals(List.of("plan", "build"), new ArrayList<>(arm.gets(steps)));
		assertEquals("blue", arm.getString(tags, Key.of("colour")));
		// A set holding a Long does not fit the string-typed marks, so the whole assignment is
		// refused.
		assertThrows(ArgumentException.class, () -> arm.set(marks, Set.of(1L)));

		// Index 0 holds b, so removing it also clears b's owner.
		arm.remove(parts, 0);
		assertNull(b.get(owner));

		// deleting the container deletes what it contains
		arm.delete();
		assertTrue(arm.isDeleted() && a.isDeleted());
		assertFalse(b.isDeleted());
	}

	/** C3: conclude and commit to the parent, update a sibling, auto-update and auto-commit. */
	@Test
	void changeFlow() {
		ProjectWorkspace project = ProjectWorkspace.create("project", ProjectWorkspace.ROOT, false, false);
		// The test expects alice's conclude alone to reach the parent and bob to see it without
		// calling update, so alice auto-commits and bob auto-updates.
		ProjectWorkspace alice = ProjectWorkspace.create("alice", project, false, true);
		ProjectWorkspace bob = ProjectWorkspace.create("bob", project, true, false);
		ProjectWorkspace carol = ProjectWorkspace.create("carol", project, false, false);

		Instance gripper = Instance.create(alice, component, "gripper", Folder.PROJECTS);
		gripper.set(name, "v1");
		// Before any conclusion the parent holds no copy, so its returns null.
		assertNull(project.its(gripper));
		alice.concludeChange("auto-committed");
		assertEquals("v1", project.its(gripper).getString(name));
		assertEquals("v1", bob.its(gripper).getString(name));

		// carol did not update yet: she does not see the change, until she updates
		assertNull(carol.its(gripper));
		carol.update();
		Instance inCarol = carol.its(gripper);
		inCarol.set(name, "v2");
		carol.concludeChange("rename");
		// Concluding without committing keeps the change in carol; the parent still reads v1 until
		// the commit.
		assertEquals("v1", project.its(gripper).getString(name));
		carol.commit("rename");
		assertEquals("v2", project.its(gripper).getString(name));
		assertEquals("v2", bob.its(gripper).getString(name));
		// After carol's commit the test expects the parent and both siblings to read v2, with no
		// explicit update call.
		assertEquals("v2", alice.its(gripper).getString(name));

		// The root workspace has no parent to update from, so the call throws.
		assertThrows(ArgumentException.class, () -> ProjectWorkspace.ROOT.update());
	}

	/** C3: appended and inserted list values reach the parent and the siblings once each. */
	@Test
	void listValuesThroughCommitAndUpdate() {
		ProjectWorkspace project = ProjectWorkspace.create("project", ProjectWorkspace.ROOT, false, false);
		ProjectWorkspace alice = ProjectWorkspace.create("alice", project, false, false);
		ProjectWorkspace bob = ProjectWorkspace.create("bob", project, false, false);
		Instance arm = Instance.create(alice, component, "arm", Folder.PROJECTS);
		arm.add(steps, "plan");
		alice.concludeChange("plan");
		alice.commit("plan");

		bob.update();
		Instance inBob = bob.its(arm);
		// Index 1 puts "build" after "plan", which bob received from alice's first commit.
		inBob.add(steps, 1, "build");
		bob.concludeChange("build");
		bob.commit("build");
		assertEquals(List.of("plan", "build"), new ArrayList<>(project.its(arm).gets(steps)));

		// alice appends twice: each commit applies its own operations only; bob's update appends too
		alice.update();
		// Each step is concluded and committed on its own; the expected list holds "test" and
		// "ship" once each, so a commit carries only the operations of its own change.
		for (String step : List.of("test", "ship")) {
			arm.add(steps, step);
			alice.concludeChange(step);
			alice.commit(step);
		}
		// bob's update must append alice's two steps after "build" and not duplicate the earlier
		// ones.
		bob.update();
		assertEquals(List.of("plan", "build", "test", "ship"), new ArrayList<>(project.its(arm).gets(steps)));
		assertEquals(List.of("plan", "build", "test", "ship"), new ArrayList<>(inBob.gets(steps)));
	}

	/** C4 and C5: users, tools and folders on the admin workspace, and lookups by path. */
	@Test
	void administrationAndPaths() {
		User user = User.create("Dora");
		user.modify("Dorothy");
		// The renamed user is found by its new name, so GET uses the current name.
		assertSame(user, User.GET("Dorothy"));
		Tool tool = Tool.create("editor", language);
		tool.modify("editor v2", language);
		assertSame(tool, Tool.GET("editor v2"));
		Folder sub = Folder.create("parts", folder);
		sub.modify("pieces", folder);
		// The folder's path follows its new name "pieces".
		assertSame(sub, Folder.GET("/languages/robots/pieces"));
		// Moving folder into its own child sub would make a cycle, and the test expects it to be
		// refused.
		assertThrows(ArgumentException.class, () -> folder.modify("robots", sub));
		// Users are kept on the admin workspace root, not on a language or project workspace.
		assertEquals(AdminWorkspace.ROOT, user.getWorkspace());

		user.delete();
		tool.delete();
		sub.delete();
		assertNull(User.GET("Dorothy"));
		assertNull(Tool.GET("editor v2"));
		assertNull(Folder.GET("/languages/robots/pieces"));
		// The LANGUAGES folder cannot be deleted.
		assertThrows(ArgumentException.class, () -> Folder.LANGUAGES.delete());

		assertSame(component, language.getInstanceType("/languages/robots/Component"));
		assertSame(name, language.getPropertyType("/languages/robots/Component::label"));
		// An unknown path throws instead of returning null.
		assertThrows(ArgumentException.class, () -> language.getInstanceType("/nowhere/Component"));
	}

	/** C6: registered services get each concluded change in priority order, unless disabled. */
	@Test
	void servicesInPriorityOrder() {
		List<String> calls = new ArrayList<>();
		// Priority 5 is registered before priority 1, so the order of notifications below cannot
		// come from the order of registration.
		for (int priority : new int[] {5, 1}) {
			// initialize runs at registration, which is why the expected list starts with "init5",
			// "init1".
			ServiceRegistry.registerService(new ServiceProvider() {
				public void initialize() { calls.add("init" + priority); }
				public String getName() { return "service" + priority; }
				public String getVersion() { return "1"; }
				public int getPriority() { return priority; }
				public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation operation) {
					// Only conclude and commit operations are recorded; instance creation and
					// other operations are ignored.
					if (operation instanceof ConcludeChangeWorkspace || operation instanceof CommitWorkspace)
						calls.add(priority + ":" + operation.getClass().getSimpleName());
				}
			});
		}
		ProjectWorkspace project = ProjectWorkspace.create("project", ProjectWorkspace.ROOT, false, false);
		ProjectWorkspace child = ProjectWorkspace.create("child", project, false, false);
		Instance.create(child, component, "gripper", Folder.PROJECTS);
		child.concludeChange("one");
		// Services are notified by ascending priority value: 1 before 5, although 5 was registered
		// first.
		assertEquals(List.of("init5", "init1", "1:ConcludeChangeWorkspace", "5:ConcludeChangeWorkspace"), calls);

		calls.clear();
		ServiceRegistry.disableEveryService();
		try {
			Instance.create(child, component, "arm", Folder.PROJECTS);
			child.concludeChange("two");
		} finally {
			// Re-enabling in finally keeps a failing block from leaving every service disabled for
			// later code.
			ServiceRegistry.enableEveryService();
		}
		assertEquals(List.of(), calls);
	}

	/** C7: an element's and a property's value at an earlier time. */
	@Test
	void history() {
		ProjectWorkspace ws = ProjectWorkspace.create("p", ProjectWorkspace.ROOT, false, false);
		Instance gripper = Instance.create(ws, component, "gripper", Folder.PROJECTS);
		gripper.set(name, "v1");
		// Time.CURRENT read after a set gives a time at which that value holds.
		long first = Time.CURRENT();
		gripper.set(name, "v2");
		long second = Time.CURRENT();

		HistoryProperty<?> property = new HistoryProperty<>(gripper, name);
		assertEquals("v1", property.get(first));
		assertEquals("v2", property.get(second));
		// HistoryElement reads the same past value as HistoryProperty, while the element itself
		// still reads the newest one.
		assertEquals("v1", new HistoryElement(gripper).get(name, first));
		assertEquals("v2", gripper.getString(name));
	}

	/** C7: list appends, replaced map values and the deletion, each at its own time. */
	@Test
	void historyOfListsMapsAndDeletion() {
		ProjectWorkspace ws = ProjectWorkspace.create("p", ProjectWorkspace.ROOT, false, false);
		Instance gripper = Instance.create(ws, component, "gripper", Folder.PROJECTS);
		gripper.add(steps, "start");
		long first = Time.CURRENT();
		gripper.add(steps, "alarm");
		gripper.add(tags, Key.of("max"), "90");
		long second = Time.CURRENT();
		assertEquals(List.of("start", "alarm"), new HistoryElement(gripper).get(steps, second));
		// The "max" key is overwritten after second and the element is then deleted, so the reads
		// below must see values as they were at first and second.
		gripper.add(tags, Key.of("max"), "120");
		gripper.delete();

		assertEquals(List.of("start"), new HistoryElement(gripper).get(steps, first));
		assertEquals("90", new HistoryElement(gripper).get(tags, Key.of("max"), second));
		// The element counts as deleted only from its deletion on, not at the earlier time.
		assertFalse(new HistoryElement(gripper).isDeleted(second));
		assertTrue(new HistoryElement(gripper).isDeleted(Time.CURRENT()));
	}

	/** C2: a shared owner (the Java language's parameter owner) is kept in sync with its containers. */
	@Test
	void sharedOwnerKeptInSync() {
		// Builds the Java language types whose method, parameter and foreach statement types are
		// used below.
		Java.buildTypes();
		ProjectWorkspace ws = ProjectWorkspace.create("p", ProjectWorkspace.ROOT, false, false);
		Instance m = Instance.create(ws, Java.METHOD_TYPE, "m", Folder.PROJECTS);
		Instance item = Instance.create(ws, Java.PARAMETER_TYPE, "item", Folder.PROJECTS);
		Instance qty = Instance.create(ws, Java.PARAMETER_TYPE, "qty", Folder.PROJECTS);
		// The parameters property type is looked up by name through the instance.
		PropertyType parameters = m.getPropertyType("parameters");
		m.add(parameters, item);
		m.add(parameters, qty);
		assertSame(m, item.getContainerElement());

		// Deleting a contained parameter also removes it from its container's list.
		qty.delete();
		assertEquals(List.of(item), new ArrayList<>(m.gets(parameters)));

		Instance loop = Instance.create(ws, Java.FOREACH_STATEMENT_TYPE, "loop", Folder.PROJECTS);
		// item is already contained in m's parameters, and the test expects loop's parameter
		// property to refuse it.
		assertThrows(ArgumentException.class, () -> loop.set(loop.getPropertyType("parameter"), item));
	}
}
