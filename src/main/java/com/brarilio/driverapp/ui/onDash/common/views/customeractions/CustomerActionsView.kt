/*
 * Renders the customer contact row and wires it to a CustomerActions model. The layout is inflated
 * once at construction, but taps do nothing and nothing updates until bindViewModel is called with
 * a lifecycle owner. After that, taps go to the model, the observed UI model drives visibility and
 * text, and one-shot events either open a ContactDialog through the host's fragment manager or
 * route into a chat channel through the host activity.
 */
package com.brarilio.driverapp.ui.onDash.common.views.customeractions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.ui.onDash.common.o.UserActionsUiModel
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

class CustomerActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val divider: View
    private val userNameLabel: TextView
    private val userName: TextView
    private val callButton: View
    private val textButton: DDChatBadgedButton

    init {
        // With attachToRoot true the layout's children become children of this ConstraintLayout,
        // so the returned view is this and the lookups below search it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_user_actions, this, true)

        // Default full-width, content-height params; a parent that adds this view with its own
        // params replaces them.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        divider = view.findViewById(R.id.divider)
        userNameLabel = view.findViewById(R.id.user_name_label)
        userName = view.findViewById(R.id.user_name)
        callButton = view.findViewById(R.id.call_button)
        textButton = view.findViewById(R.id.text_button)
    }

    /**
     * When the row is hidden, only this view goes GONE and the children keep whatever text and
     * visibility the previous state gave them.
     */
    private fun setViewState(userActionsUiModel: UserActionsUiModel) {
        if (!userActionsUiModel.doShowUserActionsUi) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            divider.visibility = if (userActionsUiModel.doShowTopDivider) View.VISIBLE else View.GONE
            userNameLabel.text = userActionsUiModel.nameLabel
            userName.text = userActionsUiModel.userName
            callButton.visibility = if (userActionsUiModel.doShowCallButton) View.VISIBLE else View.GONE
            textButton.visibility = if (userActionsUiModel.doShowTextButton) View.VISIBLE else View.GONE
        }
    }

    /**
     * Observers are tied to lifeCycleOwner, so they deliver only while it is at least started and
     * are removed when it is destroyed. Each call adds a new set of observers to the same
     * LiveData, alongside any added by earlier calls.
     */
    fun bindViewModel(viewCallbackHost: DropoffCallbackHost, lifeCycleOwner: LifecycleOwner, customerActionsViewModel: CustomerActions) {
        callButton.setOnClickListener(CallClickListener(customerActionsViewModel))
        textButton.setOnClickListener(TextClickListener(customerActionsViewModel))

        customerActionsViewModel.viewState.observe(
            lifeCycleOwner,
            Observer<UserActionsUiModel> {
                setViewState(it)
            }
        )

        // Events from callDialogLiveData open the call variant of ContactDialog.
        customerActionsViewModel.callDialogLiveData.observe(
            lifeCycleOwner,
            ContactDialogObserver(viewCallbackHost)
        )

        // Events from textDialogLiveData, which the model posts when the chat channel does not
        // open, open the text variant of the same dialog.
        customerActionsViewModel.textDialogLiveData.observe(
            lifeCycleOwner,
            CallDialogObserver(viewCallbackHost)
        )

        // Channel state events carry the chat URL and the other party's name and lead straight
        // into the chat screen.
        customerActionsViewModel.channelState.observe(
            lifeCycleOwner,
            ErrorDialogObserver(viewCallbackHost)
        )

        customerActionsViewModel.unreadCount.observe(
            lifeCycleOwner,
            Observer {
                // Keeps the badge on the text button in step with the controller's unread count.
                textButton.setUnreadMessagesCount(it)
            }
        )
    }

    /**
     * Holds the model directly, so the button keeps it reachable for as long as the listener is
     * set.
     */
    private class CallClickListener(private val viewModel: CustomerActions) : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel.onCallClicked()
        }
    }

    private class TextClickListener(private val viewModel: CustomerActions) : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel.onTextClicked()
        }
    }

    private class ContactDialogObserver(val viewCallbackHost: DropoffCallbackHost) : Observer<OneTimeEvent<CallTextEvent>> {
        override fun onChanged(callTextEvent: OneTimeEvent<CallTextEvent>) {
            // The dialog opens only when getContentIfNotHandled returns content and the host
            // currently has a fragment manager; otherwise the event produces nothing here.
            callTextEvent.getContentIfNotHandled()?.let { event ->
                viewCallbackHost.fragmentManager?.let { manager ->
                    ContactDialog
                        .newCallDialog(event.deliveryId, event.maskingCode)
                        .show(manager, "DeliveryContactDialog")
                }
            }
        }
    }

    private class CallDialogObserver(val viewCallbackHost: DropoffCallbackHost) : Observer<OneTimeEvent<CallTextEvent>> {
        override fun onChanged(callTextEvent: OneTimeEvent<CallTextEvent>) {
            // Uses the same "DeliveryContactDialog" tag as the call dialog, so both variants share
            // one fragment tag in the manager.
            callTextEvent.getContentIfNotHandled()?.let { event ->
                viewCallbackHost.fragmentManager?.let { manager ->
                    ContactDialog
                        .newTextDialog(event.deliveryId, event.maskingCode)
                        .show(manager, "DeliveryContactDialog")
                }
            }
        }
    }

    private class ErrorDialogObserver(val viewCallbackHost: DropoffCallbackHost) : Observer<OneTimeEvent<ChatChannelViewState>> {
        override fun onChanged(chatChannelViewState: OneTimeEvent<ChatChannelViewState>) {
            // A new DeliveryChatRouter is built for each event around the host activity; when the
            // host has no activity, nothing is routed.
            chatChannelViewState.getContentIfNotHandled()?.let { event ->
                viewCallbackHost.hostActivity?.let {
                    DeliveryChatRouter(it).routeToChatChannel(event.chatUrl, event.otherPartyUserName)
                }
            }
        }
    }
}
