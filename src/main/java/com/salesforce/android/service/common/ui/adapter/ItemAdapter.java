/*
 * Lists the RecyclerView.Adapter callbacks a data source must supply so DelegatingAdapter can
 * forward to it: counting, identifying and typing items, creating and binding view holders, and
 * tracking attach and detach.
 */
package com.salesforce.android.service.common.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This interface describes a bare-bones RecyclerView.Adapter implementation.
 *
 * @param <VH> ViewHolder
 */
public interface ItemAdapter<VH extends RecyclerView.ViewHolder> {
    int getItemCount();
    long getItemId(int position);
    int getItemViewType(int position);
    void onAttachedToRecyclerView(RecyclerView recyclerView);
    void onBindViewHolder(VH viewHolder, int index);
    VH onCreateViewHolder(ViewGroup viewGroup, int type);
    void onDetachedFromRecyclerView(RecyclerView recyclerView);
}
