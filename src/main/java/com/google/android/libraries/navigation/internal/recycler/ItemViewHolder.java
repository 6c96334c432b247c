package com.google.android.libraries.navigation.internal.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.binding2.ViewBinder;

/**
 * A {@link RecyclerView.ViewHolder} holding the {@link ViewBinder} of its item.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set once at creation from the view type; rebinding to another position leaves it unchanged.
     */
    public final ViewBinder<?> item;

    public ItemViewHolder(View view, ViewBinder<?> item) {
        super(view);
        this.item = item;
    }
}
