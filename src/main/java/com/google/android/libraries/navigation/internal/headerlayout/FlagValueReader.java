/*
 * Singleton binding value function that returns a panel state's isTouchEnabled result, and reports
 * itself as non-constant.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class FlagValueReader implements ValueFunction {
    public static final ValueFunction INSTANCE = new FlagValueReader();

    private FlagValueReader() {
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    /**
     * The view model must be a PanelState, or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((PanelState) viewModel).isTouchEnabled();
    }
}
