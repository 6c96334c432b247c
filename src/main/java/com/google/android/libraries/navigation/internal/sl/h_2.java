/*
 * Parcelable wrapper for one rq.ad result, exposed through a() from the rq.z interface it
 * implements and written to parcels by k_2.a.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.os.Parcel;
import android.os.Parcelable;

public final class h_2
        extends com.google.android.libraries.navigation.internal.rv.a
        implements com.google.android.libraries.navigation.internal.rq.z {
    public static final Parcelable.Creator<h_2> CREATOR;
    public final com.google.android.libraries.navigation.internal.rq.ad a;

    static {
        // An instance wrapping rq.ad.a is constructed here before CREATOR is assigned.
        new h_2(com.google.android.libraries.navigation.internal.rq.ad.a);
        CREATOR = new k_2();
    }

    public h_2(com.google.android.libraries.navigation.internal.rq.ad result) {
        this.a = result;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rq.ad a() {
        return this.a;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        k_2.a(
                this,
                dest,
                flags
        );
    }

}
