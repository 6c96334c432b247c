package com.google.android.libraries.navigation.internal.pn;

import com.google.android.libraries.navigation.internal.aau.p;

public final class a {
    // Shifts the value right four bits at a time while p.a(2, value) is negative, then checks it equals 2.
    public static boolean a(int unused, int value) {
        // The shift is unsigned, so a negative value turns non-negative after one step. The first
        // argument is never read.
        for (; p.a(2, value) < 0; value >>>= 4) {
        }
        return 2 == value;
    }
}
