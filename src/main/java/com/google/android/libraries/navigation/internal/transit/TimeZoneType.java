/*
 * Lists the two time zone kinds, numbered 1 and 2, maps numbers back to constants and links to
 * TimeZoneTypeVerifier.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum TimeZoneType implements bb {
    UTC(1),
    LOCAL_TIMEZONE(2);

    public final int value;

    TimeZoneType(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }

    /**
     * Numbering starts at 1, so 0 and anything above 2 return null.
     */
    public static TimeZoneType forNumber(int i) {
        if (i == 1) {
            return UTC;
        }
        if (i != 2) {
            return null;
        }
        return LOCAL_TIMEZONE;
    }

    @Override
    public final String toString() {
        // After the class name and hex identity hash, the output ends in number=2
        // name=LOCAL_TIMEZONE for LOCAL_TIMEZONE.
        return "<" + TimeZoneType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
    }

    public static bd getVerifier() {
        return TimeZoneTypeVerifier.INSTANCE;
    }
}
