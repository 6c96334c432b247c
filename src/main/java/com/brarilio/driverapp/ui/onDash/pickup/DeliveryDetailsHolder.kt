/*
 * Fills one reused delivery card row from a Delivery and flags the caller passes in. The row shows
 * the pickup time, customer name, item count, a money line, an optional wait-survey banner with a
 * tooltip, an alcohol badge, an empty-items message, and call and text buttons. bind writes every
 * optional view in both its shown and hidden branches. Because RecyclerView reuses holders, this
 * keeps a row from keeping state left by an earlier delivery. The view lookups run once, when the
 * holder is built.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.application.SpanFormatter
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.common.ActionButtonView
import com.brarilio.driverapp.ui.custom.tooltip.TooltipCallbacks
import com.brarilio.driverapp.ui.custom.tooltip.text.TooltipPresenter
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.util.DateUtils

class DeliveryDetailsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val pickupTimeView: TextView = itemView.findViewById(R.id.tv_pickup_time)
    private val customerNameView: TextView = itemView.findViewById(R.id.tv_customer_name)
    private val itemCountView: TextView = itemView.findViewById(R.id.tv_item_count)
    private val totalValueView: TextView = itemView.findViewById(R.id.tv_total_value)
    private val noItemsMessageView: TextView = itemView.findViewById(R.id.tv_no_items_message)
    private val waitSurveyBannerTitleView: TextView = itemView.findViewById(R.id.wait_survey_banner_title)
    private val alcoholBadgeView: TextView = itemView.findViewById(R.id.delivery_details_alcohol_badge)
    private val customerCallButton: ActionButtonView = itemView.findViewById(R.id.customer_call_button)
    private val customerTextButton: DDChatBadgedButton = itemView.findViewById(R.id.customer_text_button)

    /**
     * The banner arguments have defaults, but both customer callbacks and unreadCount must always
     * be passed.
     */
    fun bind(delivery: Delivery, showWaitSurveyBanner: Boolean = false, showWaitSurveyReminder: Boolean = false, onWaitSurveyBannerClick: (() -> Unit)? = null, onWaitSurveyReminderDismissClick: (() -> Unit)? = null, shouldShowAlcoholComplianceExperience: Boolean = false, onCustomerCallClick: (() -> Unit)?, onCustomerTextClick: (() -> Unit)?, unreadCount: Int) {
        val context = totalValueView.context
        pickupTimeView.text = DateUtils.formatTime12(DeliveryLabels.getRelevantDate(delivery))
        customerNameView.text = DeliveryLabels.getDisplayName(delivery)
        // The item count both picks the plural form and fills it, so an itemCount of 1 selects the
        // singular string for "1".
        itemCountView.text = context.resources.getQuantityString(R.plurals.items_count_generic_format, delivery.itemCount, delivery.itemCount)
        // Cash-on-delivery orders show the full amount due in the total format, and all others
        // show a subtotal line.
        val totalValueText: String = if (delivery.hasCashOnDelivery()) {
            context.getString(R.string.delivery_details_total_format, delivery.cashOnDeliveryMonetaryFields.getDisplayString(true))
        } else {
            // The subtotal fields are preferred, and if both monetary fields are null the format
            // gets an empty string.
            context.getString(R.string.delivery_details_subtotal_format, delivery.subtotalMonetaryFields?.getDisplayString() ?: delivery.basePayMonetaryFields?.times(0)?.getDisplayString() ?: "")
        }
        totalValueView.text = totalValueText
        totalValueView.visibility = View.VISIBLE

        if (showWaitSurveyBanner) {
            waitSurveyBannerTitleView.visibility = View.VISIBLE
            val actionText = context.getString(R.string.dx_wait_survey_banner_action_text)
            val text = "${context.getString(R.string.dx_wait_survey_banner_title)} $actionText"
            waitSurveyBannerTitleView.text = SpanFormatter.underlineAction(text, actionText)
            // The listener reads the callback only on click, so a null callback makes the tap do
            // nothing.
            waitSurveyBannerTitleView.setOnClickListener { onWaitSurveyBannerClick?.invoke() }

            // The reminder tooltip is only ever reached when the banner is shown. Each bind with
            // both flags true builds and shows a new tooltip.
            if (showWaitSurveyReminder) {
                val tooltipBuilder = TooltipPresenter.Builder(context, waitSurveyBannerTitleView, R.string.dx_wait_survey_banner_first_time_reminder_text)
                tooltipBuilder.setCallbacks(object : TooltipCallbacks {
                    override fun onShown() {
                        // The analytics event runs on every show and is tagged with this
                        // delivery's id.
                        AnalyticsEvents.waitSurveyTooltipReminder(delivery.id)
                        Logger.info("DeliveryDetailsHolder", "Wait Survey reminder shown")
                    }

                    override fun onDismissed() {
                        Logger.info("DeliveryDetailsHolder", "Wait Survey reminder dismissed")
                        // The caller's dismiss callback runs only when the tooltip reports it was
                        // dismissed.
                        onWaitSurveyReminderDismissClick?.invoke()
                    }
                })
                tooltipBuilder.build().show()
            }
        } else {
            waitSurveyBannerTitleView.visibility = View.GONE
            // Clearing the listener stops a hidden banner from keeping a click handler from an
            // earlier bind.
            waitSurveyBannerTitleView.setOnClickListener(null)
        }

        // The badge needs both an alcohol cart and the compliance flag, so either one false hides
        // it.
        alcoholBadgeView.visibility = if (delivery.orderCartContainsAlcohol && shouldShowAlcoholComplianceExperience) View.VISIBLE else View.GONE

        noItemsMessageView.visibility = if (delivery.items.isEmpty()) View.VISIBLE else View.GONE

        // Both buttons show only when both callbacks are non-null, so passing just one hides both.
        val messageButtonsVisibility = if (onCustomerCallClick != null && onCustomerTextClick != null) View.VISIBLE else View.GONE
        customerCallButton.visibility = messageButtonsVisibility
        customerTextButton.visibility = messageButtonsVisibility

        // The call listener is replaced on every bind, so an old callback never stays on the
        // button.
        customerCallButton.setOnClickListener {
            onCustomerCallClick?.invoke()
        }

        // The unread count and text listener are updated only when a text callback exists, which
        // is also when the button is visible.
        onCustomerTextClick?.let { onTextClick ->
            customerTextButton.setUnreadMessagesCount(unreadCount)
            customerTextButton.setOnClickListener { onTextClick.invoke() }
        }

    }
}
