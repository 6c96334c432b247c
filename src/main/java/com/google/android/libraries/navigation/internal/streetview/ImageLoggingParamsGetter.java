/*
 * Stateless singleton value function that returns RouteStep.getImageLoggingParams(). The card
 * binds it to the image's UE3_PARAMS property, separately from the root's params. isConstant()
 * reports false.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ImageLoggingParamsGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new ImageLoggingParamsGetter();

    private ImageLoggingParamsGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).getImageLoggingParams();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
