/*
 * Resolves a Cache for injection by taking a PrefStore from the provider and returning its
 * getBackend result, passed through Bindings.checkNotNull. The factory stores no result, so every
 * get call repeats the lookup.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.di.Bindings;
import com.google.android.libraries.navigation.internal.di.Supplier;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.storage2.Cache;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;

/**
 * Supplies the {@link Cache} backing a {@link PrefStore}.
 */
public final class CacheFactory implements Supplier {
    
    private final Provider<PrefStore> source;

    private CacheFactory(Provider<PrefStore> source) {
    this.source = source;
    }

    public static CacheFactory create(Provider<PrefStore> source) {
    return new CacheFactory(source);
    }

  private final Cache newCache() {
    // The provider is asked again on each call, so whether callers share one Cache depends on what
    // the provider and PrefStore hand back.
    return buildCache(source.get());
  }

  private static Cache buildCache(PrefStore prefStore) {
    return Bindings.checkNotNull(prefStore.getBackend());
  }

  @Override
  public final Object get() {
    return newCache();
  }
}
