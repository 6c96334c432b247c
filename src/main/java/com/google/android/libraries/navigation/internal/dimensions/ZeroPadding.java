/*
 * Provides one shared, lazily created dimension group whose resolveFloat returns 0 for any
 * Context; the first getInstance call creates it and later calls return the same object.
 */
package com.google.android.libraries.navigation.internal.dimensions;

import android.content.Context;

import com.google.android.libraries.navigation.internal.drawables2.DimensionGroup;

public final class ZeroPadding extends DimensionGroup {
    private static ZeroPadding instance = null;
    private final boolean enabled;

    /**
     * The argument is ignored: enabled is always false and the parent always gets a single FALSE
     * element.
     */
    private ZeroPadding(boolean value) {
        super(new Object[]{Boolean.FALSE});
        this.enabled = false;
    }

    public static ZeroPadding getInstance() {
        if (instance == null) {
            instance = new ZeroPadding(false);
        }
        return instance;
    }

    @Override
    public final float resolveFloat(Context context) {
        return 0.0f;
    }
}
