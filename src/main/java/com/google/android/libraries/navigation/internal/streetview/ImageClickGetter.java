/*
 * Stateless singleton value function that returns RouteStep.getImageClickAction(). The card wraps
 * it with BindingFactories.clickListener as the image's ON_CLICK. isConstant() reports false.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ImageClickGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new ImageClickGetter();

    private ImageClickGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).getImageClickAction();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
