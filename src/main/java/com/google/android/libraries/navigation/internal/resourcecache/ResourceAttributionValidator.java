/*
 * Accepts a number exactly when ResourceAttributionBucket.fromNumber knows it, so 0 to 39 pass and
 * 40 fails. One shared instance is used.
 */
package com.google.android.libraries.navigation.internal.resourcecache;

import com.google.android.libraries.navigation.internal.core.bd;

final class ResourceAttributionValidator implements bd {
    public static final bd INSTANCE;

    static {
        INSTANCE = new ResourceAttributionValidator();
    }

    private ResourceAttributionValidator() {
    }

    @Override
    public final boolean a(int number) {
        return ResourceAttributionBucket.fromNumber(number) != null;
    }
}
