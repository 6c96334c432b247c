/*
 * Stateless construction helpers for network objects; ManagerFactory and ServiceFactory reach
 * newManager and newService through this class. newManager and newChannelManager construct a new
 * object on each call, while newService and newClient delegate to static create methods on other
 * classes.
 */
package com.google.android.libraries.navigation.internal.network;

import android.app.Application;

import com.google.android.libraries.navigation.internal.server.ChannelFactory;
import com.google.android.libraries.navigation.internal.server.ChannelManager;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.common.Suppliers;
import com.google.android.libraries.navigation.internal.concurrent.ExecutorWrappers;
import com.google.android.libraries.navigation.internal.concurrent.RouteRequest;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.experiments.ExperimentConfig;
import com.google.android.libraries.navigation.internal.lookup.AsyncStringLookup;
import com.google.android.libraries.navigation.internal.overrides.OverrideSet;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.proto.ClientCapabilities;
import com.google.android.libraries.navigation.internal.proto.ClientExtension;
import com.google.android.libraries.navigation.internal.proto.ClientParameters;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.routing2.LogConfig;
import com.google.android.libraries.navigation.internal.session4.SessionController;
import com.google.android.libraries.navigation.internal.tracking.TrackerFactory;
import com.google.android.libraries.navigation.internal.util.Platform;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;

import java.util.concurrent.Executors;

public class NavigationModule {
    /**
     * Platform.getDefault() fills the first argument; the Application itself is reached only
     * through the Supplier that Suppliers.wrap builds around an ApplicationSupplier.
     */
    static ClientInfo newManager(Application application, VersionInfo versionInfo) {
        return new ClientInfo(Platform.getDefault(), versionInfo.getLegacyVersionName(), Suppliers.wrap(new ApplicationSupplier(application)));
    }

    /**
     * The queue is used twice: its transport is the first constructor argument and the queue
     * itself is the last, so both refer to the same RequestQueue.
     */
    static ChannelManager newChannelManager(RequestQueue requestQueue, ChannelFactory channelFactory, EventBus eventBus, PrefStore prefStore, Runnable runnable) {
        return new ChannelManager(requestQueue.getTransport(), channelFactory, eventBus, prefStore, runnable, requestQueue);
    }

    /**
     * Arguments pass straight through, except that ClientPropertiesManager.create takes prefStore
     * and sessionController before application. Keep that reordering in mind when adding
     * parameters. The three Provider arguments are forwarded without being resolved.
     */
    static ClientPropertiesManager newService(Application application, PrefStore prefStore, SessionController sessionController, VersionSource versionSource, VersionInfo versionInfo, LogConfig logConfig, ConnectivityMonitor connectivityMonitor, String userAgent, AsyncStringLookup asyncStringLookup, Provider<ClientCapabilities> capabilitiesProvider, ExperimentConfig experimentConfig, Provider<ClientParameters> parametersProvider, Provider<Optional<ClientExtension>> extensionProvider, OverrideSet overrideSet) {
        return ClientPropertiesManager.create(prefStore, sessionController, application, versionSource, versionInfo, logConfig, connectivityMonitor, userAgent, asyncStringLookup, capabilitiesProvider, experimentConfig, parametersProvider, extensionProvider, overrideSet);
    }

    /**
     * Each call starts a new single-thread scheduled executor wrapped by ExecutorWrappers, so
     * repeated calls create one executor per Tracker. The application's package name, the fixed
     * "com.google.android.gms" string and false complete the arguments.
     */
    static Tracker newClient(Application application, RouteRequest routeRequest) {
        return TrackerFactory.create(application, application.getPackageName(), routeRequest, ExecutorWrappers.wrap(Executors.newSingleThreadScheduledExecutor()), "com.google.android.gms", false);
    }
}
