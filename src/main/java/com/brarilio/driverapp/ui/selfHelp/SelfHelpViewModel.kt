/*
 * Backs the self-help screen. subscribeToActiveTask loads the current task, records its
 * deliveryId, and posts either a SectionedSelfHelpUIModel or a generic event; loadDelivery then
 * fetches the Delivery into a lateinit field. Most other actions read deliveryId or delivery, so
 * they need that chain to have finished; reading either one before it is assigned throws
 * UninitializedPropertyAccessException. Results reach the UI only through LiveData posted with
 * postValue, and subscriptions are collected in one CompositeDisposable.
 */
package com.brarilio.driverapp.ui.selfHelp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.enums.AddressFeedbackType
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.common.survey.SurveyActivityData
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragmentParams
import com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedPaySummary
import com.brarilio.driverapp.util.LocationRadiusChecker
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class SelfHelpViewModel(
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val locationTracker: LocationTracker,
    private val locationChecker: LocationRadiusChecker,
    private val mainScheduler: Scheduler
) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val _surveyData = MutableLiveData<Event<SurveyActivityData>>()
    val surveyData = _surveyData as LiveData<Event<SurveyActivityData>>
    /**
     * Assigned by subscribeToActiveTask on success, and read by the alcohol, survey, verification
     * and delivery-loading methods.
     */
    lateinit var deliveryId: String
    /**
     * Assigned only by loadDelivery when the lookup returns a value; a failed lookup leaves it as
     * it was.
     */
    lateinit var delivery: Delivery

    private val errorMessageData = MutableLiveData<Event<String>>()
    val errorMessage = errorMessageData as LiveData<Event<String>>

    private val genericEventData = MutableLiveData<Event<Any?>>()
    val genericEvent = genericEventData as LiveData<Event<Any?>>

    private val dashStateData = MutableLiveData<Event<SectionedSelfHelpUIModel>>()
    val dashState = dashStateData as LiveData<Event<SectionedSelfHelpUIModel>>
    /**
     * A null state falls back to DASH_STATE_INACTIVE; for example, a failed task fetch with a null
     * state posts (DASH_STATE_INACTIVE, null).
     */
    private fun postDashState(dashState: DashState?, taskId: String?) {
        dashStateData.postValue(Event(SectionedSelfHelpUIModel(dashState = dashState ?: DashState.DASH_STATE_INACTIVE, taskId = taskId)))
    }

    private val idInvalidParamsData = MutableLiveData<Event<IdInvalidFragmentParams>>()
    val idInvalidParams = idInvalidParamsData as LiveData<Event<IdInvalidFragmentParams>>

    private val deliveryNotAllowedData = MutableLiveData<Event<String>>()
    val deliveryNotAllowed = deliveryNotAllowedData as LiveData<Event<String>>

    private val deliveryAllowedData = MutableLiveData<Event<String>>()
    val deliveryAllowed = deliveryAllowedData as LiveData<Event<String>>

    private val completionEventData = MutableLiveData<Event<Any?>>()
    val completionEvent = completionEventData as LiveData<Event<Any?>>

    private val storeClosedPaySummaryData = MutableLiveData<Event<StoreClosedPaySummary>>()
    val storeClosedPaySummary = storeClosedPaySummaryData as LiveData<Event<StoreClosedPaySummary>>

    private val resetEventData = MutableLiveData<Event<Unit>>()
    val resetEvent = resetEventData as LiveData<Event<Unit>>

    private val someoneElseEventData = MutableLiveData<Event<Unit>>()
    val someoneElseEvent = someoneElseEventData as LiveData<Event<Unit>>

    fun postResetEvent() = resetEventData.postValue(Event(Unit))

    fun postStoreClosedPaySummary(storeClosedPaySummary: StoreClosedPaySummary) {
        storeClosedPaySummaryData.postValue(Event(storeClosedPaySummary))
    }

    /**
     * SOMEONE_ELSE_WANTS_TO_RECEIVE_ORDER only signals the UI. Every other type builds
     * IdInvalidFragmentParams, which needs both deliveryId and delivery to be assigned.
     */
    fun handleAlcoholEventType(alcoholEventType: AlcoholEventType) {
        if (alcoholEventType == AlcoholEventType.SOMEONE_ELSE_WANTS_TO_RECEIVE_ORDER) {
            someoneElseEventData.postValue(Event(Unit))
        } else {
            idInvalidParamsData.postValue(Event(IdInvalidFragmentParams(
                deliveryId = deliveryId,
                alcoholEventType = alcoholEventType,
                payMonetaryFields = delivery.assignmentGuaranteedPayMonetaryFields)))
        }
    }

    fun setIdVerified(cancelClickedBeforeVerified: Boolean) {
        // Only a cancel before verification is recorded; false does nothing.
        if (cancelClickedBeforeVerified) {
            AnalyticsEvents.unassignTapCancel(deliveryId)
        }
    }

    fun checkDeliveryAllowed() {
        val pickupAddress = delivery.pickupAddress
        // Compares the location against the pickup address and posts the delivery id to exactly
        // one of the two streams.
        if (locationChecker.isNear(pickupAddress)) {
            deliveryAllowedData.postValue(Event(delivery.id))
        } else {
            deliveryNotAllowedData.postValue(Event(delivery.id))
        }
    }

    fun subscribeToActiveTask(dashState: DashState?) {
        disposables.add(
            taskManager.currentTaskSingle
                .observeOn(mainScheduler)
                .subscribe(
                    {
                        deliveryId = it.deliveryId
                        // With multiple deliveries the dash-state model is not posted; the UI gets
                        // a generic event with a null payload instead.
                        if (dashState == DashState.DASH_SELF_HELP_STATE_MULTIPLE_DELIVERIES) {
                            genericEventData.postValue(Event(null))
                        } else {
                            postDashState(dashState, it.id)
                        }
                        // Called after deliveryId is assigned, because loadDelivery reads it.
                        loadDelivery()
                    },
                    {
                        Logger.verbose("SelfHelpActivityViewModel", " Error fetching currentActiveTask")
                        // On error, deliveryId and delivery stay unassigned and loadDelivery is
                        // not called.
                        postDashState(dashState, null)
                    }
                )
        )
    }

    fun showContactSupportError() {
        val contactSupport = resourceProvider.getString(R.string.id_scan_invalid_contact_support_message)
        postErrorMessage(contactSupport)
    }

    fun postSurvey(surveyType: AddressFeedbackType) {
        // Chat support is always offered with the survey, and the analytics click is logged before
        // the event is posted.
        val surveyActivityData = SurveyActivityData(
            surveyType = surveyType,
            showChatSupport = true,
            deliveryId = deliveryId
        )
        AnalyticsEvents.selfHelpSurveyClick(deliveryId, surveyType)
        _surveyData.postValue(Event(surveyActivityData))
    }

    fun postErrorMessage(message: String) {
        errorMessageData.postValue(Event(message))
    }

    fun submitAlcohol(alcoholEventType: AlcoholEventType) {
        val location = locationTracker.lastLocation

        // Checks the tracker's last location against the delivery address, unlike
        // checkDeliveryAllowed, which uses the pickup address.
        val shouldProceed = LocationRadiusChecker.isWithinRadius(location, delivery.deliveryAddress)

        if (shouldProceed) {
            disposables.add(
                taskManager.completeDropOff(deliveryId, alcoholEventType)
                    .observeOn(mainScheduler)
                    .subscribe { status ->
                        if (status.isSuccess) {
                            Logger.info("SelfHelpActivityViewModel", "Alcohol submission completed successfully")

                            // Completion is posted only on success; a failed status is logged and
                            // the UI receives no event.
                            postCompletion()
                        } else {
                            Logger.logError(status.error)
                        }
                    }
            )
        } else {
            // When the location is outside the radius, no drop-off request is made and the user
            // sees this message instead.
            val errorMessage = resourceProvider.getString(R.string.dropping_off_too_far_away_from_customer_description)
            postErrorMessage(errorMessage)
        }
    }

    fun loadDelivery() {
        disposables.add(taskManager.getDeliveryOnce(deliveryId)
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                val deliveryToSet = outcome.value
                if (deliveryToSet != null) {
                    delivery = deliveryToSet
                } else {
                    Logger.logError(NullPointerException("delivery not found"))
                }
            })
    }

    fun postCompletion() {
        completionEventData.postValue(Event(null))
    }

    override fun onCleared() {
        // clear disposes every subscription but leaves the container reusable.
        disposables.clear()
    }
}
