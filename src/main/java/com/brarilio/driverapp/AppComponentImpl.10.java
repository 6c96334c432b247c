package com.brarilio.driverapp;
import android.content.Context;

import com.brarilio.driverapp.api.AdditionalInstructionsApi;
import com.brarilio.driverapp.api.ApiServiceFactory;
import com.brarilio.driverapp.api.BypassStateApi;
import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.api.GlobalVariableApi;
import com.brarilio.driverapp.api.PackageApi;
import com.brarilio.driverapp.api.PayCampaignApi;
import com.brarilio.driverapp.api.PaymentTokenApi;
import com.brarilio.driverapp.api.ShopDeliveryApi;
import com.brarilio.driverapp.api.StripeCredentialsApi;
import com.brarilio.driverapp.api.SupportChatConfigApi;
import com.brarilio.driverapp.api.SurveyApi;
import com.brarilio.driverapp.api.TermsOfServiceApi;
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.core.telemetry.StartStepTelemetry;
import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.delivery.DeliveryInstructionsLoader;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.MotionTracker;
import com.brarilio.driverapp.delivery.NavigationTransactionManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.SurveyService;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.TermsOfServiceInteractor;
import com.brarilio.driverapp.delivery.TimeSlotManager;
import com.brarilio.driverapp.delivery.WalletTokenProvisioner;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.receivers.MotionReceiver;
import com.brarilio.driverapp.services.dash.DashService;
import com.brarilio.driverapp.ui.MainActivity;
import com.brarilio.driverapp.ui.chat.holder.CustomDDChatHolderActivity;
import com.brarilio.driverapp.ui.common.milestone.MilestoneCompletionActivity;
import com.brarilio.driverapp.ui.common.survey.SurveyActivity;
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity;
import com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureFlowActivity;
import com.brarilio.driverapp.ui.onDash.pickup.ItemListActivity;
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity;
import com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivity;
import com.brarilio.driverapp.ui.schedule.EditDashActivity;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailActivity;
import com.brarilio.driverapp.ui.selfHelp.CantFindStoreViewModel;
import com.brarilio.driverapp.ui.selfHelp.OrderNotPlacedDialog;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpOptionsFragment;
import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivity;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/** Dagger component: holds the providers and hands out member injection and shared instances. */
public final class AppComponentImpl implements AppComponent {
    /**
     * Every field is a javax.inject.Provider, so each get() goes back to the binding for an
     * instance. Whether that yields a new object or a shared one is decided by how the binding is
     * scoped, not by this class. Code that keeps the result of get() keeps that one instance, and
     * later get() calls may or may not return it.
     */
    private Provider<com.brarilio.driverapp.domain.dash.usecases.StartDashUseCase> startDashUseCaseProvider;
    private Provider<com.brarilio.driverapp.data.AccountRepository> accountRepositoryProvider;
    private Provider<com.brarilio.driverapp.util.ResourceProvider> resourceProviderProvider;
    private Provider<WalletTokenProvisioner> walletTokenProvisionerProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;
    private Provider<com.brarilio.driverapp.domain.dash.usecases.EndDashUseCase> endDashUseCaseProvider;
    private Provider<BypassStateApi> bypassStateApiProvider;
    private Provider<com.brarilio.driverapp.util.DateFormatter> dateFormatterProvider;
    private Provider<DasherService> dasherServiceProvider;
    private Provider<com.brarilio.driverapp.domain.dash.usecases.PauseDashUseCase> pauseDashUseCaseProvider;
    private Provider<com.brarilio.driverapp.data.DeliveryRepository> deliveryRepositoryProvider;
    private Provider<com.brarilio.driverapp.util.LocaleHelper> localeHelperProvider;
    private Provider<com.brarilio.driverapp.data.DashRepository> dashRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingDetailsViewModel> ratingDetailsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModel> addressInstructionsViewModelProvider;
    private Provider<Context> contextProvider;
    private Provider<SpoofingDetector> spoofingDetectorProvider;
    private Provider<ChallengeDataSource> challengeDataSourceProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingsPresenter> ratingsPresenterProvider;
    private Provider<AdditionalInstructionsApi> additionalInstructionsApiProvider;
    private Provider<com.brarilio.driverapp.framework.realtime.RealtimeClient> realtimeClientProvider;
    private Provider<DebugConfigManager> debugConfigManagerProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.tiles.TileFactory> tileFactoryProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.FeedbackViewModel> feedbackViewModelProvider;
    private Provider<com.brarilio.driverapp.data.CheckInRepository> checkInRepositoryProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.DashTelemetry> dashTelemetryProvider;
    /**
     * workerSchedulerProvider and schedulerProvider have the same type, Scheduler, so the compiler
     * cannot tell them apart. Swapping one for the other still compiles, and only the field name
     * shows which scheduler is meant.
     */
    private Provider<Scheduler> workerSchedulerProvider;
    private Provider<com.brarilio.android.performance.PerformanceTracer> performanceTracerProvider;
    private Provider<com.brarilio.driverapp.domain.dash.state.DashStateStore> dashStateStoreProvider;
    private Provider<TimeSlotManager> timeSlotManagerProvider;
    private Provider<DeliveryInstructionsLoader> deliveryInstructionsLoaderProvider;
    private Provider<LocationTracker> locationTrackerProvider;
    private Provider<StartStepTelemetry> startStepTelemetryProvider;
    private Provider<PaymentTokenApi> paymentTokenApiProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModel> instructionsViewModelProvider;
    private Provider<NavigationTransactionManager> navigationTransactionManagerProvider;
    private Provider<com.brarilio.driverapp.domain.dash.usecases.ResumeDashUseCase> resumeDashUseCaseProvider;
    private Provider<com.brarilio.driverapp.data.RedCardRepository> redCardRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel> orderItemsViewModelProvider;
    private Provider<StripeCredentialsApi> stripeCredentialsApiProvider;
    private Provider<com.brarilio.driverapp.analytics.events.EventTracker> eventTrackerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.banner.BannerViewModel> bannerViewModelProvider;
    private Provider<com.brarilio.driverapp.util.PermissionUtil> permissionUtilProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.OrderTelemetry> orderTelemetryProvider;
    /**
     * Same type as workerSchedulerProvider, so a mix-up between the two is not caught at compile
     * time.
     */
    private Provider<Scheduler> schedulerProvider;
    private Provider<TermsOfServiceApi> termsOfServiceApiProvider;
    private Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;
    private Provider<com.brarilio.driverapp.domain.dash.usecases.ExtendDashUseCase> extendDashUseCaseProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.DeliveryTelemetry> deliveryTelemetryProvider;
    private Provider<com.brarilio.driverapp.domain.location.LocationPermissionChecker> locationPermissionCheckerProvider;
    private Provider<com.brarilio.driverapp.data.PaymentRepository> paymentRepositoryProvider;
    private Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction.GoingToStoreActionViewModel> goingToStoreActionViewModelProvider;
    private Provider<com.brarilio.driverapp.data.RatingsRepository> ratingsRepositoryProvider;
    private Provider<com.brarilio.driverapp.data.AnnouncementRepository> announcementRepositoryProvider;
    private Provider<TermsOfServiceInteractor> termsOfServiceInteractorProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementViewModel> announcementViewModelProvider;
    private Provider<com.brarilio.driverapp.domain.dash.items.DashItemsStore> dashItemsStoreProvider;
    private Provider<TaskManager> taskManagerProvider;
    private Provider<ApiServiceFactory> apiServiceFactoryProvider;
    private Provider<com.brarilio.driverapp.navigation.maps.MapsNavigator> mapsNavigatorProvider;
    private Provider<com.brarilio.driverapp.domain.DashSessionManager> dashSessionManagerProvider;
    private Provider<WeeklyPayCache> weeklyPayCacheProvider;
    private Provider<com.brarilio.driverapp.delivery2.SurveyRepository> surveyRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInManager> checkInManagerProvider;
    private Provider<com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel> selfHelpViewModelProvider;
    private Provider<SupportChatConfigApi> supportChatConfigApiProvider;
    private Provider<PackageApi> packageApiProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel> dashboardViewModelProvider;
    private Provider<CantFindStoreViewModel> cantFindStoreViewModelProvider;
    private Provider<PayCampaignApi> payCampaignApiProvider;
    private Provider<com.brarilio.driverapp.util.NetworkStatusChecker> networkStatusCheckerProvider;
    private Provider<GlobalVariableApi> globalVariableApiProvider;
    private Provider<MotionTracker> motionTrackerProvider;
    private Provider<com.brarilio.driverapp.data.ScheduleRepository> scheduleRepositoryProvider;
    private Provider<com.brarilio.driverapp.data.PayCampaignRepository> payCampaignRepositoryProvider;
    private Provider<ShopDeliveryApi> shopDeliveryApiProvider;
    private Provider<com.brarilio.driverapp.core.telemetry.AppLaunchTelemetry> appLaunchTelemetryProvider;
    private Provider<com.brarilio.driverapp.chat.ChatClient> chatClientProvider;
    private Provider<SurveyService> surveyServiceProvider;
    private Provider<com.brarilio.driverapp.data.SelfHelpRepository> selfHelpRepositoryProvider;
    private Provider<com.brarilio.driverapp.services.dash.DashController> dashControllerProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.common.survey.SurveyViewModel> surveyViewModelProvider;
    private Provider<com.brarilio.driverapp.cache.DiskCache> diskCacheProvider;
    private Provider<com.brarilio.driverapp.data.EarningsRepository> earningsRepositoryProvider;
    private Provider<SurveyApi> surveyApiProvider;
    private Provider<com.brarilio.driverapp.api.interceptors.AuthInterceptor> authInterceptorProvider;
    private Provider<DasherStateManager> dasherStateManagerProvider;
    private Provider<com.brarilio.driverapp.config.AppConfig> appConfigProvider;
    private Provider<MapProviderController> mapProviderControllerProvider;
    private Provider<ItemRepository> itemRepositoryProvider;
    /**
     * This is the module instance the component was built with. It is final, so direct module
     * calls such as the one in getScheduler() reach this same object for the component's whole
     * lifetime.
     */
    private final DefaultAppModule appModule;

