/*
 * Serves the tool workspace gRPC API on the server side. Each unary RPC looks up the ToolWorkspace
 * by the request id, applies the action, answers with an ok, id or multi-id Response, and records
 * the request with CommonService.capture. A failure becomes an error Response rather than a failed
 * call. subscribeChanges stores the client's stream observer on the workspace, sends the
 * workspace's full change history as an initial batch, and registers this server as a listener.
 * From then on, notifyWorkspaceOperation pushes the changes of each update and commit over that
 * same stream, filtered by the selected folder in respondChanges.
 */
package at.jku.isse.designspace.endpoints.grpc;

import at.jku.isse.designspace.core.foundation.Printer;
import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.ToolWorkspace;
import at.jku.isse.designspace.core.model.User;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.ElementOperation;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.core.operations.workspace.CommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.InformWorkspaceDisconnect;
import at.jku.isse.designspace.core.operations.workspace.UpdateWorkspace;
import at.jku.isse.designspace.core.operations.workspace.WorkspaceChangeOperation;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.lognet.springboot.grpc.GRpcService;

@GRpcService(interceptors = AuthInterceptor.class)
public class ToolWorkspaceServer extends ToolWorkspaceServiceGrpc.ToolWorkspaceServiceImplBase implements WorkspaceListener{
	public static boolean debugPrint = true;

	public ToolWorkspaceServer() {
		System.out.println("Grpc ToolServer starting...");
		// Registered under its class name, so a second instance replaces the first in the
		// registry.
		CommonService.objectByName.put(this.getClass().getName(), this);
		
	}	
	
	@Override
	public void connectToolWorkspace(GrpcToolWorkspaceService.ConnectToolWorkspaceRequest request, StreamObserver<Response> responseObserver) {
		try {
			User user = User.GET(request.getUserId());
			Tool tool = Tool.GET(request.getToolId());
			Workspace workspace = Workspace.GET(request.getWorkspaceId());			
			
			// Every connect creates a new ToolWorkspace, and the client adopts the id returned
			// here as its own.
			ToolWorkspace toolWorkspace = ToolWorkspace.create(user, tool, workspace, request.getIsAutoUpdate(), request.getIsAutoCommit(), request.getContinuePreviousConnect());
			if (debugPrint) Printer.beginPrint(toolWorkspace);
			
			CommonService.sendIdResponse(responseObserver, toolWorkspace.getId());
			CommonService.capture(request);
			
		} catch (Exception ex) {
			// On failure the error reply carries -1 as the id.
			if (debugPrint) Printer.beginPrint(null, "ERROR: "+ ex.toString());
			CommonService.sendErrorResponse(responseObserver, -1, ex);
		}
		if (debugPrint) Printer.endPrint();
	}

	@Override
	public void disconnectToolWorkspace(GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest request, StreamObserver<Response> responseObserver) {
		// The lookup runs before the try, so only failures after it are turned into an error
		// response.
		ToolWorkspace workspace = ToolWorkspace.GET(request.getId());
		if (debugPrint) Printer.beginPrint(workspace, Workspace.GET(request.getId()));
		try{
			// A workspace that still holds changes is not deleted; only its change stream is
			// closed.
			if (workspace.getChanges().isEmpty()) {
				workspace.delete();
			}
			StreamObserver<Changes> changeObserver = workspace.getChangeResponseObserver();
			if (changeObserver != null) {
				// Completion errors are ignored, because the client side of the stream may already
				// be gone.
				try { changeObserver.onCompleted(); } catch (Exception e) {}
			}
			workspace.setChangeResponseObserver(null); 
			CommonService.sendOkResponse(responseObserver);
			CommonService.capture(request);
		}
		catch(Exception ex)
		{
			CommonService.sendErrorResponse(responseObserver, -1, ex);
		}
		if (debugPrint) Printer.endPrint();
	}
	@Override
	public void update(UpdateRequest request, StreamObserver<Response> responseObserver) {
		// update instances
		ToolWorkspace workspace = ToolWorkspace.GET(request.getId());
		if (debugPrint) Printer.beginPrint(workspace, Workspace.GET(request.getId()));
		try{
			workspace.update();
			CommonService.sendOkResponse(responseObserver);
			CommonService.capture(request);
		}
		catch(Exception ex)
		{
			CommonService.sendErrorResponse(responseObserver, -1, ex);
		}
		if (debugPrint) Printer.endPrint();
	}
	@Override
	public void commit(CommitRequest request, StreamObserver<Response> responseObserver) {
		// commit instances
		ToolWorkspace workspace = ToolWorkspace.GET(request.getId());
		if (debugPrint) Printer.beginPrint(workspace, Workspace.GET(request.getId()));
		try{
			workspace.commit(request.getCommitMessage());
			CommonService.sendOkResponse(responseObserver);
			CommonService.capture(request);
		}
		catch(Exception ex)
		{
			CommonService.sendErrorResponse(responseObserver, -1, ex);
		}
		if (debugPrint) Printer.endPrint();
	}

	@Override
	public void setIsAutoUpdate(SetIsAutoUpdateRequest request, StreamObserver<Response> responseObserver) {
		ToolWorkspace workspace = ToolWorkspace.GET(request.getId());
		if (debugPrint) Printer.beginPrint(workspace, Workspace.GET(request.getId()));
		try {
			workspace.setIsAutoUpdate(request.getIsAutoUpdate());
			CommonService.sendOkResponse(responseObserver);
			CommonService.capture(request);
		} catch (Exception ex) {
			CommonService.sendErrorResponse(responseObserver, -1, ex);
		}
		if (debugPrint) Printer.endPrint();
	}	
	
