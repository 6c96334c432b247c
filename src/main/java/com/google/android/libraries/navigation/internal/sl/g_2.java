/*
 * Parcelable registration that carries a version, an optional e_2 request and two callbacks kept
 * as interfaces. The version 1 factory includes a request and the version 2 factory omits it. Both
 * factories require an orientation callback and accept a null client callback. a() and b() give
 * the callbacks back as binders, possibly null, for f_2 to write.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class g_2 extends com.google.android.libraries.navigation.internal.rv.a {
    public static final Parcelable.Creator<g_2> CREATOR = new f_2();

    public int a;

    public e_2 b;
    private com.google.android.libraries.navigation.internal.sk.ad c;
    private m_2 d;

    /**
     * Used by f_2 when reading; a null binder leaves its callback null instead of being converted.
     */
    g_2(
            int version,
            e_2 request,
            IBinder orientationCallback,
            IBinder clientCallback) {
        this.a = version;
        this.b = request;
        this.c =
                orientationCallback == null ? null
                        : com.google.android.libraries.navigation.internal.sk.ac.a(orientationCallback);
        this.d =
                clientCallback != null ? l_2.a(clientCallback) : null;
    }

    public static g_2 a(
            e_2 request, com.google.android.libraries.navigation.internal.sk.ad orientationCallback,
            m_2 callback) {
        return new g_2(
                1,
                request,
                orientationCallback.asBinder(),
                callback == null ? null : callback.asBinder());
    }

    /**
     * Field 3 binder, or null when no orientation callback is held.
     */
    final IBinder a() {
        return this.c == null ? null : this.c.asBinder();
    }

    final IBinder b() {
        return this.d == null ? null : this.d.asBinder();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        f_2.a(this, parcel, flags);
    }

    public static g_2 a(
            com.google.android.libraries.navigation.internal.sk.ad orientationCallback,
            m_2 callback) {
        return new g_2(
                2,
                null,
                orientationCallback.asBinder(),
                callback == null ? null : callback.asBinder());
    }
}
