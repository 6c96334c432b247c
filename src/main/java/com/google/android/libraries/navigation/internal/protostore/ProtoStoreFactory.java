/*
 * Injection supplier that builds a new ProtoStore on each get. The Context is resolved at that
 * moment, while the SharedPreferences provider is passed on unresolved so the store fetches it per
 * operation.
 */
package com.google.android.libraries.navigation.internal.protostore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.inject.Supplier;

public final class ProtoStoreFactory implements Supplier {
  private final com.google.android.libraries.navigation.internal.provider.Provider<Context> context;

  private final com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs;

  private ProtoStoreFactory(com.google.android.libraries.navigation.internal.provider.Provider<Context> context, com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs) {
    this.context = context;
    this.prefs = prefs;
  }

  public static ProtoStoreFactory create(com.google.android.libraries.navigation.internal.provider.Provider<Context> context, com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs) {
    return new ProtoStoreFactory(context, prefs);
  }

  private final ProtoStore buildStore() {
    // Only the context is resolved here; resolving prefs now would fetch SharedPreferences before
    // the store checks storage readiness.
    return createStore(this.context.get(), this.prefs);
  }

  private static ProtoStore createStore(Context context, com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs) {
    return new ProtoStore(context, prefs);
  }

  @Override
  public final Object get() {
    // Each call returns a distinct ProtoStore instance.
    return buildStore();
  }
}
