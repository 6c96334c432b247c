package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Route;

/**
 * Scores one when the context's statistics already count entries for the given use case,
 * zero otherwise.
 */
public final class ProximityScorer implements CandidateScorer {
    private final UseCase session;

    public ProximityScorer(UseCase useCase) {
        this.session = useCase;
    }

    @Override
    public float score(Route route, ScoringContext context, IntPoint candidate, Anchor anchor) {
        // Route, candidate and anchor are ignored, so every anchor scores the same within one
        // context.
        return context.candidates.getUseCount(session) > 0 ? 1 : 0;
    }
}
