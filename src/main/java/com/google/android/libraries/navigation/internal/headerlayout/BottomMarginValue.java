/*
 * Singleton ValueFunction that computes a bottom margin value for a PanelState view model through
 * NavHeaderLayout.getBottomMarginValue.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class BottomMarginValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new BottomMarginValue();

    private BottomMarginValue() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return NavHeaderLayout.getBottomMarginValue((PanelState) viewModel);
    }

    /**
     * Reports false because the margin is recomputed from whichever panel state is passed to
     * apply.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
