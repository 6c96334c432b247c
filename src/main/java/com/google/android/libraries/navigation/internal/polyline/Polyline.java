/*
 * Holds an ordered list of 2D points, stored interleaved as x,y in a growable float array of which
 * only the first pointCount points count. Distances from the first point are cached in
 * cumulativeLengths, rebuilt lazily and flagged stale by each call that changes the points.
 * Length, segment, fraction-based and heading queries read from the array and the cache, and
 * subPath trims the points in place. equals and hashCode look only at the counted points, never
 * spare capacity.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * Represents a connected sequence of 2D lines, specifically consisting of points that are connected
 * with straight line segments between them.
 */
public final class Polyline {

    /**
     * Entry i is the distance along the line from point 0 to point i, valid only while
     * lengthsValid is true.
     */
    private float[] cumulativeLengths = new float[0];
    /**
     * Starts with room for 16 points, that is 32 floats.
     */
    private float[] points = growArray(16, new float[0]);
    private boolean lengthsValid = false;
    public int pointCount = 0;

    public Polyline() {
        this(16);
    }

    private Polyline(int initialPointCapacity) {
    }

    /**
     * desiredSize is in points. The array grows to the larger of double the current points and the
     * desired count, so 16 full points asked for 17 become 32 points (64 floats); existing values
     * are copied.
     */
    private static float[] growArray(int desiredSize, float[] array) {
        int currentSize = array.length / 2;
        if (currentSize < desiredSize) {
            int newSize = Math.max(currentSize * 2, desiredSize) * 2;
            float[] newArray = new float[newSize];
            if (array.length != 0) {
                System.arraycopy(array, 0, newArray, 0, array.length);
            }
            return newArray;
        } else {
            return array;
        }
    }

    private void updateCumulativeLengths() {
        if (this.lengthsValid) {
            return;
        }
        // The cache is reallocated only when too small and never shrinks.
        if (this.cumulativeLengths.length < this.pointCount) {
            this.cumulativeLengths = new float[this.pointCount];
        }
        this.cumulativeLengths[0] = 0;
        for (int i = 1; i < this.pointCount; i++) {
            int pointIndex = 2 * (i - 1);
            float x0 = this.points[pointIndex];
            float y0 = this.points[pointIndex + 1];
            float x1 = this.points[pointIndex + 2];
            float y1 = this.points[pointIndex + 3];
            // Points (0,0), (3,4), (3,10) give lengths [0, 5, 11].
            this.cumulativeLengths[i] = this.cumulativeLengths[i - 1] + (float) Math.hypot(x1 - x0, y1 - y0);
        }
        this.lengthsValid = true;
    }

    public void clear() {
        // Keeps the array and its contents; only the count and cache flag are reset.
        this.pointCount = 0;
        this.lengthsValid = false;
    }

    public void reverse() {
        // Swaps point i with point pointCount-1-i; with an odd count the middle point stays put.
        for (int i = 0; i < this.pointCount / 2; ++i) {
            int left = 2 * i;
            int right = 2 * (this.pointCount - i - 1);
            float tmp = this.points[left];
            float tmp1 = this.points[left + 1];
            this.points[left] = this.points[right];
            this.points[left + 1] = this.points[right + 1];
            this.points[right] = tmp;
            this.points[right + 1] = tmp1;
        }
        this.lengthsValid = false;
    }