    /**
     * Each inject overload is chosen by the argument's declared type at compile time and hands off
     * to the private inject method for that exact class. A subclass passed here is injected as a
     * RedCardDeclineFragment. Fragments are re-created by the framework through their no-arg
     * constructor, so their dependencies arrive as members. This call has to run again on every
     * new fragment instance, including one restored after a configuration change.
     */
    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment fragment) {
        injectRedCardDeclineFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.ratings.RatingsFragment fragment) {
        injectRatingsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragment fragment) {
        injectAnnouncementFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.redCard.RedCardRequestFragment fragment) {
        injectRedCardRequestFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.paycampaigns.promotions.list.active.ActivePromotionsFragment fragment) {
        injectActivePromotionsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.fraud.FraudWarningFragment fragment) {
        injectFraudWarningFragment(fragment);
    }

    /**
     * Activities are created by the framework, so they cannot take constructor arguments and get
     * their dependencies through member injection instead. Injection applies to one instance only,
     * so a re-created activity, for example after rotation, needs this call again. Members are set
     * only when this runs, so any code that reads them must come after it.
     */
    @Override
    public void inject(OnADashActivity activity) {
        injectOnADashActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.timeline.TimelineFragment fragment) {
        injectTimelineFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.dropoff.steps.DropoffConfirmFragment fragment) {
        injectDropoffConfirmFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationFragment fragment) {
        injectSignatureConfirmationFragment(fragment);
    }

    /**
     * Exposes the binding to code that cannot be injected itself. Each call goes through the
     * provider, so repeated calls share an instance only if the binding is scoped.
     */
    @Override
    public MapProviderController getMapProviderController() {
        return mapProviderControllerProvider.get();
    }

    @Override
    public void inject(MilestoneCompletionActivity activity) {
        injectMilestoneCompletionActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineReasonFragment fragment) {
        injectRedCardDeclineReasonFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment fragment) {
        injectDroppingOffFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragment fragment) {
        injectChallengeEarningsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.ScheduleFragment fragment) {
        injectScheduleFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsFragment fragment) {
        injectPickupItemsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.issues.IssueDetailsFragment fragment) {
        injectIssueDetailsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickup.instructions.PickupInstructionsFragment fragment) {
        injectPickupInstructionsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.referrals.ReferralsFragment fragment) {
        injectReferralsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.paycampaigns.promotions.list.completed.CompletedPromotionsFragment fragment) {
        injectCompletedPromotionsFragment(fragment);
    }

    /**
     * Views inflated from a layout are constructed by the inflater with a context and attribute
     * set, which leaves no place for extra constructor parameters, so they are injected as
     * members. The call is per view instance, and every view built needs its own call.
     */
    @Override
    public void inject(com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetView view) {
        injectFloatingWidgetView(view);
    }

    /**
     * Like getMapProviderController, this calls get() on every request. Whether callers share one
     * repository depends on the binding's scope.
     */
    @Override
    public ItemRepository getItemRepository() {
        return itemRepositoryProvider.get();
    }

    @Override
    public void inject(RedCardDeclineActivity activity) {
        injectRedCardDeclineActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.ConfirmationDialog dialog) {
        injectConfirmationDialog(dialog);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.steps.photo.DropoffPhotoStepFragment fragment) {
        injectDropoffPhotoStepFragment(fragment);
    }

    @Override
    public void inject(ItemListActivity activity) {
        injectItemListActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.ScheduleDayFragment fragment) {
        injectScheduleDayFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.account.AccountFragment fragment) {
        injectAccountFragment(fragment);
    }

    /**
     * List item views are created once per row or item, so this runs for each one. Injecting one
     * view does nothing for its siblings.
     */
    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.timeline.TimelineItemView view) {
        injectTimelineItemView(view);
    }

    /**
     * Reads the config through its provider on each call. Callers that need one consistent
     * instance should keep the returned reference rather than calling this again.
     */
    @Override
    public com.brarilio.driverapp.config.AppConfig getAppConfig() {
        return appConfigProvider.get();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.arrival.ArrivalTaskFragment fragment) {
        injectArrivalTaskFragment(fragment);
    }

    @Override
    public void inject(DashNowActivity activity) {
        injectDashNowActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.support.chat.SupportChatFragment fragment) {
        injectSupportChatFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.goingtostore.steps.parking.ParkingStepFragment fragment) {
        injectParkingStepFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.pickup.items.PickupItemDetailFragment fragment) {
        injectPickupItemDetailFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.steps.handoff.HandoffStepFragment fragment) {
        injectHandoffStepFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.header.TaskHeaderView view) {
        injectTaskHeaderView(view);
    }

    @Override
    public void inject(EarlyAssignOrderDetailActivity activity) {
        injectEarlyAssignOrderDetailActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.pickup.PickupTaskFragment fragment) {
        injectPickupTaskFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.SelfHelpMenuFragment fragment) {
        injectSelfHelpMenuFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.ScheduleListFragment fragment) {
        injectScheduleListFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.feedback.SelfHelpFeedbackFragment fragment) {
        injectSelfHelpFeedbackFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment fragment) {
        injectCreateDashFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.redCard.RedCardActivationFragment fragment) {
        injectRedCardActivationFragment(fragment);
    }

    /**
     * Unlike the other getters, this does not go through a provider field. It calls
     * provideIoScheduler on appModule every time, so any reuse of the scheduler depends on that
     * module method alone. It is also separate from schedulerProvider and workerSchedulerProvider,
     * even though all three yield Scheduler.
     */
    @Override
    public Scheduler getScheduler() {
        return DefaultAppModule_ProvideIoSchedulerFactory.provideIoScheduler(appModule);
    }

    @Override
    public void inject(EditDashActivity activity) {
        injectEditDashActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDetailFragment fragment) {
        injectAnnouncementDetailFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListFragment fragment) {
        injectPayoutListFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickup.PickupFragment fragment) {
        injectPickupFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.ratings.RatingDetailsFragment fragment) {
        injectRatingDetailsFragment(fragment);
    }

    /**
     * Dialogs get their own overload. A dialog type without a matching method here cannot be
     * passed to inject, because overloads are resolved by declared type.
     */
    @Override
    public void inject(OrderNotPlacedDialog dialog) {
        injectOrderNotPlacedDialog(dialog);
    }

    @Override
    public void inject(DirectDepositActivity activity) {
        injectDirectDepositActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.review.SubstitutionReviewFragment fragment) {
        injectSubstitutionReviewFragment(fragment);
    }

    @Override
    public void inject(SelfHelpOptionsFragment fragment) {
        injectSelfHelpOptionsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment fragment) {
        injectGoingToStoreFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.redCard.RedCardConsentFragment fragment) {
        injectRedCardConsentFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.ratings.FeedbackFragment fragment) {
        injectFeedbackFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.goingtostore.steps.arrival.ArrivalStepFragment fragment) {
        injectArrivalStepFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.dropoff.steps.DropoffPhotoFragment fragment) {
        injectDropoffPhotoFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.issues.IssueListFragment fragment) {
        injectIssueListFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.InfoDialog dialog) {
        injectInfoDialog(dialog);
    }

    @Override
    public void inject(CustomDDChatHolderActivity activity) {
        injectCustomDDChatHolderActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment fragment) {
        injectRestRequirementFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment fragment) {
        injectDeliveryIssuesFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockFragment fragment) {
        injectOutOfStockFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.issues.IssueCategoryFragment fragment) {
        injectIssueCategoryFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.dropoff.steps.DropoffSignatureFragment fragment) {
        injectDropoffSignatureFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.slots.calendar.day.DaySlotsFragment fragment) {
        injectDaySlotsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.paycampaigns.PayCampaignsFragment fragment) {
        injectPayCampaignsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.shop.cart.CartFragment fragment) {
        injectCartFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.pickup.items.PickupItemView view) {
        injectPickupItemView(view);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragment fragment) {
        injectCateringSetupFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.shop.cart.CartItemView view) {
        injectCartItemView(view);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.summary.TaskSummaryFragment fragment) {
        injectTaskSummaryFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.contact.ContactSupportFragment fragment) {
        injectContactSupportFragment(fragment);
    }

    /**
     * The activity is injected the same way as the others, one instance per call, so a re-created
     * MainActivity must call this again before it touches its injected members.
     */
    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockItemView view) {
        injectOutOfStockItemView(view);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.ScheduleFilterFragment fragment) {
        injectScheduleFilterFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.map.TaskMapFragment fragment) {
        injectTaskMapFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsidePickupFragment fragment) {
        injectCurbsidePickupFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineSwipeFragment fragment) {
        injectRedCardDeclineSwipeFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesFragment fragment) {
        injectRewardsAndTaxesFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.orders.details.OrderDetailsFragment fragment) {
        injectOrderDetailsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.account.AccountSettingsFragment fragment) {
        injectAccountSettingsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment fragment) {
        injectAcceptDeclineFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesFragment fragment) {
        injectDropoffImagesFragment(fragment);
    }

    @Override
    public void inject(SignatureFlowActivity activity) {
        injectSignatureFlowActivity(activity);
    }

    /**
     * Services are instantiated by the system, which passes no arguments. The instance handed over
     * must be injected here before it uses any of its injected members.
     */
    @Override
    public void inject(DashService service) {
        injectDashService(service);
    }

    @Override
    public void inject(PayCampaignsActivity activity) {
        injectPayCampaignsActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.earnings.dash.DashEarningsFragment fragment) {
        injectDashEarningsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.survey.SurveyFragment fragment) {
        injectSurveyFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment fragment) {
        injectVerifyIdFragment(fragment);
    }

    @Override
    public void inject(BarcodeSummaryActivity activity) {
        injectBarcodeSummaryActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsFragment fragment) {
        injectEarningsInsightsFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.inappnavigation.InAppNavigationFragment fragment) {
        injectInAppNavigationFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment fragment) {
        injectCheckIdFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.postDash.PostDashFragment fragment) {
        injectPostDashFragment(fragment);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment fragment) {
        injectScheduleSettingsFragment(fragment);
    }

    /**
     * Broadcast receivers are also created by the system. A receiver declared in the manifest gets
     * a new instance for each broadcast, so each instance has to call this before reading its
     * injected members.
     */
    @Override
    public void inject(MotionReceiver receiver) {
        injectMotionReceiver(receiver);
    }

    @Override
    public void inject(SurveyActivity activity) {
        injectSurveyActivity(activity);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.tasks.dropoff.DropoffTaskFragment fragment) {
        injectDropoffTaskFragment(fragment);
    }

    @Override
    public void inject(RequestPhysicalRedCardActivity activity) {
        injectRequestPhysicalRedCardActivity(activity);
    }

    /**
     * Goes through a provider on each call, like the other getters. Whether every caller sees the
     * same helper depends on the binding's scope.
     */
    @Override
    public com.brarilio.driverapp.analytics.AnalyticsHelper getAnalyticsHelper() {
        return analyticsHelperProvider.get();
    }

    /**
     * Callers that need to observe one shared state should rely on this binding being scoped. If
     * it is not, each call may return a separate manager.
     */
    @Override
    public DasherStateManager getDasherStateManager() {
        return dasherStateManagerProvider.get();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment fragment) {
        injectPaymentMethodsFragment(fragment);
    }

    /**
     * Fetched through its provider on each call. Code that reports to one client across calls
     * should hold on to the returned reference.
     */
    @Override
    public com.brarilio.driverapp.core.telemetry.TelemetryClient getTelemetryClient() {
        return telemetryClientProvider.get();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment fragment) {
        injectPickupV2Fragment(fragment);
    }
}
