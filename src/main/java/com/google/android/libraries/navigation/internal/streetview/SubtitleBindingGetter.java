/*
 * Stateless singleton value function that returns RouteStep.getSubtitle(), the same value
 * SubtitleGetter reads. The card binds it inside a linear layout nested in the subtitle text view.
 * isConstant() reports false.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class SubtitleBindingGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new SubtitleBindingGetter();

    private SubtitleBindingGetter() {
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
