/*
 * Wraps the Firebase Remote Config singleton so that each typed read first waits for a fetch and
 * activation when one is needed. A read calls fetchIfNeeded, which either succeeds at once or
 * waits on the refreshEvents subject while a fetch runs. The read then maps the result to a
 * success holding the value, or to a RemoteConfigMissingException. fetchAndActivate reports every
 * completion, success or failure, as an event on that shared subject, so one fetch can complete
 * several waiting reads.
 */
package com.brarilio.android.remoteconfig

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.android.remoteconfig.errors.FetchUnknownException
import com.brarilio.android.remoteconfig.errors.RemoteConfigMissingException
import com.brarilio.android.remoteconfig.errors.ValuesNotActivatedException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

internal class RemoteConfigHelper {

    private val remoteConfig: FirebaseRemoteConfig
    /**
     * A PublishSubject keeps no past events, so only subscribers present at the moment of onNext
     * receive one.
     */
    private val refreshEvents = PublishSubject.create<OutcomeStatus>()

    init {
        // a second subject is created but never kept
        PublishSubject.create<OutcomeStatus>()
        remoteConfig = FirebaseRemoteConfig.getInstance()
    }

    /**
     * False only when the value's source is 0, the case logValueSource reports as not found.
     */
    private fun hasValueSource(key: String): Boolean = remoteConfig.getValue(key).source != 0

    fun applyConfig(config: RemoteConfig.Config) {
        // Must run before any read so the defaults reach Firebase; RemoteConfig.configure calls it
        // right after construction.
        applySettings(config)
    }

    fun getBoolean(key: String): Single<Outcome<Boolean>> {
        // The status from fetchIfNeeded is ignored, so a failed fetch still yields a value if a
        // default or an earlier activated value exists.
        return fetchIfNeeded().map {
            logValueSource(key)
            if (hasValueSource(key)) {
                Outcome.success(remoteConfig.getBoolean(key))
            } else {
                Outcome.failure(RemoteConfigMissingException())
            }
        }
    }

    fun getDouble(key: String): Single<Outcome<Double>> {
        return fetchIfNeeded().map {
            logValueSource(key)
            if (hasValueSource(key)) {
                Outcome.success(remoteConfig.getDouble(key))
            } else {
                Outcome.failure(RemoteConfigMissingException())
            }
        }
    }

    fun getLong(key: String): Single<Outcome<Long>> {
        return fetchIfNeeded().map {
            logValueSource(key)
            if (hasValueSource(key)) {
                Outcome.success(remoteConfig.getLong(key))
            } else {
                Outcome.failure(RemoteConfigMissingException())
            }
        }
    }

    fun observeRefreshEvents(): Observable<OutcomeStatus> = refreshEvents.serialize()

    fun getString(key: String): Single<Outcome<String>> {
        return fetchIfNeeded().map {
            logValueSource(key)
            if (hasValueSource(key)) {
                Outcome.success(remoteConfig.getString(key))
            } else {
                Outcome.failure(RemoteConfigMissingException())
            }
        }
    }

    fun fetchAndActivate() {
        remoteConfig.fetchAndActivate().addOnCompleteListener { activateTask ->
            if (activateTask.isSuccessful && activateTask.result == true) {
                Logger.warn(TAG, "Successfully fetched and activated RemoteConfig.")
                refreshEvents.onNext(OutcomeStatus.success())
            } else {
                Logger.verbose(TAG, " RemoteConfig fetched and/or activation failed.")
                // When activateTask.isSuccessful is true but the result is not true, the failure is
                // ValuesNotActivatedException; otherwise it is the task's exception, or
                // FetchUnknownException when there is none.
                val exception =
                    if (activateTask.isSuccessful) {
                        ValuesNotActivatedException()
                    } else {
                        activateTask.exception ?: FetchUnknownException()
                    }
                Logger.verbose(TAG, "Failed to fetch RemoteConfig. $exception")
                refreshEvents.onNext(OutcomeStatus.failure(exception))
            }
        }
    }

    private fun isLastFetchSuccessful(): Boolean {
        // Any lastFetchStatus other than -1 makes fetchIfNeeded fetch again.
        return remoteConfig.info.lastFetchStatus == -1
    }

    /**
     * Skips fetching only when lastFetchStatus is -1; otherwise it waits for the next refresh
     * event, and starts fetchAndActivate once the subject holds this caller.
     */
    private fun fetchIfNeeded(): Single<OutcomeStatus> {
        return Single.just(isLastFetchSuccessful())
            .flatMap { isSuccessful ->
                if (isSuccessful) {
                    Single.just(OutcomeStatus.success())
                } else {
                    // firstOrError takes whichever event comes first, which may come from another
                    // caller's fetch, and a failure status arrives as a normal success item rather
                    // than as an error.
                    observeRefreshEvents().mergeWith(Completable.fromAction {
                        fetchAndActivate()
                    }).firstOrError()
                }
            }
    }

    private fun applySettings(config: RemoteConfig.Config) {
        // The defaults are set asynchronously and not awaited; the two listeners only log the
        // outcome.
        remoteConfig.setDefaultsAsync(config.defaults).addOnSuccessListener(SetDefaultsSuccessListener).addOnFailureListener(SetDefaultsErrorListener)
        // Without developerMode, Firebase keeps its own settings and fetchIntervalSeconds goes
        // unused.
        if (config.developerMode) {
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(config.fetchIntervalSeconds)
                .build()
            remoteConfig.setConfigSettingsAsync(settings)
        }
    }

    private fun logValueSource(key: String) {
        val value = remoteConfig.getValue(key)
        // Sources 2, 1 and 0 are logged as remote, default and not found; any other value goes to
        // Logger.logException instead of being thrown.
        when (value.source) {
            2 -> Logger.warn(TAG, "[$key] available from REMOTE source.")
            1 -> Logger.warn(TAG, "[$key] available from DEFAULT source.")
            0 -> Logger.verbose(TAG, "[$key] not found! Static default value was returned!")
            else -> Logger.logException(RuntimeException("Unexpected config value source!"))
        }
    }

    private object SetDefaultsSuccessListener : OnSuccessListener<Void> {
        override fun onSuccess(p: Void?) {
            Logger.warn(TAG, "RemoteConfigHelper defaults successfully set.")
        }
    }

    private object SetDefaultsErrorListener : OnFailureListener {
        override fun onFailure(error: Exception) {
            Logger.verbose(TAG, "RemoteConfigHelper failed to set defaults. $error")
        }
    }

    companion object {
        private const val TAG = "RemoteConfigHelper"

        init {
            // builds a lazy helper that nothing reads
            lazy { RemoteConfigHelper() }
        }
    }
}
