/*
 * Defines the gRPC contract for the service ToolWorkspaceService, which has nine remote methods:
 * seven unary calls that answer with a Response, and two server-streaming calls, subscribeChanges
 * and connectLanguageWorkspace, that reply with a stream of Changes messages. Each method is
 * described once by a static MethodDescriptor that fixes its full name, call type and protobuf
 * marshallers. The client stubs and the server binding both read these same descriptors, so the
 * two sides agree on names and wire format. On the client side, a Channel is wrapped in an async,
 * blocking or future stub. On the server side, a subclass of ToolWorkspaceServiceImplBase
 * overrides the handlers, and bindService routes each incoming call through MethodHandlers, which
 * picks the override by an integer method id.
 */
package at.jku.isse.designspace.endpoints.grpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holder for the service's static descriptors, stub factories and nested stub and handler types.
 */
public final class ToolWorkspaceServiceGrpc {

	/**
	 * The private constructor keeps the holder from being instantiated, since every member is
	 * static.
	 */
	private ToolWorkspaceServiceGrpc() {}

	/**
	 * Name under which getServiceDescriptor registers the service. Each descriptor below repeats
	 * the same literal when it builds its full method name, so renaming the service means changing
	 * every one of those literals as well.
	 */
	public static final String SERVICE_NAME = "ToolWorkspaceService";

