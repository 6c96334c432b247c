/*
 * A path that takes each finger's x as its primary coordinate and y as its secondary one, hands
 * begin, update and canBegin to PathRules, and scores an angle by how far its magnitude is from a
 * right angle.
 */
package com.google.android.libraries.navigation.internal.path;

public final class OrthogonalPath extends AbstractPath {

    public OrthogonalPath(int maxTilesStored, PathOptions pathOptions, float initialMaxOffsetX,
            float initialMaxOffsetY) {
        super(maxTilesStored, pathOptions, initialMaxOffsetX, initialMaxOffsetY);
    }

    @Override
    protected final float secondaryCoordinate(PathNode node, int finger) {
        return node.getY(finger);
    }

    @Override
    protected final float primaryCoordinate(PathNode node, int finger) {
        return node.getX(finger);
    }

    @Override
    protected final void begin(PathState state) {
        PathRules.begin(state);
    }

    @Override
    protected final boolean update(PathState state) {
        return PathRules.update(state);
    }

    @Override
    protected final float angleDeviation(float diff) {
        // Zero at ±π/2 and largest for straight angles: a diff of 0 or π gives π/2.
        return (float) Math.abs(Math.abs(diff) - Math.PI / 2.0);
    }

    @Override
    protected final boolean canBegin(PathState state) {
        return PathRules.canBegin(state);
    }
}
