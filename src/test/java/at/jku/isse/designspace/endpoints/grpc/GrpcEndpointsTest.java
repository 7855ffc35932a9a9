/*
 * Starts the Spring Boot application with its gRPC server on a random port and calls the admin and
 * tool-workspace services through blocking stubs on a plaintext channel. Before each test, the
 * global model is reset and given one language with a one-property type, two users and a tool, and
 * a new channel is opened; after each test the channel is shut down. The tests connect tool
 * workspaces and subscribe to change streams whose first message is initial. They conclude changes
 * under negative temporary ids that the server maps to its own, then commit and update across
 * workspaces. Other tests cover error answers, request capture and replay, and a separate JVM
 * running the example tool.
 */
package at.jku.isse.designspace.endpoints.grpc;

import at.jku.isse.designspace.Application;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.ToolWorkspace;
import at.jku.isse.designspace.core.model.User;
import at.jku.isse.designspace.domains.sUML;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.MetadataUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lognet.springboot.grpc.GRpcServerBuilderConfigurer;
import org.lognet.springboot.grpc.context.LocalRunningGrpcPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.test.context.bean.override.mockito.MockitoSpyBean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;

/**
 * AdminService and ToolWorkspaceService as the Application starts them on a free port, called
 * over gRPC, and the client library in a tool process of its own against that port.
 */
@SpringBootTest(classes = {Application.class, GrpcEndpointsTest.DirectCalls.class},
        properties = "grpc.port=0")
class GrpcEndpointsTest {

    /** A call runs on its connection's thread, so its capture is written before the next call starts. */
    @TestConfiguration
    static class DirectCalls {
        /**
         * Picked up by the gRPC starter when it builds the server.
         */
        @Bean
        GRpcServerBuilderConfigurer directExecutor() {
            return new GRpcServerBuilderConfigurer() {
                @Override
                public void configure(io.grpc.ServerBuilder<?> serverBuilder) {
                    serverBuilder.directExecutor();
                }
            };
        }
    }

    // The spy wraps the real bean, so the services keep its behaviour while the tests verify its
    // set and clear calls.
    @MockitoSpyBean
    CurrentUser currentUser;

    // Receives the port the server actually bound, since grpc.port=0 lets it pick a free one.
    @LocalRunningGrpcPort
    int port;

    // Opened for each test and shut down after it; both stubs share it.
    ManagedChannel channel;
    ToolWorkspaceServiceGrpc.ToolWorkspaceServiceBlockingStub tools;
    AdminServiceGrpc.AdminServiceBlockingStub admin;

    // Rebuilt before each test; their ids feed the requests.
    LanguageWorkspace language;
    InstanceType type;
    Tool tool;
    User ann;
    User ben;

    @BeforeEach
    void setUp() {
        buildModel();
        // usePlaintext sends without TLS over the local connection.
        channel = ManagedChannelBuilder.forAddress("localhost", port).usePlaintext().build();
        tools = ToolWorkspaceServiceGrpc.newBlockingStub(channel);
        admin = AdminServiceGrpc.newBlockingStub(channel);
    }

    @AfterEach
    void tearDown() {
        // shutdownNow also cancels open streaming calls, such as subscriptions a test left unread.
        channel.shutdownNow();
    }

    void buildModel() {
        // Resets the shared model so each test, and the replay test's second build, starts from
        // the same bootstrap elements.
        DesignSpace.init();
        language = LanguageWorkspace.create("L", LanguageWorkspace.ROOT);
        type = InstanceType.create(language, "T", Folder.LANGUAGES);
        type.createPropertyType("note", Cardinality.SINGLE, InstanceType.STRING);
        // The type is concluded in the language workspace before the tool bound to that language
        // is created.
        language.concludeChange("types");
        ann = User.create("Ann");
        ben = User.create("Ben");
        tool = Tool.create("Editor", language);
        // Users and tool are concluded on the admin workspace, whose changes the admin service
        // later streams to connected clients.
        AdminWorkspace.ROOT.concludeChange("admin");
    }

    // Connects a tool workspace for the user on the project root with auto-update and auto-commit
    // off, asserts that the answer holds an id rather than an error, and returns that tool
    // workspace id.
    long connect(User user) {
        Response response = tools.connectToolWorkspace(GrpcToolWorkspaceService.ConnectToolWorkspaceRequest.newBuilder()
                .setUserId(user.getId()).setToolId(tool.getId()).setWorkspaceId(ProjectWorkspace.ROOT.getId())
                .setIsAutoUpdate(false).setIsAutoCommit(false).build());
        assertEquals(Response.ResponseKindCase.ID, response.getResponseKindCase());
        return response.getId();
    }

