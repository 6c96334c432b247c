/*
 * Stateless singleton value function that returns RouteStep.getSubtitle() as the TEXT of the
 * card's subtitle view. isConstant() reports false, and a model that is not a RouteStep fails the
 * cast.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class SubtitleGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new SubtitleGetter();

    private SubtitleGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).getSubtitle();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
