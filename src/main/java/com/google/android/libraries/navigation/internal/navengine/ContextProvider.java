/*
 * Holds a Context given at construction and, on every call to a(), passes it to oo.d.a and returns
 * that result, so the lookup happens at call time rather than when the provider is built.
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.Context;

import com.google.android.libraries.navigation.internal.zt.bt;

final class ContextProvider implements bt {
    private final Context context;

    ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object a() {
        return com.google.android.libraries.navigation.internal.oo.d.a(this.context);
    }
}
