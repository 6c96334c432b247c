/*
 * Presents a PendingResult of RouteResultCode as a future of RouteStatus. Both blocking get
 * variants wait on the delegate and pass its code through toRouteStatus, so a code that cannot be
 * mapped surfaces as an IllegalArgumentException from get. Cancellation and state queries go
 * straight to the delegate, and listeners are registered on it through a ResultListenerAdapter
 * that uses the same conversion.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.ListenableResultFuture.OnResultListener;
import com.google.android.libraries.navigation.Navigator.RouteStatus;
import com.google.android.libraries.navigation.internal.navcore.PendingResult;
import com.google.android.libraries.navigation.internal.navcore.RouteResultCode;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future which "unpacks" a {@link PendingResult} holding a {@link RouteResultCode} and provides
 * access to a {@link RouteStatus}.
 */
public final class RouteStatusFuture implements ListenableResultFuture<RouteStatus> {
  private final PendingResult<RouteResultCode> delegate;

  public RouteStatusFuture(PendingResult<RouteResultCode> delegate) {
    this.delegate = delegate;
  }

  private RouteStatus getRouteStatus() throws InterruptedException, ExecutionException {
    return toRouteStatus(delegate.get());
  }

  private RouteStatus getRouteStatus(long timeout, TimeUnit timeUnit)
      throws InterruptedException, ExecutionException, TimeoutException {
    // Interruption, execution failures and a TimeoutException from the delegate pass through
    // unchanged.
    return toRouteStatus(delegate.get(timeout, timeUnit));
  }

  public static RouteStatus toRouteStatus(RouteResultCode routeResultCode) {
    // The switch is on the enum ordinal, so the result depends on the declaration order of
    // RouteResultCode; ordinals 0 and 8 both give OK. A null code throws NullPointerException on
    // the ordinal() call.
    switch (routeResultCode.ordinal()) {
      case 0:
      case 8:
        return RouteStatus.OK;
      case 1:
        return RouteStatus.NO_ROUTE_FOUND;
      case 2:
        return RouteStatus.NETWORK_ERROR;
      case 3:
        return RouteStatus.QUOTA_CHECK_FAILED;
      case 4:
        return RouteStatus.ROUTE_CANCELED;
      case 5:
        return RouteStatus.LOCATION_DISABLED;
      case 6:
        return RouteStatus.LOCATION_UNKNOWN;
      case 7:
        return RouteStatus.WAYPOINT_ERROR;
      default:
        // Any ordinal above 8 ends here; the builder capacity of 25 is the length of "Unsupported
        // RouteStatus: ".
        String strEnum = String.valueOf(routeResultCode);
        throw new IllegalArgumentException(
            new StringBuilder(25 + strEnum.length()).append("Unsupported RouteStatus: ").append(strEnum).toString());
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return this.delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public RouteStatus get() throws ExecutionException, InterruptedException {
    return getRouteStatus();
  }

  @Override
  public RouteStatus get(long timeout, TimeUnit timeUnit)
      throws ExecutionException, InterruptedException, TimeoutException {
    return getRouteStatus(timeout, timeUnit);
  }

  @Override
  public boolean isCancelled() {
    return this.delegate.isCancelled();
  }

  @Override
  public boolean isDone() {
    return this.delegate.isDone();
  }

  @Override
  public void setOnResultListener(OnResultListener<RouteStatus> listener) {
    // The listener receives the converted RouteStatus when the delegate delivers its result.
    this.delegate.setResultCallback(new ResultListenerAdapter(listener));
  }
}
