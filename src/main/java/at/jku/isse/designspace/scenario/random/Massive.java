/*
 * Load benchmark for the workspace model, run from main before the Spring application starts. It
 * defines a package type whose parentPackage property contains the childPackages set, then in
 * growing rounds creates packages and random parent links in one project workspace, printing size,
 * elapsed time and operation count per round. It then creates ten child workspaces of that
 * project, rewires about half the packages in each, and prints timings and the change in reserved
 * heap.
 */
package at.jku.isse.designspace.scenario.random;

import at.jku.isse.designspace.Application;
import at.jku.isse.designspace.DesignSpace;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.ArrayList;
import java.util.Random;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;

public class Massive extends DesignSpace {

	/**
	 * Static because both main and massive are static.
	 */
	static LanguageWorkspace language;

	public static void main(String[] args) {
		// required init for all Spring apps
		Application.onInit(args);

		// The benchmark finishes completely before the Spring application is built and run.
		massive();

		SpringApplication application = new SpringApplication(Massive.class);
		application.setBanner(new Application.CustomBanner());
		application.run(args);
	}

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {
		super.onApplicationEvent(event);
	}

	private static void massive() {
		language = LanguageWorkspace.create("java", LanguageWorkspace.ROOT);
		InstanceType PACKAGE = InstanceType.create(language, "package", Folder.ROOT);
		PropertyType CHILD_PACKAGES, PARENT_PACKAGE;
    	// parentPackage is created as the containing counterpart of the childPackages set defined
    	// inside the same expression.
    	PARENT_PACKAGE = PACKAGE.createContainingPropertyType("parentPackage", Cardinality.SINGLE, CHILD_PACKAGES = PACKAGE.createPropertyType("childPackages", Cardinality.SET, PACKAGE));
    	
		ProjectWorkspace wsP = ProjectWorkspace.create("robot", ProjectWorkspace.ROOT, false, false);
		ArrayList<Instance> packages = new ArrayList<>();
    	Random random = new Random();
    	Instance p1, p2;
    	long memory = Runtime.getRuntime().totalMemory(), time, counter;
    	
		// Round x runs x batches of x creations plus x link attempts, so counter ends at 2x², e.g.
		// x = 10 gives 100 packages and 200. The list keeps growing, reaching 41,541,465 packages
		// after the last round, and links may pick packages from any earlier round.
		for(int x=10; x<500; x++) {
	    	time = System.currentTimeMillis();
	    	counter = 0;
	    	for(int k=0; k<x; k++) {
		    	for(int i=0; i<x; i++) {
		    		packages.add(Instance.create(wsP, PACKAGE, "p"+i, Folder.ROOT));
		    		counter++;
		    	}
		    	wsP.concludeChange("packages");
		    	for(int j=0; j<x; j++) {
		    		p1 = packages.get(random.nextInt(packages.size()));
		    		p2 = packages.get(random.nextInt(packages.size()));
		    		// Self-parenting is skipped, but the attempt is still counted.
		    		if (p1 != p2)
		    			p1.set(PARENT_PACKAGE, p2);
		    		counter++;
		    	}
		    	wsP.concludeChange("containers");
	    	}
	    	// Printed as semicolon-separated round, milliseconds and operation count.
	    	System.out.println(x+";"+(System.currentTimeMillis()-time)+";"+counter);
		}
    	System.out.println("packages="+packages.size());
    	System.out.println("memory="+(Runtime.getRuntime().totalMemory()-memory));
    	// The baseline is reset so the second memory figure covers only the child workspaces;
    	// totalMemory is reserved heap, not live data.
    	memory = Runtime.getRuntime().totalMemory();
    	for(int x=0; x<10; x++) {
	    	time = System.currentTimeMillis();
    		Workspace wsX = ProjectWorkspace.create("robot" + x, wsP, false, false);
		    // Each child workspace gets packages.size() / 2 link attempts, concluded as one
		    // change.
		    for(int j=0; j<packages.size()/2; j++) {
		    	p1 = wsX.its(packages.get(random.nextInt(packages.size()-1)));
		    	p2 = wsX.its(packages.get(random.nextInt(packages.size()-1)));
		    	if (p1 != p2)
		    		p1.set(PARENT_PACKAGE, p2);
		    }
		    wsX.concludeChange("child");
	    	System.out.println(x+";"+(System.currentTimeMillis()-time));
    	}
		System.out.println("memory="+(Runtime.getRuntime().totalMemory()-memory));
	}

}
