/*
 * Backs an unassign screen: it loads the dasher's expected completion rate if the delivery is
 * unassigned, and then unassigns that delivery through the task manager when asked. Both requests
 * turn the shared loading flag on when they subscribe and off when they finish. Each reports
 * failure as a one-shot generic error message. fetchDasherRating must run first, because it sets
 * the delivery id that unassignDelivery and its telemetry read.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class UnassignFragmentViewModel(
    private val dasherStateManager: DasherStateManager,
    private val resourceProvider: ResourceProvider,
    private val taskManager: TaskManager,
    private val telemetry: CantFindTheStoreTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    companion object {
        private const val TAG = "UnassignFragmentViewModel"
    }

    /**
     * Holds the rate as a percentage: a fraction of 0.85 from the status is posted as 85.
     */
    private val _rating = MutableLiveData<Float>()
    val rating: LiveData<Float> = _rating

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Wrapped in OneTimeEvent so the observer handles each failure message only once.
     */
    private val _error = MutableLiveData<OneTimeEvent<String>>()
    val error: LiveData<OneTimeEvent<String>> = _error

    private val _unassigned = MutableLiveData<OneTimeEvent<Any>>()
    val unassigned: LiveData<OneTimeEvent<Any>> = _unassigned

    private val disposables = CompositeDisposable()

    /**
     * Reading this before fetchDasherRating has set it throws
     * UninitializedPropertyAccessException, so unassignDelivery depends on that call.
     */
    private lateinit var deliveryId: String

    /**
     * postValue lets this run on whatever thread calls the doOnSubscribe or doFinally callbacks.
     */
    private fun setLoading(isLoading: Boolean) {
        _loading.postValue(isLoading)
    }

    fun fetchDasherRating(deliveryId: String) {
        this.deliveryId = deliveryId
        // doFinally runs on success, error or disposal, so the loading flag always goes back to
        // false.
        dasherStateManager.dasherStatus
            .doOnSubscribe { setLoading(true) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setLoading(false) }
            .subscribe {
                val ratings = it.value
                // A successful outcome that carries no value is treated the same as a failure.
                if (it.isSuccess && ratings != null) {
                    _rating.postValue(ratings.expectedCompleteRateIfUnassigned * 100)
                } else {
                    _error.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_generic)))
                    Logger.verbose(TAG, "Failed to fetch Dasher ratings")
                }
            }
            .addTo(disposables)

        // Recorded as soon as the fetch starts, without waiting for its result.
        telemetry.trackCantFindStoreUxShown("UnassignScreen", deliveryId)
    }

    fun unassignDelivery() {
        telemetry.trackCantFindStoreAction("UnassignScreen", "unassign", deliveryId)
        // The reason sent is always the default reason's name.
        val reason = GlobalVariableManager.DEFAULT_UNASSIGN_REASON.name
        taskManager.unassignDelivery(deliveryId, reason)
            .doOnSubscribe { setLoading(true) }
            .observeOn(mainScheduler)
            .doFinally { setLoading(false) }
            .subscribe {
                if (it.isSuccess) {
                    // The payload carries no data; observers only react to the event arriving.
                    _unassigned.postValue(OneTimeEvent(Any()))
                } else {
                    _error.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_generic)))
                    Logger.verbose(TAG, "Failed to unassign delivery")
                }
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposes pending subscriptions so their callbacks stop posting to these LiveData once
        // the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }
}
