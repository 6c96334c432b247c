/*
 * Builds a UserEventStore and schedules its TaskRunnable on executor for the
 * ON_STARTUP_FULLY_COMPLETE phase. The store is returned at once, so it can be used before that
 * task runs.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.startup.StartupTaskScheduler;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

public class UserEventStoreProvider {
    static UserEventStore create(Clock clock, Executor executor, StartupTaskScheduler scheduler,
            com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> provider, EventStorage storage) {
        UserEventStore userEventStore = new UserEventStore(clock, provider, storage);
        scheduler.schedule(TaskRunnable.create(userEventStore), executor, StartupTaskScheduler.Phase.ON_STARTUP_FULLY_COMPLETE);
        return userEventStore;
    }
}
