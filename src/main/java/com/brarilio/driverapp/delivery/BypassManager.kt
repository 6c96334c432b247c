/*
 * Manages a bypass state kept in BypassStateRepository, gated by a remote config flag.
 * startObservingBypass reads the flag and a poll interval together and, when the flag is true,
 * schedules pollBypassStatus at a fixed rate on a scheduled executor. Each poll replaces the
 * previous fetch subscription. enableCommandoMode uses the same flag for a one-off fetch, or
 * resets the state when the flag is off. stopPolling shuts the executor down, and schedulePolling
 * builds a fresh one in that case, so polling can be started again after a stop.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.SchedulerFactory
import com.brarilio.driverapp.delivery2.BypassStateRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max

class BypassManager(
    private val bypassRepository: BypassStateRepository,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val scheduledTaskExecutorFactory: SchedulerFactory
) {
    companion object {
        private const val TAG = "BypassManager"
        /**
         * Used as the interval when the remote value is missing; it is not applied as an upper
         * bound.
         */
        private val MAX_POLL_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(10)
        private val MIN_POLL_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(1)
    }

    /**
     * Subscription that schedules the regular polling
     */
    private var pollingSubscription: Disposable? = null
    /**
     * Holds the fetch started by the latest poll, so each new poll disposes the previous one.
     */
    private var statusSubscription: Disposable? = null
    /**
     * Replaced by schedulePolling when it finds this executor shut down.
     */
    private var executor = scheduledTaskExecutorFactory.newScheduledExecutor(1)

    /**
     * Maps any emitted Outcome to success whatever its value; only an error signal becomes a
     * failure, in the onErrorReturn below.
     */
    private object BypassSuccessMapper : Function<Outcome<Boolean>, OutcomeStatus> {
        override fun apply(it: Outcome<Boolean>): OutcomeStatus {
            return OutcomeStatus.success()
        }
    }

    /**
     * Pairs the flag and interval results so the subscriber can destructure them.
     */
    private object BypassStatusCombiner : BiFunction<Outcome<Boolean>, Outcome<Long>, Pair<Outcome<Boolean>, Outcome<Long>>> {
        override fun apply(t1: Outcome<Boolean>, t2: Outcome<Long>): Pair<Outcome<Boolean>, Outcome<Long>> = t1 to t2
    }

    fun clearBypassState() = bypassRepository.resetBypassState()

    fun isBypassEnabled(): Boolean = bypassRepository.isOutageWarningDismissed()

    fun fetchBypassStatus(): Single<Outcome<Boolean>> =
        bypassRepository.getCachedBypassState().subscribeOn(Schedulers.io())

    fun observeBypassStatus() = bypassRepository.observeBypassState()

    fun refreshBypass() = bypassRepository.setOutageWarningDismissed()

    fun pollBypassStatus() {
        statusSubscription?.dispose()
        // Runs on the executor's thread when called from schedulePolling.
        statusSubscription = bypassRepository.fetchBypassState().subscribe()
    }

    fun startObservingBypass() {
        pollingSubscription?.dispose()
        // zip emits only after both remote values arrive. A false or missing flag schedules
        // nothing.
        pollingSubscription = Single
            .zip(
                remoteConfigHelper.isCommandoModeBypassEnabled,
                remoteConfigHelper.bypassStatusRefreshInterval,
                BypassStatusCombiner
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (commandoModeOutcome, bypassPollIntervalOutcome) ->
                if (commandoModeOutcome.value == true) {
                    // Floored at one minute. Example: a remote value of 30 gives max(30, 60) = 60
                    // seconds, and a missing value gives 600.
                    val bypassPollIntervalSeconds =
                        max(bypassPollIntervalOutcome.value ?: MAX_POLL_INTERVAL_SECONDS, MIN_POLL_INTERVAL_SECONDS)

                    schedulePolling(bypassPollIntervalSeconds)
                }
            }
    }

    /**
     * The returned Single emits success both when the fetch emits and when the flag is off.
     */
    fun enableCommandoMode(): Single<OutcomeStatus> {
        return remoteConfigHelper.isCommandoModeBypassEnabled.flatMap { outcome ->
            // If the remote config returns true, fetch the bypass state
            if (outcome.value == true) {
                bypassRepository
                    .fetchBypassState()
                    .subscribeOn(Schedulers.io())
                    .map(BypassSuccessMapper)
                    .onErrorReturn { throwable ->
                        Logger.logError(throwable, "BypassManager unexpected error in startWithResult")
                        // Clears bypass state on a failed fetch, so no stale state stays after the
                        // error.
                        bypassRepository.resetBypassState()
                        OutcomeStatus.failure(throwable)
                    }

            } else {
                // If not in bypass mode, delete existing bypass related state information
                bypassRepository.resetBypassState()
                Single.just(OutcomeStatus.success())
            }
        }
    }

    fun stopPolling() {
        pollingSubscription?.dispose()
        // shutdownNow also drops the queued fixed-rate task. The isShutdown check avoids repeating
        // it when already stopped.
        if (!executor.isShutdown) executor.shutdownNow()
    }

    /**
     * Start polling at the fixed interval
     */
    private fun schedulePolling(interval: Long) {
        Logger.warn(TAG, "startPollingInternal() interval=%s isShutdown=%b", interval, executor.isShutdown)
        // A shut-down executor cannot accept tasks, so a new one is created. Otherwise clearing
        // the queue removes the earlier fixed-rate task, so only one polling schedule runs.
        if (executor.isShutdown) {
            executor = scheduledTaskExecutorFactory.newScheduledExecutor(1)
        } else {
            executor.queue.clear()
        }
        // The first poll happens after one full interval, not immediately.
        executor.scheduleAtFixedRate(
            { pollBypassStatus() },
            interval,
            interval,
            TimeUnit.SECONDS
        )
    }
}
