/*
 * Builds a Cronet engine from the pure-Java fallback provider that ships with Cronet, and fails if
 * that provider is absent or disabled. The constructor only stores its collaborators. createEngine
 * asks buildFallbackBuilder for a builder and builds from it. When the fallback provider is
 * chosen, two atomic flags record that native Cronet is off and the fallback is in use, and other
 * code can read them.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityListener;
import com.google.android.libraries.navigation.internal.cronet.CronetOptions;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.network.MetricsRecorder;
import com.google.android.libraries.navigation.internal.network.NetworkConfig;
import com.google.android.libraries.navigation.internal.network.OfflineHostFilter;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.settings4.RequestContext;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.g_2;
import org.chromium.net.impl.JavaCronetProvider;

public class CronetEngineFactory {
    private static final Logger logger = Logger.getLogger("com/google/android/libraries/navigation/internal/nu/h");
    public final Context appContext;
    public final Context context;
    private final NetworkConfig config;
    private final CronetOptions cronetOptions;
    public final ConnectivityListener eventLogger;
    private final Executor executor;
    private final Provider<MetricsRecorder> configProvider;
    private final Provider<DashboardEvent> serviceProvider;
    private final Provider<OfflineHostFilter> cronetProvider;
    private final RequestContext requestContext;
    public final SessionRecorder clock;
    private final Provider<PrefStore> prefStoreProvider;
    /**
     * Starts false and becomes true only after a fallback builder is returned; nothing here sets
     * it back to false.
     */
    private final AtomicBoolean fallbackInUse = new AtomicBoolean(false);
    /**
     * Starts true and is cleared each time a fallback builder is handed out; it is public so
     * callers can tell which kind of engine was built.
     */
    public final AtomicBoolean nativeEnabled = new AtomicBoolean(true);

    CronetEngineFactory(Context context, Context appContext, NetworkConfig config, CronetOptions cronetOptions, ConnectivityListener connectivityListener, Executor executor, Provider<MetricsRecorder> configProvider, Provider<OfflineHostFilter> cronetProvider, Provider<DashboardEvent> serviceProvider, RequestContext requestContext, SessionRecorder sessionRecorder, Provider<PrefStore> prefStoreProvider) {
        this.context = context;
        this.appContext = appContext;
        this.config = config;
        this.cronetOptions = cronetOptions;
        this.eventLogger = connectivityListener;
        this.executor = executor;
        this.configProvider = configProvider;
        this.cronetProvider = cronetProvider;
        this.serviceProvider = serviceProvider;
        this.requestContext = requestContext;
        this.clock = sessionRecorder;
        this.prefStoreProvider = prefStoreProvider;
    }

    /**
     * Each call builds a new engine with no caching, and it throws IllegalStateException when the
     * fallback provider cannot be used.
     */
    public g_2 createEngine() {
        return buildFallbackBuilder().build();
    }

    /**
     * The provider is accepted only if its name matches the fallback name and it reports itself
     * enabled. The flags change only on that path, so a thrown exception leaves them as they were.
     */
    protected final g_2.a buildFallbackBuilder() {
        JavaCronetProvider javaCronetProvider = new JavaCronetProvider(this.appContext);
        if (javaCronetProvider.getName().equals("Fallback-Cronet-Provider") && javaCronetProvider.isEnabled()) {
            this.nativeEnabled.set(false);
            this.fallbackInUse.set(true);
            return (g_2.a) javaCronetProvider.createBuilder();
        }
        throw new IllegalStateException("Fallback CronetEngine provider not found");
    }
}
