/*
 * Bundles an activity result code and optional channel metadata, with a flag saying whether to
 * apply them.
 */
package com.brarilio.android.ddchat.ui.holder.state

import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata

internal data class DDChatActivityResult(
    val doSetResult: Boolean,
    val resultCode: Int,
    val channelMetadata: DDChatChannelMetadata? = null
)
