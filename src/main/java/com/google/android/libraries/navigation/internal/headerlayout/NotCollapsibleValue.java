/*
 * Singleton ValueFunction exposing NavHeaderLayout.isNotCollapsible, evaluated on a PanelState
 * view model, as a boxed Boolean.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class NotCollapsibleValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new NotCollapsibleValue();

    private NotCollapsibleValue() {
    }

    /**
     * The flag is computed fresh on each call and nothing is stored in this stateless singleton,
     * so one INSTANCE serves every binding.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        Boolean valueOf;
        valueOf = Boolean.valueOf(NavHeaderLayout.isNotCollapsible((PanelState) viewModel));
        return valueOf;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
