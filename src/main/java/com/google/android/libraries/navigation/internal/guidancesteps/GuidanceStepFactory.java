/*
 * Factory that builds DirectionsStepModel objects from fourteen injected providers plus per-call
 * arguments. The constructor stores each provider after checking it is non-null. On each call,
 * create calls a() on every provider, checks most of those values and the call's object arguments
 * for null, and passes everything positionally to the DirectionsStepModel constructor. Each null
 * that is checked fails fast with a NullPointerException naming its argument index, so the model
 * is never built with one of those values missing.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import android.content.Context;

import com.google.android.libraries.navigation.internal.route.am;

import java.util.concurrent.Callable;

public final class GuidanceStepFactory {
  /**
   * Providers are stored rather than resolved, so their a() values are read at each create call
   * and not once here.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Context> context;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jj.d> config;

  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oz.d>
      settings;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> eventBus;
  private final com.google.android.libraries.navigation.internal.agp.a<GuidanceStepState> stateProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jn.a>
      stepProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jn.d>
      destinationProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jn.f_2>
      routeProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jh.a> guidanceProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jh.d>
      announcementProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dj.d> layoutProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> countdownProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dj.e_2> speedProvider;

  public GuidanceStepFactory(
      com.google.android.libraries.navigation.internal.agp.a<Context> context,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jj.d> config,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oz.d> settings,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> eventBus,
      com.google.android.libraries.navigation.internal.agp.a<GuidanceStepState> stateProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jn.a> stepProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jn.d>
          destinationProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jn.f_2>
          routeProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jh.a> guidanceProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jh.d>
          announcementProvider,
      com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dj.d> layoutProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> countdownProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dj.e_2> speedProvider) {
    // Indices 1 to 14 follow the providers' order in the parameter list and reappear in create for
    // the values they supply, so an error message points at the same slot either way.
    this.context = checkNotNull(context, 1);
    this.config = checkNotNull(config, 2);
    this.settings = checkNotNull(settings, 3);
    this.eventBus = checkNotNull(eventBus, 4);
    this.stateProvider = checkNotNull(stateProvider, 5);
    this.stepProvider = checkNotNull(stepProvider, 6);
    this.destinationProvider = checkNotNull(destinationProvider, 7);
    this.routeProvider = checkNotNull(routeProvider, 8);
    this.guidanceProvider = checkNotNull(guidanceProvider, 9);
    this.announcementProvider = checkNotNull(announcementProvider, 10);
    this.enabledProvider = checkNotNull(enabledProvider, 11);
    this.layoutProvider = checkNotNull(layoutProvider, 12);
    this.countdownProvider = checkNotNull(countdownProvider, 13);
    this.speedProvider = checkNotNull(speedProvider, 14);
  }

  // Numbered parameters carry their @AutoFactory argument index.
  public final DirectionsStepModel create(
      am locationFix,
      com.google.android.libraries.navigation.internal.jk.a navInput,
      com.google.android.libraries.navigation.internal.jn.c stateListener,
      boolean flag18,
      Callable<Boolean> callable,
      boolean flag20,
      boolean flag21,
      com.google.android.libraries.navigation.internal.jn.b guidedNavState,
      Runnable completionAction,
      Runnable dismissAction,
      boolean flag25,
      boolean flag26,
      boolean flag27,
      int value28) {
    // Arguments are evaluated left to right, so the first null in index order is the one reported.
    // The layoutProvider (12) and speedProvider (14) values and guidedNavState (22) are passed
    // unchecked and may reach the model as null. enabledProvider's Boolean is checked before it is
    // unboxed, so a null there gives the indexed message rather than a bare unboxing error.
    // Indices 18, 20, 21 and 25 to 28 are primitives and need no check.
    return new DirectionsStepModel(checkNotNull(this.context.a(), 1),
        checkNotNull(this.config.a(), 2),
        checkNotNull(this.settings.a(), 3),
        checkNotNull(this.eventBus.a(), 4),
        checkNotNull(this.stateProvider.a(), 5),
        checkNotNull(this.stepProvider.a(), 6),
        checkNotNull(this.destinationProvider.a(), 7),
        checkNotNull(this.routeProvider.a(), 8),
        checkNotNull(this.guidanceProvider.a(), 9),
        checkNotNull(this.announcementProvider.a(), 10),
        checkNotNull(this.enabledProvider.a(), 11).booleanValue(),
        this.layoutProvider.a(),
        checkNotNull(this.countdownProvider.a(), 13),
        this.speedProvider.a(),
        checkNotNull(locationFix, 15),
        checkNotNull(navInput, 16),
        checkNotNull(stateListener, 17),
        flag18,
        checkNotNull(callable, 19),
        flag20,
        flag21,
        guidedNavState,
        checkNotNull(completionAction, 23),
        checkNotNull(dismissAction, 24),
        flag25,
        flag26,
        flag27,
        value28);
  }

  /**
   * Returns reference unchanged when it is non-null. Otherwise it throws NullPointerException
   * whose message ends with argumentIndex, for example 7 for a missing destinationProvider. The
   * StringBuilder capacity of 93 only presizes the buffer.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(new StringBuilder(93).append(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(
          argumentIndex).toString());
    } else {
      return reference;
    }
  }
}
