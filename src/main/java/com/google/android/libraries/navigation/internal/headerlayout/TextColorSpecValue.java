/*
 * Singleton ValueFunction that derives a text color spec for a PanelState view model through
 * NavHeaderLayout.getTextColorSpec.
 */
package com.google.android.libraries.navigation.internal.headerlayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.guidednav.PanelState;

final class TextColorSpecValue implements ValueFunction {
    public static final ValueFunction INSTANCE = new TextColorSpecValue();

    private TextColorSpecValue() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return NavHeaderLayout.getTextColorSpec((PanelState) viewModel);
    }

    /**
     * Not constant, as the spec is recomputed from the panel state passed to each apply call.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
