/*
 * A RecyclerView adapter with no data of its own: item count, ids, view types, holder creation and
 * binding, and attach and detach calls all go to one ItemAdapter given through setDelegate.
 */
package com.salesforce.android.service.common.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.service.common.utilities.validation.Arguments;

/**
 * This class is a light RecyclerView.Adapter implementation that delegates to a concrete
 * implementation of ItemAdapter for the actual work.
 *
 * @param <VH> ViewHolder class this adapter works with.
 *
 * @see ItemAdapter
 */
public class DelegatingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements ItemAdapter<VH> {
    /**
     * Does the real work; stays null until setDelegate is called.
     */
    private ItemAdapter<VH> delegate;

    @Override
    public int getItemCount() {
        // Every forwarding method runs this check first, so setDelegate has to be called before
        // the RecyclerView starts asking the adapter for items.
        Arguments.checkNotNull(delegate);
        return delegate.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        Arguments.checkNotNull(delegate);
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        Arguments.checkNotNull(delegate);
        return delegate.getItemViewType(position);
    }

    /**
     * Swaps the delegate without any change notification, so a caller switching to one with
     * different data must notify the RecyclerView itself.
     */
    public void setDelegate(ItemAdapter<VH> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Arguments.checkNotNull(delegate);
        delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Arguments.checkNotNull(delegate);
        delegate.onBindViewHolder(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Arguments.checkNotNull(delegate);
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Arguments.checkNotNull(delegate);
        delegate.onDetachedFromRecyclerView(recyclerView);
    }
}
