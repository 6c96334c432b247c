/*
 * Builds a bounding-box tree over a polyline's vertices and uses it to find points on the polyline
 * near a given point and to list the vertex ranges that touch a rectangle. Leaves group vertices
 * in blocks of eight, and each leaf box also holds the next block's first vertex, so it covers all
 * of its segments. Inner nodes merge their children, and the whole tree is stored in one array in
 * heap order. Queries build a rectangle around the point, let IndexRangeIterator or NodeIterator
 * pull the overlapping vertices or leaves in ascending order, and measure each segment between
 * consecutive indices. Nearest-point search keeps one Candidate; multi-result search keeps the
 * closest ones in a bounded priority queue.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.IntRect;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.PolylineMatch;
import com.google.android.apps.gmm.map.api.model.PolylineRange;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

public final class PolylineIndex {
    public final LabelPath polyline;
    public final BoundingBox[] nodes;
    /**
     * Tree height; leaves start at array index 2^(levels-1)-1.
     */
    private int levels;

    public PolylineIndex(LabelPath polyline) {
        this.polyline = polyline;
        // Coordinates are stored as x,y pairs, hence the halving.
        int numVertices = polyline.coordinates.length / 2;
        // Each leaf covers 8 vertices; the inner nodes form a complete binary tree above the leaves.
        int numVertexNodes = ((numVertices + 8) - 1) >> 3;
        // levels ends as 1 plus the base-2 log of the leaf count, rounded up; e.g. 20 vertices
        // give 3 leaves and levels 3.
        this.levels = 1;
        for (int i = 1; i < numVertexNodes; i *= 2) {
            this.levels++;
        }
        int j = (1 << (this.levels - 1)) - 1;
        // Room for all inner nodes plus the leaves actually used; e.g. 3 inner nodes and 3 leaves
        // give 6 slots, so node 6 does not exist. With no vertices the array is empty and every
        // query finds nothing.
        this.nodes = new BoundingBox[j + numVertexNodes];
        IntPoint swap = new IntPoint();
        // Starts one before the first leaf, so the increment at vertex 0 lands on it.
        int nodeIndex = ((1 << (this.levels - 1)) - 1) - 1;
        for (int i2 = 0; i2 < numVertices; i2++) {
            polyline.getVertex(i2, swap);
            // A vertex is added to the current leaf before a new one starts, so vertex 8 ends up
            // in the first leaf's box and also opens the second.
            if (i2 > 0) {
                this.nodes[nodeIndex].includePoint(swap);
            }
            if ((i2 & 7) == 0) {
                nodeIndex++;
                this.nodes[nodeIndex] = new BoundingBox(swap);
            }
        }
        // Inner levels are filled bottom up, each node from its two children; leaves fill from the
        // left, so once a child is missing, every later node on that level is absent too and the
        // loop breaks.
        for (int level = this.levels - 2; level >= 0; level--) {
            int lastNode = (1 << (level + 1)) - 1;
            for (int nodeIndex2 = (1 << level) - 1; nodeIndex2 < lastNode; nodeIndex2++) {
                int childIndex = nodeIndex2 << 1;
                int i3 = childIndex + 1;
                if (!hasNode(i3)) {
                    break;
                }
                BoundingBox[] boundingBoxArr = this.nodes;
                // A node with only a left child copies that child's box, e.g. node 2 copying leaf
                // 5 in the 20-vertex case.
                boundingBoxArr[nodeIndex2] = new BoundingBox(boundingBoxArr[i3]);
                if (!hasNode(childIndex + 2)) {
                    break;
                }
                this.nodes[nodeIndex2].includeBox(this.nodes[childIndex + 2]);
            }
        }
    }

    final boolean isLeaf(int node) {
        return node >= (1 << (this.levels - 1)) - 1;
    }

    // First vertex covered by the given node.
    final int nodeFirstVertex(int node) {
        // The level comes from the highest bit of node+1, and nombre is the node's position within
        // that level; e.g. with levels 3, node 2 is at level 1, position 1, and maps to 1 << 4 =
        // 16, while leaf 4 maps to 8.
        int level = Integer.numberOfTrailingZeros(Integer.highestOneBit(node + 1));
        int nombre = node - ((1 << level) - 1);
        return nombre << (((this.levels + 3) - level) - 1);
    }

    // Index of the first leaf below the given node.
    final int vertexNodeOf(int vertex) {
        // Takes a node index, as NodeIterator passes it; e.g. with levels 3, node 2 gives 3 + (1
        // << 1) = 5.
        int level = Integer.numberOfTrailingZeros(Integer.highestOneBit(vertex + 1));
        int nombre = vertex - ((1 << level) - 1);
        return ((1 << (this.levels - 1)) - 1) + (nombre << ((this.levels - level) - 1));
    }

    final int leafNodeOf(int vertex) {
        // Vertex 8 maps to the second leaf, not the first, even though the first leaf's box also
        // contains it.
        return ((1 << (this.levels - 1)) - 1) + (vertex >> 3);
    }

    final boolean hasNode(int nodeIndex) {
        BoundingBox[] boundingBoxArr = this.nodes;
        // Returns false both for indices past the array end and for slots left unfilled.
        return nodeIndex < boundingBoxArr.length && boundingBoxArr[nodeIndex] != null;
    }

    public final PolylineMatch findNearest(IntPoint p, double maxDistance) {
        return findNearest(p, maxDistance, (this.polyline.coordinates.length / 2) - 1);
    }

    public final PolylineMatch findNearest(IntPoint p, double maxDistance, int maxVertexIndex) {
        return findNearestInRange(p, maxDistance, 0, maxVertexIndex);
    }

    public final PolylineMatch findNearestInRange(IntPoint p, double maxDistance, int startVertexIndex, int maxVertexIndex) {
        // The radius truncates maxDistance and adds one, so 2.7 becomes 3 and the integer radius
        // is never below maxDistance.
        IndexRangeIterator i = new IndexRangeIterator(this, IntRect.around(p, (int) (maxDistance + 1.0d)), startVertexIndex, maxVertexIndex);
        IntPoint swap1 = new IntPoint();
        IntPoint swap2 = new IntPoint();
        IntPoint v1 = new IntPoint();
        Candidate candidate = new Candidate();
        // Starting at -2 makes the first index always begin a new run.
        int prev = -2;
        while (i.hasNext()) {
            int current = ((Integer) i.next()).intValue();
            this.polyline.getVertex(current, swap1);
            // A gap in the vertex sequence starts a new run; a lone final vertex is tested as a point.
            if (current - prev > 1) {
                this.polyline.getVertex(current, v1);
                if (!i.hasNext()) {
                    double distance = p.distanceTo(swap1);
                    if (distance <= maxDistance && distance < candidate.distance) {
                        candidate.point.set(swap1);
                        candidate.distance = distance;
                        candidate.vertexIndex = current;
                    }
                    break;
                }
            } else {
                // v1 holds the previous vertex of the run, and swap2 receives the closest point on
                // the segment from v1 to swap1.
                double distance2 = IntPoint.distanceToSegment(v1, swap1, p, swap2);
                // The strict less-than keeps the earliest segment when distances tie.
                if (distance2 <= maxDistance && distance2 < candidate.distance) {
                    candidate.point.set(swap2);
                    candidate.distance = distance2;
                    // A match on the segment's end vertex is tied to that vertex; any other match
                    // is tied to the segment's start.
                    candidate.vertexIndex = swap2.equals(swap1) ? current : prev;
                }
                v1.set(swap1);
            }
            prev = current;
        }
        if (candidate.vertexIndex >= 0) {
            // v1 and swap1 are reused as scratch points for the segment length.
            return candidate.buildResult(this.polyline, maxVertexIndex, v1, swap1);
        }
        // null means no vertex or segment lay within maxDistance.
        return null;
    }

    public final List<PolylineMatch> findWithinDistance(IntPoint p, double maxDistance, boolean descendingDistance) {
        // Unbounded count, starting from vertex 0, with no trimming.
        return collectWithinRange(p, maxDistance, 0, Integer.MAX_VALUE, false, descendingDistance);
    }

    public final List<PolylineMatch> findWithinRange(IntPoint p, double maxDistance, boolean descendingDistance, int startVertexIndex, int limit, boolean trimUnnecessaryPoints) {
        Preconditions.a(startVertexIndex >= 0 && startVertexIndex < this.polyline.coordinates.length / 2, "startVertexIndex is out of range.");
        // A limit of 0 or less yields an empty list; a limit of 1 takes the single nearest match
        // through findNearestInRange instead.
        if (limit <= 0) {
            return ImmutableList.of();
        }
        if (limit == 1) {
            PolylineMatch nearest = findNearestInRange(p, maxDistance, startVertexIndex, (this.polyline.coordinates.length / 2) - 1);
            if (nearest == null) {
                return ImmutableList.of();
            }
            return ImmutableList.of(nearest);
        }
        return collectWithinRange(p, maxDistance, startVertexIndex, limit, trimUnnecessaryPoints, descendingDistance);
    }

    private final List<PolylineMatch> collectWithinRange(IntPoint p, double maxDistance, int startVertexIndex, int limit, boolean trimUnnecessaryPoints, boolean descendingDistance) {
        // reverseOrder puts the farthest kept candidate at the head, so offerCandidate can compare
        // against it and evict it; the initial capacity is at most 11.
        PriorityQueue<Candidate> pq = new PriorityQueue<>(Math.min(11, limit), Collections.reverseOrder());
        IntPoint o1 = new IntPoint();
        IntPoint o2 = new IntPoint();
        IntPoint o3 = new IntPoint();
        // lastPoint tracks the previous segment's closest point and is updated whether or not that
        // point was within range.
        IntPoint lastPoint = this.polyline.vertexAt(startVertexIndex);
        IndexRangeIterator i = new IndexRangeIterator(this, IntRect.around(p, (int) (maxDistance + 1.0d)), startVertexIndex);
        int prevVertexIndex = -2;
        while (i.hasNext()) {
            int current = ((Integer) i.next()).intValue();
            this.polyline.getVertex(current, o1);
            if (current - prevVertexIndex > 1) {
                this.polyline.getVertex(current, o3);
                if (!i.hasNext()) {
                    double distance = p.distanceTo(o1);
                    if (distance <= maxDistance) {
                        offerCandidate(pq, o1, distance, current, limit);
                    }
                    break;
                }
            } else {
                double distance2 = IntPoint.distanceToSegment(o3, o1, p, o2);
                if (distance2 <= maxDistance) {
                    if (trimUnnecessaryPoints) {
                        // Skip matches on segment ends, except a repeat of the last match or the polyline's final vertex.
                        if (o2.equals(lastPoint) || (!o2.equals(o1) && !o2.equals(o3))
                                || (current == (this.polyline.coordinates.length / 2) - 1 && o2.equals(o1))) {
                            // Example: when p is nearest a shared vertex, the segment ending there
                            // is skipped, and the next segment, whose start equals lastPoint,
                            // reports the vertex once with that vertex's index.
                            offerCandidate(pq, o2, distance2, o2.equals(o1) ? current : prevVertexIndex, limit);
                        }
                    } else {
                        offerCandidate(pq, o2, distance2, o2.equals(o1) ? current : prevVertexIndex, limit);
                    }
                }
                // These assignments carry the current vertex and match into the next segment's
                // test.
                o3.set(o1);
                lastPoint.set(o2);
            }
            prevVertexIndex = current;
        }
        List<PolylineMatch> results = Lists.a(pq.size());
        // Polling gives the farthest candidate first, so after the reverse the list runs from
        // nearest to farthest; o3 and o1 serve buildResult as scratch points.
        if (descendingDistance) {
            Candidate candidate = pq.poll();
            while (candidate != null) {
                results.add(candidate.buildResult(this.polyline, (this.polyline.coordinates.length / 2) - 1, o3, o1));
                candidate = pq.poll();
            }
            Collections.reverse(results);
        } else {
            // The queue's iterator follows heap order, so this list is not sorted by distance.
            Iterator<Candidate> it = pq.iterator();
            while (it.hasNext()) {
                results.add(it.next().buildResult(this.polyline, (this.polyline.coordinates.length / 2) - 1, o3, o1));
            }
        }
        return results;
    }

    // Keeps the closest "capacity" candidates; the queue head is the farthest one kept.
    private static void offerCandidate(PriorityQueue<Candidate> pq, IntPoint point, double distance, int vertexIndex, int capacity) {
        Candidate candidate;
        if (pq.size() < capacity) {
            candidate = new Candidate();
        } else if (Preconditions.checkNotNull(pq.peek()).distance <= distance) {
            return;
        } else {
            candidate = Preconditions.checkNotNull(pq.poll());
        }
        candidate.point.set(point);
        candidate.distance = distance;
        candidate.vertexIndex = vertexIndex;
        pq.offer(candidate);
    }

    public final List<PolylineRange> segmentsFor(IntRect indexingTile) {
        List<PolylineRange> result = new ArrayList<>();
        // Starting at the first leaf visits every overlapping leaf in ascending order.
        NodeIterator nodes = new NodeIterator(this, indexingTile, leafNodeOf(0));
        int rangeStart = -1;
        int lastNode = -2;
        while (nodes.hasNext()) {
            int currentNode = ((Integer) nodes.next()).intValue();
            // A jump in leaf index closes the current run; e.g. with leaves 3 and 5 of a 20-vertex
            // path, the ranges are 0 to 9 and 16 to 20.
            if (currentNode - lastNode > 1) {
                if (rangeStart >= 0) {
                    // The end is the last leaf's first vertex plus 9, capped at the vertex count,
                    // which puts it one past that leaf's shared final vertex.
                    result.add(new PolylineRange(this.polyline, nodeFirstVertex(rangeStart), Math.min(nodeFirstVertex(lastNode) + 8 + 1, this.polyline.coordinates.length / 2)));
                }
                rangeStart = currentNode;
            }
            lastNode = currentNode;
        }
        // Flushes the final run, which the loop never closes.
        if (rangeStart >= 0) {
            result.add(new PolylineRange(this.polyline, nodeFirstVertex(rangeStart), Math.min(nodeFirstVertex(lastNode) + 8 + 1, this.polyline.coordinates.length / 2)));
        }
        return result;
    }
}
