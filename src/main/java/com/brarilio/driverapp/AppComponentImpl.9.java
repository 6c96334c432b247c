package com.brarilio.driverapp;

import com.brarilio.driverapp.api.DigitalWalletApi;
import com.brarilio.driverapp.api.MfaApi;
import com.brarilio.driverapp.api.PayCampaignApi;
import com.brarilio.driverapp.api.PreDashApi;
import com.brarilio.driverapp.api.SupportChatConfigApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.BarcodeManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.DepotQueueInfoProvider;
import com.brarilio.driverapp.delivery.DigitalWalletManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MotionTracker;
import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.delivery.PayCampaignManager;
import com.brarilio.driverapp.delivery.PreDashManager;
import com.brarilio.driverapp.delivery.RemoteConfigStore;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.TimeSlotManager;
import com.brarilio.driverapp.delivery.VersionMigrationManager;
import com.brarilio.driverapp.receivers.MotionReceiver;
import com.brarilio.driverapp.repository.UserRepository;
import com.brarilio.driverapp.ui.common.milestone.MilestoneCompletionActivity;
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIDActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivity;
import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModel;
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Component that fills members of activities, fragments, dialogs and receivers from the Provider
 * fields below. Every provider field must be assigned before any inject method runs, or its get()
 * call throws NullPointerException. Whether get() hands back a shared or a fresh object depends on
 * how each provider was bound, not on this class.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<PreDashApi> preDashApiProvider;

    private Provider<com.brarilio.android.ddchat.DDChat> chatClient;

    private Provider<PayCampaignApi> payCampaignApi;

    private Provider<com.brarilio.driverapp.ui.redCard.DasherRedCardViewModel> redCardPresenter;

    private Provider<com.brarilio.driverapp.core.telemetry.PickupTelemetry> pickupTelemetryProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryViewModel> barcodesSummaryProvider;

    private Provider<Retrofit> retrofitClient;

    private Provider<com.brarilio.driverapp.analytics.DeviceInfoProvider> deviceInfoProvider;

    private Provider<com.brarilio.driverapp.repository.VehicleRepository> vehicleRepositoryProvider;

    private Provider<com.brarilio.android.core.deviceid.DeviceIdProvider> identityProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.DefaultMxActionsModel> mxActionsProvider;

    private Provider<DasherPreferences> dasherPreferencesProvider;

    private Provider<PreDashManager> preDashManagerProvider;

    private Provider<String> apiBaseUrl;

    private Provider<com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController> deliveryChatControllerProvider;

    private Provider<DasherDatabase> dasherDatabase;

    private Provider<com.brarilio.driverapp.network.interceptor.AuthInterceptor> authInterceptorProvider;

    private Provider<SupportChatConfigApi> supportChatConfigApiProvider;

    private Provider<com.brarilio.driverapp.ui.settings.SettingsViewModel> settingsViewModelProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel> customerActionsPresenter;

    private Provider<com.brarilio.driverapp.repository.ScheduleRepository> scheduleRepositoryProvider;

    private Provider<com.brarilio.driverapp.network.interceptor.HeaderInterceptor> headerInterceptorProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsProvider> addressInstructionsProvider;

    private Provider<com.brarilio.driverapp.repository.EarningsRepository> earningsRepositoryProvider;

    private Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;

    private Provider<com.brarilio.driverapp.util.ResourceProvider> resourceProvider;

    private Provider<com.brarilio.driverapp.core.telemetry.RatingsTelemetry> ratingsTelemetryProvider;

    private Provider<RemoteConfigStore> remoteConfigStoreProvider;

    private Provider<MfaApi> mfaApiProvider;

    private Provider<PayCampaignInteractor> payCampaignInteractorProvider;

    private Provider<SpoofingDetector> spoofingDetectorProvider;

    private Provider<LocationTracker> locationTrackerProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel> scanBarcodeViewModelProvider;

    private Provider<com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsViewModel> challengeEarningsViewModelProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel> rewardsPresenter;

    private Provider<com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsViewModel> celebrationsViewModelProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.itemweight.EnterItemWeightViewModel> enterItemWeightViewModelProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.feedback.survey.FeedbackSurveyViewModel> feedbackSurveyViewModelProvider;

    private Provider<com.brarilio.driverapp.ui.onboarding.OnboardingViewModel> onboardingPresenter;

    private Provider<TaskManager> taskManagerProvider;

    private Provider<com.brarilio.driverapp.ui.selfHelp.SelfHelpActivityViewModel> selfHelpActivityViewModelProvider;

    private Provider<SelfHelpViewModel> selfHelpStateProvider;

    private Provider<MotionTracker> motionTrackerProvider;

    private Provider<com.brarilio.driverapp.services.dash.DashServiceProxy> dashService;

    private Provider<DeliveryChatManager> deliveryChatManagerProvider;

    private Provider<com.brarilio.driverapp.delivery2.DeliveryRepository> deliveryRepositoryProvider;

    private Provider<DashManager> dashboardController;

    private Provider<StartingPointManager> startingPointManagerProvider;

    private Provider<com.brarilio.android.core.NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider;

    private Provider<com.brarilio.driverapp.delivery2.source.items.ItemsDataSource> itemsDataSourceProvider;

    private Provider<DebugConfigManager> debugConfigManagerProvider;

    private Provider<com.brarilio.driverapp.api.config.ApiConfig> apiConfigProvider;

    private Provider<AuthenticationManager> authenticationManagerProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper.HotSpotUiMapper> lookingForOrderProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails.OrderDetailsViewModel> orderDetailsViewModelProvider;

    private Provider<com.brarilio.driverapp.delivery2.DasherRepository> dasherRepositoryProvider;

    private Provider<com.brarilio.driverapp.network.interceptor.LoggingInterceptor> loggingInterceptorProvider;

    private Provider<com.brarilio.driverapp.config.FeatureFlags> featureFlagsProvider;

    private Provider<com.brarilio.driverapp.ui.promotions.cards.PromotionsViewModel> promotionsViewModelProvider;

    private Provider<DasherStateManager> dasherStateManagerProvider;

    private Provider<GlobalVariableManager> globalVariableManagerProvider;

    private Provider<com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsViewModel> insightsProvider;

    private Provider<com.brarilio.driverapp.delivery2.source.photos.PhotosDataSource> photosDataSourceProvider;

    private Provider<PayCampaignManager> payCampaignManagerProvider;

    private Provider<com.brarilio.driverapp.core.telemetry.DropOffTelemetry> dropOffTelemetryProvider;

    private Provider<DroppingOffViewModel> droppingOffViewModelProvider;

    private Provider<VersionMigrationManager> versionMigrationManagerProvider;

    private Provider<com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry> scheduleDashTelemetryProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DeliveryImagesViewModel> dropOffImagesViewModelProvider;

    private Provider<com.brarilio.driverapp.analytics.AnalyticsTracker> analyticsTrackerProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModel> verifyIdProvider;

    private Provider<com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModel> restRequirementProvider;

    private Provider<com.brarilio.driverapp.repository.RatingsRepository> ratingsRepositoryProvider;

    private Provider<com.brarilio.driverapp.ui.account.EditAccountViewModel> editAccountProvider;

    private Provider<DepotQueueInfoProvider> depotQueueInfoProvider;

    /**
     * Two Retrofit providers are held. The wallet API and the application object both read this
     * one, so replacing retrofitClient alone does not change what they receive.
     */
    private Provider<Retrofit> retrofitApi;

    private Provider<com.brarilio.driverapp.network.NetworkMonitor> networkMonitorProvider;

    private Provider<com.brarilio.driverapp.repository.SelfHelpRepository> selfHelpRepositoryProvider;

    private Provider<com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry> shadowDeliveryQueueTelemetryProvider;

    private Provider<TimeSlotManager> timeSlotManagerProvider;

    private Provider<BarcodeManager> barcodeManagerProvider;

    private Provider<com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueViewModel> shadowDeliveryQueueViewModelProvider;

    /**
     * Module instance; the clock is read from it directly through DashTimeProvider rather than
     * through a Provider field.
     */
    private final AppModule appComponent;

    /**
     * A new factory object is built on every call. The view model it yields still comes from
     * scanBarcodeViewModelProvider.
     */
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel> getDashboardMenuProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(scanBarcodeViewModelProvider));
    }

    /**
     * Each injection binds a newly created FragmentTelemetry, so two fragments never share a
     * telemetry object. The session store is bound before the view model factory is set.
     */
    private com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsFragment injectPayCampaignsFragment(
            com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
        com.brarilio.driverapp.ui.paycampaigns.challenge.detail.celebration.CelebrationsFragmentInjector.injectViewModelFactory(instance, provideChallengeProvider());
        return instance;
    }

    /**
     * Fills every field of the application object in one pass. Each get() runs at this point, so a
     * provider that throws stops the pass and leaves the fields after it unset. The base URL is
     * injected last.
     */
    private DoorDashAppImpl injectDoorDashApp(DoorDashAppImpl instance) {
        DoorDashAppFieldInjector.injectLocationTracker(instance, locationTrackerProvider.get());
        // The clock is taken from the module on each injection, not from a cached Provider.
        DoorDashAppFieldInjector.injectClock(instance, DashTimeProvider.proxyProvideClock(appComponent));
        DoorDashAppFieldInjector.injectDebugConfigManager(instance, debugConfigManagerProvider.get());
        DoorDashAppFieldInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
        DoorDashAppFieldInjector.injectDeliveryChatManager(instance, deliveryChatManagerProvider.get());
        DoorDashAppFieldInjector.injectGlobalVariableManager(instance, globalVariableManagerProvider.get());
        DoorDashAppFieldInjector.injectDashManager(instance, dashboardController.get());
        DoorDashAppFieldInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        DoorDashAppFieldInjector.injectDasherStateManager(instance, dasherStateManagerProvider.get());
        DoorDashAppFieldInjector.injectTimeSlotManager(instance, timeSlotManagerProvider.get());
        DoorDashAppFieldInjector.injectTaskManager(instance, taskManagerProvider.get());
        DoorDashAppFieldInjector.injectSpoofingDetector(instance, spoofingDetectorProvider.get());
        DoorDashAppFieldInjector.injectPayCampaignManager(instance, payCampaignManagerProvider.get());
        DoorDashAppFieldInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
        DoorDashAppFieldInjector.injectPayCampaignInteractor(instance, payCampaignInteractorProvider.get());
        DoorDashAppFieldInjector.injectDashServiceProxy(instance, dashService.get());
        DoorDashAppFieldInjector.injectRemoteConfigStore(instance, remoteConfigStoreProvider.get());
        // Experiment and contact-support helpers are built by local methods on every call, so each
        // injection gets its own objects.
        DoorDashAppFieldInjector.injectExperimentHelper(instance, getExperimentHelper());
        DoorDashAppFieldInjector.injectVersionMigrationManager(instance, versionMigrationManagerProvider.get());
        DoorDashAppFieldInjector.injectNetworkEnvironmentPrefs(instance, networkEnvironmentPrefsProvider.get());
        // Same Retrofit instance source as createRequestHelper, so the app and the wallet API are
        // configured by one provider.
        DoorDashAppFieldInjector.injectRetrofit(instance, retrofitApi.get());
        DoorDashAppFieldInjector.injectLoggingInterceptor(instance, loggingInterceptorProvider.get());
        DoorDashAppFieldInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
        DoorDashAppFieldInjector.injectContactSupportHelper(instance, createContactSupportHelper());
        DoorDashAppFieldInjector.injectBaseUrl(instance, apiBaseUrl.get());
        return instance;
    }

    /**
     * Uses the same check-ID factory as the bottom sheet and the check-ID activity, so all three
     * screens draw their view model from one source.
     */
    private com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment injectCheckIdFragment(
            com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
        com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragmentInjector.injectViewModelFactory(instance, getCheckIdProvider());
        return instance;
    }

    /**
     * Shares getCheckIdProvider with the details fragment and the activity; changing that factory
     * changes all three.
     */
    private com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdBottomSheet injectCheckIdSheet(
            com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdBottomSheet instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
        com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdBottomSheetInjector.injectViewModelFactory(instance, getCheckIdProvider());
        return instance;
    }

    /**
     * Builds a new wallet API on every call. Only the Retrofit instance and the API config come
     * from providers.
     */
    private DigitalWalletApi createRequestHelper() {
        return new DigitalWalletApi(retrofitApi.get(), apiConfigProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsViewModel> getEarningsInsightsProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(insightsProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<SelfHelpViewModel> getSelfHelpViewModelProvider2() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(selfHelpStateProvider));
    }

    private com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragment injectPayCampaignsChallengeDetails(
            com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
        com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragmentInjector.injectViewModelFactory(instance,
                provideEarningsChallengeProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.drivescreening.DriveScreeningFragment injectDriveScreening(
            com.brarilio.driverapp.ui.drivescreening.DriveScreeningFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
        com.brarilio.driverapp.ui.drivescreening.DriveScreeningInjector.injectListener(instance, getDriveScreeningListenerProvider());
        return instance;
    }

    /**
     * Activities are bound to offer state through the app view model factory, where fragments get
     * a session store instead.
     */
    private MilestoneCompletionActivity injectMilestoneCompletion2(
            MilestoneCompletionActivity instance) {
        com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
        com.brarilio.driverapp.ui.common.milestone.MilestoneActivityInjector.injectListener(instance, provideMilestoneProvider());
        return instance;
    }

    /**
     * Schedule screen: the session store is bound first, then the state, time-slot, telemetry and
     * tracker objects are each pulled from their providers at injection time.
     */
    private com.brarilio.driverapp.ui.schedule.ScheduleFragment injectScheduleFragment(
            com.brarilio.driverapp.ui.schedule.ScheduleFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectDashTracker(instance, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectPresenter(instance, getScheduleHelper());
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectDasherStore(instance, timeSlotManagerProvider.get());
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectDashStorage(instance, scheduleDashTelemetryProvider.get());
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectFeatureFlags(instance, analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * Builds a whole new chain on each call: manager, then repository, then API. Nothing in this
     * chain is cached by the component.
     */
    private DigitalWalletManager createCartProvider() {
        return new DigitalWalletManager(createDigitalWalletRepository());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.promotions.cards.PromotionsViewModel> getPromotionsViewModelFactory() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(promotionsViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.selfHelp.SelfHelpActivityViewModel> getSelfHelpActivityProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(selfHelpActivityViewModelProvider));
    }

    /**
     * Unlike most fragment injectors here, this one binds no session store; only the view model
     * factory is set.
     */
    private com.brarilio.driverapp.ui.paycampaigns.challenge.detail.progress.ProgressDialogFragment injectProgressDialogFragment(
            com.brarilio.driverapp.ui.paycampaigns.challenge.detail.progress.ProgressDialogFragment instance) {
        com.brarilio.driverapp.ui.paycampaigns.challenge.detail.progress.ProgressDialogFragmentInjector.injectViewModelFactory(instance, getProgressDialogViewModelFactory());
        return instance;
    }

    /**
     * Binds no session store; only the confirmation view model factory is set.
     */
    private com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment injectDroppingOffEvent(
            com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment instance) {
        com.brarilio.driverapp.ui.onDash.droppingoff.steps.confirmation.DropoffConfirmationFragmentInjector.injectViewModelFactory(instance,
                getDropoffConfirmationViewModelFactory());
        return instance;
    }

    /**
     * The receiver only needs the motion tracker. A new receiver instance must pass through here
     * before it uses that field.
     */
    private MotionReceiver injectMotionReceiver(MotionReceiver instance) {
        com.brarilio.driverapp.receivers.MotionReceiverInjector.injectMotionTracker(instance, motionTrackerProvider.get());
        return instance;
    }

    /**
     * Binds no session store; both fields are pulled from providers when this runs.
     */
    private com.brarilio.driverapp.ui.schedule.ScheduleDetailFragment injectScheduleDetailFragment(
            com.brarilio.driverapp.ui.schedule.ScheduleDetailFragment instance) {
        com.brarilio.driverapp.ui.schedule.ScheduleDetailFragmentInjector.injectDashManager(instance, dashboardController.get());
        com.brarilio.driverapp.ui.schedule.ScheduleDetailFragmentInjector.injectScheduleDashTelemetry(instance, scheduleDashTelemetryProvider.get());
        return instance;
    }

    /**
     * One repository per call, each wrapping its own freshly created API object.
     */
    private com.brarilio.driverapp.repository.DigitalWalletRepository createDigitalWalletRepository() {
        return new com.brarilio.driverapp.repository.DigitalWalletRepository(createRequestHelper());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.account.EditAccountViewModel> getEditAccountViewModelFactory() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(editAccountProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.settings.SettingsViewModel> getSettingsViewModelFactory() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(settingsViewModelProvider));
    }

    private com.brarilio.driverapp.ui.support.SupportChatFragment injectSupportChatFragment(
            com.brarilio.driverapp.ui.support.SupportChatFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
        com.brarilio.driverapp.ui.support.SupportChatFragmentInjector.injectDeliveryRepository(instance, deliveryRepositoryProvider.get());
        return instance;
    }

    /**
     * Binds no session store; only the drop-off details factory is set.
     */
    private com.brarilio.driverapp.ui.onDash.droppingoff.steps.tasks.DropoffTasksFragment injectDroppingOffFragment(
            com.brarilio.driverapp.ui.onDash.droppingoff.steps.tasks.DropoffTasksFragment instance) {
        com.brarilio.driverapp.ui.onDash.droppingoff.steps.tasks.DropoffTasksFragmentInjector.injectViewModelFactory(instance, getDropOffDetailsProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.inTransit.navigation.NavigationFragment injectInTransitFragment2(
            com.brarilio.driverapp.ui.onDash.inTransit.navigation.NavigationFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
        com.brarilio.driverapp.ui.onDash.inTransit.navigation.InTransitInjector.inject(instance, getInTransitProvider());
        return instance;
    }

    /**
     * Thirteen fields are set in a fixed sequence. A provider that throws leaves the later fields
     * unset.
     */
    private com.brarilio.driverapp.ui.selfHelp.SelfHelpFragment injectSelfHelpFragment(
            com.brarilio.driverapp.ui.selfHelp.SelfHelpFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectTaskManager(instance, taskManagerProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectLocationTracker(instance, locationTrackerProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDasherRepository(instance, dasherRepositoryProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDasherStateManager(instance, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDashManager(instance, dashboardController.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectGlobalVariableManager(instance, globalVariableManagerProvider.get());
        // Both analytics fields come from analyticsTrackerProvider. Whether they hold one object
        // or two depends on that provider's binding.
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDeliveryAnalytics(instance, analyticsTrackerProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
        // Creates a fresh wallet manager chain for every fragment injection.
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDigitalWalletManager(instance, createCartProvider());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectSelfHelpHelper(instance, createSelfHelpHelper());
        // The activity-level and fragment-level self-help factories are distinct. The first wraps
        // selfHelpActivityViewModelProvider, the second selfHelpStateProvider.
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectActivityViewModelFactory(instance, getSelfHelpActivityProvider());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectViewModelFactory(instance, getSelfHelpViewModelProvider2());
        return instance;
    }

    /**
     * Creates a new view model on each call. Arguments follow the constructor order: dash manager,
     * pre-dash manager, starting point, dasher repository, analytics.
     */
    private com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel buildEndDashViewModel() {
        return new com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel(dashboardController.get(), preDashManagerProvider.get(), startingPointManagerProvider.get(), dasherRepositoryProvider.get(), analyticsTrackerProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.itemweight.EnterItemWeightViewModel> getEnterItemWeightProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(enterItemWeightViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueViewModel> getShadowDeliveryQueueProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(shadowDeliveryQueueViewModelProvider));
    }

    /**
     * Binds offer state first, then the shared check-ID factory used by the check-ID fragment and
     * sheet.
     */
    private CheckIDActivity injectCheckIdActivity2(CheckIDActivity instance) {
        com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
        com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdActivityMembersInjector.injectViewModelFactory(instance,
                getCheckIdProvider());
        return instance;
    }

    /**
     * The repository is injected before the view model factory. No session store is bound.
     */
    private com.brarilio.driverapp.ui.onDash.droppingoff.steps.checkfailed.DropoffCheckFailedFragment injectDroppingOffTab(
            com.brarilio.driverapp.ui.onDash.droppingoff.steps.checkfailed.DropoffCheckFailedFragment instance) {
        com.brarilio.driverapp.ui.onDash.droppingoff.steps.checkfailed.DropoffCheckFailedFragmentInjector.injectDeliveryRepository(instance,
                deliveryRepositoryProvider.get());
        com.brarilio.driverapp.ui.onDash.droppingoff.steps.checkfailed.DropoffCheckFailedFragmentInjector.injectViewModelFactory(instance,
                droppingOffMarkersProvider());
        return instance;
    }

    /**
     * Only the instructions listener is set; the dialog receives no view model factory here.
     */
    private com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.NoRedCardUnassignDialogFragment injectShopInstructions(
            com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.NoRedCardUnassignDialogFragment instance) {
        com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.InstructionsCallbackBinder.setInstructionsListener(instance, getInstructionsProvider());
        return instance;
    }

    /**
     * The dialog provider is the same self-help activity factory that SelfHelpFragment gets, so
     * both see view models from one provider.
     */
    private SelfHelpActivity injectSelfHelpActivity2(SelfHelpActivity instance) {
        com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpActivityInjector.injectDialogProvider(instance, getSelfHelpActivityProvider());
        return instance;
    }

    /**
     * Each public inject method forwards to a private injector whose name often differs from the
     * type it fills, so follow the call rather than the name when tracing a screen's dependencies.
     */
    @Override
    public void injectDropoffConfirmation(com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment dropoffConfirmationFragment) {
        injectDroppingOffEvent(dropoffConfirmationFragment);
    }

    @Override
    public void injectTaskPicker(com.brarilio.driverapp.ui.selfHelp.TaskPickerAdapter taskPickerAdapter) {
        injectSelfHelpSheet(taskPickerAdapter);
    }

    @Override
    public void injectVehicleFragment(com.brarilio.driverapp.ui.dashboardV2.education.VehicleFragment vehicleFragment) {
        injectDashboardFragment(vehicleFragment);
    }

    @Override
    public void injectWeeklyPay(com.brarilio.driverapp.ui.earnings.week.WeeklyPayFragment weeklyPayFragment) {
        injectWeekEarnings(weeklyPayFragment);
    }

    @Override
    public void injectTakePhotoFragment(com.brarilio.driverapp.ui.selfHelpV2.storeClosed.TakePhotoFragment takePhotoFragment) {
        injectStoreClosed(takePhotoFragment);
    }

    @Override
    public void injectEnterItemWeightBottomSheet(com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet enterItemWeightBottomSheet) {
        injectSubstitutionsFragment(enterItemWeightBottomSheet);
    }

    @Override
    public void injectAcceptDeclineScreen(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineScreen acceptDeclineScreen) {
        injectAcceptDeclineActivity(acceptDeclineScreen);
    }

    @Override
    public void injectPickupMAndIFragment(com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupMAndIFragment pickupMAndIFragment) {
        injectPickupActionView(pickupMAndIFragment);
    }

    @Override
    public void injectDriveScreeningFragment(com.brarilio.driverapp.ui.drivescreening.DriveScreeningFragment driveScreeningFragment) {
        injectDriveScreening(driveScreeningFragment);
    }

    @Override
    public void injectSurveyFragment(com.brarilio.driverapp.ui.common.survey.SurveyFragment surveyFragment) {
        injectSurvey(surveyFragment);
    }

    @Override
    public void injectQuestionsAboutOrder(com.brarilio.driverapp.ui.selfHelp.QuestionsAboutOrderDialog questionsAboutOrderDialog) {
        injectQuestionsAboutOrderDialog(questionsAboutOrderDialog);
    }

    @Override
    public void injectConfirmCardDetails(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.ConfirmCardDetailsFragment confirmCardDetailsFragment) {
        injectRedCardDecline(confirmCardDetailsFragment);
    }

    @Override
    public void injectConfirmBarcodeScanned(com.brarilio.driverapp.ui.onDash.barcode.ConfirmBarcodeScannedDialogFragment confirmBarcodeScannedDialogFragment) {
        injectConfirmBarcodeScannedDialog(confirmBarcodeScannedDialogFragment);
    }

    @Override
    public void injectCheckIdActivity(CheckIDActivity checkIDActivity) {
        injectCheckIdActivity2(checkIDActivity);
    }

    @Override
    public void injectDashSummary(DashSummaryActivityV2 dashSummaryActivityV2) {
        injectDashSummaryActivity(dashSummaryActivityV2);
    }

    @Override
    public void injectVerifyId(VerifyIdActivity verifyIdActivity) {
        injectVerifyIdActivity(verifyIdActivity);
    }

    @Override
    public void injectCallTheStoreDialog(com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreDialogFragment callTheStoreDialogFragment) {
        injectSelfHelpDialog(callTheStoreDialogFragment);
    }

    @Override
    public void injectShopBarCodeFragment(com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeFragment shopBarCodeFragment) {
        injectMapFragment(shopBarCodeFragment);
    }

    @Override
    public void injectEnterIdDetailsFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment enterIdDetailsFragment) {
        injectCheckIdFragment(enterIdDetailsFragment);
    }

    @Override
    public void injectDashNow(com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment dashNowFragment) {
        injectDashNowFragment(dashNowFragment);
    }

    @Override
    public void injectShadowDeliveryQueueFragment(com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueFragment shadowDeliveryQueueFragment) {
        injectAlcoholInstructionsFragment(shadowDeliveryQueueFragment);
    }

    @Override
    public void injectPaymentMethodsFragment(com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayViewModel fastPayViewModel) {
        injectPaymentMethods(fastPayViewModel);
    }

    @Override
    public void injectAcceptDecline(AcceptDeclineActivity acceptDeclineActivity) {
        injectAcceptDeclineActivity2(acceptDeclineActivity);
    }

    /**
     * Exposes the repository to callers outside injection. Each call goes through get() again, so
     * sharing depends on the binding.
     */
    @Override
    public com.brarilio.driverapp.delivery2.DasherRepository dasherRepository() {
        return dasherRepositoryProvider.get();
    }

    @Override
    public void injectDasherDebitFragment(com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragment dasherDebitFragment) {
        injectDasherDebitActivity(dasherDebitFragment);
    }

    @Override
    public void injectReferralLandingFragment(com.brarilio.driverapp.ui.referrals.ReferralLandingFragment referralLandingFragment) {
        injectReferralsFragment(referralLandingFragment);
    }

    @Override
    public void injectSelfHelpActivity(SelfHelpActivity selfHelpActivity) {
        injectSelfHelpActivity2(selfHelpActivity);
    }

    @Override
    public void injectContactDialogFragment(com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog contactDialog) {
        injectContactDialog(contactDialog);
    }
}
