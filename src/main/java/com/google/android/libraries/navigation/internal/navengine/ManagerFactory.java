/*
 * Builds an na.ag manager through NavigationModule.createManager, which combines oo.d.b(), the
 * version info's c() value and a ContextProvider for the given Context; a() always throws
 * NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.Context;

public final class ManagerFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.na.ag createManager(Context context, com.google.android.libraries.navigation.internal.pb.a versionInfo) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(NavigationModule.createManager(context, versionInfo));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
