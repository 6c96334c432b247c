/*
 * Value object describing one logged request: an EventSource, a time with an offset to subtract, a
 * zoom level and an OptionalTaggedValue key. getTile and getTileBuilder turn it into a Step2
 * builder through ReportMessages. Equality and hashing look only at the source fields and the key,
 * so two requests for the same source and key match even if their times or zoom levels differ.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import com.google.android.libraries.navigation.internal.diagnostics2.EventSource;
import com.google.android.libraries.navigation.internal.diagnostics2.OptionalTaggedValue;
import com.google.android.libraries.navigation.internal.diagnostics2.ReportMessages;
import com.google.android.libraries.navigation.internal.routing2.Step2;
import com.google.android.libraries.navigation.internal.zt.af;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.Arrays;

public final class TileRequest {
    public final EventSource source;
    public final long time;
    private final long timeOffset;
    public final int zoomLevel;
    public final OptionalTaggedValue key;

    public TileRequest(EventSource source, long time, long timeOffset, int zoomLevel, OptionalTaggedValue key) {
        this.source = source;
        this.time = time;
        this.timeOffset = timeOffset;
        this.zoomLevel = zoomLevel;
        this.key = key;
        // The constructor passes the result of zoomLevel != 0 to ak.b after the fields are set.
        ak.b(zoomLevel != 0);
    }

    private final int computeKeyHash() {
        OptionalTaggedValue optionalTaggedValue = this.key;
        // Hashes the key's getKey and getStatus, the same two values matchesKey compares, which
        // keeps hashCode consistent with equals.
        return Arrays.hashCode(new Object[]{optionalTaggedValue.getKey(), optionalTaggedValue.getStatus()});
    }

    public final Step2 getTile() {
        // The builder receives the adjusted time; for example, time 5000 and timeOffset 1200 give
        // 3800.
        return (Step2) ReportMessages.buildRequest(this.source, this.time - this.timeOffset, this.zoomLevel).t();
    }

    public final Step2.Builder getTileBuilder() {
        return ReportMessages.buildRequest(this.source, this.time - this.timeOffset, this.zoomLevel);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TileRequest)) {
            return false;
        }
        TileRequest tileRequest = (TileRequest) obj;
        // Passes the source's type, id, index, payload and parent, and then the key's parts, to
        // af.a pairwise. time, timeOffset and zoomLevel are not part of equality.
        return af.a(this.source.type, tileRequest.source.type) && af.a(this.source.id, tileRequest.source.id) && af.a(this.source.index, tileRequest.source.index) && af.a(this.source.payload, tileRequest.source.payload) && af.a(this.source.parent, tileRequest.source.parent) && matchesKey(tileRequest.key);
    }

    public final int hashCode() {
        // Uses the same five source fields plus the key hash that equals checks, so equal requests
        // hash alike.
        return Arrays.hashCode(new Object[]{this.source.type, this.source.id, this.source.payload, this.source.index, this.source.parent, computeKeyHash()});
    }

    private final boolean matchesKey(OptionalTaggedValue other) {
        OptionalTaggedValue optionalTaggedValue = this.key;
        return af.a(optionalTaggedValue.getKey(), other.getKey()) && af.a(optionalTaggedValue.getStatus(), other.getStatus());
    }
}
