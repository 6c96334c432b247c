/*
 * Supplies a DefaultDataStore on each a() call, built with the executor from the injected provider
 * and told to complete its ready future before it is returned.
 */
package com.google.android.libraries.navigation.internal.accountstoreimpl;

import com.google.android.libraries.navigation.internal.afs.f_2;

import java.util.concurrent.Executor;

/** Creates the default data store implementation. */
public final class DefaultDataStoreFactory implements f_2 {

  private final com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider;

  private DefaultDataStoreFactory(
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  public static DefaultDataStoreFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider) {
    return new DefaultDataStoreFactory(executorProvider);
  }

  private final DefaultDataStore createStore() {
    DefaultDataStore defaultDataStore = provideStore(executorProvider.a());

    // Notify the DataStore's future that it is indeed ready.
    defaultDataStore.notifyReady();
    return defaultDataStore;
  }

  /** Returns a DataStore implementation that holds no data. */
  public static DefaultDataStore provideStore(Executor executor) {
    // Builds a fresh store per call and does not call notifyReady, so a store obtained here
    // directly keeps an incomplete whenReady future until something calls notifyReady on it.
    return new DefaultDataStore(executor);
  }

  @Override
  public final Object a() {
    return createStore();
  }
}
