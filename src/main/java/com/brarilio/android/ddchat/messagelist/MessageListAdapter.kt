/*
 * Extends Sendbird UIKit's MessageListAdapter so chat messages use custom row layouts.
 * getItemViewType maps each message to one of six ItemType ids, and RecyclerView hands that id to
 * onCreateViewHolder, which inflates the matching binding and builds its holder. Both methods fall
 * back to the base adapter for anything they do not match. selfUserType is held only so it can be
 * passed to each admin holder.
 */
package com.brarilio.android.ddchat.messagelist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarilio.android.ddchat.databinding.ImageOtherItemBinding
import com.brarilio.android.ddchat.databinding.ImageSelfItemBinding
import com.brarilio.android.ddchat.databinding.MessageAdminItemBinding
import com.brarilio.android.ddchat.databinding.MessageOtherItemBinding
import com.brarilio.android.ddchat.databinding.MessageSelfItemBinding
import com.brarilio.android.ddchat.databinding.TimelineItemBinding
import com.sendbird.android.UserMessage
import com.sendbird.android.AdminMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.TimelineMessage

/**
 * Picks a holder by message class, first matching branch wins; UserMessage and FileMessage are
 * split into self and other by the isMine check.
 */
class MessageListAdapter(
    private val selfUserType: String
) : com.sendbird.uikit.activities.adapter.MessageListAdapter() {

    /**
     * The body is empty, so a listener passed here is dropped and the base registration does not
     * run.
     */
    override fun setOnItemLongClickListener(messageList: OnItemLongClickListener<BaseMessage>?) {
    }

    /**
     * For example, a FileMessage that isMine reports as sent by the current user gets IMAGE
     * (2001), and onCreateViewHolder then builds an ImageSelfViewHolder for it.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        return when {
            message is UserMessage -> {
                if (com.sendbird.uikit.utils.MessageUtils.isMine(message)) {
                    ItemType.TEXT
                } else {
                    ItemType.TEXT_OTHER
                }
            }
            message is FileMessage -> {
                if (com.sendbird.uikit.utils.MessageUtils.isMine(message)) {
                    ItemType.IMAGE
                } else {
                    ItemType.IMAGE_OTHER
                }
            }
            // Every AdminMessage gets a row whatever its customType is. The holder decides only
            // whether the text inside is visible.
            message is AdminMessage -> {
                ItemType.ADMIN
            }
            // TimelineMessage is a UIKit model type; it is checked last among the custom branches.
            message is TimelineMessage -> {
                ItemType.TIMELINE
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // The inflater takes the parent's context, so the rows pick up the list's theme.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each binding is inflated with attachToParent false because RecyclerView adds the
            // item view itself; attaching it here too would make that step throw.
            ItemType.TEXT -> MessageSelfViewHolder(
                MessageSelfItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ItemType.TEXT_OTHER ->
                MessageOtherViewHolder(
                    MessageOtherItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            // Only the admin holder receives selfUserType; no other holder needs it.
            ItemType.ADMIN ->
                AdminMessageViewHolder(
                    MessageAdminItemBinding.inflate(
                        inflater, parent, false
                    ),
                    selfUserType
                )
            ItemType.IMAGE ->
                ImageSelfViewHolder(
                    ImageSelfItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            ItemType.IMAGE_OTHER -> ImageOtherViewHolder(
                ImageOtherItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ItemType.TIMELINE -> TimelineViewHolder(
                TimelineItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * These ids tie getItemViewType to onCreateViewHolder and must stay distinct. A thousands digit
     * of 1 is UserMessage, 2 is FileMessage, 3 is admin and timeline; a last digit of 1 means self,
     * 2 means other.
     */
    private object ItemType {
        /**
         * A view type returned by super.getItemViewType that equals one of these ids would be
         * routed to the custom holder in onCreateViewHolder instead of the base one.
         */
        const val TIMELINE = 3002
        const val ADMIN = 3001
        const val TEXT = 1001
        const val TEXT_OTHER = 1002
        const val IMAGE = 2001
        const val IMAGE_OTHER = 2002
    }
}
