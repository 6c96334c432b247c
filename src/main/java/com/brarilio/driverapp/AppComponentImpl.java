package com.brarilio.driverapp;

import android.app.Application;
import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.core.deviceid.DeviceIdProvider;
import com.brarilio.android.ddchat.DDChat;
import com.brarilio.android.identity.Identity;
import com.brarilio.android.navigation.common.callback.ReportingNavigatorFactory;
import com.brarilio.android.navigation.common.models.DeliveryStepLocation;
import com.brarilio.android.remoteconfig.RemoteConfig;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.BuildFlavor;
import com.brarilio.driverapp.analytics.BuildInfo;
import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.analytics.DasherAppUpdateHelper;
import com.brarilio.driverapp.analytics.DasherAppUpdateHelperFactory;
import com.brarilio.driverapp.analytics.DeviceInfoProvider;
import com.brarilio.driverapp.api.CorrelationApi;
import com.brarilio.driverapp.api.DasherApi;
import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.api.GlobalVariableApi;
import com.brarilio.driverapp.api.LocalOfficeApi;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.api.adapter.ResponseAdapterFactory;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.banner.ApiClient;
import com.brarilio.driverapp.banner.PushRegistrator;
import com.brarilio.driverapp.banner.PushRegistratorMembers;
import com.brarilio.driverapp.banner.PushMessageHandler;
import com.brarilio.driverapp.services.FCMMessagingService;
import com.brarilio.driverapp.services.FCMMessagingServiceInjector;
import com.brarilio.driverapp.chat.ChatInjector;
import com.brarilio.driverapp.chat.DeliveryChatRouter;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.core.telemetry.LauncherTelemetry;
import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry;
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;
import com.brarilio.driverapp.deeplink.DeepLinkHandlerFactory;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.delivery.DasherAppUpdateManagerFactory;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.LocationTrackerFactory;
import com.brarilio.driverapp.delivery.MotionTracker;
import com.brarilio.driverapp.delivery.NearbyStoreSource;
import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.TimeSlotManager;
import com.brarilio.driverapp.delivery.VersionMigrationManager;
import com.brarilio.driverapp.delivery2.BypassStateRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.NavigationRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.delivery2.VehicleRepository;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.dispatch.TelemetrySender;
import com.brarilio.driverapp.framework.realtime.TimeSyncController;
import com.brarilio.driverapp.launch.LaunchController;
import com.brarilio.driverapp.launch.TelemetryHub;
import com.brarilio.driverapp.receivers.MotionReceiver;
import com.brarilio.driverapp.receivers.ReceiverInjector;
import com.brarilio.driverapp.services.FloatingWidgetService;
import com.brarilio.driverapp.services.FloatingWidgetServiceInjector;
import com.brarilio.driverapp.services.dash.DashService;
import com.brarilio.driverapp.services.dash.DashServiceInjector;
import com.brarilio.driverapp.services.dash.DashServiceProxy;
import com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetInjector;
import com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetLayoutController;
import com.brarilio.driverapp.ui.settings.VoiceInstructionsPreferences;
import com.brarilio.driverapp.util.NotificationHelper;
import com.brarilio.driverapp.util.NotificationHelperProvider;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Single object graph for the app. Each provider field is created once in the constructor, and
 * every getter and inject method below reads those same fields. Scoping inside each provider
 * decides whether repeated get() calls share an instance.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<LocationTracker> appConfig;
    private Provider<ReportingNavigatorFactory<DeliveryStepLocation<?>>> navigationDispatcher;
    private Provider<TaskManager> authProvider2;
    private Provider<DashManager> dashboardController;
    private Provider<PreferenceStore> dasherAnalytics;
    private Provider<NetworkEnvironmentPrefs> analyticsProvider2;
    private Provider<ServiceHealthTelemetry> coreRepositoryProvider2;
    private Provider<ApiResultMapper> analyticsProvider3;
    private Provider<GlobalVariableApi> sessionManagerProvider;
    private Provider<ResourceProvider> dispatcherProvider;
    private Provider<GlobalVariableManager> configProvider;
    private Provider<NotificationHelper> settingsProvider;
    private Provider<Identity> identityProvider2;
    private Provider<RxErrorHandlerTelemetry> deviceInfoProvider2;
    private Provider<DasherAppUpdateManager> mapProvider;
    private Provider<DeepLinkHandler> appConfigProvider3;
    // Bindings that no piece declares a field for (new with the merge).
    private Provider<Context> contextProvider;
    private Provider<Application> applicationProvider;
    private Provider<ContextHelper> contextHelperProvider;
    private Provider<Scheduler> mainSchedulerProvider;
    private Provider<Scheduler> ioSchedulerProvider;
    private Provider<Scheduler> computationSchedulerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Converter.Factory> converterFactoryProvider;
    private Provider<TrackingManager> trackingManagerProvider;
    private Provider<TokenAuthenticator> tokenAuthenticatorProvider;
    private Provider<Retrofit> rxRetrofitProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<RemoteConfigHelper> remoteConfigHelperProvider;
    private Provider<DasherExperimentHelper> dasherExperimentHelperProvider;
    private Provider<CallAdapter.Factory> callAdapterFactoryProvider;
    private Provider<DasherDatabase> dasherDatabaseProvider;
    private Provider<DasherService> dasherServiceProvider;
    private Provider<DasherApi> dasherApiProvider;
    private Provider<DeliveryApiService> deliveryApiServiceProvider;
    private Provider<DasherStateRepository> dasherStateRepositoryProvider;
    private Provider<BypassStateRepository> bypassStateRepositoryProvider;
    private Provider<ShiftRepository> shiftRepositoryProvider;
    private Provider<VehicleRepository> vehicleRepositoryProvider;
    private Provider<DeliveryRepository> deliveryRepositoryProvider;
    private Provider<NavigationRepository> navigationRepositoryProvider;
    private Provider<TimeSyncController> timeSyncControllerProvider;
    private Provider<DashServiceProxy> dashServiceProxyProvider;
    private Provider<AlternativeMessagingService> alternativeMessagingServiceProvider;
    private Provider<DasherStateManager> dasherStateManagerProvider;
    private Provider<ItemRepository> itemRepositoryProvider;
    private Provider<LocalOfficeApi> localOfficeApiProvider;
    private Provider<Observable<OutcomeStatus>> authStateStreamProvider;
    private Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<LauncherTelemetry> launcherTelemetryProvider;
    private Provider<MotionTracker> motionTrackerProvider;
    private Provider<SpoofingDetector> spoofingDetectorProvider;
    private Provider<TelemetrySender> telemetrySenderProvider;
    private Provider<DDChat> ddChatProvider;
    private Provider<DeliveryChatManager> deliveryChatManagerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController> deliveryChatControllerProvider;
    private Provider<PushRegistrator> pushRegistratorProvider;
    private Provider<LaunchController> launchControllerProvider;
    private Provider<com.brarilio.driverapp.analytics.SchedulerFactory> schedulerFactoryProvider;
    private Provider<com.brarilio.driverapp.delivery.WeeklyPayCache> weeklyPayCacheProvider;
    private Provider<com.brarilio.driverapp.delivery.BypassManager> bypassManagerProvider;
    private Provider<com.brarilio.driverapp.delivery.DeviceFilterManager> deviceFilterManagerProvider;
    private Provider<com.brarilio.driverapp.delivery.MapProviderController> mapProviderControllerProvider;
    private Provider<StartingPointManager> startingPointManagerProvider;
    private Provider<com.brarilio.driverapp.delivery.NavigationTransactionManager> navigationTransactionManagerProvider;
    private Provider<DebugConfigManager> debugConfigManagerProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<DasherPreferences> dasherPreferencesProvider;
    private Provider<com.brarilio.driverapp.delivery2.StripeCredentialsRepository> stripeCredentialsRepositoryProvider;
    private Provider<com.brarilio.driverapp.stripe.StripeTokenRepository> stripeTokenRepositoryProvider;
    private Provider<com.brarilio.driverapp.delivery.FastPayManager> fastPayManagerProvider;
    private Provider<com.brarilio.driverapp.delivery.PayCampaignManager> payCampaignManagerProvider;
    private Provider<com.brarilio.driverapp.delivery.VehiclesManager> vehiclesManagerProvider;
    private Provider<PayCampaignInteractor> payCampaignInteractorProvider;
    private Provider<com.brarilio.driverapp.delivery.OrderRepository> orderRepositoryProvider;
    private Provider<com.brarilio.driverapp.delivery.NavigationEventPublisher> navigationEventPublisherProvider;
    private Provider<com.brarilio.driverapp.delivery.DasherPayoutManager> dasherPayoutManagerProvider;
    private Provider<com.brarilio.driverapp.delivery.WalletTokenProvisioner> walletTokenProvisionerProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel> dasherViewModelProvider;
    private Provider<com.brarilio.driverapp.delivery2.StartingPointRepository> startingPointRepositoryProvider;
    private Provider<com.brarilio.driverapp.delivery.PreDashManager> preDashManagerProvider;
    private Provider<com.brarilio.driverapp.delivery.TermsOfServiceInteractor> termsOfServiceInteractorProvider;
    private Provider<com.brarilio.driverapp.injection.session.ErrorMessageProvider> errorMessageProvider;
    private Provider<com.brarilio.driverapp.delivery.ChallengeDataSource> challengeDataSourceProvider;
    private Provider<com.brarilio.driverapp.delivery.ReferralManager> referralManagerProvider;
    private Provider<com.brarilio.driverapp.delivery.NavigationEventSource> navigationEventSourceProvider;
    private Provider<com.brarilio.driverapp.util.NotificationRelay> notificationRelayProvider;
    private Provider<com.brarilio.driverapp.util.ForceRefresher> dasherNotifierProvider;
    /**
     * The module instances are kept after construction because some bindings are resolved on
     * demand rather than through a provider field. getNearbyStoreSource passes appModule into
     * its factory on every call.
     */
    private final AppModule appModule;
    private final ApiModule apiModule;

    private AppComponentImpl(AppModule appModule, ApiModule apiModule) {
        this.appModule = appModule;
        this.apiModule = apiModule;
        initialize(appModule, apiModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every app-wide object is scoped (DoubleCheck), so the whole app shares one of each; the
     * providers are set in the order their dependencies need.
     */
    private void initialize(AppModule appModule, ApiModule apiModule) {
        contextProvider = DoubleCheck.provider(ContextFactory.create(appModule));
        applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModule));
        contextHelperProvider = DoubleCheck.provider(DasherStoreFactory.create(appModule));
        mainSchedulerProvider = ProvideIoSchedulerFactory.create(appModule);
        ioSchedulerProvider = SchedulerIoProvider.create(appModule);
        computationSchedulerProvider = ProvideSchedulerFactory.create(appModule);
        dasherAnalytics = DoubleCheck.provider(DashTimeProvider.create(appModule));
        dispatcherProvider = DoubleCheck.provider(ProvideSessionFactory.create(appModule));
        identityProvider2 = DoubleCheck.provider(ProvideIdentityFactory.create(appModule));
        appConfigProvider3 = DoubleCheck.provider(DeepLinkHandlerFactory.getInstance());
        coreRepositoryProvider2 = DoubleCheck.provider(ServiceHealthTelemetry::new);
        analyticsProvider3 = DoubleCheck.provider(ResponseAdapterFactory.create(coreRepositoryProvider2));
        deviceInfoProvider2 = DoubleCheck.provider(RxErrorHandlerTelemetry::new);
        launcherTelemetryProvider = DoubleCheck.provider(LauncherTelemetry::new);
        settingsProvider = DoubleCheck.provider(NotificationHelperProvider.getInstance());

        // Network: one Rx Retrofit for the experiment helper, and the main Retrofit, whose call
        // adapter retries on 429 and needs that helper.
        gsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
        converterFactoryProvider = DoubleCheck.provider(ConverterFactoryProvider.create(apiModule, gsonProvider));
        analyticsProvider2 = DoubleCheck.provider(CoreFactory.create(appModule));
        trackingManagerProvider = DoubleCheck.provider(ProvideTrackerFactory.create(apiModule));
        tokenAuthenticatorProvider = DoubleCheck.provider(SessionRepositoryProvider.create(apiModule, identityProvider2));
        rxRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModule, converterFactoryProvider,
                dasherAnalytics, tokenAuthenticatorProvider, analyticsProvider2, trackingManagerProvider));
        remoteConfigHelperProvider = DoubleCheck.provider(
                com.brarilio.driverapp.delivery.ConfigFactory.create(ProvideRemoteConfigFactory.create(appModule)));
        dasherExperimentHelperProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(appModule,
                rxRetrofitProvider, contextHelperProvider,
                com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry::new));
        callAdapterFactoryProvider = DoubleCheck.provider(CallAdapterFactory.create(appModule,
                remoteConfigHelperProvider, dasherExperimentHelperProvider, computationSchedulerProvider));
        retrofitProvider = DoubleCheck.provider(RetrofitWithAdapterFactory.create(appModule,
                converterFactoryProvider, dasherAnalytics, tokenAuthenticatorProvider, callAdapterFactoryProvider,
                analyticsProvider2, trackingManagerProvider));
        sessionManagerProvider = DoubleCheck.provider(ApiClientFactory.create(appModule, converterFactoryProvider,
                dasherAnalytics, analyticsProvider2, trackingManagerProvider, analyticsProvider3));
        dasherServiceProvider = DoubleCheck.provider(
                com.brarilio.driverapp.api.ApiFactoryAlpha.create(retrofitProvider, analyticsProvider3));
        dasherApiProvider = DoubleCheck.provider(ApiServiceFactory.create(appModule, tokenAuthenticatorProvider,
                converterFactoryProvider, analyticsProvider2, trackingManagerProvider, analyticsProvider3));
        deliveryApiServiceProvider = DoubleCheck.provider(
                com.brarilio.driverapp.api.ApiFactoryGolf.create(retrofitProvider, analyticsProvider3));
        localOfficeApiProvider = DoubleCheck.provider(
                com.brarilio.driverapp.api.LocalOfficeApiFactory.create(retrofitProvider, analyticsProvider3));
        authStateStreamProvider = ProvideObservableFactory.create(apiModule);

        // Data: the database, the repositories and the managers of the delivery core.
        dasherDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModule));
        configProvider = DoubleCheck.provider(ProvideUserFactory.create(appModule, sessionManagerProvider,
                dispatcherProvider));
        dasherStateRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery2.PagingManagerFactory.create(
                com.brarilio.driverapp.util.NetworkErrorCheckerFactory.getInstance(), dasherDatabaseProvider,
                dasherServiceProvider, dasherApiProvider, com.brarilio.driverapp.util.DateProvider::new,
                dasherExperimentHelperProvider));
        bypassStateRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery2.ServiceAdapterFactory.create(
                com.brarilio.driverapp.api.Service2Factory.create(retrofitProvider, analyticsProvider3), dasherAnalytics));
        shiftRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery2.DispatchRepositoryFactory.create(
                dasherServiceProvider, bypassStateRepositoryProvider, dasherDatabaseProvider,
                com.brarilio.driverapp.util.DateProvider::new));
        vehicleRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery2.VehicleRepositoryFactory.create(
                com.brarilio.driverapp.api.RetrofitServiceFactory.create(retrofitProvider, analyticsProvider3),
                dasherDatabaseProvider));
        deliveryRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery2.ServiceBundleFactory.create(
                deliveryApiServiceProvider,
                com.brarilio.driverapp.api.Service3Factory.create(retrofitProvider, analyticsProvider3),
                com.brarilio.driverapp.api.ApiFactoryBravo.create(retrofitProvider, analyticsProvider3),
                dasherDatabaseProvider, dasherAnalytics, dasherExperimentHelperProvider));
        navigationDispatcher = DoubleCheck.provider(NavigationRouterFactory.create(appModule));
        navigationRepositoryProvider = DoubleCheck.provider(ProvideNavigationFactory.create(appModule,
                navigationDispatcher, dasherAnalytics, dasherExperimentHelperProvider,
                com.brarilio.driverapp.api.GatewayService2Factory.create(retrofitProvider, analyticsProvider3),
                ioSchedulerProvider, com.brarilio.driverapp.core.telemetry.GeoCorrelationTelemetry::new));
        timeSyncControllerProvider = DoubleCheck.provider(RealtimeClientProvider.create(appModule));
        appConfig = DoubleCheck.provider(LocationTrackerFactory.create(contextProvider, dasherExperimentHelperProvider,
                timeSyncControllerProvider, com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry::new));
        authProvider2 = DoubleCheck.provider(DataRepositoryFactory.create(appModule, configProvider, settingsProvider,
                deliveryRepositoryProvider,
                com.brarilio.driverapp.delivery2.DropoffAddressInstructionsRepositoryFactory.create(deliveryApiServiceProvider),
                com.brarilio.driverapp.delivery2.DropoffAddressImagesRepositoryFactory.create(deliveryApiServiceProvider),
                bypassStateRepositoryProvider, appConfig, dasherExperimentHelperProvider, navigationRepositoryProvider));
        dashServiceProxyProvider = DoubleCheck.provider(com.brarilio.driverapp.services.dash.DashHelperProvider.create(
                contextProvider, com.brarilio.driverapp.core.telemetry.DashServiceProxyTelemetry::new));
        dashboardController = DoubleCheck.provider(DashStateFactory.create(appModule,
                com.brarilio.driverapp.delivery.WeeklyPayCacheFactory::newWeeklyPayCache, authProvider2, appConfig,
                configProvider, dasherStateRepositoryProvider, dashServiceProxyProvider, shiftRepositoryProvider,
                com.brarilio.driverapp.delivery2.MarketCapDebugConfigFactory.create(dasherAnalytics),
                vehicleRepositoryProvider, dasherExperimentHelperProvider,
                com.brarilio.driverapp.util.DateTimeProvider::new,
                com.brarilio.driverapp.core.lazy.SingletonProvider::newInstance));
        alternativeMessagingServiceProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(appModule,
                contextHelperProvider, dispatcherProvider));
        dasherStateManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.LocationSyncFactory.create(
                dasherStateRepositoryProvider, shiftRepositoryProvider,
                com.brarilio.driverapp.util.QFromStoreProvider.create(com.brarilio.driverapp.analytics.SchedulerFactory::new),
                alternativeMessagingServiceProvider, deliveryRepositoryProvider));
        itemRepositoryProvider = DoubleCheck.provider(ScheduleDeliveryProvider.create(appModule,
                deliveryApiServiceProvider, dasherStateManagerProvider, dashboardController, vehicleRepositoryProvider));
        mapProvider = DoubleCheck.provider(DasherAppUpdateManagerFactory.create(
                com.brarilio.driverapp.delivery2.AppUpdateFactory.create(AppUpdateManagerFactory.create(appModule)),
                remoteConfigHelperProvider, shiftRepositoryProvider,
                DasherAppUpdateHelperFactory.create(contextHelperProvider, dasherAnalytics)));
        authenticationManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.SessionFactory.create(
                identityProvider2, tokenAuthenticatorProvider, authStateStreamProvider, dasherAnalytics,
                remoteConfigHelperProvider, ioSchedulerProvider));
        motionTrackerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.ContextFactory.create(contextProvider));
        spoofingDetectorProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.CoreServicesFactory.create(
                ProvideBroadcastManagerFactory.create(appModule, applicationProvider),
                com.brarilio.driverapp.analytics.HandlerFactory.create(contextHelperProvider),
                com.brarilio.driverapp.analytics.SessionStoreFactory.getInstance(),
                dasherExperimentHelperProvider, com.brarilio.driverapp.analytics.NetworkStateFactory.getInstance(),
                contextHelperProvider, ProvideServicesFactory.create(appModule), identityProvider2,
                computationSchedulerProvider,
                com.brarilio.driverapp.analytics.ApplicationFactory.create(applicationProvider)));
        ddChatProvider = DoubleCheck.provider(DdChatFactory.create(appModule));
        telemetrySenderProvider = DoubleCheck.provider(com.brarilio.driverapp.dispatch.OrderTrackerFactory.create(
                appConfig, motionTrackerProvider,
                com.brarilio.driverapp.delivery2.ShiftLocationRepositoryFactory.create(dasherServiceProvider,
                        ProvideEventFactory.create(apiModule, tokenAuthenticatorProvider, analyticsProvider2,
                                trackingManagerProvider),
                        ProvideConfigStringFactory.create(appModule, ProvideCoreConfigFactory.create(appModule, contextProvider))),
                dasherStateRepositoryProvider, vehicleRepositoryProvider, authProvider2, spoofingDetectorProvider,
                mainSchedulerProvider, ioSchedulerProvider, dasherExperimentHelperProvider,
                com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry::new, timeSyncControllerProvider));
        deliveryChatManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.ChatFactory.create(
                ddChatProvider, dasherStateRepositoryProvider, dasherAnalytics,
                com.brarilio.driverapp.di.DdChatFeatureGateFactory.create(dasherExperimentHelperProvider), ioSchedulerProvider));
        // The on-dash screens' chat: each screen's view model gets a controller of its own.
        deliveryChatControllerProvider = com.brarilio.driverapp.ui.onDash.common.chat.PresenterFactory.create(
                deliveryChatManagerProvider, com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry::new, ioSchedulerProvider);
        pushRegistratorProvider = DoubleCheck.provider(com.brarilio.driverapp.banner.PushRegistratorFactory.create(
                deliveryChatManagerProvider, dasherStateManagerProvider, alternativeMessagingServiceProvider,
                contextProvider));

        // The launch: the steps that check the app and the device, sign in, start the managers and
        // sign out.
        schedulerFactoryProvider = com.brarilio.driverapp.analytics.SchedulerFactory::new;
        weeklyPayCacheProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.WeeklyPayCacheFactory.getInstance());
        bypassManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.BypassManagerFactory.create(
                bypassStateRepositoryProvider, remoteConfigHelperProvider, schedulerFactoryProvider));
        deviceFilterManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.DeviceFilterManagerFactory.create(
                remoteConfigHelperProvider, ioSchedulerProvider));
        dasherPreferencesProvider = DoubleCheck.provider(LocalRepositoryFactory.create(appModule, dasherAnalytics,
                ioSchedulerProvider));
        mapProviderControllerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.MapProviderControllerFactory.create(
                dasherExperimentHelperProvider, dasherAnalytics, deviceFilterManagerProvider, ioSchedulerProvider,
                com.brarilio.driverapp.core.telemetry.InAppNavTelemetry::new, remoteConfigHelperProvider));
        startingPointRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery2.StartingPointRepositoryFactory.create(
                dasherServiceProvider, dasherDatabaseProvider, dasherExperimentHelperProvider, appConfig));
        startingPointManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.StartingPointManagerFactory.create(
                startingPointRepositoryProvider));
        navigationTransactionManagerProvider = DoubleCheck.provider(
                com.brarilio.driverapp.delivery.NavigationTransactionManagerFactory.create(navigationRepositoryProvider,
                        ioSchedulerProvider));
        debugConfigManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.IdentityAuthFactory.create(
                identityProvider2, com.brarilio.driverapp.delivery2.MarketCapDebugConfigFactory.create(dasherAnalytics),
                deliveryRepositoryProvider, spoofingDetectorProvider));
        apiClientProvider = DoubleCheck.provider(com.brarilio.driverapp.banner.ApiClientFactory.create(contextProvider,
                settingsProvider, deliveryChatManagerProvider));
        stripeCredentialsRepositoryProvider = DoubleCheck.provider(
                com.brarilio.driverapp.delivery2.StripeCredentialsRepositoryFactory.create(
                        com.brarilio.driverapp.api.ApiFactoryHotel.create(retrofitProvider, analyticsProvider3)));
        stripeTokenRepositoryProvider = DoubleCheck.provider(() -> new com.brarilio.driverapp.stripe.StripeTokenRepository(
                stripeCredentialsRepositoryProvider.get(),
                com.brarilio.driverapp.api.PaymentTokenApiFactory.newInstance(
                        new com.brarilio.driverapp.api.PaymentRetrofits(converterFactoryProvider.get()),
                        analyticsProvider3.get()),
                com.brarilio.driverapp.analytics.AppStateFactory.newInstance(
                        com.brarilio.driverapp.analytics.LocationStoreFactory.newInstance(applicationProvider.get())),
                com.brarilio.driverapp.analytics.BitmapUtilsFactory.newInstance()));
        fastPayManagerProvider = DoubleCheck.provider(ProvideOrderFactory.create(appModule, dasherStateRepositoryProvider,
                dasherExperimentHelperProvider,
                com.brarilio.driverapp.delivery2.FastPayRepositoryFactory.create(dasherServiceProvider, dasherDatabaseProvider),
                stripeCredentialsRepositoryProvider, stripeTokenRepositoryProvider));
        payCampaignManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.StateFactory.create(
                com.brarilio.driverapp.delivery2.PayCampaignRepositoryFactory.create(
                        com.brarilio.driverapp.api.DriverService3Factory.create(retrofitProvider, analyticsProvider3),
                        dasherAnalytics, dasherDatabaseProvider),
                dispatcherProvider));
        vehiclesManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.ObservableFactory.create(
                vehicleRepositoryProvider, ioSchedulerProvider));
        payCampaignInteractorProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.PayCampaignInteractorFactory.create(
                com.brarilio.driverapp.delivery2.ApiDatabaseFactory.create(
                        com.brarilio.driverapp.api.ApiFactoryIndia.create(retrofitProvider, analyticsProvider3),
                        dasherDatabaseProvider),
                dasherAnalytics, dasherStateRepositoryProvider, ioSchedulerProvider));
        navigationEventPublisherProvider = DoubleCheck.provider(
                com.brarilio.driverapp.delivery.NavigationEventPublisherFactory.getInstance());
        preDashManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.PreDashManagerFactory.create(
                com.brarilio.driverapp.delivery2.ApiServiceFactory.create(
                        com.brarilio.driverapp.api.FleetService3Factory.create(retrofitProvider, analyticsProvider3)),
                dasherStateRepositoryProvider, schedulerFactoryProvider, appConfig, bypassStateRepositoryProvider,
                startingPointRepositoryProvider, remoteConfigHelperProvider));
        navigationEventPublisherProvider = DoubleCheck.provider(
                com.brarilio.driverapp.delivery.NavigationEventPublisherFactory.getInstance());
        challengeDataSourceProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.ChallengeDataSourceFactory.create(
                com.brarilio.driverapp.delivery2.ChallengeRepositoryFactory.create(
                        com.brarilio.driverapp.api.DriverService2Factory.create(retrofitProvider, analyticsProvider3),
                        dasherDatabaseProvider),
                dasherStateRepositoryProvider, configProvider));
        referralManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.ReferralManagerFactory.create(
                () -> new com.brarilio.driverapp.delivery2.ReferralRepository(
                        new com.brarilio.driverapp.api.ReferralApi(retrofitProvider.get(), analyticsProvider3.get())),
                dasherStateRepositoryProvider));
        orderRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.OrderRepositoryFactory.create(
                com.brarilio.driverapp.delivery2.DasherRepositoryFactory.create(
                        com.brarilio.driverapp.api.PaymentApiClientFactory.create(retrofitProvider, analyticsProvider3),
                        dasherAnalytics,
                        com.brarilio.driverapp.injection.session.SessionStoreFactory.create(dispatcherProvider),
                        dasherExperimentHelperProvider),
                stripeTokenRepositoryProvider, dasherStateRepositoryProvider));
        dasherPayoutManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.DasherPayoutManagerFactory.create(
                com.brarilio.driverapp.delivery2.PayoutRepositoryFactory.create(
                        () -> new com.brarilio.driverapp.api.DasherPayoutApi(retrofitProvider.get(), analyticsProvider3.get()))));
        walletTokenProvisionerProvider = DoubleCheck.provider(() -> new com.brarilio.driverapp.delivery.WalletTokenProvisioner(
                new com.brarilio.driverapp.delivery2.VirtualRedCardRepository(
                        new com.brarilio.driverapp.api.DigitalWalletApi(retrofitProvider.get(), analyticsProvider3.get())),
                dasherStateRepositoryProvider.get(), new com.brarilio.driverapp.analytics.TapAndPayManager(),
                ioSchedulerProvider.get()));
        launchControllerProvider = DoubleCheck.provider(com.brarilio.driverapp.launch.LaunchViewModelFactory.create(
                com.brarilio.driverapp.launch.di.LaunchPresenterDependenciesFactory.create(dasherAnalytics,
                        remoteConfigHelperProvider, configProvider,
                        () -> new com.brarilio.driverapp.launch.PrerequisiteChecker(
                                new com.brarilio.driverapp.util.PlayServicesError(),
                                com.brarilio.driverapp.analytics.ApplicationFactory.newInstance(applicationProvider.get()),
                                contextHelperProvider.get())),
                com.brarilio.driverapp.launch.di.LaunchInteractorFactory.create(authenticationManagerProvider,
                        dasherStateManagerProvider, ioSchedulerProvider),
                com.brarilio.driverapp.launch.di.LaunchDependenciesFactory.create(
                        com.brarilio.driverapp.analytics.DoorDashAppFactory.create(ProvideAppFactory.create(appModule)),
                        mapProvider, dashboardController, authProvider2, dasherExperimentHelperProvider,
                        bypassManagerProvider, mapProviderControllerProvider, startingPointManagerProvider, appConfig,
                        pushRegistratorProvider, deliveryChatManagerProvider, apiClientProvider,
                        debugConfigManagerProvider, trackingManagerProvider, deviceFilterManagerProvider,
                        ioSchedulerProvider, mainSchedulerProvider,
                        com.brarilio.driverapp.core.telemetry.StartStepTelemetry::new,
                        navigationTransactionManagerProvider),
                com.brarilio.driverapp.launch.di.LaunchComponentFactory.create(appConfig, weeklyPayCacheProvider,
                        orderRepositoryProvider, dashboardController, authenticationManagerProvider,
                        dasherStateManagerProvider, authProvider2, startingPointManagerProvider, settingsProvider,
                        dasherPreferencesProvider, pushRegistratorProvider, fastPayManagerProvider,
                        payCampaignManagerProvider, identityProvider2, tokenAuthenticatorProvider,
                        vehiclesManagerProvider, bypassManagerProvider, deliveryChatManagerProvider,
                        deviceFilterManagerProvider, payCampaignInteractorProvider, dasherExperimentHelperProvider,
                        mapProviderControllerProvider, navigationTransactionManagerProvider),
                com.brarilio.driverapp.core.telemetry.AppStartTelemetry::new, mainSchedulerProvider));
        // One relay: the push handler posts to it and the offer screen's view model listens.
        notificationRelayProvider = DoubleCheck.provider(ProvideStoreFactory.create(appModule));
        navigationEventSourceProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.NavigationEventSourceFactory.getInstance());
        dasherViewModelProvider = new com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineSupportFactory(
                applicationProvider, authProvider2, dashboardController, launchControllerProvider,
                DoubleCheck.provider(() -> appModule.provideSomeStore(dasherAnalytics.get())), dasherStateManagerProvider,
                referralManagerProvider,
                dasherExperimentHelperProvider,
                navigationEventSourceProvider,
                authenticationManagerProvider, notificationRelayProvider, dispatcherProvider,
                com.brarilio.driverapp.analytics.ApplicationFactory.create(applicationProvider), bypassManagerProvider,
                spoofingDetectorProvider, apiModule::dasherStateStream,
                com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry::new);
        termsOfServiceInteractorProvider = DoubleCheck.provider(com.brarilio.driverapp.delivery.TermsOfServiceInteractorFactory.create(
                () -> new com.brarilio.driverapp.delivery2.TermsOfServiceRepository(
                        new com.brarilio.driverapp.api.TermsOfServiceApi(retrofitProvider.get(), analyticsProvider3.get()),
                        dispatcherProvider.get())));
        errorMessageProvider = com.brarilio.driverapp.injection.session.SessionStoreFactory.create(dispatcherProvider);
        dasherNotifierProvider = ProvideCartFactory.create(appModule, appConfig, telemetrySenderProvider, authProvider2, dasherStateManagerProvider);
    }

    /**
     * Returns a DashManager. Callers get the graph's DashManager binding.
     */
    @Override
    public DashManager getDashManager() {
        return dashboardController.get();
    }

    /**
     * Exposes the ApiResultMapper binding through analyticsProvider3. The field name reflects
     * neither the type nor the getter name.
     */
    @Override
    public ApiResultMapper getApiResultMapper() {
        return analyticsProvider3.get();
    }

    @Override
    public RxErrorHandlerTelemetry getRxErrorHandlerTelemetry() {
        return deviceInfoProvider2.get();
    }

    @Override
    public Identity getIdentityClient() {
        return identityProvider2.get();
    }

    @Override
    public NearbyStoreSource getNearbyStoreSource() {
        return ProvideSessionStoreFactory.provideSessionStore(appModule, appConfig.get(), localOfficeApiProvider.get());
    }

    @Override
    public DasherAppUpdateManager getDasherAppUpdateManager() {
        return mapProvider.get();
    }

    @Override
    public DeepLinkHandler getDeepLinkHandler() {
        return appConfigProvider3.get();
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return dispatcherProvider.get();
    }

    @Override
    public ItemRepository getItemRepository() {
        return itemRepositoryProvider.get();
    }

    @Override
    public DasherStateManager getDasherStateManager() {
        return dasherStateManagerProvider.get();
    }

    @Override
    public LaunchController getLaunchController() {
        return launchControllerProvider.get();
    }

    @Override
    public DasherExperimentHelper getDasherExperimentHelper() {
        return dasherExperimentHelperProvider.get();
    }

    @Override
    public LauncherTelemetry getLauncherTelemetry() {
        return launcherTelemetryProvider.get();
    }

    @Override
    public Scheduler getScheduler() {
        return mainSchedulerProvider.get();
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
    public void inject(com.brarilio.driverapp.ui.BaseDialogFragment fragment) {
        fragment.eventTracker = new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog dialog) {
        dialog.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.actions.CommandoModeInfoViewModel(dispatcherProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.inappnavigation.InAppNavRepromptDialog dialog) {
        dialog.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.inappnavigation.RepromptViewModel(mapProviderControllerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.inappnavigation.InAppNavigationView view) {
        com.brarilio.driverapp.ui.inappnavigation.InAppNavigationInjector.injectViewState(view,
                factoryOf(com.brarilio.driverapp.ui.inappnavigation.InAppNavigationProvider.create(mapProviderControllerProvider)));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment fragment) {
        fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModel(
                        new com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry()));
    }

    private DoorDashAppImpl injectDoorDashApp(DoorDashAppImpl instance) {
        DoorDashAppFieldInjector.setDatabase(instance, appConfig.get());
        DoorDashAppFieldInjector.setPaymentRepository(instance, dashboardController.get());
        DoorDashAppFieldInjector.setStorageModule(instance, dasherStateManagerProvider.get());
        DoorDashAppFieldInjector.setEventBus(instance, authProvider2.get());
        DoorDashAppFieldInjector.setConfigProvider(instance, configProvider.get());
        DoorDashAppFieldInjector.setNotificationManager(instance, dasherExperimentHelperProvider.get());
        DoorDashAppFieldInjector.setDashService(instance, dashServiceProxyProvider.get());
        DoorDashAppFieldInjector.setSyncManager(instance, remoteConfigHelperProvider.get());
        DoorDashAppFieldInjector.setCoreContext(instance, analyticsProvider2.get());
        DoorDashAppFieldInjector.setRetrofit(instance, retrofitProvider.get());
        DoorDashAppFieldInjector.setWorkerFactory(instance, dasherAnalytics.get());
        DoorDashAppFieldInjector.setAnalyticsTracker(instance, appConfigProvider3.get());
        DoorDashAppFieldInjector.setSessionHandler(instance, alternativeMessagingServiceProvider.get());
        DoorDashAppFieldInjector.setOrderRepository(instance, authenticationManagerProvider.get());
        DoorDashAppFieldInjector.setAuthManager(instance, spoofingDetectorProvider.get());
        DoorDashAppFieldInjector.setNetworkModule(instance, dasherPreferencesProvider.get());
        DoorDashAppFieldInjector.setTaskScheduler(instance, com.brarilio.driverapp.delivery.TimeSlotManagerFactory.newInstance(
                shiftRepositoryProvider.get(), bypassStateRepositoryProvider.get(), vehicleRepositoryProvider.get()));
        DoorDashAppFieldInjector.setDeviceInfo(instance, new DeviceInfoProvider(
                new com.brarilio.driverapp.core.telemetry.DeviceUtilsTelemetry()));
        DoorDashAppFieldInjector.setLogger(instance, new TelemetryHub(
                new com.brarilio.driverapp.core.telemetry.AppStartTelemetry(),
                new com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry(),
                new com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry(),
                new com.brarilio.driverapp.core.telemetry.OnADashTelemetry(),
                new com.brarilio.driverapp.core.telemetry.LookingForOrdersTelemetry(),
                new com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry(),
                new com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetry(),
                new com.brarilio.driverapp.core.telemetry.LauncherTelemetry(),
                new com.brarilio.driverapp.core.telemetry.InAppNavTelemetry(),
                new com.brarilio.driverapp.core.telemetry.StartStepTelemetry(),
                new com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry(),
                new com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry(),
                new com.brarilio.driverapp.core.telemetry.RatingsTelemetry(),
                new com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry(),
                new com.brarilio.driverapp.core.telemetry.AtStoreTelemetry(),
                new com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry(),
                new com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry(),
                new com.brarilio.driverapp.core.lazy.ScheduleDashTelemetry(),
                new com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry(),
                new com.brarilio.driverapp.core.telemetry.DashServiceProxyTelemetry(),
                new com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry(),
                new com.brarilio.driverapp.core.telemetry.CurbsideTelemetry(),
                new com.brarilio.driverapp.core.telemetry.GeoCorrelationTelemetry(),
                new com.brarilio.driverapp.core.telemetry.AudioInstructionsTelemetry(),
                new com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry(),
                new com.brarilio.driverapp.core.telemetry.PayoutsTelemetry(),
                new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry(),
                new com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry(),
                new com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry(),
                new com.brarilio.driverapp.core.telemetry.DeviceUtilsTelemetry(),
                new com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry(),
                new com.brarilio.driverapp.core.telemetry.PauseTelemetry(),
                new com.brarilio.driverapp.core.telemetry.DropOffMarkersTelemetry(),
                new com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry(),
                new com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry()));
        DoorDashAppFieldInjector.setLocationModule(instance, debugConfigManagerProvider.get());
        DoorDashAppFieldInjector.setCacheManager(instance, startingPointManagerProvider.get());
        DoorDashAppFieldInjector.setPreferenceStore(instance, launchControllerProvider.get());
        DoorDashAppFieldInjector.setAccountRepository(instance, payCampaignInteractorProvider.get());
        DoorDashAppFieldInjector.setDriverRepository(instance,
                com.brarilio.driverapp.delivery.DeliveryFactory.newInstance(dasherAnalytics.get(), contextHelperProvider.get()));
        DoorDashAppFieldInjector.setBaseUrl(instance,
                ProvideConfigStringFactory.provideConfigString(appModule, ProvideCoreConfigFactory.provideCoreConfig(appModule, contextProvider.get())));
        return instance;
    }

    @Override
    public void injectExtendDashDialog(com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashDialog dialog) {
        com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashDialogInjector.injectPresenter(dialog, dashboardController.get());
    }

    @Override
    public void injectExtendDashOptInDialog(com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashOptInDialog dialog) {
        com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashOptInDialogInjector.injectPresenter(dialog, dashboardController.get());
    }

    @Override
    public void injectBaseActivity(com.brarilio.driverapp.ui.BaseDasherActivity activity) {
        com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(activity,
                com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(dasherViewModelProvider)));
    }

    /**
     * The offer screen and its fragments share one view model per activity (they look it up under
     * its class name on the activity).
     */
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineViewModel> acceptDeclineViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineViewModelFactory.newAcceptDeclineViewModel(
                        applicationProvider.get(), authProvider2.get(), dasherExperimentHelperProvider.get(), appConfig.get(),
                        dashboardController.get(), dasherStateManagerProvider.get(), configProvider.get(), settingsProvider.get(),
                        new com.brarilio.driverapp.delivery.DirectionsManager(new com.brarilio.driverapp.delivery2.DirectionsRepository(
                                appModule.provideGoogleMapsDirectionsApi(applicationProvider.get(), analyticsProvider3.get()))),
                        spoofingDetectorProvider.get(), mapProviderControllerProvider.get(), dispatcherProvider.get(),
                        navigationEventPublisherProvider.get(),
                        new com.brarilio.driverapp.injection.tracing.AcceptDeclineTrace(appModule.provideTracer()),
                        new com.brarilio.driverapp.injection.navigation.AcceptDeclineOrderTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                        new com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                        new com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                        new com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetry(),
                        deliveryChatManagerProvider.get(), navigationTransactionManagerProvider.get()));
    }

    @Override
    public void injectShadowDeliveryQueueFragment(com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        com.brarilio.driverapp.ui.onDash.queue.OffersInjector.injectNavigator(fragment,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
        com.brarilio.driverapp.ui.onDash.queue.OffersInjector.injectListener(fragment, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> com.brarilio.driverapp.ui.onDash.queue.OffersFactory.newInstance(
                        new com.brarilio.driverapp.delivery.DepotQueueInfoProvider(
                                new com.brarilio.driverapp.delivery2.DepotQueueRepository(deliveryApiServiceProvider.get())),
                        authProvider2.get(), dispatcherProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(),
                        new com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry())));
    }

    /** One hot-zone poller for the app: the looking-for-orders screen starts and stops its polling. */
    private final Provider<com.brarilio.driverapp.delivery.HotspotManager> hotspotManagerProvider = DoubleCheck.provider(
            () -> com.brarilio.driverapp.delivery.HotspotManagerFactory.newInstance(dashboardController.get(), appConfig.get(),
                    new com.brarilio.driverapp.delivery2.HotZoneRepository(dasherServiceProvider.get()), ioSchedulerProvider.get()));

    @Override
    public void injectLookingForOrdersFragment(com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragment fragment) {
        com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragmentInjector.injectNavigator(fragment,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
        com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragmentInjector.injectViewModelProvider(fragment, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersViewModelFactory.newInstance(
                        applicationProvider.get(), hotspotManagerProvider.get(), dashboardController.get(), challengeDataSourceProvider.get(),
                        appConfig.get(), referralManagerProvider.get(), dispatcherProvider.get(), dasherExperimentHelperProvider.get(),
                        spoofingDetectorProvider.get(), dasherPreferencesProvider.get(),
                        com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper.SessionFactory.newInstance(dispatcherProvider.get()),
                        mainSchedulerProvider.get(), new com.brarilio.driverapp.core.telemetry.LookingForOrdersTelemetry(),
                        configProvider.get(), dasherStateManagerProvider.get(),
                        new com.brarilio.driverapp.delivery.StartingPointLocator(com.brarilio.driverapp.delivery2.ApiServiceFactory.newInstance(
                                com.brarilio.driverapp.api.FleetService3Factory.create(retrofitProvider, analyticsProvider3).get()),
                                ioSchedulerProvider.get(), appConfig.get()),
                        new com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace(appModule.provideTracer(), dasherStateManagerProvider.get()))));
    }

    @Override
    public void injectCurbsidePickupInstructionsDialog(com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.CurbsidePickupInstructionsDialog dialog) {
        com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.StoreActionInjector.inject(dialog, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.StoreStateFactory.newInstance(dispatcherProvider.get())));
    }

    @Override
    public void injectHipaaComplianceDialog(com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.HipaaComplianceDialog dialog) {
        com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.StoreListInjector.inject(dialog, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.StoreDetailsFactory.newInstance(dispatcherProvider.get(),
                        authProvider2.get(), new com.brarilio.driverapp.injection.session.ErrorMessageProvider(dispatcherProvider.get()),
                        dasherExperimentHelperProvider.get(), mainSchedulerProvider.get())));
    }

    /**
     * The going-to-store screen's view model is built with its parts (store and customer contact,
     * address and pickup instructions, order items, the arrive action); the pin-adjust trace that
     * the address part starts is the one the arrive action stops.
     */
    @Override
    public void injectGoingToStoreFragment(com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment fragment) {
        com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreMembersInjector.injectDependency(fragment,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
        com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreMembersInjector.injectViewModelProvider(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(() -> {
                    com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing d2RPerformanceTracing =
                            new com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing(appModule.provideTracer(),
                                    dasherStateManagerProvider.get(),
                                    new com.brarilio.driverapp.injection.navigation.NavigationAppMapper(mapProviderControllerProvider.get()));
                    com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry goingToStoreTelemetry =
                            new com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry();
                    return com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModelFactory.newInstance(
                            applicationProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), authProvider2.get(),
                            dashboardController.get(), dasherStateManagerProvider.get(), appConfig.get(),
                            new com.brarilio.driverapp.delivery.DirectionsManager(new com.brarilio.driverapp.delivery2.DirectionsRepository(
                                    appModule.provideGoogleMapsDirectionsApi(applicationProvider.get(), analyticsProvider3.get()))),
                            com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.MxActionsFactory.newInstance(
                                    dispatcherProvider.get(), new com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry()),
                            com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsFactory.newInstance(
                                    dispatcherProvider.get(), dasherExperimentHelperProvider.get(), deliveryChatControllerProvider.get(),
                                    mainSchedulerProvider.get()),
                            com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModelFactory.newInstance(
                                    contextProvider.get(), dasherStateManagerProvider.get(), mapProviderControllerProvider.get(),
                                    com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsFactory.newInstance(
                                            contextProvider.get(), authProvider2.get(), dasherExperimentHelperProvider.get(), ioSchedulerProvider.get()),
                                    navigationEventPublisherProvider.get(),
                                    new com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                                    d2RPerformanceTracing,
                                    new com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace(appModule.provideTracer(), dasherStateManagerProvider.get(),
                                            new com.brarilio.driverapp.injection.navigation.NavigationAppMapper(mapProviderControllerProvider.get())),
                                    mainSchedulerProvider.get()),
                            com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewFactory.newInstance(
                                    mainSchedulerProvider.get(), new com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry(),
                                    new com.brarilio.driverapp.delivery.DeliveryInstructionsLoader(
                                            new com.brarilio.driverapp.delivery2.DeliveryInstructionsRepository(
                                                    com.brarilio.driverapp.api.ApiFactoryFoxtrot.newInstance(retrofitProvider.get(), analyticsProvider3.get()),
                                                    dasherDatabaseProvider.get()),
                                            dispatcherProvider.get(), deliveryRepositoryProvider.get(), dasherExperimentHelperProvider.get(),
                                            ioSchedulerProvider.get())),
                            com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsFactory.newInstance(
                                    new com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry(), dasherExperimentHelperProvider.get(),
                                    dispatcherProvider.get()),
                            com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction.GoingToStoreActionFactory.newInstance(
                                    authProvider2.get(), bypassManagerProvider.get(), appConfig.get(), dasherExperimentHelperProvider.get(),
                                    shopDeliveryUseCases(), contextHelperProvider.get(), shopTelemetry(), errorMessageProvider.get(),
                                    goingToStoreTelemetry,
                                    new com.brarilio.driverapp.injection.navigation.PickUpTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                                    new com.brarilio.driverapp.core.telemetry.CurbsideTelemetry(), dasherPreferencesProvider.get(),
                                    dispatcherProvider.get(), new com.brarilio.driverapp.util.LocationRadiusChecker(appConfig.get()),
                                    ioSchedulerProvider.get(), mainSchedulerProvider.get(), d2RPerformanceTracing),
                            mapProviderControllerProvider.get(), dispatcherProvider.get(), goingToStoreTelemetry,
                            new com.brarilio.driverapp.performance.gotostore.GoToStorePerformance(appModule.provideTracer()),
                            dasherExperimentHelperProvider.get(), new com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry(),
                            new com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry());
                }));
    }

    /** Every contact dialog gets its own presenter. */
    @Override
    public void injectContactDialog(com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog dialog) {
        com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialogInjector.injectPresenter(dialog,
                ContactDialogPresenterFactory.provideContactDialogPresenter(appModule, authProvider2.get(),
                        com.brarilio.driverapp.delivery.MaskedPhoneManagerFactory.create(
                                com.brarilio.driverapp.delivery2.MaskedNumberRepositoryFactory.create(
                                        deliveryApiServiceProvider, dasherDatabaseProvider, dasherExperimentHelperProvider)).get(),
                        new com.brarilio.driverapp.injection.session.ErrorMessageProvider(dispatcherProvider.get()), dispatcherProvider.get()));
    }

    @Override
    public void injectAcceptDeclineActivity(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity activity) {
        injectBaseActivity(activity);
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineScreenInjector.injectNavigationHelper(activity,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivityInjector.injectViewModelProvider(activity, acceptDeclineViewModelFactory());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        fragment.viewModelFactory = acceptDeclineViewModelFactory();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDetailsFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        fragment.viewModelFactory = acceptDeclineViewModelFactory();
    }

    @Override
    public void injectAcceptDeclineReasonFragment(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineReasonFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDialogInjector.injectViewModelProvider(fragment, acceptDeclineViewModelFactory());
    }

    @Override
    public void injectAcceptDeclineWarningFragment(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineWarningFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineMembersInjector.injectViewModel(fragment, acceptDeclineViewModelFactory());
    }

    @Override
    public void injectAlcoholWarningFragment(com.brarilio.driverapp.ui.onDash.acceptDecline.AlcoholWarningFragment fragment) {
        com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragmentInjector.injectViewModelProvider(fragment, acceptDeclineViewModelFactory());
    }

    @Override
    public com.brarilio.driverapp.delivery.GlobalVariableManager getGlobalVariableManager() {
        return configProvider.get();
    }

    @Override
    public com.brarilio.driverapp.delivery.OrderRepository getOrderRepository() {
        return orderRepositoryProvider.get();
    }

    @Override
    public void injectFastPayViewModel(com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayViewModel viewModel) {
        com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentsViewModelMembersInjector.injectFastPayManager(viewModel, fastPayManagerProvider.get());
        com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentsViewModelMembersInjector.injectGlobalVariableManager(viewModel, configProvider.get());
    }

    @Override
    public void injectEarningsInsightsFragment(com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsFragment fragment) {
        com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsFragmentMembersInjector.injectViewModelFactory(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(
                        com.brarilio.driverapp.ui.earnings.insights.InsightsViewModel_Factory.create(orderRepositoryProvider))));
    }

    /** The dash pay screen loads the dash's deliveries page by page through the dash deliveries API. */
    @Override
    public void injectDashPayFragment(com.brarilio.driverapp.ui.earnings.dash.DashPayFragment fragment) {
        com.brarilio.driverapp.ui.earnings.dash.DashPayFragmentInjector.injectPresenter(fragment,
                new com.brarilio.driverapp.ui.earnings.dash.DashPayPresenter(
                        new com.brarilio.driverapp.api.DashDeliveriesApi(retrofitProvider.get(), analyticsProvider3.get()),
                        remoteConfigHelperProvider.get(), dispatcherProvider.get(),
                        new com.brarilio.driverapp.analytics.DurationFormatter(dispatcherProvider.get()),
                        dasherStateManagerProvider.get()));
    }

    @Override
    public void injectPayDataDetailDialog(com.brarilio.driverapp.ui.earnings.common.view.PayDataDetailDialog dialog) {
        com.brarilio.driverapp.ui.earnings.common.view.EarningsViewInjector.injectActionHandler(dialog,
                new com.brarilio.driverapp.ui.rewards.reason.JobPayTextProvider(dispatcherProvider.get()));
    }

    @Override
    public void injectEarningsDashAdapter(com.brarilio.driverapp.ui.earnings.dash.EarningsDashAdapter adapter) {
        com.brarilio.driverapp.ui.earnings.dash.EarningsDashAdapterInjector.injectStringProvider(adapter, dispatcherProvider.get());
    }

    // The view models of the pay and card screens. The screens' inject methods call these; those of
    // the screens in the UI knot wait in the comment below the class (---- earn).
    com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.earnings.fragments.EarningsViewModel> earningsViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(
                com.brarilio.driverapp.ui.earnings.fragments.PayViewModelFactory.create(orderRepositoryProvider,
                        dasherStateManagerProvider, dasherPayoutManagerProvider, remoteConfigHelperProvider,
                        weeklyPayCacheProvider, dispatcherProvider,
                        () -> new com.brarilio.driverapp.util.WeeklyPayFormatter(dispatcherProvider.get()),
                        () -> new com.brarilio.driverapp.analytics.DurationFormatter(dispatcherProvider.get()),
                        com.brarilio.driverapp.analytics.DateProvider::new, dasherExperimentHelperProvider, dasherAnalytics,
                        com.brarilio.driverapp.core.telemetry.PayoutsTelemetry::new, mainSchedulerProvider, ioSchedulerProvider)));
    }

    com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListViewModel> payoutListViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(() -> com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListViewModelProvider
                .newInstance(dasherPayoutManagerProvider.get(), dispatcherProvider.get(), mainSchedulerProvider.get()));
    }

    com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailViewModel> payoutDetailViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(() -> new com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailViewModel(
                dasherPayoutManagerProvider.get(), dispatcherProvider.get(), orderRepositoryProvider.get(),
                dasherStateManagerProvider.get(), dasherExperimentHelperProvider.get(), dasherAnalytics.get(),
                weeklyPayCacheProvider.get(), new com.brarilio.driverapp.core.telemetry.PayoutsTelemetry(), mainSchedulerProvider.get()));
    }

    com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.earnings.week.WeeklyEarningsViewModel> weeklyEarningsViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(() -> com.brarilio.driverapp.ui.earnings.week.WeeklyPayViewModelProvider.newInstance(
                weeklyPayCacheProvider.get(), dispatcherProvider.get(),
                new com.brarilio.driverapp.ui.rewards.reason.JobPayTextProvider(dispatcherProvider.get()),
                new com.brarilio.driverapp.models.domain.WeeklyPay.DateRangeFormatter(contextProvider.get()),
                new com.brarilio.driverapp.analytics.DurationFormatter(dispatcherProvider.get()), remoteConfigHelperProvider.get(),
                dasherStateManagerProvider.get(), orderRepositoryProvider.get(), mainSchedulerProvider.get()));
    }

    com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.redCard.RedCardViewModel> redCardViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(() -> com.brarilio.driverapp.ui.redCard.CardViewModelFactory.newCardViewModel(
                dasherStateManagerProvider.get(), walletTokenProvisionerProvider.get(), mainSchedulerProvider.get()));
    }

    com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.redCard.DasherRedCardViewModel> dasherRedCardViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(() -> com.brarilio.driverapp.ui.redCard.CardDetailsFactory.newCardDetails(
                dasherStateManagerProvider.get(), mainSchedulerProvider.get()));
    }

    com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.redCard.RedCardNotAddedViewModel> redCardNotAddedViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(() -> com.brarilio.driverapp.ui.redCard.CardStateFactory.newCardState(
                walletTokenProvisionerProvider.get(), mainSchedulerProvider.get()));
    }

    com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModel> dasherDebitViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(() -> com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModelFactory.provideInstance(
                authenticationManagerProvider.get(), orderRepositoryProvider.get(), configProvider.get(), dispatcherProvider.get(),
                new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()),
                new com.brarilio.driverapp.intents.MediaIntentFactory(),
                new com.brarilio.driverapp.analytics.FileUriProvider(contextProvider.get()), ioSchedulerProvider.get(), mainSchedulerProvider.get()));
    }

    com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsViewModel> rewardsDetailsViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(() -> com.brarilio.driverapp.ui.rewards.details.fragment.DetailsFactory.newInstance(
                dasherStateManagerProvider.get(), dispatcherProvider.get(), mainSchedulerProvider.get()));
    }

    /** The verification screen's view model asks for and checks codes through the MFA endpoints. */
    @Override
    public void injectMfaActivity(com.brarilio.driverapp.ui.mfa.MfaActivity activity) {
        com.brarilio.driverapp.ui.mfa.MfaInjector.injectViewModelProvider(activity, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(
                () -> com.brarilio.driverapp.ui.mfa.MfaViewModelFactory.newInstance(
                        new com.brarilio.driverapp.delivery.VerificationCodeManager(new com.brarilio.driverapp.delivery2.MfaRepository(
                                new com.brarilio.driverapp.api.MfaApi(retrofitProvider.get(), analyticsProvider3.get()))),
                        dasherExperimentHelperProvider.get(), mainSchedulerProvider.get()))));
    }

    @Override
    public void injectFloatingWidgetService(FloatingWidgetService service) {
        FloatingWidgetServiceInjector.injectLayoutController(service, dashboardController.get());
        FloatingWidgetServiceInjector.injectWindowManager(service, dasherExperimentHelperProvider.get());
        FloatingWidgetServiceInjector.injectPositionStore(service, settingsProvider.get());
        FloatingWidgetServiceInjector.injectVisibilityController(service, authProvider2.get());
    }

    @Override
    public void injectFloatingWidgetLayoutController(FloatingWidgetLayoutController controller) {
        FloatingWidgetInjector.injectWidgetHost(controller,
                new VoiceInstructionsPreferences(dasherAnalytics.get(), new BuildInfo()));
    }

    @Override
    public void injectDashService(DashService service) {
        DashServiceInjector.injectMotionCallback(service, dasherExperimentHelperProvider.get());
        DashServiceInjector.injectStateListener(service, appConfig.get());
        DashServiceInjector.injectLocationTracker(service,
                new com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry());
        DashServiceInjector.injectNotificationHelper(service, motionTrackerProvider.get());
        DashServiceInjector.injectPreferences(service, settingsProvider.get());
        DashServiceInjector.injectAnalytics(service, telemetrySenderProvider.get());
    }

    @Override
    public void injectMotionReceiver(MotionReceiver receiver) {
        ReceiverInjector.injectMotionReceiverDependency(receiver, motionTrackerProvider.get());
    }

    @Override
    public void injectPushRegistrator(PushRegistrator registrator) {
        PushRegistratorMembers.setCallback(registrator, alternativeMessagingServiceProvider.get());
        PushRegistratorMembers.setContext(registrator, contextProvider.get());
        PushRegistratorMembers.setRegistrationService(registrator, dasherStateManagerProvider.get());
        PushRegistratorMembers.setTokenStore(registrator, deliveryChatManagerProvider.get());
    }

    @Override
    public void injectMessagingService(FCMMessagingService service) {
        FCMMessagingServiceInjector.injectPushFilter(service, alternativeMessagingServiceProvider.get());
        FCMMessagingServiceInjector.injectDuplicateChecker(service, apiClientProvider.get());
        FCMMessagingServiceInjector.injectMessageHandler(service, new PushMessageHandler(dashboardController.get(),
                authProvider2.get(), shopDeliveryUseCases(), settingsProvider.get(), notificationRelayProvider.get(),
                appConfig.get(), payCampaignInteractorProvider.get(), remoteConfigHelperProvider.get(),
                dasherExperimentHelperProvider.get(), shopTelemetry()));
        FCMMessagingServiceInjector.injectTokenRefreshHandler(service, pushRegistratorProvider.get());
    }

    @Override
    public TaskManager getTaskManager() {
        return authProvider2.get();
    }

    // ---- Pickup, barcode scan and shop & deliver screens: their view models over the shop-and-deliver use cases.
    private com.brarilio.driverapp.delivery.ShopDeliveryUseCases shopDeliveryUseCases;

    private synchronized com.brarilio.driverapp.delivery.ShopDeliveryUseCases shopDeliveryUseCases() {
        if (shopDeliveryUseCases == null) {
            shopDeliveryUseCases = com.brarilio.driverapp.delivery.FastPayServiceFactory.newInstance(
                    com.brarilio.driverapp.delivery2.GsonRepositoryFactory.newInstance(
                            new com.brarilio.driverapp.api.ShopDeliveryApi(retrofitProvider.get(), analyticsProvider3.get()),
                            dasherDatabaseProvider.get(), dasherExperimentHelperProvider.get(), gsonProvider.get()),
                    deliveryRepositoryProvider.get(), new com.brarilio.driverapp.analytics.GlideProvider(), ioSchedulerProvider.get(),
                    new com.brarilio.driverapp.analytics.AuthenticatedImageLoader(identityProvider2.get()));
        }
        return shopDeliveryUseCases;
    }

    private static <T extends androidx.lifecycle.ViewModel> com.brarilio.driverapp.ui.common.ViewModelFactory<T> factoryOf(Provider<T> viewModel) {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(viewModel));
    }

    private com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry shopTelemetry() {
        return new com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry();
    }

    private com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper pickItemMapper() {
        return new com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper(dispatcherProvider.get());
    }

    private com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel shopContact() {
        return new com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel(dispatcherProvider.get(),
                new com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController(deliveryChatManagerProvider.get(),
                        new com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry(), ioSchedulerProvider.get()));
    }

    private com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel bypassViewModel() {
        return new com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel(dispatcherProvider.get());
    }

    private com.brarilio.driverapp.delivery.BarcodeScanner barcodeScanner() {
        return new com.brarilio.driverapp.delivery.BarcodeScanner(new com.brarilio.driverapp.delivery2.BarcodeRepository(
                deliveryApiServiceProvider.get(), dasherExperimentHelperProvider.get()));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel> shopDeliverFactory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel(shopDeliveryUseCases()));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel> pickItemListFactory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel(shopDeliveryUseCases(), pickItemMapper(),
                authProvider2.get(), shopContact(), dispatcherProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), shopTelemetry()));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickItemDetails.PickItemDetailsViewModel> pickItemDetailsFactory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.pickItemDetails.PickItemDetailsViewModel(shopDeliveryUseCases(), dispatcherProvider.get(),
                pickItemMapper(), mainSchedulerProvider.get(), shopTelemetry(), dasherExperimentHelperProvider.get(), authProvider2.get(),
                dasherStateManagerProvider.get(), shopContact()));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstructionsViewModel> shopInstructionsFactory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstructionsViewModel(shopDeliveryUseCases(),
                authProvider2.get(), mainSchedulerProvider.get(), dispatcherProvider.get(), shopTelemetry()));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.AllItemsOutOfStockViewModel> allItemsOutOfStockFactory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.AllItemsOutOfStockViewModel(shopDeliveryUseCases(),
                mainSchedulerProvider.get(), shopTelemetry(), dispatcherProvider.get()));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubstitutionsViewModel> substitutionsContactFactory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubstitutionsViewModel(shopDeliveryUseCases(),
                shopTelemetry(), dispatcherProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), pickItemMapper(),
                authProvider2.get(), shopContact()));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel> scanBarcodeFactory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel(shopDeliveryUseCases(), shopTelemetry(),
                mainSchedulerProvider.get(), dispatcherProvider.get()));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeViewModel> shopBarCodeFactory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeViewModel(shopDeliveryUseCases(), ioSchedulerProvider.get(),
                shopTelemetry(), new com.brarilio.driverapp.analytics.AuthenticatedImageLoader(identityProvider2.get())));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickup.PickupItemsViewModel2> pickupItemsFactory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.pickup.PickupItemsViewModel2(applicationProvider.get(), authProvider2.get(),
                dasherStateManagerProvider.get(), new com.brarilio.driverapp.delivery.WalletTokenProvisioner(
                        new com.brarilio.driverapp.delivery2.VirtualRedCardRepository(new com.brarilio.driverapp.api.DigitalWalletApi(
                                retrofitProvider.get(), analyticsProvider3.get())),
                        dasherStateRepositoryProvider.get(), new com.brarilio.driverapp.analytics.TapAndPayManager(), ioSchedulerProvider.get()),
                dasherExperimentHelperProvider.get(), dasherPreferencesProvider.get(), new com.brarilio.driverapp.application.TooltipReminder(),
                bypassViewModel(), new com.brarilio.driverapp.ui.onDash.pickup.survey.DxWaitSurveyViewModelDelegate(authProvider2.get(),
                        dasherStateManagerProvider.get(), dispatcherProvider.get(), mainSchedulerProvider.get()),
                new com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController(deliveryChatManagerProvider.get(),
                        new com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry(), ioSchedulerProvider.get())));
    }

    @Override
    public void injectWaitSurveyFragment(com.brarilio.driverapp.ui.onDash.pickup.survey.WaitSurveyFragment fragment) {
        fragment.setViewModelFactory(pickupItemsFactory());
    }

    // ---- pickupv2: the unified pickup-at-store screen, its parts' view models and its dialogs.
    private com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry fulfillmentTelemetry() {
        return new com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry();
    }

    private com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel orderItemsViewModel() {
        return new com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel(fulfillmentTelemetry(),
                dasherExperimentHelperProvider.get(), dispatcherProvider.get());
    }

    private com.brarilio.driverapp.injection.navigation.AtStorePerformanceTracing atStorePerformanceTracing() {
        return new com.brarilio.driverapp.injection.navigation.AtStorePerformanceTracing(appModule.provideTracer(), dasherStateManagerProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel> pickupItemsV2Factory() {
        return factoryOf(() -> new com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel(applicationProvider.get(),
                authProvider2.get(), dispatcherProvider.get(), new com.brarilio.driverapp.core.telemetry.AtStoreTelemetry(),
                new com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModelImpl(
                        new com.brarilio.driverapp.core.telemetry.AtStoreTelemetry(), fulfillmentTelemetry(), dispatcherProvider.get(),
                        new com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController(deliveryChatManagerProvider.get(),
                                new com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry(), ioSchedulerProvider.get()),
                        dasherExperimentHelperProvider.get(), mainSchedulerProvider.get()),
                new com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentViewModel(dispatcherProvider.get(),
                        fulfillmentTelemetry(), dasherStateManagerProvider.get(), walletTokenProvisionerProvider.get(),
                        dasherExperimentHelperProvider.get(), mainSchedulerProvider.get()),
                new com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationViewModel(fulfillmentTelemetry(), dispatcherProvider.get()),
                orderItemsViewModel(),
                new com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModelImpl(mainSchedulerProvider.get(),
                        fulfillmentTelemetry(), new com.brarilio.driverapp.delivery.DeliveryInstructionsLoader(
                                new com.brarilio.driverapp.delivery2.DeliveryInstructionsRepository(
                                        new com.brarilio.driverapp.api.AdditionalInstructionsApi(retrofitProvider.get(), analyticsProvider3.get()),
                                        dasherDatabaseProvider.get()),
                                dispatcherProvider.get(), deliveryRepositoryProvider.get(), dasherExperimentHelperProvider.get(), ioSchedulerProvider.get())),
                new com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactViewModelImpl(fulfillmentTelemetry()),
                new com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModelDelegate(authProvider2.get(),
                        new com.brarilio.driverapp.core.telemetry.AtStoreTelemetry(),
                        new com.brarilio.driverapp.injection.session.ErrorMessageProvider(dispatcherProvider.get()), dispatcherProvider.get(),
                        mainSchedulerProvider.get(), atStorePerformanceTracing()),
                new com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingViewModelImpl(fulfillmentTelemetry(), dispatcherProvider.get()),
                com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyViewModelFactory.newInstance(dasherPreferencesProvider.get(),
                        new com.brarilio.driverapp.application.TooltipReminder(), fulfillmentTelemetry(), dispatcherProvider.get(),
                        mainSchedulerProvider.get()),
                new com.brarilio.driverapp.ui.onDash.pickup.survey.DxWaitSurveyViewModelDelegate(authProvider2.get(),
                        dasherStateManagerProvider.get(), dispatcherProvider.get(), mainSchedulerProvider.get()),
                new com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsidePickupViewModel(dispatcherProvider.get(),
                        vehiclesManagerProvider.get(), new com.brarilio.driverapp.core.telemetry.CurbsideTelemetry(),
                        dasherExperimentHelperProvider.get(), mainSchedulerProvider.get()),
                new com.brarilio.driverapp.ui.onDash.pickupv2.barcode.BarcodeScanViewModelImpl(fulfillmentTelemetry(), dispatcherProvider.get()),
                ioSchedulerProvider.get(), mainSchedulerProvider.get(),
                new com.brarilio.driverapp.performance.pickupitems.PickupItemsPerformance(appModule.provideTracer()),
                new com.brarilio.driverapp.injection.navigation.PickUpTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                appConfig.get(),
                new com.brarilio.driverapp.delivery.DirectionsManager(new com.brarilio.driverapp.delivery2.DirectionsRepository(
                        appModule.provideGoogleMapsDirectionsApi(applicationProvider.get(), analyticsProvider3.get()))),
                dasherPreferencesProvider.get(), atStorePerformanceTracing(), fulfillmentTelemetry()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Injector.injectOptions(fragment,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
        com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Injector.injectFragmentHolder(fragment, onADashViewModelFactory());
        com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Injector.injectViewModelHolder(fragment, pickupItemsV2Factory());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.waitsurvey.WaitSurveyFragment fragment) {
        fragment.viewModelFactory = pickupItemsV2Factory();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupMAndIFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupMAndIViewModel(
                authProvider2.get(), new com.brarilio.driverapp.core.telemetry.AtStoreTelemetry(), dispatcherProvider.get(),
                mainSchedulerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsidePickupTimerAlertFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsidePickupTimerViewModel(
                dispatcherProvider.get(), new com.brarilio.driverapp.core.telemetry.CurbsideTelemetry()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails.OrderDetailsFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails.OrderDetailsViewModel(
                authProvider2.get(), dispatcherProvider.get(), new com.brarilio.driverapp.core.telemetry.AtStoreTelemetry(),
                orderItemsViewModel(), mainSchedulerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragmentInjector.injectViewModelFactory(fragment,
                factoryOf(com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupViewModelFactory.create(
                        dasherExperimentHelperProvider, authProvider2, dispatcherProvider)));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickup.atstore.PickupAtStoreViewModel viewModel) {
        com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupViewModelInjector.injectStore(viewModel, authProvider2.get());
        com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupViewModelInjector.injectRepository(viewModel, dispatcherProvider.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickup.ItemListActivity activity) {
        com.brarilio.driverapp.ui.onDash.pickup.ItemListActivityInjector.injectDeliveryRepository(activity, authProvider2.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pickup.ItemListFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        com.brarilio.driverapp.ui.onDash.pickup.ItemListFragmentInjector.injectDeliveryRepository(fragment, authProvider2.get());
    }

    @Override
    public void injectShopInstructionsFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstructionsFragment fragment) {
        fragment.setViewModelFactory(shopInstructionsFactory());
        fragment.setParentViewModelFactory(shopDeliverFactory());
    }

    @Override
    public void injectNoRedCardUnassignDialogFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.NoRedCardUnassignDialogFragment fragment) {
        fragment.setViewModelFactory(shopInstructionsFactory());
    }

    @Override
    public void injectContactCustomerDialogFragment(com.brarilio.driverapp.ui.onDash.pickItemDetails.ContactCustomerDialogFragment fragment) {
        fragment.setViewModelFactory(pickItemDetailsFactory());
    }

    @Override
    public void injectPickItemCheckoutFragment(com.brarilio.driverapp.ui.onDash.pickItem.checkout.PickItemCheckoutFragment fragment) {
        fragment.setParentViewModelFactory(shopDeliverFactory());
        fragment.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.onDash.pickItem.checkout.PickItemCheckoutViewModel(
                authProvider2.get(), dispatcherProvider.get(), ioSchedulerProvider.get(), shopDeliveryUseCases())));
    }

    @Override
    public void injectShopBarCodeFragment(com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeFragment fragment) {
        fragment.setParentViewModelFactory(shopDeliverFactory());
        fragment.setViewModelFactory(shopBarCodeFactory());
    }

    @Override
    public void injectConfirmBarcodeScannedDialogFragment(com.brarilio.driverapp.ui.onDash.barcode.ConfirmBarcodeScannedDialogFragment fragment) {
        fragment.setViewModelFactory(shopBarCodeFactory());
    }

    @Override
    public void injectAllItemsOutOfStockFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.AllItemsOutOfStockFragment fragment) {
        fragment.setViewModelFactory(allItemsOutOfStockFactory());
        fragment.setParentViewModelFactory(shopDeliverFactory());
    }

    @Override
    public void injectConfirmItemsOutOfStockDialog(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ConfirmItemsOutOfStockDialog dialog) {
        dialog.setParentViewModelFactory(allItemsOutOfStockFactory());
    }

    @Override
    public void injectWaitingForCancelFragment(com.brarilio.driverapp.ui.onDash.cancel.WaitingForCancelFragment fragment) {
        fragment.setParentViewModelFactory(shopDeliverFactory());
        fragment.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.onDash.cancel.WaitingForCancelViewModel(
                shopDeliveryUseCases(), ioSchedulerProvider.get())));
    }

    @Override
    public void injectPickItemSubsFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection.PickItemSubsFragment fragment) {
        fragment.setParentViewModelFactory(shopDeliverFactory());
        fragment.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection.SubstitutionsViewModel(
                shopDeliveryUseCases(), shopTelemetry(), pickItemMapper(), ioSchedulerProvider.get(), dispatcherProvider.get())));
    }

    @Override
    public void injectScanBarcodeFragment(com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeFragment fragment) {
        fragment.setViewModelFactory(scanBarcodeFactory());
        fragment.setParentViewModelFactory(shopDeliverFactory());
    }

    @Override
    public void injectRewardsAndTaxesFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesFragment fragment) {
        fragment.setParentViewModelFactory(shopDeliverFactory());
        fragment.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel(
                shopDeliveryUseCases(), dispatcherProvider.get(), mainSchedulerProvider.get())));
    }

    @Override
    public void injectContinueShoppingDialog(com.brarilio.driverapp.ui.onDash.injection.dashmap.ContinueShoppingDialog dialog) {
        dialog.setViewModelFactory(pickItemListFactory());
    }

    @Override
    public void injectItemQuantityDialog(com.brarilio.driverapp.ui.onDash.injection.dashmap.ItemQuantityDialog dialog) {
        dialog.setViewModelFactory(pickItemDetailsFactory());
    }

    @Override
    public void injectItemUnavailableDialog(com.brarilio.driverapp.ui.onDash.injection.dashmap.ItemUnavailableDialog dialog) {
        dialog.setViewModelFactory(pickItemDetailsFactory());
    }

    @Override
    public void injectWaitingForCxBottomSheet(com.brarilio.driverapp.ui.onDash.confirmitems.dialog.WaitingForCxBottomSheet sheet) {
        sheet.setViewModelFactory(pickItemListFactory());
    }

    @Override
    public void injectFundRedCardBottomSheet(com.brarilio.driverapp.ui.onDash.confirmitems.dialog.FundRedCardBottomSheet sheet) {
        sheet.setViewModelFactory(pickItemListFactory());
    }

    @Override
    public void injectConfirmItemsOosDialogFragment(com.brarilio.driverapp.ui.onDash.shop.confirmitems.dialog.ConfirmItemsOOSDialogFragment dialog) {
        dialog.setParentViewModelFactory(pickItemListFactory());
        dialog.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.onDash.confirmitems.ConfirmItemsOOSViewModel(
                shopDeliveryUseCases(), pickItemMapper(), shopTelemetry(), ioSchedulerProvider.get())));
    }

    @Override
    public void injectBarcodeNotRecognizedDialog(com.brarilio.driverapp.ui.onDash.barcode3.BarcodeNotRecognizedDialog dialog) {
        dialog.setViewModelFactory(scanBarcodeFactory());
    }

    @Override
    public void injectConfirmNoCameraDialog(com.brarilio.driverapp.ui.onDash.barcode3.ConfirmNoCameraDialog dialog) {
        dialog.setViewModelFactory(substitutionsContactFactory());
    }

    @Override
    public void injectItemSkuNotSupportedSheet(com.brarilio.driverapp.ui.onDash.barcode3.ItemSkuNotSupportedSheet sheet) {
        sheet.setViewModelFactory(scanBarcodeFactory());
    }

    @Override
    public void injectScanBarcodeSheet(com.brarilio.driverapp.ui.onDash.barcode3.ScanBarcodeSheet sheet) {
        sheet.setViewModelFactory(substitutionsContactFactory());
    }

    @Override
    public void injectEnterItemWeightFragment(com.brarilio.driverapp.ui.onDash.itemweight.EnterItemWeightFragment fragment) {
        fragment.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.onDash.itemweight.EnterItemWeightViewModel(
                shopDeliveryUseCases(), shopTelemetry(), dispatcherProvider.get(), mainSchedulerProvider.get())));
    }

    @Override
    public void injectEnterItemWeightBottomSheet(com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet sheet) {
        sheet.setParentViewModelFactory(pickItemListFactory());
        sheet.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightViewModel(
                shopDeliveryUseCases(), shopTelemetry(), pickItemMapper(), mainSchedulerProvider.get())));
    }

    @Override
    public void injectBarcodeScanActivity(com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivity activity) {
        activity.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanViewModel(
                dispatcherProvider.get(), barcodeScanner())));
    }

    @Override
    public void injectBarcodeSummaryActivity(com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity activity) {
        activity.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryViewModel(
                dispatcherProvider.get(), authProvider2.get(), barcodeScanner(), bypassManagerProvider.get(), bypassViewModel(),
                mainSchedulerProvider.get())));
    }

    @Override
    public void injectPizzaBagEquipmentDialog(com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentDialog dialog) {
        dialog.setViewModelFactory(factoryOf(com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentViewModel::new));
        dialog.setParentViewModelFactory(pickupItemsFactory());
    }

    @Override
    public void injectHandoffDialogFragment(com.brarilio.driverapp.ui.common.handoff.HandoffDialogFragment dialog) {
        dialog.setViewModelFactory(factoryOf(() -> new com.brarilio.driverapp.ui.common.handoff.ParkingDialogViewModel(
                authProvider2.get(), bypassManagerProvider.get(), bypassViewModel(), mainSchedulerProvider.get())));
    }

    @Override
    public void injectPickupFragment(com.brarilio.driverapp.ui.onDash.pickup.PickupFragment fragment) {
        fragment.setViewModelFactory(pickupItemsFactory());
        fragment.setTapAndPayHelper(new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()));
    }
    //
    @Override
    public void injectPickItemContainerFragment(com.brarilio.driverapp.ui.onDash.pickItem.container.PickItemContainerFragment fragment) {
        fragment.setViewModelFactory(shopDeliverFactory());
    }
    //
    @Override
    public void injectPickItemDetailsFragment(com.brarilio.driverapp.ui.onDash.pickItemDetails.PickItemDetailsFragment fragment) {
        fragment.setViewModelFactory(pickItemDetailsFactory());
        fragment.setParentViewModelFactory(shopDeliverFactory());
    }
    //
    @Override
    public void injectPickItemListFragment(com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListFragment fragment) {
        fragment.setViewModelFactory(pickItemListFactory());
        fragment.setParentViewModelFactory(shopDeliverFactory());
    }
    //
    @Override
    public void injectPickItemSubsContactCxFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubsContactCxFragment fragment) {
        fragment.setViewModelFactory(substitutionsContactFactory());
        fragment.setParentViewModelFactory(shopDeliverFactory());
    }

    @Override
    public void injectChatHolderActivity(com.brarilio.driverapp.ui.chat.holder.CustomDDChatHolderActivity activity) {
        com.brarilio.driverapp.ui.chat.holder.CustomDDChatHolderActivityInjector.injectViewModelFactory(activity,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(
                        com.brarilio.driverapp.ui.chat.holder.ChatHolderFactory.create(
                                com.brarilio.driverapp.delivery.MaskedPhoneManagerFactory.create(
                                        com.brarilio.driverapp.delivery2.MaskedNumberRepositoryFactory.create(
                                                deliveryApiServiceProvider, dasherDatabaseProvider, dasherExperimentHelperProvider)),
                                dispatcherProvider,
                                () -> new com.brarilio.driverapp.injection.session.ErrorMessageProvider(dispatcherProvider.get())))));
    }

    @Override
    public void injectDeliveryChatRouter(DeliveryChatRouter router) {
        ChatInjector.injectChatClient(router, ddChatProvider.get());
    }

    @Override
    public void injectDebugInfoDialogFragment(com.brarilio.driverapp.ui.common.DebugInfoDialogFragment fragment) {
        com.brarilio.driverapp.ui.common.DebugInfoDialogFragmentInjector.injectDashRepository(fragment, dashboardController.get());
        com.brarilio.driverapp.ui.common.DebugInfoDialogFragmentInjector.injectDasherRepository(fragment, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.common.DebugInfoDialogFragmentInjector.injectShiftRepository(fragment, debugConfigManagerProvider.get());
        com.brarilio.driverapp.ui.common.DebugInfoDialogFragmentInjector.injectUserRepository(fragment, dasherAnalytics.get());
    }

    // Schedule, ratings, referrals, settings, network check and account screens: each gets its view
    // model factory over the component's managers.

    private com.brarilio.driverapp.delivery.ReferralManager referralManager() {
        return com.brarilio.driverapp.delivery.ReferralManagerFactory.provide(
                new com.brarilio.driverapp.delivery2.ReferralRepository(
                        new com.brarilio.driverapp.api.ReferralApi(retrofitProvider.get(), analyticsProvider3.get())),
                dasherStateRepositoryProvider.get());
    }

    @Override
    public void injectCheckNetworkActivity(com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivity activity) {
        com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivityInjector.injectViewModelFactory(activity, factoryOf(
                () -> com.brarilio.driverapp.ui.checkNetwork.CheckNetworkFactory.newInstance(
                        com.brarilio.driverapp.delivery.FastPayFactory.newInstance(
                                new com.brarilio.driverapp.analytics.SystemServiceProvider(applicationProvider.get()),
                                new com.brarilio.driverapp.analytics.ConnectivityChecker(),
                                new com.brarilio.driverapp.delivery2.DasherEndpointSwitcher(dasherServiceProvider.get(),
                                        dasherExperimentHelperProvider.get())),
                        mainSchedulerProvider.get())));
    }

    @Override
    public void injectReferralLandingFragment(com.brarilio.driverapp.ui.referrals.ReferralLandingFragment fragment) {
        com.brarilio.driverapp.ui.referrals.ReferralLandingFragmentInjector.setViewModelFactory(fragment, factoryOf(
                () -> com.brarilio.driverapp.ui.referrals.ReferralViewModelFactory.newInstance(referralManager(),
                        dasherExperimentHelperProvider.get())));
        com.brarilio.driverapp.ui.referrals.ReferralLandingFragmentInjector.setDetailsSource(fragment,
                new com.brarilio.driverapp.ui.referrals.adapter.ReferralItemBuilder());
        com.brarilio.driverapp.ui.referrals.ReferralLandingFragmentInjector.setShareHelper(fragment,
                new com.brarilio.driverapp.ui.referrals.ReferralShareHelper());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsViewModel(
                referralManager(), dispatcherProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.referrals.celebrations.CongratsViewModel(
                dispatcherProvider.get(), referralManager()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.ratings.CustomerQuotesFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.ratings.CustomerQuotesViewModel(
                dasherStateManagerProvider.get(), new com.brarilio.driverapp.core.telemetry.RatingsTelemetry(),
                mainSchedulerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.ratings.QuoteActionDialog dialog) {
        com.brarilio.driverapp.ui.ratings.RatingsSectionInjector.setHeaderListener(dialog, factoryOf(() -> new com.brarilio.driverapp.ui.ratings.FlagAndRemoveViewModel(
                dasherStateManagerProvider.get(), new com.brarilio.driverapp.core.telemetry.RatingsTelemetry())));
        com.brarilio.driverapp.ui.ratings.RatingsSectionInjector.setSectionListener(dialog, factoryOf(() -> new com.brarilio.driverapp.ui.ratings.CustomerQuotesViewModel(
                dasherStateManagerProvider.get(), new com.brarilio.driverapp.core.telemetry.RatingsTelemetry(),
                mainSchedulerProvider.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.ratings.CustomerFeedbackDetailsFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.ratings.FeedbackDetailsViewModel(
                dasherStateManagerProvider.get(), new com.brarilio.driverapp.core.telemetry.RatingsTelemetry(),
                mainSchedulerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.schedule.createdash.CreateDashViewModel(
                startingPointManagerProvider.get(),
                com.brarilio.driverapp.delivery.TimeSlotManagerFactory.newInstance(shiftRepositoryProvider.get(),
                        bypassStateRepositoryProvider.get(), vehicleRepositoryProvider.get()),
                dispatcherProvider.get(), new com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry(),
                dashboardController.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.unassign.UnassignDialog dialog) {
        dialog.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.schedule.providers.UnassignDialogViewModel(
                dasherStateManagerProvider.get(), mainSchedulerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.account.EditAccountDetailsFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.account.EditAccountViewModel(
                applicationProvider.get(), dasherStateManagerProvider.get(), dasherExperimentHelperProvider.get()));
    }

    // The schedule area: the schedule tab, create and edit dash, early assign, settings, referrals
    // and welcome.
    private com.brarilio.driverapp.delivery.TimeSlotManager timeSlotManager() {
        return com.brarilio.driverapp.delivery.TimeSlotManagerFactory.newInstance(shiftRepositoryProvider.get(),
                bypassStateRepositoryProvider.get(), vehicleRepositoryProvider.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.ScheduleFragment fragment) {
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectFeatureFlags(fragment, dasherExperimentHelperProvider.get());
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectDashTracker(fragment, configProvider.get());
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectPresenter(fragment,
                new com.brarilio.driverapp.ui.schedule.SchedulePresenter(startingPointManagerProvider.get(),
                        vehiclesManagerProvider.get(), shiftRepositoryProvider.get(), timeSlotManager(),
                        dashboardController.get(), mainSchedulerProvider.get(), dasherStateManagerProvider.get(),
                        itemRepositoryProvider.get(), dasherPreferencesProvider.get()));
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectDashStorage(fragment,
                new com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry());
        com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectDasherStore(fragment, startingPointManagerProvider.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.ScheduleAdapter adapter) {
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.ScheduledDashViewHolder holder) {
        com.brarilio.driverapp.ui.schedule.ScheduledDashInjector.injectScheduleService(holder, dashboardController.get());
        com.brarilio.driverapp.ui.schedule.ScheduledDashInjector.injectNavigator(holder,
                new com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.DashSettingsDialog dialog) {
        com.brarilio.driverapp.ui.schedule.DashSettingsDialogInjector.injectSettingsStore(dialog, dasherPreferencesProvider.get());
        com.brarilio.driverapp.ui.schedule.DashSettingsDialogInjector.injectDashInfoStore(dialog, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.schedule.DashSettingsDialogInjector.injectStartingPointStore(dialog, startingPointManagerProvider.get());
        com.brarilio.driverapp.ui.schedule.DashSettingsDialogInjector.injectVehicleStore(dialog, vehiclesManagerProvider.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.DashSettingsAdapter adapter) {
        com.brarilio.driverapp.ui.schedule.DashSettingsAdapterInjector.injectPresenter(adapter, dasherPreferencesProvider.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.CreateDashDialogFragment fragment) {
        com.brarilio.driverapp.ui.common.CreateDashDialogFragmentInjector.injectSchedulePresenter(fragment,
                ScheduleScreenFactory.create(appModule));
        com.brarilio.driverapp.ui.common.CreateDashDialogFragmentInjector.injectDashManager(fragment,
                new com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.InjectedBase injectedBase) {
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.EditDashActivity activity) {
    }

    @Override
    public void injectEditDashFragment(com.brarilio.driverapp.ui.schedule.EditDashFragment fragment) {
        com.brarilio.driverapp.ui.schedule.EditDashFragmentInjector.injectEditDashService(fragment, dashboardController.get());
        com.brarilio.driverapp.ui.schedule.EditDashFragmentInjector.injectEventTracker2(fragment,
                new com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry());
    }

    @Override
    public void injectEditDashPresenter(com.brarilio.driverapp.ui.schedule.EditDashPresenter presenter) {
        com.brarilio.driverapp.ui.schedule.PresenterInjector.injectDashService(presenter, dashboardController.get());
        com.brarilio.driverapp.ui.schedule.PresenterInjector.injectDeliveryService(presenter, itemRepositoryProvider.get());
    }

    @Override
    public void injectEarlyAssignOrderDetailActivity(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailActivity activity) {
    }

    @Override
    public void injectEarlyAssignOrderDetailFragment(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailFragment fragment) {
        com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailInjections.injectFeatureFlags(fragment, dasherExperimentHelperProvider.get());
        com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailInjections.injectBonusConfig(fragment, configProvider.get());
        com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailInjections.injectNavigator(fragment,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
        com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailInjections.injectViewModelFactory(fragment, factoryOf(
                () -> com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.ClaimedDeliveryPresenterFactory.newPresenter(
                        applicationProvider.get(),
                        new com.brarilio.driverapp.delivery.DirectionsManager(new com.brarilio.driverapp.delivery2.DirectionsRepository(
                                appModule.provideGoogleMapsDirectionsApi(applicationProvider.get(), analyticsProvider3.get()))),
                        dasherPreferencesProvider.get(), dispatcherProvider.get(), navigationTransactionManagerProvider.get(),
                        dasherExperimentHelperProvider.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.ClaimedDeliveryDialog dialog) {
        com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.ClaimedDeliveryDialogInjector.injectPresenter(dialog,
                DeliveryDetailPresenterProvider.proxyProvideDeliveryDetailPresenter(appModule,
                        itemRepositoryProvider.get(), dasherStateManagerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimedDialog.ClaimedDeliveryDialog dialog) {
        dialog.presenter = DeliveryDetailPresenterProvider.proxyProvideDeliveryDetailPresenter(appModule,
                itemRepositoryProvider.get(), dasherStateManagerProvider.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrdersFragment fragment) {
        com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrdersFragmentInjector.injectPresenter(fragment,
                com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrdersPresenterFactory.create(
                        itemRepositoryProvider.get(), dasherStateManagerProvider.get(), configProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryViewHolder holder) {
    }

    @Override
    public com.brarilio.driverapp.delivery.MapProviderController getMapProviderController() {
        return mapProviderControllerProvider.get();
    }

    @Override
    public void injectEmailReferralFragment(com.brarilio.driverapp.ui.referrals.EmailReferralFragment fragment) {
        com.brarilio.driverapp.ui.referrals.EmailReferralFragmentInjector.setViewModelFactory(fragment, factoryOf(
                () -> com.brarilio.driverapp.ui.referrals.ReferralViewModelFactory.newInstance(referralManager(),
                        dasherExperimentHelperProvider.get())));
        com.brarilio.driverapp.ui.referrals.EmailReferralFragmentInjector.setContactSource(fragment,
                new com.brarilio.driverapp.ui.referrals.adapter.ContactLoader());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.settings.SettingsViewModel> settingsViewModelFactory() {
        return factoryOf(() -> com.brarilio.driverapp.ui.settings.SettingsViewModelFactory.newInstance(applicationProvider.get(),
                dasherExperimentHelperProvider.get(), authenticationManagerProvider.get(), mapProviderControllerProvider.get(),
                deviceFilterManagerProvider.get(), dasherStateManagerProvider.get(), ioSchedulerProvider.get(),
                mainSchedulerProvider.get(), errorMessageProvider.get(), dispatcherProvider.get(),
                launchControllerProvider.get(),
                new com.brarilio.android.core.deviceid.DeviceIdProvider(contextProvider.get()).getDeviceId()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.inappnavigation.InAppNavSwitchWarningDialog dialog) {
        com.brarilio.driverapp.ui.inappnavigation.NavigationInjector.injectErrorListener(dialog, settingsViewModelFactory());
        com.brarilio.driverapp.ui.inappnavigation.NavigationInjector.injectRouterListener(dialog, factoryOf(
                () -> new com.brarilio.driverapp.ui.inappnavigation.InAppNavSwitchWarningViewModel(mapProviderControllerProvider.get())));
    }

    @Override
    public void injectSettingsFragment(com.brarilio.driverapp.ui.settings.SettingsFragment fragment) {
        com.brarilio.driverapp.ui.settings.SettingsFragmentInjector.injectSettingsRepository(fragment, debugConfigManagerProvider.get());
        com.brarilio.driverapp.ui.settings.SettingsFragmentInjector.injectViewModelFactory(fragment, settingsViewModelFactory());
        com.brarilio.driverapp.ui.settings.SettingsFragmentInjector.injectVoiceAlertSettings(fragment,
                new VoiceInstructionsPreferences(dasherAnalytics.get(), new BuildInfo()));
    }

    @Override
    public void injectWelcomeActivity(com.brarilio.driverapp.ui.welcome.WelcomeActivity activity) {
        activity.viewModelFactory = factoryOf(
                () -> new com.brarilio.driverapp.ui.welcome.WelcomeViewModel(startingPointManagerProvider.get(), vehiclesManagerProvider.get(), mainSchedulerProvider.get()));
    }

    // The onboarding web flow: the activity and its web view share the activity's view model.
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onboarding.OnboardingViewModel> provideOnboardingProvider() {
        return factoryOf(() -> com.brarilio.driverapp.ui.onboarding.OnboardingViewModelFactory.newInstance(dasherExperimentHelperProvider.get()));
    }

    @Override
    public void injectOnboardingActivity(com.brarilio.driverapp.ui.onboarding.OnboardingActivity activity) {
        com.brarilio.driverapp.ui.onboarding.OnboardingActivityMembersInjector.injectEventSource(activity, provideOnboardingProvider());
    }

    @Override
    public void injectWebViewFragment(com.brarilio.driverapp.ui.onboarding.webview.WebViewFragment fragment) {
        com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(fragment, new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
        com.brarilio.driverapp.ui.onboarding.webview.OnboardingMembersInjector.injectPresenterSource(fragment, provideOnboardingProvider());
        com.brarilio.driverapp.ui.onboarding.webview.OnboardingMembersInjector.injectStateSource(fragment, factoryOf(
                () -> com.brarilio.driverapp.ui.onboarding.webview.OnboardingPresenterFactory.newInstance(dasherStateManagerProvider.get(),
                        authenticationManagerProvider.get(), dispatcherProvider.get(),
                        new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()),
                        new com.brarilio.driverapp.intents.MediaIntentFactory(),
                        new com.brarilio.driverapp.analytics.FileUriProvider(contextProvider.get()),
                        new com.brarilio.android.core.deviceid.DeviceIdProvider(contextProvider.get()).getDeviceId())));
    }

    // The knot's screens of this area: these move up with their DasherInjector members
    // (injectDasherRatingFragment, injectAccountDetailsFragment, injectEditAccountDetailsActivity,
    // injectCustomerRatingDetailsFragment, injectDriveScreeningFragment) when the knot comes in.
    @Override
    public void injectDasherRatingFragment(com.brarilio.driverapp.ui.ratings.DasherRatingFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.ratings.RatingsViewModel(
                dasherStateManagerProvider.get(),
                new com.brarilio.driverapp.ui.ratings.RatingRowFactory(configProvider.get(), applicationProvider.get()),
                dasherExperimentHelperProvider.get(), dispatcherProvider.get(), dasherAnalytics.get(),
                new com.brarilio.driverapp.core.telemetry.RatingsTelemetry(), mainSchedulerProvider.get()));
    }
    //
    @Override
    public void injectAccountDetailsFragment(com.brarilio.driverapp.ui.account.AccountDetailsFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.account.AccountDetailsViewModel(
                dasherStateManagerProvider.get(), startingPointManagerProvider.get(), dispatcherProvider.get(),
                remoteConfigHelperProvider.get(), vehiclesManagerProvider.get(), mainSchedulerProvider.get(),
                dasherExperimentHelperProvider.get()));
    }
    //
    @Override
    public void injectEditAccountDetailsActivity(com.brarilio.driverapp.ui.account.EditAccountDetailsActivity activity) {
        com.brarilio.driverapp.ui.account.EditAccountDetailsActivityInjector.injectViewModelFactory(activity, factoryOf(() -> new com.brarilio.driverapp.ui.account.EditAccountViewModel(
                applicationProvider.get(), dasherStateManagerProvider.get(), dasherExperimentHelperProvider.get())));
    }
    //
    @Override
    public void injectCustomerRatingDetailsFragment(com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsViewModel(
                dasherStateManagerProvider.get(), dispatcherProvider.get(),
                new com.brarilio.driverapp.core.telemetry.RatingsTelemetry(), mainSchedulerProvider.get()));
    }
    //
    @Override
    public void injectDriveScreeningFragment(com.brarilio.driverapp.ui.drivescreening.DriveScreeningFragment fragment) {
        fragment.viewModelFactory = factoryOf(() -> new com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel(
                authenticationManagerProvider.get(), dispatcherProvider.get(),
                new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()),
                new com.brarilio.driverapp.intents.MediaIntentFactory(),
                new com.brarilio.driverapp.analytics.FileUriProvider(contextProvider.get()), mainSchedulerProvider.get()));
    }

    // The dashboard area: the home dashboard, dash now and the starting point change.
    private com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInPresenter checkInPresenter() {
        return new com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInPresenter(dashboardController.get(),
                termsOfServiceInteractorProvider.get(), appConfig.get(), dasherStateManagerProvider.get(), preDashManagerProvider.get(),
                new com.brarilio.driverapp.notification.NotificationsChecker(contextProvider.get()),
                new com.brarilio.driverapp.injection.session.ErrorMessageProvider(dispatcherProvider.get()),
                mainSchedulerProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel> dashboardViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(com.brarilio.driverapp.ui.dashboardV2.DashboardViewModelFactory.create(
                applicationProvider, preDashManagerProvider, startingPointManagerProvider, dashboardController, appConfig,
                dasherStateManagerProvider, payCampaignInteractorProvider, debugConfigManagerProvider, remoteConfigHelperProvider,
                navigationEventSourceProvider, vehiclesManagerProvider, dasherPreferencesProvider, mapProviderControllerProvider,
                walletTokenProvisionerProvider, orderRepositoryProvider, dasherAnalytics, dasherExperimentHelperProvider,
                com.brarilio.driverapp.ui.dashboardV2.factory.DashboardViewModelProvider.create(dashboardController,
                        dasherStateManagerProvider, challengeDataSourceProvider, referralManagerProvider, preDashManagerProvider,
                        navigationEventSourceProvider, dispatcherProvider, remoteConfigHelperProvider),
                deliveryChatManagerProvider, deviceFilterManagerProvider,
                () -> new com.brarilio.driverapp.injection.logging.DashboardTrace(new com.brarilio.android.performance.PerformanceSdk()),
                () -> new com.brarilio.driverapp.injection.navigation.DashNowTrace(
                        new com.brarilio.android.performance.PerformanceSdk(), dasherStateManagerProvider.get()),
                com.brarilio.driverapp.util.DateTimeProvider::new, com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry::new,
                com.brarilio.driverapp.core.telemetry.PayoutsTelemetry::new, authProvider2,
                io.reactivex.android.schedulers.AndroidSchedulers::mainThread, this::endDashViewModel, this::checkInPresenter)::get);
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.paycampaigns.PayCampaignsViewModel> payCampaignsViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.paycampaigns.PayCampaignsViewModel(referralManagerProvider.get(),
                        payCampaignManagerProvider.get(), challengeDataSourceProvider.get(), payCampaignInteractorProvider.get(),
                        dispatcherProvider.get(),
                        new com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeLearnMoreFormatter(applicationProvider.get()),
                        new com.brarilio.driverapp.util.LocaleProvider(), dasherExperimentHelperProvider.get(),
                        dasherStateManagerProvider.get(), new com.brarilio.driverapp.util.LocalizedUrlBuilder()));
    }

    @Override
    public void injectPayCampaignDetailsFragment(com.brarilio.driverapp.ui.paycampaigns.PayCampaignDetailsFragment fragment) {
        com.brarilio.driverapp.ui.paycampaigns.PayCampaignsPresenterInjector.injectPresenter(fragment, payCampaignsViewModelFactory());
    }

    @Override
    public void injectChallengeProgressFragment(com.brarilio.driverapp.ui.paycampaigns.challengeprogress.ChallengeProgressFragment fragment) {
        com.brarilio.driverapp.ui.paycampaigns.challengeprogress.ProgressPresenterInjector.injectListener(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                        () -> new com.brarilio.driverapp.ui.paycampaigns.challengeprogress.ChallengeProgressViewModel(
                                dispatcherProvider.get(), challengeDataSourceProvider.get(),
                                new com.brarilio.driverapp.application.DimensionConverter(applicationProvider.get()))));
    }

    @Override
    public void injectCelebrationsFragment(com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsFragment fragment) {
        com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.SummaryPresenterInjector.injectListener(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                        () -> new com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsViewModel(
                                dispatcherProvider.get(), challengeDataSourceProvider.get())));
    }

    @Override
    public void injectChallengeEarningsFragment(com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragment fragment) {
        com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.EarningsDetailsPresenterInjector.injectListener(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                        () -> new com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsViewModel(
                                dispatcherProvider.get(), challengeDataSourceProvider.get(),
                                new com.brarilio.driverapp.application.DimensionConverter(applicationProvider.get()))));
    }

    @Override
    public void injectAnnouncementDialog(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog dialog) {
        com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementActivityInjector.injectPresenter(dialog,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                        () -> com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementPresenterFactory.newInstance(
                                payCampaignInteractorProvider.get(), dispatcherProvider.get(), mainSchedulerProvider.get())));
    }

    @Override
    public void injectConfirmStartingPointChangeDialog(com.brarilio.driverapp.ui.dashboardV2.ConfirmStartingPointChangeDialog dialog) {
        com.brarilio.driverapp.ui.dashboardV2.CallbackMembersInjector.injectCallback(dialog, dashboardViewModelFactory());
    }

    /** The self-help screens' shared view model: the current task, and the checks of where the dasher is. */
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel> selfHelpViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel(
                authProvider2.get(), dispatcherProvider.get(), appConfig.get(),
                new com.brarilio.driverapp.util.LocationRadiusChecker(appConfig.get()), mainSchedulerProvider.get())));
    }




    @Override
    public void injectUnassignFragment(com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragmentInjector.setDetailCallback(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragmentViewModel(
                        dasherStateManagerProvider.get(), dispatcherProvider.get(), authProvider2.get(),
                        new com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry(), mainSchedulerProvider.get()))));
    }

    @Override
    public void injectCallSupportDialog(com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog dialog) {
        com.brarilio.driverapp.ui.selfHelp.callsupport.PickerViewMembersInjector.injectViewModel(dialog,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialogViewModel(
                        dasherStateManagerProvider.get(), new com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry(), mainSchedulerProvider.get()))));
    }

    @Override
    public void injectConfirmStoreClosedDialog(com.brarilio.driverapp.ui.selfHelp.storeclosed.ConfirmStoreClosedDialog dialog) {
        com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressViewMembersInjector.injectTaskModel(dialog, selfHelpViewModelFactory());
        com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressViewMembersInjector.injectViewModel(dialog,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.storeclosed.ConfirmStoreClosedViewModel(
                        dasherStateManagerProvider.get(), new com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry(), mainSchedulerProvider.get()))));
    }

    @Override
    public void injectStorePaySummaryDialog(com.brarilio.driverapp.ui.selfHelp.storeclosed.StorePaySummaryDialog dialog) {
        com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressFragmentMembersInjector.injectTaskModel(dialog, selfHelpViewModelFactory());
        com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressFragmentMembersInjector.injectViewModel(dialog,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.storeclosed.PaySummaryViewModel(
                        new com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry()))));
    }


    @Override
    public void injectStoreClosedUploadFragment(com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedUploadFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressStateMembersInjector.injectViewModel(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedViewModel(
                        dasherStateManagerProvider.get(), new com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry(), mainSchedulerProvider.get()))));
    }

    @Override
    public void injectQuestionsAboutOrderDialog(com.brarilio.driverapp.ui.selfHelp.QuestionsAboutOrderDialog dialog) {
        com.brarilio.driverapp.ui.selfHelp.BaseSelfHelpDialog.injectTaskManager(dialog, authProvider2.get());
        com.brarilio.driverapp.ui.selfHelp.QuestionsAboutOrderDialogInjector.injectDashManager(dialog, dashboardController.get());
        com.brarilio.driverapp.ui.selfHelp.QuestionsAboutOrderDialogInjector.injectOrderRepository(dialog,
                com.brarilio.driverapp.delivery.MaskedPhoneManagerFactory.create(com.brarilio.driverapp.delivery2.MaskedNumberRepositoryFactory.create(
                        deliveryApiServiceProvider, dasherDatabaseProvider, dasherExperimentHelperProvider)).get());
    }

    // The pause, post-delivery, post-dash and timeline screens.
    private com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel endDashViewModel() {
        return new com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel(dashboardController.get(), preDashManagerProvider.get(),
                payCampaignManagerProvider.get(), dispatcherProvider.get(), dasherExperimentHelperProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseViewModel> limitPauseViewModelFactory() {
        return factoryOf(() -> com.brarilio.driverapp.ui.onDash.pauseLimit.SummaryFactory.newInstance(dashboardController.get(),
                dispatcherProvider.get(), new com.brarilio.driverapp.core.telemetry.PauseTelemetry(), endDashViewModel()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pauseLimit.PauseLimitFragment fragment) {
        com.brarilio.driverapp.ui.onDash.pauseLimit.SummaryInjector.injectViewModel(fragment, limitPauseViewModelFactory());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseFragment fragment) {
        com.brarilio.driverapp.ui.onDash.pauseLimit.SummaryListenerInjector.injectListener(fragment, limitPauseViewModelFactory());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.pauseLimit.UpcomingDashState fragment) {
        com.brarilio.driverapp.ui.onDash.pauseLimit.SummaryPresenterInjector.injectListener(fragment, limitPauseViewModelFactory());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.payBreakdown.PostDeliverySummaryFragment fragment) {
        com.brarilio.driverapp.ui.onDash.payBreakdown.DetailsListenerInjector.injectListener(fragment,
                factoryOf(() -> com.brarilio.driverapp.ui.onDash.payBreakdown.DetailsFactory.newInstance(authProvider2.get(), configProvider.get(),
                        dispatcherProvider.get(), dasherAnalytics.get(), mainSchedulerProvider.get(), dasherExperimentHelperProvider.get())));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.postDash.DashSummaryViewModel> dashSummaryViewModelFactory() {
        return factoryOf(() -> com.brarilio.driverapp.ui.onDash.postDash.PostDashFactory.newInstance(applicationProvider.get(),
                        dashboardController.get(), dasherStateManagerProvider.get(), dispatcherProvider.get(), dasherExperimentHelperProvider.get(),
                        payCampaignManagerProvider.get(), new com.brarilio.driverapp.injection.session.ErrorMessageProvider(dispatcherProvider.get()),
                        new com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry(), mainSchedulerProvider.get(),
                        new com.brarilio.driverapp.util.DateTimeProvider()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.postDash.DashSummaryFragment fragment) {
        com.brarilio.driverapp.ui.onDash.postDash.PostDashInjector.injectListener(fragment, dashSummaryViewModelFactory());
    }

    @Override
    public void injectDashSummaryActivity(com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2 activity) {
        com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityInjector.injectListener(activity, dashSummaryViewModelFactory());
    }

    @Override
    public void injectEndDashConfirmationDialog(com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationDialog dialog) {
        com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationInjector.injectDashManager(dialog, dashboardController.get());
        com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationInjector.injectFeatureFlags(dialog, dasherExperimentHelperProvider.get());
    }

    @Override
    public void injectTimelineActivity(com.brarilio.driverapp.ui.onDash.timeline.TimelineActivity activity) {
        com.brarilio.driverapp.ui.onDash.timeline.TimelineActivityMembersInjector.injectDashManager(activity, dashboardController.get());
        com.brarilio.driverapp.ui.onDash.timeline.TimelineActivityMembersInjector.injectChatManager(activity, deliveryChatManagerProvider.get());
        com.brarilio.driverapp.ui.onDash.timeline.TimelineActivityMembersInjector.injectTaskManager(activity, authProvider2.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.timeline.TimelineFragment fragment) {
        com.brarilio.driverapp.ui.onDash.timeline.TimelineFragmentInjector.injectDashStateStore(fragment, dashboardController.get());
        com.brarilio.driverapp.ui.onDash.timeline.TimelineFragmentInjector.injectTimelineViewModel(fragment, endDashViewModel());
        com.brarilio.driverapp.ui.onDash.timeline.TimelineFragmentInjector.injectDashRepository(fragment, authProvider2.get());
        com.brarilio.driverapp.ui.onDash.timeline.TimelineFragmentInjector.injectPresenter(fragment,
                new com.brarilio.driverapp.ui.onDash.timeline.TimelinePresenter(payCampaignManagerProvider.get(), dashboardController.get(),
                        dispatcherProvider.get(),
                        new com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace(appModule.provideTracer(), dasherStateManagerProvider.get())));
        com.brarilio.driverapp.ui.onDash.timeline.TimelineFragmentInjector.injectViewModelFactory(fragment,
                com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(dasherViewModelProvider)));
    }

    @Override
    public void injectTimelineAdapter(com.brarilio.driverapp.ui.onDash.timeline.TimelineAdapter adapter) {
        // The adapter has no injected members.
    }

    @Override
    public void injectTimelineTaskViewHolder(com.brarilio.driverapp.ui.onDash.timeline.TimelineTaskViewHolder holder) {
        // The row has no injected members.
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.timeline.TaskDetailDialog dialog) {
        com.brarilio.driverapp.ui.onDash.timeline.TaskDetailDialogMembersInjector.injectDashRepository(dialog, dasherPreferencesProvider.get());
        com.brarilio.driverapp.ui.onDash.timeline.TaskDetailDialogMembersInjector.injectChatManager(dialog, deliveryChatManagerProvider.get());
        com.brarilio.driverapp.ui.onDash.timeline.TaskDetailDialogMembersInjector.injectTaskManager(dialog, authProvider2.get());
    }

    // The drop-off screens: each screen's view model is built from the component's bindings.
    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog dialog) {
        com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialogInjector.injectPresenter(dialog,
                ContactDialogPresenterFactory.provideContactDialogPresenter(appModule, authProvider2.get(),
                        maskedPhoneManager(), new com.brarilio.driverapp.injection.session.ErrorMessageProvider(dispatcherProvider.get()),
                        dispatcherProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment fragment) {
        fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropOffConfirmationViewModel(authProvider2.get(),
                        dispatcherProvider.get(),
                        new com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModelDelegate(
                                authProvider2.get(), dasherStateManagerProvider.get(), dispatcherProvider.get()),
                        dropOffTrace(), dasherExperimentHelperProvider.get(),
                        new com.brarilio.driverapp.injection.session.ErrorMessageProvider(dispatcherProvider.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.contactless.ContactlessDropOffFragment fragment) {
        fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.droppingoff.contactless.ContactlessDropOffViewModel(authProvider2.get(),
                        configProvider.get(), dispatcherProvider.get(),
                        new com.brarilio.driverapp.analytics.ImageFileUtils(contextProvider.get()),
                        new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()),
                        new com.brarilio.driverapp.intents.MediaIntentFactory(), dasherExperimentHelperProvider.get(), dropOffTrace(),
                        deliveryChatController(), new com.brarilio.driverapp.delivery.LocationSnapshotBuilder(appConfig.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity activity) {
        activity.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesViewModel(
                        dispatcherProvider.get()));
        activity.imagesViewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DeliveryImagesViewModel(
                        contextProvider.get(), authProvider2.get(), mainSchedulerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity activity) {
        com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesMembersInjector.injectViewModelProvider(activity,
                new com.brarilio.driverapp.ui.onDash.dropOff.notes.NotesViewModelFactory(
                        new com.brarilio.driverapp.delivery.DeliveryNotesService(deliveryApiServiceProvider.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdIntroFragment fragment) {
        fragment.viewModelFactory = checkIdViewModelFactory();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment fragment) {
        fragment.viewModelFactory = checkIdViewModelFactory();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.ScanIdFragment fragment) {
        fragment.viewModelFactory = checkIdViewModelFactory();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragment fragment) {
        fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidViewModel(dispatcherProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdVerifiedDialog dialog) {
        dialog.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdVerifiedViewModel::new);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.ScanIdTimeoutDialog dialog) {
        dialog.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.ScanIdTimeoutViewModel::new);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationFragment fragment) {
        fragment.viewModelFactory = signatureViewModelFactory();
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationViewModel> signatureViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationViewModel(
                        dispatcherProvider.get(), authProvider2.get(),
                        new com.brarilio.driverapp.delivery.ProofOfDeliveryUploader(deliveryApiServiceProvider.get(),
                                deliveryRepositoryProvider.get()),
                        bypassManagerProvider.get(),
                        new com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel(dispatcherProvider.get()),
                        new com.brarilio.driverapp.analytics.ImageFileUtils(contextProvider.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFragment fragment) {
        com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInjector.injectViewModel(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                        () -> com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFactory.newInstance(authProvider2.get())));
    }

    @Override
    public LocationTracker getLocationTracker() {
        return appConfig.get();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantMembersInjector.injectViewModelProvider(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                        () -> com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantViewModel_Factory.newInstance(
                                applicationProvider.get(), authProvider2.get(), dashboardController.get(), dasherStateManagerProvider.get(),
                                appConfig.get(), new com.brarilio.driverapp.util.LocationRadiusChecker(appConfig.get()), dispatcherProvider.get(),
                                new com.brarilio.driverapp.delivery.DirectionsManager(new com.brarilio.driverapp.delivery2.DirectionsRepository(
                                        appModule.provideGoogleMapsDirectionsApi(applicationProvider.get(), analyticsProvider3.get()))),
                                bypassManagerProvider.get(), mapProviderControllerProvider.get(),
                                new com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel(dispatcherProvider.get()),
                                shopDeliveryUseCases(), navigationEventPublisherProvider.get(), contextHelperProvider.get(),
                                new com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry(), dasherExperimentHelperProvider.get(),
                                deliveryChatControllerProvider.get(),
                                new com.brarilio.driverapp.injection.navigation.PickUpTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                                new com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                                new com.brarilio.driverapp.performance.gotostore.GoToStorePerformance(appModule.provideTracer()),
                                new com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing(appModule.provideTracer(), dasherStateManagerProvider.get(),
                                        new com.brarilio.driverapp.injection.navigation.NavigationAppMapper(mapProviderControllerProvider.get())))));
        com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantMembersInjector.injectMapLauncher(fragment,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.DasherIdScanWarningFragment fragment) {
        fragment.parentViewModelFactory = checkIdViewModelFactory();
        fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.dropOff.checkId.DasherSelfIdScanWarningViewModel(dispatcherProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.contactcx.ContactCxDialogFragment fragment) {
        fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                com.brarilio.driverapp.ui.onDash.droppingoff.contactcx.ContactCxViewModel::new);
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.handoff.HandoffDialogFragment fragment) {
        com.brarilio.driverapp.ui.common.handoff.ParkingDialogInjector.inject(fragment, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.common.handoff.ParkingDialogViewModel(authProvider2.get(), bypassManagerProvider.get(),
                        new com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel(dispatcherProvider.get()), mainSchedulerProvider.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupViewModelFactory factory) {
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectApplication(factory, applicationProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectDataStore(factory, authProvider2.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectNavigator(factory, bypassManagerProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectTracker(factory,
                appModule.provideSomeStore(dasherAnalytics.get()));
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectSessionStore(factory, dispatcherProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectDeliveryStore(factory,
                new com.brarilio.driverapp.analytics.ImageFileUtils(contextProvider.get()));
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectCateringStore(factory, remoteConfigHelperProvider.get());
        com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectResourceManager(factory,
                new com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel(dispatcherProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableFragment fragment) {
        fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableViewModel(authProvider2.get(),
                        configProvider.get(), dasherExperimentHelperProvider.get(), dispatcherProvider.get(),
                        new com.brarilio.driverapp.analytics.ImageFileUtils(contextProvider.get()), deliveryChatController(),
                        new com.brarilio.driverapp.delivery.LocationSnapshotBuilder(appConfig.get())));
    }

    private com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController deliveryChatController() {
        return new com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController(deliveryChatManagerProvider.get(),
                new com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry(), ioSchedulerProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel(authProvider2.get(),
                        dispatcherProvider.get(), dasherExperimentHelperProvider.get(), dasherStateManagerProvider.get(),
                        mainSchedulerProvider.get(),
                        new com.brarilio.driverapp.injection.reporting.CheckIdTrace(appModule.provideTracer())));
    }

    private com.brarilio.driverapp.injection.navigation.DropOffTrace dropOffTrace() {
        return new com.brarilio.driverapp.injection.navigation.DropOffTrace(appModule.provideTracer(), dasherStateManagerProvider.get());
    }

    @Override
    public void injectNavigationFragment(com.brarilio.driverapp.ui.onDash.inTransit.navigation.NavigationFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        com.brarilio.driverapp.ui.onDash.inTransit.navigation.InTransitInjector.inject(fragment, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> com.brarilio.driverapp.ui.onDash.inTransit.navigation.InTransitPresenterFactory.newInstance(authProvider2.get(),
                        maskedPhoneManager(), dispatcherProvider.get(), contextHelperProvider.get(), appConfig.get(),
                        new com.brarilio.driverapp.analytics.DurationFormatter(dispatcherProvider.get()), mapProviderControllerProvider.get(),
                        dashboardController.get(), new com.brarilio.driverapp.delivery.DirectionsManager(new com.brarilio.driverapp.delivery2.DirectionsRepository(
                                appModule.provideGoogleMapsDirectionsApi(applicationProvider.get(), analyticsProvider3.get()))),
                        navigationEventPublisherProvider.get(), remoteConfigHelperProvider.get(), dasherExperimentHelperProvider.get(),
                        deliveryChatController(), ioSchedulerProvider.get(), mainSchedulerProvider.get(),
                        new com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                        navigationTransactionManagerProvider.get(), new com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry(),
                        new com.brarilio.driverapp.core.telemetry.AudioInstructionsTelemetry())));
    }

    private com.brarilio.driverapp.delivery.MaskedPhoneManager maskedPhoneManager() {
        return new com.brarilio.driverapp.delivery.MaskedPhoneManager(new com.brarilio.driverapp.delivery2.MaskedNumberRepository(
                deliveryApiServiceProvider.get(), dasherDatabaseProvider.get(), dasherExperimentHelperProvider.get()));
    }

    // The drop-off screens that the UI knot's screens open, and the self-help screens.
    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment fragment) {
        fragment.mapLauncher = new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get());
        fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModelFactory.newInstance(applicationProvider.get(),
                        authProvider2.get(), dashboardController.get(), appConfig.get(), dasherAnalytics.get(), directionsManager(),
                        new com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel(dispatcherProvider.get(),
                                dasherExperimentHelperProvider.get(), deliveryChatController(), mainSchedulerProvider.get()),
                        new com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModelDelegate(
                                contextProvider.get(), dasherStateManagerProvider.get(), mapProviderControllerProvider.get(),
                                new com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsProvider(contextProvider.get(),
                                        authProvider2.get(), dasherExperimentHelperProvider.get(), ioSchedulerProvider.get()),
                                navigationEventPublisherProvider.get(),
                                new com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                                d2rTrace(), r2cTrace(), mainSchedulerProvider.get()),
                        new com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions.DasherInstructionsViewModel(dispatcherProvider.get(),
                                dasherExperimentHelperProvider.get(), mainSchedulerProvider.get()),
                        new com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayModelImpl(dispatcherProvider.get()),
                        new com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel(
                                new com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry(), dasherExperimentHelperProvider.get(), dispatcherProvider.get()),
                        new com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview.CxUnavailableViewModelDelegate(appConfig.get(),
                                authProvider2.get(), dispatcherProvider.get(), dasherExperimentHelperProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get()),
                        new com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction.DroppingOffActionViewModel(authProvider2.get(),
                                appConfig.get(), dispatcherProvider.get(), dasherExperimentHelperProvider.get(), mainSchedulerProvider.get(),
                                dropOffTrace(), d2rTrace(), r2cTrace()),
                        new com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsViewModel(dispatcherProvider.get(),
                                dasherExperimentHelperProvider.get(), mainSchedulerProvider.get()),
                        new com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModelImpl(dispatcherProvider.get(),
                                dasherExperimentHelperProvider.get(), mainSchedulerProvider.get()),
                        mapProviderControllerProvider.get(),
                        new com.brarilio.driverapp.performance.droppingoff.DroppingOffTrace(appModule.provideTracer()),
                        new com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                        dasherStateManagerProvider.get(), dispatcherProvider.get(), new com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry(),
                        new com.brarilio.driverapp.core.telemetry.DropOffMarkersTelemetry(), dasherExperimentHelperProvider.get(),
                        remoteConfigHelperProvider.get()));
    }

    private com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing d2rTrace() {
        return new com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing(appModule.provideTracer(), dasherStateManagerProvider.get(),
                new com.brarilio.driverapp.injection.navigation.NavigationAppMapper(mapProviderControllerProvider.get()));
    }

    private com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace r2cTrace() {
        return new com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace(appModule.provideTracer(), dasherStateManagerProvider.get(),
                new com.brarilio.driverapp.injection.navigation.NavigationAppMapper(mapProviderControllerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTasksFragment fragment) {
        fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTasksViewModel(authProvider2.get(),
                        dispatcherProvider.get(), dasherExperimentHelperProvider.get(),
                        new com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel(dispatcherProvider.get()), dropOffTrace(),
                        new com.brarilio.driverapp.core.telemetry.DropOffTasksTelemetry()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedDialogFragment dialog) {
        dialog.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedViewModel(dispatcherProvider.get()));
        dialog.contactSupportHelper = contactSupportHelper();
    }

    private com.brarilio.driverapp.delivery.SalesforceButtonManager salesforceButtonManager() {
        return new com.brarilio.driverapp.delivery.SalesforceButtonManager(new com.brarilio.driverapp.delivery2.SupportChannelRepository(
                new com.brarilio.driverapp.api.SupportChatConfigApi(retrofitProvider.get(), analyticsProvider3.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity activity) {
        com.brarilio.driverapp.ui.selfHelp.SelfHelpActivityInjector.injectDialogProvider(activity, selfHelpViewModelFactory());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.SelfHelpDialogViewModel viewModel) {
        viewModel.taskManager = authProvider2.get();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.SectionSelfHelpFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectOrderStore(fragment, authProvider2.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectNavigator(fragment, appConfig.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectSessionStore(fragment, dispatcherProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectPresenter(fragment, dasherExperimentHelperProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectQuoteRepository(fragment, configProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDashManager(fragment, dashboardController.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectPayload(fragment, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectTracker(fragment, dasherExperimentHelperProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectUserSession(fragment, authenticationManagerProvider.get());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectCart(fragment, salesforceButtonManager());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectFeatureFlags(fragment,
                new com.brarilio.driverapp.util.LocationRadiusChecker(appConfig.get()));
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDialogProvider(fragment, selfHelpViewModelFactory());
        com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectPresenterProvider(fragment, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.selfHelp.CantFindStoreViewModel(dasherExperimentHelperProvider.get(), dashboardController.get(),
                        authProvider2.get(), new com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry(), mainSchedulerProvider.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.SelfHelpPickerFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.SelfHelpPickerFragmentMembersInjector.injectOrderRepository(fragment, authProvider2.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.TaskPickerFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.TaskPickerFragmentMembersInjector.injectDashRepository(fragment, authProvider2.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.TaskPickerAdapter adapter) {
        com.brarilio.driverapp.ui.selfHelp.TaskPickerAdapterMembersInjector.injectAnalyticsTracker(adapter, dasherExperimentHelperProvider.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreDialogFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.cantFindStore.OrderInfoViewMembersInjector.injectViewModel(fragment, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreViewModel(authProvider2.get(), dispatcherProvider.get(),
                        new com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry(), mainSchedulerProvider.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.cantFindStore.CantFindTheStoreFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.cantFindStore.OrderInfoFragmentMembersInjector.injectViewModel(fragment, new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> com.brarilio.driverapp.ui.selfHelp.cantFindStore.OrderInfoPresenterProvider.newInstance(appConfig.get(),
                        dasherPreferencesProvider.get(), directionsManager(), authProvider2.get(), mainSchedulerProvider.get(),
                        new com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry(), applicationProvider.get())));
        com.brarilio.driverapp.ui.selfHelp.cantFindStore.OrderInfoFragmentMembersInjector.injectState(fragment,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
    }

    private com.brarilio.driverapp.delivery.DirectionsManager directionsManager() {
        return new com.brarilio.driverapp.delivery.DirectionsManager(new com.brarilio.driverapp.delivery2.DirectionsRepository(
                appModule.provideGoogleMapsDirectionsApi(applicationProvider.get(), analyticsProvider3.get())));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.ContactUnavailableCustomerActivity activity) {
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelp.ContactCustomerFragment fragment) {
    }

    @Override
    public void injectVerifyStoreClosedFragment(com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressPresenterMembersInjector.injectViewModel(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedViewModel(
                        new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()),
                        new com.brarilio.driverapp.intents.MediaIntentFactory(), applicationProvider.get(),
                        new com.brarilio.driverapp.analytics.ImageFileUtils(contextProvider.get()),
                        new com.brarilio.driverapp.analytics.FileUriProvider(contextProvider.get()),
                        new com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry(),
                        ioSchedulerProvider.get(), mainSchedulerProvider.get()))));
    }

    @Override
    public void injectSelfHelpFragment(com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragmentInjector.setPresenter(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.unassign.UnassignDialogViewModel(
                        dashboardController.get(), dasherStateManagerProvider.get(), configProvider.get(), authProvider2.get()))));
    }

    @Override
    public void injectNotGettingDeliveriesDialog(com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialog dialog) {
        com.brarilio.driverapp.ui.selfHelp.BaseSelfHelpDialog.injectTaskManager(dialog, authProvider2.get());
        com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialogInjector.injectAnalytics(dialog, dasherNotifierProvider.get());
        com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialogInjector.injectDashManager(dialog, dashboardController.get());
        com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialogInjector.injectViewModelFactory(dialog,
                com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(dasherViewModelProvider)));
    }

    @Override
    public void injectOrderNotPlacedDialog(com.brarilio.driverapp.ui.selfHelp.OrderNotPlacedDialog dialog) {
        com.brarilio.driverapp.ui.selfHelp.BaseSelfHelpDialog.injectTaskManager(dialog, authProvider2.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedActivity activity) {
        com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedActivityInjector.inject(activity, authProvider2.get());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelpV2.storeClosed.TakePhotoFragment fragment) {
        com.brarilio.driverapp.ui.selfHelpV2.storeClosed.TakePhotoFragmentInjector.inject(fragment,
                StoreClosedViewModelFactory.provideStoreClosedViewModel(appModule,
                        new com.brarilio.driverapp.analytics.ImageFileUtils(contextProvider.get()),
                        new com.brarilio.driverapp.intents.MediaIntentFactory(),
                        new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()),
                        ioSchedulerProvider.get(), mainSchedulerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.selfHelpV2.storeClosed.ConfirmStoreClosureFragment fragment) {
        com.brarilio.driverapp.ui.selfHelpV2.storeClosed.ConfirmStoreClosureInjector.inject(fragment,
                StoreClosedNavigatorFactory.provideStoreClosedNavigator(appModule, dasherStateManagerProvider.get()));
    }

    @Override
    public void injectRedCardDeclineActivity(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivity activity) {
        com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivityMembersInjector.setGeofenceChecker(activity,
                new com.brarilio.driverapp.util.LocationRadiusChecker(appConfig.get()));
        com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivityMembersInjector.setRedCardRepository(activity, authProvider2.get());
    }

    @Override
    public void injectConfirmCardDetailsFragment(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.ConfirmCardDetailsFragment fragment) {
        com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.ConfirmCardDetailsFragmentMembersInjector.setCardRepository(fragment, dasherStateManagerProvider.get());
    }

    @Override
    public void injectDasherNotInMerchantGeofenceFragment(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.DasherNotInMerchantGeofenceFragment fragment) {
        com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.DasherNotInMerchantGeofenceFragmentMembersInjector.setNavigator(fragment,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
        com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.DasherNotInMerchantGeofenceFragmentMembersInjector.setRedCardRepository(fragment, authProvider2.get());
    }

    @Override
    public void injectSwipeAsCreditCardFragment(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.SwipeAsCreditCardFragment fragment) {
        com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.SwipeAsCreditCardFragmentMembersInjector.setCardRepository(fragment, dasherStateManagerProvider.get());
    }

    @Override
    public void injectUpdateRedCardFragment(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.UpdateRedCardFragment fragment) {
        com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.UpdateRedCardFragmentMembersInjector.setCardRepository(fragment, dasherStateManagerProvider.get());
    }

    @Override
    public void injectSupportChatFragment(com.brarilio.driverapp.ui.support.SupportChatFragment fragment) {
        com.brarilio.driverapp.ui.support.SupportChatFragmentInjector.injectChatLauncher(fragment, contactSupportHelper());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.common.survey.SurveyViewModel> surveyViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> com.brarilio.driverapp.ui.common.survey.SurveyPresenterFactory.newInstance(
                        new com.brarilio.driverapp.delivery.SurveyService(new com.brarilio.driverapp.delivery2.SurveyRepository(
                                new com.brarilio.driverapp.api.SurveyApi(retrofitProvider.get(), analyticsProvider3.get())), ioSchedulerProvider.get()),
                        authProvider2.get(), appConfig.get(), dispatcherProvider.get(), errorMessageProvider.get(), mainSchedulerProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.survey.SurveyActivity activity) {
        com.brarilio.driverapp.ui.common.survey.SurveyActivityInjector.injectListener(activity, surveyViewModelFactory());
        com.brarilio.driverapp.ui.common.survey.SurveyActivityInjector.injectDelegate(activity, contactSupportHelper());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.survey.SurveyFragment fragment) {
        com.brarilio.driverapp.ui.common.survey.SurveyResponseInjector.injectListener(fragment, surveyViewModelFactory());
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.survey.ChatWithSupportFragment fragment) {
        com.brarilio.driverapp.ui.common.survey.SurveyQuestionInjector.injectListener(fragment, surveyViewModelFactory());
    }

    private com.brarilio.driverapp.util.ContactSupportHelper contactSupportHelper() {
        return new com.brarilio.driverapp.util.ContactSupportHelper(dasherStateManagerProvider.get(),
                salesforceButtonManager(), dashboardController.get(), authProvider2.get());
    }


    // The drop-off screens: the rest of them (drop-off tasks, the check-failed dialog, dropping off) move up
    // (with a `void inject(X)` line each in AppComponent) when they come in.
    // The drop-off activities of the UI knot.
    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIDActivity activity) {
        activity.viewModelFactory = checkIdViewModelFactory();
    }
    //
    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivity activity) {
        activity.viewModelFactory = verifyIdViewModelFactory();
    }
    //
    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        fragment.viewModelFactory = verifyIdViewModelFactory();
        fragment.baseDasherViewModelFactory = com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(dasherViewModelProvider));
    }
    //
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModel> verifyIdViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModel(
                        new com.brarilio.driverapp.delivery.DeliveryImageLoader(deliveryRepositoryProvider.get()), authProvider2.get(),
                        dispatcherProvider.get(), new com.brarilio.driverapp.core.telemetry.DropOffTasksTelemetry(), mainSchedulerProvider.get()));
    }
    //
    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureFlowActivity activity) {
        activity.viewModelFactory = signatureViewModelFactory();
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.signature.PhoneHandOutFragment fragment) {
        inject((com.brarilio.driverapp.ui.BaseDialogFragment) fragment);
        com.brarilio.driverapp.ui.onDash.signature.PhoneHandOutInjector.inject(fragment, ComponentHelper.provideOnDashComponent(appModule));
    }
    //
    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanInstructionsBottomSheet sheet) {
        sheet.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanViewModel(dispatcherProvider.get()));
    }
    //
    // @Override
    // public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedDialogFragment dialog) {
    //     dialog.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
    //             () -> new com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedViewModel(dispatcherProvider.get()));
    //     dialog.contactSupportHelper = <ContactSupportHelper>;
    // }
    //
    // @Override
    // public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment fragment) {
    //     fragment.mapLauncher = new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get());
    //     fragment.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(
    //             com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModelFactory.create(<its providers, as named there>)));
    // }

    // The dashboard area: the home dashboard, dash now and the starting point change.





    @Override
    public void injectMainActivity(com.brarilio.driverapp.ui.MainActivity activity) {
        com.brarilio.driverapp.ui.MainActivityInjector.injectStatusBanner(activity, alternativeMessagingServiceProvider.get());
        com.brarilio.driverapp.ui.MainActivityInjector.injectDashRepository(activity, dashboardController.get());
        com.brarilio.driverapp.ui.MainActivityInjector.injectUpdateManager(activity, mapProvider.get());
        com.brarilio.driverapp.ui.MainActivityInjector.injectDasherRepository(activity, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.MainActivityInjector.injectDeepLinkManager(activity, appConfigProvider3.get());
        com.brarilio.driverapp.ui.MainActivityInjector.injectFeatureFlags(activity, dasherExperimentHelperProvider.get());
        com.brarilio.driverapp.ui.MainActivityInjector.injectAppState(activity, configProvider.get());
        com.brarilio.driverapp.ui.MainActivityInjector.injectShiftRepository(activity, weeklyPayCacheProvider.get());
        com.brarilio.driverapp.ui.MainActivityInjector.injectReferralRepository(activity,
                com.brarilio.driverapp.delivery.ReferralManagerFactory.provide(
                        com.brarilio.driverapp.delivery2.GatewayFactory.newInstance(
                                com.brarilio.driverapp.api.DasherServiceFactory.newInstance(retrofitProvider.get(), analyticsProvider3.get())),
                        dasherStateRepositoryProvider.get()));
        com.brarilio.driverapp.ui.MainActivityInjector.injectBetaRepository(activity, remoteConfigHelperProvider.get());
        com.brarilio.driverapp.ui.MainActivityInjector.injectDasherSession(activity, dasherAnalytics.get());
    }
    //
    @Override
    public void injectDebugSettingsFragment(com.brarilio.driverapp.debug.DebugSettingsFragment fragment) {
        com.brarilio.driverapp.debug.DebugInjector.injectPresenter(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(
                        () -> com.brarilio.driverapp.debug.DebugPresenterFactory.newInstance(debugConfigManagerProvider.get(),
                                ProvideRelayFactory.provideRelay(apiModule), mainSchedulerProvider.get()))));
    }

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

    @Override
    public void injectDashNowActivity(com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity activity) {
        com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivityInjector.injectViewModelFactory(activity, dashboardViewModelFactory());
    }

    @Override
    public void injectDashboardFragment(com.brarilio.driverapp.ui.dashboardV2.DashboardFragment fragment) {
        com.brarilio.driverapp.ui.dashboardV2.DashboardMembersInjector.injectCallback(fragment, dashboardViewModelFactory());
        com.brarilio.driverapp.ui.dashboardV2.DashboardMembersInjector.injectDependency(fragment,
                new com.brarilio.driverapp.util.NavigationLauncher(mapProviderControllerProvider.get()));
    }

    @Override
    public void injectDasherDebitFragment(com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragment fragment) {
        com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitInjector.injectStateHolder(fragment, dasherDebitViewModelFactory());
    }

    @Override
    public void injectDeliveryIssuesActivity(com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity activity) {
    }

    @Override
    public void injectDeliveryIssuesFragment(com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment fragment) {
        com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment_MembersInjector.injectPresenter(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel(
                        authenticationManagerProvider.get(), mainSchedulerProvider.get()))));
    }

    @Override
    public void injectDirectDepositActivity(com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity activity) {
        com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity_MembersInjector.injectPresenter(activity,
                new com.brarilio.driverapp.ui.directDeposit.DirectDepositPresenter(orderRepositoryProvider.get(),
                        dasherStateRepositoryProvider.get(), applicationProvider.get()));
    }

    @Override
    public void injectEarningInfoBottomSheet(com.brarilio.driverapp.ui.earnings.week.EarningInfoBottomSheet sheet) {
    }

    @Override
    public void injectPayCampaignsActivity(com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity activity) {
        com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivityInjector.injectCallback(activity, payCampaignsViewModelFactory());
    }

    @Override
    public void injectPayCampaignsListFragment(com.brarilio.driverapp.ui.paycampaigns.PayCampaignsListFragment fragment) {
        com.brarilio.driverapp.ui.paycampaigns.PayCampaignsFragmentInjector.injectCallback(fragment, payCampaignsViewModelFactory());
    }

    @Override
    public void injectPayoutDetailFragment(com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailFragment fragment) {
        com.brarilio.driverapp.ui.earnings.payout.detail.PayoutCallbackSetter.setCallback(fragment, payoutDetailViewModelFactory());
    }

    @Override
    public void injectPayoutListFragment(com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListFragment fragment) {
        com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListCallbackSetter.setCallback(fragment, payoutListViewModelFactory());
    }

    @Override
    public void injectRedCardFragment(com.brarilio.driverapp.ui.redCard.RedCardFragment fragment) {
        com.brarilio.driverapp.ui.redCard.CardFragmentMembersInjector.setCardRepository(fragment, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.redCard.CardFragmentMembersInjector.setIntentChecker(fragment,
                new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()));
        com.brarilio.driverapp.ui.redCard.CardFragmentMembersInjector.setErrorReporter(fragment, new com.brarilio.driverapp.analytics.TapAndPayManager());
        com.brarilio.driverapp.ui.redCard.CardFragmentMembersInjector.setViewModelProvider(fragment, redCardViewModelFactory());
        fragment.redCardManager = walletTokenProvisionerProvider.get();
    }

    @Override
    public void injectRedCardNotAddedBottomSheet(com.brarilio.driverapp.ui.redCard.RedCardNotAddedBottomSheet sheet) {
        com.brarilio.driverapp.ui.redCard.RedCardMembersInjector.setViewModelProvider(sheet, redCardNotAddedViewModelFactory());
    }

    @Override
    public void injectRequestPhysicalRedCardActivity(com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivity activity) {
        com.brarilio.driverapp.ui.redCard.RequestRedCardMembersInjector.setCardRepository(activity, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.redCard.RequestRedCardMembersInjector.setViewModelProvider(activity, dasherRedCardViewModelFactory());
    }

    @Override
    public void injectRewardsDetailsFragment(com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment fragment) {
        com.brarilio.driverapp.ui.rewards.details.fragment.DetailsMembersInjector.injectHolder(fragment, rewardsDetailsViewModelFactory());
    }

    @Override
    public void injectUnassignFragment2(com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2 fragment) {
        com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2Injector.setOrderRepository(fragment, dashboardController.get());
        com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2Injector.setFeatureFlags(fragment, dasherExperimentHelperProvider.get());
        com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2Injector.setConfigRepository(fragment, configProvider.get());
        com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2Injector.setDashManager(fragment, authProvider2.get());
    }

    @Override
    public void injectUnassignPackageDialog(com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageDialog dialog) {
        com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageDialogInjector.setHeaderCallback(dialog,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageViewModel(
                        dashboardController.get(), dasherStateManagerProvider.get(), authProvider2.get(), dispatcherProvider.get()))));
    }

    @Override
    public void injectVehicleSelectionActivity(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity activity) {
        com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivityInjector.injectSelectionCallbacks(activity, vehicleSelectionViewModelFactory());
        com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivityInjector.injectOwnerCallbacks(activity, dashboardViewModelFactory());
    }


    @Override
    public void injectAnnouncementFragment(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragment fragment) {
        com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragmentInjector.injectPresenter(fragment,
                new com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementsPresenter(payCampaignInteractorProvider.get(),
                        referralManagerProvider.get(), dasherStateManagerProvider.get(), dasherExperimentHelperProvider.get(),
                        dispatcherProvider.get(), mainSchedulerProvider.get()));
    }

    @Override
    public void injectChoosePayoutMethodFragment(com.brarilio.driverapp.ui.earnings.paymentmethods.ChoosePayoutMethodFragment fragment) {
        com.brarilio.driverapp.ui.earnings.paymentmethods.ChoosePayoutMethodFragmentMembersInjector.injectViewModelFactory(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(
                        com.brarilio.driverapp.ui.earnings.paymentmethods.ChoosePayoutMethodViewModel_Factory.getInstance())));
    }

    @Override
    public void injectDashNowFragment(com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment fragment) {
        com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragmentInjector.injectViewModelFactory(fragment,
                new com.brarilio.driverapp.ui.common.ViewModelFactory<>(this::checkInPresenter));
        com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragmentInjector.injectPresenter(fragment,
                new com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowPresenter(payCampaignManagerProvider.get(),
                        dashboardController.get(), com.brarilio.driverapp.delivery.TimeSlotManagerFactory.newInstance(
                                shiftRepositoryProvider.get(), bypassStateRepositoryProvider.get(), vehicleRepositoryProvider.get()),
                        preDashManagerProvider.get(), dispatcherProvider.get(), spoofingDetectorProvider.get(),
                        vehiclesManagerProvider.get(), appConfig.get(),
                        new com.brarilio.driverapp.injection.navigation.DashNowTrace(
                                new com.brarilio.android.performance.PerformanceSdk(), dasherStateManagerProvider.get())));
    }

    @Override
    public void injectEarningsFragment(com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment fragment) {
        com.brarilio.driverapp.ui.earnings.fragments.EarningsFragmentInjector.injectViewModelFactory(fragment, earningsViewModelFactory());
    }

    @Override
    public void injectMyCardFragment(com.brarilio.driverapp.ui.redCard.MyCardFragment fragment) {
        com.brarilio.driverapp.ui.redCard.MyCardFragmentMembersInjector.setCardRepository(fragment, dasherStateManagerProvider.get());
        com.brarilio.driverapp.ui.redCard.MyCardFragmentMembersInjector.setIntentChecker(fragment,
                new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()));
    }

    @Override
    public void injectWeeklyPayFragment(com.brarilio.driverapp.ui.earnings.week.WeeklyPayFragment fragment) {
        com.brarilio.driverapp.ui.earnings.week.WeeklyPayFactoryInjector.setViewModelFactory(fragment, weeklyEarningsViewModelFactory());
    }

    @Override
    public void injectCheckInActivity(com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity activity) {
        com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivityInjector.injectViewModelFactory(activity,
                com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(
                        com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInViewModelFactory.create(dashboardController,
                                itemRepositoryProvider, termsOfServiceInteractorProvider, appConfig,
                                dasherStateManagerProvider, vehiclesManagerProvider, preDashManagerProvider,
                                dispatcherProvider, dasherExperimentHelperProvider,
                                com.brarilio.driverapp.notification.ContextFactory.create(contextProvider),
                                errorMessageProvider,
                                com.brarilio.driverapp.injection.navigation.ArrivalTrackerFactory.create(
                                        com.brarilio.android.performance.PerformanceSdk::new, dasherStateManagerProvider),
                                remoteConfigHelperProvider,
                                com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry::new,
                                mainSchedulerProvider, ioSchedulerProvider))));
        com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivityInjector.injectPresenter(activity,
                new com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInAdapter(dispatcherProvider.get(), configProvider.get()));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.OnADashActivity activity) {
        com.brarilio.driverapp.ui.onDash.OnDashInjector.injectViewModelProvider(activity, onADashViewModelFactory());
    }

    /** The on-dash host's model, which its state screens share (they look it up on the activity). */
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.OnADashViewModel> onADashViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.onDash.OnADashViewModel(applicationProvider.get(), authProvider2.get(),
                        dashboardController.get(), dasherStateManagerProvider.get(), challengeDataSourceProvider.get(),
                        referralManagerProvider.get(), navigationEventPublisherProvider.get(), mapProviderControllerProvider.get(),
                        remoteConfigHelperProvider.get(), spoofingDetectorProvider.get(), dasherExperimentHelperProvider.get(),
                        new com.brarilio.driverapp.core.telemetry.OnADashTelemetry(),
                        new com.brarilio.driverapp.injection.navigation.DashNowTrace(
                                new com.brarilio.android.performance.PerformanceSdk(), dasherStateManagerProvider.get()),
                        new com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace(appModule.provideTracer(), dasherStateManagerProvider.get()),
                        new com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing(new com.brarilio.android.performance.PerformanceSdk(),
                                dasherStateManagerProvider.get(), new com.brarilio.driverapp.injection.navigation.NavigationAppMapper(mapProviderControllerProvider.get())),
                        new com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace(new com.brarilio.android.performance.PerformanceSdk(),
                                dasherStateManagerProvider.get(), new com.brarilio.driverapp.injection.navigation.NavigationAppMapper(mapProviderControllerProvider.get()))));
    }

    @Override
    public void inject(com.brarilio.driverapp.ui.common.milestone.MilestoneCompletionActivity activity) {
        activity.viewModelFactory = new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                com.brarilio.driverapp.ui.common.milestone.MilestoneViewModel::new);
    }

    // The catering setup host takes nothing beyond what BaseDasherActivity injects.
    @Override
    public void inject(com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupActivity activity) {
    }

    // The vehicle screens share one view model, held by the activity.
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionViewModel> vehicleSelectionViewModelFactory() {
        return new com.brarilio.driverapp.ui.common.ViewModelFactory<>(
                () -> new com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionViewModel(vehiclesManagerProvider.get(),
                        dispatcherProvider.get(), dasherStateManagerProvider.get(),
                        new com.brarilio.driverapp.ui.dashboardV2.vehicle.mapper.VehicleItemMapper(dispatcherProvider.get()),
                        new com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry(),
                        dasherPreferencesProvider.get(), mainSchedulerProvider.get()));
    }

    @Override
    public void injectOnboardVehicleFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.OnboardVehicleFragment fragment) {
        fragment.viewModelFactory = vehicleSelectionViewModelFactory();
    }

    @Override
    public void injectVehicleColorFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment fragment) {
        fragment.viewModelFactory = vehicleSelectionViewModelFactory();
    }

    @Override
    public void injectVehicleMakeFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment fragment) {
        fragment.viewModelFactory = vehicleSelectionViewModelFactory();
    }

    @Override
    public void injectVehicleModelFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment fragment) {
        fragment.viewModelFactory = vehicleSelectionViewModelFactory();
    }

    @Override
    public void injectVehiclePreviewFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehiclePreviewFragment fragment) {
        fragment.viewModelFactory = vehicleSelectionViewModelFactory();
    }
}


// Members (and their imports) of the pieces that wait for classes not in the build yet: each
// moves up into the class above when its classes come in (README, "Wiring a screen").
// ---- AppComponentImpl.java
// package com.brarilio.driverapp;
//
// import android.app.Application;
// import android.content.Context;
// import android.content.pm.PackageManager;
//
// import com.brarilio.driverapp.manager.AlertManager;
// import com.brarilio.driverapp.manager.AnnouncementManager;
// import com.brarilio.driverapp.manager.DasherAccountManager;
// import com.brarilio.driverapp.manager.BadgeManager;
// import com.brarilio.driverapp.manager.ConfigManager;
// import com.brarilio.driverapp.manager.ChallengeManager;
// import com.brarilio.driverapp.manager.CheckInManager;
// import com.brarilio.driverapp.manager.ChatManager;
// import com.brarilio.driverapp.manager.EarningsManager;
// import com.brarilio.driverapp.manager.FraudManager;
// import com.brarilio.driverapp.manager.FeatureManager;
// import com.brarilio.driverapp.manager.GeofenceManager;
// import com.brarilio.driverapp.manager.PromotionManager;
// import com.brarilio.driverapp.manager.HeatmapManager;
// import com.brarilio.driverapp.manager.HelpManager;
// import com.brarilio.driverapp.manager.IncentiveManager;
// import com.brarilio.driverapp.manager.InstructionsManager;
// import com.brarilio.driverapp.manager.DeliveryManager;
// import com.brarilio.driverapp.manager.IdentityManager;
// import com.brarilio.driverapp.manager.DasherNotificationManager;
// import com.brarilio.driverapp.manager.NavigationManager;
// import com.brarilio.driverapp.manager.NotificationPreferencesManager;
// import com.brarilio.driverapp.manager.PayManager;
// import com.brarilio.driverapp.manager.RewardsManager;
// import com.brarilio.driverapp.manager.RatingsManager;
// import com.brarilio.driverapp.manager.SessionManager;
// import com.brarilio.driverapp.manager.SafetyManager;
// import com.brarilio.driverapp.manager.UpdateManager;
// import com.brarilio.driverapp.manager.AppVersionManager;
// import com.brarilio.driverapp.manager.VehicleInspectionManager;
// import com.brarilio.driverapp.manager.VerificationManager;
// import com.brarilio.driverapp.manager.WeeklyPayManager;
// import com.brarilio.driverapp.manager.ExperimentManager;
// import com.brarilio.driverapp.manager.ScheduleManager;
// import com.brarilio.driverapp.manager.OnboardingManager;
// import com.brarilio.driverapp.manager.VehicleManager;
// import com.brarilio.driverapp.manager.ZoneManager;
// import com.brarilio.driverapp.api.AnnouncementApi;
// import com.brarilio.driverapp.api.AccountApi;
// import com.brarilio.driverapp.api.ChatApi;
// import com.brarilio.driverapp.api.ChallengesApi;
// import com.brarilio.driverapp.api.DeliveryApi;
// import com.brarilio.driverapp.api.EarningsApi;
// import com.brarilio.driverapp.api.FeatureFlagApi;
// import com.brarilio.driverapp.api.HelpApi;
// import com.brarilio.driverapp.api.InstructionsApi;
// import com.brarilio.driverapp.api.DriveApi;
// import com.brarilio.driverapp.api.ReferralsApi;
// import com.brarilio.driverapp.api.MapsApi;
// import com.brarilio.driverapp.api.MessagingApi;
// import com.brarilio.driverapp.api.OrderApi;
// import com.brarilio.driverapp.api.OnboardingApi;
// import com.brarilio.driverapp.api.RatingsApi;
// import com.brarilio.driverapp.api.ScheduleApi;
// import com.brarilio.driverapp.api.SupportApi;
// import com.brarilio.driverapp.api.UserApi;
// import com.brarilio.driverapp.api.AddressApi;
// import com.brarilio.driverapp.api.WalletApi;
// import com.brarilio.driverapp.api.ProfileApi;
// import com.brarilio.driverapp.api.PayoutApi;
// import com.brarilio.driverapp.api.VehicleApi;
// import com.brarilio.driverapp.core.repository.ScheduleRepository;
// import com.brarilio.driverapp.core.repository.SettingsRepository;
// import com.brarilio.driverapp.core.database.DasherDatabase;
// import com.brarilio.driverapp.domain.ReferralsUseCase;
// import com.brarilio.driverapp.domain.TipsUseCase;
// import com.brarilio.driverapp.models.domain.WeeklyPay;
// import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInViewModel;
// import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModel;
// import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpNavigator;
// import com.brarilio.driverapp.analytics.telemetry.events.RatingsEvents;
// import com.google.gson.Gson;
//
// import io.reactivex.Scheduler;
// import javax.inject.Provider;
// import retrofit2.Converter;
// import retrofit2.Retrofit;
//
// // Dependency-injection component holding the providers of the app's object graph.
// public final class AppComponentImpl implements AppComponent {
//     /**
//      * Each field is private and non-final, so it holds null until this class assigns it; calling
//      * get() on a field that was never assigned throws a NullPointerException, so every field must
//      * be set before anything calls get() on it.
//      */
//     private Provider<com.brarilio.driverapp.ui.onDash.state.OnDashStateStore> onDashStateStoreProvider;
//     private Provider<com.brarilio.driverapp.domain.IncentiveUseCase> incentiveUseCaseProvider;
//     /**
//      * View models are reached through a Provider rather than held directly, so an instance is
//      * created or looked up only when get() is called, not when this component is built.
//      */
//     private Provider<CheckInViewModel> checkInViewModelProvider;
//     private Provider<ScheduleManager> scheduleManagerProvider;
//     private Provider<SafetyManager> safetyManagerProvider;
//     private Provider<DasherNotificationManager> dasherNotificationManagerProvider;
//     private Provider<com.brarilio.driverapp.analytics.telemetry.events.PickupEvents> pickupEventsProvider;
//     private Provider<com.brarilio.driverapp.infra.DeviceInfo> deviceInfoProvider;
//     private Provider<com.brarilio.driverapp.ui.redCard.RedCardViewModel> redCardViewModelProvider;
//     private Provider<com.brarilio.driverapp.core.repository.AccountRepository> accountRepositoryProvider;
//     private Provider<AccountApi> accountApiProvider;
//     private Provider<com.brarilio.android.ddchat.DDChatManager> ddChatManagerProvider;
//     private Provider<EarningsApi> earningsApiProvider;
//     private Provider<com.brarilio.driverapp.ui.redCard.RedCardNavigator> redCardNavigatorProvider;
//     private Provider<com.brarilio.driverapp.core.repository.HotspotRepository> hotspotRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodesSummaryViewModel> barcodesSummaryViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdViewModelProvider;
//     private Provider<Retrofit> retrofitProvider;
//     private Provider<com.brarilio.driverapp.jobs.BackgroundJobScheduler> backgroundJobSchedulerProvider;
//     private Provider<com.brarilio.driverapp.domain.DasherProfileUseCase> dasherProfileUseCaseProvider;
//     private Provider<com.brarilio.android.core.logging.ErrorReporter> errorReporterProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.MxActionsViewModel> mxActionsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodesScanViewModel> barcodesScanViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.items.list.ItemListViewModel> itemListViewModelProvider;
//     private Provider<InstructionsApi> instructionsApiProvider;
//     private Provider<GeofenceManager> geofenceManagerProvider;
//     private Provider<HelpManager> helpManagerProvider;
//     /**
//      * The type argument is plain String, so only the field name tells this binding apart; a second
//      * String provider could not be told from this one by its type.
//      */
//     private Provider<String> stringProvider;
//     private Provider<com.brarilio.android.navigation.google.ui.MapViewModel> mapViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.fraud.FraudViewModel> fraudViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.items.ItemsViewModel> itemsViewModelProvider;
//     private Provider<DasherDatabase> dasherDatabaseProvider;
//     private Provider<com.brarilio.driverapp.delivery.LocationTracker> locationTrackerProvider;
//     private Provider<VehicleApi> vehicleApiProvider;
//     private Provider<com.brarilio.driverapp.ui.support.SupportViewModel> supportViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel> customerActionsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.paycampaigns.widgets.banner.PayCampaignBannerViewModel> payCampaignBannerViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.substitution.SubstitutionViewModel> substitutionViewModelProvider;
//     private Provider<com.brarilio.driverapp.domain.WorkScheduleUseCase> workScheduleUseCaseProvider;
//     private Provider<com.brarilio.driverapp.infra.location.LocationUploader> locationUploaderProvider;
//     private Provider<TipsUseCase> tipsUseCaseProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModel> addressInstructionsViewModelProvider;
//     private Provider<com.brarilio.driverapp.analytics.DashTracker> dashTrackerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.items.ItemDetailsViewModel> itemDetailsViewModelProvider;
//     private Provider<com.brarilio.driverapp.domain.EarningsUseCase> earningsUseCaseProvider;
//     private Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;
//     private Provider<com.brarilio.driverapp.helper.DateHelper> dateHelperProvider;
//     private Provider<com.brarilio.driverapp.delivery2.DeliveryRepository> deliveryRepositoryProvider;
//     private Provider<com.brarilio.driverapp.analytics.telemetry.events.DashEvents> dashEventsProvider;
//     private Provider<com.brarilio.driverapp.analytics.DeliveryTracker> deliveryTrackerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.receipt.ReceiptViewModel> receiptViewModelProvider;
//     private Provider<com.brarilio.driverapp.domain.DashUseCase> dashUseCaseProvider;
//     private Provider<com.brarilio.driverapp.helper.UrlHelper> urlHelperProvider;
//     private Provider<FeatureManager> featureManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsDetailViewModel> ratingsDetailViewModelProvider;
//     private Provider<com.brarilio.driverapp.analytics.telemetry.events.DropoffEvents> dropoffEventsProvider;
//     private Provider<com.brarilio.driverapp.ui.paycampaigns.PayCampaignsViewModel> payCampaignsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.scan.ScanViewModel> scanViewModelProvider;
//     private Provider<AnnouncementApi> announcementApiProvider;
//     private Provider<com.brarilio.driverapp.helper.DistanceHelper> distanceHelperProvider;
//     private Provider<ChatApi> chatApiProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsNavigator> ratingsNavigatorProvider;
//     private Provider<com.brarilio.driverapp.analytics.telemetry.events.ShoppingEvents> shoppingEventsProvider;
//     private Provider<com.brarilio.driverapp.helper.format.CurrencyFormatter> currencyFormatterProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.cart.CartViewModel> cartViewModelProvider;
//     private Provider<com.brarilio.driverapp.domain.EligibilityUseCase> eligibilityUseCaseProvider;
//     private Provider<com.brarilio.driverapp.helper.LocaleHelper> localeHelperProvider;
//     private Provider<com.brarilio.driverapp.domain.GoalsUseCase> goalsUseCaseProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsEducationViewModel> ratingsEducationViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsNavigator> addressInstructionsNavigatorProvider;
//     private Provider<com.brarilio.driverapp.ui.paycampaigns.widgets.cards.progress.ProgressCardViewModel> progressCardViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockViewModel> itemsOutOfStockViewModelProvider;
//     /**
//      * Context is an interface over the whole app state, so whatever instance this returns outlives
//      * any single screen that asks for it only if it is an application-level context.
//      */
//     private Provider<Context> contextProvider;
//     private Provider<SessionManager> sessionManagerProvider;
//     private Provider<PayManager> payManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsHistoryViewModel> ratingsHistoryViewModelProvider;
//     private Provider<OrderApi> orderApiProvider;
//     private Provider<PayoutApi> payoutApiProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.search.SearchViewModel> searchViewModelProvider;
//     private Provider<com.brarilio.driverapp.framework.realtime.RealtimeClient> realtimeClientProvider;
//     private Provider<EarningsManager> earningsManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.header.DashboardHeaderViewModel> dashboardHeaderViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsMetricsViewModel> ratingsMetricsViewModelProvider;
//     private Provider<com.brarilio.driverapp.domain.AppUpdateUseCase> appUpdateUseCaseProvider;
//     private Provider<com.brarilio.driverapp.domain.MessagingUseCase> messagingUseCaseProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.ShopDeliverSubstitutionsViewModel> shopDeliverSubstitutionsViewModelProvider;
//     private Provider<com.brarilio.driverapp.delivery.OrderRepository> orderRepositoryProvider;
//     private Provider<Scheduler> ioSchedulerProvider;
//     private Provider<SettingsRepository> settingsRepositoryProvider;
//     private Provider<OnboardingManager> onboardingManagerProvider;
//     private Provider<com.brarilio.driverapp.analytics.telemetry.metrics.MetricsEvents> metricsEventsProvider;
//     private Provider<MessagingApi> messagingApiProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModel> instructionsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.mfa.MfaViewModel> mfaViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.substitution.SubstitutionNavigator> substitutionNavigatorProvider;
//     /**
//      * The wildcard in NavigationTarget<?> lets this router accept targets of any type argument, so
//      * code that reads a target back gets no compile-time check on what it holds.
//      */
//     private Provider<com.brarilio.android.navigation.common.router.Router<com.brarilio.android.navigation.common.models.NavigationTarget<?>>> routerProvider;
//     private Provider<com.brarilio.driverapp.performance.PerformanceTracer> placeholderUnused;
// }
// ---- AppComponentImpl.2.java
// package com.brarilio.driverapp;
//
// import com.brarilio.driverapp.delivery.LocationTracker;
// import com.brarilio.driverapp.delivery.PayCampaignManager;
// import com.brarilio.driverapp.delivery.DebugConfigManager;
// import com.brarilio.driverapp.delivery.VersionMigrationManager;
// import com.brarilio.driverapp.delivery.ReferralManager;
// import com.brarilio.driverapp.delivery.BarcodeScanner;
// import com.brarilio.driverapp.delivery.DeviceFilterManager;
// import com.brarilio.driverapp.delivery.RemoteConfigHelper;
// import com.brarilio.driverapp.delivery.BypassManager;
// import com.brarilio.driverapp.delivery.DirectionsManager;
// import com.brarilio.driverapp.delivery.ItemRepository;
// import com.brarilio.driverapp.delivery.MapProviderController;
// import com.brarilio.driverapp.delivery.DepotQueueInfoProvider;
// import com.brarilio.driverapp.delivery.NetworkChecker;
// import com.brarilio.driverapp.delivery.NavigationEventPublisher;
// import com.brarilio.driverapp.delivery.DeliveryImageLoader;
// import com.brarilio.driverapp.delivery.StartingPointManager;
// import com.brarilio.driverapp.delivery.NavigationEventSource;
// import com.brarilio.driverapp.delivery.DashManager;
// import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
// import com.brarilio.driverapp.delivery.TaskManager;
// import com.brarilio.driverapp.delivery.ProofOfDeliveryUploader;
// import com.brarilio.driverapp.api.ReferralApi;
// import com.brarilio.driverapp.api.DeliveryApiService;
// import com.brarilio.driverapp.api.MapsApi;
// import com.brarilio.driverapp.api.LocalOfficeApi;
// import com.brarilio.driverapp.api.MfaApi;
// import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry;
// import com.brarilio.driverapp.core.telemetry.CurbsideTelemetry;
// import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
// import com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry;
// import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
// import com.brarilio.driverapp.core.telemetry.LookingForOrdersTelemetry;
// import com.brarilio.driverapp.core.telemetry.PauseTelemetry;
// import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry;
// import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry;
// import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
// import com.brarilio.driverapp.core.telemetry.StartStepTelemetry;
// import com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry;
// import com.brarilio.driverapp.ui.BaseActivityInjector;
// import com.brarilio.driverapp.ui.SessionStoreBinder;
// import com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivity;
// import com.brarilio.driverapp.ui.common.ViewModelFactories;
// import com.brarilio.driverapp.ui.common.ViewModelFactory;
// import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity;
// import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInViewModel;
// import com.brarilio.driverapp.ui.onDash.OnADashActivity;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineViewModel;
// import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModel;
// import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity;
// import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModel;
// import com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantViewModel;
// import com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersViewModel;
// import com.brarilio.driverapp.ui.onboarding.OnboardingActivity;
// import com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialog;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpPresenter;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector2;
// import com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace;
//
// import dagger.internal.DoubleCheck;
// import io.reactivex.Observable;
// import io.reactivex.Scheduler;
// import io.reactivex.subjects.PublishSubject;
// import javax.inject.Provider;
//
// import retrofit2.CallAdapter;
// import retrofit2.Retrofit;
//
// // Dagger component: provider fields, view-model factories built from them, and member injection
// // of activities and fragments.
// public final class AppComponentImpl implements AppComponent {
//     /**
//      * Each provider field's type argument, not its name, says what it supplies. For example,
//      * clockProvider supplies a LocaleProvider and appConfig supplies a LocationTracker. None of
//      * these fields is final, so each one must be assigned before any method below reads it.
//      */
//     private Provider<com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry> dasherStatusProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryViewModel> barcodesSummaryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.DasherSelfIdScanWarningViewModel> checkIdPresenter;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanViewModel> barcodesScanProvider;
//     /**
//      * This field holds a PickItemMapper. The going-to-store view-model factory reads
//      * goingToStoreViewModelProvider2, not this field.
//      */
//     private Provider<com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper> goingToStoreViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.fraud.FraudDetectionViewModel> fraudPresenterProvider;
//     /**
//      * This field holds a ShopDeliverContactViewModel. The going-to-restaurant factory reads
//      * goingToRestaurantProvider2 instead.
//      */
//     private Provider<com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel> goingToRestaurantProvider;
//     private Provider<com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeLearnMoreFormatter> accountProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel> deliveryFeedbackProvider;
//     private Provider<com.brarilio.driverapp.util.LocaleProvider> clockProvider;
//     /**
//      * This ShopDeliverViewModel comes from ui.onDash.shop.pickitem. The instructions screen uses a
//      * different class with the same simple name, held in shopDeliverViewModelProvider.
//      */
//     private Provider<com.brarilio.driverapp.ui.onDash.shop.pickitem.ShopDeliverViewModel> dropOffPresenter;
//     private Provider<com.brarilio.driverapp.core.telemetry.DashTelemetry> dashTelemetryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeViewModel> alertPresenter;
//     private Provider<MfaApi> apiServiceProvider2;
//     private Provider<DebugConfigManager> dasherPreferencesProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry> appCoroutineScope;
//     private Provider<LocationTracker> appConfig;
//     private Provider<StartStepTelemetry> crashLogger;
//     private Provider<com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry> deviceInfoProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.GeoCorrelationTelemetry> appConfigProvider;
//     private Provider<ShopDeliveryTelemetry> analyticsTracker2;
//     private Provider<com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightViewModel> dropOffRatingProvider;
//     private Provider<com.brarilio.driverapp.ui.onboarding.OnboardingViewModel> onboardingPresenter;
//     private Provider<com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreViewModel> selfHelpPresenter;
//     private Provider<TaskManager> authProvider2;
//     private Provider<com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry> reportProvider;
//     private Provider<com.brarilio.driverapp.ui.onboarding.webview.OnboardingWebViewModel> onboardingPhotoProvider;
//     private Provider<com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragmentViewModel> selfHelpFlowProvider;
//     private Provider<GoingToStoreViewModel> goingToStoreViewModelProvider2;
//     private Provider<com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel> deliveryIssuesPresenter;
//     private Provider<com.brarilio.driverapp.ui.onDash.OnADashViewModel> dashProvider2;
//     private Provider<com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel> driveScreeningPresenter;
//     private Provider<com.brarilio.driverapp.core.telemetry.AtStoreTelemetry> createAddressFormatter;
//     private Provider<com.brarilio.driverapp.ui.selfHelp.storeclosed.PaySummaryViewModel> helpViewModel;
//     private Provider<com.brarilio.driverapp.core.telemetry.DashServiceProxyTelemetry> dashStartupHelper;
//     private Provider<com.brarilio.driverapp.delivery2.MaskedNumberRepository> cameraController;
//     private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.HipaaComplianceViewModel> createScheduleProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.AudioInstructionsTelemetry> coreRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopDeliverViewModel> shopDeliverViewModelProvider;
//     /**
//      * Two different ScheduleDashTelemetry classes are supplied: this one from core.telemetry.lazy
//      * and the one in featureFlagProvider from core.telemetry. TelemetryHub takes both, one after
//      * the other.
//      */
//     private Provider<com.brarilio.driverapp.core.telemetry.lazy.ScheduleDashTelemetry> scheduleDashLazyProvider;
//     private Provider<DashManager> dashboardController;
//     private Provider<PayCampaignManager> dashNowStateProvider;
//     private Provider<com.brarilio.driverapp.ui.inappnavigation.InAppNavSwitchWarningViewModel> inAppNavigationLProvider;
//     private Provider<com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedViewModel> checkNetworkViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedViewModel> storeClosedViewModelProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry> coreRepositoryProvider2;
//     private Provider<com.brarilio.driverapp.api.adapter.ApiResultMapper> analyticsProvider3;
//     private Provider<com.brarilio.driverapp.core.telemetry.AppStartTelemetry> appStartTelemetryProvider;
//     private Provider<com.brarilio.driverapp.util.ResourceProvider> dispatcherProvider;
//     /**
//      * outcomeStatusEventsProvider and outcomeStatusProvider supply different wrapper types around
//      * the same OutcomeStatus element, so one cannot stand in for the other.
//      */
//     private Provider<PublishSubject<com.brarilio.android.core.OutcomeStatus>> outcomeStatusEventsProvider;
//     private Provider<AcceptOrderPerformanceTrace> rewardsProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.education.FeatureEducationViewModel> referralsViewModelProvider;
//     private Provider<com.brarilio.driverapp.launch.di.AuthStep> authStepProvider;
//     private Provider<ReferralApi> referralApiProvider;
//     private Provider<com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailViewModel> payoutDetailViewModelProvider;
//     private Provider<LookingForOrdersViewModel> lookingForOrdersProvider;
//     private Provider<com.brarilio.driverapp.ui.common.handoff.ParkingDialogViewModel> createDasherDataService;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModelImpl> alcoholInstructionsProvider;
//     private Provider<LocalOfficeApi> localOfficeApiProvider;
//     private Provider<com.brarilio.android.identity.Identity> identityProvider2;
//     private Provider<DoorDashApp> doorDashAppProvider;
//     private Provider<com.brarilio.driverapp.delivery2.ReferralRepository> referralRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsViewModel> earningsInsightsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseViewModel> limitPauseViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.referrals.ReferralViewModel> referralsProvider;
//     private Provider<com.brarilio.driverapp.performance.droppingoff.DroppingOffTrace> driveScreeningViewModelProvider;
//     private Provider<VersionMigrationManager> dashOnboardingProvider;
//     private Provider<com.brarilio.driverapp.auth.TokenAuthenticator> tokenAuthenticatorProvider;
//     private Provider<com.brarilio.driverapp.analytics.ToastHelper> toastHelperProvider;
//     private Provider<ReferralManager> analyticsProvider4;
//     private Provider<com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry> dashSummaryTelemetryProvider;
//     private Provider<com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsViewModel> referralStatusDetailsViewModelProvider;
//     private Provider<GoingToRestaurantViewModel> goingToRestaurantProvider2;
//     private Provider<com.brarilio.driverapp.core.telemetry.DropOffMarkersTelemetry> sharedPrefsProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.LauncherTelemetry> offersProvider;
//     private Provider<com.brarilio.android.remoteconfig.RemoteConfig> remoteConfigProvider;
//     private Provider<com.google.android.play.core.appupdate.b> appUpdateManagerProvider;
//     private Provider<NavigationEventSource> navigationEventSourceProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.postDash.DashSummaryViewModel> postDashViewModelProvider;
//     private Provider<com.brarilio.driverapp.delivery2.DasherEndpointSwitcher> dropoffProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInfoViewModel> returnToStoreProvider;
//     private Provider<DroppingOffViewModel> droppingOffViewModelProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry> deviceInfoProvider2;
//     private Provider<RemoteConfigHelper> checkInProvider;
//     private Provider<com.brarilio.driverapp.delivery2.AppUpdateRepository> appUpdateRepositoryProvider;
//     private Provider<com.brarilio.driverapp.util.NotificationRelay> tokenProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry> featureFlagProvider;
//     private Provider<NetworkChecker> networkCheckerProvider;
//     private Provider<com.brarilio.driverapp.injection.reporting.CheckIdTrace> paymentMethodProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesActivityViewModel> dropOffImagesViewModelProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.DeviceUtilsTelemetry> connectivityProvider2;
//     /**
//      * There are two Retrofit providers, this one and retrofitApi. Nothing here shows that they
//      * yield the same instance, so wire each consumer to the one it already uses.
//      */
//     private Provider<Retrofit> retrofitInstanceProvider;
//     private Provider<com.brarilio.driverapp.analytics.DasherAppUpdateHelper> dasherAppUpdateHelperProvider;
//     private Provider<Observable<com.brarilio.android.core.OutcomeStatus>> outcomeStatusProvider;
//     private Provider<CheckInViewModel> checkInViewModelProvider2;
//     private Provider<com.brarilio.driverapp.ui.checkNetwork.CheckNetworkViewModel> checkNetworkProvider2;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdProvider3;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesViewModel> dropOffImageProvider;
//     private Provider<com.brarilio.driverapp.analytics.ContextHelper> contextHelperProvider;
//     private Provider<DasherAppUpdateManager> mapProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel> acceptDeclineProvider;
//     private Provider<com.brarilio.driverapp.ui.account.AccountDetailsViewModel> accountDetailsProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickup.atstore.PickupAtStoreViewModel> pickupProvider2;
//     private Provider<DeliveryImageLoader> bagProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanViewModel> checkIdDialogProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry> dasherExperimentHelperTelemetryProvider;
//     private Provider<BypassManager> deliveryOptionsProvider;
//     private Provider<MapsApi> mapsApiProvider;
//     private Provider<ProofOfDeliveryUploader> tripProvider;
//     private Provider<NavigationEventPublisher> storeClosedProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.DropOffTasksTelemetry> timeProvider2;
//     private Provider<com.brarilio.driverapp.ui.schedule.providers.UnassignDialogViewModel> scheduleProvider;
//     private Provider<com.brarilio.driverapp.di.DasherExperimentHelper> appStateProvider;
//     private Provider<DeviceFilterManager> deviceFilterManagerProvider;
//     private Provider<com.brarilio.driverapp.delivery2.DirectionsRepository> directionsRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel> bypassViewModelProvider;
//     private Provider<com.brarilio.driverapp.injection.tracing.AcceptDeclineTrace> acceptDeclineTraceProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModel> verifyIdProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.contactless.ContactlessDropOffViewModel> droppingOffProvider;
//     private Provider<Scheduler> dispatchersFactory;
//     private Provider<com.brarilio.driverapp.core.telemetry.InAppNavTelemetry> inAppNavTelemetryProvider;
//     private Provider<DirectionsManager> timelineProvider;
//     private Provider<com.brarilio.driverapp.analytics.ImageFileUtils> vehicleFlowProvider;
//     private Provider<com.brarilio.driverapp.injection.navigation.AcceptDeclineOrderTrace> deliveryDetailProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModel> restRequirementProvider;
//     private Provider<com.brarilio.driverapp.delivery2.DepotQueueRepository> earningsInsightsProvider;
//     private Provider<CallAdapter.Factory> callAdapterFactory;
//     private Provider<MapProviderController> orderDetailProvider;
//     private Provider<com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignOrderMapViewModel> earlyAssignOrderMapProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationViewModel> signatureConfirmationProvider;
//     private Provider<com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace> inAppNavPickUpDropOffTraceProvider;
//     private Provider<com.brarilio.driverapp.ui.account.EditAccountViewModel> editAccountProvider;
//     private Provider<DepotQueueInfoProvider> depotQueueInfoProvider;
//     private Provider<Retrofit> retrofitApi;
//     private Provider<com.brarilio.driverapp.delivery2.StartingPointRepository> startingPointRepositoryProvider;
//     private Provider<com.brarilio.driverapp.deeplink.DeepLinkHandler> appConfigProvider3;
//     private Provider<com.brarilio.driverapp.ui.redCard.RedCardViewModel2> redCardProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetry> appDataProvider;
//     private Provider<com.brarilio.driverapp.delivery2.BarcodeRepository> barcodeRepositoryProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry> accountProvider3;
//     private Provider<DeliveryApiService> deliveryApiServiceProvider;
//     private Provider<StartingPointManager> startingPointManagerProvider;
//     private Provider<ItemRepository> itemRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.redCard.RedCardDetailsViewModel> redCardDetailsProvider;
//     private Provider<AcceptDeclineViewModel> acceptDeclineViewModelProvider;
//     private Provider<BarcodeScanner> barcodeScannerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsViewModel> deliveryDetailsViewModelProvider;
//     /**
//      * The module references are final and set once. Unlike the provider fields, they cannot be
//      * reassigned later.
//      */
//     private final com.brarilio.driverapp.AppModule appModule;
//     private final com.brarilio.driverapp.NetworkModule networkModule;
//
//     /**
//      * Builds a new TelemetryHub on every call. It passes 35 positional arguments. Twenty-four come
//      * from provider fields, each read once per call. The other 11 are telemetry objects created
//      * here with new, so no other consumer ever shares those 11. Arguments are matched by position,
//      * so moving one means moving the matching constructor parameter as well.
//      */
//     private com.brarilio.driverapp.launch.TelemetryHub createSessionViewModel() {
//         return new com.brarilio.driverapp.launch.TelemetryHub(appStartTelemetryProvider.get(), coreRepositoryProvider2.get(), analyticsTracker2.get(), new com.brarilio.driverapp.core.telemetry.OnADashTelemetry(),
//                 new LookingForOrdersTelemetry(), accountProvider3.get(), appDataProvider.get(), offersProvider.get(), inAppNavTelemetryProvider.get(), crashLogger.get(), dasherExperimentHelperTelemetryProvider.get(),
//                 deviceInfoProvider2.get(), dashTelemetryProvider.get(), deviceInfoProvider.get(), createAddressFormatter.get(), dasherStatusProvider.get(), new RestRequirementTelemetry(), scheduleDashLazyProvider.get(),
//                 featureFlagProvider.get(), dashStartupHelper.get(), new VehicleRegistrationTelemetry(), new CurbsideTelemetry(), appConfigProvider.get(), coreRepositoryProvider.get(), appCoroutineScope.get(),
//                 new PayoutsTelemetry(), new ErrorAlertTelemetry(),
//                 new DeliveryChatTelemetry(), reportProvider.get(), connectivityProvider2.get(), dashSummaryTelemetryProvider.get(),
//                 new PauseTelemetry(), sharedPrefsProvider.get(), new CantFindTheStoreTelemetry(),
//                 new DasherReportStoreClosedTelemetry());
//     }
//
//     /**
//      * Each call wraps the field's current provider in a new factory. The factory is not cached, so
//      * a caller that needs one shared factory must keep the reference. The other single-line
//      * factory getters below follow the same rule.
//      */
//     private ViewModelFactory<com.brarilio.driverapp.ui.dashboardV2.education.FeatureEducationViewModel> providesReferralFeatureEducationViewModelProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(referralsViewModelProvider));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeViewModel> getAlertViewModelProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(alertPresenter));
//     }
//
//     /**
//      * The session store is bound before the view-model factory is set, the same order used by
//      * every fragment here that binds one.
//      */
//     private com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdStepFragment injectCheckIdFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdStepFragment fragment) {
//         // Every fragment bound this way gets its own new ErrorAlertTelemetry. That instance is a
//         // distinct object from the one created inside TelemetryHub and from those given to other
//         // fragments.
//         SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//         com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdStepMembersInjector.injectViewModelFactory(fragment, getCheckIdProvider());
//         return fragment;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesFragment injectDropoffImagesFragment(com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesFragment fragment) {
//         com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesFragment_MembersInjector.injectViewModelFactory(fragment, getDropOffImageProvider());
//         return fragment;
//     }
//
//     /**
//      * Members are set in this order: first the two SelfHelpMembersInjector2 setters, then the
//      * dialog's own injector. The setters named for an order repository and a delivery state
//      * receive the TaskManager and LocationTracker values.
//      */
//     private NotGettingDeliveriesDialog injectSelfHelpFragment(NotGettingDeliveriesDialog fragment) {
//         // get() runs at injection time, so the dialog keeps the object returned at that moment,
//         // not a provider it can query again later.
//         SelfHelpMembersInjector2.setOrderRepository(fragment, authProvider2.get());
//         SelfHelpMembersInjector2.setDeliveryState(fragment, appConfig.get());
//         com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialogInjector.injectAnalytics(fragment, dasherNotifierProvider.get());
//         com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialogInjector.injectDashManager(fragment, dashboardController.get());
//         com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialogInjector.injectViewModelFactory(fragment, getAppViewModelProvider());
//         return fragment;
//     }
//
//     /**
//      * The target is a SelfHelpPresenter. Only its order store is set, taken from the same
//      * TaskManager provider that NotGettingDeliveriesDialog uses.
//      */
//     private SelfHelpPresenter injectSelfHelpDetailFragment(SelfHelpPresenter fragment) {
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpPresenterInjector.injectOrderStore(fragment, authProvider2.get());
//         return fragment;
//     }
//
//     /**
//      * Not cached: every call constructs a fresh TimelineViewModel from whatever the four providers
//      * return at that moment.
//      */
//     private com.brarilio.driverapp.ui.onDash.timeline.TimelineViewModel createTimelineViewModel() {
//         return new com.brarilio.driverapp.ui.onDash.timeline.TimelineViewModel(dashNowStateProvider.get(), dashboardController.get(), dispatcherProvider.get(), rewardsProvider.get());
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.fraud.FraudDetectionViewModel> getFraudViewModelProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(fraudPresenterProvider));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopDeliverViewModel> getShopDeliverInstructionsViewModelProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(shopDeliverViewModelProvider));
//     }
//
//     /**
//      * The base-activity factory is set before the activity's own factory and adapter. If both
//      * injectors write the same member, the class-specific value is the one written last.
//      * OnADashActivity and OnboardingActivity use the same order.
//      */
//     private CheckInActivity injectCheckInActivity(CheckInActivity activity) {
//         BaseActivityInjector.injectViewModelFactory(activity, getAppViewModelProvider());
//         com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivityInjector.injectViewModelFactory(activity, provideCheckInProvider());
//         com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivityInjector.injectAdapter(activity, createCheckInView());
//         return activity;
//     }
//
//     /**
//      * Only this activity's view-model factory is injected. No base-activity factory is set here,
//      * unlike CheckInActivity.
//      */
//     private DropoffImagesActivity injectDropoffImagesActivity(DropoffImagesActivity activity) {
//         com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity_MembersInjector.injectViewModelFactory(activity, getDropOffImageAdapterProvider());
//         return activity;
//     }
//
//     private OnADashActivity injectOnADashActivity(OnADashActivity activity) {
//         BaseActivityInjector.injectViewModelFactory(activity, getAppViewModelProvider());
//         com.brarilio.driverapp.ui.onDash.OnDashInjector.injectViewModelProvider(activity, provideDashProvider());
//         return activity;
//     }
//
//     private com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragment injectVoiceInstructionsFragment(com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragment fragment) {
//         SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//         // The preferences member is filled from createRouteController(). The DebugConfigManager is
//         // read with get() once per injection.
//         com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragmentInjector.injectPreferences(fragment, createRouteController());
//         com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragmentInjector.injectDebugConfigManager(fragment, dasherPreferencesProvider.get());
//         com.brarilio.driverapp.ui.voiceinstructions.VoiceInstructionsFragmentInjector.injectViewModelFactory(fragment, getVoiceInstructionsProvider());
//         return fragment;
//     }
//
//     private ViewModelFactory<AcceptDeclineViewModel> getAcceptDeclineViewModelProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(acceptDeclineViewModelProvider));
//     }
//
//     private ViewModelFactory<GoingToRestaurantViewModel> getGoingToRestaurantViewModelProvider() {
//         // Reads goingToRestaurantProvider2, the field typed GoingToRestaurantViewModel.
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(goingToRestaurantProvider2));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationViewModel> provideSignatureConfirmationProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(signatureConfirmationProvider));
//     }
//
//     /**
//      * CheckNetworkActivity also receives just its own factory, with no base-activity factory.
//      */
//     private CheckNetworkActivity injectCheckNetworkActivity(CheckNetworkActivity activity) {
//         com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivityInjector.injectViewModelFactory(activity, provideCheckNetworkProvider());
//         return activity;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment injectDroppingOffFragment(com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment fragment) {
//         SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//         // coreEventsProvider() is called separately for DroppingOffFragment and
//         // DeliveryDetailsFragment, so each injection requests its own navigation launcher.
//         com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragmentInjector.injectNavigationLauncher(fragment, coreEventsProvider());
//         com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragmentInjector.injectViewModelFactory(fragment, getDroppingOffViewModelProvider());
//         return fragment;
//     }
//
//     private OnboardingActivity injectOnboardingActivity(OnboardingActivity activity) {
//         BaseActivityInjector.injectViewModelFactory(activity, getAppViewModelProvider());
//         com.brarilio.driverapp.ui.onboarding.OnboardingActivityInjector.injectViewModelFactory(activity, provideOnboardingProvider());
//         return activity;
//     }
//
//     /**
//      * Same members as DroppingOffFragment, but here the factory is set before the navigation
//      * launcher.
//      */
//     private com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsFragment injectDeliveryDetailsFragment(com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsFragment fragment) {
//         SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//         com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsFragmentInjector.injectViewModelFactory(fragment, getDeliveryDetailsProvider());
//         com.brarilio.driverapp.ui.onDash.details.DeliveryDetailsFragmentInjector.injectNavigationLauncher(fragment, coreEventsProvider());
//         return fragment;
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.account.AccountDetailsViewModel> getAccountDetailsProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(accountDetailsProvider));
//     }
//
//     private ViewModelFactory<GoingToStoreViewModel> getGoingToStoreViewModelProvider() {
//         // Reads goingToStoreViewModelProvider2, the field typed GoingToStoreViewModel.
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(goingToStoreViewModelProvider2));
//     }
//
//     /**
//      * helpViewModel holds the PaySummaryViewModel provider that this factory wraps.
//      */
//     private ViewModelFactory<com.brarilio.driverapp.ui.selfHelp.storeclosed.PaySummaryViewModel> getSelfHelpViewModelProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(helpViewModel));
//     }
//
//     private com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment injectPaymentMethodsFragment(com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment fragment) {
//         SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//         com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragmentInjector.injectViewModelFactory(fragment, getPaymentMethodsProvider());
//         return fragment;
//     }
//
//     /**
//      * Only a view-model factory is set, from providePickupViewModel(). No session store is bound.
//      */
//     private com.brarilio.driverapp.ui.onDash.pickup.capture.CaptureItemImageFragment injectCaptureItemImageFragment(com.brarilio.driverapp.ui.onDash.pickup.capture.CaptureItemImageFragment fragment) {
//         com.brarilio.driverapp.ui.onDash.pickup.capture.CaptureItemImageFragmentInjector.setViewModelFactory(fragment, providePickupViewModel());
//         return fragment;
//     }
//
//     /**
//      * provideOnboardingProvider() serves both as OnboardingActivity's view-model factory and as
//      * this fragment's presenter source. Each call is a separate invocation.
//      */
//     private com.brarilio.driverapp.ui.onboarding.webview.WebViewFragment injectOnboardingFragment(com.brarilio.driverapp.ui.onboarding.webview.WebViewFragment fragment) {
//         SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//         com.brarilio.driverapp.ui.onboarding.webview.OnboardingMembersInjector.injectPresenterSource(fragment, provideOnboardingProvider());
//         com.brarilio.driverapp.ui.onboarding.webview.OnboardingMembersInjector.injectStateSource(fragment, provideOnboardingPhotoProvider());
//         return fragment;
//     }
//
//     /**
//      * The injector class used here lives in ui.onDash.shop.barcode, while the fragment lives in
//      * ui.onDash.barcode.
//      */
//     private com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeFragment injectShopBarCodeFragment(com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeFragment fragment) {
//         SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//         com.brarilio.driverapp.ui.onDash.shop.barcode.ShopBarCodeFragmentInjector.injectScannerProvider(fragment, getShopBarCodeScannerProvider());
//         com.brarilio.driverapp.ui.onDash.shop.barcode.ShopBarCodeFragmentInjector.injectViewModelFactory(fragment, getAlertViewModelProvider());
//         return fragment;
//     }
//
//     /**
//      * checkIdDialogProvider supplies AlcoholScanViewModel. CheckIdViewModel is held separately in
//      * checkIdProvider3.
//      */
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanViewModel> getCheckIdViewModelProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(checkIdDialogProvider));
//     }
//
//     /**
//      * createScheduleProvider holds the HipaaComplianceViewModel provider that this factory wraps.
//      */
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.HipaaComplianceViewModel> getHipaaComplianceProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(createScheduleProvider));
//     }
//
//     /**
//      * storeClosedViewModelProvider supplies StoreClosedViewModel. VerifyStoreClosedViewModel is
//      * held separately in checkNetworkViewModelProvider.
//      */
//     private ViewModelFactory<com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedViewModel> getSelfHelpEventsProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(storeClosedViewModelProvider));
//     }
// }
// ---- AppComponentImpl.3.java
// package com.brarilio.driverapp;
//
// import android.app.Application;
// import android.content.Context;
// import com.brarilio.driverapp.api.AccountApi;
// import com.brarilio.driverapp.banner.ApiClient;
// import com.brarilio.driverapp.api.ContentApi;
// import com.brarilio.driverapp.api.DasherApi;
// import com.brarilio.driverapp.api.DasherApi_Factory;
// import com.brarilio.driverapp.api.DeliveryApi_Factory;
// import com.brarilio.driverapp.api.ItemApi;
// import com.brarilio.driverapp.api.ItemApi_Factory;
// import com.brarilio.driverapp.api.NavigationApi;
// import com.brarilio.driverapp.api.NavigationApi_Factory;
// import com.brarilio.driverapp.api.OrderApi;
// import com.brarilio.driverapp.api.OrderApi_Factory;
// import com.brarilio.driverapp.api.ShiftApi;
// import com.brarilio.driverapp.api.SupportApi;
// import com.brarilio.driverapp.api.SupportApi_Factory;
// import com.brarilio.driverapp.api.SupportChatApi;
// import com.brarilio.driverapp.api.SupportChatApi_Factory;
// import com.brarilio.driverapp.api.SupportChatService_Factory;
// import com.brarilio.driverapp.api.VehicleApi;
// import com.brarilio.driverapp.api.VehicleApi_Factory;
// import com.brarilio.driverapp.core.database.DasherDatabase;
// import com.brarilio.driverapp.core.helpers.StartMetrics;
// import com.brarilio.driverapp.managers.AuthManager;
// import com.brarilio.driverapp.managers.AuthManager_Factory;
// import com.brarilio.driverapp.managers.ChatManager;
// import com.brarilio.driverapp.managers.ChatManager_Factory;
// import com.brarilio.driverapp.managers.ConfigManager;
// import com.brarilio.driverapp.delivery.DashManager;
// import com.brarilio.driverapp.managers.DasherAccountManager;
// import com.brarilio.driverapp.managers.DasherAccountManager_Factory;
// import com.brarilio.driverapp.managers.DeliveryManager;
// import com.brarilio.driverapp.managers.DeviceStateManager;
// import com.brarilio.driverapp.managers.DeviceStateManager_Factory;
// import com.brarilio.driverapp.managers.EarningsManager;
// import com.brarilio.driverapp.managers.EarningsManager_Factory;
// import com.brarilio.driverapp.managers.ExperimentManager_Factory;
// import com.brarilio.driverapp.managers.LocationManager_Factory;
// import com.brarilio.driverapp.managers.NavigationManager;
// import com.brarilio.driverapp.managers.NavigationManager_Factory;
// import com.brarilio.driverapp.managers.ProfileManager_Factory;
// import com.brarilio.driverapp.managers.RealtimeManager;
// import com.brarilio.driverapp.managers.RealtimeManager_Factory;
// import com.brarilio.driverapp.managers.RemoteConfigManager;
// import com.brarilio.driverapp.managers.RemoteConfigManager_Factory;
// import com.brarilio.driverapp.managers.ShiftManager_Factory;
// import com.brarilio.driverapp.managers.StateManager;
// import com.brarilio.driverapp.managers.StateManager_Factory;
// import com.brarilio.driverapp.managers.UpdateManager_Factory;
// import com.brarilio.driverapp.delivery2.VehicleRepository;
// import com.google.gson.Gson;
//
// import dagger.internal.DoubleCheck;
// import io.reactivex.Observable;
// import io.reactivex.Scheduler;
// import javax.inject.Provider;
// import retrofit2.Converter;
// import retrofit2.Retrofit;
//
// /**
//  * This is the application's object graph. Fields hold providers rather than instances, they are
//  * assigned once in initialize, and nothing is constructed until a get(). The inject methods fill a
//  * fragment's members and return that same fragment.
//  */
// public final class AppComponentImpl implements AppComponent {
//     private Provider<OrderApi> orderApiProvider;
//     private Provider<com.brarilio.android.ddchat.DdChat> ddChatProvider;
//     private Provider<Retrofit> itemRetrofitProvider;
//     private Provider<com.brarilio.driverapp.telemetry.ChatTelemetry> chatTelemetryProvider;
//     private Provider<ItemApi> itemApiProvider;
//     private Provider<ChatManager> chatManagerProvider;
//     private Provider<DasherDatabase> dasherDatabaseProvider;
//     private Provider<com.brarilio.driverapp.messaging.notifications.PushNotificationHandler> pushNotificationHandlerProvider;
//     private Provider<com.brarilio.driverapp.delivery2.DeliveryRepository> deliveryRepositoryProvider;
//     private Provider<com.brarilio.driverapp.messaging.notifications.ChatNotificationHandler> chatNotificationHandlerProvider;
//     private Provider<com.brarilio.driverapp.repository.DeliveryStatusRepository> deliveryStatusRepositoryProvider;
//     private Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;
//     private Provider<com.brarilio.driverapp.repository.DeliveryEventRepository> deliveryEventRepositoryProvider;
//     private Provider<com.brarilio.driverapp.util.AppPreferences> appPreferencesProvider;
//     private Provider<com.brarilio.driverapp.ui.paycampaigns.PayCampaignViewModel> payCampaignViewModelProvider;
//     private Provider<ShiftApi> shiftApiProvider;
//     private Provider<com.brarilio.driverapp.util.PermissionChecker> permissionCheckerProvider;
//     private Provider<com.brarilio.driverapp.delivery2.ShiftRepository> shiftRepositoryProvider;
//     private Provider<com.brarilio.driverapp.util.LocationSettingsChecker> locationSettingsCheckerProvider;
//     private Provider<Context> contextProvider;
//     private Provider<DeviceStateManager> deviceStateManagerProvider;
//     private Provider<com.brarilio.driverapp.framework.realtime.RealtimeClient> realtimeClientProvider;
//     private Provider<DasherAccountManager> dasherAccountManagerProvider;
//     private Provider<com.brarilio.driverapp.core.helpers.RealtimeEventTracker> realtimeEventTrackerProvider;
//     private Provider<Scheduler> mainSchedulerProvider;
//     private Provider<RealtimeManager> realtimeManagerProvider;
//     private Provider<StartMetrics> startMetricsProvider;
//     private Provider<com.brarilio.android.navigation.common.routing.NavigationDispatcher<com.brarilio.android.navigation.common.models.NavigationRequest<?>>> navigationDispatcherProvider;
//     private Provider<NavigationManager> navigationManagerProvider;
//     private Provider<NavigationApi> navigationApiProvider;
//     private Provider<com.brarilio.driverapp.startup.tasks.AppInitializer> appInitializerProvider;
//     private Provider<Scheduler> ioSchedulerProvider;
//     private Provider<ContentApi> contentApiProvider;
//     private Provider<com.brarilio.driverapp.core.helpers.NavigationTracker> navigationTrackerProvider;
//     private Provider<com.brarilio.driverapp.data.content.ContentParser> contentParserProvider;
//     private Provider<com.brarilio.driverapp.delivery2.NavigationRepository> navigationRepositoryProvider;
//     private Provider<com.brarilio.driverapp.repository.ContentRepository> contentRepositoryProvider;
//     private Provider<DeliveryManager> deliveryManagerProvider;
//     private Provider<SupportApi> supportApiProvider;
//     private Provider<StateManager> stateManagerProvider;
//     private Provider<com.brarilio.driverapp.repository.SupportRepository> supportRepositoryProvider;
//     private Provider<DasherApi> dasherApiProvider;
//     private Provider<SupportChatApi> supportChatApiProvider;
//     private Provider<com.brarilio.driverapp.ui.selfHelp.faq.FaqViewModel> faqViewModelProvider;
//     private Provider<AccountApi> accountApiProvider;
//     private Provider<com.brarilio.driverapp.util.IntentHelper> intentHelperProvider;
//     private Provider<com.brarilio.driverapp.core.helpers.ThemeHelper> themeHelperProvider;
//     private Provider<com.brarilio.driverapp.ui.safety.toolkit.ToolkitViewModel> toolkitViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.selfHelp.faq.FaqDetailViewModel> faqDetailViewModelProvider;
//     private Provider<com.brarilio.driverapp.repository.DasherRepository> dasherRepositoryProvider;
//     private Provider<com.brarilio.driverapp.util.ShareHelper> shareHelperProvider;
//     private Provider<com.brarilio.driverapp.core.helpers.DashServiceState> dashServiceStateProvider;
//     private Provider<com.brarilio.driverapp.support.SupportManager> supportManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;
//     private Provider<com.brarilio.driverapp.services.dash.DashServiceController> dashServiceControllerProvider;
//     private Provider<com.brarilio.driverapp.repository.ScheduleRepository> scheduleRepositoryProvider;
//     private Provider<com.brarilio.driverapp.repository.RatingsRepository> ratingsRepositoryProvider;
//     private Provider<com.brarilio.driverapp.repository.DeviceRepository> deviceRepositoryProvider;
//     private Provider<VehicleApi> vehicleApiProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModel> deliveryFeedbackViewModelProvider;
//     private Provider<Application> provideApplicationProvider;
//     private Provider<VehicleRepository> vehicleRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.inTransit.route.RouteViewModel> routeViewModelProvider;
//     private Provider<Gson> provideGson;
//     private Provider<com.brarilio.driverapp.core.helpers.cache.SessionCache> sessionCacheProvider;
//     private Provider<Converter.Factory> provideConverterFactoryProvider;
//     private Provider<DashManager> dashManagerProvider;
//     private Provider<com.brarilio.driverapp.data.AppInfo> appInfoProvider;
//     private Provider<com.brarilio.driverapp.util.ForegroundTracker> foregroundTrackerProvider;
//     private Provider<com.brarilio.android.core.ApiEnvironment> apiEnvironmentProvider;
//     private Provider<com.brarilio.driverapp.startup.StartupTracer> startupTracerProvider;
//     private Provider<com.brarilio.android.tracking.Tracker> trackerProvider;
//     private Provider<com.brarilio.driverapp.startup.tasks.ConfigTask> configTaskProvider;
//     private Provider<com.brarilio.driverapp.core.helpers.ErrorParser> errorParserProvider;
//     private Provider<Observable<com.brarilio.android.core.NetworkState>> networkStateObservableProvider;
//     private Provider<com.brarilio.driverapp.api.errors.ApiErrorHandler> apiErrorHandlerProvider;
//     private Provider<AuthManager> authManagerProvider;
//     private Provider<ApiClient> apiClientProvider;
//     private Provider<com.brarilio.driverapp.data.PayMapper> payMapperProvider;
//     private Provider<com.brarilio.driverapp.data.StringResolver> stringResolverProvider;
//     private Provider<com.brarilio.driverapp.messaging.notifications.NotificationChannels> notificationChannelsProvider;
//     private Provider<ConfigManager> configManagerProvider;
//     private Provider<EarningsManager> earningsManagerProvider;
//     private Provider<com.brarilio.driverapp.data.Clock> clockProvider;
//     private Provider<com.brarilio.driverapp.startup.tasks.AuthTask> authTaskProvider;
//     private Provider<com.brarilio.driverapp.ui.common.dialog.DialogViewModel> dialogViewModelProvider;
//     private Provider<com.brarilio.android.identity.Identity> identityProvider;
//     private Provider<DoorDashApp> doorDashAppProvider;
//     private Provider<com.brarilio.driverapp.auth.AuthInterceptor> authInterceptorProvider;
//     private Provider<com.brarilio.driverapp.util.AppState> appStateProvider;
//     private Provider<com.brarilio.android.remoteconfig.RemoteConfig> remoteConfigProvider;
//     private Provider<RemoteConfigManager> remoteConfigManagerProvider;
//     /**
//      * This is the module instance kept after initialize for direct module calls such as the one in
//      * settingsViewModel.
//      */
//     private final AppModule appComponent;
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.common.dialog.DialogViewModel> dialogViewModelFactory() {
//         // DoubleCheck.lazy postpones building the DialogViewModel until the factory first needs
//         // it, and then keeps returning that one object. Each call of this method wraps the
//         // provider in a new Lazy. Two factories obtained here can therefore hold two different
//         // view models.
//         return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(dialogViewModelProvider));
//     }
//
//     /**
//      * This builds a new SettingsViewModel and a new DateFormatter on every call. AppInfo comes
//      * straight from the module rather than through appInfoProvider, which calls the same module
//      * method anyway.
//      */
//     private com.brarilio.driverapp.ui.settings.SettingsViewModel settingsViewModel() {
//         return new com.brarilio.driverapp.ui.settings.SettingsViewModel(
//                 AppModule_ProvideAppInfoFactory.proxyProvideAppInfo(appComponent),
//                 new com.brarilio.driverapp.util.DateFormatter());
//     }
//
//     private com.brarilio.driverapp.ui.onDash.goingtostore.store.details.StoreDetailsFragment injectStoreDetailsFragment(
//             com.brarilio.driverapp.ui.onDash.goingtostore.store.details.StoreDetailsFragment fragment) {
//         com.brarilio.driverapp.ui.onDash.goingtostore.store.details.StoreDetailsFragment_MembersInjector
//                 .injectViewModelFactory(fragment, storeDetailsViewModelFactory());
//         return fragment;
//     }
//
//     /**
//      * dashManagerProvider is scoped, so this fragment and DashBottomSheetFragment receive the same
//      * DashManager. The fragment passed in is the one returned.
//      */
//     private com.brarilio.driverapp.ui.onDash.common.dialogs.DashDialogFragment injectDashDialogFragment(
//             com.brarilio.driverapp.ui.onDash.common.dialogs.DashDialogFragment fragment) {
//         com.brarilio.driverapp.ui.onDash.common.dialogs.DashDialogFragment_MembersInjector
//                 .injectDashManager(fragment, dashManagerProvider.get());
//         return fragment;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.steps.details.DetailsFragment injectDetailsFragment(
//             com.brarilio.driverapp.ui.onDash.steps.details.DetailsFragment fragment) {
//         // Base-class members are injected before DetailsFragment's own fields, and each fragment
//         // gets a new UiHelper. The two view-model factories are also built fresh per injection.
//         com.brarilio.driverapp.ui.BaseFragment_MembersInjector.injectUiHelper(fragment,
//                 new com.brarilio.driverapp.core.helpers.UiHelper());
//         com.brarilio.driverapp.ui.onDash.steps.details.DetailsFragment_MembersInjector
//                 .injectDetailsViewModelFactory(fragment, detailsViewModelFactory());
//         com.brarilio.driverapp.ui.onDash.steps.details.DetailsFragment_MembersInjector
//                 .injectHeaderViewModelFactory(fragment, headerViewModelFactory());
//         return fragment;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdFragment injectCheckIdFragment(
//             com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdFragment fragment) {
//         com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdFragment_MembersInjector
//                 .injectViewModelFactory(fragment, checkIdViewModelFactory());
//         return fragment;
//     }
//
//     /**
//      * A new formatter is created on each call, while the StringResolver inside it is the single
//      * scoped instance.
//      */
//     private com.brarilio.driverapp.ui.ratings.summary.RatingsSummaryFormatter ratingsSummaryFormatter() {
//         return new com.brarilio.driverapp.ui.ratings.summary.RatingsSummaryFormatter(stringResolverProvider.get());
//     }
//
//     /**
//      * This uses the same per-call Lazy as dialogViewModelFactory. Each returned factory caches its
//      * own RatingsViewModel.
//      */
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelFactory() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(ratingsViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.paycampaigns.PayCampaignViewModel> payCampaignViewModelFactory() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(payCampaignViewModelProvider));
//     }
//
//     // Builds the providers of the graph in dependency order; shared ones are wrapped in DoubleCheck.
//     private void initialize(AppModule appModule, NetworkModule networkModule) {
//         // DoubleCheck.provider keeps one instance per component, built on the first get(), and
//         // concurrent first calls still get the same object. A provider left unwrapped builds a new
//         // instance on every get().
//         provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
//         provideGson = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModule));
//         provideConverterFactoryProvider = DoubleCheck.provider(
//                 NetworkModule_ProvideConverterFactoryFactory.create(networkModule, provideGson));
//         // This provider is unscoped, so every get() calls the module method again. More than a
//         // dozen providers depend on it, so that method runs once per consumer instance.
//         appInfoProvider = AppModule_ProvideAppInfoFactory.create(appModule);
//         apiEnvironmentProvider = DoubleCheck.provider(NetworkModule_ProvideApiEnvironmentFactory.create(networkModule));
//         trackerProvider = DoubleCheck.provider(NetworkModule_ProvideTrackerFactory.create(networkModule));
//         errorParserProvider = DoubleCheck.provider(com.brarilio.driverapp.core.helpers.ErrorParser_Factory.create());
//         apiErrorHandlerProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.api.errors.ApiErrorHandler_Factory.create(errorParserProvider));
//         apiClientProvider = DoubleCheck.provider(NetworkModule_ProvideApiClientFactory.create(networkModule,
//                 provideConverterFactoryProvider, appInfoProvider, apiEnvironmentProvider, trackerProvider,
//                 apiErrorHandlerProvider));
//         stringResolverProvider = DoubleCheck.provider(AppModule_ProvideStringResolverFactory.create(appModule));
//         configManagerProvider = DoubleCheck.provider(
//                 AppModule_ProvideConfigManagerFactory.create(appModule, apiClientProvider, stringResolverProvider));
//         clockProvider = DoubleCheck.provider(com.brarilio.driverapp.data.Clock_Factory.create());
//         identityProvider = DoubleCheck.provider(AppModule_ProvideIdentityFactory.create(appModule));
//         authInterceptorProvider = DoubleCheck.provider(
//                 NetworkModule_ProvideAuthInterceptorFactory.create(networkModule, identityProvider));
//         // The module is asked for RemoteConfig on each get(). Because remoteConfigManagerProvider
//         // is scoped, that happens once, on the first request for the manager.
//         remoteConfigProvider = AppModule_ProvideRemoteConfigFactory.create(appModule);
//         remoteConfigManagerProvider = DoubleCheck.provider(RemoteConfigManager_Factory.create(remoteConfigProvider));
//         telemetryRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideTelemetryRetrofitFactory.create(
//                 networkModule, provideConverterFactoryProvider, appInfoProvider, authInterceptorProvider,
//                 apiEnvironmentProvider, trackerProvider));
//         preferenceStoreProvider = AppModule_ProvidePreferenceStoreFactory.create(appModule);
//         eventQueueProvider = DoubleCheck.provider(com.brarilio.driverapp.core.helpers.EventQueue_Factory.create());
//         telemetryProvider = DoubleCheck.provider(AppModule_ProvideTelemetryFactory.create(appModule,
//                 telemetryRetrofitProvider, preferenceStoreProvider, eventQueueProvider));
//         computationSchedulerProvider = AppModule_ProvideComputationSchedulerFactory.create(appModule);
//         // This cast works only while computationSchedulerProvider holds the bare module factory.
//         // Wrapping it in DoubleCheck.provider would make this line throw ClassCastException as
//         // soon as initialize runs. The call-adapter factory receives the concrete factory type,
//         // not a memoized provider.
//         AppModule_ProvideComputationSchedulerFactory computationSchedulerFactory =
//                 (AppModule_ProvideComputationSchedulerFactory) computationSchedulerProvider;
//         callAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideCallAdapterFactoryFactory.create(
//                 networkModule, remoteConfigManagerProvider, telemetryProvider, computationSchedulerFactory));
//         retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModule,
//                 provideConverterFactoryProvider, appInfoProvider, authInterceptorProvider, callAdapterFactoryProvider,
//                 apiEnvironmentProvider, trackerProvider));
//         // This provider is unwrapped. DeliveryRepository, DeliveryStatusRepository and
//         // DeliveryEventRepository therefore each hold their own DeliveryApi. Once all three are
//         // requested that makes three DeliveryApi instances, all sharing the one scoped Retrofit
//         // and error handler.
//         deliveryApiProvider = DeliveryApi_Factory.create(retrofitProvider, apiErrorHandlerProvider);
//         orderApiProvider = DoubleCheck.provider(OrderApi_Factory.create(retrofitProvider, apiErrorHandlerProvider));
//         // Both this provider and itemApiProvider are unwrapped, so each ItemApi creation asks the
//         // module for a new Retrofit. DeliveryRepository is the only consumer here and is scoped,
//         // so in practice one of each is built.
//         itemRetrofitProvider = NetworkModule_ProvideItemRetrofitFactory.create(networkModule,
//                 provideConverterFactoryProvider, callAdapterFactoryProvider, apiEnvironmentProvider);
//         itemApiProvider = ItemApi_Factory.create(itemRetrofitProvider, apiErrorHandlerProvider);
//         dasherDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDasherDatabaseFactory.create(appModule));
//         deliveryRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.repository.DeliveryRepository_Factory
//                 .create(deliveryApiProvider, orderApiProvider, itemApiProvider, dasherDatabaseProvider,
//                         appInfoProvider, telemetryProvider));
//         deliveryStatusRepositoryProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.repository.DeliveryStatusRepository_Factory.create(deliveryApiProvider));
//         deliveryEventRepositoryProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.repository.DeliveryEventRepository_Factory.create(deliveryApiProvider));
//         shiftApiProvider = com.brarilio.driverapp.api.ShiftApi_Factory.create(retrofitProvider, apiErrorHandlerProvider);
//         shiftRepositoryProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.repository.ShiftRepository_Factory.create(shiftApiProvider, appInfoProvider));
//         contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
//         realtimeClientProvider = DoubleCheck.provider(AppModule_ProvideRealtimeClientFactory.create(appModule));
//         realtimeEventTrackerProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.core.helpers.RealtimeEventTracker_Factory.create());
//         realtimeManagerProvider = DoubleCheck.provider(RealtimeManager_Factory.create(contextProvider,
//                 telemetryProvider, realtimeClientProvider, realtimeEventTrackerProvider));
//         navigationDispatcherProvider = DoubleCheck.provider(AppModule_ProvideNavigationDispatcherFactory.create(appModule));
//         navigationApiProvider = DoubleCheck.provider(
//                 NavigationApi_Factory.create(retrofitProvider, apiErrorHandlerProvider));
//         // This provider is unwrapped. Whether all consumers see the same object depends on what
//         // the module method returns on each call. The same applies to the main scheduler.
//         ioSchedulerProvider = AppModule_ProvideIoSchedulerFactory.create(appModule);
//         navigationTrackerProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.core.helpers.NavigationTracker_Factory.create());
//         navigationRepositoryProvider = DoubleCheck.provider(AppModule_ProvideNavigationRepositoryFactory.create(
//                 appModule, navigationDispatcherProvider, appInfoProvider, telemetryProvider, navigationApiProvider,
//                 ioSchedulerProvider, navigationTrackerProvider));
//         // This manager is scoped, and DashManager and AppInitializer both receive this single
//         // DeliveryManager. Every provider listed here must already be assigned above.
//         deliveryManagerProvider = DoubleCheck.provider(AppModule_ProvideDeliveryManagerFactory.create(appModule,
//                 configManagerProvider, clockProvider, deliveryRepositoryProvider, deliveryStatusRepositoryProvider,
//                 deliveryEventRepositoryProvider, shiftRepositoryProvider, realtimeManagerProvider, telemetryProvider,
//                 navigationRepositoryProvider));
//         stateManagerProvider = DoubleCheck.provider(StateManager_Factory.create());
//         dasherApiProvider = DoubleCheck.provider(DasherApi_Factory.create(retrofitProvider, apiErrorHandlerProvider));
//         // AccountApi is built by the network module from the interceptor, converter and
//         // environment rather than from retrofitProvider. It is also unwrapped, so every
//         // DasherRepository instance receives a separate AccountApi.
//         accountApiProvider = NetworkModule_ProvideAccountApiFactory.create(networkModule, authInterceptorProvider,
//                 provideConverterFactoryProvider, apiEnvironmentProvider, trackerProvider, apiErrorHandlerProvider);
//         // This provider is unwrapped. DashManager, EarningsManager and ChatManager each build a
//         // separate DasherRepository, each with a new DasherMapper and DateParser. They share the
//         // single DasherDatabase, DasherApi and telemetry. Anything a DasherRepository holds in its
//         // own fields is not shared among those three.
//         dasherRepositoryProvider = com.brarilio.driverapp.repository.DasherRepository_Factory.create(
//                 com.brarilio.driverapp.data.DasherMapper_Factory.create(), dasherDatabaseProvider, dasherApiProvider,
//                 accountApiProvider, com.brarilio.driverapp.data.DateParser_Factory.create(), telemetryProvider);
//         dashServiceStateProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.core.helpers.DashServiceState_Factory.create());
//         dashServiceControllerProvider = DoubleCheck.provider(com.brarilio.driverapp.services.dash
//                 .DashServiceController_Factory.create(contextProvider, dashServiceStateProvider));
//         // This follows the same unscoped pattern. DashManager, EarningsManager and UpdateManager
//         // each get their own ScheduleRepository over the shared ShiftRepository and database.
//         scheduleRepositoryProvider = com.brarilio.driverapp.repository.ScheduleRepository_Factory.create(
//                 dasherApiProvider, shiftRepositoryProvider, dasherDatabaseProvider,
//                 com.brarilio.driverapp.data.DateParser_Factory.create());
//         deviceRepositoryProvider = com.brarilio.driverapp.repository.DeviceRepository_Factory.create(appInfoProvider);
//         vehicleApiProvider = VehicleApi_Factory.create(retrofitProvider, apiErrorHandlerProvider);
//         vehicleRepositoryProvider = com.brarilio.driverapp.repository.VehicleRepository_Factory.create(
//                 vehicleApiProvider, dasherDatabaseProvider);
//         sessionCacheProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.core.helpers.cache.SessionCache_Factory.create());
//         // DashManager is scoped and combines scoped managers with several unscoped repositories.
//         // Those repositories are therefore built once, when DashManager is first requested.
//         dashManagerProvider = DoubleCheck.provider(AppModule_ProvideDashManagerFactory.create(appModule,
//                 stateManagerProvider, deliveryManagerProvider, realtimeManagerProvider, configManagerProvider,
//                 dasherRepositoryProvider, dashServiceControllerProvider, scheduleRepositoryProvider,
//                 deviceRepositoryProvider, vehicleRepositoryProvider, telemetryProvider,
//                 com.brarilio.driverapp.data.OrderMapper_Factory.create(), sessionCacheProvider));
//         foregroundTrackerProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.util.ForegroundTracker_Factory.create(provideApplicationProvider));
//         startupTracerProvider = com.brarilio.driverapp.startup.StartupTracer_Factory.create(
//                 com.brarilio.driverapp.data.ElapsedTimer_Factory.create(), foregroundTrackerProvider,
//                 preferenceStoreProvider);
//         // The cast depends on startupTracerProvider staying unwrapped. Wrapping it in DoubleCheck
//         // would throw ClassCastException here. ConfigTask therefore gets a factory that builds a
//         // new StartupTracer on every request.
//         com.brarilio.driverapp.startup.StartupTracer_Factory startupTracerFactory =
//                 (com.brarilio.driverapp.startup.StartupTracer_Factory) startupTracerProvider;
//         configTaskProvider = com.brarilio.driverapp.startup.tasks.ConfigTask_Factory.create(appInfoProvider,
//                 remoteConfigManagerProvider, configManagerProvider, startupTracerFactory);
//         networkStateObservableProvider = DoubleCheck.provider(
//                 NetworkModule_ProvideNetworkStateObservableFactory.create(networkModule));
//         authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(identityProvider,
//                 authInterceptorProvider, networkStateObservableProvider, appInfoProvider, remoteConfigManagerProvider,
//                 ioSchedulerProvider));
//         payMapperProvider = com.brarilio.driverapp.data.PayMapper_Factory.create(
//                 com.brarilio.driverapp.util.NumberFormatter_Factory.create());
//         notificationChannelsProvider = DoubleCheck.provider(AppModule_ProvideNotificationChannelsFactory.create(
//                 appModule, preferenceStoreProvider, stringResolverProvider));
//         earningsManagerProvider = DoubleCheck.provider(EarningsManager_Factory.create(dasherRepositoryProvider,
//                 scheduleRepositoryProvider, payMapperProvider, notificationChannelsProvider,
//                 deliveryRepositoryProvider));
//         authTaskProvider = com.brarilio.driverapp.startup.tasks.AuthTask_Factory.create(authManagerProvider,
//                 earningsManagerProvider, ioSchedulerProvider);
//         // The application object is scoped, so AppState always wraps the same DoorDashApp
//         // instance.
//         doorDashAppProvider = DoubleCheck.provider(AppModule_ProvideDoorDashAppFactory.create(appModule));
//         appStateProvider = DoubleCheck.provider(com.brarilio.driverapp.util.AppState_Factory.create(doorDashAppProvider));
//         appUpdateManagerProvider = AppModule_ProvideAppUpdateManagerFactory.create(appModule);
//         appUpdateRepositoryProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.repository.AppUpdateRepository_Factory.create(appUpdateManagerProvider));
//         deviceIdentifierProvider = com.brarilio.driverapp.util.DeviceIdentifier_Factory.create(preferenceStoreProvider,
//                 appInfoProvider);
//         // The cast is valid only because deviceIdentifierProvider is not wrapped in DoubleCheck.
//         // UpdateManager receives the factory itself, so each of its requests builds a new
//         // DeviceIdentifier.
//         com.brarilio.driverapp.util.DeviceIdentifier_Factory deviceIdentifierFactory =
//                 (com.brarilio.driverapp.util.DeviceIdentifier_Factory) deviceIdentifierProvider;
//         updateManagerProvider = DoubleCheck.provider(UpdateManager_Factory.create(appUpdateRepositoryProvider,
//                 remoteConfigManagerProvider, scheduleRepositoryProvider, deviceIdentifierFactory));
//         shiftManagerProvider = DoubleCheck.provider(ShiftManager_Factory.create(shiftRepositoryProvider,
//                 remoteConfigManagerProvider, com.brarilio.driverapp.util.NumberFormatter_Factory.create()));
//         experimentManagerProvider = DoubleCheck.provider(
//                 ExperimentManager_Factory.create(remoteConfigManagerProvider, ioSchedulerProvider));
//         locationBufferProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.core.helpers.LocationBuffer_Factory.create());
//         locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create(telemetryProvider,
//                 appInfoProvider, experimentManagerProvider, ioSchedulerProvider, locationBufferProvider,
//                 remoteConfigManagerProvider));
//         profileRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.repository.ProfileRepository_Factory
//                 .create(dasherApiProvider, dasherDatabaseProvider, telemetryProvider, realtimeManagerProvider));
//         profileManagerProvider = DoubleCheck.provider(ProfileManager_Factory.create(profileRepositoryProvider));
//         ddChatProvider = DoubleCheck.provider(AppModule_ProvideDdChatFactory.create(appModule));
//         chatTelemetryProvider = com.brarilio.driverapp.telemetry.ChatTelemetry_Factory.create(telemetryProvider);
//         // The cast relies on chatTelemetryProvider staying a bare factory. ChatManager is scoped,
//         // so it is constructed once and takes whatever ChatTelemetry instances it asks this
//         // factory for.
//         com.brarilio.driverapp.telemetry.ChatTelemetry_Factory chatTelemetryFactory =
//                 (com.brarilio.driverapp.telemetry.ChatTelemetry_Factory) chatTelemetryProvider;
//         chatManagerProvider = DoubleCheck.provider(ChatManager_Factory.create(ddChatProvider, dasherRepositoryProvider,
//                 appInfoProvider, chatTelemetryFactory, ioSchedulerProvider));
//         pushNotificationHandlerProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.messaging.notifications.PushNotificationHandler_Factory.create(
//                         chatManagerProvider, earningsManagerProvider, notificationChannelsProvider, contextProvider));
//         chatNotificationHandlerProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.messaging.notifications.ChatNotificationHandler_Factory.create(contextProvider,
//                         clockProvider, chatManagerProvider));
//         // This provider is unwrapped. DeviceStateManager is its only consumer here and is scoped,
//         // so the broadcast manager is requested once.
//         localBroadcastManagerProvider = AppModule_ProvideLocalBroadcastManagerFactory.create(appModule,
//                 provideApplicationProvider);
//         appPreferencesProvider = DoubleCheck.provider(
//                 com.brarilio.driverapp.util.AppPreferences_Factory.create(preferenceStoreProvider));
//         permissionCheckerProvider = DoubleCheck.provider(com.brarilio.driverapp.util.PermissionChecker_Factory.create());
//         locationSettingsCheckerProvider = AppModule_ProvideLocationSettingsCheckerFactory.create(appModule);
//         deviceStateManagerProvider = DoubleCheck.provider(DeviceStateManager_Factory.create(
//                 localBroadcastManagerProvider, appPreferencesProvider, permissionCheckerProvider, telemetryProvider,
//                 com.brarilio.driverapp.util.PowerSaveChecker_Factory.create(), preferenceStoreProvider,
//                 locationSettingsCheckerProvider, identityProvider, computationSchedulerProvider,
//                 foregroundTrackerProvider));
//         dasherAccountManagerProvider = DoubleCheck.provider(DasherAccountManager_Factory.create(identityProvider,
//                 deviceRepositoryProvider, deliveryRepositoryProvider, deviceStateManagerProvider));
//         mainSchedulerProvider = AppModule_ProvideMainSchedulerFactory.create(appModule);
//         startMetricsProvider = DoubleCheck.provider(com.brarilio.driverapp.core.helpers.StartMetrics_Factory.create());
//         navigationManagerProvider = DoubleCheck.provider(
//                 NavigationManager_Factory.create(navigationRepositoryProvider, ioSchedulerProvider));
//         // This provider is unwrapped, so every get() builds a new AppInitializer. Almost all of
//         // its inputs are scoped, so repeated initializers act on the same managers. Only the two
//         // scheduler providers are asked again per instance.
//         appInitializerProvider = com.brarilio.driverapp.startup.tasks.AppInitializer_Factory.create(appStateProvider,
//                 updateManagerProvider, dashManagerProvider, deliveryManagerProvider, telemetryProvider,
//                 shiftManagerProvider, locationManagerProvider, profileManagerProvider, realtimeManagerProvider,
//                 pushNotificationHandlerProvider, chatManagerProvider, chatNotificationHandlerProvider,
//                 dasherAccountManagerProvider, trackerProvider, experimentManagerProvider, mainSchedulerProvider,
//                 ioSchedulerProvider, startMetricsProvider, navigationManagerProvider);
//         contentApiProvider = com.brarilio.driverapp.api.ContentApi_Factory.create(retrofitProvider,
//                 apiErrorHandlerProvider);
//         contentParserProvider = com.brarilio.driverapp.data.content.ContentParser_Factory.create(stringResolverProvider);
//         // The cast holds only while contentParserProvider is unwrapped. Scoping it would break
//         // this line when the component is built.
//         com.brarilio.driverapp.data.content.ContentParser_Factory contentParserFactory =
//                 (com.brarilio.driverapp.data.content.ContentParser_Factory) contentParserProvider;
//         contentRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.repository.ContentRepository_Factory
//                 .create(contentApiProvider, appInfoProvider, contentParserFactory, telemetryProvider));
//         supportApiProvider = SupportApi_Factory.create(retrofitProvider, apiErrorHandlerProvider);
//         supportRepositoryProvider = com.brarilio.driverapp.repository.SupportRepository_Factory.create(
//                 supportApiProvider);
//         // A fresh SupportChatService factory is created inline. supportChatApiProvider is
//         // unwrapped, so each get() yields a new SupportChatApi. SupportManager is scoped and asks
//         // for one only once.
//         supportChatApiProvider = SupportChatApi_Factory.create(SupportChatService_Factory.create(),
//                 apiErrorHandlerProvider);
//         intentHelperProvider = com.brarilio.driverapp.util.IntentHelper_Factory.create(provideApplicationProvider);
//         shareHelperProvider = com.brarilio.driverapp.util.ShareHelper_Factory.create(intentHelperProvider);
//         // The cast requires shareHelperProvider to remain a plain factory. SupportManager is
//         // scoped, so it receives this factory once.
//         com.brarilio.driverapp.util.ShareHelper_Factory shareHelperFactory =
//                 (com.brarilio.driverapp.util.ShareHelper_Factory) shareHelperProvider;
//         supportManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.support.SupportManager_Factory.create(
//                 supportRepositoryProvider, supportChatApiProvider, shareHelperFactory,
//                 com.brarilio.driverapp.util.DeviceInfoProvider_Factory.create()));
//     }
//
//     private com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideFragment injectCurbsideFragment(
//             com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideFragment fragment) {
//         com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideFragment_MembersInjector
//                 .injectViewModelFactory(fragment, curbsideViewModelFactory());
//         return fragment;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.common.dialogs.DashBottomSheetFragment injectDashBottomSheetFragment(
//             com.brarilio.driverapp.ui.onDash.common.dialogs.DashBottomSheetFragment fragment) {
//         com.brarilio.driverapp.ui.onDash.common.dialogs.DashBottomSheetFragment_MembersInjector
//                 .injectDashManager(fragment, dashManagerProvider.get());
//         return fragment;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.steps.actions.list.ActionListFragment injectActionListFragment(
//             com.brarilio.driverapp.ui.onDash.steps.actions.list.ActionListFragment fragment) {
//         com.brarilio.driverapp.ui.onDash.steps.actions.list.ActionListFragment_MembersInjector
//                 .injectViewModelFactory(fragment, actionsViewModelFactory());
//         return fragment;
//     }
//
//     private com.brarilio.driverapp.ui.selfHelp.topics.TopicFragment injectTopicFragment(
//             com.brarilio.driverapp.ui.selfHelp.topics.TopicFragment fragment) {
//         com.brarilio.driverapp.ui.selfHelp.topics.TopicFragment_MembersInjector
//                 .injectViewModelFactory(fragment, topicViewModelFactory());
//         return fragment;
//     }
//
//     /**
//      * earningsApi() and earningsFormatter() are built anew for every view model. Remote config,
//      * the string resolver and the earnings manager are shared singletons.
//      */
//     private com.brarilio.driverapp.ui.earnings.dash.DashEarningsViewModel dashEarningsViewModel() {
//         return new com.brarilio.driverapp.ui.earnings.dash.DashEarningsViewModel(earningsApi(),
//                 remoteConfigManagerProvider.get(), stringResolverProvider.get(), earningsFormatter(),
//                 earningsManagerProvider.get());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.steps.details.DetailsItemViewModel> detailsItemViewModelFactory() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(detailsItemViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.earnings.payout.history.PayoutHistoryViewModel> payoutHistoryViewModelFactory() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(payoutHistoryViewModelProvider));
//     }
// }
// ---- AppComponentImpl.4.java
// package com.brarilio.driverapp;
//
// import android.content.Context;
// import com.brarilio.driverapp.delivery.DasherPreferences;
// import com.brarilio.driverapp.delivery.LocationTracker;
// import com.brarilio.driverapp.delivery.DebugConfigManager;
// import com.brarilio.driverapp.delivery.WalletTokenProvisioner;
// import com.brarilio.driverapp.delivery.DeliveryChatManager;
// import com.brarilio.driverapp.delivery.LocationAwareFactory;
// import com.brarilio.driverapp.delivery.DeliveryInstructionsLoader;
// import com.brarilio.driverapp.delivery.VerificationCodeManager;
// import com.brarilio.driverapp.delivery.AssignmentFactory;
// import com.brarilio.driverapp.delivery.VerificationCodeManager_Factory;
// import com.brarilio.driverapp.delivery.LocalStoreFactory;
// import com.brarilio.driverapp.delivery.MotionTracker;
// import com.brarilio.driverapp.delivery.ContextFactory;
// import com.brarilio.driverapp.delivery.ChallengeDataSource;
// import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
// import com.brarilio.driverapp.delivery.FastPayFactory;
// import com.brarilio.driverapp.delivery.SpoofingDetector;
// import com.brarilio.driverapp.delivery.SaFactory;
// import com.brarilio.driverapp.delivery.PayoutSessionFactory;
// import com.brarilio.driverapp.delivery.HotspotManagerFactory;
// import com.brarilio.driverapp.delivery.TaskManager;
// import com.brarilio.driverapp.delivery.NavigationTransactionManager;
// import com.brarilio.driverapp.delivery.TimeSlotManager;
// import com.brarilio.driverapp.api.LocationUpdateApi;
// import com.brarilio.driverapp.api.DasherService;
// import com.brarilio.driverapp.api.AdditionalInstructionsApi;
// import com.brarilio.driverapp.api.MfaApi;
// import com.brarilio.driverapp.api.SecondServiceFactory;
// import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
// import com.brarilio.driverapp.core.database.DasherDatabase;
// import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModel;
// import com.brarilio.driverapp.ui.selfHelp.CantFindStoreViewModel;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpPresenterProvider;
//
// import dagger.internal.DoubleCheck;
// import io.reactivex.Scheduler;
// import javax.inject.Provider;
//
// /**
//  * Holds the provider fields for the app's object graph. Java passes a field's current value into
//  * each create call. A consumer built before a field is assigned keeps whatever the field held at
//  * that moment and never sees a later assignment.
//  */
// public final class AppComponentImpl implements AppComponent {
//   private Provider<com.brarilio.driverapp.core.telemetry.DeliveryTelemetry> deliveryTelemetryProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodesSummaryViewModel>
//       barcodesSummaryViewModelProvider;
//   private Provider<com.brarilio.driverapp.delivery2.DeliveryRepository> deliveryRepositoryProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.MxActionsViewModel>
//       mxActionsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodesScanViewModel>
//       barcodesScanViewModelProvider;
//   private Provider<DeliveryChatManager> deliveryChatManagerProvider;
//   private Provider<String> clientIdProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.contact.CustomerContactHelper> customerContactHelperProvider;
//   private Provider<com.brarilio.driverapp.ui.fraud.FraudDetectionViewModel> fraudDetectionViewModelProvider;
//   private Provider<DasherDatabase> dasherDatabaseProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel>
//       customerActionsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.paycampaigns.details.summary.CampaignSummaryViewModel>
//       campaignSummaryViewModelProvider;
//   private Provider<com.brarilio.driverapp.repository.DasherRepository> dasherRepositoryProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsHelper>
//       addressInstructionsHelperProvider;
//   private Provider<com.brarilio.driverapp.monitoring.CampaignTracker> campaignTrackerProvider;
//   private Provider<com.brarilio.driverapp.monitoring.performance.traces.ArrivalTrace> arrivalTraceProvider;
//   private Provider<com.brarilio.driverapp.monitoring.CampaignTelemetry> campaignTelemetryProvider;
//   private Provider<WalletTokenProvisioner> walletTokenProvisionerProvider;
//   private Provider<com.brarilio.driverapp.monitoring.performance.traces.GeofenceTrace> geofenceTraceProvider;
//   private Provider<com.brarilio.driverapp.ui.paycampaigns.PayCampaignsViewModel> payCampaignsViewModelProvider;
//   private Provider<com.brarilio.driverapp.monitoring.performance.traces.DropOffTrace> dropOffTraceProvider;
//   private Provider<com.brarilio.driverapp.util.formatting.CampaignFormatter> campaignFormatterProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModel>
//       addressInstructionsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.paycampaigns.challengeprogress.ChallengeProgressViewModel>
//       challengeProgressViewModelProvider;
//   private Provider<Context> contextProvider;
//   private Provider<SpoofingDetector> spoofingDetectorProvider;
//   private Provider<ChallengeDataSource> challengeDataSourceProvider;
//   private Provider<AdditionalInstructionsApi> additionalInstructionsApiProvider;
//   private Provider<MfaApi> mfaApiProvider;
//   private Provider<com.brarilio.driverapp.framework.realtime.RealtimeClient> realtimeClientProvider;
//   private Provider<DebugConfigManager> debugConfigManagerProvider;
//   private Provider<com.brarilio.driverapp.repository.InstructionsRepository> instructionsRepositoryProvider;
//   private Provider<com.brarilio.driverapp.delivery2.MfaRepository> mfaRepositoryProvider;
//   private Provider<com.brarilio.driverapp.core.telemetry.RealtimeTelemetry> realtimeTelemetryProvider;
//   private Provider<Scheduler> ioSchedulerProvider;
//   private Provider<com.brarilio.android.performance.PerformanceTracker> performanceTrackerProvider;
//   private Provider<TimeSlotManager> timeSlotManagerProvider;
//   private Provider<DeliveryInstructionsLoader> deliveryInstructionsLoaderProvider;
//   private Provider<VerificationCodeManager> verificationCodeManagerProvider;
//   private Provider<LocationTracker> locationTrackerProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModel>
//       instructionsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.mfa.MfaViewModel> mfaViewModelProvider;
//   private Provider<NavigationTransactionManager> navigationTransactionManagerProvider;
//   private Provider<com.brarilio.driverapp.monitoring.performance.traces.DashTrace> dashTraceProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel> orderItemsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.schedule.createdash.CreateDashViewModel> createDashViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.navigation.NavigationHelper> navigationHelperProvider;
//   private Provider<com.brarilio.driverapp.core.telemetry.PickupTelemetry> pickupTelemetryProvider;
//   private Provider<com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsViewModel>
//       challengeEarningsViewModelProvider;
//   private Provider<Scheduler> mainSchedulerProvider;
//   private Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;
//   private Provider<com.brarilio.driverapp.injection.navigation.PickUpTrace> pickUpTraceProvider;
//   private Provider<com.brarilio.driverapp.ui.paycampaigns.details.challenge.summary.ChallengeSummaryViewModel>
//       challengeSummaryViewModelProvider;
//   private Provider<com.brarilio.driverapp.monitoring.arrival.ArrivalMonitor> arrivalMonitorProvider;
//   private Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction.GoingToStoreActionViewModelDelegate>
//       goingToStoreActionViewModelDelegateProvider;
//   private Provider<com.brarilio.driverapp.monitoring.performance.store.StorePerformanceTrace> storePerformanceTraceProvider;
//   private Provider<TaskManager> taskManagerProvider;
//   private Provider<com.brarilio.driverapp.monitoring.GoingToStoreTracker> goingToStoreTrackerProvider;
//   private Provider<com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry> goingToStoreTelemetryProvider;
//   private Provider<GoingToStoreViewModel> goingToStoreViewModelProvider;
//   private Provider<DasherService> dasherServiceProvider;
//   private Provider<CantFindStoreViewModel> cantFindStoreViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.DashViewModel> dashViewModelProvider;
//   private Provider<MotionTracker> motionTrackerProvider;
//   private Provider<com.brarilio.driverapp.core.telemetry.AtStoreTelemetry> atStoreTelemetryProvider;
//   private Provider<com.brarilio.driverapp.repository.UserRepository> userRepositoryProvider;
//   private Provider<LocationUpdateApi> locationUpdateApiProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModel>
//       atStoreContactViewModelProvider;
//   private Provider<com.brarilio.driverapp.injection.navigation.DeliveryFactory> deliveryFactoryProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentViewModel>
//       paymentComponentViewModelProvider;
//   private Provider<com.brarilio.driverapp.tracker.OrderTracker> orderTrackerProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationViewModel>
//       ageVerificationViewModelProvider;
//   private Provider<DasherPreferences> dasherPreferencesProvider;
//   private Provider<com.brarilio.driverapp.monitoring.OrderTrackingMonitor> orderTrackingMonitorProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactViewModel> mxContactViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpIssueViewModel> selfHelpIssueViewModelProvider;
//   private Provider<com.brarilio.driverapp.monitoring.performance.traces.PickupActionTrace> pickupActionTraceProvider;
//   private Provider<com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageViewModel> unassignPackageViewModelProvider;
//
//   // Builds the providers for this part of the object graph; later providers depend on earlier ones.
//   private void wireDependencies(AppModule appModule, ApiModule apiModule) {
//     // TelemetryFactory.create() is called again at every site in this method that needs it. No
//     // field holds its result, so those calls add no ordering rule.
//     cantFindStoreViewModelProvider =
//         SelfHelpPresenterProvider.create(
//             featureFlagsProvider,
//             dashSessionProvider,
//             taskManagerProvider,
//             com.brarilio.driverapp.core.telemetry.TelemetryFactory.create(),
//             ioSchedulerProvider);
//     // motionTrackerProvider must be assigned here, above the order tracker at 156, which receives
//     // its value.
//     motionTrackerProvider = DoubleCheck.provider(ContextFactory.create(contextProvider));
//     // The parenthesised assignment stores the factory in locationUpdateApiProvider. The cast hands
//     // the same object back under its concrete type for use at 151. It throws ClassCastException if
//     // create ever returns a different type.
//     ProvideEventFactory locationUpdateApiFactory =
//         (ProvideEventFactory)
//             (locationUpdateApiProvider =
//                 ProvideEventFactory.create(apiModule, httpClientProvider, gsonProvider, rxCallAdapterProvider));
//     // The local and deliveryFactoryProvider hold the same object. The order tracker below takes
//     // the local, so it gets exactly what the field holds.
//     Provider deliveryFactory =
//         deliveryFactoryProvider =
//             DoubleCheck.provider(
//                 com.brarilio.driverapp.delivery2.E2ManagerFactory.create(
//                     dasherServiceProvider, locationUpdateApiFactory, clientIdProvider));
//     // The local orderTracker is passed to the tracking monitor at 172, so this statement must stay
//     // above it.
//     Provider orderTracker =
//         orderTrackerProvider =
//             DoubleCheck.provider(
//                 com.brarilio.driverapp.dispatch.OrderTrackerFactory.create(
//                     locationTrackerProvider,
//                     motionTrackerProvider,
//                     deliveryFactory,
//                     userRepositoryProvider,
//                     orderStorageProvider,
//                     taskManagerProvider,
//                     spoofingDetectorProvider,
//                     mainSchedulerProvider,
//                     ioSchedulerProvider,
//                     featureFlagsProvider,
//                     realtimeTelemetryProvider,
//                     realtimeClientProvider));
//     orderTrackingMonitorProvider =
//         DoubleCheck.provider(
//             ProvideOrderTrackingMonitorFactory.create(
//                 appModule, locationTrackerProvider, orderTracker, taskManagerProvider, dashLoggerProvider));
//     this.selfHelpIssueViewModelProvider =
//         com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpIssueViewModelFactory.create(
//             dashSessionProvider, dashLoggerProvider, this.dasherManagerProvider, taskManagerProvider);
//     unassignPackageViewModelProvider =
//         com.brarilio.driverapp.ui.selfHelp.tasks.UnassignPackageViewModelFactory.create(
//             dashSessionProvider, dashLoggerProvider, taskManagerProvider, analyticsProvider);
//     this.shopInstructionsViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.InstructionsProvider.create(
//             shopDeliveryUseCasesProvider,
//             taskManagerProvider,
//             ioSchedulerProvider,
//             analyticsProvider,
//             shopDeliveryTelemetryProvider);
//     // packageManagerProvider and the cast local refer to one object. It must exist before
//     // packageInfoProvider at 191, which in turn must precede the progress screen at 194.
//     PackageManagerProvider packageManagerFactory =
//         (PackageManagerProvider) (packageManagerProvider = PackageManagerProvider.create(appModule));
//     packageInfoProvider =
//         com.brarilio.driverapp.intents.PackageInfoFactory.create(contextProvider, packageManagerFactory);
//     // resourcesProvider must be assigned before 194 reads it.
//     resourcesProvider = com.brarilio.driverapp.util.ResourcesFactory.create(contextProvider);
//     progressScreenProvider =
//         com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressScreenFactory.create(
//             packageInfoProvider,
//             com.brarilio.driverapp.util.device.DeviceInfoFactory.create(),
//             applicationProvider,
//             selfHelpRepositoryProvider,
//             resourcesProvider,
//             com.brarilio.driverapp.core.telemetry.TelemetryFactory.create(),
//             mainSchedulerProvider,
//             ioSchedulerProvider);
//     progressPresenterProvider =
//         com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressPresenterFactory.create(
//             dashLoggerProvider,
//             com.brarilio.driverapp.core.telemetry.TelemetryFactory.create(),
//             ioSchedulerProvider);
//     // The local hotspotRepository goes to the hotspot manager at 212. That manager is read again
//     // at 227.
//     Provider hotspotRepository =
//         hotspotRepositoryProvider =
//             DoubleCheck.provider(com.brarilio.driverapp.repository.HotspotRepositoryFactory.create(dasherServiceProvider));
//     hotspotManagerProvider =
//         DoubleCheck.provider(
//             HotspotManagerFactory.create(
//                 dashSessionProvider, locationTrackerProvider, hotspotRepository, mainSchedulerProvider));
//     // The looking-for-order session, the location-aware provider and the accept-order trace are
//     // all taken at 227, so all three must stay above it. acceptOrderTraceProvider is also read at
//     // 283.
//     lookingForOrderSessionProvider =
//         com.brarilio.driverapp.ui.onDash.lookingForOrder.session.LookingForOrderSessionFactory.create(
//             analyticsProvider);
//     locationAwareProvider =
//         DoubleCheck.provider(
//             LocationAwareFactory.create(
//                 deliveryRepositoryProvider, mainSchedulerProvider, locationTrackerProvider));
//     acceptOrderTraceProvider =
//         DoubleCheck.provider(
//             com.brarilio.driverapp.monitoring.performance.traces.AcceptOrderPerformanceTraceFactory.create(
//                 performanceTrackerProvider, dashLoggerProvider));
//     lookingForOrdersViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersViewModelFactory.create(
//             applicationProvider,
//             hotspotManagerProvider,
//             dashSessionProvider,
//             challengeDataSourceProvider,
//             locationTrackerProvider,
//             dasherProfileProvider,
//             analyticsProvider,
//             featureFlagsProvider,
//             spoofingDetectorProvider,
//             dasherPreferencesProvider,
//             lookingForOrderSessionProvider,
//             ioSchedulerProvider,
//             com.brarilio.driverapp.core.telemetry.LookingForOrderTelemetryFactory.create(),
//             this.dasherManagerProvider,
//             dashLoggerProvider,
//             locationAwareProvider,
//             acceptOrderTraceProvider);
//     onADashViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.OnDashViewModelFactory.create(
//             dashSessionProvider,
//             analyticsProvider,
//             com.brarilio.driverapp.core.telemetry.OnDashTelemetryFactory.create(),
//             navigationHelperProvider);
//     referralViewModelProvider =
//         com.brarilio.driverapp.ui.referrals.ReferralViewModelFactory.create(dasherProfileProvider, analyticsProvider);
//     // networkStatusRepositoryProvider must be set before 257, where FastPayFactory.create takes
//     // it.
//     networkStatusRepositoryProvider =
//         com.brarilio.driverapp.repository.NetworkStatusRepositoryFactory.create(
//             dasherServiceProvider, featureFlagsProvider);
//     // fastPayProvider is assigned while the argument list is evaluated, left to right. It is set
//     // before CheckNetworkViewModelFactory.create runs.
//     checkNetworkViewModelProvider =
//         com.brarilio.driverapp.ui.checkNetwork.CheckNetworkViewModelFactory.create(
//             fastPayProvider =
//                 FastPayFactory.create(
//                     connectivityManagerProvider,
//                     com.brarilio.driverapp.util.ConnectivityCheckerFactory.create(),
//                     networkStatusRepositoryProvider),
//             ioSchedulerProvider);
//     pickupDetailsViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickup.details.PickupDetailsViewModelFactory.create(
//             featureFlagsProvider, taskManagerProvider, analyticsProvider);
//     // dashStateProvider and the offer and navigation traces below must precede 283.
//     // dashStateProvider and navigationTraceProvider are also read at 338, 426 and 555.
//     dashStateProvider = DoubleCheck.provider(SaFactory.create());
//     offerTraceProvider =
//         com.brarilio.driverapp.monitoring.performance.offer.OfferTraceFactory.create(performanceTrackerProvider);
//     offerViewTraceProvider =
//         DoubleCheck.provider(
//             com.brarilio.driverapp.monitoring.performance.traces.OfferViewTraceFactory.create(
//                 performanceTrackerProvider, dashLoggerProvider));
//     navigationTraceProvider =
//         DoubleCheck.provider(
//             com.brarilio.driverapp.monitoring.performance.traces.NavigationTraceFactory.create(
//                 performanceTrackerProvider, dashLoggerProvider));
//     // The local and acceptDeclineTelemetryProvider end up holding the same object. The local is
//     // what 283 receives.
//     Provider acceptDeclineTelemetry;
//     acceptDeclineTelemetryProvider =
//         acceptDeclineTelemetry =
//             DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetryFactory.create());
//     acceptDeclineViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineViewModelFactory.create(
//             applicationProvider,
//             taskManagerProvider,
//             featureFlagsProvider,
//             locationTrackerProvider,
//             dashSessionProvider,
//             dashLoggerProvider,
//             this.dasherManagerProvider,
//             offerRepositoryProvider,
//             offerManagerProvider,
//             spoofingDetectorProvider,
//             locationManagerProvider,
//             analyticsProvider,
//             dashStateProvider,
//             offerTraceProvider,
//             offerViewTraceProvider,
//             navigationTraceProvider,
//             acceptOrderTraceProvider,
//             acceptDeclineTelemetry,
//             deliveryChatManagerProvider,
//             navigationTransactionManagerProvider);
//     // The local goes to 308, while later consumers read deliveryTelemetryProvider. Both hold the
//     // same object. Moving this statement below any of those consumers would hand them the field's
//     // earlier value.
//     Provider deliveryTelemetry =
//         deliveryTelemetryProvider =
//             DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.DeliveryTelemetryFactory.create());
//     mxActionsViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.MxActionsViewModelFactory.create(
//             analyticsProvider, deliveryTelemetry);
//     // The cast local goes to 318. The field customerContactHelperProvider is read at 444 and 555,
//     // so those must stay below this statement.
//     com.brarilio.driverapp.ui.onDash.common.contact.CustomerContactHelperFactory customerContactHelperFactory =
//         (com.brarilio.driverapp.ui.onDash.common.contact.CustomerContactHelperFactory)
//             (customerContactHelperProvider =
//                 com.brarilio.driverapp.ui.onDash.common.contact.CustomerContactHelperFactory.create(
//                     deliveryChatManagerProvider,
//                     com.brarilio.driverapp.core.telemetry.ContactTelemetryFactory.create(),
//                     ioSchedulerProvider));
//     customerActionsViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModelFactory.create(
//             analyticsProvider, featureFlagsProvider, customerContactHelperFactory, ioSchedulerProvider);
//     addressInstructionsHelperProvider =
//         com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsHelperFactory.create(
//             contextProvider, taskManagerProvider, featureFlagsProvider, mainSchedulerProvider);
//     // arrivalTrace must precede both 329 and 333. 329 takes the local and 333 reads
//     // arrivalTraceProvider, which is the same object.
//     Provider arrivalTrace =
//         arrivalTraceProvider =
//             DoubleCheck.provider(
//                 com.brarilio.driverapp.monitoring.performance.traces.ArrivalTraceFactory.create(
//                     locationManagerProvider));
//     geofenceTraceProvider =
//         DoubleCheck.provider(
//             com.brarilio.driverapp.monitoring.performance.traces.GeofenceTraceFactory.create(
//                 performanceTrackerProvider, dashLoggerProvider, arrivalTrace));
//     Provider dropOffTrace =
//         dropOffTraceProvider =
//             DoubleCheck.provider(
//                 com.brarilio.driverapp.monitoring.performance.traces.DropOffTraceFactory.create(
//                     performanceTrackerProvider, dashLoggerProvider, arrivalTraceProvider));
//     // This takes geofenceTraceProvider and dropOffTrace, so it must stay below 329 and 333.
//     addressInstructionsViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModelFactory.create(
//             contextProvider,
//             dashLoggerProvider,
//             locationManagerProvider,
//             addressInstructionsHelperProvider,
//             dashStateProvider,
//             navigationTraceProvider,
//             geofenceTraceProvider,
//             dropOffTrace,
//             ioSchedulerProvider);
//     // The nested assignments run innermost first: additionalInstructionsApiProvider, then
//     // instructionsRepositoryProvider, then deliveryInstructionsLoaderProvider. All three fields
//     // are set by this one statement before 363 reads the loader.
//     AssignmentFactory deliveryInstructionsLoaderFactory =
//         (AssignmentFactory)
//             (deliveryInstructionsLoaderProvider =
//                 AssignmentFactory.create(
//                     instructionsRepositoryProvider =
//                         com.brarilio.driverapp.repository.InstructionsRepositoryFactory.create(
//                             additionalInstructionsApiProvider =
//                                 com.brarilio.driverapp.api.AdditionalInstructionsApiFactory.create(
//                                     apiBaseUrl, this.apiCallAdapterProvider),
//                             dasherDatabaseProvider),
//                     analyticsProvider,
//                     dasherRepositoryProvider,
//                     featureFlagsProvider,
//                     mainSchedulerProvider));
//     // This receives the loader under its concrete factory type from the cast at 349, and reads
//     // deliveryTelemetryProvider from 305.
//     instructionsViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModelFactory.create(
//             ioSchedulerProvider, deliveryTelemetryProvider, deliveryInstructionsLoaderFactory);
//     orderItemsViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModelFactory.create(
//             deliveryTelemetryProvider, featureFlagsProvider, analyticsProvider);
//     // pickupTelemetryProvider and the pickUpTrace local must be set before the delegate at 376.
//     // pickUpTraceProvider is read again at 508 and 555.
//     pickupTelemetryProvider = DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.PickupTelemetryFactory.create());
//     Provider pickUpTrace;
//     pickUpTraceProvider =
//         pickUpTrace =
//             DoubleCheck.provider(
//                 com.brarilio.driverapp.monitoring.performance.traces.PickUpTraceFactory.create(
//                     performanceTrackerProvider, dashLoggerProvider));
//     // This reads geofenceTraceProvider, pickUpTrace and pickupTelemetryProvider from above, so it
//     // must stay after 329 and 371.
//     goingToStoreActionViewModelDelegateProvider =
//         com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction
//             .GoingToStoreActionViewModelDelegateFactory.create(
//                 taskManagerProvider,
//                 orderManagerProvider,
//                 locationTrackerProvider,
//                 featureFlagsProvider,
//                 shopDeliveryUseCasesProvider,
//                 storeManagerProvider,
//                 shopDeliveryTelemetryProvider,
//                 arrivalMonitorProvider,
//                 pickupTelemetryProvider,
//                 pickUpTrace,
//                 com.brarilio.driverapp.core.telemetry.StoreTelemetryFactory.create(),
//                 dasherPreferencesProvider,
//                 analyticsProvider,
//                 goingToStoreTrackerProvider,
//                 mainSchedulerProvider,
//                 ioSchedulerProvider,
//                 geofenceTraceProvider);
//     // storePerformanceTraceProvider is read at 403 and 555 and must stay above both.
//     storePerformanceTraceProvider =
//         com.brarilio.driverapp.monitoring.performance.store.StorePerformanceTraceFactory.create(
//             performanceTrackerProvider);
//     // The local and goingToStoreTelemetryProvider hold the same object. The local is what 403
//     // receives.
//     Provider goingToStoreTelemetry;
//     goingToStoreTelemetryProvider =
//         goingToStoreTelemetry =
//             DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetryFactory.create());
//     // This takes the child view-model providers from 308, 318, 338, 363 and 366 and the delegate
//     // from 376. It must stay below all of them.
//     goingToStoreViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModelFactory.create(
//             applicationProvider,
//             mainSchedulerProvider,
//             ioSchedulerProvider,
//             taskManagerProvider,
//             dashSessionProvider,
//             dashLoggerProvider,
//             locationTrackerProvider,
//             offerManagerProvider,
//             mxActionsViewModelProvider,
//             customerActionsViewModelProvider,
//             addressInstructionsViewModelProvider,
//             instructionsViewModelProvider,
//             orderItemsViewModelProvider,
//             goingToStoreActionViewModelDelegateProvider,
//             locationManagerProvider,
//             analyticsProvider,
//             pickupTelemetryProvider,
//             storePerformanceTraceProvider,
//             featureFlagsProvider,
//             deliveryTelemetryProvider,
//             goingToStoreTelemetry);
//     // This reads dashStateProvider, navigationTraceProvider, geofenceTraceProvider and
//     // dropOffTraceProvider, which are assigned at 268, 275, 329 and 333.
//     dashViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.DashViewModelFactory.create(
//             applicationProvider,
//             taskManagerProvider,
//             dashSessionProvider,
//             dashLoggerProvider,
//             challengeDataSourceProvider,
//             dasherProfileProvider,
//             dashStateProvider,
//             locationManagerProvider,
//             dashStatusProvider,
//             spoofingDetectorProvider,
//             featureFlagsProvider,
//             com.brarilio.driverapp.core.telemetry.DashTelemetryFactory.create(),
//             dashTraceProvider,
//             navigationTraceProvider,
//             geofenceTraceProvider,
//             dropOffTraceProvider);
//     // atStoreTelemetryProvider is assigned inside this argument list, before the factory runs.
//     // 472, 508, 535 and 538 read it, so they must stay below this statement.
//     atStoreContactViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModelFactory.create(
//             atStoreTelemetryProvider =
//                 DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.AtStoreTelemetryFactory.create()),
//             deliveryTelemetryProvider,
//             analyticsProvider,
//             customerContactHelperProvider,
//             featureFlagsProvider,
//             ioSchedulerProvider);
//     paymentComponentViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentViewModelFactory.create(
//             analyticsProvider,
//             deliveryTelemetryProvider,
//             dashLoggerProvider,
//             walletTokenProvisionerProvider,
//             featureFlagsProvider,
//             ioSchedulerProvider);
//     ageVerificationViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationViewModelFactory.create(
//             deliveryTelemetryProvider, analyticsProvider);
//     mxContactViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactViewModelFactory.create(
//             deliveryTelemetryProvider);
//     // The local goes to the delegate at 472. The field pickupActionTraceProvider, the same object,
//     // is read at 508.
//     Provider pickupActionTrace =
//         this.pickupActionTraceProvider =
//             DoubleCheck.provider(
//                 com.brarilio.driverapp.monitoring.performance.traces.PickupActionTraceFactory.create(
//                     performanceTrackerProvider, dashLoggerProvider));
//     this.pickupActionViewModelDelegateProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModelDelegateFactory.create(
//             taskManagerProvider,
//             atStoreTelemetryProvider,
//             arrivalMonitorProvider,
//             analyticsProvider,
//             ioSchedulerProvider,
//             pickupActionTrace);
//     this.parkingViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingViewModelFactory.create(
//             deliveryTelemetryProvider, analyticsProvider);
//     pickupSurveyViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyViewModelFactory.create(
//             dasherPreferencesProvider,
//             com.brarilio.driverapp.util.formatting.SurveyFormatterFactory.create(),
//             deliveryTelemetryProvider,
//             analyticsProvider,
//             ioSchedulerProvider);
//     pickupItemsViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModelFactory.create(
//             taskManagerProvider, dashLoggerProvider, analyticsProvider, ioSchedulerProvider);
//     curbsideViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideViewModelFactory.create(
//             analyticsProvider,
//             curbsideManagerProvider,
//             com.brarilio.driverapp.core.telemetry.StoreTelemetryFactory.create(),
//             featureFlagsProvider,
//             ioSchedulerProvider);
//     pickupBarcodeViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.barcode.PickupBarcodeViewModelFactory.create(
//             deliveryTelemetryProvider, analyticsProvider);
//     // The local keeps the concrete factory type for 508. pickupScreenTraceProvider holds the same
//     // object.
//     com.brarilio.driverapp.monitoring.performance.pickup.PickupScreenTraceFactory pickupScreenTraceFactory;
//     pickupScreenTraceProvider =
//         pickupScreenTraceFactory =
//             com.brarilio.driverapp.monitoring.performance.pickup.PickupScreenTraceFactory.create(
//                 performanceTrackerProvider);
//     // This takes every pickup child provider assigned from 444 through 503, plus
//     // pickUpTraceProvider from 371. It must stay after all of them.
//     pickupViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.PickupViewModelFactory.create(
//             applicationProvider,
//             taskManagerProvider,
//             analyticsProvider,
//             atStoreTelemetryProvider,
//             atStoreContactViewModelProvider,
//             paymentComponentViewModelProvider,
//             ageVerificationViewModelProvider,
//             orderItemsViewModelProvider,
//             instructionsViewModelProvider,
//             mxContactViewModelProvider,
//             this.pickupActionViewModelDelegateProvider,
//             this.parkingViewModelProvider,
//             pickupSurveyViewModelProvider,
//             pickupItemsViewModelProvider,
//             curbsideViewModelProvider,
//             pickupBarcodeViewModelProvider,
//             mainSchedulerProvider,
//             ioSchedulerProvider,
//             pickupScreenTraceFactory,
//             pickUpTraceProvider,
//             locationTrackerProvider,
//             offerManagerProvider,
//             dasherPreferencesProvider,
//             this.pickupActionTraceProvider,
//             deliveryTelemetryProvider);
//     pickupConfirmViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupConfirmViewModelFactory.create(
//             taskManagerProvider, atStoreTelemetryProvider, analyticsProvider, ioSchedulerProvider);
//     itemsViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.pickupv2.items.ItemsViewModelFactory.create(
//             taskManagerProvider,
//             analyticsProvider,
//             atStoreTelemetryProvider,
//             orderItemsViewModelProvider,
//             ioSchedulerProvider);
//     // The local and debugSettingsProvider hold the same object. The local goes to 546.
//     Provider debugSettings = debugSettingsProvider = DoubleCheck.provider(ProvideDebugSettingsFactory.create(apiModule));
//     debugViewModelProvider =
//         com.brarilio.driverapp.debug.DebugViewModelFactory.create(
//             debugConfigManagerProvider, debugSettings, ioSchedulerProvider);
//     dialogViewModelProvider =
//         com.brarilio.driverapp.ui.common.dialog.DialogViewModelFactory.create(
//             taskManagerProvider, orderManagerProvider, dialogHelperProvider, ioSchedulerProvider);
//     referralShareViewModelProvider =
//         com.brarilio.driverapp.ui.referrals.ReferralShareViewModelFactory.create(
//             dasherProfileProvider, featureFlagsProvider);
//     goingToRestaurantViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantViewModelFactory.create(
//             applicationProvider,
//             taskManagerProvider,
//             dashSessionProvider,
//             dashLoggerProvider,
//             locationTrackerProvider,
//             goingToStoreTrackerProvider,
//             analyticsProvider,
//             offerManagerProvider,
//             orderManagerProvider,
//             locationManagerProvider,
//             dialogHelperProvider,
//             shopDeliveryUseCasesProvider,
//             dashStateProvider,
//             storeManagerProvider,
//             shopDeliveryTelemetryProvider,
//             featureFlagsProvider,
//             customerContactHelperProvider,
//             pickUpTraceProvider,
//             navigationTraceProvider,
//             storePerformanceTraceProvider,
//             geofenceTraceProvider);
//     returnToStoreViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreViewModelFactory.create(
//             taskManagerProvider);
//     // The cast local and checkIdTraceProvider refer to one object. The local is what 586 receives.
//     com.brarilio.driverapp.monitoring.performance.dropoff.CheckIdTraceFactory checkIdTraceFactory =
//         (com.brarilio.driverapp.monitoring.performance.dropoff.CheckIdTraceFactory)
//             (checkIdTraceProvider =
//                 com.brarilio.driverapp.monitoring.performance.dropoff.CheckIdTraceFactory.create(
//                     performanceTrackerProvider));
//     checkIdViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModelFactory.create(
//             taskManagerProvider,
//             analyticsProvider,
//             featureFlagsProvider,
//             dashLoggerProvider,
//             ioSchedulerProvider,
//             checkIdTraceFactory);
//     // payoutSessionProvider must be set before 598, which also takes the verifyIdTelemetry local
//     // assigned just below.
//     payoutSessionProvider = DoubleCheck.provider(PayoutSessionFactory.create(dasherRepositoryProvider));
//     Provider verifyIdTelemetry =
//         verifyIdTelemetryProvider =
//             DoubleCheck.provider(com.brarilio.driverapp.core.telemetry.VerifyIdTelemetryFactory.create());
//     verifyIdViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModelFactory.create(
//             payoutSessionProvider, taskManagerProvider, analyticsProvider, verifyIdTelemetry, ioSchedulerProvider);
//     restRequirementViewModelProvider =
//         com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModelFactory.create(
//             com.brarilio.driverapp.core.telemetry.RestRequirementTelemetryFactory.create());
//     accountViewModelProvider =
//         com.brarilio.driverapp.ui.account.AccountViewModelFactory.create(
//             applicationProvider, dashLoggerProvider, featureFlagsProvider);
//     // barcodeRepositoryProvider is assigned first, inside the argument, then
//     // barcodeManagerProvider. 614 takes the cast local and 622 reads the field, which is the same
//     // object.
//     LocalStoreFactory barcodeManagerFactory =
//         (LocalStoreFactory)
//             (this.barcodeManagerProvider =
//                 LocalStoreFactory.create(
//                     barcodeRepositoryProvider =
//                         com.brarilio.driverapp.repository.BarcodeRepositoryFactory.create(
//                             barcodeApiProvider, featureFlagsProvider)));
//     barcodesSummaryViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodesSummaryViewModelFactory.create(
//             analyticsProvider,
//             taskManagerProvider,
//             barcodeManagerFactory,
//             orderManagerProvider,
//             dialogHelperProvider,
//             ioSchedulerProvider);
//     barcodesScanViewModelProvider =
//         com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodesScanViewModelFactory.create(
//             analyticsProvider, this.barcodeManagerProvider);
//     fraudDetectionViewModelProvider =
//         com.brarilio.driverapp.ui.fraud.FraudDetectionViewModelFactory.create(spoofingDetectorProvider);
//     // campaignSummaryViewModelProvider, campaignTrackerProvider and the campaignTelemetry local
//     // must all be set before 634.
//     campaignSummaryViewModelProvider =
//         com.brarilio.driverapp.ui.paycampaigns.details.summary.CampaignSummaryViewModelFactory.create(
//             applicationProvider);
//     campaignTrackerProvider = DoubleCheck.provider(com.brarilio.driverapp.monitoring.CampaignTrackerFactory.create());
//     Provider campaignTelemetry =
//         campaignTelemetryProvider =
//             DoubleCheck.provider(com.brarilio.driverapp.monitoring.CampaignTelemetryFactory.create());
//     payCampaignsViewModelProvider =
//         com.brarilio.driverapp.ui.paycampaigns.PayCampaignsViewModelFactory.create(
//             dasherProfileProvider,
//             campaignRepositoryProvider,
//             challengeDataSourceProvider,
//             campaignNotifierProvider,
//             analyticsProvider,
//             campaignSummaryViewModelProvider,
//             campaignTrackerProvider,
//             featureFlagsProvider,
//             dashLoggerProvider,
//             campaignTelemetry);
//     // 650 takes the cast local and 671 reads campaignFormatterProvider. Both refer to the same
//     // object.
//     com.brarilio.driverapp.util.formatting.CampaignFormatterFactory campaignFormatterFactory =
//         (com.brarilio.driverapp.util.formatting.CampaignFormatterFactory)
//             (campaignFormatterProvider =
//                 com.brarilio.driverapp.util.formatting.CampaignFormatterFactory.create(applicationProvider));
//     challengeProgressViewModelProvider =
//         com.brarilio.driverapp.ui.paycampaigns.details.challenge.progress.ChallengeProgressViewModelFactory.create(
//             analyticsProvider, challengeDataSourceProvider, campaignFormatterFactory);
//     // The innermost assignments run first: mfaApiProvider, then mfaRepositoryProvider, then
//     // verificationCodeManagerProvider, then the view-model factory. Unlike the other view-model
//     // providers in this method, this one is wrapped in DoubleCheck.provider.
//     mfaViewModelProvider =
//         DoubleCheck.provider(
//             com.brarilio.driverapp.ui.mfa.MfaViewModelFactory.create(
//                 verificationCodeManagerProvider =
//                     VerificationCodeManager_Factory.create(
//                         mfaRepositoryProvider =
//                             com.brarilio.driverapp.repository.MfaRepositoryFactory.create(
//                                 mfaApiProvider =
//                                     SecondServiceFactory.create(apiBaseUrl, this.apiCallAdapterProvider))),
//                 featureFlagsProvider,
//                 ioSchedulerProvider));
//     createDashViewModelProvider =
//         com.brarilio.driverapp.ui.schedule.createdash.CreateDashViewModelFactory.create(
//             scheduleManagerProvider,
//             timeSlotManagerProvider,
//             analyticsProvider,
//             scheduleRepositoryProvider,
//             dashSessionProvider);
//     challengeEarningsViewModelProvider =
//         com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsViewModelFactory.create(
//             analyticsProvider, challengeDataSourceProvider, campaignFormatterProvider);
//     challengeSummaryViewModelProvider =
//         com.brarilio.driverapp.ui.paycampaigns.details.challenge.summary.ChallengeSummaryViewModelFactory.create(
//             analyticsProvider, challengeDataSourceProvider);
//   }
//
//   /**
//    * Each call creates a new ScreenTelemetry, so two fragments never share one. The view-model
//    * factory is built by a fresh ratingsViewModelFactory() call. The same fragment that was passed
//    * in is returned.
//    */
//   private com.brarilio.driverapp.ui.ratings.RatingsFragment injectRatings(
//       com.brarilio.driverapp.ui.ratings.RatingsFragment fragment) {
//     com.brarilio.driverapp.ui.BaseFragmentInjector.injectScreenTelemetry(
//         fragment, new com.brarilio.driverapp.core.telemetry.ScreenTelemetry());
//     com.brarilio.driverapp.ui.ratings.RatingsFragmentInjector.injectViewModelFactory(
//         fragment, ratingsViewModelFactory());
//     return fragment;
//   }
//
//   /**
//    * get() is called at injection time, so the fragment keeps the objects obtained then, not the
//    * providers.
//    */
//   private com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment injectPaymentMethods(
//       com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment fragment) {
//     com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragmentInjector.injectPaymentMethodsManager(
//         fragment, paymentMethodsManagerProvider.get());
//     com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragmentInjector.injectDasherManager(
//         fragment, dasherManagerProvider.get());
//     return fragment;
//   }
//
//   /**
//    * Only the view-model factory is injected here. This fragment gets no ScreenTelemetry, unlike
//    * the fragments at 679 and 704.
//    */
//   private com.brarilio.driverapp.ui.onDash.modal.sheet.dialog.OnDashModalFragment injectOnDashModal(
//       com.brarilio.driverapp.ui.onDash.modal.sheet.dialog.OnDashModalFragment fragment) {
//     com.brarilio.driverapp.ui.onDash.modal.sheet.dialog.OnDashModalFragmentInjector.injectViewModelFactory(
//         fragment, onDashModalViewModelFactory());
//     return fragment;
//   }
//
//   /**
//    * As at 679, each call creates a new ScreenTelemetry and a fresh view-model factory for the
//    * fragment.
//    */
//   private com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpTaskFragment injectSelfHelpFragment(
//       com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpTaskFragment fragment) {
//     com.brarilio.driverapp.ui.BaseFragmentInjector.injectScreenTelemetry(
//         fragment, new com.brarilio.driverapp.core.telemetry.ScreenTelemetry());
//     com.brarilio.driverapp.ui.selfHelp.tasks.SelfHelpTaskFragmentInjector.injectViewModelFactory(
//         fragment, selfHelpTaskViewModelFactory());
//     return fragment;
//   }
//
//   /**
//    * Each call builds a new UserRepository with its own UserTelemetry and AccountTelemetry. The
//    * database, service and feature flags come from get() at call time, and monetaryFields() is
//    * called once per build.
//    */
//   private com.brarilio.driverapp.repository.UserRepository createUserRepository() {
//     return new com.brarilio.driverapp.repository.UserRepository(
//         new com.brarilio.driverapp.monitoring.UserTelemetry(),
//         dasherDatabaseProvider.get(),
//         dasherServiceProvider.get(),
//         monetaryFields(),
//         new com.brarilio.driverapp.monitoring.AccountTelemetry(),
//         featureFlagsProvider.get());
//   }
//
//   /**
//    * Each call passes the result of DropOffItemsViewModelFactory.create() through DoubleCheck.lazy and
//    * builds a new ViewModelFactory around it.
//    */
//   private com.brarilio.driverapp.ui.common.ViewModelFactory<
//           com.brarilio.driverapp.ui.onDash.droppingoff.views.items.DropOffItemsViewModel>
//       dropOffItemsViewModelFactory() {
//     return com.brarilio.driverapp.ui.common.ViewModelFactoryFactory.create(
//         DoubleCheck.lazy(com.brarilio.driverapp.ui.onDash.droppingoff.views.items.DropOffItemsViewModelFactory.create()));
//   }
//
//   /**
//    * infoViewModelProvider is read when this runs. A call made before that field is assigned passes
//    * its earlier value to DoubleCheck.lazy.
//    */
//   private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.modal.info.InfoViewModel>
//       infoViewModelFactory() {
//     return com.brarilio.driverapp.ui.common.ViewModelFactoryFactory.create(DoubleCheck.lazy(infoViewModelProvider));
//   }
// }
// ---- AppComponentImpl.5.java
// package com.brarilio.driverapp;
//
// import android.app.Application;
// import android.content.Context;
//
// import com.brarilio.driverapp.api.NotesApi;
// import com.brarilio.driverapp.api.NotesApi_Factory;
// import com.brarilio.driverapp.core.database.DasherDatabase;
// import com.brarilio.driverapp.core.util.ShoppingHelper;
// import com.brarilio.driverapp.core.util.VehicleHelper_Factory;
// import com.brarilio.driverapp.managers.AnalyticsDispatcher_Factory;
// import com.brarilio.driverapp.managers.AssistanceManager_Factory;
// import com.brarilio.driverapp.managers.ChatManager;
// import com.brarilio.driverapp.managers.ChatManager_Factory;
// import com.brarilio.driverapp.managers.DashManager;
// import com.brarilio.driverapp.managers.DasherSettingsManager;
// import com.brarilio.driverapp.managers.DeliveryManager;
// import com.brarilio.driverapp.managers.DeliveryTracker_Factory;
// import com.brarilio.driverapp.managers.DropOffNotesManager;
// import com.brarilio.driverapp.managers.EarningsManager;
// import com.brarilio.driverapp.managers.RouteManager;
// import com.brarilio.driverapp.managers.ShopDeliverManager;
// import com.brarilio.driverapp.managers.StoreManager;
// import com.brarilio.driverapp.services.FloatingWidgetService;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity;
//
// import io.reactivex.Scheduler;
// import javax.inject.Provider;
//
// // Dependency graph: wires the screen providers and injects members into screens.
// public final class AppComponentImpl implements AppComponent {
//   /**
//    * These fields are filled in by initialize. A field that holds a DoubleCheck wrapper returns one
//    * instance for the life of this component. A field that holds a bare factory gets no caching
//    * from this class.
//    */
//   private Provider<com.brarilio.driverapp.core.util.TransitHelper> transitHelperProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdResultViewModel> checkIdResultViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.common.store.ShoppingStateHolder> shoppingStateHolderProvider;
//   private Provider<String> appVersionNameProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.navigation.NavigationHelper> navigationHelperProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.common.ItemMapper> itemMapperProvider;
//   private Provider<DasherDatabase> dasherDatabaseProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel> customerActionsProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.picking.PickingViewModel> pickingViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.common.ShoppingViewModel> shoppingViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.scan.ScanItemViewModel> scanItemViewModelProvider;
//   private Provider<StoreManager> storeManagerProvider;
//   private Provider<com.brarilio.driverapp.analytics.performance.dropoff.DropOffActionTrace> dropOffActionTraceProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.barcode.BarcodeViewModel> barcodeViewModelProvider;
//   private Provider<com.brarilio.driverapp.analytics.performance.dropoff.DropOffCompletionTrace> dropOffCompletionTraceProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.aisles.AisleViewModel> aisleViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModel> addressInstructionsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockViewModel> itemsOutOfStockViewModelProvider;
//   private Provider<Context> contextProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.instructions.ShoppingInstructionsViewModel> shoppingInstructionsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection.SubstitutionsViewModel> substitutionsViewModelProvider;
//   /**
//    * uiSchedulerProvider and ioSchedulerProvider share the type Scheduler, so the compiler cannot
//    * catch them being swapped in a create call. Only the argument position decides which one a view
//    * model receives.
//    */
//   private Provider<Scheduler> uiSchedulerProvider;
//   private Provider<com.brarilio.android.performance.PerformanceTracker> performanceTrackerProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.search.SubstitutionSearchViewModel> substitutionSearchViewModelProvider;
//   private Provider<DeliveryManager> deliveryManagerProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.picking.PickedItemViewModel> pickedItemViewModelProvider;
//   private Provider<RouteManager> routeManagerProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel> orderItemsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.receipt.ReceiptViewModel> receiptViewModelProvider;
//   private Provider<com.brarilio.driverapp.media.ImageCache> imageCacheProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel> rewardsAndTaxesViewModelProvider;
//   private Provider<Scheduler> ioSchedulerProvider;
//   private Provider<ShopDeliverManager> shopDeliverManagerProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.checkout.CheckoutViewModel> checkoutViewModelProvider;
//   private Provider<com.brarilio.driverapp.analytics.events.DashEventTracker> dashEventTrackerProvider;
//   private Provider<ShoppingHelper> shoppingHelperProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.summary.cards.DashSummaryViewModel> dashSummaryViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopping.payment.PaymentCardViewModel> paymentCardViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onboarding.OnboardingViewModel> onboardingViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.selfHelp.contact.ContactSupportViewModel> contactSupportViewModelProvider;
//   private Provider<DashManager> dashManagerProvider;
//   private Provider<com.brarilio.driverapp.core.util.DropOffHelper> dropOffHelperProvider;
//   private Provider<com.brarilio.driverapp.ui.onboarding.documents.DocumentsViewModel> documentsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.selfHelp.issues.SupportIssuesViewModel> supportIssuesViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel> deliveryIssuesViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.selfHelp.contact.ContactOptionsViewModel> contactOptionsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel> driveScreeningViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.selfHelp.articles.ArticlesViewModel> articlesViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.profile.overview.ProfileOverviewViewModel> profileOverviewViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.selfHelp.articles.ArticleViewModel> articleViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.rewards.details.sections.benefits.RewardsBenefitsViewModel> rewardsBenefitsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.selfHelp.faq.FaqViewModel> faqViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.endofshift.EndOfShiftViewModel> endOfShiftViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModel> dasherDebitViewModelProvider;
//   private Provider<EarningsManager> earningsManagerProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.pickup.PickupViewModel> pickupViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2ViewModel> checkIdV2ViewModelProvider;
//   private Provider<DasherSettingsManager> dasherSettingsManagerProvider;
//   private Provider<com.brarilio.driverapp.ui.referrals.invite.InviteViewModel> inviteViewModelProvider;
//   private Provider<com.brarilio.driverapp.repositories.ChatRepository> chatRepositoryProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.status.StoreStatusViewModel> storeStatusViewModelProvider;
//   private Provider<ChatManager> chatManagerProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModel> deliveryFeedbackViewModelProvider;
//   private Provider<com.brarilio.driverapp.core.util.RouteStateHolder> routeStateHolderProvider;
//   private Provider<Application> applicationProvider;
//   private Provider<com.brarilio.driverapp.injection.navigation.DropOffTrace> dropOffTraceProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.inTransit.main.InTransitViewModel> inTransitViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.sections.feedback.FeedbackSectionViewModel> feedbackSectionViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.inappnavigation.InAppNavigationViewModel> inAppNavigationViewModelProvider;
//
//   /**
//    * Order matters here. Each Factory.create call keeps the Provider references it is passed at
//    * that moment, so a provider must be assigned above the line that hands it on. For example,
//    * deliveryFeedbackViewModelProvider is set before the feedback section factory captures it. The
//    * eight dropping-off sub-view-model providers and screenTraceProvider are all set before
//    * droppingOffViewModelProvider. Moving a consumer above its dependency would capture null, and
//    * the failure would show only on the first get(). Every field read here but not assigned here
//    * must already be set when this runs.
//    */
//   private void initialize(com.brarilio.driverapp.AppModule appModuleParam, DataModule dataModuleParam) {
//     dashSummaryViewModelProvider = com.brarilio.driverapp.ui.onDash.summary.cards.DashSummaryViewModel_Factory.create(
//         dashManagerProvider, accountManagerProvider, telemetryProvider, dasherAnalytics, uiSchedulerProvider, experimentsProvider);
//     onboardingViewModelProvider = com.brarilio.driverapp.ui.onboarding.OnboardingViewModel_Factory.create(experimentsProvider);
//     // UploadHelper_Factory.create() is called again for each consumer: documents, drive screening,
//     // handoff and dasher debit. None of these calls is cached, so they do not share an upload
//     // helper through this class.
//     documentsViewModelProvider = com.brarilio.driverapp.ui.onboarding.documents.DocumentsViewModel_Factory.create(
//         dasherProfileProvider, dasherRepositoryProvider, telemetryProvider, orderStoreProvider,
//         com.brarilio.driverapp.media.upload.UploadHelper_Factory.create(), fileUriProvider, appVersionNameProvider);
//     deliveryIssuesViewModelProvider = com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel_Factory.create(
//         dasherRepositoryProvider, uiSchedulerProvider);
//     driveScreeningViewModelProvider = com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel_Factory.create(
//         dasherRepositoryProvider, telemetryProvider, orderStoreProvider,
//         com.brarilio.driverapp.media.upload.UploadHelper_Factory.create(), fileUriProvider, uiSchedulerProvider);
//     profileOverviewViewModelProvider = com.brarilio.driverapp.ui.profile.overview.ProfileOverviewViewModel_Factory.create(
//         dasherProfileProvider, telemetryProvider);
//     rewardsBenefitsViewModelProvider = com.brarilio.driverapp.ui.rewards.details.sections.benefits.RewardsBenefitsViewModel_Factory.create(
//         dasherProfileProvider, telemetryProvider, uiSchedulerProvider);
//     endOfShiftViewModelProvider = com.brarilio.driverapp.ui.endofshift.EndOfShiftViewModel_Factory.create(telemetryProvider);
//     // CameraHelper_Factory.create() is called inline, so only this view model receives this camera
//     // helper factory.
//     pickupViewModelProvider = com.brarilio.driverapp.ui.onDash.pickup.PickupViewModel_Factory.create(applicationProvider,
//         dashManagerProvider, dasherProfileProvider, storeManagerProvider, experimentsProvider, dasherSettingsManagerProvider,
//         com.brarilio.driverapp.media.camera.CameraHelper_Factory.create(), photoUploaderProvider, pickupHelperProvider,
//         navigationHelperProvider);
//     inviteViewModelProvider = com.brarilio.driverapp.ui.referrals.invite.InviteViewModel_Factory.create(telemetryProvider,
//         referralsRepositoryProvider);
//     this.storeStatusViewModelProvider = com.brarilio.driverapp.ui.onDash.goingtostore.views.status.StoreStatusViewModel_Factory.create(
//         telemetryProvider, dashManagerProvider, dashEventTrackerProvider, experimentsProvider, uiSchedulerProvider);
//     deliveryFeedbackViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModel_Factory.create(
//         dashManagerProvider, dasherProfileProvider, telemetryProvider);
//     // Wrapped in DoubleCheck, so every get() returns the same trace. The local and
//     // dropOffTraceProvider hold the same wrapper. That means the feedback, proof, dropping-off
//     // action and handoff view models all record into one trace object. Passing the bare
//     // DropOffTrace_Factory instead would give each consumer its own trace.
//     Provider dropOffTrace = dropOffTraceProvider = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.analytics.performance.dropoff.DropOffTrace_Factory.create(performanceTrackerProvider,
//             dasherProfileProvider));
//     feedbackSectionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.feedback.FeedbackSectionViewModel_Factory.create(
//         dashManagerProvider, telemetryProvider, deliveryFeedbackViewModelProvider, dropOffTrace, experimentsProvider,
//         dashEventTrackerProvider);
//     proofSectionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.proof.ProofSectionViewModel_Factory.create(
//         dashManagerProvider, telemetryProvider, experimentsProvider, photoUploaderProvider, dropOffTraceProvider,
//         proofOfDeliveryProvider);
//     photoSectionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.photo.PhotoSectionViewModel_Factory.create(
//         telemetryProvider);
//     // The cast only narrows the value DeliveryTracker_Factory.create just returned. The same
//     // factory object goes to the instructions section here and to the handoff view model through
//     // trackerBoundFactory. It is not wrapped in DoubleCheck, so nothing in this class caches the
//     // tracker.
//     DeliveryTracker_Factory trackerFactory = (DeliveryTracker_Factory) (trackerBoundFactory = DeliveryTracker_Factory.create(
//         deliveryManagerProvider));
//     instructionsSectionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.instructions.InstructionsSectionViewModel_Factory.create(
//         dashManagerProvider, accountManagerProvider, experimentsProvider, telemetryProvider, deliveryStateProvider,
//         navigationHelperProvider, trackerFactory);
//     dasherInstructionsViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions.DasherInstructionsViewModel_Factory.create(
//         telemetryProvider, experimentsProvider, uiSchedulerProvider);
//     returnPayViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayViewModel_Factory.create(
//         telemetryProvider);
//     cxUnavailableViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview.CxUnavailableViewModel_Factory.create(
//         deliveryManagerProvider, dashManagerProvider, telemetryProvider, experimentsProvider, ioSchedulerProvider,
//         uiSchedulerProvider);
//     droppingOffActionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction.DroppingOffActionViewModel_Factory.create(
//         dashManagerProvider, deliveryManagerProvider, telemetryProvider, experimentsProvider, uiSchedulerProvider,
//         dropOffTraceProvider, dropOffActionTraceProvider, dropOffCompletionTraceProvider);
//     giftInstructionsViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsViewModel_Factory.create(
//         telemetryProvider, experimentsProvider, uiSchedulerProvider);
//     alcoholInstructionsViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModel_Factory.create(
//         telemetryProvider, experimentsProvider, uiSchedulerProvider);
//     screenTraceProvider = com.brarilio.driverapp.analytics.performance.screens.ScreenTrace_Factory.create(
//         performanceTrackerProvider);
//     Provider dropOffTracker;
//     // Cached. The local and dropOffTrackerProvider hold the same wrapper, and the local is what
//     // the dropping-off view model receives.
//     dropOffTrackerProvider = dropOffTracker = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.core.util.DropOffTracker_Factory.create());
//     // Arguments are positional and captured now, so they must match the order the factory
//     // declares. Every provider named here must already be assigned. The dropOffTracker local
//     // passed here is the cached wrapper.
//     droppingOffViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModel_Factory.create(
//         applicationProvider, dashManagerProvider, sessionManagerProvider, deliveryManagerProvider, dasherAnalytics,
//         contactManagerProvider, customerActionsProvider, addressInstructionsViewModelProvider,
//         dasherInstructionsViewModelProvider, returnPayViewModelProvider, orderItemsViewModelProvider,
//         cxUnavailableViewModelProvider, droppingOffActionViewModelProvider, giftInstructionsViewModelProvider,
//         alcoholInstructionsViewModelProvider, configRepositoryProvider, screenTraceProvider, featureFlagsProvider,
//         dasherProfileProvider, telemetryProvider, dropOffHelperProvider, dropOffTracker, experimentsProvider,
//         orderTrackerProvider);
//     dropOffImagesViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.gallery.DropOffImagesViewModel_Factory.create(
//         contextProvider, dashManagerProvider, uiSchedulerProvider);
//     dropOffImageViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.gallery.DropOffImageViewModel_Factory.create(
//         telemetryProvider);
//     checkIdViewModelProvider = com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel_Factory.create(
//         telemetryProvider);
//     upcomingDashViewModelProvider = com.brarilio.driverapp.ui.schedule.upcoming.details.UpcomingDashViewModel_Factory.create(
//         dasherProfileProvider, uiSchedulerProvider);
//     handoffViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.handoff.HandoffViewModel_Factory.create(
//         dashManagerProvider, accountManagerProvider, telemetryProvider, deliveryStateProvider, orderStoreProvider,
//         com.brarilio.driverapp.media.upload.UploadHelper_Factory.create(), experimentsProvider, dropOffTraceProvider,
//         navigationHelperProvider, trackerBoundFactory);
//     // The repository provider is assigned inside the argument list, so it is set by the time the
//     // manager factory captures it. Neither of the two is wrapped in DoubleCheck.
//     assistanceManagerProvider = AssistanceManager_Factory.create(assistanceRepositoryProvider =
//         com.brarilio.driverapp.repositories.AssistanceRepository_Factory.create(networkClientProvider));
//     // Cached, so every AssistanceViewModel built here reads one AssistanceState.
//     Provider assistanceState = assistanceStateProvider = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.core.util.AssistanceState_Factory.create());
//     assistanceViewModelProvider = com.brarilio.driverapp.ui.onDash.assistance.AssistanceViewModel_Factory.create(
//         assistanceManagerProvider, dashManagerProvider, telemetryProvider, uiSchedulerProvider, navigatorProvider,
//         assistanceState);
//     checkIdResultViewModelProvider = com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdResultViewModel_Factory.create(
//         telemetryProvider);
//     // Cached so the picking, scan, substitutions, substitution search, picked item and payment
//     // card view models all read one ShoppingStateHolder. Removing the DoubleCheck would stop this
//     // class from handing them a single shared holder.
//     shoppingStateHolderProvider = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.ui.onDash.shopping.common.store.ShoppingStateHolder_Factory.create(telemetryProvider));
//     // This follows the tracker pattern. The cast value and itemMapperProvider are one factory,
//     // handed to picking as the concrete type and to scan and substitutions as a Provider. There is
//     // no DoubleCheck, so this class does not cache item mappers.
//     com.brarilio.driverapp.ui.onDash.shopping.common.ItemMapper_Factory itemMapperFactory = (com.brarilio.driverapp.ui.onDash.shopping.common.ItemMapper_Factory) (itemMapperProvider = com.brarilio.driverapp.ui.onDash.shopping.common.ItemMapper_Factory.create(telemetryProvider,
//         navigationHelperProvider));
//     pickingViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.picking.PickingViewModel_Factory.create(
//         shopDeliverManagerProvider, shoppingStateHolderProvider, dashManagerProvider, itemMapperFactory, telemetryProvider,
//         ioSchedulerProvider, uiSchedulerProvider, shoppingHelperProvider);
//     shoppingViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.common.ShoppingViewModel_Factory.create(
//         shopDeliverManagerProvider);
//     scanItemViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.scan.ScanItemViewModel_Factory.create(
//         shopDeliverManagerProvider, telemetryProvider, shoppingStateHolderProvider, uiSchedulerProvider,
//         shoppingHelperProvider, experimentsProvider, dashManagerProvider, dasherProfileProvider, itemMapperProvider);
//     barcodeViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.barcode.BarcodeViewModel_Factory.create(
//         dashManagerProvider, telemetryProvider, ioSchedulerProvider, shopDeliverManagerProvider);
//     aisleViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.aisles.AisleViewModel_Factory.create(
//         shopDeliverManagerProvider, ioSchedulerProvider, shoppingHelperProvider, imageCacheProvider);
//     itemsOutOfStockViewModelProvider = com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockViewModel_Factory.create(
//         shopDeliverManagerProvider, uiSchedulerProvider, shoppingHelperProvider, telemetryProvider);
//     shoppingInstructionsViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.instructions.ShoppingInstructionsViewModel_Factory.create(
//         shopDeliverManagerProvider, ioSchedulerProvider);
//     substitutionsViewModelProvider = com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionsViewModel_Factory.create(
//         shopDeliverManagerProvider, shoppingHelperProvider, telemetryProvider, ioSchedulerProvider, uiSchedulerProvider,
//         shoppingStateHolderProvider, dashManagerProvider, itemMapperProvider);
//     substitutionSearchViewModelProvider = com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.search.SubstitutionSearchViewModel_Factory.create(
//         shopDeliverManagerProvider, shoppingHelperProvider, shoppingStateHolderProvider, ioSchedulerProvider,
//         telemetryProvider);
//     pickedItemViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.picking.PickedItemViewModel_Factory.create(
//         shopDeliverManagerProvider, shoppingStateHolderProvider, shoppingHelperProvider, ioSchedulerProvider);
//     receiptViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.receipt.ReceiptViewModel_Factory.create(
//         shopDeliverManagerProvider, shoppingHelperProvider, uiSchedulerProvider, telemetryProvider);
//     rewardsAndTaxesViewModelProvider = com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel_Factory.create(
//         shopDeliverManagerProvider, telemetryProvider, uiSchedulerProvider);
//     checkoutViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.checkout.CheckoutViewModel_Factory.create(
//         shopDeliverManagerProvider, shoppingHelperProvider, telemetryProvider, uiSchedulerProvider);
//     paymentCardViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.payment.PaymentCardViewModel_Factory.create(
//         shopDeliverManagerProvider, shoppingHelperProvider, shoppingStateHolderProvider, uiSchedulerProvider);
//     // SupportHelper_Factory.create() is called separately for each support view model, with no
//     // caching.
//     contactSupportViewModelProvider = com.brarilio.driverapp.ui.selfHelp.contact.ContactSupportViewModel_Factory.create(
//         dashManagerProvider, telemetryProvider, com.brarilio.driverapp.core.util.SupportHelper_Factory.create(),
//         uiSchedulerProvider);
//     supportIssuesViewModelProvider = com.brarilio.driverapp.ui.selfHelp.issues.SupportIssuesViewModel_Factory.create(
//         dasherProfileProvider, telemetryProvider, dashManagerProvider,
//         com.brarilio.driverapp.core.util.SupportHelper_Factory.create(), uiSchedulerProvider);
//     contactOptionsViewModelProvider = com.brarilio.driverapp.ui.selfHelp.contact.ContactOptionsViewModel_Factory.create(
//         deliveryManagerProvider, configRepositoryProvider, contactManagerProvider, dashManagerProvider,
//         uiSchedulerProvider, com.brarilio.driverapp.core.util.SupportHelper_Factory.create(), applicationProvider);
//     // SupportLinks_Factory.create() is likewise called once per consumer, with no caching.
//     articlesViewModelProvider = com.brarilio.driverapp.ui.selfHelp.articles.ArticlesViewModel_Factory.create(
//         dasherProfileProvider, com.brarilio.driverapp.core.util.SupportLinks_Factory.create(), uiSchedulerProvider);
//     articleViewModelProvider = com.brarilio.driverapp.ui.selfHelp.articles.ArticleViewModel_Factory.create(
//         com.brarilio.driverapp.core.util.SupportLinks_Factory.create());
//     faqViewModelProvider = com.brarilio.driverapp.ui.selfHelp.faq.FaqViewModel_Factory.create(dasherProfileProvider,
//         com.brarilio.driverapp.core.util.SupportLinks_Factory.create(), uiSchedulerProvider);
//     dasherDebitViewModelProvider = com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModel_Factory.create(
//         dasherRepositoryProvider, earningsManagerProvider, accountManagerProvider, telemetryProvider, orderStoreProvider,
//         com.brarilio.driverapp.media.upload.UploadHelper_Factory.create(), fileUriProvider, ioSchedulerProvider,
//         uiSchedulerProvider);
//     checkIdV2ViewModelProvider = com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2ViewModel_Factory.create(
//         telemetryProvider);
//     // chatRepositoryProvider is assigned inside the argument list as it is passed.
//     // chatManagerProvider must be set here, before the in-transit and chat holder factories below
//     // capture it. It is not wrapped in DoubleCheck.
//     this.chatManagerProvider = ChatManager_Factory.create(chatRepositoryProvider =
//         com.brarilio.driverapp.repositories.ChatRepository_Factory.create(networkClientProvider, dasherDatabaseProvider,
//             experimentsProvider));
//     Provider routeStateHolder;
//     // Cached; the in-transit view model receives this shared RouteStateHolder.
//     routeStateHolderProvider = routeStateHolder = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.core.util.RouteStateHolder_Factory.create());
//     inTransitViewModelProvider = com.brarilio.driverapp.ui.onDash.inTransit.main.InTransitViewModel_Factory.create(
//         dashManagerProvider, this.chatManagerProvider, telemetryProvider, taskDispatcherProvider, deliveryManagerProvider,
//         routeRepositoryProvider, configRepositoryProvider, sessionManagerProvider, contactManagerProvider,
//         mapHelperProvider, orderTrackerProvider, experimentsProvider, navigationHelperProvider, ioSchedulerProvider,
//         uiSchedulerProvider, featureFlagsProvider, routeManagerProvider, transitHelperProvider, routeStateHolder);
//     inAppNavigationViewModelProvider = com.brarilio.driverapp.ui.inappnavigation.InAppNavigationViewModel_Factory.create(
//         configRepositoryProvider);
//     navigationBannerViewModelProvider = com.brarilio.driverapp.ui.inappnavigation.NavigationBannerViewModel_Factory.create(
//         configRepositoryProvider);
//     navigationSettingsViewModelProvider = com.brarilio.driverapp.ui.inappnavigation.NavigationSettingsViewModel_Factory.create(
//         configRepositoryProvider);
//     chatHolderViewModelProvider = com.brarilio.driverapp.ui.chat.holder.ChatHolderViewModel_Factory.create(
//         this.chatManagerProvider, telemetryProvider, dashEventTrackerProvider);
//     storeHeaderViewModelProvider = com.brarilio.driverapp.ui.onDash.goingtostore.views.header.StoreHeaderViewModel_Factory.create(
//         telemetryProvider);
//     // Cached, so every vehicle view model built here reads the same selection store.
//     Provider selectedVehicleStore = selectedVehicleStoreProvider = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.ui.dashboardV2.vehicle.selection.SelectedVehicleStore_Factory.create(telemetryProvider));
//     vehicleViewModelProvider = com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleViewModel_Factory.create(
//         vehicleRepositoryProvider, telemetryProvider, dasherProfileProvider, selectedVehicleStore,
//         VehicleHelper_Factory.create(), dasherSettingsManagerProvider, uiSchedulerProvider);
//     curbsideViewModelProvider = com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideViewModel_Factory.create(
//         telemetryProvider, com.brarilio.driverapp.core.util.CurbsideHelper_Factory.create());
//     // Cached; dashboard widget view models share one DashboardHelper.
//     Provider dashboardHelper = dashboardHelperProvider = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.core.util.DashboardHelper_Factory.create());
//     dashboardWidgetViewModelProvider = com.brarilio.driverapp.ui.dashboardV2.widgets.DashboardWidgetViewModel_Factory.create(
//         telemetryProvider, dashboardHelper);
//     // Cached, but the instance is reached only through notesApiProvider. The notesApi() method
//     // builds its own instead.
//     notesApiProvider = dagger.internal.DoubleCheck.provider(NotesApi_Factory.create(retrofitProvider, analyticsProvider3));
//     // Cached, so all callers of analyticsDispatcherProvider get one dispatcher.
//     analyticsDispatcherProvider = dagger.internal.DoubleCheck.provider(
//         AnalyticsDispatcher_Factory.create(dasherAnalytics, taskDispatcherProvider));
//     // The three state holders below are each cached independently. They are distinct objects, not
//     // one holder under three names.
//     sharedStateHolderProvider = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.core.util.SharedStateHolder_Factory.create());
//     appStateHolderProvider = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.core.util.AppStateHolder_Factory.create());
//     dashStateHolderProvider = dagger.internal.DoubleCheck.provider(
//         com.brarilio.driverapp.core.util.DashStateHolder_Factory.create());
//   }
//
//   /**
//    * Returns the same fragment it was given, with members set, so injection and use can happen in
//    * one expression.
//    */
//   private com.brarilio.driverapp.ui.ratings.RatingsDetailsFragment injectRatingsDetailsFragment(
//       com.brarilio.driverapp.ui.ratings.RatingsDetailsFragment fragment) {
//     // Each injected fragment gets its own new ErrorAlertTelemetry, bound before the view model
//     // factory is injected. No telemetry instance is shared between fragments.
//     com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
//         new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.ratings.RatingsDetailsFragment_MembersInjector.injectViewModelFactory(fragment,
//         ratingsDetailsViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.dashboardV2.widgets.DashboardWidgetView injectDashboardWidgetView(
//       com.brarilio.driverapp.ui.dashboardV2.widgets.DashboardWidgetView view) {
//     com.brarilio.driverapp.ui.dashboardV2.widgets.DashboardWidgetView_MembersInjector.injectViewModelFactory(view,
//         dashboardWidgetViewModelFactory());
//     return view;
//   }
//
//   /**
//    * Three factories are injected, each built by its own method call. The session store is bound
//    * first, as in the other fragments.
//    */
//   private com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment injectPickupV2Fragment(
//       com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment fragment) {
//     com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
//         new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment_MembersInjector.injectViewModelFactory(fragment,
//         pickupV2ViewModelFactory());
//     com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment_MembersInjector.injectNavigationViewModelFactory(fragment,
//         pickupV2NavigationViewModelFactory());
//     com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment_MembersInjector.injectHeaderViewModelFactory(fragment,
//         pickupV2HeaderViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.selfHelp.issues.IssueDetailsFragment injectIssueDetailsFragment(
//       com.brarilio.driverapp.ui.selfHelp.issues.IssueDetailsFragment fragment) {
//     com.brarilio.driverapp.ui.selfHelp.issues.IssueDetailsFragment_MembersInjector.injectViewModelFactory(fragment,
//         issueDetailsViewModelFactory());
//     return fragment;
//   }
//
//   /**
//    * Every call constructs a new view model, manager and NotesApi; nothing along this chain is
//    * cached.
//    */
//   private com.brarilio.driverapp.ui.onDash.dropOff.notes.DropOffNotesViewModel dropOffNotesViewModel() {
//     return new com.brarilio.driverapp.ui.onDash.dropOff.notes.DropOffNotesViewModel(dropOffNotesManager());
//   }
//
//   /**
//    * Each call returns a new ViewModelFactory around a new DoubleCheck.lazy. The lazy calls
//    * handoffViewModelProvider.get() on first use and reuses that result afterwards. So the view
//    * model is not built until asked for, and it is not shared with a factory returned by a later
//    * call.
//    */
//   private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.sections.handoff.HandoffViewModel> handoffViewModelFactory() {
//     return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.create(
//         dagger.internal.DoubleCheck.lazy(handoffViewModelProvider));
//   }
//
//   /**
//    * Same shape as handoffViewModelFactory: a fresh lazy per call, and the view model is built on
//    * first use.
//    */
//   private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopping.common.ShoppingViewModel> shoppingViewModelFactory() {
//     return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.create(
//         dagger.internal.DoubleCheck.lazy(shoppingViewModelProvider));
//   }
//
//   /**
//    * The activity and AcceptDeclineFragment each call acceptDeclineViewModelFactory() separately.
//    */
//   private AcceptDeclineActivity injectAcceptDeclineActivity2(AcceptDeclineActivity activity) {
//     com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity_MembersInjector.injectViewModelFactory(activity,
//         acceptDeclineViewModelFactory());
//     return activity;
//   }
//
//   private com.brarilio.driverapp.ui.ratings.RatingsSummaryFragment injectRatingsSummaryFragment(
//       com.brarilio.driverapp.ui.ratings.RatingsSummaryFragment fragment) {
//     com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
//         new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.ratings.RatingsSummaryFragment_MembersInjector.injectViewModelFactory(fragment,
//         provideRatingsSummaryViewModel());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetView injectFloatingWidgetView(
//       com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetView view) {
//     com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetView_MembersInjector.injectViewModelFactory(view,
//         floatingWidgetViewModelFactory());
//     return view;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.pickup.PickupFragment injectPickupFragment(
//       com.brarilio.driverapp.ui.onDash.pickup.PickupFragment fragment) {
//     com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
//         new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.onDash.pickup.PickupFragment_MembersInjector.injectViewModelFactory(fragment,
//         pickupViewModelFactory());
//     com.brarilio.driverapp.ui.onDash.pickup.PickupFragment_MembersInjector.injectHeaderViewModelFactory(fragment,
//         pickupHeaderViewModelFactory());
//     return fragment;
//   }
//
//   /**
//    * Each get() runs at injection time, so the fragment holds instances, not providers. All four
//    * must be resolvable when this runs. Later changes to what the providers return do not reach an
//    * already injected fragment.
//    */
//   private com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment injectIssuesFragment(
//       com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment fragment) {
//     com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment_MembersInjector.injectAccountManager(fragment,
//         accountManagerProvider.get());
//     com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment_MembersInjector.injectExperiments(fragment,
//         experimentsProvider.get());
//     com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment_MembersInjector.injectSessionManager(fragment,
//         sessionManagerProvider.get());
//     com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment_MembersInjector.injectDashManager(fragment,
//         dashManagerProvider.get());
//     return fragment;
//   }
//
//   /**
//    * Built around notesApi(), not notesApiProvider, so this manager never receives the cached
//    * NotesApi.
//    */
//   private DropOffNotesManager dropOffNotesManager() {
//     return new DropOffNotesManager(notesApi());
//   }
//
//   /**
//    * Same shape: one lazy per returned factory.
//    */
//   private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.schedule.createdash.CreateDashViewModel> createDashViewModelFactory() {
//     return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.create(
//         dagger.internal.DoubleCheck.lazy(createDashViewModelProvider));
//   }
//
//   /**
//    * Same shape: one lazy per returned factory.
//    */
//   private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.search.SubstitutionSearchViewModel> substitutionSearchViewModelFactory() {
//     return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.create(
//         dagger.internal.DoubleCheck.lazy(substitutionSearchViewModelProvider));
//   }
//
//   private com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment injectAcceptDeclineFragment(
//       com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment fragment) {
//     com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment_MembersInjector.injectViewModelFactory(fragment,
//         acceptDeclineViewModelFactory());
//     return fragment;
//   }
//
//   /**
//    * The instructions section factory comes from instructionsSectionViewModelFactory(). That
//    * factory's view model is built by InstructionsSectionViewModel_Factory, which received the
//    * shared tracker factory.
//    */
//   private com.brarilio.driverapp.ui.onDash.droppingoff.sections.instructions.InstructionsSectionView injectInstructionsSectionView(
//       com.brarilio.driverapp.ui.onDash.droppingoff.sections.instructions.InstructionsSectionView view) {
//     com.brarilio.driverapp.ui.onDash.droppingoff.sections.instructions.InstructionsSectionView_MembersInjector.injectViewModelFactory(
//         view, instructionsSectionViewModelFactory());
//     return view;
//   }
//
//   /**
//    * Resolved eagerly, as in injectIssuesFragment. The service keeps the four instances obtained at
//    * injection time.
//    */
//   private FloatingWidgetService injectFloatingWidgetService(FloatingWidgetService service) {
//     com.brarilio.driverapp.services.FloatingWidgetService_MembersInjector.injectWidgetController(service,
//         widgetControllerProvider.get());
//     com.brarilio.driverapp.services.FloatingWidgetService_MembersInjector.injectDashManager(service,
//         dashManagerProvider.get());
//     com.brarilio.driverapp.services.FloatingWidgetService_MembersInjector.injectSessionManager(service,
//         sessionManagerProvider.get());
//     com.brarilio.driverapp.services.FloatingWidgetService_MembersInjector.injectExperiments(service,
//         experimentsProvider.get());
//     return service;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionView injectPickupActionView(
//       com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionView view) {
//     com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionView_MembersInjector.injectViewModelFactory(view,
//         pickupActionViewModelFactory());
//     return view;
//   }
//
//   /**
//    * Only the dasher profile is injected here. It is read once through get() at injection time.
//    */
//   private com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment injectRedCardDeclineFragment(
//       com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment fragment) {
//     com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
//         new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment_MembersInjector.injectDasherProfile(fragment,
//         dasherProfileProvider.get());
//     return fragment;
//   }
//
//   /**
//    * Builds a NotesApi directly from retrofitProvider and analyticsProvider3 on every call. Each
//    * result is a separate object from the one notesApiProvider caches.
//    */
//   private NotesApi notesApi() {
//     return new NotesApi(retrofitProvider.get(), analyticsProvider3.get());
//   }
// }
// ---- AppComponentImpl.6.java
// package com.brarilio.driverapp;
//
// import android.app.Application;
// import android.content.Context;
// import com.brarilio.driverapp.delivery.DasherPreferences;
// import com.brarilio.driverapp.delivery.DasherStateManager;
// import com.brarilio.driverapp.delivery.LocationTracker;
// import com.brarilio.driverapp.delivery.VehiclesManager;
// import com.brarilio.driverapp.delivery.LocationSnapshotBuilder;
// import com.brarilio.driverapp.delivery.DeliveryChatManager;
// import com.brarilio.driverapp.delivery.OrderRepository;
// import com.brarilio.driverapp.delivery.MotionTracker;
// import com.brarilio.driverapp.delivery.ItemRepository;
// import com.brarilio.driverapp.delivery.StartingPointManager;
// import com.brarilio.driverapp.delivery.GlobalVariableManager;
// import com.brarilio.driverapp.delivery.DashManager;
// import com.brarilio.driverapp.delivery.TaskManager;
// import com.brarilio.driverapp.api.DasherApi;
// import com.brarilio.driverapp.api.MfaApi;
// import com.brarilio.driverapp.services.dash.DashService;
// import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInViewModel;
// import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity;
// import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector2;
//
// import dagger.internal.DoubleCheck;
// import io.reactivex.subjects.PublishSubject;
// import javax.inject.Provider;
// import retrofit2.Converter;
// import retrofit2.Retrofit;
//
// // One section of the AppComponentImpl class: its provider fields and the helpers that inject
// // dependencies into screens and build view-model factories.
// // Members used below but declared in other sections:
// //   private Provider<CxUnavailableViewModel> cxUnavailableProvider
// //   private ViewModelFactory<FraudDetectionViewModel> getFraudViewModelProvider()
// //   private ViewModelFactory<AcceptDeclineViewModel> getAcceptDeclineViewModelProvider()
// //   private ViewModelFactory<GoingToRestaurantViewModel> getGoingToRestaurantViewModelProvider()
// //   private ViewModelFactory<AccountDetailsViewModel> getAccountViewModelProvider()
// //   private ViewModelFactory<GoingToStoreViewModel> getGoingToStoreViewModelProvider()
// //   private ViewModelFactory<ItemsOutOfStockViewModel> getItemsOutOfStockViewModelProvider()
// //   private ViewModelFactory<DasherViewModel> getAppViewModelProvider()
// //   private ViewModelFactory<VehicleSelectionViewModel> getVehicleSelectionViewModelProvider()
// //   private ViewModelFactory<DashboardViewModel> getDashboardViewModelProvider()
// //   private ViewModelFactory<RatingsViewModel> getRatingsViewModelProvider()
// //   private NavigationLauncher getNavigationLauncher()
// //   getCheckIdViewModelProvider, getGoingToStoreEventsProvider, getAnnouncementProvider,
// //   provideCheckInProvider, getAtStoreContactViewModelProvider, getPaymentComponentViewModelProvider,
// //   getAgeVerificationViewModelProvider, getReportMissingItemsViewModelProvider,
// //   getDetailsListenerProvider, getRatingsPresenterProvider, getOrderRepositoryProvider,
// //   connectivityProvider2
// public final class AppComponentImpl implements AppComponent {
//     /**
//      * These provider fields are not final, so every one must be assigned before any helper below
//      * runs. Each helper reads its field at call time rather than capturing it.
//      */
//     private Provider<com.brarilio.driverapp.ui.onDash.orderflow.confirm.items.ConfirmItemsViewModel> confirmItemsViewModelProvider;
//     private Provider<DeliveryChatManager> deliveryChatManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.fraud.FraudDetectionViewModel> fraudDetectionViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.orderflow.confirm.ConfirmOrderViewModel> confirmOrderViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.paycampaigns.detail.state.PayCampaignDetailViewModel> payCampaignDetailViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.orderflow.handoff.HandoffViewModel> handoffViewModelProvider;
//     private Provider<com.brarilio.driverapp.manager.DeliveryManager> deliveryManagerProvider;
//     private Provider<com.brarilio.driverapp.manager.DeliveryStatusManager> deliveryStatusManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.orderflow.arrival.ArrivalViewModel> arrivalViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsViewModel> customerRatingDetailsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.FeedbackDetailsViewModel> feedbackDetailsViewModelProvider;
//     private Provider<Context> appContext;
//     private Provider<com.brarilio.driverapp.ui.ratings.CustomerQuotesViewModel> customerQuotesViewModelProvider;
//     private Provider<MfaApi> mfaApiProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionsViewModel> substitutionsViewModelProvider;
//     private Provider<com.brarilio.driverapp.core.session.SessionManager> sessionManagerProvider;
//     private Provider<LocationTracker> locationTrackerProvider;
//     private Provider<TaskManager> taskManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.onboarding.photo.OnboardingPhotoViewModel> onboardingPhotoViewModelProvider;
//     private Provider<MotionTracker> motionTrackerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModel> atStoreContactViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentViewModel> paymentComponentViewModelProvider;
//     private Provider<OrderRepository> orderRepositoryProvider;
//     private Provider<com.brarilio.driverapp.telemetry.AppTelemetry> appTelemetryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationViewModel> ageVerificationViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickup.PickupViewModel> pickupViewModelProvider;
//     private Provider<DasherPreferences> dasherPreferencesProvider;
//     private Provider<com.brarilio.driverapp.delivery2.DeliveryStore> deliveryStoreProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModel> deliveryFeedbackViewModelProvider;
//     private Provider<com.brarilio.driverapp.core.session.SessionClock> sessionClockProvider;
//     private Provider<Application> application;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingViewModel> parkingViewModelProvider;
//     private Provider<com.brarilio.driverapp.manager.feed.events.FeedEventsStore> feedEventsStoreProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.inTransit.eta.EtaViewModel> etaViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyViewModel> pickupSurveyViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.steps.photo.DropOffPhotoViewModel> dropOffPhotoViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.inappnavigation.NavPopupViewModel> navPopupViewModelProvider;
//     private Provider<Converter.Factory> converterFactoryProvider;
//     private Provider<DashManager> dashManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickup.orderinfo.OrderInfoViewModel> orderInfoViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.steps.signature.DropOffSignatureViewModel> dropOffSignatureViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.inappnavigation.RepromptViewModel> repromptViewModelProvider;
//     private Provider<VehiclesManager> vehiclesManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideViewModel> curbsideViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.steps.contact.DropOffContactViewModel> dropOffContactViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.inappnavigation.NavSwitchWarningViewModel> navSwitchWarningViewModelProvider;
//     private Provider<com.brarilio.android.core.CoreSettings> coreSettingsProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.barcode.BarcodeScanViewModel> barcodeScanViewModelProvider;
//     private Provider<LocationSnapshotBuilder> locationSnapshotBuilderProvider;
//     private Provider<com.brarilio.driverapp.ui.chat.holder.ChatHolderViewModel> chatHolderViewModelProvider;
//     private Provider<com.brarilio.android.tracking.TrackingManager> trackingManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.directions.DirectionsViewModel> directionsViewModelProvider;
//     private Provider<PickupItemsViewModel> pickupItemsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.vehicle.type.VehicleTypeViewModel> vehicleTypeViewModelProvider;
//     private Provider<com.brarilio.driverapp.api.adapter.ApiResultMapper> apiResultMapperProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModel> pickupActionViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayViewModel> returnPayViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionViewModel> vehicleSelectionViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.CurbsidePickupInstructionsViewModel> curbsidePickupInstructionsViewModelProvider;
//     private Provider<com.brarilio.driverapp.manager.DasherManager> dasherManagerProvider;
//     private Provider<com.brarilio.driverapp.push.banner.PushCallback> pushCallbackProvider;
//     private Provider<PublishSubject<com.brarilio.android.core.CoreEvent>> coreEventSubjectProvider;
//     private Provider<GlobalVariableManager> globalVariableManagerProvider;
//     private Provider<DasherStateManager> dasherStateManagerProvider;
//     private Provider<com.brarilio.driverapp.debug.DebugViewModel> debugViewModelProvider;
//     private Provider<com.brarilio.driverapp.manager.DashLocationManager> dashLocationManagerProvider;
//     private Provider<com.brarilio.android.core.NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider;
//     private Provider<CheckInViewModel> checkInViewModelProvider;
//     private Provider<com.brarilio.driverapp.util.NotificationHelper> notificationHelperProvider;
//     private Provider<Retrofit> retrofitProvider;
//     private Provider<StartingPointManager> startingPointManagerProvider;
//     private Provider<ItemRepository> itemRepositoryProvider;
//     /**
//      * This is the only final field. It is set once and passed as the first argument to the module
//      * factory in provideDasherApi.
//      */
//     private final AppModule mainModule;
//
//     /**
//      * Each call builds a new factory from the current provider field; this class stores no
//      * factory. The other single-line factory getters below follow the same pattern.
//      */
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.goingtostore.views.directions.DirectionsViewModel> getDirectionsViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(directionsViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.orderflow.arrival.ArrivalViewModel> getArrivalViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(arrivalViewModelProvider));
//     }
//
//     /**
//      * Navigation is injected before the factory. The same accept/decline factory getter also feeds
//      * AcceptDeclineFragment and AcceptDeclineDetailsFragment.
//      */
//     private com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity injectAcceptDeclineActivity(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity instance) {
//         com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity_MembersInjector.injectNavigationHelper(instance, getNavigationLauncher());
//         com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity_MembersInjector.injectViewModelProvider(instance, getAcceptDeclineViewModelProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.earnings.dash.DashPayFragment injectDashPayFragment(com.brarilio.driverapp.ui.earnings.dash.DashPayFragment instance) {
//         // A new SessionStore is constructed on every injection. Two fragments, or two injections
//         // of the same fragment, never receive the same store from this class.
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.earnings.dash.DashPayFragment_MembersInjector.injectPresenter(instance, getAtStoreContactViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Only a view model factory is injected. No SessionStore is bound here.
//      */
//     private com.brarilio.driverapp.ui.onDash.orderflow.handoff.details.HandoffDetailsView injectHandoffDetailsView(com.brarilio.driverapp.ui.onDash.orderflow.handoff.details.HandoffDetailsView instance) {
//         com.brarilio.driverapp.ui.onDash.orderflow.handoff.details.HandoffDetailsView_MembersInjector.injectViewModelFactory(instance, getHandoffViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Two factories go in: the state holder gets the pizza bag equipment factory, and the state
//      * factory gets the pickup factory. Each is built fresh for this injection.
//      */
//     private com.brarilio.driverapp.ui.onDash.pickup.equipment.PickupFragment injectPickupFragment(com.brarilio.driverapp.ui.onDash.pickup.equipment.PickupFragment instance) {
//         com.brarilio.driverapp.ui.onDash.pickup.equipment.PickupFragment_MembersInjector.injectStateHolder(instance, providePizzaBagEquipmentViewModel());
//         com.brarilio.driverapp.ui.onDash.pickup.equipment.PickupFragment_MembersInjector.injectStateFactory(instance, providePickupViewModel());
//         return instance;
//     }
//
//     /**
//      * All vehicle fragments (color, make, model, year, type) and VehicleSelectionActivity get
//      * their factory from getVehicleSelectionViewModelProvider. Each injection receives its own
//      * factory instance.
//      */
//     private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment injectVehicleColorFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * A new presenter is made on every call. The order repository and application are resolved at
//      * call time, in argument order, together with a freshly built factory.
//      */
//     private com.brarilio.driverapp.ui.directDeposit.DirectDepositPresenter createDirectDepositPresenter() {
//         return new com.brarilio.driverapp.ui.directDeposit.DirectDepositPresenter(orderRepositoryProvider.get(), getAgeVerificationViewModelProvider(), application.get());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.CurbsidePickupInstructionsViewModel> provideCurbsidePickupInstructionsViewModel() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(curbsidePickupInstructionsViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.orderflow.handoff.HandoffViewModel> getHandoffViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(handoffViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment injectAcceptDeclineFragment(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment_MembersInjector.injectViewModelFactory(instance, getAcceptDeclineViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Offer state is bound with the app view model factory before the dashboard factory is
//      * injected. VehicleSelectionActivity uses the same two-step order.
//      */
//     private DashNowActivity injectDashNowActivity(DashNowActivity activity) {
//         com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(activity, getAppViewModelProvider());
//         com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity_MembersInjector.injectDashboardViewModelFactory(activity, getDashboardViewModelProvider());
//         return activity;
//     }
//
//     /**
//      * Only the fraud factory is injected. No SessionStore is bound here.
//      */
//     private com.brarilio.driverapp.ui.fraud.FraudDetectionFragment injectFraudDetectionFragment(com.brarilio.driverapp.ui.fraud.FraudDetectionFragment instance) {
//         com.brarilio.driverapp.ui.fraud.FraudDetectionFragment_MembersInjector.injectViewModelFactory(instance, getFraudViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Only the details listener is injected, taken from getDetailsListenerProvider at injection
//      * time.
//      */
//     private com.brarilio.driverapp.ui.onDash.details.list.DetailsListView injectDetailsListView(com.brarilio.driverapp.ui.onDash.details.list.DetailsListView instance) {
//         com.brarilio.driverapp.ui.onDash.details.list.DetailsListView_MembersInjector.injectDetailsListener(instance, getDetailsListenerProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment injectVehicleMakeFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Each call resolves all five providers and goes back to the module factory. Nothing here
//      * caches the resulting DasherApi. Java evaluates the arguments left to right, so the
//      * providers' get() calls run in the order written.
//      */
//     private DasherApi provideDasherApi() {
//         return AppModule_ProvideDasherApiFactory.provideDasherApi(mainModule, networkEnvironmentPrefsProvider.get(), converterFactoryProvider.get(), coreSettingsProvider.get(), trackingManagerProvider.get(), apiResultMapperProvider.get());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.chat.holder.ChatHolderViewModel> getChatHolderViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(chatHolderViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionsViewModel> provideSubstitutionsViewModel() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(substitutionsViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDetailsFragment injectAcceptDeclineDetailsFragment(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDetailsFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDetailsFragment_MembersInjector.injectViewModelFactory(instance, getAcceptDeclineViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Two separate factories go in, one as the presenter and one as the view model factory. The
//      * fragment also gets its own new SessionStore.
//      */
//     private com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment injectDashNowFragment(com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment_MembersInjector.injectPresenter(instance, getPaymentComponentViewModelProvider());
//         com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment_MembersInjector.injectViewModelFactory(instance, provideCheckInProvider());
//         return instance;
//     }
//
//     /**
//      * The factory is injected before the navigation launcher. GoingToStoreFragment injects the
//      * same two kinds of dependency in the opposite order.
//      */
//     private com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment injectGoingToRestaurantFragment(com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment_MembersInjector.injectViewModelFactory(instance, getGoingToRestaurantViewModelProvider());
//         com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment_MembersInjector.injectNavigationLauncher(instance, getNavigationLauncher());
//         return instance;
//     }
//
//     /**
//      * Each of the four values is resolved once, at injection time, and handed to a setter. The
//      * context comes from the appContext provider, not from the application provider.
//      */
//     private com.brarilio.driverapp.banner.PushRegistrator injectPushRegistrator(com.brarilio.driverapp.banner.PushRegistrator instance) {
//         com.brarilio.driverapp.push.banner.PushRegistrator_MembersInjector.setTokenStore(instance, deliveryChatManagerProvider.get());
//         com.brarilio.driverapp.push.banner.PushRegistrator_MembersInjector.setRegistrationService(instance, dasherStateManagerProvider.get());
//         com.brarilio.driverapp.push.banner.PushRegistrator_MembersInjector.setCallback(instance, pushCallbackProvider.get());
//         com.brarilio.driverapp.push.banner.PushRegistrator_MembersInjector.setContext(instance, appContext.get());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment injectVehicleModelFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Builds a new use case on each call around the current dasher manager.
//      */
//     private com.brarilio.driverapp.domain.DasherStatusUseCase createDasherStatusUseCase() {
//         return new com.brarilio.driverapp.domain.DasherStatusUseCase(dasherManagerProvider.get());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.ratings.FeedbackDetailsViewModel> getFeedbackDetailsViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(feedbackDetailsViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<PickupItemsViewModel> getPickupItemsViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(pickupItemsViewModelProvider));
//     }
//
//     /**
//      * Binds a new SessionStore, then the account factory.
//      */
//     private com.brarilio.driverapp.ui.account.AccountFragment injectAccountFragment(com.brarilio.driverapp.ui.account.AccountFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.account.AccountFragment_MembersInjector.injectViewModelFactory(instance, getAccountViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * All six collaborators are taken from their providers while the service is being injected.
//      * They are set in the order written, before the service gets its instance back.
//      */
//     private DashService injectDashService(DashService service) {
//         com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectLocationManager(service, dashLocationManagerProvider.get());
//         com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectLocationTracker(service, locationTrackerProvider.get());
//         com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectAppTelemetry(service, appTelemetryProvider.get());
//         com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectMotionTracker(service, motionTrackerProvider.get());
//         com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectSessionManager(service, sessionManagerProvider.get());
//         com.brarilio.driverapp.services.dash.DashService_MembersInjector.injectNotificationHelper(service, notificationHelperProvider.get());
//         return service;
//     }
//
//     /**
//      * Binds a new SessionStore, then the navigation launcher, then the going-to-store factory.
//      */
//     private com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment injectGoingToStoreFragment(com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment_MembersInjector.injectNavigationLauncher(instance, getNavigationLauncher());
//         com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment_MembersInjector.injectViewModelFactory(instance, getGoingToStoreViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Task manager and location tracker go through SelfHelpMembersInjector2. Dash manager and the
//      * order repository factory go through the fragment's own injector, and all four are set before
//      * the fragment is returned.
//      */
//     private com.brarilio.driverapp.ui.selfHelp.SelfHelpTaskFragment injectSelfHelpTaskFragment(com.brarilio.driverapp.ui.selfHelp.SelfHelpTaskFragment instance) {
//         SelfHelpMembersInjector2.injectTaskManager(instance, taskManagerProvider.get());
//         SelfHelpMembersInjector2.injectLocationTracker(instance, locationTrackerProvider.get());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpTaskFragment_MembersInjector.injectDashManager(instance, dashManagerProvider.get());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpTaskFragment_MembersInjector.injectOrderRepositoryFactory(instance, getOrderRepositoryProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleYearFragment injectVehicleYearFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleYearFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleYearFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Returns a new view model on every call, built directly from its three dependencies rather
//      * than through a ViewModelFactory.
//      */
//     private com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryListViewModel createDeliveryListViewModel() {
//         return com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryListViewModel_Factory.newInstance(itemRepositoryProvider.get(), dasherStateManagerProvider.get(), globalVariableManagerProvider.get());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.ratings.CustomerQuotesViewModel> getCustomerQuotesViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(customerQuotesViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickup.PickupViewModel> providePickupViewModel() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(pickupViewModelProvider));
//     }
//
//     /**
//      * Only the check-ID factory is injected. It is built at injection time.
//      */
//     private com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment injectCheckIdFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment instance) {
//         com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment_MembersInjector.injectViewModelFactory(instance, getCheckIdViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Takes the preferences from the provider at injection time.
//      */
//     private com.brarilio.driverapp.ui.schedule.ScheduleFragment injectScheduleFragment(com.brarilio.driverapp.ui.schedule.ScheduleFragment instance) {
//         com.brarilio.driverapp.ui.schedule.ScheduleFragment_MembersInjector.injectDasherPreferences(instance, dasherPreferencesProvider.get());
//         return instance;
//     }
//
//     /**
//      * Shares the out-of-stock factory getter with ItemsOutOfStockFragment, but receives its own
//      * factory instance.
//      */
//     private com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockView injectItemsOutOfStockView(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockView instance) {
//         com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockView_MembersInjector.injectViewModelFactory(instance, getItemsOutOfStockViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * The ratings presenter and the customer quotes factory are injected separately, in that
//      * order.
//      */
//     private com.brarilio.driverapp.ui.ratings.RatingsCommentsFragment injectRatingsCommentsFragment(com.brarilio.driverapp.ui.ratings.RatingsCommentsFragment instance) {
//         com.brarilio.driverapp.ui.ratings.RatingsCommentsFragment_MembersInjector.injectRatingsPresenter(instance, getRatingsPresenterProvider());
//         com.brarilio.driverapp.ui.ratings.RatingsCommentsFragment_MembersInjector.injectViewModelFactory(instance, getCustomerQuotesViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * The offer state is bound first, using the app view model factory. The owner callbacks and
//      * selection callbacks then get the dashboard and vehicle selection factories respectively.
//      */
//     private VehicleSelectionActivity injectVehicleSelectionActivity(VehicleSelectionActivity instance) {
//         com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
//         com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity_MembersInjector.injectOwnerCallbacks(instance, getDashboardViewModelProvider());
//         com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity_MembersInjector.injectSelectionCallbacks(instance, getVehicleSelectionViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Every call returns a new ApiClient. It wraps whatever the Retrofit and result mapper
//      * providers return at that moment.
//      */
//     private com.brarilio.driverapp.api.ApiClient createApiClient() {
//         return new com.brarilio.driverapp.api.ApiClient(retrofitProvider.get(), apiResultMapperProvider.get());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsViewModel> getCustomerRatingDetailsViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(customerRatingDetailsViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModel> getPickupActionViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(pickupActionViewModelProvider));
//     }
//
//     /**
//      * Receives two independent factories, one for the out-of-stock items and one for reporting
//      * missing items. It also gets a new SessionStore.
//      */
//     private com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockFragment injectItemsOutOfStockFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockFragment_MembersInjector.injectViewModelFactory(instance, getItemsOutOfStockViewModelProvider());
//         com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockFragment_MembersInjector.injectReportMissingItemsViewModelFactory(instance, getReportMissingItemsViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * All four managers are resolved from their providers at injection time. The dasher
//      * preferences come from the same provider that ScheduleFragment uses.
//      */
//     private com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment injectScheduleSettingsFragment(com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment instance) {
//         com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment_MembersInjector.injectStartingPointManager(instance, startingPointManagerProvider.get());
//         com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment_MembersInjector.injectDasherPreferences(instance, dasherPreferencesProvider.get());
//         com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment_MembersInjector.injectDasherStateManager(instance, dasherStateManagerProvider.get());
//         com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment_MembersInjector.injectVehiclesManager(instance, vehiclesManagerProvider.get());
//         return instance;
//     }
//
//     /**
//      * Only the events factory is injected. It is built fresh on each injection.
//      */
//     private com.brarilio.driverapp.ui.onDash.goingtostore.views.events.GoingToStoreEventsView injectGoingToStoreEventsView(com.brarilio.driverapp.ui.onDash.goingtostore.views.events.GoingToStoreEventsView instance) {
//         com.brarilio.driverapp.ui.onDash.goingtostore.views.events.GoingToStoreEventsView_MembersInjector.injectViewModelFactory(instance, getGoingToStoreEventsProvider());
//         return instance;
//     }
//
//     /**
//      * The ratings factory fills the presenter slot. The activity also gets its own new
//      * SessionStore.
//      */
//     private com.brarilio.driverapp.ui.ratings.CustomerRatingsActivity injectCustomerRatingsActivity(com.brarilio.driverapp.ui.ratings.CustomerRatingsActivity instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.ratings.CustomerRatingsActivity_MembersInjector.injectPresenter(instance, getRatingsViewModelProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleTypeFragment injectVehicleTypeFragment(com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleTypeFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.session.SessionStore());
//         com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleTypeFragment_MembersInjector.injectViewModelFactory(instance, getVehicleSelectionViewModelProvider());
//         return instance;
//     }
//
//     /**
//      * Builds a new use case on each call around whatever connectivityProvider2 returns at that
//      * moment.
//      */
//     private com.brarilio.driverapp.domain.ConnectivityStatusUseCase createConnectivityStatusUseCase() {
//         return new com.brarilio.driverapp.domain.ConnectivityStatusUseCase(connectivityProvider2.get());
//     }
//
//     /**
//      * Reads cxUnavailableProvider, so that field must be assigned before the first call.
//      */
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableViewModel> getCxUnavailableViewModelProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(cxUnavailableProvider));
//     }
//
//     /**
//      * This factory's provider comes from the generated no-argument create() rather than from a
//      * provider field. It therefore does not depend on any field being assigned first.
//      */
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentViewModel> providePizzaBagEquipmentViewModel() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(com.brarilio.driverapp.ui.onDash.pickup.equipment.PizzaBagEquipmentViewModel_Factory.create()));
//     }
//
//     /**
//      * Only the announcement factory is injected. It is built at injection time.
//      */
//     private com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog injectAnnouncementDialog(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog instance) {
//         com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog_MembersInjector.injectViewModelFactory(instance, getAnnouncementProvider());
//         return instance;
//     }
// }
// ---- AppComponentImpl.7.java
// package com.brarilio.driverapp;
//
// import android.content.Context;
// import com.brarilio.driverapp.api.LocalOfficeApi;
// import com.brarilio.driverapp.api.MfaApi;
// import com.brarilio.driverapp.core.database.DasherDatabase;
// import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
// import com.brarilio.driverapp.delivery.DashStatusManager;
// import com.brarilio.driverapp.delivery.DasherStateManager;
// import com.brarilio.driverapp.delivery.DeliveryManager;
// import com.brarilio.driverapp.delivery.FeatureFlagManager;
// import com.brarilio.driverapp.delivery.LocalDataManager;
// import com.brarilio.driverapp.delivery.ProfileManager;
// import com.brarilio.driverapp.delivery.ScheduleManager;
// import com.brarilio.driverapp.delivery.StringRepository;
// import com.brarilio.driverapp.delivery.SupportManager;
// import com.brarilio.driverapp.ui.BaseDasherActivity;
// import com.brarilio.driverapp.ui.BaseDasherActivityInjector;
// import com.brarilio.driverapp.ui.SessionStoreBinder;
// import com.brarilio.driverapp.ui.common.ViewModelFactories;
// import com.brarilio.driverapp.ui.common.ViewModelFactory;
// import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivity;
// import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModel;
// import com.brarilio.driverapp.ui.onDash.pickup.ItemListActivity;
// import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel;
// import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2;
// import com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivity;
// import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivity;
//
// import dagger.internal.DoubleCheck;
// import io.reactivex.subjects.PublishSubject;
// import javax.inject.Provider;
//
// /** Dagger component: member injection and lazily created view model factories. */
// public final class AppComponentImpl implements AppComponent {
//   private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdViewModelProvider;
//   private Provider<DasherDatabase> dasherDatabaseProvider;
//   private Provider<com.brarilio.driverapp.helpers.TextFormatter> textFormatterProvider;
//   private Provider<com.brarilio.android.navigation.google.ui.MapViewModel> mapViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.flow.banner.BannerViewModel> bannerViewModelProvider;
//   private Provider<com.brarilio.driverapp.helpers.payments.PaymentHelper> paymentHelperProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.flow.alerts.AlertsViewModel> alertsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.paycampaigns.detail.active.card.PayCampaignCardViewModel> payCampaignCardViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockViewModel> itemsOutOfStockViewModelProvider;
//   /**
//    * appResources() and cardHelper() call get() on this provider each time they run.
//    */
//   private Provider<Context> appContext;
//   private Provider<MfaApi> mfaApiProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.flow.issues.IssueViewModel> issueViewModelProvider;
//   private Provider<DashStatusManager> dashStatusManagerProvider;
//   private Provider<com.brarilio.driverapp.ui.ratings.RatingsDetailViewModel> ratingsDetailViewModelProvider;
//   private Provider<SupportManager> supportManagerProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.contact.customer.CustomerContactViewModel> customerContactViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onboarding.OnboardingViewModel> onboardingViewModelProvider;
//   private Provider<FeatureFlagManager> featureFlagManagerProvider;
//   private Provider<GoingToStoreViewModel> goingToStoreViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel> deliveryIssuesViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel> dashboardViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel> driveScreeningViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModel> dasherDebitViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.referrals.progress.ReferralProgressViewModel> referralProgressViewModelProvider;
//   private Provider<com.brarilio.driverapp.data.LocalDataRepository> localDataRepositoryProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionDelegate> pickupActionDelegateProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.inTransit.details.InTransitDetailsViewModel> inTransitDetailsViewModelProvider;
//   private Provider<DeliveryManager> deliveryManagerProvider;
//   private Provider<PickupItemsViewModel> pickupItemsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions.DasherInstructionsViewModel> dasherInstructionsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionViewModel> vehicleSelectionViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModel> pickupActionViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayViewModel> returnPayViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleViewModel> vehicleViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.details.ItemDetailsViewModel> itemDetailsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview.CxUnavailableViewModel> cxUnavailableViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideViewModel> curbsideViewModelProvider;
//   private Provider<PublishSubject<com.brarilio.android.core.AppEvent>> appEventSubjectProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction.DroppingOffActionViewModel> droppingOffActionViewModelProvider;
//   private Provider<com.brarilio.driverapp.core.telemetry.DeliveryTelemetry> deliveryTelemetryProvider;
//   private Provider<DasherStateManager> dasherStateManagerProvider;
//   private Provider<com.brarilio.driverapp.debug.DebugViewModel> debugViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsViewModel> giftInstructionsViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.dashboardV2.zones.ZonesViewModel> zonesViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.common.location.LocationViewModel> locationViewModelProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModel> alcoholInstructionsViewModelProvider;
//   private Provider<LocalOfficeApi> localOfficeApiProvider;
//   private Provider<com.brarilio.driverapp.ui.referrals.ReferralsViewModel> referralsViewModelProvider;
//   private Provider<com.brarilio.driverapp.usecases.dashes.history.DashHistoryStore> dashHistoryStoreProvider;
//   private Provider<ProfileManager> profileManagerProvider;
//   private Provider<com.brarilio.driverapp.ui.referrals.ReferralShareViewModel> referralShareViewModelProvider;
//   private Provider<com.brarilio.driverapp.core.telemetry.RedCardTelemetry> redCardTelemetryProvider;
//   private Provider<com.brarilio.driverapp.ui.onDash.postDash.DashSummaryViewModel> dashSummaryViewModelProvider;
//   private Provider<com.brarilio.driverapp.settings.AppSettings> appSettingsProvider;
//   private Provider<StringRepository> stringRepositoryProvider;
//   private Provider<com.brarilio.driverapp.ui.redCard.RedCardStatusViewModel> redCardStatusViewModelProvider;
//   private Provider<ScheduleManager> scheduleManagerProvider;
//   /**
//    * This holds the module instance, despite the field name. The static Factory provide methods
//    * take it as their first argument.
//    */
//   private final AppModule appComponent;
//
//   /**
//    * Every inject method returns the same instance it was given, so the caller can inject and keep
//    * using the object in one expression.
//    */
//   private DashSummaryActivityV2 injectDashSummaryActivityV2(DashSummaryActivityV2 activity) {
//     // DashSummaryActivityV2 and DashSummaryFragment each get their own factory object from
//     // dashSummaryViewModelFactory(). Whether they end up with one view model or two depends on the
//     // provider behind the factory, not on this method.
//     com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2Injector.injectViewModelFactory(activity, dashSummaryViewModelFactory());
//     return activity;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2Fragment injectCheckIdV2Fragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2Fragment fragment) {
//     // Each binding creates a new ErrorAlertTelemetry, so no two fragments share one through this
//     // component. In every fragment injector that binds a session store, binding is the first step.
//     // Keep that order when adding steps.
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2FragmentInjector.injectViewModelFactory(fragment, checkIdV2ViewModelFactory());
//     return fragment;
//   }
//
//   private RedCardDeclineActivity injectRedCardDeclineActivity(RedCardDeclineActivity activity) {
//     // The base-class accept/decline factory is set before the members specific to this subclass.
//     // The other activity injectors here use the same order.
//     BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
//     com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivityInjector.injectRedCardUseCase(activity, redCardUseCase());
//     // get() runs during injection, so the manager is resolved when the activity is injected, not
//     // when it first reads a flag.
//     com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivityInjector.injectFeatureFlagManager(activity, featureFlagManagerProvider.get());
//     return activity;
//   }
//
//   private VerifyIdActivity injectVerifyIdActivity(VerifyIdActivity activity) {
//     BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
//     com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivityInjector.injectViewModelFactory(activity, verifyIdViewModelFactory());
//     return activity;
//   }
//
//   private com.brarilio.driverapp.helpers.AppResources appResources() {
//     // A new AppResources is built on each call around whatever context appContext returns at that
//     // moment.
//     return new com.brarilio.driverapp.helpers.AppResources(appContext.get());
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.onDash.postDash.DashSummaryViewModel> dashSummaryViewModelFactory() {
//     // This method never calls get() on the provider. It hands the provider on through DoubleCheck.lazy, and
//     // each call returns a new factory from ViewModelFactories.create. Every other view model
//     // factory method in this class follows the same pattern.
//     return ViewModelFactories.create(DoubleCheck.lazy(dashSummaryViewModelProvider));
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.onDash.contact.customer.CustomerContactViewModel> customerContactViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(customerContactViewModelProvider));
//   }
//
//   private com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragment injectAnnouncementFragment(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragmentInjector.injectViewModelFactory(fragment, announcementViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.postDash.DashSummaryFragment injectDashSummaryFragment(com.brarilio.driverapp.ui.onDash.postDash.DashSummaryFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     // This is a separate call from the one in injectDashSummaryActivityV2, so this factory object
//     // is never the same one the activity holds.
//     com.brarilio.driverapp.ui.onDash.postDash.DashSummaryFragmentInjector.injectViewModelFactory(fragment, dashSummaryViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdConfirmFragment injectCheckIdConfirmFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdConfirmFragment fragment) {
//     // No session store is bound here. The same is true of the help details, in-app navigation,
//     // navigation overlay, red card status, check-id, referral share and order items injectors.
//     com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdConfirmFragmentInjector.injectViewModelFactory(fragment, checkIdConfirmViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.redCard.RedCardFragment injectRedCardFragment(com.brarilio.driverapp.ui.redCard.RedCardFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.redCard.RedCardFragmentInjector.injectDasherStateManager(fragment, dasherStateManagerProvider.get());
//     // cardHelper() builds a new CardHelper on every call, so this fragment never shares its helper
//     // with RedCardActivationFragment.
//     com.brarilio.driverapp.ui.redCard.RedCardFragmentInjector.injectCardHelper(fragment, cardHelper());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment injectVerifyIdFragment(com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragmentInjector.injectViewModelFactory(fragment, verifyIdViewModelFactory());
//     // This is a separate verify-id factory from the one VerifyIdActivity receives, because each
//     // call to verifyIdViewModelFactory() makes a new factory.
//     com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragmentInjector.injectAcceptDeclineViewModelFactory(fragment, acceptDeclineViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.helpers.cards.CardHelper cardHelper() {
//     // The context and the environment are both read on every call. The environment comes from the
//     // static module method, with appComponent as the module argument.
//     return new com.brarilio.driverapp.helpers.cards.CardHelper(appContext.get(), AppModuleEnvironmentFactory.provideEnvironment(appComponent));
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel> dashboardViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(dashboardViewModelProvider));
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.ratings.RatingsDetailViewModel> ratingsDetailViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(ratingsDetailViewModelProvider));
//   }
//
//   private com.brarilio.driverapp.ui.onDash.flow.help.details.HelpDetailsFragment injectHelpDetailsFragment(com.brarilio.driverapp.ui.onDash.flow.help.details.HelpDetailsFragment fragment) {
//     com.brarilio.driverapp.ui.onDash.flow.help.details.HelpDetailsFragmentInjector.injectViewModelFactory(fragment, helpDetailsViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.dashboardV2.DashboardFragment injectDashboardFragment(com.brarilio.driverapp.ui.dashboardV2.DashboardFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.dashboardV2.DashboardFragmentInjector.injectViewModelFactory(fragment, dashboardViewModelFactory());
//     // The string provider is built fresh for this injection. The view model factory is set first.
//     com.brarilio.driverapp.ui.dashboardV2.DashboardFragmentInjector.injectStringProvider(fragment, stringProvider());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.inappnavigation.InAppNavigationFragment injectInAppNavigationFragment(com.brarilio.driverapp.ui.inappnavigation.InAppNavigationFragment fragment) {
//     com.brarilio.driverapp.ui.inappnavigation.InAppNavigationFragmentInjector.injectViewModelFactory(fragment, inAppNavigationViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.redCard.RedCardStatusFragment injectRedCardStatusFragment(com.brarilio.driverapp.ui.redCard.RedCardStatusFragment fragment) {
//     com.brarilio.driverapp.ui.redCard.RedCardStatusFragmentInjector.injectViewModelFactory(fragment, redCardStatusViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.selfHelp.support.SupportFragment injectSupportFragment(com.brarilio.driverapp.ui.selfHelp.support.SupportFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.selfHelp.support.SupportFragmentInjector.injectViewModelFactory(fragment, supportViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.usecases.RedCardUseCase redCardUseCase() {
//     // A new use case is built on each call over the SupportManager the provider returns at that
//     // moment. No instance is kept between calls.
//     return new com.brarilio.driverapp.usecases.RedCardUseCase(supportManagerProvider.get());
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModel> dasherDebitViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(dasherDebitViewModelProvider));
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(ratingsViewModelProvider));
//   }
//
//   private BarcodeScanActivity injectBarcodeScanActivity(BarcodeScanActivity activity) {
//     BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
//     com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivityInjector.injectViewModelFactory(activity, barcodeScanViewModelFactory());
//     return activity;
//   }
//
//   private com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragment injectDasherDebitFragment(com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragmentInjector.injectViewModelFactory(fragment, dasherDebitViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.inappnavigation.InAppNavigationMapFragment injectInAppNavigationMapFragment(com.brarilio.driverapp.ui.inappnavigation.InAppNavigationMapFragment fragment) {
//     com.brarilio.driverapp.ui.inappnavigation.InAppNavigationMapFragmentInjector.injectViewModelFactory(fragment, inAppNavigationMapViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.referrals.progress.ReferralProgressFragment injectReferralProgressFragment(com.brarilio.driverapp.ui.referrals.progress.ReferralProgressFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.referrals.progress.ReferralProgressFragmentInjector.injectViewModelFactory(fragment, referralProgressViewModelFactory());
//     return fragment;
//   }
//
//   /**
//    * This injector sets five members, and they are filled in the order shown. The text formatter
//    * and dasher state manager are taken from their providers at injection time. The card helper,
//    * tracker and factory are built fresh for this call.
//    */
//   private com.brarilio.driverapp.ui.redCard.RedCardActivationFragment injectRedCardActivationFragment(com.brarilio.driverapp.ui.redCard.RedCardActivationFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectTextFormatter(fragment, textFormatterProvider.get());
//     com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectCardHelper(fragment, cardHelper());
//     com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectDasherStateManager(fragment, dasherStateManagerProvider.get());
//     com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectRedCardTracker(fragment, redCardTracker());
//     com.brarilio.driverapp.ui.redCard.RedCardActivationFragmentInjector.injectViewModelFactory(fragment, redCardActivationViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.usecases.StringProvider stringProvider() {
//     // A new StringProvider is built on each call. DashboardFragment and RedCardDeclineFragment
//     // each get their own instance, both backed by whatever stringRepositoryProvider returns.
//     return new com.brarilio.driverapp.usecases.StringProvider(stringRepositoryProvider.get());
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(checkIdViewModelProvider));
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.redCard.RedCardStatusViewModel> redCardStatusViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(redCardStatusViewModelProvider));
//   }
//
//   private BarcodeSummaryActivity injectBarcodeSummaryActivity(BarcodeSummaryActivity activity) {
//     // Only the view model factory is set here. Unlike the other activity injectors in this class,
//     // this one does not set the accept/decline factory.
//     com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivityInjector.injectViewModelFactory(activity, barcodeSummaryViewModelFactory());
//     return activity;
//   }
//
//   private com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment injectRedCardDeclineFragment(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragmentInjector.injectStringProvider(fragment, stringProvider());
//     com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragmentInjector.injectFeatureFlagManager(fragment, featureFlagManagerProvider.get());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.inappnavigation.NavigationOverlayFragment injectNavigationOverlayFragment(com.brarilio.driverapp.ui.inappnavigation.NavigationOverlayFragment fragment) {
//     com.brarilio.driverapp.ui.inappnavigation.NavigationOverlayFragmentInjector.injectViewModelFactory(fragment, navigationOverlayViewModelFactory());
//     // The fragment gets two separate factories: one for the overlay's own view model and one for
//     // its settings view model.
//     com.brarilio.driverapp.ui.inappnavigation.NavigationOverlayFragmentInjector.injectSettingsViewModelFactory(fragment, navigationSettingsViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.referrals.ReferralsFragment injectReferralsFragment(com.brarilio.driverapp.ui.referrals.ReferralsFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     // The link builder and the share-intent builder are constructed directly with no dependencies.
//     // Each injected fragment gets its own pair.
//     com.brarilio.driverapp.ui.referrals.ReferralsFragmentInjector.injectLinkBuilder(fragment, new com.brarilio.driverapp.ui.referrals.ReferralLinkBuilder());
//     com.brarilio.driverapp.ui.referrals.ReferralsFragmentInjector.injectShareIntentBuilder(fragment, new com.brarilio.driverapp.ui.referrals.share.ShareIntentBuilder());
//     com.brarilio.driverapp.ui.referrals.ReferralsFragmentInjector.injectViewModelFactory(fragment, referralsViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.flow.issues.IssueFragment injectIssueFragment(com.brarilio.driverapp.ui.onDash.flow.issues.IssueFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.onDash.flow.issues.IssueFragmentInjector.injectViewModelFactory(fragment, issueViewModelFactory());
//     // issueDelegate() is called once per injection. The view model factory is set before the
//     // delegate.
//     com.brarilio.driverapp.ui.onDash.flow.issues.IssueFragmentInjector.injectIssueDelegate(fragment, issueDelegate());
//     return fragment;
//   }
//
//   private LocalDataManager localDataManager() {
//     // Every call builds a new LocalDataRepository underneath, so two managers from this method
//     // never share a repository object.
//     return new LocalDataManager(localDataRepository());
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.debug.DebugViewModel> debugViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(debugViewModelProvider));
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.referrals.progress.ReferralProgressViewModel> referralProgressViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(referralProgressViewModelProvider));
//   }
//
//   /**
//    * Only the base-class member is injected here. The subclass injectors in this class call
//    * BaseDasherActivityInjector directly instead of calling this method.
//    */
//   private BaseDasherActivity injectBaseDasherActivity(BaseDasherActivity activity) {
//     BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
//     return activity;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment injectCheckIdFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment fragment) {
//     com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragmentInjector.injectViewModelFactory(fragment, checkIdViewModelFactory());
//     // The fragment gets two separate factories: the main check-id factory and the guide factory.
//     com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragmentInjector.injectGuideViewModelFactory(fragment, checkIdGuideViewModelFactory());
//     return fragment;
//   }
//
//   private ItemListActivity injectItemListActivity(ItemListActivity activity) {
//     BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
//     // The feature flag manager is fetched after the base-class factory is set, at injection time.
//     com.brarilio.driverapp.ui.onDash.pickup.ItemListActivityInjector.injectFeatureFlagManager(activity, featureFlagManagerProvider.get());
//     return activity;
//   }
//
//   private com.brarilio.driverapp.ui.referrals.ReferralShareFragment injectReferralShareFragment(com.brarilio.driverapp.ui.referrals.ReferralShareFragment fragment) {
//     com.brarilio.driverapp.ui.referrals.ReferralShareFragmentInjector.injectViewModelFactory(fragment, referralShareViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.flow.orders.items.OrderItemsFragment injectOrderItemsFragment(com.brarilio.driverapp.ui.onDash.flow.orders.items.OrderItemsFragment fragment) {
//     com.brarilio.driverapp.ui.onDash.flow.orders.items.OrderItemsFragmentInjector.injectViewModelFactory(fragment, orderItemsViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.data.LocalDataRepository localDataRepository() {
//     // Every call constructs a new repository. dashRepository() is evaluated first, then the
//     // database and settings providers are queried, following Java's left-to-right argument order.
//     return new com.brarilio.driverapp.data.LocalDataRepository(dashRepository(), dasherDatabaseProvider.get(), appSettingsProvider.get());
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel> deliveryIssuesViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(deliveryIssuesViewModelProvider));
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.referrals.ReferralShareViewModel> referralShareViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(referralShareViewModelProvider));
//   }
//
//   /**
//    * Only the session store is bound here. Fragment injectors in this class call SessionStoreBinder
//    * themselves rather than going through this method.
//    */
//   private com.brarilio.driverapp.ui.BaseFragment injectBaseFragment(com.brarilio.driverapp.ui.BaseFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.common.DashStatusFragment injectDashStatusFragment(com.brarilio.driverapp.ui.common.DashStatusFragment fragment) {
//     // Each manager is taken from its provider when the fragment is injected. Whether other screens
//     // see the same instance is decided where the providers are built, not in this method.
//     com.brarilio.driverapp.ui.common.DashStatusFragmentInjector.injectDasherStateManager(fragment, dasherStateManagerProvider.get());
//     com.brarilio.driverapp.ui.common.DashStatusFragmentInjector.injectDeliveryManager(fragment, deliveryManagerProvider.get());
//     com.brarilio.driverapp.ui.common.DashStatusFragmentInjector.injectDashStatusManager(fragment, dashStatusManagerProvider.get());
//     // Settings here come from AppModuleSettingsFactory using the module, not from
//     // appSettingsProvider.
//     com.brarilio.driverapp.ui.common.DashStatusFragmentInjector.injectSettings(fragment, AppModuleSettingsFactory.provideSettings(appComponent));
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.onDash.pickup.ItemListFragment injectItemListFragment(com.brarilio.driverapp.ui.onDash.pickup.ItemListFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.onDash.pickup.ItemListFragmentInjector.injectFeatureFlagManager(fragment, featureFlagManagerProvider.get());
//     return fragment;
//   }
//
//   private RequestPhysicalRedCardActivity injectRequestPhysicalRedCardActivity(RequestPhysicalRedCardActivity activity) {
//     BaseDasherActivityInjector.injectAcceptDeclineViewModelFactory(activity, acceptDeclineViewModelFactory());
//     com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivityInjector.injectDasherStateManager(activity, dasherStateManagerProvider.get());
//     // The dasher state manager is set before the view model factory, and both follow the
//     // base-class factory.
//     com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivityInjector.injectViewModelFactory(activity, requestPhysicalRedCardViewModelFactory());
//     return activity;
//   }
//
//   private com.brarilio.driverapp.ui.earnings.week.WeekEarningsFragment injectWeekEarningsFragment(com.brarilio.driverapp.ui.earnings.week.WeekEarningsFragment fragment) {
//     SessionStoreBinder.bindSessionStore(fragment, new ErrorAlertTelemetry());
//     com.brarilio.driverapp.ui.earnings.week.WeekEarningsFragmentInjector.injectViewModelFactory(fragment, weekEarningsViewModelFactory());
//     return fragment;
//   }
//
//   private com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.model.DeliveryDetailRepository deliveryDetailRepository() {
//     // Both managers are fetched before the module method runs. The module instance is passed
//     // first.
//     return AppModuleDeliveryDetailFactory.provideDeliveryDetailRepository(appComponent, scheduleManagerProvider.get(), dasherStateManagerProvider.get());
//   }
//
//   private ViewModelFactory<com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel> driveScreeningViewModelFactory() {
//     return ViewModelFactories.create(DoubleCheck.lazy(driveScreeningViewModelProvider));
//   }
// }
// ---- AppComponentImpl.8.java
// package com.brarilio.driverapp;
//
// import android.app.Application;
//
// import com.brarilio.android.core.OutcomeStatus;
// import com.brarilio.android.ddchat.DDChat;
// import com.brarilio.driverapp.analytics.AnalyticsTracker;
// import com.brarilio.driverapp.api.MfaApi;
// import com.brarilio.driverapp.chat.ChatFragment;
// import com.brarilio.driverapp.chat.ChatFragmentInjector;
// import com.brarilio.driverapp.core.telemetry.AtStoreTelemetry;
// import com.brarilio.driverapp.core.telemetry.DeviceUtilsTelemetry;
// import com.brarilio.driverapp.core.telemetry.DropOffMarkersTelemetry;
// import com.brarilio.driverapp.core.telemetry.DropOffTasksTelemetry;
// import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
// import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry;
// import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
// import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
// import com.brarilio.driverapp.core.telemetry.StartStepTelemetry;
// import com.brarilio.driverapp.debug.DebugInjector;
// import com.brarilio.driverapp.debug.DebugSettingsFragment;
// import com.brarilio.driverapp.debug.DebugViewModel;
// import com.brarilio.driverapp.delivery.AnnouncementRepository;
// import com.brarilio.driverapp.delivery.BypassManager;
// import com.brarilio.driverapp.delivery.DashManager;
// import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
// import com.brarilio.driverapp.di.DasherExperimentHelper;
// import com.brarilio.driverapp.delivery.DasherManager;
// import com.brarilio.driverapp.delivery.DasherPreferences;
// import com.brarilio.driverapp.delivery.DasherStateManager;
// import com.brarilio.driverapp.delivery.FastPayManager;
// import com.brarilio.driverapp.delivery.GlobalVariableManager;
// import com.brarilio.driverapp.delivery.HintManager;
// import com.brarilio.driverapp.delivery.LocationTracker;
// import com.brarilio.driverapp.delivery.PayCampaignInteractor;
// import com.brarilio.driverapp.delivery.PreDashManager;
// import com.brarilio.driverapp.delivery.RemoteConfigHelper;
// import com.brarilio.driverapp.delivery.ScheduleManager;
// import com.brarilio.driverapp.delivery.StartingPointManager;
// import com.brarilio.driverapp.delivery.TaskManager;
// import com.brarilio.driverapp.delivery.TimeSlotManager;
// import com.brarilio.driverapp.delivery.VehiclesManager;
// import com.brarilio.driverapp.delivery.VersionMigrationManager;
// import com.brarilio.driverapp.delivery2.MaskedNumberRepository;
// import com.brarilio.driverapp.delivery2.MfaRepository;
// import com.brarilio.driverapp.intents.MediaIntentFactory;
// import com.brarilio.driverapp.banner.AlternativeMessagingService;
// import com.brarilio.driverapp.messaging.push.PushTokenManager;
// import com.brarilio.driverapp.ui.MainActivity;
// import com.brarilio.driverapp.ui.MainActivityInjector;
// import com.brarilio.driverapp.ui.OfferStateBinder;
// import com.brarilio.driverapp.ui.SessionStoreBinder;
// import com.brarilio.driverapp.ui.common.ViewModelFactories;
// import com.brarilio.driverapp.ui.common.ViewModelFactory;
// import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity;
// import com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity;
// import com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity_MembersInjector;
// import com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity;
// import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModel;
// import com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantViewModel;
// import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpFragment;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector2;
// import com.brarilio.driverapp.util.NotificationHelper;
// import com.brarilio.driverapp.util.ResourceProvider;
// import com.brarilio.driverapp.util.SharedPrefsHelper;
// import com.brarilio.driverapp.util.location.GeoLocator;
// import com.brarilio.driverapp.util.maps.tracking.RouteTracker;
//
// import dagger.internal.DoubleCheck;
// import io.reactivex.subjects.PublishSubject;
// import javax.inject.Provider;
//
// /**
//  * Wires dependencies into screens, dialogs and views. Most members are providers that are read
//  * only when an inject or create method runs, not when this component is built.
//  */
// public final class AppComponentImpl implements AppComponent {
//     /**
//      * Every provider field below is non-final and is not set in this file. Each must hold a
//      * provider before any method here calls get() on it, or the call throws NullPointerException.
//      */
//     private Provider<DDChat> chatClient;
//     private Provider<com.brarilio.driverapp.ui.redCard.DasherRedCardViewModel> redCardPresenter;
//     private Provider<RemoteConfigHelper> remoteConfigStoreProvider;
//     private Provider<MfaApi> mfaApiProvider;
//     private Provider<MaskedNumberRepository> maskedNumberRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection.SubstitutionsViewModel> substitutionsViewModelProvider;
//     private Provider<PayCampaignInteractor> payCampaignInteractorProvider;
//     private Provider<TimeSlotManager> timeSlotManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubstitutionsViewModel> pickItemSubstitutionsViewModelProvider;
//     private Provider<DasherStateManager> dasherStateManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.mfa.MfaViewModel> mfaViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopping.items.ShopItemViewModel> shopItemViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.schedule.createdash.CreateDashViewModel> createDashViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel> scanBarcodeViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel> rewardsAndTaxesViewModelProvider;
//     private Provider<PreDashManager> preDashManagerProvider;
//     private Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;
//     private Provider<DasherManager> dasherManagerProvider;
//     private Provider<AnnouncementRepository> announcementRepositoryProvider;
//     private Provider<AtStoreTelemetry> atStoreTelemetryProvider;
//     private Provider<com.brarilio.driverapp.ui.product.details.ProductViewModel> productViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsViewModel> rewardsDetailsViewModelProvider;
//     private Provider<DasherPreferences> dasherPreferencesProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactViewModel> mxContactViewModelProvider;
//     private Provider<MfaRepository> mfaRepositoryProvider;
//     private Provider<Application> applicationProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingViewModel> parkingViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.inTransit.navigation.DrivingNavigatorViewModel> drivingNavigatorViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.payout.actions.PayoutActionHandler> payoutActionHandlerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.sections.summary.DropOffSummaryViewModel> dropOffSummaryViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.inappnavigation.NavPopupViewModel> navPopupViewModelProvider;
//     private Provider<DashManager> dashManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.sections.details.DropOffDetailsViewModel> dropOffDetailsViewModelProvider;
//     private Provider<VehiclesManager> vehiclesManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedViewModel> dropoffCheckFailedViewModelProvider;
//     private Provider<GlobalVariableManager> globalVariableManagerProvider;
//     private Provider<PickupItemsViewModel> pickupItemsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModel> pickupActionViewModelProvider;
//     private Provider<ResourceProvider> resourceProvider;
//     private Provider<PushTokenManager> pushTokenManagerProvider;
//     private Provider<PublishSubject<OutcomeStatus>> outcomeStatusSubjectProvider;
//     private Provider<ScheduleManager> scheduleManagerProvider;
//     private Provider<DasherExperimentHelper> experimentHelperProvider;
//     private Provider<HintManager> hintManagerProvider;
//     private Provider<DebugViewModel> debugViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsViewModel> giftInstructionsViewModelProvider;
//     private Provider<NotificationHelper> notificationHelperProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModel> alcoholInstructionsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.referrals.ReferralViewModel> referralViewModelProvider;
//     private Provider<FastPayManager> fastPayManagerProvider;
//     private Provider<TaskManager> taskManagerProvider;
//     private Provider<GoingToRestaurantViewModel> goingToRestaurantViewModelProvider;
//     private Provider<DropOffTasksTelemetry> dropOffTasksTelemetryProvider;
//     private Provider<DeviceUtilsTelemetry> deviceUtilsTelemetryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInfoViewModel> returnToStoreViewModelProvider;
//     private Provider<DroppingOffViewModel> droppingOffViewModelProvider;
//     private Provider<ScheduleDashTelemetry> scheduleDashTelemetryProvider;
//     private Provider<LocationTracker> locationTrackerProvider;
//     private Provider<SharedPrefsHelper> sharedPrefsHelperProvider;
//     private Provider<StartStepTelemetry> startStepTelemetryProvider;
//     private Provider<RouteTracker> routeTrackerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DeliveryImagesViewModel> deliveryImagesViewModelProvider;
//     private Provider<DropOffMarkersTelemetry> dropOffMarkersTelemetryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel> checkIdViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesViewModel> dropOffImagesViewModelProvider;
//     private Provider<VersionMigrationManager> versionMigrationManagerProvider;
//     private Provider<DasherAppUpdateManager> appUpdateManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdResultViewModel> checkIdResultViewModelProvider;
//     private Provider<BypassManager> bypassManagerProvider;
//     private Provider<RxErrorHandlerTelemetry> rxErrorHandlerTelemetryProvider;
//     private Provider<com.brarilio.driverapp.ui.schedule.earlyaccess.banner.EarlyAccessBannerViewModel> earlyAccessBannerViewModelProvider;
//     private Provider<AnalyticsTracker> analyticsTrackerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModel> verifyIdViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModel> restRequirementViewModelProvider;
//     private Provider<AlternativeMessagingService> messagingServiceProvider;
//     private Provider<StartingPointManager> startingPointManagerProvider;
//     /**
//      * This is the only final field. Every static provide call here receives this module instance
//      * as its first argument.
//      */
//     private final AppModule appComponent;
//
//     /**
//      * The provider itself is handed on through DoubleCheck.lazy rather than a value from get(). So building
//      * this factory fetches no view model; the other ViewModelFactory getters below follow the same
//      * shape.
//      */
//     private ViewModelFactory<com.brarilio.driverapp.ui.referrals.ReferralViewModel> getReferralsViewModelProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(referralViewModelProvider));
//     }
//
//     /**
//      * Both values are read from their providers at injection time, not when the fragment is
//      * constructed. The same fragment instance that came in is returned, so calls can be chained.
//      */
//     private SelfHelpFragment injectSelfHelpFragment(SelfHelpFragment instance) {
//         SelfHelpMembersInjector2.setOrderRepository(instance, dasherManagerProvider.get());
//         SelfHelpMembersInjector2.setDeliveryState(instance, dasherStateManagerProvider.get());
//         return instance;
//     }
//
//     /**
//      * The session store is bound before the presenter is injected. The presenter comes from
//      * getDebugPresenter on every call.
//      */
//     private DebugSettingsFragment injectDebugActivity(DebugSettingsFragment instance) {
//         // A new ErrorAlertTelemetry is constructed on every injection, so no two injected
//         // instances share one through this method. The same holds for every other bindSessionStore
//         // call in this class.
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         DebugInjector.injectPresenter(instance, getDebugPresenter());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.BarcodeMenuDialog injectDashMenu(com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.BarcodeMenuDialog instance) {
//         // This takes the same scan-barcode factory getter that injectOrderStatusFragment uses for
//         // its view model.
//         com.brarilio.driverapp.ui.onDash.barcode3.SubstitutionHandlerInjector.injectViewModel(instance, getScanBarcodeViewModelFactory());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment injectRestRequirementFragment(com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment
//                                                                                                           instance) {
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         // The session store is bound first; the callbacks receive a factory built around the
//         // rest-requirement provider.
//         com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragmentInjector.injectCallbacks(instance, getRestRequirementProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.schedule.injection.EarlyAccessPresenter createSchedulePresenter() {
//         // The schedule manager and experiment helper are taken from their providers at the moment
//         // this runs. A new result is produced on every call.
//         return ScheduleRepositoryProvider.proxyProvideScheduleRepository(appComponent, scheduleManagerProvider.get(), experimentHelperProvider.get());
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.sections.summary.DropOffSummaryViewModel> getDroppingOffProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(dropOffSummaryViewModelProvider));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.redCard.DasherRedCardViewModel> getRedCardProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(redCardPresenter));
//     }
//
//     private com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragment injectPickupFragment(com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragment instance) {
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         // The pickup factory is built on every injection, after the session store has been bound.
//         com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragmentInjector.injectViewModelFactory(instance, getPickupViewModelFactory());
//         return instance;
//     }
//
//     private ChatFragment injectChatFragment(ChatFragment instance) {
//         // The chat client is fetched per injection. Whether two fragments get the same client
//         // depends on chatClient, not on this method.
//         ChatFragmentInjector.injectChatClient(instance, chatClient.get());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet injectSubstitutionsFragment(com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet instance) {
//         // Two separate factories are built here, one for each injector call.
//         com.brarilio.driverapp.ui.onDash.shopping.weight.EnterItemWeightBottomSheetInjector.injectViewModel(instance, getEnterItemWeightViewModelFactory());
//         com.brarilio.driverapp.ui.onDash.shopping.weight.EnterItemWeightBottomSheetInjector.injectTelemetry(instance, getShopDeliverViewModelFactory());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFragment injectReturnToStoreFragment(com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFragment instance) {
//         com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInjector.injectViewModel(instance, getReturnToStoreProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialogPresenter createContactDialogPresenter() {
//         // A new presenter is built on every call, including its own new GeoLocator. The five
//         // arguments are positional and must follow the order the factory method declares.
//         return ContactDialogPresenterFactory.provideContactDialogPresenter(appComponent, dasherManagerProvider.get(), getContactRepository(), createGeoLocator(), resourceProvider.get());
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.sections.details.DropOffDetailsViewModel> getDropOffDetailsProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(dropOffDetailsViewModelProvider));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModel> getRestRequirementProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(restRequirementViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.onDash.pickup.batch.PickupAtStoreFragmentMembers injectPickupItemsFragment(com.brarilio.driverapp.ui.onDash.pickup.batch.PickupAtStoreFragmentMembers
//                                                                            instance) {
//         // The two injectors receive the dasher manager and the resource provider in this order,
//         // each fetched fresh from its provider.
//         com.brarilio.driverapp.ui.onDash.pickup.batch.PickupAtStoreViewModelInjector.injectStore(instance, dasherManagerProvider.get());
//         com.brarilio.driverapp.ui.onDash.pickup.batch.PickupAtStoreViewModelInjector.injectRepository(instance, resourceProvider.get());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog injectContactDialog(com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog instance) {
//         // Every dialog gets its own presenter, because createContactDialogPresenter constructs one
//         // per call.
//         com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialogInjector.injectPresenter(instance, createContactDialogPresenter());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.earnings.common.view.EarningsView injectEarningsView(com.brarilio.driverapp.ui.earnings.common.view.EarningsView instance) {
//         // The action handler is fetched from its provider at injection time.
//         com.brarilio.driverapp.ui.earnings.common.view.EarningsViewInjector.injectActionHandler(instance, payoutActionHandlerProvider.get());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesFragment injectRewardsAndTaxesFragment(com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesFragment instance) {
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         // Two different factories fill two listener slots. Swapping the calls would put each
//         // factory in the other slot.
//         com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesInjector.injectFirstListener(instance, getOrderStatusViewModelFactory());
//         com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesInjector.injectSecondListener(instance, getRewardsAndTaxesProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosurePresenter createStoreClosedPresenter() {
//         // A new presenter is made on each call from the module and the current experiment helper.
//         return StoreClosedNavigatorFactory.provideStoreClosedNavigator(appComponent, experimentHelperProvider.get());
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedViewModel> getDropOffDetailsStateProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(dropoffCheckFailedViewModelProvider));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInfoViewModel> getReturnToStoreProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(returnToStoreViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog injectSelfHelpWidget2(com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog instance) {
//         com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialogInjector.injectViewModel(instance, getCallSupportViewModelFactory());
//         return instance;
//     }
//
//     private DeliveryIssuesActivity injectDeliveryIssuesActivity2(DeliveryIssuesActivity instance) {
//         // The offer state is bound from getAppViewModelProvider. In the activity methods below
//         // this binding always comes before any other injection.
//         OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.limitpause.LimitPauseFragment injectOnDashFragment2(com.brarilio.driverapp.ui.onDash.limitpause.LimitPauseFragment instance) {
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         // The session store is bound before the limit-pause factory is injected.
//         com.brarilio.driverapp.ui.onDash.pauseLimit.SummaryInjector.injectViewModel(instance, getLimitPauseViewModelFactory());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment injectRewardsDetailsFragment(com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment instance) {
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         com.brarilio.driverapp.ui.rewards.details.fragment.DetailsMembersInjector.injectHolder(instance, getRewardsDetailsProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedViewModel createStoreClosedViewModel() {
//         // Each call builds a new view model with a new MediaIntentFactory. The IO scheduler and
//         // the second scheduler come from separate module calls and are passed in this order.
//         return StoreClosedViewModelFactory.provideStoreClosedViewModel(appComponent, getStoreRepository(),
//                 new MediaIntentFactory(), getIntentResolver(),
//                 ProvideIoSchedulerFactory.provideIoScheduler(appComponent),
//                 ProvideSchedulerFactory.provideScheduler(appComponent));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesViewModel> getDropOffImageProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(dropOffImagesViewModelProvider));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel> getRewardsAndTaxesProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(rewardsAndTaxesViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreDialog injectSelfHelpDialog(com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreDialog instance) {
//         com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreDialogInjector.injectViewModel(instance, getCallStoreViewModelFactory());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment injectDeliveryIssuesFragment(com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment instance) {
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment_MembersInjector.injectPresenter(instance, getDeliveryIssuesPresenter());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrderFragment injectLookingForOrderFragment(com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrderFragment instance) {
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         // getTimeFormatter is called here and again in injectCallStoreFragment, so the two
//         // fragments do not receive one shared formatter object from this class.
//         com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragmentInjector.injectNavigator(instance, getTimeFormatter());
//         com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragmentInjector.injectViewModelProvider(instance, getLookingForOrdersViewModelFactory());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.product.details.ProductFragment injectProductFragment(com.brarilio.driverapp.ui.product.details.ProductFragment instance) {
//         // The product fragment takes its holder from getCateringProvider, which wraps
//         // productViewModelProvider.
//         com.brarilio.driverapp.ui.dashsettings.injection.SettingsMembersInjector.injectHolder(instance, getCateringProvider());
//         return instance;
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DeliveryImagesViewModel> getDeliveryImagesViewModelFactory() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(deliveryImagesViewModelProvider));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsViewModel> getRewardsDetailsProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(rewardsDetailsViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreFragment injectCallStoreFragment(com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreFragment instance) {
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreFragmentInjector.injectTimeFormatter(instance, getTimeFormatter());
//         com.brarilio.driverapp.ui.selfHelp.callstore.CallStoreFragmentInjector.injectViewModelFactory(instance, getCallStoreFragmentViewModelFactory());
//         return instance;
//     }
//
//     private DeliveryNotesActivity injectDeliveryNotesActivity(DeliveryNotesActivity instance) {
//         com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivityInjector.injectViewModelFactory(instance, getDeliveryNotesViewModelFactory());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.mfa.MfaDialog injectMfaDialog(com.brarilio.driverapp.ui.mfa.MfaDialog instance) {
//         com.brarilio.driverapp.ui.mfa.MfaDialogInjector.injectViewModelFactory(instance, getMfaViewModelFactory());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.ManualEntryDialog injectManualEntryDialog(com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.ManualEntryDialog instance) {
//         com.brarilio.driverapp.ui.onDash.shopping.barcode.menu.ManualEntryDialogInjector.injectViewModelFactory(instance, getManualEntryViewModelFactory());
//         return instance;
//     }
//
//     /**
//      * A new GeoLocator is built per call around the current resource provider. The contact dialog
//      * presenter and the schedule helper each get their own GeoLocator.
//      */
//     private GeoLocator createGeoLocator() {
//         return new GeoLocator(resourceProvider.get());
//     }
//
//     private ViewModelFactory<DroppingOffViewModel> getDroppingOffViewModelProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(droppingOffViewModelProvider));
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.product.details.ProductViewModel> getCateringProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(productViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragment injectCateringSetupFragment(com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragment instance) {
//         // These eight calls fill the fragment one setter at a time. getStoreRepository and
//         // getAddressFormatter are evaluated anew on each injection.
//         com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectApplication(instance, applicationProvider.get());
//         com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectDataStore(instance, dasherManagerProvider.get());
//         com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectNavigator(instance, bypassManagerProvider.get());
//         com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectTracker(instance, hintManagerProvider.get());
//         com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectSessionStore(instance, resourceProvider.get());
//         com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectDeliveryStore(instance, getStoreRepository());
//         com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectCateringStore(instance, locationTrackerProvider.get());
//         com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragmentMembersInjector.injectResourceManager(instance, getAddressFormatter());
//         return instance;
//     }
//
//     private DirectDepositActivity injectDirectDepositActivity2(DirectDepositActivity instance) {
//         // The offer state is bound before the presenter. The presenter comes from
//         // createDirectDepositViewModel on every injection.
//         OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
//         DirectDepositActivity_MembersInjector.injectPresenter(instance, createDirectDepositViewModel());
//         return instance;
//     }
//
//     private MainActivity injectMainActivity2(MainActivity instance) {
//         OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
//         // A deep link handler is requested from the module on every MainActivity injection, not
//         // taken from a provider field.
//         MainActivityInjector.injectDeepLinkHandler(instance, ProvideDeepLinkHandlerFactory.provideDeepLinkHandler(appComponent));
//         // The remaining ten dependencies are each read from their providers in this order. Any
//         // provider with side effects on get() sees this sequence.
//         MainActivityInjector.injectTaskManager(instance, taskManagerProvider.get());
//         MainActivityInjector.injectAnnouncementRepository(instance, announcementRepositoryProvider.get());
//         MainActivityInjector.injectExperimentHelper(instance, experimentHelperProvider.get());
//         MainActivityInjector.injectDashManager(instance, dashManagerProvider.get());
//         MainActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
//         MainActivityInjector.injectLocationTracker(instance, locationTrackerProvider.get());
//         MainActivityInjector.injectMessagingService(instance, messagingServiceProvider.get());
//         MainActivityInjector.injectVersionMigrationManager(instance, versionMigrationManagerProvider.get());
//         MainActivityInjector.injectPushTokenManager(instance, pushTokenManagerProvider.get());
//         MainActivityInjector.injectScheduleManager(instance, scheduleManagerProvider.get());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeFragment injectOrderStatusFragment(com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeFragment instance) {
//         SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
//         // This uses the same scan-barcode factory getter as injectDashMenu. The dialog factory
//         // slot receives the order-status factory.
//         com.brarilio.driverapp.ui.onDash.shopping.barcode.ScanBarcodeFragmentInjector.injectViewModel(instance, getScanBarcodeViewModelFactory());
//         com.brarilio.driverapp.ui.onDash.shopping.barcode.ScanBarcodeFragmentInjector.injectDialogFactory(instance, getOrderStatusViewModelFactory());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.schedule.SchedulePresenter createScheduleHelper() {
//         // There are thirteen positional constructor arguments, so their order must follow the
//         // SchedulePresenter constructor. Each call builds a new presenter with a new GeoLocator.
//         return new com.brarilio.driverapp.ui.schedule.SchedulePresenter(experimentHelperProvider.get(), dasherPreferencesProvider.get(), startingPointManagerProvider.get(), scheduleRepositoryProvider.get(), dashManagerProvider.get(),
//                 hintManagerProvider.get(), vehiclesManagerProvider.get(), analyticsTrackerProvider.get(), dasherStateManagerProvider.get(), remoteConfigStoreProvider.get(), startStepTelemetryProvider.get(), createGeoLocator(), payCampaignInteractorProvider.get());
//     }
//
//     private ViewModelFactory<com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignOrderMapViewModel> getEarlyAssignProvider() {
//         return ViewModelFactories.createFactory(DoubleCheck.lazy(earlyAssignMapViewModelProvider));
//     }
// }
// ---- AppComponentImpl.9.java
// package com.brarilio.driverapp;
//
// import com.brarilio.driverapp.api.DigitalWalletApi;
// import com.brarilio.driverapp.api.MfaApi;
// import com.brarilio.driverapp.api.PayCampaignApi;
// import com.brarilio.driverapp.api.PreDashApi;
// import com.brarilio.driverapp.api.SupportChatConfigApi;
// import com.brarilio.driverapp.core.database.DasherDatabase;
// import com.brarilio.driverapp.delivery.AuthenticationManager;
// import com.brarilio.driverapp.delivery.BarcodeManager;
// import com.brarilio.driverapp.delivery.DashManager;
// import com.brarilio.driverapp.delivery.DasherPreferences;
// import com.brarilio.driverapp.delivery.DasherStateManager;
// import com.brarilio.driverapp.delivery.DebugConfigManager;
// import com.brarilio.driverapp.delivery.DeliveryChatManager;
// import com.brarilio.driverapp.delivery.DepotQueueInfoProvider;
// import com.brarilio.driverapp.delivery.DigitalWalletManager;
// import com.brarilio.driverapp.delivery.GlobalVariableManager;
// import com.brarilio.driverapp.delivery.LocationTracker;
// import com.brarilio.driverapp.delivery.MotionTracker;
// import com.brarilio.driverapp.delivery.PayCampaignInteractor;
// import com.brarilio.driverapp.delivery.PayCampaignManager;
// import com.brarilio.driverapp.delivery.PreDashManager;
// import com.brarilio.driverapp.delivery.RemoteConfigHelper;
// import com.brarilio.driverapp.delivery.SpoofingDetector;
// import com.brarilio.driverapp.delivery.StartingPointManager;
// import com.brarilio.driverapp.delivery.TaskManager;
// import com.brarilio.driverapp.delivery.TimeSlotManager;
// import com.brarilio.driverapp.delivery.VersionMigrationManager;
// import com.brarilio.driverapp.receivers.MotionReceiver;
// import com.brarilio.driverapp.repository.UserRepository;
// import com.brarilio.driverapp.ui.common.milestone.MilestoneCompletionActivity;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIDActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivity;
// import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModel;
// import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel;
//
// import dagger.internal.DoubleCheck;
// import javax.inject.Provider;
// import retrofit2.Retrofit;
//
// /**
//  * Component that fills members of activities, fragments, dialogs and receivers from the Provider
//  * fields below. Every provider field must be assigned before any inject method runs, or its get()
//  * call throws NullPointerException. Whether get() hands back a shared or a fresh object depends on
//  * how each provider was bound, not on this class.
//  */
// public final class AppComponentImpl implements AppComponent {
//     private Provider<PreDashApi> preDashApiProvider;
//
//     private Provider<com.brarilio.android.ddchat.DDChat> chatClient;
//
//     private Provider<PayCampaignApi> payCampaignApi;
//
//     private Provider<com.brarilio.driverapp.ui.redCard.DasherRedCardViewModel> redCardPresenter;
//
//     private Provider<com.brarilio.driverapp.core.telemetry.PickupTelemetry> pickupTelemetryProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryViewModel> barcodesSummaryProvider;
//
//     private Provider<Retrofit> retrofitClient;
//
//     private Provider<com.brarilio.driverapp.analytics.DeviceInfoProvider> deviceInfoProvider;
//
//     private Provider<com.brarilio.driverapp.repository.VehicleRepository> vehicleRepositoryProvider;
//
//     private Provider<com.brarilio.android.core.deviceid.DeviceIdProvider> identityProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.DefaultMxActionsModel> mxActionsProvider;
//
//     private Provider<DasherPreferences> dasherPreferencesProvider;
//
//     private Provider<PreDashManager> preDashManagerProvider;
//
//     private Provider<String> apiBaseUrl;
//
//     private Provider<DasherDatabase> dasherDatabase;
//
//     private Provider<com.brarilio.driverapp.network.interceptor.AuthInterceptor> authInterceptorProvider;
//
//     private Provider<SupportChatConfigApi> supportChatConfigApiProvider;
//
//     private Provider<com.brarilio.driverapp.ui.settings.SettingsViewModel> settingsViewModelProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel> customerActionsPresenter;
//
//     private Provider<com.brarilio.driverapp.repository.ScheduleRepository> scheduleRepositoryProvider;
//
//     private Provider<com.brarilio.driverapp.network.interceptor.HeaderInterceptor> headerInterceptorProvider;
//
//     private Provider<UserRepository> userRepositoryProvider;
//
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsProvider> addressInstructionsProvider;
//
//     private Provider<com.brarilio.driverapp.repository.EarningsRepository> earningsRepositoryProvider;
//
//     private Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;
//
//     private Provider<com.brarilio.driverapp.util.ResourceProvider> resourceProvider;
//
//     private Provider<com.brarilio.driverapp.core.telemetry.RatingsTelemetry> ratingsTelemetryProvider;
//
//     private Provider<RemoteConfigHelper> remoteConfigStoreProvider;
//
//     private Provider<MfaApi> mfaApiProvider;
//
//     private Provider<PayCampaignInteractor> payCampaignInteractorProvider;
//
//     private Provider<SpoofingDetector> spoofingDetectorProvider;
//
//     private Provider<LocationTracker> locationTrackerProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel> scanBarcodeViewModelProvider;
//
//     private Provider<com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsViewModel> challengeEarningsViewModelProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel> rewardsPresenter;
//
//     private Provider<com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsViewModel> celebrationsViewModelProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.itemweight.EnterItemWeightViewModel> enterItemWeightViewModelProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.feedback.survey.FeedbackSurveyViewModel> feedbackSurveyViewModelProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onboarding.OnboardingViewModel> onboardingPresenter;
//
//     private Provider<TaskManager> taskManagerProvider;
//
//     private Provider<com.brarilio.driverapp.ui.selfHelp.SelfHelpActivityViewModel> selfHelpActivityViewModelProvider;
//
//     private Provider<SelfHelpViewModel> selfHelpStateProvider;
//
//     private Provider<MotionTracker> motionTrackerProvider;
//
//     private Provider<com.brarilio.driverapp.services.dash.DashServiceProxy> dashService;
//
//     private Provider<DeliveryChatManager> deliveryChatManagerProvider;
//
//     private Provider<com.brarilio.driverapp.delivery2.DeliveryRepository> deliveryRepositoryProvider;
//
//     private Provider<DashManager> dashboardController;
//
//     private Provider<StartingPointManager> startingPointManagerProvider;
//
//     private Provider<com.brarilio.android.core.NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider;
//
//     private Provider<com.brarilio.driverapp.delivery2.source.items.ItemsDataSource> itemsDataSourceProvider;
//
//     private Provider<DebugConfigManager> debugConfigManagerProvider;
//
//     private Provider<com.brarilio.driverapp.api.config.ApiConfig> apiConfigProvider;
//
//     private Provider<AuthenticationManager> authenticationManagerProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper.HotSpotUiMapper> lookingForOrderProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails.OrderDetailsViewModel> orderDetailsViewModelProvider;
//
//     private Provider<com.brarilio.driverapp.delivery2.DasherRepository> dasherRepositoryProvider;
//
//     private Provider<com.brarilio.driverapp.network.interceptor.LoggingInterceptor> loggingInterceptorProvider;
//
//     private Provider<com.brarilio.driverapp.config.FeatureFlags> featureFlagsProvider;
//
//     private Provider<com.brarilio.driverapp.ui.promotions.cards.PromotionsViewModel> promotionsViewModelProvider;
//
//     private Provider<DasherStateManager> dasherStateManagerProvider;
//
//     private Provider<GlobalVariableManager> globalVariableManagerProvider;
//
//     private Provider<com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsViewModel> insightsProvider;
//
//     private Provider<com.brarilio.driverapp.delivery2.source.photos.PhotosDataSource> photosDataSourceProvider;
//
//     private Provider<PayCampaignManager> payCampaignManagerProvider;
//
//     private Provider<com.brarilio.driverapp.core.telemetry.DropOffTelemetry> dropOffTelemetryProvider;
//
//     private Provider<DroppingOffViewModel> droppingOffViewModelProvider;
//
//     private Provider<VersionMigrationManager> versionMigrationManagerProvider;
//
//     private Provider<com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry> scheduleDashTelemetryProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DeliveryImagesViewModel> dropOffImagesViewModelProvider;
//
//     private Provider<com.brarilio.driverapp.analytics.AnalyticsTracker> analyticsTrackerProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdViewModel> verifyIdProvider;
//
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementViewModel> restRequirementProvider;
//
//     private Provider<com.brarilio.driverapp.repository.RatingsRepository> ratingsRepositoryProvider;
//
//     private Provider<com.brarilio.driverapp.ui.account.EditAccountViewModel> editAccountProvider;
//
//     private Provider<DepotQueueInfoProvider> depotQueueInfoProvider;
//
//     /**
//      * Two Retrofit providers are held. The wallet API and the application object both read this
//      * one, so replacing retrofitClient alone does not change what they receive.
//      */
//     private Provider<Retrofit> retrofitApi;
//
//     private Provider<com.brarilio.driverapp.network.NetworkMonitor> networkMonitorProvider;
//
//     private Provider<com.brarilio.driverapp.repository.SelfHelpRepository> selfHelpRepositoryProvider;
//
//     private Provider<com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry> shadowDeliveryQueueTelemetryProvider;
//
//     private Provider<TimeSlotManager> timeSlotManagerProvider;
//
//     private Provider<BarcodeManager> barcodeManagerProvider;
//
//     private Provider<com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueViewModel> shadowDeliveryQueueViewModelProvider;
//
//     /**
//      * Module instance; the clock is read from it directly through DashTimeProvider rather than
//      * through a Provider field.
//      */
//     private final AppModule appComponent;
//
//     /**
//      * A new factory object is built on every call. The view model it yields still comes from
//      * scanBarcodeViewModelProvider.
//      */
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel> getDashboardMenuProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(scanBarcodeViewModelProvider));
//     }
//
//     /**
//      * Each injection binds a newly created FragmentTelemetry, so two fragments never share a
//      * telemetry object. The session store is bound before the view model factory is set.
//      */
//     private com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsFragment injectPayCampaignsFragment(
//             com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
//         com.brarilio.driverapp.ui.paycampaigns.challenge.detail.celebration.CelebrationsFragmentInjector.injectViewModelFactory(instance, provideChallengeProvider());
//         return instance;
//     }
//
//     /**
//      * Fills every field of the application object in one pass. Each get() runs at this point, so a
//      * provider that throws stops the pass and leaves the fields after it unset. The base URL is
//      * injected last.
//      */
//     private DoorDashAppImpl injectDoorDashApp(DoorDashAppImpl instance) {
//         DoorDashAppFieldInjector.injectLocationTracker(instance, locationTrackerProvider.get());
//         // The clock is taken from the module on each injection, not from a cached Provider.
//         DoorDashAppFieldInjector.injectClock(instance, DashTimeProvider.proxyProvideClock(appComponent));
//         DoorDashAppFieldInjector.injectDebugConfigManager(instance, debugConfigManagerProvider.get());
//         DoorDashAppFieldInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
//         DoorDashAppFieldInjector.injectDeliveryChatManager(instance, deliveryChatManagerProvider.get());
//         DoorDashAppFieldInjector.injectGlobalVariableManager(instance, globalVariableManagerProvider.get());
//         DoorDashAppFieldInjector.injectDashManager(instance, dashboardController.get());
//         DoorDashAppFieldInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
//         DoorDashAppFieldInjector.injectDasherStateManager(instance, dasherStateManagerProvider.get());
//         DoorDashAppFieldInjector.injectTimeSlotManager(instance, timeSlotManagerProvider.get());
//         DoorDashAppFieldInjector.injectTaskManager(instance, taskManagerProvider.get());
//         DoorDashAppFieldInjector.injectSpoofingDetector(instance, spoofingDetectorProvider.get());
//         DoorDashAppFieldInjector.injectPayCampaignManager(instance, payCampaignManagerProvider.get());
//         DoorDashAppFieldInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
//         DoorDashAppFieldInjector.injectPayCampaignInteractor(instance, payCampaignInteractorProvider.get());
//         DoorDashAppFieldInjector.injectDashServiceProxy(instance, dashService.get());
//         DoorDashAppFieldInjector.injectRemoteConfigStore(instance, remoteConfigStoreProvider.get());
//         // Experiment and contact-support helpers are built by local methods on every call, so each
//         // injection gets its own objects.
//         DoorDashAppFieldInjector.injectExperimentHelper(instance, getExperimentHelper());
//         DoorDashAppFieldInjector.injectVersionMigrationManager(instance, versionMigrationManagerProvider.get());
//         DoorDashAppFieldInjector.injectNetworkEnvironmentPrefs(instance, networkEnvironmentPrefsProvider.get());
//         // Same Retrofit instance source as createRequestHelper, so the app and the wallet API are
//         // configured by one provider.
//         DoorDashAppFieldInjector.injectRetrofit(instance, retrofitApi.get());
//         DoorDashAppFieldInjector.injectLoggingInterceptor(instance, loggingInterceptorProvider.get());
//         DoorDashAppFieldInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
//         DoorDashAppFieldInjector.injectContactSupportHelper(instance, createContactSupportHelper());
//         DoorDashAppFieldInjector.injectBaseUrl(instance, apiBaseUrl.get());
//         return instance;
//     }
//
//     /**
//      * Uses the same check-ID factory as the bottom sheet and the check-ID activity, so all three
//      * screens draw their view model from one source.
//      */
//     private com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment injectCheckIdFragment(
//             com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
//         com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragmentInjector.injectViewModelFactory(instance, getCheckIdProvider());
//         return instance;
//     }
//
//     /**
//      * Shares getCheckIdProvider with the details fragment and the activity; changing that factory
//      * changes all three.
//      */
//     private com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdBottomSheet injectCheckIdSheet(
//             com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdBottomSheet instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
//         com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdBottomSheetInjector.injectViewModelFactory(instance, getCheckIdProvider());
//         return instance;
//     }
//
//     /**
//      * Builds a new wallet API on every call. Only the Retrofit instance and the API config come
//      * from providers.
//      */
//     private DigitalWalletApi createRequestHelper() {
//         return new DigitalWalletApi(retrofitApi.get(), apiConfigProvider.get());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsViewModel> getEarningsInsightsProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(insightsProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<SelfHelpViewModel> getSelfHelpViewModelProvider2() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(selfHelpStateProvider));
//     }
//
//     private com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragment injectPayCampaignsChallengeDetails(
//             com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
//         com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragmentInjector.injectViewModelFactory(instance,
//                 provideEarningsChallengeProvider());
//         return instance;
//     }
//
//     private com.brarilio.driverapp.ui.drivescreening.DriveScreeningFragment injectDriveScreening(
//             com.brarilio.driverapp.ui.drivescreening.DriveScreeningFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
//         com.brarilio.driverapp.ui.drivescreening.DriveScreeningInjector.injectListener(instance, getDriveScreeningListenerProvider());
//         return instance;
//     }
//
//     /**
//      * Activities are bound to offer state through the app view model factory, where fragments get
//      * a session store instead.
//      */
//     private MilestoneCompletionActivity injectMilestoneCompletion2(
//             MilestoneCompletionActivity instance) {
//         com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
//         com.brarilio.driverapp.ui.common.milestone.MilestoneActivityInjector.injectListener(instance, provideMilestoneProvider());
//         return instance;
//     }
//
//     /**
//      * Schedule screen: the session store is bound first, then the state, time-slot, telemetry and
//      * tracker objects are each pulled from their providers at injection time.
//      */
//     private com.brarilio.driverapp.ui.schedule.ScheduleFragment injectScheduleFragment(
//             com.brarilio.driverapp.ui.schedule.ScheduleFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
//         com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectDashTracker(instance, dasherStateManagerProvider.get());
//         com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectPresenter(instance, getScheduleHelper());
//         com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectDasherStore(instance, timeSlotManagerProvider.get());
//         com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectDashStorage(instance, scheduleDashTelemetryProvider.get());
//         com.brarilio.driverapp.ui.schedule.ScheduleFragmentInjector.injectFeatureFlags(instance, analyticsTrackerProvider.get());
//         return instance;
//     }
//
//     /**
//      * Builds a whole new chain on each call: manager, then repository, then API. Nothing in this
//      * chain is cached by the component.
//      */
//     private DigitalWalletManager createCartProvider() {
//         return new DigitalWalletManager(createDigitalWalletRepository());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.promotions.cards.PromotionsViewModel> getPromotionsViewModelFactory() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(promotionsViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.selfHelp.SelfHelpActivityViewModel> getSelfHelpActivityProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(selfHelpActivityViewModelProvider));
//     }
//
//     /**
//      * Unlike most fragment injectors here, this one binds no session store; only the view model
//      * factory is set.
//      */
//     private com.brarilio.driverapp.ui.paycampaigns.challenge.detail.progress.ProgressDialogFragment injectProgressDialogFragment(
//             com.brarilio.driverapp.ui.paycampaigns.challenge.detail.progress.ProgressDialogFragment instance) {
//         com.brarilio.driverapp.ui.paycampaigns.challenge.detail.progress.ProgressDialogFragmentInjector.injectViewModelFactory(instance, getProgressDialogViewModelFactory());
//         return instance;
//     }
//
//     /**
//      * Binds no session store; only the confirmation view model factory is set.
//      */
//     private com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment injectDroppingOffEvent(
//             com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment instance) {
//         com.brarilio.driverapp.ui.onDash.droppingoff.steps.confirmation.DropoffConfirmationFragmentInjector.injectViewModelFactory(instance,
//                 getDropoffConfirmationViewModelFactory());
//         return instance;
//     }
//
//     /**
//      * The receiver only needs the motion tracker. A new receiver instance must pass through here
//      * before it uses that field.
//      */
//     private MotionReceiver injectMotionReceiver(MotionReceiver instance) {
//         com.brarilio.driverapp.receivers.MotionReceiverInjector.injectMotionTracker(instance, motionTrackerProvider.get());
//         return instance;
//     }
//
//     /**
//      * Binds no session store; both fields are pulled from providers when this runs.
//      */
//     private com.brarilio.driverapp.ui.schedule.ScheduleDetailFragment injectScheduleDetailFragment(
//             com.brarilio.driverapp.ui.schedule.ScheduleDetailFragment instance) {
//         com.brarilio.driverapp.ui.schedule.ScheduleDetailFragmentInjector.injectDashManager(instance, dashboardController.get());
//         com.brarilio.driverapp.ui.schedule.ScheduleDetailFragmentInjector.injectScheduleDashTelemetry(instance, scheduleDashTelemetryProvider.get());
//         return instance;
//     }
//
//     /**
//      * One repository per call, each wrapping its own freshly created API object.
//      */
//     private com.brarilio.driverapp.repository.DigitalWalletRepository createDigitalWalletRepository() {
//         return new com.brarilio.driverapp.repository.DigitalWalletRepository(createRequestHelper());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.account.EditAccountViewModel> getEditAccountViewModelFactory() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(editAccountProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.settings.SettingsViewModel> getSettingsViewModelFactory() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(settingsViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.support.SupportChatFragment injectSupportChatFragment(
//             com.brarilio.driverapp.ui.support.SupportChatFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
//         com.brarilio.driverapp.ui.support.SupportChatFragmentInjector.injectDeliveryRepository(instance, deliveryRepositoryProvider.get());
//         return instance;
//     }
//
//     /**
//      * Binds no session store; only the drop-off details factory is set.
//      */
//     private com.brarilio.driverapp.ui.onDash.droppingoff.steps.tasks.DropoffTasksFragment injectDroppingOffFragment(
//             com.brarilio.driverapp.ui.onDash.droppingoff.steps.tasks.DropoffTasksFragment instance) {
//         com.brarilio.driverapp.ui.onDash.droppingoff.steps.tasks.DropoffTasksFragmentInjector.injectViewModelFactory(instance, getDropOffDetailsProvider());
//         return instance;
//     }
//
//     /**
//      * Thirteen fields are set in a fixed sequence. A provider that throws leaves the later fields
//      * unset.
//      */
//     private com.brarilio.driverapp.ui.selfHelp.SelfHelpFragment injectSelfHelpFragment(
//             com.brarilio.driverapp.ui.selfHelp.SelfHelpFragment instance) {
//         com.brarilio.driverapp.ui.SessionStoreBinder.bindSessionStore(instance, new com.brarilio.driverapp.core.telemetry.FragmentTelemetry());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectTaskManager(instance, taskManagerProvider.get());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectLocationTracker(instance, locationTrackerProvider.get());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDasherRepository(instance, dasherRepositoryProvider.get());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDasherStateManager(instance, dasherStateManagerProvider.get());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDashManager(instance, dashboardController.get());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectGlobalVariableManager(instance, globalVariableManagerProvider.get());
//         // Both analytics fields come from analyticsTrackerProvider. Whether they hold one object
//         // or two depends on that provider's binding.
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDeliveryAnalytics(instance, analyticsTrackerProvider.get());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
//         // Creates a fresh wallet manager chain for every fragment injection.
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectDigitalWalletManager(instance, createCartProvider());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectSelfHelpHelper(instance, createSelfHelpHelper());
//         // The activity-level and fragment-level self-help factories are distinct. The first wraps
//         // selfHelpActivityViewModelProvider, the second selfHelpStateProvider.
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectActivityViewModelFactory(instance, getSelfHelpActivityProvider());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpMembersInjector.injectViewModelFactory(instance, getSelfHelpViewModelProvider2());
//         return instance;
//     }
//
//     /**
//      * Creates a new view model on each call. Arguments follow the constructor order: dash manager,
//      * pre-dash manager, starting point, dasher repository, analytics.
//      */
//     private com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel buildEndDashViewModel() {
//         return new com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel(dashboardController.get(), preDashManagerProvider.get(), startingPointManagerProvider.get(), dasherRepositoryProvider.get(), analyticsTrackerProvider.get());
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.itemweight.EnterItemWeightViewModel> getEnterItemWeightProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(enterItemWeightViewModelProvider));
//     }
//
//     private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueViewModel> getShadowDeliveryQueueProvider() {
//         return com.brarilio.driverapp.ui.common.ViewModelFactories.createFactory(DoubleCheck.lazy(shadowDeliveryQueueViewModelProvider));
//     }
//
//     /**
//      * Binds offer state first, then the shared check-ID factory used by the check-ID fragment and
//      * sheet.
//      */
//     private CheckIDActivity injectCheckIdActivity2(CheckIDActivity instance) {
//         com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
//         com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdActivityMembersInjector.injectViewModelFactory(instance,
//                 getCheckIdProvider());
//         return instance;
//     }
//
//     /**
//      * The repository is injected before the view model factory. No session store is bound.
//      */
//     private com.brarilio.driverapp.ui.onDash.droppingoff.steps.checkfailed.DropoffCheckFailedFragment injectDroppingOffTab(
//             com.brarilio.driverapp.ui.onDash.droppingoff.steps.checkfailed.DropoffCheckFailedFragment instance) {
//         com.brarilio.driverapp.ui.onDash.droppingoff.steps.checkfailed.DropoffCheckFailedFragmentInjector.injectDeliveryRepository(instance,
//                 deliveryRepositoryProvider.get());
//         com.brarilio.driverapp.ui.onDash.droppingoff.steps.checkfailed.DropoffCheckFailedFragmentInjector.injectViewModelFactory(instance,
//                 droppingOffMarkersProvider());
//         return instance;
//     }
//
//     /**
//      * Only the instructions listener is set; the dialog receives no view model factory here.
//      */
//     private com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.NoRedCardUnassignDialogFragment injectShopInstructions(
//             com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.NoRedCardUnassignDialogFragment instance) {
//         com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.InstructionsCallbackBinder.setInstructionsListener(instance, getInstructionsProvider());
//         return instance;
//     }
//
//     /**
//      * The dialog provider is the same self-help activity factory that SelfHelpFragment gets, so
//      * both see view models from one provider.
//      */
//     private SelfHelpActivity injectSelfHelpActivity2(SelfHelpActivity instance) {
//         com.brarilio.driverapp.ui.OfferStateBinder.bindOfferState(instance, getAppViewModelProvider());
//         com.brarilio.driverapp.ui.selfHelp.SelfHelpActivityInjector.injectDialogProvider(instance, getSelfHelpActivityProvider());
//         return instance;
//     }
//
//     /**
//      * Each public inject method forwards to a private injector whose name often differs from the
//      * type it fills, so follow the call rather than the name when tracing a screen's dependencies.
//      */
//     @Override
//     public void injectDropoffConfirmation(com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment dropoffConfirmationFragment) {
//         injectDroppingOffEvent(dropoffConfirmationFragment);
//     }
//
//     @Override
//     public void injectTaskPicker(com.brarilio.driverapp.ui.selfHelp.TaskPickerAdapter taskPickerAdapter) {
//         injectSelfHelpSheet(taskPickerAdapter);
//     }
//
//     @Override
//     public void injectVehicleFragment(com.brarilio.driverapp.ui.dashboardV2.education.VehicleFragment vehicleFragment) {
//         injectDashboardFragment(vehicleFragment);
//     }
//
//     @Override
//     public void injectWeeklyPay(com.brarilio.driverapp.ui.earnings.week.WeeklyPayFragment weeklyPayFragment) {
//         injectWeekEarnings(weeklyPayFragment);
//     }
//
//     @Override
//     public void injectTakePhotoFragment(com.brarilio.driverapp.ui.selfHelpV2.storeClosed.TakePhotoFragment takePhotoFragment) {
//         injectStoreClosed(takePhotoFragment);
//     }
//
//     @Override
//     public void injectEnterItemWeightBottomSheet(com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet enterItemWeightBottomSheet) {
//         injectSubstitutionsFragment(enterItemWeightBottomSheet);
//     }
//
//     @Override
//     public void injectAcceptDeclineScreen(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineScreen acceptDeclineScreen) {
//         injectAcceptDeclineActivity(acceptDeclineScreen);
//     }
//
//     @Override
//     public void injectPickupMAndIFragment(com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupMAndIFragment pickupMAndIFragment) {
//         injectPickupActionView(pickupMAndIFragment);
//     }
//
//     @Override
//     public void injectDriveScreeningFragment(com.brarilio.driverapp.ui.drivescreening.DriveScreeningFragment driveScreeningFragment) {
//         injectDriveScreening(driveScreeningFragment);
//     }
//
//     @Override
//     public void injectSurveyFragment(com.brarilio.driverapp.ui.common.survey.SurveyFragment surveyFragment) {
//         injectSurvey(surveyFragment);
//     }
//
//     @Override
//     public void injectQuestionsAboutOrder(com.brarilio.driverapp.ui.selfHelp.QuestionsAboutOrderDialog questionsAboutOrderDialog) {
//         injectQuestionsAboutOrderDialog(questionsAboutOrderDialog);
//     }
//
//     @Override
//     public void injectConfirmCardDetails(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.ConfirmCardDetailsFragment confirmCardDetailsFragment) {
//         injectRedCardDecline(confirmCardDetailsFragment);
//     }
//
//     @Override
//     public void injectConfirmBarcodeScanned(com.brarilio.driverapp.ui.onDash.barcode.ConfirmBarcodeScannedDialogFragment confirmBarcodeScannedDialogFragment) {
//         injectConfirmBarcodeScannedDialog(confirmBarcodeScannedDialogFragment);
//     }
//
//     @Override
//     public void injectCheckIdActivity(CheckIDActivity checkIDActivity) {
//         injectCheckIdActivity2(checkIDActivity);
//     }
//
//     @Override
//     public void injectDashSummary(DashSummaryActivityV2 dashSummaryActivityV2) {
//         injectDashSummaryActivity(dashSummaryActivityV2);
//     }
//
//     @Override
//     public void injectVerifyId(VerifyIdActivity verifyIdActivity) {
//         injectVerifyIdActivity(verifyIdActivity);
//     }
//
//     @Override
//     public void injectCallTheStoreDialog(com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreDialogFragment callTheStoreDialogFragment) {
//         injectSelfHelpDialog(callTheStoreDialogFragment);
//     }
//
//     @Override
//     public void injectShopBarCodeFragment(com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeFragment shopBarCodeFragment) {
//         injectMapFragment(shopBarCodeFragment);
//     }
//
//     @Override
//     public void injectEnterIdDetailsFragment(com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment enterIdDetailsFragment) {
//         injectCheckIdFragment(enterIdDetailsFragment);
//     }
//
//     @Override
//     public void injectDashNow(com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment dashNowFragment) {
//         injectDashNowFragment(dashNowFragment);
//     }
//
//     @Override
//     public void injectShadowDeliveryQueueFragment(com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueFragment shadowDeliveryQueueFragment) {
//         injectAlcoholInstructionsFragment(shadowDeliveryQueueFragment);
//     }
//
//     @Override
//     public void injectPaymentMethodsFragment(com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayViewModel fastPayViewModel) {
//         injectPaymentMethods(fastPayViewModel);
//     }
//
//     @Override
//     public void injectAcceptDecline(AcceptDeclineActivity acceptDeclineActivity) {
//         injectAcceptDeclineActivity2(acceptDeclineActivity);
//     }
//
//     /**
//      * Exposes the repository to callers outside injection. Each call goes through get() again, so
//      * sharing depends on the binding.
//      */
//     @Override
//     public com.brarilio.driverapp.delivery2.DasherRepository dasherRepository() {
//         return dasherRepositoryProvider.get();
//     }
//
//     @Override
//     public void injectDasherDebitFragment(com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragment dasherDebitFragment) {
//         injectDasherDebitActivity(dasherDebitFragment);
//     }
//
//     @Override
//     public void injectReferralLandingFragment(com.brarilio.driverapp.ui.referrals.ReferralLandingFragment referralLandingFragment) {
//         injectReferralsFragment(referralLandingFragment);
//     }
//
//     @Override
//     public void injectSelfHelpActivity(SelfHelpActivity selfHelpActivity) {
//         injectSelfHelpActivity2(selfHelpActivity);
//     }
//
//     @Override
//     public void injectContactDialogFragment(com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog contactDialog) {
//         injectContactDialog(contactDialog);
//     }
// }
// ---- AppComponentImpl.10.java
// package com.brarilio.driverapp;
// import android.content.Context;
//
// import com.brarilio.driverapp.api.AdditionalInstructionsApi;
// import com.brarilio.driverapp.api.ApiServiceFactory;
// import com.brarilio.driverapp.api.BypassStateApi;
// import com.brarilio.driverapp.api.DasherService;
// import com.brarilio.driverapp.api.GlobalVariableApi;
// import com.brarilio.driverapp.api.PackageApi;
// import com.brarilio.driverapp.api.PayCampaignApi;
// import com.brarilio.driverapp.api.PaymentTokenApi;
// import com.brarilio.driverapp.api.ShopDeliveryApi;
// import com.brarilio.driverapp.api.StripeCredentialsApi;
// import com.brarilio.driverapp.api.SupportChatConfigApi;
// import com.brarilio.driverapp.api.SurveyApi;
// import com.brarilio.driverapp.api.TermsOfServiceApi;
// import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
// import com.brarilio.driverapp.core.telemetry.StartStepTelemetry;
// import com.brarilio.driverapp.delivery.ChallengeDataSource;
// import com.brarilio.driverapp.delivery.DasherStateManager;
// import com.brarilio.driverapp.delivery.DebugConfigManager;
// import com.brarilio.driverapp.delivery.DeliveryInstructionsLoader;
// import com.brarilio.driverapp.delivery.ItemRepository;
// import com.brarilio.driverapp.delivery.LocationTracker;
// import com.brarilio.driverapp.delivery.MapProviderController;
// import com.brarilio.driverapp.delivery.MotionTracker;
// import com.brarilio.driverapp.delivery.NavigationTransactionManager;
// import com.brarilio.driverapp.delivery.OrderRepository;
// import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
// import com.brarilio.driverapp.delivery.SpoofingDetector;
// import com.brarilio.driverapp.delivery.SurveyService;
// import com.brarilio.driverapp.delivery.TaskManager;
// import com.brarilio.driverapp.delivery.TermsOfServiceInteractor;
// import com.brarilio.driverapp.delivery.TimeSlotManager;
// import com.brarilio.driverapp.delivery.WalletTokenProvisioner;
// import com.brarilio.driverapp.delivery.WeeklyPayCache;
// import com.brarilio.driverapp.receivers.MotionReceiver;
// import com.brarilio.driverapp.services.dash.DashService;
// import com.brarilio.driverapp.ui.MainActivity;
// import com.brarilio.driverapp.ui.chat.holder.CustomDDChatHolderActivity;
// import com.brarilio.driverapp.ui.common.milestone.MilestoneCompletionActivity;
// import com.brarilio.driverapp.ui.common.survey.SurveyActivity;
// import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity;
// import com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity;
// import com.brarilio.driverapp.ui.onDash.OnADashActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureFlowActivity;
// import com.brarilio.driverapp.ui.onDash.pickup.ItemListActivity;
// import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity;
// import com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivity;
// import com.brarilio.driverapp.ui.schedule.EditDashActivity;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailActivity;
// import com.brarilio.driverapp.ui.selfHelp.CantFindStoreViewModel;
// import com.brarilio.driverapp.ui.selfHelp.OrderNotPlacedDialog;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpOptionsFragment;
// import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivity;
//
// import io.reactivex.Scheduler;
// import javax.inject.Provider;
//
// /** Dagger component: holds the providers and hands out member injection and shared instances. */
// public final class AppComponentImpl implements AppComponent {
//     /**
//      * Every field is a javax.inject.Provider, so each get() goes back to the binding for an
//      * instance. Whether that yields a new object or a shared one is decided by how the binding is
//      * scoped, not by this class. Code that keeps the result of get() keeps that one instance, and
//      * later get() calls may or may not return it.
//      */
//     private Provider<com.brarilio.driverapp.domain.dash.usecases.StartDashUseCase> startDashUseCaseProvider;
//     private Provider<com.brarilio.driverapp.data.AccountRepository> accountRepositoryProvider;
//     private Provider<com.brarilio.driverapp.util.ResourceProvider> resourceProviderProvider;
//     private Provider<WalletTokenProvisioner> walletTokenProvisionerProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;
//     private Provider<com.brarilio.driverapp.domain.dash.usecases.EndDashUseCase> endDashUseCaseProvider;
//     private Provider<BypassStateApi> bypassStateApiProvider;
//     private Provider<com.brarilio.driverapp.util.DateFormatter> dateFormatterProvider;
//     private Provider<DasherService> dasherServiceProvider;
//     private Provider<com.brarilio.driverapp.domain.dash.usecases.PauseDashUseCase> pauseDashUseCaseProvider;
//     private Provider<com.brarilio.driverapp.data.DeliveryRepository> deliveryRepositoryProvider;
//     private Provider<com.brarilio.driverapp.util.LocaleHelper> localeHelperProvider;
//     private Provider<com.brarilio.driverapp.data.DashRepository> dashRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingDetailsViewModel> ratingDetailsViewModelProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModel> addressInstructionsViewModelProvider;
//     private Provider<Context> contextProvider;
//     private Provider<SpoofingDetector> spoofingDetectorProvider;
//     private Provider<ChallengeDataSource> challengeDataSourceProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.RatingsPresenter> ratingsPresenterProvider;
//     private Provider<AdditionalInstructionsApi> additionalInstructionsApiProvider;
//     private Provider<com.brarilio.driverapp.framework.realtime.RealtimeClient> realtimeClientProvider;
//     private Provider<DebugConfigManager> debugConfigManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.tiles.TileFactory> tileFactoryProvider;
//     private Provider<com.brarilio.driverapp.ui.ratings.FeedbackViewModel> feedbackViewModelProvider;
//     private Provider<com.brarilio.driverapp.data.CheckInRepository> checkInRepositoryProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.DashTelemetry> dashTelemetryProvider;
//     /**
//      * workerSchedulerProvider and schedulerProvider have the same type, Scheduler, so the compiler
//      * cannot tell them apart. Swapping one for the other still compiles, and only the field name
//      * shows which scheduler is meant.
//      */
//     private Provider<Scheduler> workerSchedulerProvider;
//     private Provider<com.brarilio.android.performance.PerformanceTracer> performanceTracerProvider;
//     private Provider<com.brarilio.driverapp.domain.dash.state.DashStateStore> dashStateStoreProvider;
//     private Provider<TimeSlotManager> timeSlotManagerProvider;
//     private Provider<DeliveryInstructionsLoader> deliveryInstructionsLoaderProvider;
//     private Provider<LocationTracker> locationTrackerProvider;
//     private Provider<StartStepTelemetry> startStepTelemetryProvider;
//     private Provider<PaymentTokenApi> paymentTokenApiProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModel> instructionsViewModelProvider;
//     private Provider<NavigationTransactionManager> navigationTransactionManagerProvider;
//     private Provider<com.brarilio.driverapp.domain.dash.usecases.ResumeDashUseCase> resumeDashUseCaseProvider;
//     private Provider<com.brarilio.driverapp.data.RedCardRepository> redCardRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel> orderItemsViewModelProvider;
//     private Provider<StripeCredentialsApi> stripeCredentialsApiProvider;
//     private Provider<com.brarilio.driverapp.analytics.events.EventTracker> eventTrackerProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.banner.BannerViewModel> bannerViewModelProvider;
//     private Provider<com.brarilio.driverapp.util.PermissionUtil> permissionUtilProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.OrderTelemetry> orderTelemetryProvider;
//     /**
//      * Same type as workerSchedulerProvider, so a mix-up between the two is not caught at compile
//      * time.
//      */
//     private Provider<Scheduler> schedulerProvider;
//     private Provider<TermsOfServiceApi> termsOfServiceApiProvider;
//     private Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider;
//     private Provider<com.brarilio.driverapp.domain.dash.usecases.ExtendDashUseCase> extendDashUseCaseProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.DeliveryTelemetry> deliveryTelemetryProvider;
//     private Provider<com.brarilio.driverapp.domain.location.LocationPermissionChecker> locationPermissionCheckerProvider;
//     private Provider<com.brarilio.driverapp.data.PaymentRepository> paymentRepositoryProvider;
//     private Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider;
//     private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction.GoingToStoreActionViewModel> goingToStoreActionViewModelProvider;
//     private Provider<com.brarilio.driverapp.data.RatingsRepository> ratingsRepositoryProvider;
//     private Provider<com.brarilio.driverapp.data.AnnouncementRepository> announcementRepositoryProvider;
//     private Provider<TermsOfServiceInteractor> termsOfServiceInteractorProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementViewModel> announcementViewModelProvider;
//     private Provider<com.brarilio.driverapp.domain.dash.items.DashItemsStore> dashItemsStoreProvider;
//     private Provider<TaskManager> taskManagerProvider;
//     private Provider<ApiServiceFactory> apiServiceFactoryProvider;
//     private Provider<com.brarilio.driverapp.navigation.maps.MapsNavigator> mapsNavigatorProvider;
//     private Provider<com.brarilio.driverapp.domain.DashSessionManager> dashSessionManagerProvider;
//     private Provider<WeeklyPayCache> weeklyPayCacheProvider;
//     private Provider<com.brarilio.driverapp.delivery2.SurveyRepository> surveyRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInManager> checkInManagerProvider;
//     private Provider<com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel> selfHelpViewModelProvider;
//     private Provider<SupportChatConfigApi> supportChatConfigApiProvider;
//     private Provider<PackageApi> packageApiProvider;
//     private Provider<com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel> dashboardViewModelProvider;
//     private Provider<CantFindStoreViewModel> cantFindStoreViewModelProvider;
//     private Provider<PayCampaignApi> payCampaignApiProvider;
//     private Provider<com.brarilio.driverapp.util.NetworkStatusChecker> networkStatusCheckerProvider;
//     private Provider<GlobalVariableApi> globalVariableApiProvider;
//     private Provider<MotionTracker> motionTrackerProvider;
//     private Provider<com.brarilio.driverapp.data.ScheduleRepository> scheduleRepositoryProvider;
//     private Provider<com.brarilio.driverapp.data.PayCampaignRepository> payCampaignRepositoryProvider;
//     private Provider<ShopDeliveryApi> shopDeliveryApiProvider;
//     private Provider<com.brarilio.driverapp.core.telemetry.AppLaunchTelemetry> appLaunchTelemetryProvider;
//     private Provider<com.brarilio.driverapp.chat.ChatClient> chatClientProvider;
//     private Provider<SurveyService> surveyServiceProvider;
//     private Provider<com.brarilio.driverapp.data.SelfHelpRepository> selfHelpRepositoryProvider;
//     private Provider<com.brarilio.driverapp.services.dash.DashController> dashControllerProvider;
//     private Provider<OrderRepository> orderRepositoryProvider;
//     private Provider<com.brarilio.driverapp.ui.common.survey.SurveyViewModel> surveyViewModelProvider;
//     private Provider<com.brarilio.driverapp.cache.DiskCache> diskCacheProvider;
//     private Provider<com.brarilio.driverapp.data.EarningsRepository> earningsRepositoryProvider;
//     private Provider<SurveyApi> surveyApiProvider;
//     private Provider<com.brarilio.driverapp.api.interceptors.AuthInterceptor> authInterceptorProvider;
//     private Provider<DasherStateManager> dasherStateManagerProvider;
//     private Provider<com.brarilio.driverapp.config.AppConfig> appConfigProvider;
//     private Provider<MapProviderController> mapProviderControllerProvider;
//     private Provider<ItemRepository> itemRepositoryProvider;
//     /**
//      * This is the module instance the component was built with. It is final, so direct module
//      * calls such as the one in getScheduler() reach this same object for the component's whole
//      * lifetime.
//      */
//     private final DefaultAppModule appModule;
//
//     /**
//      * Each inject overload is chosen by the argument's declared type at compile time and hands off
//      * to the private inject method for that exact class. A subclass passed here is injected as a
//      * RedCardDeclineFragment. Fragments are re-created by the framework through their no-arg
//      * constructor, so their dependencies arrive as members. This call has to run again on every
//      * new fragment instance, including one restored after a configuration change.
//      */
//     @Override
//     public void inject(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment fragment) {
//         injectRedCardDeclineFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.ratings.RatingsFragment fragment) {
//         injectRatingsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragment fragment) {
//         injectAnnouncementFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.redCard.RedCardRequestFragment fragment) {
//         injectRedCardRequestFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.paycampaigns.promotions.list.active.ActivePromotionsFragment fragment) {
//         injectActivePromotionsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.fraud.FraudWarningFragment fragment) {
//         injectFraudWarningFragment(fragment);
//     }
//
//     /**
//      * Activities are created by the framework, so they cannot take constructor arguments and get
//      * their dependencies through member injection instead. Injection applies to one instance only,
//      * so a re-created activity, for example after rotation, needs this call again. Members are set
//      * only when this runs, so any code that reads them must come after it.
//      */
//     @Override
//     public void inject(OnADashActivity activity) {
//         injectOnADashActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.timeline.TimelineFragment fragment) {
//         injectTimelineFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.dropoff.steps.DropoffConfirmFragment fragment) {
//         injectDropoffConfirmFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationFragment fragment) {
//         injectSignatureConfirmationFragment(fragment);
//     }
//
//     /**
//      * Exposes the binding to code that cannot be injected itself. Each call goes through the
//      * provider, so repeated calls share an instance only if the binding is scoped.
//      */
//     @Override
//     public MapProviderController getMapProviderController() {
//         return mapProviderControllerProvider.get();
//     }
//
//     @Override
//     public void inject(MilestoneCompletionActivity activity) {
//         injectMilestoneCompletionActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineReasonFragment fragment) {
//         injectRedCardDeclineReasonFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment fragment) {
//         injectDroppingOffFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragment fragment) {
//         injectChallengeEarningsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.schedule.ScheduleFragment fragment) {
//         injectScheduleFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsFragment fragment) {
//         injectPickupItemsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.selfHelp.issues.IssueDetailsFragment fragment) {
//         injectIssueDetailsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.pickup.instructions.PickupInstructionsFragment fragment) {
//         injectPickupInstructionsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.referrals.ReferralsFragment fragment) {
//         injectReferralsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.paycampaigns.promotions.list.completed.CompletedPromotionsFragment fragment) {
//         injectCompletedPromotionsFragment(fragment);
//     }
//
//     /**
//      * Views inflated from a layout are constructed by the inflater with a context and attribute
//      * set, which leaves no place for extra constructor parameters, so they are injected as
//      * members. The call is per view instance, and every view built needs its own call.
//      */
//     @Override
//     public void inject(com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetView view) {
//         injectFloatingWidgetView(view);
//     }
//
//     /**
//      * Like getMapProviderController, this calls get() on every request. Whether callers share one
//      * repository depends on the binding's scope.
//      */
//     @Override
//     public ItemRepository getItemRepository() {
//         return itemRepositoryProvider.get();
//     }
//
//     @Override
//     public void inject(RedCardDeclineActivity activity) {
//         injectRedCardDeclineActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.common.ConfirmationDialog dialog) {
//         injectConfirmationDialog(dialog);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.steps.photo.DropoffPhotoStepFragment fragment) {
//         injectDropoffPhotoStepFragment(fragment);
//     }
//
//     @Override
//     public void inject(ItemListActivity activity) {
//         injectItemListActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.schedule.ScheduleDayFragment fragment) {
//         injectScheduleDayFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.account.AccountFragment fragment) {
//         injectAccountFragment(fragment);
//     }
//
//     /**
//      * List item views are created once per row or item, so this runs for each one. Injecting one
//      * view does nothing for its siblings.
//      */
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.timeline.TimelineItemView view) {
//         injectTimelineItemView(view);
//     }
//
//     /**
//      * Reads the config through its provider on each call. Callers that need one consistent
//      * instance should keep the returned reference rather than calling this again.
//      */
//     @Override
//     public com.brarilio.driverapp.config.AppConfig getAppConfig() {
//         return appConfigProvider.get();
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.arrival.ArrivalTaskFragment fragment) {
//         injectArrivalTaskFragment(fragment);
//     }
//
//     @Override
//     public void inject(DashNowActivity activity) {
//         injectDashNowActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.support.chat.SupportChatFragment fragment) {
//         injectSupportChatFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.goingtostore.steps.parking.ParkingStepFragment fragment) {
//         injectParkingStepFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.pickup.items.PickupItemDetailFragment fragment) {
//         injectPickupItemDetailFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.steps.handoff.HandoffStepFragment fragment) {
//         injectHandoffStepFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.header.TaskHeaderView view) {
//         injectTaskHeaderView(view);
//     }
//
//     @Override
//     public void inject(EarlyAssignOrderDetailActivity activity) {
//         injectEarlyAssignOrderDetailActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.pickup.PickupTaskFragment fragment) {
//         injectPickupTaskFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.selfHelp.SelfHelpMenuFragment fragment) {
//         injectSelfHelpMenuFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.schedule.ScheduleListFragment fragment) {
//         injectScheduleListFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.selfHelp.feedback.SelfHelpFeedbackFragment fragment) {
//         injectSelfHelpFeedbackFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment fragment) {
//         injectCreateDashFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.redCard.RedCardActivationFragment fragment) {
//         injectRedCardActivationFragment(fragment);
//     }
//
//     /**
//      * Unlike the other getters, this does not go through a provider field. It calls
//      * provideIoScheduler on appModule every time, so any reuse of the scheduler depends on that
//      * module method alone. It is also separate from schedulerProvider and workerSchedulerProvider,
//      * even though all three yield Scheduler.
//      */
//     @Override
//     public Scheduler getScheduler() {
//         return DefaultAppModule_ProvideIoSchedulerFactory.provideIoScheduler(appModule);
//     }
//
//     @Override
//     public void inject(EditDashActivity activity) {
//         injectEditDashActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDetailFragment fragment) {
//         injectAnnouncementDetailFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListFragment fragment) {
//         injectPayoutListFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.pickup.PickupFragment fragment) {
//         injectPickupFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.ratings.RatingDetailsFragment fragment) {
//         injectRatingDetailsFragment(fragment);
//     }
//
//     /**
//      * Dialogs get their own overload. A dialog type without a matching method here cannot be
//      * passed to inject, because overloads are resolved by declared type.
//      */
//     @Override
//     public void inject(OrderNotPlacedDialog dialog) {
//         injectOrderNotPlacedDialog(dialog);
//     }
//
//     @Override
//     public void inject(DirectDepositActivity activity) {
//         injectDirectDepositActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.review.SubstitutionReviewFragment fragment) {
//         injectSubstitutionReviewFragment(fragment);
//     }
//
//     @Override
//     public void inject(SelfHelpOptionsFragment fragment) {
//         injectSelfHelpOptionsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment fragment) {
//         injectGoingToStoreFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.redCard.RedCardConsentFragment fragment) {
//         injectRedCardConsentFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.ratings.FeedbackFragment fragment) {
//         injectFeedbackFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.goingtostore.steps.arrival.ArrivalStepFragment fragment) {
//         injectArrivalStepFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.dropoff.steps.DropoffPhotoFragment fragment) {
//         injectDropoffPhotoFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.selfHelp.issues.IssueListFragment fragment) {
//         injectIssueListFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.common.InfoDialog dialog) {
//         injectInfoDialog(dialog);
//     }
//
//     @Override
//     public void inject(CustomDDChatHolderActivity activity) {
//         injectCustomDDChatHolderActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment fragment) {
//         injectRestRequirementFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment fragment) {
//         injectDeliveryIssuesFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockFragment fragment) {
//         injectOutOfStockFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.selfHelp.issues.IssueCategoryFragment fragment) {
//         injectIssueCategoryFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.dropoff.steps.DropoffSignatureFragment fragment) {
//         injectDropoffSignatureFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.schedule.slots.calendar.day.DaySlotsFragment fragment) {
//         injectDaySlotsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.paycampaigns.PayCampaignsFragment fragment) {
//         injectPayCampaignsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.shop.cart.CartFragment fragment) {
//         injectCartFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.pickup.items.PickupItemView view) {
//         injectPickupItemView(view);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupFragment fragment) {
//         injectCateringSetupFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.shop.cart.CartItemView view) {
//         injectCartItemView(view);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.summary.TaskSummaryFragment fragment) {
//         injectTaskSummaryFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.selfHelp.contact.ContactSupportFragment fragment) {
//         injectContactSupportFragment(fragment);
//     }
//
//     /**
//      * The activity is injected the same way as the others, one instance per call, so a re-created
//      * MainActivity must call this again before it touches its injected members.
//      */
//     @Override
//     public void inject(MainActivity activity) {
//         injectMainActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockItemView view) {
//         injectOutOfStockItemView(view);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.schedule.ScheduleFilterFragment fragment) {
//         injectScheduleFilterFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.map.TaskMapFragment fragment) {
//         injectTaskMapFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsidePickupFragment fragment) {
//         injectCurbsidePickupFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineSwipeFragment fragment) {
//         injectRedCardDeclineSwipeFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesFragment fragment) {
//         injectRewardsAndTaxesFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.orders.details.OrderDetailsFragment fragment) {
//         injectOrderDetailsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.account.AccountSettingsFragment fragment) {
//         injectAccountSettingsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment fragment) {
//         injectAcceptDeclineFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesFragment fragment) {
//         injectDropoffImagesFragment(fragment);
//     }
//
//     @Override
//     public void inject(SignatureFlowActivity activity) {
//         injectSignatureFlowActivity(activity);
//     }
//
//     /**
//      * Services are instantiated by the system, which passes no arguments. The instance handed over
//      * must be injected here before it uses any of its injected members.
//      */
//     @Override
//     public void inject(DashService service) {
//         injectDashService(service);
//     }
//
//     @Override
//     public void inject(PayCampaignsActivity activity) {
//         injectPayCampaignsActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.earnings.dash.DashEarningsFragment fragment) {
//         injectDashEarningsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.common.survey.SurveyFragment fragment) {
//         injectSurveyFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment fragment) {
//         injectVerifyIdFragment(fragment);
//     }
//
//     @Override
//     public void inject(BarcodeSummaryActivity activity) {
//         injectBarcodeSummaryActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsFragment fragment) {
//         injectEarningsInsightsFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.inappnavigation.InAppNavigationFragment fragment) {
//         injectInAppNavigationFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFragment fragment) {
//         injectCheckIdFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.postDash.PostDashFragment fragment) {
//         injectPostDashFragment(fragment);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.schedule.ScheduleSettingsFragment fragment) {
//         injectScheduleSettingsFragment(fragment);
//     }
//
//     /**
//      * Broadcast receivers are also created by the system. A receiver declared in the manifest gets
//      * a new instance for each broadcast, so each instance has to call this before reading its
//      * injected members.
//      */
//     @Override
//     public void inject(MotionReceiver receiver) {
//         injectMotionReceiver(receiver);
//     }
//
//     @Override
//     public void inject(SurveyActivity activity) {
//         injectSurveyActivity(activity);
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.tasks.dropoff.DropoffTaskFragment fragment) {
//         injectDropoffTaskFragment(fragment);
//     }
//
//     @Override
//     public void inject(RequestPhysicalRedCardActivity activity) {
//         injectRequestPhysicalRedCardActivity(activity);
//     }
//
//     /**
//      * Goes through a provider on each call, like the other getters. Whether every caller sees the
//      * same helper depends on the binding's scope.
//      */
//     @Override
//     public com.brarilio.driverapp.analytics.AnalyticsHelper getAnalyticsHelper() {
//         return analyticsHelperProvider.get();
//     }
//
//     /**
//      * Callers that need to observe one shared state should rely on this binding being scoped. If
//      * it is not, each call may return a separate manager.
//      */
//     @Override
//     public DasherStateManager getDasherStateManager() {
//         return dasherStateManagerProvider.get();
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentMethodsFragment fragment) {
//         injectPaymentMethodsFragment(fragment);
//     }
//
//     /**
//      * Fetched through its provider on each call. Code that reports to one client across calls
//      * should hold on to the returned reference.
//      */
//     @Override
//     public com.brarilio.driverapp.core.telemetry.TelemetryClient getTelemetryClient() {
//         return telemetryClientProvider.get();
//     }
//
//     @Override
//     public void inject(com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment fragment) {
//         injectPickupV2Fragment(fragment);
//     }
// }
// ---- AppComponentImpl.11.java
// package com.brarilio.driverapp;
//
// import com.brarilio.android.core.NetworkEnvironmentPrefs;
// import com.brarilio.android.identity.Identity;
// import com.brarilio.android.navigation.common.models.DeliveryStepLocation;
// import com.brarilio.android.navigation.common.navigator.ReportingNavigatorFactory;
// import com.brarilio.driverapp.analytics.ImageFileUtils;
// import com.brarilio.driverapp.analytics.ImageResizer;
// import com.brarilio.driverapp.intents.IntentResolver;
// import com.brarilio.driverapp.api.BannerRepository;
// import com.brarilio.driverapp.api.DasherApiService;
// import com.brarilio.driverapp.api.DasherPayoutApi;
// import com.brarilio.driverapp.api.GlobalVariableApi;
// import com.brarilio.driverapp.api.Substitution;
// import com.brarilio.driverapp.api.adapter.ApiResultMapper;
// import com.brarilio.driverapp.chat.DeliveryChatRouter;
// import com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetry;
// import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry;
// import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;
// import com.brarilio.driverapp.debug.DebugSettingsFragment;
// import com.brarilio.driverapp.deeplink.DeepLinkHandler;
// import com.brarilio.driverapp.banner.PushRegistrator;
// import com.brarilio.driverapp.delivery.BarcodeScanner;
// import com.brarilio.driverapp.delivery.DashManager;
// import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
// import com.brarilio.driverapp.delivery.DasherPayoutManager;
// import com.brarilio.driverapp.delivery.DeliveryStore;
// import com.brarilio.driverapp.delivery.DirectionsManager;
// import com.brarilio.driverapp.delivery.GlobalVariableManager;
// import com.brarilio.driverapp.delivery.LocationTracker;
// import com.brarilio.driverapp.delivery.NavigationEventPublisher;
// import com.brarilio.driverapp.delivery.NearbyStoreSource;
// import com.brarilio.driverapp.delivery.OrderRepository;
// import com.brarilio.driverapp.delivery.ProofOfDeliveryUploader;
// import com.brarilio.driverapp.delivery.ReferralManager;
// import com.brarilio.driverapp.delivery.TaskManager;
// import com.brarilio.driverapp.delivery2.DasherEndpointSwitcher;
// import com.brarilio.driverapp.delivery2.HotZoneRepository;
// import com.brarilio.driverapp.models.domain.WeeklyPay;
// import com.brarilio.driverapp.services.FloatingWidgetService;
// import com.brarilio.driverapp.ui.BaseDasherActivity;
// import com.brarilio.driverapp.ui.BaseDialogFragment;
// import com.brarilio.driverapp.ui.account.EditAccountDetailsActivity;
// import com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog;
// import com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivity;
// import com.brarilio.driverapp.ui.checkNetwork.CheckNetworkViewModel;
// import com.brarilio.driverapp.ui.common.CommonDialogFragment;
// import com.brarilio.driverapp.ui.common.InjectedBase;
// import com.brarilio.driverapp.ui.common.featureIntroDialog.FeatureIntroductionDialog;
// import com.brarilio.driverapp.ui.common.handoff.DialogActionListener;
// import com.brarilio.driverapp.ui.dashboardV2.ConfirmStartingPointChangeDialog;
// import com.brarilio.driverapp.ui.dashboardV2.DashboardFragment;
// import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity;
// import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInOverlay;
// import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInViewModel;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.OnboardVehicleFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehiclePreviewFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity;
// import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity;
// import com.brarilio.driverapp.ui.earnings.common.view.PayDataDetailDialog;
// import com.brarilio.driverapp.ui.earnings.dash.EarningsDashAdapter;
// import com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailFragment;
// import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListViewModel;
// import com.brarilio.driverapp.ui.earnings.week.EarningInfoBottomSheet;
// import com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment;
// import com.brarilio.driverapp.ui.inappnavigation.InAppNavRepromptDialog;
// import com.brarilio.driverapp.ui.inappnavigation.InAppNavSwitchWarningDialog;
// import com.brarilio.driverapp.ui.mfa.MfaActivity;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineWarningFragment;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AlcoholWarningFragment;
// import com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationDialog;
// import com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashDialog;
// import com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashOptInDialog;
// import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanInstructionsBottomSheet;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdIntroFragment;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.ScanIdFragment;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragment;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdVerifiedDialog;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.ScanIdTimeoutDialog;
// import com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity;
// import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity;
// import com.brarilio.driverapp.ui.onDash.droppingoff.contactcx.ContactCxDialogFragment;
// import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedDialogFragment;
// import com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTasksFragment;
// import com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment;
// import com.brarilio.driverapp.ui.onDash.inTransit.navigation.NavigationFragment;
// import com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFragment;
// import com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragment;
// import com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper.HotSpotUiMapper;
// import com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseFragment;
// import com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseSheet;
// import com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseViewModel;
// import com.brarilio.driverapp.ui.onDash.pauseLimit.PauseLimitFragment;
// import com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeFragment;
// import com.brarilio.driverapp.ui.onDash.barcode3.BarcodeNotRecognizedDialog;
// import com.brarilio.driverapp.ui.onDash.barcode3.ItemSkuNotSupportedSheet;
// import com.brarilio.driverapp.ui.onDash.pickItemDetails.ContactCustomerDialogFragment;
// import com.brarilio.driverapp.ui.onDash.pickup.ItemListFragment;
// import com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragment;
// import com.brarilio.driverapp.ui.onDash.pickup.atstore.PickupAtStoreViewModel;
// import com.brarilio.driverapp.ui.onDash.pickup.survey.WaitSurveyFragment;
// import com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails.OrderDetailsFragment;
// import com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModelDelegate;
// import com.brarilio.driverapp.ui.onDash.pickupv2.waitsurvey.WaitSurveyFragmentAlias;
// import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.NoRedCardUnassignDialogFragment;
// import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstructionsFragment;
// import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubsContactCxFragment;
// import com.brarilio.driverapp.ui.onDash.signature.PhoneHandOutFragment;
// import com.brarilio.driverapp.ui.onDash.timeline.TimelineActivity;
// import com.brarilio.driverapp.ui.onDash.timeline.TimelineAdapter;
// import com.brarilio.driverapp.ui.onDash.timeline.TimelineTaskViewHolder;
// import com.brarilio.driverapp.ui.onboarding.OnboardingActivity;
// import com.brarilio.driverapp.ui.onboarding.webview.WebViewFragment;
// import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsListFragment;
// import com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsFragment;
// import com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsViewModel;
// import com.brarilio.driverapp.ui.ratings.DasherRatingFragment;
// import com.brarilio.driverapp.ui.redCard.RedCardViewModel2;
// import com.brarilio.driverapp.ui.referrals.EmailReferralFragment;
// import com.brarilio.driverapp.ui.referrals.ReferralsBaseFragment;
// import com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment;
// import com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment;
// import com.brarilio.driverapp.ui.schedule.ScheduleAdapter;
// import com.brarilio.driverapp.ui.schedule.ScheduleFragment;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailFragment;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.ClaimedDeliveryDialog;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryViewHolder;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrdersFragment;
// import com.brarilio.driverapp.ui.schedule.options.providers.ScheduleProvidersFragment;
// import com.brarilio.driverapp.ui.selfHelp.ContactUnavailableCustomerActivity;
// import com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialog;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpIssueFragment;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpMenuFragment;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpPickerFragment;
// import com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedUploadFragment;
// import com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedViewModel;
// import com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog;
// import com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragment;
// import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2;
// import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageDialog;
// import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.ConfirmStoreClosureFragment;
// import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedActivity;
// import com.brarilio.driverapp.ui.settings.SettingsFragment;
// import com.brarilio.driverapp.ui.support.SupportChatFragment;
// import com.brarilio.driverapp.util.NotificationHelper;
// import com.brarilio.driverapp.util.PreferenceStore;
// import com.brarilio.driverapp.util.ResourceProvider;
// import com.brarilio.driverapp.injection.navigation.AcceptDeclineOrderTrace;
// import com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace;
//
// import dagger.internal.Preconditions;
// import javax.inject.Provider;
//
// public final class AppComponentImpl implements AppComponent {
//     /**
//      * Field names often don't match the type they provide (appConfig holds LocationTracker,
//      * dashStateStore holds OrderRepository). When wiring a getter or inject method, go by the type
//      * parameter, not the name. None of these fields has an initializer, so each stays null until
//      * the constructor's setup calls assign it.
//      */
//     private Provider<DasherApiService> dasherApiServiceProvider;
//     private Provider<CustomerRatingDetailsViewModel> ratingsProvider;
//     private Provider<BannerRepository> bannerRepository;
//     private Provider<ImageResizer> earningsRepositoryProvider2;
//     private Provider<OrderRepository> dashStateStore;
//     private Provider<DeliveryStore> deliveryStoreProvider;
//     private Provider<PickupActionViewModelDelegate> pickupActionProvider;
//     private Provider<WeeklyPay.DateRangeFormatter> weeklyPayCacheProvider;
//     private Provider<IntentResolver> orderStoreProvider;
//     private Provider<VerifyStoreClosedViewModel> checkNetworkViewModelProvider;
//     private Provider<DasherPayoutApi> dasherApi;
//     private Provider<HotZoneRepository> scheduleRepositoryProvider;
//     private Provider<DasherPayoutManager> payoutPresenterSource;
//     private Provider<HotSpotUiMapper> lookingForOrderProvider;
//     private Provider<PayoutListViewModel> payoutListProvider;
//     private Provider<AcceptOrderPerformanceTrace> rewardsProvider;
//     private Provider<Substitution> paymentsProvider;
//     private Provider<LimitPauseViewModel> limitPauseViewModelProvider;
//     private Provider<ReferralManager> analyticsProvider4;
//     private Provider<DasherEndpointSwitcher> dropoffProvider;
//     private Provider<CheckInViewModel> checkInViewModelProvider2;
//     private Provider<CheckNetworkViewModel> checkNetworkProvider2;
//     private Provider<ProofOfDeliveryUploader> tripProvider;
//     private Provider<NavigationEventPublisher> storeClosedProvider;
//     private Provider<DirectionsManager> timelineProvider;
//     private Provider<ImageFileUtils> vehicleFlowProvider;
//     private Provider<AcceptDeclineOrderTrace> deliveryDetailProvider;
//     private Provider<RedCardViewModel2> redCardProvider;
//     private Provider<AcceptDeclineTelemetry> appDataProvider;
//     private Provider<BarcodeScanner> substitutionsProvider2;
//
//     /**
//      * Each public inject method forwards to a private member-injection helper. The method names
//      * here follow the AppComponent interface and often don't match the parameter type, e.g.
//      * injectRewardsFragment takes an EarningsFragment. The parameter type decides which members
//      * get set. Calling one twice sets the same members again.
//      */
//     @Override
//     public void injectOnboardingFragment2(WebViewFragment fragment) {
//         injectOnboardingFragment(fragment);
//     }
//
//     @Override
//     public void injectEarlyAssignDetail(EarlyAssignOrderDetailFragment fragment) {
//         injectEarlyAssignDeliveryDetail(fragment);
//     }
//
//     @Override
//     public void injectSelfHelpFragment2(NotGettingDeliveriesDialog dialog) {
//         injectNotGettingDeliveriesDialog(dialog);
//     }
//
//     @Override
//     public void injectDeliveryIssuesActivity(DeliveryIssuesActivity activity) {
//         injectDeliveryIssuesActivity2(activity);
//     }
//
//     @Override
//     public void injectSelfHelpIssueFragment(SelfHelpIssueFragment fragment) {
//         injectSelfHelpIssueFragmentMembers(fragment);
//     }
//
//     @Override
//     public void injectStoreClosedUploadFragment(StoreClosedUploadFragment fragment) {
//         injectStoreClosedUploadFragmentMembers(fragment);
//     }
//
//     @Override
//     public void injectReferralsFragment(EmailReferralFragment fragment) {
//         injectReferrals(fragment);
//     }
//
//     /**
//      * Takes the DialogActionListener interface type, so only members declared for that type are
//      * set. A subclass passed here won't receive its own additional fields.
//      */
//     @Override
//     public void injectCommonFragment(DialogActionListener listener) {
//         injectRecordFragment(listener);
//     }
//
//     @Override
//     public void injectVehicleFragment(OnboardVehicleFragment fragment) {
//         injectVehicleSelectionFragment(fragment);
//     }
//
//     @Override
//     public void injectDashboardFragment(DashboardFragment fragment) {
//         injectDashboardMembers(fragment);
//     }
//
//     @Override
//     public void injectDeliveryChatRouter(DeliveryChatRouter router) {
//         injectChatFragment(router);
//     }
//
//     /**
//      * Getters return provider.get() with no null check. They work only after the constructor has
//      * assigned every provider field. Whether the same LocationTracker comes back each time depends
//      * on that provider's scoping.
//      */
//     @Override
//     public void injectCheckNetworkActivity(CheckNetworkActivity activity) {
//         injectCheckNetworkActivity2(activity);
//     }
//
//     @Override
//     public void injectCheckIdFragment(IdInvalidFragment fragment) {
//         injectCheckIdActivity(fragment);
//     }
//
//
//     @Override
//     public void injectDashboardActivity(ConfirmStartingPointChangeDialog dialog) {
//         injectConfirmStartingPointChangeDialog(dialog);
//     }
//
//     @Override
//     public void injectOnDashFragment(ScanBarcodeFragment fragment) {
//         injectOrderStatusFragment(fragment);
//     }
//
//     @Override
//     public void injectAcceptDeclineFragment(AlcoholWarningFragment fragment) {
//         injectAcceptDeclineView(fragment);
//     }
//
//
//     @Override
//     public void injectLimitPauseSheet(LimitPauseSheet sheet) {
//         injectLimitPauseSheetMembers(sheet);
//     }
//
//
//     @Override
//     public void injectOrderFragmentRegistrar(PushRegistrator registrator) {
//         injectOrderFragment(registrator);
//     }
//
//     @Override
//     public void injectLimitPauseFragment(LimitPauseFragment fragment) {
//         injectLimitPauseFragmentMembers(fragment);
//     }
//
//     @Override
//     public void injectPickupFragment2(WaitSurveyFragment fragment) {
//         injectPickupFragment(fragment);
//     }
//
//     @Override
//     public void injectVehicleSelector(VehicleMakeFragment fragment) {
//         injectVehicleMakeFragment(fragment);
//     }
//
//     @Override
//     public void injectOnDashCommon2(EndDashConfirmationDialog dialog) {
//         injectOnDashCommon(dialog);
//     }
//
//     @Override
//     public void injectSelfHelpWidget(CallSupportDialog dialog) {
//         injectSelfHelpWidget2(dialog);
//     }
//
//     @Override
//     public void injectInstructionsFragment(NoRedCardUnassignDialogFragment fragment) {
//         injectShopInstructions(fragment);
//     }
//
//     @Override
//     public void injectScheduleProvidersFragment(ScheduleProvidersFragment fragment) {
//         injectScheduleSheet(fragment);
//     }
//
//     @Override
//     public void injectRewardsFragment(EarningsFragment fragment) {
//         injectEarningsFragment(fragment);
//     }
//
//     @Override
//     public void injectOnDashHelper(BarcodeNotRecognizedDialog dialog) {
//         injectPickupActionFragment(dialog);
//     }
//
//     @Override
//     public void injectVehicleSelectionActivity(VehicleSelectionActivity activity) {
//         injectVehicleSelectionActivity2(activity);
//     }
//
//     @Override
//     public void injectDropoffImagesActivity(DropoffImagesActivity activity) {
//         injectDropoffImagesActivity2(activity);
//     }
//
//     @Override
//     public void injectSelfHelpTask(UnassignPackageDialog dialog) {
//         injectUnassignPackageDialog(dialog);
//     }
//
//     @Override
//     public void injectAppFragment(BaseDialogFragment fragment) {
//         injectBaseDialogFragment(fragment);
//     }
//
//     @Override
//     public void injectDroppingOffFragment2(DropoffCheckFailedDialogFragment fragment) {
//         injectDroppingOffTab(fragment);
//     }
//
//     @Override
//     public void injectStoreClosedActivity(StoreClosedActivity activity) {
//         injectStoreClosed(activity);
//     }
//
//     @Override
//     public void injectVehicleAdapter(VehicleColorFragment fragment) {
//         injectVehicleActivity(fragment);
//     }
//
//     @Override
//     public void injectRatingsFragment(CustomerRatingDetailsFragment fragment) {
//         injectRatingsDialog(fragment);
//     }
//
//     @Override
//     public void injectCheckIdDialog(IdVerifiedDialog dialog) {
//         injectIdVerifiedDialog(dialog);
//     }
//
//     @Override
//     public void injectPauseLimitFragment(PauseLimitFragment fragment) {
//         injectOnDashFragment2(fragment);
//     }
//
//     @Override
//     public void injectUnassignFragment2(UnassignFragment2 fragment) {
//         injectSelfHelpView(fragment);
//     }
//
//     @Override
//     public void injectPickupAtStoreViewModel(PickupAtStoreViewModel viewModel) {
//         injectPickupItemsFragment(viewModel);
//     }
//
//     @Override
//     public void injectCheckIdHelper(CheckIdIntroFragment fragment) {
//         injectCheckIdIntroFragment(fragment);
//     }
//
//     @Override
//     public void injectDroppingOffAdapter(ContactCxDialogFragment fragment) {
//         injectContactCxDialogFragment(fragment);
//     }
//
//     @Override
//     public TaskManager getTaskManager() {
//         return authProvider2.get();
//     }
//
//     @Override
//     public void injectReferralsAdapter(CongratsFragment fragment) {
//         injectReferralsActivity(fragment);
//     }
//
//     @Override
//     public void injectReturnToStore(ReturnToStoreFragment fragment) {
//         injectReturnToStoreFragment(fragment);
//     }
//
//     @Override
//     public void injectSelfHelpFragment(SelfHelpFragment fragment) {
//         injectSelfHelpMembers(fragment);
//     }
//
//     @Override
//     public void injectSelfHelpMenuFragment(SelfHelpMenuFragment fragment) {
//         injectSelfHelpMenuFragmentMembers(fragment);
//     }
//
//     @Override
//     public void injectVehiclePreviewFragment(VehiclePreviewFragment fragment) {
//         injectVehicleSearchFragment(fragment);
//     }
//
//     @Override
//     public void injectAlcoholScanInstructionsBottomSheet(AlcoholScanInstructionsBottomSheet sheet) {
//         injectAlcoholScanInstructionsMembers(sheet);
//     }
//
//     @Override
//     public void injectSupportChatFragment(SupportChatFragment fragment) {
//         injectSupportChatFragmentMembers(fragment);
//     }
//
//
//     @Override
//     public void injectSelfHelpPickerFragment(SelfHelpPickerFragment fragment) {
//         injectSelfHelpDetail(fragment);
//     }
//
//     @Override
//     public void injectInAppNavigation2(InAppNavSwitchWarningDialog dialog) {
//         injectInAppNavigationContent(dialog);
//     }
//
//     @Override
//     public void injectScheduleFragment(ScheduleFragment fragment) {
//         injectScheduleFragmentMembers(fragment);
//     }
//
//     @Override
//     public void injectEditAccountDetailsActivity(EditAccountDetailsActivity activity) {
//         injectEditAccountDetails(activity);
//     }
//
//     @Override
//     public GlobalVariableManager getGlobalVariableManager() {
//         return configProvider.get();
//     }
//
//     @Override
//     public void injectRewardDetails(RewardsDetailsFragment fragment) {
//         injectRewardsDetailsFragment(fragment);
//     }
//
//     @Override
//     public void injectSubstitutions(PickItemSubsContactCxFragment fragment) {
//         injectSubstitutionsSheet(fragment);
//     }
//
//     @Override
//     public void injectSettingsFragment(SettingsFragment fragment) {
//         injectCollectionFragment(fragment);
//     }
//
//     @Override
//     public void injectContactCustomerDialogFragment(ContactCustomerDialogFragment fragment) {
//         injectDropOffDetails(fragment);
//     }
//
//     @Override
//     public void injectCommandoModeInfoDialog(CommandoModeInfoDialog dialog) {
//         injectInAppNavigation(dialog);
//     }
//
//     @Override
//     public OrderRepository getOrderRepository() {
//         return dashStateStore.get();
//     }
//
//     @Override
//     public void injectLookingForOrder(LookingForOrdersFragment fragment) {
//         injectLookingForOrderFragment(fragment);
//     }
//
//     @Override
//     public void injectMfaFragment(MfaActivity activity) {
//         injectMfaFragment2(activity);
//     }
//
//     @Override
//     public void injectPickupV2Fragment(WaitSurveyFragmentAlias fragment) {
//         injectPickupWaitSurveyFragment(fragment);
//     }
//
//     @Override
//     public void injectGoingToRestaurant(GoingToRestaurantFragment fragment) {
//         injectGoingToRestaurantFragment(fragment);
//     }
//
//     @Override
//     public void injectConfirmStoreClosureFragment(ConfirmStoreClosureFragment fragment) {
//         injectConfirmStoreClosureFragmentMembers(fragment);
//     }
//
//     @Override
//     public void injectAcceptDeclineWarningFragment(AcceptDeclineWarningFragment fragment) {
//         injectAcceptDeclineDialog(fragment);
//     }
//
//
//     /**
//      * Unlike the other getters, this binding has no provider field. The factory is invoked on
//      * every call, with appConfig and paymentsProvider resolved again each time. Callers that need
//      * one shared NearbyStoreSource should hold on to the returned value rather than calling this
//      * repeatedly. Whether the factory itself returns a shared instance is up to
//      * ProvideSessionStoreFactory.
//      */
//     @Override
//     public NearbyStoreSource getNearbyStoreSource() {
//         // The argument order must match provideSessionStore's signature: the module first, then
//         // the LocationTracker, then the Substitution binding.
//         return ProvideSessionStoreFactory.provideSessionStore(appModule, appConfig.get(), paymentsProvider.get());
//     }
//
//     @Override
//     public void injectPayoutFragment(PayoutDetailFragment fragment) {
//         injectPayoutDetails(fragment);
//     }
//
//     @Override
//     public void injectEarningsDashFragment(EarningsDashAdapter adapter) {
//         injectEarningsDash(adapter);
//     }
//
//     @Override
//     public void injectDasherRatingFragment(DasherRatingFragment fragment) {
//         injectDasherRatingFragmentMembers(fragment);
//     }
//
//     @Override
//     public void injectItemSkuNotSupportedSheet(ItemSkuNotSupportedSheet sheet) {
//         injectDashMenu(sheet);
//     }
//
//     @Override
//     public void injectShopInstructionsFragment(ShopInstructionsFragment fragment) {
//         injectShopInstructionsFragmentMembers(fragment);
//     }
//
//     @Override
//     public void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
//         injectPickupDetailFragment(fragment);
//     }
//
//
//     @Override
//     public void injectDeliveryList(EarlyAssignOrdersFragment fragment) {
//         injectEarlyAssignDeliveryList(fragment);
//     }
//
//     @Override
//     public void injectPayCampaigns(PayCampaignsListFragment fragment) {
//         injectPayCampaignsListFragment(fragment);
//     }
//
//     @Override
//     public void injectScanIdTimeoutDialog(ScanIdTimeoutDialog dialog) {
//         injectCheckIdMembers(dialog);
//     }
//
//     @Override
//     public void injectVehicleModelFragment(VehicleModelFragment fragment) {
//         injectVehicleListFragment(fragment);
//     }
//
//     @Override
//     public void injectBarcodeScanActivity(BarcodeScanActivity activity) {
//         injectBarcodeScanActivity2(activity);
//     }
//
//     @Override
//     public void injectItemListFragment(ItemListFragment fragment) {
//         injectItemListFragmentMembers(fragment);
//     }
//
//     @Override
//     public void injectDeliveryNotesActivity(DeliveryNotesActivity activity) {
//         injectDeliveryNotesActivity2(activity);
//     }
//
//     @Override
//     public void injectTimelineActivity(TimelineActivity activity) {
//         injectTimeline(activity);
//     }
//
//     @Override
//     public void injectInAppNavRepromptDialog(InAppNavRepromptDialog dialog) {
//         injectInAppNavigationFragment(dialog);
//     }
//
//     @Override
//     public void injectPhoneHandOutFragment(PhoneHandOutFragment fragment) {
//         injectPickupDetails(fragment);
//     }
//
//     @Override
//     public void injectBatchPickupFragment(BatchPickupFragment fragment) {
//         injectBatchPickupFragmentMembers(fragment);
//     }
//
//
//     @Override
//     public void injectContactUnavailableActivity(ContactUnavailableCustomerActivity activity) {
//         injectContactUnavailableCustomer(activity);
//     }
//
//     @Override
//     public void injectOnboardingActivity(OnboardingActivity activity) {
//         injectOnboardingActivity2(activity);
//     }
//
//     @Override
//     public void injectDropOffTasksFragment(DropOffTasksFragment fragment) {
//         injectDroppingOffFragment(fragment);
//     }
//
//     @Override
//     public void injectEarningsView2(PayDataDetailDialog dialog) {
//         injectEarningsView(dialog);
//     }
//
//     @Override
//     public void injectDebugFragment(DebugSettingsFragment fragment) {
//         injectDebugActivity(fragment);
//     }
//
//     @Override
//     public void injectClaimedDeliveryDialog(ClaimedDeliveryDialog dialog) {
//         injectDeliveryDetailFragment(dialog);
//     }
//
//     @Override
//     public void injectScanIdFragment(ScanIdFragment fragment) {
//         injectCheckIdSheet(fragment);
//     }
//
//     @Override
//     public void injectFloatingWidgetService(FloatingWidgetService service) {
//         injectFloatingWidgetService2(service);
//     }
//
//     // Provider setup is split over several initializer methods.
//     private AppComponentImpl(AppModule appModule, ApiModule apiModule) {
//         this.appModule = appModule;
//         this.apiModule = apiModule;
//         // Provider fields are assigned only inside these four calls, and the constructor is
//         // private. So every provider exists before a Builder hands the component out. Keep all
//         // four calls and their order: a later step may read fields set by an earlier one, and
//         // moving a step ahead of its inputs would hand it a null provider.
//         initAppDependencies(appModule, apiModule);
//         initialize(appModule, apiModule);
//         wireDependencies(appModule, apiModule);
//         // Despite its name, this call takes the modules, not an activity. It runs as the last step
//         // of provider setup rather than as a member-injection helper.
//         injectPickupActivity(appModule, apiModule);
//     }
//
//     /**
//      * These overrides are no-ops. An object passed to any of them gets no members set, and its
//      * injected fields keep whatever values they already had. Adding a dependency to one of these
//      * types therefore needs a real injection body here.
//      */
//     @Override
//     public void injectCheckInView(CheckInOverlay overlay) {}
//
//     @Override
//     public void injectEarningInfoBottomSheet(EarningInfoBottomSheet sheet) {}
//
//     @Override
//     public void injectReferralsBase(ReferralsBaseFragment fragment) {}
//
//     @Override
//     public void injectCommonDialog(CommonDialogFragment fragment) {}
//
//     @Override
//     public void injectTimelineTaskViewHolder(TimelineTaskViewHolder holder) {}
//
//     @Override
//     public void injectDeliveryViewHolder(DeliveryViewHolder holder) {}
//
//     @Override
//     public void injectFeatureIntroductionDialog(FeatureIntroductionDialog dialog) {}
//
//     @Override
//     public void injectInjectedBase(InjectedBase base) {}
//
//     @Override
//     public void injectTimelineAdapter(TimelineAdapter adapter) {}
//
//     @Override
//     public void injectScheduleAdapter(ScheduleAdapter adapter) {}
//
// }
//
// ---- Self-help screens that wait for their area (they move into the class with their DasherInjector members).
//
//     @Override
//     public void injectSelfHelpFragment(com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragment fragment) {
//         com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragmentInjector.setPresenter(fragment,
//                 new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.unassign.UnassignDialogViewModel(
//                         dashboardController.get(), dasherStateManagerProvider.get(), configProvider.get(), authProvider2.get()))));
//     }
//     @Override
//     public void injectVerifyStoreClosedFragment(com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedFragment fragment) {
//         com.brarilio.driverapp.ui.selfHelp.storeclosed.ProgressPresenterMembersInjector.injectViewModel(fragment,
//                 new com.brarilio.driverapp.ui.common.ViewModelFactory<>(DoubleCheck.lazy(() -> new com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedViewModel(
//                         new com.brarilio.driverapp.intents.IntentResolver(contextProvider.get(), contextProvider.get().getPackageManager()),
//                         new com.brarilio.driverapp.intents.MediaIntentFactory(), applicationProvider.get(),
//                         new com.brarilio.driverapp.analytics.ImageFileUtils(contextProvider.get()),
//                         new com.brarilio.driverapp.analytics.FileUriProvider(contextProvider.get()),
//                         new com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry(),
//                         ioSchedulerProvider.get(), mainSchedulerProvider.get()))));
//     }
