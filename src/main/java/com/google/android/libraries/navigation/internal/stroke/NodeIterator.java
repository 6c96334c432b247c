/*
 * Enumerates the leaves of a PolylineIndex tree whose bounding boxes overlap a query rectangle, in
 * ascending leaf index order, with none before lastNode. It walks the implicit binary tree, where
 * node n has children 2n+1 and 2n+2, depth first and left subtree first, keeping right siblings on
 * the pending stack. It finds the next leaf ahead of time, so current holds the value next will
 * return, and -1 means done.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.IntRect;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

final class NodeIterator implements Iterator {
    private final PolylineIndex tree;
    private final IntRect query;
    private final int lastNode;
    private final Deque<Integer> pending;
    private int current;

    public NodeIterator(PolylineIndex tree, IntRect query, int lastNode) {
        this.tree = tree;
        this.pending = new ArrayDeque<>();
        this.query = query;
        this.lastNode = lastNode;
        // The walk begins at the root, index 0.
        this.pending.add(0);
        this.current = -1;
        // If lastNode is not in the tree, current stays -1 and the iterator is empty; with no
        // vertices the tree has no nodes at all.
        if (tree.hasNode(lastNode)) {
            advance();
        }
    }

    // Depth-first walk to the next leaf whose box overlaps the query, skipping subtrees that end before lastNode.
    private final void advance() {
        if (this.pending.isEmpty()) {
            this.current = -1;
            return;
        }
        this.current = Preconditions.checkNotNull((Integer) this.pending.pollFirst()).intValue();
        while (true) {
            if (this.tree.hasNode(this.current) && this.tree.nodes[this.current].overlaps(this.query)) {
                if (this.tree.isLeaf(this.current)) {
                    return;
                }
                int rightChild = (this.current << 1) + 2;
                // If the right subtree starts at or before lastNode, then lastNode lies inside it,
                // so the left subtree is dropped without being pushed.
                if (this.tree.vertexNodeOf(rightChild) <= this.lastNode) {
                    this.current = rightChild;
                } else {
                    // offerFirst and pollFirst use the deque as a stack, so the left subtree is
                    // finished before its right sibling is visited.
                    this.pending.offerFirst(Integer.valueOf(rightChild));
                    this.current = (this.current << 1) + 1;
                }
            } else if (this.pending.isEmpty()) {
                this.current = -1;
                return;
            } else {
                this.current = Preconditions.checkNotNull((Integer) this.pending.pollFirst()).intValue();
            }
        }
    }

    public final Integer nextNode() {
        if (!hasNext()) {
            throw new IndexOutOfBoundsException();
        }
        int next = this.current;
        advance();
        return Integer.valueOf(next);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.current >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextNode();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
