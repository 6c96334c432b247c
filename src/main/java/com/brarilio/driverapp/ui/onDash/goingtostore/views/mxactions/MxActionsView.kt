/*
 * Shows the merchant's label, name, and call and text buttons in the going-to-store screen, using
 * the shared user-actions layout. bind hooks the buttons to the model's click handlers and
 * observes its LiveData under the given lifecycle owner. View state sets texts and visibilities,
 * and each call or message event opens a ContactDialog through the host's fragment manager. Each
 * bind call adds a new set of observers, so binding one view twice would handle each emission
 * twice.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.common.o.UserActionsUiModel
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

/**
 * Displays info about the merchant in the Going to Store View, and provides call and text button for
 * dasher to communicate with the merchant
 */
class MxActionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val divider: View
    private val userNameLabel: TextView
    private val userName: TextView
    private val callButton: View
    private val textButton: DDChatBadgedButton

    init {
        // attachToRoot is true, so the layout's children become children of this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_user_actions, this, true)

        // Sets full width and content height here, in place of any size given by XML attributes.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        divider = view.findViewById(R.id.divider)
        userNameLabel = view.findViewById(R.id.user_name_label)
        userName = view.findViewById(R.id.user_name)
        callButton = view.findViewById(R.id.call_button)
        textButton = view.findViewById(R.id.text_button)
    }

    /**
     * Call once after construction. The observers live only as long as the owner's lifecycle.
     */
    fun bind(viewCallbackHost: DropoffCallbackHost, lifeCycleOwner: LifecycleOwner, model: MxActionsModel) {
        setClickListeners(model)
        observeModel(model, lifeCycleOwner, viewCallbackHost)
    }

    private fun setClickListeners(model: MxActionsModel) {
        callButton.setOnClickListener { model.onCallClicked() }
        textButton.setOnClickListener { model.onMessageClicked() }
    }

    private fun observeModel(
        model: MxActionsModel,
        owner: LifecycleOwner,
        callbackHost: DropoffCallbackHost
    ) {
        model.viewState.observe(owner, Observer(::bindViewState))

        model.callEvent.observe(owner, Observer {
            val content = it.getContentIfNotHandled()
            if (content != null) {
                // If the host has no fragment manager, the event is dropped and no dialog opens.
                // Both dialogs use the same tag.
                callbackHost.fragmentManager?.let { manager ->
                    val dialog = ContactDialog.newCallDialog(content.deliveryId, content.maskingCode)
                    dialog.show(manager, "DeliveryContactDialog")
                }
            }
        })

        model.messageEvent.observe(owner, Observer {
            val content = it.getContentIfNotHandled()
            if (content != null) {
                callbackHost.fragmentManager?.let { manager ->
                    val dialog = ContactDialog.newTextDialog(content.deliveryId, content.maskingCode)
                    dialog.show(manager, "DeliveryContactDialog")
                }
            }
        })
    }

    private fun bindViewState(viewState: UserActionsUiModel) {
        // DefaultMxActionsModel does not set doShowTopDivider, so for that model the value comes
        // from UserActionsUiModel's default.
        divider.visibility = if (viewState.doShowTopDivider) View.VISIBLE else View.GONE
        userNameLabel.text = viewState.nameLabel
        userName.text = viewState.userName
        callButton.visibility = if (viewState.doShowCallButton) View.VISIBLE else View.GONE
        textButton.visibility = if (viewState.doShowTextButton) View.VISIBLE else View.GONE
    }
}
