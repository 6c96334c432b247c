/*
 * Builds an nd.j_2 controller by handing its five arguments to NavigationModule.createController
 * and passing the result through afs.j_2.b; the instance method a() always throws
 * NoSuchMethodError, so only the static method yields a value.
 */
package com.google.android.libraries.navigation.internal.navengine;

public final class ControllerFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.nd.j_2 createController(com.google.android.libraries.navigation.internal.na.q channelSource, com.google.android.libraries.navigation.internal.nd.k_2 channelFactory, com.google.android.libraries.navigation.internal.mo.g_2 eventBus, com.google.android.libraries.navigation.internal.od.f_2 prefStore, Runnable runnable) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(NavigationModule.createController(channelSource, channelFactory, eventBus, prefStore, runnable));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
