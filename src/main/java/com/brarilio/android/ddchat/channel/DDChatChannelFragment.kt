/*
 * newInstance stores a ViewState.Channel's fields as arguments. onViewCreated builds a
 * MessageListFragment from them, copying the URL, input hint and entry point into its arguments.
 * It gives the child a MessageListAdapter for the self user type, then places it in the child
 * container.
 */
package com.brarilio.android.ddchat.channel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.messagelist.MessageListAdapter
import com.brarilio.android.ddchat.messagelist.MessageListFragment
import com.brarilio.android.ddchat.ui.holder.state.ViewState
import com.sendbird.uikit.fragments.ChannelFragment

/**
 * The channel screen: the message list of one channel, drawn with the chat's own rows.
 */
class DDChatChannelFragment : Fragment(R.layout.ddchat_fragment_channel) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws when the fragment was created without arguments, that is, not through
        // newInstance.
        val args = requireArguments()
        val messageList = MessageListFragment().apply {
            arguments = bundleOf(
                ChannelFragment.KEY_CHANNEL_URL to args.getString(ChannelFragment.KEY_CHANNEL_URL),
                ChannelFragment.KEY_INPUT_HINT to args.getString(ChannelFragment.KEY_INPUT_HINT),
                EXTRA_CHANNEL_ENTRY_POINT to args.getString(EXTRA_CHANNEL_ENTRY_POINT)
            )
            // A missing self user type becomes an empty string.
            setMessageListAdapter(MessageListAdapter(args.getString(EXTRA_SELF_USER_TYPE).orEmpty()))
        }
        // Runs on every onViewCreated, so a recreated view gets a new child list; commit applies
        // it asynchronously.
        childFragmentManager.beginTransaction().replace(R.id.ddchat_channel_container, messageList).commit()
    }

    companion object {
        private const val EXTRA_CHANNEL_ENTRY_POINT = "EXTRA_CHANNEL_ENTRY_POINT"
        private const val EXTRA_SELF_USER_TYPE = "EXTRA_SELF_USER_TYPE"

        /**
         * The entry point is stored as its entryPoint string.
         */
        internal fun newInstance(state: ViewState.Channel) = DDChatChannelFragment().apply {
            arguments = bundleOf(
                ChannelFragment.KEY_CHANNEL_URL to state.channelUrl,
                ChannelFragment.KEY_INPUT_HINT to state.textInputHint,
                EXTRA_CHANNEL_ENTRY_POINT to state.entryPoint.entryPoint,
                EXTRA_SELF_USER_TYPE to state.selfUserType
            )
        }
    }
}
