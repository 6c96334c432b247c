/*
 * Singleton ValueFunction that boxes NavHeaderLayout.isNoRouteSelected for a PanelState view model
 * so a binding can read it as a Boolean.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class NoRouteSelectedValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new NoRouteSelectedValue();

    private NoRouteSelectedValue() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        Boolean valueOf;
        valueOf = Boolean.valueOf(NavHeaderLayout.isNoRouteSelected((PanelState) viewModel));
        return valueOf;
    }

    /**
     * Returns false, marking the flag as dependent on the panel state passed to apply rather than
     * fixed.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
