package com.brarilio.android.ddchat.ui.inbox.viewmodel

import androidx.lifecycle.ViewModel
import com.sendbird.android.GroupChannel
import com.sendbird.android.n1
import com.sendbird.android.n_2
import com.sendbird.android.o_2

internal abstract class DDChatInboxBaseViewModel : ViewModel() {

    abstract fun reloadChannels()

    protected abstract fun updateChannel(channel: GroupChannel)

    /**
     * These identifiers must match those in unregisterHandlers, or the handlers outlive pause.
     */
    protected fun registerHandlers() {
        n1.e("CONNECTION_HANDLER_GROUP_CHANNEL_LIST", object : n1.o_2 {
            override fun a() {}
            override fun b() {}
            // Only c() triggers a full reload; a() and b() do nothing.
            override fun c() {
                reloadChannels()
            }
        })
        n1.d("CHANNEL_HANDLER_GROUP_CHANNEL_LIST", object : n1.m_2() {
            override fun a(channel: n_2) {
                // The cast throws if the channel passed in is not a GroupChannel.
                updateChannel(channel as GroupChannel)
            }

            override fun c(channel: n_2) {
                updateChannel(channel as GroupChannel)
            }

            override fun g(channel: n_2) {
                updateChannel(channel as GroupChannel)
            }

            override fun k(channel: n_2, message: o_2) {}
        })
    }

    protected fun unregisterHandlers() {
        n1.R("CONNECTION_HANDLER_GROUP_CHANNEL_LIST")
        n1.Q("CHANNEL_HANDLER_GROUP_CHANNEL_LIST")
    }
}
