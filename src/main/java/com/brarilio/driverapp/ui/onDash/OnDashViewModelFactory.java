package com.brarilio.driverapp.ui.onDash;

import android.app.Application;

import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.NavigationEventPublisher;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.delivery.RemoteConfigStore;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.core.telemetry.OnADashTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing;
import com.brarilio.driverapp.injection.navigation.DashNowTrace;
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace;
import com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace;

/**
 * Creates a new OnADashViewModel on each get(). Every call draws one value from each of the
 * sixteen held fields, and nothing is cached.
 */
public final class OnDashViewModelFactory implements k.a.a {
   /**
    * Field names do not always follow the held type: cartRepositoryProvider carries the
    * SpoofingDetector and schedulerProvider the OnADashTelemetry. Wire them by type.
    */
   private final k.a.a<Application> application;
   private final k.a.a<DasherExperimentHelper> analyticsProvider;
   private final k.a.a<DashNowTrace> acceptanceProvider;
   private final k.a.a<R2CPerformanceTrace> dashConfigProvider;
   private final k.a.a<D2RPerformanceTracing> dashFeatureProvider;
   private final k.a.a<InAppNavPickUpDropOffTrace> dashStateProvider;
   private final k.a.a<OnADashTelemetry> schedulerProvider;
   private final k.a.a<SpoofingDetector> cartRepositoryProvider;
   private final k.a.a<ChallengeDataSource> storeRepositoryProvider;
   private final k.a.a<DashManager> dashRepositoryProvider;
   private final k.a.a<RemoteConfigStore> earningsRepositoryProvider;
   private final k.a.a<DasherStateManager> deliveryRepositoryProvider;
   private final k.a.a<NavigationEventPublisher> shiftRepositoryProvider;
   private final k.a.a<ReferralManager> zoneRepositoryProvider;
   private final k.a.a<TaskManager> orderRepositoryProvider;
   private final k.a.a<MapProviderController> routeRepositoryProvider;

   /**
    * The parameter order here differs from the field declaration order. Callers must pass values
    * in this order: application first, then TaskManager through R2CPerformanceTrace.
    */
   public OnDashViewModelFactory(k.a.a<Application> application, k.a.a<TaskManager> orderRepositoryProvider, k.a.a<DashManager> dashRepositoryProvider, k.a.a<DasherStateManager> deliveryRepositoryProvider, k.a.a<ChallengeDataSource> storeRepositoryProvider, k.a.a<ReferralManager> zoneRepositoryProvider, k.a.a<NavigationEventPublisher> shiftRepositoryProvider, k.a.a<MapProviderController> routeRepositoryProvider, k.a.a<RemoteConfigStore> earningsRepositoryProvider, k.a.a<SpoofingDetector> cartRepositoryProvider, k.a.a<DasherExperimentHelper> analyticsProvider, k.a.a<OnADashTelemetry> schedulerProvider, k.a.a<DashNowTrace> acceptanceProvider, k.a.a<InAppNavPickUpDropOffTrace> dashStateProvider, k.a.a<D2RPerformanceTracing> dashFeatureProvider, k.a.a<R2CPerformanceTrace> dashConfigProvider) {
      this.application = application;
      this.orderRepositoryProvider = orderRepositoryProvider;
      this.dashRepositoryProvider = dashRepositoryProvider;
      this.deliveryRepositoryProvider = deliveryRepositoryProvider;
      this.storeRepositoryProvider = storeRepositoryProvider;
      this.zoneRepositoryProvider = zoneRepositoryProvider;
      this.shiftRepositoryProvider = shiftRepositoryProvider;
      this.routeRepositoryProvider = routeRepositoryProvider;
      this.earningsRepositoryProvider = earningsRepositoryProvider;
      this.cartRepositoryProvider = cartRepositoryProvider;
      this.analyticsProvider = analyticsProvider;
      this.schedulerProvider = schedulerProvider;
      this.acceptanceProvider = acceptanceProvider;
      this.dashStateProvider = dashStateProvider;
      this.dashFeatureProvider = dashFeatureProvider;
      this.dashConfigProvider = dashConfigProvider;
   }

   /**
    * Takes parameters in the same order as the constructor and only forwards them.
    */
   public static OnDashViewModelFactory create(k.a.a<Application> application, k.a.a<TaskManager> orderRepositoryProvider, k.a.a<DashManager> dashRepositoryProvider, k.a.a<DasherStateManager> deliveryRepositoryProvider, k.a.a<ChallengeDataSource> storeRepositoryProvider, k.a.a<ReferralManager> zoneRepositoryProvider, k.a.a<NavigationEventPublisher> shiftRepositoryProvider, k.a.a<MapProviderController> routeRepositoryProvider, k.a.a<RemoteConfigStore> earningsRepositoryProvider, k.a.a<SpoofingDetector> cartRepositoryProvider, k.a.a<DasherExperimentHelper> analyticsProvider, k.a.a<OnADashTelemetry> schedulerProvider, k.a.a<DashNowTrace> acceptanceProvider, k.a.a<InAppNavPickUpDropOffTrace> dashStateProvider, k.a.a<D2RPerformanceTracing> dashFeatureProvider, k.a.a<R2CPerformanceTrace> dashConfigProvider) {
      return new OnDashViewModelFactory(application, orderRepositoryProvider, dashRepositoryProvider, deliveryRepositoryProvider, storeRepositoryProvider, zoneRepositoryProvider, shiftRepositoryProvider, routeRepositoryProvider, earningsRepositoryProvider, cartRepositoryProvider, analyticsProvider, schedulerProvider, acceptanceProvider, dashStateProvider, dashFeatureProvider, dashConfigProvider);
   }

   /**
    * Argument order must match OnADashViewModel's constructor. Application comes first, then the
    * managers, the experiment helper and telemetry, and the four traces last.
    */
   public static OnADashViewModel newInstance(Application application, TaskManager taskManager, DashManager dashManager, DasherStateManager dasherStateManager, ChallengeDataSource challengeDataSource, ReferralManager referralManager, NavigationEventPublisher navigationEventPublisher, MapProviderController mapProviderController, RemoteConfigStore remoteConfigStore, SpoofingDetector spoofingDetector, DasherExperimentHelper experimentHelper, OnADashTelemetry telemetry, DashNowTrace dashNowTrace, InAppNavPickUpDropOffTrace pickUpDropOffTrace, D2RPerformanceTracing d2rPerformanceTracing, R2CPerformanceTrace r2cPerformanceTrace) {
      return new OnADashViewModel(application, taskManager, dashManager, dasherStateManager, challengeDataSource, referralManager, navigationEventPublisher, mapProviderController, remoteConfigStore, spoofingDetector, experimentHelper, telemetry, dashNowTrace, pickUpDropOffTrace, d2rPerformanceTracing, r2cPerformanceTrace);
   }

   @Override
   public OnADashViewModel get() {
      // Arguments must mirror newInstance. After application they run order, dash, delivery,
      // store, zone, shift, route, earnings, cart, analytics, scheduler, acceptance, dashState,
      // dashFeature, dashConfig.
      return newInstance(this.application.get(), this.orderRepositoryProvider.get(), this.dashRepositoryProvider.get(), this.deliveryRepositoryProvider.get(), this.storeRepositoryProvider.get(), this.zoneRepositoryProvider.get(), this.shiftRepositoryProvider.get(), this.routeRepositoryProvider.get(), this.earningsRepositoryProvider.get(), this.cartRepositoryProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get(), this.acceptanceProvider.get(), this.dashStateProvider.get(), this.dashFeatureProvider.get(), this.dashConfigProvider.get());
   }
}
