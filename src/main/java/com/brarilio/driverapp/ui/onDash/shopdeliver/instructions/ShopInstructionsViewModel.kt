/*
 * Loads the shop instructions for one delivery and lets the driver unassign it, publishing results
 * to the UI as LiveData. loadItems stores the delivery id that onHelpClicked and unassignDelivery
 * later read, so those two do nothing before it has been called. Instructions come from
 * ShopDeliveryUseCases.getDeliveryGroups. They fall back to a bundled string array when the fetch
 * fails or returns no value. Unassignment goes through TaskManager and reports progress and
 * failure as one-shot events. Both subscriptions observe on mainScheduler and are disposed in
 * onCleared.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ShopInstructionsViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val taskManager: TaskManager,
    private val mainScheduler: Scheduler,
    private val resourceProvider: ResourceProvider,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry
) : ViewModel() {
    /**
     * Set by loadItems; null means no delivery has been loaded yet.
     */
    private var deliveryId: String? = null
    /**
     * Holds only the current instruction load, so a newer loadItems call can cancel the older one.
     */
    private var disposable: Disposable? = null
    /**
     * Collects unassign requests, so several can be in flight at once and all are cleared
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val instructionsMutable = MutableLiveData<List<ShopInstruction>>()
    val instructions: LiveData<List<ShopInstruction>> = instructionsMutable

    private val unassignProgressMutable = MutableLiveData<OneTimeEvent<Boolean>>()
    val unassignProgress: LiveData<OneTimeEvent<Boolean>> = unassignProgressMutable

    private val errorMessagesMutable = MutableLiveData<OneTimeEvent<String>>()
    val errorMessages: LiveData<OneTimeEvent<String>> = errorMessagesMutable

    private val toastMessagesMutable = MutableLiveData<OneTimeEvent<String>>()
    val toastMessages: LiveData<OneTimeEvent<String>> = toastMessagesMutable

    /**
     * Numbers the bundled instructions by position: three strings become counts "1", "2" and "3".
     */
    private fun buildDefaultInstructions(): List<ShopInstruction.Instruction> {
        val defaultShopInstructions = resourceProvider
            .getStringArray3(R.array.dasher_shop_instructions_default)

        return defaultShopInstructions.mapIndexed { index, it ->
            ShopInstruction.Instruction(
                instruction = it,
                count = (index + 1).toString()
            )
        }
    }

    fun onHelpClicked() {
        deliveryId?.let {
            toastMessagesMutable.postValue(OneTimeEvent(it))
            shopDeliveryTelemetry.trackShopStart(deliveryId = it)
        }
    }

    /**
     * Disposing first means a result for an earlier delivery id is never posted after a new id is
     * requested.
     */
    fun loadItems(deliveryId: String) {
        this.deliveryId = deliveryId
        disposable?.dispose()
        disposable = shopDeliveryManager.getDeliveryGroups(deliveryId)
            .observeOn(mainScheduler)
            .subscribeBy { outcome ->
                val apiInstructions = outcome.value
                val instructions: List<ShopInstruction.Instruction>

                // A success with a null value is treated like a failure and also falls back to the
                // defaults.
                if (outcome.isSuccess && apiInstructions != null) {
                    shopDeliveryTelemetry.logFetchShopInstructionsSuccess(
                        deliveryId = deliveryId
                    )
                    // Here the count shown is the server's sortOrder, not the list position, so
                    // any gaps or repeats in sortOrder appear as they are.
                    instructions = apiInstructions.map {
                        ShopInstruction.Instruction(
                            instruction = it.instruction,
                            count = it.sortOrder.toString()
                        )
                    }
                } else {
                    // Fall back to the bundled default instructions
                    shopDeliveryTelemetry.logFetchShopInstructionsError(
                        deliveryId = deliveryId,
                        error = outcome.error
                    )
                    instructions = buildDefaultInstructions()
                }

                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                instructionsMutable.postValue(instructions)
            }
    }

    fun unassignDelivery() {
        // No request is made unless loadItems stored a non-empty delivery id.
        val deliveryId = deliveryId ?: return

        if (deliveryId.isNotEmpty()) {
            shopDeliveryTelemetry.trackRedCardUnassign(deliveryId)

            compositeDisposable += taskManager.unassignDelivery(deliveryId, "Other")
                .observeOn(mainScheduler)
                .doOnSubscribe {
                    // Progress is shown as soon as the request is subscribed, before any result
                    // arrives.
                    unassignProgressMutable.postValue(OneTimeEvent(true))
                }
                .subscribeBy {
                    // Progress is turned off for success and failure alike; only a failed outcome
                    // also posts an error message.
                    unassignProgressMutable.postValue(OneTimeEvent(false))

                    if (!it.isSuccess) {
                        errorMessagesMutable.postValue(
                            OneTimeEvent(resourceProvider.getString(R.string.pick_no_red_card_dialog_unassign_failed_message))
                        )
                    }
                }
        }
    }

    /**
     * Cancels any instruction load or unassign request still pending when the view model is discarded.
     */
    override fun onCleared() {
        disposable?.dispose()
        compositeDisposable.clear()
    }
}
