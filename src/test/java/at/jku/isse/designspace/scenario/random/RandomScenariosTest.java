/*
 * Three checks on random model generation. The first starts Massive as its own JVM and compares
 * the first rounds it prints; the second builds a small language with inherited primitive
 * properties and a self-reference and checks what RandomModelGenerator puts into each instance;
 * the third generates a project from the Java language types. The last two re-initialise the
 * design space first, so they start from an empty model.
 */
package at.jku.isse.designspace.scenario.random;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.domains.Java;
import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class RandomScenariosTest {

    /** S9: the scalability run, started as a program, prints x;ms;ops for its first rounds. */
    @Test
    void massivePrintsItsRounds() throws Exception {
        // Starts the program with the same java executable and class path, on gRPC port 0, with
        // error output merged into the output that is read below.
        Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), Massive.class.getName(), "--grpc.port=0").redirectErrorStream(true).start();
        List<String> rounds = new ArrayList<>();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            // Reads until three round lines have been collected or the output ends; other lines
            // are skipped.
            while (rounds.size() < 3 && (line = out.readLine()) != null)
                if (line.matches("\\d+;\\d+;\\d+"))
                    rounds.add(line.replaceFirst(";\\d+;", ";"));
        } finally {
            // The program is not left to finish: it is killed once reading stops, with up to 10
            // seconds allowed for it to exit.
            process.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
        }
        assertEquals(List.of("10;200", "11;242", "12;288"), rounds);
    }

    /** S10: generated instances get values of each primitive kind, inherited ones included, and references. */
    @Test
    void generatedInstancesCarryEveryKindOfValue() {
        DesignSpace.init();
        LanguageWorkspace language = LanguageWorkspace.create("random", LanguageWorkspace.ROOT);
        InstanceType base = InstanceType.create(language, "Base", Folder.ROOT);
        PropertyType text = base.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
        PropertyType number = base.createPropertyType("number", Cardinality.SINGLE, InstanceType.INTEGER);
        PropertyType real = base.createPropertyType("real", Cardinality.SINGLE, InstanceType.REAL);
        PropertyType flag = base.createPropertyType("flag", Cardinality.SINGLE, InstanceType.BOOLEAN);
        // Node extends Base, so text, number, real and flag reach Node instances only through
        // inheritance, and next refers back to Node.
        InstanceType node = InstanceType.create(language, "Node", base, Folder.ROOT);
        PropertyType next = node.createPropertyType("next", Cardinality.SINGLE, node);
        language.concludeChange("types");
        ProjectWorkspace project = ProjectWorkspace.create("random", ProjectWorkspace.ROOT, false, false);

        new RandomModelGenerator(project, 2, 1).generateRandomData(node);

        List<Instance> instances = List.copyOf(Folder.ROOT.getInstances(project));
        assertFalse(instances.isEmpty());
        // Every generated instance must hold a value of the matching Java class: Long for INTEGER
        // and Double for REAL.
        for (Instance instance : instances) {
            assertInstanceOf(String.class, instance.get(text));
            assertInstanceOf(Long.class, instance.get(number));
            assertInstanceOf(Double.class, instance.get(real));
            assertInstanceOf(Boolean.class, instance.get(flag));
        }
        // At least one instance must reference another Node through next.
        assertTrue(instances.stream().anyMatch(i -> i.get(next) instanceof Instance n && n.getInstanceType() == node));
    }

    /** S10's own language: a random Java project builds through the owners that several containers share. */
    @Test
    void randomJavaProjectBuilds() {
        DesignSpace.init();
        Java.buildTypes();
        // Generation starts from the project type at the root project workspace; exactly one
        // Project instance is expected.
        new RandomModelGenerator(ProjectWorkspace.ROOT, 1, 0).generateRandomData(Java.PROJECT_TYPE);
        assertEquals(1, Java.PROJECT_TYPE.getInstantiations(ProjectWorkspace.ROOT).size());
    }
}
