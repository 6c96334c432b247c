/*
 * Stateless singleton value function that returns RouteStep.getImage(). It is handed to
 * WebImageView.createBinding to supply the card's image. isConstant() reports false.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ImageGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new ImageGetter();

    private ImageGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).getImage();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