	@Override
	public void setIsAutoCommit(SetIsAutoCommitRequest request, StreamObserver<Response> responseObserver) {
		ToolWorkspace workspace = ToolWorkspace.GET(request.getId());
		if (debugPrint) Printer.beginPrint(workspace, Workspace.GET(request.getId()));
		try {
			workspace.setIsAutoCommit(request.getIsAutoCommit());
			CommonService.sendOkResponse(responseObserver);
			CommonService.capture(request);
		} catch (Exception ex) {
			CommonService.sendErrorResponse(responseObserver, -1, ex);
		}
		if (debugPrint) Printer.endPrint();
	}	

	@Override
	public void concludeChange(Change request, StreamObserver<Response> responseObserver) {
		// conclude a change
		ToolWorkspace workspace = ToolWorkspace.GET(request.getId());
		if (debugPrint) Printer.beginPrint(workspace, Workspace.GET(request.getId()));
		try{
			// Applies the tool's operations and returns, for each element, the tool id mapped to
			// the server id; the client uses these pairs to rename its local elements.
			HashMap<Long, Long> idMaps = ChangeService.playChange(request, workspace);
			workspace.concludeChange(request.getMessage());
			CommonService.sendMultiIdResponse(responseObserver, idMaps);
			CommonService.capture(request);
		}
		catch(Exception ex)
		{
			CommonService.sendErrorResponse(responseObserver, -1, ex);
		}
		if (debugPrint) Printer.endPrint();
	}

	@Override
	public void subscribeChanges(GrpcToolWorkspaceService.SubscribeChangesRequest request, StreamObserver<Changes> responseObserver) {
		ToolWorkspace workspace = ToolWorkspace.GET(request.getId());
		
		if (debugPrint) Printer.beginPrint(workspace, Workspace.GET(request.getId()));
		
		try{
			if (responseObserver != null) {
				
				// On resubscription, the previous subscriber gets one last batch holding an
				// InformWorkspaceDisconnect, and its stream is then completed. Failures are
				// ignored because that client may already be gone.
				if (workspace.getChangeResponseObserver() != null) {
					if (debugPrint) Printer.print(workspace, "Reconnecting... inform previous tool");
					
					try {
						Changes.Builder data = Changes.newBuilder();
						data.addChange(ChangeService.buildChange(workspace, "", List.of(new InformWorkspaceDisconnect(workspace.getId()))));
						workspace.getChangeResponseObserver().onNext(data.build());
						workspace.getChangeResponseObserver().onCompleted();
					} catch (Exception ex) {}
					
					workspace.setChangeResponseObserver(null);
				}
				
				workspace.setChangeResponseObserver(responseObserver);
				workspace.setSelectedFolder(Folder.GET(request.getFolderId()));
				
				// Walks the operation chain backwards from the newest operation and inserts at
				// index 0, so the history ends up oldest first; for example, A(c1) followed by
				// B(c2, c3) gives [c2, c3], then [c1, c2, c3].
				List<at.jku.isse.designspace.core.model.Change> changes = new ArrayList<at.jku.isse.designspace.core.model.Change>();
				WorkspaceOperation wsOperation = workspace.getLastWorkspaceOperation();
				while (wsOperation != null) {
					if (wsOperation instanceof WorkspaceChangeOperation wco) {
						changes.addAll(0, wco.changes);
					}
					wsOperation = (WorkspaceOperation) wsOperation.previousOperation;
				}
				respondChanges(workspace, changes, true);
				
				// The listener is added after the initial batch, so live pushes come after the
				// history; a later subscription on the same workspace calls addListener again.
				workspace.addListener(this);
			}
		}
		catch(Exception ex)
		{
			if (debugPrint) Printer.print(workspace, "Error: " + ex.toString());
			// The stored observer is cleared only when it is the one that failed, so a newer
			// subscriber's observer is left in place.
			if (workspace != null && workspace.getChangeResponseObserver() == responseObserver) workspace.setChangeResponseObserver(null);
			responseObserver.onError(ex);
		}
		if (debugPrint) Printer.endPrint();
	}
	
	@Override
	public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
		
		if (debugPrint) Printer.beginPrint(workspace);
		
		if (wsOperation instanceof UpdateWorkspace uw) {
			// The cast holds because this server adds itself as a listener only to ToolWorkspaces,
			// in subscribeChanges.
			respondChanges((ToolWorkspace) workspace, uw.changes, false);
			
		} else if (wsOperation instanceof CommitWorkspace cw) {
			respondChanges((ToolWorkspace) workspace, cw.changes, false);
		}
		
		if (debugPrint) Printer.endPrint();
	}

	private void respondChanges(ToolWorkspace workspace, List<at.jku.isse.designspace.core.model.Change> changes, boolean isInitial) {
		Folder selectedFolder = workspace.getSelectedFolder();	
		
		Changes.Builder data = Changes.newBuilder();
		
		for (at.jku.isse.designspace.core.model.Change change : changes) {
			
			List<ElementOperation> relevantOperations = new ArrayList<ElementOperation>();
			for (ElementOperation operation : change.externalOperations) {
				
				// filter out operations on elements which are not in selected folder
				if (selectedFolder == null || selectedFolder.getId() == operation.folderId) {
					relevantOperations.add(operation);
				}
				
			}
			data.addChange(ChangeService.buildChange(workspace, change.getMessage(), relevantOperations));
		}
		data.setIsInitial(isInitial);
		
		StreamObserver<Changes> responseObserver = workspace.getChangeResponseObserver();
		// Without a subscriber the batch is built and then dropped.
		if (responseObserver != null) responseObserver.onNext(data.build());
	}

	@Override
	public String toString() {
		return "ToolWorkspaceServer"+this.hashCode();
	}
}
