package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.PayCampaignManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.delivery.VersionMigrationManager;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.delivery.BarcodeScanner;
import com.brarilio.driverapp.delivery.DeviceFilterManager;
import com.brarilio.driverapp.delivery.RemoteConfigStore;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.DepotQueueInfoProvider;
import com.brarilio.driverapp.delivery.NetworkChecker;
import com.brarilio.driverapp.delivery.NavigationEventPublisher;
import com.brarilio.driverapp.delivery.DeliveryImageLoader;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.NavigationEventSource;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.ProofOfDeliveryUploader;
import com.brarilio.driverapp.api.ReferralApi;
import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.api.MapsApi;
import com.brarilio.driverapp.api.LocalOfficeApi;
import com.brarilio.driverapp.api.MfaApi;
import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry;
import com.brarilio.driverapp.core.telemetry.CurbsideTelemetry;
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry;
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
import com.brarilio.driverapp.core.telemetry.LookingForOrdersTelemetry;
import com.brarilio.driverapp.core.telemetry.PauseTelemetry;
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry;
import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry;
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.core.telemetry.StartStepTelemetry;
import com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry;
import com.brarilio.driverapp.ui.BaseActivityInjector;
import com.brarilio.driverapp.ui.SessionStoreBinder;
import com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivity;
import com.brarilio.driverapp.ui.common.ViewModelFactories;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInViewModel;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineViewModel;
import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModel;
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity;
import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModel;
import com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantViewModel;
import com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersViewModel;
import com.brarilio.driverapp.ui.onboarding.OnboardingActivity;
import com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialog;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpPresenter;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector2;
import com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace;

import dagger.internal.DoubleCheck;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

