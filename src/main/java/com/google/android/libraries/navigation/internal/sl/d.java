/*
 * Reads and writes e_2 requests in the field-tagged parcel format. The reader starts from e_2.b
 * and e_2.a as defaults for the orientation request and the client list, and null for the tag. It
 * fills ids 1 to 3 using the low 16 bits of each header and builds e_2 from the result. The writer
 * emits the same three ids from fields c, d_4 and e.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.rv.c;

import java.util.List;

public final class d implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new e_2[size];
    }

    private static e_2 a(Parcel parcel) {
        int end = c.a(parcel);
        // Absent fields keep these shared defaults, so a parcel lacking id 1 yields the same e_2.b
        // instance rather than a new one.
        com.google.android.libraries.navigation.internal.sk.m_2 deviceOrientationRequest = e_2.b;
        List clients = e_2.a;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    deviceOrientationRequest = c.a(parcel, header,
                            com.google.android.libraries.navigation.internal.sk.m_2.CREATOR);
                    break;
                case 2:
                    clients = c.c(parcel, header, com.google.android.libraries.navigation.internal.ru.p.CREATOR);
                    break;
                case 3:
                    tag = c.j(parcel, header);
                    break;
                // Ids other than 1 to 3 leave the locals unchanged.
                default:
                    c.a(parcel, header);
                    break;
            }
        }
        c.s(parcel, end);
        return new e_2(deviceOrientationRequest, clients, tag);
    }

    static void a(e_2 request, Parcel parcel, int flags) {
        int start = com.google.android.libraries.navigation.internal.rv.e_2.a(parcel, 20293);
        com.google.android.libraries.navigation.internal.rv.e_2.a(parcel, 1, request.c, flags, false);
        com.google.android.libraries.navigation.internal.rv.e_2.b(parcel, 2, request.d_4, false);
        com.google.android.libraries.navigation.internal.rv.e_2.a(parcel, 3, request.e, false);
        com.google.android.libraries.navigation.internal.rv.e_2.b(parcel, start);
    }
}
