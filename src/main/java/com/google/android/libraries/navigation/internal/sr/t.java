/*
 * Partial r implementation whose final a() returns a null IBinder, leaving a(int, int, int)
 * abstract.
 */
package com.google.android.libraries.navigation.internal.sr;

import android.os.IBinder;

public abstract class t implements r {
    @Override // com.google.android.libraries.navigation.internal.sr.r
    public final IBinder a() {
        return null;
    }
}
