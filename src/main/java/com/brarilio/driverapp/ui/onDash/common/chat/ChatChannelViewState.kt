package com.brarilio.driverapp.ui.onDash.common.chat

/**
 * A delivery's chat channel to open: its URL and the name of the other party shown in it.
 */
data class ChatChannelViewState(val chatUrl: String, val otherPartyUserName: String)
