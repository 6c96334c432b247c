package com.brarilio.driverapp;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.brarilio.driverapp.manager.AlertManager;
import com.brarilio.driverapp.manager.AnnouncementManager;
import com.brarilio.driverapp.manager.DasherAccountManager;
import com.brarilio.driverapp.manager.BadgeManager;
import com.brarilio.driverapp.manager.ConfigManager;
import com.brarilio.driverapp.manager.ChallengeManager;
import com.brarilio.driverapp.manager.CheckInManager;
import com.brarilio.driverapp.manager.ChatManager;
import com.brarilio.driverapp.manager.EarningsManager;
import com.brarilio.driverapp.manager.FraudManager;
import com.brarilio.driverapp.manager.FeatureManager;
import com.brarilio.driverapp.manager.GeofenceManager;
import com.brarilio.driverapp.manager.PromotionManager;
import com.brarilio.driverapp.manager.HeatmapManager;
import com.brarilio.driverapp.manager.HelpManager;
import com.brarilio.driverapp.manager.IncentiveManager;
import com.brarilio.driverapp.manager.InstructionsManager;
import com.brarilio.driverapp.manager.DeliveryManager;
import com.brarilio.driverapp.manager.IdentityManager;
import com.brarilio.driverapp.manager.DasherNotificationManager;
import com.brarilio.driverapp.manager.NavigationManager;
import com.brarilio.driverapp.manager.NotificationPreferencesManager;
import com.brarilio.driverapp.manager.PayManager;
import com.brarilio.driverapp.manager.RewardsManager;
import com.brarilio.driverapp.manager.RatingsManager;
import com.brarilio.driverapp.manager.SessionManager;
import com.brarilio.driverapp.manager.SafetyManager;
import com.brarilio.driverapp.manager.UpdateManager;
import com.brarilio.driverapp.manager.AppVersionManager;
import com.brarilio.driverapp.manager.VehicleInspectionManager;
import com.brarilio.driverapp.manager.VerificationManager;
import com.brarilio.driverapp.manager.WeeklyPayManager;
import com.brarilio.driverapp.manager.ExperimentManager;
import com.brarilio.driverapp.manager.ScheduleManager;
import com.brarilio.driverapp.manager.OnboardingManager;
import com.brarilio.driverapp.manager.VehicleManager;
import com.brarilio.driverapp.manager.ZoneManager;
import com.brarilio.driverapp.api.AnnouncementApi;
import com.brarilio.driverapp.api.AccountApi;
import com.brarilio.driverapp.api.ChatApi;
import com.brarilio.driverapp.api.ChallengesApi;
import com.brarilio.driverapp.api.DeliveryApi;
import com.brarilio.driverapp.api.EarningsApi;
import com.brarilio.driverapp.api.FeatureFlagApi;
import com.brarilio.driverapp.api.HelpApi;
import com.brarilio.driverapp.api.InstructionsApi;
import com.brarilio.driverapp.api.DriveApi;
import com.brarilio.driverapp.api.ReferralsApi;
import com.brarilio.driverapp.api.MapsApi;
import com.brarilio.driverapp.api.MessagingApi;
import com.brarilio.driverapp.api.OrderApi;
import com.brarilio.driverapp.api.OnboardingApi;
import com.brarilio.driverapp.api.RatingsApi;
import com.brarilio.driverapp.api.ScheduleApi;
import com.brarilio.driverapp.api.SupportApi;
import com.brarilio.driverapp.api.UserApi;
import com.brarilio.driverapp.api.AddressApi;
import com.brarilio.driverapp.api.WalletApi;
import com.brarilio.driverapp.api.ProfileApi;
import com.brarilio.driverapp.api.PayoutApi;
import com.brarilio.driverapp.api.VehicleApi;
import com.brarilio.driverapp.core.repository.ScheduleRepository;
import com.brarilio.driverapp.core.repository.SettingsRepository;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.domain.ReferralsUseCase;
import com.brarilio.driverapp.domain.TipsUseCase;
import com.brarilio.driverapp.models.domain.WeeklyPay;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInViewModel;
import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModel;
import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpNavigator;
import com.brarilio.driverapp.analytics.telemetry.events.RatingsEvents;
import com.google.gson.Gson;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import retrofit2.Converter;
import retrofit2.Retrofit;

