/*
 * Extends Sendbird UIKit's ChannelFragment and forwards its lifecycle and user actions to a
 * ChannelViewModel. Camera taps and resends are tracked before the base action runs. The
 * message-param hooks let the base fill the params first, then hand them to the view model.
 * Arguments reach the view model in onCreate, before any of the other hooks shown here call it.
 * Pause is passed on before the base onPause, and resume after the base onResume.
 */
package com.brarilio.android.ddchat.messagelist

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.brarilio.android.ddchat.channel.viewmodel.ChannelViewModel
import com.brarilio.android.ddchat.channel.viewmodel.ChannelViewModelFactory
import com.sendbird.android.UserMessageParams
import com.sendbird.android.FileMessageParams
import com.sendbird.android.BaseMessage
import com.sendbird.uikit.fragments.ChannelFragment

class MessageListFragment : ChannelFragment() {

    /**
     * The view model is created lazily on first access through ChannelViewModelFactory and is
     * scoped to this fragment, so it survives configuration changes.
     */
    private val viewModel: ChannelViewModel by viewModels { ChannelViewModelFactory() }

    /**
     * The camera tap is tracked before the base takeCamera runs.
     */
    override fun takeCamera() {
        viewModel.trackCameraTap()
        super.takeCamera()
    }

    override fun onChannelLoaded() {
        // The view model opens the channel before the base onChannelLoaded runs.
        viewModel.openChannel(channel)
        super.onChannelLoaded()
    }

    override fun onBeforeSendFileMessage(params: FileMessageParams) {
        super.onBeforeSendFileMessage(params)
        // The view model edits params after the base has filled them, so any field both of them
        // set ends with the view model's value.
        viewModel.applyFileMessageParams(params)
    }

    override fun onBeforeSendUserMessage(params: UserMessageParams) {
        super.onBeforeSendUserMessage(params)
        viewModel.applyUserMessageParams(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is passed as is and may be null when the fragment was created without a
        // Bundle.
        viewModel.setExtras(arguments)
    }

    override fun onPause() {
        // The view model is paused before the base and resumed after it, so it only runs while the
        // base fragment is in its resumed state.
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun resendMessage(baseMessage: BaseMessage) {
        // Tracked before the base resendMessage runs.
        viewModel.trackMessageRetry(baseMessage)
        super.resendMessage(baseMessage)
    }
}
