/*
 * Location transform for the location dispatcher that keeps an on/off state for each
 * NavigationFeature, plus lists of pending locations. The constructor stores the config, creates
 * an ActivityTransitionTracker on the event bus, and then resets all state. After the reset every
 * list is empty and every feature is false. apply checks the thread and the config flag and passes
 * the incoming location through.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location.LocationTransform;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.state.EnumBooleanMap;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Location transform that keeps navigation feature states and passes locations through on the
 * location dispatcher.
 */
public class NavigationSessionManager  implements LocationTransform {

  private static final b logger = b.a("com/google/android/apps/gmm/location/navigation/b");

  /**
   * Five minutes in milliseconds, that is 300,000.
   */
  private static final long ACTIVITY_RECOGNITION_CALLBACK_LIFETIME_MILLIS =
      TimeUnit.MINUTES.toMillis(5);

  private final ConfigSettings configSettings;

  private final List<GmmLocation> pendingUpdates = new ArrayList<>();

  private final List<GmmLocation> pendingSnaps = new ArrayList<>();

  private final List<GmmLocation> pendingCallbacks = new ArrayList<>();

  private final List<GmmLocation> pendingLocations = new ArrayList<>();

  /** A collection of features' current state. */
  private final EnumBooleanMap<NavigationFeature> featureStates = new EnumBooleanMap<>();

  public NavigationSessionManager(
      ConfigSettings configSettings,
      EventBus eventBus,
      SessionRecorder sessionRecorder,
      Clock clock) {

    this.configSettings = configSettings;
    new ActivityTransitionTracker(eventBus);

    // Runs last, so every feature has an explicit false entry before the first apply call.
    resetState();
  }

  private void resetState() {
    pendingUpdates.clear();
    pendingSnaps.clear();
    pendingCallbacks.clear();
    pendingLocations.clear();

    // Iterates values(), so a feature added to the enum is reset without any change to this loop.
    for (NavigationFeature feature : NavigationFeature.values()) {
      featureStates.put(feature, false);
    }
  }

  @Override
  public GmmLocation apply(GmmLocation res) {
    // Verifies the caller is on the location dispatcher before the config is read.
    ExecutorType.LOCATION_DISPATCHER.verifyThread(true);

    if (!configSettings.getParameters().enabled) {
      return res;
    }
    return res;
  }
}
