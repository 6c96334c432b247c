/*
 * Helpers for finding a typed child view and tinting a Toolbar's navigation icon and each menu
 * item icon with a solid color.
 */
package com.salesforce.android.knowledge.ui.internal.views;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

class ViewUtils {
    /**
     * The return type is inferred from the caller, so no cast is needed; a missing id gives null.
     */
    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static void tintToolbar(Toolbar toolbar, int color) {
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            tint(navigationIcon, color);
        }

        // Only item icons are tinted; item titles keep their color.
        Menu menu = toolbar.getMenu();
        int itemCount = menu.size();
        for (int i = 0; i < itemCount; i++) {
            MenuItem menuItem = menu.getItem(i);
            Drawable icon = menuItem.getIcon();
            if (icon != null) {
                tint(icon, color);
            }
        }
    }

    public static void tint(Drawable drawable, int color) {
        // mutate keeps the filter off other drawables sharing this icon's state, and SRC_IN keeps
        // the icon's shape while filling it with the color.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
