/*
 * CounterSupplier whose get returns the result held in startupResult once that future is done, and
 * the value zt.b.a before then. scheduleInit registers initialize with the StartupScheduler for
 * the ON_STARTUP_FULLY_COMPLETE stage on the given executor, and initialize hands zt.b.a to
 * startupResult.a.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.qj.CounterSupplier;
import com.google.android.libraries.navigation.internal.startup.StartupScheduler;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.concurrent.Executor;

public class StartupStatusProvider implements CounterSupplier {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/qi/v");
    /**
     * Only initialize feeds this future, so get takes the default path until the scheduled task
     * has run.
     */
    private final br<ah<Integer>> startupResult = new br<>();

    private void initialize(Application application, a<ah<Object>> startupProvider) {
        this.startupResult.a((ah<Integer>) (ah) com.google.android.libraries.navigation.internal.zt.b.a);
    }

    final void scheduleInit(Application application, a<ah<Object>> startupProvider, Executor executor, StartupScheduler registry) {
        // The lambda defers initialize to the scheduler, capturing application and startupProvider
        // for it.
        registry.schedule(() -> initialize(application, startupProvider), executor, StartupScheduler.Stage.ON_STARTUP_FULLY_COMPLETE);
    }

    @Override
    public final ah<Integer> get() {
        // ao.b is called only on a completed future; otherwise get falls back to defaultResult.
        if (this.startupResult.isDone()) {
            return ao.b(this.startupResult);
        }
        return defaultResult();
    }

    private static ah<Integer> defaultResult() {
        return (ah<Integer>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
    }
}
