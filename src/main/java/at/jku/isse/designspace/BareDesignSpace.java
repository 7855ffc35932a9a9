/*
 * Initializes the core design space model before Spring Boot starts, then runs the Spring
 * application with the custom banner. The ready-event handler adds nothing of its own.
 */
package at.jku.isse.designspace;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;

public class BareDesignSpace extends Application {

	public static void main(String[] args) {

		at.jku.isse.designspace.core.model.DesignSpace.init();
		SpringApplication springApplication = new SpringApplication(BareDesignSpace.class);
		springApplication.setBanner(new Application.CustomBanner());
		springApplication.run(args);
	}

	public void onApplicationEvent(ApplicationReadyEvent event) {

	}


}
