/*
 * A ConstraintLayout that inflates the survey banner and binds it to a
 * PickupSurveyViewModelContract once observeModel is called. A tap on the message calls
 * onSurveyClicked. Three LiveData streams drive the view: the description sets the underlined
 * message text, the delivery id opens WaitSurveyFragment on the host's child fragment manager, and
 * the reminder shows a tooltip anchored to the message. The tooltip's callbacks report back to the
 * model through dismissWaitSurvey. The message stays unset until a description event arrives.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.application.SpanFormatter
import com.brarilio.driverapp.ui.custom.tooltip.TooltipCallbacks
import com.brarilio.driverapp.ui.custom.tooltip.text.TooltipPresenter
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost
import com.brarilio.driverapp.ui.onDash.pickupv2.waitsurvey.WaitSurveyFragment

class PickupSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val surveyMessageView: TextView

    init {
        // attachToRoot is true, so the inflated children are added to this layout, and the lookup
        // below searches them.
        val me = LayoutInflater.from(context).inflate(R.layout.view_pickup_survey, this, true)
        surveyMessageView = me.findViewById(R.id.pickup_survey_message)
    }

    fun observeModel(
        viewCallbackHost: DropoffCallbackHost,
        lifeCycleOwner: LifecycleOwner,
        model: PickupSurveyViewModelContract
    ) {
        surveyMessageView.setOnClickListener { model.onSurveyClicked() }

        // Only a non-null result from getContentIfNotHandled is applied to the text.
        model.surveyDescriptionLiveData.observe(lifeCycleOwner) { event ->
            event.getContentIfNotHandled()?.let { state ->
                setViewState(state)
            }
        }

        model.surveyDeliveryIdLiveData.observe(lifeCycleOwner) { event ->
            event.getContentIfNotHandled()?.let { deliveryId ->
                WaitSurveyFragment.show(viewCallbackHost.childFragmentManager ?: return@let, deliveryId)
            }
        }

        // The event payload is ignored. Each value delivered to this observer builds and shows a
        // new tooltip.
        model.waitReminderLiveData.observe(lifeCycleOwner) {
            showReminderTooltip(model)
        }
    }

    private fun showReminderTooltip(model: PickupSurveyViewModelContract) {
        TooltipPresenter.Builder(
            context,
            surveyMessageView,
            R.string.dx_wait_survey_banner_first_time_reminder_text
        ).apply {
            setCallbacks(object : TooltipCallbacks {
                // dismissWaitSurvey runs as soon as the tooltip appears and again when it is
                // dismissed. The reminder stream is therefore already disposed, and the preference
                // cleared, while the tooltip is still visible.
                override fun onShown() {
                    model.dismissWaitSurvey()
                    Logger.info("PickupSurveyView", "Wait Survey reminder shown")
                }

                override fun onDismissed() {
                    Logger.info("PickupSurveyView", "Wait Survey reminder dismissed")
                    model.dismissWaitSurvey()
                }
            })
        }.build().show()
    }

    private fun setViewState(model: PickupSurveyUiModel) {
        surveyMessageView.apply {
            // The full message is passed both as the text and as the part to mark, so the span
            // covers the whole string.
            text = SpanFormatter.underlineAction(
                model.surveyMessage,
                model.surveyMessage
            )
        }
    }
}
