package at.jku.isse.designspace;

import at.jku.isse.designspace.core.foundation.ServiceProvider;
import at.jku.isse.designspace.core.foundation.ServiceRegistry;
import at.jku.isse.designspace.domains.Demo;
import at.jku.isse.designspace.domains.EARS;
import at.jku.isse.designspace.domains.Java;
import at.jku.isse.designspace.domains.STA;
import at.jku.isse.designspace.domains.sUML;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.Banner;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;

import java.io.PrintStream;
import java.util.List;

/**
 * The base of every starter: builds the model the programs serve, and is the Spring Boot
 * application whose scan of at.jku.isse.designspace finds the services.
 */
@SpringBootApplication
public class Application implements ApplicationListener<ApplicationReadyEvent> {

	/**
	 * Builds the core model and the demo languages with their users and tools, then opens the
	 * dashboard over it when a display is present.
	 */
	public static void onInit(String[] args) {
		at.jku.isse.designspace.core.model.DesignSpace.init();
		Demo.buildTypes();
		EARS.buildTypes();
		sUML.buildTypes();
		STA.buildTypes();
		Java.buildTypes();
		at.jku.isse.designspace.ui.DashboardApp.launchIfDisplay();
	}

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {
	}

	/**
	 * Registers the service beans (trace services) once the core model is built; each is
	 * initialized by the registry.
	 */
	@Autowired(required = false)
	public void registerServices(List<ServiceProvider> services) {
		services.forEach(ServiceRegistry::registerService);
	}

	public static class CustomBanner implements Banner {
		@Override
		public void printBanner(Environment environment, Class<?> sourceClass, PrintStream out) {
			out.println();
			out.println("  DesignSpace");
			out.println();
		}
	}
}
