/*
 * Creates a new cx.f_2 on every a() call, passes it through j_2.b and returns it typed as cx.c.
 * Nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class RequestModifierSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.cx.c createRequestModifier() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(new com.google.android.libraries.navigation.internal.cx.f_2());
    }

    @Override
    public Object a() {
        return createRequestModifier();
    }
}