	// Static method descriptors that strictly reflect the proto.
	@io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
	public static final io.grpc.MethodDescriptor<GrpcToolWorkspaceService.ConnectToolWorkspaceRequest,
            Response> METHOD_CONNECT_TOOL_WORKSPACE =
			io.grpc.MethodDescriptor.<GrpcToolWorkspaceService.ConnectToolWorkspaceRequest, Response>newBuilder()
			.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
			.setFullMethodName(generateFullMethodName(
					"ToolWorkspaceService", "connectToolWorkspace"))
			.setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					GrpcToolWorkspaceService.ConnectToolWorkspaceRequest.getDefaultInstance()))
			.setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Response.getDefaultInstance()))
			.build();
	/**
	 * generateFullMethodName joins service and method with a slash, giving
	 * "ToolWorkspaceService/disconnectToolWorkspace". The server matches incoming calls by this
	 * exact string, so client and server must use the same name.
	 */
	@io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
	public static final io.grpc.MethodDescriptor<GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest,
            Response> METHOD_DISCONNECT_TOOL_WORKSPACE =
			io.grpc.MethodDescriptor.<GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest, Response>newBuilder()
			.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
			.setFullMethodName(generateFullMethodName(
					"ToolWorkspaceService", "disconnectToolWorkspace"))
			.setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest.getDefaultInstance()))
			.setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Response.getDefaultInstance()))
			.build();
	/**
	 * SERVER_STREAMING means one SubscribeChangesRequest goes in and any number of Changes
	 * messages come back until the server completes or fails the call. The call type here must
	 * match the asyncServerStreamingCall binding in bindService and the streaming calls in the
	 * stubs.
	 */
	@io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
	public static final io.grpc.MethodDescriptor<GrpcToolWorkspaceService.SubscribeChangesRequest,
            Changes> METHOD_SUBSCRIBE_CHANGES =
			io.grpc.MethodDescriptor.<GrpcToolWorkspaceService.SubscribeChangesRequest, Changes>newBuilder()
			.setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
			.setFullMethodName(generateFullMethodName(
					"ToolWorkspaceService", "subscribeChanges"))
			.setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					GrpcToolWorkspaceService.SubscribeChangesRequest.getDefaultInstance()))
			.setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Changes.getDefaultInstance()))
			.build();
	/**
	 * The request type is the Change message itself rather than a wrapper request. The marshaller
	 * uses Change's default instance as the prototype for parsing incoming bytes.
	 */
	@io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
	public static final io.grpc.MethodDescriptor<Change,
            Response> METHOD_CONCLUDE_CHANGE =
			io.grpc.MethodDescriptor.<Change, Response>newBuilder()
			.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
			.setFullMethodName(generateFullMethodName(
					"ToolWorkspaceService", "concludeChange"))
			.setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Change.getDefaultInstance()))
			.setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Response.getDefaultInstance()))
			.build();
	/**
	 * Unary descriptor: exactly one UpdateRequest in and one Response out per call.
	 */
	@io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
	public static final io.grpc.MethodDescriptor<UpdateRequest,
            Response> METHOD_UPDATE =
			io.grpc.MethodDescriptor.<UpdateRequest, Response>newBuilder()
			.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
			.setFullMethodName(generateFullMethodName(
					"ToolWorkspaceService", "update"))
			.setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					UpdateRequest.getDefaultInstance()))
			.setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Response.getDefaultInstance()))
			.build();
	/**
	 * Unary descriptor: one CommitRequest in and one Response out. Like the other unary methods,
	 * it shares Response as its reply type.
	 */
	@io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
	public static final io.grpc.MethodDescriptor<CommitRequest,
            Response> METHOD_COMMIT =
			io.grpc.MethodDescriptor.<CommitRequest, Response>newBuilder()
			.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
			.setFullMethodName(generateFullMethodName(
					"ToolWorkspaceService", "commit"))
			.setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					CommitRequest.getDefaultInstance()))
			.setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Response.getDefaultInstance()))
			.build();
	/**
	 * Unary descriptor carrying a SetIsAutoUpdateRequest. Its full method name is
	 * "ToolWorkspaceService/setIsAutoUpdate".
	 */
	@io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
	public static final io.grpc.MethodDescriptor<SetIsAutoUpdateRequest,
            Response> METHOD_SET_IS_AUTO_UPDATE =
			io.grpc.MethodDescriptor.<SetIsAutoUpdateRequest, Response>newBuilder()
			.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
			.setFullMethodName(generateFullMethodName(
					"ToolWorkspaceService", "setIsAutoUpdate"))
			.setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					SetIsAutoUpdateRequest.getDefaultInstance()))
			.setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Response.getDefaultInstance()))
			.build();
	/**
	 * Unary descriptor carrying a SetIsAutoCommitRequest. Its full method name is
	 * "ToolWorkspaceService/setIsAutoCommit".
	 */
	@io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
	public static final io.grpc.MethodDescriptor<SetIsAutoCommitRequest,
            Response> METHOD_SET_IS_AUTO_COMMIT =
			io.grpc.MethodDescriptor.<SetIsAutoCommitRequest, Response>newBuilder()
			.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
			.setFullMethodName(generateFullMethodName(
					"ToolWorkspaceService", "setIsAutoCommit"))
			.setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					SetIsAutoCommitRequest.getDefaultInstance()))
			.setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Response.getDefaultInstance()))
			.build();
	/**
	 * Second server-streaming descriptor. One ConnectLanguageWorkspaceRequest opens a stream that,
	 * like subscribeChanges, delivers Changes messages.
	 */
	@io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
	public static final io.grpc.MethodDescriptor<GrpcToolWorkspaceService.ConnectLanguageWorkspaceRequest,
            Changes> METHOD_CONNECT_LANGUAGE_WORKSPACE =
			io.grpc.MethodDescriptor.<GrpcToolWorkspaceService.ConnectLanguageWorkspaceRequest, Changes>newBuilder()
			.setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
			.setFullMethodName(generateFullMethodName(
					"ToolWorkspaceService", "connectLanguageWorkspace"))
			.setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					GrpcToolWorkspaceService.ConnectLanguageWorkspaceRequest.getDefaultInstance()))
			.setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
					Changes.getDefaultInstance()))
			.build();

	/**
	 * Creates a new async stub that supports all call types for the service
	 */
	public static ToolWorkspaceServiceStub newStub(io.grpc.Channel channel) {
		// Each call returns a fresh stub bound to the given channel with default call options.
		// Results arrive later through StreamObserver callbacks.
		return new ToolWorkspaceServiceStub(channel);
	}

	/**
	 * Creates a new blocking-style stub that supports unary and streaming output calls on the service
	 */
	public static ToolWorkspaceServiceBlockingStub newBlockingStub(
			io.grpc.Channel channel) {
		// Blocking stubs make the calling thread wait for a unary result. For the streaming
		// methods they return an Iterator instead.
		return new ToolWorkspaceServiceBlockingStub(channel);
	}

	/**
	 * Creates a new ListenableFuture-style stub that supports unary calls on the service
	 */
	public static ToolWorkspaceServiceFutureStub newFutureStub(
			io.grpc.Channel channel) {
		// Future stubs expose only the seven unary methods, because a single future cannot
		// represent a stream of Changes.
		return new ToolWorkspaceServiceFutureStub(channel);
	}

	/**
	 * Server-side base class. Subclasses override the handlers they support, and any handler left
	 * alone answers with an error instead of hanging the call.
	 */
	public static abstract class ToolWorkspaceServiceImplBase implements io.grpc.BindableService {

		public void connectToolWorkspace(GrpcToolWorkspaceService.ConnectToolWorkspaceRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// asyncUnimplementedUnaryCall closes the call with gRPC status UNIMPLEMENTED. The
			// client therefore gets an error rather than a Response.
			asyncUnimplementedUnaryCall(METHOD_CONNECT_TOOL_WORKSPACE, responseObserver);
		}

		public void disconnectToolWorkspace(GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Default reply for disconnectToolWorkspace until a subclass overrides it.
			asyncUnimplementedUnaryCall(METHOD_DISCONNECT_TOOL_WORKSPACE, responseObserver);
		}

		public void subscribeChanges(GrpcToolWorkspaceService.SubscribeChangesRequest request,
				io.grpc.stub.StreamObserver<Changes> responseObserver) {
			// The same helper also serves this streaming method. A client that subscribes to a
			// server without an override receives the UNIMPLEMENTED error and no Changes.
			asyncUnimplementedUnaryCall(METHOD_SUBSCRIBE_CHANGES, responseObserver);
		}

		public void concludeChange(Change request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Default for concludeChange; an override must call onNext once and then onCompleted,
			// or call onError, on responseObserver.
			asyncUnimplementedUnaryCall(METHOD_CONCLUDE_CHANGE, responseObserver);
		}

		public void update(UpdateRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Default handler for update; it replies with UNIMPLEMENTED.
			asyncUnimplementedUnaryCall(METHOD_UPDATE, responseObserver);
		}

		public void commit(CommitRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Default handler for commit; it replies with UNIMPLEMENTED.
			asyncUnimplementedUnaryCall(METHOD_COMMIT, responseObserver);
		}

		public void setIsAutoUpdate(SetIsAutoUpdateRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Default handler for setIsAutoUpdate; it replies with UNIMPLEMENTED.
			asyncUnimplementedUnaryCall(METHOD_SET_IS_AUTO_UPDATE, responseObserver);
		}

		public void setIsAutoCommit(SetIsAutoCommitRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Default handler for setIsAutoCommit; it replies with UNIMPLEMENTED.
			asyncUnimplementedUnaryCall(METHOD_SET_IS_AUTO_COMMIT, responseObserver);
		}

		public void connectLanguageWorkspace(GrpcToolWorkspaceService.ConnectLanguageWorkspaceRequest request,
				io.grpc.stub.StreamObserver<Changes> responseObserver) {
			// Default for the second streaming method. An override may call onNext many times
			// before it calls onCompleted.
			asyncUnimplementedUnaryCall(METHOD_CONNECT_LANGUAGE_WORKSPACE, responseObserver);
		}

		/**
		 * Declared final so subclasses cannot change the routing. Each descriptor is paired with a
		 * MethodHandlers carrying this instance and the matching METHODID constant.
		 */
		@java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
			// Unary methods are wrapped with asyncUnaryCall and the two streaming ones with
			// asyncServerStreamingCall. Pairing a descriptor with the wrong wrapper or the wrong
			// id would send calls to the wrong override or fail the casts in MethodHandlers.
			return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
			           .addMethod(
			        		   METHOD_CONNECT_TOOL_WORKSPACE,
			        		   asyncUnaryCall(
			        				   new MethodHandlers<
			        				   GrpcToolWorkspaceService.ConnectToolWorkspaceRequest,
			        				   Response>(
			        						   this, METHODID_CONNECT_TOOL_WORKSPACE)))
			           .addMethod(
			        		   METHOD_DISCONNECT_TOOL_WORKSPACE,
			        		   asyncUnaryCall(
			        				   new MethodHandlers<
			        				   GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest,
			        				   Response>(
			        						   this, METHODID_DISCONNECT_TOOL_WORKSPACE)))
			           .addMethod(
			        		   METHOD_SUBSCRIBE_CHANGES,
			        		   asyncServerStreamingCall(
			        				   new MethodHandlers<
			        				   GrpcToolWorkspaceService.SubscribeChangesRequest,
			        				   Changes>(
			        						   this, METHODID_SUBSCRIBE_CHANGES)))
			           .addMethod(
			        		   METHOD_CONCLUDE_CHANGE,
			        		   asyncUnaryCall(
			        				   new MethodHandlers<
			        				   Change,
			        				   Response>(
			        						   this, METHODID_CONCLUDE_CHANGE)))
			           .addMethod(
			        		   METHOD_UPDATE,
			        		   asyncUnaryCall(
			        				   new MethodHandlers<
			        				   UpdateRequest,
			        				   Response>(
			        						   this, METHODID_UPDATE)))
			           .addMethod(
			        		   METHOD_COMMIT,
			        		   asyncUnaryCall(
			        				   new MethodHandlers<
			        				   CommitRequest,
			        				   Response>(
			        						   this, METHODID_COMMIT)))
			           .addMethod(
			        		   METHOD_SET_IS_AUTO_UPDATE,
			        		   asyncUnaryCall(
			        				   new MethodHandlers<
			        				   SetIsAutoUpdateRequest,
			        				   Response>(
			        						   this, METHODID_SET_IS_AUTO_UPDATE)))
			           .addMethod(
			        		   METHOD_SET_IS_AUTO_COMMIT,
			        		   asyncUnaryCall(
			        				   new MethodHandlers<
			        				   SetIsAutoCommitRequest,
			        				   Response>(
			        						   this, METHODID_SET_IS_AUTO_COMMIT)))
			           .addMethod(
			        		   METHOD_CONNECT_LANGUAGE_WORKSPACE,
			        		   asyncServerStreamingCall(
			        				   new MethodHandlers<
			        				   GrpcToolWorkspaceService.ConnectLanguageWorkspaceRequest,
			        				   Changes>(
			        						   this, METHODID_CONNECT_LANGUAGE_WORKSPACE)))
			           .build();
		}
	}

	/**
	 * Asynchronous client stub. Each method starts a call and returns at once, and the outcome is
	 * delivered to the caller's StreamObserver.
	 */
	public static final class ToolWorkspaceServiceStub extends io.grpc.stub.AbstractStub<ToolWorkspaceServiceStub> {
		private ToolWorkspaceServiceStub(io.grpc.Channel channel) {
			// Uses default CallOptions; reached only through newStub.
			super(channel);
		}

		private ToolWorkspaceServiceStub(io.grpc.Channel channel,
				io.grpc.CallOptions callOptions) {
			// Keeps the given options, such as a deadline, for every call this stub makes.
			super(channel, callOptions);
		}

		@java.lang.Override
		protected ToolWorkspaceServiceStub build(io.grpc.Channel channel,
				io.grpc.CallOptions callOptions) {
			// AbstractStub calls build from its with... methods to produce a copy carrying changed
			// CallOptions. The stub instance itself is never modified.
			return new ToolWorkspaceServiceStub(channel, callOptions);
		}

		public void connectToolWorkspace(GrpcToolWorkspaceService.ConnectToolWorkspaceRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Each invocation opens a new ClientCall with the stub's current options. The single
			// Response arrives through onNext followed by onCompleted, or a failure arrives
			// through onError.
			asyncUnaryCall(
					getChannel().newCall(METHOD_CONNECT_TOOL_WORKSPACE, getCallOptions()), request, responseObserver);
		}

		public void disconnectToolWorkspace(GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Same pattern as connectToolWorkspace, using the disconnect descriptor.
			asyncUnaryCall(
					getChannel().newCall(METHOD_DISCONNECT_TOOL_WORKSPACE, getCallOptions()), request, responseObserver);
		}

		public void subscribeChanges(GrpcToolWorkspaceService.SubscribeChangesRequest request,
				io.grpc.stub.StreamObserver<Changes> responseObserver) {
			// Streaming call: onNext fires once per Changes message the server sends, then
			// onCompleted or onError ends the stream.
			asyncServerStreamingCall(
					getChannel().newCall(METHOD_SUBSCRIBE_CHANGES, getCallOptions()), request, responseObserver);
		}

		public void concludeChange(Change request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Sends one Change and reports the server's Response to the observer.
			asyncUnaryCall(
					getChannel().newCall(METHOD_CONCLUDE_CHANGE, getCallOptions()), request, responseObserver);
		}

		public void update(UpdateRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Sends one UpdateRequest and reports the Response to the observer.
			asyncUnaryCall(
					getChannel().newCall(METHOD_UPDATE, getCallOptions()), request, responseObserver);
		}

		public void commit(CommitRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Sends one CommitRequest and reports the Response to the observer.
			asyncUnaryCall(
					getChannel().newCall(METHOD_COMMIT, getCallOptions()), request, responseObserver);
		}

		public void setIsAutoUpdate(SetIsAutoUpdateRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Sends one SetIsAutoUpdateRequest and reports the Response to the observer.
			asyncUnaryCall(
					getChannel().newCall(METHOD_SET_IS_AUTO_UPDATE, getCallOptions()), request, responseObserver);
		}

		public void setIsAutoCommit(SetIsAutoCommitRequest request,
				io.grpc.stub.StreamObserver<Response> responseObserver) {
			// Sends one SetIsAutoCommitRequest and reports the Response to the observer.
			asyncUnaryCall(
					getChannel().newCall(METHOD_SET_IS_AUTO_COMMIT, getCallOptions()), request, responseObserver);
		}

		public void connectLanguageWorkspace(GrpcToolWorkspaceService.ConnectLanguageWorkspaceRequest request,
				io.grpc.stub.StreamObserver<Changes> responseObserver) {
			// Opens the language-workspace stream; every Changes message reaches the observer's
			// onNext.
			asyncServerStreamingCall(
					getChannel().newCall(METHOD_CONNECT_LANGUAGE_WORKSPACE, getCallOptions()), request, responseObserver);
		}
	}

	/**
	 * Synchronous client stub. Unary methods return the Response directly, and failures surface as
	 * exceptions on the calling thread.
	 */
	public static final class ToolWorkspaceServiceBlockingStub extends io.grpc.stub.AbstractStub<ToolWorkspaceServiceBlockingStub> {
		private ToolWorkspaceServiceBlockingStub(io.grpc.Channel channel) {
			// Default options; created only by newBlockingStub.
			super(channel);
		}

		private ToolWorkspaceServiceBlockingStub(io.grpc.Channel channel,
				io.grpc.CallOptions callOptions) {
			// Keeps the given call options for every call this stub makes.
			super(channel, callOptions);
		}

		@java.lang.Override
		protected ToolWorkspaceServiceBlockingStub build(io.grpc.Channel channel,
				io.grpc.CallOptions callOptions) {
			// Supports the with... copies from AbstractStub, in the same way as the async stub.
			return new ToolWorkspaceServiceBlockingStub(channel, callOptions);
		}

		public Response connectToolWorkspace(GrpcToolWorkspaceService.ConnectToolWorkspaceRequest request) {
			// blockingUnaryCall waits until the server replies. A non-OK status is thrown as a
			// StatusRuntimeException instead of being returned.
			return blockingUnaryCall(
					getChannel(), METHOD_CONNECT_TOOL_WORKSPACE, getCallOptions(), request);
		}

		public Response disconnectToolWorkspace(GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest request) {
			// Blocks until the disconnect Response arrives.
			return blockingUnaryCall(
					getChannel(), METHOD_DISCONNECT_TOOL_WORKSPACE, getCallOptions(), request);
		}

		public java.util.Iterator<Changes> subscribeChanges(
				GrpcToolWorkspaceService.SubscribeChangesRequest request) {
			// The returned Iterator's hasNext blocks until the next Changes message or the end of
			// the stream. A caller that stops reading early leaves the call open.
			return blockingServerStreamingCall(
					getChannel(), METHOD_SUBSCRIBE_CHANGES, getCallOptions(), request);
		}

		public Response concludeChange(Change request) {
			// Blocks until the server answers the concluded Change.
			return blockingUnaryCall(
					getChannel(), METHOD_CONCLUDE_CHANGE, getCallOptions(), request);
		}

		public Response update(UpdateRequest request) {
			// Blocks until the update Response arrives.
			return blockingUnaryCall(
					getChannel(), METHOD_UPDATE, getCallOptions(), request);
		}

		public Response commit(CommitRequest request) {
			// Blocks until the commit Response arrives.
			return blockingUnaryCall(
					getChannel(), METHOD_COMMIT, getCallOptions(), request);
		}

		public Response setIsAutoUpdate(SetIsAutoUpdateRequest request) {
			// Blocks until the setIsAutoUpdate Response arrives.
			return blockingUnaryCall(
					getChannel(), METHOD_SET_IS_AUTO_UPDATE, getCallOptions(), request);
		}

		public Response setIsAutoCommit(SetIsAutoCommitRequest request) {
			// Blocks until the setIsAutoCommit Response arrives.
			return blockingUnaryCall(
					getChannel(), METHOD_SET_IS_AUTO_COMMIT, getCallOptions(), request);
		}

		public java.util.Iterator<Changes> connectLanguageWorkspace(
				GrpcToolWorkspaceService.ConnectLanguageWorkspaceRequest request) {
			// Same blocking iterator behaviour as subscribeChanges, for the language-workspace
			// stream.
			return blockingServerStreamingCall(
					getChannel(), METHOD_CONNECT_LANGUAGE_WORKSPACE, getCallOptions(), request);
		}
	}

	/**
	 * Future-style client stub. Each unary call returns a Guava ListenableFuture at once, so
	 * callers can attach listeners or wait on it.
	 */
	public static final class ToolWorkspaceServiceFutureStub extends io.grpc.stub.AbstractStub<ToolWorkspaceServiceFutureStub> {
		private ToolWorkspaceServiceFutureStub(io.grpc.Channel channel) {
			// Default options; created only by newFutureStub.
			super(channel);
		}

		private ToolWorkspaceServiceFutureStub(io.grpc.Channel channel,
				io.grpc.CallOptions callOptions) {
			// Keeps the given call options for every call this stub makes.
			super(channel, callOptions);
		}

		@java.lang.Override
		protected ToolWorkspaceServiceFutureStub build(io.grpc.Channel channel,
				io.grpc.CallOptions callOptions) {
			// Lets AbstractStub's with... methods return a future stub with changed options.
			return new ToolWorkspaceServiceFutureStub(channel, callOptions);
		}

		public com.google.common.util.concurrent.ListenableFuture<Response> connectToolWorkspace(
				GrpcToolWorkspaceService.ConnectToolWorkspaceRequest request) {
			// futureUnaryCall completes the future with the Response, or fails it with the call's
			// error status.
			return futureUnaryCall(
					getChannel().newCall(METHOD_CONNECT_TOOL_WORKSPACE, getCallOptions()), request);
		}

		public com.google.common.util.concurrent.ListenableFuture<Response> disconnectToolWorkspace(
				GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest request) {
			// Future for the disconnect call.
			return futureUnaryCall(
					getChannel().newCall(METHOD_DISCONNECT_TOOL_WORKSPACE, getCallOptions()), request);
		}

		public com.google.common.util.concurrent.ListenableFuture<Response> concludeChange(
				Change request) {
			// Future for the concludeChange call.
			return futureUnaryCall(
					getChannel().newCall(METHOD_CONCLUDE_CHANGE, getCallOptions()), request);
		}

		public com.google.common.util.concurrent.ListenableFuture<Response> update(
				UpdateRequest request) {
			// Future for the update call.
			return futureUnaryCall(
					getChannel().newCall(METHOD_UPDATE, getCallOptions()), request);
		}

		public com.google.common.util.concurrent.ListenableFuture<Response> commit(
				CommitRequest request) {
			// Future for the commit call.
			return futureUnaryCall(
					getChannel().newCall(METHOD_COMMIT, getCallOptions()), request);
		}

		public com.google.common.util.concurrent.ListenableFuture<Response> setIsAutoUpdate(
				SetIsAutoUpdateRequest request) {
			// Future for the setIsAutoUpdate call.
			return futureUnaryCall(
					getChannel().newCall(METHOD_SET_IS_AUTO_UPDATE, getCallOptions()), request);
		}

		public com.google.common.util.concurrent.ListenableFuture<Response> setIsAutoCommit(
				SetIsAutoCommitRequest request) {
			// Future for the setIsAutoCommit call.
			return futureUnaryCall(
					getChannel().newCall(METHOD_SET_IS_AUTO_COMMIT, getCallOptions()), request);
		}
	}

	/**
	 * Method ids let one handler class dispatch by switch. Each id must be distinct and must
	 * appear both in bindService and as a case in MethodHandlers.invoke.
	 */
	private static final int METHODID_CONNECT_TOOL_WORKSPACE = 0;
	private static final int METHODID_DISCONNECT_TOOL_WORKSPACE = 1;
	private static final int METHODID_SUBSCRIBE_CHANGES = 2;
	private static final int METHODID_CONCLUDE_CHANGE = 3;
	private static final int METHODID_UPDATE = 4;
	private static final int METHODID_COMMIT = 5;
	private static final int METHODID_SET_IS_AUTO_UPDATE = 6;
	private static final int METHODID_SET_IS_AUTO_COMMIT = 7;
	/**
	 * Highest id; the nine ids run 0 through 8 with no gaps.
	 */
	private static final int METHODID_CONNECT_LANGUAGE_WORKSPACE = 8;

	/**
	 * Implements all four gRPC handler interfaces so one class can be handed to any ServerCalls
	 * wrapper. Only the unary and server-streaming paths are used, because bindService uses no
	 * other kind.
	 */
	private static final class MethodHandlers<Req, Resp> implements
			io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
			io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
			io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
			io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
		/**
		 * Target of every dispatch; it is the instance whose bindService created this handler.
		 */
		private final ToolWorkspaceServiceImplBase serviceImpl;
		/**
		 * Selects which override invoke calls; it is fixed at construction.
		 */
		private final int methodId;

		MethodHandlers(ToolWorkspaceServiceImplBase serviceImpl, int methodId) {
			this.serviceImpl = serviceImpl;
			// Both fields are final, so a handler keeps its routing for its whole lifetime.
			this.methodId = methodId;
		}

		@java.lang.Override
		@java.lang.SuppressWarnings("unchecked")
		public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
			// Serves both unary and server-streaming calls, since both pass one request and one
			// observer. The unchecked casts hold only because bindService pairs each id with the
			// descriptor of the same request and response types.
			switch (methodId) {
				case METHODID_CONNECT_TOOL_WORKSPACE:
					serviceImpl.connectToolWorkspace((GrpcToolWorkspaceService.ConnectToolWorkspaceRequest) request,
							(io.grpc.stub.StreamObserver<Response>) responseObserver);
					break;
				case METHODID_DISCONNECT_TOOL_WORKSPACE:
					serviceImpl.disconnectToolWorkspace((GrpcToolWorkspaceService.DisconnectToolWorkspaceRequest) request,
							(io.grpc.stub.StreamObserver<Response>) responseObserver);
					break;
				case METHODID_SUBSCRIBE_CHANGES:
					serviceImpl.subscribeChanges((GrpcToolWorkspaceService.SubscribeChangesRequest) request,
							(io.grpc.stub.StreamObserver<Changes>) responseObserver);
					break;
				case METHODID_CONCLUDE_CHANGE:
					serviceImpl.concludeChange((Change) request,
							(io.grpc.stub.StreamObserver<Response>) responseObserver);
					break;
				case METHODID_UPDATE:
					serviceImpl.update((UpdateRequest) request,
							(io.grpc.stub.StreamObserver<Response>) responseObserver);
					break;
				case METHODID_COMMIT:
					serviceImpl.commit((CommitRequest) request,
							(io.grpc.stub.StreamObserver<Response>) responseObserver);
					break;
				case METHODID_SET_IS_AUTO_UPDATE:
					serviceImpl.setIsAutoUpdate((SetIsAutoUpdateRequest) request,
							(io.grpc.stub.StreamObserver<Response>) responseObserver);
					break;
				case METHODID_SET_IS_AUTO_COMMIT:
					serviceImpl.setIsAutoCommit((SetIsAutoCommitRequest) request,
							(io.grpc.stub.StreamObserver<Response>) responseObserver);
					break;
				case METHODID_CONNECT_LANGUAGE_WORKSPACE:
					serviceImpl.connectLanguageWorkspace((GrpcToolWorkspaceService.ConnectLanguageWorkspaceRequest) request,
							(io.grpc.stub.StreamObserver<Changes>) responseObserver);
					break;
				default:
					// Reached only for an id with no case, so a method id added without a matching
					// case fails loudly here.
					throw new AssertionError();
			}
		}

		@java.lang.Override
		@java.lang.SuppressWarnings("unchecked")
		public io.grpc.stub.StreamObserver<Req> invoke(
				io.grpc.stub.StreamObserver<Resp> responseObserver) {
			// This overload handles client-streaming and bidirectional calls. The service has
			// neither kind, so every id falls to the default and throws.
			switch (methodId) {
				default:
					throw new AssertionError();
			}
		}
	}

	/**
	 * Gives gRPC access to the protobuf file descriptor, for example for server reflection, by
	 * delegating to GrpcToolWorkspaceService.
	 */
	private static final class ToolWorkspaceServiceDescriptorSupplier implements io.grpc.protobuf.ProtoFileDescriptorSupplier {
		@java.lang.Override
		public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
			// Returns the file descriptor of the proto that defines this service's messages.
			return GrpcToolWorkspaceService.getDescriptor();
		}
	}

	/**
	 * volatile lets the unsynchronized first read in getServiceDescriptor see a fully built
	 * descriptor once another thread has published it.
	 */
	private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

	/**
	 * Builds the service descriptor lazily, at most once, using double-checked locking.
	 * bindService calls it, so it runs on first server registration.
	 */
	public static io.grpc.ServiceDescriptor getServiceDescriptor() {
		// A local copy means the volatile field is read only once on the fast path.
		io.grpc.ServiceDescriptor result = serviceDescriptor;
		// Fast path: after the first build, no lock is taken.
		if (result == null) {
			synchronized (ToolWorkspaceServiceGrpc.class) {
				// Re-read under the lock, because another thread may have built the descriptor
				// while this one waited.
				result = serviceDescriptor;
				if (result == null) {
					// Registers the schema supplier and all nine method descriptors. A method
					// missing here would also be missing from the service definition that
					// bindService builds.
					serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
					                             .setSchemaDescriptor(new ToolWorkspaceServiceDescriptorSupplier())
					                             .addMethod(METHOD_CONNECT_TOOL_WORKSPACE)
					                             .addMethod(METHOD_DISCONNECT_TOOL_WORKSPACE)
					                             .addMethod(METHOD_SUBSCRIBE_CHANGES)
					                             .addMethod(METHOD_CONCLUDE_CHANGE)
					                             .addMethod(METHOD_UPDATE)
					                             .addMethod(METHOD_COMMIT)
					                             .addMethod(METHOD_SET_IS_AUTO_UPDATE)
					                             .addMethod(METHOD_SET_IS_AUTO_COMMIT)
					                             .addMethod(METHOD_CONNECT_LANGUAGE_WORKSPACE)
					                             .build();
				}
			}
		}
		// Returns the one shared descriptor; every caller gets the same instance.
		return result;
	}
}
