/*
 * Runs the self-help check for a store the dasher cannot find. When the cached cant-find-store
 * flag is on, it loads the delivery, asks DashManager for the store's dash items, and turns the
 * result into one of three LiveData events plus one telemetry report. loadExperimentFlags feeds
 * the two row-visibility LiveData from cached flags. Only one check is tracked at a time, through
 * a SerialDisposable that onCleared disposes.
 */
package com.brarilio.driverapp.ui.selfHelp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable

class CantFindStoreViewModel(
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val dashManager: DashManager,
    private val taskManager: TaskManager,
    private val dasherReportStoreClosedTelemetry: DasherReportStoreClosedTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * SerialDisposable.set disposes the previous subscription, so a second click cancels a check
     * still in flight and only the newest result is delivered.
     */
    private val disposables = SerialDisposable()

    private val checkHoursPassedData = MutableLiveData<Event<String>>()
    val checkHoursPassed = checkHoursPassedData as LiveData<Event<String>>

    private val checkHoursFailedData = MutableLiveData<Event<String>>()
    val checkHoursFailed = checkHoursFailedData as LiveData<Event<String>>

    private val featureDisabledData = MutableLiveData<Event<Unit>>()
    val featureDisabled = featureDisabledData as LiveData<Event<Unit>>

    private val showAddressIssueData = MutableLiveData<Boolean>()
    val showAddressIssue = showAddressIssueData as LiveData<Boolean>

    private val showCantFindStoreData = MutableLiveData<Boolean>()
    val showCantFindStore = showCantFindStoreData as LiveData<Boolean>

    private val storeClosedEventData = MutableLiveData<Event<Unit>>()
    val storeClosedEvent: LiveData<Event<Unit>> = storeClosedEventData

    /**
     * Pairs the dash-items outcome with the delivery id. An empty id marks a delivery that could
     * not be loaded, and the subscriber tests for it before looking at the closure result.
     */
    private fun checkStoreClosed(taskId: String?) {
        disposables.set(
            fetchDelivery(taskId)
                .flatMap { deliveryOutcome ->
                    if (deliveryOutcome.value != null) {
                        dashManager.fetchDashItems(deliveryOutcome.value.restaurantId).map {
                            Pair(it, deliveryOutcome.value.id)
                        }
                    } else {
                        // A failed delivery lookup skips the dash-items call and wraps the
                        // delivery error as a failure outcome, so the subscriber sees the same
                        // pair shape either way.
                        Single.just(Pair(Outcome.failure(deliveryOutcome.error), ""))
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { result ->
                    val storeClosedChecked = result.first.value
                    val action: DasherReportStoreClosedTelemetry.StoreClosedAction

                    // A blank id means no delivery, so storeClosedEvent fires without an id, and
                    // telemetry is still reported with an empty deliveryUuid.
                    if (result.second.isBlank()) {
                        action = DasherReportStoreClosedTelemetry.StoreClosedAction.CHECK_HOURS_FAILED

                        storeClosedEventData.postValue(Event(Unit))
                    } else if (storeClosedChecked != null && storeClosedChecked.isClosed) {
                        // The check passes only when the lookup returned a value whose isClosed is
                        // true; an open store and a failed lookup both fall to the else branch.
                        action = DasherReportStoreClosedTelemetry.StoreClosedAction.CHECK_HOURS_PASSED

                        checkHoursPassedData.postValue(Event(result.second))
                    } else {
                        action = DasherReportStoreClosedTelemetry.StoreClosedAction.CHECK_HOURS_FAILED

                        checkHoursFailedData.postValue(Event(result.second))

                        // Only a failed lookup is logged; a store reported open is an ordinary
                        // failed check.
                        if (storeClosedChecked == null) {
                            Logger.logError(IllegalStateException("Failed to check store closure ${result.first.error.message}"))
                        }
                    }

                    // Runs after every branch, so each delivered result produces one report tagged
                    // SELF_HELP.
                    dasherReportStoreClosedTelemetry.reportAction(
                        source = DasherReportStoreClosedTelemetry.StoreClosedSource.SELF_HELP,
                        action = action,
                        deliveryUuid = result.second
                    )
                }
        )
    }

    private fun fetchDelivery(taskId: String?): Single<Outcome<Delivery>> {
        return if (taskId == null) taskManager.currentDelivery else taskManager.getDeliveryById(taskId)
    }

    fun loadExperimentFlags() {
        // Both flags default to false when no cached value exists.
        showCantFindStoreData.postValue(dasherExperimentHelper.getCachedBoolean("android_dx_cant_find_store", false))

        val showIssueWithAddress = dasherExperimentHelper.getCachedBoolean("android_dx_issue_with_store_address", false)
        // Posts the inverse of the flag, so the address-issue row is shown when the flag is false
        // or missing.
        showAddressIssueData.postValue(!showIssueWithAddress)
    }

    fun onCantFindStoreClicked(taskId: String?) {
        // Reads the flag again instead of reusing the value posted by loadExperimentFlags, so a
        // click follows the current cached value.
        if (dasherExperimentHelper.getCachedBoolean("android_dx_cant_find_store", false)) {
            checkStoreClosed(taskId)
        } else {
            featureDisabledData.postValue(Event(Unit))
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
