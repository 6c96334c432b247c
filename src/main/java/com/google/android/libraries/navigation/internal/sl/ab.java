/*
 * Parcelable request that carries a version, an optional z request, an optional PendingIntent and
 * up to three callbacks. The callbacks are stored as interfaces and turned back into binders for
 * writing. The factory that takes a request and a device callback sets version 1, and the
 * callback-only factories set version 2. writeToParcel hands the object to ae.a, which reads the
 * binders through a(), b() and c().
 */
package com.google.android.libraries.navigation.internal.sl;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.sk.ah;
import com.google.android.libraries.navigation.internal.sk.ai;
import com.google.android.libraries.navigation.internal.sk.aj;

public final class ab extends com.google.android.libraries.navigation.internal.rv.a {
    public static final Parcelable.Creator<ab> CREATOR = new ae();
    public z b;
    public int a;
    public PendingIntent c;
    /**
     * Callbacks rebuilt from binders in the constructor; each stays null when its binder was null.
     */
    private m_2 f;
    private com.google.android.libraries.navigation.internal.sk.ae e;
    private aj d;

    /**
     * Also used by ae when reading from a parcel, so any binder may be null and is converted only
     * when present.
     */
    ab(
            int version,
            z request,
            IBinder activityCallbackBinder,
            PendingIntent pendingIntent,
            IBinder deviceCallbackBinder,
            IBinder clientCallbackBinder) {
        this.a = version;
        this.b = request;
        this.d = activityCallbackBinder == null ? null : ai.a(activityCallbackBinder);
        this.c = pendingIntent;
        this.e = deviceCallbackBinder == null ? null : ah.a(deviceCallbackBinder);
        this.f = clientCallbackBinder != null ? l_2.a(clientCallbackBinder) : null;
    }

    /**
     * Version 2 form with only an activity callback; activityCallback must be non-null because
     * asBinder() is called on it, while clientCallback may be null.
     */
    public static ab a(aj activityCallback,
                       m_2 clientCallback) {
        return new ab(
                2,
                null,
                activityCallback.asBinder(),
                null,
                null,
                clientCallback != null ? clientCallback.asBinder() : null);
    }

    /**
     * Returns null when no device callback was set, so the writer passes null for field 5.
     */
    final IBinder b() {
        return this.e == null ? null : this.e.asBinder();
    }

    final IBinder c() {
        return this.f == null ? null : this.f.asBinder();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ae.a(this, dest, flags);
    }

    /**
     * Version 1 form carrying the request and a device callback, which must be non-null.
     */
    public static ab a(z request, com.google.android.libraries.navigation.internal.sk.ae deviceCallback,
                       m_2 clientCallback) {
        return new ab(
                1,
                request,
                null,
                null,
                deviceCallback.asBinder(),
                clientCallback != null ? clientCallback.asBinder() : null);
    }

    /**
     * Version 2 form with a device callback but no request.
     */
    public static ab a(com.google.android.libraries.navigation.internal.sk.ae deviceCallback, m_2 clientCallback) {
        return new ab(
                2,
                null,
                null,
                null,
                deviceCallback.asBinder(),
                clientCallback != null ? clientCallback.asBinder() : null
        );
    }

    /**
     * Binder for field 3 of the parcel, or null when there is no activity callback.
     */
    final IBinder a() {
        return this.d == null ? null : this.d.asBinder();
    }
}
