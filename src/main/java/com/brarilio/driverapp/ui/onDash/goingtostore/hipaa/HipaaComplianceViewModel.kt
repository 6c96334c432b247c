/*
 * Drives the HIPAA agreement for one delivery, which the driver either confirms or declines and
 * unassigns. Both paths first call TaskManager with a confirmed flag and the HIPAA agreement type.
 * A cached experiment flag decides whether that call goes to getPickupIds or getDropoffIds.
 * Declining then unassigns the returned ids along with the delivery. Each result becomes an
 * OutcomeStatus that handleOutcome turns into a dismiss event or a logged, readable error message.
 * setDeliveryId must run before either action.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.hipaa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.expansion.plusElement
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.android.logging.Logger
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function

class HipaaComplianceViewModel(
    private val resourceProvider: ResourceProvider,
    private val taskManager: TaskManager,
    private val retrofitErrorHelper: ErrorMessageProvider,
    private val experimentHelper: DasherExperimentHelper,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Each action has its own container, and both are disposed in onCleared so that requests still
     * running don't post to a cleared view model.
     */
    private var confirmDisposable = CompositeDisposable()
    private var unassignDisposable = CompositeDisposable()

    /**
     * Reading this before setDeliveryId throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryId: String

    private val mutableErrorMessage: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()
    private val mutableDismissEvent: MutableLiveData<OneTimeEvent<Unit>> = MutableLiveData()
    private val mutableProgressVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Maps a confirmation outcome to a status without a value.
     */
    private object OutcomeEmptyMapper : Function<Outcome<List<String>>, OutcomeStatus> {
        // The id list is dropped. A success counts as success even when its value is null, unlike
        // in unassignDelivery, which also needs the ids.
        override fun apply(outcome: Outcome<List<String>>): OutcomeStatus {
            return if (outcome.isSuccess) {
                OutcomeStatus.success()
            } else {
                OutcomeStatus.failure(outcome.error)
            }
        }
    }

    val errorMessage: LiveData<OneTimeEvent<String>>
        get() = mutableErrorMessage

    val dismissEvent: LiveData<OneTimeEvent<Unit>>
        get() = mutableDismissEvent

    val progressVisible: LiveData<Boolean>
        get() = mutableProgressVisible

    /**
     * We have two sets of APIs for when the hyperbatching experiment is enabled and disabled.
     * Hence the conditional.
     */
    private fun unassignBatch(orderIds: List<String>): Single<OutcomeStatus> {
        // With the flag on, the ids go to one bulk unassign, with deliveryId added via
        // plusElement. With the flag off, the ids are ignored and only deliveryId is unassigned.
        return if (isHyperbatchingEnabled()) {
            taskManager.unassignDeliveries(
                orderIds.plusElement(deliveryId),
                DeliveryAgreementType.HIPAA.value
            )
        } else {
            taskManager.unassignDelivery(deliveryId, DeliveryAgreementType.HIPAA.value)
        }
    }

    private fun confirmDelivery(confirmed: Boolean): Single<Outcome<List<String>>> {
        // The flag also chooses the id lookup, so confirm and unassign always use the same
        // endpoint family.
        return if (isHyperbatchingEnabled()) {
            taskManager.getPickupIds(deliveryId, confirmed, DeliveryAgreementType.HIPAA.value)
        } else {
            taskManager.getDropoffIds(deliveryId, confirmed, DeliveryAgreementType.HIPAA.value)
        }
    }

    private fun handleOutcome(outcome: OutcomeStatus) {
        if (outcome.isSuccess) {
            mutableDismissEvent.postValue(OneTimeEvent(Unit))
        } else {
            val error = outcome.error
            Logger.logException(error)
            // The generic "try again" text is used when the error helper has no more specific
            // message for this error.
            val default = resourceProvider.getString(R.string.error_generic_try_again)
            val message = retrofitErrorHelper.getErrorMessageOrDefault(error, default)
            mutableErrorMessage.postValue(
                OneTimeEvent(message)
            )
        }
    }

    /**
     * Checks if the Hyperbatching experiment is enabled or not.
     */
    private fun isHyperbatchingEnabled(): Boolean {
        // The value is read from the experiment cache, with false passed as the fallback.
        return experimentHelper.getCachedBoolean("android_go_to_store_hyperbatching_v0", false)
    }

    internal fun setDeliveryId(deliveryId: String) {
        this.deliveryId = deliveryId
    }

    internal fun unassignDelivery() {
        unassignDisposable.add(
            confirmDelivery(confirmed = false)
                .flatMap { outcome ->
                    val ids = outcome.value
                    // A success without ids is treated as a failure, which carries that outcome's
                    // error on to handleOutcome.
                    if (outcome.isSuccess && ids != null) {
                        unassignBatch(ids)
                    } else {
                        Single.just(OutcomeStatus.failure(outcome.error))
                    }
                }
                .observeOn(mainScheduler)
                .doOnSubscribe { mutableProgressVisible.postValue(true) }
                .doOnSuccess { mutableProgressVisible.postValue(false) }
                .subscribe { outcome -> handleOutcome(outcome) })
    }

    override fun onCleared() {
        // Disposing both containers stops any request still running before its result reaches
        // handleOutcome.
        confirmDisposable.dispose()
        unassignDisposable.dispose()
    }

    internal fun confirmAgreement() {
        confirmDisposable.add(
            confirmDelivery(confirmed = true)
                .observeOn(mainScheduler)
                .doOnSubscribe { mutableProgressVisible.postValue(true) }
                .doOnSuccess { mutableProgressVisible.postValue(false) }
                .map(OutcomeEmptyMapper)
                .subscribe { outcome -> handleOutcome(outcome) })
    }
}
