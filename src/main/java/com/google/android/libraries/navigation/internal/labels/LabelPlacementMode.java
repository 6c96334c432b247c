/*
 * Integer placement modes 1 (primary) and 2 (secondary). isSecondary rejects mode 0 by throwing a
 * NullPointerException.
 */
package com.google.android.libraries.navigation.internal.labels;

final class LabelPlacementMode {
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    private static final int[] MODES;

    static {
        MODES = buildModes();
    }

    static boolean isSecondary(int mode) {
        if (mode == 0) {
            throw null;
        }
        return mode == MODE_SECONDARY;
    }

    private static int[] buildModes() {
        return new int[]{MODE_PRIMARY, MODE_SECONDARY};
    }
}
