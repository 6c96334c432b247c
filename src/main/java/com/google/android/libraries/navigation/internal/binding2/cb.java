/*
 * Predicate that matches a by whose view type is the same bs instance; by.a(View, bs) uses it when
 * searching the tree.
 */
package com.google.android.libraries.navigation.internal.binding2;

import com.google.android.libraries.navigation.internal.zt.am;

final class cb implements am {
    private final bs a;

    cb(bs state) {
        this.a = state;
    }

    private final boolean a(by<?> binding) {
        return binding.a(this.a);
    }

    @Override
    public final boolean a(Object x) {
        return this.a((by) x);
    }
}
