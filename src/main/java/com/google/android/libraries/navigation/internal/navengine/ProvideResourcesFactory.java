/*
 * Returns the Resources held in NavigationModule's resources field through j_2.b. a() always
 * throws NoSuchMethodError, so only the static method can be used.
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.afs.j_2;

public final class ProvideResourcesFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static Resources provideResources(NavigationModule navigationModule) {
        return j_2.b(navigationModule.resources);
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
