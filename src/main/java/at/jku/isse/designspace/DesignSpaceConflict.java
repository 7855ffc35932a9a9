/*
 * Initializes the core design space model, then runs Spring Boot with the base Application class
 * as the primary source and the custom banner. The class-level cross-origin annotation allows any
 * origin. The ready event is passed straight to the parent handler.
 */
package at.jku.isse.designspace;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.web.bind.annotation.CrossOrigin;

@SpringBootApplication
@CrossOrigin(origins = "*")
public class DesignSpaceConflict extends Application {


	public static void main(String[] args) {
		at.jku.isse.designspace.core.model.DesignSpace.init();
		SpringApplication springApplication = new SpringApplication(Application.class);
		springApplication.setBanner(new Application.CustomBanner());
		springApplication.run(args);

	}

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {
		super.onApplicationEvent(event);
	}
}
