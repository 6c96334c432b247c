/*
 * Issues view ids from View.generateViewId on API 17 and later, and otherwise from a process-wide
 * counter starting at 1.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public final class ViewIds {
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    @Deprecated
    public static int generateId() {
        if (Build.VERSION.SDK_INT >= 17) {
            return View.generateViewId();
        }
        return nextFallbackId();
    }

    // Fallback for API levels without View.generateViewId(); wraps back to 1 past 0x00FFFFFF.
    private static int nextFallbackId() {
        int i;
        int i2;
        do {
            // Retries until no other thread has changed the counter between the read and the
            // write, then returns the value read. For example, with the counter at 16777215 the
            // call returns 16777215 and resets the counter to 1.
            i = idCounter.get();
            i2 = i + 1;
            if (i2 > 16777215) {
                i2 = 1;
            }
        } while (!idCounter.compareAndSet(i, i2));
        return i;
    }
}
