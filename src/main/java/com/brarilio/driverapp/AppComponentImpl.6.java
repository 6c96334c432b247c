package com.brarilio.driverapp;

import android.app.Application;
import android.content.Context;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.brarilio.driverapp.delivery.LocationSnapshotBuilder;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.MotionTracker;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.api.DasherApi;
import com.brarilio.driverapp.api.MfaApi;
import com.brarilio.driverapp.services.dash.DashService;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInViewModel;
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity;
import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector2;

import dagger.internal.DoubleCheck;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;
import retrofit2.Converter;
import retrofit2.Retrofit;

// One section of the AppComponentImpl class: its provider fields and the helpers that inject
// dependencies into screens and build view-model factories.
// Members used below but declared in other sections:
//   private Provider<CxUnavailableViewModel> cxUnavailableProvider
//   private ViewModelFactory<FraudDetectionViewModel> getFraudViewModelProvider()
//   private ViewModelFactory<AcceptDeclineViewModel> getAcceptDeclineViewModelProvider()
//   private ViewModelFactory<GoingToRestaurantViewModel> getGoingToRestaurantViewModelProvider()
//   private ViewModelFactory<AccountDetailsViewModel> getAccountViewModelProvider()
//   private ViewModelFactory<GoingToStoreViewModel> getGoingToStoreViewModelProvider()
//   private ViewModelFactory<ItemsOutOfStockViewModel> getItemsOutOfStockViewModelProvider()
//   private ViewModelFactory<DasherViewModel> getAppViewModelProvider()
//   private ViewModelFactory<VehicleSelectionViewModel> getVehicleSelectionViewModelProvider()
//   private ViewModelFactory<DashboardViewModel> getDashboardViewModelProvider()
//   private ViewModelFactory<RatingsViewModel> getRatingsViewModelProvider()
//   private NavigationLauncher getNavigationLauncher()
//   getCheckIdViewModelProvider, getGoingToStoreEventsProvider, getAnnouncementProvider,
//   provideCheckInProvider, getAtStoreContactViewModelProvider, getPaymentComponentViewModelProvider,
//   getAgeVerificationViewModelProvider, getReportMissingItemsViewModelProvider,
//   getDetailsListenerProvider, getRatingsPresenterProvider, getOrderRepositoryProvider,
//   connectivityProvider2
public final class AppComponentImpl implements AppComponent {
    /**
     * These provider fields are not final, so every one must be assigned before any helper below
     * runs. Each helper reads its field at call time rather than capturing it.
     */
    private Provider<com.brarilio.driverapp.ui.onDash.orderflow.confirm.items.ConfirmItemsViewModel> confirmItemsViewModelProvider;
    private Provider<DeliveryChatManager> deliveryChatManagerProvider;
    private Provider<com.brarilio.driverapp.ui.fraud.FraudDetectionViewModel> fraudDetectionViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.orderflow.confirm.ConfirmOrderViewModel> confirmOrderViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.paycampaigns.detail.state.PayCampaignDetailViewModel> payCampaignDetailViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.orderflow.handoff.HandoffViewModel> handoffViewModelProvider;
    private Provider<com.brarilio.driverapp.manager.DeliveryManager> deliveryManagerProvider;
    private Provider<com.brarilio.driverapp.manager.DeliveryStatusManager> deliveryStatusManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.orderflow.arrival.ArrivalViewModel> arrivalViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsViewModel> customerRatingDetailsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.FeedbackDetailsViewModel> feedbackDetailsViewModelProvider;
    private Provider<Context> appContext;
    private Provider<com.brarilio.driverapp.ui.ratings.CustomerQuotesViewModel> customerQuotesViewModelProvider;
    private Provider<MfaApi> mfaApiProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionsViewModel> substitutionsViewModelProvider;
    private Provider<com.brarilio.driverapp.core.session.SessionManager> sessionManagerProvider;
    private Provider<LocationTracker> locationTrackerProvider;
    private Provider<TaskManager> taskManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onboarding.photo.OnboardingPhotoViewModel> onboardingPhotoViewModelProvider;
    private Provider<MotionTracker> motionTrackerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModel> atStoreContactViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentViewModel> paymentComponentViewModelProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<com.brarilio.driverapp.telemetry.AppTelemetry> appTelemetryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationViewModel> ageVerificationViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickup.PickupViewModel> pickupViewModelProvider;
    private Provider<DasherPreferences> dasherPreferencesProvider;
    private Provider<com.brarilio.driverapp.delivery2.DeliveryStore> deliveryStoreProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModel> deliveryFeedbackViewModelProvider;
    private Provider<com.brarilio.driverapp.core.session.SessionClock> sessionClockProvider;
    private Provider<Application> application;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingViewModel> parkingViewModelProvider;
    private Provider<com.brarilio.driverapp.manager.feed.events.FeedEventsStore> feedEventsStoreProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.inTransit.eta.EtaViewModel> etaViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyViewModel> pickupSurveyViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.steps.photo.DropOffPhotoViewModel> dropOffPhotoViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.inappnavigation.NavPopupViewModel> navPopupViewModelProvider;
    private Provider<Converter.Factory> converterFactoryProvider;
    private Provider<DashManager> dashManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickup.orderinfo.OrderInfoViewModel> orderInfoViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.steps.signature.DropOffSignatureViewModel> dropOffSignatureViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.inappnavigation.RepromptViewModel> repromptViewModelProvider;
    private Provider<VehiclesManager> vehiclesManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideViewModel> curbsideViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.steps.contact.DropOffContactViewModel> dropOffContactViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.inappnavigation.NavSwitchWarningViewModel> navSwitchWarningViewModelProvider;
    private Provider<com.brarilio.android.core.CoreSettings> coreSettingsProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.barcode.BarcodeScanViewModel> barcodeScanViewModelProvider;
    private Provider<LocationSnapshotBuilder> locationSnapshotBuilderProvider;
    private Provider<com.brarilio.driverapp.ui.chat.holder.ChatHolderViewModel> chatHolderViewModelProvider;
    private Provider<com.brarilio.android.tracking.TrackingManager> trackingManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.directions.DirectionsViewModel> directionsViewModelProvider;
    private Provider<PickupItemsViewModel> pickupItemsViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.vehicle.type.VehicleTypeViewModel> vehicleTypeViewModelProvider;
    private Provider<com.brarilio.driverapp.api.adapter.ApiResultMapper> apiResultMapperProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModel> pickupActionViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayViewModel> returnPayViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionViewModel> vehicleSelectionViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.CurbsidePickupInstructionsViewModel> curbsidePickupInstructionsViewModelProvider;
    private Provider<com.brarilio.driverapp.manager.DasherManager> dasherManagerProvider;
    private Provider<com.brarilio.driverapp.push.banner.PushCallback> pushCallbackProvider;
    private Provider<PublishSubject<com.brarilio.android.core.CoreEvent>> coreEventSubjectProvider;
    private Provider<GlobalVariableManager> globalVariableManagerProvider;
    private Provider<DasherStateManager> dasherStateManagerProvider;
    private Provider<com.brarilio.driverapp.debug.DebugViewModel> debugViewModelProvider;
    private Provider<com.brarilio.driverapp.manager.DashLocationManager> dashLocationManagerProvider;
    private Provider<com.brarilio.android.core.NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider;
    private Provider<CheckInViewModel> checkInViewModelProvider;
    private Provider<com.brarilio.driverapp.util.NotificationHelper> notificationHelperProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<StartingPointManager> startingPointManagerProvider;
    private Provider<ItemRepository> itemRepositoryProvider;
    /**
     * This is the only final field. It is set once and passed as the first argument to the module
     * factory in provideDasherApi.
     */
    private final AppModule mainModule;

