/*
 * Supplies the injected DataStore: each call to a() pulls a DefaultDataStore from the provider,
 * has it schedule completion of its ready future on its own executor, and returns that store after
 * passing it through j_2.b.
 */
package com.google.android.libraries.navigation.internal.accountstoreimpl;

import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;

/** Implements a dependency injection binding. */
public final class DataStoreFactory implements f_2 {

  private final DataStoreModule module;
  private final com.google.android.libraries.navigation.internal.agp.a<DefaultDataStore> providerProvider;

  private DataStoreFactory(
      DataStoreModule module,
      com.google.android.libraries.navigation.internal.agp.a<DefaultDataStore> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /** Static factory method for creating instances of this object. */
  public static DataStoreFactory create(
      DataStoreModule module,
      com.google.android.libraries.navigation.internal.agp.a<DefaultDataStore> providerProvider) {
    return new DataStoreFactory(module, providerProvider);
  }

  /**
   * Runs on every a() call, so notifyReady is invoked again on whatever instance the provider
   * hands back each time, whether or not it was already notified.
   */
  private final DataStore createStore() {
    return provideStore(this.module, this.providerProvider.a());
  }

  /** Marks the given store as ready and provides it as the {@link DataStore}. */
  private static DataStore provideStore(
      DataStoreModule instance, DefaultDataStore androidDataStore) {
    androidDataStore.notifyReady();
    return j_2.b(androidDataStore);
  }

  @Override
  public final Object a() {
    return createStore();
  }
}
