/*
 * Maps callout states to legend styles: the constructor fetches two styles from the registry, the
 * state and alt icon getters return them whatever the selection, and step icons go through the
 * inherited getStepIconStyle with the DIRECTIONS theme.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.labelstyle.LegendStyleType;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.theme.CalloutTheme;

public final class LegendStyle extends ManeuverIconProvider {

    private final StyleDescriptor primaryGroupStyle;
    private final StyleDescriptor titleStyle;

    public LegendStyle(StyleRegistry styleRegistry, Resources resources, boolean isDarkMode) {
        super(styleRegistry, resources, isDarkMode);
        // Both lookups run after super(...), which receives the same registry, resources and
        // dark-mode flag.
        primaryGroupStyle = styleRegistry.getLegendStyle(
                LegendStyleType.LEGEND_STYLE_DIRECTIONS_MANEUVER_CALLOUT_PRIMARY_GROUP);
        titleStyle = styleRegistry.getLegendStyle(
                LegendStyleType.LEGEND_STYLE_DIRECTIONS_MANEUVER_CALLOUT_TITLE);
    }

    @Override
    public final StyleDescriptor getStateIcon(boolean isSelected) {
        // isSelected is ignored, so selected and unselected callouts share this style.
        return primaryGroupStyle;
    }

    @Override
    public final StyleDescriptor getAltIcon(boolean isSelected) {
        // Also ignores isSelected and always returns the title style.
        return titleStyle;
    }

    @Override
    public final StyleDescriptor getStepIcon(LocationFix locationFix) {
        return getStepIconStyle(locationFix, CalloutTheme.DIRECTIONS);
    }
}
