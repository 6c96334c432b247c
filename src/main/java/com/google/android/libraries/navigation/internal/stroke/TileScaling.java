/*
 * Turns a floor level into a vertical offset: a level above zero maps to 3, below zero to -3, and
 * zero or an unset level to 0, then scales it by the map's units per meter. computeScale reads the
 * level from a tile coordinate's variant. applyScale reads the first level in a feature style's
 * level-info extension and writes the result into a position's z.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.WorldPoint;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.indoor.LevelInfo;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.styling.FeatureStyle;
import com.google.android.libraries.navigation.internal.styling.StyleExtensions;

public final class TileScaling {
    private static float levelOffset(LevelId levelId) {
        float f = 0.0f;
        if (levelId != null) {
            int number = levelId.number;
            // Integer.MIN_VALUE is treated like a missing level and gives 0.
            if (number != Integer.MIN_VALUE) {
                f = 3.0f;
                if (number <= 0) {
                    f = number < 0 ? -3.0f : 0.0f;
                }
            }
        }
        return f;
    }

    public static float computeScale(TileCoord tileCoord) {
        // For example, level 2 at a tile center with 5 units per meter gives 3 * 5 = 15.
        return levelOffset(tileCoord.variant) * ((float) tileCoord.getBounds().center.unitsPerMeter());
    }

    public static void applyScale(FeatureStyle featureStyle, AbsolutePosition absolutePosition) {
        ProtoMessage.Extension extension = ProtoMessage.asExtension(StyleExtensions.LEVEL_INFO);
        featureStyle.verifyExtension(extension);
        // Styles without the extension, or with an empty level list, leave the position untouched.
        if (featureStyle.extensions.has(extension.descriptor)) {
            ProtoMessage.Extension levelExtension = ProtoMessage.asExtension(StyleExtensions.LEVEL_INFO);
            featureStyle.verifyExtension(levelExtension);
            Object value = featureStyle.extensions.get(levelExtension.descriptor);
            LevelInfo levelInfo = (LevelInfo) (value == null ? levelExtension.defaultValue : levelExtension.fromStoredValue(value));
            if (levelInfo.levels.size() > 0) {
                int number = levelInfo.levels.get(0).number;
                float factor;
                if (number > 0) {
                    factor = 3.0f;
                } else if (number < 0) {
                    factor = -3.0f;
                } else {
                    factor = 0.0f;
                }
                WorldPoint position = absolutePosition.position;
                // z is overwritten on the passed position itself, and the int cast truncates the
                // product toward zero.
                position.z = (int) (position.unitsPerMeter() * factor);
            }
        }
    }
}
