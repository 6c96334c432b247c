// Stand-in for the customer-service SDK's chat UI (not served): an agent's avatar: the initial of the name on a
// circle whose colour follows from the name. No avatar images are loaded here, so an image URL
// gives no drawable.
package com.salesforce.android.chat.ui.support.avatar;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ImageResolver {
    public String getInitialText(String name) {
        return name == null || name.trim().isEmpty() ? null : name.trim().substring(0, 1).toUpperCase();
    }

    public Drawable getBackground(String name) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        float hue = name == null ? 0 : (name.hashCode() & 0x7fffffff) % 360;
        circle.setColor(Color.HSVToColor(new float[] {hue, 0.5f, 0.6f}));
        return circle;
    }

    public Drawable getDrawable(String imageUrl) {
        return null;
    }
}
