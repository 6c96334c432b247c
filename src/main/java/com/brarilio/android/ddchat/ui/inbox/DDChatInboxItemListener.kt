package com.brarilio.android.ddchat.ui.inbox

import com.brarilio.android.ddchat.model.domain.ChannelItem

/**
 * Listener for clicks on inbox items.
 */
internal interface DDChatInboxItemListener {

    /**
     * Receives the ChannelItem of the row that was tapped.
     */
    fun onItemClick(item: ChannelItem)
}
