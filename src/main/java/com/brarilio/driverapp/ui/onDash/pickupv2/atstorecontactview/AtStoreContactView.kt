package com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

class AtStoreContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val customerNameLabelView: TextView
    private val customerNameView: TextView
    private val callButton: View
    private val textButton: DDChatBadgedButton
    private val showOrderToMerchantButton: Button

    init {
        // Inflating with attachToRoot true adds the layout's children to this view, so the lookups
        // below search those children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_at_store_contact, this, true)
        customerNameLabelView = view.findViewById(R.id.customer_name_label)
        customerNameView = view.findViewById(R.id.customer_name)
        callButton = view.findViewById(R.id.call_button)
        textButton = view.findViewById(R.id.text_button)
        showOrderToMerchantButton = view.findViewById(R.id.show_order_to_merchant_button)
    }

    private fun setViewState(viewState: AtStoreContactViewState) {
        customerNameLabelView.text = viewState.customerNameLabel
        customerNameLabelView.setCompoundDrawablesWithIntrinsicBounds(viewState.orderSourceIcon, 0, 0, 0)
        customerNameView.text = viewState.customerName
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        callButton.visibility = if (viewState.doShowCallButton) View.VISIBLE else View.GONE
        textButton.visibility = if (viewState.doShowTextButton) View.VISIBLE else View.GONE
    }

    fun bind(
        viewCallbackHost: DropoffCallbackHost,
        lifeCycleOwner: LifecycleOwner,
        viewModel: AtStoreContactViewModel
    ) {
        // setOnClickListener replaces any earlier listener, but each observe call below adds one
        // more observer, so calling bind twice delivers every update twice.
        callButton.setOnClickListener { viewModel.onCallClicked() }
        textButton.setOnClickListener { viewModel.onMessageClicked() }
        showOrderToMerchantButton.setOnClickListener { viewModel.onShowOrderClicked() }

        viewModel.viewState.observe(lifeCycleOwner, Observer { viewState ->
            setViewState(viewState)
        })

        viewModel.callEvent.observe(
            lifeCycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { callTextEvent ->
                    viewCallbackHost.fragmentManager?.let {
                        ContactDialog
                            .newCallDialog(callTextEvent.deliveryId, callTextEvent.maskingCode)
                            .show(it, "AtStoreContactView")
                    }
                }
            }
        )

        viewModel.textEvent.observe(
            lifeCycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { callTextEvent ->
                    viewCallbackHost.fragmentManager?.let {
                        ContactDialog
                            .newTextDialog(callTextEvent.deliveryId, callTextEvent.maskingCode)
                            .show(it, "AtStoreContactView")
                    }
                }
            }
        )

        viewModel.channelState.observe(
            lifeCycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { chatState ->
                    viewCallbackHost.hostActivity?.let { hostActivity ->
                        DeliveryChatRouter(hostActivity).routeToChatChannel(chatState.chatUrl, chatState.otherPartyUserName)
                    }
                }
            }
        )

        viewModel.unreadCount.observe(lifeCycleOwner, Observer {
            textButton.setUnreadMessagesCount(it)
        })

        viewModel.showOrderButtonVisible.observe(lifeCycleOwner, Observer { isVisible ->
            showOrderToMerchantButton.isVisible = isVisible
        })
    }
}
