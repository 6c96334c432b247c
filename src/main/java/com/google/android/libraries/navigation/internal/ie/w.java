/*
 * Adapts a t instance to the e_2 interface, with a() returning t's current a_5 field.
 */
package com.google.android.libraries.navigation.internal.ie;

final class w implements com.google.android.libraries.navigation.internal.jr.e_2 {
    private final t a;

    w(t tracker2) {
        this.a = tracker2;
    }

    @Override
    public final int a() {
        return this.a.a_5;
    }
}
