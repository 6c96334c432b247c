/*
 * Renders controller k_2's marker state into a render state each frame and records whether
 * animation continues. render and isVisible both lock on controller.p_2. render fires the g
 * listeners after that lock is released.
 */
package com.google.android.libraries.navigation.internal.hp;

import android.os.Build;

final class MarkerRenderer implements Renderable {
    private final k_2 controller;
    private boolean animating;

    MarkerRenderer(k_2 controller) {
        this.controller = controller;
        this.animating = false;
    }

    @Override
    public final boolean isVisible() {
        // Takes the same lock render holds while writing p_2, so c() is not read mid-update.
        synchronized (this.controller.p_2) {
            if (!this.controller.p_2.c()) {
                return false;
            }
        }
        return this.animating;
    }

    @Override
    public final void render(com.google.android.libraries.navigation.internal.ht.d renderState) {
        float f;
        k_2 controller = this.controller;
        // With no z, render clears renderState through b() and leaves animating at its last value.
        if (controller.z == null) {
            renderState.b();
            return;
        }
        this.animating = controller.q_2.a(controller.d_4.a());
        synchronized (this.controller.p_2) {
            this.controller.q_2.a(this.controller.p_2);
            // On API level 17 or later with b_4.j set, this compares p_2.p with c_3.d(); otherwise
            // it compares p_2.o with c_3.a(). A true result makes n 1.0, false makes it 0.0.
            if (Build.VERSION.SDK_INT >= 17 && this.controller.b_4.j
                    ? com.google.android.libraries.navigation.internal.ed.q.a(this.controller.p_2.p, this.controller.c_3.d())
                    : com.google.android.libraries.navigation.internal.ed.q.a(this.controller.p_2.o, this.controller.c_3.a())) {
                f = 1.0f;
            } else {
                f = 0.0f;
            }
            if (this.controller.p_2.n != f) {
                this.controller.p_2.n = f;
            }
            renderState.a(this.controller.p_2);
        }
        for (com.google.android.libraries.navigation.internal.hq.g_2 listener : this.controller.g) {
            listener.a();
        }
    }
}
