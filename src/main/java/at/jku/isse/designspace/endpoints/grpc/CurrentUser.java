package at.jku.isse.designspace.endpoints.grpc;

import org.springframework.stereotype.Component;

/**
 * The user id the AuthInterceptor read from the audit header of the gRPC call on this thread.
 */
@Component
public class CurrentUser {
  private final ThreadLocal<Long> userId = new ThreadLocal<>();

  public void set(long userId) {
    this.userId.set(userId);
  }

  public void clear() {
    userId.remove();
  }
}
