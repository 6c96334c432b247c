/*
 * Fetches instructions for a delivery and state, turns them into row models and records an
 * impression for each one. The result is published as view state. Image clicks from rows return
 * through onImagePreviewClick and are posted as one-time message events, which InstructionsView
 * turns into an image preview. Load subscriptions collect in a CompositeDisposable. After dispose,
 * any subscription added by a later loadInstructions is disposed at once.
 */
package com.brarilio.driverapp.ui.onDash.common.views.instructionsview

import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.DeliveryInstructions
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.models.enums.InstructionsCategoryType
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.delivery.DeliveryInstructionsLoader
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.common.deliveryinstructionsview.DeliveryInstructionsImageUiModel
import com.brarilio.driverapp.ui.common.deliveryinstructionsview.DeliveryInstructionsUiModel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class InstructionsViewModelImpl(
    private val mainScheduler: Scheduler,
    private val telemetry: FulfillmentComponentTelemetry,
    private val deliveryInstructionsManager: DeliveryInstructionsLoader
) : InstructionsViewModel {

    override val viewState: MutableLiveData<InstructionsUiModel> = MutableLiveData()

    override val messageEvents = MutableLiveData<OneTimeEvent<String>>()

    private val disposables = CompositeDisposable()

    /**
     * The when covers every enum constant, so adding a category forces a choice here. Six
     * categories share the generic icon, and the other three each have their own.
     */
    private fun getIconResId(type: InstructionsCategoryType): Int? {
        return when (type) {
            InstructionsCategoryType.UNKNOWN,
            InstructionsCategoryType.PARKING,
            InstructionsCategoryType.IN_STORE_PICK_UP_INSTRUCTIONS,
            InstructionsCategoryType.ANNOUNCEMENTS,
            InstructionsCategoryType.GENERAL_AND_EXPERIMENTAL,
            InstructionsCategoryType.EQUIPMENT -> R.drawable.ic_instructions
            InstructionsCategoryType.SAFETY -> R.drawable.ic_safety_mask
            InstructionsCategoryType.ENTRANCE_AND_ARRIVAL -> R.drawable.ic_vehicle_walk
            InstructionsCategoryType.CURBSIDE_INSTRUCTIONS -> R.drawable.ic_curbside_vehicle
        }
    }

    /**
     * Instructions without an image URL get null, so their row carries no image model.
     */
    private fun buildInstructionItem(instructions: DeliveryInstructions): DeliveryInstructionsImageUiModel? {
        val imageUrl = instructions.imageUrl ?: return null
        return DeliveryInstructionsImageUiModel(
            imageUrl = imageUrl,
            onImagePreviewClick = ::onImagePreviewClick
        )
    }

    /**
     * postValue can be called from any thread and delivers on the main thread. If two clicks are
     * posted before dispatch, only the last message reaches observers.
     */
    private fun onImagePreviewClick(message: String) {
        messageEvents.postValue(OneTimeEvent(message))
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones, so overlapping loads post
     * their states in the order they complete.
     */
    fun loadInstructions(delivery: Delivery, deliveryStateType: DeliveryStateType) {
        disposables.add(
            deliveryInstructionsManager.getDeliveryInstructions(delivery.id, deliveryStateType, delivery.isAdShadow())
                .observeOn(mainScheduler)
                .subscribe { outcome ->
                    val data = outcome.value
                    // A null or empty result hides the view by posting an empty list with the flag
                    // false.
                    if (data.isNullOrEmpty()) {
                        viewState.postValue(InstructionsUiModel(listOf(), false))
                        return@subscribe
                    }
                    // Only instructions with both a header and a body are shown; all of them are tracked.
                    val instructionsList = data
                        .filter { it.bodyText?.isNotBlank() == true && it.headerText.isNotBlank() }
                        .map {
                            DeliveryInstructionsUiModel(
                                icon = getIconResId(it.category),
                                accessoryButtonIcon = R.drawable.ic_chevron_down_black_24,
                                title = it.headerText,
                                description = it.bodyText,
                                instructionsImageUiModel = buildInstructionItem(it)
                            )
                        }
                    // Meta keeps insertion order as title, then body, then image_url, and leaves
                    // out body or image_url when they are null. A blank body is still sent. For
                    // example, three instructions with one blank body give two rows and three
                    // impressions.
                    data.forEach { instructions ->
                        val meta =
                            LinkedHashMap<String, String>().apply {
                                put("title", instructions.headerText)
                                instructions.bodyText?.let { put("body", it) }
                                instructions.imageUrl?.let { put("image_url", it) }
                            }
                        telemetry.trackViewImpression(
                            "instruction",
                            DeliveryLabels.getStateCode(deliveryStateType),
                            delivery.id,
                            meta
                        )
                    }
                    // If the filter removed every instruction, the flag is still true, so the view
                    // turns visible with no rows.
                    viewState.postValue(InstructionsUiModel(instructionsList, true))
                }
        )
    }
}
