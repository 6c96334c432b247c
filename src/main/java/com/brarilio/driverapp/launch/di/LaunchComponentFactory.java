/*
 * Builds a LogoutHelper from 23 collaborators. Each collaborator is held as a javax.inject
 * Provider and is resolved only inside get(), which asks all 23 providers in field order and
 * forwards the values through createInstance to the LogoutHelper constructor. The same slot order
 * appears four times: in the constructor, in create, in createInstance and in the LogoutHelper
 * call. Each position must agree across all four. Every collaborator type is distinct, so a
 * misplaced argument is a compile error rather than a silent mix-up.
 */
package com.brarilio.driverapp.launch.di;

import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.banner.PushRegistrator;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.DeviceFilterManager;
import com.brarilio.driverapp.delivery.FastPayManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.NavigationTransactionManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.delivery.PayCampaignManager;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.NotificationHelper;

import javax.inject.Provider;

public final class LaunchComponentFactory implements Provider<LogoutHelper> {
  /**
   * Slot 1 of 23. LaunchDependenciesFactory also takes a LocationTracker provider for StartStep.
   * Whether the two steps get one object depends on the providers passed in.
   */
  private final Provider<LocationTracker> locationTrackerProvider;

  /**
   * Slot 2. Its value reaches LogoutHelper as the second constructor argument.
   */
  private final Provider<WeeklyPayCache> weeklyPayCacheProvider;

  /**
   * Slot 3. Like every field here, it is resolved fresh on each get() and never at construction.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Slot 4. DashManager is also a StartStep dependency, through LaunchDependenciesFactory, where
   * it is slot 3.
   */
  private final Provider<DashManager> dashManagerProvider;

  /**
   * Slot 5. AuthenticationManager is also what LaunchInteractorFactory passes to AuthStep.
   * LogoutHelper and AuthStep share one manager only if both providers return the same object.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Slot 6. DasherStateManager is likewise an AuthStep input through LaunchInteractorFactory.
   */
  private final Provider<DasherStateManager> dasherStateManagerProvider;

  /**
   * Slot 7. TaskManager also feeds StartStep, as slot 4 in LaunchDependenciesFactory.
   */
  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Slot 8. StartingPointManager is slot 8 in LaunchDependenciesFactory as well.
   */
  private final Provider<StartingPointManager> startingPointManagerProvider;

  /**
   * Slot 9. The provider is only read inside get().
   */
  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Slot 10. The DasherPreferences value is taken from its provider only when get() runs.
   */
  private final Provider<DasherPreferences> dasherPreferencesProvider;

  /**
   * Slot 11. PushRegistrator is also a StartStep dependency, as slot 10 in
   * LaunchDependenciesFactory.
   */
  private final Provider<PushRegistrator> pushRegistratorProvider;

  /**
   * Slot 12. FastPayManager sits between PushRegistrator and PayCampaignManager in all four
   * parameter lists.
   */
  private final Provider<FastPayManager> fastPayManagerProvider;

  /**
   * Slot 13. PayCampaignManager and PayCampaignInteractor (slot 20) are different types, so the
   * compiler rejects any swap between them.
   */
  private final Provider<PayCampaignManager> payCampaignManagerProvider;

  /**
   * Slot 14. It is the only collaborator imported from outside the driverapp packages.
   */
  private final Provider<Identity> identityProvider;

  /**
   * Slot 15. Its value is the LogoutHelper constructor's fifteenth argument.
   */
  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * Slot 16. Its value is the LogoutHelper constructor's sixteenth argument.
   */
  private final Provider<VehiclesManager> vehiclesManagerProvider;

  /**
   * Slot 17. BypassManager also feeds StartStep, as slot 6 in LaunchDependenciesFactory.
   */
  private final Provider<BypassManager> bypassManagerProvider;

  /**
   * Slot 18. DeliveryChatManager also feeds StartStep, as slot 11 there.
   */
  private final Provider<DeliveryChatManager> deliveryChatManagerProvider;

