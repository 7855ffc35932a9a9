/*
 * Imports the library ecore from the test resources into a V1 workspace and checks what
 * EMFImporter builds from it: a folder for the package, the types Library, Book and Novel,
 * inheritance, value types, cardinalities, an enumeration with two literals, and a pair of
 * opposite references. The type helper finds a type by name among the folder's instance types for
 * the workspace.
 */
package at.jku.isse.designspace.typerefactor.types.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.EnumerationType;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import java.io.File;
import org.junit.jupiter.api.Test;

class EMFImporterTest {

	@Test
	void importsTypesAttributesEnumAndOpposites() throws Exception {
		DesignSpace.init();
		LanguageWorkspace workspace = LanguageWorkspace.create("V1", LanguageWorkspace.ROOT);
		Folder folder = Folder.create("V1", Folder.LANGUAGES);
		File ecore = new File(getClass().getResource("/emf/library.ecore").toURI());

		// The path is passed as an absolute string; ChangeDetectionEvaluatorTest uses the File
		// form.
		new EMFImporter(workspace).importEMFFile(ecore.getAbsolutePath(), folder);

		// The package becomes a subfolder, named after it, of the given folder.
		Folder library = folder.getSubFolder("library");
		assertNotNull(library);
		InstanceType libraryType = type(library, workspace, "Library");
		InstanceType book = type(library, workspace, "Book");
		InstanceType novel = type(library, workspace, "Novel");
		// getSuperType gives a collection, so the check is membership, not equality.
		assertTrue(novel.getSuperType().contains(book));
		// The inherited property must be the very same PropertyType object on the subtype, not an
		// equal copy.
		assertSame(book.getPropertyType("title"), novel.getPropertyType("title"));
		assertEquals(InstanceType.DATE, novel.getPropertyType("published").getReferencedInstanceType());
		assertEquals(InstanceType.INTEGER, book.getPropertyType("pages").getReferencedInstanceType());
		assertEquals(Cardinality.SET, book.getPropertyType("keywords").getCardinality());

		InstanceType genre = book.getPropertyType("genre").getReferencedInstanceType();
		assertInstanceOf(EnumerationType.class, genre);
		// The enum attribute's type is an EnumerationType with exactly two literals.
		assertEquals(2, ((EnumerationType) genre).getLiterals().size());

		PropertyType books = libraryType.getPropertyType("books");
		PropertyType owner = book.getPropertyType("library");
		assertEquals(Cardinality.SET, books.getCardinality());
		assertEquals(Cardinality.SINGLE, owner.getCardinality());
		// The opposite link is checked in both directions, each side pointing at the same object
		// as the other.
		assertSame(owner, books.getOpposingPropertyType());
		assertSame(books, owner.getOpposingPropertyType());
	}

	/**
	 * Fails with NoSuchElementException when no type has the name; if several share it, the first
	 * one in the folder's list is taken.
	 */
	static InstanceType type(Folder folder, LanguageWorkspace workspace, String name) {
		return folder.getInstanceTypes(workspace).stream().filter(t -> t.getName().equals(name)).findFirst().orElseThrow();
	}
}
