/*
 * Renders a PayDetailsViewState as a pay breakdown. The constructor inflates the layout and caches
 * each child view once. setData then sets the text and visibility of each pay line from the
 * state's strings and flags. setBatchInfo separately fills the batch distance line from a
 * BatchInfo, and setData never touches that line. Because the lookups happen in init into non-null
 * fields, the layout must contain every referenced id.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brarilio.driverapp.R

class PayDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val deliveryPay: TextView
    private val deliveryPayDescriptionLine1: TextView
    private val deliveryPayAdditionalDescriptionLine1: TextView
    private val deliveryPayDescriptionLine2: View
    private val onTimeBonusPay: TextView
    private val setupPay: TextView
    private val optionalPayContainer: ViewGroup
    private val deliveryPayDescriptionDayRate: TextView
    private val batchPayInfo: TextView

    init {
        // With attachToRoot true, the layout's views are added under this view and the returned
        // root is this view itself, so the lookups below search its children.
        val root = LayoutInflater.from(context).inflate(R.layout.view_accept_decline_pay_details, this, true)

        // Sets full-width, content-height params at construction.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        deliveryPay = root.findViewById(R.id.delivery_pay)
        deliveryPayDescriptionLine1 = root.findViewById(R.id.delivery_pay_description_line_1)
        deliveryPayAdditionalDescriptionLine1 = root.findViewById(R.id.delivery_pay_additional_description_line_1)
        deliveryPayDescriptionLine2 = root.findViewById(R.id.delivery_pay_description_line_2)
        onTimeBonusPay = root.findViewById(R.id.on_time_bonus_pay)
        setupPay = root.findViewById(R.id.setup_pay)
        optionalPayContainer = root.findViewById(R.id.optional_pay_container)
        deliveryPayDescriptionDayRate = root.findViewById(R.id.delivery_pay_description_day_rate)
        batchPayInfo = root.findViewById(R.id.batch_pay_info)
    }

    fun setBatchInfo(data: PayDetailsViewState.BatchInfo) {
        batchPayInfo.text = data.batchDistanceInfo
        batchPayInfo.visibility = if (data.doShowBatchDistanceInfo) View.VISIBLE else View.GONE
    }

    /**
     * Sets the visibility of every line it owns on each call, so reusing the view with a new state
     * does not leave earlier lines showing.
     */
    fun setData(viewState: PayDetailsViewState) {
        deliveryPay.text = viewState.payDetailsTitle
        deliveryPay.visibility = View.VISIBLE

        deliveryPayDescriptionLine1.text = viewState.payDescription
        deliveryPayDescriptionLine1.visibility = View.VISIBLE

        deliveryPayDescriptionLine2.visibility = if (viewState.doShowPostTipPendingText) View.VISIBLE else View.GONE

        // The additional line's text always comes from a fixed string resource; the state decides
        // only whether the line shows.
        if (viewState.doShowActualPayMayChange) {
            deliveryPayAdditionalDescriptionLine1.text = context.getString(R.string.accept_decline_tip_cap_additional_text)
            deliveryPayAdditionalDescriptionLine1.visibility = View.VISIBLE
        } else {
            deliveryPayAdditionalDescriptionLine1.visibility = View.GONE
        }

        // The day-rate line needs both the flag and a positive day count. For example, the flag
        // true with 0 days hides the line. With 3 days, the plural form for 3 is chosen and 3 is
        // passed as the format argument.
        if (viewState.doShowPostTipInformation && viewState.posTipRemainingDays > 0) {
            deliveryPayDescriptionDayRate.visibility = View.VISIBLE
            val dayCount = viewState.posTipRemainingDays
            val quantityString = resources.getQuantityString(R.plurals.accept_decline_post_tip_rate_days_text, dayCount, dayCount)
            deliveryPayDescriptionDayRate.text = quantityString
        } else {
            deliveryPayDescriptionDayRate.visibility = View.GONE
        }

        onTimeBonusPay.text = viewState.onTimeBonusPay
        onTimeBonusPay.visibility = if (viewState.doShowOnTimeBonusPay) View.VISIBLE else View.GONE

        setupPay.text = viewState.setupPay
        setupPay.visibility = if (viewState.doShowSetupPay) View.VISIBLE else View.GONE

        // The container shows if either optional pay line is visible. When both flags are false,
        // the whole optional section collapses.
        optionalPayContainer.visibility = if (viewState.doShowOnTimeBonusPay || viewState.doShowSetupPay) View.VISIBLE else View.GONE
    }
}
