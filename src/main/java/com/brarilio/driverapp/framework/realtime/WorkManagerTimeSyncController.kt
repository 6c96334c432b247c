/*
 * Implements TimeSyncController on top of WorkManager. start schedules RealTimeSyncWorker as a
 * single uniquely named periodic job, and both stop methods cancel that job by the same name.
 * Reading the time does not touch the job: it asks TrueTime, which the worker initializes, and
 * uses the device clock until TrueTime is initialized.
 */
package com.brarilio.driverapp.framework.realtime

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.brarilio.android.logging.Logger
import com.instacart.library.truetime.TrueTime
import java.util.concurrent.TimeUnit

class WorkManagerTimeSyncController(
    appContext: Context,
) : TimeSyncController {

    private val workManager: WorkManager = WorkManager.getInstance(appContext)

    override fun start(realTimeConfig: RealTimeConfig) {
        val data = Data.Builder()
            .putString("arg_ntp_pool_server", realTimeConfig.ntpServer.hostName)
            .build()

        // WorkManager raises intervals below its fifteen-minute minimum, so a config of 60000 ms
        // still runs about every fifteen minutes.
        val syncRequest =
            PeriodicWorkRequest.Builder(RealTimeSyncWorker::class.java, realTimeConfig.intervalMillis, TimeUnit.MILLISECONDS)
                .setInputData(data)
                .build()

        // REPLACE cancels any job already queued under this name, so calling start again swaps in
        // the new server and interval instead of adding a second job.
        workManager.enqueueUniquePeriodicWork(
            "com.brarilio.driverapp.framework.realtime.RealTimeSyncWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            syncRequest
        )
        Logger.recordEvent("m_real_time_sync_started", true, StartedLogParams)
    }

    override fun stop() {
        workManager.cancelUniqueWork("com.brarilio.driverapp.framework.realtime.RealTimeSyncWorker")
        Logger.recordEvent("m_real_time_sync_stopped", true, StoppedLogParams)
    }

    override fun stopSilently() {
        workManager.cancelUniqueWork("com.brarilio.driverapp.framework.realtime.RealTimeSyncWorker")
    }

    override fun getSyncedTimeMillis(): Long {
        return if (!isTrueTimeSynced()) System.currentTimeMillis() else TrueTime.now().time
    }

    fun isTrueTimeSynced(): Boolean = TrueTime.isInitialized()

    private object StartedLogParams : () -> Map<String, String> {
        override fun invoke(): Map<String, String> {
            return emptyMap()
        }
    }
    private object StoppedLogParams : () -> Map<String, String> {
        override fun invoke(): Map<String, String> {
            return emptyMap()
        }
    }
}
