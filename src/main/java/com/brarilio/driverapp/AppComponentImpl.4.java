package com.brarilio.driverapp;

import android.content.Context;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.delivery.WalletTokenProvisioner;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.LocationAwareFactory;
import com.brarilio.driverapp.delivery.DeliveryInstructionsLoader;
import com.brarilio.driverapp.delivery.VerificationCodeManager;
import com.brarilio.driverapp.delivery.AssignmentFactory;
import com.brarilio.driverapp.delivery.SessionFactory2;
import com.brarilio.driverapp.delivery.LocalStoreFactory;
import com.brarilio.driverapp.delivery.MotionTracker;
import com.brarilio.driverapp.delivery.ContextFactory;
import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.FastPayFactory;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.SaFactory;
import com.brarilio.driverapp.delivery.PayoutSessionFactory;
import com.brarilio.driverapp.delivery.HotspotManagerFactory;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.NavigationTransactionManager;
import com.brarilio.driverapp.delivery.TimeSlotManager;
import com.brarilio.driverapp.api.LocationUpdateApi;
import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.api.AdditionalInstructionsApi;
import com.brarilio.driverapp.api.MfaApi;
import com.brarilio.driverapp.api.SecondServiceFactory;
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModel;
import com.brarilio.driverapp.ui.selfHelp.CantFindStoreViewModel;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpPresenterProvider;

