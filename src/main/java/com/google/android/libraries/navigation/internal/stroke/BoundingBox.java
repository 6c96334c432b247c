/*
 * Tracks an inclusive integer rectangle that starts as a single point and only grows, as
 * PolylineIndex folds in vertices and child boxes to build its tree. Both constructors need a
 * point or another box, so a box is never empty and its min values never exceed its max values.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.IntRect;

final class BoundingBox {
    private int minX;
    private int minY;
    private int maxX;
    private int maxY;

    BoundingBox(IntPoint p) {
        int i = p.x;
        this.maxX = i;
        this.minX = i;
        int i2 = p.y;
        this.maxY = i2;
        this.minY = i2;
    }

    /**
     * Each coordinate widens only the side it lies beyond; a point already inside leaves the box
     * unchanged.
     */
    private final void extend(int x, int y) {
        if (x < this.minX) {
            this.minX = x;
        }
        if (y < this.minY) {
            this.minY = y;
        }
        if (x > this.maxX) {
            this.maxX = x;
        }
        if (y > this.maxY) {
            this.maxY = y;
        }
    }

    @Override
    public final String toString() {
        int i = this.minX;
        int i2 = this.minY;
        int i3 = this.maxX;
        int i4 = this.maxY;
        StringBuilder sb = new StringBuilder(53);
        sb.append("[(");
        sb.append(i);
        sb.append(",");
        sb.append(i2);
        sb.append("),(");
        sb.append(i3);
        sb.append(",");
        sb.append(i4);
        sb.append(")]");
        return sb.toString();
    }

    BoundingBox(BoundingBox other) {
        this.minX = other.minX;
        this.minY = other.minY;
        this.maxX = other.maxX;
        this.maxY = other.maxY;
    }

    final void includePoint(IntPoint p) {
        extend(p.x, p.y);
    }

    final void includeBox(BoundingBox b) {
        // Folding in the two corners is enough, because every point of b lies between them.
        extend(b.minX, b.minY);
        extend(b.maxX, b.maxY);
    }

    final boolean overlaps(IntRect bounds) {
        IntPoint max = bounds.max;
        IntPoint min = bounds.min;
        // Edges are inclusive, so a box ending at x=10 overlaps a rect that starts at x=10.
        return this.minX <= max.x && this.minY <= max.y && this.maxX >= min.x && this.maxY >= min.y;
    }
}
