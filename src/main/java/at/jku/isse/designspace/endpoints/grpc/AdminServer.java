/*
 * Serves the admin workspace over gRPC and passes admin changes on to connected clients.
 * connectAdminWorkspace stores a client's stream with its remote address, sends the full admin
 * change history and registers this server as a listener on AdminWorkspace.ROOT.
 * concludeAdminChange replays a client's change into the root and concludes it. While it does so,
 * concludingAddress holds the sender's address, and notifyWorkspaceOperation pushes the concluded
 * change to each stored stream not from that address. downloadUsers and downloadChanges are
 * one-shot calls answering with all users or a workspace's whole change history.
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
import at.jku.isse.designspace.core.operations.workspace.WorkspaceChangeOperation;

import io.grpc.stub.StreamObserver;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lognet.springboot.grpc.GRpcService;

@GRpcService(interceptors = AuthInterceptor.class)
public class AdminServer extends AdminServiceGrpc.AdminServiceImplBase implements WorkspaceListener {

    public AdminServer() {
        System.out.println("Grpc AdminServer starting...");
        // Registers this instance under its class name in the shared CommonService map.
        CommonService.objectByName.put(this.getClass().getName(), this);
    }

    // each admin stream with the client end of the connection it came in on
    private static HashMap<StreamObserver<Changes>, SocketAddress> responseAdminObservers = new HashMap<>();

    public static boolean debugPrint = true;
    // the connection whose admin change is being concluded: it has the change already
    SocketAddress concludingAddress = null;

    @Override
    public void connectAdminWorkspace(GrpcAdminService.ConnectAdminWorkspaceRequest request, StreamObserver<Changes> responseObserver) {
        // For an unknown user id this is null, and then nothing is stored or sent.
        User user = User.GET(request.getUserId());
        if (debugPrint) Printer.beginPrint(null, user);

        if (user != null && responseObserver != null) {
            // The stream is not completed here; it stays in the map to receive later admin changes
            // until a send to it fails.
            synchronized (responseAdminObservers) { responseAdminObservers.put(responseObserver, AuthInterceptor.REMOTE_ADDRESS.get()); }

            // The first message carries the whole admin change history, which the client applies
            // as its initial batch.
            responseObserver.onNext(ChangeService.buildChanges(AdminWorkspace.ROOT, AdminWorkspace.ROOT.getChanges()));
            AdminWorkspace.ROOT.addListener(this);
        }

        if (debugPrint) Printer.endPrint();
    }

    @Override
    public void concludeAdminChange(Change request, StreamObserver<Response> responseObserver) {
        Workspace workspace = Workspace.GET(request.getId());
        if (debugPrint) Printer.beginPrint(null, workspace);

        try {
            // An id other than the root admin workspace, including an unknown one, is answered
            // through the error response.
            if (workspace != AdminWorkspace.ROOT) throw new StateException("AdminServer::concludeAdminChange does not come from the admin workspace.");
            // notifyWorkspaceOperation compares stream addresses with this to skip the client that
            // sent the change.
            concludingAddress = AuthInterceptor.REMOTE_ADDRESS.get();

            // idMaps pairs the client's ids with the ids assigned here; they go back to the client
            // in the MultiId response.
            HashMap<Long, Long> idMaps = ChangeService.playChange(request, AdminWorkspace.ROOT);
            workspace.concludeChange(request.getMessage());

            concludingAddress = null;

            CommonService.sendMultiIdResponse(responseObserver, idMaps);
        } catch (Exception ex) {
            // Cleared on failure too, so later broadcasts are not filtered by a stale address.
            concludingAddress = null;
            CommonService.sendErrorResponse(responseObserver, -1L, ex);
        }

        if (debugPrint) Printer.endPrint();
    }

    @Override
    public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
        if (workspace != AdminWorkspace.ROOT) throw new StateException("AdminServer::notifyWorkspaceOperation does not come from the admin workspace.");
        if (debugPrint) Printer.beginPrint(null, workspace);

        if (wsOperation instanceof ConcludeChangeWorkspace cc) {
            // Built once; the same message goes to every stream.
            Changes changesRequest = ChangeService.buildChanges(AdminWorkspace.ROOT, cc.changes);

            // failed observers are dropped through the iterator so the loop can go on
            synchronized (responseAdminObservers) {
            for (Iterator<Map.Entry<StreamObserver<Changes>, SocketAddress>> iterator = responseAdminObservers.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<StreamObserver<Changes>, SocketAddress> observer = iterator.next();
                // Streams from the concluding address are skipped because that client has the
                // change already; every stream sharing that address is skipped.
                if (concludingAddress != null && concludingAddress.equals(observer.getValue())) continue;
                try {
                    observer.getKey().onNext(changesRequest);
                } catch (Exception ex) {
                    iterator.remove();
                }
            }
            }
        }

        if (debugPrint) Printer.endPrint();
    }

    @Override
    public void downloadUsers(NullRequest request, StreamObserver<GrpcAdminService.MultiUserResponse> responseObserver) {
        if (debugPrint) Printer.beginPrint(null);

        GrpcAdminService.MultiUserResponse.Builder builder = GrpcAdminService.MultiUserResponse.newBuilder();
        // Each user from User.ALL is sent with its id, name and deleted flag.
        for (User user : User.ALL()) {
            GrpcAdminService.UserResponse.Builder data = GrpcAdminService.UserResponse.newBuilder();
            data.setId(user.getId());
            data.setName(user.getName());
            data.setIsDeleted(user.isDeleted());
            builder.addUser(data);
        }

        // With a null observer the response is still built and the request is still captured.
        if (responseObserver != null) {
            responseObserver.onNext(builder.build());
            responseObserver.onCompleted();
        }

        CommonService.capture(request);

        if (debugPrint) Printer.endPrint();
    }

    @Override
    public void downloadChanges(GrpcAdminService.DownloadChangesRequest request, StreamObserver<Changes> responseObserver) {
        Workspace workspace = Workspace.GET(request.getId());
        if (debugPrint) Printer.beginPrint(null, workspace);

        List<at.jku.isse.designspace.core.model.Change> changes = new ArrayList<>();
        // Walks the operation chain backwards from the last operation; inserting at index 0
        // restores oldest-first order. With operation A and then B, B's changes are added first,
        // and A's are then inserted in front, giving A, B.
        WorkspaceOperation wsOperation = workspace.getLastWorkspaceOperation();
        while (wsOperation != null) {
            if (wsOperation instanceof WorkspaceChangeOperation wco) {
                changes.addAll(0, wco.changes);
            }
            // Operations that are not WorkspaceChangeOperation add nothing and are only stepped
            // over.
            wsOperation = (WorkspaceOperation) wsOperation.previousOperation;
        }

        Changes data = ChangeService.buildChanges(workspace, changes);
        if (responseObserver != null) {
            responseObserver.onNext(data);
            responseObserver.onCompleted();
        }

        CommonService.capture(request);

        if (debugPrint) Printer.endPrint();
    }
}
