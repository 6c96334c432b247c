/*
 * Holds up to three parts: an EventId key, an IdentifierBase status and an Integer count, each
 * reached through a wrapper whose b() is read only after a() is checked. The of factories wrap the
 * key and a status built from an int, then pass them with the count to create. toProto copies
 * whichever parts pass that check into a Session. toProtoWithKey, getValue, isZero and matchesKey
 * first require, through ak.b, the parts they read.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.codes.CounterProto;
import com.google.android.libraries.navigation.internal.eventid.EventId;
import com.google.android.libraries.navigation.internal.eventid.EventIdCodec;
import com.google.android.libraries.navigation.internal.routing2.LogConfig;
import com.google.android.libraries.navigation.internal.clientinfo.SessionProto;
import com.google.android.libraries.navigation.internal.session.SnapshotProto;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.Serializable;

public abstract class OptionalTaggedValue implements Serializable {
    /**
     * Every instance made by the of factories is an ImpressionReference built here.
     */
    private static OptionalTaggedValue create(ah<EventId> key, ah<IdentifierBase> status, ah<Integer> count) {
        return new ImpressionReference(key, status, count);
    }

    public final SessionProto.Session toProto() {
        at.b builder = (SessionProto.Session.SessionBuilder)SessionProto.Session.DEFAULT_INSTANCE.s();
        if (this.getKey().a()) {
            // The key's encoded string is parsed into a Snapshot; a null result leaves
            // surfaceState and its 2048 flag unset instead of failing.
            SnapshotProto.Snapshot snapshot = EventIdCodec.parseEventId(((EventId)this.getKey().b()).encoded);
            if (snapshot != null) {
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }

                SessionProto.Session session = (SessionProto.Session)builder.b_4;
                snapshot.getClass();
                session.surfaceState = snapshot;
                session.bitField |= 2048;
            }
        }

        if (this.getStatus().a()) {
            CounterProto.CounterList counters = ((IdentifierBase)this.getStatus().b()).getCounters();
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }

            SessionProto.Session session = (SessionProto.Session)builder.b_4;
            // getClass forces a NullPointerException if getCounters returned null, before the
            // field is assigned.
            counters.getClass();
            session.clientInfo = counters;
            session.bitField |= 4;
        }

        if (this.getCount().a()) {
            int count = (Integer)this.getCount().b();
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }

            SessionProto.Session session = (SessionProto.Session)builder.b_4;
            session.bitField |= 8;
            // The count lands in sourceCode, flagged by bit 8; an absent count leaves that field
            // at its default.
            session.sourceCode = count;
        }

        return (SessionProto.Session)builder.t();
    }

    public abstract ah<Integer> getCount();

    public abstract ah<EventId> getKey();

    public final int getValue() {
        ak.b(this.getStatus().a());
        return ((IdentifierBase)this.getStatus().b()).getValue();
    }

    public abstract ah<IdentifierBase> getStatus();

    public final boolean isZero() {
        ak.b(this.getStatus().a());
        // Delegates to getValue, which repeats the same status check.
        return this.getValue() == 0;
    }

    public final LogConfig toProtoWithKey() {
        ah<EventId> key = this.getKey();
        boolean ready;
        if (key.a() && this.getStatus().a()) {
            ready = true;
        } else {
            ready = false;
        }

        // Unlike toProto, a missing key or status is rejected here rather than skipped, so callers
        // must supply both.
        ak.b(ready);
        at.b builder = (LogConfig.Builder)LogConfig.DEFAULT_INSTANCE.s();
        // A key that does not parse to a Snapshot yields a LogConfig holding only the counters,
        // with only bit 2 set.
        SnapshotProto.Snapshot snapshot = EventIdCodec.parseEventId(key.b().encoded);
        if (snapshot != null) {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }

            LogConfig config = (LogConfig)builder.b_4;
            snapshot.getClass();
            config.snapshot = snapshot;
            config.bitField |= 1;
        }

        CounterProto.CounterList counters = ((IdentifierBase)this.getStatus().b()).getCounters();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }

        LogConfig config = (LogConfig)builder.b_4;
        counters.getClass();
        config.counters = counters;
        config.bitField |= 2;
        return (LogConfig)builder.t();
    }

    public static OptionalTaggedValue of(EventId eventId) {
        // Uses a status value of 0 and the zt.b.a constant as the count.
        return of(eventId, 0, (ah) com.google.android.libraries.navigation.internal.zt.b.a);
    }

    public static OptionalTaggedValue of(EventId eventId, int value, ah<Integer> count) {
        // Key and status are each wrapped with ah.b; the count is passed on as given.
        return create(ah.b(eventId), ah.b(IdentifierBase.of(value)), count);
    }

    public final boolean matchesKey(String key) {
        ak.b(this.getKey().a());
        return this.getKey().equals(EventId.parse(key));
    }
}
