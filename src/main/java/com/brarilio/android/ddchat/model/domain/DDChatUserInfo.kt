package com.brarilio.android.ddchat.model.domain

/**
 * The chat user the backend made for this app user: the chat service's user id and access token.
 */
data class DDChatUserInfo(
    val userId: String,
    val userName: String,
    val authorization: String
)
