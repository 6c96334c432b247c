/*
 * Injection factory that assembles a ClientPropertiesManager from fourteen providers. create
 * stores them. Each get resolves eleven of them to values and forwards those, together with three
 * still-unresolved providers, to NavigationModule.newService. It then passes the result through
 * Bindings.checkNotNull and returns it. The three forwarded providers, for ClientCapabilities,
 * ClientParameters and the optional ClientExtension, are handed on as providers, so their values
 * are not fixed when get runs.
 */
package com.google.android.libraries.navigation.internal.network;

import android.app.Application;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.experiments.ExperimentConfig;
import com.google.android.libraries.navigation.internal.inject.Bindings;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.lookup.AsyncStringLookup;
import com.google.android.libraries.navigation.internal.overrides.OverrideSet;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.proto.ClientCapabilities;
import com.google.android.libraries.navigation.internal.proto.ClientExtension;
import com.google.android.libraries.navigation.internal.proto.ClientParameters;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.routing2.LogConfig;
import com.google.android.libraries.navigation.internal.session4.SessionController;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;

public final class ServiceFactory implements Factory {
    /**
     * Every field holds a provider rather than a value, so dependencies are looked up again each
     * time get runs.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<PrefStore> prefStoreProvider;
    private final Provider<SessionController> sessionControllerProvider;
    private final Provider<VersionSource> versionSourceProvider;
    private final Provider<VersionInfo> versionInfoProvider;
    private final Provider<LogConfig> logConfigProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    /**
     * Resolved once per get and passed on as the userAgent argument.
     */
    private final Provider<String> userAgentProvider;
    private final Provider<AsyncStringLookup> stringLookupProvider;
    private final Provider<ClientCapabilities> capabilitiesProvider;
    private final Provider<ExperimentConfig> experimentConfigProvider;
    private final Provider<ClientParameters> parametersProvider;
    /**
     * Forwarded as a provider and never resolved in this class, unlike overrideSetProvider after
     * it.
     */
    private final Provider<Optional<ClientExtension>> extensionProvider;
    private final Provider<OverrideSet> overrideSetProvider;

    /**
     * Private; instances come only from create, which passes its fourteen arguments through in the
     * same order.
     */
    private ServiceFactory(Provider<Application> applicationProvider, Provider<PrefStore> prefStoreProvider, Provider<SessionController> sessionControllerProvider, Provider<VersionSource> versionSourceProvider, Provider<VersionInfo> versionInfoProvider, Provider<LogConfig> logConfigProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<String> userAgentProvider, Provider<AsyncStringLookup> stringLookupProvider, Provider<ClientCapabilities> capabilitiesProvider, Provider<ExperimentConfig> experimentConfigProvider, Provider<ClientParameters> parametersProvider, Provider<Optional<ClientExtension>> extensionProvider, Provider<OverrideSet> overrideSetProvider) {
        this.applicationProvider = applicationProvider;
        this.prefStoreProvider = prefStoreProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.versionSourceProvider = versionSourceProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.logConfigProvider = logConfigProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.userAgentProvider = userAgentProvider;
        this.stringLookupProvider = stringLookupProvider;
        this.capabilitiesProvider = capabilitiesProvider;
        this.experimentConfigProvider = experimentConfigProvider;
        this.parametersProvider = parametersProvider;
        this.extensionProvider = extensionProvider;
        this.overrideSetProvider = overrideSetProvider;
    }

    /**
     * The providers are only stored here; none is called until get.
     */
    public static ServiceFactory create(Provider<Application> applicationProvider, Provider<PrefStore> prefStoreProvider, Provider<SessionController> sessionControllerProvider, Provider<VersionSource> versionSourceProvider, Provider<VersionInfo> versionInfoProvider, Provider<LogConfig> logConfigProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<String> userAgentProvider, Provider<AsyncStringLookup> stringLookupProvider, Provider<ClientCapabilities> capabilitiesProvider, Provider<ExperimentConfig> experimentConfigProvider, Provider<ClientParameters> parametersProvider, Provider<Optional<ClientExtension>> extensionProvider, Provider<OverrideSet> overrideSetProvider) {
        return new ServiceFactory(applicationProvider, prefStoreProvider, sessionControllerProvider, versionSourceProvider, versionInfoProvider, logConfigProvider, connectivityMonitorProvider, userAgentProvider, stringLookupProvider, capabilitiesProvider, experimentConfigProvider, parametersProvider, extensionProvider, overrideSetProvider);
    }

    /**
     * Returns the manager typed as ClientPropertiesManager; get widens it to Object for the
     * Factory interface.
     */
    private final ClientPropertiesManager build() {
        // Resolution follows field order. capabilitiesProvider, parametersProvider and
        // extensionProvider are passed as providers, while the other eleven, including
        // experimentConfig and overrideSet, are resolved with get. A provider that throws stops
        // the build before newService runs.
        return newService(this.applicationProvider.get(), this.prefStoreProvider.get(), this.sessionControllerProvider.get(), this.versionSourceProvider.get(), this.versionInfoProvider.get(), this.logConfigProvider.get(), this.connectivityMonitorProvider.get(), this.userAgentProvider.get(), this.stringLookupProvider.get(), this.capabilitiesProvider, this.experimentConfigProvider.get(), this.parametersProvider, this.extensionProvider, this.overrideSetProvider.get());
    }

    /**
     * Same parameter list as NavigationModule.newService. Adding a dependency means updating the
     * fields, the constructor, create, build and this signature together.
     */
    private static ClientPropertiesManager newService(Application application, PrefStore prefStore, SessionController sessionController, VersionSource versionSource, VersionInfo versionInfo, LogConfig logConfig, ConnectivityMonitor connectivityMonitor, String userAgent, AsyncStringLookup asyncStringLookup, Provider<ClientCapabilities> capabilitiesProvider, ExperimentConfig experimentConfig, Provider<ClientParameters> parametersProvider, Provider<Optional<ClientExtension>> extensionProvider, OverrideSet overrideSet) {
        return Bindings.checkNotNull(NavigationModule.newService(application, prefStore, sessionController, versionSource, versionInfo, logConfig, connectivityMonitor, userAgent, asyncStringLookup, capabilitiesProvider, experimentConfig, parametersProvider, extensionProvider, overrideSet));
    }

    @Override
    public final Object get() {
        return build();
    }
}
