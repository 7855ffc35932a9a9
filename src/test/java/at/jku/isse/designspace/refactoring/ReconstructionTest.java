/*
 * Runs the Reconstruction program in a separate JVM, feeds it a type name and a property name on
 * standard input, and checks its exit code and the files it leaves in a temporary working folder.
 * run writes all the input, closes standard input and waits for the process to end, so the callers
 * can read out.txt and possibleChanges.json right afterwards.
 */
package at.jku.isse.designspace.refactoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReconstructionTest {

	/** Runs the program in its own JVM with the given stdin and working folder. */
	static Process run(Path folder, String input) throws IOException, InterruptedException {
		// Uses the same java executable and class path as the running tests.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Reconstruction.class.getName())
				.directory(folder.toFile()).redirectErrorStream(true).redirectOutput(folder.resolve("out.txt").toFile()).start();
		process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
		// Closing standard input marks the end of the input for the program.
		process.getOutputStream().close();
		process.waitFor();
		return process;
	}

	@Test
	void writesCandidatesForChangedProperty(@TempDir Path folder) throws Exception {
		// For the property patient of Condition, the written candidates include a rename to
		// subject.
		Process process = run(folder, "Condition patient\n");
		assertEquals(0, process.exitValue());
		String json = Files.readString(folder.resolve("possibleChanges.json"));
		assertTrue(json.contains("\"newName\":\"subject\""), json);
		assertTrue(json.contains("RenameAttribute"), json);
	}

	@Test
	void unknownPropertyIsReported(@TempDir Path folder) throws Exception {
		// An unknown property makes the program end with a non-zero code, print "PropertyType not
		// found" and write no candidate file.
		Process process = run(folder, "Condition nothingLikeThis\n");
		assertNotEquals(0, process.exitValue());
		assertTrue(Files.readString(folder.resolve("out.txt")).contains("PropertyType not found"));
		assertFalse(Files.exists(folder.resolve("possibleChanges.json")));
	}
}
