/*
 * Maps the integers 0, 1 and 2 to unknown, complete and partial visibility and back, and supplies
 * a verifier that accepts exactly those three integers.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum Visibility implements bb {
    UNKNOWN_VISIBILITY(0),
    COMPLETE(1),
    PARTIAL(2);
    
    public final int number;

    private Visibility(int i) {
        this.number = i;
    }

    public final String toString() {
        return "<" + Visibility.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }

    @Override
    public final int a() {
        return this.number;
    }

    public static Visibility forNumber(int i) {
        if (i == 0) {
            return UNKNOWN_VISIBILITY;
        }
        if (i == 1) {
            return COMPLETE;
        }
        // Numbers outside 0 to 2, such as 7, give null, not UNKNOWN_VISIBILITY, so a caller must
        // handle null.
        if (i != 2) {
            return null;
        }
        return PARTIAL;
    }

    public static bd internalGetVerifier() {
        return VisibilityVerifier.INSTANCE;
    }
}
