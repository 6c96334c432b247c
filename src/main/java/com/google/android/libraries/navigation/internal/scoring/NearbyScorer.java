/*
 * Walks every consecutive point pair of each marker path in the context's statistics and returns 1
 * at the first segment in range. A context with no markers, or with only single-point paths,
 * scores 0. The route and anchor play no part.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Route;

import java.util.List;

/**
 * Scores one when the candidate lies closer than 10000 to any segment of the
 * context's marker paths, as measured by {@link IntPoint#segmentDistance}; zero otherwise.
 */
public final class NearbyScorer implements CandidateScorer {

    /**
     * Output buffer handed to segmentDistance, reused across calls.
     */
    private final IntPoint scratchPoint = new IntPoint();

    @Override
    public float score(Route route, ScoringContext context,
                       IntPoint candidate, Anchor anchor) {
        for (LabelPath feature : context.candidates.markers) {
            List<IntPoint> pathAnchors = feature.getPoints();
            // Starting at 1 pairs each point with its predecessor, so a path of n points yields n
            // - 1 segments.
            for (int i = 1; i < pathAnchors.size(); i++) {
                IntPoint last = pathAnchors.get(i - 1);
                IntPoint next = pathAnchors.get(i);
                float distance = IntPoint.segmentDistance(last, next, candidate, scratchPoint);
                if (distance < 10000) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
