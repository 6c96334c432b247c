/*
 * Singleton binding value function that returns NavHeaderLayout.getKeyedValue for a panel state,
 * and reports itself as non-constant.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class KeyedValueReader implements ValueFunction {
    public static final ValueFunction INSTANCE = new KeyedValueReader();

    private KeyedValueReader() {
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
        return NavHeaderLayout.getKeyedValue((PanelState) viewModel);
    }
}
