package com.brarilio.driverapp;

import android.app.Application;

import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.ddchat.DDChat;
import com.brarilio.driverapp.analytics.AnalyticsTracker;
import com.brarilio.driverapp.api.MfaApi;
import com.brarilio.driverapp.chat.ChatFragment;
import com.brarilio.driverapp.chat.ChatFragmentInjector;
import com.brarilio.driverapp.core.telemetry.AtStoreTelemetry;
import com.brarilio.driverapp.core.telemetry.DeviceUtilsTelemetry;
import com.brarilio.driverapp.core.telemetry.DropOffMarkersTelemetry;
import com.brarilio.driverapp.core.telemetry.DropOffTasksTelemetry;
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry;
import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.core.telemetry.StartStepTelemetry;
import com.brarilio.driverapp.debug.DebugInjector;
import com.brarilio.driverapp.debug.DebugSettingsFragment;
import com.brarilio.driverapp.debug.DebugViewModel;
import com.brarilio.driverapp.delivery.AnnouncementRepository;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.delivery.DasherManager;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.FastPayManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.HintManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.delivery.PreDashManager;
import com.brarilio.driverapp.delivery.RemoteConfigStore;
import com.brarilio.driverapp.delivery.ScheduleManager;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.TimeSlotManager;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.brarilio.driverapp.delivery.VersionMigrationManager;
import com.brarilio.driverapp.delivery2.MaskedNumberRepository;
import com.brarilio.driverapp.delivery2.MfaRepository;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.banner.PushMessageHandler;
import com.brarilio.driverapp.messaging.push.PushTokenManager;
import com.brarilio.driverapp.ui.MainActivity;
import com.brarilio.driverapp.ui.MainActivityInjector;
import com.brarilio.driverapp.ui.OfferStateBinder;
import com.brarilio.driverapp.ui.SessionStoreBinder;
import com.brarilio.driverapp.ui.common.ViewModelFactories;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity;
import com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity;
import com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity_MembersInjector;
import com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity;
import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModel;
import com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantViewModel;
import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpFragment;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector2;
import com.brarilio.driverapp.util.NotificationHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.util.SharedPrefsHelper;
import com.brarilio.driverapp.util.location.GeoLocator;
import com.brarilio.driverapp.util.maps.tracking.RouteTracker;

import dagger.internal.DoubleCheck;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

