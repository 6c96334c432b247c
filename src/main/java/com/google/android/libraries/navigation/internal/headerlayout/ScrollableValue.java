/*
 * Singleton ValueFunction that reads whether a PanelState view model is scrollable and boxes the
 * answer for a binding.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class ScrollableValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new ScrollableValue();

    private ScrollableValue() {
    }

    /**
     * The result comes straight from PanelState.isScrollable with no NavHeaderLayout rule applied.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        Boolean valueOf;
        valueOf = Boolean.valueOf(((PanelState) viewModel).isScrollable());
        return valueOf;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
