/*
 * Singleton ValueFunction that passes through the step list of a PanelState view model for
 * binding.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class StepListValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new StepListValue();

    private StepListValue() {
    }

    /**
     * The same object the getter returns reaches the binding; no copy is made here.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((PanelState) viewModel).getStepList();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
