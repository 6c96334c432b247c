/*
 * Abstract event builder whose events are deferred. After the base event fields are filled, it
 * attaches an options collection and a database collection that the subclass supplies to the route
 * segment. The timestamp is taken from the clock once, at construction.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.protos.Messages;
import com.google.android.libraries.navigation.internal.routing2.Collection2;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2.RouteSegmentBuilder;
import com.google.android.libraries.navigation.internal.clock.Clock;

public abstract class DatabaseRequest extends EventBuilder {
    /**
     * Starts empty and is final, so the collection built in fillEvent always has no values added
     * from here.
     */
    private final ImmutableList<Messages.Config> listeners = ImmutableList.of();

    public DatabaseRequest(Clock clock) {
        super(clock.now());
    }

    public abstract Collection2 getDb();

    @Override
    public final boolean isDeferred() {
        return true;
    }

    @Override
    final synchronized void fillEvent(RouteSegmentBuilder routeSegmentBuilder) {
        super.fillEvent(routeSegmentBuilder);
        // A new collection is built on every call, and a null result ends the method below with a
        // NullPointerException.
        Collection2 collection2 = (Collection2) ((Collection2.CollectionBuilder) Collection2.defaultInstance.newBuilder())
                .addAllValues(this.listeners).build();
        if (routeSegmentBuilder.isBuilt) {
            routeSegmentBuilder.copyInstance();
            routeSegmentBuilder.isBuilt = false;
        }
        RouteSegment2 routeSegment2 = (RouteSegment2) routeSegmentBuilder.instance;
        if (collection2 != null) {
            routeSegment2.options = collection2;
            routeSegment2.flags |= 8192;
            // getDb() is called on every fill, so a subclass can hand back a different collection
            // each time.
            routeSegmentBuilder.setOptions(getDb());
            return;
        }
        throw null;
    }
}
