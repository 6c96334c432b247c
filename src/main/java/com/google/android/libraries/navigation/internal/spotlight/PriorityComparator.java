/*
 * Orders markers by ascending rank, so Collections.min picks the one with the lowest rank; equal
 * ranks compare as 0. It is a raw Comparator and casts both arguments to Marker.
 */
package com.google.android.libraries.navigation.internal.spotlight;

import com.google.android.libraries.navigation.internal.markers.Marker;

import java.util.Comparator;

final class PriorityComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        Marker marker = (Marker) o1;
        Marker marker2 = (Marker) o2;
        if (marker.getRank() < marker2.getRank()) {
            return -1;
        }
        // Comparing with < and > rather than subtracting avoids int overflow for ranks such as
        // Integer.MIN_VALUE.
        return marker.getRank() > marker2.getRank() ? 1 : 0;
    }
}
