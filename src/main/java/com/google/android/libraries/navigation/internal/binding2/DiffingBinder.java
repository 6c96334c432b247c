/*
 * ViewBinding that forwards each model change, with both the old and the new model, to the owning
 * Binder2's state object.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

public class DiffingBinder<V extends ViewModel2> extends ViewBinding<V> {
    public DiffingBinder(View view, Binder2 binder2, ViewBinderSet<V> binderSet, AnchorRef anchor, ViewBinder<V> type, int i, boolean z) {
        super(view, binder2, binderSet, anchor, type, i, z);
    }

    @Override
    final void onModelChanged(V oldViewModel, V newViewModel) {
        binder.getState().onModelChanged(this, oldViewModel, newViewModel);
    }
}
