/*
 * Serves experiment values to the app and keeps them current, leaving storage and fetching to the
 * repository and turning each result into an Outcome plus an analytics event. Most calls wait on a
 * replayed ready signal that initialize emits after the defaults are stored, so calls made earlier
 * are held until then. Refresh and clear results are pushed onto a serialized event stream.
 * startRefreshTimer listens on that stream for the first refresh result and then starts further
 * refreshes at a fixed interval. The client type recorded by initialize is attached to every log
 * entry.
 */
package com.brarilio.android.experiment.manager

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.experiment.Experiment
import com.brarilio.android.experiment.ExperimentUpdate
import com.brarilio.android.experiment.ExperimentsConfig
import com.brarilio.android.experiment.mapper.ExperimentMapper
import com.brarilio.android.experiment.repository.ExperimentDataModel
import com.brarilio.android.experiment.repository.ExperimentRepository
import com.brarilio.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class ExperimentsManager(
    private val experimentMapper: ExperimentMapper,
    private val repository: ExperimentRepository,
    private val maxRefreshInterval: Long,
    private val refreshInterval: Long,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val computationScheduler: Scheduler = Schedulers.computation()
) {

    /**
     * This is the ready gate. It replays its single success and its completion to every
     * subscriber, so Single.fromObservable over it waits until initialize finishes and lets every
     * later call through at once.
     */
    private val cacheSubject = ReplaySubject.create<OutcomeStatus>()

    /**
     * Collects the subscriptions started by the fire-and-forget methods and by each timer tick, so
     * they can be disposed together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the current periodic timer. Setting a new one disposes the previous one, so
     * calling startRefreshTimer again replaces the earlier timer instead of adding a second.
     */
    private val timerDisposable = SerialDisposable()
    /**
     * Written on the io thread during initialize and read inside the logging lambdas. It stays
     * null until initialize has run.
     */
    private val clientType = AtomicReference<String>()

    /**
     * A PublishSubject delivers only the events emitted after a subscriber joins. That is why
     * every listener subscribes before it triggers a refresh.
     */
    private val cacheEvents = PublishSubject.create<Outcome<ExperimentUpdate>>()
    /**
     * Serialized so that onNext calls arriving from different scheduler threads are delivered one
     * at a time.
     */
    private val serializedCacheEvents = cacheEvents.toSerialized()

    /**
     * Records the target of the requested config and hands its defaults to the repository,
     * then signals that the cache is ready.
     */
    fun initialize(config: ExperimentsConfig) {
        // The ready signal is sent whenever setDefaults emits, whether or not its outcome reports
        // success. If that Single errors instead, the gate stays closed. A second call finds the
        // subject already completed, so its onNext is ignored.
        disposables += Single.just(config)
            .flatMap {
                clientType.set(it.appType.type)
                repository.setDefaults(config.defaults)
            }
            .doOnSuccess {
                cacheSubject.apply {
                    onNext(OutcomeStatus.success())
                    onComplete()
                }
            }
            .subscribeOn(ioScheduler)
            .subscribe { result ->
                if (result.isSuccess) {
                    Logger.recordEvent(EVENT_INIT, isSuccess = true) { mapOf("clientType" to clientType.get()) }
                } else {
                    Logger.logEventWithError(EVENT_INIT, result.error) { mapOf("clientType" to clientType.get()) }
                }
            }
    }

    /**
     * Clears all experiments in the cache and resets all values to default.
     */
    fun clearExperiments2() {
        // Fire-and-forget. The reset result is not returned; it is published on the event stream
        // as a CLEARED event or as a failure carrying the error.
        disposables += clearExperimentsCache()
            .map(ClearedEventMapper())
            .subscribe { serializedCacheEvents.onNext(it) }
    }

    /**
     * Waits for the ready gate, then resets the repository and logs the outcome. Callers that need
     * the result subscribe to this directly.
     */
    internal fun clearExperimentsCache(): Single<OutcomeStatus> =
        Single.fromObservable(cacheSubject)
            .subscribeOn(ioScheduler)
            .flatMap {
                repository.resetToDefaults()
            }
            .doOnSuccess { result ->
                if (result.isSuccess) {
                    Logger.recordEvent(EVENT_CLEAR, isSuccess = true) { mapOf("clientType" to clientType.get()) }
                } else {
                    Logger.logEventWithError(EVENT_CLEAR, result.error) { mapOf("clientType" to clientType.get()) }
                }
            }

    /**
     * Callers receive the serialized stream as a plain Observable rather than as the subject.
     */
    internal fun getCacheEventsObservable(): Observable<Outcome<ExperimentUpdate>> =
        serializedCacheEvents.serialize()

    /**
     * Fetches a specific experiment from the repository.
     */
    fun getExperiment(experimentName: String): Outcome<Experiment> =
        repository.getExperiment(experimentName)
            .run {
                // This lookup is synchronous and not gated, so it queries the repository even
                // before initialize. A success whose value is null falls through to the failure
                // branch together with the outcome's error.
                value.takeIf { isSuccess }?.let { experimentData ->
                    experimentMapper.toExperimentDefault(experimentData)
                        .also { experiment ->
                            Logger.recordEvent(EVENT_GET_SINGLE, isSuccess = true) {
                                mapOf(
                                    "clientType" to clientType.get(),
                                    "experimentName" to experimentName,
                                    "experimentValue" to experiment.value.toString(),
                                    "isStale" to experiment.isActive.toString()
                                )
                            }
                        }
                        .let { experiment ->
                            Outcome.success(experiment)
                        }
                } ?: run {
                    Logger.logEventWithError(EVENT_GET_SINGLE, error) {
                        mapOf(
                            "clientType" to clientType.get(),
                            "experimentName" to experimentName
                        )
                    }
                    Outcome.failure(error)
                }
            }

    /**
     * Gated counterpart of getExperiment. It waits for initialization, fetches the named
     * experiment through the repository and maps it. The log branch is chosen from the mapped
     * Outcome, so a success with a null value is logged as an error.
     */
    fun getExperimentSingle(experimentName: String): Single<Outcome<Experiment>> {
        return Single.fromObservable(cacheSubject)
            .subscribeOn(ioScheduler)
            .flatMap { repository.fetchExperiment(experimentName) }
            .map { outcome ->
                outcome.value.takeIf { outcome.isSuccess }?.let { experimentData ->
                    experimentMapper.toExperimentDefault(experimentData)
                }?.let { experiment ->
                    Outcome.success(experiment)
                } ?: run {
                    Outcome.failure(outcome.error)
                }
            }
            .doOnSuccess { outcome ->
                val experiment = outcome.value
                if (outcome.isSuccess && experiment != null) {
                    Logger.recordEvent(EVENT_GET_SINGLE, isSuccess = true) {
                        mapOf(
                            "clientType" to clientType.get(),
                            "experimentName" to experimentName,
                            "experimentValue" to experiment.value.toString(),
                            "isStale" to experiment.isActive.toString()
                        )
                    }
                } else {
                    Logger.logEventWithError(EVENT_GET_SINGLE, outcome.error) {
                        mapOf(
                            "clientType" to clientType.get(),
                            "experimentName" to experimentName
                        )
                    }
                }
            }
    }

    /**
     * Returns all experiments held by the repository, keyed by name.
     */
    fun getExperiments(): Single<Outcome<Map<String, Experiment>>> =
        Single.fromObservable(cacheSubject)
            .subscribeOn(ioScheduler)
            .flatMap {
                repository.getAllExperiments()
            }.map {
                // A failure passes through with the repository's error. A success becomes a map
                // keyed by name.
                convertToExperimentsMap(it)
            }

    /**
     * Overrides an experiment's value on this device until the cache is cleared.
     */
    fun overrideExperiment(experiment: Experiment, value: Any): Single<OutcomeStatus> =
        Single.fromObservable(cacheSubject)
            .subscribeOn(ioScheduler)
            .flatMap { repository.overrideExperiment(experiment.name, experiment.analyticsKey, value.toString()) }

    /**
     * Refreshes the experiments through the repository and emits the result as a cache event.
     */
    fun refreshExperiments2() {
        // Same pattern as clearExperiments2, but a success is published as a REFRESHED event.
        disposables += fetchRefreshedState()
            .map(RefreshedEventMapper())
            .subscribe { serializedCacheEvents.onNext(it) }
    }

    /**
     * Gated refresh that logs its outcome. Both refreshExperiments2 and each timer tick go through
     * it.
     */
    internal fun fetchRefreshedState(): Single<OutcomeStatus> =
        Single.fromObservable(cacheSubject)
            .subscribeOn(ioScheduler)
            .flatMap {
                repository.refreshExperiments()
            }
            .doOnSuccess { result ->
                if (result.isSuccess) {
                    Logger.recordEvent(EVENT_REFRESH, isSuccess = true) { mapOf("clientType" to clientType.get()) }
                } else {
                    Logger.logEventWithError(EVENT_REFRESH, result.error) { mapOf("clientType" to clientType.get()) }
                }
            }

    /**
     * Waits for initialization, triggers a refresh and then schedules periodic refreshes
     * at the shorter of the two intervals.
     */
    fun startRefreshTimer(): Single<OutcomeStatus> =
        Single.fromObservable(cacheSubject)
            .subscribeOn(ioScheduler)
            .flatMap {
                // mergeWith subscribes to the event stream before running the Completable, so the
                // event produced by refreshExperiments2 is caught rather than missed by the
                // PublishSubject. firstOrError takes whichever event arrives first, which can be a
                // clear event if one lands at the same moment.
                getCacheEventsObservable()
                    .mergeWith(Completable.fromAction { refreshExperiments2() })
                    .firstOrError()
                    .map(CacheStateMapper())
            }.doOnSuccess {
                // The timer is started even when the first refresh reported failure. The smaller
                // interval wins: refreshInterval 60 with maxRefreshInterval 3600 gives 60, while
                // 7200 with 3600 gives 3600.
                val interval =
                    if (refreshInterval >= maxRefreshInterval) {
                        maxRefreshInterval
                    } else {
                        refreshInterval
                    }
                // The first tick fires one interval after the initial refresh, and ticks run on
                // the computation scheduler. Each tick starts a new refresh through
                // observeCacheEvents.
                val timerDisposable = Observable.interval(interval, interval, TimeUnit.SECONDS, computationScheduler)
                    .subscribe {
                        observeCacheEvents()
                    }

                // The qualifier is needed to reach the field, because the local val shadows it.
                this@ExperimentsManager.timerDisposable.set(timerDisposable)
            }

    private fun convertToExperimentsMap(
        outcome: Outcome<List<ExperimentDataModel>>
    ): Outcome<Map<String, Experiment>> {
        // associate keeps the last entry when a name appears twice. A success with a null list
        // becomes a failure carrying the outcome's error.
        return outcome.value.takeIf { outcome.isSuccess }
            ?.associate { experimentData ->
                experimentData.name to experimentMapper.toExperimentDefault(experimentData)
            }
            ?.let { mapOfExperiments ->
                Outcome.success(mapOfExperiments)
            }
            ?: run {
                Outcome.failure(outcome.error)
            }
    }

    private fun observeCacheEvents() {
        // doOnSubscribe starts the refresh only after the subscription exists, so its event is
        // caught. take(1) then logs just that event and ends the subscription.
        disposables += getCacheEventsObservable()
            .subscribeOn(ioScheduler)
            .doOnSubscribe { refreshExperiments2() }
            .take(1)
            .subscribe(RefreshResultLogger())
    }

    /**
     * Turns a clear result into an event; a failure keeps the original error.
     */
    private class ClearedEventMapper : Function<OutcomeStatus, Outcome<ExperimentUpdate>> {
        override fun apply(outcomeStatus: OutcomeStatus): Outcome<ExperimentUpdate> {
            return if (outcomeStatus.isSuccess) {
                Outcome.success(ExperimentUpdate.CLEARED)
            } else {
                Outcome.failure(outcomeStatus.error)
            }
        }
    }

    private class RefreshedEventMapper : Function<OutcomeStatus, Outcome<ExperimentUpdate>> {
        override fun apply(outcomeStatus: OutcomeStatus): Outcome<ExperimentUpdate> {
            return if (outcomeStatus.isSuccess) {
                Outcome.success(ExperimentUpdate.REFRESHED)
            } else {
                Outcome.failure(outcomeStatus.error)
            }
        }
    }

    /**
     * Reduces an event outcome back to a plain status, for the caller of startRefreshTimer.
     */
    private class CacheStateMapper : Function<Outcome<ExperimentUpdate>, OutcomeStatus> {
        override fun apply(experimentUpdateOutcome: Outcome<ExperimentUpdate>): OutcomeStatus {
            return experimentUpdateOutcome.toStatus()
        }
    }

    /**
     * Logs the result of a timer refresh; the result is not returned anywhere.
     */
    private class RefreshResultLogger : Consumer<Outcome<ExperimentUpdate>> {
        override fun accept(outcome: Outcome<ExperimentUpdate>) {
            if (outcome.isSuccess) {
                Logger.verbose(TAG, "Experiments refreshed successfully.")
            } else {
                Logger.warn(TAG, "Experiments failed to refresh.  Error: ${outcome.error}")
            }
        }
    }

    companion object {
        private const val TAG = "ExperimentsManager"

        /**
         * Event names for the analytics logs. EVENT_GET_SINGLE is shared by the synchronous lookup
         * and the gated lookup.
         */
        private const val EVENT_INIT = "experiment_init"
        private const val EVENT_GET_SINGLE = "experiment_single_get"
        private const val EVENT_REFRESH = "experiment_refresh"
        private const val EVENT_CLEAR = "experiment_clear"
    }
}
