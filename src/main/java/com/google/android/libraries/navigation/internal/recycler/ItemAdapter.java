/*
 * Adapts an ItemAdapterDelegate to RecyclerView. Counts, ids, view types, view creation, binding
 * and recycling are forwarded to the delegate by position or by view. Attaching a view posts a
 * bind of its binding to the main thread and then tells attachListener; detaching tells
 * detachListener. The listener fields are public and may be null, and RecyclerListeners sets both
 * to itself.
 */
package com.google.android.libraries.navigation.internal.recycler;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.adapters.ItemAdapterDelegate;
import com.google.android.libraries.navigation.internal.binding2.BinderItem;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.binding2.ViewBinding;
import com.google.android.libraries.navigation.internal.binding2.ViewHolderFactory;

/**
 * A {@link RecyclerView.Adapter} driven by {@link BinderItem}s.
 */
public final class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Built from the same ViewHolderFactory as this adapter, and holds the items.
     */
    public final ItemAdapterDelegate delegate;
    /**
     * Tied to the main looper, so each AttachRunnable runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ViewHolderFactory source;

    /**
     * A null listener means no callback; each field is checked before it is used.
     */
    public AttachListener attachListener;
    public DetachListener detachListener;

    public ItemAdapter(ViewHolderFactory source) {
        this.source = source;
        delegate = new ItemAdapterDelegate(source);
        // Stable ids tell RecyclerView that the delegate's getItemId names the same item across
        // changes, so those ids must stay fixed for each item.
        setHasStableIds(true);
    }

    /**
     * Adds items to the adapter.
     */
    public void addItems(BinderItem<?> items) {
        delegate.addItems(items);
    }

    @Override
    public int getItemCount() {
        return delegate.count();
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        bindItem((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        notifyAttached((ItemViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        notifyDetached((ItemViewHolder) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((ItemViewHolder) holder);
    }

    public ViewBinder<?> getItem(int position) {
        return delegate.getBinding(position);
    }

    private void bindItem(ItemViewHolder viewHolder, int pos) {
        delegate.bindView(viewHolder.itemView, pos);
    }

    private void recycleItem(ItemViewHolder viewHolder) {
        delegate.recycleView(viewHolder.itemView);
    }

    private ItemViewHolder createItem(ViewGroup parent, int viewType) {
        // The holder's binder is the one the delegate returns when given viewType.
        return new ItemViewHolder(delegate.createView(parent, viewType),
            delegate.getBinding(viewType));
    }

    private void notifyAttached(ItemViewHolder viewHolder) {
        // Posting rather than calling defers the bind until RecyclerView's attach callback has
        // returned. The bind is posted even when no listener is set.
        mainHandler.post(new AttachRunnable(this, viewHolder));
        if (attachListener == null) {
            return;
        }
        ViewBinder<?> binder = viewHolder.item;
        // The model comes from the ViewBinding stored on the item view.
        ViewBinding viewBinding = ViewBinding.fromView(viewHolder.itemView);
        attachListener.onItemAttached(binder, viewBinding.model);
    }

    private void notifyDetached(ItemViewHolder viewHolder) {
        // Unlike attach, detach posts no work and only notifies the listener.
        if (detachListener == null) {
            return;
        }
        ViewBinder<?> binder = viewHolder.item;
        ViewBinding viewBinding = ViewBinding.fromView(viewHolder.itemView);
        detachListener.onItemDetached(binder, viewBinding.model);
    }
}
