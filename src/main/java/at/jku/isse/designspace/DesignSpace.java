/*
 * Runs the inherited onInit setup with the command-line arguments first, then starts Spring Boot
 * with this class as the source and the custom banner. The ready-event override is left empty.
 */
package at.jku.isse.designspace;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;

public class DesignSpace extends at.jku.isse.designspace.Application {

	public static void main(String[] args) {

		DesignSpace.onInit(args);
		SpringApplication springApplication = new SpringApplication(DesignSpace.class);
		springApplication.setBanner(new Application.CustomBanner());
		springApplication.run(args);
	}

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {


	}
}
