package com.brarilio.android.ddchat.messagelist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarilio.android.ddchat.databinding.DdchatImageOtherItemBinding
import com.brarilio.android.ddchat.databinding.DdchatImageSelfItemBinding
import com.brarilio.android.ddchat.databinding.DdchatMessageAdminItemBinding
import com.brarilio.android.ddchat.databinding.DdchatMessageOtherItemBinding
import com.brarilio.android.ddchat.databinding.DdchatMessageSelfItemBinding
import com.brarilio.android.ddchat.databinding.DdchatTimelineItemBinding
import com.sendbird.android.d2
import com.sendbird.android.h_2
import com.sendbird.android.j0
import com.sendbird.android.o_2
import com.sendbird.uikit.activities.b.i0
import com.sendbird.uikit.activities.c.i_2
import com.sendbird.uikit.k.k_2
import com.sendbird.uikit.m.g_2

/**
 * Picks a holder by message class, first matching branch wins; d2 and j0 are split into self and
 * other by the c check.
 */
class MessageListAdapter(
    private val selfUserType: String
) : i0() {

    /**
     * Empty body: the base handling of this call never runs.
     */
    override fun x(messageList: k_2<o_2>?) {
    }

    override fun getItemViewType(position: Int): Int {
        val message = i(position)
        return when {
            message is d2 -> {
                // FILE and FILE_OTHER are drawn with the text holders, not a file layout.
                if (com.sendbird.uikit.o.o_2.c(message)) {
                    ItemType.FILE
                } else {
                    ItemType.FILE_OTHER
                }
            }
            message is j0 -> {
                if (com.sendbird.uikit.o.o_2.c(message)) {
                    ItemType.IMAGE
                } else {
                    ItemType.IMAGE_OTHER
                }
            }
            message is h_2 -> {
                ItemType.ADMIN
            }
            message is g_2 -> {
                ItemType.TIMELINE
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): i_2 {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemType.FILE -> MessageSelfViewHolder(
                DdchatMessageSelfItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ItemType.FILE_OTHER ->
                MessageOtherViewHolder(
                    DdchatMessageOtherItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            ItemType.ADMIN ->
                AdminMessageViewHolder(
                    DdchatMessageAdminItemBinding.inflate(
                        inflater, parent, false
                    ),
                    selfUserType
                )
            ItemType.IMAGE ->
                ImageSelfViewHolder(
                    DdchatImageSelfItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            ItemType.IMAGE_OTHER -> ImageOtherViewHolder(
                DdchatImageOtherItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ItemType.TIMELINE -> TimelineViewHolder(
                DdchatTimelineItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * These ids tie getItemViewType to onCreateViewHolder and must stay distinct. Hundreds 1 is
     * d2, 2 is j0, 3 is admin and timeline; a last digit of 1 means self, 2 means other.
     */
    private object ItemType {
        const val TIMELINE = 3002
        const val ADMIN = 3001
        const val FILE = 1001
        const val FILE_OTHER = 1002
        const val IMAGE = 2001
        const val IMAGE_OTHER = 2002
    }
}
