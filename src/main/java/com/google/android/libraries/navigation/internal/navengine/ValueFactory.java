/*
 * Returns the eq.c default held in the a field of the lo.b that the NavigationModule constructor
 * creates; a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

public final class ValueFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.eq.c createValue(NavigationModule navigationModule) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(navigationModule.getDefaultValue());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
