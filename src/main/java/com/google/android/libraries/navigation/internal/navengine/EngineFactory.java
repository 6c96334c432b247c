/*
 * Builds the na.e_2 engine by forwarding all fourteen arguments to NavigationModule.createEngine,
 * which hands them to na.e_2.a, and passes the result through afs.j_2.b. The three agp.a providers
 * are forwarded as providers and are not called here. The instance method a() always throws
 * NoSuchMethodError, so only the static method produces an engine.
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.Context;

import com.google.android.libraries.navigation.internal.connectivity.ef;
import com.google.android.libraries.navigation.internal.connectivity.gb;
import com.google.android.libraries.navigation.internal.routing2.ed;
import com.google.android.libraries.navigation.internal.zt.ah;

public final class EngineFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.na.e_2 createEngine(Context context, com.google.android.libraries.navigation.internal.od.f_2 prefStore, com.google.android.libraries.navigation.internal.mz.a sessionController, com.google.android.libraries.navigation.internal.pb.c versionSource, com.google.android.libraries.navigation.internal.pb.a versionInfo, ed config, com.google.android.libraries.navigation.internal.mn.e_2 connectivityMonitor, String name, com.google.android.libraries.navigation.internal.r.a asyncStringLookup, com.google.android.libraries.navigation.internal.agp.a<gb> gbProvider, com.google.android.libraries.navigation.internal.nm.b monitor, com.google.android.libraries.navigation.internal.agp.a<ef> efProvider, com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.acq.h_2>> optionalProvider, com.google.android.libraries.navigation.internal.nl.a tracker) {
        // Arguments go out in this method's own order; createEngine then moves context to third
        // place after prefStore and sessionController, so adding or reordering a parameter means
        // changing this signature, createEngine and its call to na.e_2.a together.
        return com.google.android.libraries.navigation.internal.afs.j_2.b(NavigationModule.createEngine(context, prefStore, sessionController, versionSource, versionInfo, config, connectivityMonitor, name, asyncStringLookup, gbProvider, monitor, efProvider, optionalProvider, tracker));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
