/*
 * Provides static helpers for marking views. One stores a Boolean tag, and the other sets an
 * overlay flag by replacing a view's layout params with FlagLayoutParams.
 */
package com.google.android.libraries.navigation.internal.dividers;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.resources.ResourceIds;

public final class DividerViews extends DividerLinearLayout {
    /**
     * Resource id used as the key for setViewTag, so the Boolean does not take the view's plain
     * tag slot.
     */
    private static final int tagKey = ResourceIds.booleanTag;

    public static void setViewTag(View view, Boolean bool) {
        view.setTag(tagKey, bool);
    }

    public static void setViewOverlay(View view, boolean z) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With existing params, the new FlagLayoutParams takes their width and height; without
        // params, it starts from 0 by 0. A new object is always set, and it carries the overlay
        // value passed in.
        FlagLayoutParams flagLayoutParams = layoutParams == null ? new FlagLayoutParams(0, 0) : new FlagLayoutParams(layoutParams);
        flagLayoutParams.overlay = z;
        view.setLayoutParams(flagLayoutParams);
    }

    @Override
    protected final boolean drawChild(Canvas canvas, View view, long j) {
        throw new NoSuchMethodError();
    }

    @Override // com.google.android.libraries.navigation.internal.dividers.DividerLinearLayout
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        throw new NoSuchMethodError();
    }
}
