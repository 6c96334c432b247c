/*
 * Gives a binary score that ignores the route and the candidate point, so only the anchor option
 * decides the result.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Route;

/**
 * Scores one when the anchor equals the context's anchor, zero otherwise.
 */
public final class AnchorMatchScorer implements CandidateScorer {

    @Override
    public float score(Route route, ScoringContext context, IntPoint candidate, Anchor anchor) {
        // The argument is the receiver, so a null anchor throws, while a null context anchor
        // compares unequal and scores 0.
        boolean sameAnchor = anchor.equals(context.anchor);
        return sameAnchor ? 1 : 0;
    }
}
