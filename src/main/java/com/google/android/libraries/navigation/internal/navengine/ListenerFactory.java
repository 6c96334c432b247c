/*
 * Returns the shared NoOpListener singleton, whose a(event) does nothing; the NavigationModule
 * argument is never read, and a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

public final class ListenerFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.dq.a createListener(NavigationModule navigationModule) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(NoOpListener.INSTANCE);
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
