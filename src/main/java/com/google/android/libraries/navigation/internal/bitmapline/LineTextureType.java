/*
 * Defines the int codes for line (1) and cap (2) texture kinds, with a private array listing both
 * in that order.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

public final class LineTextureType {
    public static final int TEXTURE_KEY_LINE = 1;
    public static final int TEXTURE_KEY_CAP = 2;
    private static final int[] TEXTURE_KEYS = createValues();

    private static int[] createValues() {
        return new int[]{TEXTURE_KEY_LINE, TEXTURE_KEY_CAP};
    }
}
