package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.identity.Identity;
import com.brarilio.android.navigation.common.models.DeliveryStepLocation;
import com.brarilio.android.navigation.common.navigator.ReportingNavigatorFactory;
import com.brarilio.driverapp.analytics.ImageFileUtils;
import com.brarilio.driverapp.analytics.ImageResizer;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.api.BannerRepository;
import com.brarilio.driverapp.api.DasherApiService;
import com.brarilio.driverapp.api.DasherPayoutApi;
import com.brarilio.driverapp.api.GlobalVariableApi;
import com.brarilio.driverapp.api.Substitution;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.chat.DeliveryChatRouter;
import com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetry;
import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry;
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;
import com.brarilio.driverapp.debug.DebugSettingsFragment;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;
import com.brarilio.driverapp.banner.PushRegistrator;
import com.brarilio.driverapp.delivery.BarcodeScanner;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.delivery.DasherPayoutManager;
import com.brarilio.driverapp.delivery.DeliveryStore;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.NavigationEventPublisher;
import com.brarilio.driverapp.delivery.NearbyStoreSource;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.ProofOfDeliveryUploader;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery2.DasherEndpointSwitcher;
import com.brarilio.driverapp.delivery2.HotZoneRepository;
import com.brarilio.driverapp.models.domain.WeeklyPay;
import com.brarilio.driverapp.services.FCMMessagingService;
import com.brarilio.driverapp.services.FloatingWidgetService;
import com.brarilio.driverapp.ui.BaseDasherActivity;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.account.EditAccountDetailsActivity;
import com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog;
import com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivity;
import com.brarilio.driverapp.ui.checkNetwork.CheckNetworkViewModel;
import com.brarilio.driverapp.ui.common.CommonDialogFragment;
import com.brarilio.driverapp.ui.common.InjectedBase;
import com.brarilio.driverapp.ui.common.featureIntroDialog.FeatureIntroductionDialog;
import com.brarilio.driverapp.ui.common.handoff.DialogActionListener;
import com.brarilio.driverapp.ui.dashboardV2.ConfirmStartingPointChangeDialog;
import com.brarilio.driverapp.ui.dashboardV2.DashboardFragment;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInOverlay;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInViewModel;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.OnboardVehicleFragment;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehiclePreviewFragment;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity;
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity;
import com.brarilio.driverapp.ui.earnings.common.view.PayDataDetailDialog;
import com.brarilio.driverapp.ui.earnings.dash.EarningsDashAdapter;
import com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailFragment;
import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListViewModel;
import com.brarilio.driverapp.ui.earnings.week.EarningInfoBottomSheet;
import com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment;
import com.brarilio.driverapp.ui.inappnavigation.InAppNavRepromptDialog;
import com.brarilio.driverapp.ui.inappnavigation.InAppNavSwitchWarningDialog;
import com.brarilio.driverapp.ui.mfa.MfaActivity;
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineWarningFragment;
import com.brarilio.driverapp.ui.onDash.acceptDecline.AlcoholWarningFragment;
import com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationDialog;
import com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashDialog;
import com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashOptInDialog;
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanInstructionsBottomSheet;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdIntroFragment;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.ScanIdFragment;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragment;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdVerifiedDialog;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.ScanIdTimeoutDialog;
import com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity;
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity;
import com.brarilio.driverapp.ui.onDash.droppingoff.contactcx.ContactCxDialogFragment;
import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedDialogFragment;
import com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTasksFragment;
import com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment;
import com.brarilio.driverapp.ui.onDash.inTransit.navigation.NavigationFragment;
import com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFragment;
import com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragment;
import com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper.HotSpotUiMapper;
import com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseFragment;
import com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseSheet;
import com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseViewModel;
import com.brarilio.driverapp.ui.onDash.pauseLimit.PauseLimitFragment;
import com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeFragment;
import com.brarilio.driverapp.ui.onDash.barcode3.BarcodeNotRecognizedDialog;
import com.brarilio.driverapp.ui.onDash.barcode3.ItemSkuNotSupportedSheet;
import com.brarilio.driverapp.ui.onDash.pickItemDetails.ContactCustomerDialogFragment;
import com.brarilio.driverapp.ui.onDash.pickup.ItemListFragment;
import com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragment;
import com.brarilio.driverapp.ui.onDash.pickup.atstore.PickupAtStoreViewModel;
import com.brarilio.driverapp.ui.onDash.pickup.survey.WaitSurveyFragment;
import com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails.OrderDetailsFragment;
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModelDelegate;
import com.brarilio.driverapp.ui.onDash.pickupv2.waitsurvey.WaitSurveyFragmentAlias;
import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.NoRedCardUnassignDialogFragment;
import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstructionsFragment;
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubsContactCxFragment;
import com.brarilio.driverapp.ui.onDash.signature.PhoneHandOutFragment;
import com.brarilio.driverapp.ui.onDash.timeline.TimelineActivity;
import com.brarilio.driverapp.ui.onDash.timeline.TimelineAdapter;
import com.brarilio.driverapp.ui.onDash.timeline.TimelineTaskViewHolder;
import com.brarilio.driverapp.ui.onboarding.OnboardingActivity;
import com.brarilio.driverapp.ui.onboarding.webview.WebViewFragment;
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsListFragment;
import com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsFragment;
import com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsViewModel;
import com.brarilio.driverapp.ui.ratings.DasherRatingFragment;
import com.brarilio.driverapp.ui.redCard.RedCardViewModel2;
import com.brarilio.driverapp.ui.referrals.EmailReferralFragment;
import com.brarilio.driverapp.ui.referrals.ReferralsBaseFragment;
import com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment;
import com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment;
import com.brarilio.driverapp.ui.schedule.ScheduleAdapter;
import com.brarilio.driverapp.ui.schedule.ScheduleFragment;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailFragment;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.ClaimedDeliveryDialog;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryViewHolder;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrdersFragment;
import com.brarilio.driverapp.ui.schedule.options.providers.ScheduleProvidersFragment;
import com.brarilio.driverapp.ui.selfHelp.ContactUnavailableCustomerActivity;
import com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialog;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpIssueFragment;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpMenuFragment;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpPickerFragment;
import com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedUploadFragment;
import com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedViewModel;
import com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog;
import com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragment;
import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2;
import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageDialog;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.ConfirmStoreClosureFragment;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedActivity;
import com.brarilio.driverapp.ui.settings.SettingsFragment;
import com.brarilio.driverapp.ui.support.SupportChatFragment;
import com.brarilio.driverapp.util.NotificationHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.navigation.AcceptDeclineOrderTrace;
import com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Single object graph for the app. Each provider field is created once in the constructor, and
 * every getter and inject method below reads those same fields. Scoping inside each provider
 * decides whether repeated get() calls share an instance.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Field names often don't match the type they provide (appConfig holds LocationTracker,
     * dashStateStore holds OrderRepository). When wiring a getter or inject method, go by the type
     * parameter, not the name. None of these fields has an initializer, so each stays null until
     * the constructor's setup calls assign it.
     */
    private Provider<DasherApiService> dasherApiServiceProvider;
    private Provider<CustomerRatingDetailsViewModel> ratingsProvider;
    private Provider<LocationTracker> appConfig;
    private Provider<ReportingNavigatorFactory<DeliveryStepLocation<?>>> navigationDispatcher;
    private Provider<BannerRepository> bannerRepository;
    private Provider<TaskManager> authProvider2;
    private Provider<ImageResizer> earningsRepositoryProvider2;
    private Provider<OrderRepository> dashStateStore;
    private Provider<DeliveryStore> deliveryStoreProvider;
    private Provider<PickupActionViewModelDelegate> pickupActionProvider;
    private Provider<DashManager> dashboardController;
    private Provider<WeeklyPay.DateRangeFormatter> weeklyPayCacheProvider;
    private Provider<IntentResolver> orderStoreProvider;
    private Provider<PreferenceStore> dasherAnalytics;
    private Provider<NetworkEnvironmentPrefs> analyticsProvider2;
    private Provider<VerifyStoreClosedViewModel> checkNetworkViewModelProvider;
    private Provider<DasherPayoutApi> dasherApi;
    private Provider<ServiceHealthTelemetry> coreRepositoryProvider2;
    private Provider<HotZoneRepository> scheduleRepositoryProvider;
    private Provider<ApiResultMapper> analyticsProvider3;
    private Provider<DasherPayoutManager> payoutPresenterSource;
    private Provider<GlobalVariableApi> sessionManagerProvider;
    private Provider<HotSpotUiMapper> lookingForOrderProvider;
    private Provider<ResourceProvider> dispatcherProvider;
    private Provider<GlobalVariableManager> configProvider;
    private Provider<PayoutListViewModel> payoutListProvider;
    private Provider<AcceptOrderPerformanceTrace> rewardsProvider;
    private Provider<NotificationHelper> settingsProvider;
    private Provider<Substitution> paymentsProvider;
    private Provider<Identity> identityProvider2;
    private Provider<LimitPauseViewModel> limitPauseViewModelProvider;
    private Provider<ReferralManager> analyticsProvider4;
    private Provider<DasherEndpointSwitcher> dropoffProvider;
    private Provider<RxErrorHandlerTelemetry> deviceInfoProvider2;
    private Provider<CheckInViewModel> checkInViewModelProvider2;
    private Provider<CheckNetworkViewModel> checkNetworkProvider2;
    private Provider<DasherAppUpdateManager> mapProvider;
    private Provider<ProofOfDeliveryUploader> tripProvider;
    private Provider<NavigationEventPublisher> storeClosedProvider;
    private Provider<DirectionsManager> timelineProvider;
    private Provider<ImageFileUtils> vehicleFlowProvider;
    private Provider<AcceptDeclineOrderTrace> deliveryDetailProvider;
    private Provider<DeepLinkHandler> appConfigProvider3;
    private Provider<RedCardViewModel2> redCardProvider;
    private Provider<AcceptDeclineTelemetry> appDataProvider;
    private Provider<BarcodeScanner> substitutionsProvider2;
    /**
     * The module instances are kept after construction because some bindings are resolved on
     * demand rather than through a provider field. getAppComponentProvider passes appModule into
     * its factory on every call.
     */
    private final AppModule appModule;
    private final ApiModule apiModule;

    /**
     * Each public inject method forwards to a private member-injection helper. The method names
     * here follow the AppComponent interface and often don't match the parameter type, e.g.
     * injectRewardsFragment takes an EarningsFragment. The parameter type decides which members
     * get set. Calling one twice sets the same members again.
     */
    @Override
    public void injectOnboardingFragment2(WebViewFragment fragment) {
        injectOnboardingFragment(fragment);
    }

    @Override
    public void injectEarlyAssignDetail(EarlyAssignOrderDetailFragment fragment) {
        injectEarlyAssignDeliveryDetail(fragment);
    }

    @Override
    public void injectSelfHelpFragment2(NotGettingDeliveriesDialog dialog) {
        injectNotGettingDeliveriesDialog(dialog);
    }

    @Override
    public void injectDeliveryIssuesActivity(DeliveryIssuesActivity activity) {
        injectDeliveryIssuesActivity2(activity);
    }

    @Override
    public void injectSelfHelpIssueFragment(SelfHelpIssueFragment fragment) {
        injectSelfHelpIssueFragmentMembers(fragment);
    }

    @Override
    public void injectStoreClosedUploadFragment(StoreClosedUploadFragment fragment) {
        injectStoreClosedUploadFragmentMembers(fragment);
    }

    @Override
    public void injectReferralsFragment(EmailReferralFragment fragment) {
        injectReferrals(fragment);
    }

    /**
     * Takes the DialogActionListener interface type, so only members declared for that type are
     * set. A subclass passed here won't receive its own additional fields.
     */
    @Override
    public void injectCommonFragment(DialogActionListener listener) {
        injectRecordFragment(listener);
    }

    @Override
    public void injectVehicleFragment(OnboardVehicleFragment fragment) {
        injectVehicleSelectionFragment(fragment);
    }

    @Override
    public void injectDashboardFragment(DashboardFragment fragment) {
        injectDashboardMembers(fragment);
    }

    @Override
    public void injectDeliveryChatRouter(DeliveryChatRouter router) {
        injectChatFragment(router);
    }

    /**
     * Getters return provider.get() with no null check. They work only after the constructor has
     * assigned every provider field. Whether the same LocationTracker comes back each time depends
     * on that provider's scoping.
     */
    @Override
    public LocationTracker getServiceBindings() {
        return appConfig.get();
    }

    @Override
    public void injectCheckNetworkActivity(CheckNetworkActivity activity) {
        injectCheckNetworkActivity2(activity);
    }

    @Override
    public void injectInTransitFragment(NavigationFragment fragment) {
        injectInTransitFragment2(fragment);
    }

    @Override
    public void injectCheckIdFragment(IdInvalidFragment fragment) {
        injectCheckIdActivity(fragment);
    }

    /**
     * Entry point for the application object itself. It forwards to the same helper style as the
     * screen-level inject methods.
     */
    @Override
    public void inject(DoorDashAppImpl app) {
        injectDoorDashApp(app);
    }

    @Override
    public void injectDashboardActivity(ConfirmStartingPointChangeDialog dialog) {
        injectConfirmStartingPointChangeDialog(dialog);
    }

    @Override
    public void injectOnDashFragment(ScanBarcodeFragment fragment) {
        injectOrderStatusFragment(fragment);
    }

    @Override
    public void injectAcceptDeclineFragment(AlcoholWarningFragment fragment) {
        injectAcceptDeclineView(fragment);
    }

    /**
     * Returns a DashManager even though the method is named for a module. Callers get the graph's
     * DashManager binding, not a module instance.
     */
    @Override
    public DashManager getDispatcherModule() {
        return dashboardController.get();
    }

    @Override
    public void injectLimitPauseSheet(LimitPauseSheet sheet) {
        injectLimitPauseSheetMembers(sheet);
    }

    /**
     * Exposes the ApiResultMapper binding through analyticsProvider3. The field name reflects
     * neither the type nor the getter name.
     */
    @Override
    public ApiResultMapper getApiClient() {
        return analyticsProvider3.get();
    }

    @Override
    public void injectOrderFragmentRegistrar(PushRegistrator registrator) {
        injectOrderFragment(registrator);
    }

    @Override
    public void injectLimitPauseFragment(LimitPauseFragment fragment) {
        injectLimitPauseFragmentMembers(fragment);
    }

    @Override
    public void injectPickupFragment2(WaitSurveyFragment fragment) {
        injectPickupFragment(fragment);
    }

    @Override
    public void injectVehicleSelector(VehicleMakeFragment fragment) {
        injectVehicleMakeFragment(fragment);
    }

    @Override
    public void injectOnDashCommon2(EndDashConfirmationDialog dialog) {
        injectOnDashCommon(dialog);
    }

    @Override
    public void injectSelfHelpWidget(CallSupportDialog dialog) {
        injectSelfHelpWidget2(dialog);
    }

    @Override
    public void injectInstructionsFragment(NoRedCardUnassignDialogFragment fragment) {
        injectShopInstructions(fragment);
    }

    @Override
    public void injectScheduleProvidersFragment(ScheduleProvidersFragment fragment) {
        injectScheduleSheet(fragment);
    }

    @Override
    public void injectRewardsFragment(EarningsFragment fragment) {
        injectEarningsFragment(fragment);
    }

    @Override
    public void injectOnDashHelper(BarcodeNotRecognizedDialog dialog) {
        injectPickupActionFragment(dialog);
    }

    @Override
    public void injectVehicleSelectionActivity(VehicleSelectionActivity activity) {
        injectVehicleSelectionActivity2(activity);
    }

    @Override
    public void injectDropoffImagesActivity(DropoffImagesActivity activity) {
        injectDropoffImagesActivity2(activity);
    }

    @Override
    public void injectSelfHelpTask(UnassignPackageDialog dialog) {
        injectUnassignPackageDialog(dialog);
    }

    @Override
    public void injectAppFragment(BaseDialogFragment fragment) {
        injectBaseDialogFragment(fragment);
    }

    @Override
    public void injectDroppingOffFragment2(DropoffCheckFailedDialogFragment fragment) {
        injectDroppingOffTab(fragment);
    }

    @Override
    public void injectStoreClosedActivity(StoreClosedActivity activity) {
        injectStoreClosed(activity);
    }

    @Override
    public void injectVehicleAdapter(VehicleColorFragment fragment) {
        injectVehicleActivity(fragment);
    }

    @Override
    public void injectRatingsFragment(CustomerRatingDetailsFragment fragment) {
        injectRatingsDialog(fragment);
    }

    @Override
    public void injectCheckIdDialog(IdVerifiedDialog dialog) {
        injectIdVerifiedDialog(dialog);
    }

    @Override
    public void injectPauseLimitFragment(PauseLimitFragment fragment) {
        injectOnDashFragment2(fragment);
    }

    @Override
    public void injectUnassignFragment2(UnassignFragment2 fragment) {
        injectSelfHelpView(fragment);
    }

    @Override
    public void injectPickupAtStoreViewModel(PickupAtStoreViewModel viewModel) {
        injectPickupItemsFragment(viewModel);
    }

    @Override
    public void injectCheckIdHelper(CheckIdIntroFragment fragment) {
        injectCheckIdIntroFragment(fragment);
    }

    @Override
    public void injectDroppingOffAdapter(ContactCxDialogFragment fragment) {
        injectContactCxDialogFragment(fragment);
    }

    @Override
    public TaskManager getReceiverBindings() {
        return authProvider2.get();
    }

    @Override
    public void injectExtendDashDialog(ExtendDashDialog dialog) {
        injectCommonDashMembers(dialog);
    }

    @Override
    public void injectReferralsAdapter(CongratsFragment fragment) {
        injectReferralsActivity(fragment);
    }

    @Override
    public void injectReturnToStore(ReturnToStoreFragment fragment) {
        injectReturnToStoreFragment(fragment);
    }

    @Override
    public void injectSelfHelpFragment(SelfHelpFragment fragment) {
        injectSelfHelpMembers(fragment);
    }

    @Override
    public void injectSelfHelpMenuFragment(SelfHelpMenuFragment fragment) {
        injectSelfHelpMenuFragmentMembers(fragment);
    }

    @Override
    public void injectVehiclePreviewFragment(VehiclePreviewFragment fragment) {
        injectVehicleSearchFragment(fragment);
    }

    @Override
    public void injectAlcoholScanInstructionsBottomSheet(AlcoholScanInstructionsBottomSheet sheet) {
        injectAlcoholScanInstructionsMembers(sheet);
    }

    @Override
    public void injectSupportChatFragment(SupportChatFragment fragment) {
        injectSupportChatFragmentMembers(fragment);
    }

    @Override
    public void injectCheckInActivity(CheckInActivity activity) {
        injectCheckInActivity2(activity);
    }

    @Override
    public RxErrorHandlerTelemetry getDebugTools() {
        return deviceInfoProvider2.get();
    }

    @Override
    public void injectSelfHelpPickerFragment(SelfHelpPickerFragment fragment) {
        injectSelfHelpDetail(fragment);
    }

    @Override
    public void injectInAppNavigation2(InAppNavSwitchWarningDialog dialog) {
        injectInAppNavigationContent(dialog);
    }

    @Override
    public void injectScheduleFragment(ScheduleFragment fragment) {
        injectScheduleFragmentMembers(fragment);
    }

    @Override
    public void injectEditAccountDetailsActivity(EditAccountDetailsActivity activity) {
        injectEditAccountDetails(activity);
    }

    @Override
    public GlobalVariableManager getDatabaseModule() {
        return configProvider.get();
    }

    @Override
    public void injectRewardDetails(RewardsDetailsFragment fragment) {
        injectRewardsDetailsFragment(fragment);
    }

    @Override
    public void injectSubstitutions(PickItemSubsContactCxFragment fragment) {
        injectSubstitutionsSheet(fragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
        injectCollectionFragment(fragment);
    }

    @Override
    public void injectContactCustomerDialogFragment(ContactCustomerDialogFragment fragment) {
        injectDropOffDetails(fragment);
    }

    @Override
    public void injectCommandoModeInfoDialog(CommandoModeInfoDialog dialog) {
        injectInAppNavigation(dialog);
    }

    @Override
    public OrderRepository getNetworkModule() {
        return dashStateStore.get();
    }

    @Override
    public void injectLookingForOrder(LookingForOrdersFragment fragment) {
        injectLookingForOrderFragment(fragment);
    }

    @Override
    public void injectMfaFragment(MfaActivity activity) {
        injectMfaFragment2(activity);
    }

    @Override
    public void injectPickupV2Fragment(WaitSurveyFragmentAlias fragment) {
        injectPickupWaitSurveyFragment(fragment);
    }

    @Override
    public void injectGoingToRestaurant(GoingToRestaurantFragment fragment) {
        injectGoingToRestaurantFragment(fragment);
    }

    @Override
    public void injectConfirmStoreClosureFragment(ConfirmStoreClosureFragment fragment) {
        injectConfirmStoreClosureFragmentMembers(fragment);
    }

    @Override
    public void injectAcceptDeclineWarningFragment(AcceptDeclineWarningFragment fragment) {
        injectAcceptDeclineDialog(fragment);
    }

    @Override
    public Identity getIdentityClient() {
        return identityProvider2.get();
    }

    /**
     * Unlike the other getters, this binding has no provider field. The factory is invoked on
     * every call, with appConfig and paymentsProvider resolved again each time. Callers that need
     * one shared NearbyStoreSource should hold on to the returned value rather than calling this
     * repeatedly. Whether the factory itself returns a shared instance is up to
     * ProvideSessionStoreFactory.
     */
    @Override
    public NearbyStoreSource getAppComponentProvider() {
        // The argument order must match provideSessionStore's signature: the module first, then
        // the LocationTracker, then the Substitution binding.
        return ProvideSessionStoreFactory.provideSessionStore(appModule, appConfig.get(), paymentsProvider.get());
    }

    @Override
    public void injectPayoutFragment(PayoutDetailFragment fragment) {
        injectPayoutDetails(fragment);
    }

    @Override
    public void injectEarningsDashFragment(EarningsDashAdapter adapter) {
        injectEarningsDash(adapter);
    }

    @Override
    public void injectDasherRatingFragment(DasherRatingFragment fragment) {
        injectDasherRatingFragmentMembers(fragment);
    }

    @Override
    public void injectItemSkuNotSupportedSheet(ItemSkuNotSupportedSheet sheet) {
        injectDashMenu(sheet);
    }

    @Override
    public void injectBaseActivity(BaseDasherActivity activity) {
        injectBaseDasherActivity(activity);
    }

    @Override
    public void injectShopInstructionsFragment(ShopInstructionsFragment fragment) {
        injectShopInstructionsFragmentMembers(fragment);
    }

    @Override
    public void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
        injectPickupDetailFragment(fragment);
    }

    @Override
    public void injectMessagingService(FCMMessagingService service) {
        injectFcmMessagingService(service);
    }

    @Override
    public DasherAppUpdateManager getConfigModule() {
        return mapProvider.get();
    }

    @Override
    public void injectDeliveryList(EarlyAssignOrdersFragment fragment) {
        injectEarlyAssignDeliveryList(fragment);
    }

    @Override
    public void injectPayCampaigns(PayCampaignsListFragment fragment) {
        injectPayCampaignsListFragment(fragment);
    }

    @Override
    public void injectScanIdTimeoutDialog(ScanIdTimeoutDialog dialog) {
        injectCheckIdMembers(dialog);
    }

    @Override
    public void injectVehicleModelFragment(VehicleModelFragment fragment) {
        injectVehicleListFragment(fragment);
    }

    @Override
    public void injectBarcodeScanActivity(BarcodeScanActivity activity) {
        injectBarcodeScanActivity2(activity);
    }

    @Override
    public void injectItemListFragment(ItemListFragment fragment) {
        injectItemListFragmentMembers(fragment);
    }

    @Override
    public void injectDeliveryNotesActivity(DeliveryNotesActivity activity) {
        injectDeliveryNotesActivity2(activity);
    }

    @Override
    public void injectTimelineActivity(TimelineActivity activity) {
        injectTimeline(activity);
    }

    @Override
    public void injectInAppNavRepromptDialog(InAppNavRepromptDialog dialog) {
        injectInAppNavigationFragment(dialog);
    }

    @Override
    public void injectPhoneHandOutFragment(PhoneHandOutFragment fragment) {
        injectPickupDetails(fragment);
    }

    @Override
    public void injectBatchPickupFragment(BatchPickupFragment fragment) {
        injectBatchPickupFragmentMembers(fragment);
    }

    @Override
    public DeepLinkHandler getFeatureFlags() {
        return appConfigProvider3.get();
    }

    @Override
    public void injectContactUnavailableActivity(ContactUnavailableCustomerActivity activity) {
        injectContactUnavailableCustomer(activity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity activity) {
        injectOnboardingActivity2(activity);
    }

    @Override
    public void injectDropOffTasksFragment(DropOffTasksFragment fragment) {
        injectDroppingOffFragment(fragment);
    }

    @Override
    public void injectEarningsView2(PayDataDetailDialog dialog) {
        injectEarningsView(dialog);
    }

    @Override
    public void injectExtendDashOptInDialog(ExtendDashOptInDialog dialog) {
        injectCommonDashMembersV2(dialog);
    }

    @Override
    public void injectDebugFragment(DebugSettingsFragment fragment) {
        injectDebugActivity(fragment);
    }

    @Override
    public void injectClaimedDeliveryDialog(ClaimedDeliveryDialog dialog) {
        injectDeliveryDetailFragment(dialog);
    }

    @Override
    public void injectScanIdFragment(ScanIdFragment fragment) {
        injectCheckIdSheet(fragment);
    }

    @Override
    public void injectFloatingWidgetService(FloatingWidgetService service) {
        injectFloatingWidgetService2(service);
    }

    // Provider setup is split over several initializer methods.
    private AppComponentImpl(AppModule appModule, ApiModule apiModule) {
        this.appModule = appModule;
        this.apiModule = apiModule;
        // Provider fields are assigned only inside these four calls, and the constructor is
        // private. So every provider exists before a Builder hands the component out. Keep all
        // four calls and their order: a later step may read fields set by an earlier one, and
        // moving a step ahead of its inputs would hand it a null provider.
        initAppDependencies(appModule, apiModule);
        initialize(appModule, apiModule);
        wireDependencies(appModule, apiModule);
        // Despite its name, this call takes the modules, not an activity. It runs as the last step
        // of provider setup rather than as a member-injection helper.
        injectPickupActivity(appModule, apiModule);
    }

    /**
     * These overrides are no-ops. An object passed to any of them gets no members set, and its
     * injected fields keep whatever values they already had. Adding a dependency to one of these
     * types therefore needs a real injection body here.
     */
    @Override
    public void injectCheckInView(CheckInOverlay overlay) {}

    @Override
    public void injectEarningInfoBottomSheet(EarningInfoBottomSheet sheet) {}

    @Override
    public void injectReferralsBase(ReferralsBaseFragment fragment) {}

    @Override
    public void injectCommonDialog(CommonDialogFragment fragment) {}

    @Override
    public void injectTimelineTaskViewHolder(TimelineTaskViewHolder holder) {}

    @Override
    public void injectDeliveryViewHolder(DeliveryViewHolder holder) {}

    @Override
    public void injectFeatureIntroductionDialog(FeatureIntroductionDialog dialog) {}

    @Override
    public void injectInjectedBase(InjectedBase base) {}

    @Override
    public void injectTimelineAdapter(TimelineAdapter adapter) {}

    @Override
    public void injectScheduleAdapter(ScheduleAdapter adapter) {}

    /**
     * The only way to construct the component, because AppComponentImpl's constructor is private.
     * appModule is mandatory; ApiModule is optional and defaults to a fresh instance.
     */
    public static final class Builder {
        private AppModule appModule;
        private ApiModule dashModule;

        /**
         * Rejects null immediately via Preconditions.checkNotNull, which throws
         * NullPointerException. The failure then surfaces at the call that passed null rather than
         * later inside build(). Calling this twice keeps the last module.
         */
        public Builder appModule(AppModule paramAppModule) {
            Preconditions.checkNotNull(paramAppModule);
            this.appModule = paramAppModule;
            return this;
        }

        /**
         * Validates and fills defaults, then builds the whole graph in one go. Each call to
         * build() creates a separate component with its own provider fields. Two components built
         * from the same Builder share the module objects but not the providers.
         */
        public AppComponent build() {
            // Throws IllegalStateException if appModule() was never called. There is no default
            // AppModule, unlike ApiModule below.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Only the ApiModule gets a default. A builder that never calls mainModule() still
            // produces a working component backed by a new ApiModule(). The default is stored in
            // the builder, so a second build() reuses that same ApiModule instance.
            if (dashModule == null) {
                dashModule = new ApiModule();
            }
            return new AppComponentImpl(appModule, dashModule);
        }

        /**
         * Named mainModule but stores into dashModule, and that becomes the component's apiModule.
         * Null is rejected here with NullPointerException, so the default in build() applies only
         * when this method is never called, never when it is called with null.
         */
        public Builder mainModule(ApiModule mainModuleParam) {
            Preconditions.checkNotNull(mainModuleParam);
            this.dashModule = mainModuleParam;
            return this;
        }

        /**
         * Private, so a Builder can be created only from within AppComponentImpl.
         */
        private Builder() {}
    }
}
