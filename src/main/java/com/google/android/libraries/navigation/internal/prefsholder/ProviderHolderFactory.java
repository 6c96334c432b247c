/*
 * Wraps the PrefStore from its provider in a new ProviderHolder each time a() is called.
 */
package com.google.android.libraries.navigation.internal.prefsholder;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;

/**
 * Factory for {@link ProviderHolder}.
 */
public final class ProviderHolderFactory implements f_2 {
  private final a<PrefStore> provider;

  private ProviderHolderFactory(a<PrefStore> provider) {
    this.provider = provider;
  }

  public static ProviderHolderFactory create(a<PrefStore> provider) {
    return new ProviderHolderFactory(provider);
  }

  private final ProviderHolder createInstance() {
    // The provider is read on every call rather than once at construction, so each holder gets
    // whatever PrefStore the provider returns at that moment.
    return newInstance(this.provider.a());
  }

  private static ProviderHolder newInstance(PrefStore provider) {
    return new ProviderHolder(provider);
  }

  @Override
  public final Object a() {
    return createInstance();
  }
}
