/*
 * Binder that keeps the last model passed to onModelBound and the holder passed to setHolder. It
 * resolves any non-null incoming model to that stored model. findFor recovers the binder from a
 * View.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;
import android.view.View;

public final class AnchoredBinder<V extends ViewModel2> extends DiffingBinder<V> {
    private V viewModel;
    private ViewHolder<V> binding;

    public AnchoredBinder(View view, Binder2 binder2, ViewBinderSet<V> binderSet, AnchorRef anchor, ViewBinder<V> type, int i, boolean z) {
        super(view, binder2, binderSet, anchor, type, i, z);
    }

    /**
     * Returns null when the view has no binding or its binding is of another type.
     */
    public static AnchoredBinder<?> findFor(View view) {
        ViewBinding<?> viewBinding = ViewBinding.fromView(view);
        if (viewBinding instanceof AnchoredBinder) {
            return (AnchoredBinder) viewBinding;
        }
        return null;
    }

    @Override
    public final ViewHolder<V> getViewHolder() {
        return this.binding;
    }

    @Override
    final void onModelBound(V viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    final V resolveModel(ViewModel2 viewModel, Context context) {
        // A null input yields null even when a model is stored. Otherwise the argument is ignored
        // and the stored model, possibly null, is returned.
        if (viewModel == null) {
            return null;
        }
        return this.viewModel;
    }

    @Override
    final void setHolder(ViewHolder<V> holder) {
        this.binding = holder;
    }
}
