package com.salesforce.android.service.common.ui.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactory {
    /**
     * Returns a unique integer that represents which kind of ViewHolder you want.
     */
    int viewTypeOf(Object messageModel);

    /**
     * Return a ViewHolder you'd like to use for this type of message.
     * @param parent The containing ViewGroup, useful for passing to your inflator's method.
     * @param viewType The unique integer used to represent the type of ViewHolder you want. This
     *                 integer will be unique to the ViewHolderFactory. So if two message types
     *                 should return the same ViewHolder, you can reuse the viewType value here.
     * @param inflaterProvider We pass you an inflater so you can immediately inflate your
     *                         ViewHolder with it.
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflaterProvider);

    /**
     * For this message and ViewHolder type, apply the messageModel's properties to the ViewHolder's.
     */
    void bindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object messageModel);
}
