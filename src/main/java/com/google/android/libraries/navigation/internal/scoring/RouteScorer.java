package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.geometry.Box;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Route;

/**
 * Scores a candidate location by how much its bounds overlap the features already
 * drawn.
 */
public final class RouteScorer implements CandidateScorer {
    private final Box bounds = new Box(0, 0, 0, 0);
    private final ScoreHelper helper;

    public RouteScorer() {
        this(new ScoreHelper());
    }

    @Override
    public float score(Route route, ScoringContext context, IntPoint point, Anchor anchor) {
        // A candidate that does not fit gets 0.
        if (!helper.fitsCandidate(context.layout, route, point, anchor, context.viewport, bounds)) {
            return 0f;
        }

        float overlap = 0;
        // Each callout already recorded by chooseBestAnchor adds the share of its own area that
        // the candidate covers. The total is clamped to 1, and less overlap scores higher.
        for (Box box : context.candidates.drawables) {
            overlap += ScoreHelper.overlapRatio(bounds, box);
        }
        return 1f - Math.min(overlap, 1f);
    }

    private RouteScorer(ScoreHelper helper) {
        this.helper = helper;
    }
}
