/*
 * Reads and writes ab objects in the same field-tagged parcel format used for z. The reader
 * defaults version to 1 and everything else to null, fills fields 1 to 6 by id, and passes them to
 * ab's constructor, which turns non-null binders back into callbacks. The writer emits the same
 * six ids and takes the callbacks as binders from ab's accessors.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.rv.c;
import com.google.android.libraries.navigation.internal.rv.e_2;

public final class ae implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ab[size];
    }

    private static ab a(Parcel parcel) {
        int end = c.a(parcel);
        z request = null;
        IBinder activityCallbackBinder = null;
        PendingIntent pendingIntent = null;
        IBinder deviceCallbackBinder = null;
        IBinder clientCallbackBinder = null;
        // Version 1 is assumed when field 1 is absent, the same value the request-carrying factory
        // in ab uses.
        int version = 1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; for example, a header whose low bits
            // are 5 stores a device callback binder.
            switch (0xFFFF & header) {
                case 1:
                    version = c.d(parcel, header);
                    break;
                case 2:
                    request = c.a(parcel, header, z.CREATOR);
                    break;
                case 3:
                    activityCallbackBinder = c.k(parcel, header);
                    break;
                case 4:
                    pendingIntent = c.a(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    deviceCallbackBinder = c.k(parcel, header);
                    break;
                case 6:
                    clientCallbackBinder = c.k(parcel, header);
                    break;
                // Unknown ids leave all locals unchanged.
                default:
                    c.a(parcel, header);
                    break;
            }
        }
        c.s(parcel, end);
        return new ab(version, request, activityCallbackBinder, pendingIntent, deviceCallbackBinder, clientCallbackBinder);
    }

    /**
     * Ids here must match the reader's cases: 1 version, 2 request, 3 activity callback, 4
     * PendingIntent, 5 device callback, 6 client callback.
     */
    static void a(ab activityRequest, Parcel parcel, int flags) {
        int start = e_2.a(parcel, 20293);
        e_2.a(parcel, 1, activityRequest.a);
        e_2.a(parcel, 2, activityRequest.b, flags, false);
        e_2.a(parcel, 3, activityRequest.a(), false);
        e_2.a(parcel, 4, activityRequest.c, flags, false);
        e_2.a(parcel, 5, activityRequest.b(), false);
        e_2.a(parcel, 6, activityRequest.c(), false);
        e_2.b(parcel, start);
    }
}
