/*
 * Drives the shadow delivery queue screen. loadDelivery fetches the delivery once and, on success,
 * starts polling the depot queue every 5 seconds; each result becomes a QueueState posted to
 * queueState. Failures at either stage post a localized message to errorMessage. Building the
 * check-in state also records the pickup navigation target, which publishHotspot later pushes to
 * hotspotLiveData. All subscriptions share one CompositeDisposable that is cleared in onCleared,
 * and two flags keep the check-in and AwaitingOrder telemetry to one report each per view model.
 */
package com.brarilio.driverapp.ui.onDash.queue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.domain.DepotQueueInfo
import com.brarilio.driverapp.core.models.domain.ShadowInfo
import com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry
import com.brarilio.driverapp.delivery.DepotQueueInfoProvider
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.AddressUtils
import com.brarilio.driverapp.util.NavigationTarget
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * View model for the shadow delivery queue
 */
class ShadowDeliveryQueueViewModel(
    private val shadowDeliveryQueueManager: DepotQueueInfoProvider,
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val shadowDeliveryQueueTelemetry: ShadowDeliveryQueueTelemetry
) : ViewModel() {

    /**
     * Holds both the one-shot delivery load and the polling stream so that onCleared can dispose
     * of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _queueState = MutableLiveData<QueueState>()
    val queueState: LiveData<QueueState>
        get() = _queueState

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val hotspotEvent = MutableLiveData<NavigationTarget>()
    val hotspotLiveData: LiveData<NavigationTarget>
        get() = hotspotEvent
    /**
     * Set only while the check-in state is built. Until a check-in result arrives it stays null,
     * and publishHotspot does nothing.
     */
    private var currentHotspot: NavigationTarget? = null

    /**
     * Guard flags for logShadowTelemetry. They are never reset, so each guarded report is sent at
     * most once for the life of this view model.
     */
    private var hasReportedWaiting = false
    private var hasReportedUnavailable = false

    /**
     * Load the Delivery and start polling the queue status
     * once the Delivery is present
     */
    fun loadDelivery(deliveryId: String) {
        compositeDisposable.add(
            taskManager.getDeliveryOnce(deliveryId)
                .observeOn(mainScheduler)
                .subscribe(
                    { outcome ->
                        val delivery = outcome.value
                        // Polling starts only if the outcome succeeded and carries a non-null
                        // value. Any other outcome posts the generic error, and no polling starts.
                        if (delivery != null && outcome.isSuccess) {
                            pollShadowDeliveryQueue(delivery)
                        } else {
                            postError(resourceProvider.getString(R.string.error_generic_try_again))
                        }
                    }
                )
        )
    }

    /**
     * Poll the shadow delivery queue every 5 seconds
     */
    private fun pollShadowDeliveryQueue(delivery: Delivery) {
        compositeDisposable.add(
            Flowable.interval(0, 5, TimeUnit.SECONDS, computationScheduler)
                .flatMapMaybe {
                    shadowDeliveryQueueManager.getDepotQueueInfo(delivery.id)
                        .toMaybe()
                        .doOnError { error ->
                            Logger.logException(error)
                            postError(resourceProvider.getString(R.string.shadow_delivery_queue_error))
                        }
                        .onErrorComplete()
                }
                .observeOn(mainScheduler)
                .subscribe(
                    { outcome ->
                        val queueInfo = outcome.value
                        if (outcome.isSuccess && queueInfo != null) {
                            applyQueueStatus(queueInfo, delivery)
                        } else if (delivery.shadowInfo.shouldShowWaitingForOrderViewV2) {
                            postWaitingOrderState(delivery.shadowInfo)
                        } else {
                            postError(resourceProvider.getString(R.string.shadow_delivery_queue_error))
                        }
                    },
                    {
                        // An error reaching this handler ends the subscription, so polling stops
                        // after the error is logged and posted.
                        Logger.logException(it)
                        postError(resourceProvider.getString(R.string.shadow_delivery_queue_error))
                    }
                )
        )
    }

    /**
     * Update the view model state to match the queue info
     */
    private fun applyQueueStatus(queueInfo: DepotQueueInfo, delivery: Delivery) {
        // Seconds are rounded to the nearest whole minute. For example, 100 s gives 1.67, which
        // shows as 2, and 150 s gives 2.5, which rounds up to 3.
        val timeToEntryInMinutes = (queueInfo.queueTimeSeconds / 60f).roundToInt()
        // A null checkedInAt selects the check-in state, which takes precedence over both waiting
        // states.
        val queueState = if (queueInfo.checkedInAt == null) {
            val addressInfo = toHotspotUiModel(delivery.pickupAddress)
            QueueState.CheckIn(
                checkInCode = queueInfo.checkInCode,
                queueTimeMinutes = timeToEntryInMinutes,
                addressInfo = addressInfo
            )
        } else if (delivery.shadowInfo.shouldShowWaitingForOrderViewV2) {
            buildQueuePositionState(timeToEntryInMinutes, queueInfo, delivery.shadowInfo)
        } else {
            QueueState.AwaitingOrder(
                queueTimeMinutes = timeToEntryInMinutes,
                queuePosition = queueInfo.queuePosition
            )
        }

        // postValue delivers the state on the main thread whatever thread calls it. Telemetry then
        // receives the same state object.
        _queueState.postValue(queueState)
        logShadowTelemetry(state = queueState, queueInfo = queueInfo)
    }

    private fun buildQueuePositionState(timeToEntryInMinutes: Int, queueInfo: DepotQueueInfo, shadowInfo: ShadowInfo): QueueState {
        // The position is formatted into the line text. The minute count is passed twice, once to
        // pick the plural form and once as the format argument; for example, 1 selects the
        // singular form.
        val queuePositionText = resourceProvider.getFormattedString(R.string.shadow_delivery_queue_youre_in_line, queueInfo.queuePosition)
        val numMinutes = resourceProvider.getQuantityText(
            R.plurals.shadow_delivery_queue_num_minutes,
            timeToEntryInMinutes,
            timeToEntryInMinutes
        )
        val estimatedWaitTimeText = resourceProvider.getFormattedString(R.string.shadow_delivery_queue_estimated_wait_time, numMinutes)

        // The compensation block is shown when either the title or the description is non-empty.
        // Both strings are passed on either way.
        val isShowAdditionalCompensation = shadowInfo.hasWaitingMessage()
        val additionalCompensationTitle = shadowInfo.additionalCompensationTitle
        val additionalCompensationDescription = shadowInfo.additionalCompensationDescription

        return QueueState.AwaitingOrderV2(
            estimatedWaitTimeText = estimatedWaitTimeText,
            queuePositionText = queuePositionText,
            doShowAdditionalCompensation = isShowAdditionalCompensation,
            compensationTitle = additionalCompensationTitle,
            compensationDescription = additionalCompensationDescription
        )
    }

    private fun ShadowInfo.hasWaitingMessage(): Boolean {
        return additionalCompensationTitle.isNotEmpty() || additionalCompensationDescription.isNotEmpty()
    }

    private fun postWaitingOrderState(shadowInfo: ShadowInfo) {
        // With no queue info, fixed header and description strings fill the position and wait-time
        // slots of AwaitingOrderV2. This state is posted without going through logShadowTelemetry.
        val queuePositionTitle = resourceProvider.getString(R.string.waiting_order_header)
        val waitingTimeMessage = resourceProvider.getString(R.string.waiting_order_description)

        val isShowAdditionalCompensation = shadowInfo.hasWaitingMessage()
        val additionalCompensationTitle = shadowInfo.additionalCompensationTitle
        val additionalCompensationDescription = shadowInfo.additionalCompensationDescription

        val waitingOrderState = QueueState.AwaitingOrderV2(
            estimatedWaitTimeText = waitingTimeMessage,
            queuePositionText = queuePositionTitle,
            doShowAdditionalCompensation = isShowAdditionalCompensation,
            compensationTitle = additionalCompensationTitle,
            compensationDescription = additionalCompensationDescription
        )
        _queueState.postValue(waitingOrderState)
    }

    private fun logShadowTelemetry(state: QueueState, queueInfo: DepotQueueInfo) {
        // AwaitingOrder and CheckIn are each reported once, guarded by their flags.
        // AwaitingOrderV2 is reported on every poll that produces it.
        when (state) {
            is QueueState.AwaitingOrder -> {
                if (hasReportedWaiting) return

                shadowDeliveryQueueTelemetry.reportQueuePosition(state.queuePosition)

                hasReportedWaiting = true
            }
            is QueueState.CheckIn -> {
                if (hasReportedUnavailable) return

                shadowDeliveryQueueTelemetry.reportCheckInCode(state.checkInCode)

                hasReportedUnavailable = true
            }
            is QueueState.AwaitingOrderV2 -> {
                shadowDeliveryQueueTelemetry.reportQueuePositionChange(
                    queuePosition = queueInfo.queuePosition,
                    estimatedWaitTime = state.estimatedWaitTimeText
                )
            }
        }
    }

    private fun postError(message: String) {
        _errorMessage.postValue(message)
    }

    private fun toHotspotUiModel(address: DeliveryAddress): AddressInfoViewState {
        val navigationTarget = AddressUtils.getNavigationTarget(address)
        // Each time the check-in state is rebuilt, this records the pickup target for
        // publishHotspot, so the latest poll's target is the one kept.
        currentHotspot = navigationTarget

        val aptSuiteLabel = AddressUtils.getAptSuiteLabel(address, resourceProvider)

        return AddressInfoViewState(
            line1 = AddressUtils.getShortName(address),
            line2 = AddressUtils.buildShortAddress(address),
            subpremise = aptSuiteLabel,
            doShowSubpremise = aptSuiteLabel != null
        )
    }

    fun publishHotspot() {
        // Posts the recorded target. If no check-in state has been built yet, nothing is emitted.
        currentHotspot?.let { hotspotEvent.postValue(it) }
    }

    override fun onCleared() {
        // clear disposes of every tracked subscription, which stops the interval poll and any
        // pending delivery load.
        compositeDisposable.clear()
    }
}
