/*
 * Produces a Context by asking a NavigationModule to resolve the given one, so the module's
 * override context wins when set; the instance method a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.Context;

public final class ContextFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static Context createContext(NavigationModule navigationModule, Context context) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(navigationModule.resolveContext(context));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
