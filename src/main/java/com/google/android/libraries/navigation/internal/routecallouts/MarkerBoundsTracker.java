/*
 * Collects screen bounds for the current set of visible markers and publishes them in batches.
 * updateBounds stores or removes the bounds of a visible marker, and schedules flushBounds on the
 * background pool 500 ms later if no flush is already pending. flushBounds turns the stored bounds
 * into rounded Rects in marker order, clears the pending flag and posts a single MarkerSource on
 * the event bus. setMarkers replaces the visible set and discards all stored bounds; every access
 * to the map and set synchronizes on this.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import android.graphics.Rect;
import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.geometry.Bounds;
import com.google.android.libraries.navigation.internal.incidents.MarkerSource;
import com.google.android.libraries.navigation.internal.incidents.RouteStep;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.zv.ImmutableList;
import com.google.android.libraries.navigation.internal.zv.ImmutableSet;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.kr;

final class MarkerBoundsTracker {
	
    private final ExecutorRegistry owner;
    private final EventBus taskRunner;
    /**
     * Keyed by marker id; each stored Bounds instance is reused and updated in place on later
     * calls.
     */
    private final LongSparseArray<Bounds> boundsByKey;
    private ImmutableSet<LatLng2> visibleMarkers;
    /**
     * True from scheduling a flush until it runs, so at most one flush is queued at a time.
     */
    private boolean pending;

    MarkerBoundsTracker(ExecutorRegistry owner, EventBus taskRunner) {
        this.boundsByKey = new LongSparseArray<Bounds>();
        this.visibleMarkers = (ImmutableSet<LatLng2>) (ImmutableSet) kr.a;
        this.owner = owner;
        this.taskRunner = taskRunner;
    }

    final synchronized void setMarkers(Iterable<LatLng2> markers) {
        this.visibleMarkers = ImmutableSet.copyOf(markers);
        // Stored bounds are cleared so markers that left the set are never published.
        this.boundsByKey.clear();
    }

    final void updateBounds(LatLng2 marker, Bounds bounds) {
        synchronized (this) {
            if (!this.visibleMarkers.contains(marker)) {
                return;
            }
            // Null bounds means the marker's callout is gone, so its entry is removed.
            if (bounds == null) {
                this.boundsByKey.remove(marker.id);
            }
            else {
                Bounds existing = this.boundsByKey.get(marker.id);
                if (existing == null) {
                    existing = new Bounds(0.0f, 0.0f, 0.0f, 0.0f);
                    this.boundsByKey.put(marker.id, existing);
                }
                existing.set(bounds);
            }
            // Batches updates and publishes them once after a short delay.
            if (!this.pending) {
                this.pending = true;
                // E.g. three updates within 500 ms cause one flush that carries the latest bounds
                // of each marker.
                this.owner.executeDelayed(this::flushBounds, ExecutorType.BACKGROUND_THREADPOOL, 500L);
            }
        }
    }

    final void flushBounds() {
        dx builder;
        synchronized (this) {
            builder = ImmutableList.builderWithExpectedSize(this.visibleMarkers.size());
            // Markers with no stored bounds are left out of the published list.
            for (final LatLng2 marker : this.visibleMarkers) {
                final Bounds bounds = this.boundsByKey.get(marker.id);
                if (bounds != null) {
                    // Math.round rounds halves up, e.g. 10.5 becomes 11 and 10.4 becomes 10.
                    builder.b(RouteStep.create(marker, new Rect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom))));
                }
            }
            // Cleared inside the lock, so any update arriving after this point schedules a new
            // flush.
            this.pending = false;
        }
        // Posted outside the lock so event handlers never run while this tracker is locked.
        this.taskRunner.post(MarkerSource.create(builder.a()));
    }
}
