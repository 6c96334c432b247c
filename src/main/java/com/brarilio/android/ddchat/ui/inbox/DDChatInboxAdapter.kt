/*
 * Keeps a private list of ChannelItem objects behind a RecyclerView and binds each one to a
 * DDChatInboxViewHolder that shares the given ChatRepository. Every binding gets the provided
 * lifecycle owner. Clicks are turned back into items through the holder's current position.
 * updateItems diffs the old list against the new one, swaps the contents in place and then sends
 * the smallest set of change notifications.
 */
package com.brarilio.android.ddchat.ui.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.ddchat.databinding.InboxItemBinding
import com.brarilio.android.ddchat.enummaps.misc.LifecycleOwnerProvider
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import com.brarilio.android.ddchat.model.domain.ChannelItem

internal class DDChatInboxAdapter(
    private val lifecycleOwnerProvider: LifecycleOwnerProvider,
    private val sendBirdWrapper: ChatRepository,
    private val itemListener: DDChatInboxItemListener
) : RecyclerView.Adapter<DDChatInboxViewHolder>() {

    /**
     * Only updateItems replaces this list; binding and the click handler both index into it by
     * adapter position.
     */
    private val items: MutableList<ChannelItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DDChatInboxViewHolder {
        val binding = InboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // With a lifecycle owner set, LiveData used in the item layout is observed and refreshes
        // the view while that owner is active.
        binding.setLifecycleOwner(lifecycleOwnerProvider.getLifecycleOwner())

        val viewHolder = DDChatInboxViewHolder(binding, sendBirdWrapper)
        viewHolder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the holder is created, so it
            // follows moves from diff updates; NO_POSITION (removed or pending layout) drops the
            // click.
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemListener.onItemClick(items[position])
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: DDChatInboxViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun getItem(position: Int): ChannelItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newItems: List<ChannelItem>) {
        // The callback is handed the same items list that is cleared below, so the diff must
        // finish before the clear or it would compare against an empty list.
        val diffCallback = ChannelDiffCallback(items, newItems);
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear();
        items.addAll(newItems);
        // Dispatching after the swap means getItemCount already reports the new size when
        // RecyclerView applies the notifications.
        diffResult.dispatchUpdatesTo(this)
    }
}
