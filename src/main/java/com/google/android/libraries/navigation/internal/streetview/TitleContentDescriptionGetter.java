/*
 * Stateless singleton value function that returns RouteStep.getTitleContentDescription(). It is
 * bound as the title view's CONTENT_DESCRIPTION, so the spoken text can differ from the shown
 * title. isConstant() reports false.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class TitleContentDescriptionGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new TitleContentDescriptionGetter();

    private TitleContentDescriptionGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).getTitleContentDescription();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
