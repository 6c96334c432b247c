/*
 * Value holding an orientation request, a client list and a tag, written to and read from parcels
 * through d. The shared defaults a and b supply the empty client list and a default request for
 * the factory and the reader. Equality compares all three fields, while the hash uses only the
 * request.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.ru.bl;

import java.util.Collections;
import java.util.List;

/**
 * Internal representation of request parameters for the Internal device orientation API.
 */
public final class e_2 extends com.google.android.libraries.navigation.internal.rv.a {

    /**
     * Shared empty list; the factory and the reader use it for requests with no clients.
     */
    public static final List<com.google.android.libraries.navigation.internal.ru.p> a = Collections.emptyList();;

    /**
     * One shared default request instance, used by d when id 1 is absent.
     */
    public static final com.google.android.libraries.navigation.internal.sk.m_2 b =
            new com.google.android.libraries.navigation.internal.sk.m_2();

    public static final Parcelable.Creator<e_2> CREATOR = new d();

    public com.google.android.libraries.navigation.internal.sk.m_2 c;

    public List<com.google.android.libraries.navigation.internal.ru.p> d_4;

    public String e;

    e_2(
            com.google.android.libraries.navigation.internal.sk.m_2 deviceOrientationRequest,
            List<com.google.android.libraries.navigation.internal.ru.p> clients,
            String tag) {
        this.c = deviceOrientationRequest;
        this.d_4 = clients;
        this.e = tag;
    }

    /**
     * Builds a request with the shared empty client list.
     */
    public static e_2 a(
            String tag,
            com.google.android.libraries.navigation.internal.sk.m_2 deviceOrientationRequest) {
        return new e_2(deviceOrientationRequest, a, tag);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof e_2)) {
            return false;
        }
        e_2 that = (e_2) other;
        // Each field is compared with bl.a; objects of other classes, and null, give false.
        return bl.a(this.c, that.c)
                && bl.a(this.d_4, that.d_4)
                && bl.a(this.e, that.e);
    }

    @Override
    public final int hashCode() {
        // Instances that differ only in clients or tag get the same hash.
        return this.c.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.c);
        String valueOf2 = String.valueOf(this.d_4);
        String str = this.e;
        // 77 is the combined length of the four literal pieces: 58 for the prefix, 10 for ",
        // clients=", 7 for ", tag='" and 2 for the closing "'}".
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 77 + String.valueOf(valueOf2).length() + String.valueOf(str).length());
        sb.append("DeviceOrientationRequestInternal{deviceOrientationRequest=");
        sb.append(valueOf);
        sb.append(", clients=");
        sb.append(valueOf2);
        sb.append(", tag='");
        // A null tag is appended as "null", whose 4 characters are counted by
        // String.valueOf(str).length().
        sb.append(str);
        sb.append("'}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        d.a(this, parcel, flags);
    }
}
