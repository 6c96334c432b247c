/*
 * Singleton binder function that ignores the view model and boxes the result of
 * NavHeaderLayout.isLargeDisplay for the given Context.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.ViewBinderFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ContextProvider implements ViewBinderFunction {
    public static final ViewBinderFunction INSTANCE = new ContextProvider();

    private ContextProvider() {
    }

    /**
     * The view model is never read or cast, so any ViewModel2 gives the same answer for one
     * Context.
     */
    @Override
    public final Object apply(ViewModel2 viewModel, Context context) {
        Boolean valueOf;
        valueOf = Boolean.valueOf(NavHeaderLayout.isLargeDisplay(context));
        return valueOf;
    }
}
