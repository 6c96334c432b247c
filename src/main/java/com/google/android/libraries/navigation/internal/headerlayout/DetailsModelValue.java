/*
 * Singleton ValueFunction that exposes the details model of a PanelState view model to a binding
 * without changing it.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class DetailsModelValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new DetailsModelValue();

    private DetailsModelValue() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((PanelState) viewModel).getDetailsModel();
    }

    /**
     * Not constant, because the returned object depends on the model passed to each apply call.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
