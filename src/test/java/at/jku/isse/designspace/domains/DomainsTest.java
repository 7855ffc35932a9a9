/*
 * Checks the demo languages that application start-up builds. A single start-up call in a
 * before-all hook fills the shared static users, tools, language workspaces and types. Each test
 * then reads those statics or builds on them, so every test depends on that one start-up having
 * run first, and one test adds instances to the same shared model the others read. The checks
 * cover tool-to-language bindings, workspace parents, container and opposite property types, type
 * inheritance, and how a shared owner property follows whatever element contains a parameter.
 */
package at.jku.isse.designspace.domains;

import at.jku.isse.designspace.Application;
import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.User;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** P3: the demo language builders, as the start runs them. */
class DomainsTest {

	@BeforeAll
	static void build() {
		// Runs once for the whole class, so every test sees the same already-built model rather
		// than a fresh one.
		Application.onInit(new String[0]);
	}

	@Test
	void usersAndTools() {
		// Each name is also the assertion message, so a failure names the missing user.
		for (String user : new String[] {"Alice", "Bob", "Carol", "David"})
			assertNotNull(User.GET(user), user);
		// Bindings are checked by identity against the static workspace fields, so an equal but
		// separately built workspace would fail; the first tool is bound to the language root
		// itself.
		assertSame(LanguageWorkspace.ROOT, Tool.GET("tEvolver v1").getLanguageWorkspace());
		assertSame(EARS.EARS_LANGUAGE_WORKSPACE_V2, Tool.GET("EARScribe v1").getLanguageWorkspace());
		assertSame(sUML.UML_LANGUAGE_WORKSPACE_V3, Tool.GET("GraphicaUML v3").getLanguageWorkspace());
		assertSame(STA.STA_LANGUAGE_WORKSPACEv1, Tool.GET("STA Tool v1").getLanguageWorkspace());
		assertSame(Java.JAVA_LANGUAGE_WORKSPACEv1, Tool.GET("IntelliJ v1").getLanguageWorkspace());
	}

	@Test
	void typesAndPropertyTypes() {
		assertSame(EARS.EARS_LANGUAGE_WORKSPACE_V1, EARS.EARS_LANGUAGE_WORKSPACE_V2.getParentWorkspace());
		PropertyType scenario = EARS.USECASE_TYPE_V2.getPropertyType("mainSuccessScenario");
		// The use case owns its scenario steps as an ordered list, and a step's owner property is
		// checked as the contained side.
		assertTrue(scenario.isContainer());
		assertEquals(Cardinality.LIST, scenario.getCardinality());
		assertTrue(EARS.STEP_TYPE_V2.getPropertyType("owner").isContained());

		// Opposites are checked in both directions because each end must point back at the other.
		assertSame(STA.HUSBAND, STA.WIFE.getOpposingPropertyType());
		assertSame(STA.WIFE, STA.HUSBAND.getOpposingPropertyType());
		assertSame(STA.STUDENT_TEACHER, STA.TEACHER_STUDENTS.getOpposingPropertyType());
		assertEquals(Cardinality.MAP, STA.TEACHER_STUDENTS.getCardinality());
		assertSame(InstanceType.DATE, STA.DATEOFBIRTH.getReferencedInstanceType());
		assertTrue(STA.STUDENT_TYPE.isKindOf(STA.PERSON_TYPE));

		assertTrue(Java.PROJECT_TYPE.isKindOf(Java.PACKAGE_TYPE));
		// A lookup by full path must return the very object held in the static field.
		assertSame(Java.PROJECT_TYPE, Java.JAVA_LANGUAGE_WORKSPACEv1.getInstanceType("/languages/Java/JavaProject"));
	}

	/** A message's sender holds it among its sent messages, its receiver among the received ones. */
	@Test
	void umlMessageEnds() {
		PropertyType sender = sUML.MESSAGE_TYPE_V2.getPropertyType("sender");
		PropertyType receiver = sUML.MESSAGE_TYPE_V2.getPropertyType("receiver");
		assertEquals("sentMessages", sender.getOpposingPropertyType().getName());
		assertEquals("receivedMessages", receiver.getOpposingPropertyType().getName());
		assertSame(sUML.LIFELINE_TYPE_V2, sender.getReferencedInstanceType());
	}

	/** Java's parameter owner is shared by methods, catches and for-each loops: it follows the container. */
	@Test
	void sharedOwnerFollowsItsContainer() {
		// The instances go into a project workspace made just for this test.
		ProjectWorkspace ws = ProjectWorkspace.create("java", ProjectWorkspace.ROOT, false, false);
		Instance method = Instance.create(ws, Java.METHOD_TYPE, "m", Folder.PROJECTS);
		Instance loop = Instance.create(ws, Java.FOREACH_STATEMENT_TYPE, "loop", Folder.PROJECTS);
		Instance first = Instance.create(ws, Java.PARAMETER_TYPE, "first", Folder.PROJECTS);
		Instance second = Instance.create(ws, Java.PARAMETER_TYPE, "second", Folder.PROJECTS);
		PropertyType owner = Java.PARAMETER_OWNER_PROPERTY_TYPE;

		// Adding to the method's list and setting the loop's single property each fill the
		// parameter's owner, as the next two asserts show.
		method.add(method.getPropertyType("parameters"), first);
		loop.set(loop.getPropertyType("parameter"), second);
		assertSame(method, first.get(owner));
		assertSame(loop, second.get(owner));
		// Once the parameter sits in the method, pointing its owner at the loop directly is
		// rejected with an ArgumentException.
		assertThrows(ArgumentException.class, () -> first.set(owner, loop));
		method.remove(method.getPropertyType("parameters"), first);
		// Removing the parameter from its container clears the owner, so it is not left pointing
		// at the method.
		assertNull(first.get(owner));
	}
}
