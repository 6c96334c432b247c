/*
 * Returns the ado.r obtained by calling e() on the given eu.p session; the NavigationModule
 * argument is never read, and a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

public final class ViewFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.ado.r createView(NavigationModule navigationModule, com.google.android.libraries.navigation.internal.eu.p session) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(session.e());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
