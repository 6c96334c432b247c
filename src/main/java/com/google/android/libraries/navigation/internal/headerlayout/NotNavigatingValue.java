/*
 * Singleton ValueFunction that evaluates NavHeaderLayout.isNotNavigating on a PanelState view
 * model and returns the answer as a Boolean.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class NotNavigatingValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new NotNavigatingValue();

    private NotNavigatingValue() {
    }

    /**
     * The cast requires a PanelState; the primitive result is boxed with Boolean.valueOf, which
     * reuses TRUE and FALSE.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        Boolean valueOf;
        valueOf = Boolean.valueOf(NavHeaderLayout.isNotNavigating((PanelState) viewModel));
        return valueOf;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
