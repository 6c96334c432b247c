package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Fitter;
import com.google.android.libraries.navigation.internal.zv.dy;

/**
 * Bundles together layout state that is relevant to scoring and placing callouts.
 */
public final class ScoringContext {
    public LayerStore layout;
    public Fitter viewport;
    public CalloutStatistics candidates;
    public dy<Anchor> anchorOptions;

    public UseCase session;
    public Anchor anchor;
    /**
     * The caller's point is copied in, never kept. getPoint hands out this one shared instance,
     * which later withPoint calls overwrite.
     */
    private final IntPoint scratchPoint = new IntPoint();
    private boolean hasPoint = false;

    /**
     * Main constructor. Bundles together the arguments provided.
     *
     * @param session requesting use case during layout.
     * @param point map position for which this scoring context anchors.
     * @param anchor to be used to position rectangles relative to "point".
     * @param layout object from which plot positioning can be determined.
     * @param candidates to be used for scoring.
     * @param viewport to be used to determine whether boxes fit.
     * @param anchorOptions to be examined when placing callouts.
     */
    public ScoringContext(UseCase session, IntPoint point, Anchor anchor,
                          LayerStore layout, CalloutStatistics candidates, Fitter viewport,
                          dy<Anchor> anchorOptions) {
        this.session = session;
        // A null point leaves hasPoint false, so getPoint returns null rather than a default
        // scratch point.
        if (point != null) {
            scratchPoint.set(point);
            hasPoint = true;
        }
        this.anchor = anchor;
        this.layout = layout;
        this.candidates = candidates;
        this.viewport = viewport;
        this.anchorOptions = anchorOptions;
    }

    /**
     * Returns the point held by this context, if any.
     */
    public final IntPoint getPoint() {
        return hasPoint ? scratchPoint : null;
    }

    /**
     * Copies the new point and returns this instance.
     */
    final ScoringContext withPoint(IntPoint point) {
        if (point != null) {
            scratchPoint.set(point);
            hasPoint = true;
        } else {
            // Only the flag is cleared. The old coordinates stay in scratchPoint, and getPoint
            // hides them by returning null.
            hasPoint = false;
        }
        return this;
    }
}
