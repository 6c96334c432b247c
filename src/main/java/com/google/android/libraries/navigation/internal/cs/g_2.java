/*
 * When the accessor reports it is ready, asks it for a drawable built from the stored source and,
 * if one comes back, passes it to the callback on the controller's executor.
 */
package com.google.android.libraries.navigation.internal.cs;

import com.google.android.libraries.navigation.internal.traffic2.f_2;
import com.google.android.libraries.navigation.internal.oj.x;
import com.google.android.libraries.navigation.internal.drawables2.z;

import java.util.concurrent.Executor;

final class g_2 implements com.google.android.libraries.navigation.internal.gg.a.d {
    private final c c;
    private final x a;
    private final f_2 b;

    g_2(c controller, x sourceProvider, f_2 callback) {
        this.c = controller;
        this.a = sourceProvider;
        this.b = callback;
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.gg.a accessor) {
        // The method is synchronized on this instance, so overlapping accessor calls run one at a
        // time. A null drawable means the callback is never invoked.
        if (accessor.a()) {
            z drawable = accessor.a(this.a);
            if (drawable != null) {
                // The values are captured into locals so the lambda carries them, and the callback
                // runs later on that executor rather than on the caller's thread.
                Executor executor = this.c.b_4;
                f_2 trafficCallback = this.b;
                executor.execute(() -> trafficCallback.a(drawable));
            }
        }
    }
}
