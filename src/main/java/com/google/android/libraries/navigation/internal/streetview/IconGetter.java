/*
 * Stateless singleton value function that returns RouteStep.getIcon(), which is bound as the SRC
 * of the 24dp icon at the card's start. isConstant() reports false.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class IconGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new IconGetter();

    private IconGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).getIcon();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
