package com.brarilio.driverapp;

import android.content.Context;
import com.brarilio.driverapp.api.LocalOfficeApi;
import com.brarilio.driverapp.api.MfaApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
import com.brarilio.driverapp.delivery.DashStatusManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DeliveryManager;
import com.brarilio.driverapp.delivery.FeatureFlagManager;
import com.brarilio.driverapp.delivery.LocalDataManager;
import com.brarilio.driverapp.delivery.ProfileManager;
import com.brarilio.driverapp.delivery.ScheduleManager;
import com.brarilio.driverapp.delivery.StringRepository;
import com.brarilio.driverapp.delivery.SupportManager;
import com.brarilio.driverapp.ui.BaseDasherActivity;
import com.brarilio.driverapp.ui.BaseDasherActivityInjector;
import com.brarilio.driverapp.ui.SessionStoreBinder;
import com.brarilio.driverapp.ui.common.ViewModelFactories;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivity;
import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModel;
import com.brarilio.driverapp.ui.onDash.pickup.ItemListActivity;
import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel;
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2;
import com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivity;
import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivity;

import dagger.internal.DoubleCheck;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

/** Dagger component: member injection and lazily created view model factories. */
public final class AppComponentImpl implements AppComponent {
  private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdViewModelProvider;
  private Provider<DasherDatabase> dasherDatabaseProvider;
  private Provider<com.brarilio.driverapp.helpers.TextFormatter> textFormatterProvider;
  private Provider<com.brarilio.android.navigation.google.ui.MapViewModel> mapViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.flow.banner.BannerViewModel> bannerViewModelProvider;
  private Provider<com.brarilio.driverapp.helpers.payments.PaymentHelper> paymentHelperProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.flow.alerts.AlertsViewModel> alertsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.paycampaigns.detail.active.card.PayCampaignCardViewModel> payCampaignCardViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockViewModel> itemsOutOfStockViewModelProvider;
  /**
   * appResources() and cardHelper() call get() on this provider each time they run.
   */
  private Provider<Context> appContext;
  private Provider<MfaApi> mfaApiProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.flow.issues.IssueViewModel> issueViewModelProvider;
  private Provider<DashStatusManager> dashStatusManagerProvider;
  private Provider<com.brarilio.driverapp.ui.ratings.RatingsDetailViewModel> ratingsDetailViewModelProvider;
  private Provider<SupportManager> supportManagerProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.contact.customer.CustomerContactViewModel> customerContactViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onboarding.OnboardingViewModel> onboardingViewModelProvider;
  private Provider<FeatureFlagManager> featureFlagManagerProvider;
  private Provider<GoingToStoreViewModel> goingToStoreViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel> deliveryIssuesViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel> dashboardViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel> driveScreeningViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModel> dasherDebitViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.referrals.progress.ReferralProgressViewModel> referralProgressViewModelProvider;
  private Provider<com.brarilio.driverapp.data.LocalDataRepository> localDataRepositoryProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionDelegate> pickupActionDelegateProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.inTransit.details.InTransitDetailsViewModel> inTransitDetailsViewModelProvider;
  private Provider<DeliveryManager> deliveryManagerProvider;
  private Provider<PickupItemsViewModel> pickupItemsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions.DasherInstructionsViewModel> dasherInstructionsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionViewModel> vehicleSelectionViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModel> pickupActionViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayViewModel> returnPayViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleViewModel> vehicleViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.details.ItemDetailsViewModel> itemDetailsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview.CxUnavailableViewModel> cxUnavailableViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideViewModel> curbsideViewModelProvider;
  private Provider<PublishSubject<com.brarilio.android.core.AppEvent>> appEventSubjectProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction.DroppingOffActionViewModel> droppingOffActionViewModelProvider;
  private Provider<com.brarilio.driverapp.core.telemetry.DeliveryTelemetry> deliveryTelemetryProvider;
  private Provider<DasherStateManager> dasherStateManagerProvider;
  private Provider<com.brarilio.driverapp.debug.DebugViewModel> debugViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsViewModel> giftInstructionsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.dashboardV2.zones.ZonesViewModel> zonesViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.common.location.LocationViewModel> locationViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModel> alcoholInstructionsViewModelProvider;
  private Provider<LocalOfficeApi> localOfficeApiProvider;
  private Provider<com.brarilio.driverapp.ui.referrals.ReferralsViewModel> referralsViewModelProvider;
  private Provider<com.brarilio.driverapp.usecases.dashes.history.DashHistoryStore> dashHistoryStoreProvider;
  private Provider<ProfileManager> profileManagerProvider;
  private Provider<com.brarilio.driverapp.ui.referrals.ReferralShareViewModel> referralShareViewModelProvider;
  private Provider<com.brarilio.driverapp.core.telemetry.RedCardTelemetry> redCardTelemetryProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.postDash.DashSummaryViewModel> dashSummaryViewModelProvider;
  private Provider<com.brarilio.driverapp.settings.AppSettings> appSettingsProvider;
  private Provider<StringRepository> stringRepositoryProvider;
  private Provider<com.brarilio.driverapp.ui.redCard.RedCardStatusViewModel> redCardStatusViewModelProvider;
  private Provider<ScheduleManager> scheduleManagerProvider;
  /**
   * This holds the module instance, despite the field name. The static Factory provide methods
   * take it as their first argument.
   */
  private final AppModule appComponent;

