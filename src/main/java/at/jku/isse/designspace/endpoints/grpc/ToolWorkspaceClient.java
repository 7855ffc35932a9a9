/*
 * Mirrors a server-side tool workspace in a local ToolWorkspace and forwards local workspace
 * operations to the server over a blocking gRPC stub. The constructor sends the connect request
 * first, then creates the local ToolWorkspace, gives it the server's id and registers this client
 * as its operation delegator. notifyWorkspaceOperation then dispatches each operation to the
 * matching RPC method. subscribeChanges must run before update, commit, the auto-flag setters or
 * concludeChange, because each of them rejects a null changesResponseIterator. A background thread
 * turns the server's change stream into InformWorkspaceChanges operations, and acceptChanges
 * replays those changes locally while notifications are suppressed.
 */
package at.jku.isse.designspace.endpoints.grpc;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.foundation.Id;
import at.jku.isse.designspace.core.foundation.Printer;
import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.ToolWorkspace;
import at.jku.isse.designspace.core.model.User;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.ElementOperation;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.core.operations.workspace.AcceptWorkspaceChanges;
import at.jku.isse.designspace.core.operations.workspace.CommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.ConcludeChangeWorkspace;
import at.jku.isse.designspace.core.operations.workspace.DeleteWorkspace;
import at.jku.isse.designspace.core.operations.workspace.InformWorkspaceChanges;
import at.jku.isse.designspace.core.operations.workspace.SetIsAutoCommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.SetIsAutoUpdateWorkspace;
import at.jku.isse.designspace.core.operations.workspace.UpdateWorkspace;

