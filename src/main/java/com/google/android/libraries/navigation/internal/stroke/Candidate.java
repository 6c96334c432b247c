/*
 * Records the best point found on a polyline so far, with its distance and the index of the vertex
 * it is tied to, and turns it into a PolylineMatch. Ordering is by distance alone, which lets
 * PolylineIndex keep candidates in a priority queue.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.PointMath;
import com.google.android.apps.gmm.map.api.model.PolylineMatch;

final class Candidate implements Comparable {
    public double distance;
    public IntPoint point;
    public int vertexIndex;

    public Candidate() {
        this.point = new IntPoint();
        // MAX_VALUE lets the first real distance win a strict less-than test, and -1 marks that
        // nothing has been found yet.
        this.distance = Double.MAX_VALUE;
        this.vertexIndex = -1;
    }

    private final int compareDistance(Candidate candidate) {
        return Double.compare(this.distance, candidate.distance);
    }

    @Override
    public final int compareTo(Object obj) {
        return compareDistance((Candidate) obj);
    }

    public final PolylineMatch buildResult(LabelPath labelPath, int i, IntPoint startPoint, IntPoint endPoint) {
        // The limit i is clamped to the last vertex index; e.g. with 5 vertices and i=10, min is
        // 4, so vertexIndex 4 measures segment 3 to 4 while vertexIndex 2 measures 2 to 3.
        int min = Math.min(i, (labelPath.coordinates.length / 2) - 1);
        double d2 = 0.0d;
        int i2 = this.vertexIndex;
        // Length of the segment that contains the match; the last vertex uses the segment before it.
        if (i2 < min) {
            labelPath.getVertex(i2, startPoint);
            labelPath.getVertex(this.vertexIndex + 1, endPoint);
            d2 = PointMath.distance(startPoint, endPoint);
        } else if (min > 0) {
            labelPath.getVertex(i2 - 1, startPoint);
            labelPath.getVertex(this.vertexIndex, endPoint);
            d2 = PointMath.distance(startPoint, endPoint);
        }
        // startPoint and endPoint are scratch outputs and get overwritten; with a single-vertex
        // path the length stays 0.
        return new PolylineMatch(this.point, d2, this.distance, this.vertexIndex);
    }
}
