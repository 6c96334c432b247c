/*
 * Draws a polyline from its dp model onto an Android Canvas and hit-tests taps against what it
 * last drew. The constructor registers the renderer with its o_2 manager and a() removes it again;
 * model change callbacks just invalidate manager.a. Each draw refills points and breakIndices from
 * the model, projects the points into a fresh segments list and a Path, strokes either the whole
 * path with one style or each styled stretch separately, then draws the two ends with
 * drawSegments. onTap tests taps against the segments from the latest draw.
 */
package com.google.android.libraries.navigation.internal.overlay2;

import android.graphics.Canvas;
import android.graphics.Path;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.libraries.navigation.internal.acd.l_2;
import com.google.android.libraries.navigation.internal.camera.ar;
import com.google.android.libraries.navigation.internal.camera.dp;
import com.google.android.libraries.navigation.internal.camera.ej;
import com.google.android.libraries.navigation.internal.aci.c;
import com.google.android.libraries.navigation.internal.overlay2.o_2;
import com.google.android.libraries.navigation.internal.overlay2.s;
import com.google.android.libraries.navigation.internal.overlay2.v;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders polyline overlays based on the supplied polyline model.
 */
public final class PolylineRenderer implements dp.a, Overlay {

    private final dp model;
    private final o_2 manager;
    private final s polyUtils;
    private final List<Integer> breakIndices;
    private final List<LatLng> points;
    private List<c> segments;

    /**
     * Gets the width of the line.
     */
    @Override
    public final float getWidth() {
        return model.v();
    }

    /**
     * Called when polyline properties are changed.
     */
    @Override
    public final void a(int invalidations) {
        // The invalidation flags are not inspected; any change leads to the same invalidate call.
        manager.a.invalidate();
    }

    /**
     * Draws polyline on the supplied canvas, according to the supplied
     * view projection.
     */
    @Override
    public final void draw(Canvas canvas, v viewProjection) {
        ej style = model.q();
        // When style.c() is false nothing is drawn and segments keeps the previous draw's list,
        // which onTap keeps using.
        if (!style.c()) {
            return;
        }
        Path path = new Path();
        // A new list per draw, so onTap never sees geometry from older frames mixed in.
        segments = new ArrayList<>();
        // Fills the points and the indices at which the segment styles change.
        model.a(points, breakIndices);

        // Fills segments and path for the whole line; the split branch below still relies on these
        // segments for the end pieces and for taps.
        s.a(points, viewProjection, segments, path);

        // With no break indices the whole path uses model.q() with pattern model.u() and phase
        // model.t().
        if (breakIndices.isEmpty()) {
            drawPath(canvas, path, model.u(), model.t(),
                    style);
        } else {
            List<ej> segmentStyles = model.p();
            for (int i = 0; i < segmentStyles.size(); i++) {
                style = segmentStyles.get(i);
                if (style.c()) {
                    Path segmentPath = new Path();
                    // Stretch i runs from the previous break to the next, both ends inclusive, so
                    // neighbouring stretches share a point and join. Example: 10 points,
                    // breakIndices [3, 7] and three styles give 0-3, 3-7 and 7-9. breakIndices
                    // needs at least one entry fewer than segmentStyles, or get(i) fails.
                    int startIndex = i == 0 ? 0 : breakIndices.get(i - 1);
                    int endIndex = i == segmentStyles.size() - 1 ? (points.size() - 1) :
                            breakIndices.get(i);

                    // The segment list built here is discarded; only the whole-line segments from
                    // above are kept.
                    s.a(points.subList(startIndex, endIndex + 1), viewProjection,
                            new ArrayList<c>(), segmentPath);

                    drawPath(canvas, segmentPath, model.u(),
                            model.t(), style);
                }
            }
        }

        // End pieces are drawn last, over the stroked line; the first call uses model.r() and the
        // start width, the second model.s() and the end width.
        drawSegments(canvas, true, true);
        drawSegments(canvas, false, true);
    }

    private final int getEndWidth(boolean start) {
        // Unsplit lines take the width from model.q(); split lines take it from the first style
        // for the start and the last style for the end.
        if (breakIndices.isEmpty()) {
            return model.q().b();
        } else {
            int segmentStyleIndex = start ? 0 : model.p().size() - 1;
            return model.p().get(segmentStyleIndex).b();
        }
    }

    /**
     * Handles tap event.
     */
    @Override
    public final boolean onTap(float x, float y) {
        // The hit test runs only when model.w() is true, and model.x() is called only for a hit.
        boolean handled = model.w() && s.a(x, y, segments);
        if (handled) {
            model.x();
        }
        return handled;
    }

    /**
     * Detaches this renderer from the manager.
     */
    @Override
    public final void a() {
        manager.b(this);
    }

    private final void drawSegments(Canvas canvas, boolean first, boolean committed) {
        // No end pieces when projection produced no segments.
        if (segments.isEmpty()) {
            return;
        }
        for (c segment : segments) {
            ar style = first ? model.r() : model.s();
            int type = style.b();
            // Type 3 is drawn with the style's own bitmap and scale.
            if (type == 3) {
                s.a(canvas, style.b, style.c().floatValue(),
                        first, segment, model.q().a());
            } else {
                s.a(canvas, type, first, segment,
                        model.q().a(), getEndWidth(first));
            }
        }
    }

    private final void drawPath(Canvas canvas, Path path, PatternItem[] pattern, int patternPhase,
                                ej style) {
        // A null pattern strokes a plain line; otherwise the pattern array and phase are passed
        // along with the style's b() and a().
        if (pattern == null) {
            s.a(canvas, path, style.b(), style.a(),
                    patternPhase);
        } else {
            s.a(canvas, path, pattern, style.b(), patternPhase,
                    style.a());
        }
    }

    public PolylineRenderer(dp model, o_2 manager) {
        this(model, manager, s.a);
    }

    private PolylineRenderer(dp model, o_2 manager, s polyUtils) {
        this.model = l_2.b(model, "model");
        this.manager = l_2.b(manager, "manager");
        // a() later undoes this registration through manager.b(this).
        this.manager.a(this);
        segments = new ArrayList<>();
        points = new ArrayList<>();
        breakIndices = new ArrayList<>();
        this.polyUtils = l_2.b(polyUtils, "polyUtils");
    }
}
