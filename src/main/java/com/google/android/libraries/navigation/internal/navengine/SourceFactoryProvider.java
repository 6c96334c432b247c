/*
 * Chooses the source factory: the one held in SourceOverrides when it is non-null, otherwise the
 * ay default given here. The choice is returned through j_2.b. On the NavEngines.create path the
 * override is null, so the default is always used. a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.oa.ay;

public final class SourceFactoryProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.ado.s, com.google.android.libraries.navigation.internal.ado.z> provideSourceFactory(SourceOverrides sourceOverrides, ay defaultSource) {
        return j_2.b(sourceOverrides.orDefaultSource(defaultSource));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
