/*
 * Singleton ValueFunction that supplies the swipe listener held by a PanelState view model to a
 * binding.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class SwipeListenerValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new SwipeListenerValue();

    private SwipeListenerValue() {
    }

    /**
     * The listener is returned as stored, so a null listener reaches the binding as null.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((PanelState) viewModel).getSwipeListener();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
