/*
 * Deferred event builder that tags each event's route segment with a tuning message built from a
 * kind and a name. Both values are checked for null when the object is constructed. fillEvent then
 * copies the kind's number and the name into a new tuning message and stores it as the segment's
 * route, after the base event fields.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2.RouteSegmentBuilder;
import com.google.android.libraries.navigation.internal.routing2.Tuning;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class KeyedRequest extends EventBuilder {
    private final Tuning.Kind key;
    private final String name;

    public KeyedRequest(Tuning.Kind kind, String str, Clock clock) {
        super(clock.now());
        // A null kind or name fails here, at construction, rather than later when the event is
        // filled.
        Preconditions.checkNotNull(kind);
        Preconditions.checkNotNull(str);
        this.key = kind;
        this.name = str;
    }

    @Override
    public final boolean isDeferred() {
        return true;
    }

    @Override
    final synchronized void fillEvent(RouteSegmentBuilder routeSegmentBuilder) {
        super.fillEvent(routeSegmentBuilder);
        Tuning.Builder builder = (Tuning.Builder) Tuning.DEFAULT_INSTANCE.newBuilder();
        Tuning.Kind kind = this.key;
        if (builder.isBuilt) {
            builder.copyInstance();
            builder.isBuilt = false;
        }
        Tuning tuning = (Tuning) builder.instance;
        // The kind is stored by its number, not as the enum object.
        tuning.kind = kind.number;
        tuning.flags |= 1;
        String str = this.name;
        if (builder.isBuilt) {
            builder.copyInstance();
            builder.isBuilt = false;
        }
        Tuning tuning2 = (Tuning) builder.instance;
        if (str != null) {
            tuning2.flags |= 2;
            tuning2.name = str;
            if (routeSegmentBuilder.isBuilt) {
                routeSegmentBuilder.copyInstance();
                routeSegmentBuilder.isBuilt = false;
            }
            RouteSegment2 routeSegment2 = (RouteSegment2) routeSegmentBuilder.instance;
            // It is built only after both fields are set, and a new builder is made for each call,
            // so separate fills share no tuning state.
            Tuning tuning3 = (Tuning) builder.build();
            if (tuning3 != null) {
                routeSegment2.route = tuning3;
                routeSegment2.flags |= 256;
                return;
            }
            throw null;
        }
        throw null;
    }
}
