/*
 * Adapts a message of type d to the o_2 interface, computing the millisecond timestamp once in the
 * constructor. a() tests the same 0x4 bit of proto.a, so getTime() returns -1 exactly when a() is
 * false; b() is always false and c() is always 0.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.aag.l_2;
import com.google.android.libraries.navigation.internal.aeu.b.b_2;
import com.google.android.libraries.navigation.internal.aeu.b.d;
import com.google.android.libraries.navigation.internal.location2.o_2;

import java.util.concurrent.TimeUnit;

public final class ProtoLocation implements o_2 {
    private final d proto;
    private final long timeMillis;

    public ProtoLocation(final d proto) {
        super();
        this.proto = proto;
        final d proto2 = this.proto;
        final int y = ((proto2.e == null) ? b_2.d : proto2.e).b_4;
        final d proto3 = this.proto;
        l_2.a(y, ((proto3.e == null) ? b_2.d : proto3.e).c);
        final float floatValue = this.proto.f;
        // The timestamp is stored in microseconds; -1 marks a missing one.
        if ((this.proto.a & 0x4) != 0x0) {
            // toMillis truncates, so 1,500,999 microseconds becomes 1500 ms.
            this.timeMillis = TimeUnit.MICROSECONDS.toMillis(this.proto.d_4);
            return;
        }
        this.timeMillis = -1L;
    }

    @Override
    public final long c() {
        return 0L;
    }

    @Override
    public final long getTime() {
        return this.timeMillis;
    }

    @Override
    public final boolean a() {
        return (this.proto.a & 0x4) != 0x0;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final d f() {
        // Returns the same message reference that was passed to the constructor.
        return this.proto;
    }
}
