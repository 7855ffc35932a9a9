/*
 * Exposes trace-matrix creation and trace-state changes over gRPC. Each handler follows the same
 * path: it turns the ids in the request into a workspace and its folders, instance types or
 * instances, then calls a static CallerTraceService method. It then concludes the workspace change
 * under the handler's own name, sends a reply, and captures the request. Any exception along that
 * path is caught and sent back as an error response, so no handler throws to the gRPC layer.
 */
package at.jku.isse.designspace.trace.endpoints.grpc;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.endpoints.grpc.CommonService;
import at.jku.isse.designspace.endpoints.grpc.Response;
import at.jku.isse.designspace.endpoints.grpc.trace.GrpcTraceService;
import at.jku.isse.designspace.endpoints.grpc.trace.TraceServiceGrpc;
import at.jku.isse.designspace.trace.model.TraceMatrix;
import at.jku.isse.designspace.trace.service.CallerTraceService;

import io.grpc.stub.StreamObserver;

import org.lognet.springboot.grpc.GRpcService;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Registered as a gRPC service by the Spring gRPC starter, so Spring builds it and injects the
 * trace service through this constructor.
 */
@GRpcService
public class TraceServiceGrpcImpl extends TraceServiceGrpc.TraceServiceImplBase {
    /**
     * Registration happens inside construction, so the objectByName entry exists as soon as Spring
     * has built the bean.
     */
    @Autowired
    public TraceServiceGrpcImpl(CallerTraceService traceService) {
        // Registers this instance in CommonService.objectByName under its fully qualified class
        // name, so it can be found there by that name.
        CommonService.objectByName.put(this.getClass().getName(), this);
    }

    @Override
    public void createTraceMatrix(GrpcTraceService.CreateTraceMatrixRequest request, StreamObserver<Response> responseObserver) {
        // Every id in the request is resolved before use. Folders are fetched globally through
        // Folder.GET, while the two instance types are looked up inside the requested workspace.
        try {
            Workspace workspace = Workspace.GET(request.getWorkspaceId());
            String rowName = request.getRowName();
            String columnName = request.getColumnName();

            Folder typesFolder = Folder.GET(request.getTypesFolderId());
            Folder rowFolder = Folder.GET(request.getRowFolderId());
            Folder columnFolder = Folder.GET(request.getColumnFolderId());
            InstanceType rowInstanceType = workspace.getInstanceType(request.getRowInstanceTypeId());
            InstanceType columnInstanceType = workspace.getInstanceType(request.getColumnInstanceTypeId());
            Folder tracesFolder = Folder.GET(request.getTracesFolderId());
            // The arguments are positional: the row type, folder and name come first, then the
            // column type, folder and name, then the types and traces folders. Swapping a group
            // passes row data where column data is expected.
            TraceMatrix traceMatrix = CallerTraceService.createTraceMatrix(workspace, rowInstanceType, rowFolder, rowName,
                    columnInstanceType, columnFolder, columnName, typesFolder, tracesFolder);
            // Reached only if every lookup and the creation succeeded. The pending edits are then
            // concluded as one change labelled with the operation's name, the same way buildType
            // concludes its definitions.
            workspace.concludeChange("createTraceMatrix");
            // Only this handler replies with an id, that of the new matrix; the setters below
            // reply with a plain ok.
            CommonService.sendIdResponse(responseObserver, traceMatrix.getId());
            // Capture comes after the reply, so a request that failed earlier jumps to the catch
            // and is never captured.
            CommonService.capture(request);
        } catch (Exception ex) {
            // Failures in lookup, creation or concluding all end here with code -1 and the
            // exception. The method then returns normally, and no change is concluded for the
            // failed call.
            CommonService.sendErrorResponse(responseObserver, -1, ex);
        }
    }

