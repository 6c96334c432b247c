/*
 * Singleton ValueFunction that returns the peek state of a PanelState view model unchanged.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class PeekStateValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new PeekStateValue();

    private PeekStateValue() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((PanelState) viewModel).getPeekState();
    }

    /**
     * Not constant, since the peek state is read again from whichever model each apply call
     * receives.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