    // Folder id -1 is passed as the folder; the blocking stub returns an iterator whose next
    // blocks until the server sends a message.
    Iterator<Changes> subscribe(long toolWorkspaceId) {
        return tools.subscribeChanges(GrpcToolWorkspaceService.SubscribeChangesRequest.newBuilder()
                .setId(toolWorkspaceId).setFolderId(-1).build());
    }

    // Builds a one-operation change creating an instance of the test type; tempId is the tool-side
    // id that the server answers with its own, and every caller passes a negative one.
    Change createInstance(long toolWorkspaceId, long tempId, String name) {
        return Change.newBuilder().setId(toolWorkspaceId).setMessage("create " + name)
                .addOperations(Operation.newBuilder().setCreateInstance(CreateInstance.newBuilder()
                        .setId(tempId).setName(name).setLanguageWorkspaceId(language.getId())
                        .setInstanceTypeId(type.getId()).setFolderId(Folder.PROJECTS.getId())))
                .build();
    }

    @Test
    void toolWorkspaceConnectSubscribeConcludeCommitUpdateAndDisconnect() {
        // Only calls made through the stub intercepted with this header carry ann's id; the plain
        // stub sends none.
        Metadata header = new Metadata();
        header.put(AuthInterceptor.GRPC_AUDIT_HEADER_USER_ID, String.valueOf(ann.getId()));
        long annWs = connect(ann);
        ToolWorkspaceServiceGrpc.ToolWorkspaceServiceBlockingStub annTools = tools.withInterceptors(MetadataUtils.newAttachHeadersInterceptor(header));
        long benWs = connect(ben);
        // After the two header-less connects, the spy must have seen clear at least once.
        verify(currentUser, atLeastOnce()).clear();
        // The workspace's user comes from the request's user id, since no header was sent.
        assertEquals(ann, ToolWorkspace.GET(annWs).getUser());

        Iterator<Changes> annChanges = subscribe(annWs);
        // Each stream's initial message must be consumed before later pushes can be read from the
        // same iterator.
        assertTrue(annChanges.next().getIsInitial());
        Iterator<Changes> benChanges = subscribe(benWs);
        assertTrue(benChanges.next().getIsInitial());

        // Sent through the header stub, so the spy then sees set with ann's id.
        Response concluded = annTools.concludeChange(createInstance(annWs, -2, "first"));
        verify(currentUser, atLeastOnce()).set(ann.getId());
        // The answer pairs each temporary id with a server id; its first entry pairs -2 with the
        // id used to find the instance.
        IdResponse mapping = concluded.getMultiId().getResponse(0);
        assertEquals(-2, mapping.getToolId());
        Instance instance = ToolWorkspace.GET(annWs).getInstance(mapping.getServerId());
        assertEquals("first", instance.getName());

        // Success on these calls comes back as id 1.
        assertEquals(1, tools.setIsAutoUpdate(SetIsAutoUpdateRequest.newBuilder().setId(annWs).setIsAutoUpdate(true).build()).getId());
        assertTrue(ToolWorkspace.GET(annWs).isAutoUpdate());
        assertEquals(1, tools.setIsAutoCommit(SetIsAutoCommitRequest.newBuilder().setId(annWs).setIsAutoCommit(false).build()).getId());
        assertFalse(ToolWorkspace.GET(annWs).isAutoCommit());

        // Commit moves the change into the project root, where the instance is then found under
        // the same server id.
        assertEquals(1, tools.commit(CommitRequest.newBuilder().setId(annWs).setCommitMessage("done").build()).getId());
        assertEquals("first", ProjectWorkspace.ROOT.getInstance(mapping.getServerId()).getName());

        // Ben's workspace receives the committed change when it updates
        assertEquals(1, tools.update(UpdateRequest.newBuilder().setId(benWs).build()).getId());
        // The update pushes the commit on ben's open stream as a non-initial message whose first
        // operation creates the instance.
        Changes pushed = benChanges.next();
        assertFalse(pushed.getIsInitial());
        assertEquals("first", pushed.getChange(0).getOperations(0).getCreateInstance().getName());

        // Disconnecting drops the workspace's stream observer, leaving it null.
        assertEquals(1, tools.disconnectToolWorkspace(GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest.newBuilder().setId(benWs).build()).getId());
        assertEquals(null, ToolWorkspace.GET(benWs).getChangeResponseObserver());
        // Concluding after ben has gone, then disconnecting ann and concluding a server-side
        // change, must not throw even though no stream is left to push to.
        tools.concludeChange(createInstance(annWs, -3, "second"));
        assertEquals(1, tools.disconnectToolWorkspace(GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest.newBuilder().setId(annWs).build()).getId());
        Instance.create(ProjectWorkspace.ROOT, type, "third", Folder.PROJECTS);
        ProjectWorkspace.ROOT.concludeChange("after disconnect");
    }

