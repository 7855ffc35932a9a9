/*
 * For each incoming gRPC call, records the client's socket address in a derived gRPC Context and
 * sets or clears the shared CurrentUser from the "audit-user-id" header. The call is then passed
 * on to the next handler under that context.
 */
package at.jku.isse.designspace.endpoints.grpc;

import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Grpc;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;

import java.net.SocketAddress;

import org.springframework.stereotype.Component;

@Component
public class AuthInterceptor implements ServerInterceptor {
  public static final Metadata.Key<String> GRPC_AUDIT_HEADER_USER_ID =
          Metadata.Key.of("audit-user-id", Metadata.ASCII_STRING_MARSHALLER);
  /** The client end of the connection the call came in on. */
  public static final Context.Key<SocketAddress> REMOTE_ADDRESS = Context.key("remote-address");

  private final CurrentUser currentUser;

  public AuthInterceptor(CurrentUser currentUser) {
    this.currentUser = currentUser;
  }

  @Override
  public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(
          ServerCall<ReqT, RespT> serverCall, Metadata metadata,
          ServerCallHandler<ReqT, RespT> next) {

    // The address comes from the transport attributes and is bound to a child Context, so handler
    // code can read it with REMOTE_ADDRESS.get() during the call.
    Context context = Context.current().withValue(REMOTE_ADDRESS, serverCall.getAttributes().get(Grpc.TRANSPORT_ATTR_REMOTE_ADDR));

    if (metadata.containsKey(GRPC_AUDIT_HEADER_USER_ID)) {
      String userIdString = metadata.get(GRPC_AUDIT_HEADER_USER_ID);
      // A header that is not a decimal long, such as "abc", makes parseLong throw
      // NumberFormatException here, before the call reaches any handler.
      long userId = Long.parseLong(userIdString);
      currentUser.set(userId);
    } else {
      // Clearing when the header is absent keeps a user id set by an earlier call from remaining
      // on currentUser.
      currentUser.clear();
    }

    // Contexts.interceptCall makes context current around each listener callback, not only during
    // this method.
    return Contexts.interceptCall(context, serverCall, metadata, next);
  }
}
