/*
 * Adapts a TelemetryEvent builder for UrlScrubber's scrubField. The origin comes from origin, the
 * label from eventName, and the timestamp written is timestampMillis. Every write follows the
 * copy-on-write rule: if the builder has already been built, its instance is copied before any
 * change. Presence of eventName is the 0x4 bit of bitField and presence of timestampMillis is the
 * 0x2 bit. Clearing a field drops its bit and restores the default value.
 */
package com.google.android.libraries.navigation.internal.scrubbing;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;

final class SnapshotFieldAccessor implements FieldAccessor<TelemetryEvent.Builder> {

    /**
     * A non-null name sets the 0x4 bit and the value; null clears the bit and restores
     * DEFAULT_INSTANCE's eventName.
     */
    private static void setEventName(TelemetryEvent.Builder snapshotBuilder, String eventName) {
        if (eventName != null) {
            if (snapshotBuilder.isBuilt) {
                snapshotBuilder.copyOnWriteInternal();
                snapshotBuilder.isBuilt = false;
            }
            TelemetryEvent event = (TelemetryEvent) snapshotBuilder.instance;
            event.bitField |= 4;
            event.eventName = eventName;
            return;
        }
        if (snapshotBuilder.isBuilt) {
            snapshotBuilder.copyOnWriteInternal();
            snapshotBuilder.isBuilt = false;
        }
        TelemetryEvent event = (TelemetryEvent) snapshotBuilder.instance;
        event.bitField &= ~4;
        event.eventName = TelemetryEvent.DEFAULT_INSTANCE.eventName;
    }

    @Override
    public final void setLabel(TelemetryEvent.Builder snapshotBuilder, String label) {
        // The event name is always cleared, whatever label is passed.
        setEventName(snapshotBuilder, null);
    }

    @Override
    public final void setTimestamp(TelemetryEvent.Builder snapshotBuilder, Long timestamp) {
        // For example, scrubField passes the hash of a non-empty label here when origin is empty;
        // otherwise it passes null, which zeroes the field.
        if (timestamp != null) {
            long ts = timestamp;
            if (snapshotBuilder.isBuilt) {
                snapshotBuilder.copyOnWriteInternal();
                snapshotBuilder.isBuilt = false;
            }
            TelemetryEvent event = (TelemetryEvent) snapshotBuilder.instance;
            event.bitField |= 2;
            event.timestampMillis = ts;
            return;
        }
        if (snapshotBuilder.isBuilt) {
            snapshotBuilder.copyOnWriteInternal();
            snapshotBuilder.isBuilt = false;
        }
        TelemetryEvent event = (TelemetryEvent) snapshotBuilder.instance;
        event.bitField &= ~2;
        event.timestampMillis = 0L;
    }

    @Override
    public final String getLabel(TelemetryEvent.Builder snapshotBuilder) {
        return ((TelemetryEvent) snapshotBuilder.instance).eventName;
    }

    @Override
    public final String getOrigin(TelemetryEvent.Builder snapshotBuilder) {
        return ((TelemetryEvent) snapshotBuilder.instance).origin;
    }
}
