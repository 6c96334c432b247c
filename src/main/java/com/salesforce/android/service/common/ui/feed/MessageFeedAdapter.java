/*
 * Keeps an ordered list of arbitrary message models for a RecyclerView and decides which
 * neighbouring rows form one group. The RecyclerView talks only to a DelegatingAdapter, which the
 * constructor points back at this object, so every adapter callback lands here. View types,
 * creation and binding go to a ViewHolderFactory, while grouping is pushed into rows that
 * implement TailAware. Each list change is paired with a notify call on the wrapper so the
 * RecyclerView stays in step with the items list.
 */
package com.salesforce.android.service.common.ui.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.service.common.ui.adapter.DelegatingAdapter;
import com.salesforce.android.service.common.ui.adapter.ItemAdapter;
import com.salesforce.android.service.common.ui.internal.adapter.LayoutInflaterProvider;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.util.ArrayList;
import java.util.List;

public class MessageFeedAdapter implements ItemAdapter<RecyclerView.ViewHolder>, FeedAdapter {
    /**
     * Set on attach and cleared on detach; while null, getLastViewHolder returns null and
     * scrollToPosition does nothing.
     */
    protected RecyclerView recyclerView;

    private List<Object> items = new ArrayList<>();
    private final ViewHolderFactory viewHolderFactory;
    private final LayoutInflaterProvider inflaterProvider;
    private final DelegatingAdapter<RecyclerView.ViewHolder> wrapperAdapter;
    /**
     * Largest gap in milliseconds between two timestamps that still counts as one group.
     */
    private final long groupingWindowMs;
    private LinearLayoutManager layoutManager;

    MessageFeedAdapter(Builder builder) {
        this.viewHolderFactory = builder.viewHolderFactory;
        this.inflaterProvider = builder.inflaterProvider;
        this.wrapperAdapter = builder.wrapperAdapter;
        this.wrapperAdapter.setDelegate(this); // Setting ourselves as the delegate.
        this.groupingWindowMs = builder.groupingWindowMs;
    }

