/*
 * Pairs a result code with optional channel metadata. DDChatHolderActivity.onCustomAction turns it
 * into the activity result, and it compares by value on both fields.
 */
package com.brarilio.android.ddchat.ui.holder

import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata

public class HolderCustomAction(
    public val resultCode: Int,
    public val channelMetadata: DDChatChannelMetadata?
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HolderCustomAction) return false

        if (resultCode != other.resultCode) return false
        if (channelMetadata != other.channelMetadata) return false

        return true
    }

    public override fun hashCode(): Int {
        // Null metadata counts as 0, so a code of 3 with no metadata hashes to 93.
        var result = resultCode
        result = 31 * result + (channelMetadata?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "DDChatHolderCustomAction(resultCode=$resultCode, channelMetadata=$channelMetadata)"
}
