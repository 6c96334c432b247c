/*
 * Keeps one listener hub per RecyclerView, stored in a view tag. getOrCreate makes the hub on
 * first use and hooks it into the view's current ItemAdapter. That adapter then reports attach and
 * detach here, and the hub forwards them to its public listener fields. The hub also holds a
 * single scroll listener at a time, replacing the previous one.
 */
package com.google.android.libraries.navigation.internal.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

/**
 * Listener wrappers for {@link androidx.recyclerview.widget.RecyclerView}s with
 * {@link ItemAdapter}s attached.
 * <p>
 * Forwards the attach/detach callbacks of the {@link ItemAdapter} to the registered listeners and
 * keeps track of a single scroll listener on the {@link RecyclerView}.
 */
public final class RecyclerListeners implements AttachListener, DetachListener {
    private final RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;

    public AttachListener attachListener;
    public DetachListener detachListener;

    private RecyclerListeners(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static RecyclerListeners getOrCreate(RecyclerView recyclerView) {
        // Because the hub is kept in the tag, later calls return the same instance and listeners
        // set on it persist.
        RecyclerListeners obj = (RecyclerListeners) recyclerView.getTag(ViewTags.RECYCLER_LISTENERS);
        if (obj == null) {
            obj = new RecyclerListeners(recyclerView);
            // Hooks up only the adapter present now; an adapter set on the view later is not
            // connected by this call.
            obj.attachTo(recyclerView.getAdapter());
            recyclerView.setTag(ViewTags.RECYCLER_LISTENERS, obj);
        }
        return obj;
    }

    @Override
    public void onItemAttached(ViewBinder<?> binding, ViewModel2 model) {
        if (attachListener != null) {
            attachListener.onItemAttached(binding, model);
        }
    }

    @Override
    public void onItemDetached(ViewBinder<?> binding, ViewModel2 model) {
        if (detachListener != null) {
            detachListener.onItemDetached(binding, model);
        }
    }

    void attachTo(RecyclerView.Adapter<?> adapter) {
        // Any other adapter type, or null, is left untouched and sends no callbacks here.
        if (adapter instanceof ItemAdapter) {
            ItemAdapter source = (ItemAdapter) adapter;
            source.attachListener = this;
            source.detachListener = this;
        }
    }

    public void setScrollListener(RecyclerView.OnScrollListener listener) {
        // The previous listener is removed before the new one is added, so at most one is
        // registered, and passing null just clears it.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (listener != null) {
            recyclerView.addOnScrollListener(listener);
        }
        scrollListener = listener;
    }
}
