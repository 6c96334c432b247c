/*
 * Dependency factory that builds a new Session from thirty providers each time a() is called. The
 * static create method and the private constructor only store the providers. buildSession then
 * decides, provider by provider, whether the Session gets a value resolved now, a wrapper made by
 * afs.c.b, or the provider itself, and newSession forwards all thirty arguments unchanged to the
 * Session constructor. Every method takes the arguments in one shared order, which is not the
 * field declaration order, so callers must match by position and not by field layout.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.util.ProcessInfo;
import com.google.android.libraries.navigation.internal.routing2.ConfigReader;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.network.ClientPropertiesManager;
import com.google.android.libraries.navigation.internal.datastore.LocalStore;
import com.google.android.libraries.navigation.internal.device.DeviceState;
import com.google.android.libraries.navigation.internal.eventlog.EventLogger;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.lifecycle.AppLifecycle;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.navigation.internal.qj.CounterSupplier;
import com.google.android.libraries.navigation.internal.preferences.PreferenceEditor;
import com.google.android.libraries.navigation.internal.preferences.PrefsProvider;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.prefsholder.ProviderHolder;
import com.google.android.libraries.navigation.internal.requests.RequestContext;
import com.google.android.libraries.navigation.internal.search.SearchService;
import com.google.android.libraries.navigation.internal.services.ServiceClient;
import com.google.android.libraries.navigation.internal.sessionconfig.ConfigSource;
import com.google.android.libraries.navigation.internal.sessionconfig.OptionalFeature;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.wm.Cancelable;
import com.google.android.libraries.navigation.internal.time.TimeSource;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;
import com.google.android.libraries.navigation.internal.zt.ah;

public final class SessionFactory implements f_2 {
    /**
     * Resolved with a() on every build, so each Session receives whatever the provider returns at
     * that moment.
     */
    private final a<Application> applicationProvider;
    /**
     * Passed to the Session as the provider itself, not resolved; configSource, searchService,
     * optionalFeature, mapConfig and configReader are handled the same way.
     */
    private final a<LoggingConfig> loggingConfigProvider;
    /**
     * Resolved in buildSession to the bf value that newSession and the Session constructor take.
     */
    private final a<bf> executorServiceProvider;
    private final a<ConfigSource> configSourceProvider;
    /**
     * One of fourteen providers that buildSession wraps with afs.c.b into an afr.a before it
     * reaches the Session.
     */
    private final a<EventDispatcher> eventDispatcherProvider;
    private final a<PrefStore> prefStoreProvider;
    private final a<VersionSource> versionSourceProvider;
    private final a<VersionInfo> versionInfoProvider;
    private final a<LocalStore> localStoreProvider;
    private final a<DeviceState> deviceStateProvider;
    /**
     * This and secondStringProvider share the type a<String>, so only argument position tells them
     * apart; swapping them in a call still compiles.
     */
    private final a<String> firstStringProvider;
    private final a<String> secondStringProvider;
    private final a<ServiceClient> serviceClientProvider;
    private final a<TimeSource> timeSourceProvider;
    private final a<ah<SearchService>> searchServiceProvider;
    /**
     * Resolved on each build to an ah<CounterSupplier>, unlike the search and optional-feature
     * providers of the same ah-wrapped shape, which are passed unresolved.
     */
    private final a<ah<CounterSupplier>> counterSupplierProvider;
    private final a<ah<OptionalFeature>> optionalFeatureProvider;
    private final a<PreferenceEditor> preferenceEditorProvider;
    private final a<PrefsProvider> prefsProviderProvider;
    private final a<ProviderHolder> providerHolderProvider;
    private final a<MapConfig> mapConfigProvider;
    private final a<ConfigReader> configReaderProvider;
    private final a<ClientPropertiesManager> clientPropertiesManagerProvider;
    private final a<ProcessInfo> processInfoProvider;
    /**
     * Declared after processInfoProvider but taken fourth by create, the constructor and
     * newSession.
     */
    private final a<RequestContext> requestContextProvider;
    /**
     * Both EventLogger providers are resolved in buildSession and differ only by position, as with
     * the two String providers.
     */
    private final a<EventLogger> eventLoggerProvider;
    private final a<EventLogger> otherEventLoggerProvider;
    private final a<ConfigSettings> configSettingsProvider;
    private final a<Cancelable> cancelableProvider;
    private final a<AppLifecycle> appLifecycleProvider;

    /**
     * Only create calls this; it stores each argument without null checks, so a null provider that
     * buildSession resolves with a() fails with NullPointerException only at build time.
     */
    private SessionFactory(a<Application> applicationProvider, a<LoggingConfig> loggingConfigProvider, a<ConfigSource> configSourceProvider, a<RequestContext> requestContextProvider, a<bf> executorServiceProvider, a<EventDispatcher> eventDispatcherProvider, a<PrefStore> prefStoreProvider, a<VersionSource> versionSourceProvider, a<VersionInfo> versionInfoProvider, a<LocalStore> localStoreProvider, a<DeviceState> deviceStateProvider, a<String> firstStringProvider, a<String> secondStringProvider, a<ServiceClient> serviceClientProvider, a<TimeSource> timeSourceProvider, a<ah<SearchService>> searchServiceProvider, a<ah<CounterSupplier>> counterSupplierProvider, a<ah<OptionalFeature>> optionalFeatureProvider, a<PreferenceEditor> preferenceEditorProvider, a<PrefsProvider> prefsProviderProvider, a<ProviderHolder> providerHolderProvider, a<MapConfig> mapConfigProvider, a<ConfigReader> configReaderProvider, a<ClientPropertiesManager> clientPropertiesManagerProvider, a<ProcessInfo> processInfoProvider, a<EventLogger> eventLoggerProvider, a<EventLogger> otherEventLoggerProvider, a<ConfigSettings> configSettingsProvider, a<Cancelable> cancelableProvider, a<AppLifecycle> appLifecycleProvider) {
        this.applicationProvider = applicationProvider;
        this.loggingConfigProvider = loggingConfigProvider;
        this.configSourceProvider = configSourceProvider;
        this.requestContextProvider = requestContextProvider;
        this.executorServiceProvider = executorServiceProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.prefStoreProvider = prefStoreProvider;
        this.versionSourceProvider = versionSourceProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.localStoreProvider = localStoreProvider;
        this.deviceStateProvider = deviceStateProvider;
        this.firstStringProvider = firstStringProvider;
        this.secondStringProvider = secondStringProvider;
        this.serviceClientProvider = serviceClientProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.counterSupplierProvider = counterSupplierProvider;
        this.optionalFeatureProvider = optionalFeatureProvider;
        this.preferenceEditorProvider = preferenceEditorProvider;
        this.prefsProviderProvider = prefsProviderProvider;
        this.providerHolderProvider = providerHolderProvider;
        this.mapConfigProvider = mapConfigProvider;
        this.configReaderProvider = configReaderProvider;
        this.clientPropertiesManagerProvider = clientPropertiesManagerProvider;
        this.processInfoProvider = processInfoProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.otherEventLoggerProvider = otherEventLoggerProvider;
        this.configSettingsProvider = configSettingsProvider;
        this.cancelableProvider = cancelableProvider;
        this.appLifecycleProvider = appLifecycleProvider;
    }

    /**
     * Argument order here must match the constructor's exactly: four parameters share two types,
     * a<String> and a<EventLogger>, and the compiler will not catch a swap among them.
     */
    public static SessionFactory create(a<Application> applicationProvider, a<LoggingConfig> loggingConfigProvider, a<ConfigSource> configSourceProvider, a<RequestContext> requestContextProvider, a<bf> executorServiceProvider, a<EventDispatcher> eventDispatcherProvider, a<PrefStore> prefStoreProvider, a<VersionSource> versionSourceProvider, a<VersionInfo> versionInfoProvider, a<LocalStore> localStoreProvider, a<DeviceState> deviceStateProvider, a<String> firstStringProvider, a<String> secondStringProvider, a<ServiceClient> serviceClientProvider, a<TimeSource> timeSourceProvider, a<ah<SearchService>> searchServiceProvider, a<ah<CounterSupplier>> counterSupplierProvider, a<ah<OptionalFeature>> optionalFeatureProvider, a<PreferenceEditor> preferenceEditorProvider, a<PrefsProvider> prefsProviderProvider, a<ProviderHolder> providerHolderProvider, a<MapConfig> mapConfigProvider, a<ConfigReader> configReaderProvider, a<ClientPropertiesManager> clientPropertiesManagerProvider, a<ProcessInfo> processInfoProvider, a<EventLogger> eventLoggerProvider, a<EventLogger> otherEventLoggerProvider, a<ConfigSettings> configSettingsProvider, a<Cancelable> cancelableProvider, a<AppLifecycle> appLifecycleProvider) {
        return new SessionFactory(applicationProvider, loggingConfigProvider, configSourceProvider, requestContextProvider, executorServiceProvider, eventDispatcherProvider, prefStoreProvider, versionSourceProvider, versionInfoProvider, localStoreProvider, deviceStateProvider, firstStringProvider, secondStringProvider, serviceClientProvider, timeSourceProvider, searchServiceProvider, counterSupplierProvider, optionalFeatureProvider, preferenceEditorProvider, prefsProviderProvider, providerHolderProvider, mapConfigProvider, configReaderProvider, clientPropertiesManagerProvider, processInfoProvider, eventLoggerProvider, otherEventLoggerProvider, configSettingsProvider, cancelableProvider, appLifecycleProvider);
    }

    /**
     * Java evaluates the arguments left to right, so the resolving a() calls happen in argument
     * order, application first and otherEventLoggerProvider last; if one throws, later arguments
     * are not evaluated and no Session is made.
     */
    private final Session buildSession() {
        // Ten providers are resolved here (application, request context, executor service, device
        // state, both strings, time source, counter supplier, both event loggers), fourteen go
        // through afs.c.b, and six are passed as they are.
        return newSession(applicationProvider.a(), loggingConfigProvider, configSourceProvider, requestContextProvider.a(), executorServiceProvider.a(), com.google.android.libraries.navigation.internal.afs.c.b(eventDispatcherProvider), com.google.android.libraries.navigation.internal.afs.c.b(prefStoreProvider), com.google.android.libraries.navigation.internal.afs.c.b(versionSourceProvider), com.google.android.libraries.navigation.internal.afs.c.b(versionInfoProvider), com.google.android.libraries.navigation.internal.afs.c.b(localStoreProvider), deviceStateProvider.a(), firstStringProvider.a(), secondStringProvider.a(), com.google.android.libraries.navigation.internal.afs.c.b(serviceClientProvider), timeSourceProvider.a(), searchServiceProvider, counterSupplierProvider.a(), optionalFeatureProvider, com.google.android.libraries.navigation.internal.afs.c.b(preferenceEditorProvider), com.google.android.libraries.navigation.internal.afs.c.b(prefsProviderProvider), com.google.android.libraries.navigation.internal.afs.c.b(providerHolderProvider), mapConfigProvider, configReaderProvider, com.google.android.libraries.navigation.internal.afs.c.b(clientPropertiesManagerProvider), com.google.android.libraries.navigation.internal.afs.c.b(processInfoProvider), eventLoggerProvider.a(), otherEventLoggerProvider.a(), com.google.android.libraries.navigation.internal.afs.c.b(configSettingsProvider), com.google.android.libraries.navigation.internal.afs.c.b(cancelableProvider), com.google.android.libraries.navigation.internal.afs.c.b(appLifecycleProvider));
    }

    /**
     * Parameter names keep the Provider suffix even where the type is the resolved value, such as
     * RequestContext or DeviceState; the declared type shows which form each argument takes.
     */
    private static Session newSession(Application application, a<LoggingConfig> loggingConfigProvider, a<ConfigSource> configSourceProvider, RequestContext requestContextProvider, bf executorServiceProvider, com.google.android.libraries.navigation.internal.afr.a<EventDispatcher> eventDispatcherProvider, com.google.android.libraries.navigation.internal.afr.a<PrefStore> prefStoreProvider, com.google.android.libraries.navigation.internal.afr.a<VersionSource> versionSourceProvider, com.google.android.libraries.navigation.internal.afr.a<VersionInfo> versionInfoProvider, com.google.android.libraries.navigation.internal.afr.a<LocalStore> localStoreProvider, DeviceState deviceStateProvider, String firstStringProvider, String secondStringProvider, com.google.android.libraries.navigation.internal.afr.a<ServiceClient> serviceClientProvider, TimeSource timeSourceProvider, a<ah<SearchService>> searchServiceProvider, ah<CounterSupplier> counterSupplierProvider, a<ah<OptionalFeature>> optionalFeatureProvider, com.google.android.libraries.navigation.internal.afr.a<PreferenceEditor> preferenceEditorProvider, com.google.android.libraries.navigation.internal.afr.a<PrefsProvider> prefsProviderProvider, com.google.android.libraries.navigation.internal.afr.a<ProviderHolder> providerHolderProvider, a<MapConfig> mapConfigProvider, a<ConfigReader> configReaderProvider, com.google.android.libraries.navigation.internal.afr.a<ClientPropertiesManager> clientPropertiesManagerProvider, com.google.android.libraries.navigation.internal.afr.a<ProcessInfo> processInfoProvider, EventLogger eventLoggerProvider, EventLogger otherEventLoggerProvider, com.google.android.libraries.navigation.internal.afr.a<ConfigSettings> configSettingsProvider, com.google.android.libraries.navigation.internal.afr.a<Cancelable> cancelableProvider, com.google.android.libraries.navigation.internal.afr.a<AppLifecycle> appLifecycleProvider) {
        // Forwards every argument in the same position it arrived in.
        return new Session(application, loggingConfigProvider, configSourceProvider, requestContextProvider, executorServiceProvider, eventDispatcherProvider, prefStoreProvider, versionSourceProvider, versionInfoProvider, localStoreProvider, deviceStateProvider, firstStringProvider, secondStringProvider, serviceClientProvider, timeSourceProvider, searchServiceProvider, counterSupplierProvider, optionalFeatureProvider, preferenceEditorProvider, prefsProviderProvider, providerHolderProvider, mapConfigProvider, configReaderProvider, clientPropertiesManagerProvider, processInfoProvider, eventLoggerProvider, otherEventLoggerProvider, configSettingsProvider, cancelableProvider, appLifecycleProvider);
    }

    @Override
    public final Object a() {
        return buildSession();
    }
}
