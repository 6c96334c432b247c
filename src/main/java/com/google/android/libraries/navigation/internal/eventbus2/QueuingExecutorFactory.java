/*
 * Builds a new QueuingExecutor on each get(), resolving the RouteRequest delegate and the
 * ActivityLifecycle scheduler from their providers at that moment. Creating one has effects: the
 * QueuingExecutor constructor submits a task that schedules its 3 second deadline, so every get()
 * starts a separate timer and queue.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.concurrent.RouteRequest;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

/** Please see {@link QueuingExecutor}. */
public final class QueuingExecutorFactory
    implements Supplier {
  private final Provider<RouteRequest> executorProvider;
  private final Provider<ActivityLifecycle> schedulerProvider;

  private QueuingExecutorFactory(
      Provider<RouteRequest> executorProvider,
      Provider<ActivityLifecycle> schedulerProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Both providers are called again on every get(); nothing from an earlier call is reused.
    return newQueuingExecutor(executorProvider.get(), schedulerProvider.get());
  }

  public static QueuingExecutorFactory create(Provider<RouteRequest> executorProvider,
      Provider<ActivityLifecycle> schedulerProvider) {
    return new QueuingExecutorFactory(executorProvider, schedulerProvider);
  }

  private static QueuingExecutor newQueuingExecutor(RouteRequest executor,
      ActivityLifecycle scheduler) {
    return new QueuingExecutor(executor, scheduler);
  }
}
