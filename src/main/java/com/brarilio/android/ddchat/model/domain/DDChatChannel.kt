package com.brarilio.android.ddchat.model.domain

/**
 * The chat channel the backend keeps for a delivery, and whether the dasher may chat in it.
 */
data class DDChatChannel(
    val channelUrl: String,
    val dasherChatActive: Boolean
)
