/*
 * Supplies an Executor by wrapping whatever the injected Executor provider returns. Instances come
 * only from the static of method. Each get() call asks the provider again, passes the executor
 * through ExecutorUtil.wrap and then Bindings.checkProvided, and caches nothing.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.concurrent.ExecutorUtil;
import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Supplier {
  private final Provider<Executor> executorProvider;

  private ExecutorFactory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    return createExecutor();
  }

  private final Executor createExecutor() {
    return provideExecutor(executorProvider.get());
  }

  public static ExecutorFactory of(Provider<Executor> executorProvider) {
    return new ExecutorFactory(executorProvider);
  }

  /**
   * The wrapped executor is returned, not the one from the provider.
   */
  private static Executor provideExecutor(Executor executor) {
    return Bindings.checkProvided(ExecutorUtil.wrap(executor));
  }
}
