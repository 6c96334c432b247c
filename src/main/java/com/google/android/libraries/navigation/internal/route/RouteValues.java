/*
 * Looks up a distance and a duration per LatLng2, keyed by its id. Builder.put fills both arrays
 * and build wraps them.
 */
package com.google.android.libraries.navigation.internal.route;

import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class RouteValues {
    private final LongSparseArray<Double> distances;
    private final LongSparseArray<Double> durations;

    RouteValues(LongSparseArray<Double> distances, LongSparseArray<Double> durations) {
        this.distances = distances;
        this.durations = durations;
    }

    public final Double distanceOf(LatLng2 latLng) {
        // The result is null for an id that was never put.
        return this.distances.get(latLng.id);
    }

    public final Double durationOf(LatLng2 latLng) {
        return this.durations.get(latLng.id);
    }

    public static final class Builder {
        private final LongSparseArray<Double> distances = new LongSparseArray<>();
        private final LongSparseArray<Double> durations = new LongSparseArray<>();

        public final void put(LatLng2 latLng2, double distance, double duration) {
            // Putting the same id again overwrites both values.
            this.distances.put(latLng2.id, Double.valueOf(distance));
            this.durations.put(latLng2.id, Double.valueOf(duration));
        }

        public final RouteValues build() {
            // build hands over the builder's own arrays rather than copies, so later put calls on
            // the same builder also show in this RouteValues.
            return new RouteValues(this.distances, this.durations);
        }
    }
}
