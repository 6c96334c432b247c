/*
 * Turns chat-holder custom actions into ChatRequest events for the screen to act on. handleAction
 * picks the path: text and call actions look up a masked number for the channel's delivery, and
 * the live-chat actions post an empty request at once. Results and the progress flag reach the
 * screen only through LiveData. A call without permission posts a permission event instead, and
 * the screen later answers with retryCall or postCallPermissionDenied.
 */
package com.brarilio.driverapp.ui.chat.holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.driverapp.R
import com.brarilio.driverapp.delivery.MaskedPhoneManager
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.disposables.Disposable

class ChatHolderViewModel(
    private val maskedContactManager: MaskedPhoneManager,
    private val resourceProvider: ResourceProvider,
    private val retrofitErrorHelper: ErrorMessageProvider
) :
    ViewModel() {

    /**
     * Holds the lookup in flight; only one is kept, and it is disposed when a new lookup starts or
     * the model is cleared.
     */
    private var subscription: Disposable? = null

    private val progressState: MutableLiveData<Boolean> = MutableLiveData()
    val progress: LiveData<Boolean> = progressState

    /**
     * Every request the screen acts on is wrapped in an Event and posted here; retryCall also
     * reads its latest value.
     */
    private val contactResultData: MutableLiveData<Event<ChatRequest>> = MutableLiveData()
    /**
     * Fired with an empty Event when a call is asked for without CALL_PHONE; the screen answers by
     * requesting the permission.
     */
    private val callPermissionResult: MutableLiveData<Event<Any?>> = MutableLiveData()

    val callPermissionResultLive: LiveData<Event<Any?>> = callPermissionResult
    val contactResult: LiveData<Event<ChatRequest>> = contactResultData

    private fun postCompletedResult() {
        contactResultData.postValue(Event(ChatRequest.EmptyRequest()))
    }

    /**
     * Resolves the masked number and posts a TextRequest or CallRequest according to
     * defaultActionType, or else an ErrorRequest. Example: a CALL lookup that returns a masked
     * number yields CallRequest with that number; a result with no value yields the error
     * provider's message for result.error, with the formatted not-available text as the fallback.
     */
    private fun startMaskedContactRequest(
        metadata: DDChatChannelMetadata?,
        defaultActionType: ChatActionType
    ) {
        val deliveryId = metadata?.deliveryUuid
        // Without a delivery id there is nothing to look up, so an error is posted and no
        // subscription is made.
        if (deliveryId == null) {
            contactResultData.postValue(Event(ChatRequest.ErrorRequest(
                resourceProvider.getString(R.string.error_missing_delivery_id))))
            return
        }

        // Drops any earlier lookup so its result cannot post after this one.
        subscription?.dispose()
        subscription = maskedContactManager.getMaskedPhone(deliveryId)
            .doOnSubscribe { progressState.postValue(true) }
            .subscribe { result ->
                progressState.postValue(false)
                val resultMaskedNumber = result.value
                // A missing value falls to the error branch whatever the action type.
                val resultState = when {
                    resultMaskedNumber != null && defaultActionType == ChatActionType.TEXT -> {
                        ChatRequest.TextRequest(resultMaskedNumber.maskedNumber)
                    }
                    resultMaskedNumber != null && defaultActionType == ChatActionType.CALL -> {
                        ChatRequest.CallRequest(resultMaskedNumber.maskedNumber)
                    }
                    else -> {
                        val defaultMessage = resourceProvider.getFormattedString(
                            R.string.error_delivery_contact_not_available,
                            result.error.localizedMessage
                        )
                        ChatRequest.ErrorRequest(
                            retrofitErrorHelper.getErrorMessageOrDefault(
                                result.error,
                                defaultMessage
                            )
                        )
                    }
                }
                contactResultData.postValue(Event(resultState))
            }
    }

    /**
     * Re-posts the latest request as a new Event so the observer dials again; does nothing unless
     * that request is a CallRequest.
     */
    fun retryCall() {
        val currentValue = contactResult.value?.peekValue()
        if (currentValue != null && currentValue is ChatRequest.CallRequest) {
            contactResultData.postValue(Event(currentValue))
        }
    }

    fun postCallPermissionDenied() {
        contactResultData.postValue(
            Event(
                ChatRequest.ErrorRequest(
                    resourceProvider.getString(R.string.error_call_permission_not_granted)
                )
            )
        )
    }

    /**
     * actionCode comes from the holder's custom action, and codes not listed here are ignored.
     * hasCallPermission matters only for the call action.
     */
    fun handleAction(actionCode: Int, metadata: DDChatChannelMetadata?, hasCallPermission: Boolean) {
        when (actionCode) {
            // Text the contact through a masked number
            273 -> {
                startMaskedContactRequest(metadata, ChatActionType.TEXT)
            }
            // Call the contact through a masked number, asking for the call permission first
            274 -> {
                if (hasCallPermission.not()) {
                    callPermissionResult.postValue(Event(null))
                    return
                }
                startMaskedContactRequest(metadata, ChatActionType.CALL)
            }
            // Both open the live chat support
            275,
            276 -> {
                postCompletedResult()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }

    private enum class ChatActionType { CALL, TEXT }
}
