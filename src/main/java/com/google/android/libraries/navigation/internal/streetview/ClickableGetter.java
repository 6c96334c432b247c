/*
 * Stateless singleton value function that returns RouteStep.isClickable() for the card root's
 * CLICKABLE attribute. isConstant() reports false, so the value is not treated as fixed.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ClickableGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new ClickableGetter();

    private ClickableGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).isClickable();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
