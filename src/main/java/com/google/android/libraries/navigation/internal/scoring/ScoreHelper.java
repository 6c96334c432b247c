package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.geometry.Box;
import com.google.android.libraries.navigation.internal.messages.RouteMessage;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.placement.AnchorProjector;
import com.google.android.libraries.navigation.internal.proto.Fitter;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions;
import com.google.android.libraries.navigation.internal.proto.Route;
import com.google.android.libraries.navigation.internal.zv.dy;

/**
 * Common geometric functions used to calculate UI placements using a score. Metrics from
 * this file may be used for both candidate filtering and scoring. This is important when
 * culling out candidates deemed not-deserving of drawing because they overlap with what's
 * already in view.
 */
public final class ScoreHelper {

    /**
     * This array is reused for both projections in fitsCandidate and overwritten on every call.
     */
    private final float[] corners = new float[8];

    /**
     * Returns the share of intersecting's area inside subject, from 0 to 1, so argument order
     * matters. A 10x10 box with 50 units inside gives 0.5.
     */
    public static float overlapRatio(Box subject, Box intersecting) {
        if (!subject.intersects(intersecting)) {
            return 0;
        }
        if (subject.contains(intersecting)) {
            return 1;
        }
        float left = Math.max(intersecting.left, subject.left);
        float right = Math.min(intersecting.right, subject.right);
        float top = Math.max(intersecting.top, subject.top);
        float bottom = Math.min(intersecting.bottom, subject.bottom);
        float xr = right - left;
        float xb = bottom - top;
        if (xr < 0 || xb < 0) {
            return 0;
        }
        return (xr * xb) / (intersecting.width() * intersecting.height());
    }

    /**
     * Takes a candidate that has been prepared for placement, and returns true if it can be
     * drawn. Candidates are rejected here if the point cannot be projected or if the
     * anchored position does not fit.
     * <p>
     * This function has a side affect; it can populate the bounds parameter with the
     * projected location of anchored.
     */
    public boolean fitsCandidate(LayerStore layout,
                                 Route route,
                                 IntPoint point,
                                 Anchor anchor,
                                 Fitter viewport,
                                 Box anchorBounds) {
        // corners[0] and corners[1] hold the projected point. They are read into x and y before
        // AnchorProjector overwrites the same array.
        if (CameraMath.projectToScreen(layout, point, corners)) {
            float x = corners[0];
            float y = corners[1];
            // Read the callout options extension of the route's message, or its default.
            at.c message = (RouteMessage) route.getMessage();
            at.h_2 extension = at.a(NavigationExtensions.calloutExtension);
            message.a(extension);
            // A null value means the extension is unset, so the extension's default options supply
            // the offset.
            Object value = message.z.b(extension.d);
            AnchorProjector.project(x, y,
                    ((NavigationExtensions.CalloutOptions) (value == null ? extension.b : extension.a(value))).offset,
                    anchor, corners);
            float nx = corners[0];
            float ny = corners[1];
            // Shown callers read anchorBounds only after this returns true.
            return viewport.fits(route, nx, ny, anchor, anchorBounds);
        }
        return false;
    }

    /**
     * For a given candidate point, place a rectangle overlapping that position using the best
     * anchor. This will attempt to draw the rectangle using given anchor options, drawing that
     * callout with the highest-scored anchor. If no anchor produces a positive score then it
     * cannot be drawn.
     */
    public boolean chooseBestAnchor(Route route,
                                    ScoringContext context,
                                    CandidateScorer scorer,
                                    IntPoint candidate,
                                    Placement candidates) {
        final dy<Anchor> anchorOptions = context.anchorOptions;
        Anchor best = null;
        // The score starts at 0 with a strict comparison, so zero-scoring anchors never win and
        // ties keep the earlier option. Empty options return false. A neutral 0.5 can still win.
        float bestScore = 0;
        for (Anchor anchor : anchorOptions) {
            float score = scorer.score(route, context, candidate, anchor);
            if (score > bestScore) {
                bestScore = score;
                best = anchor;
            }
        }
        // For any non-positive score do not bother drawing the callout; instead return false,
        // which signals the best location is unavailable.
        if (bestScore <= 0 || best == null) {
            return false;
        }
        // Ensure the chosen candidate is still valid, and update the context. The bounds  may be
        // overwritten in the search for the best anchor, so it must be written again.
        Box bounds = new Box(0, 0, 0, 0);
        if (!fitsCandidate(context.layout, route, candidate, best, context.viewport, bounds)) {
            return false;
        }
        // Recorded only after the final fit check. Later RouteScorer calls count this box in their
        // overlap sum.
        context.candidates.addDrawable(context.session, bounds);
        // Placement is updated only on success. On every false return it is left unchanged.
        candidates.withPosition(candidate);
        candidates.anchor = best;
        return true;
    }
}
