/*
 * Spring application that, once ready, generates 1000 random root instances of the Java project
 * type, with reference depth limited by 3, into the root project workspace. It then prints elapsed
 * milliseconds and the change in reserved heap.
 */
package at.jku.isse.designspace.scenario.random;

import at.jku.isse.designspace.Application;
import at.jku.isse.designspace.DesignSpace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.domains.Java;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;

public class RandomJava extends DesignSpace {

    public static void main(String[] args) {
        // required init for all Spring apps
        Application.onInit(args);

        SpringApplication application = new SpringApplication(RandomJava.class);
        application.setBanner(new Application.CustomBanner());
        application.run(args);
    }

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
    	// totalMemory reports reserved heap, so the printed difference reflects heap growth rather
    	// than live object size.
    	long memory = Runtime.getRuntime().totalMemory();
    	long time = System.currentTimeMillis();

    	RandomModelGenerator generator = new RandomModelGenerator(ProjectWorkspace.ROOT, 1000, 3);
    	generator.generateRandomData(Java.PROJECT_TYPE);

    	System.out.println("time =" + (System.currentTimeMillis()-time));
    	System.out.println("memory=" + (Runtime.getRuntime().totalMemory()-memory));
    }
}
