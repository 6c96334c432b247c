/*
 * Singleton ValueFunction that reads panel visibility directly from a PanelState view model and
 * boxes it for binding.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class PanelVisibleValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new PanelVisibleValue();

    private PanelVisibleValue() {
    }

    /**
     * No NavHeaderLayout helper is involved; the value is isPanelVisible as is, boxed through the
     * cached Boolean instances.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        Boolean valueOf;
        valueOf = Boolean.valueOf(((PanelState) viewModel).isPanelVisible());
        return valueOf;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
