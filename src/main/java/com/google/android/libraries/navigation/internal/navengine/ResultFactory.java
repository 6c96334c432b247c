/*
 * Yields the eu.p session from NavigationModule.resolveSession, which uses the module's session
 * source when set and otherwise derives one from configSettings; a() always throws
 * NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

public final class ResultFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.eu.p createResult(NavigationModule navigationModule, com.google.android.libraries.navigation.internal.ne.e_2 configSettings) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(navigationModule.resolveSession(configSettings));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
