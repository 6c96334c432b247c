/*
 * Creates a new dr.b loader for the given Context through NavigationModule.createLoader; the
 * module argument is unread, so its override context does not apply, and a() throws
 * NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.Context;

public final class LoaderFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.dr.c createLoader(NavigationModule navigationModule, Context context) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(NavigationModule.createLoader(context));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
