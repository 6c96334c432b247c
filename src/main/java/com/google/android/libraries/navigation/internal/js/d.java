/*
 * Connects e_2's tracker b_4, p and q to listeners A, B and C when the view attaches, and
 * disconnects them in reverse order when it detaches.
 */
package com.google.android.libraries.navigation.internal.js;

import android.view.View;

final class d implements View.OnAttachStateChangeListener {
    private final e_2 a;

    d(e_2 state) {
        this.a = state;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.a.b_4.a(this.a.A);
        this.a.c.a(this.a.B);
        this.a.d.a(this.a.C);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.a.d.a();
        this.a.c.a();
        this.a.b_4.a();
    }
}
