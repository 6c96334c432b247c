/*
 * Each a() call creates a new NoOpHandler, passes it through j_2.b and returns it typed as re.b.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class NoOpHandlerSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.re.b createHandler() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(new NoOpHandler());
    }

    @Override
    public Object a() {
        return createHandler();
    }
}
