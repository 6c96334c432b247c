/*
 * Builds a new CompositeHandler on each call to a(). createComposite resolves the PrefStore,
 * SecondarySource and bc values from their providers at call time, but forwards the ConfigSettings
 * provider unresolved, so no ConfigSettings is obtained here. Both paths end in the static build
 * method, which takes already-resolved values and constructs the handler.
 */
package com.google.android.libraries.navigation.internal.composite;

import com.google.android.libraries.navigation.internal.aax.bc;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.secondary.SecondarySource;

/**
 * A factory for building {@link CompositeHandler} instances.
 */
public final class CompositeFactory implements f_2 {

  private final a<PrefStore> primaryProvider;
  private final a<SecondarySource> secondaryProvider;

  /**
   * Kept as a provider and forwarded without calling a(), unlike the other three.
   */
  private final a<ConfigSettings> listenerProvider;
  private final a<bc> timerProvider;

  private CompositeFactory(
      a<PrefStore> primaryProvider,
      a<SecondarySource> secondaryProvider,
      a<ConfigSettings> listenerProvider,
      a<bc> timerProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.listenerProvider = listenerProvider;
    this.timerProvider = timerProvider;
  }

  public static CompositeFactory create(
      a<PrefStore> primaryProvider,
      a<SecondarySource> secondaryProvider,
      a<ConfigSettings> listenerProvider,
      a<bc> timerProvider) {
    return new CompositeFactory(primaryProvider, secondaryProvider, listenerProvider, timerProvider);
  }

  private CompositeHandler createComposite() {
    // Providers are queried in argument order (primary, secondary, then timer); the listener
    // provider is handed over as is.
    return build(
        primaryProvider.a(),
        secondaryProvider.a(),
        listenerProvider,
        timerProvider.a());
  }

  public static CompositeHandler build(
      PrefStore primary,
      SecondarySource secondary,
      a<ConfigSettings> listener,
      bc timer) {
    return new CompositeHandler(primary, secondary, listener, timer);
  }

  @Override
  public final Object a() {
    return createComposite();
  }
}
