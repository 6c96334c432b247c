/*
 * Returns a new qr.g_2 strategy from NavigationModule.createStrategy; the module argument is never
 * read, and a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

public final class StrategyFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.qr.d createStrategy(NavigationModule navigationModule) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(NavigationModule.createStrategy());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
