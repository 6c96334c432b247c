/*
 * Runs after being posted. It finds the view holder that ViewHolders has stored for the item view
 * and calls bind on its binding, so binding happens on a later main-thread turn.
 */
package com.google.android.libraries.navigation.internal.recycler;

import com.google.android.libraries.navigation.internal.binding2.ViewHolders;

/**
 * Executes view bind logic for the specified ItemAdapter and ItemViewHolder.
 */
final class AttachRunnable implements Runnable {
    private final ItemAdapter adapter;
    private final ItemViewHolder holder;

    AttachRunnable(ItemAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        ViewHolders.getViewHolder(holder.itemView).getBinding().bind();
    }
}
