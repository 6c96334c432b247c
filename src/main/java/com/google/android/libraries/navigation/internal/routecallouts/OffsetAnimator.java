/*
 * Keeps a list of styled lines in step with the camera each time it runs. A run reads the camera
 * bearing and, when enabled is false, a zoom-based width. It rewrites each line's style only for
 * values that changed since the last run and then requests one render. currentScale and
 * currentOffset hold the last values applied.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.linewidth.LineWidths;
import com.google.android.libraries.navigation.internal.proto.LengthUnit;
import com.google.android.libraries.navigation.internal.proto.LineStyle;
import com.google.android.libraries.navigation.internal.proto.StyledLine;

import java.util.List;

public final class OffsetAnimator implements Runnable {
    
    private final List<StyledLine> lines;
    private final boolean inverted;
    /**
     * Volatile so a change made on another thread is seen by the next run.
     */
    public volatile boolean enabled;
    private final LayerStore state;
    private final RenderContext renderer;
    private float currentScale;
    private float currentOffset;

    public OffsetAnimator(RenderContext renderer, List<StyledLine> lines, LayerStore state, boolean inverted, boolean enabled) {
        this.currentScale = 1.0f;
        this.currentOffset = 0.0f;
        this.renderer = renderer;
        this.lines = lines;
        this.inverted = inverted;
        this.state = state;
        this.enabled = enabled;
    }

    /**
     * enabled fixes the scale at 1.0; otherwise it is half the zoom-based line width.
     */
    private final float computeScale(final LayerStore state) {
        float scale;
        if (this.enabled) {
            scale = 1.0f;
        }
        else {
            scale = LineWidths.forZoom(state.getCamera().zoom, this.inverted) / 2.0f;
        }
        return scale;
    }

    private final void applyOffset(final LayerStore state) {
        final float computeScale = this.computeScale(state);
        // E.g. bearing 30 gives offset -30, and the lines' styles are then set to 30.
        final float offset = -this.state.getCamera().bearing;
        if (computeScale != this.currentScale || offset != this.currentOffset) {
            if (offset != this.currentOffset) {
                this.currentOffset = offset;
                for (int i = 0; i < this.lines.size(); ++i) {
                    final LineStyle style = this.lines.get(i).getStyle();
                    style.set(-this.currentOffset, style.unit);
                    this.lines.get(i).setStyle(style);
                }
            }
            if (computeScale != this.currentScale) {
                for (int j = 0; j < this.lines.size(); ++j) {
                    final LineStyle style = this.lines.get(j).getStyle();
                    // Applies only the change in scale: e.g. width 6 with old scale 1 and new 2.5
                    // becomes 6 - 1 + 2.5 = 7.5, always in pixels.
                    style.set(style.width.value - this.currentScale + computeScale, LengthUnit.PIXEL);
                    this.lines.get(j).setStyle(style);
                }
                this.currentScale = computeScale;
            }
            this.renderer.requestRender();
        }
    }

    @Override
    public final void run() {
        this.applyOffset(this.state);
    }
}
