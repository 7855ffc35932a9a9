/*
 * Checks that the application starts end to end: the demo model is built first, then a Spring
 * context runs with the custom banner, and beans and demo elements are looked up in it.
 */
package at.jku.isse.designspace;

import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.User;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import static org.junit.jupiter.api.Assertions.*;

class ApplicationTest {

	/** S1: the start builds the demo model, then brings up the Spring context. */
	@Test
	void designSpaceStartsWithTheDemoModel() {
		DesignSpace.onInit(new String[0]);
		SpringApplication application = new SpringApplication(DesignSpace.class);
		application.setBanner(new Application.CustomBanner());
		// Spring Boot turns the "--grpc.port=0" argument into a property that overrides the
		// configured port; try-with-resources closes the context when the test ends.
		try (ConfigurableApplicationContext context = application.run("--grpc.port=0")) {
			assertTrue(context.isActive());
			assertNotNull(context.getBean(DesignSpace.class));
			// These lookups pass only if onInit above has already created the demo user, tool and
			// language workspace.
			assertNotNull(User.GET("Alice"));
			assertNotNull(Tool.GET("tEvolver v1"));
			assertNotNull(LanguageWorkspace.GET("sUML v1"));
		}
	}
}
