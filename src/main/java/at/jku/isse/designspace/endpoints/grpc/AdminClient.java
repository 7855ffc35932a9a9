/*
 * Keeps the local admin workspace in step with a server over gRPC. Construction creates the shared
 * blocking stub and registers the instance as a listener on AdminWorkspace.ROOT.
 * connectAdminWorkspace then applies the first batch of changes and hands the rest of the stream
 * to a background thread. Changes concluded locally reach notifyWorkspaceOperation, which sends
 * them to the server and replaces local ids with the server's ids. The static ignoreNotifications
 * flag is raised while remote changes are replayed, so they are not sent back.
 */
package at.jku.isse.designspace.endpoints.grpc;

import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.foundation.Printer;
import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.User;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.core.operations.workspace.ConcludeChangeWorkspace;

import io.grpc.StatusRuntimeException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdminClient implements WorkspaceListener {
    /**
     * Shared by all static methods and null until an AdminClient is constructed, so a static call
     * made before construction fails.
     */
    private static AdminServiceGrpc.AdminServiceBlockingStub blockingStub = null;

    /**
     * Starts true, so listener calls are ignored until the first replay in acceptChanges or
     * downloadWorkspace lowers it.
     */
    private static boolean ignoreNotifications = true;
    /**
     * Set only after the first batch is applied and the background reader is started; nothing here
     * resets it.
     */
    private static boolean isConnectedToAdminWorkspace = false;

    public static boolean debugPrint = true;

    public AdminClient() {
        blockingStub = AdminServiceGrpc.newBlockingStub(Channel.GET());
        AdminWorkspace.ROOT.addListener(this);
    }

    public static void connectAdminWorkspace(User user) {
        try {
            if (debugPrint) Printer.beginPrint(null, user);

            GrpcAdminService.ConnectAdminWorkspaceRequest request = GrpcAdminService.ConnectAdminWorkspaceRequest.newBuilder().setUserId(user.getId()).build();

            // Server-streaming call: each next() on the iterator blocks until the server sends a
            // batch.
            Iterator<Changes> changesResponseIterator = blockingStub.connectAdminWorkspace(request);
            // The first batch is applied on the calling thread, so this method returns only once
            // the initial admin state is loaded.
            acceptChanges(changesResponseIterator);
            // A new cached pool is made per call; its task reads until the stream ends, and any
            // error only prints its stack trace.
            ExecutorService executorService = Executors.newCachedThreadPool();
            executorService.submit(() -> {
                try {
                    while (changesResponseIterator.hasNext()) {
                        acceptChanges(changesResponseIterator);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            isConnectedToAdminWorkspace = true;
        } finally {
            if (debugPrint) Printer.endPrint();
        }
    }

    /**
     * Takes one batch from the iterator per call, blocking until it arrives, plays each change
     * into the root admin workspace and concludes them all as a single local change.
     */
    public static void acceptChanges(Iterator<Changes> changesResponseIterator) {
        try {
            if (debugPrint) Printer.beginPrint(null);
            // Raised so that the concludeChange below is not sent back to the server; the finally
            // block lowers it even when playing a change fails.
            ignoreNotifications = true;

            Changes changes = changesResponseIterator.next();
            for (Change change : changes.getChangeList()) {
                ChangeService.playChange(change, AdminWorkspace.ROOT);
            }
            AdminWorkspace.ROOT.concludeChange("Admin init");
        } finally {
            ignoreNotifications = false;
            if (debugPrint) Printer.endPrint();
        }
    }

    @Override
    public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
        if (ignoreNotifications) return;
        if (workspace != AdminWorkspace.ROOT) throw new StateException("AdminClient::notifyWorkspaceOperation does not come from the admin workspace.");
        if (debugPrint) Printer.beginPrint(null, workspace);
        try {
            if (wsOperation instanceof ConcludeChangeWorkspace cc) {
                // Only the first change group of the concluded operation is sent, under an empty
                // message.
                Change changeGroupRequest = ChangeService.buildChange(AdminWorkspace.ROOT, "", cc.changes.get(0).getExternalOperations());

                Printer.print(null, "concludeAdminChange");
                Response response = blockingStub.concludeAdminChange(changeGroupRequest);

                MultiIdResponse multiResponse = response.getMultiId();
                // The server answers with pairs of tool-side id and server id; a local element
                // created as 5 that the server stores as 1042 gets updateId(1042).
                for (IdResponse idResponse : multiResponse.getResponseList()) {
                    AdminWorkspace.ROOT.getElement(idResponse.getToolId()).updateId(idResponse.getServerId());
                }
            }

        } catch (Exception ex) {
            // Failures are printed and swallowed; the local change stays concluded.
            Printer.print(null, "Exception: " + ex);
            ex.printStackTrace();
        }
        if (debugPrint) Printer.endPrint();
    }

    public static void downloadUsers() {
        if (debugPrint) Printer.beginPrint(null);

        //gRPC
        try {
            List<GrpcAdminService.UserResponse> multiUserResponse = blockingStub.downloadUsers(NullRequest.getDefaultInstance()).getUserList();

            Set<User> newUsers = new HashSet<>();
            for (GrpcAdminService.UserResponse response : multiUserResponse) {
                User user = User.GET(response.getId());
                // An unknown id creates a user that takes over the server's id; a known one only
                // gets its name updated.
                if (user == null) {
                    user = User.create(response.getName());
                    user.updateId(response.getId());
                    newUsers.add(user);
                } else {
                    user.modify(response.getName());
                    newUsers.add(user);
                }
            }

            // Every local user the server did not list is deleted: local users A, B and C with a
            // server list of A and C deletes B.
            Set<User> oldUsers = new HashSet<>();
            oldUsers.addAll(User.ALL());
            oldUsers.removeAll(newUsers);
            for (User user : oldUsers)
                user.delete();
        } catch (StatusRuntimeException ex) {
            // gRPC status errors reach the caller; any other exception is printed and swallowed.
            throw ex;
        } catch (Exception ex) {
            Printer.print(null, "Exception: " + ex);
            ex.printStackTrace();
        }

        if (debugPrint) Printer.endPrint();
    }

    public static void downloadWorkspace(Workspace workspace) {
        if (debugPrint) Printer.beginPrint(null, workspace);

        // Raised for the whole replay so the concludes below are not echoed to the server; because
        // the catch handles exceptions, it is lowered afterwards even when a change fails.
        ignoreNotifications = true;
        try {
            List<Change> changesResponse = blockingStub.downloadChanges(GrpcAdminService.DownloadChangesRequest.newBuilder().setId(workspace.getId()).build()).getChangeList();
            // Each change is played and concluded on its own with its original message, so the
            // local history matches the server's change by change.
            for (Change change : changesResponse) {
                ChangeService.playChange(change, workspace);
                workspace.concludeChange(change.getMessage());
            }
        } catch (Exception ex) {
            Printer.print(null, "Exception: " + ex);
            ex.printStackTrace();
        }
        ignoreNotifications = false;

        if (debugPrint) Printer.endPrint();
    }

    @Override
    public String toString() {
        return "AdminClient@" + this.hashCode();
    }

    public static boolean isConnectedToAdminWorkspace() {
        return isConnectedToAdminWorkspace;
    }
}