// Dependency-injection component holding the providers of the app's object graph.
public final class AppComponentImpl implements AppComponent {
    /**
     * Each field is private and non-final, so it holds null until this class assigns it; calling
     * get() on a field that was never assigned throws a NullPointerException, so every field must
     * be set before anything calls get() on it.
     */
    private Provider<com.brarilio.driverapp.ui.onDash.state.OnDashStateStore> onDashStateStoreProvider;
    private Provider<com.brarilio.driverapp.domain.IncentiveUseCase> incentiveUseCaseProvider;
    /**
     * View models are reached through a Provider rather than held directly, so an instance is
     * created or looked up only when get() is called, not when this component is built.
     */
    private Provider<CheckInViewModel> checkInViewModelProvider;
    private Provider<ScheduleManager> scheduleManagerProvider;
    private Provider<SafetyManager> safetyManagerProvider;
    private Provider<DasherNotificationManager> dasherNotificationManagerProvider;
    private Provider<com.brarilio.driverapp.analytics.telemetry.events.PickupEvents> pickupEventsProvider;
    private Provider<com.brarilio.driverapp.infra.DeviceInfo> deviceInfoProvider;
    private Provider<com.brarilio.driverapp.ui.redCard.RedCardViewModel> redCardViewModelProvider;
    private Provider<com.brarilio.driverapp.core.repository.AccountRepository> accountRepositoryProvider;
    private Provider<AccountApi> accountApiProvider;
    private Provider<com.brarilio.android.ddchat.DDChatManager> ddChatManagerProvider;
    private Provider<EarningsApi> earningsApiProvider;
    private Provider<com.brarilio.driverapp.ui.redCard.RedCardNavigator> redCardNavigatorProvider;
    private Provider<com.brarilio.driverapp.core.repository.HotspotRepository> hotspotRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodesSummaryViewModel> barcodesSummaryViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdViewModelProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<com.brarilio.driverapp.jobs.BackgroundJobScheduler> backgroundJobSchedulerProvider;
    private Provider<com.brarilio.driverapp.domain.DasherProfileUseCase> dasherProfileUseCaseProvider;
    private Provider<com.brarilio.android.core.logging.ErrorReporter> errorReporterProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.MxActionsViewModel> mxActionsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodesScanViewModel> barcodesScanViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.items.list.ItemListViewModel> itemListViewModelProvider;
    private Provider<InstructionsApi> instructionsApiProvider;
    private Provider<GeofenceManager> geofenceManagerProvider;
    private Provider<HelpManager> helpManagerProvider;
    /**
     * The type argument is plain String, so only the field name tells this binding apart; a second
     * String provider could not be told from this one by its type.
     */
    private Provider<String> stringProvider;
    private Provider<com.brarilio.android.navigation.google.ui.MapViewModel> mapViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.fraud.FraudViewModel> fraudViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.items.ItemsViewModel> itemsViewModelProvider;
    private Provider<DasherDatabase> dasherDatabaseProvider;
    private Provider<com.brarilio.driverapp.delivery.LocationTracker> locationTrackerProvider;
    private Provider<VehicleApi> vehicleApiProvider;
    private Provider<com.brarilio.driverapp.ui.support.SupportViewModel> supportViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel> customerActionsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.paycampaigns.widgets.banner.PayCampaignBannerViewModel> payCampaignBannerViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.substitution.SubstitutionViewModel> substitutionViewModelProvider;
    private Provider<com.brarilio.driverapp.domain.WorkScheduleUseCase> workScheduleUseCaseProvider;
    private Provider<com.brarilio.driverapp.infra.location.LocationUploader> locationUploaderProvider;
    private Provider<TipsUseCase> tipsUseCaseProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModel> addressInstructionsViewModelProvider;
    private Provider<com.brarilio.driverapp.analytics.DashTracker> dashTrackerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.items.ItemDetailsViewModel> itemDetailsViewModelProvider;
    private Provider<com.brarilio.driverapp.domain.EarningsUseCase> earningsUseCaseProvider;
    private Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;
    private Provider<com.brarilio.driverapp.helper.DateHelper> dateHelperProvider;
    private Provider<com.brarilio.driverapp.delivery2.DeliveryRepository> deliveryRepositoryProvider;
    private Provider<com.brarilio.driverapp.analytics.telemetry.events.DashEvents> dashEventsProvider;
    private Provider<com.brarilio.driverapp.analytics.DeliveryTracker> deliveryTrackerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.receipt.ReceiptViewModel> receiptViewModelProvider;
    private Provider<com.brarilio.driverapp.domain.DashUseCase> dashUseCaseProvider;
    private Provider<com.brarilio.driverapp.helper.UrlHelper> urlHelperProvider;
    private Provider<FeatureManager> featureManagerProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingsDetailViewModel> ratingsDetailViewModelProvider;
    private Provider<com.brarilio.driverapp.analytics.telemetry.events.DropoffEvents> dropoffEventsProvider;
    private Provider<com.brarilio.driverapp.ui.paycampaigns.PayCampaignsViewModel> payCampaignsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.scan.ScanViewModel> scanViewModelProvider;
    private Provider<AnnouncementApi> announcementApiProvider;
    private Provider<com.brarilio.driverapp.helper.DistanceHelper> distanceHelperProvider;
    private Provider<ChatApi> chatApiProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingsNavigator> ratingsNavigatorProvider;
    private Provider<com.brarilio.driverapp.analytics.telemetry.events.ShoppingEvents> shoppingEventsProvider;
    private Provider<com.brarilio.driverapp.helper.format.CurrencyFormatter> currencyFormatterProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.cart.CartViewModel> cartViewModelProvider;
    private Provider<com.brarilio.driverapp.domain.EligibilityUseCase> eligibilityUseCaseProvider;
    private Provider<com.brarilio.driverapp.helper.LocaleHelper> localeHelperProvider;
    private Provider<com.brarilio.driverapp.domain.GoalsUseCase> goalsUseCaseProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingsEducationViewModel> ratingsEducationViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsNavigator> addressInstructionsNavigatorProvider;
    private Provider<com.brarilio.driverapp.ui.paycampaigns.widgets.cards.progress.ProgressCardViewModel> progressCardViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockViewModel> itemsOutOfStockViewModelProvider;
    /**
     * Context is an interface over the whole app state, so whatever instance this returns outlives
     * any single screen that asks for it only if it is an application-level context.
     */
    private Provider<Context> contextProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<PayManager> payManagerProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingsHistoryViewModel> ratingsHistoryViewModelProvider;
    private Provider<OrderApi> orderApiProvider;
    private Provider<PayoutApi> payoutApiProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.search.SearchViewModel> searchViewModelProvider;
    private Provider<com.brarilio.driverapp.framework.realtime.RealtimeClient> realtimeClientProvider;
    private Provider<EarningsManager> earningsManagerProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.header.DashboardHeaderViewModel> dashboardHeaderViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingsMetricsViewModel> ratingsMetricsViewModelProvider;
    private Provider<com.brarilio.driverapp.domain.AppUpdateUseCase> appUpdateUseCaseProvider;
    private Provider<com.brarilio.driverapp.domain.MessagingUseCase> messagingUseCaseProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.ShopDeliverSubstitutionsViewModel> shopDeliverSubstitutionsViewModelProvider;
    private Provider<com.brarilio.driverapp.delivery.OrderRepository> orderRepositoryProvider;
    private Provider<Scheduler> ioSchedulerProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    private Provider<OnboardingManager> onboardingManagerProvider;
    private Provider<com.brarilio.driverapp.analytics.telemetry.metrics.MetricsEvents> metricsEventsProvider;
    private Provider<MessagingApi> messagingApiProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModel> instructionsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.mfa.MfaViewModel> mfaViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopping.substitution.SubstitutionNavigator> substitutionNavigatorProvider;
    /**
     * The wildcard in NavigationTarget<?> lets this router accept targets of any type argument, so
     * code that reads a target back gets no compile-time check on what it holds.
     */
    private Provider<com.brarilio.android.navigation.common.router.Router<com.brarilio.android.navigation.common.models.NavigationTarget<?>>> routerProvider;
    private Provider<com.brarilio.driverapp.performance.PerformanceTracer> placeholderUnused;
}
