/*
 * Adapts a ViewBinder and a fixed layout id into a ViewBinderFunction. Each apply call builds a
 * fresh ViewBinder.Builder for the given model and context.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;

final class BinderCreator implements ViewBinderFunction {
    private final ViewBinder binder;
    /**
     * Passed unchanged as the relation argument of buildLayout.
     */
    private final int layoutId;

    BinderCreator(ViewBinder binder, int i) {
        this.binder = binder;
        this.layoutId = i;
    }

    private final ViewBinder.Builder resolveBinding(ViewModel2 viewModel, Context context) {
        return this.binder.buildLayout(this.layoutId, viewModel, context);
    }

    @Override
    public final Object apply(ViewModel2 viewModel2, Context context) {
        return resolveBinding(viewModel2, context);
    }
}
