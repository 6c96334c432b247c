/*
 * Maps an entry-point string to its enum constant; fromString compares the value with each
 * constant's entryPoint string in turn.
 */
package com.brarilio.android.ddchat.data.enums

import com.brarilio.android.logging.Logger
import java.util.InvalidPropertiesFormatException

enum class ChatEntryPoint(val entryPoint: String) {
    PUSH("push_notification"),
    INBOX("inbox"),
    OTHER("message_button");

    companion object {
        fun fromString(value: String?): ChatEntryPoint {
            return when (value) {
                PUSH.entryPoint -> PUSH
                INBOX.entryPoint -> INBOX
                OTHER.entryPoint -> OTHER
                else -> {
                    // Null or unmatched input, such as "deep_link", is logged as an exception and
                    // then resolves to OTHER, so callers never get null.
                    Logger.logException(InvalidPropertiesFormatException(value))
                    return OTHER
                }
            }
        }
    }
}
