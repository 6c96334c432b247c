/*
 * Singleton ValueFunction that returns the listener held by a GuidedNavState view model, unlike
 * its neighbours, which read PanelState.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.GuidedNavState;

final class ListenerValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new ListenerValue();

    private ListenerValue() {
    }

    /**
     * Any model that is not a GuidedNavState fails the cast; the listener is returned unchanged.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((GuidedNavState) viewModel).getListener();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
