/*
 * Runs three launch tasks in parallel on the IO scheduler: a global variables refresh, a remote
 * config fetch and a prerequisite check. The zip waits for all three but passes on only the
 * prerequisite outcome. The two refresh steps check a preference flag. Before their first
 * successful run, they wait for the first status from the update stream. After that, they start
 * the refresh and report success without waiting. An error signal from any of the three steps
 * makes launch return an error outcome.
 */
package com.brarilio.driverapp.launch.di

import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.launch.PrerequisiteChecker
import com.brarilio.driverapp.util.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class LaunchStep(
    private val sharedPreferencesHelper: PreferenceStore,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val globalVariableManager: GlobalVariableManager,
    private val launchPermissionsHelper: PrerequisiteChecker
) {

    /**
     * Refresh globalVarsManager on app launch.
     * @return an [Single] with an ignored [OutcomeEmpty] to indicate success.
     */
    private fun globalVarsStep(preferences: PreferenceStore): Single<OutcomeEmpty> {
        // The flag is read when globalVarsStep is called, not when the Single is subscribed,
        // because Single.just takes an already computed value.
        return Single.just(preferences.prefs.getBoolean("AppLaunch.IS_GLOBAL_VARS_FIRST_REFRESH", false))
            .flatMap { isRefreshed ->
                if (isRefreshed) {
                    // Once the flag is set, the refresh is fired and not awaited, so launch never
                    // waits on it again.
                    globalVariableManager.refresh()
                    Single.just(OutcomeEmpty.success())
                } else {
                    // The first status from the stream completes this step. If the stream ends
                    // before emitting, firstOrError fails with an error signal, which launch turns
                    // into an error outcome.
                    globalVariableManager.refreshEventStream()
                        // mergeWith runs the refresh once the subject holds the subscriber
                        // (doOnSubscribe ran it before, and a quick status was lost).
                        .mergeWith(Completable.fromAction {
                            Logger.warn("LaunchStep", "Refreshing GlobalVariableManager.")
                            globalVariableManager.refresh()
                        })
                        .firstOrError()
                        .doOnSuccess { status ->
                            if (status.isSuccess) {
                                // The flag is written only on success. A failed first refresh is
                                // therefore waited on again at the next launch.
                                preferences.prefs.edit().putBoolean("AppLaunch.IS_GLOBAL_VARS_FIRST_REFRESH", true).apply()
                            } else {
                                // A failed status still completes the step normally. The zip
                                // ignores this result, so it does not block or fail launch.
                                Logger.verbose("LaunchStep", "GlobalVariableManager failed on app launch")
                            }
                        }
                }
            }
    }

    /**
     * Fetch [RemoteConfigHelper] on app launch.
     * @return an [Single] with an ignored [OutcomeEmpty] to indicate success.
     */
    private fun remoteConfigStep(preferences: PreferenceStore): Single<OutcomeEmpty> {
        // This follows the same pattern as globalVarsStep, with its own flag key and the config
        // update stream.
        return Single.just(preferences.prefs.getBoolean("AppLaunch.IS_REMOTE_CONFIG_FIRST_REFRESH", false))
            .flatMap { isRefreshed ->
                if (isRefreshed) {
                    remoteConfigHelper.fetchRemoteConfig()
                    Single.just(OutcomeEmpty.success())
                } else {
                    remoteConfigHelper.configUpdates
                        .mergeWith(Completable.fromAction {
                            Logger.warn("LaunchStep", "Refreshing RemoteConfigHelper.")
                            remoteConfigHelper.fetchRemoteConfig()
                        })
                        .firstOrError()
                        .doOnSuccess { status ->
                            if (status.isSuccess) {
                                // As with global variables, only a successful first fetch stops
                                // later launches from waiting.
                                preferences.prefs.edit().putBoolean("AppLaunch.IS_REMOTE_CONFIG_FIRST_REFRESH", true).apply()
                            } else {
                                Logger.verbose("LaunchStep", "RemoteConfigHelper failed on app launch")
                            }
                        }
                }
            }
    }

    /**
     * Run the LaunchPermissionsHelper step for checking permissions and google services.
     */
    private fun permissionsStep(): Single<OutcomeEmpty> {
        // The log line runs when the zip subscribes, not when permissionsStep is called.
        return launchPermissionsHelper
            .checkPrerequisites()
            .doOnSubscribe {
                Logger.warn(
                    "LaunchStep",
                    "Running LaunchPermissionsHelper verification."
                )
            }
    }

    /**
     * Kick off the three LaunchSteps concurrently; only the permissions result is passed on.
     */
    fun launch(): Single<OutcomeEmpty> {
        // Each step is subscribed on its own IO thread. If one step errors, the zip fails and
        // disposes the others, and onErrorReturn then makes that error the result.
        return Single.zip(
            globalVarsStep(sharedPreferencesHelper).subscribeOn(Schedulers.io()),
            remoteConfigStep(sharedPreferencesHelper).subscribeOn(Schedulers.io()),
            permissionsStep().subscribeOn(Schedulers.io()),
            Function3 { _: OutcomeEmpty, _: OutcomeEmpty, permissionsResult: OutcomeEmpty -> permissionsResult }
        )
            .onErrorReturn { OutcomeEmpty.error(it) }
            .observeOn(Schedulers.io())
    }
}
