package com.brarilio.android.experiment.repository

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.experiment.Experiment
import com.brarilio.android.experiment.data.db.ExperimentCache
import com.brarilio.android.experiment.data.db.ExperimentEntity
import com.brarilio.android.experiment.data.db.OverrideEntity
import com.brarilio.android.experiment.mapper.ExperimentMapper
import com.brarilio.android.experiment.remote.ExperimentRemoteSource
import com.brarilio.android.experiment.remote.ExperimentResponse
import com.brarilio.android.logging.Logger
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Repository for the Experiment Service.
 *
 * Responsible for handling all experiment logic and fetching experiment data from the local cache
 * and online when necessary.
 *
 */
class ExperimentRepository internal constructor(
    private val webClient: ExperimentRemoteSource,
    private val cache: ExperimentCache,
    private val mapper: ExperimentMapper
) {

    private fun logExperiments(experiments: List<ExperimentResponse>) {
        Logger.warn(TAG, "Experiments from server: ")
        experiments.forEach { experiment ->
            Logger.warn(TAG, "-> ${experiment.name} = ${experiment.value}")
        }
    }

    /**
     * Writes synchronously on whichever thread delivers the remote success.
     */
    private fun storeExperiment(experiment: ExperimentEntity) {
        Logger.warn(TAG, "Setting an experiment ${experiment.name} in the db.")
        cache.saveExperiment(
            experiment.name,
            experiment.analyticsKey,
            experiment.value,
            experiment.retrievalDate
        )
    }

    /**
     * Cache write errors become a CacheException status, so this Single never signals an error.
     */
    private fun insertExperiments(experiments: List<ExperimentEntity>): Single<OutcomeStatus> {
        return Single.fromCallable {
            cache.saveExperiments(experiments)
            OutcomeStatus.success()
        }.onErrorReturn { error ->
            OutcomeStatus.failure(CacheException(error.localizedMessage))
        }
    }

    /**
     * Reset the cache to its default values.
     *
     * @return A Single object containing an [OutcomeStatus]
     */
    fun resetToDefaults(): Single<OutcomeStatus> {
        // Reload failures are reported as a failure status, not an error signal.
        return Single.fromCallable {
            cache.reload()
            OutcomeStatus.success()
        }.onErrorReturn { error ->
            Logger.verbose(TAG, "Can not reset to default. $error")
            OutcomeStatus.failure(CacheException("$error"))
        }
    }

    /**
     * This is a synchronous cache read on the calling thread. A missing name gives a failure
     * Outcome, not null or an exception.
     */
    fun getExperiment(name: String): Outcome<ExperimentDataModel> {
        return cache.getCachedExperiment(name)?.let { experiment ->
            Logger.warn(TAG, "Returns results from cache.")
            val data = mapper.toDataModelWithItems(experiment)
            Logger.warn(TAG, " GetExperiment completed: ${data.name}=${data.value}")
            Outcome.success(data)
        } ?: run {
            Logger.warn(TAG, "No experiment $name in cache.")
            Outcome.failure(CacheException("No experiment $name in cache."))
        }
    }

    fun fetchExperiment(experimentName: String): Single<Outcome<ExperimentDataModel>> {

        return Single.fromCallable {
            getExperiment(experimentName)
        }.doOnSubscribe {
            Logger.warn(TAG, "get experiment $experimentName.")
        }.flatMap { experimentOutcome ->
            val value = experimentOutcome.value
                ?: throw experimentOutcome.error // If we can't find the experiment, then the test is invalid. Throw an error.

            // Return experiment from cache if it is neither a default nor expired.
            // Otherwise fetch the experiment from the server. If that fails return cached data.
            if (value.isDefault || value.isExpired) {
                // Only default or expired entries go to the server. The response is stored, then
                // read back from the cache, so the caller gets the same mapped model as a cache
                // hit.
                webClient.getExperiment(experimentName).doOnSuccess { response ->
                    storeExperiment(mapper.fromResponse(response))
                }.map {
                    // If the stored entry cannot be found again, this yields a failure Outcome
                    // rather than an error.
                    getExperiment(experimentName)
                }.doOnError {
                    Logger.verbose(
                        TAG,
                        "An error during downloading $experimentName happened: $it"
                    )
                }.onErrorReturn {
                    // A download error falls back to the default or expired value already read,
                    // not to a failure.
                    experimentOutcome
                }
            } else {
                Single.just(experimentOutcome)
            }
        }.doOnError {
            Logger.verbose(TAG, "GetExperiment $experimentName thrown an $it")
        }.onErrorReturn {
            // Errors never reach the subscriber. A missing experiment, thrown above from its cache
            // outcome, ends here as a failure Outcome.
            Outcome.failure(it)
        }
    }

    /**
     * Overrides the value of a cached experiment locally.
     */
    fun overrideExperiment(name: String, analyticsKey: String, value: String): Single<OutcomeStatus> {
        return Single.fromCallable {
            cache.saveOverride(OverrideEntity(name = name, analyticsKey = analyticsKey, value = value, experimentId = name))
            OutcomeStatus.success()
        }.onErrorReturn { error ->
            OutcomeStatus.failure(CacheException("$error"))
        }
    }

    /**
     * Get all current experiments from cache.
     *
     * @return A Single object containing an [Outcome] with a list of [ExperimentDataModel]
     */
    fun getAllExperiments(): Single<Outcome<List<ExperimentDataModel>>> {
        // An empty cache emits a failure Outcome, not an error. An exception thrown by the cache
        // inside create is routed to onError.
        return Single.create<Outcome<List<ExperimentDataModel>>> { emitter ->
            cache.cachedExperiments.let { experiments ->
                if (experiments.isEmpty()) {
                    Logger.warn(TAG, "Cache is empty")
                    emitter.onSuccess(Outcome.failure(CacheException("No cache present.")))
                } else {
                    Logger.warn(TAG, "Returns results from cache.")
                    emitter.onSuccess(Outcome.success(mapper.toDataModels(experiments)))
                }
            }
        }
    }

    /**
     * Get all experiment names from cache.
     *
     * @return A Single object containing a list of Strings
     */
    fun getExperimentNames(): Single<List<String>> {
        // The cache is read only when this is subscribed.
        return Single.fromCallable {
            cache.cachedNames
        }
    }

    /**
     * Set default values.
     *
     * @param defaults List of [Experiment]
     * @return A Single object containing an [OutcomeStatus]
     */
    internal fun setDefaults(defaults: List<Experiment>): Single<OutcomeStatus> {
        // Only whether saving succeeds matters; a thrown error becomes a failure status.
        return Single.fromCallable<Unit> {
            cache.saveDefaults(mapper.fromDefaults(defaults))
        }
            .map { OutcomeStatus.success() }
            .onErrorReturn {
                OutcomeStatus.failure(it)
            }
    }

    /**
     * Refresh experiments from remote source.
     * @return A Single object containing an [OutcomeStatus]
     */
    fun refreshExperiments(): Single<OutcomeStatus> {
        Logger.warn(TAG, "refreshing experiments.")
        // Only names already in the cache are requested, and the name lookup runs on the
        // computation scheduler.
        return getExperimentNames().subscribeOn(Schedulers.computation())
            .flatMap { experimentNames ->
                webClient.getExperiments(experimentNames)
            }
            .doOnSuccess { experiments ->
                logExperiments(experiments)
            }
            .flatMap { experimentResponses ->
                val experiments = mapper.fromResponses(experimentResponses)
                insertExperiments(experiments)
            }
            .onErrorResumeNext { error ->
                Logger.verbose(TAG, "refreshExperiments thrown an $error")
                // Any failure in the chain, including the remote call, becomes a failure status
                // instead of an error signal.
                Single.just(OutcomeStatus.failure(error))
            }
    }

    companion object {
        private const val TAG = "ExperimentsRepository"
    }
}
