/*
 * Pure lookups from user type and channel state to the strings and enums used in telemetry and
 * message tagging.
 */
package com.brarilio.android.ddchat.enummaps.misc

import com.brarilio.android.ddchat.data.enums.ChatState
import com.brarilio.android.ddchat.data.enums.UserType
import com.sendbird.android.GroupChannel

object ChatMapper {
    /**
     * A null state falls to the else branch, which gives unavailable.
     */
    fun toChannelAvailability(hiddenState: GroupChannel.HiddenState?): ChatState = when (hiddenState) {
        GroupChannel.HiddenState.UNHIDDEN -> ChatState.CHAT_AVAILABLE
        GroupChannel.HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE -> ChatState.CHAT_EXPIRED
        GroupChannel.HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE -> ChatState.CHAT_EXPIRED
        else -> ChatState.CHAT_UNAVAILABLE
    }

    fun toUserTypeKey(userType: UserType): String = when (userType) {
        UserType.CX -> "cx"
        UserType.DX -> "dx"
    }

    /**
     * Only a leading "cx-dx-" is removed: "cx-dx-7" gives "7", "7" stays "7", and null gives an
     * empty string.
     */
    fun stripCxDxPrefix(s: String?): String {
        return s?.removePrefix("cx-dx-") ?: ""
    }

    fun toChannelName(userType: UserType): String = when (userType) {
        UserType.CX  -> "ddchat_message_cx"
        UserType.DX -> "ddchat_message_dx"
    }
}