// Dagger component: provider fields, view-model factories built from them, and member injection
// of activities and fragments.
public final class AppComponentImpl implements AppComponent {
    /**
     * Each provider field's type argument, not its name, says what it supplies. For example,
     * clockProvider supplies a LocaleProvider and appConfig supplies a LocationTracker. None of
     * these fields is final, so each one must be assigned before any method below reads it.
     */
    private Provider<com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry> dasherStatusProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryViewModel> barcodesSummaryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.DasherSelfIdScanWarningViewModel> checkIdPresenter;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanViewModel> barcodesScanProvider;
    /**
     * This field holds a PickItemMapper. The going-to-store view-model factory reads
     * goingToStoreViewModelProvider2, not this field.
     */
    private Provider<com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper> goingToStoreViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.fraud.FraudDetectionViewModel> fraudPresenterProvider;
    /**
     * This field holds a ShopDeliverContactViewModel. The going-to-restaurant factory reads
     * goingToRestaurantProvider2 instead.
     */
    private Provider<com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel> goingToRestaurantProvider;
    private Provider<com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeLearnMoreFormatter> accountProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel> deliveryFeedbackProvider;
    private Provider<com.brarilio.driverapp.util.LocaleProvider> clockProvider;
    /**
     * This ShopDeliverViewModel comes from ui.onDash.shop.pickitem. The instructions screen uses a
     * different class with the same simple name, held in shopDeliverViewModelProvider.
     */
    private Provider<com.brarilio.driverapp.ui.onDash.shop.pickitem.ShopDeliverViewModel> dropOffPresenter;
    private Provider<com.brarilio.driverapp.core.telemetry.DashTelemetry> dashTelemetryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeViewModel> alertPresenter;
    private Provider<MfaApi> apiServiceProvider2;
    private Provider<DebugConfigManager> dasherPreferencesProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry> appCoroutineScope;
    private Provider<LocationTracker> appConfig;
    private Provider<StartStepTelemetry> crashLogger;
    private Provider<com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry> deviceInfoProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.GeoCorrelationTelemetry> appConfigProvider;
    private Provider<ShopDeliveryTelemetry> analyticsTracker2;
    private Provider<com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightViewModel> dropOffRatingProvider;
    private Provider<com.brarilio.driverapp.ui.onboarding.OnboardingViewModel> onboardingPresenter;
    private Provider<com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreViewModel> selfHelpPresenter;
    private Provider<TaskManager> authProvider2;
    private Provider<com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry> reportProvider;
    private Provider<com.brarilio.driverapp.ui.onboarding.webview.OnboardingWebViewModel> onboardingPhotoProvider;
    private Provider<com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragmentViewModel> selfHelpFlowProvider;
    private Provider<GoingToStoreViewModel> goingToStoreViewModelProvider2;
    private Provider<com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel> deliveryIssuesPresenter;
    private Provider<com.brarilio.driverapp.ui.onDash.OnADashViewModel> dashProvider2;
    private Provider<com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel> driveScreeningPresenter;
    private Provider<com.brarilio.driverapp.core.telemetry.AtStoreTelemetry> createAddressFormatter;
    private Provider<com.brarilio.driverapp.ui.selfHelp.storeclosed.PaySummaryViewModel> helpViewModel;
    private Provider<com.brarilio.driverapp.core.telemetry.DashServiceProxyTelemetry> dashStartupHelper;
    private Provider<com.brarilio.driverapp.util.ForceRefresher> dasherNotifierProvider;
    private Provider<com.brarilio.driverapp.delivery2.MaskedNumberRepository> cameraController;
    private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.HipaaComplianceViewModel> createScheduleProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.AudioInstructionsTelemetry> coreRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopDeliverViewModel> shopDeliverViewModelProvider;
    /**
     * Two different ScheduleDashTelemetry classes are supplied: this one from core.telemetry.lazy
     * and the one in featureFlagProvider from core.telemetry. TelemetryHub takes both, one after
     * the other.
     */
    private Provider<com.brarilio.driverapp.core.telemetry.lazy.ScheduleDashTelemetry> scheduleDashLazyProvider;
    private Provider<DashManager> dashboardController;
    private Provider<PayCampaignManager> dashNowStateProvider;
    private Provider<com.brarilio.driverapp.ui.inappnavigation.InAppNavSwitchWarningViewModel> inAppNavigationLProvider;
    private Provider<com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedViewModel> checkNetworkViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedViewModel> storeClosedViewModelProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry> coreRepositoryProvider2;
    private Provider<com.brarilio.driverapp.api.adapter.ApiResultMapper> analyticsProvider3;
    private Provider<com.brarilio.driverapp.core.telemetry.AppStartTelemetry> appStartTelemetryProvider;
    private Provider<com.brarilio.driverapp.util.ResourceProvider> dispatcherProvider;
    /**
     * outcomeStatusEventsProvider and outcomeStatusProvider supply different wrapper types around
     * the same OutcomeStatus element, so one cannot stand in for the other.
     */
    private Provider<PublishSubject<com.brarilio.android.core.OutcomeStatus>> outcomeStatusEventsProvider;
    private Provider<AcceptOrderPerformanceTrace> rewardsProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.education.FeatureEducationViewModel> referralsViewModelProvider;
    private Provider<com.brarilio.driverapp.launch.di.AuthStep> authStepProvider;
    private Provider<ReferralApi> referralApiProvider;
    private Provider<com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailViewModel> payoutDetailViewModelProvider;
    private Provider<LookingForOrdersViewModel> lookingForOrdersProvider;
    private Provider<com.brarilio.driverapp.ui.common.handoff.ParkingDialogViewModel> createDasherDataService;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModelImpl> alcoholInstructionsProvider;
    private Provider<LocalOfficeApi> localOfficeApiProvider;
    private Provider<com.brarilio.android.identity.Identity> identityProvider2;
    private Provider<DoorDashApp> doorDashAppProvider;
    private Provider<com.brarilio.driverapp.delivery2.ReferralRepository> referralRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsViewModel> earningsInsightsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseViewModel> limitPauseViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.referrals.ReferralViewModel> referralsProvider;
    private Provider<com.brarilio.driverapp.performance.droppingoff.DroppingOffTrace> driveScreeningViewModelProvider;
    private Provider<VersionMigrationManager> dashOnboardingProvider;
    private Provider<com.brarilio.driverapp.auth.TokenAuthenticator> tokenAuthenticatorProvider;
    private Provider<com.brarilio.driverapp.analytics.ToastHelper> toastHelperProvider;
    private Provider<ReferralManager> analyticsProvider4;
    private Provider<com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry> dashSummaryTelemetryProvider;
    private Provider<com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsViewModel> referralStatusDetailsViewModelProvider;
    private Provider<GoingToRestaurantViewModel> goingToRestaurantProvider2;
    private Provider<com.brarilio.driverapp.core.telemetry.DropOffMarkersTelemetry> sharedPrefsProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.LauncherTelemetry> offersProvider;
    private Provider<com.brarilio.android.remoteconfig.RemoteConfig> remoteConfigProvider;
    private Provider<com.google.android.play.core.appupdate.b> appUpdateManagerProvider;
    private Provider<NavigationEventSource> navigationEventSourceProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.postDash.DashSummaryViewModel> postDashViewModelProvider;
    private Provider<com.brarilio.driverapp.delivery2.DasherEndpointSwitcher> dropoffProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInfoViewModel> returnToStoreProvider;
    private Provider<DroppingOffViewModel> droppingOffViewModelProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry> deviceInfoProvider2;
    private Provider<RemoteConfigStore> checkInProvider;
    private Provider<com.brarilio.driverapp.delivery2.AppUpdateRepository> appUpdateRepositoryProvider;
    private Provider<com.brarilio.driverapp.util.NotificationRelay> tokenProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry> featureFlagProvider;
    private Provider<NetworkChecker> networkCheckerProvider;
    private Provider<com.brarilio.driverapp.injection.reporting.CheckIdTrace> paymentMethodProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesActivityViewModel> dropOffImagesViewModelProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.DeviceUtilsTelemetry> connectivityProvider2;
    /**
     * There are two Retrofit providers, this one and retrofitApi. Nothing here shows that they
     * yield the same instance, so wire each consumer to the one it already uses.
     */
    private Provider<Retrofit> retrofitInstanceProvider;
    private Provider<com.brarilio.driverapp.analytics.DasherAppUpdateHelper> dasherAppUpdateHelperProvider;
    private Provider<Observable<com.brarilio.android.core.OutcomeStatus>> outcomeStatusProvider;
    private Provider<CheckInViewModel> checkInViewModelProvider2;
    private Provider<com.brarilio.driverapp.ui.checkNetwork.CheckNetworkViewModel> checkNetworkProvider2;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdProvider3;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesViewModel> dropOffImageProvider;
    private Provider<com.brarilio.driverapp.analytics.ContextHelper> contextHelperProvider;
    private Provider<DasherAppUpdateManager> mapProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel> acceptDeclineProvider;
    private Provider<com.brarilio.driverapp.ui.account.AccountDetailsViewModel> accountDetailsProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickup.atstore.PickupAtStoreViewModel> pickupProvider2;
    private Provider<DeliveryImageLoader> bagProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanViewModel> checkIdDialogProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry> dasherExperimentHelperTelemetryProvider;
    private Provider<BypassManager> deliveryOptionsProvider;
    private Provider<MapsApi> mapsApiProvider;
    private Provider<ProofOfDeliveryUploader> tripProvider;
    private Provider<NavigationEventPublisher> storeClosedProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.DropOffTasksTelemetry> timeProvider2;
    private Provider<com.brarilio.driverapp.ui.schedule.providers.UnassignDialogViewModel> scheduleProvider;
    private Provider<com.brarilio.driverapp.di.DasherExperimentHelper> appStateProvider;
    private Provider<DeviceFilterManager> deviceFilterManagerProvider;
    private Provider<com.brarilio.driverapp.delivery2.DirectionsRepository> directionsRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel> bypassViewModelProvider;
    private Provider<com.brarilio.driverapp.injection.tracing.AcceptDeclineTrace> acceptDeclineTraceProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModel> verifyIdProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.contactless.ContactlessDropOffViewModel> droppingOffProvider;
    private Provider<Scheduler> dispatchersFactory;
    private Provider<com.brarilio.driverapp.core.telemetry.InAppNavTelemetry> inAppNavTelemetryProvider;
    private Provider<DirectionsManager> timelineProvider;
    private Provider<com.brarilio.driverapp.analytics.ImageFileUtils> vehicleFlowProvider;
    private Provider<com.brarilio.driverapp.injection.navigation.AcceptDeclineOrderTrace> deliveryDetailProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModel> restRequirementProvider;
    private Provider<com.brarilio.driverapp.delivery2.DepotQueueRepository> earningsInsightsProvider;
    private Provider<CallAdapter.Factory> callAdapterFactory;
    private Provider<MapProviderController> orderDetailProvider;
    private Provider<com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignOrderMapViewModel> earlyAssignOrderMapProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationViewModel> signatureConfirmationProvider;
    private Provider<com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace> inAppNavPickUpDropOffTraceProvider;
    private Provider<com.brarilio.driverapp.ui.account.EditAccountViewModel> editAccountProvider;
    private Provider<DepotQueueInfoProvider> depotQueueInfoProvider;
    private Provider<Retrofit> retrofitApi;
    private Provider<com.brarilio.driverapp.delivery2.StartingPointRepository> startingPointRepositoryProvider;
    private Provider<com.brarilio.driverapp.deeplink.DeepLinkHandler> appConfigProvider3;
    private Provider<com.brarilio.driverapp.ui.redCard.RedCardViewModel2> redCardProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetry> appDataProvider;
    private Provider<com.brarilio.driverapp.delivery2.BarcodeRepository> barcodeRepositoryProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry> accountProvider3;
    private Provider<DeliveryApiService> deliveryApiServiceProvider;
    private Provider<StartingPointManager> startingPointManagerProvider;
    private Provider<ItemRepository> itemRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.redCard.RedCardDetailsViewModel> redCardDetailsProvider;
    private Provider<AcceptDeclineViewModel> acceptDeclineViewModelProvider;
    private Provider<BarcodeScanner> barcodeScannerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsViewModel> deliveryDetailsViewModelProvider;
    /**
     * The module references are final and set once. Unlike the provider fields, they cannot be
     * reassigned later.
     */
    private final com.brarilio.driverapp.AppModule appModule;
    private final com.brarilio.driverapp.NetworkModule networkModule;

