/*
 * Builds CalibrationManager objects on demand from four injected providers. create wraps the
 * providers in a factory, and each get call goes through provideInstance. That method calls get on
 * the context-holder and preference-store providers, wraps the config and session-recorder
 * providers with Providers.lazy, and passes all four to the manager's constructor. Each get call
 * builds a new manager.
 */
package com.google.android.libraries.navigation.internal.calibration;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

/** Creates {@link CalibrationManager} instances from providers. */
public final class CalibrationManager_Factory implements Supplier {
  private final Provider<CalibrationContext> contextHolderProvider;
  private final Provider<ConfigSettings> sensorProvider;
  private final Provider<SessionRecorder> timerProvider;
  private final Provider<PrefStore> calibrationListenerProvider;

  /**
   * Private, so instances come only from create.
   */
  private CalibrationManager_Factory(
      Provider<CalibrationContext> contextHolderProvider,
      Provider<ConfigSettings> sensorProvider,
      Provider<SessionRecorder> timerProvider,
      Provider<PrefStore> calibrationListenerProvider) {
    this.contextHolderProvider = contextHolderProvider;
    this.sensorProvider = sensorProvider;
    this.timerProvider = timerProvider;
    this.calibrationListenerProvider = calibrationListenerProvider;
  }

  /**
   * Supplier entry point; returns the new manager typed as Object, so callers must cast it.
   */
  @Override
  public final Object get() {
    return provideInstance();
  }

  public static CalibrationManager_Factory create(
      Provider<CalibrationContext> contextHolderProvider,
      Provider<ConfigSettings> sensorProvider,
      Provider<SessionRecorder> timerProvider,
      Provider<PrefStore> calibrationListenerProvider) {
    return new CalibrationManager_Factory(
        contextHolderProvider, sensorProvider, timerProvider, calibrationListenerProvider);
  }

  /**
   * Calls get on the context and preference providers on every call. The other two are passed
   * wrapped rather than queried, so their values are not obtained here.
   */
  private final CalibrationManager provideInstance() {
    return newInstance(
        contextHolderProvider.get(),
        Providers.lazy(sensorProvider),
        Providers.lazy(timerProvider),
        calibrationListenerProvider.get());
  }

  /**
   * Takes the provider.Provider type that the manager's constructor expects, not the
   * inject.Provider type held in the factory's fields. The Providers.lazy calls in provideInstance
   * bridge the two types.
   */
  private static CalibrationManager newInstance(
      CalibrationContext contextHolder,
      com.google.android.libraries.navigation.internal.provider.Provider<ConfigSettings> sensorProvider,
      com.google.android.libraries.navigation.internal.provider.Provider<SessionRecorder> timerProvider,
      PrefStore calibrationListener) {
    return new CalibrationManager(contextHolder, sensorProvider, timerProvider, calibrationListener);
  }
}
