/*
 * Maps the integers 0, 1 and 2 to three label content locations and back, and exposes a verifier
 * that accepts exactly the integers forNumber can map.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum LabelContentLocation implements bb {
    UNKNOWN_LABEL_CONTENT_LOCATION(0),
    PRIMARY(1),
    SECONDARY(2);
    
    public final int number;

    private LabelContentLocation(int i) {
        this.number = i;
    }

    public final String toString() {
        return "<" + LabelContentLocation.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }

    @Override
    public final int a() {
        return this.number;
    }

    public static LabelContentLocation forNumber(int i) {
        if (i == 0) {
            return UNKNOWN_LABEL_CONTENT_LOCATION;
        }
        if (i == 1) {
            return PRIMARY;
        }
        // Anything other than 0, 1 or 2, such as -1 or 3, yields null rather than
        // UNKNOWN_LABEL_CONTENT_LOCATION, so callers must handle null.
        if (i != 2) {
            return null;
        }
        return SECONDARY;
    }

    public static bd internalGetVerifier() {
        return LabelContentLocationVerifier.INSTANCE;
    }
}
