/*
 * Builds turn-arrow rendering objects from a Context: a TurnArrowRenderer sized from
 * density-independent dimensions, and ArrowPalette instances whose color sets share one background
 * and shadow resolved from GuidedNavViewStyles. createDefaultPalette resolves the default color
 * resources and hands them to createPalette, which assembles the normal, tall and alternate sets.
 */
package com.google.android.libraries.navigation.internal.turnstyles;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.gmm.navigation.ui.guidednav.views.GuidedNavViewStyles;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.oj.DrawableProvider;
import com.google.android.libraries.navigation.internal.oj.PictureLoader;
import com.google.android.libraries.navigation.internal.res.ColorResources;
import com.google.android.libraries.navigation.internal.turnarrows.ArrowColorSet;
import com.google.android.libraries.navigation.internal.turnarrows.ArrowPalette;
import com.google.android.libraries.navigation.internal.turnarrows.TurnArrowRenderer;

public final class TurnStyleFactory {
    /**
     * The three dp sizes are resolved against the context and passed as arrowSize, width and
     * height in that order, so only the first sets the picture scale; the final false selects the
     * short resource ids and ratios of each ArrowType.
     */
    public static TurnArrowRenderer createRenderer(Context context, PictureLoader pictureLoader, DrawableProvider drawableProvider, boolean tall) {
        return new TurnArrowRenderer(pictureLoader, drawableProvider, FixedDimension.ofDp(36.66666793823242d).resolvePixelSize(context), FixedDimension.ofDp(1.3333333730697632d).resolvePixelSize(context), FixedDimension.ofDp(6.0d).resolvePixelSize(context), false);
    }

    public static ArrowPalette createDefaultPalette(Context context) {
        Resources resources = context.getResources();
        // arrowFill is reused for fill, outline, tallFill and tallOutline; only the strokes
        // differ, arrowStroke for normal and tallArrowStroke for tall.
        return createPalette(context, resources.getColor(ColorResources.arrowFill), resources.getColor(ColorResources.arrowStroke), resources.getColor(ColorResources.arrowFill), resources.getColor(ColorResources.arrowFill), resources.getColor(ColorResources.tallArrowStroke), resources.getColor(ColorResources.arrowFill));
    }

    /**
     * background and shadow are resolved once and shared by every set; the alternate set is read
     * from resources and passed as both the alternate and the alternate-tall set, with size 8.
     */
    public static ArrowPalette createPalette(Context context, int fill, int stroke, int outline, int tallFill, int tallStroke, int tallOutline) {
        Resources resources = context.getResources();
        int background = GuidedNavViewStyles.background().resolve(context);
        int shadow = GuidedNavViewStyles.shadow().resolve(context);
        ArrowColorSet colors = new ArrowColorSet(fill, stroke, outline, background, shadow);
        ArrowColorSet tallColors = new ArrowColorSet(tallFill, tallStroke, tallOutline, background, shadow);
        ArrowColorSet alternateColors = ArrowColorSet.fromResources(resources, ColorResources.arrowFill, ColorResources.alternateArrowStroke, ColorResources.arrowFill, background, shadow);
        return new ArrowPalette(colors, tallColors, alternateColors, alternateColors, 8);
    }
}
