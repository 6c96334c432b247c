/*
 * A LinearLayout subclass that decides where dividers appear from the showDividers flags. It skips
 * a middle divider when every earlier child is GONE.
 */
package com.google.android.libraries.navigation.internal.dividers;

import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {
    @Override // android.widget.LinearLayout
    protected boolean hasDividerBeforeChildAt(int i) {
        // Bits 1, 2 and 4 are LinearLayout's beginning, middle and end divider flags.
        int showDividers = getShowDividers();
        boolean z = false;
        if (i == 0) {
            if ((showDividers & 1) != 0) {
                z = true;
            }
            return z;
        } else if (i == getChildCount()) {
            if ((showDividers & 4) != 0) {
                z = true;
            }
            return z;
        } else if ((showDividers & 2) == 0) {
            return false;
        } else {
            // Example: with children [GONE, VISIBLE, VISIBLE], index 1 gets no divider because
            // child 0 is GONE, while index 2 gets one because child 1 is visible.
            for (int i2 = i - 1; i2 >= 0; i2--) {
                if (getChildAt(i2).getVisibility() != 8) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        throw new NoSuchMethodError();
    }

    @Override // android.widget.LinearLayout, android.view.View
    protected void onMeasure(int i, int i2) {
        throw new NoSuchMethodError();
    }

    @Override // android.widget.LinearLayout, android.view.View
    public void onRtlPropertiesChanged(int i) {
        throw new NoSuchMethodError();
    }

    protected DividerLinearLayout() {
        super(null);
    }
}
