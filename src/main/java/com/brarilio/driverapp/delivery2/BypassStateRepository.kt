/*
 * Keeps one server-driven bypass flag in three places at once: an in-memory AtomicBoolean, the
 * preference store, and a BehaviorSubject that replays the latest value to observers. All three
 * start from the stored preference at construction. fetchBypassState pulls the server value and
 * updates all three only when it differs from the in-memory one. resetBypassState forces all three
 * to false. Fetch errors come back as failure Outcomes instead of stream errors.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.BypassStateApi
import com.brarilio.driverapp.core.models.network.response.BypassStateResponse
import com.brarilio.driverapp.util.PreferenceStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

class BypassStateRepository(
    private val bypassApi: BypassStateApi,
    private val sharedPreferencesHelper: PreferenceStore
) {

    private val bypassState: AtomicBoolean
    private val bypassStateUpdatesSubject: BehaviorSubject<Outcome<Boolean>>

    init {
        val bypassStateValue = sharedPreferencesHelper.getBoolean2(KEY_BYPASS_STATE, false)
        bypassState = AtomicBoolean(bypassStateValue)
        // createDefault means a new subscriber gets the stored value at once, before any fetch has
        // run.
        bypassStateUpdatesSubject = BehaviorSubject.createDefault(Outcome.success(bypassStateValue))
    }

    /**
     * A failed fetch still completes the Single successfully, carrying a failure Outcome, and
     * leaves the cached flag, the store and the subject untouched.
     */
    private object BypassErrorToOutcome : Function<Throwable, Outcome<Boolean>> {
        override fun apply(throwable: Throwable): Outcome<Boolean> {
            Logger.logError(throwable, "fetchBypassState error")
            return Outcome.failure(throwable)
        }
    }

    /**
     * Removing the key, rather than writing false, makes the next construction fall back to the
     * default false; the subject emits false even when the flag was already false.
     */
    fun resetBypassState() {
        sharedPreferencesHelper.remove(KEY_BYPASS_STATE)
        bypassState.set(false)
        bypassStateUpdatesSubject.onNext(Outcome.success(false))
    }

    fun isOutageWarningDismissed(): Boolean {
        return sharedPreferencesHelper.getBoolean2(KEY_OUTAGE_WARNING_DISMISSED, false)
    }

    fun fetchBypassState(): Single<Outcome<Boolean>> {
        return bypassApi.getBypassState()
            .map(object : Function<BypassStateResponse, Outcome<Boolean>> {
                override fun apply(bypassStateResponse: BypassStateResponse): Outcome<Boolean> {
                    val shouldBypass = bypassStateResponse.shouldBypass
                    // getAndSet swaps and compares in one atomic step, so of two concurrent
                    // fetches returning the same new value only one sees a change. Example: cached
                    // false, server true gives previous false, so true is emitted, persisted and
                    // logged; a second response of true then does nothing beyond returning
                    // success(true).
                    val previousState = this@BypassStateRepository.bypassState.getAndSet(shouldBypass)
                    if (shouldBypass != previousState) {
                        this@BypassStateRepository.bypassStateUpdatesSubject.onNext(Outcome.success(shouldBypass))
                        sharedPreferencesHelper.putBoolean(KEY_BYPASS_STATE, shouldBypass)
                        // A real change makes the outage warning show again by resetting its
                        // dismissal flag.
                        this@BypassStateRepository.clearOutageWarningDismissed()
                        this@BypassStateRepository.logBypassStateChange(shouldBypass)
                    }
                    return Outcome.success(shouldBypass)
                }
            })
            .onErrorReturn(BypassErrorToOutcome)
    }

    /**
     * Reads only the in-memory flag, which already reflects the last fetch or reset, with no
     * network call.
     */
    fun getCachedBypassState(): Single<Outcome<Boolean>> {
        return Single.just(Outcome.success(bypassState.get()))
    }

    fun observeBypassState(): Observable<Outcome<Boolean>> {
        // serialize makes onNext calls from fetch and reset threads reach subscribers one at a
        // time.
        return bypassStateUpdatesSubject.serialize()
    }

    fun setOutageWarningDismissed() {
        sharedPreferencesHelper.putBoolean(KEY_OUTAGE_WARNING_DISMISSED, true)
    }

    private fun logBypassStateChange(state: Boolean) {
        Logger.logEvent("BypassStateChange") { mapOf("state" to state.toString()) }
    }

    private fun clearOutageWarningDismissed() {
        sharedPreferencesHelper.putBoolean(KEY_OUTAGE_WARNING_DISMISSED, false)
    }

    companion object {
        private const val KEY_OUTAGE_WARNING_DISMISSED = "key-outage-warning-dismissed"
        private const val KEY_BYPASS_STATE = "key-bypass-state"
    }
}
