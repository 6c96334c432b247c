/*
 * Builds an OnADashViewModel from sixteen providers, one per constructor argument. The constructor
 * and its static twin create only keep the providers. No dependency is resolved until get(), which
 * asks each provider once and passes the results to newInstance, which in turn calls the
 * OnADashViewModel constructor. newInstance can also be called directly when all sixteen
 * dependencies are already built.
 */
package com.brarilio.driverapp.ui.onDash;

import android.app.Application;

import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.NavigationEventPublisher;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.core.telemetry.OnADashTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing;
import com.brarilio.driverapp.injection.navigation.DashNowTrace;
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace;
import com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace;
import javax.inject.Provider;

/**
 * Each field's generic type, not its name, tells which dependency it supplies; for example,
 * schedulerProvider supplies OnADashTelemetry, the twelfth view-model argument.
 */
public final class OnDashViewModelFactory implements Provider {
   /**
    * Supplies the Application passed as the first view-model argument.
    */
   private final Provider<Application> application;
   private final Provider<DasherExperimentHelper> analyticsProvider;
   /**
    * This and the next three fields hold the four trace providers. In the view model they are the
    * last four arguments, in the order DashNowTrace, InAppNavPickUpDropOffTrace,
    * D2RPerformanceTracing, R2CPerformanceTrace, which differs from the field order here.
    */
   private final Provider<DashNowTrace> acceptanceProvider;
   private final Provider<R2CPerformanceTrace> dashConfigProvider;
   private final Provider<D2RPerformanceTracing> dashFeatureProvider;
   private final Provider<InAppNavPickUpDropOffTrace> dashStateProvider;
   private final Provider<OnADashTelemetry> schedulerProvider;
   /**
    * This field and those below supply the delivery-layer managers and helpers. get() reads them
    * in constructor order, not in field order; TaskManager comes second and SpoofingDetector
    * tenth.
    */
   private final Provider<SpoofingDetector> cartRepositoryProvider;
   private final Provider<ChallengeDataSource> storeRepositoryProvider;
   private final Provider<DashManager> dashRepositoryProvider;
   private final Provider<RemoteConfigHelper> earningsRepositoryProvider;
   private final Provider<DasherStateManager> deliveryRepositoryProvider;
   private final Provider<NavigationEventPublisher> shiftRepositoryProvider;
   private final Provider<ReferralManager> zoneRepositoryProvider;
   private final Provider<TaskManager> orderRepositoryProvider;
   private final Provider<MapProviderController> routeRepositoryProvider;

   /**
    * Only stores the providers, so no dependency is created until get() runs. The parameter order
    * matches create, newInstance and the OnADashViewModel constructor.
    */
   public OnDashViewModelFactory(Provider<Application> application, Provider<TaskManager> orderRepositoryProvider, Provider<DashManager> dashRepositoryProvider, Provider<DasherStateManager> deliveryRepositoryProvider, Provider<ChallengeDataSource> storeRepositoryProvider, Provider<ReferralManager> zoneRepositoryProvider, Provider<NavigationEventPublisher> shiftRepositoryProvider, Provider<MapProviderController> routeRepositoryProvider, Provider<RemoteConfigHelper> earningsRepositoryProvider, Provider<SpoofingDetector> cartRepositoryProvider, Provider<DasherExperimentHelper> analyticsProvider, Provider<OnADashTelemetry> schedulerProvider, Provider<DashNowTrace> acceptanceProvider, Provider<InAppNavPickUpDropOffTrace> dashStateProvider, Provider<D2RPerformanceTracing> dashFeatureProvider, Provider<R2CPerformanceTrace> dashConfigProvider) {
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
    * Static entry point that passes its arguments to the constructor unchanged and in the same
    * order.
    */
   public static OnDashViewModelFactory create(Provider<Application> application, Provider<TaskManager> orderRepositoryProvider, Provider<DashManager> dashRepositoryProvider, Provider<DasherStateManager> deliveryRepositoryProvider, Provider<ChallengeDataSource> storeRepositoryProvider, Provider<ReferralManager> zoneRepositoryProvider, Provider<NavigationEventPublisher> shiftRepositoryProvider, Provider<MapProviderController> routeRepositoryProvider, Provider<RemoteConfigHelper> earningsRepositoryProvider, Provider<SpoofingDetector> cartRepositoryProvider, Provider<DasherExperimentHelper> analyticsProvider, Provider<OnADashTelemetry> schedulerProvider, Provider<DashNowTrace> acceptanceProvider, Provider<InAppNavPickUpDropOffTrace> dashStateProvider, Provider<D2RPerformanceTracing> dashFeatureProvider, Provider<R2CPerformanceTrace> dashConfigProvider) {
      return new OnDashViewModelFactory(application, orderRepositoryProvider, dashRepositoryProvider, deliveryRepositoryProvider, storeRepositoryProvider, zoneRepositoryProvider, shiftRepositoryProvider, routeRepositoryProvider, earningsRepositoryProvider, cartRepositoryProvider, analyticsProvider, schedulerProvider, acceptanceProvider, dashStateProvider, dashFeatureProvider, dashConfigProvider);
   }

   /**
    * Calls the view-model constructor directly, so callers that already hold the sixteen objects
    * can skip the providers. Adding a dependency means extending this signature, the constructor,
    * create and get() together.
    */
   public static OnADashViewModel newInstance(Application application, TaskManager taskManager, DashManager dashManager, DasherStateManager dasherStateManager, ChallengeDataSource challengeDataSource, ReferralManager referralManager, NavigationEventPublisher navigationEventPublisher, MapProviderController mapProviderController, RemoteConfigHelper remoteConfigStore, SpoofingDetector spoofingDetector, DasherExperimentHelper experimentHelper, OnADashTelemetry telemetry, DashNowTrace dashNowTrace, InAppNavPickUpDropOffTrace pickUpDropOffTrace, D2RPerformanceTracing d2rPerformanceTracing, R2CPerformanceTrace r2cPerformanceTrace) {
      return new OnADashViewModel(application, taskManager, dashManager, dasherStateManager, challengeDataSource, referralManager, navigationEventPublisher, mapProviderController, remoteConfigStore, spoofingDetector, experimentHelper, telemetry, dashNowTrace, pickUpDropOffTrace, d2rPerformanceTracing, r2cPerformanceTrace);
   }

   @Override
   public OnADashViewModel get() {
      // Each call resolves all sixteen providers and returns a new OnADashViewModel. Java
      // evaluates the arguments left to right, so application.get() runs first and
      // dashConfigProvider.get() runs last.
      return newInstance(this.application.get(), this.orderRepositoryProvider.get(), this.dashRepositoryProvider.get(), this.deliveryRepositoryProvider.get(), this.storeRepositoryProvider.get(), this.zoneRepositoryProvider.get(), this.shiftRepositoryProvider.get(), this.routeRepositoryProvider.get(), this.earningsRepositoryProvider.get(), this.cartRepositoryProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get(), this.acceptanceProvider.get(), this.dashStateProvider.get(), this.dashFeatureProvider.get(), this.dashConfigProvider.get());
   }
}
