// Stands in for the chat UI kit (not served): the message list of a channel, oldest first, with a date
// row before the first message of each day.
package com.sendbird.uikit.activities.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.uikit.activities.viewholder.MessageViewHolder;
import com.sendbird.uikit.consts.MessageGroupType;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.model.TimelineMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    private final List<BaseMessage> items = new ArrayList<>();
    private BaseChannel channel;
    private OnItemClickListener<BaseMessage> itemClickListener;
    private OnItemLongClickListener<BaseMessage> itemLongClickListener;

    public void setItems(BaseChannel channel, List<BaseMessage> messages) {
        this.channel = channel;
        items.clear();
        BaseMessage previous = null;
        for (BaseMessage message : messages) {
            if (previous == null || !sameDay(previous.getCreatedAt(), message.getCreatedAt())) {
                items.add(new TimelineMessage(message));
            }
            items.add(message);
            previous = message;
        }
        notifyDataSetChanged();
    }

    private static boolean sameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public BaseMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has view type 0 and is a plain TextView showing only the message text, so file
        // messages and date rows get no image or layout of their own, unlike the UI kit's adapter,
        // which picks a view type and layout for each kind of message.
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener<BaseMessage> listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<BaseMessage> listener) {
        itemLongClickListener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(new TextView(parent.getContext())) {
            @Override
            public void bind(BaseChannel channel, BaseMessage message, MessageGroupType messageGroupType) {
                ((TextView) itemView).setText(message.getMessage());
            }

            @Override
            public View getClickableView() {
                return itemView;
            }
        };
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        BaseMessage message = getItem(position);
        // Each row is bound as a single message here, whereas the UI kit groups consecutive
        // messages from one sender into runs.
        holder.bind(channel, message, MessageGroupType.GROUPING_TYPE_SINGLE);
        View clickable = holder.getClickableView();
        clickable.setOnClickListener(itemClickListener == null ? null
                : view -> itemClickListener.onItemClick(view, holder.getAdapterPosition(), message));
        clickable.setOnLongClickListener(itemLongClickListener == null ? null : view -> {
            itemLongClickListener.onItemLongClick(view, holder.getAdapterPosition(), message);
            return true;
        });
    }
}
