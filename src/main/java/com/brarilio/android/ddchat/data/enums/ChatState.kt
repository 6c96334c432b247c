/*
 * Enum pairing each chat availability state with its string value, exposed as state.
 */
package com.brarilio.android.ddchat.data.enums

enum class ChatState (val state: String) {
    CHAT_AVAILABLE("chat_available"),
    CHAT_EXPIRED("chat_expired"),
    CHAT_UNAVAILABLE("chat_unavailable")
}
