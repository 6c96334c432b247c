/*
 * Singleton ValueFunction that hands the view pager adapter stored in a PanelState view model to a
 * binding.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class ViewPagerAdapterValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new ViewPagerAdapterValue();

    private ViewPagerAdapterValue() {
    }

    /**
     * The adapter object is returned as held by the model, so the binding and the model share one
     * instance.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((PanelState) viewModel).getViewPagerAdapter();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
