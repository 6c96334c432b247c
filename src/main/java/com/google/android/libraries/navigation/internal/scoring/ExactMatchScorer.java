package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Route;

/**
 * Scores one when the candidate has exactly the context's point and anchor, zero otherwise.
 */
public final class ExactMatchScorer implements CandidateScorer {

    @Override
    public float score(Route route, ScoringContext context, IntPoint candidate, Anchor anchor) {
        // With no point in the context, getPoint is null, so the location never matches and the
        // score is 0.
        boolean sameLocation = candidate.equals(context.getPoint());
        boolean sameAnchor = anchor.equals(context.anchor);
        return sameLocation && sameAnchor ? 1 : 0;
    }
}
