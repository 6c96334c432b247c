/*
 * Opens chat screens for a given activity through the injected DDChat, either a single channel or
 * the delivery history inbox. The app component fills ddChat in the init block, so it is set
 * before either route method can run.
 */
package com.brarilio.driverapp.chat

import android.app.Activity
import com.brarilio.android.ddchat.DDChat
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import javax.inject.Inject

class DeliveryChatRouter(private val activity: Activity) {

    @Inject
    lateinit var ddChat: DDChat

    init {
        DoorDashApp.getInstance().appComponent.injectDeliveryChatRouter(this)
    }

    fun routeToChatChannel(channelUrl: String, otherPartyUserName: String) {
        Logger.info(TAG, "routeToChatChannel")
        // The channel is opened with the other party typed as UserType.CX and shown under the
        // given name.
        ddChat.openChannel(activity, CHAT_SUPPORT_ID, true, channelUrl, UserType.CX, otherPartyUserName)
    }

    fun routeToInbox(entryPoint: DashEntryPoint, deliveryList: List<DDChatChannelMetadata>) {
        Logger.info(TAG, "routeToInbox")
        ddChat.openDeliveryHistory(activity, CHAT_SUPPORT_ID, entryPoint, deliveryList)
    }

    companion object {
        private const val TAG = "DeliveryChatRouter"
        /**
         * The same id is passed to both DDChat calls.
         */
        private const val CHAT_SUPPORT_ID = 7501
    }
}
