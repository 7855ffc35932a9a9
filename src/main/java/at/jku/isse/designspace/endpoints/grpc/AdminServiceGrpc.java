/*
 * Client and server plumbing for a gRPC service named AdminService with four remote methods, three
 * of them unary and one server-streaming. Static MethodDescriptors fix each method's full name,
 * call type and protobuf marshallers, and everything else refers back to them. The three stub
 * classes wrap a Channel and turn a local call into an async, blocking or future-style remote call
 * against those descriptors. On the server side, AdminServiceImplBase.bindService pairs each
 * descriptor with a MethodHandlers object whose numeric id selects which overridable method
 * receives the call. The ServiceDescriptor listing all methods is built lazily, once, and shared
 * by every caller.
 */
package at.jku.isse.designspace.endpoints.grpc;

import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holds only static members and nested types; the private constructor keeps it from being
 * instantiated.
 */
public final class AdminServiceGrpc {

  private AdminServiceGrpc() {}

  /**
   * getServiceDescriptor uses this name, but each method descriptor repeats the literal
   * "AdminService", so a rename has to change both places or the full method names stop matching
   * the service.
   */
  public static final String SERVICE_NAME = "AdminService";

  // Static method descriptors that strictly reflect the proto.
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<at.jku.isse.designspace.endpoints.grpc.NullRequest,
      at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.MultiUserResponse> METHOD_DOWNLOAD_USERS =
      io.grpc.MethodDescriptor.<at.jku.isse.designspace.endpoints.grpc.NullRequest, at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.MultiUserResponse>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "AdminService", "downloadUsers"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
              at.jku.isse.designspace.endpoints.grpc.NullRequest.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
              at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.MultiUserResponse.getDefaultInstance()))
          .build();
  /**
   * SERVER_STREAMING means one request may be answered by many Changes messages. Clients must
   * therefore use the streaming helpers (asyncServerStreamingCall, blockingServerStreamingCall),
   * and the future stub offers no form of this method.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.ConnectAdminWorkspaceRequest,
      at.jku.isse.designspace.endpoints.grpc.Changes> METHOD_CONNECT_ADMIN_WORKSPACE =
      io.grpc.MethodDescriptor.<at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.ConnectAdminWorkspaceRequest, at.jku.isse.designspace.endpoints.grpc.Changes>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "AdminService", "connectAdminWorkspace"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
              at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.ConnectAdminWorkspaceRequest.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
              at.jku.isse.designspace.endpoints.grpc.Changes.getDefaultInstance()))
          .build();
  /**
   * Unary call: exactly one Change goes in and one Response comes back.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<at.jku.isse.designspace.endpoints.grpc.Change,
      at.jku.isse.designspace.endpoints.grpc.Response> METHOD_CONCLUDE_ADMIN_CHANGE =
      io.grpc.MethodDescriptor.<at.jku.isse.designspace.endpoints.grpc.Change, at.jku.isse.designspace.endpoints.grpc.Response>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "AdminService", "concludeAdminChange"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
              at.jku.isse.designspace.endpoints.grpc.Change.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
              at.jku.isse.designspace.endpoints.grpc.Response.getDefaultInstance()))
          .build();
  /**
   * Unary counterpart to connectAdminWorkspace: the same Changes type comes back, but as a single
   * message rather than a stream.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.DownloadChangesRequest,
      at.jku.isse.designspace.endpoints.grpc.Changes> METHOD_DOWNLOAD_CHANGES =
      io.grpc.MethodDescriptor.<at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.DownloadChangesRequest, at.jku.isse.designspace.endpoints.grpc.Changes>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "AdminService", "downloadChanges"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
              at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.DownloadChangesRequest.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
              at.jku.isse.designspace.endpoints.grpc.Changes.getDefaultInstance()))
          .build();

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AdminServiceStub newStub(io.grpc.Channel channel) {
    // Each call returns a fresh stub on the channel with default CallOptions. The stub's with...
    // methods derive copies through build rather than mutating this one.
    return new AdminServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AdminServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Blocking calls hold the calling thread until the response (or, for the stream, each next
    // element) arrives.
    return new AdminServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AdminServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Only the unary methods get a future form here, because a single future cannot carry a stream
    // of responses.
    return new AdminServiceFutureStub(channel);
  }

  /**
   * Server implementations extend this class and override the methods they serve. Any method left
   * as is answers the client with an UNIMPLEMENTED status instead of failing silently.
   */
  public static abstract class AdminServiceImplBase implements io.grpc.BindableService {

    public void downloadUsers(at.jku.isse.designspace.endpoints.grpc.NullRequest request,
        io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.MultiUserResponse> responseObserver) {
      // asyncUnimplementedUnaryCall closes the call on responseObserver with status UNIMPLEMENTED
      // naming this method; no response message is sent.
      asyncUnimplementedUnaryCall(METHOD_DOWNLOAD_USERS, responseObserver);
    }

    public void connectAdminWorkspace(at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.ConnectAdminWorkspaceRequest request,
        io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.Changes> responseObserver) {
      // The same helper serves the streaming method: the stream ends at once with UNIMPLEMENTED
      // and no Changes are delivered.
      asyncUnimplementedUnaryCall(METHOD_CONNECT_ADMIN_WORKSPACE, responseObserver);
    }

    public void concludeAdminChange(at.jku.isse.designspace.endpoints.grpc.Change request,
        io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.Response> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_CONCLUDE_ADMIN_CHANGE, responseObserver);
    }

    public void downloadChanges(at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.DownloadChangesRequest request,
        io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.Changes> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_DOWNLOAD_CHANGES, responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each call helper must match its descriptor's
     * type: asyncServerStreamingCall for connectAdminWorkspace, asyncUnaryCall for the rest. The
     * methods added must also be exactly those listed in getServiceDescriptor, since the
     * definition builder checks the two against each other.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_DOWNLOAD_USERS,
            asyncUnaryCall(
              new MethodHandlers<
                at.jku.isse.designspace.endpoints.grpc.NullRequest,
                at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.MultiUserResponse>(
                  this, METHODID_DOWNLOAD_USERS)))
          .addMethod(
            METHOD_CONNECT_ADMIN_WORKSPACE,
            asyncServerStreamingCall(
              new MethodHandlers<
                at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.ConnectAdminWorkspaceRequest,
                at.jku.isse.designspace.endpoints.grpc.Changes>(
                  this, METHODID_CONNECT_ADMIN_WORKSPACE)))
          .addMethod(
            METHOD_CONCLUDE_ADMIN_CHANGE,
            asyncUnaryCall(
              new MethodHandlers<
                at.jku.isse.designspace.endpoints.grpc.Change,
                at.jku.isse.designspace.endpoints.grpc.Response>(
                  this, METHODID_CONCLUDE_ADMIN_CHANGE)))
          .addMethod(
            METHOD_DOWNLOAD_CHANGES,
            asyncUnaryCall(
              new MethodHandlers<
                at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.DownloadChangesRequest,
                at.jku.isse.designspace.endpoints.grpc.Changes>(
                  this, METHODID_DOWNLOAD_CHANGES)))
          .build();
    }
  }

  /**
   * Non-blocking stub: each method starts the call and returns at once, and results arrive later
   * through the StreamObserver callbacks.
   */
  public static final class AdminServiceStub extends io.grpc.stub.AbstractStub<AdminServiceStub> {
    private AdminServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AdminServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever options change, for example a deadline, so every derived
     * stub keeps this concrete type.
     */
    @java.lang.Override
    protected AdminServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AdminServiceStub(channel, callOptions);
    }

    public void downloadUsers(at.jku.isse.designspace.endpoints.grpc.NullRequest request,
        io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.MultiUserResponse> responseObserver) {
      // Starts the call, sends the one request and half-closes. The observer then gets a single
      // onNext followed by onCompleted, or onError if the call fails.
      asyncUnaryCall(
          getChannel().newCall(METHOD_DOWNLOAD_USERS, getCallOptions()), request, responseObserver);
    }

    public void connectAdminWorkspace(at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.ConnectAdminWorkspaceRequest request,
        io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.Changes> responseObserver) {
      // Unlike the unary methods, the observer may receive onNext once per Changes message before
      // onCompleted or onError.
      asyncServerStreamingCall(
          getChannel().newCall(METHOD_CONNECT_ADMIN_WORKSPACE, getCallOptions()), request, responseObserver);
    }

    public void concludeAdminChange(at.jku.isse.designspace.endpoints.grpc.Change request,
        io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.Response> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_CONCLUDE_ADMIN_CHANGE, getCallOptions()), request, responseObserver);
    }

    public void downloadChanges(at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.DownloadChangesRequest request,
        io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.Changes> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_DOWNLOAD_CHANGES, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Failures surface as exceptions thrown from the calling method rather than through a callback.
   */
  public static final class AdminServiceBlockingStub extends io.grpc.stub.AbstractStub<AdminServiceBlockingStub> {
    private AdminServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AdminServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AdminServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AdminServiceBlockingStub(channel, callOptions);
    }

    public at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.MultiUserResponse downloadUsers(at.jku.isse.designspace.endpoints.grpc.NullRequest request) {
      // Hands over the channel and descriptor and waits for the single response; the helper
      // creates the call itself.
      return blockingUnaryCall(
          getChannel(), METHOD_DOWNLOAD_USERS, getCallOptions(), request);
    }

    public java.util.Iterator<at.jku.isse.designspace.endpoints.grpc.Changes> connectAdminWorkspace(
        at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.ConnectAdminWorkspaceRequest request) {
      // The returned Iterator drives the stream: each hasNext or next may block until the server
      // sends another Changes message or ends the stream.
      return blockingServerStreamingCall(
          getChannel(), METHOD_CONNECT_ADMIN_WORKSPACE, getCallOptions(), request);
    }

    public at.jku.isse.designspace.endpoints.grpc.Response concludeAdminChange(at.jku.isse.designspace.endpoints.grpc.Change request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CONCLUDE_ADMIN_CHANGE, getCallOptions(), request);
    }

    public at.jku.isse.designspace.endpoints.grpc.Changes downloadChanges(at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.DownloadChangesRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_DOWNLOAD_CHANGES, getCallOptions(), request);
    }
  }

  /**
   * Each method returns a ListenableFuture, so callers can attach listeners or wait with get.
   */
  public static final class AdminServiceFutureStub extends io.grpc.stub.AbstractStub<AdminServiceFutureStub> {
    private AdminServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AdminServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AdminServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AdminServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.MultiUserResponse> downloadUsers(
        at.jku.isse.designspace.endpoints.grpc.NullRequest request) {
      // The future completes with the response or fails with the call's error status, and
      // cancelling the future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_DOWNLOAD_USERS, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<at.jku.isse.designspace.endpoints.grpc.Response> concludeAdminChange(
        at.jku.isse.designspace.endpoints.grpc.Change request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CONCLUDE_ADMIN_CHANGE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<at.jku.isse.designspace.endpoints.grpc.Changes> downloadChanges(
        at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.DownloadChangesRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_DOWNLOAD_CHANGES, getCallOptions()), request);
    }
  }

  /**
   * These ids only select the branch in MethodHandlers.invoke. They must stay distinct and agree
   * with the ids passed in bindService.
   */
  private static final int METHODID_DOWNLOAD_USERS = 0;
  private static final int METHODID_CONNECT_ADMIN_WORKSPACE = 1;
  private static final int METHODID_CONCLUDE_ADMIN_CHANGE = 2;
  private static final int METHODID_DOWNLOAD_CHANGES = 3;

  /**
   * One class implements all four server call interfaces so a single handler type fits whichever
   * helper bindService wraps it in. Only the unary and server-streaming paths are used by this
   * service.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance the calls are forwarded to; every handler created in bindService shares
     * the same instance.
     */
    private final AdminServiceImplBase serviceImpl;
    /**
     * Fixed when the handler is created and read on each call to pick the target method.
     */
    private final int methodId;

    MethodHandlers(AdminServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Example: the handler bound for connectAdminWorkspace was built with id 1, so a call
      // reaches the METHODID_CONNECT_ADMIN_WORKSPACE case and is forwarded with the request cast
      // to ConnectAdminWorkspaceRequest.
      switch (methodId) {
        case METHODID_DOWNLOAD_USERS:
          // The unchecked casts hold because bindService pairs each id with the descriptor whose
          // marshallers produce exactly these request and response types.
          serviceImpl.downloadUsers((at.jku.isse.designspace.endpoints.grpc.NullRequest) request,
              (io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.MultiUserResponse>) responseObserver);
          break;
        case METHODID_CONNECT_ADMIN_WORKSPACE:
          serviceImpl.connectAdminWorkspace((at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.ConnectAdminWorkspaceRequest) request,
              (io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.Changes>) responseObserver);
          break;
        case METHODID_CONCLUDE_ADMIN_CHANGE:
          serviceImpl.concludeAdminChange((at.jku.isse.designspace.endpoints.grpc.Change) request,
              (io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.Response>) responseObserver);
          break;
        case METHODID_DOWNLOAD_CHANGES:
          serviceImpl.downloadChanges((at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.DownloadChangesRequest) request,
              (io.grpc.stub.StreamObserver<at.jku.isse.designspace.endpoints.grpc.Changes>) responseObserver);
          break;
        default:
          // Reached only if a handler were created with an id other than the four above.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. No method of this service is of
     * those kinds, so every id falls to the default and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Exposes the protobuf file descriptor from GrpcAdminService as the schema attached to the
   * ServiceDescriptor, so tools that inspect service schemas can reach the message definitions.
   */
  private static final class AdminServiceDescriptorSupplier implements io.grpc.protobuf.ProtoFileDescriptorSupplier {
    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return at.jku.isse.designspace.endpoints.grpc.GrpcAdminService.getDescriptor();
    }
  }

  /**
   * Volatile so the double-checked locking below works: a thread that reads a non-null value also
   * sees the fully built descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so the common path after first use takes no
    // lock.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AdminServiceGrpc.class) {
        // Re-reads under the lock because another thread may have finished building while this one
        // waited. That guarantees only one descriptor is ever published.
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new AdminServiceDescriptorSupplier())
              .addMethod(METHOD_DOWNLOAD_USERS)
              .addMethod(METHOD_CONNECT_ADMIN_WORKSPACE)
              .addMethod(METHOD_CONCLUDE_ADMIN_CHANGE)
              .addMethod(METHOD_DOWNLOAD_CHANGES)
              .build();
        }
      }
    }
    return result;
  }
}
