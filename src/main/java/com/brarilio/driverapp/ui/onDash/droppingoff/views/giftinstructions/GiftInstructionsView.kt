/*
 * Renders gift-recipient details and call/text buttons from a GiftInstructionsActions model.
 * Nothing updates until bind is called. Bind wires the buttons to the model's click handlers and
 * observes the model's state and event streams under the given lifecycle owner. Each state change
 * redraws the text and visibilities. Each call or text event becomes a contact dialog shown
 * through the host's fragment manager.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.driverapp.R
import com.brarilio.android.core.Event
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

class GiftInstructionsView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val targetNameView: TextView
    private val labelView: TextView
    private val callButton: View
    private val textButton: View

    init {
        // Passing this with attachToRoot set to true returns this layout, so the findViewById
        // calls below search the inflated children.
        val v = LayoutInflater.from(context).inflate(R.layout.view_gift_instructions, this, true)
        // Sets full-width, content-height params at construction, so the view sizes correctly even
        // when created in code without attrs.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        targetNameView = v.findViewById(R.id.gift_target_name)
        labelView = v.findViewById(R.id.gift_name_label)
        callButton = v.findViewById(R.id.call_button)
        textButton = v.findViewById(R.id.text_button)
    }

    private fun setViewState(viewState: GiftInstructionsViewState) {
        // GONE removes the whole block from layout instead of leaving empty space, so a hidden
        // state collapses it to nothing.
        visibility = if (viewState.doShow) View.VISIBLE else View.GONE
        targetNameView.text = viewState.name
        labelView.text = viewState.label
        callButton.visibility = if (viewState.showCallButton) View.VISIBLE else View.GONE
        textButton.visibility = if (viewState.showTextButton) View.VISIBLE else View.GONE
    }

    /**
     * The observers are tied to lifeCycleOwner, so LiveData stops delivering to them once that
     * owner is destroyed. The click listeners hold the model for as long as the buttons live.
     */
    fun bind(viewCallbackHost: DropoffCallbackHost,
             lifeCycleOwner: LifecycleOwner,
             model: GiftInstructionsActions) {
        callButton.setOnClickListener(CallClickListener(model))
        textButton.setOnClickListener(TextClickListener(model))
        model.viewState.observe(lifeCycleOwner,
            Observer { viewState ->
                setViewState(viewState)
            }
        )
        model.callEvents.observe(lifeCycleOwner, CallDialogObserver(viewCallbackHost))
        model.textEvents.observe(lifeCycleOwner, TextDialogObserver(viewCallbackHost))
    }

    private class TextClickListener(private val actions: GiftInstructionsActions) : View.OnClickListener {
        override fun onClick(view: View) {
            actions.onTextClick()
        }
    }

    private class CallClickListener(private val actions: GiftInstructionsActions) : View.OnClickListener {
        override fun onClick(view: View) {
            actions.onCallClick()
        }
    }

    private class TextDialogObserver(private val host: DropoffCallbackHost) : Observer<Event<CallTextEvent>> {
        override fun onChanged(maskedNumber: Event<CallTextEvent>?) {
            // No dialog is shown if the event is null, its content comes back null, or the host
            // has no fragment manager at that moment.
            maskedNumber?.getContentIfNotHandled()?.let { maskedStuff ->
                host.fragmentManager?.let { fm ->
                    val dialog = ContactDialog.newTextDialog(maskedStuff.deliveryId, maskedStuff.maskingCode)
                    dialog.show(fm, TAG)
                }
            }
        }
    }

    /**
     * Mirrors TextDialogObserver but builds a call dialog. Both pass the event's deliveryId and
     * maskingCode to the dialog factory.
     */
    private class CallDialogObserver(private val host: DropoffCallbackHost) : Observer<Event<CallTextEvent>> {
        override fun onChanged(maskedNumber: Event<CallTextEvent>?) {
            maskedNumber?.getContentIfNotHandled()?.let { maskedStuff ->
                host.fragmentManager?.let { fm ->
                    val dialog = ContactDialog.newCallDialog(maskedStuff.deliveryId, maskedStuff.maskingCode)
                    dialog.show(fm, TAG)
                }
            }
        }
    }

    companion object {
        /**
         * One tag is shared by call and text dialogs, so both are registered under the same
         * fragment tag.
         */
        private const val TAG = "DeliveryContactDialog"
    }
}
