/*
 * Loads a delivery once by id and decides which confirmation dialog content to show, based on
 * whether the delivery is error-prone and whether any item has a quantity above one. The chosen
 * texts are resolved through resourceProvider and posted as a PickupMAndIDialogViewState on
 * dialogState; when the loaded delivery is null, a generic error goes to toastMessage instead. The
 * delivery id captured during the fetch is shared state: dialog posting and the confirm and
 * go-back telemetry all do nothing until a fetch has set it. The subscription lives in disposables
 * until onCleared.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryItem
import com.brarilio.driverapp.core.telemetry.AtStoreTelemetry
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.application.SpanFormatter
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class PickupMAndIViewModel(
    private val taskManager: TaskManager,
    private val atStoreTelemetry: AtStoreTelemetry,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Stays null until a fetch emits a non-null delivery. While it is null, showMAndIDialog,
     * onPositiveClick and onNegativeClick return without doing anything.
     */
    private var deliveryId: String? = null

    private val disposables = CompositeDisposable()

    private val mutableDialogState = MutableLiveData<PickupMAndIDialogViewState>()
    val dialogState: LiveData<PickupMAndIDialogViewState> = mutableDialogState

    private val mutableToastMessage = MutableLiveData<String>()
    val toastMessage: LiveData<String> = mutableToastMessage

    fun fetchDeliveryItems(deliveryIdToFetch: String) {
        disposables.add(
            taskManager.getDeliveryOnce(deliveryIdToFetch)
                .observeOn(mainScheduler)
                .subscribe {
                    // The let block returns the Unit from the when, so the elvis branch runs only
                    // when the wrapped value itself is null.
                    it.value?.let { delivery ->

                        deliveryId = delivery.id

                        // deliveryId is assigned just above and must stay before the when, because
                        // every branch calls showMAndIDialog, which reads it.
                        val hasMissingOrIncorrectItemHistory = delivery.isErrorProne

                        // True when at least one item has a quantity above one. For example,
                        // quantities [1, 2] give true, while an empty item list gives false.
                        val hasDuplicateItems = delivery.items.any { item -> item.quantity > 1 }

                        // Pick the dialog content from the item history and quantities
                        when {
                            // The combined case has to come first; otherwise the error-prone
                            // branch alone would match a delivery that also has duplicates, and
                            // the duplicates would be left out.
                            hasMissingOrIncorrectItemHistory && hasDuplicateItems -> {
                                showMAndIDialog(
                                    R.string.pickup_m_and_i_title_confirm_following,
                                    R.string.pickup_m_and_i_description_duplicate_and_missed_items,
                                    getDuplicateAndMissedItemsText(delivery.items),
                                    true
                                )
                            }
                            hasMissingOrIncorrectItemHistory -> {
                                showMAndIDialog(
                                    R.string.pickup_m_and_i_title_confirm_following,
                                    R.string.pickup_m_and_i_description_commonly_missed_items,
                                    getCommonlyMissedItemsText(),
                                    true
                                )
                            }
                            // When neither condition holds, the else branch uses showMAndIDialog's
                            // defaults: the confirm-picked-up title, no description, no items text
                            // and a false flag.
                            hasDuplicateItems -> {
                                showMAndIDialog(
                                    R.string.pickup_m_and_i_title_confirm_following,
                                    R.string.pickup_m_and_i_description_multiple_quantities,
                                    getMultipleQuantitiesText(delivery.items),
                                    true
                                )
                            }
                            else -> showMAndIDialog()
                        }
                    } ?: mutableToastMessage.postValue(resourceProvider.getString(R.string.error_generic))
                }
        )
    }

    /**
     * Confirm and go-back taps are tracked only after a fetch has set deliveryId.
     */
    fun onPositiveClick() {
        deliveryId?.let { deliveryId ->
            atStoreTelemetry.trackConfirmTap(deliveryId)
        }
    }

    fun onNegativeClick() {
        deliveryId?.let { deliveryId ->
            atStoreTelemetry.trackGoBackTap(deliveryId)
        }
    }

    /**
     * Disposing stops a pending fetch from posting into LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * showPartialError becomes the state's doShowDescriptionAndItemsText. The defaults describe
     * the plain dialog that is shown when there are no duplicates and no error history.
     */
    private fun showMAndIDialog(
        @StringRes title: Int = R.string.pickup_m_and_i_title_confirm_picked_up,
        @StringRes description: Int? = null,
        itemsText: String? = null,
        showPartialError: Boolean = false

    ) {
        deliveryId?.let { deliveryId ->
            val descriptionText = description?.let { resourceProvider.getString(it) }
            // The viewed event receives itemsText, which is null for the plain dialog.
            atStoreTelemetry.trackConfirmationViewed(deliveryId, itemsText)
            val titleText = resourceProvider.getString(title)
            // postValue can be called from any thread and dispatches on the main thread. If
            // several values are posted before dispatch, only the last one reaches observers.
            mutableDialogState.postValue(
                PickupMAndIDialogViewState(
                    titleText,
                    descriptionText,
                    itemsText,
                    showPartialError
                )
            )
        }
    }

    /**
     * Builds the fixed checklist of four resource strings, in the order drinks, utensils, sides
     * and sauces. They are passed to SpanFormatter.joinLines, and the result is turned into a
     * plain String.
     */
    private fun getCommonlyMissedItemsText(): String {

        val commonlyMissedChecklistItems = listOf(
            resourceProvider.getString(R.string.pickup_checklist_drinks),
            resourceProvider.getString(R.string.pickup_checklist_utensils),
            resourceProvider.getString(R.string.pickup_checklist_sides),
            resourceProvider.getString(R.string.pickup_checklist_sauces)
        )

        return SpanFormatter.joinLines(commonlyMissedChecklistItems).toString()
    }

    private fun getMultipleQuantitiesText(items: List<DeliveryItem>): String {

        // For items A×1, B×3 and C×2, the result is two lines, B and then C. Each line is
        // formatted from pickup_delivery_item_desc with the quantity first and the name second. If
        // no item matches, the result is an empty string.
        val itemsWithQuantityGreaterThanOne = items.filter { item -> item.quantity > 1 }

        return itemsWithQuantityGreaterThanOne.joinToString("\n") { item ->
            resourceProvider.getFormattedString(R.string.pickup_delivery_item_desc, item.quantity, item.name)
        }
    }

    /**
     * The multiple-quantity block, which may already contain newlines, goes into the list as one
     * entry, followed by the checklist block. Both are then joined through
     * SpanFormatter.joinLines.
     */
    private fun getDuplicateAndMissedItemsText(items: List<DeliveryItem>): String {

        val itemLines = mutableListOf<String>()

        val multipleQuantityItemsText = getMultipleQuantitiesText(items)

        itemLines.add(multipleQuantityItemsText)

        itemLines += getCommonlyMissedItemsText()

        return SpanFormatter.joinLines(itemLines).toString()
    }
}
