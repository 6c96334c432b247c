/*
 * Holds six providers and, when asked through a(), builds a PromptController from them, not an
 * ActionHistory. App, ObservableStateSource and RouteRequest are resolved immediately with their
 * a() calls. StateSource, PrefStore and Clock are passed on as afr.a handles produced by afs.c.b.
 * Construction goes through create(), because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.app.App;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.route.RouteRequest;
import com.google.android.libraries.navigation.internal.navstate3.ObservableStateSource;
import com.google.android.libraries.navigation.internal.navstate3.StateSource;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class ActionHistoryFactory
    implements f_2 {
  /**
   * Providers are held as given; nothing is resolved until a() runs, so each call to a() asks them
   * again.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<App> appProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<StateSource> keyProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<PrefStore> flagsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<ObservableStateSource> sinkProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<RouteRequest> sourceProvider;

  private ActionHistoryFactory(
      com.google.android.libraries.navigation.internal.agp.a<App> app,
      com.google.android.libraries.navigation.internal.agp.a<StateSource> keyProvider,
      com.google.android.libraries.navigation.internal.agp.a<PrefStore> flagsProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<ObservableStateSource> sinkProvider,
      com.google.android.libraries.navigation.internal.agp.a<RouteRequest> sourceProvider) {
    this.appProvider = app;
    this.keyProvider = keyProvider;
    this.flagsProvider = flagsProvider;
    this.clockProvider = clockProvider;
    this.sinkProvider = sinkProvider;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Static entry point that only wraps the six providers, with no validation or resolution.
   */
  public static ActionHistoryFactory create(
      com.google.android.libraries.navigation.internal.agp.a<App> app,
      com.google.android.libraries.navigation.internal.agp.a<StateSource> keyProvider,
      com.google.android.libraries.navigation.internal.agp.a<PrefStore> flagsProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<ObservableStateSource> sinkProvider,
      com.google.android.libraries.navigation.internal.agp.a<RouteRequest> sourceProvider) {
    return new ActionHistoryFactory(
        app, keyProvider, flagsProvider, clockProvider, sinkProvider, sourceProvider);
  }

  @Override
  public final Object a() {
    // Argument order must match newInstance: the three wrapped providers sit between the eagerly
    // resolved App and the eagerly resolved state source and route request.
    return newInstance(
        appProvider.a(),
        com.google.android.libraries.navigation.internal.afs.c.b(keyProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(flagsProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(clockProvider),
        sinkProvider.a(),
        sourceProvider.a());
  }

  /**
   * Single construction point for PromptController, keeping the parameter list in one place.
   */
  private static PromptController newInstance(
      App app,
      com.google.android.libraries.navigation.internal.afr.a<StateSource> keyProvider,
      com.google.android.libraries.navigation.internal.afr.a<PrefStore> flagsProvider,
      com.google.android.libraries.navigation.internal.afr.a<Clock> clockProvider,
      ObservableStateSource obs,
      RouteRequest src) {
    return new PromptController(app, keyProvider, flagsProvider, clockProvider, obs, src);
  }
}
