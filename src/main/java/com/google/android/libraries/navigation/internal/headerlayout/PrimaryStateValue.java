/*
 * Singleton ValueFunction that asks NavHeaderLayout.getPrimaryState for the primary state of a
 * PanelState view model.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class PrimaryStateValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new PrimaryStateValue();

    private PrimaryStateValue() {
    }

    /**
     * Casting requires a PanelState model; the helper's result, whatever its type, is returned
     * without further change.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return NavHeaderLayout.getPrimaryState((PanelState) viewModel);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
