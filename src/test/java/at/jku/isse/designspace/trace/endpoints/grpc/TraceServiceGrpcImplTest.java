/*
 * Starts the Spring application on a free gRPC port, checks that start-up registered both trace
 * services and created the MetaTraceMatrix type exactly once, and then drives the trace rpcs
 * through a blocking stub against a real project. After each call the test reads the model
 * directly to see its effect. The channel is shut down in finally, and the context closes at the
 * end of try-with-resources.
 */
package at.jku.isse.designspace.trace.endpoints.grpc;

import at.jku.isse.designspace.Application;
import at.jku.isse.designspace.DesignSpace;
import at.jku.isse.designspace.core.foundation.ServiceRegistry;
import at.jku.isse.designspace.core.model.*;
import at.jku.isse.designspace.endpoints.grpc.Response;
import at.jku.isse.designspace.endpoints.grpc.trace.GrpcTraceService.CreateTraceMatrixRequest;
import at.jku.isse.designspace.endpoints.grpc.trace.GrpcTraceService.SetRequest;
import at.jku.isse.designspace.endpoints.grpc.trace.TraceServiceGrpc;
import at.jku.isse.designspace.trace.model.TraceMatrix;
import at.jku.isse.designspace.trace.model.TraceMatrixType;
import at.jku.isse.designspace.trace.model.TraceMatrixVector;
import at.jku.isse.designspace.trace.service.CallerTraceService;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import org.junit.jupiter.api.Test;
import org.lognet.springboot.grpc.autoconfigure.GRpcServerProperties;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class TraceServiceGrpcImplTest {

	/** S1 registers both trace services and builds the trace types once; T3: each rpc changes the model and answers. */
	@Test
	void traceServiceRpcs() {
		// onInit runs before the application starts.
		DesignSpace.onInit(new String[0]);
		SpringApplication application = new SpringApplication(DesignSpace.class);
		application.setBanner(new Application.CustomBanner());
		// Port 0 lets the server pick a free port; the port actually used is read from
		// GRpcServerProperties below.
		try (ConfigurableApplicationContext context = application.run("--grpc.port=0")) {
			assertNotNull(ServiceRegistry.getInstance().getServiceProvider("CallerTraceService"));
			assertNotNull(ServiceRegistry.getInstance().getServiceProvider("NamingTraceService"));
			assertEquals(1, LanguageWorkspace.ROOT.getInstanceTypes().stream().filter(type -> type.getName().equals("MetaTraceMatrix")).count());

			ProjectWorkspace project = ProjectWorkspace.create("traced", ProjectWorkspace.ROOT, false, false);
			InstanceType requirement = InstanceType.create(project, "Requirement", Folder.PROJECTS);
			InstanceType code = InstanceType.create(project, "Code", Folder.PROJECTS);
			Folder requirements = Folder.create("requirements", Folder.PROJECTS);
			Instance r1 = Instance.create(project, requirement, "Order", requirements);
			// r1 is in the requirements folder and "Elsewhere" is not, so a matrix restricted to
			// that folder has r1 as its only row.
			Instance.create(project, requirement, "Elsewhere", Folder.PROJECTS);
			Instance c1 = Instance.create(project, code, "Order", Folder.PROJECTS);
			project.concludeChange("traced");
			// The child is created after the conclusion; it is updated below to show that an rpc
			// leaves no unconcluded change behind.
			ProjectWorkspace child = ProjectWorkspace.create("child", project, false, false);

			int port = context.getBean(GRpcServerProperties.class).getRunningPort();
			ManagedChannel channel = ManagedChannelBuilder.forAddress("localhost", port).usePlaintext().build();
			try {
				TraceServiceGrpc.TraceServiceBlockingStub stub = TraceServiceGrpc.newBlockingStub(channel);
				// The request carries only ids and names; the service resolves the workspace,
				// types and folders from them.
				Response created = stub.createTraceMatrix(CreateTraceMatrixRequest.newBuilder().setWorkspaceId(project.getId())
						.setRowName("req").setColumnName("code").setTypesFolderId(Folder.PROJECTS.getId())
						.setRowInstanceTypeId(requirement.getId()).setRowFolderId(requirements.getId()).setColumnInstanceTypeId(code.getId())
						.setTracesFolderId(Folder.PROJECTS.getId()).build());
				// The response's id is that of the new matrix, looked up in the project.
				TraceMatrix matrix = (TraceMatrix) project.getInstance(created.getId());
				assertEquals(Set.of(r1), matrix.rowInstances());
				TraceMatrixVector row = CallerTraceService.getRowOrColumn(project, r1, "req");

				// One request is reused for every setter: r1 on the "req" side towards c1.
				SetRequest set = SetRequest.newBuilder().setWorkspaceId(project.getId()).setFromName("req")
						.setFromInstanceId(r1.getId()).setToInstanceId(c1.getId()).build();
				// Each successful setter answers with id 1, as asserted here and below.
				assertEquals(1, stub.setTrace(set).getId());
				assertEquals(Set.of(c1), row.traces());
				// each rpc concludes its change, so the workspace's children can update
				assertTrue(project.getUnconcludedExternalElementOperations().isEmpty());
				child.update();
				assertEquals(1, stub.setNotTrace(set).getId());
				assertEquals(Set.of(c1), row.notTraces());
				assertEquals(1, stub.setUndefinedTrace(set).getId());
				assertEquals(Set.of(c1), row.undefinedTraces());
				assertEquals(1, stub.setPredictedTrace(set).getId());
				assertEquals(Set.of(c1), row.predictedTraces());
				assertEquals(1, stub.setPredictedNotTrace(set).getId());
				assertEquals(Set.of(c1), row.predictedNotTraces());

				// An unknown from-instance id yields an error response, and no trace is set.
				Response error = stub.setTrace(set.toBuilder().setFromInstanceId(987654321L).build());
				assertTrue(error.hasError());
				assertTrue(row.traces().isEmpty());
			} finally {
				// shutdownNow closes the channel without waiting for pending calls.
				channel.shutdownNow();
			}
		}
	}
}
