/*
 * Singleton binder function that ignores the view model and returns a boxed Boolean telling
 * whether NavHeaderLayout.isLargeScreen reports the given Context as a large screen.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.ViewBinderFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class BaseContextProvider implements ViewBinderFunction {
    public static final ViewBinderFunction INSTANCE = new BaseContextProvider();

    private BaseContextProvider() {
    }

    /**
     * Only the Context drives the result; the view model is never read or cast, so it may be of
     * any type.
     */
    @Override
    public final Object apply(ViewModel2 viewModel, Context context) {
        Boolean valueOf;
        valueOf = Boolean.valueOf(NavHeaderLayout.isLargeScreen(context));
        return valueOf;
    }
}
