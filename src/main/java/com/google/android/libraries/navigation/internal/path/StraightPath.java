/*
 * Recognises a quick multi-finger gesture whose fingers barely move. evaluate takes the first and
 * last nodes of kind 2 in the list and rejects when either is missing, when the last one's
 * timestamp is more than 300 after timeTaken, or when finger 0 or finger 1 moved farther than the
 * allowed deviation between them. The gesture reports itself exclusive, multi-touch and instant,
 * and its begin, update and canBegin go to PathRules with true.
 */
package com.google.android.libraries.navigation.internal.path;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public final class StraightPath extends BasePath {
    private final float maxDeviationSquared;
    public StraightPath(PathOptions pathOptions, float maxOffsetX, float maxOffsetY, float maxDeviation) {
        super(pathOptions, maxOffsetX, maxOffsetY);
        // Stored squared so it can be compared with squared distances without a square root; a
        // deviation of 10 is stored as 100.
        this.maxDeviationSquared = maxDeviation * maxDeviation;
    }

    @Override
    public final int evaluate(long timeTaken, LinkedList pathNodes, List negateXValues, StringBuilder stringBuilder) {
        PathNode startNode = null;
        // Forward scan for the first kind-2 node; the backward scan below finds the last one,
        // which may be the same node and then gives zero movement.
        for (Object item : pathNodes) {
            PathNode node = (PathNode) item;
            if (node.kind == 2) {
                startNode = node;
                break;
            }
        }

        PathNode endNode = null;
        for (ListIterator iterator = pathNodes.listIterator(pathNodes.size()); iterator.hasPrevious();) {
            PathNode node = (PathNode) iterator.previous();
            if (node.kind == 2) {
                endNode = node;
                break;
            }
        }

        if (startNode == null || endNode == null) {
            return PathResult.REJECTED;
        }

        // With timeTaken 1000, an end timestamp of 1250 passes and 1400 is rejected; an end
        // earlier than timeTaken also passes.
        long deltaTime = endNode.timestamp - timeTaken;
        if (deltaTime > 300L) {
            return PathResult.REJECTED;
        }

        float deltaX0 = endNode.getX(0) - startNode.getX(0);
        float deltaY0 = endNode.getY(0) - startNode.getY(0);
        float distanceSquared0 = deltaX0 * deltaX0 + deltaY0 * deltaY0;
        float deltaX1 = endNode.getX(1) - startNode.getX(1);
        float deltaY1 = endNode.getY(1) - startNode.getY(1);
        float distanceSquared1 = deltaX1 * deltaX1 + deltaY1 * deltaY1;

        // The larger of the two fingers' squared movements decides; finger 0 moving by (6,8) gives
        // 100, which with a deviation of 10 is not greater and is accepted.
        float maxDistance = Math.max(distanceSquared0, distanceSquared1);
        if (maxDistance > maxDeviationSquared) {
            return PathResult.REJECTED;
        }

        return PathResult.ACCEPTED;
    }

    @Override
    protected final boolean canBegin(PathState pathState) {
        return PathRules.canBegin(pathState, true);
    }

    @Override
    protected final void begin(PathState pathState) {
        PathRules.begin(pathState, true);
    }

    @Override
    protected final boolean update(PathState pathState) {
        return PathRules.update(pathState, true);
    }

    @Override
    public final boolean isExclusive() {
        return true;
    }

    @Override
    public final boolean isMultiTouch() {
        return true;
    }

    @Override
    public final boolean isInstant() {
        return true;
    }
}
