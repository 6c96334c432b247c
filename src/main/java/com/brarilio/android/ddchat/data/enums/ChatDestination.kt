/*
 * Enum pairing each chat destination constant with its string value, exposed as destination.
 */
package com.brarilio.android.ddchat.data.enums

enum class ChatDestination(val destination: String) {
    INBOX("destination_inbox"),
    CHANNEL("destination_channel"),
    NOT_AVAILABLE("not_available")
}
