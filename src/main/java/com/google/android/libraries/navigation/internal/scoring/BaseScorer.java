package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.geometry.Box;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Route;

/**
 * Base for scorers that project a point selected from the context and measure it against
 * the bounds of a fitting candidate. Returns 0.5 when there is no point, it cannot be
 * projected, or the candidate does not fit.
 */
abstract class BaseScorer implements CandidateScorer {

    /**
     * These are shared scratch fields. One instance must not run score from two threads at once.
     */
    private final Box bounds = new Box(0, 0, 0, 0);
    private final Vec2 point = new Vec2();
    private final float[] coords = new float[8];

    private final ScoreHelper helper;

    BaseScorer(ScoreHelper helper) {
        this.helper = helper;
    }

    @Override
    public float score(Route route, ScoringContext context,
                       IntPoint candidate, Anchor anchor) {
        IntPoint shape = getShape(context);
        // The null check comes first so projectToScreen never gets a null shape. fitsCandidate
        // fills bounds, which measure then reads.
        if (shape == null
                || !CameraMath.projectToScreen(context.layout, shape, point, coords)
                || !helper.fitsCandidate(
                context.layout, route, candidate, anchor, context.viewport, bounds)) {
            return 0.5f;
        }
        // bounds and point both hold this call's results, so measure must not keep them past the
        // call.
        return measure(bounds, point);
    }

    /**
     * Scores the candidate's bounds against the projected point.
     */
    protected abstract float measure(Box bounds, Vec2 anchored);

    /**
     * Selects the point used to calculate the score.
     */
    protected abstract IntPoint getShape(ScoringContext context);
}
