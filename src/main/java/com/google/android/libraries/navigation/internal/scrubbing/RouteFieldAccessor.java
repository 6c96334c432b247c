/*
 * Adapts a TraceEvent builder for UrlScrubber's generic scrubField. The origin is read from name,
 * the label from category, and the timestamp written is timestampNanos. Each setter first copies
 * the builder's instance if it has already been built. It then sets or clears a presence bit in
 * flags along with the value: 0x4 for category and 0x2 for the timestamp.
 */
package com.google.android.libraries.navigation.internal.scrubbing;

import com.google.android.libraries.navigation.internal.appstate.TraceProto.TraceEvent;

final class RouteFieldAccessor implements FieldAccessor<TraceEvent.Builder> {
    @Override
    public final String getOrigin(TraceEvent.Builder routeSegmentBuilder) {
        return ((TraceEvent) routeSegmentBuilder.instance).name;
    }

    /**
     * Null clears the 0x4 bit and restores the default category; any other value sets both the bit
     * and the category.
     */
    private static void setCategory(TraceEvent.Builder routeSegmentBuilder, String category) {
        if (category == null) {
            // copyOnWriteInternal gives the builder its own instance after a build, so a message
            // that was already built is left unchanged.
            if (routeSegmentBuilder.isBuilt) {
                routeSegmentBuilder.copyOnWriteInternal();
                routeSegmentBuilder.isBuilt = false;
            }
            TraceEvent event = (TraceEvent) routeSegmentBuilder.instance;
            event.flags &= ~4;
            event.category = TraceEvent.DEFAULT_INSTANCE.category;
            return;
        }
        if (routeSegmentBuilder.isBuilt) {
            routeSegmentBuilder.copyOnWriteInternal();
            routeSegmentBuilder.isBuilt = false;
        }
        TraceEvent event = (TraceEvent) routeSegmentBuilder.instance;
        event.flags |= 4;
        event.category = category;
    }

    @Override
    public final void setLabel(TraceEvent.Builder routeSegmentBuilder, String label) {
        // The category is always cleared, whatever label is passed.
        setCategory(routeSegmentBuilder, null);
    }

    @Override
    public final String getLabel(TraceEvent.Builder routeSegmentBuilder) {
        return ((TraceEvent) routeSegmentBuilder.instance).category;
    }

    @Override
    public final void setTimestamp(TraceEvent.Builder routeSegmentBuilder, Long timestamp) {
        // Null clears the 0x2 bit and sets timestampNanos to zero. Otherwise the long is unboxed
        // before the builder is touched.
        if (timestamp == null) {
            if (routeSegmentBuilder.isBuilt) {
                routeSegmentBuilder.copyOnWriteInternal();
                routeSegmentBuilder.isBuilt = false;
            }
            TraceEvent event = (TraceEvent) routeSegmentBuilder.instance;
            event.flags &= ~2;
            event.timestampNanos = 0L;
            return;
        }
        long ts = timestamp;
        if (routeSegmentBuilder.isBuilt) {
            routeSegmentBuilder.copyOnWriteInternal();
            routeSegmentBuilder.isBuilt = false;
        }
        TraceEvent event = (TraceEvent) routeSegmentBuilder.instance;
        event.flags |= 2;
        event.timestampNanos = ts;
    }
}
