package com.brarilio.driverapp;

import android.app.Application;
import android.content.Context;
import com.brarilio.driverapp.api.AccountApi;
import com.brarilio.driverapp.banner.ApiClient;
import com.brarilio.driverapp.api.ContentApi;
import com.brarilio.driverapp.api.DasherApi;
import com.brarilio.driverapp.api.DasherApi_Factory;
import com.brarilio.driverapp.api.DeliveryApi_Factory;
import com.brarilio.driverapp.api.ItemApi;
import com.brarilio.driverapp.api.ItemApi_Factory;
import com.brarilio.driverapp.api.NavigationApi;
import com.brarilio.driverapp.api.NavigationApi_Factory;
import com.brarilio.driverapp.api.OrderApi;
import com.brarilio.driverapp.api.OrderApi_Factory;
import com.brarilio.driverapp.api.ShiftApi;
import com.brarilio.driverapp.api.SupportApi;
import com.brarilio.driverapp.api.SupportApi_Factory;
import com.brarilio.driverapp.api.SupportChatApi;
import com.brarilio.driverapp.api.SupportChatApi_Factory;
import com.brarilio.driverapp.api.SupportChatService_Factory;
import com.brarilio.driverapp.api.VehicleApi;
import com.brarilio.driverapp.api.VehicleApi_Factory;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.core.helpers.StartMetrics;
import com.brarilio.driverapp.managers.AuthManager;
import com.brarilio.driverapp.managers.AuthManager_Factory;
import com.brarilio.driverapp.managers.ChatManager;
import com.brarilio.driverapp.managers.ChatManager_Factory;
import com.brarilio.driverapp.managers.ConfigManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.managers.DasherAccountManager;
import com.brarilio.driverapp.managers.DasherAccountManager_Factory;
import com.brarilio.driverapp.managers.DeliveryManager;
import com.brarilio.driverapp.managers.DeviceStateManager;
import com.brarilio.driverapp.managers.DeviceStateManager_Factory;
import com.brarilio.driverapp.managers.EarningsManager;
import com.brarilio.driverapp.managers.EarningsManager_Factory;
import com.brarilio.driverapp.managers.ExperimentManager_Factory;
import com.brarilio.driverapp.managers.LocationManager_Factory;
import com.brarilio.driverapp.managers.NavigationManager;
import com.brarilio.driverapp.managers.NavigationManager_Factory;
import com.brarilio.driverapp.managers.ProfileManager_Factory;
import com.brarilio.driverapp.managers.RealtimeManager;
import com.brarilio.driverapp.managers.RealtimeManager_Factory;
import com.brarilio.driverapp.managers.RemoteConfigManager;
import com.brarilio.driverapp.managers.RemoteConfigManager_Factory;
import com.brarilio.driverapp.managers.ShiftManager_Factory;
import com.brarilio.driverapp.managers.StateManager;
import com.brarilio.driverapp.managers.StateManager_Factory;
import com.brarilio.driverapp.managers.UpdateManager_Factory;
import com.brarilio.driverapp.delivery2.VehicleRepository;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * This is the application's object graph. Fields hold providers rather than instances, they are
 * assigned once in initialize, and nothing is constructed until a get(). The inject methods fill a
 * fragment's members and return that same fragment.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<OrderApi> orderApiProvider;
    private Provider<com.brarilio.android.ddchat.DdChat> ddChatProvider;
    private Provider<Retrofit> itemRetrofitProvider;
    private Provider<com.brarilio.driverapp.telemetry.ChatTelemetry> chatTelemetryProvider;
    private Provider<ItemApi> itemApiProvider;
    private Provider<ChatManager> chatManagerProvider;
    private Provider<DasherDatabase> dasherDatabaseProvider;
    private Provider<com.brarilio.driverapp.messaging.notifications.PushNotificationHandler> pushNotificationHandlerProvider;
    private Provider<com.brarilio.driverapp.delivery2.DeliveryRepository> deliveryRepositoryProvider;
    private Provider<com.brarilio.driverapp.messaging.notifications.ChatNotificationHandler> chatNotificationHandlerProvider;
    private Provider<com.brarilio.driverapp.repository.DeliveryStatusRepository> deliveryStatusRepositoryProvider;
    private Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;
    private Provider<com.brarilio.driverapp.repository.DeliveryEventRepository> deliveryEventRepositoryProvider;
    private Provider<com.brarilio.driverapp.util.AppPreferences> appPreferencesProvider;
    private Provider<com.brarilio.driverapp.ui.paycampaigns.PayCampaignViewModel> payCampaignViewModelProvider;
    private Provider<ShiftApi> shiftApiProvider;
    private Provider<com.brarilio.driverapp.util.PermissionChecker> permissionCheckerProvider;
    private Provider<com.brarilio.driverapp.delivery2.ShiftRepository> shiftRepositoryProvider;
    private Provider<com.brarilio.driverapp.util.LocationSettingsChecker> locationSettingsCheckerProvider;
    private Provider<Context> contextProvider;
    private Provider<DeviceStateManager> deviceStateManagerProvider;
    private Provider<com.brarilio.driverapp.framework.realtime.RealtimeClient> realtimeClientProvider;
    private Provider<DasherAccountManager> dasherAccountManagerProvider;
    private Provider<com.brarilio.driverapp.core.helpers.RealtimeEventTracker> realtimeEventTrackerProvider;
    private Provider<Scheduler> mainSchedulerProvider;
    private Provider<RealtimeManager> realtimeManagerProvider;
    private Provider<StartMetrics> startMetricsProvider;
    private Provider<com.brarilio.android.navigation.common.routing.NavigationDispatcher<com.brarilio.android.navigation.common.models.NavigationRequest<?>>> navigationDispatcherProvider;
    private Provider<NavigationManager> navigationManagerProvider;
    private Provider<NavigationApi> navigationApiProvider;
    private Provider<com.brarilio.driverapp.startup.tasks.AppInitializer> appInitializerProvider;
    private Provider<Scheduler> ioSchedulerProvider;
    private Provider<ContentApi> contentApiProvider;
    private Provider<com.brarilio.driverapp.core.helpers.NavigationTracker> navigationTrackerProvider;
    private Provider<com.brarilio.driverapp.data.content.ContentParser> contentParserProvider;
    private Provider<com.brarilio.driverapp.delivery2.NavigationRepository> navigationRepositoryProvider;
    private Provider<com.brarilio.driverapp.repository.ContentRepository> contentRepositoryProvider;
    private Provider<DeliveryManager> deliveryManagerProvider;
    private Provider<SupportApi> supportApiProvider;
    private Provider<StateManager> stateManagerProvider;
    private Provider<com.brarilio.driverapp.repository.SupportRepository> supportRepositoryProvider;
    private Provider<DasherApi> dasherApiProvider;
    private Provider<SupportChatApi> supportChatApiProvider;
    private Provider<com.brarilio.driverapp.ui.selfHelp.faq.FaqViewModel> faqViewModelProvider;
    private Provider<AccountApi> accountApiProvider;
    private Provider<com.brarilio.driverapp.util.IntentHelper> intentHelperProvider;
    private Provider<com.brarilio.driverapp.core.helpers.ThemeHelper> themeHelperProvider;
    private Provider<com.brarilio.driverapp.ui.safety.toolkit.ToolkitViewModel> toolkitViewModelProvider;
    private Provider<com.brarilio.driverapp.ui.selfHelp.faq.FaqDetailViewModel> faqDetailViewModelProvider;
    private Provider<com.brarilio.driverapp.repository.DasherRepository> dasherRepositoryProvider;
    private Provider<com.brarilio.driverapp.util.ShareHelper> shareHelperProvider;
    private Provider<com.brarilio.driverapp.core.helpers.DashServiceState> dashServiceStateProvider;
    private Provider<com.brarilio.driverapp.support.SupportManager> supportManagerProvider;
    private Provider<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelProvider;
    private Provider<com.brarilio.driverapp.services.dash.DashServiceController> dashServiceControllerProvider;
    private Provider<com.brarilio.driverapp.repository.ScheduleRepository> scheduleRepositoryProvider;
    private Provider<com.brarilio.driverapp.repository.RatingsRepository> ratingsRepositoryProvider;
    private Provider<com.brarilio.driverapp.repository.DeviceRepository> deviceRepositoryProvider;
    private Provider<VehicleApi> vehicleApiProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModel> deliveryFeedbackViewModelProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<VehicleRepository> vehicleRepositoryProvider;
    private Provider<com.brarilio.driverapp.ui.onDash.inTransit.route.RouteViewModel> routeViewModelProvider;
    private Provider<Gson> provideGson;
    private Provider<com.brarilio.driverapp.core.helpers.cache.SessionCache> sessionCacheProvider;
    private Provider<Converter.Factory> provideConverterFactoryProvider;
    private Provider<DashManager> dashManagerProvider;
    private Provider<com.brarilio.driverapp.data.AppInfo> appInfoProvider;
    private Provider<com.brarilio.driverapp.util.ForegroundTracker> foregroundTrackerProvider;
    private Provider<com.brarilio.android.core.ApiEnvironment> apiEnvironmentProvider;
    private Provider<com.brarilio.driverapp.startup.StartupTracer> startupTracerProvider;
    private Provider<com.brarilio.android.tracking.Tracker> trackerProvider;
    private Provider<com.brarilio.driverapp.startup.tasks.ConfigTask> configTaskProvider;
    private Provider<com.brarilio.driverapp.core.helpers.ErrorParser> errorParserProvider;
    private Provider<Observable<com.brarilio.android.core.NetworkState>> networkStateObservableProvider;
    private Provider<com.brarilio.driverapp.api.errors.ApiErrorHandler> apiErrorHandlerProvider;
    private Provider<AuthManager> authManagerProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<com.brarilio.driverapp.data.PayMapper> payMapperProvider;
    private Provider<com.brarilio.driverapp.data.StringResolver> stringResolverProvider;
    private Provider<com.brarilio.driverapp.messaging.notifications.NotificationChannels> notificationChannelsProvider;
    private Provider<ConfigManager> configManagerProvider;
    private Provider<EarningsManager> earningsManagerProvider;
    private Provider<com.brarilio.driverapp.data.Clock> clockProvider;
    private Provider<com.brarilio.driverapp.startup.tasks.AuthTask> authTaskProvider;
    private Provider<com.brarilio.driverapp.ui.common.dialog.DialogViewModel> dialogViewModelProvider;
    private Provider<com.brarilio.android.identity.Identity> identityProvider;
    private Provider<DoorDashApp> doorDashAppProvider;
    private Provider<com.brarilio.driverapp.auth.AuthInterceptor> authInterceptorProvider;
    private Provider<com.brarilio.driverapp.util.AppState> appStateProvider;
    private Provider<com.brarilio.android.remoteconfig.RemoteConfig> remoteConfigProvider;
    private Provider<RemoteConfigManager> remoteConfigManagerProvider;
    /**
     * This is the module instance kept after initialize for direct module calls such as the one in
     * settingsViewModel.
     */
    private final AppModule appComponent;

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.common.dialog.DialogViewModel> dialogViewModelFactory() {
        // DoubleCheck.lazy postpones building the DialogViewModel until the factory first needs
        // it, and then keeps returning that one object. Each call of this method wraps the
        // provider in a new Lazy. Two factories obtained here can therefore hold two different
        // view models.
        return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(dialogViewModelProvider));
    }

    /**
     * This builds a new SettingsViewModel and a new DateFormatter on every call. AppInfo comes
     * straight from the module rather than through appInfoProvider, which calls the same module
     * method anyway.
     */
    private com.brarilio.driverapp.ui.settings.SettingsViewModel settingsViewModel() {
        return new com.brarilio.driverapp.ui.settings.SettingsViewModel(
                AppModule_ProvideAppInfoFactory.proxyProvideAppInfo(appComponent),
                new com.brarilio.driverapp.util.DateFormatter());
    }

    private com.brarilio.driverapp.ui.onDash.goingtostore.store.details.StoreDetailsFragment injectStoreDetailsFragment(
            com.brarilio.driverapp.ui.onDash.goingtostore.store.details.StoreDetailsFragment fragment) {
        com.brarilio.driverapp.ui.onDash.goingtostore.store.details.StoreDetailsFragment_MembersInjector
                .injectViewModelFactory(fragment, storeDetailsViewModelFactory());
        return fragment;
    }

    /**
     * dashManagerProvider is scoped, so this fragment and DashBottomSheetFragment receive the same
     * DashManager. The fragment passed in is the one returned.
     */
    private com.brarilio.driverapp.ui.onDash.common.dialogs.DashDialogFragment injectDashDialogFragment(
            com.brarilio.driverapp.ui.onDash.common.dialogs.DashDialogFragment fragment) {
        com.brarilio.driverapp.ui.onDash.common.dialogs.DashDialogFragment_MembersInjector
                .injectDashManager(fragment, dashManagerProvider.get());
        return fragment;
    }

    private com.brarilio.driverapp.ui.onDash.steps.details.DetailsFragment injectDetailsFragment(
            com.brarilio.driverapp.ui.onDash.steps.details.DetailsFragment fragment) {
        // Base-class members are injected before DetailsFragment's own fields, and each fragment
        // gets a new UiHelper. The two view-model factories are also built fresh per injection.
        com.brarilio.driverapp.ui.BaseFragment_MembersInjector.injectUiHelper(fragment,
                new com.brarilio.driverapp.core.helpers.UiHelper());
        com.brarilio.driverapp.ui.onDash.steps.details.DetailsFragment_MembersInjector
                .injectDetailsViewModelFactory(fragment, detailsViewModelFactory());
        com.brarilio.driverapp.ui.onDash.steps.details.DetailsFragment_MembersInjector
                .injectHeaderViewModelFactory(fragment, headerViewModelFactory());
        return fragment;
    }

    private com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdFragment injectCheckIdFragment(
            com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdFragment fragment) {
        com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdFragment_MembersInjector
                .injectViewModelFactory(fragment, checkIdViewModelFactory());
        return fragment;
    }

    /**
     * A new formatter is created on each call, while the StringResolver inside it is the single
     * scoped instance.
     */
    private com.brarilio.driverapp.ui.ratings.summary.RatingsSummaryFormatter ratingsSummaryFormatter() {
        return new com.brarilio.driverapp.ui.ratings.summary.RatingsSummaryFormatter(stringResolverProvider.get());
    }

    /**
     * This uses the same per-call Lazy as dialogViewModelFactory. Each returned factory caches its
     * own RatingsViewModel.
     */
    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.ratings.RatingsViewModel> ratingsViewModelFactory() {
        return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(ratingsViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.paycampaigns.PayCampaignViewModel> payCampaignViewModelFactory() {
        return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(payCampaignViewModelProvider));
    }

    // Builds the providers of the graph in dependency order; shared ones are wrapped in DoubleCheck.
    private void initialize(AppModule appModule, NetworkModule networkModule) {
        // DoubleCheck.provider keeps one instance per component, built on the first get(), and
        // concurrent first calls still get the same object. A provider left unwrapped builds a new
        // instance on every get().
        provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
        provideGson = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModule));
        provideConverterFactoryProvider = DoubleCheck.provider(
                NetworkModule_ProvideConverterFactoryFactory.create(networkModule, provideGson));
        // This provider is unscoped, so every get() calls the module method again. More than a
        // dozen providers depend on it, so that method runs once per consumer instance.
        appInfoProvider = AppModule_ProvideAppInfoFactory.create(appModule);
        apiEnvironmentProvider = DoubleCheck.provider(NetworkModule_ProvideApiEnvironmentFactory.create(networkModule));
        trackerProvider = DoubleCheck.provider(NetworkModule_ProvideTrackerFactory.create(networkModule));
        errorParserProvider = DoubleCheck.provider(com.brarilio.driverapp.core.helpers.ErrorParser_Factory.create());
        apiErrorHandlerProvider = DoubleCheck.provider(
                com.brarilio.driverapp.api.errors.ApiErrorHandler_Factory.create(errorParserProvider));
        apiClientProvider = DoubleCheck.provider(NetworkModule_ProvideApiClientFactory.create(networkModule,
                provideConverterFactoryProvider, appInfoProvider, apiEnvironmentProvider, trackerProvider,
                apiErrorHandlerProvider));
        stringResolverProvider = DoubleCheck.provider(AppModule_ProvideStringResolverFactory.create(appModule));
        configManagerProvider = DoubleCheck.provider(
                AppModule_ProvideConfigManagerFactory.create(appModule, apiClientProvider, stringResolverProvider));
        clockProvider = DoubleCheck.provider(com.brarilio.driverapp.data.Clock_Factory.create());
        identityProvider = DoubleCheck.provider(AppModule_ProvideIdentityFactory.create(appModule));
        authInterceptorProvider = DoubleCheck.provider(
                NetworkModule_ProvideAuthInterceptorFactory.create(networkModule, identityProvider));
        // The module is asked for RemoteConfig on each get(). Because remoteConfigManagerProvider
        // is scoped, that happens once, on the first request for the manager.
        remoteConfigProvider = AppModule_ProvideRemoteConfigFactory.create(appModule);
        remoteConfigManagerProvider = DoubleCheck.provider(RemoteConfigManager_Factory.create(remoteConfigProvider));
        telemetryRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideTelemetryRetrofitFactory.create(
                networkModule, provideConverterFactoryProvider, appInfoProvider, authInterceptorProvider,
                apiEnvironmentProvider, trackerProvider));
        preferenceStoreProvider = AppModule_ProvidePreferenceStoreFactory.create(appModule);
        eventQueueProvider = DoubleCheck.provider(com.brarilio.driverapp.core.helpers.EventQueue_Factory.create());
        telemetryProvider = DoubleCheck.provider(AppModule_ProvideTelemetryFactory.create(appModule,
                telemetryRetrofitProvider, preferenceStoreProvider, eventQueueProvider));
        computationSchedulerProvider = AppModule_ProvideComputationSchedulerFactory.create(appModule);
        // This cast works only while computationSchedulerProvider holds the bare module factory.
        // Wrapping it in DoubleCheck.provider would make this line throw ClassCastException as
        // soon as initialize runs. The call-adapter factory receives the concrete factory type,
        // not a memoized provider.
        AppModule_ProvideComputationSchedulerFactory computationSchedulerFactory =
                (AppModule_ProvideComputationSchedulerFactory) computationSchedulerProvider;
        callAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideCallAdapterFactoryFactory.create(
                networkModule, remoteConfigManagerProvider, telemetryProvider, computationSchedulerFactory));
        retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModule,
                provideConverterFactoryProvider, appInfoProvider, authInterceptorProvider, callAdapterFactoryProvider,
                apiEnvironmentProvider, trackerProvider));
        // This provider is unwrapped. DeliveryRepository, DeliveryStatusRepository and
        // DeliveryEventRepository therefore each hold their own DeliveryApi. Once all three are
        // requested that makes three DeliveryApi instances, all sharing the one scoped Retrofit
        // and error handler.
        deliveryApiProvider = DeliveryApi_Factory.create(retrofitProvider, apiErrorHandlerProvider);
        orderApiProvider = DoubleCheck.provider(OrderApi_Factory.create(retrofitProvider, apiErrorHandlerProvider));
        // Both this provider and itemApiProvider are unwrapped, so each ItemApi creation asks the
        // module for a new Retrofit. DeliveryRepository is the only consumer here and is scoped,
        // so in practice one of each is built.
        itemRetrofitProvider = NetworkModule_ProvideItemRetrofitFactory.create(networkModule,
                provideConverterFactoryProvider, callAdapterFactoryProvider, apiEnvironmentProvider);
        itemApiProvider = ItemApi_Factory.create(itemRetrofitProvider, apiErrorHandlerProvider);
        dasherDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDasherDatabaseFactory.create(appModule));
        deliveryRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.repository.DeliveryRepository_Factory
                .create(deliveryApiProvider, orderApiProvider, itemApiProvider, dasherDatabaseProvider,
                        appInfoProvider, telemetryProvider));
        deliveryStatusRepositoryProvider = DoubleCheck.provider(
                com.brarilio.driverapp.repository.DeliveryStatusRepository_Factory.create(deliveryApiProvider));
        deliveryEventRepositoryProvider = DoubleCheck.provider(
                com.brarilio.driverapp.repository.DeliveryEventRepository_Factory.create(deliveryApiProvider));
        shiftApiProvider = com.brarilio.driverapp.api.ShiftApi_Factory.create(retrofitProvider, apiErrorHandlerProvider);
        shiftRepositoryProvider = DoubleCheck.provider(
                com.brarilio.driverapp.repository.ShiftRepository_Factory.create(shiftApiProvider, appInfoProvider));
        contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
        realtimeClientProvider = DoubleCheck.provider(AppModule_ProvideRealtimeClientFactory.create(appModule));
        realtimeEventTrackerProvider = DoubleCheck.provider(
                com.brarilio.driverapp.core.helpers.RealtimeEventTracker_Factory.create());
        realtimeManagerProvider = DoubleCheck.provider(RealtimeManager_Factory.create(contextProvider,
                telemetryProvider, realtimeClientProvider, realtimeEventTrackerProvider));
        navigationDispatcherProvider = DoubleCheck.provider(AppModule_ProvideNavigationDispatcherFactory.create(appModule));
        navigationApiProvider = DoubleCheck.provider(
                NavigationApi_Factory.create(retrofitProvider, apiErrorHandlerProvider));
        // This provider is unwrapped. Whether all consumers see the same object depends on what
        // the module method returns on each call. The same applies to the main scheduler.
        ioSchedulerProvider = AppModule_ProvideIoSchedulerFactory.create(appModule);
        navigationTrackerProvider = DoubleCheck.provider(
                com.brarilio.driverapp.core.helpers.NavigationTracker_Factory.create());
        navigationRepositoryProvider = DoubleCheck.provider(AppModule_ProvideNavigationRepositoryFactory.create(
                appModule, navigationDispatcherProvider, appInfoProvider, telemetryProvider, navigationApiProvider,
                ioSchedulerProvider, navigationTrackerProvider));
        // This manager is scoped, and DashManager and AppInitializer both receive this single
        // DeliveryManager. Every provider listed here must already be assigned above.
        deliveryManagerProvider = DoubleCheck.provider(AppModule_ProvideDeliveryManagerFactory.create(appModule,
                configManagerProvider, clockProvider, deliveryRepositoryProvider, deliveryStatusRepositoryProvider,
                deliveryEventRepositoryProvider, shiftRepositoryProvider, realtimeManagerProvider, telemetryProvider,
                navigationRepositoryProvider));
        stateManagerProvider = DoubleCheck.provider(StateManager_Factory.create());
        dasherApiProvider = DoubleCheck.provider(DasherApi_Factory.create(retrofitProvider, apiErrorHandlerProvider));
        // AccountApi is built by the network module from the interceptor, converter and
        // environment rather than from retrofitProvider. It is also unwrapped, so every
        // DasherRepository instance receives a separate AccountApi.
        accountApiProvider = NetworkModule_ProvideAccountApiFactory.create(networkModule, authInterceptorProvider,
                provideConverterFactoryProvider, apiEnvironmentProvider, trackerProvider, apiErrorHandlerProvider);
        // This provider is unwrapped. DashManager, EarningsManager and ChatManager each build a
        // separate DasherRepository, each with a new DasherMapper and DateParser. They share the
        // single DasherDatabase, DasherApi and telemetry. Anything a DasherRepository holds in its
        // own fields is not shared among those three.
        dasherRepositoryProvider = com.brarilio.driverapp.repository.DasherRepository_Factory.create(
                com.brarilio.driverapp.data.DasherMapper_Factory.create(), dasherDatabaseProvider, dasherApiProvider,
                accountApiProvider, com.brarilio.driverapp.data.DateParser_Factory.create(), telemetryProvider);
        dashServiceStateProvider = DoubleCheck.provider(
                com.brarilio.driverapp.core.helpers.DashServiceState_Factory.create());
        dashServiceControllerProvider = DoubleCheck.provider(com.brarilio.driverapp.services.dash
                .DashServiceController_Factory.create(contextProvider, dashServiceStateProvider));
        // This follows the same unscoped pattern. DashManager, EarningsManager and UpdateManager
        // each get their own ScheduleRepository over the shared ShiftRepository and database.
        scheduleRepositoryProvider = com.brarilio.driverapp.repository.ScheduleRepository_Factory.create(
                dasherApiProvider, shiftRepositoryProvider, dasherDatabaseProvider,
                com.brarilio.driverapp.data.DateParser_Factory.create());
        deviceRepositoryProvider = com.brarilio.driverapp.repository.DeviceRepository_Factory.create(appInfoProvider);
        vehicleApiProvider = VehicleApi_Factory.create(retrofitProvider, apiErrorHandlerProvider);
        vehicleRepositoryProvider = com.brarilio.driverapp.repository.VehicleRepository_Factory.create(
                vehicleApiProvider, dasherDatabaseProvider);
        sessionCacheProvider = DoubleCheck.provider(
                com.brarilio.driverapp.core.helpers.cache.SessionCache_Factory.create());
        // DashManager is scoped and combines scoped managers with several unscoped repositories.
        // Those repositories are therefore built once, when DashManager is first requested.
        dashManagerProvider = DoubleCheck.provider(AppModule_ProvideDashManagerFactory.create(appModule,
                stateManagerProvider, deliveryManagerProvider, realtimeManagerProvider, configManagerProvider,
                dasherRepositoryProvider, dashServiceControllerProvider, scheduleRepositoryProvider,
                deviceRepositoryProvider, vehicleRepositoryProvider, telemetryProvider,
                com.brarilio.driverapp.data.OrderMapper_Factory.create(), sessionCacheProvider));
        foregroundTrackerProvider = DoubleCheck.provider(
                com.brarilio.driverapp.util.ForegroundTracker_Factory.create(provideApplicationProvider));
        startupTracerProvider = com.brarilio.driverapp.startup.StartupTracer_Factory.create(
                com.brarilio.driverapp.data.ElapsedTimer_Factory.create(), foregroundTrackerProvider,
                preferenceStoreProvider);
        // The cast depends on startupTracerProvider staying unwrapped. Wrapping it in DoubleCheck
        // would throw ClassCastException here. ConfigTask therefore gets a factory that builds a
        // new StartupTracer on every request.
        com.brarilio.driverapp.startup.StartupTracer_Factory startupTracerFactory =
                (com.brarilio.driverapp.startup.StartupTracer_Factory) startupTracerProvider;
        configTaskProvider = com.brarilio.driverapp.startup.tasks.ConfigTask_Factory.create(appInfoProvider,
                remoteConfigManagerProvider, configManagerProvider, startupTracerFactory);
        networkStateObservableProvider = DoubleCheck.provider(
                NetworkModule_ProvideNetworkStateObservableFactory.create(networkModule));
        authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(identityProvider,
                authInterceptorProvider, networkStateObservableProvider, appInfoProvider, remoteConfigManagerProvider,
                ioSchedulerProvider));
        payMapperProvider = com.brarilio.driverapp.data.PayMapper_Factory.create(
                com.brarilio.driverapp.util.NumberFormatter_Factory.create());
        notificationChannelsProvider = DoubleCheck.provider(AppModule_ProvideNotificationChannelsFactory.create(
                appModule, preferenceStoreProvider, stringResolverProvider));
        earningsManagerProvider = DoubleCheck.provider(EarningsManager_Factory.create(dasherRepositoryProvider,
                scheduleRepositoryProvider, payMapperProvider, notificationChannelsProvider,
                deliveryRepositoryProvider));
        authTaskProvider = com.brarilio.driverapp.startup.tasks.AuthTask_Factory.create(authManagerProvider,
                earningsManagerProvider, ioSchedulerProvider);
        // The application object is scoped, so AppState always wraps the same DoorDashApp
        // instance.
        doorDashAppProvider = DoubleCheck.provider(AppModule_ProvideDoorDashAppFactory.create(appModule));
        appStateProvider = DoubleCheck.provider(com.brarilio.driverapp.util.AppState_Factory.create(doorDashAppProvider));
        appUpdateManagerProvider = AppModule_ProvideAppUpdateManagerFactory.create(appModule);
        appUpdateRepositoryProvider = DoubleCheck.provider(
                com.brarilio.driverapp.repository.AppUpdateRepository_Factory.create(appUpdateManagerProvider));
        deviceIdentifierProvider = com.brarilio.driverapp.util.DeviceIdentifier_Factory.create(preferenceStoreProvider,
                appInfoProvider);
        // The cast is valid only because deviceIdentifierProvider is not wrapped in DoubleCheck.
        // UpdateManager receives the factory itself, so each of its requests builds a new
        // DeviceIdentifier.
        com.brarilio.driverapp.util.DeviceIdentifier_Factory deviceIdentifierFactory =
                (com.brarilio.driverapp.util.DeviceIdentifier_Factory) deviceIdentifierProvider;
        updateManagerProvider = DoubleCheck.provider(UpdateManager_Factory.create(appUpdateRepositoryProvider,
                remoteConfigManagerProvider, scheduleRepositoryProvider, deviceIdentifierFactory));
        shiftManagerProvider = DoubleCheck.provider(ShiftManager_Factory.create(shiftRepositoryProvider,
                remoteConfigManagerProvider, com.brarilio.driverapp.util.NumberFormatter_Factory.create()));
        experimentManagerProvider = DoubleCheck.provider(
                ExperimentManager_Factory.create(remoteConfigManagerProvider, ioSchedulerProvider));
        locationBufferProvider = DoubleCheck.provider(
                com.brarilio.driverapp.core.helpers.LocationBuffer_Factory.create());
        locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create(telemetryProvider,
                appInfoProvider, experimentManagerProvider, ioSchedulerProvider, locationBufferProvider,
                remoteConfigManagerProvider));
        profileRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.repository.ProfileRepository_Factory
                .create(dasherApiProvider, dasherDatabaseProvider, telemetryProvider, realtimeManagerProvider));
        profileManagerProvider = DoubleCheck.provider(ProfileManager_Factory.create(profileRepositoryProvider));
        ddChatProvider = DoubleCheck.provider(AppModule_ProvideDdChatFactory.create(appModule));
        chatTelemetryProvider = com.brarilio.driverapp.telemetry.ChatTelemetry_Factory.create(telemetryProvider);
        // The cast relies on chatTelemetryProvider staying a bare factory. ChatManager is scoped,
        // so it is constructed once and takes whatever ChatTelemetry instances it asks this
        // factory for.
        com.brarilio.driverapp.telemetry.ChatTelemetry_Factory chatTelemetryFactory =
                (com.brarilio.driverapp.telemetry.ChatTelemetry_Factory) chatTelemetryProvider;
        chatManagerProvider = DoubleCheck.provider(ChatManager_Factory.create(ddChatProvider, dasherRepositoryProvider,
                appInfoProvider, chatTelemetryFactory, ioSchedulerProvider));
        pushNotificationHandlerProvider = DoubleCheck.provider(
                com.brarilio.driverapp.messaging.notifications.PushNotificationHandler_Factory.create(
                        chatManagerProvider, earningsManagerProvider, notificationChannelsProvider, contextProvider));
        chatNotificationHandlerProvider = DoubleCheck.provider(
                com.brarilio.driverapp.messaging.notifications.ChatNotificationHandler_Factory.create(contextProvider,
                        clockProvider, chatManagerProvider));
        // This provider is unwrapped. DeviceStateManager is its only consumer here and is scoped,
        // so the broadcast manager is requested once.
        localBroadcastManagerProvider = AppModule_ProvideLocalBroadcastManagerFactory.create(appModule,
                provideApplicationProvider);
        appPreferencesProvider = DoubleCheck.provider(
                com.brarilio.driverapp.util.AppPreferences_Factory.create(preferenceStoreProvider));
        permissionCheckerProvider = DoubleCheck.provider(com.brarilio.driverapp.util.PermissionChecker_Factory.create());
        locationSettingsCheckerProvider = AppModule_ProvideLocationSettingsCheckerFactory.create(appModule);
        deviceStateManagerProvider = DoubleCheck.provider(DeviceStateManager_Factory.create(
                localBroadcastManagerProvider, appPreferencesProvider, permissionCheckerProvider, telemetryProvider,
                com.brarilio.driverapp.util.PowerSaveChecker_Factory.create(), preferenceStoreProvider,
                locationSettingsCheckerProvider, identityProvider, computationSchedulerProvider,
                foregroundTrackerProvider));
        dasherAccountManagerProvider = DoubleCheck.provider(DasherAccountManager_Factory.create(identityProvider,
                deviceRepositoryProvider, deliveryRepositoryProvider, deviceStateManagerProvider));
        mainSchedulerProvider = AppModule_ProvideMainSchedulerFactory.create(appModule);
        startMetricsProvider = DoubleCheck.provider(com.brarilio.driverapp.core.helpers.StartMetrics_Factory.create());
        navigationManagerProvider = DoubleCheck.provider(
                NavigationManager_Factory.create(navigationRepositoryProvider, ioSchedulerProvider));
        // This provider is unwrapped, so every get() builds a new AppInitializer. Almost all of
        // its inputs are scoped, so repeated initializers act on the same managers. Only the two
        // scheduler providers are asked again per instance.
        appInitializerProvider = com.brarilio.driverapp.startup.tasks.AppInitializer_Factory.create(appStateProvider,
                updateManagerProvider, dashManagerProvider, deliveryManagerProvider, telemetryProvider,
                shiftManagerProvider, locationManagerProvider, profileManagerProvider, realtimeManagerProvider,
                pushNotificationHandlerProvider, chatManagerProvider, chatNotificationHandlerProvider,
                dasherAccountManagerProvider, trackerProvider, experimentManagerProvider, mainSchedulerProvider,
                ioSchedulerProvider, startMetricsProvider, navigationManagerProvider);
        contentApiProvider = com.brarilio.driverapp.api.ContentApi_Factory.create(retrofitProvider,
                apiErrorHandlerProvider);
        contentParserProvider = com.brarilio.driverapp.data.content.ContentParser_Factory.create(stringResolverProvider);
        // The cast holds only while contentParserProvider is unwrapped. Scoping it would break
        // this line when the component is built.
        com.brarilio.driverapp.data.content.ContentParser_Factory contentParserFactory =
                (com.brarilio.driverapp.data.content.ContentParser_Factory) contentParserProvider;
        contentRepositoryProvider = DoubleCheck.provider(com.brarilio.driverapp.repository.ContentRepository_Factory
                .create(contentApiProvider, appInfoProvider, contentParserFactory, telemetryProvider));
        supportApiProvider = SupportApi_Factory.create(retrofitProvider, apiErrorHandlerProvider);
        supportRepositoryProvider = com.brarilio.driverapp.repository.SupportRepository_Factory.create(
                supportApiProvider);
        // A fresh SupportChatService factory is created inline. supportChatApiProvider is
        // unwrapped, so each get() yields a new SupportChatApi. SupportManager is scoped and asks
        // for one only once.
        supportChatApiProvider = SupportChatApi_Factory.create(SupportChatService_Factory.create(),
                apiErrorHandlerProvider);
        intentHelperProvider = com.brarilio.driverapp.util.IntentHelper_Factory.create(provideApplicationProvider);
        shareHelperProvider = com.brarilio.driverapp.util.ShareHelper_Factory.create(intentHelperProvider);
        // The cast requires shareHelperProvider to remain a plain factory. SupportManager is
        // scoped, so it receives this factory once.
        com.brarilio.driverapp.util.ShareHelper_Factory shareHelperFactory =
                (com.brarilio.driverapp.util.ShareHelper_Factory) shareHelperProvider;
        supportManagerProvider = DoubleCheck.provider(com.brarilio.driverapp.support.SupportManager_Factory.create(
                supportRepositoryProvider, supportChatApiProvider, shareHelperFactory,
                com.brarilio.driverapp.util.DeviceInfoProvider_Factory.create()));
    }

    private com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideFragment injectCurbsideFragment(
            com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideFragment fragment) {
        com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideFragment_MembersInjector
                .injectViewModelFactory(fragment, curbsideViewModelFactory());
        return fragment;
    }

    private com.brarilio.driverapp.ui.onDash.common.dialogs.DashBottomSheetFragment injectDashBottomSheetFragment(
            com.brarilio.driverapp.ui.onDash.common.dialogs.DashBottomSheetFragment fragment) {
        com.brarilio.driverapp.ui.onDash.common.dialogs.DashBottomSheetFragment_MembersInjector
                .injectDashManager(fragment, dashManagerProvider.get());
        return fragment;
    }

    private com.brarilio.driverapp.ui.onDash.steps.actions.list.ActionListFragment injectActionListFragment(
            com.brarilio.driverapp.ui.onDash.steps.actions.list.ActionListFragment fragment) {
        com.brarilio.driverapp.ui.onDash.steps.actions.list.ActionListFragment_MembersInjector
                .injectViewModelFactory(fragment, actionsViewModelFactory());
        return fragment;
    }

    private com.brarilio.driverapp.ui.selfHelp.topics.TopicFragment injectTopicFragment(
            com.brarilio.driverapp.ui.selfHelp.topics.TopicFragment fragment) {
        com.brarilio.driverapp.ui.selfHelp.topics.TopicFragment_MembersInjector
                .injectViewModelFactory(fragment, topicViewModelFactory());
        return fragment;
    }

    /**
     * earningsApi() and earningsFormatter() are built anew for every view model. Remote config,
     * the string resolver and the earnings manager are shared singletons.
     */
    private com.brarilio.driverapp.ui.earnings.dash.DashEarningsViewModel dashEarningsViewModel() {
        return new com.brarilio.driverapp.ui.earnings.dash.DashEarningsViewModel(earningsApi(),
                remoteConfigManagerProvider.get(), stringResolverProvider.get(), earningsFormatter(),
                earningsManagerProvider.get());
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.steps.details.DetailsItemViewModel> detailsItemViewModelFactory() {
        return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(detailsItemViewModelProvider));
    }

    private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.earnings.payout.history.PayoutHistoryViewModel> payoutHistoryViewModelFactory() {
        return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(payoutHistoryViewModelProvider));
    }
}
