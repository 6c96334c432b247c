/*
 * Builds DrivingModeStateManager objects from seven injected providers. create stores the
 * providers in a factory. Each get call runs provideInstance, which calls get on every provider at
 * that moment and passes the results in constructor order through newInstance. None of the
 * providers is wrapped here; the deferred view model comes from the Lazy value that its provider
 * supplies. Each get call returns a new manager, so the navigation and voice-plate memory it keeps
 * belongs to that instance.
 */
package com.google.android.libraries.navigation.internal.drivingmode;

import com.google.android.libraries.navigation.internal.dashsummary.DashSummaryViewModel;
import com.google.android.libraries.navigation.internal.qh.AssistantEligibility;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.settings.Config;
import com.google.android.libraries.navigation.internal.util.Lazy;

import java.util.concurrent.Executor;

/** Creates {@link DrivingModeStateManager} instances from providers. */
public final class DrivingModeStateManager_Factory implements Supplier {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<ControllerSource> reporterProvider;
  private final Provider<SessionRecorder> sessionRecorderProvider;
  /**
   * Supplies a Lazy wrapper rather than the view model itself. The manager calls get on the
   * wrapper only when it checks whether driving mode is allowed.
   */
  private final Provider<Lazy<DashSummaryViewModel>> configProvider;
  private final Provider<Config> drivingModeHandlerProvider;
  private final Provider<AssistantEligibility> featureFlagsProvider;

  /**
   * Private, so instances come only from create, which takes the providers in the same order as
   * the manager's constructor.
   */
  private DrivingModeStateManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<Executor> executorProvider,
      Provider<ControllerSource> reporterProvider,
      Provider<SessionRecorder> sessionRecorderProvider,
      Provider<Lazy<DashSummaryViewModel>> configProvider,
      Provider<Config> drivingModeHandlerProvider,
      Provider<AssistantEligibility> featureFlagsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.executorProvider = executorProvider;
    this.reporterProvider = reporterProvider;
    this.sessionRecorderProvider = sessionRecorderProvider;
    this.configProvider = configProvider;
    this.drivingModeHandlerProvider = drivingModeHandlerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Returns Object as Supplier requires, and builds a new manager on each call.
   */
  @Override
  public final Object get() {
    return provideInstance();
  }

  public static DrivingModeStateManager_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<Executor> executorProvider,
      Provider<ControllerSource> reporterProvider,
      Provider<SessionRecorder> sessionRecorderProvider,
      Provider<Lazy<DashSummaryViewModel>> configProvider,
      Provider<Config> drivingModeHandlerProvider,
      Provider<AssistantEligibility> featureFlagsProvider) {
    return new DrivingModeStateManager_Factory(
        eventBusProvider,
        executorProvider,
        reporterProvider,
        sessionRecorderProvider,
        configProvider,
        drivingModeHandlerProvider,
        featureFlagsProvider);
  }

  /**
   * Queries all seven providers on every call, including the session recorder, whose HISTOGRAM
   * metric the manager's constructor reads and casts immediately.
   */
  private final DrivingModeStateManager provideInstance() {
    return newInstance(
        eventBusProvider.get(),
        executorProvider.get(),
        reporterProvider.get(),
        sessionRecorderProvider.get(),
        configProvider.get(),
        drivingModeHandlerProvider.get(),
        featureFlagsProvider.get());
  }

  /**
   * Can call the manager's package-private constructor because both classes share a package.
   */
  private static DrivingModeStateManager newInstance(
      EventBus eventBus,
      Executor executor,
      ControllerSource reporter,
      SessionRecorder sessionRecorder,
      Lazy<DashSummaryViewModel> configProvider,
      Config drivingModeHandler,
      AssistantEligibility featureFlags) {
    return new DrivingModeStateManager(
        eventBus,
        executor,
        reporter,
        sessionRecorder,
        configProvider,
        drivingModeHandler,
        featureFlags);
  }
}
