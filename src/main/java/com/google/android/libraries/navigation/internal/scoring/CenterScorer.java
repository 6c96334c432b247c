package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;

/**
 * Scores one when the statistics' current location falls within the candidate's bounds.
 */
public final class CenterScorer extends ShapeScorer {

    public CenterScorer() {
        super(new ScoreHelper());
    }

    @Override
    protected final IntPoint getShape(ScoringContext context) {
        // A null currentLocation makes BaseScorer return the neutral 0.5.
        return context.candidates.currentLocation;
    }
}