    /**
     * Builds a new TelemetryHub on every call. It passes 35 positional arguments. Twenty-four come
     * from provider fields, each read once per call. The other 11 are telemetry objects created
     * here with new, so no other consumer ever shares those 11. Arguments are matched by position,
     * so moving one means moving the matching constructor parameter as well.
     */
    private com.brarilio.driverapp.launch.TelemetryHub createSessionViewModel() {
        return new com.brarilio.driverapp.launch.TelemetryHub(appStartTelemetryProvider.get(), coreRepositoryProvider2.get(), analyticsTracker2.get(), new com.brarilio.driverapp.core.telemetry.OnADashTelemetry(),
                new LookingForOrdersTelemetry(), accountProvider3.get(), appDataProvider.get(), offersProvider.get(), inAppNavTelemetryProvider.get(), crashLogger.get(), dasherExperimentHelperTelemetryProvider.get(),
                deviceInfoProvider2.get(), dashTelemetryProvider.get(), deviceInfoProvider.get(), createAddressFormatter.get(), dasherStatusProvider.get(), new RestRequirementTelemetry(), scheduleDashLazyProvider.get(),
                featureFlagProvider.get(), dashStartupHelper.get(), new VehicleRegistrationTelemetry(), new CurbsideTelemetry(), appConfigProvider.get(), coreRepositoryProvider.get(), appCoroutineScope.get(),
                new PayoutsTelemetry(), new ErrorAlertTelemetry(),
                new DeliveryChatTelemetry(), reportProvider.get(), connectivityProvider2.get(), dashSummaryTelemetryProvider.get(),
                new PauseTelemetry(), sharedPrefsProvider.get(), new CantFindTheStoreTelemetry(),
                new DasherReportStoreClosedTelemetry());
    }

