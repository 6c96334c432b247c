/*
 * Stateless singleton value function that returns RouteStep.getTitle() as the TEXT of the card's
 * title view. isConstant() reports false.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class TitleGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new TitleGetter();

    private TitleGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).getTitle();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
