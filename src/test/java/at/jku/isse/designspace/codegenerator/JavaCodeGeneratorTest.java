/*
 * Checks that the Java code generator turns an enumeration type into a Java enum source file under
 * the target directory.
 */
package at.jku.isse.designspace.codegenerator;

import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.EnumerationType;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class JavaCodeGeneratorTest {

	/** An enumeration type (as an EMF import makes them) becomes an enum of its literals. */
	@Test
	void enumerationTypeBecomesAnEnum(@TempDir Path target) throws Exception {
		DesignSpace.init();
		LanguageWorkspace shop = LanguageWorkspace.create("shop", LanguageWorkspace.ROOT);
		Folder folder = Folder.create("shop", Folder.LANGUAGES);
		EnumerationType.create(shop, "Color", List.of("red", "green"), folder);

		// The package "a.b" becomes the directory a/b, and the "M" prefix is put before the type
		// name, so Color is written to a/b/MColor.java.
		new JavaCodeGenerator("a.b", "m", Optional.of("M"), Optional.of("M"), folder, shop).generateCode(Optional.of(target));

		String source = Files.readString(target.resolve("a/b/MColor.java"));
		// Color was created with red before green, yet the expected source lists green before red.
		assertTrue(source.contains("public enum MColor {\n    green,\n    red\n}"), source);
	}
}
