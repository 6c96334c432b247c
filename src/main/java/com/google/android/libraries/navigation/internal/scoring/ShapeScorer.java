package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.libraries.navigation.internal.geometry.Box;

/**
 * Scores one when the selected point falls within the candidate's bounds, zero otherwise.
 */
public abstract class ShapeScorer extends BaseScorer {

    ShapeScorer(ScoreHelper helper) {
        super(helper);
    }

    @Override
    protected final float measure(Box bounds, Vec2 anchored) {
        // The point is in screen coordinates, from BaseScorer's projection of getShape.
        return bounds.contains(anchored) ? 1 : 0;
    }

}
