/*
 * Stateless singleton value function that returns RouteStep.hasImage(). The card layout passes it
 * to StubView.visibleWhen, so the image button's frame shows only when this is true.
 */
package com.google.android.libraries.navigation.internal.streetview;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class HasImageGetter implements ValueFunction {
    public static final ValueFunction INSTANCE = new HasImageGetter();

    private HasImageGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2).hasImage();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
