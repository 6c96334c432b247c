/*
 * Holds whether to show the expired state, plus its title text.
 */
package com.brarilio.android.ddchat.ui.holder.state

internal data class DDChatExpiredViewState(
    val doShow: Boolean,
    val titleText: String
)
