/*
 * Shared constants: lane counts that OverlayRenderer uploads as seven int pairs, their count, the
 * row stride TileEncoder uses, and a byte-to-range scale.
 */
package com.google.android.libraries.navigation.internal.gr;

import com.google.android.apps.gmm.map.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.navigation.internal.util.MathUtil;

public final class TileConstants {
    public static final int[] LANE_COUNTS = {0, 2, 2, 2, 0, 1, 2, 1, 0, 0, 2, 0, 1, 0};
    public static final int COUNT = LANE_COUNTS.length;
    public static final int GRID_SIZE = MathUtil.doubleUntilAtLeast(22, 16);
    public static final double SCALE = GeometryUtil.RANGE / 255.0d;
}