import dagger.internal.DoubleCheck;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Holds the provider fields for the app's object graph. Java passes a field's current value into
 * each create call. A consumer built before a field is assigned keeps whatever the field held at
 * that moment and never sees a later assignment.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<com.brarilio.driverapp.core.telemetry.DeliveryTelemetry> deliveryTelemetryProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodesSummaryViewModel>
      barcodesSummaryViewModelProvider;
  private Provider<com.brarilio.driverapp.delivery2.DeliveryRepository> deliveryRepositoryProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.MxActionsViewModel>
      mxActionsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodesScanViewModel>
      barcodesScanViewModelProvider;
  private Provider<DeliveryChatManager> deliveryChatManagerProvider;
  private Provider<String> clientIdProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.contact.CustomerContactHelper> customerContactHelperProvider;
  private Provider<com.brarilio.driverapp.ui.fraud.FraudDetectionViewModel> fraudDetectionViewModelProvider;
  private Provider<DasherDatabase> dasherDatabaseProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel>
      customerActionsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.paycampaigns.details.summary.CampaignSummaryViewModel>
      campaignSummaryViewModelProvider;
  private Provider<com.brarilio.driverapp.repository.DasherRepository> dasherRepositoryProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsHelper>
      addressInstructionsHelperProvider;
  private Provider<com.brarilio.driverapp.monitoring.CampaignTracker> campaignTrackerProvider;
  private Provider<com.brarilio.driverapp.monitoring.performance.traces.ArrivalTrace> arrivalTraceProvider;
  private Provider<com.brarilio.driverapp.monitoring.CampaignTelemetry> campaignTelemetryProvider;
  private Provider<WalletTokenProvisioner> walletTokenProvisionerProvider;
  private Provider<com.brarilio.driverapp.monitoring.performance.traces.GeofenceTrace> geofenceTraceProvider;
  private Provider<com.brarilio.driverapp.ui.paycampaigns.PayCampaignsViewModel> payCampaignsViewModelProvider;
  private Provider<com.brarilio.driverapp.monitoring.performance.traces.DropOffTrace> dropOffTraceProvider;
  private Provider<com.brarilio.driverapp.util.formatting.CampaignFormatter> campaignFormatterProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModel>
      addressInstructionsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.paycampaigns.challengeprogress.ChallengeProgressViewModel>
      challengeProgressViewModelProvider;
  private Provider<Context> contextProvider;
  private Provider<SpoofingDetector> spoofingDetectorProvider;
  private Provider<ChallengeDataSource> challengeDataSourceProvider;
  private Provider<AdditionalInstructionsApi> additionalInstructionsApiProvider;
  private Provider<MfaApi> mfaApiProvider;
  private Provider<com.brarilio.driverapp.framework.realtime.RealtimeClient> realtimeClientProvider;
  private Provider<DebugConfigManager> debugConfigManagerProvider;
  private Provider<com.brarilio.driverapp.repository.InstructionsRepository> instructionsRepositoryProvider;
  private Provider<com.brarilio.driverapp.delivery2.MfaRepository> mfaRepositoryProvider;
  private Provider<com.brarilio.driverapp.core.telemetry.RealtimeTelemetry> realtimeTelemetryProvider;
  private Provider<Scheduler> ioSchedulerProvider;
  private Provider<com.brarilio.android.performance.PerformanceTracker> performanceTrackerProvider;
  private Provider<TimeSlotManager> timeSlotManagerProvider;
  private Provider<DeliveryInstructionsLoader> deliveryInstructionsLoaderProvider;
  private Provider<VerificationCodeManager> verificationCodeManagerProvider;
  private Provider<LocationTracker> locationTrackerProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModel>
      instructionsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.mfa.MfaViewModel> mfaViewModelProvider;
  private Provider<NavigationTransactionManager> navigationTransactionManagerProvider;
  private Provider<com.brarilio.driverapp.monitoring.performance.traces.DashTrace> dashTraceProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel> orderItemsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.schedule.createdash.CreateDashViewModel> createDashViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.navigation.NavigationHelper> navigationHelperProvider;
  private Provider<com.brarilio.driverapp.core.telemetry.PickupTelemetry> pickupTelemetryProvider;
  private Provider<com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsViewModel>
      challengeEarningsViewModelProvider;
  private Provider<Scheduler> mainSchedulerProvider;
  private Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;
  private Provider<com.brarilio.driverapp.injection.navigation.PickUpTrace> pickUpTraceProvider;
  private Provider<com.brarilio.driverapp.ui.paycampaigns.details.challenge.summary.ChallengeSummaryViewModel>
      challengeSummaryViewModelProvider;
  private Provider<com.brarilio.driverapp.monitoring.arrival.ArrivalMonitor> arrivalMonitorProvider;
  private Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction.GoingToStoreActionViewModelDelegate>
      goingToStoreActionViewModelDelegateProvider;
  private Provider<com.brarilio.driverapp.monitoring.performance.store.StorePerformanceTrace> storePerformanceTraceProvider;
  private Provider<TaskManager> taskManagerProvider;
  private Provider<com.brarilio.driverapp.monitoring.GoingToStoreTracker> goingToStoreTrackerProvider;
  private Provider<com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry> goingToStoreTelemetryProvider;
  private Provider<GoingToStoreViewModel> goingToStoreViewModelProvider;
  private Provider<DasherService> dasherServiceProvider;
  private Provider<CantFindStoreViewModel> cantFindStoreViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.DashViewModel> dashViewModelProvider;
  private Provider<MotionTracker> motionTrackerProvider;
  private Provider<com.brarilio.driverapp.core.telemetry.AtStoreTelemetry> atStoreTelemetryProvider;
  private Provider<com.brarilio.driverapp.repository.UserRepository> userRepositoryProvider;
  private Provider<LocationUpdateApi> locationUpdateApiProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModel>
      atStoreContactViewModelProvider;
  private Provider<com.brarilio.driverapp.injection.navigation.DeliveryFactory> deliveryFactoryProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentViewModel>
      paymentComponentViewModelProvider;
  private Provider<com.brarilio.driverapp.tracker.OrderTracker> orderTrackerProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationViewModel>
      ageVerificationViewModelProvider;
  private Provider<DasherPreferences> dasherPreferencesProvider;
  private Provider<com.brarilio.driverapp.monitoring.OrderTrackingMonitor> orderTrackingMonitorProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactViewModel> mxContactViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpIssueViewModel> selfHelpIssueViewModelProvider;
  private Provider<com.brarilio.driverapp.monitoring.performance.traces.PickupActionTrace> pickupActionTraceProvider;
  private Provider<com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageViewModel> unassignPackageViewModelProvider;

  // Builds the providers for this part of the object graph; later providers depend on earlier ones.
  private void wireDependencies(AppModule appModule, ApiModule apiModule) {
    // TelemetryFactory.create() is called again at every site in this method that needs it. No
    // field holds its result, so those calls add no ordering rule.
    cantFindStoreViewModelProvider =
        SelfHelpPresenterProvider.create(
            featureFlagsProvider,
            dashSessionProvider,
            taskManagerProvider,
            com.brarilio.driverapp.core.telemetry.TelemetryFactory.create(),
            ioSchedulerProvider);
    // motionTrackerProvider must be assigned here, above the order tracker at 156, which receives
    // its value.
    motionTrackerProvider = DoubleCheck.provider(ContextFactory.create(contextProvider));
    // The parenthesised assignment stores the factory in locationUpdateApiProvider. The cast hands
    // the same object back under its concrete type for use at 151. It throws ClassCastException if
    // create ever returns a different type.
    ProvideEventFactory locationUpdateApiFactory =
        (ProvideEventFactory)
            (locationUpdateApiProvider =
                ProvideEventFactory.create(apiModule, httpClientProvider, gsonProvider, rxCallAdapterProvider));
    // The local and deliveryFactoryProvider hold the same object. The order tracker below takes
    // the local, so it gets exactly what the field holds.
    Provider deliveryFactory =
        deliveryFactoryProvider =
            DoubleCheck.provider(
                com.brarilio.driverapp.delivery2.E2ManagerFactory.create(
                    dasherServiceProvider, locationUpdateApiFactory, clientIdProvider));
    // The local orderTracker is passed to the tracking monitor at 172, so this statement must stay
    // above it.
    Provider orderTracker =
        orderTrackerProvider =
            DoubleCheck.provider(
                com.brarilio.driverapp.dispatch.OrderTrackerFactory.create(
                    locationTrackerProvider,
                    motionTrackerProvider,
                    deliveryFactory,
                    userRepositoryProvider,
                    orderStorageProvider,
                    taskManagerProvider,
                    spoofingDetectorProvider,
                    mainSchedulerProvider,
                    ioSchedulerProvider,
                    featureFlagsProvider,
                    realtimeTelemetryProvider,
                    realtimeClientProvider));
    orderTrackingMonitorProvider =
        DoubleCheck.provider(
            ProvideOrderTrackingMonitorFactory.create(
                appModule, locationTrackerProvider, orderTracker, taskManagerProvider, dashLoggerProvider));
    this.selfHelpIssueViewModelProvider =
        com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpIssueViewModelFactory.create(
            dashSessionProvider, dashLoggerProvider, this.dasherManagerProvider, taskManagerProvider);
    unassignPackageViewModelProvider =
        com.brarilio.driverapp.ui.selfHelp.tasks.UnassignPackageViewModelFactory.create(
            dashSessionProvider, dashLoggerProvider, taskManagerProvider, analyticsProvider);
    this.shopInstructionsViewModelProvider =
        com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.InstructionsProvider.create(
            shopDeliveryUseCasesProvider,
            taskManagerProvider,
            ioSchedulerProvider,
            analyticsProvider,
            shopDeliveryTelemetryProvider);
    // packageManagerProvider and the cast local refer to one object. It must exist before
    // packageInfoProvider at 191, which in turn must precede the progress screen at 194.
    PackageManagerProvider packageManagerFactory =
        (PackageManagerProvider) (packageManagerProvider = PackageManagerProvider.create(appModule));
    packageInfoProvider =
        com.brarilio.driverapp.intents.PackageInfoFactory.create(contextProvider, packageManagerFactory);
    // resourcesProvider must be assigned before 194 reads it.
    resourcesProvider = com.brarilio.driverapp.util.ResourcesFactory.create(contextProvider);
    progressScreenProvider =
        com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressScreenFactory.create(
            packageInfoProvider,
            com.brarilio.driverapp.util.device.DeviceInfoFactory.create(),
            applicationProvider,
            selfHelpRepositoryProvider,
            resourcesProvider,
            com.brarilio.driverapp.core.telemetry.TelemetryFactory.create(),
            mainSchedulerProvider,
            ioSchedulerProvider);
    progressPresenterProvider =
        com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressPresenterFactory.create(
            dashLoggerProvider,
            com.brarilio.driverapp.core.telemetry.TelemetryFactory.create(),
            ioSchedulerProvider);
    // The local hotspotRepository goes to the hotspot manager at 212. That manager is read again
    // at 227.
    Provider hotspotRepository =
        hotspotRepositoryProvider =
            DoubleCheck.provider(com.brarilio.driverapp.repository.HotspotRepositoryFactory.create(dasherServiceProvider));
    hotspotManagerProvider =
        DoubleCheck.provider(
            HotspotManagerFactory.create(
                dashSessionProvider, locationTrackerProvider, hotspotRepository, mainSchedulerProvider));
    // The looking-for-order session, the location-aware provider and the accept-order trace are
    // all taken at 227, so all three must stay above it. acceptOrderTraceProvider is also read at
    // 283.
    lookingForOrderSessionProvider =
        com.brarilio.driverapp.ui.onDash.lookingForOrder.session.LookingForOrderSessionFactory.create(
            analyticsProvider);
    locationAwareProvider =
        DoubleCheck.provider(
            LocationAwareFactory.create(
                deliveryRepositoryProvider, mainSchedulerProvider, locationTrackerProvider));
    acceptOrderTraceProvider =
        DoubleCheck.provider(
            com.brarilio.driverapp.monitoring.performance.traces.AcceptOrderPerformanceTraceFactory.create(
                performanceTrackerProvider, dashLoggerProvider));
    lookingForOrdersViewModelProvider =
        com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersViewModelFactory.create(
            applicationProvider,
            hotspotManagerProvider,
            dashSessionProvider,
            challengeDataSourceProvider,
            locationTrackerProvider,
            dasherProfileProvider,
            analyticsProvider,
            featureFlagsProvider,
            spoofingDetectorProvider,
            dasherPreferencesProvider,
            lookingForOrderSessionProvider,
            ioSchedulerProvider,
            com.brarilio.driverapp.core.telemetry.LookingForOrderTelemetryFactory.create(),
            this.dasherManagerProvider,
            dashLoggerProvider,
            locationAwareProvider,
            acceptOrderTraceProvider);
    onADashViewModelProvider =
        com.brarilio.driverapp.ui.onDash.status.OnADashViewModelFactory.create(
            dashSessionProvider,
            analyticsProvider,
            com.brarilio.driverapp.core.telemetry.OnDashTelemetryFactory.create(),
            navigationHelperProvider);
    referralViewModelProvider =
        com.brarilio.driverapp.ui.referrals.ReferralViewModelFactory.create(dasherProfileProvider, analyticsProvider);
    // networkStatusRepositoryProvider must be set before 257, where FastPayFactory.create takes
    // it.
    networkStatusRepositoryProvider =
        com.brarilio.driverapp.repository.NetworkStatusRepositoryFactory.create(
            dasherServiceProvider, featureFlagsProvider);
    // fastPayProvider is assigned while the argument list is evaluated, left to right. It is set
    // before CheckNetworkViewModelFactory.create runs.
    checkNetworkViewModelProvider =
        com.brarilio.driverapp.ui.checkNetwork.CheckNetworkViewModelFactory.create(
            fastPayProvider =
                FastPayFactory.create(
                    connectivityManagerProvider,
                    com.brarilio.driverapp.util.ConnectivityCheckerFactory.create(),
                    networkStatusRepositoryProvider),
            ioSchedulerProvider);
    pickupDetailsViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickup.details.PickupDetailsViewModelFactory.create(
            featureFlagsProvider, taskManagerProvider, analyticsProvider);
    // dashStateProvider and the offer and navigation traces below must precede 283.
    // dashStateProvider and navigationTraceProvider are also read at 338, 426 and 555.
    dashStateProvider = DoubleCheck.provider(SaFactory.create());
    offerTraceProvider =
        com.brarilio.driverapp.monitoring.performance.offer.OfferTraceFactory.create(performanceTrackerProvider);
    offerViewTraceProvider =
        DoubleCheck.provider(
            com.brarilio.driverapp.monitoring.performance.traces.OfferViewTraceFactory.create(
                performanceTrackerProvider, dashLoggerProvider));
    navigationTraceProvider =
        DoubleCheck.provider(
            com.brarilio.driverapp.monitoring.performance.traces.NavigationTraceFactory.create(
                performanceTrackerProvider, dashLoggerProvider));
    // The local and acceptDeclineTelemetryProvider end up holding the same object. The local is
    // what 283 receives.
    Provider acceptDeclineTelemetry;
    acceptDeclineTelemetryProvider =
        acceptDeclineTelemetry =
            DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetryFactory.create());
    acceptDeclineViewModelProvider =
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineViewModelFactory.create(
            applicationProvider,
            taskManagerProvider,
            featureFlagsProvider,
            locationTrackerProvider,
            dashSessionProvider,
            dashLoggerProvider,
            this.dasherManagerProvider,
            offerRepositoryProvider,
            offerManagerProvider,
            spoofingDetectorProvider,
            locationManagerProvider,
            analyticsProvider,
            dashStateProvider,
            offerTraceProvider,
            offerViewTraceProvider,
            navigationTraceProvider,
            acceptOrderTraceProvider,
            acceptDeclineTelemetry,
            deliveryChatManagerProvider,
            navigationTransactionManagerProvider);
    // The local goes to 308, while later consumers read deliveryTelemetryProvider. Both hold the
    // same object. Moving this statement below any of those consumers would hand them the field's
    // earlier value.
    Provider deliveryTelemetry =
        deliveryTelemetryProvider =
            DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.DeliveryTelemetryFactory.create());
    mxActionsViewModelProvider =
        com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.MxActionsViewModelFactory.create(
            analyticsProvider, deliveryTelemetry);
    // The cast local goes to 318. The field customerContactHelperProvider is read at 444 and 555,
    // so those must stay below this statement.
    com.brarilio.driverapp.ui.onDash.common.contact.CustomerContactHelperFactory customerContactHelperFactory =
        (com.brarilio.driverapp.ui.onDash.common.contact.CustomerContactHelperFactory)
            (customerContactHelperProvider =
                com.brarilio.driverapp.ui.onDash.common.contact.CustomerContactHelperFactory.create(
                    deliveryChatManagerProvider,
                    com.brarilio.driverapp.core.telemetry.ContactTelemetryFactory.create(),
                    ioSchedulerProvider));
    customerActionsViewModelProvider =
        com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModelFactory.create(
            analyticsProvider, featureFlagsProvider, customerContactHelperFactory, ioSchedulerProvider);
    addressInstructionsHelperProvider =
        com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsHelperFactory.create(
            contextProvider, taskManagerProvider, featureFlagsProvider, mainSchedulerProvider);
    // arrivalTrace must precede both 329 and 333. 329 takes the local and 333 reads
    // arrivalTraceProvider, which is the same object.
    Provider arrivalTrace =
        arrivalTraceProvider =
            DoubleCheck.provider(
                com.brarilio.driverapp.monitoring.performance.traces.ArrivalTraceFactory.create(
                    locationManagerProvider));
    geofenceTraceProvider =
        DoubleCheck.provider(
            com.brarilio.driverapp.monitoring.performance.traces.GeofenceTraceFactory.create(
                performanceTrackerProvider, dashLoggerProvider, arrivalTrace));
    Provider dropOffTrace =
        dropOffTraceProvider =
            DoubleCheck.provider(
                com.brarilio.driverapp.monitoring.performance.traces.DropOffTraceFactory.create(
                    performanceTrackerProvider, dashLoggerProvider, arrivalTraceProvider));
    // This takes geofenceTraceProvider and dropOffTrace, so it must stay below 329 and 333.
    addressInstructionsViewModelProvider =
        com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModelFactory.create(
            contextProvider,
            dashLoggerProvider,
            locationManagerProvider,
            addressInstructionsHelperProvider,
            dashStateProvider,
            navigationTraceProvider,
            geofenceTraceProvider,
            dropOffTrace,
            ioSchedulerProvider);
    // The nested assignments run innermost first: additionalInstructionsApiProvider, then
    // instructionsRepositoryProvider, then deliveryInstructionsLoaderProvider. All three fields
    // are set by this one statement before 363 reads the loader.
    AssignmentFactory deliveryInstructionsLoaderFactory =
        (AssignmentFactory)
            (deliveryInstructionsLoaderProvider =
                AssignmentFactory.create(
                    instructionsRepositoryProvider =
                        com.brarilio.driverapp.repository.InstructionsRepositoryFactory.create(
                            additionalInstructionsApiProvider =
                                com.brarilio.driverapp.api.AdditionalInstructionsApiFactory.create(
                                    apiBaseUrl, this.apiCallAdapterProvider),
                            dasherDatabaseProvider),
                    analyticsProvider,
                    dasherRepositoryProvider,
                    featureFlagsProvider,
                    mainSchedulerProvider));
    // This receives the loader under its concrete factory type from the cast at 349, and reads
    // deliveryTelemetryProvider from 305.
    instructionsViewModelProvider =
        com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModelFactory.create(
            ioSchedulerProvider, deliveryTelemetryProvider, deliveryInstructionsLoaderFactory);
    orderItemsViewModelProvider =
        com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModelFactory.create(
            deliveryTelemetryProvider, featureFlagsProvider, analyticsProvider);
    // pickupTelemetryProvider and the pickUpTrace local must be set before the delegate at 376.
    // pickUpTraceProvider is read again at 508 and 555.
    pickupTelemetryProvider = DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.PickupTelemetryFactory.create());
    Provider pickUpTrace;
    pickUpTraceProvider =
        pickUpTrace =
            DoubleCheck.provider(
                com.brarilio.driverapp.monitoring.performance.traces.PickUpTraceFactory.create(
                    performanceTrackerProvider, dashLoggerProvider));
    // This reads geofenceTraceProvider, pickUpTrace and pickupTelemetryProvider from above, so it
    // must stay after 329 and 371.
    goingToStoreActionViewModelDelegateProvider =
        com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction
            .GoingToStoreActionViewModelDelegateFactory.create(
                taskManagerProvider,
                orderManagerProvider,
                locationTrackerProvider,
                featureFlagsProvider,
                shopDeliveryUseCasesProvider,
                storeManagerProvider,
                shopDeliveryTelemetryProvider,
                arrivalMonitorProvider,
                pickupTelemetryProvider,
                pickUpTrace,
                com.brarilio.driverapp.core.telemetry.StoreTelemetryFactory.create(),
                dasherPreferencesProvider,
                analyticsProvider,
                goingToStoreTrackerProvider,
                mainSchedulerProvider,
                ioSchedulerProvider,
                geofenceTraceProvider);
    // storePerformanceTraceProvider is read at 403 and 555 and must stay above both.
    storePerformanceTraceProvider =
        com.brarilio.driverapp.monitoring.performance.store.StorePerformanceTraceFactory.create(
            performanceTrackerProvider);
    // The local and goingToStoreTelemetryProvider hold the same object. The local is what 403
    // receives.
    Provider goingToStoreTelemetry;
    goingToStoreTelemetryProvider =
        goingToStoreTelemetry =
            DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetryFactory.create());
    // This takes the child view-model providers from 308, 318, 338, 363 and 366 and the delegate
    // from 376. It must stay below all of them.
    goingToStoreViewModelProvider =
        com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModelFactory.create(
            applicationProvider,
            mainSchedulerProvider,
            ioSchedulerProvider,
            taskManagerProvider,
            dashSessionProvider,
            dashLoggerProvider,
            locationTrackerProvider,
            offerManagerProvider,
            mxActionsViewModelProvider,
            customerActionsViewModelProvider,
            addressInstructionsViewModelProvider,
            instructionsViewModelProvider,
            orderItemsViewModelProvider,
            goingToStoreActionViewModelDelegateProvider,
            locationManagerProvider,
            analyticsProvider,
            pickupTelemetryProvider,
            storePerformanceTraceProvider,
            featureFlagsProvider,
            deliveryTelemetryProvider,
            goingToStoreTelemetry);
    // This reads dashStateProvider, navigationTraceProvider, geofenceTraceProvider and
    // dropOffTraceProvider, which are assigned at 268, 275, 329 and 333.
    dashViewModelProvider =
        com.brarilio.driverapp.ui.onDash.DashViewModelFactory.create(
            applicationProvider,
            taskManagerProvider,
            dashSessionProvider,
            dashLoggerProvider,
            challengeDataSourceProvider,
            dasherProfileProvider,
            dashStateProvider,
            locationManagerProvider,
            dashStatusProvider,
            spoofingDetectorProvider,
            featureFlagsProvider,
            com.brarilio.driverapp.core.telemetry.DashTelemetryFactory.create(),
            dashTraceProvider,
            navigationTraceProvider,
            geofenceTraceProvider,
            dropOffTraceProvider);
    // atStoreTelemetryProvider is assigned inside this argument list, before the factory runs.
    // 472, 508, 535 and 538 read it, so they must stay below this statement.
    atStoreContactViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModelFactory.create(
            atStoreTelemetryProvider =
                DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.AtStoreTelemetryFactory.create()),
            deliveryTelemetryProvider,
            analyticsProvider,
            customerContactHelperProvider,
            featureFlagsProvider,
            ioSchedulerProvider);
    paymentComponentViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentViewModelFactory.create(
            analyticsProvider,
            deliveryTelemetryProvider,
            dashLoggerProvider,
            walletTokenProvisionerProvider,
            featureFlagsProvider,
            ioSchedulerProvider);
    ageVerificationViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationViewModelFactory.create(
            deliveryTelemetryProvider, analyticsProvider);
    mxContactViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactViewModelFactory.create(
            deliveryTelemetryProvider);
    // The local goes to the delegate at 472. The field pickupActionTraceProvider, the same object,
    // is read at 508.
    Provider pickupActionTrace =
        this.pickupActionTraceProvider =
            DoubleCheck.provider(
                com.brarilio.driverapp.monitoring.performance.traces.PickupActionTraceFactory.create(
                    performanceTrackerProvider, dashLoggerProvider));
    this.pickupActionViewModelDelegateProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModelDelegateFactory.create(
            taskManagerProvider,
            atStoreTelemetryProvider,
            arrivalMonitorProvider,
            analyticsProvider,
            ioSchedulerProvider,
            pickupActionTrace);
    this.parkingViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingViewModelFactory.create(
            deliveryTelemetryProvider, analyticsProvider);
    pickupSurveyViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyViewModelFactory.create(
            dasherPreferencesProvider,
            com.brarilio.driverapp.util.formatting.SurveyFormatterFactory.create(),
            deliveryTelemetryProvider,
            analyticsProvider,
            ioSchedulerProvider);
    pickupItemsViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModelFactory.create(
            taskManagerProvider, dashLoggerProvider, analyticsProvider, ioSchedulerProvider);
    curbsideViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideViewModelFactory.create(
            analyticsProvider,
            curbsideManagerProvider,
            com.brarilio.driverapp.core.telemetry.StoreTelemetryFactory.create(),
            featureFlagsProvider,
            ioSchedulerProvider);
    pickupBarcodeViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.barcode.PickupBarcodeViewModelFactory.create(
            deliveryTelemetryProvider, analyticsProvider);
    // The local keeps the concrete factory type for 508. pickupScreenTraceProvider holds the same
    // object.
    com.brarilio.driverapp.monitoring.performance.pickup.PickupScreenTraceFactory pickupScreenTraceFactory;
    pickupScreenTraceProvider =
        pickupScreenTraceFactory =
            com.brarilio.driverapp.monitoring.performance.pickup.PickupScreenTraceFactory.create(
                performanceTrackerProvider);
    // This takes every pickup child provider assigned from 444 through 503, plus
    // pickUpTraceProvider from 371. It must stay after all of them.
    pickupViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.PickupViewModelFactory.create(
            applicationProvider,
            taskManagerProvider,
            analyticsProvider,
            atStoreTelemetryProvider,
            atStoreContactViewModelProvider,
            paymentComponentViewModelProvider,
            ageVerificationViewModelProvider,
            orderItemsViewModelProvider,
            instructionsViewModelProvider,
            mxContactViewModelProvider,
            this.pickupActionViewModelDelegateProvider,
            this.parkingViewModelProvider,
            pickupSurveyViewModelProvider,
            pickupItemsViewModelProvider,
            curbsideViewModelProvider,
            pickupBarcodeViewModelProvider,
            mainSchedulerProvider,
            ioSchedulerProvider,
            pickupScreenTraceFactory,
            pickUpTraceProvider,
            locationTrackerProvider,
            offerManagerProvider,
            dasherPreferencesProvider,
            this.pickupActionTraceProvider,
            deliveryTelemetryProvider);
    pickupConfirmViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupConfirmViewModelFactory.create(
            taskManagerProvider, atStoreTelemetryProvider, analyticsProvider, ioSchedulerProvider);
    itemsViewModelProvider =
        com.brarilio.driverapp.ui.onDash.pickupv2.items.ItemsViewModelFactory.create(
            taskManagerProvider,
            analyticsProvider,
            atStoreTelemetryProvider,
            orderItemsViewModelProvider,
            ioSchedulerProvider);
    // The local and debugSettingsProvider hold the same object. The local goes to 546.
    Provider debugSettings = debugSettingsProvider = DoubleCheck.provider(ProvideDebugSettingsFactory.create(apiModule));
    debugViewModelProvider =
        com.brarilio.driverapp.debug.DebugViewModelFactory.create(
            debugConfigManagerProvider, debugSettings, ioSchedulerProvider);
    dialogViewModelProvider =
        com.brarilio.driverapp.ui.common.dialog.DialogViewModelFactory.create(
            taskManagerProvider, orderManagerProvider, dialogHelperProvider, ioSchedulerProvider);
    referralShareViewModelProvider =
        com.brarilio.driverapp.ui.referrals.ReferralShareViewModelFactory.create(
            dasherProfileProvider, featureFlagsProvider);
    goingToRestaurantViewModelProvider =
        com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantViewModelFactory.create(
            applicationProvider,
            taskManagerProvider,
            dashSessionProvider,
            dashLoggerProvider,
            locationTrackerProvider,
            goingToStoreTrackerProvider,
            analyticsProvider,
            offerManagerProvider,
            orderManagerProvider,
            locationManagerProvider,
            dialogHelperProvider,
            shopDeliveryUseCasesProvider,
            dashStateProvider,
            storeManagerProvider,
            shopDeliveryTelemetryProvider,
            featureFlagsProvider,
            customerContactHelperProvider,
            pickUpTraceProvider,
            navigationTraceProvider,
            storePerformanceTraceProvider,
            geofenceTraceProvider);
    returnToStoreViewModelProvider =
        com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreViewModelFactory.create(
            taskManagerProvider);
    // The cast local and checkIdTraceProvider refer to one object. The local is what 586 receives.
    com.brarilio.driverapp.monitoring.performance.dropoff.CheckIdTraceFactory checkIdTraceFactory =
        (com.brarilio.driverapp.monitoring.performance.dropoff.CheckIdTraceFactory)
            (checkIdTraceProvider =
                com.brarilio.driverapp.monitoring.performance.dropoff.CheckIdTraceFactory.create(
                    performanceTrackerProvider));
    checkIdViewModelProvider =
        com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModelFactory.create(
            taskManagerProvider,
            analyticsProvider,
            featureFlagsProvider,
            dashLoggerProvider,
            ioSchedulerProvider,
            checkIdTraceFactory);
    // payoutSessionProvider must be set before 598, which also takes the verifyIdTelemetry local
    // assigned just below.
    payoutSessionProvider = DoubleCheck.provider(PayoutSessionFactory.create(dasherRepositoryProvider));
    Provider verifyIdTelemetry =
        verifyIdTelemetryProvider =
            DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.VerifyIdTelemetryFactory.create());
    verifyIdViewModelProvider =
        com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModelFactory.create(
            payoutSessionProvider, taskManagerProvider, analyticsProvider, verifyIdTelemetry, ioSchedulerProvider);
    restRequirementViewModelProvider =
        com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModelFactory.create(
            com.brarilio.driverapp.core.telemetry.RestRequirementTelemetryFactory.create());
    accountViewModelProvider =
        com.brarilio.driverapp.ui.account.AccountViewModelFactory.create(
            applicationProvider, dashLoggerProvider, featureFlagsProvider);
    // barcodeRepositoryProvider is assigned first, inside the argument, then
    // barcodeManagerProvider. 614 takes the cast local and 622 reads the field, which is the same
    // object.
    LocalStoreFactory barcodeManagerFactory =
        (LocalStoreFactory)
            (this.barcodeManagerProvider =
                LocalStoreFactory.create(
                    barcodeRepositoryProvider =
                        com.brarilio.driverapp.repository.BarcodeRepositoryFactory.create(
                            barcodeApiProvider, featureFlagsProvider)));
    barcodesSummaryViewModelProvider =
        com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodesSummaryViewModelFactory.create(
            analyticsProvider,
            taskManagerProvider,
            barcodeManagerFactory,
            orderManagerProvider,
            dialogHelperProvider,
            ioSchedulerProvider);
    barcodesScanViewModelProvider =
        com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodesScanViewModelFactory.create(
            analyticsProvider, this.barcodeManagerProvider);
    fraudDetectionViewModelProvider =
        com.brarilio.driverapp.ui.fraud.FraudDetectionViewModelFactory.create(spoofingDetectorProvider);
    // campaignSummaryViewModelProvider, campaignTrackerProvider and the campaignTelemetry local
    // must all be set before 634.
    campaignSummaryViewModelProvider =
        com.brarilio.driverapp.ui.paycampaigns.details.summary.CampaignSummaryViewModelFactory.create(
            applicationProvider);
    campaignTrackerProvider = DoubleCheck.provider(com.brarilio.driverapp.monitoring.CampaignTrackerFactory.create());
    Provider campaignTelemetry =
        campaignTelemetryProvider =
            DoubleCheck.provider(com.brarilio.driverapp.monitoring.CampaignTelemetryFactory.create());
    payCampaignsViewModelProvider =
        com.brarilio.driverapp.ui.paycampaigns.PayCampaignsViewModelFactory.create(
            dasherProfileProvider,
            campaignRepositoryProvider,
            challengeDataSourceProvider,
            campaignNotifierProvider,
            analyticsProvider,
            campaignSummaryViewModelProvider,
            campaignTrackerProvider,
            featureFlagsProvider,
            dashLoggerProvider,
            campaignTelemetry);
    // 650 takes the cast local and 671 reads campaignFormatterProvider. Both refer to the same
    // object.
    com.brarilio.driverapp.util.formatting.CampaignFormatterFactory campaignFormatterFactory =
        (com.brarilio.driverapp.util.formatting.CampaignFormatterFactory)
            (campaignFormatterProvider =
                com.brarilio.driverapp.util.formatting.CampaignFormatterFactory.create(applicationProvider));
    challengeProgressViewModelProvider =
        com.brarilio.driverapp.ui.paycampaigns.details.challenge.progress.ChallengeProgressViewModelFactory.create(
            analyticsProvider, challengeDataSourceProvider, campaignFormatterFactory);
    // The innermost assignments run first: mfaApiProvider, then mfaRepositoryProvider, then
    // verificationCodeManagerProvider, then the view-model factory. Unlike the other view-model
    // providers in this method, this one is wrapped in DoubleCheck.provider.
    mfaViewModelProvider =
        DoubleCheck.provider(
            com.brarilio.driverapp.ui.mfa.MfaViewModelFactory.create(
                verificationCodeManagerProvider =
                    SessionFactory2.create(
                        mfaRepositoryProvider =
                            com.brarilio.driverapp.repository.MfaRepositoryFactory.create(
                                mfaApiProvider =
                                    SecondServiceFactory.create(apiBaseUrl, this.apiCallAdapterProvider))),
                featureFlagsProvider,
                ioSchedulerProvider));
    createDashViewModelProvider =
        com.brarilio.driverapp.ui.schedule.createdash.CreateDashViewModelFactory.create(
            scheduleManagerProvider,
            timeSlotManagerProvider,
            analyticsProvider,
            scheduleRepositoryProvider,
            dashSessionProvider);
    challengeEarningsViewModelProvider =
        com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsViewModelFactory.create(
            analyticsProvider, challengeDataSourceProvider, campaignFormatterProvider);
    challengeSummaryViewModelProvider =
        com.brarilio.driverapp.ui.paycampaigns.details.challenge.summary.ChallengeSummaryViewModelFactory.create(
            analyticsProvider, challengeDataSourceProvider);
  }

  /**
   * Each call creates a new ScreenTelemetry, so two fragments never share one. The view-model
   * factory is built by a fresh ratingsViewModelFactory() call. The same fragment that was passed
   * in is returned.
   */
  private com.brarilio.driverapp.ui.ratings.RatingsFragment injectRatings(
      com.brarilio.driverapp.ui.ratings.RatingsFragment fragment) {
    com.brarilio.driverapp.ui.BaseFragmentInjector.injectScreenTelemetry(
        fragment, new com.brarilio.driverapp.core.telemetry.ScreenTelemetry());
    com.brarilio.driverapp.ui.ratings.RatingsFragmentInjector.injectViewModelFactory(
        fragment, ratingsViewModelFactory());
    return fragment;
  }

  /**
   * get() is called at injection time, so the fragment keeps the objects obtained then, not the
   * providers.
   */
  private com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment injectPaymentMethods(
      com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment fragment) {
    com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragmentInjector.injectPaymentMethodsManager(
        fragment, paymentMethodsManagerProvider.get());
    com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragmentInjector.injectDasherManager(
        fragment, dasherManagerProvider.get());
    return fragment;
  }

  /**
   * Only the view-model factory is injected here. This fragment gets no ScreenTelemetry, unlike
   * the fragments at 679 and 704.
   */
  private com.brarilio.driverapp.ui.onDash.modal.sheet.dialog.OnDashModalFragment injectOnDashModal(
      com.brarilio.driverapp.ui.onDash.modal.sheet.dialog.OnDashModalFragment fragment) {
    com.brarilio.driverapp.ui.onDash.modal.sheet.dialog.OnDashModalFragmentInjector.injectViewModelFactory(
        fragment, onDashModalViewModelFactory());
    return fragment;
  }

  /**
   * As at 679, each call creates a new ScreenTelemetry and a fresh view-model factory for the
   * fragment.
   */
  private com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpTaskFragment injectSelfHelpFragment(
      com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpTaskFragment fragment) {
    com.brarilio.driverapp.ui.BaseFragmentInjector.injectScreenTelemetry(
        fragment, new com.brarilio.driverapp.core.telemetry.ScreenTelemetry());
    com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpTaskFragmentInjector.injectViewModelFactory(
        fragment, selfHelpTaskViewModelFactory());
    return fragment;
  }

  /**
   * Each call builds a new UserRepository with its own UserTelemetry and AccountTelemetry. The
   * database, service and feature flags come from get() at call time, and monetaryFields() is
   * called once per build.
   */
  private com.brarilio.driverapp.repository.UserRepository createUserRepository() {
    return new com.brarilio.driverapp.repository.UserRepository(
        new com.brarilio.driverapp.monitoring.UserTelemetry(),
        dasherDatabaseProvider.get(),
        dasherServiceProvider.get(),
        monetaryFields(),
        new com.brarilio.driverapp.monitoring.AccountTelemetry(),
        featureFlagsProvider.get());
  }

  /**
   * Each call passes the result of DropOffItemsViewModelFactory.create() through DoubleCheck.lazy and
   * builds a new ViewModelFactory around it.
   */
  private com.brarilio.driverapp.ui.common.ViewModelFactory<
          com.brarilio.driverapp.ui.onDash.droppingoff.views.items.DropOffItemsViewModel>
      dropOffItemsViewModelFactory() {
    return com.brarilio.driverapp.ui.common.ViewModelFactoryFactory.create(
        DoubleCheck.lazy(com.brarilio.driverapp.ui.onDash.droppingoff.views.items.DropOffItemsViewModelFactory.create()));
  }

  /**
   * infoViewModelProvider is read when this runs. A call made before that field is assigned passes
   * its earlier value to DoubleCheck.lazy.
   */
  private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.modal.info.InfoViewModel>
      infoViewModelFactory() {
    return com.brarilio.driverapp.ui.common.ViewModelFactoryFactory.create(DoubleCheck.lazy(infoViewModelProvider));
  }
}
