/*
 * Command-line tool that compares two metamodel versions and reports the complex changes that
 * could explain how one attribute evolved. main initializes the design space and fills the static
 * detector through one of the init methods, here FHIR_DTSU2 against FHIR_STU3. analyseLanguage
 * then asks for a type and an attribute, detects the atomic changes, and groups them into complex
 * changes for that attribute. It writes each alternative to a JSON file. The static fields are
 * shared state: an init method must assign detector before analyseLanguage runs, or the first tree
 * lookup throws NullPointerException.
 */
package at.jku.isse.designspace.refactoring;

import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.evolution.changes.RandomChangeCreator;
import at.jku.isse.designspace.evolution.changes.demo.FHIR.FHIR;
import at.jku.isse.designspace.evolution.changes.demo.FHIR.FHIR_Custom2;
import at.jku.isse.designspace.evolution.changes.demo.FHIR.FHIR_Custom3;
import at.jku.isse.designspace.evolution.changes.demo.FHIR.FHIR_DTSU2;
import at.jku.isse.designspace.evolution.changes.demo.FHIR.FHIR_STU3;
import at.jku.isse.designspace.typerefactor.changes.atomic.AtomicChange;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.detection.ChangeDetector;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeAttributeNode;
import at.jku.isse.designspace.typerefactor.detection.evaluation.ChangeDetectionEvaluator;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.Type;
import at.jku.isse.designspace.typerefactor.types.importer.EMFImporter;

import com.google.gson.JsonArray;

import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Scanner;

public class Reconstruction {

	/**
	 * Workspaces and folders of the old and new version, assigned by the FHIR init methods and
	 * handed to the detector.
	 */
	static LanguageWorkspace version1;
	static LanguageWorkspace version2;
	static Folder f1;
	static Folder f2;

	/**
	 * Shared detector read by analyseLanguage. It stays null until an init method assigns it.
	 */
	static ChangeDetector detector;

	public static void main(String[] args) throws IOException {
		DesignSpace.init();

		//Change the metamodels here
		initFHIR_STU3();
		analyseLanguage();

	}

	static void analyseLanguage() throws IOException {

		// Reads two whitespace-separated tokens, so a name containing spaces cannot be entered.
		// Closing the Scanner also closes System.in.
		Scanner reader = new Scanner(System.in);
		System.out.println("Enter Type to inspect:");

		String instanceType = reader.next();

		System.out.println("Enter PropertyType where you want to detect the changes:");
		String propertyType = reader.next();
		reader.close();

		System.out.println("Reading " + instanceType + "." + propertyType);
		// The old tree is searched first. The new tree is searched only when the type or the
		// attribute is missing there, so an attribute present in both versions resolves to the old
		// version's object.
		Type type = detector.getOldTree().getType(instanceType);
		Attribute attribute = null;
		if (type != null) {
			attribute = detector.getOldTree().getAttribute(type, propertyType);
		}

		if (attribute == null) {
			type = detector.getNewTree().getType(instanceType);
			if (type != null) {
				attribute = detector.getNewTree().getAttribute(type, propertyType);
			}
		}

		// Exits with status -1 when neither version has the attribute, so no output file is
		// written.
		if (attribute == null) {
			System.out.println("PropertyType not found !!!!");
			System.exit(-1);
		} else {
			// Atomic changes are detected over the whole model and then narrowed to the chosen
			// attribute when the complex-change tree is built.
			List<AtomicChange> changes = detector.detectAtomicChanges();

			ChangeTreeAttributeNode head = detector.detectComplexChangesAttribute(changes, attribute);

			// Each leaf path of the change tree becomes one candidate list of complex changes.
			List<List<ComplexChange>> complexChanges = head.retrieveLeafPathsSplitUp(null);

			JsonArray array = Reconstruction.printRefactorings(complexChanges, false);

			// The file is written only when at least one non-empty candidate exists, but the
			// closing message prints in every case. In that case a possibleChanges.json from an
			// earlier run stays as it was.
			if (array.size() > 0) {
				FileWriter writer = new FileWriter("possibleChanges.json");
				writer.write(array.toString());
				writer.close();
			}
			System.out.println("Changes decked please see file !");

		}
	}

	/**
	 * Builds an array of arrays with one inner array per candidate, dropping empty candidates. For
	 * example, [[c1, c2], []] gives [[c1.toJSON(), c2.toJSON()]]. The print flag adds console
	 * output only and does not change the result.
	 */
	public static JsonArray printRefactorings(List<List<ComplexChange>> complexChanges, boolean print) {
		JsonArray actual = new JsonArray();

		if (print) {
			System.out.println("Found Refactorings : " + complexChanges.size());
		}
		for (List<ComplexChange> changes : complexChanges) {
			JsonArray array = printRefactoring(changes, print);
			if (array.size() > 0) {
				actual.add(array);
			}

		}

		return actual;
	}