    @Override
    public void setTrace(GrpcTraceService.SetRequest request, StreamObserver<Response> responseObserver) {
        try {
            Workspace workspace = Workspace.GET(request.getWorkspaceId());
            String fromName = request.getFromName();
            // from and to are resolved by id in the workspace that was looked up above.
            Instance from = workspace.getInstance(request.getFromInstanceId());
            Instance to = workspace.getInstance(request.getToInstanceId());
            // fromName goes with from, while to is passed as the other end of the relation.
            CallerTraceService.setTrace(workspace, from, fromName, to);
            // The label names the operation, so each setter concludes its change under its own
            // name.
            workspace.concludeChange("setTrace");
            CommonService.sendOkResponse(responseObserver);
            CommonService.capture(request);
        } catch (Exception ex) {
            CommonService.sendErrorResponse(responseObserver, -1, ex);
        }
    }

    /**
     * Same steps as setTrace; only the service call and the change label differ.
     */
    @Override
    public void setNotTrace(GrpcTraceService.SetRequest request, StreamObserver<Response> responseObserver) {
        try {
            Workspace workspace = Workspace.GET(request.getWorkspaceId());
            String fromName = request.getFromName();
            Instance from = workspace.getInstance(request.getFromInstanceId());
            Instance to = workspace.getInstance(request.getToInstanceId());
            CallerTraceService.setNotTrace(workspace, from, fromName, to);
            workspace.concludeChange("setNotTrace");
            CommonService.sendOkResponse(responseObserver);
            CommonService.capture(request);
        } catch (Exception ex) {
            CommonService.sendErrorResponse(responseObserver, -1, ex);
        }
    }

    /**
     * Same steps again, here for a predicted trace, concluded as "setPredictedTrace".
     */
    @Override
    public void setPredictedTrace(GrpcTraceService.SetRequest request, StreamObserver<Response> responseObserver) {
        try {
            Workspace workspace = Workspace.GET(request.getWorkspaceId());
            String fromName = request.getFromName();
            Instance from = workspace.getInstance(request.getFromInstanceId());
            Instance to = workspace.getInstance(request.getToInstanceId());
            CallerTraceService.setPredictedTrace(workspace, from, fromName, to);
            workspace.concludeChange("setPredictedTrace");
            CommonService.sendOkResponse(responseObserver);
            CommonService.capture(request);
        } catch (Exception ex) {
            CommonService.sendErrorResponse(responseObserver, -1, ex);
        }
    }

    /**
     * Same steps, for a predicted not-trace.
     */
    @Override
    public void setPredictedNotTrace(GrpcTraceService.SetRequest request, StreamObserver<Response> responseObserver) {
        try {
            Workspace workspace = Workspace.GET(request.getWorkspaceId());
            String fromName = request.getFromName();
            Instance from = workspace.getInstance(request.getFromInstanceId());
            Instance to = workspace.getInstance(request.getToInstanceId());
            CallerTraceService.setPredictedNotTrace(workspace, from, fromName, to);
            workspace.concludeChange("setPredictedNotTrace");
            CommonService.sendOkResponse(responseObserver);
            CommonService.capture(request);
        } catch (Exception ex) {
            CommonService.sendErrorResponse(responseObserver, -1, ex);
        }
    }

    /**
     * Same steps, calling setUndefinedTrace and concluding as "setUndefinedTrace". This endpoint
     * has no handler for the predicted undefined state.
     */
    @Override
    public void setUndefinedTrace(GrpcTraceService.SetRequest request, StreamObserver<Response> responseObserver) {
        try {
            Workspace workspace = Workspace.GET(request.getWorkspaceId());
            String fromName = request.getFromName();
            Instance from = workspace.getInstance(request.getFromInstanceId());
            Instance to = workspace.getInstance(request.getToInstanceId());
            CallerTraceService.setUndefinedTrace(workspace, from, fromName, to);
            workspace.concludeChange("setUndefinedTrace");
            CommonService.sendOkResponse(responseObserver);
            CommonService.capture(request);
        } catch (Exception ex) {
            // As in every handler, an error here means no change was concluded and nothing was
            // captured.
            CommonService.sendErrorResponse(responseObserver, -1, ex);
        }
    }
}
