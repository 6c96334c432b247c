/*
 * Reports true for an int only when RenderOptions.ImageFormat has a constant for it, so 0 to 2
 * pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class ImageFormatVerifier implements bd {
    public static final bd INSTANCE = new ImageFormatVerifier();

    @Override
    public final boolean a(int i) {
        return RenderOptions.ImageFormat.forNumber(i) != null;
    }

    private ImageFormatVerifier() {
    }
}
