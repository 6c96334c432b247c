/*
 * Stateless singleton that supplies the bound state for the card's click handler by casting the
 * view model to RouteStep and returning its getBoundState(). The click context argument is
 * ignored.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.boundstate.BoundStateFunction;
import com.google.android.libraries.navigation.internal.clickcontext.ClickContext;

final class BoundStateGetter implements BoundStateFunction {
    public static final BoundStateFunction INSTANCE = new BoundStateGetter();

    private BoundStateGetter() {
    }

    @Override
    public final ViewModel2.Empty getBoundState(ViewModel2 viewModel2, ClickContext clickContext) {
        // Any model other than a RouteStep throws ClassCastException here.
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).getBoundState();
    }
}
