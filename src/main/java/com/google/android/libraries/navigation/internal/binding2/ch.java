/*
 * Returns b() of the object from bt.a(view), or null when bt.a returns null.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

public class ch {
    public static ce<?> a(View view) {
        bt binder = bt.a(view);
        return binder == null ? null : binder.b();
    }
}
