/*
 * Exposes a ResultFuture through the public ListenableResultFuture interface, forwarding waiting,
 * cancellation and completion to a single delegate. The value arrives through a(T), which
 * RouteTimeListener uses to deliver route info.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.internal.futures.Executors2;
import com.google.android.libraries.navigation.internal.futures.ResultFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Default implementation of the ListenableResultFuture. */
public final class NavigatorFuture<T> extends com.google.android.libraries.navigation.internal.aax.c<T>
    implements ListenableResultFuture<T> {
  private final ResultFuture<T> delegate;

  private NavigatorFuture(Executor executor) {
    delegate = new ResultFuture<>(executor);
  }

  public static <T> NavigatorFuture<T> create() {
    // Instances are only created here, so every delegate is built with
    // Executors2.DEFAULT_EXECUTOR.
    return new NavigatorFuture<>(Executors2.DEFAULT_EXECUTOR);
  }

  @Override
  public final boolean cancel(boolean b) {
    return delegate.cancel(b);
  }

  @Override
  public final T get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public final boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return delegate.isDone();
  }

  @Override
  public final void setOnResultListener(
      ListenableResultFuture.OnResultListener<T> listener) {
    // The public listener is wrapped in a ResultListenerAdapter2 before being handed to the
    // delegate.
    delegate.setResultListener(new ResultListenerAdapter2(listener));
  }

  @Override
  public final boolean a(T t) {
    // Completes the delegate with the given value and returns whatever its set call reports.
    return delegate.set(t);
  }

  @Override
  public final T get(long l, TimeUnit timeUnit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(l, timeUnit);
  }
}
