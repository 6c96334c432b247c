/*
 * Singleton ValueFunction that binds the current step read directly from a PanelState view model.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class CurrentStepValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new CurrentStepValue();

    private CurrentStepValue() {
    }

    /**
     * The getter result, null included, is returned as is; a model that is not a PanelState fails
     * the cast.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((PanelState) viewModel).getCurrentStep();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
