/*
 * A final LinearLayout subclass whose constructor is protected. It overrides both the per-child
 * measuring hook and the layout's own onMeasure.
 */
package com.google.android.libraries.navigation.internal.dividers;

import android.view.View;
import android.widget.LinearLayout;

public final class MeasureLinearLayout extends LinearLayout {
    protected MeasureLinearLayout() {
        super(null);
    }

    @Override
    protected final void measureChildWithMargins(View view, int i, int i2, int i3, int i4) {
        throw new NoSuchMethodError();
    }

    @Override // android.widget.LinearLayout
    protected final void onMeasure(int i, int i2) {
        throw new NoSuchMethodError();
    }
}