    /**
     * Each call builds a new factory from the current provider field; this class stores no
     * factory. The other single-line factory getters below follow the same pattern.
     */
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.goingtostore.views.directions.DirectionsViewModel> getDirectionsViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(directionsViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.orderflow.arrival.ArrivalViewModel> getArrivalViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(arrivalViewModelProvider));
    }

    /**
     * Navigation is injected before the factory. The same accept/decline factory getter also feeds
     * AcceptDeclineFragment and AcceptDeclineDetailsFragment.
     */
    private com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity injectAcceptDeclineActivity(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity instance) {
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity_MembersInjector.injectNavigationHelper(instance, getNavigationLauncher());
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity_MembersInjector.injectViewModelProvider(instance, getAcceptDeclineViewModelProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.earnings.dash.DashPayFragment injectDashPayFragment(com.brarilio.driverapp.ui.earnings.dash.DashPayFragment instance) {
        // A new SessionStore is constructed on every injection. Two fragments, or two injections
        // of the same fragment, never receive the same store from this class.
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.earnings.dash.DashPayFragment_MembersInjector.injectPresenter(instance, getAtStoreContactViewModelProvider());
        return instance;
    }

    /**
     * Only a view model factory is injected. No SessionStore is bound here.
     */
    private com.brarilio.driverapp.ui.onDash.orderflow.handoff.details.HandoffDetailsView injectHandoffDetailsView(com.brarilio.driverapp.ui.onDash.orderflow.handoff.details.HandoffDetailsView instance) {
        com.brarilio.driverapp.ui.onDash.orderflow.handoff.details.HandoffDetailsView_MembersInjector.injectViewModelFactory(instance, getHandoffViewModelProvider());
        return instance;
    }

    /**
     * Two factories go in: the state holder gets the pizza bag equipment factory, and the state
     * factory gets the pickup factory. Each is built fresh for this injection.
     */
    private com.brarilio.driverapp.ui.onDash.pickup.equipment.PickupFragment injectPickupFragment(com.brarilio.driverapp.ui.onDash.pickup.equipment.PickupFragment instance) {
        com.brarilio.driverapp.ui.onDash.pickup.equipment.PickupFragment_MembersInjector.injectStateHolder(instance, providePizzaBagEquipmentViewModel());
        com.brarilio.driverapp.ui.onDash.pickup.equipment.PickupFragment_MembersInjector.injectStateFactory(instance, providePickupViewModel());
        return instance;
    }

    /**
     * All vehicle fragments (color, make, model, year, type) and VehicleSelectionActivity get
     * their factory from getVehicleSelectionViewModelProvider. Each injection receives its own
     * factory instance.
     */
    private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment injectVehicleColorFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
        return instance;
    }

    /**
     * A new presenter is made on every call. The order repository and application are resolved at
     * call time, in argument order, together with a freshly built factory.
     */
    private com.brarilio.driverapp.ui.directDeposit.DirectDepositPresenter createDirectDepositPresenter() {
        return new com.brarilio.driverapp.ui.directDeposit.DirectDepositPresenter(orderRepositoryProvider.get(), getAgeVerificationViewModelProvider(), application.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.CurbsidePickupInstructionsViewModel> provideCurbsidePickupInstructionsViewModel() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(curbsidePickupInstructionsViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.orderflow.handoff.HandoffViewModel> getHandoffViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(handoffViewModelProvider));
    }

    private com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment injectAcceptDeclineFragment(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment_MembersInjector.injectViewModelFactory(instance, getAcceptDeclineViewModelProvider());
        return instance;
    }

    /**
     * Offer state is bound with the app view model factory before the dashboard factory is
     * injected. VehicleSelectionActivity uses the same two-step order.
     */
    private DashNowActivity injectDashNowActivity(DashNowActivity activity) {
        com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(activity, getAppViewModelProvider());
        com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity_MembersInjector.injectDashboardViewModelFactory(activity, getDashboardViewModelProvider());
        return activity;
    }

    /**
     * Only the fraud factory is injected. No SessionStore is bound here.
     */
    private com.brarilio.driverapp.ui.fraud.FraudDetectionFragment injectFraudDetectionFragment(com.brarilio.driverapp.ui.fraud.FraudDetectionFragment instance) {
        com.brarilio.driverapp.ui.fraud.FraudDetectionFragment_MembersInjector.injectViewModelFactory(instance, getFraudViewModelProvider());
        return instance;
    }

    /**
     * Only the details listener is injected, taken from getDetailsListenerProvider at injection
     * time.
     */
    private com.brarilio.driverapp.ui.onDash.details.list.DetailsListView injectDetailsListView(com.brarilio.driverapp.ui.onDash.details.list.DetailsListView instance) {
        com.brarilio.driverapp.ui.onDash.details.list.DetailsListView_MembersInjector.injectDetailsListener(instance, getDetailsListenerProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment injectVehicleMakeFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
        return instance;
    }

    /**
     * Each call resolves all five providers and goes back to the module factory. Nothing here
     * caches the resulting DasherApi. Java evaluates the arguments left to right, so the
     * providers' get() calls run in the order written.
     */
    private DasherApi provideDasherApi() {
        return AppModule_ProvideDasherApiFactory.provideDasherApi(mainModule, networkEnvironmentPrefsProvider.get(), converterFactoryProvider.get(), coreSettingsProvider.get(), trackingManagerProvider.get(), apiResultMapperProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.chat.holder.ChatHolderViewModel> getChatHolderViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(chatHolderViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionsViewModel> provideSubstitutionsViewModel() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(substitutionsViewModelProvider));
    }

    private com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDetailsFragment injectAcceptDeclineDetailsFragment(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDetailsFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDetailsFragment_MembersInjector.injectViewModelFactory(instance, getAcceptDeclineViewModelProvider());
        return instance;
    }

    /**
     * Two separate factories go in, one as the presenter and one as the view model factory. The
     * fragment also gets its own new SessionStore.
     */
    private com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment injectDashNowFragment(com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment_MembersInjector.injectPresenter(instance, getPaymentComponentViewModelProvider());
        com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment_MembersInjector.injectViewModelFactory(instance, provideCheckInProvider());
        return instance;
    }

    /**
     * The factory is injected before the navigation launcher. GoingToStoreFragment injects the
     * same two kinds of dependency in the opposite order.
     */
    private com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment injectGoingToRestaurantFragment(com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment_MembersInjector.injectViewModelFactory(instance, getGoingToRestaurantViewModelProvider());
        com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment_MembersInjector.injectNavigationLauncher(instance, getNavigationLauncher());
        return instance;
    }

    /**
     * Each of the four values is resolved once, at injection time, and handed to a setter. The
     * context comes from the appContext provider, not from the application provider.
     */
    private com.brarilio.driverapp.banner.PushRegistrator injectPushRegistrator(com.brarilio.driverapp.banner.PushRegistrator instance) {
        com.brarilio.driverapp.push.banner.PushRegistrator_MembersInjector.setTokenStore(instance, deliveryChatManagerProvider.get());
        com.brarilio.driverapp.push.banner.PushRegistrator_MembersInjector.setRegistrationService(instance, dasherStateManagerProvider.get());
        com.brarilio.driverapp.push.banner.PushRegistrator_MembersInjector.setCallback(instance, pushCallbackProvider.get());
        com.brarilio.driverapp.push.banner.PushRegistrator_MembersInjector.setContext(instance, appContext.get());
        return instance;
    }

    private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment injectVehicleModelFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
        return instance;
    }

    /**
     * Builds a new use case on each call around the current dasher manager.
     */
    private com.brarilio.driverapp.domain.DasherStatusUseCase createDasherStatusUseCase() {
        return new com.brarilio.driverapp.domain.DasherStatusUseCase(dasherManagerProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.ratings.FeedbackDetailsViewModel> getFeedbackDetailsViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(feedbackDetailsViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<PickupItemsViewModel> getPickupItemsViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(pickupItemsViewModelProvider));
    }

    /**
     * Binds a new SessionStore, then the account factory.
     */
    private com.brarilio.driverapp.ui.account.AccountFragment injectAccountFragment(com.brarilio.driverapp.ui.account.AccountFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.account.AccountFragment_MembersInjector.injectViewModelFactory(instance, getAccountViewModelProvider());
        return instance;
    }

    /**
     * All six collaborators are taken from their providers while the service is being injected.
     * They are set in the order written, before the service gets its instance back.
     */
    private DashService injectDashService(DashService service) {
        com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectLocationManager(service, dashLocationManagerProvider.get());
        com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectLocationTracker(service, locationTrackerProvider.get());
        com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectAppTelemetry(service, appTelemetryProvider.get());
        com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectMotionTracker(service, motionTrackerProvider.get());
        com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectSessionManager(service, sessionManagerProvider.get());
        com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectNotificationHelper(service, notificationHelperProvider.get());
        return service;
    }

    /**
     * Binds a new SessionStore, then the navigation launcher, then the going-to-store factory.
     */
    private com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment injectGoingToStoreFragment(com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment_MembersInjector.injectNavigationLauncher(instance, getNavigationLauncher());
        com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment_MembersInjector.injectViewModelFactory(instance, getGoingToStoreViewModelProvider());
        return instance;
    }

    /**
     * Task manager and location tracker go through SelfHelpMembersInjector2. Dash manager and the
     * order repository factory go through the fragment's own injector, and all four are set before
     * the fragment is returned.
     */
    private com.brarilio.driverapp.ui.selfHelp.SelfHelpTaskFragment injectSelfHelpTaskFragment(com.brarilio.driverapp.ui.selfHelp.SelfHelpTaskFragment instance) {
        SelfHelpMembersInjector2.injectTaskManager(instance, taskManagerProvider.get());
        SelfHelpMembersInjector2.injectLocationTracker(instance, locationTrackerProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpTaskFragment_MembersInjector.injectDashManager(instance, dashManagerProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpTaskFragment_MembersInjector.injectOrderRepositoryFactory(instance, getOrderRepositoryProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleYearFragment injectVehicleYearFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleYearFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleYearFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
        return instance;
    }

    /**
     * Returns a new view model on every call, built directly from its three dependencies rather
     * than through a ViewModelFactory.
     */
    private com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryListViewModel createDeliveryListViewModel() {
        return com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryListViewModel_Factory.newInstance(itemRepositoryProvider.get(), dasherStateManagerProvider.get(), globalVariableManagerProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.ratings.CustomerQuotesViewModel> getCustomerQuotesViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(customerQuotesViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickup.PickupViewModel> providePickupViewModel() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(pickupViewModelProvider));
    }

    /**
     * Only the check-ID factory is injected. It is built at injection time.
     */
    private com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment injectCheckIdFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment instance) {
        com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment_MembersInjector.injectViewModelFactory(instance, getCheckIdViewModelProvider());
        return instance;
    }

    /**
     * Takes the preferences from the provider at injection time.
     */
    private com.brarilio.driverapp.ui.schedule.ScheduleFragment injectScheduleFragment(com.brarilio.driverapp.ui.schedule.ScheduleFragment instance) {
        com.brarilio.driverapp.ui.schedule.ScheduleFragment_MembersInjector.injectDasherPreferences(instance, dasherPreferencesProvider.get());
        return instance;
    }

    /**
     * Shares the out-of-stock factory getter with ItemsOutOfStockFragment, but receives its own
     * factory instance.
     */
    private com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockView injectItemsOutOfStockView(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockView instance) {
        com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockView_MembersInjector.injectViewModelFactory(instance, getItemsOutOfStockViewModelProvider());
        return instance;
    }

    /**
     * The ratings presenter and the customer quotes factory are injected separately, in that
     * order.
     */
    private com.brarilio.driverapp.ui.ratings.RatingsCommentsFragment injectRatingsCommentsFragment(com.brarilio.driverapp.ui.ratings.RatingsCommentsFragment instance) {
        com.brarilio.driverapp.ui.ratings.RatingsCommentsFragment_MembersInjector.injectRatingsPresenter(instance, getRatingsPresenterProvider());
        com.brarilio.driverapp.ui.ratings.RatingsCommentsFragment_MembersInjector.injectViewModelFactory(instance, getCustomerQuotesViewModelProvider());
        return instance;
    }

    /**
     * The offer state is bound first, using the app view model factory. The owner callbacks and
     * selection callbacks then get the dashboard and vehicle selection factories respectively.
     */
    private VehicleSelectionActivity injectVehicleSelectionActivity(VehicleSelectionActivity instance) {
        com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
        com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity_MembersInjector.injectOwnerCallbacks(instance, getDashboardViewModelProvider());
        com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity_MembersInjector.injectSelectionCallbacks(instance, getVehicleSelectionViewModelProvider());
        return instance;
    }

    /**
     * Every call returns a new ApiClient. It wraps whatever the Retrofit and result mapper
     * providers return at that moment.
     */
    private com.brarilio.driverapp.api.ApiClient createApiClient() {
        return new com.brarilio.driverapp.api.ApiClient(retrofitProvider.get(), apiResultMapperProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsViewModel> getCustomerRatingDetailsViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(customerRatingDetailsViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModel> getPickupActionViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(pickupActionViewModelProvider));
    }

    /**
     * Receives two independent factories, one for the out-of-stock items and one for reporting
     * missing items. It also gets a new SessionStore.
     */
    private com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockFragment injectItemsOutOfStockFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockFragment_MembersInjector.injectViewModelFactory(instance, getItemsOutOfStockViewModelProvider());
        com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockFragment_MembersInjector.injectReportMissingItemsViewModelFactory(instance, getReportMissingItemsViewModelProvider());
        return instance;
    }

    /**
     * All four managers are resolved from their providers at injection time. The dasher
     * preferences come from the same provider that ScheduleFragment uses.
     */
    private com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment injectScheduleSettingsFragment(com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment instance) {
        com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment_MembersInjector.injectStartingPointManager(instance, startingPointManagerProvider.get());
        com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment_MembersInjector.injectDasherPreferences(instance, dasherPreferencesProvider.get());
        com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment_MembersInjector.injectDasherStateManager(instance, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment_MembersInjector.injectVehiclesManager(instance, vehiclesManagerProvider.get());
        return instance;
    }

    /**
     * Only the events factory is injected. It is built fresh on each injection.
     */
    private com.brarilio.driverapp.ui.onDash.goingtostore.views.events.GoingToStoreEventsView injectGoingToStoreEventsView(com.brarilio.driverapp.ui.onDash.goingtostore.views.events.GoingToStoreEventsView instance) {
        com.brarilio.driverapp.ui.onDash.goingtostore.views.events.GoingToStoreEventsView_MembersInjector.injectViewModelFactory(instance, getGoingToStoreEventsProvider());
        return instance;
    }

    /**
     * The ratings factory fills the presenter slot. The activity also gets its own new
     * SessionStore.
     */
    private com.brarilio.driverapp.ui.ratings.CustomerRatingsActivity injectCustomerRatingsActivity(com.brarilio.driverapp.ui.ratings.CustomerRatingsActivity instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.ratings.CustomerRatingsActivity_MembersInjector.injectPresenter(instance, getRatingsViewModelProvider());
        return instance;
    }

    private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleTypeFragment injectVehicleTypeFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleTypeFragment instance) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
        com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleTypeFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
        return instance;
    }

    /**
     * Builds a new use case on each call around whatever connectivityProvider2 returns at that
     * moment.
     */
    private com.brarilio.driverapp.domain.ConnectivityStatusUseCase createConnectivityStatusUseCase() {
        return new com.brarilio.driverapp.domain.ConnectivityStatusUseCase(connectivityProvider2.get());
    }

    /**
     * Reads cxUnavailableProvider, so that field must be assigned before the first call.
     */
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableViewModel> getCxUnavailableViewModelProvider() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(cxUnavailableProvider));
    }

    /**
     * This factory's provider comes from the generated no-argument create() rather than from a
     * provider field. It therefore does not depend on any field being assigned first.
     */
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentViewModel> providePizzaBagEquipmentViewModel() {
        return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(com.brarilio.driverapp.ui.onDash.pickup.equipment.PizzaBagEquipmentViewModel_Factory.create()));
    }

    /**
     * Only the announcement factory is injected. It is built at injection time.
     */
    private com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog injectAnnouncementDialog(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog instance) {
        com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog_MembersInjector.injectViewModelFactory(instance, getAnnouncementProvider());
        return instance;
    }
}
