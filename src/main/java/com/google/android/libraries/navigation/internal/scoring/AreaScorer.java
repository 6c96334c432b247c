/*
 * Penalizes candidates that fall outside the visible area or over viewport markers.
 * ScoreHelper.fitsCandidate first fills anchorBounds with the candidate's fitted bounds. Those
 * bounds are then measured against the visible rect and against each marker box. A missing
 * viewport or a candidate that does not fit returns the neutral 0.5.
 */
package com.google.android.libraries.navigation.internal.scoring;

import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.camera3.Viewport;
import com.google.android.libraries.navigation.internal.geometry.Box;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Route;

/**
 * Scores a candidate by the share of its bounds that lies outside the visible area,
 * plus its overlap with the viewport's markers.
 */
public final class AreaScorer implements CandidateScorer {

    private final ScoreHelper helper;
    /**
     * These are scratch boxes reused on every call; anchorBounds is written by fitsCandidate
     * before it is read.
     */
    private final Box overlapBounds = new Box(0, 0, 0, 0);
    private final Box anchorBounds = new Box(0, 0, 0, 0);

    public AreaScorer() {
        this(new ScoreHelper());
    }

    @Override
    public float score(Route route, ScoringContext context, IntPoint candidate, Anchor anchor) {
        LayerStore layout = context.layout;
        Viewport view = layout.viewport;
        if (view == null  || !helper.fitsCandidate(
                layout, route, candidate, anchor, context.viewport, anchorBounds)) {
            return 0.5f;
        }
        final Rect safe = view.getVisibleRect();
        overlapBounds.set(safe.left, safe.top, safe.right, safe.bottom);
        // overlapRatio divides by the candidate's own area, so a candidate half inside the visible
        // rect starts at 1 - 0.5 = 0.5.
        float overlap = 1.0f - ScoreHelper.overlapRatio(overlapBounds, anchorBounds);
        for (Box cover : view.getMarkers()) {
            overlap += ScoreHelper.overlapRatio(cover, anchorBounds);
        }
        // Marker overlaps can push the sum past 1, for example 0.5 + 0.8 = 1.3, which is clamped
        // to 1.
        return Math.min(overlap, 1);
    }

    private AreaScorer(ScoreHelper helper) {
        this.helper = helper;
    }

}
