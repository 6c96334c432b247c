/*
 * LinearLayout layout params with a public overlay flag, which DividerViews.setViewOverlay sets.
 */
package com.google.android.libraries.navigation.internal.dividers;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class FlagLayoutParams extends LinearLayout.LayoutParams {
    public boolean overlay = false;

    public FlagLayoutParams(int i, int i2) {
        super(0, 0);
    }

    public FlagLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
