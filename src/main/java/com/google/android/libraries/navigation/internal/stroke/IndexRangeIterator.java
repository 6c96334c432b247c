/*
 * Walks the vertex indices of a PolylineIndex whose leaf boxes overlap a query rectangle, limited
 * to minVertex through maxVertex. It pulls overlapping leaves in ascending order from a
 * NodeIterator that starts at minVertex's leaf. It then yields each leaf's vertices from its first
 * vertex to eight past it, capped at the last vertex. The next index is computed ahead of time, so
 * hasNext only checks whether current is still non-negative.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.IntRect;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.Iterator;

final class IndexRangeIterator implements Iterator {
    private final PolylineIndex tree;
    private final NodeIterator nodes;
    private final int minVertex;
    private final int maxVertex;
    private int current;
    private int segmentEnd;

    public IndexRangeIterator(PolylineIndex tree, IntRect query, int minVertex) {
        // Without an explicit bound, the range runs to the polyline's last vertex.
        this(tree, query, minVertex, (tree.polyline.coordinates.length / 2) - 1);
    }

    public IndexRangeIterator(PolylineIndex polylineIndex, IntRect indexingTile, int minVertex, int maxVertex) {
        this.tree = polylineIndex;
        Preconditions.a(minVertex <= maxVertex);
        this.nodes = new NodeIterator(polylineIndex, indexingTile, polylineIndex.leafNodeOf(minVertex));
        this.minVertex = minVertex;
        this.maxVertex = maxVertex;
        this.current = -1;
        // Setting both values to -1 makes the first advance fetch a leaf, since -1 >= -1.
        this.segmentEnd = -1;
        advance();
    }

    private final Integer nextIndex() {
        if (!hasNext()) {
            throw new IndexOutOfBoundsException();
        }
        // The value is taken before advance moves current on.
        Integer valueOf = Integer.valueOf(this.current);
        advance();
        return valueOf;
    }

    // Steps through the vertices of the current leaf, then moves on to the next overlapping leaf.
    private final void advance() {
        int i = this.current;
        if (i >= this.maxVertex || i >= this.segmentEnd) {
            if (this.current >= this.maxVertex || !this.nodes.hasNext()) {
                this.current = -1;
                this.segmentEnd = -1;
                return;
            }
            int firstVertex = this.tree.nodeFirstVertex((Integer) this.nodes.next());
            // Clamping to minVertex skips the start of the first leaf; e.g. minVertex 10 in the
            // leaf starting at 8 begins at 10 and ends at 16.
            this.current = Math.max(firstVertex, this.minVertex);
            if (this.current > this.maxVertex) {
                this.current = -1;
                this.segmentEnd = -1;
                return;
            }
            // A leaf's range includes the first vertex of the next leaf, so when both leaves
            // overlap, that shared vertex is yielded twice in a row.
            this.segmentEnd = Math.min(firstVertex + 8, (this.tree.polyline.coordinates.length / 2) - 1);
            return;
        }
        this.current = i + 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.current >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextIndex();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