    @Test
    void toolWorkspaceCallsOnUnknownWorkspacesAnswerWithErrors() {
        // 987654 matches no tool workspace or tool here, as the error answers show.
        Response concluded = tools.concludeChange(createInstance(987654, -2, "lost"));
        assertEquals(Response.ResponseKindCase.ERROR, concluded.getResponseKindCase());
        assertTrue(concluded.getError().getErrorMessage().contains("invalid toolWorkspace"));
        assertEquals(-1, concluded.getError().getOffendingElementId());

        Response connected = tools.connectToolWorkspace(GrpcToolWorkspaceService.ConnectToolWorkspaceRequest.newBuilder()
                .setUserId(ann.getId()).setToolId(987654).setWorkspaceId(ProjectWorkspace.ROOT.getId()).build());
        assertTrue(connected.getError().getErrorMessage().contains("must have a tool"));

        assertEquals(Response.ResponseKindCase.ERROR, tools.commit(CommitRequest.newBuilder().setId(987654).build()).getResponseKindCase());
        // The deadline bounds the wait so the test fails instead of hanging; the server's failure
        // only surfaces when hasNext is called.
        Iterator<Changes> lost = tools.withDeadlineAfter(10, TimeUnit.SECONDS).subscribeChanges(GrpcToolWorkspaceService.SubscribeChangesRequest.newBuilder().setId(987654).build());
        assertEquals(Status.Code.UNKNOWN, assertThrows(StatusRuntimeException.class, lost::hasNext).getStatus().getCode());
    }

    @Test
    void adminServiceUsersChangesAndAdminWorkspace() {
        assertTrue(admin.downloadUsers(NullRequest.getDefaultInstance()).getUserList().stream()
                .anyMatch(user -> user.getId() == ann.getId() && user.getName().equals("Ann") && !user.getIsDeleted()));

        // The first admin message already holds the create-user operations concluded in
        // buildModel.
        Iterator<Changes> adminChanges = admin.connectAdminWorkspace(GrpcAdminService.ConnectAdminWorkspaceRequest.newBuilder().setUserId(ann.getId()).build());
        assertTrue(adminChanges.next().getChangeList().stream().flatMap(change -> change.getOperationsList().stream())
                .anyMatch(operation -> operation.getCreateUser().getName().equals("Ben")));

        // another tool's connection, with an admin workspace of its own
        ManagedChannel otherChannel = ManagedChannelBuilder.forAddress("localhost", port).usePlaintext().build();
        // The deadline bounds both blocking next calls on this stream.
        Iterator<Changes> otherAdminChanges = AdminServiceGrpc.newBlockingStub(otherChannel).withDeadlineAfter(10, TimeUnit.SECONDS)
                .connectAdminWorkspace(GrpcAdminService.ConnectAdminWorkspaceRequest.newBuilder().setUserId(ben.getId()).build());
        // Drops the initial message so the next read is the pushed change.
        otherAdminChanges.next();

        // a tool's admin change: its temporary id is answered with the server's id, and the change
        // goes to the other connection's admin workspace, not back to the sender's
        Response concluded = admin.concludeAdminChange(Change.newBuilder().setId(AdminWorkspace.ROOT.getId()).setMessage("new user")
                .addOperations(Operation.newBuilder().setCreateUser(CreateUser.newBuilder().setId(-3).setName("Cid"))).build());
        // The temporary -3 comes back paired with the id the server gave the new user.
        IdResponse mapping = concluded.getMultiId().getResponse(0);
        assertEquals(-3, mapping.getToolId());
        assertEquals("Cid", User.GET(mapping.getServerId()).getName());
        // The pushed copy carries the server id, not the temporary one.
        CreateUser sent = otherAdminChanges.next().getChange(0).getOperations(0).getCreateUser();
        assertEquals("Cid", sent.getName());
        assertEquals(mapping.getServerId(), sent.getId());
        otherChannel.shutdownNow();

        // an admin change made on the server goes to the connected admin workspaces
        User.create("Dee");
        // The next message on ann's admin stream is this change, because her own earlier change
        // was not sent back to her.
        AdminWorkspace.ROOT.concludeChange("server user");
        assertEquals("Dee", adminChanges.next().getChange(0).getOperations(0).getCreateUser().getName());

        // A change whose id is the project root rather than the admin workspace is answered with
        // an error.
        Response wrongWorkspace = admin.concludeAdminChange(Change.newBuilder().setId(ProjectWorkspace.ROOT.getId()).build());
        assertTrue(wrongWorkspace.getError().getErrorMessage().contains("does not come from the admin workspace"));

        long annWs = connect(ann);
        subscribe(annWs).next();
        tools.concludeChange(createInstance(annWs, -2, "kept"));
        tools.commit(CommitRequest.newBuilder().setId(annWs).setCommitMessage("done").build());
        // After the commit, the project root's downloaded change history includes the created
        // instance.
        Changes projectChanges = admin.downloadChanges(GrpcAdminService.DownloadChangesRequest.newBuilder().setId(ProjectWorkspace.ROOT.getId()).build());
        assertTrue(projectChanges.getChangeList().stream().flatMap(change -> change.getOperationsList().stream())
                .anyMatch(operation -> operation.getCreateInstance().getName().equals("kept")));
    }

