/*
 * Builds a ChannelViewModel whatever class is requested. It pairs a fresh DDChat and event tracker
 * with the repository currently held in DDChat.sendBirdWrapperReference.
 */
package com.brarilio.android.ddchat.channel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.ddchat.DDChat
import com.brarilio.android.ddchat.analytics.ChatChannelEvents

class ChannelViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChannelViewModel(
            ddChat = DDChat(),
            channelTelemetry = ChatChannelEvents(),
            sendBirdWrapper = DDChat.sendBirdWrapperReference.get()
        ) as T
    }
}
