/*
 * Passes the application, provider, executor and startup options unchanged to the given
 * StartupStatusProvider's scheduleInit, leaving all scheduling to it.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.startup.StartupOptions;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.concurrent.Executor;

public final class MetricsStarter {
    public static void start(StartupStatusProvider startupStatusProvider, Application application, a<ah<Object>> provider, Executor executor, StartupOptions startupOptions) {
        startupStatusProvider.scheduleInit(application, provider, executor, startupOptions);
    }
}
