/*
 * Show-or-hide and release contract implemented by BlueDotMarker, StyledLayer and
 * PulsatingDotController.
 */
package com.google.android.libraries.navigation.internal.marker;

public interface Toggleable {
    void release();

    void setVisible(boolean visible);
}
