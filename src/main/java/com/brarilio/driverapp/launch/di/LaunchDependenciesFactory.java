/*
 * Produces a StartStep from 19 collaborators, two of which are RxJava Schedulers. Providers are
 * stored at construction and resolved only in get(), which reads them in field order and hands the
 * values to createInstance, which then calls the StartStep constructor. Because both schedulers
 * share one type, the field they come from, their position in get() and their placement in the
 * StartStep call must be kept consistent by hand.
 */
package com.brarilio.driverapp.launch.di;

import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.analytics.ToastHelper;
import com.brarilio.driverapp.banner.ApiClient;
import com.brarilio.driverapp.banner.PushRegistrator;
import com.brarilio.driverapp.core.telemetry.StartStepTelemetry;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.DeviceFilterManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.NavigationTransactionManager;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class LaunchDependenciesFactory implements Provider<StartStep> {
  /**
   * Slot 1 of 19, the ToastHelper source.
   */
  private final Provider<ToastHelper> contextProvider;

  /**
   * Slot 2. DasherAppUpdateManager, like ToastHelper, ApiClient, DebugConfigManager,
   * TrackingManager and StartStepTelemetry, is not a LogoutHelper input in LaunchComponentFactory.
   */
  private final Provider<DasherAppUpdateManager> prefsProvider;

  /**
   * Slot 3. DashManager is also LogoutHelper's slot 4.
   */
  private final Provider<DashManager> networkProvider;

  /**
   * Slot 4. TaskManager is slot 7 in LaunchComponentFactory.
   */
  private final Provider<TaskManager> apiProvider;

  /**
   * Slot 5. DasherExperimentHelper is slot 21 in LaunchComponentFactory.
   */
  private final Provider<DasherExperimentHelper> authProvider;

  /**
   * Slot 6. BypassManager is slot 17 there.
   */
  private final Provider<BypassManager> repoProvider;

  /**
   * Slot 7. MapProviderController is slot 22 there.
   */
  private final Provider<MapProviderController> loggerProvider;

  /**
   * Slot 8. StartingPointManager is slot 8 in both factories.
   */
  private final Provider<StartingPointManager> clockProvider;

  /**
   * Slot 9. LocationTracker is slot 1 there.
   */
  private final Provider<LocationTracker> storageProvider;

  /**
   * Slot 10. PushRegistrator is slot 11 there.
   */
  private final Provider<PushRegistrator> featureProvider;

  /**
   * Slot 11. DeliveryChatManager is slot 18 there.
   */
  private final Provider<DeliveryChatManager> dispatcherProvider;

  /**
   * Slot 12, the ApiClient source.
   */
  private final Provider<ApiClient> trackerProvider;

  /**
   * Slot 13, the DebugConfigManager source.
   */
  private final Provider<DebugConfigManager> toggleProvider;

  /**
   * Slot 14. TrackingManager comes from a tracking package outside the driverapp packages.
   */
  private final Provider<TrackingManager> trackingProvider;

  /**
   * Slot 15. DeviceFilterManager is slot 19 in LaunchComponentFactory.
   */
  private final Provider<DeviceFilterManager> eventProvider;

  /**
   * Slot 16 here but StartStep's 17th argument. Wiring mainSchedulerProvider's value into this
   * slot by mistake would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Slot 17 here, and StartStep's 16th argument.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Slot 18. StartStepTelemetry keeps position 18 on the StartStep side too.
   */
  private final Provider<StartStepTelemetry> resourcesProvider;

  /**
   * Slot 19. NavigationTransactionManager is slot 23 in LaunchComponentFactory.
   */
  private final Provider<NavigationTransactionManager> sessionProvider;

  /**
   * Stores the providers without calling or checking any of them.
   */
  public LaunchDependenciesFactory(Provider<ToastHelper> contextProvider,
      Provider<DasherAppUpdateManager> prefsProvider, Provider<DashManager> networkProvider,
      Provider<TaskManager> apiProvider, Provider<DasherExperimentHelper> authProvider,
      Provider<BypassManager> repoProvider, Provider<MapProviderController> loggerProvider,
      Provider<StartingPointManager> clockProvider, Provider<LocationTracker> storageProvider,
      Provider<PushRegistrator> featureProvider, Provider<DeliveryChatManager> dispatcherProvider,
      Provider<ApiClient> trackerProvider, Provider<DebugConfigManager> toggleProvider,
      Provider<TrackingManager> trackingProvider, Provider<DeviceFilterManager> eventProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<StartStepTelemetry> resourcesProvider,
      Provider<NavigationTransactionManager> sessionProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
    this.repoProvider = repoProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
    this.storageProvider = storageProvider;
    this.featureProvider = featureProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.trackerProvider = trackerProvider;
    this.toggleProvider = toggleProvider;
    this.trackingProvider = trackingProvider;
    this.eventProvider = eventProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
  }

  public static LaunchDependenciesFactory create(Provider<ToastHelper> contextProvider,
      Provider<DasherAppUpdateManager> prefsProvider, Provider<DashManager> networkProvider,
      Provider<TaskManager> apiProvider, Provider<DasherExperimentHelper> authProvider,
      Provider<BypassManager> repoProvider, Provider<MapProviderController> loggerProvider,
      Provider<StartingPointManager> clockProvider, Provider<LocationTracker> storageProvider,
      Provider<PushRegistrator> featureProvider, Provider<DeliveryChatManager> dispatcherProvider,
      Provider<ApiClient> trackerProvider, Provider<DebugConfigManager> toggleProvider,
      Provider<TrackingManager> trackingProvider, Provider<DeviceFilterManager> eventProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<StartStepTelemetry> resourcesProvider,
      Provider<NavigationTransactionManager> sessionProvider) {
    return new LaunchDependenciesFactory(contextProvider, prefsProvider, networkProvider, apiProvider, authProvider, repoProvider, loggerProvider, clockProvider, storageProvider, featureProvider, dispatcherProvider, trackerProvider, toggleProvider, trackingProvider, eventProvider, ioSchedulerProvider, mainSchedulerProvider, resourcesProvider, sessionProvider);
  }

  /**
   * The 19 parameters follow StartStep's constructor order but for the schedulers: ioScheduler
   * comes before mainScheduler here and after it there, and both are d0, so the compiler cannot
   * catch them reversed.
   */
  public static StartStep createInstance(ToastHelper context, DasherAppUpdateManager prefs,
      DashManager network, TaskManager api, DasherExperimentHelper auth, BypassManager repo,
      MapProviderController logger, StartingPointManager clock, LocationTracker storage,
      PushRegistrator feature, DeliveryChatManager dispatcher, ApiClient tracker,
      DebugConfigManager toggle, TrackingManager tracking, DeviceFilterManager event,
      Scheduler ioScheduler, Scheduler mainScheduler, StartStepTelemetry resources,
      NavigationTransactionManager session) {
    // Trace: get() passes ioSchedulerProvider.get() as argument 16 and mainSchedulerProvider.get()
    // as argument 17. Here they go out as StartStep arguments 17 and 16, while every other
    // argument keeps its position.
    return new StartStep(context, prefs, network, api, auth, repo, logger, clock, storage, feature, dispatcher, tracker, toggle, tracking, event, mainScheduler, ioScheduler, resources, session);
  }

  @Override
  public StartStep get() {
    // Providers are asked left to right, so the io scheduler is read before the main one. Those
    // two values land in the parameters that carry the same names in createInstance.
    return createInstance(contextProvider.get(), prefsProvider.get(), networkProvider.get(), apiProvider.get(), authProvider.get(), repoProvider.get(), loggerProvider.get(), clockProvider.get(), storageProvider.get(), featureProvider.get(), dispatcherProvider.get(), trackerProvider.get(), toggleProvider.get(), trackingProvider.get(), eventProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), resourcesProvider.get(), sessionProvider.get());
  }
}
