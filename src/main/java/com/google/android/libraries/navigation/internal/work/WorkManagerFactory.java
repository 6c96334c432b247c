/*
 * Supplier that returns WorkManager.getInstance for the provider's Context on each get call,
 * passing the result through Preconditions.checkNotNull. getWorkManager is public and static, so
 * code without a factory can get the same result from any Context.
 */
package com.google.android.libraries.navigation.internal.work;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.libraries.navigation.internal.di.Preconditions;
import com.google.android.libraries.navigation.internal.di.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

/** Supplies the {@link WorkManager} for the provided {@link Context}. */
public final class WorkManagerFactory implements Supplier {
  private final Provider<Context> provider;

  private WorkManagerFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  public static WorkManagerFactory create(Provider<Context> provider) {
    return new WorkManagerFactory(provider);
  }

  @Override
  public final Object get() {
    return getInstance();
  }

  private final WorkManager getInstance() {
    // Reads the Context from the provider on every call instead of caching it.
    return getWorkManager(provider.get());
  }

  public static WorkManager getWorkManager(Context context) {
    return Preconditions.checkNotNull(WorkManager.getInstance(context));
  }
}
