/*
 * Reads and writes g_2 registrations in the field-tagged parcel format. The reader defaults
 * version to 1 and the request and both callback binders to null. It fills ids 1 to 4 from the low
 * 16 bits of each header and passes them to g_2's constructor, which turns non-null binders into
 * callbacks. The writer emits the same ids and fetches binders through g_2's a() and b().
 */
package com.google.android.libraries.navigation.internal.sl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.rv.c;

public final class f_2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new g_2[size];
    }

    private static g_2 a(Parcel parcel) {
        int end = c.a(parcel);
        // Version 1 is used when id 1 is absent.
        int version = 0x1;
        e_2 request = null;
        IBinder orientationCallback = null;
        IBinder clientCallback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    version = c.d(parcel, header);
                    break;
                case 2:
                    request = c.a(parcel, header, e_2.CREATOR);
                    break;
                case 3:
                    orientationCallback = c.k(parcel, header);
                    break;
                case 4:
                    clientCallback = c.k(parcel, header);
                    break;
                // Other ids leave the locals unchanged.
                default:
                    c.a(parcel, header);
                    break;
            }
        }
        c.s(parcel, end);
        return new g_2(version, request, orientationCallback, clientCallback);
    }

    /**
     * Id order: 1 version, 2 request, 3 orientation callback binder, 4 client callback binder;
     * each must match a reader case.
     */
    static void a(g_2 registration, Parcel parcel, int flags) {
        int start = com.google.android.libraries.navigation.internal.rv.e_2.a(parcel, 20293);
        com.google.android.libraries.navigation.internal.rv.e_2.a(parcel, 1, registration.a);
        com.google.android.libraries.navigation.internal.rv.e_2.a(parcel, 2, registration.b, flags, false);
        com.google.android.libraries.navigation.internal.rv.e_2.a(parcel, 3, registration.a(), false);
        com.google.android.libraries.navigation.internal.rv.e_2.a(parcel, 4, registration.b(), false);
        com.google.android.libraries.navigation.internal.rv.e_2.b(parcel, start);
    }
}
