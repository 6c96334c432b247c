/*
 * Builds the instructions state for one delivery. loadInstructions reads a boolean experiment and
 * moves the result onto the main scheduler. It then picks a title resource and builds content text
 * from the delivery, and posts a state whose content flag follows whether that text is empty. Only
 * one subscription is held at a time: each load drops the previous one, and dispose ends the
 * current one.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.analytics.theme.toSingleLine
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class DasherInstructionsViewModel(
    private val resourceProvider: ResourceProvider,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val mainScheduler: Scheduler
) : DasherInstructionsViewStateSource {

    private val mutableViewState = MutableLiveData<DasherInstructionsViewState>()
    override val viewState: LiveData<DasherInstructionsViewState> = mutableViewState

    private var disposable: Disposable? = null

    fun dispose() {
        disposable?.dispose()
    }

    fun loadInstructions(delivery: Delivery) {
        // Dropping the earlier subscription keeps a slower result for a previous delivery from
        // posting over a newer one.
        disposable?.dispose()
        disposable = dasherExperimentHelper.getBooleanExperiment(
            "android_dx_enforce_dx_cx_communication"
        )
            .observeOn(mainScheduler)
            .subscribe { experimentOutcome: Outcome<Boolean> ->
                val title = resourceProvider.getString(
                    buildTitleResId(
                        delivery = delivery,
                        preferDriveTitle = experimentOutcome.value == true
                    )
                )
                val content = buildInstructionsContent(delivery)
                // postValue hands the state to the main thread later. If several are posted before
                // dispatch, observers see only the last.
                mutableViewState.postValue(
                    DasherInstructionsViewState(
                        instructionsTitle = title,
                        instructionsContent = content,
                        doShowInstructionsContent = content.isNotEmpty()
                    )
                )
            }
    }

    /**
     * The first matching branch wins, so order matters. A contactless cash-on-delivery order gets
     * the cash title unless the drive branch matches first. A contactless return gets the return
     * title, not the leave-at-door title.
     */
    private fun buildTitleResId(delivery: Delivery, preferDriveTitle: Boolean): Int =
        when {
            preferDriveTitle && delivery.isDriveOrder && delivery.isContactlessDelivery -> {
                R.string.dropping_off_cl_drive_delivery_title
            }
            delivery.hasCashOnDelivery() -> {
                R.string.dropping_off_cash_on_delivery_title
            }
            delivery.isReturnDelivery -> {
                R.string.dropping_off_return_to_store_title
            }
            delivery.isContactlessDelivery -> {
                R.string.dropping_off_leave_it_at_the_door_title
            }
            else -> {
                R.string.dropping_off_hand_it_to_the_customer_title
            }
        }

    /**
     * Cash and return are checked in the same order as the title. All other deliveries show the
     * printable address joined into one line with spaces.
     */
    private fun buildInstructionsContent(delivery: Delivery): CharSequence =
        when {
            delivery.hasCashOnDelivery() -> {
                val amountText = delivery.cashOnDeliveryMonetaryFields.getDisplayString(true)
                val formattedText = resourceProvider.getFormattedString(
                    R.string.cash_order_drop_off_instructions,
                    amountText,
                    delivery.consumerFirstName
                )
                // The amount is inserted into the formatted text and then bolded where it appears
                // in that text.
                FormatUtils.boldSubstring(formattedText, amountText)
            }
            delivery.isReturnDelivery -> {
                delivery.returnInfo.instructionsSummary
            }
            else -> {
                delivery.deliveryAddress.printableAddress.toSingleLine(" ")
            }
        }
}
