/*
 * Turns the invalid-ID params into display text and routes the screen's two buttons to one-shot
 * events. initialize must come first. It sets eventType, which buildTitle, shouldShowScanAgain and
 * onCompleteDeliveryClicked all read, and then publishes the model. Each private MutableLiveData
 * is exposed only as read-only LiveData for the fragment to observe.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType
import com.brarilio.driverapp.util.ResourceProvider

class IdInvalidViewModel(private val resourceProvider: ResourceProvider) : ViewModel() {

    private val mutableIdTypeEvent = MutableLiveData<OneTimeEvent<AlcoholEventType>>()
    val idTypeEvent: LiveData<OneTimeEvent<AlcoholEventType>>
        get() {
            return mutableIdTypeEvent
        }

    private val mutableCompleteDeliveryEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val completeDeliveryEvent: LiveData<OneTimeEvent<Unit>>
        get() {
            return mutableCompleteDeliveryEvent
        }

    private val mutableScanAgainEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val scanAgainEvent: LiveData<OneTimeEvent<Unit>>
        get() {
            return mutableScanAgainEvent
        }

    private val mutableUiModel = MutableLiveData<IdInvalidUiModel>()
    val uiModel: LiveData<IdInvalidUiModel>
        get() {
            return mutableUiModel
        }

    /**
     * Starts at DEFAULT_TYPE, so before initialize runs the title is the generic one and complete
     * delivery posts idTypeEvent.
     */
    private var eventType = AlcoholEventType.DEFAULT_TYPE

    fun publishUiModel(payCentsString: String) {
        // postValue dispatches on the main thread later, so this can be called from any thread,
        // and only the last value posted before dispatch is delivered.
        mutableUiModel.postValue(
            IdInvalidUiModel(
                title = buildTitle(),
                instructionDescription = buildInstructions(payCentsString),
                showScanAgainButton = shouldShowScanAgain()
            )
        )
    }

    fun buildInstructions(deliveryPayAmountString: String): String {
        return resourceProvider.getFormattedString(
            R.string.id_scan_invalid_instructions_description, deliveryPayAmountString
        )
    }

    fun shouldShowScanAgain(): Boolean {
        // Only an expired ID can be rescanned; underage and every other outcome hide the button.
        return eventType == AlcoholEventType.EXPIRED_ID_ATTEMPTED
    }

    fun buildTitle(): String {
        return when (eventType) {
            AlcoholEventType.UNDER_AGE_ID_ATTEMPTED -> resourceProvider.getString(R.string.id_scan_invalid_title_underage)
            AlcoholEventType.EXPIRED_ID_ATTEMPTED -> resourceProvider.getString(R.string.id_scan_invalid_title_expired)
            else -> resourceProvider.getString(R.string.id_scan_invalid_title_generic)
        }
    }

    fun onCompleteDeliveryClicked() {
        // For example, UNDER_AGE_ID_ATTEMPTED or DEFAULT_TYPE posts idTypeEvent carrying that same
        // type, while EXPIRED_ID_ATTEMPTED or any other type posts completeDeliveryEvent.
        when (eventType) {
            AlcoholEventType.UNDER_AGE_ID_ATTEMPTED,
            AlcoholEventType.DEFAULT_TYPE -> {
                mutableIdTypeEvent.postValue(OneTimeEvent(eventType))
            }
            else -> {
                mutableCompleteDeliveryEvent.postValue(OneTimeEvent(Unit))
            }
        }
    }

    fun onScanAgainClicked() {
        mutableScanAgainEvent.postValue(OneTimeEvent(Unit))
    }

    fun initialize(fragmentParams: IdInvalidFragmentParams) {
        eventType = fragmentParams.alcoholEventType
        // This display string fills the placeholder in the instructions format string.
        val pay = fragmentParams.payMonetaryFields.getDisplayString()
        // Runs on every initialize call, and the fragment makes that call each time its view is
        // created.
        AnalyticsEvents.idCheckAbandonView(
            fragmentParams.deliveryId,
            fragmentParams.alcoholEventType
        )
        publishUiModel(pay)
    }
}
