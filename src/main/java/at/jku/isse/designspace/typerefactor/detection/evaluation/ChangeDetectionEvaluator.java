/*
 * Evaluates a ChangeDetector against the changes actually recorded in the successor workspace,
 * writing files for each attribute below the evaluation folder of the base path.
 * evaluateChangeDetector drives the run: detected complex changes go to possibleChanges.json and
 * timeNs.txt, parsed workspace changes go to realChanges.json, and compareChanges then writes
 * result.txt. The evaluate chain and the extract chain both walk the tree's types, skip the root
 * type and types without attributes, and build the same folder layout, so the comparison can find
 * both files. The static list of processed paths is shared across calls and never cleared.
 */
package at.jku.isse.designspace.typerefactor.detection.evaluation;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.ChangeParser;
import at.jku.isse.designspace.evolution.changes.RandomChangeCreator;
import at.jku.isse.designspace.evolution.changes.TypeChange;
import at.jku.isse.designspace.typerefactor.changes.atomic.AtomicChange;
import at.jku.isse.designspace.typerefactor.changes.complex.ComplexChange;
import at.jku.isse.designspace.typerefactor.detection.ChangeDetector;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeAttributeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;
import at.jku.isse.designspace.typerefactor.types.LanguageTree;
import at.jku.isse.designspace.typerefactor.types.Type;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class ChangeDetectionEvaluator {

    /**
     * Base directory; every output file lands below its evaluation subfolder.
     */
    public static String path = "C:\\Users\\sampleuser\\Desktop";

    /**
     * Attribute folders already evaluated, shared by all calls in the JVM, so a later detector run
     * skips folders evaluated earlier unless this list is emptied.
     */
    static List<String> proccessedPaths = new LinkedList<>();

    public static void evaluateChangeDetector(RandomChangeCreator changeCreator) throws IOException {
        // The same folder is passed for both the predecessor and the successor workspace.
        ChangeDetector detector = new ChangeDetector(changeCreator.getPredecessor(), changeCreator.getFolder(), changeCreator.getSuccessor(), changeCreator.getFolder());
        evaluateChangeDetector(detector);
    }

    public static void evaluateChangeDetector(LanguageWorkspace workspace1, Folder folder1, LanguageWorkspace workspace2, Folder folder2) throws IOException {
        ChangeDetector detector = new ChangeDetector(workspace1, folder1, workspace2, folder2);
        evaluateChangeDetector(detector);
    }

    public static void evaluateChangeDetector(ChangeDetector detector) throws IOException {
        // Atomic changes are detected once and reused for both trees, and the successor's change
        // messages are parsed into TypeChange objects and printed as JSON before any file is
        // written.
        LanguageWorkspace workspace2 = detector.getNewTree().getWorkspace();
        List<String> metamodelChangesString = workspace2.getChanges().stream().map(it -> it.message).collect(Collectors.toList());
        List<AtomicChange> changes = detector.detectAtomicChanges();
        List<TypeChange> metamodelChanges = ChangeParser.parseChanges(metamodelChangesString);
        for (TypeChange change : metamodelChanges) {
            System.out.println(change.toJson(workspace2));
        }

        // Order matters: both trees' real and possible files must exist before compareChanges
        // reads them. The new tree's pass skips attribute folders the old tree already evaluated,
        // but its extraction can rewrite realChanges.json in the folders they share.
        evaluateLanguageTree(detector.getOldTree(), detector, changes);
        extractLanguageTree(detector.getOldTree(), workspace2, metamodelChanges);
        System.out.println("WORKSPACE 2: TODO");
        evaluateLanguageTree(detector.getNewTree(), detector, changes);
        extractLanguageTree(detector.getNewTree(), workspace2, metamodelChanges);
        // The comparison walks the successor's property types, locating each folder by the owner
        // type's name and the property's own name.
        for (InstanceType type : workspace2.getInstanceTypes()) {
            if (type.getPropertyTypes().size() > 0) {
                for (PropertyType propertyType : type.getPropertyTypes()) {
                    compareChanges(path + File.separator + "evaluation", propertyType);
                }
            }
        }
    }

    /**
     * Collects the detected refactorings for every attribute of every type in the tree that has
     * attributes.
     */
    public static void evaluateLanguageTree(LanguageTree tree, ChangeDetector detector, List<AtomicChange> changes) throws IOException {
        String evalPath = path + File.separator + "evaluation";

        for (Type type : tree.getTypes()) {
            if (type.getAttributesID().size() > 0) {
                evaluateInstanceTypeElements(evalPath, type, detector, changes);
            }
        }
    }

    public static void evaluateInstanceTypeElements(String path, Type type, ChangeDetector detector, List<AtomicChange> changes) throws IOException {
        if (type.getAttributesID().size() > 0) {
            if (type.getId() != InstanceType.ROOT.getId()) {
                // Colons become underscores so names work as folder names; for example, type a:B
                // gives folder a_B.
                String typePath = path + File.separator + type.getName().replace(":", "_");
                for (Long propertyType : type.getAttributesID()) {
                    // Each attribute ID is looked up in the type's scope and is expected to
                    // resolve to an Attribute.
                    evaluatePropertyTypeElements(typePath, (Attribute) type.getElementsInScope().get(propertyType), detector, changes);
                }
            }
        }
    }


    public static void evaluatePropertyTypeElements(String path, Attribute propertyType, ChangeDetector detector, List<AtomicChange> changes) throws IOException {
        String attrPath = path + File.separator + propertyType.getName().replace(":", "_");
        // Deduplication is by path, not by attribute identity: two attributes with the same type
        // name and attribute name share one folder, and only the first is evaluated.
        if (!proccessedPaths.contains(attrPath)) {
            proccessedPaths.add(attrPath);
            System.out.println("Processing: " + attrPath);
            // Timing covers complex-change detection and flattening into candidate lists, but not
            // JSON building or file writing.
            long timeInNs = System.nanoTime();
            ChangeTreeAttributeNode head = detector.detectComplexChangesAttribute(changes, propertyType);
            List<List<ComplexChange>> complexChanges = head.retrieveLeafPathsSplitUp(null);
            timeInNs = System.nanoTime() - timeInNs;

            JsonArray array = printRefactorings(complexChanges, false);
            // Nothing is written when no candidate survives, so compareChanges later sees at most
            // the real file and records false.
            if (array.size() > 0) {
                Files.createDirectories(Paths.get(attrPath));
                FileWriter writer = new FileWriter(attrPath + File.separator + "possibleChanges.json");
                writer.write(array.toString());
                writer.close();
                writer = new FileWriter(attrPath + File.separator + "timeNs.txt");
                writer.write("" + timeInNs);
                writer.close();
            }
        }
    }

    /**
     * Empty candidate lists are dropped, so the result holds only non-empty inner arrays; the
     * print flag adds console output only.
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
     * Mirrors evaluateLanguageTree but writes the recorded workspace changes instead of detected
     * ones, into the same folder layout.
     */
    public static void extractLanguageTree(LanguageTree tree, LanguageWorkspace workspace, List<TypeChange> changes) throws IOException {
        String evalPath = path + File.separator + "evaluation";

        for (Type type : tree.getTypes()) {
            if (type.getAttributesID().size() > 0) {
                extractInstanceTypeElements(evalPath, type, workspace, changes);
            }
        }
    }

    public static void extractInstanceTypeElements(String path, Type type, LanguageWorkspace workspace, List<TypeChange> changes) throws IOException {
        if (type.getAttributesID().size() > 0) {
            if (type.getId() != InstanceType.ROOT.getId()) {
                String typePath = path + File.separator + type.getName().replace(":", "_");
                for (Long propertyType : type.getAttributesID()) {
                    extractPropertyTypeElements(typePath, (Attribute) type.getElementsInScope().get(propertyType), workspace, changes);
                }
            }
        }
    }

    public static void extractPropertyTypeElements(String path, Attribute propertyType, LanguageWorkspace workspace, List<TypeChange> changes) throws IOException {
        String attrPath = path + File.separator + propertyType.getName().replace(":", "_");
        System.out.println("Processing: " + attrPath);

        // Only changes whose belongsTo accepts this attribute's ID are kept; when none are left,
        // no file is written.
        List<TypeChange> filteredChanges = changes.stream().filter(it -> it.belongsTo(propertyType.getId())).collect(Collectors.toList());
        JsonArray array = new JsonArray();
        for (TypeChange object : filteredChanges) {
            array.add(object.toJson(workspace));
        }
        if (array.size() > 0) {
            Files.createDirectories(Paths.get(attrPath));
            FileWriter writer = new FileWriter(attrPath + File.separator + "realChanges.json");
            writer.write(array.toString());
            writer.close();
        }
    }

    public static void compareChanges(String path, PropertyType propertyType) throws IOException {
        // The path must match the one built by the evaluate and extract chains; here the type name
        // comes from the property's owner instance type.
        String attrPath = path + File.separator + propertyType.getOwnerInstanceType().getName().replace(":", "_") + File.separator + propertyType.getName().replace(":", "_");

        String real = attrPath + File.separator + "realChanges.json";
        String possible = attrPath + File.separator + "possibleChanges.json";

        File realFile = new File(real);
        File possibleFile = new File(possible);
        // Success needs both files. If only one exists, the result is false, and if neither
        // exists, no result file is written.
        if (realFile.exists() && possibleFile.exists()) {
            JsonArray expected;
            try (FileReader reader = new FileReader(realFile)) {
                expected = (JsonArray) JsonParser.parseReader(reader);
            }
            JsonArray possibles;
            try (FileReader reader = new FileReader(possibleFile)) {
                possibles = (JsonArray) JsonParser.parseReader(reader);
            }

            // result becomes true once any non-empty candidate array contains every expected
            // change, regardless of order or extra entries. For example, expected [A,B] with
            // candidates [[A],[B,A,C]] succeeds at the second candidate. An empty expected array
            // makes the first non-empty candidate succeed.
            boolean result = false;

            for (JsonElement outerElement : possibles) {
                if (outerElement instanceof JsonArray) {
                    JsonArray jsonArray = (JsonArray) outerElement;
                    if (jsonArray.size() > 0) {
                        boolean innerResult = true;

                        for (JsonElement element : expected) {
                            // Gson's contains compares elements by equality, so a match requires
                            // structurally identical JSON.
                            innerResult &= jsonArray.contains(element);
                        }

                        result |= innerResult;
                        if (result) {
                            break;
                        }
                    }
                }
            }
            FileWriter writer = new FileWriter(attrPath + File.separator + "result.txt");
            writer.write(String.valueOf(result));
            writer.close();
        } else if (realFile.exists() || possibleFile.exists()) {
            FileWriter writer = new FileWriter(attrPath + File.separator + "result.txt");
            writer.write("false");
            writer.close();
        }
    }
}
