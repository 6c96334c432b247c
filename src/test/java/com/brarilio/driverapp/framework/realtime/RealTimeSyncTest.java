/*
 * Checks the lifecycle of the real-time clock sync: the controller enqueues unique periodic work,
 * a worker run with the pool host as input succeeds and marks the clock synced, and stop cancels
 * the work. WorkManager is initialized with a direct executor so that enqueueing and cancelling
 * finish before the next assertion reads the work state.
 */
package com.brarilio.driverapp.framework.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class RealTimeSyncTest {
    /**
     * The unique-work name the controller is expected to use, which is the worker's fully
     * qualified class name.
     */
    private static final String WORK_NAME = "com.brarilio.driverapp.framework.realtime.RealTimeSyncWorker";

    @Test
    public void syncIsOneReplaceablePeriodicWorkThatSucceedsOnceTheTimeIsHadAndStopCancels() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().setExecutor(Runnable::run).build());
        WorkManagerTimeSyncController controller = new WorkManagerTimeSyncController(context);

        controller.start(new RealTimeConfig(NtpServer.GOOGLE, 3_600_000L));
        // Starting a second time with another server must replace the first request, so one unique
        // work entry remains and it is still ENQUEUED.
        controller.start(new RealTimeConfig(NtpServer.APPLE, 3_600_000L));
        List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WORK_NAME).get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());

        Data input = new Data.Builder().putString("arg_ntp_pool_server", NtpServer.APPLE.getHostName()).build();
        // Builds worker parameters by hand so the worker can run directly, with run attempt 0 and
        // the same direct executor.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new RealTimeSyncWorker(context, params).createWork().blockingGet());
        assertTrue(controller.isTrueTimeSynced());
        // Once synced, the synced clock runs on the sync's answer and the uptime since, not the system clock.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // After 3,600,000 ms of simulated uptime, the synced time must lead the system clock by
        // more than 3,000,000 ms.
        assertTrue(controller.getSyncedTimeMillis() - System.currentTimeMillis() > 3_000_000L);

        controller.stop();
        infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WORK_NAME).get();
        assertEquals(WorkInfo.State.CANCELLED, infos.get(0).getState());
    }
}
