/*
 * Builds the inbox by merging SMS delivery items, given through setDeliveryItems, with group
 * channels fetched from the chat library. It publishes the list and a StatusFrameView status
 * through LiveData. On resume it registers event handlers and calls reloadChannels, which starts a
 * fresh query whose first page replaces the channels list. Handler events replace single channels
 * in that list, and changes to it are synchronized on the list. After each change,
 * updateInboxState sorts the channels by activity, picks a status and rebuilds the combined list.
 */
package com.brarilio.android.ddchat.ui.inbox.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.brarilio.android.ddchat.mappers.ChannelItemMapper
import com.brarilio.android.ddchat.model.domain.ChannelItem
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBirdException
import com.sendbird.uikit.widgets.StatusFrameView
import java.util.concurrent.atomic.AtomicBoolean

internal class DDChatInboxViewModel : DDChatInboxBaseViewModel(), LifecycleObserver {

    /**
     * Stays null until setDeliveryItems is called and is treated as empty while null.
     */
    private var deliveryItems: List<ChannelItem>? = null

    private val inboxItemsLiveData = MutableLiveData<List<ChannelItem>>()
    val inboxItems: LiveData<List<ChannelItem>> = inboxItemsLiveData

    private val statusLiveData = MutableLiveData<StatusFrameView.Status>()
    val status: LiveData<StatusFrameView.Status> = statusLiveData

    /**
     * Assigned only in reloadChannels, so queryChannels must not run before it.
     */
    private lateinit var inboxQuery: GroupChannelListQuery

    private val channels: MutableList<GroupChannel> = ArrayList()

    private val hasChannels = AtomicBoolean()

    private fun queryChannels() {
        // Returns early if this query already has a request in flight.
        if (inboxQuery.isLoading) {
            return
        }

        inboxQuery.next(object : GroupChannelListQuery.GroupChannelListQueryResultHandler {
            override fun onResult(list: List<GroupChannel>?, e: SendBirdException?) {
                // On error the current channels are kept and the list is rebuilt; ERROR is shown
                // only when no channel has ever loaded.
                if (e != null) {  // Error.
                    updateInboxState()
                    if (channels.isEmpty()) {
                        setStatus(StatusFrameView.Status.ERROR)
                    }
                    return
                }
                hasChannels.set(!list!!.isEmpty())
                synchronized(channels) {
                    // The list is replaced, not appended to, so it holds only the first page of at
                    // most 20 channels.
                    channels.clear()
                    channels.addAll(list)
                }
                updateInboxState()
            }
        })
    }

    private fun updateInboxState() {
        val sortedChannelsList = channels.sortedWith(ChannelActivityComparator())

        // With no channels and no deliveries the status is EMPTY; with no channels but one
        // delivery it is NONE, because the delivery still fills the list.
        val newStatus = when {
            sortedChannelsList.isNotEmpty() -> StatusFrameView.Status.NONE
            deliveryItems.isNullOrEmpty() -> StatusFrameView.Status.EMPTY
            else -> StatusFrameView.Status.NONE
        }

        setStatus(newStatus)
        buildInboxItems(sortedChannelsList)
    }

    private fun setStatus(newStatus: StatusFrameView.Status) {
        // Once any channel is loaded, only NONE is posted. postValue lets this run from the query
        // and handler callbacks.
        if (channels.size <= 0 || newStatus == StatusFrameView.Status.NONE) {
            statusLiveData.postValue(newStatus)
        }
    }

    fun buildInboxItems(sortedChannelsList: List<GroupChannel>?) {
        val channelsList = sortedChannelsList ?: emptyList()
        val combinedList: MutableList<ChannelItem> = mutableListOf()

        // Deliveries run in ascending orderDeliveryTimeMillis order, so the earliest comes first.
        val sortedDeliveries = (deliveryItems ?: emptyList()).filterIsInstance<ChannelItem.SmsDeliveryItem>().sortedWith(DeliveryTimeComparator())

        sortedDeliveries.forEach { deliveryItem ->
            // skip deliveries whose uuid already appears in a channel's URL
            if (channelsList.none { it.url.contains(deliveryItem.deliveryUuid) }) {
                combinedList.add(deliveryItem)
            }
        }
        // Channels come after all deliveries and keep the activity order they were given.
        combinedList.addAll(channelsList.map(ChannelItemMapper::fromChannel))

        inboxItemsLiveData.postValue(combinedList)
    }

    fun setDeliveryItems(deliveryItems: List<DDChatChannelMetadata>) {
        // This does not rebuild the list; the new items appear the next time updateInboxState
        // runs.
        this.deliveryItems = ChannelItemMapper.toChannelItems(deliveryItems)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        unregisterHandlers()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Handlers live only between resume and pause, so the reload here catches up on anything
        // missed while paused.
        registerHandlers()
        reloadChannels()
    }

    override fun reloadChannels() {
        // A new query object each time means the fetch starts again from the first page.
        inboxQuery = GroupChannel.createMyGroupChannelListQuery()
        inboxQuery.setLimit(20)
        inboxQuery.setIncludeEmpty(true)
        queryChannels()
    }

    override fun updateChannel(channel: GroupChannel) {
        synchronized(channels) {
            // Any channel with this url is replaced; a channel not yet loaded is added.
            channels.removeAll { channel.url == it.url }
            channels.add(channel)
        }
        updateInboxState()
    }

    class ChannelActivityComparator : Comparator<GroupChannel> {
        override fun compare(channel1: GroupChannel, channel2: GroupChannel): Int {
            // Activity time is the last message's creation time, or the channel's own creation
            // time when it has no messages.
            val channel1Date = channel1.lastMessage?.createdAt ?: channel1.createdAt
            val channel2Date = channel2.lastMessage?.createdAt ?: channel2.createdAt
            // The arguments are reversed to sort newest first: a channel active at 200 comes
            // before one active at 100.
            return compareValues(channel2Date, channel1Date)
        }
    }

    class DeliveryTimeComparator : Comparator<ChannelItem.SmsDeliveryItem> {
        override fun compare(delivery1: ChannelItem.SmsDeliveryItem, delivery2: ChannelItem.SmsDeliveryItem): Int {
            return compareValues(delivery1.orderDeliveryTimeMillis, delivery2.orderDeliveryTimeMillis)
        }
    }
}