import io.grpc.StatusRuntimeException;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ToolWorkspaceClient implements WorkspaceListener{
	
	private ExecutorService executorService = null;
	private ToolWorkspaceServiceGrpc.ToolWorkspaceServiceBlockingStub blockingStub = null;
	/**
	 * Server-streaming iterator set by subscribeChanges; null means not subscribed, and the reader
	 * thread sets it back to null when the stream fails.
	 */
	private Iterator<Changes> changesResponseIterator = null;
	private ToolWorkspace toolWorkspace = null;
	private Folder folder = null;
	public static boolean debugPrint = true;
	/**
	 * Set only while acceptChanges replays server changes, so the operations produced by the
	 * replay are not sent back to the server through notifyWorkspaceOperation.
	 */
	boolean ignoreNotifications = false;
	
	@Override
	public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
		if (this.ignoreNotifications) return;
		if (debugPrint) Printer.beginPrint(null, workspace);
		
		try {
			// Both the notifying workspace and the operation's target must be this client's tool
			// workspace; a mismatch throws, and the catch below only prints it.
			if (toolWorkspace.getId() != workspace.getId()) throw new StateException("ToolClient::notifyWorkspaceOperation for '%s' received an operation from '%s'", toolWorkspace, workspace);
			if (toolWorkspace.getId() != wsOperation.elementId) throw new StateException("ToolClient::notifyWorkspaceOperation for '%s' received an operation from '%s'", toolWorkspace, workspace);
			
			if (wsOperation instanceof ConcludeChangeWorkspace cc) {	
				// Only the external operations of the first change in the conclude operation are
				// sent.
				concludeChange(cc.changeMessage, cc.changes.get(0).getExternalOperations());
			} else if (wsOperation instanceof UpdateWorkspace) {
				update();
			} else if (wsOperation instanceof CommitWorkspace c) {
				commit(c.commitMessage);
			} else if (wsOperation instanceof AcceptWorkspaceChanges acw) {
				acceptChanges(acw.changesPayload);
			} else if (wsOperation instanceof SetIsAutoUpdateWorkspace au) {
				setIsAutoUpdate(au.isAutoUpdate);
			} else if (wsOperation instanceof SetIsAutoCommitWorkspace ac) {
				setIsAutoCommit(ac.isAutoCommit);				
			} else if (wsOperation instanceof DeleteWorkspace) {
				disconnect();				
			}
		} catch (Exception ex) {
			Printer.print(null, "Exception: " + ex);
			ex.printStackTrace();
		}
		if (debugPrint) Printer.endPrint();	
		
	}

	public ToolWorkspaceClient(User user, Tool tool, Workspace workspace, boolean isAutoUpdate, boolean isAutoCommit, boolean continuePreviousConnect) {
		try{
			if (debugPrint) Printer.beginPrint(null, user);
			
			blockingStub = ToolWorkspaceServiceGrpc.newBlockingStub(Channel.GET());	
			GrpcToolWorkspaceService.ConnectToolWorkspaceRequest request = GrpcToolWorkspaceService.ConnectToolWorkspaceRequest.newBuilder()
					.setUserId(user.getId())
					.setToolId(tool.getId())
					.setWorkspaceId(workspace.getId())
					.setIsAutoUpdate(isAutoUpdate)
					.setIsAutoCommit(isAutoCommit)
					.setContinuePreviousConnect(continuePreviousConnect)
					.build();
			// Connect goes to the server first; an error response throws here, before any local
			// ToolWorkspace exists.
			Response response = blockingStub.connectToolWorkspace(request);
			throwIfErrorMessageIsSet(response);
			
			toolWorkspace = ToolWorkspace.create(user, tool , workspace, isAutoUpdate, isAutoCommit, continuePreviousConnect);
			if (debugPrint) Printer.print("toolWorkspace=", toolWorkspace);
			// The local workspace takes the server-assigned id, so later requests address the
			// server object and the id checks in notifyWorkspaceOperation match.
			toolWorkspace.updateId(response.getId());
			
			toolWorkspace.setWorkspaceOperationsDelegator(this);
		}
		finally{
			if (debugPrint) Printer.endPrint();
		}
	}

	public void disconnect() {	
		try{
			if (debugPrint) Printer.beginPrint(null, toolWorkspace);
			
			GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest request = GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest.newBuilder().setId(toolWorkspace.getId()).build();
			Response response = blockingStub.disconnectToolWorkspace(request);
			throwIfErrorMessageIsSet(response);
			
			// The listener is removed before delete, so the deletion runs without this client
			// attached.
			toolWorkspace.removeListener(this);
			toolWorkspace.delete();
		}
		finally{
			if (debugPrint) Printer.endPrint();
		}
	}


	public void update() {	
		try{
			if (debugPrint) Printer.beginPrint(null, toolWorkspace);
			
			// Precondition shared by every forwarding method below: subscribeChanges must have
			// succeeded and the stream must not have failed since.
			if (changesResponseIterator == null) {
				throw new ArgumentException("Cannot update without subscribing");
			}
			
			UpdateRequest request = UpdateRequest.newBuilder().setId(toolWorkspace.getId()).build();
			Response response = blockingStub.update(request);
			throwIfErrorMessageIsSet(response);
		}
		finally{
			if (debugPrint) Printer.endPrint();
		}
	}

	public void commit( String commitMessage) {	
		try{
			if (debugPrint) Printer.beginPrint(null, toolWorkspace);
			
			if (changesResponseIterator == null) {
				throw new ArgumentException("Cannot commit without subscribing");
			}

			CommitRequest request = CommitRequest.newBuilder().setId(toolWorkspace.getId()).setCommitMessage(commitMessage).build();
			Response response = blockingStub.commit(request);
			throwIfErrorMessageIsSet(response);
		}
		finally{
			if (debugPrint) Printer.endPrint();
		}
	}
	
	public void setIsAutoUpdate(boolean isAutoUpdate) {
		try {
			if (debugPrint) Printer.beginPrint(null, toolWorkspace);
			
			if (changesResponseIterator == null) {
				throw new ArgumentException("Cannot set auto update without subscribing");
			}
			
			SetIsAutoUpdateRequest request = SetIsAutoUpdateRequest.newBuilder()
					.setId(toolWorkspace.getId())
					.setIsAutoUpdate(isAutoUpdate)					
					.build();
			Response response = blockingStub.setIsAutoUpdate(request);
			throwIfErrorMessageIsSet(response);
		}
		finally{
			if (debugPrint) Printer.endPrint();
		}
	}
	
	public void setIsAutoCommit(boolean isAutoCommit) {
		try{
			if (debugPrint) Printer.beginPrint(null, toolWorkspace);
			
			if (changesResponseIterator == null) {
				throw new ArgumentException("Cannot set auto commit without subscribing");
			}
						
			SetIsAutoCommitRequest request = SetIsAutoCommitRequest.newBuilder()
					.setId(toolWorkspace.getId())
					.setIsAutoCommit(isAutoCommit)					
					.build();
			Response response = blockingStub.setIsAutoCommit(request);
			throwIfErrorMessageIsSet(response);
		}
		finally{
			if (debugPrint) Printer.endPrint();
		}
	}

	public void concludeChange( String message, List<ElementOperation> operations) {
		
		try{
			if (debugPrint) Printer.beginPrint(null, toolWorkspace);
			
			if (changesResponseIterator == null) {
				throw new ArgumentException("Cannot conclude without subscribing");
			}
			
			// conclude change
			Change changeGroupRequest = ChangeService.buildChange(toolWorkspace, message, operations);
			
			// The reply maps ids the tool assigned to ids the server assigned; for example, an
			// element created locally as 5 and stored by the server as 1203 is renamed with
			// updateId(1203). On an error reply, getMultiId yields the protobuf default with an
			// empty list, so no ids change before the throw below.
			Response response = blockingStub.concludeChange(changeGroupRequest);
			
			MultiIdResponse multiResponse = response.getMultiId();
			for (IdResponse idResponse : multiResponse.getResponseList()) {
				toolWorkspace.getElement(idResponse.getToolId()).updateId(idResponse.getServerId());
			}
			
			throwIfErrorMessageIsSet(response);
		}
		finally{
			if (debugPrint) Printer.endPrint();
		}
	}
	
	public void subscribeChanges(Folder folder) {
		try{
			if (debugPrint) Printer.beginPrint(null, toolWorkspace);
			// A null folder is sent as -1.
			GrpcToolWorkspaceService.SubscribeChangesRequest request = GrpcToolWorkspaceService.SubscribeChangesRequest.newBuilder()
					.setId(toolWorkspace.getId())
					.setFolderId(folder == null ? -1 : folder.getId())
					.build();
			this.folder = folder;
			// Calling subscribe again replaces the iterator; the running reader loop reads the
			// field on each pass, so it moves on to the new stream.
			changesResponseIterator = blockingStub.subscribeChanges(request);
			// Only one reader thread is started per client, until a stream failure clears
			// executorService.
			if (executorService == null) {
				executorService = Executors.newCachedThreadPool();
				executorService.submit(() -> {
					try {
						// hasNext blocks until the server sends the next batch or ends the stream;
						// when the stream ends normally, the loop exits and the iterator and
						// executor stay set.
						while (changesResponseIterator.hasNext()) {
							if (debugPrint) Printer.print(null, "inform changes");
							Changes changes = changesResponseIterator.next();
							// Each batch becomes an operation on the local workspace, and the
							// isInitial flag tells the history replay sent at subscription apart
							// from later pushes.
							toolWorkspace.addWorkspaceOperation(new InformWorkspaceChanges(toolWorkspace.getId(), changes, changes.getIsInitial()));
						}						
					} catch (Exception ex) {
						ex.printStackTrace();
						changesResponseIterator = null;
						executorService.shutdown();
						executorService = null;
					}
	
				});
	
			}
		}
		finally{
			if (debugPrint) Printer.endPrint();
		}
	}
	
	public void acceptChanges(Object changesPayload) {
		try{
			if (debugPrint) Printer.beginPrint(null, toolWorkspace);
			
			ignoreNotifications = true;
			
			// The payload must be a Changes message; a ClassCastException is not caught here and
			// propagates, but the finally block still resets the flag.
			Changes changes = (Changes) changesPayload;
			for (Change change : changes.getChangeList()) {
				ChangeService.playChange(change, toolWorkspace);
				// Changes are replayed in stream order, and each is accepted with its own message
				// right after it is played.
				toolWorkspace.acceptConcludedChange(change.getMessage());
			}
			
		} catch (StatusRuntimeException ex) {
			Printer.print(null, "GRPC Exception - Stopping....");
			ex.printStackTrace();
			return;
			
		} finally {
			ignoreNotifications = false;
			// Runs on every exit path, including the early return after a gRPC failure.
			Id.clearPrescription();
			if (debugPrint) Printer.endPrint();
		}
	}
	
	protected void throwIfErrorMessageIsSet(Response response) {
		// An error reply is recognised by the oneof case, not by an empty message.
		if (response.getResponseKindCase() == Response.ResponseKindCase.ERROR) {			
			throw new ArgumentException(response.getError().getErrorMessage());
		}
	}
	
	public ToolWorkspace getToolWorkspace() {
		return toolWorkspace;
	}
	
	public Folder getFolder() {
		return this.folder;
	}
}