    private void markAsLast(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && viewHolder instanceof TailAware) {
            ((TailAware) viewHolder).markAsLast();
        }
    }

    /**
     * The gap is b minus a, so order matters: a at 1,000,000 ms and b at 1,045,000 ms gives
     * 45,000, within the default 60,000; an a later than b gives a negative gap, which passes any
     * non-negative window.
     */
    private boolean isWithinGroupingWindow(Timestamped a, Timestamped b) {
        return b.getTimestamp().getTime() - a.getTimestamp().getTime() <= groupingWindowMs;
    }

    private boolean isSameGroup(GroupableMessage a, GroupableMessage b) {
        return isWithinGroupingWindow(a, b) && a.getId().equals(b.getId());
    }

    private boolean eitherIsInstance(Object a, Object b, Class clazz) {
        return clazz.isInstance(a) || clazz.isInstance(b);
    }

    /**
     * Groups two GroupableMessages with equal ids inside the window, or two Timestamped models
     * inside the window when neither is a GroupableMessage; nulls and mixed pairs, such as a
     * GroupableMessage beside a plain Timestamped model, never group.
     */
    private boolean shouldGroup(Object firstModel, Object secondModel) {
        if (firstModel == null || secondModel == null) {
            return false;
        }
        if (bothAreInstances(firstModel, secondModel, GroupableMessage.class)) {
            return isSameGroup((GroupableMessage) firstModel, (GroupableMessage) secondModel);
        }
        if (bothAreInstances(firstModel, secondModel, Timestamped.class)) {
            return !eitherIsInstance(firstModel, secondModel, GroupableMessage.class)
                    && isWithinGroupingWindow((Timestamped) firstModel, (Timestamped) secondModel);
        }
        return false;
    }

    private boolean bothAreInstances(Object a, Object b, Class clazz) {
        return clazz.isInstance(a) && clazz.isInstance(b);
    }

    private void unmarkAsLast(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && viewHolder instanceof TailAware) {
            ((TailAware) viewHolder).unmarkAsLast();
        }
    }

    @Override
    public int positionOf(Object messageModel) {
        return items.indexOf(messageModel);
    }

    @Override
    public void refresh(Object messageModel) {
        // Unknown models are ignored; otherwise the row is rebound, which also recomputes its
        // grouping in onBindViewHolder.
        if (!items.contains(messageModel)) {
            return;
        }
        final int index = items.indexOf(messageModel);
        wrapperAdapter.notifyItemChanged(index);
    }

    @Override
    public void insertAt(Object messageModel, int index) {
        final int lastIndex = items.size();
        // When the model lands at the end, the current last row is checked against it as in
        // append.
        if (index == lastIndex || index == lastIndex + 1) {
            if (shouldGroup(getLastItem(), messageModel)) {
                markAsLast(getLastViewHolder());
            }
        }
        items.add(index, messageModel);
        wrapperAdapter.notifyItemInserted(items.indexOf(messageModel));
    }

    @Override
    public boolean isAtBottom() {
        // With 10 items, a last visible position of 8 or 9 counts as the bottom; no layout
        // manager, meaning nothing attached, gives false.
        return layoutManager != null && layoutManager.findLastVisibleItemPosition() + 1 >= getItemCount() - 1;
    }

    public void append(Object messageModel) {
        // The old last row is marked directly, since inserting a new row after it does not rebind
        // it.
        if (shouldGroup(getLastItem(), messageModel)) {
            markAsLast(getLastViewHolder());
        }
        items.add(messageModel);
        wrapperAdapter.notifyItemInserted(items.indexOf(messageModel));
    }

    public void moveToTop(Object message) {
        // Removes the first equal entry if any, then inserts at position 0 either way; a full
        // rebind follows because the positions of many rows shift.
        items.remove(message);
        items.add(0, message);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToEnd() {
        scrollToPosition(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return wrapperAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        final Object messageModel = items.get(position);
        return viewHolderFactory.viewTypeOf(messageModel);
    }

    public void bindTo(RecyclerView recyclerView) {
        // The wrapper, not this object, becomes the RecyclerView's adapter.
        recyclerView.setAdapter(wrapperAdapter);
    }

    public Object getLastItem() {
        return getItemAt(items.size() - 1);
    }

    RecyclerView.ViewHolder getLastViewHolder() {
        // No attached view or no items means no row to find; the lookup can also return null when
        // the last row is not laid out.
        if (recyclerView == null || items.isEmpty()) {
            return null;
        }
        return recyclerView.findViewHolderForAdapterPosition(items.size() - 1);
    }

    public Object getItemAt(int position) {
        if (!items.isEmpty() && position < items.size() && position >= 0) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Requires a LinearLayoutManager or none; any other layout manager throws
        // ClassCastException here.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Object messageModel = items.get(position);
        // getItemAt gives null past the end, so the final row never groups forward and is always
        // unmarked.
        final Object nextMessageModel = getItemAt(position + 1);

        if (shouldGroup(messageModel, nextMessageModel)) {
            markAsLast(viewHolder);
        } else {
            unmarkAsLast(viewHolder);
        }

        viewHolderFactory.bindViewHolder(viewHolder, viewHolder.getItemViewType(), messageModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = inflaterProvider.getLayoutInflater(parent.getContext());
        return viewHolderFactory.createViewHolder(parent, viewType, inflater);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Only the stored view clears the state, so detaching a different RecyclerView leaves the
        // current attachment intact.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
            this.layoutManager = null;
        }
    }

    public void moveToEnd(Object messageModel) {
        // A model not in the list is simply appended, because remove ignores unknown models.
        remove(messageModel);
        append(messageModel);
    }

    public void remove(Object messageModel) {
        if (!items.contains(messageModel)) {
            return;
        }
        final int index = items.indexOf(messageModel);
        items.remove(index);
        // Clears any grouping mark on the row found at the new last index.
        unmarkAsLast(getLastViewHolder());
        wrapperAdapter.notifyItemRemoved(index);
    }

    public void scrollToPosition(final int pos) {
        if (recyclerView != null) {
            final RecyclerView attachedView = recyclerView;
            // Posting defers the scroll to a later pass of the view's message queue; the local
            // copy keeps the target even if a detach clears the field first.
            attachedView.post(new Runnable() {
                public void run() {
                    attachedView.scrollToPosition(pos);
                }
            });
        }
    }

    /**
     * build fills in a LayoutInflaterProvider, a new DelegatingAdapter and a 60000 ms window when
     * they are left null, and requires a ViewHolderFactory.
     */
    public static class Builder {
        ViewHolderFactory viewHolderFactory;
        LayoutInflaterProvider inflaterProvider;
        DelegatingAdapter<RecyclerView.ViewHolder> wrapperAdapter;
        Long groupingWindowMs;

        public Builder setInflaterProvider(LayoutInflaterProvider inflaterProvider) {
            this.inflaterProvider = inflaterProvider;
            return this;
        }

        public Builder setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
            this.viewHolderFactory = viewHolderFactory;
            return this;
        }

        public MessageFeedAdapter build() {
            Arguments.checkNotNullWithMessage(viewHolderFactory, "Please provide a ViewHolderFactory instance to the MessageFeedAdapter.");
            if (inflaterProvider == null) {
                inflaterProvider = new LayoutInflaterProvider();
            }
            if (wrapperAdapter == null) {
                wrapperAdapter = new DelegatingAdapter<>();
            }
            if (groupingWindowMs == null) {
                groupingWindowMs = Long.valueOf(60 * 1000); // 1 minute by default.
            }
            return new MessageFeedAdapter(this);
        }
    }
}
