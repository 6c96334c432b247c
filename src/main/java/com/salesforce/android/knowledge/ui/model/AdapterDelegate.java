/*
 * Splits a RecyclerView adapter into two objects. Subclasses implement the counting, typing,
 * binding and view-creation methods, while the nested DelegatingAdapter is the real
 * RecyclerView.Adapter and forwards each framework callback to them. The constructor links the
 * pair both ways, so getAdapter returns an adapter already wired to this delegate, and refresh and
 * setHasStableIds act on that same instance.
 */
package com.salesforce.android.knowledge.ui.model;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterDelegate<T extends RecyclerView.ViewHolder> {

    private final DelegatingAdapter<T> adapter;

    /**
     * Constructs and initializes its internal core adapter.
     */
    protected AdapterDelegate() {
        this(new DelegatingAdapter<T>());
    }

    /**
     * Calls setDelegate on the supplied adapter, so an adapter passed here is pointed at this
     * delegate, and a null adapter fails at once.
     */
    protected AdapterDelegate(DelegatingAdapter<T> coreAdapter) {
        adapter = coreAdapter;
        adapter.setDelegate(this);
    }

    public abstract int getItemCount();

    /**
     * Returns NO_ID by default. If setHasStableIds(true) is used, subclasses must return real
     * per-position ids, or every item shares the same id.
     */
    public long getItemId(int position) {
        // Override it whenever stable ids are turned on.
        return RecyclerView.NO_ID;
    }

    public abstract int getItemViewType(int position);

    public abstract void bindViewHolder(T viewHolder, int position);

    public abstract T createViewHolder(ViewGroup parent, int viewType);

    public void recycleViewHolder(RecyclerView.ViewHolder holder) {
        // Empty
    }

    public DelegatingAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Convenience to drive the
     * {@link androidx.recyclerview.widget.RecyclerView.Adapter#notifyDataSetChanged()}
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setHasStableIds(boolean hasStableIds) {
        adapter.setHasStableIds(hasStableIds);
    }

    /**
     * Rebind the {@link AdapterDelegate} to internally expose calls such as
     * {@link androidx.recyclerview.widget.RecyclerView.Adapter#setHasStableIds(boolean)}
     */
    public static class DelegatingAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

        private AdapterDelegate<T> delegate;

        /**
         * Package-private, so outside this package instances come only from AdapterDelegate's
         * no-argument constructor.
         */
        DelegatingAdapter() {

        }

        void setDelegate(AdapterDelegate<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onBindViewHolder(T viewHolder, int position) {
            delegate.bindViewHolder(viewHolder, position);
        }

        @Override
        public int getItemCount() {
            return delegate.getItemCount();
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
        public T onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegate.createViewHolder(parent, viewType);
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public void onViewRecycled(T holder) {
            delegate.recycleViewHolder(holder);
        }
    }
}
