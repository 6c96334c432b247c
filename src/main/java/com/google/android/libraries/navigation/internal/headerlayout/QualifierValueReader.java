/*
 * Singleton binding value function that returns a panel state's getBadge result, and reports
 * itself as non-constant.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class QualifierValueReader implements ValueFunction {
    public static final ValueFunction INSTANCE = new QualifierValueReader();

    private QualifierValueReader() {
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    /**
     * The view model must be a PanelState, or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((PanelState) viewModel2).getBadge();
    }
}
