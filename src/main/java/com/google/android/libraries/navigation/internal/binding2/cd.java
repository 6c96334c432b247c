/*
 * Forwards clicks to a plain OnClickListener only while a model is bound to the stored view, and
 * the listener receives the stored view rather than the clicked one.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;
import android.view.View.OnClickListener;

final class cd implements OnClickListener {
    private final View a;
    private final Object b;

    cd(View view, Object listener) {
        this.a = view;
        this.b = listener;
    }

    @Override
    public final void onClick(View clicked) {
        ci model = by.d(this.a);
        if (model != null) {
            OnClickListener clickListener = (OnClickListener)this.b;
            clickListener.onClick(this.a);
        }

    }
}
