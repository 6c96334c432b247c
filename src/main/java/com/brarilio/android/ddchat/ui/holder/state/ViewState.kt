/*
 * Models the screen to render as three cases: an inbox list, an open channel, or a not-available
 * message, so a when over it can be exhaustive.
 */
package com.brarilio.android.ddchat.ui.holder.state

import com.brarilio.android.ddchat.data.enums.ChatEntryPoint
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata

internal sealed class ViewState {
    /**
     * Inbox takes a dashboard entry point rather than a chat one, plus a list of channel metadata.
     */
    internal data class Inbox(
        val entryPoint: DashEntryPoint,
        val useDarkMode: Boolean,
        val deliveryInfoList: List<DDChatChannelMetadata>
    ) : ViewState()

    /**
     * selfUserType is a plain String here, unlike the UserType enum used in
     * ActivityAction.OpenChannel.
     */
    internal data class Channel(
        val entryPoint: ChatEntryPoint,
        val channelUrl: String,
        val useDarkMode: Boolean,
        val textInputHint: String,
        val selfUserType: String
    ) : ViewState()

    /**
     * Shares the entry point and channel URL with Channel, but carries header, description and
     * button label texts instead.
     */
    internal data class NotAvailable(
        val entryPoint: ChatEntryPoint,
        val channelUrl: String,
        val header: String,
        val description: String,
        val actionButtonLabel: String
    ) : ViewState()

}
