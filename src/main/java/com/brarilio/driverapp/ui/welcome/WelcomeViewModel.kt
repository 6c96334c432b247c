/*
 * Exposes one-shot events, wrapped in LiveEvent, for the welcome fragments to observe, and the
 * handlers set them through value, so they must run on the main thread. The vehicle fetch starts
 * as soon as the view model is built and is cached. Dash now therefore waits on that same fetch
 * before loading starting points. All subscriptions share one CompositeDisposable, which is
 * cleared in onCleared.
 */
package com.brarilio.driverapp.ui.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery.StartingPointManager
import com.brarilio.driverapp.delivery.VehiclesManager
import com.brarilio.driverapp.util.LiveEvent
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * The first screen after sign-up: dash now from the dasher's starting point, or schedule a dash
 * for later.
 */
class WelcomeViewModel(
    private val startingPointManager: StartingPointManager,
    vehiclesManager: VehiclesManager,
    private val mainScheduler: Scheduler
) : ViewModel() {
    private val navigateToScheduleShiftForLater = MutableLiveData<LiveEvent<Any>>()
    private val hideScheduleShiftForLater = MutableLiveData<LiveEvent<Any>>()
    private val navigateToDashNow = MutableLiveData<LiveEvent<Int>?>()
    private val closeScreen = MutableLiveData<LiveEvent<Any>>()
    private val disposables = CompositeDisposable()

    /**
     * The welcome stands in for the dashboard, which caches the dasher's vehicles: dash now and the
     * schedule read the primary vehicle from that cache.
     */
    private val vehiclesFetched = vehiclesManager.fetchVehicles().cache()

    init {
        // Subscribing here starts the fetch at once; later subscribers, such as onDashNowClicked,
        // get the cached result.
        disposables.add(vehiclesFetched.subscribe())
    }

    fun navigateToScheduleShiftForLaterEvent(): LiveData<LiveEvent<Any>> = navigateToScheduleShiftForLater

    fun hideScheduleShiftForLaterEvent(): LiveData<LiveEvent<Any>> = hideScheduleShiftForLater

    fun navigateToDashNowEvent(): LiveData<LiveEvent<Int>?> = navigateToDashNow

    fun closeScreenEvent(): LiveData<LiveEvent<Any>> = closeScreen

    fun onDashNowClicked() {
        disposables.add(
            vehiclesFetched.flatMap { startingPointManager.getStartingPoints() }
                .observeOn(mainScheduler)
                .subscribe({ outcome ->
                    val startingPoint = outcome.value?.firstOrNull()
                    if (outcome.isSuccess && startingPoint != null) {
                        navigateToDashNow.value = LiveEvent(startingPoint.id)
                    } else {
                        Logger.logError(outcome.error, "WelcomeViewModel: no starting point to dash from")
                    }
                }, { Logger.logError(it, "WelcomeViewModel: starting points failed") })
        )
    }

    fun onScheduleForLaterClicked() {
        navigateToScheduleShiftForLater.value = LiveEvent(Unit)
    }

    fun onScheduleShiftForLaterClosed() {
        hideScheduleShiftForLater.value = LiveEvent(Unit)
    }

    fun onCloseClicked() {
        closeScreen.value = LiveEvent(Unit)
    }

    /**
     * Disposes the vehicle fetch and any starting-point lookup still running when the view model
     * is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
