/*
 * Builds a j.w location client through the static provideLocationClient. That method has
 * ServiceProviders hand the application context to l.aa.a and passes the result through j_2.b. The
 * instance a() method only throws.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

public final class LocationClientFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    // Not supported; the static factory method is used instead.
    @Override
    public Object a() {
        throw new NoSuchMethodError();
    }

    public static com.google.android.libraries.navigation.internal.j.w provideLocationClient(Application application) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ServiceProviders.provideLocationClient(application));
    }
}
