/*
 * Builds the gift-instructions state for a delivery, and turns call and text clicks into analytics
 * events plus dialog events. setDelivery must be called first. It stores the delivery id the click
 * handlers use, then subscribes to a boolean experiment flag. Each time the flag emits, the state
 * is rebuilt on the main scheduler. The block is shown only when the flag is true and the gift
 * metadata says the recipient has contact info.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.android.core.Event
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class GiftInstructionsViewModel(
    private val resourceProvider: ResourceProvider,
    private val experimentHelper: DasherExperimentHelper,
    private val mainScheduler: Scheduler
) :
    GiftInstructionsActions {

    /**
     * Writable only here, and exposed to the view as read-only LiveData through viewState.
     */
    private val _viewState: MutableLiveData<GiftInstructionsViewState> =
        MutableLiveData()
    override val viewState: LiveData<GiftInstructionsViewState> = _viewState

    private val _callEvents: MutableLiveData<Event<CallTextEvent>> = MutableLiveData()
    override val callEvents: LiveData<Event<CallTextEvent>> = _callEvents

    private val _textEvents: MutableLiveData<Event<CallTextEvent>> = MutableLiveData()
    override val textEvents: LiveData<Event<CallTextEvent>> = _textEvents

    /**
     * Holds the delivery id. It stays null until setDelivery runs, and until then both click
     * handlers do nothing.
     */
    private var customerPhone: String? = null
    /**
     * The current experiment subscription. It is replaced on every setDelivery.
     */
    private var disposable: Disposable? = null

    fun setDelivery(delivery: Delivery) {
        customerPhone = delivery.id
        subscribeToExperiment(delivery)
    }

    private fun subscribeToExperiment(delivery: Delivery) {
        // Disposing the previous subscription first stops flag emissions for an earlier delivery
        // from overwriting the state for this one.
        disposable?.dispose()
        disposable = experimentHelper
            .getBooleanExperiment("android_dx_enable_meal_gifting_v1")
            .observeOn(mainScheduler)
            .subscribe {
                // A null flag value counts as disabled, because only an exact true passes.
                postViewState(delivery, it.value == true)
            }
    }

    private fun postViewState(delivery: Delivery, isGiftingEnabled: Boolean) {
        val metadata = delivery.giftMetadata
        // If either check fails, the else branch posts a hidden state.
        if (isGiftingEnabled && metadata.giftRecipientHasContactInfo) {
            val nameFromGifter = metadata.giftRecipient
            val textableContact =
                DeliveryLabels.getBagItems(delivery).find { c -> c.isTextable }
            val validRecipient =
                nameFromGifter?.isNotBlank() == true
            _viewState.postValue(
                GiftInstructionsViewState(
                    true,
                    if (validRecipient) nameFromGifter else DeliveryLabels.getDisplayName(delivery),
                    if (metadata.giftRecipientHasContactInfo) {
                        resourceProvider.getString(
                            R.string.dropping_off_gift_delivery_from
                        )
                    } else {
                        resourceProvider.getString(
                            R.string.dropping_off_gift_delivery_to
                        )
                    },
                    metadata.giftRecipientHasContactInfo,
                    // texting is only offered when a textable contact exists
                    metadata.giftRecipientHasContactInfo && textableContact != null
                )
            )
        } else {
            // Hidden state: no name or label, and both buttons off.
            _viewState.postValue(GiftInstructionsViewState(false, null, null, false, false))
        }
    }

    /**
     * Logs the analytics event before posting. postValue can be called off the main thread, but if
     * several posts land before the main thread runs, observers only see the last one.
     */
    override fun onCallClick() {
        customerPhone?.let {
            AnalyticsEvents.dasherSecondaryContactCall(it, DASHER_CONTEXT)
            _callEvents.postValue(Event(CallTextEvent(it, CHANNEL_CUSTOMER)))
        }
    }

    /**
     * Same flow as onCallClick, but it feeds textEvents, which the view turns into a text dialog.
     */
    override fun onTextClick() {
        customerPhone?.let {
            AnalyticsEvents.dasherSecondaryContactText(it, DASHER_CONTEXT)
            _textEvents.postValue(Event(CallTextEvent(it, CHANNEL_CUSTOMER)))
        }
    }

    companion object {
        private const val DASHER_CONTEXT = "dropping_off"
        private const val CHANNEL_CUSTOMER = "customer"
    }
}