    @Test
    void capturedRequestsReplayIntoAFreshModel() throws Exception {
        File capture = new File("target/capture.json");
        // Deleted first, so the replay reads only this test's requests.
        Files.deleteIfExists(capture.toPath());
        CommonService.capturePath = File.separator + "target" + File.separator;
        CommonService.captureFileName = capture.getName();
        // The file name is reset to null in finally, so no later test runs with it set, even if a
        // call here fails.
        try {
            long annWs = connect(ann);
            subscribe(annWs).next();
            tools.concludeChange(createInstance(annWs, -2, "captured"));
            tools.commit(CommitRequest.newBuilder().setId(annWs).setCommitMessage("done").build());
        } finally {
            CommonService.captureFileName = null;
        }

        // Rebuilding wipes the model, and the next line checks that no project instance survived
        // before the replay.
        buildModel();
        assertEquals(0, Folder.PROJECTS.getInstances(ProjectWorkspace.ROOT).size());
        CommonService.replayMultipleCaptures(List.of(capture.getName()));
        assertTrue(Folder.PROJECTS.getInstances(ProjectWorkspace.ROOT).stream().anyMatch(instance -> instance.getName().equals("captured")));
    }

    @Test
    void toolProcessCreatesAndCommitsThroughTheClientLibrary() throws Exception {
        // Builds the demo model so the tool process finds the user and tool it looks up by name.
        Application.onInit(new String[0]);
        File log = new File("target/tool-example.log");
        // Surefire's test class path is used when present, otherwise this JVM's, so the child can
        // load ToolExample and its dependencies.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // The child gets the server port as a system property and writes stdout and stderr to one
        // log file.
        Process tool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Ddesignspace.server.port=" + port, "-cp", classPath, ToolExample.class.getName())
                .redirectErrorStream(true).redirectOutput(log).start();
        // waitFor returns false on timeout; the message points at the log.
        assertTrue(tool.waitFor(120, TimeUnit.SECONDS), "tool still running, see " + log);
        // A nonzero exit reports the whole log as the failure message.
        assertEquals(0, tool.exitValue(), Files.readString(log.toPath()));
        Instance shop = Folder.PROJECTS.getInstances(ProjectWorkspace.ROOT).stream()
                .filter(instance -> instance.getName().equals("Shop")).findFirst().orElseThrow();
        assertEquals(sUML.CLASS_TYPE_V1, shop.getInstanceType());
        // The printed id must equal the server's id, so the temporary id was replaced before the
        // print.
        assertTrue(Files.readString(log.toPath()).contains("committed Shop as id " + shop.getId()));
    }
}
