/*
 * Exposes four values read from a DirectionsPreferences message, which comes either from a
 * ConfigSettings engine or from default messages prepared by ProtoBuilders. Both public
 * constructors chain into the package-private eight-argument constructor. Along the way each wraps
 * one source per message type in LazySingleton. The four accessors each call a() on the state
 * provider at the moment they are called and return one field of the resulting message. They
 * therefore reflect whatever the provider yields at that time, and nothing is copied into this
 * class.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.act.AssistiveSettings;
import com.google.android.libraries.navigation.internal.act.FlagMessage;
import com.google.android.libraries.navigation.internal.act.IntBoolsMessage;
import com.google.android.libraries.navigation.internal.act.ToggleFlags;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.routing2.DirectionsPreferences;
import com.google.android.libraries.navigation.internal.routing2.ModeSettings;
import com.google.android.libraries.navigation.internal.routing2.StatusFlags;
import com.google.android.libraries.navigation.internal.routing2.TrafficSettings;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.zt.bw;

public final class GuidanceSessionProvider {
  public GuidanceSessionProvider(ConfigSettings engine) {
    // The suppliers line up by return type, not by name. HeadingSupplier yields
    // DirectionsPreferences and so fills the state slot, while ConfigSupplier fills the traffic
    // slot with TrafficSettings.
    this(
        LazySingleton.of(RouteDataSupplier.create(engine)),
        LazySingleton.of(SpeedSupplier.create(engine)),
        LazySingleton.of(HeadingSupplier.create(engine)),
        LazySingleton.of(TrafficSupplier.create(engine)),
        LazySingleton.of(TimeSupplier.create(engine)),
        LazySingleton.of(StatusSupplier.create(engine)),
        LazySingleton.of(LocationSupplier.create(engine)),
        LazySingleton.of(ConfigSupplier.create(engine)));
  }

  /** Builds the provider from freshly built default messages. */
  public GuidanceSessionProvider() {
    this(new ProtoBuilders());
  }

  /**
   * A call to this(...) must be the first statement and cannot share a local variable. Routing
   * through this private constructor therefore lets one ProtoBuilders instance be created and then
   * read eight times.
   */
  private GuidanceSessionProvider(ProtoBuilders builders) {
    // Each builder's t() result is cast through at to its message type before bw.a wraps it. If a
    // builder yields any other type, the cast throws ClassCastException.
    this(
        LazySingleton.of(
            bw.a((ToggleFlags) (at) builders.engineStatusBuilder.t())),
        LazySingleton.of(
            bw.a((ModeSettings) (at) builders.modeBuilder.t())),
        LazySingleton.of(
            bw.a((DirectionsPreferences) (at) builders.stateBuilder.t())),
        LazySingleton.of(
            bw.a((IntBoolsMessage) (at) builders.distanceBuilder.t())),
        LazySingleton.of(
            bw.a((FlagMessage) (at) builders.routeBuilder.t())),
        LazySingleton.of(
            bw.a((AssistiveSettings) (at) builders.pathBuilder.t())),
        LazySingleton.of(
            bw.a((StatusFlags) (at) builders.stepBuilder.t())),
        LazySingleton.of(
            bw.a((TrafficSettings) (at) builders.trafficBuilder.t())));
  }

  /**
   * Parameter order fixes which source backs which message type, and the accessors below read only
   * state.
   */
  GuidanceSessionProvider(
                      com.google.android.libraries.navigation.internal.afr.a<ToggleFlags> engineStatus,
                      com.google.android.libraries.navigation.internal.afr.a<ModeSettings> mode,
                      com.google.android.libraries.navigation.internal.afr.a<DirectionsPreferences> state,
                      com.google.android.libraries.navigation.internal.afr.a<IntBoolsMessage> distance,
                      com.google.android.libraries.navigation.internal.afr.a<FlagMessage> route,
                      com.google.android.libraries.navigation.internal.afr.a<AssistiveSettings> path,
                      com.google.android.libraries.navigation.internal.afr.a<StatusFlags> step,
                      com.google.android.libraries.navigation.internal.afr.a<TrafficSettings> traffic) {
    stateProvider = state;
  }

  private final com.google.android.libraries.navigation.internal.afr.a<DirectionsPreferences> stateProvider;

  public final boolean isGuidanceActive() {
    return stateProvider.a().guidanceActive;
  }

  public final boolean isVoiceEnabled() {
    return stateProvider.a().voiceEnabled;
  }

  public final boolean isRerouting() {
    return stateProvider.a().rerouting;
  }

  /**
   * Returns the maxItems field, widened to long.
   */
  public final long getDurationSeconds() {
    return stateProvider.a().maxItems;
  }

}
