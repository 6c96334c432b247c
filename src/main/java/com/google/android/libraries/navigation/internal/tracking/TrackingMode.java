/*
 * Names the three modes a TrackingState holds: off, tracking and compass.
 */
package com.google.android.libraries.navigation.internal.tracking;

public enum TrackingMode {
    OFF,
    TRACKING,
    COMPASS
}
