/*
 * Passes each touch event to n_2 and consumes it, but only while the view is both enabled and
 * clickable; otherwise the event is not handled here.
 */
package com.google.android.libraries.navigation.internal.gq;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.navigation.internal.path.n_2;

final class f_2 implements View.OnTouchListener {
    private final View a;
    private final n_2 b;

    f_2(View view, n_2 gestureDetector) {
        this.a = view;
        this.b = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!a.isEnabled() || !a.isClickable()) {
            return false;
        }
        b.a(event);
        return true;
    }
}
