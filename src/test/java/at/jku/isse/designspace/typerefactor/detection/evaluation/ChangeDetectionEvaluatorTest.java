/*
 * Imports the library ecore from the test resources into a V1 workspace, lets RandomChangeCreator
 * derive a successor with two random changes, and runs ChangeDetectionEvaluator over the pair,
 * writing into a JUnit temporary folder. Both helpers are configured through static fields, which
 * are set before the creator is built. The test then checks that the successor's change messages
 * parse to a non-empty list, that realChanges.json and result.txt were written, and that each file
 * lies exactly three names below the evaluation folder.
 */
package at.jku.isse.designspace.typerefactor.detection.evaluation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.ChangeParser;
import at.jku.isse.designspace.evolution.changes.RandomChangeCreator;
import at.jku.isse.designspace.typerefactor.types.importer.EMFImporter;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChangeDetectionEvaluatorTest {

	@Test
	void evaluatesRandomChangesIntoFolder(@TempDir Path folder) throws Exception {
		DesignSpace.init();
		LanguageWorkspace v1 = LanguageWorkspace.create("V1", LanguageWorkspace.ROOT);
		Folder v1Folder = Folder.create("V1", Folder.LANGUAGES);
		// importEMFFile takes a File here; EMFImporterTest passes an absolute path string instead.
		new EMFImporter(v1).importEMFFile(new File(getClass().getResource("/emf/library.ecore").toURI()), v1Folder);

		// Static settings outlive this test in the same JVM; they must be set before the creator
		// is constructed and prepareChanges runs.
		RandomChangeCreator.changes = 2;
		// Output root for the evaluator; its files go into an evaluation folder below it.
		ChangeDetectionEvaluator.path = folder.toString();
		RandomChangeCreator creator = new RandomChangeCreator(v1, v1Folder);
		creator.prepareChanges();

		List<String> messages = creator.getSuccessor().getChanges().stream().map(it -> it.message).collect(Collectors.toList());
		// Guards the evaluation against running with no changes to compare.
		assertFalse(ChangeParser.parseChanges(messages).isEmpty());

		ChangeDetectionEvaluator.evaluateChangeDetector(creator);

		Path evaluation = folder.resolve("evaluation");
		List<Path> files;
		try (Stream<Path> walk = Files.walk(evaluation)) {
			files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
		}
		// type folder / attribute folder / file, all below the given path
		assertTrue(files.stream().anyMatch(f -> f.getFileName().toString().equals("realChanges.json")), files.toString());
		assertTrue(files.stream().anyMatch(f -> f.getFileName().toString().equals("result.txt")), files.toString());
		for (Path file : files) {
			// A file at evaluation/T/a/result.txt relativizes to T/a/result.txt, which has three
			// names: type folder, attribute folder and file.
			assertEquals(3, evaluation.relativize(file).getNameCount(), file.toString());
			// The whole absolute path is checked, so the temporary folder's own path is included
			// in the check.
			assertFalse(file.toString().contains("\\") || file.toString().contains(":"), file.toString());
		}
	}
}