  /**
   * Slot 19. DeviceFilterManager also feeds StartStep, as slot 15 there.
   */
  private final Provider<DeviceFilterManager> deviceFilterManagerProvider;

  /**
   * Slot 20. See slot 13 for how it differs from PayCampaignManager.
   */
  private final Provider<PayCampaignInteractor> payCampaignInteractorProvider;

  /**
   * Slot 21. DasherExperimentHelper also feeds StartStep, as slot 5 there. Both read the same
   * helper only if its provider returns one object.
   */
  private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

  /**
   * Slot 22. MapProviderController also feeds StartStep, as slot 7 there.
   */
  private final Provider<MapProviderController> mapProviderControllerProvider;

  /**
   * Slot 23, the last. NavigationTransactionManager is also StartStep's final dependency in
   * LaunchDependenciesFactory.
   */
  private final Provider<NavigationTransactionManager> navigationTransactionManagerProvider;

  /**
   * Only stores the 23 providers. None is called or null-checked here, so a missing binding
   * surfaces as a NullPointerException from get().
   */
  public LaunchComponentFactory(Provider<LocationTracker> locationTrackerProvider,
      Provider<WeeklyPayCache> weeklyPayCacheProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<DashManager> dashManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DasherStateManager> dasherStateManagerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<StartingPointManager> startingPointManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DasherPreferences> dasherPreferencesProvider,
      Provider<PushRegistrator> pushRegistratorProvider,
      Provider<FastPayManager> fastPayManagerProvider,
      Provider<PayCampaignManager> payCampaignManagerProvider, Provider<Identity> identityProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<VehiclesManager> vehiclesManagerProvider,
      Provider<BypassManager> bypassManagerProvider,
      Provider<DeliveryChatManager> deliveryChatManagerProvider,
      Provider<DeviceFilterManager> deviceFilterManagerProvider,
      Provider<PayCampaignInteractor> payCampaignInteractorProvider,
      Provider<DasherExperimentHelper> dasherExperimentHelperProvider,
      Provider<MapProviderController> mapProviderControllerProvider,
      Provider<NavigationTransactionManager> navigationTransactionManagerProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
    this.weeklyPayCacheProvider = weeklyPayCacheProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dashManagerProvider = dashManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.dasherStateManagerProvider = dasherStateManagerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.startingPointManagerProvider = startingPointManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.dasherPreferencesProvider = dasherPreferencesProvider;
    this.pushRegistratorProvider = pushRegistratorProvider;
    this.fastPayManagerProvider = fastPayManagerProvider;
    this.payCampaignManagerProvider = payCampaignManagerProvider;
    this.identityProvider = identityProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.vehiclesManagerProvider = vehiclesManagerProvider;
    this.bypassManagerProvider = bypassManagerProvider;
    this.deliveryChatManagerProvider = deliveryChatManagerProvider;
    this.deviceFilterManagerProvider = deviceFilterManagerProvider;
    this.payCampaignInteractorProvider = payCampaignInteractorProvider;
    this.dasherExperimentHelperProvider = dasherExperimentHelperProvider;
    this.mapProviderControllerProvider = mapProviderControllerProvider;
    this.navigationTransactionManagerProvider = navigationTransactionManagerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same slot order.
   */
  public static LaunchComponentFactory create(Provider<LocationTracker> locationTrackerProvider,
      Provider<WeeklyPayCache> weeklyPayCacheProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<DashManager> dashManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DasherStateManager> dasherStateManagerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<StartingPointManager> startingPointManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DasherPreferences> dasherPreferencesProvider,
      Provider<PushRegistrator> pushRegistratorProvider,
      Provider<FastPayManager> fastPayManagerProvider,
      Provider<PayCampaignManager> payCampaignManagerProvider, Provider<Identity> identityProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<VehiclesManager> vehiclesManagerProvider,
      Provider<BypassManager> bypassManagerProvider,
      Provider<DeliveryChatManager> deliveryChatManagerProvider,
      Provider<DeviceFilterManager> deviceFilterManagerProvider,
      Provider<PayCampaignInteractor> payCampaignInteractorProvider,
      Provider<DasherExperimentHelper> dasherExperimentHelperProvider,
      Provider<MapProviderController> mapProviderControllerProvider,
      Provider<NavigationTransactionManager> navigationTransactionManagerProvider) {
    return new LaunchComponentFactory(locationTrackerProvider, weeklyPayCacheProvider, orderRepositoryProvider, dashManagerProvider, authenticationManagerProvider, dasherStateManagerProvider, taskManagerProvider, startingPointManagerProvider, notificationHelperProvider, dasherPreferencesProvider, pushRegistratorProvider, fastPayManagerProvider, payCampaignManagerProvider, identityProvider, tokenAuthenticatorProvider, vehiclesManagerProvider, bypassManagerProvider, deliveryChatManagerProvider, deviceFilterManagerProvider, payCampaignInteractorProvider, dasherExperimentHelperProvider, mapProviderControllerProvider, navigationTransactionManagerProvider);
  }

  /**
   * Needs no providers: pass the 23 objects directly in slot order and a LogoutHelper is built at
   * once.
   */
  public static LogoutHelper createInstance(LocationTracker locationTracker,
      WeeklyPayCache weeklyPayCache, OrderRepository orderRepository, DashManager dashManager,
      AuthenticationManager authenticationManager, DasherStateManager dasherStateManager,
      TaskManager taskManager, StartingPointManager startingPointManager,
      NotificationHelper notificationHelper, DasherPreferences dasherPreferences,
      PushRegistrator pushRegistrator, FastPayManager fastPayManager,
      PayCampaignManager payCampaignManager, Identity identity,
      TokenAuthenticator tokenAuthenticator, VehiclesManager vehiclesManager,
      BypassManager bypassManager, DeliveryChatManager deliveryChatManager,
      DeviceFilterManager deviceFilterManager, PayCampaignInteractor payCampaignInteractor,
      DasherExperimentHelper dasherExperimentHelper, MapProviderController mapProviderController,
      NavigationTransactionManager navigationTransactionManager) {
    return new LogoutHelper(locationTracker, weeklyPayCache, orderRepository, dashManager, authenticationManager, dasherStateManager, taskManager, startingPointManager, notificationHelper, dasherPreferences, pushRegistrator, fastPayManager, payCampaignManager, identity, tokenAuthenticator, vehiclesManager, bypassManager, deliveryChatManager, deviceFilterManager, payCampaignInteractor, dasherExperimentHelper, mapProviderController, navigationTransactionManager);
  }

  @Override
  public LogoutHelper get() {
    // The 23 get() calls run left to right. A provider that throws at slot k leaves slots k+1 to
    // 23 unresolved, and no LogoutHelper is created. For example, a failure at slot 5 means only
    // the providers for slots 1 to 4 have already run.
    return createInstance(locationTrackerProvider.get(), weeklyPayCacheProvider.get(), orderRepositoryProvider.get(), dashManagerProvider.get(), authenticationManagerProvider.get(), dasherStateManagerProvider.get(), taskManagerProvider.get(), startingPointManagerProvider.get(), notificationHelperProvider.get(), dasherPreferencesProvider.get(), pushRegistratorProvider.get(), fastPayManagerProvider.get(), payCampaignManagerProvider.get(), identityProvider.get(), tokenAuthenticatorProvider.get(), vehiclesManagerProvider.get(), bypassManagerProvider.get(), deliveryChatManagerProvider.get(), deviceFilterManagerProvider.get(), payCampaignInteractorProvider.get(), dasherExperimentHelperProvider.get(), mapProviderControllerProvider.get(), navigationTransactionManagerProvider.get());
  }
}
