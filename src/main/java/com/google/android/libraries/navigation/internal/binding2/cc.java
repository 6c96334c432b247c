/*
 * Click adapter for a deprecated ci.b handler: it passes the stored view's bound model and that
 * view, and does nothing while no model is bound.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;
import android.view.View.OnClickListener;

final class cc implements OnClickListener {
    private final View a;
    private final Object b;

    cc(View view, Object handler) {
        this.a = view;
        this.b = handler;
    }

    @Override
    public final void onClick(View clicked) {
        ci model = by.d(this.a);
        if (model != null) {
            ((ci.b)this.b).a(model, this.a);
        }

    }
}