    /**
     * Each call wraps the field's current provider in a new factory. The factory is not cached, so
     * a caller that needs one shared factory must keep the reference. The other single-line
     * factory getters below follow the same rule.
     */
    private ViewModelFactory<com.brarilio.driverapp.ui.dashboardV2.education.FeatureEducationViewModel> providesReferralFeatureEducationViewModelProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(referralsViewModelProvider));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeViewModel> getAlertViewModelProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(alertPresenter));
    }

    /**
     * The session store is bound before the view-model factory is set, the same order used by
     * every fragment here that binds one.
     */
    private com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdStepFragment injectCheckIdFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdStepFragment fragment) {
        // Every fragment bound this way gets its own new ErrorAlertTelemetry. That instance is a
        // distinct object from the one created inside TelemetryHub and from those given to other
        // fragments.
        SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
        com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdStepMembersInjector.injectViewModelFactory(fragment, getCheckIdProvider());
        return fragment;
    }

    private com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesFragment injectDropoffImagesFragment(com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesFragment fragment) {
        com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesFragment_MembersInjector.injectViewModelFactory(fragment, getDropOffImageProvider());
        return fragment;
    }

    /**
     * Members are set in this order: first the two SelfHelpMembersInjector2 setters, then the
     * dialog's own injector. The setters named for an order repository and a delivery state
     * receive the TaskManager and LocationTracker values.
     */
    private NotGettingDeliveriesDialog injectSelfHelpFragment(NotGettingDeliveriesDialog fragment) {
        // get() runs at injection time, so the dialog keeps the object returned at that moment,
        // not a provider it can query again later.
        SelfHelpMembersInjector2.setOrderRepository(fragment, authProvider2.get());
        SelfHelpMembersInjector2.setDeliveryState(fragment, appConfig.get());
        com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialogInjector.injectAnalytics(fragment, dasherNotifierProvider.get());
        com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialogInjector.injectDashManager(fragment, dashboardController.get());
        com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialogInjector.injectViewModelFactory(fragment, getAppViewModelProvider());
        return fragment;
    }

    /**
     * The target is a SelfHelpPresenter. Only its order store is set, taken from the same
     * TaskManager provider that NotGettingDeliveriesDialog uses.
     */
    private SelfHelpPresenter injectSelfHelpDetailFragment(SelfHelpPresenter fragment) {
        com.brarilio.driverapp.ui.selfHelp.SelfHelpPresenterInjector.injectOrderStore(fragment, authProvider2.get());
        return fragment;
    }

    /**
     * Not cached: every call constructs a fresh TimelineViewModel from whatever the four providers
     * return at that moment.
     */
    private com.brarilio.driverapp.ui.onDash.timeline.TimelineViewModel createTimelineViewModel() {
        return new com.brarilio.driverapp.ui.onDash.timeline.TimelineViewModel(dashNowStateProvider.get(), dashboardController.get(), dispatcherProvider.get(), rewardsProvider.get());
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.fraud.FraudDetectionViewModel> getFraudViewModelProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(fraudPresenterProvider));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopDeliverViewModel> getShopDeliverInstructionsViewModelProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(shopDeliverViewModelProvider));
    }

    /**
     * The base-activity factory is set before the activity's own factory and adapter. If both
     * injectors write the same member, the class-specific value is the one written last.
     * OnADashActivity and OnboardingActivity use the same order.
     */
    private CheckInActivity injectCheckInActivity(CheckInActivity activity) {
        BaseActivityInjector.injectViewModelFactory(activity, getAppViewModelProvider());
        com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivityInjector.injectViewModelFactory(activity, provideCheckInProvider());
        com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivityInjector.injectAdapter(activity, createCheckInView());
        return activity;
    }

    /**
     * Only this activity's view-model factory is injected. No base-activity factory is set here,
     * unlike CheckInActivity.
     */
    private DropoffImagesActivity injectDropoffImagesActivity(DropoffImagesActivity activity) {
        com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity_MembersInjector.injectViewModelFactory(activity, getDropOffImageAdapterProvider());
        return activity;
    }

    private OnADashActivity injectOnADashActivity(OnADashActivity activity) {
        BaseActivityInjector.injectViewModelFactory(activity, getAppViewModelProvider());
        com.brarilio.driverapp.ui.onDash.OnADashActivityInjector.injectViewModelFactory(activity, provideDashProvider());
        return activity;
    }

    private com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragment injectVoiceInstructionsFragment(com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragment fragment) {
        SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
        // The preferences member is filled from createRouteController(). The DebugConfigManager is
        // read with get() once per injection.
        com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragmentInjector.injectPreferences(fragment, createRouteController());
        com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragmentInjector.injectDebugConfigManager(fragment, dasherPreferencesProvider.get());
        com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragmentInjector.injectViewModelFactory(fragment, getVoiceInstructionsProvider());
        return fragment;
    }

    private ViewModelFactory<AcceptDeclineViewModel> getAcceptDeclineViewModelProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(acceptDeclineViewModelProvider));
    }

    private ViewModelFactory<GoingToRestaurantViewModel> getGoingToRestaurantViewModelProvider() {
        // Reads goingToRestaurantProvider2, the field typed GoingToRestaurantViewModel.
        return ViewModelFactories.createFactory(DoubleCheck.lazy(goingToRestaurantProvider2));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationViewModel> provideSignatureConfirmationProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(signatureConfirmationProvider));
    }

    /**
     * CheckNetworkActivity also receives just its own factory, with no base-activity factory.
     */
    private CheckNetworkActivity injectCheckNetworkActivity(CheckNetworkActivity activity) {
        com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivityInjector.injectViewModelFactory(activity, provideCheckNetworkProvider());
        return activity;
    }

    private com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment injectDroppingOffFragment(com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment fragment) {
        SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
        // coreEventsProvider() is called separately for DroppingOffFragment and
        // DeliveryDetailsFragment, so each injection requests its own navigation launcher.
        com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragmentInjector.injectNavigationLauncher(fragment, coreEventsProvider());
        com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragmentInjector.injectViewModelFactory(fragment, getDroppingOffViewModelProvider());
        return fragment;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity activity) {
        BaseActivityInjector.injectViewModelFactory(activity, getAppViewModelProvider());
        com.brarilio.driverapp.ui.onboarding.OnboardingActivityInjector.injectViewModelFactory(activity, provideOnboardingProvider());
        return activity;
    }

    /**
     * Same members as DroppingOffFragment, but here the factory is set before the navigation
     * launcher.
     */
    private com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsFragment injectDeliveryDetailsFragment(com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsFragment fragment) {
        SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
        com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsFragmentInjector.injectViewModelFactory(fragment, getDeliveryDetailsProvider());
        com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsFragmentInjector.injectNavigationLauncher(fragment, coreEventsProvider());
        return fragment;
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.account.AccountDetailsViewModel> getAccountDetailsProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(accountDetailsProvider));
    }

    private ViewModelFactory<GoingToStoreViewModel> getGoingToStoreViewModelProvider() {
        // Reads goingToStoreViewModelProvider2, the field typed GoingToStoreViewModel.
        return ViewModelFactories.createFactory(DoubleCheck.lazy(goingToStoreViewModelProvider2));
    }

    /**
     * helpViewModel holds the PaySummaryViewModel provider that this factory wraps.
     */
    private ViewModelFactory<com.brarilio.driverapp.ui.selfHelp.storeclosed.PaySummaryViewModel> getSelfHelpViewModelProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(helpViewModel));
    }

    private com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment injectPaymentMethodsFragment(com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment fragment) {
        SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
        com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragmentInjector.injectViewModelFactory(fragment, getPaymentMethodsProvider());
        return fragment;
    }

    /**
     * Only a view-model factory is set, from providePickupViewModel(). No session store is bound.
     */
    private com.brarilio.driverapp.ui.onDash.pickup.capture.CaptureItemImageFragment injectCaptureItemImageFragment(com.brarilio.driverapp.ui.onDash.pickup.capture.CaptureItemImageFragment fragment) {
        com.brarilio.driverapp.ui.onDash.pickup.capture.CaptureItemImageFragmentInjector.setViewModelFactory(fragment, providePickupViewModel());
        return fragment;
    }

    /**
     * provideOnboardingProvider() serves both as OnboardingActivity's view-model factory and as
     * this fragment's presenter source. Each call is a separate invocation.
     */
    private com.brarilio.driverapp.ui.onboarding.webview.WebViewFragment injectOnboardingFragment(com.brarilio.driverapp.ui.onboarding.webview.WebViewFragment fragment) {
        SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
        com.brarilio.driverapp.ui.onboarding.webview.OnboardingMembersInjector.injectPresenterSource(fragment, provideOnboardingProvider());
        com.brarilio.driverapp.ui.onboarding.webview.OnboardingMembersInjector.injectStateSource(fragment, provideOnboardingPhotoProvider());
        return fragment;
    }

    /**
     * The injector class used here lives in ui.onDash.shop.barcode, while the fragment lives in
     * ui.onDash.barcode.
     */
    private com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeFragment injectShopBarCodeFragment(com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeFragment fragment) {
        SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
        com.brarilio.driverapp.ui.onDash.shop.barcode.ShopBarCodeFragmentInjector.injectScannerProvider(fragment, getShopBarCodeScannerProvider());
        com.brarilio.driverapp.ui.onDash.shop.barcode.ShopBarCodeFragmentInjector.injectViewModelFactory(fragment, getAlertViewModelProvider());
        return fragment;
    }

    /**
     * checkIdDialogProvider supplies AlcoholScanViewModel. CheckIdViewModel is held separately in
     * checkIdProvider3.
     */
    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanViewModel> getCheckIdViewModelProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(checkIdDialogProvider));
    }

    /**
     * createScheduleProvider holds the HipaaComplianceViewModel provider that this factory wraps.
     */
    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.HipaaComplianceViewModel> getHipaaComplianceProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(createScheduleProvider));
    }

    /**
     * storeClosedViewModelProvider supplies StoreClosedViewModel. VerifyStoreClosedViewModel is
     * held separately in checkNetworkViewModelProvider.
     */
    private ViewModelFactory<com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedViewModel> getSelfHelpEventsProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(storeClosedViewModelProvider));
    }
}
