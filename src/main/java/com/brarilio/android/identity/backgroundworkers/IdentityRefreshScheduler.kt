package com.brarilio.android.identity.backgroundworkers

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Handles scheduling of [IdentityRefreshWorker]
 */
class IdentityRefreshScheduler(private val appContext: Context) {

    /**
     * Enqueues a unique periodic refresh, with a flex of half the interval
     * and a random initial delay of up to 240 minutes.
     */
    fun schedule(intervalHours: Long) {
        // Gives 0 to 239 minutes, spreading the first runs apart.
        val initialDelay = Random.nextLong(240L)
        val timeUnit = TimeUnit.HOURS
        // A flex of half the interval lets each run happen in its last half. For example, a
        // 120-hour interval runs within the final 60 hours.
        val storedInfo = PeriodicWorkRequest.Builder(IdentityRefreshWorker::class.java,
                intervalHours, timeUnit, intervalHours / 2, timeUnit)
                .setInitialDelay(initialDelay, TimeUnit.MINUTES)
                .build()

        // KEEP leaves any existing "IdentityRefresh" work untouched, so a new interval has no
        // effect while it is enqueued.
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
                "IdentityRefresh", ExistingPeriodicWorkPolicy.KEEP, storedInfo)
    }
}