    public void ensureCapacity(int desiredSize) {
        this.points = growArray(desiredSize, this.points);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Polyline)) {
            return false;
        }
        Polyline other = (Polyline) obj;
        if (this.pointCount != other.pointCount) {
            return false;
        }
        // Compares only the counted x,y values, with == semantics for floats.
        for (int i = 0; i < this.pointCount * 2; i++) {
            if (this.points[i] != other.points[i]) {
                return false;
            }
        }
        return true;
    }

    public float finalHeading() {
        // Fewer than two points give 0.
        if (this.pointCount < 2) {
            return 0;
        }
        float x0 = this.points[0];
        float y0 = this.points[1];
        int point = 2 * this.pointCount - 2;
        float x1 = this.points[point];
        float y1 = this.points[point + 1];
        // Angle in radians of the line from the first point to the last, ignoring points between;
        // (0,0) to (1,1) gives π/4.
        return (float) Math.atan2(y1 - y0, x1 - x0);
    }

    public void addPoint(float x, float y) {
        // Grows the array before writing so index 2·pointCount is in range.
        ensureCapacity(this.pointCount + 1);
        this.points[2 * this.pointCount] = x;
        this.points[2 * this.pointCount + 1] = y;
        this.pointCount++;
        this.lengthsValid = false;
    }

    public float segmentLength(int segment) {
        ak.a(segment, this.pointCount - 1, "index");
        updateCumulativeLengths();
        // Segment i joins point i to point i+1; with lengths [0, 5, 11], segment 1 has length 6.
        return this.cumulativeLengths[segment + 1] - this.cumulativeLengths[segment];
    }

    public Vec2 segmentVector(int segment, Vec2 result) {
        ak.a(segment, this.pointCount - 1, "index");
        int pointIndex = segment * 2;
        float x0 = this.points[pointIndex];
        float y0 = this.points[pointIndex + 1];
        float x1 = this.points[pointIndex + 2];
        float y1 = this.points[pointIndex + 3];
        // Writes end minus start into the caller's result and returns that same object.
        result.set(x1 - x0, y1 - y0);
        return result;
    }

    public int getPointAtFraction(float fraction, Vec2 result) {
        // With fewer than two points, result is left untouched and 0 is returned.
        if (this.pointCount < 2) {
            return 0;
        }
        if (fraction <= 0.0f) {
            getPoint(0, result);
            return 0;
        }

        if (fraction >= 1.0f) {
            // Fractions at or above 1 give the last point and report the last segment,
            // pointCount-2.
            getPoint(this.pointCount - 1, result);
            return this.pointCount - 2;
        }

        // The fraction is turned into a distance; 0.5 of a total 11 becomes 5.5.
        return interpolateAt(fraction * totalLength(), result);
    }
    public float totalLength() {
        if (this.pointCount < 2) {
            return 0;
        }
        updateCumulativeLengths();
        return this.cumulativeLengths[this.pointCount - 1];
    }

    private int interpolateAt(float distanceFromStart, Vec2 result) {
        updateCumulativeLengths();
        int segment = 0;

        // The scan stops at the last segment, so a distance past the end is projected along it.
        // With lengths [0, 5, 11] and distance 5.5, segment 0 ends at 5, so segment 1 is used.
        while (segment < this.pointCount - 1 - 1 && this.cumulativeLengths[segment + 1] < distanceFromStart) {
            segment++;
        }

        float segmentLength = this.cumulativeLengths[segment + 1] - this.cumulativeLengths[segment];
        // Continuing the example: (5.5 − 5) / 6 = 1/12 along (3,4)→(3,10), giving (3, 4.5).
        float segmentFraction = (distanceFromStart - this.cumulativeLengths[segment]) / segmentLength;
        int pointIndex = segment * 2;
        float x0 = this.points[pointIndex];
        float y0 = this.points[pointIndex + 1];
        float x1 = this.points[pointIndex + 2];
        float y1 = this.points[pointIndex + 3];
        result.set(
                x0 + segmentFraction * (x1 - x0),
                y0 + segmentFraction * (y1 - y0));
        return segment;
    }

    public Vec2 getPoint(int index, Vec2 result) {
        result.set(this.points[index * 2], this.points[index * 2 + 1]);
        return result;
    }

    /** Keeps only the part of this polyline between the two given positions along it. */
    public void subPath(Vec2 resultStart, Vec2 resultEnd, Vec2 scratchPoint, float startFraction,
                        float endFraction) {
        if (this.pointCount < 2 || endFraction <= startFraction) {
            return;
        }
        // startFraction and endFraction are handed to interpolateAt, which treats them as
        // distances from the first point in the points' own units.
        int startIndex = interpolateAt(startFraction, resultStart);
        int endIndex = interpolateAt(endFraction, resultEnd);
        getPoint(endIndex, scratchPoint);
        // If the end falls strictly inside its segment, that segment's start point is kept too; if
        // it lands exactly on that start point, the point is not written twice.
        if (!scratchPoint.equals(resultEnd)) {
            endIndex++;
        }
        // In-place copy works because each write index is never above the index being read.
        this.points[0] = resultStart.x;
        this.points[1] = resultStart.y;
        int i = 1;
        // Example: points (0,0), (3,4), (3,10) with start 2.5 and end 8 give (1.5,2), (3,4), (3,7)
        // and pointCount 3.
        for (int originalIndex = startIndex + 1; originalIndex < endIndex; originalIndex++, i++) {
            this.points[i * 2] = this.points[originalIndex * 2];
            this.points[i * 2 + 1] = this.points[originalIndex * 2 + 1];
        }
        this.points[i * 2] = resultEnd.x;
        this.points[i * 2 + 1] = resultEnd.y;
        this.pointCount = i + 1;
        this.lengthsValid = false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.pointCount * 2; i++) {
            int bits = Float.floatToIntBits(this.points[i]);
            // Each float's bit pattern is folded with its upper 16 bits before the usual 31-based
            // combine.
            hash = (hash * 31) + (bits ^ bits >>> 16);
        }
        return hash;
    }

    @Override
    public String toString() {
        // Produces text such as {(0.0,0.0) (3.0,4.0)}; no points give {}.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (int i = 0; i < this.pointCount; i++) {
            float x = this.points[i * 2];
            float y = this.points[i * 2 + 1];
            sb.append("(").append(x).append(",").append(y).append(")");
            if (i < this.pointCount - 1) {
                sb.append(" ");
            }
        }
        return sb.append("}").toString();
    }
}
