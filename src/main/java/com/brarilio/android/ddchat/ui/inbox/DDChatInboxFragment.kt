package com.brarilio.android.ddchat.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.ddchat.DDChat
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.analytics.ChatInboxEvents
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.ddchat.enummaps.misc.LifecycleOwnerProvider
import com.brarilio.android.ddchat.model.domain.ChannelItem
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.ddchat.ui.holder.enummaps.ChatHolderViewModel
import com.brarilio.android.ddchat.ui.holder.enummaps.ChatHolderViewModelFactory
import com.brarilio.android.ddchat.ui.holder.state.ViewState
import com.brarilio.android.ddchat.ui.inbox.viewmodel.DDChatInboxViewModel
import com.brarilio.android.ddchat.ui.inbox.viewmodel.DDChatInboxViewModelFactory
import com.sendbird.uikit.widgets.StatusFrameView

/**
 * The chat inbox: the user's chat channels and, first, the deliveries that have none yet. A tapped row
 * goes to the holder's view model.
 */
internal class DDChatInboxFragment : Fragment(R.layout.ddchat_fragment_inbox), LifecycleOwnerProvider {

    private val viewModel: DDChatInboxViewModel by viewModels { DDChatInboxViewModelFactory() }
    private val holderViewModel: ChatHolderViewModel by activityViewModels { ChatHolderViewModelFactory() }

    override fun getLifecycleOwner(): LifecycleOwner? = viewLifecycleOwner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val adapter = DDChatInboxAdapter(this, DDChat.sendBirdWrapperReference.get(), object : DDChatInboxItemListener {
            override fun onItemClick(item: ChannelItem) = holderViewModel.handleChannelInfo(item)
        })
        view.findViewById<RecyclerView>(R.id.ddchat_inbox_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val statusFrame = view.findViewById<StatusFrameView>(R.id.ddchat_inbox_status)
        viewModel.setDeliveryItems(args.getParcelableArrayList<DDChatChannelMetadata>(EXTRA_DELIVERIES).orEmpty())
        viewModel.inboxItems.observe(viewLifecycleOwner) { adapter.updateItems(it) }
        viewModel.status.observe(viewLifecycleOwner) { statusFrame.setStatus(it) }
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        if (savedInstanceState == null) {
            ChatInboxEvents().trackInboxView(DashEntryPoint.valueOf(args.getString(EXTRA_ENTRY_POINT)!!))
        }
    }

    companion object {
        private const val EXTRA_ENTRY_POINT = "EXTRA_ENTRY_POINT"
        private const val EXTRA_DELIVERIES = "EXTRA_DELIVERIES"

        fun newInstance(state: ViewState.Inbox) = DDChatInboxFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_ENTRY_POINT, state.entryPoint.name)
                putParcelableArrayList(EXTRA_DELIVERIES, ArrayList(state.deliveryInfoList))
            }
        }
    }
}
