/*
 * Reads and writes a z request in a field-tagged parcel format. The reader starts each field at
 * its default, then loops over headers. It takes the field id from the low 16 bits of each header
 * and fills the matching local, and ids without a case go to the default branch. After the loop it
 * builds z from the collected values. The writer emits ids 1 and 5 to 14, which must stay in step
 * with the reader's cases.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.rv.c;
import com.google.android.libraries.navigation.internal.rv.e_2;
import com.google.android.libraries.navigation.internal.sk.ao;

import java.util.List;

public final class ac implements Parcelable.Creator {
    private static z a(Parcel parcel) {
        int end = c.a(parcel);
        // Defaults apply when a field is absent: clients falls back to z.a, the timeout to
        // Long.MAX_VALUE, the flags to false, and the strings and request to null.
        List clients = z.a;
        ao request = null;
        String tag = null;
        String moduleId = null;
        String contextTag = null;
        long timeoutMillis = Long.MAX_VALUE;
        boolean allowCache = false;
        boolean allowWifi = false;
        boolean allowRoaming = false;
        boolean allowDeadReckoning = false;
        boolean allowGps = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the case: a header of 0x0003000E, for instance, masks to
            // 14 and sets timeoutMillis.
            switch (0xFFFF & header) {
                // Ids 2 to 4, and any other id without a case, land here and leave the locals
                // unchanged.
                default:
                    c.a(parcel, header);
                    break;
                case 14:
                    timeoutMillis = c.f(parcel, header);
                    break;
                case 13:
                    contextTag = c.j(parcel, header);
                    break;
                case 12:
                    allowGps = c.b(parcel, header);
                    break;
                case 11:
                    allowDeadReckoning = c.b(parcel, header);
                    break;
                case 10:
                    moduleId = c.j(parcel, header);
                    break;
                case 9:
                    allowRoaming = c.b(parcel, header);
                    break;
                case 8:
                    allowWifi = c.b(parcel, header);
                    break;
                case 7:
                    allowCache = c.b(parcel, header);
                    break;
                case 6:
                    tag = c.j(parcel, header);
                    break;
                case 5:
                    clients = c.c(parcel, header, com.google.android.libraries.navigation.internal.ru.p.CREATOR);
                    break;
                // Being the last case, it needs no break.
                case 1:
                    request = c.a(parcel, header, ao.CREATOR);
            }

        }
        c.s(parcel, end);
        // Arguments are passed in ascending field-id order, 1 and then 5 through 14.
        return new z(
                request,
                clients,
                tag,
                allowCache,
                allowWifi,
                allowRoaming,
                moduleId,
                allowDeadReckoning,
                allowGps,
                contextTag,
                timeoutMillis
        );
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new z[size];
    }

    /**
     * Writes each field under the id the reader expects: b as 1, the list c as 5, then d through l
     * as 6 through 14 in order.
     */
    static void a(z request, Parcel dest, int flags) {
        int start = e_2.a(dest, 20293);
        e_2.a(dest, 1, request.b, flags, false);
        e_2.b(dest, 5, request.c, false);
        e_2.a(dest, 6, request.d, false);
        e_2.a(dest, 7, request.e);
        e_2.a(dest, 8, request.f);
        e_2.a(dest, 9, request.g);
        e_2.a(dest, 10, request.h, false);
        e_2.a(dest, 11, request.i);
        e_2.a(dest, 12, request.j);
        e_2.a(dest, 13, request.k, false);
        e_2.a(dest, 14, request.l);
        e_2.b(dest, start);
    }
}
