/*
 * Singleton ValueFunction that derives the active source from a PanelState view model by
 * delegating to NavHeaderLayout.getActiveSource.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class ActiveSourceValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new ActiveSourceValue();

    private ActiveSourceValue() {
    }

    /**
     * The model is cast to PanelState, so binding this to another ViewModel2 type fails with
     * ClassCastException.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return NavHeaderLayout.getActiveSource((PanelState) viewModel);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
