/*
 * Turns navigation SDK callbacks into RxJava streams: each GlobalNavigationListener callback
 * pushes onto its own PublishSubject, and the matching public stream property exposes that subject
 * to subscribers. Callbacks that carry no data emit OutcomeEmpty.success() as a bare signal, and
 * arrival results are wrapped in Outcome.success. Alongside the callbacks it keeps the current
 * NavigationSessionState, which only setDeliveryId and clearDelivery change, both through
 * updateState, and stateStream reports each change. Because the subjects are PublishSubjects,
 * nothing is replayed, so a subscriber sees only events sent after it subscribes.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.navigation.common.model.NavigationErrorType
import com.brarilio.android.navigation.common.model.RouteStatusType
import com.brarilio.android.navigation.common.callback.GlobalNavigationListener
import com.brarilio.android.navigation.common.models.NavigationEstimate
import com.brarilio.android.navigation.common.models.OnArrivalAtDestinationResults
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NavigationEventPublisher : GlobalNavigationListener {
    private val navigationEstimateSubject = PublishSubject.create<NavigationEstimate>()
    private val arrivalSubject = PublishSubject.create<Outcome<OnArrivalAtDestinationResults>>()
    private val routeChangedSubject = PublishSubject.create<OutcomeEmpty>()
    private val nightModeSubject = PublishSubject.create<String>()
    private val recenterSubject = PublishSubject.create<OutcomeEmpty>()
    private val navigationErrorSubject = PublishSubject.create<NavigationErrorType>()
    private val routeStatusSubject = PublishSubject.create<RouteStatusType>()
    private val navigationStoppedSubject = PublishSubject.create<OutcomeEmpty>()
    /**
     * Built once at construction, unlike the other streams, whose getters wrap their subject in a
     * new serialized Observable on every access; all wrappers over one subject see the same
     * events.
     */
    val navigationStoppedStream: Observable<OutcomeEmpty> = navigationStoppedSubject.serialize()
    private val navigationStartedSubject = PublishSubject.create<OutcomeEmpty>()
    private val newSessionSubject = PublishSubject.create<OutcomeEmpty>()
    var state: NavigationSessionState = NavigationSessionState.empty
        private set
    private val stateSubject = PublishSubject.create<NavigationSessionState>()

    /**
     * Compares with != (equals), so a state equal to the current one returns false and emits
     * nothing; only an actual change is stored and pushed to stateStream, and the Boolean tells
     * callers which happened.
     */
    private fun updateState(state: NavigationSessionState): Boolean {
        return if (this.state != state) {
            this.state = state
            stateSubject.onNext(state)
            true
        } else {
            false
        }
    }

    override fun onNavigationError(error: NavigationErrorType) {
        navigationErrorSubject.onNext(error)
    }

    override fun onRemainingTimeOrDistance(navigationEstimate: NavigationEstimate) {
        navigationEstimateSubject.onNext(navigationEstimate)
    }

    override fun onNightModeChanged(nightMode: String) {
        nightModeSubject.onNext(nightMode)
    }

    override fun onRecenter() {
        recenterSubject.onNext(OutcomeEmpty.success())
    }

    override fun onNavigationStopped() {
        navigationStoppedSubject.onNext(OutcomeEmpty.success())
    }

    override fun onNavigationStarted() {
        navigationStartedSubject.onNext(OutcomeEmpty.success())
    }

    override fun onRouteStatusChanged(routeStatus: RouteStatusType) {
        routeStatusSubject.onNext(routeStatus)
    }

    override fun onRouteChanged() {
        routeChangedSubject.onNext(OutcomeEmpty.success())
    }

    override fun onArrivalAtDestination(onArrivalAtDestinationResults: OnArrivalAtDestinationResults) {
        arrivalSubject.onNext(Outcome.success(onArrivalAtDestinationResults))
    }

    val arrivalStream: Observable<Outcome<OnArrivalAtDestinationResults>>
        get() = arrivalSubject.serialize()

    val navigationErrorStream: Observable<NavigationErrorType>
        get() = navigationErrorSubject.serialize()

    val newSessionStream: Observable<OutcomeEmpty>
        get() = newSessionSubject.serialize()

    val navigationStartedStream: Observable<OutcomeEmpty>
        get() = navigationStartedSubject.serialize()

    val nightModeStream: Observable<String>
        get() = nightModeSubject.serialize()

    val recenterStream: Observable<OutcomeEmpty>
        get() = recenterSubject.serialize()

    val remainingTimeStream: Observable<NavigationEstimate>
        get() = navigationEstimateSubject.serialize()

    val routeChangedStream: Observable<OutcomeEmpty>
        get() = routeChangedSubject.serialize()

    /**
     * Carries every status passed to onRouteStatusChanged, whatever its kind.
     */
    val routeErrorStream: Observable<RouteStatusType>
        get() = routeStatusSubject.serialize()

    val stateStream: Observable<NavigationSessionState>
        get() = stateSubject.serialize()

    /**
     * Clears only the session of the given delivery: with the current state for "A",
     * clearDelivery("B") returns false and leaves state alone, while clearDelivery("A") resets to
     * empty and returns whatever updateState reports.
     */
    fun clearDelivery(deliveryId: String): Boolean {
        return if (state.matchesDeliveryId(deliveryId)) {
            updateState(NavigationSessionState.empty)
        } else {
            false
        }
    }

    /**
     * Replaces any current session outright, without checking the previous delivery; repeating it
     * with a state equal to the current one returns false.
     */
    fun setDeliveryId(deliveryId: String): Boolean {
        return updateState(NavigationSessionState(deliveryId))
    }

    override fun onNewNavigationSession() {
        newSessionSubject.onNext(OutcomeEmpty.success())
    }
}
