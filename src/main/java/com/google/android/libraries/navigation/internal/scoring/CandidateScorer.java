package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Route;

/**
 * Common scoring interface for various placement algorithms.
 */
public interface CandidateScorer {

    /**
     * Rates a candidate callout location. Returns a value from 0 to 1 to indicate how
     * valuable the candidate location may be, based on the scorer's particular placement
     * criteria.
     *
     * @param route The route for the callout being placed.
     * @param context Captures other information relevant to placement, like state of the map
     *                and what features have already been placed.
     * @param candidate The point on the route where the callout is anchored.
     * @param anchor Where the callout will be drawn relative to the candidate point.
     * @return Score value. A higher score indicates a better placement.
     */
    float score(Route route, ScoringContext context, IntPoint candidate, Anchor anchor);

}
