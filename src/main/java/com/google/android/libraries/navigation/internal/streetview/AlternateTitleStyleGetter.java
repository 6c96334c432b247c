/*
 * Stateless singleton value function that casts the bound view model to RouteStep and returns
 * useAlternateTitleStyle(). The card layout uses it to pick the title view's request factory.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class AlternateTitleStyleGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new AlternateTitleStyleGetter();

    private AlternateTitleStyleGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        // A model that is not a RouteStep makes this cast throw ClassCastException.
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).useAlternateTitleStyle();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