  /**
   * Every inject method returns the same instance it was given, so the caller can inject and keep
   * using the object in one expression.
   */
  private DashSummaryActivityV2 injectDashSummaryActivityV2(DashSummaryActivityV2 activity) {
    // DashSummaryActivityV2 and DashSummaryFragment each get their own factory object from
    // dashSummaryViewModelFactory(). Whether they end up with one view model or two depends on the
    // provider behind the factory, not on this method.
    com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2Injector.injectViewModelFactory(activity, dashSummaryViewModelFactory());
    return activity;
  }

  private com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2Fragment injectCheckIdV2Fragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2Fragment fragment) {
    // Each binding creates a new ErrorAlertTelemetry, so no two fragments share one through this
    // component. In every fragment injector that binds a session store, binding is the first step.
    // Keep that order when adding steps.
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2FragmentInjector.injectViewModelFactory(fragment, checkIdV2ViewModelFactory());
    return fragment;
  }

  private RedCardDeclineActivity injectRedCardDeclineActivity(RedCardDeclineActivity activity) {
    // The base-class accept/decline factory is set before the members specific to this subclass.
    // The other activity injectors here use the same order.
    BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
    com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivityInjector.injectRedCardUseCase(activity, redCardUseCase());
    // get() runs during injection, so the manager is resolved when the activity is injected, not
    // when it first reads a flag.
    com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivityInjector.injectFeatureFlagManager(activity, featureFlagManagerProvider.get());
    return activity;
  }

  private VerifyIdActivity injectVerifyIdActivity(VerifyIdActivity activity) {
    BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
    com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivityInjector.injectViewModelFactory(activity, verifyIdViewModelFactory());
    return activity;
  }

  private com.brarilio.driverapp.helpers.AppResources appResources() {
    // A new AppResources is built on each call around whatever context appContext returns at that
    // moment.
    return new com.brarilio.driverapp.helpers.AppResources(appContext.get());
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.onDash.postDash.DashSummaryViewModel> dashSummaryViewModelFactory() {
    // This method never calls get() on the provider. It hands the provider on through DoubleCheck.lazy, and
    // each call returns a new factory from ViewModelFactories.create. Every other view model
    // factory method in this class follows the same pattern.
    return ViewModelFactories.create(DoubleCheck.lazy(dashSummaryViewModelProvider));
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.onDash.contact.customer.CustomerContactViewModel> customerContactViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(customerContactViewModelProvider));
  }

  private com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragment injectAnnouncementFragment(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragmentInjector.injectViewModelFactory(fragment, announcementViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.onDash.postDash.DashSummaryFragment injectDashSummaryFragment(com.brarilio.driverapp.ui.onDash.postDash.DashSummaryFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    // This is a separate call from the one in injectDashSummaryActivityV2, so this factory object
    // is never the same one the activity holds.
    com.brarilio.driverapp.ui.onDash.postDash.DashSummaryFragmentInjector.injectViewModelFactory(fragment, dashSummaryViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdConfirmFragment injectCheckIdConfirmFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdConfirmFragment fragment) {
    // No session store is bound here. The same is true of the help details, in-app navigation,
    // navigation overlay, red card status, check-id, referral share and order items injectors.
    com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdConfirmFragmentInjector.injectViewModelFactory(fragment, checkIdConfirmViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.redCard.RedCardFragment injectRedCardFragment(com.brarilio.driverapp.ui.redCard.RedCardFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.redCard.RedCardFragmentInjector.injectDasherStateManager(fragment, dasherStateManagerProvider.get());
    // cardHelper() builds a new CardHelper on every call, so this fragment never shares its helper
    // with RedCardActivationFragment.
    com.brarilio.driverapp.ui.redCard.RedCardFragmentInjector.injectCardHelper(fragment, cardHelper());
    return fragment;
  }

  private com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment injectVerifyIdFragment(com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragmentInjector.injectViewModelFactory(fragment, verifyIdViewModelFactory());
    // This is a separate verify-id factory from the one VerifyIdActivity receives, because each
    // call to verifyIdViewModelFactory() makes a new factory.
    com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragmentInjector.injectAcceptDeclineViewModelFactory(fragment, acceptDeclineViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.helpers.cards.CardHelper cardHelper() {
    // The context and the environment are both read on every call. The environment comes from the
    // static module method, with appComponent as the module argument.
    return new com.brarilio.driverapp.helpers.cards.CardHelper(appContext.get(), AppModuleEnvironmentFactory.provideEnvironment(appComponent));
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel> dashboardViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(dashboardViewModelProvider));
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.ratings.RatingsDetailViewModel> ratingsDetailViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(ratingsDetailViewModelProvider));
  }

  private com.brarilio.driverapp.ui.onDash.flow.help.details.HelpDetailsFragment injectHelpDetailsFragment(com.brarilio.driverapp.ui.onDash.flow.help.details.HelpDetailsFragment fragment) {
    com.brarilio.driverapp.ui.onDash.flow.help.details.HelpDetailsFragmentInjector.injectViewModelFactory(fragment, helpDetailsViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.dashboardV2.DashboardFragment injectDashboardFragment(com.brarilio.driverapp.ui.dashboardV2.DashboardFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.dashboardV2.DashboardFragmentInjector.injectViewModelFactory(fragment, dashboardViewModelFactory());
    // The string provider is built fresh for this injection. The view model factory is set first.
    com.brarilio.driverapp.ui.dashboardV2.DashboardFragmentInjector.injectStringProvider(fragment, stringProvider());
    return fragment;
  }

  private com.brarilio.driverapp.ui.inappnavigation.InAppNavigationFragment injectInAppNavigationFragment(com.brarilio.driverapp.ui.inappnavigation.InAppNavigationFragment fragment) {
    com.brarilio.driverapp.ui.inappnavigation.InAppNavigationFragmentInjector.injectViewModelFactory(fragment, inAppNavigationViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.redCard.RedCardStatusFragment injectRedCardStatusFragment(com.brarilio.driverapp.ui.redCard.RedCardStatusFragment fragment) {
    com.brarilio.driverapp.ui.redCard.RedCardStatusFragmentInjector.injectViewModelFactory(fragment, redCardStatusViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.selfHelp.support.SupportFragment injectSupportFragment(com.brarilio.driverapp.ui.selfHelp.support.SupportFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.selfHelp.support.SupportFragmentInjector.injectViewModelFactory(fragment, supportViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.usecases.RedCardUseCase redCardUseCase() {
    // A new use case is built on each call over the SupportManager the provider returns at that
    // moment. No instance is kept between calls.
    return new com.brarilio.driverapp.usecases.RedCardUseCase(supportManagerProvider.get());
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModel> dasherDebitViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(dasherDebitViewModelProvider));
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(ratingsViewModelProvider));
  }

  private BarcodeScanActivity injectBarcodeScanActivity(BarcodeScanActivity activity) {
    BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
    com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivityInjector.injectViewModelFactory(activity, barcodeScanViewModelFactory());
    return activity;
  }

  private com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragment injectDasherDebitFragment(com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragmentInjector.injectViewModelFactory(fragment, dasherDebitViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.inappnavigation.InAppNavigationMapFragment injectInAppNavigationMapFragment(com.brarilio.driverapp.ui.inappnavigation.InAppNavigationMapFragment fragment) {
    com.brarilio.driverapp.ui.inappnavigation.InAppNavigationMapFragmentInjector.injectViewModelFactory(fragment, inAppNavigationMapViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.referrals.progress.ReferralProgressFragment injectReferralProgressFragment(com.brarilio.driverapp.ui.referrals.progress.ReferralProgressFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.referrals.progress.ReferralProgressFragmentInjector.injectViewModelFactory(fragment, referralProgressViewModelFactory());
    return fragment;
  }

  /**
   * This injector sets five members, and they are filled in the order shown. The text formatter
   * and dasher state manager are taken from their providers at injection time. The card helper,
   * tracker and factory are built fresh for this call.
   */
  private com.brarilio.driverapp.ui.redCard.RedCardActivationFragment injectRedCardActivationFragment(com.brarilio.driverapp.ui.redCard.RedCardActivationFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectTextFormatter(fragment, textFormatterProvider.get());
    com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectCardHelper(fragment, cardHelper());
    com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectDasherStateManager(fragment, dasherStateManagerProvider.get());
    com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectRedCardTracker(fragment, redCardTracker());
    com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectViewModelFactory(fragment, redCardActivationViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.usecases.StringProvider stringProvider() {
    // A new StringProvider is built on each call. DashboardFragment and RedCardDeclineFragment
    // each get their own instance, both backed by whatever stringRepositoryProvider returns.
    return new com.brarilio.driverapp.usecases.StringProvider(stringRepositoryProvider.get());
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(checkIdViewModelProvider));
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.redCard.RedCardStatusViewModel> redCardStatusViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(redCardStatusViewModelProvider));
  }

  private BarcodeSummaryActivity injectBarcodeSummaryActivity(BarcodeSummaryActivity activity) {
    // Only the view model factory is set here. Unlike the other activity injectors in this class,
    // this one does not set the accept/decline factory.
    com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivityInjector.injectViewModelFactory(activity, barcodeSummaryViewModelFactory());
    return activity;
  }

  private com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment injectRedCardDeclineFragment(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragmentInjector.injectStringProvider(fragment, stringProvider());
    com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragmentInjector.injectFeatureFlagManager(fragment, featureFlagManagerProvider.get());
    return fragment;
  }

  private com.brarilio.driverapp.ui.inappnavigation.NavigationOverlayFragment injectNavigationOverlayFragment(com.brarilio.driverapp.ui.inappnavigation.NavigationOverlayFragment fragment) {
    com.brarilio.driverapp.ui.inappnavigation.NavigationOverlayFragmentInjector.injectViewModelFactory(fragment, navigationOverlayViewModelFactory());
    // The fragment gets two separate factories: one for the overlay's own view model and one for
    // its settings view model.
    com.brarilio.driverapp.ui.inappnavigation.NavigationOverlayFragmentInjector.injectSettingsViewModelFactory(fragment, navigationSettingsViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.referrals.ReferralsFragment injectReferralsFragment(com.brarilio.driverapp.ui.referrals.ReferralsFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    // The link builder and the share-intent builder are constructed directly with no dependencies.
    // Each injected fragment gets its own pair.
    com.brarilio.driverapp.ui.referrals.ReferralsFragmentInjector.injectLinkBuilder(fragment, new com.brarilio.driverapp.ui.referrals.ReferralLinkBuilder());
    com.brarilio.driverapp.ui.referrals.ReferralsFragmentInjector.injectShareIntentBuilder(fragment, new com.brarilio.driverapp.ui.referrals.share.ShareIntentBuilder());
    com.brarilio.driverapp.ui.referrals.ReferralsFragmentInjector.injectViewModelFactory(fragment, referralsViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.onDash.flow.issues.IssueFragment injectIssueFragment(com.brarilio.driverapp.ui.onDash.flow.issues.IssueFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.onDash.flow.issues.IssueFragmentInjector.injectViewModelFactory(fragment, issueViewModelFactory());
    // issueDelegate() is called once per injection. The view model factory is set before the
    // delegate.
    com.brarilio.driverapp.ui.onDash.flow.issues.IssueFragmentInjector.injectIssueDelegate(fragment, issueDelegate());
    return fragment;
  }

  private LocalDataManager localDataManager() {
    // Every call builds a new LocalDataRepository underneath, so two managers from this method
    // never share a repository object.
    return new LocalDataManager(localDataRepository());
  }

  private ViewModelFactory<com.brarilio.driverapp.debug.DebugViewModel> debugViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(debugViewModelProvider));
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.referrals.progress.ReferralProgressViewModel> referralProgressViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(referralProgressViewModelProvider));
  }

  /**
   * Only the base-class member is injected here. The subclass injectors in this class call
   * BaseDasherActivityInjector directly instead of calling this method.
   */
  private BaseDasherActivity injectBaseDasherActivity(BaseDasherActivity activity) {
    BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
    return activity;
  }

  private com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment injectCheckIdFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment fragment) {
    com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragmentInjector.injectViewModelFactory(fragment, checkIdViewModelFactory());
    // The fragment gets two separate factories: the main check-id factory and the guide factory.
    com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragmentInjector.injectGuideViewModelFactory(fragment, checkIdGuideViewModelFactory());
    return fragment;
  }

  private ItemListActivity injectItemListActivity(ItemListActivity activity) {
    BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
    // The feature flag manager is fetched after the base-class factory is set, at injection time.
    com.brarilio.driverapp.ui.onDash.pickup.ItemListActivityInjector.injectFeatureFlagManager(activity, featureFlagManagerProvider.get());
    return activity;
  }

  private com.brarilio.driverapp.ui.referrals.ReferralShareFragment injectReferralShareFragment(com.brarilio.driverapp.ui.referrals.ReferralShareFragment fragment) {
    com.brarilio.driverapp.ui.referrals.ReferralShareFragmentInjector.injectViewModelFactory(fragment, referralShareViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.onDash.flow.orders.items.OrderItemsFragment injectOrderItemsFragment(com.brarilio.driverapp.ui.onDash.flow.orders.items.OrderItemsFragment fragment) {
    com.brarilio.driverapp.ui.onDash.flow.orders.items.OrderItemsFragmentInjector.injectViewModelFactory(fragment, orderItemsViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.data.LocalDataRepository localDataRepository() {
    // Every call constructs a new repository. dashRepository() is evaluated first, then the
    // database and settings providers are queried, following Java's left-to-right argument order.
    return new com.brarilio.driverapp.data.LocalDataRepository(dashRepository(), dasherDatabaseProvider.get(), appSettingsProvider.get());
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel> deliveryIssuesViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(deliveryIssuesViewModelProvider));
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.referrals.ReferralShareViewModel> referralShareViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(referralShareViewModelProvider));
  }

  /**
   * Only the session store is bound here. Fragment injectors in this class call SessionStoreBinder
   * themselves rather than going through this method.
   */
  private com.brarilio.driverapp.ui.BaseFragment injectBaseFragment(com.brarilio.driverapp.ui.BaseFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    return fragment;
  }

  private com.brarilio.driverapp.ui.common.DashStatusFragment injectDashStatusFragment(com.brarilio.driverapp.ui.common.DashStatusFragment fragment) {
    // Each manager is taken from its provider when the fragment is injected. Whether other screens
    // see the same instance is decided where the providers are built, not in this method.
    com.brarilio.driverapp.ui.common.DashStatusFragmentInjector.injectDasherStateManager(fragment, dasherStateManagerProvider.get());
    com.brarilio.driverapp.ui.common.DashStatusFragmentInjector.injectDeliveryManager(fragment, deliveryManagerProvider.get());
    com.brarilio.driverapp.ui.common.DashStatusFragmentInjector.injectDashStatusManager(fragment, dashStatusManagerProvider.get());
    // Settings here come from AppModuleSettingsFactory using the module, not from
    // appSettingsProvider.
    com.brarilio.driverapp.ui.common.DashStatusFragmentInjector.injectSettings(fragment, AppModuleSettingsFactory.provideSettings(appComponent));
    return fragment;
  }

  private com.brarilio.driverapp.ui.onDash.pickup.ItemListFragment injectItemListFragment(com.brarilio.driverapp.ui.onDash.pickup.ItemListFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.onDash.pickup.ItemListFragmentInjector.injectFeatureFlagManager(fragment, featureFlagManagerProvider.get());
    return fragment;
  }

  private RequestPhysicalRedCardActivity injectRequestPhysicalRedCardActivity(RequestPhysicalRedCardActivity activity) {
    BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
    com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivityInjector.injectDasherStateManager(activity, dasherStateManagerProvider.get());
    // The dasher state manager is set before the view model factory, and both follow the
    // base-class factory.
    com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivityInjector.injectViewModelFactory(activity, requestPhysicalRedCardViewModelFactory());
    return activity;
  }

  private com.brarilio.driverapp.ui.earnings.week.WeekEarningsFragment injectWeekEarningsFragment(com.brarilio.driverapp.ui.earnings.week.WeekEarningsFragment fragment) {
    SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.earnings.week.WeekEarningsFragmentInjector.injectViewModelFactory(fragment, weekEarningsViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.model.DeliveryDetailRepository deliveryDetailRepository() {
    // Both managers are fetched before the module method runs. The module instance is passed
    // first.
    return AppModuleDeliveryDetailFactory.provideDeliveryDetailRepository(appComponent, scheduleManagerProvider.get(), dasherStateManagerProvider.get());
  }

  private ViewModelFactory<com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel> driveScreeningViewModelFactory() {
    return ViewModelFactories.create(DoubleCheck.lazy(driveScreeningViewModelProvider));
  }
}
