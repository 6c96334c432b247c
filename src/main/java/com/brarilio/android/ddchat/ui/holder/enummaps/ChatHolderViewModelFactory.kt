/*
 * Creates ChatHolderViewModel for a ViewModelProvider. Each create call builds fresh resource and
 * telemetry objects and takes the repository, the dark-mode check and the user type from DDChat's
 * shared references.
 */
package com.brarilio.android.ddchat.ui.holder.enummaps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.core.CommonCore
import com.brarilio.android.ddchat.DDChat
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.enummaps.misc.ResourceProvider
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import com.brarilio.android.ddchat.analytics.ChatChannelEvents
import com.brarilio.android.ddchat.analytics.ChatInboxEvents

internal class ChatHolderViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val context = CommonCore.getAppContext()
        val resourceProvider = ResourceProvider(context)
        val channelTelemetry = ChatChannelEvents()
        val inboxTelemetry = ChatInboxEvents()
        // These casts assume DDChat's references already hold a ChatRepository, a
        // Boolean-returning function and a UserType, so they must be set before the screen
        // requests its view model.
        val sendBirdWrapper = DDChat.sendBirdWrapperReference.get() as ChatRepository
        val isDarkModeDelegate = DDChat.isDarkModeDelegateReference.get() as () -> Boolean

        val userType = DDChat.userType.get() as UserType

        // modelClass is not read; the result is always a ChatHolderViewModel cast to T.
        return ChatHolderViewModel(
            resourceProvider = resourceProvider,
            sendBirdWrapper = sendBirdWrapper,
            isDarkModeDelegate = isDarkModeDelegate,
            channelTelemetry = channelTelemetry,
            inboxTelemetry = inboxTelemetry,
            userType = userType
        ) as T
    }
}
