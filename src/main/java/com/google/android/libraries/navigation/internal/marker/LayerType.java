/*
 * Kinds of sprite layer. Each constant's zOrder is passed to createSprite by StyledLayer and
 * follows declaration order, from 0 for NAV_ASSISTED_DRIVE_RIPPLE to 17 for BREADCRUMB_TOP.
 */
package com.google.android.libraries.navigation.internal.marker;

public enum LayerType {
    NAV_ASSISTED_DRIVE_RIPPLE(0),
    NAV_CHEVRON_BACKGROUND(1),
    NAV_CHEVRON(2),
    NAV_CALLOUT(3),
    ACCURACY_CIRCLE_FILL(4),
    ACCURACY_CIRCLE_OUTLINE(5),
    DIRECTION_POINTER(6),
    BLUE_DOT_SHADOW(7),
    BLUE_DOT(8),
    BLUE_DOT_PULSATING(9),
    PASSENGER_DISC(10),
    STALE_DOT(11),
    MARKER_AVATAR_BACKGROUND(12),
    MARKER_AVATAR(13),
    BLUE_DOT_PICKER(14),
    BREADCRUMB_BOTTOM(15),
    BREADCRUMB_DEFAULT(16),
    BREADCRUMB_TOP(17);
    
    public final int zOrder;

    LayerType(int zOrder) {
        this.zOrder = zOrder;
    }
}