/**
 * Wires dependencies into screens, dialogs and views. Most members are providers that are read
 * only when an inject or create method runs, not when this component is built.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field below is non-final and is not set in this file. Each must hold a
     * provider before any method here calls get() on it, or the call throws NullPointerException.
     */
    private Provider<DDChat> chatClient;
    private Provider<com.brarilio.driverapp.ui.redCard.DasherRedCardViewModel> redCardPresenter;
    private Provider<RemoteConfigStore> remoteConfigStoreProvider;
    private Provider<MfaApi> mfaApiProvider;
    private Provider<MaskedNumberRepository> maskedNumberRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection.SubstitutionsViewModel> substitutionsViewModelProvider;
    private Provider<PayCampaignInteractor> payCampaignInteractorProvider;
    private Provider<TimeSlotManager> timeSlotManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubstitutionsViewModel> pickItemSubstitutionsViewModelProvider;
    private Provider<DasherStateManager> dasherStateManagerProvider;
    private Provider<com.brarilio.driverapp.ui.mfa.MfaViewModel> mfaViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.items.ShopItemViewModel> shopItemViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.schedule.createdash.CreateDashViewModel> createDashViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel> scanBarcodeViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel> rewardsAndTaxesViewModelProvider;
    private Provider<PreDashManager> preDashManagerProvider;
    private Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;
    private Provider<DasherManager> dasherManagerProvider;
    private Provider<AnnouncementRepository> announcementRepositoryProvider;
    private Provider<AtStoreTelemetry> atStoreTelemetryProvider;
    private Provider<com.brarilio.driverapp.ui.product.details.ProductViewModel> productViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsViewModel> rewardsDetailsViewModelProvider;
    private Provider<DasherPreferences> dasherPreferencesProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactViewModel> mxContactViewModelProvider;
    private Provider<MfaRepository> mfaRepositoryProvider;
    private Provider<Application> applicationProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingViewModel> parkingViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.inTransit.navigation.DrivingNavigatorViewModel> drivingNavigatorViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.payout.actions.PayoutActionHandler> payoutActionHandlerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.sections.summary.DropOffSummaryViewModel> dropOffSummaryViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.inappnavigation.NavPopupViewModel> navPopupViewModelProvider;
    private Provider<DashManager> dashManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.sections.details.DropOffDetailsViewModel> dropOffDetailsViewModelProvider;
    private Provider<VehiclesManager> vehiclesManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedViewModel> dropoffCheckFailedViewModelProvider;
    private Provider<GlobalVariableManager> globalVariableManagerProvider;
    private Provider<PickupItemsViewModel> pickupItemsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModel> pickupActionViewModelProvider;
    private Provider<ResourceProvider> resourceProvider;
    private Provider<PushTokenManager> pushTokenManagerProvider;
    private Provider<PublishSubject<OutcomeStatus>> outcomeStatusSubjectProvider;
    private Provider<ScheduleManager> scheduleManagerProvider;
    private Provider<DasherExperimentHelper> experimentHelperProvider;
    private Provider<HintManager> hintManagerProvider;
    private Provider<DebugViewModel> debugViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsViewModel> giftInstructionsViewModelProvider;
    private Provider<NotificationHelper> notificationHelperProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModel> alcoholInstructionsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.referrals.ReferralViewModel> referralViewModelProvider;
    private Provider<FastPayManager> fastPayManagerProvider;
    private Provider<TaskManager> taskManagerProvider;
    private Provider<GoingToRestaurantViewModel> goingToRestaurantViewModelProvider;
    private Provider<DropOffTasksTelemetry> dropOffTasksTelemetryProvider;
    private Provider<DeviceUtilsTelemetry> deviceUtilsTelemetryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInfoViewModel> returnToStoreViewModelProvider;
    private Provider<DroppingOffViewModel> droppingOffViewModelProvider;
    private Provider<ScheduleDashTelemetry> scheduleDashTelemetryProvider;
    private Provider<LocationTracker> locationTrackerProvider;
    private Provider<SharedPrefsHelper> sharedPrefsHelperProvider;
    private Provider<StartStepTelemetry> startStepTelemetryProvider;
    private Provider<RouteTracker> routeTrackerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DeliveryImagesViewModel> deliveryImagesViewModelProvider;
    private Provider<DropOffMarkersTelemetry> dropOffMarkersTelemetryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesViewModel> dropOffImagesViewModelProvider;
    private Provider<VersionMigrationManager> versionMigrationManagerProvider;
    private Provider<DasherAppUpdateManager> appUpdateManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdResultViewModel> checkIdResultViewModelProvider;
    private Provider<BypassManager> bypassManagerProvider;
    private Provider<RxErrorHandlerTelemetry> rxErrorHandlerTelemetryProvider;
    private Provider<com.brarilio.driverapp.ui.schedule.earlyaccess.banner.EarlyAccessBannerViewModel> earlyAccessBannerViewModelProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModel> verifyIdViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModel> restRequirementViewModelProvider;
    private Provider<AlternativeMessagingService> messagingServiceProvider;
    private Provider<StartingPointManager> startingPointManagerProvider;
    /**
     * This is the only final field. Every static provide call here receives this module instance
     * as its first argument.
     */
    private final AppModule appComponent;

    /**
     * The provider itself is handed on through DoubleCheck.lazy rather than a value from get(). So building
     * this factory fetches no view model; the other ViewModelFactory getters below follow the same
     * shape.
     */
    private ViewModelFactory<com.brarilio.driverapp.ui.referrals.ReferralViewModel> getReferralsViewModelProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(referralViewModelProvider));
    }

    /**
     * Both values are read from their providers at injection time, not when the fragment is
     * constructed. The same fragment instance that came in is returned, so calls can be chained.
     */
    private SelfHelpFragment injectSelfHelpFragment(SelfHelpFragment instance) {
        SelfHelpMembersInjector2.setOrderRepository(instance, dasherManagerProvider.get());
        SelfHelpMembersInjector2.setDeliveryState(instance, dasherStateManagerProvider.get());
        return instance;
    }

    /**
     * The session store is bound before the presenter is injected. The presenter comes from
     * getDebugPresenter on every call.
     */
    private DebugSettingsFragment injectDebugActivity(DebugSettingsFragment instance) {
        // A new ErrorAlertTelemetry is constructed on every injection, so no two injected
        // instances share one through this method. The same holds for every other bindSessionStore
        // call in this class.
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        DebugInjector.injectPresenter(instance, getDebugPresenter());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.BarcodeMenuDialog injectDashMenu(com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.BarcodeMenuDialog instance) {
        // This takes the same scan-barcode factory getter that injectOrderStatusFragment uses for
        // its view model.
        com.brarilio.driverapp.ui.onDash.barcode3.SubstitutionHandlerInjector.injectViewModel(instance, getScanBarcodeViewModelFactory());
        return instance;
    }

    private com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment injectRestRequirementFragment(com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment
                                                                                                          instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        // The session store is bound first; the callbacks receive a factory built around the
        // rest-requirement provider.
        com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragmentInjector.injectCallbacks(instance, getRestRequirementProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.schedule.injection.EarlyAccessPresenter createSchedulePresenter() {
        // The schedule manager and experiment helper are taken from their providers at the moment
        // this runs. A new result is produced on every call.
        return ScheduleRepositoryProvider.proxyProvideScheduleRepository(appComponent, scheduleManagerProvider.get(), experimentHelperProvider.get());
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.sections.summary.DropOffSummaryViewModel> getDroppingOffProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(dropOffSummaryViewModelProvider));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.redCard.DasherRedCardViewModel> getRedCardProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(redCardPresenter));
    }

    private com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragment injectPickupFragment(com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragment instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        // The pickup factory is built on every injection, after the session store has been bound.
        com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragmentInjector.injectViewModelFactory(instance, getPickupViewModelFactory());
        return instance;
    }

    private ChatFragment injectChatFragment(ChatFragment instance) {
        // The chat client is fetched per injection. Whether two fragments get the same client
        // depends on chatClient, not on this method.
        ChatFragmentInjector.injectChatClient(instance, chatClient.get());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet injectSubstitutionsFragment(com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet instance) {
        // Two separate factories are built here, one for each injector call.
        com.brarilio.driverapp.ui.onDash.shopping.weight.EnterItemWeightBottomSheetInjector.injectViewModel(instance, getEnterItemWeightViewModelFactory());
        com.brarilio.driverapp.ui.onDash.shopping.weight.EnterItemWeightBottomSheetInjector.injectTelemetry(instance, getShopDeliverViewModelFactory());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFragment injectReturnToStoreFragment(com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFragment instance) {
        com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInjector.injectViewModel(instance, getReturnToStoreProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialogPresenter createContactDialogPresenter() {
        // A new presenter is built on every call, including its own new GeoLocator. The five
        // arguments are positional and must follow the order the factory method declares.
        return ContactDialogPresenterFactory.provideContactDialogPresenter(appComponent, dasherManagerProvider.get(), getContactRepository(), createGeoLocator(), resourceProvider.get());
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.sections.details.DropOffDetailsViewModel> getDropOffDetailsProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(dropOffDetailsViewModelProvider));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModel> getRestRequirementProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(restRequirementViewModelProvider));
    }

    private com.brarilio.driverapp.ui.onDash.pickup.batch.PickupAtStoreFragmentMembers injectPickupItemsFragment(com.brarilio.driverapp.ui.onDash.pickup.batch.PickupAtStoreFragmentMembers
                                                                           instance) {
        // The two injectors receive the dasher manager and the resource provider in this order,
        // each fetched fresh from its provider.
        com.brarilio.driverapp.ui.onDash.pickup.batch.PickupAtStoreViewModelInjector.injectStore(instance, dasherManagerProvider.get());
        com.brarilio.driverapp.ui.onDash.pickup.batch.PickupAtStoreViewModelInjector.injectRepository(instance, resourceProvider.get());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog injectContactDialog(com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog instance) {
        // Every dialog gets its own presenter, because createContactDialogPresenter constructs one
        // per call.
        com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialogInjector.injectPresenter(instance, createContactDialogPresenter());
        return instance;
    }

    private com.brarilio.driverapp.ui.earnings.common.view.EarningsView injectEarningsView(com.brarilio.driverapp.ui.earnings.common.view.EarningsView instance) {
        // The action handler is fetched from its provider at injection time.
        com.brarilio.driverapp.ui.earnings.common.view.EarningsViewInjector.injectActionHandler(instance, payoutActionHandlerProvider.get());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesFragment injectRewardsAndTaxesFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesFragment instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        // Two different factories fill two listener slots. Swapping the calls would put each
        // factory in the other slot.
        com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesInjector.injectFirstListener(instance, getOrderStatusViewModelFactory());
        com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesInjector.injectSecondListener(instance, getRewardsAndTaxesProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosurePresenter createStoreClosedPresenter() {
        // A new presenter is made on each call from the module and the current experiment helper.
        return StoreClosedNavigatorFactory.provideStoreClosedNavigator(appComponent, experimentHelperProvider.get());
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedViewModel> getDropOffDetailsStateProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(dropoffCheckFailedViewModelProvider));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInfoViewModel> getReturnToStoreProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(returnToStoreViewModelProvider));
    }

    private com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog injectSelfHelpWidget2(com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog instance) {
        com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialogInjector.injectViewModel(instance, getCallSupportViewModelFactory());
        return instance;
    }

    private DeliveryIssuesActivity injectDeliveryIssuesActivity2(DeliveryIssuesActivity instance) {
        // The offer state is bound from getAppViewModelProvider. In the activity methods below
        // this binding always comes before any other injection.
        OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.limitpause.LimitPauseFragment injectOnDashFragment2(com.brarilio.driverapp.ui.onDash.limitpause.LimitPauseFragment instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        // The session store is bound before the limit-pause factory is injected.
        com.brarilio.driverapp.ui.onDash.pauseLimit.SummaryInjector.injectViewModel(instance, getLimitPauseViewModelFactory());
        return instance;
    }

    private com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment injectRewardsDetailsFragment(com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        com.brarilio.driverapp.ui.rewards.details.fragment.DetailsMembersInjector.injectHolder(instance, getRewardsDetailsProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedViewModel createStoreClosedViewModel() {
        // Each call builds a new view model with a new MediaIntentFactory. The IO scheduler and
        // the second scheduler come from separate module calls and are passed in this order.
        return StoreClosedViewModelFactory.provideStoreClosedViewModel(appComponent, getStoreRepository(),
                new MediaIntentFactory(), getIntentResolver(),
                ProvideIoSchedulerFactory.provideIoScheduler(appComponent),
                ProvideSchedulerFactory.provideScheduler(appComponent));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesViewModel> getDropOffImageProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(dropOffImagesViewModelProvider));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel> getRewardsAndTaxesProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(rewardsAndTaxesViewModelProvider));
    }

    private com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreDialog injectSelfHelpDialog(com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreDialog instance) {
        com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreDialogInjector.injectViewModel(instance, getCallStoreViewModelFactory());
        return instance;
    }

    private com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment injectDeliveryIssuesFragment(com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment_MembersInjector.injectPresenter(instance, getDeliveryIssuesPresenter());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrderFragment injectLookingForOrderFragment(com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrderFragment instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        // getTimeFormatter is called here and again in injectCallStoreFragment, so the two
        // fragments do not receive one shared formatter object from this class.
        com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragmentInjector.injectNavigator(instance, getTimeFormatter());
        com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragmentInjector.injectViewModelProvider(instance, getLookingForOrdersViewModelFactory());
        return instance;
    }

    private com.brarilio.driverapp.ui.product.details.ProductFragment injectProductFragment(com.brarilio.driverapp.ui.product.details.ProductFragment instance) {
        // The product fragment takes its holder from getCateringProvider, which wraps
        // productViewModelProvider.
        com.brarilio.driverapp.ui.dashsettings.injection.SettingsMembersInjector.injectHolder(instance, getCateringProvider());
        return instance;
    }

    private PushMessageHandler createDeliveryOptionsPresenter() {
        // The ten dependencies are positional and must match the PushMessageHandler constructor
        // order. All of them are fetched at the moment this method runs.
        return new PushMessageHandler(dashManagerProvider.get(), dasherManagerProvider.get(), preDashManagerProvider.get(), notificationHelperProvider.get(), sharedPrefsHelperProvider.get(), dasherStateManagerProvider.get(),
                globalVariableManagerProvider.get(), locationTrackerProvider.get(), analyticsTrackerProvider.get(), shopDeliveryTelemetryProvider.get());
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DeliveryImagesViewModel> getDeliveryImagesViewModelFactory() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(deliveryImagesViewModelProvider));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsViewModel> getRewardsDetailsProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(rewardsDetailsViewModelProvider));
    }

    private com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreFragment injectCallStoreFragment(com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreFragment instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreFragmentInjector.injectTimeFormatter(instance, getTimeFormatter());
        com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreFragmentInjector.injectViewModelFactory(instance, getCallStoreFragmentViewModelFactory());
        return instance;
    }

    private DeliveryNotesActivity injectDeliveryNotesActivity(DeliveryNotesActivity instance) {
        com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivityInjector.injectViewModelFactory(instance, getDeliveryNotesViewModelFactory());
        return instance;
    }

    private com.brarilio.driverapp.ui.mfa.MfaDialog injectMfaDialog(com.brarilio.driverapp.ui.mfa.MfaDialog instance) {
        com.brarilio.driverapp.ui.mfa.MfaDialogInjector.injectViewModelFactory(instance, getMfaViewModelFactory());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.ManualEntryDialog injectManualEntryDialog(com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.ManualEntryDialog instance) {
        com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.ManualEntryDialogInjector.injectViewModelFactory(instance, getManualEntryViewModelFactory());
        return instance;
    }

    /**
     * A new GeoLocator is built per call around the current resource provider. The contact dialog
     * presenter and the schedule helper each get their own GeoLocator.
     */
    private GeoLocator createGeoLocator() {
        return new GeoLocator(resourceProvider.get());
    }

    private ViewModelFactory<DroppingOffViewModel> getDroppingOffViewModelProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(droppingOffViewModelProvider));
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.product.details.ProductViewModel> getCateringProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(productViewModelProvider));
    }

    private com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragment injectCateringSetupFragment(com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragment instance) {
        // These eight calls fill the fragment one setter at a time. getStoreRepository and
        // getAddressFormatter are evaluated anew on each injection.
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectApplication(instance, applicationProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectDataStore(instance, dasherManagerProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectNavigator(instance, bypassManagerProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectTracker(instance, hintManagerProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectSessionStore(instance, resourceProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectDeliveryStore(instance, getStoreRepository());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectCateringStore(instance, locationTrackerProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectResourceManager(instance, getAddressFormatter());
        return instance;
    }

    private DirectDepositActivity injectDirectDepositActivity2(DirectDepositActivity instance) {
        // The offer state is bound before the presenter. The presenter comes from
        // createDirectDepositViewModel on every injection.
        OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
        DirectDepositActivity_MembersInjector.injectPresenter(instance, createDirectDepositViewModel());
        return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
        OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
        // A deep link handler is requested from the module on every MainActivity injection, not
        // taken from a provider field.
        MainActivityInjector.injectDeepLinkHandler(instance, ProvideDeepLinkHandlerFactory.provideDeepLinkHandler(appComponent));
        // The remaining ten dependencies are each read from their providers in this order. Any
        // provider with side effects on get() sees this sequence.
        MainActivityInjector.injectTaskManager(instance, taskManagerProvider.get());
        MainActivityInjector.injectAnnouncementRepository(instance, announcementRepositoryProvider.get());
        MainActivityInjector.injectExperimentHelper(instance, experimentHelperProvider.get());
        MainActivityInjector.injectDashManager(instance, dashManagerProvider.get());
        MainActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        MainActivityInjector.injectLocationTracker(instance, locationTrackerProvider.get());
        MainActivityInjector.injectMessagingService(instance, messagingServiceProvider.get());
        MainActivityInjector.injectVersionMigrationManager(instance, versionMigrationManagerProvider.get());
        MainActivityInjector.injectPushTokenManager(instance, pushTokenManagerProvider.get());
        MainActivityInjector.injectScheduleManager(instance, scheduleManagerProvider.get());
        return instance;
    }

    private com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeFragment injectOrderStatusFragment(com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeFragment instance) {
        SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
        // This uses the same scan-barcode factory getter as injectDashMenu. The dialog factory
        // slot receives the order-status factory.
        com.brarilio.driverapp.ui.onDash.shopping.barcode.ScanBarcodeFragmentInjector.injectViewModel(instance, getScanBarcodeViewModelFactory());
        com.brarilio.driverapp.ui.onDash.shopping.barcode.ScanBarcodeFragmentInjector.injectDialogFactory(instance, getOrderStatusViewModelFactory());
        return instance;
    }

    private com.brarilio.driverapp.ui.schedule.SchedulePresenter createScheduleHelper() {
        // There are thirteen positional constructor arguments, so their order must follow the
        // SchedulePresenter constructor. Each call builds a new presenter with a new GeoLocator.
        return new com.brarilio.driverapp.ui.schedule.SchedulePresenter(experimentHelperProvider.get(), dasherPreferencesProvider.get(), startingPointManagerProvider.get(), scheduleRepositoryProvider.get(), dashManagerProvider.get(),
                hintManagerProvider.get(), vehiclesManagerProvider.get(), analyticsTrackerProvider.get(), dasherStateManagerProvider.get(), remoteConfigStoreProvider.get(), startStepTelemetryProvider.get(), createGeoLocator(), payCampaignInteractorProvider.get());
    }

    private ViewModelFactory<com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignOrderMapViewModel> getEarlyAssignProvider() {
        return ViewModelFactories.createFactory(DoubleCheck.lazy(earlyAssignMapViewModelProvider));
    }
}
