/*
 * Runs one NTP time sync as WorkManager work. The host comes from the input data, TrueTimeRx
 * initializes against it, and the resulting LongArray decides between success and retry. A
 * non-empty array records a success event and succeeds. An empty array, or any error, records a
 * failure event and asks WorkManager to retry. Each of the three parameter objects supplies an
 * empty event parameter map.
 */
package com.brarilio.driverapp.framework.realtime

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.theme.nonNullMessage
import com.instacart.library.truetime.TrueTimeRx
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class RealTimeSyncWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    /**
     * WorkManagerTimeSyncController.start writes this value under the same key; it is null when
     * the key is missing from the input data.
     */
    private val ntpPoolServer: String? = params.inputData.getString("arg_ntp_pool_server")

    /**
     * Syncs with the NTP server and reports success, or retry when the sync fails
     */
    override fun createWork(): Single<Result> {
        Logger.info("RealTimeSyncWorker", "Called RealTimeSyncWorker#createWork()")

        return TrueTimeRx
            .build()
            .initializeRx(ntpPoolServer)
            .map(SyncResultMapper)
            .onErrorReturn(SyncErrorHandler)
    }

    override fun getBackgroundScheduler(): Scheduler {
        // returning a different scheduler here: the work runs on the IO scheduler
        return Schedulers.io()
    }

    private object SyncResultMapper : Function<LongArray, ListenableWorker.Result> {
        override fun apply(result: LongArray): ListenableWorker.Result {
            // Only emptiness is checked here; the array's values are not read.
            return if (result.isNotEmpty()) {
                Logger.recordEvent("m_real_time_sync_succeed", true, SuccessLogParams)
                ListenableWorker.Result.success()
            } else {
                Logger.recordEvent("m_real_time_sync_failed_and_retried", false, RetryLogParams)
                ListenableWorker.Result.retry()
            }
        }

        object SuccessLogParams : () -> Map<String, String>
        {
            override fun invoke(): Map<String, String> {
                return emptyMap()
            }
        }

        object RetryLogParams : () -> Map<String, String>
        {
            override fun invoke(): Map<String, String> {
                return emptyMap()
            }
        }
    }

    private object SyncErrorHandler : Function<Throwable, ListenableWorker.Result> {
        override fun apply(throwable: Throwable): ListenableWorker.Result {
            Logger.verbose("RealTimeSyncWorker", throwable.nonNullMessage())

            // Uses the same event name as an empty result in SyncResultMapper, so both failure
            // paths report alike; this path also passes the throwable.
            Logger.logEventWithError("m_real_time_sync_failed_and_retried", throwable, ErrorLogParams)

            return ListenableWorker.Result.retry()
        }

        object ErrorLogParams : () -> Map<String, String>
        {
            override fun invoke(): Map<String, String> {
                return emptyMap()
            }
        }
    }
}