	/**
	 * Converts one candidate, keeping the order of its changes. When print is set, toJSON is
	 * called a second time for each change to build the console line.
	 */
	public static JsonArray printRefactoring(List<ComplexChange> changes, boolean print) {
		JsonArray innerArray = new JsonArray();

		if (print) {
			System.out.println("Possible Refactoring :");
		}
		for (ComplexChange change : changes) {
			innerArray.add(change.toJSON());

			if (print) {
				System.out.println("\t " + change.toJSON());
			}
		}
		return innerArray;
	}

	/**
	 * Expects two EMF file paths in args[0] and args[1], which are imported as workspaces V1 and
	 * V2. With fewer arguments the process exits with status -1.
	 */
	static void initTwoMetamodels(String[] args) {
		if (args.length >= 2) {
			System.out.println(args[0]);
			System.out.println(args[1]);
			detector = createChangeDetector(args[0], "V1", args[1], "V2");
		} else {
			System.out.println("Too little arguments");
			System.exit(-1);
		}
	}

	/**
	 * Expects a model path, an output path and a change count. The count goes through
	 * Integer.parseInt, so a non-numeric third argument throws NumberFormatException.
	 */
	static void initRandomMetamodels(String[] args) throws IOException {
		if (args.length > 0) {
			System.out.println(args[0]);
		}
		if (args.length >= 3) {
			System.out.println(args[0]);
			System.out.println(args[1]);
			System.out.println(args[2]);
			String path = args[0];
			String writePath = args[1];
			Integer changes = Integer.parseInt(args[2]);

			// The change count and output path are handed over through static fields of the
			// creator and evaluator classes. They are assigned here before either class is
			// constructed or invoked.
			RandomChangeCreator.changes = changes;
			ChangeDetectionEvaluator.path = writePath;

			// Only one version is imported from disk. The evaluator then receives the random
			// change creator instead of a second model.
			LanguageWorkspace version1LW = LanguageWorkspace.create("V1", LanguageWorkspace.ROOT);
			Folder version1Folder = Folder.create("V1", Folder.LANGUAGES);

			EMFImporter importer = new EMFImporter(version1LW);
			importer.importEMFFile(path, version1Folder);

			RandomChangeCreator randomChangeCreator = new RandomChangeCreator(version1LW, version1Folder);

			randomChangeCreator.prepareChanges();

			ChangeDetectionEvaluator.evaluateChangeDetector(randomChangeCreator);
		} else {
			System.out.println("Too little arguments");
			System.exit(-1);
		}
	}

	/**
	 * FHIR.init runs before the two version inits. Both f1 and f2 come from FHIR.getFhir.
	 */
	static void initFHIR_STU3() {
		FHIR.init();
		version1 = FHIR_DTSU2.init();
		version2 = FHIR_STU3.init();
		f1 = FHIR.getFhir();
		f2 = FHIR.getFhir();
		detector = new ChangeDetector(version1, f1, version2, f2);
	}

	/**
	 * Same setup as initFHIR_STU3, but the newer version is FHIR_Custom2.
	 */
	static void initFHIR_Custom1() {
		FHIR.init();
		version1 = FHIR_DTSU2.init();
		version2 = FHIR_Custom2.init();
		f1 = FHIR.getFhir();
		f2 = FHIR.getFhir();
		detector = new ChangeDetector(version1, f1, version2, f2);
	}

	/**
	 * Same setup as initFHIR_STU3, but the newer version is FHIR_Custom3.
	 */
	static void initFHIR_Custom2() {
		FHIR.init();
		version1 = FHIR_DTSU2.init();
		version2 = FHIR_Custom3.init();
		f1 = FHIR.getFhir();
		f2 = FHIR.getFhir();
		detector = new ChangeDetector(version1, f1, version2, f2);
	}

	/**
	 * Imports each EMF file into its own language workspace under LanguageWorkspace.ROOT and its
	 * own folder under Folder.LANGUAGES, both named by the version name. A second importer is
	 * built because its constructor takes the target workspace.
	 */
	private static ChangeDetector createChangeDetector(String version1Path, String version1Name, String version2Path,
			String version2Name) {
		LanguageWorkspace version1LW = LanguageWorkspace.create(version1Name, LanguageWorkspace.ROOT);
		Folder version1Folder = Folder.create(version1Name, Folder.LANGUAGES);

		EMFImporter importer = new EMFImporter(version1LW);
		importer.importEMFFile(version1Path, version1Folder);

		LanguageWorkspace version2LW = LanguageWorkspace.create(version2Name, LanguageWorkspace.ROOT);
		Folder version2Folder = Folder.create(version2Name, Folder.LANGUAGES);

		importer = new EMFImporter(version2LW);
		importer.importEMFFile(version2Path, version2Folder);

		return new ChangeDetector(version1LW, version1Folder, version2LW, version2Folder);

	}
}
