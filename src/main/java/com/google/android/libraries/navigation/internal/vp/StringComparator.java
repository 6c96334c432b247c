/*
 * Orders provider names using the comparator from jw.a.c(), applied to the value that the
 * tracker's recentProviders returns for each name.
 */
package com.google.android.libraries.navigation.internal.vp;

import com.google.android.libraries.navigation.internal.zv.jw;
import com.google.android.libraries.navigation.internal.zv.kc;

final class StringComparator extends kc {
    private final SpeedTracker tracker;

    StringComparator(SpeedTracker tracker) {
        this.tracker = tracker;
    }

    private final synchronized int compareProviders(String str, String str2) {
        return jw.a.c().compare(this.tracker.recentProviders.a(str), this.tracker.recentProviders.a(str2));
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to String, so any other type throws ClassCastException.
        return compareProviders((String) obj, (String) obj2);
    }
}
