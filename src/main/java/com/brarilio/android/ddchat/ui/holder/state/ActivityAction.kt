/*
 * Describes what the activity should do next: either stay idle or open a chat channel.
 */
package com.brarilio.android.ddchat.ui.holder.state

import com.brarilio.android.ddchat.data.enums.ChatEntryPoint
import com.brarilio.android.ddchat.data.enums.UserType

internal sealed class ActivityAction {

    /**
     * Idle is a plain class rather than an object, so two Idle instances never compare equal.
     */
    internal class Idle : ActivityAction()

    /**
     * Carries a request code alongside the channel URL, entry point and the other party's details.
     */
    internal data class OpenChannel(
        val requestCode: Int,
        val channelEntryPoint: ChatEntryPoint,
        val channelUrl: String,
        val userHasChat: Boolean,
        val otherPartyUserType: UserType,
        val otherPartyUserName: String
    ) : ActivityAction()
}
