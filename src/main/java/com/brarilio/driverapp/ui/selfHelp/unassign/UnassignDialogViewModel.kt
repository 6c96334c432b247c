/*
 * Backs the self-help unassign dialog: it loads a task by id, and from it the delivery, the
 * penalty length in minutes and the dasher's expected completion rate if unassigned, and it
 * publishes each through LiveData. setTaskId must be called before onResume, which starts three
 * independent fetches (rating, current dash, task) whose results can arrive in any order. The
 * delivery is filled only when the task load succeeds, so cancelAssignment and unassignDelivery do
 * nothing until then. onPause drops all running subscriptions and the next onResume starts them
 * again.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UnassignDialogViewModel(
    private val dashManager: DashManager,
    private val dasherStateManager: DasherStateManager,
    private val globalVariableManager: GlobalVariableManager,
    private val taskManager: TaskManager
) : ViewModel() {

    /**
     * Lifecycle objects
     */
    private val disposables = CompositeDisposable()

    /**
     * Data
     */
    private val ratingData = MutableLiveData<Float>()
    /**
     * Penalty length in whole minutes, posted once the task has loaded.
     */
    private val minutesData = MutableLiveData<Int>()
    private val taskErrorData = MutableLiveData<Any>()
    /**
     * Posted with null, so it only signals the cancel; observers get no payload.
     */
    private val unassignSuccess = MutableLiveData<Any>()

    private val deliveryData = MutableLiveData<Delivery>()
    private val deliveryLiveData: LiveData<Delivery> = deliveryData

    /**
     * Comes from task.store in loadTask and stays null until that load succeeds.
     */
    private var delivery: Delivery? = null
    /**
     * Only passed to analytics; null until fetchDash succeeds, and reset to null if it fails.
     */
    private var dash: ScheduledDelivery? = null

    private var taskId: String? = null

    /**
     * Integer division truncates, so 150 seconds gives 2 and 59 seconds gives 0.
     */
    private fun computeMinutes(): Int {
        val unassignPenaltyDurationInSeconds =
            globalVariableManager.getSelfUnassignPenaltySeconds()
        // seconds to whole minutes
        return unassignPenaltyDurationInSeconds / 60
    }

    fun fetchRating() {
        disposables.add(dasherStateManager.getDasherStatus()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ status ->
                val dasherStatus = status.value
                // A failed status or a null value only logs an error, and ratingData keeps its
                // last value.
                if (status.isSuccess && dasherStatus != null) {
                    val rating = dasherStatus.expectedCompleteRateIfUnassigned

                    // transform 0.51 -> 51.0
                    val percentageRate = rating * 100
                    ratingData.postValue(percentageRate)
                } else {
                    Logger.logError(status.error, "Failed to fetch Dasher ratings")
                }
            }))
    }

    fun cancelAssignment() {
        delivery?.let {
            AnalyticsEvents.helpUnassignTapCancel(it, dash)
            unassignSuccess.postValue(null)
        }
    }

    fun unassignDelivery() {
        delivery?.let {
            AnalyticsEvents.helpUnassignTapContinue(it, dash)
            // Posts the current delivery; the observer of getDeliveryData carries the unassign
            // forward.
            deliveryData.postValue(delivery)
        }
    }

    fun setTaskId(taskId: String?) {
        this.taskId = taskId
    }

    fun loadTask() {
        if (taskId == null) {
            Logger.verbose("UnassignDialogViewModel",
                "TaskId is null in UnassignDialogViewModel")
            return
        }

        taskId?.let {
            // The lookup runs on the io scheduler and its result is handled on the main thread.
            disposables.add(taskManager.findTask(it)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ task ->
                    delivery = task.store
                    minutesData.postValue(computeMinutes())
                }, {
                    Logger.verbose("UnassignDialogViewModel",
                        "Unable to get task in Self Help Dialog")
                    // The error path posts null as a bare signal; delivery and minutesData are
                    // left unchanged.
                    taskErrorData.postValue(null)
                }))
        }
    }

    private fun fetchDash() {
        disposables.add(dashManager.requireCurrentDash()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { dash = it },
                { dash = null }))
    }

    fun getTaskErrorData(): LiveData<Any> = taskErrorData
    fun getMinutesData(): LiveData<Int> = minutesData
    fun getUnassignSuccess(): LiveData<Any> = unassignSuccess
    fun getDeliveryData(): LiveData<Delivery> = deliveryLiveData
    fun getRatingData(): LiveData<Float> = ratingData

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun onPause() {
        // clear(), unlike dispose(), leaves the container usable, so onResume can add new
        // subscriptions after a pause.
        disposables.clear()
    }

    fun onResume() {
        // Runs all three fetches on every resume, because onPause cancelled any that were still
        // running.
        fetchRating()
        fetchDash()
        loadTask()
    }
}
