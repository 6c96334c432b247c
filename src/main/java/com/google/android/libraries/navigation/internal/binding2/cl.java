/*
 * Reads a flag from a co binding: cq bindings answer through b(), cn bindings through a(), and any
 * other type gives false.
 */
package com.google.android.libraries.navigation.internal.binding2;

public final class cl {

    public static boolean a(co binding) {
        return binding instanceof cq ? ((cq)binding).b() : false;
    }

    public static boolean b(co binding) {
        return binding instanceof cn ? ((cn)binding).a() : false;
    }
}
