package at.jku.isse.designspace.endpoints.grpc;

import at.jku.isse.designspace.core.foundation.Id;
import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.ToolWorkspace;
import at.jku.isse.designspace.core.model.User;

/**
 * The README's tool: a separate process that works on a running server (S1) through AdminClient
 * and ToolWorkspaceClient. Server address: designspace.server.host/port (default localhost:50051).
 */
public class ToolExample {
    public static void main(String[] args) {
        DesignSpace.init();                          // the same bootstrap elements as the server
        Id.toolMode();                               // new elements get temporary ids until the server maps them

        new AdminClient();
        AdminClient.downloadUsers();
        User alice = User.GET("Alice");
        AdminClient.connectAdminWorkspace(alice);    // the server's users, tools, folders and workspaces
        Tool tool = Tool.GET("GraphicaUML v1");
        LanguageWorkspace uml = tool.getLanguageWorkspace();
        AdminClient.downloadWorkspace(uml);          // the types of sUML v1
        InstanceType umlClass = uml.getInstanceType("/languages/sUML/UMLClass");

        ToolWorkspaceClient client = new ToolWorkspaceClient(alice, tool, ProjectWorkspace.ROOT, false, false, false);
        client.subscribeChanges(null);
        ToolWorkspace workspace = client.getToolWorkspace();

        Instance shop = Instance.create(workspace, umlClass, "Shop", Folder.PROJECTS);
        workspace.concludeChange("add class Shop");  // sent to the server, which answers Shop's permanent id
        workspace.commit("Shop");                     // the server commits it to the project root workspace
        System.out.println("committed " + shop.getName() + " as id " + shop.getId());

        // a second connection asks the server what its project root workspace now holds
        Changes onServer = AdminServiceGrpc.newBlockingStub(Channel.GET()).downloadChanges(
                GrpcAdminService.DownloadChangesRequest.newBuilder().setId(ProjectWorkspace.ROOT.getId()).build());
        System.out.println("server's project workspace: " + onServer);
        System.exit(0);
    }
}
