package com.google.android.libraries.navigation.internal.gc;

import com.google.android.libraries.navigation.internal.concurrent.Sleeper;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class GcProbe {
    /**
     * The sleep comes first so that a collection has a chance to clear the reference before it is
     * checked.
     */
    private static boolean awaitAndCheck(WeakReference weakReference, long millis) {
        Sleeper.sleep(millis, TimeUnit.MILLISECONDS);
        return weakReference.get() == null;
    }

    // Waits the given milliseconds and reports whether a fresh, unreferenced object was collected meanwhile.
    public static boolean isCollectedAfter(long millis) {
        // The new Object is reachable only through the weak reference, so any collection during
        // the wait may clear it.
        return awaitAndCheck(new WeakReference(new Object()), millis);
    }
}
