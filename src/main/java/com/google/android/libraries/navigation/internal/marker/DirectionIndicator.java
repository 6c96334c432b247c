/*
 * Draws the heading cone, and optionally an arrow, around the blue dot. The cone layer is always
 * created, using the color from ArrowState; the arrow layer exists only when a PrefStore is given
 * and DIRECTION_ARROW_ENABLED is true. On each update, every existing layer is either hidden or
 * restyled, sized, rotated and placed from the BlueDotState. A LayerChangedEvent is posted
 * whenever the cone's style or label changed. collectLayers and hide cover whichever layers exist.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.bluedot.BlueDotState;
import com.google.android.libraries.navigation.internal.bluedot.ColorScheme;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.events.LayerChangedEvent;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;

import java.util.Set;

public final class DirectionIndicator {
    /**
     * Volatile, so a write from another thread is seen by the next update; applyLayer uses it as
     * the visibility of every drawn layer, so false keeps layers hidden even when the state asks
     * for them.
     */
    public volatile boolean enabled = true;
    private final EventBus eventBus;
    private StyledLayer arrowLayer;
    private final ArrowState arrowState;
    private final StyledLayer coneLayer;
    private final LocationDotFactory host;
    /**
     * Color last applied to the cone; update compares against it so restyle runs only when
     * computeColor returns something new.
     */
    private int lastStyle;

    private DirectionIndicator(EventBus eventBus, LocationDotFactory host, PrefStore prefs, ArrowState arrowState) {
        this.eventBus = eventBus;
        this.host = host;
        this.arrowState = arrowState;
        this.lastStyle = arrowState.computeColor();
        this.coneLayer = arrowState.createLayer("Direction cone around the blue dot", this.lastStyle);
        if (prefs != null && prefs.getBoolean(PrefKey.DIRECTION_ARROW_ENABLED, false)) {
            this.arrowLayer = arrowState.createArrowLayer();
        }
    }

    public DirectionIndicator(EventBus eventBus, LocationDotFactory host, boolean pulsing, int colorIndex, ColorScheme palette, PrefStore prefs) {
        this(eventBus, host, prefs, new ArrowState(host, pulsing, colorIndex, palette));
    }

    public final void collectLayers(Set<Toggleable> set) {
        set.add(this.coneLayer);
        StyledLayer styledLayer = this.arrowLayer;
        if (styledLayer != null) {
            set.add(styledLayer);
        }
    }

    public final void hide() {
        this.coneLayer.setVisible(false);
        StyledLayer styledLayer = this.arrowLayer;
        if (styledLayer != null) {
            styledLayer.setVisible(false);
        }
    }

    /**
     * Like setPalette, this takes effect on the next update, when computeColor reads the new
     * value.
     */
    public final void setColorIndex(int colorIndex) {
        this.arrowState.colorIndex = colorIndex;
    }

    public final void setPalette(ColorScheme palette) {
        this.arrowState.palette = palette;
    }

    public final void update(BlueDotState data, float zoomScale) {
        if (!data.coneVisible) {
            this.coneLayer.setVisible(false);
        } else {
            boolean dirty = false;
            int newStyle = this.arrowState.computeColor();
            if (this.lastStyle != newStyle) {
                this.lastStyle = newStyle;
                this.host.markerFactory.restyle(this.coneLayer, newStyle);
                dirty = true;
            }
            if (!this.coneLayer.label.equals("Direction cone around the blue dot")) {
                StyledLayer layer = this.coneLayer;
                layer.label = "Direction cone around the blue dot";
                dirty = true;
            }
            if (dirty) {
                this.eventBus.post(new LayerChangedEvent());
            }
            StyledLayer cone = this.coneLayer;
            // The base width is scaled by zoomScale, e.g. width 40 at scale 0.5 gives 20 pixels;
            // the heading is negated here and again in updateTransform, so the layer turns by the
            // original heading.
            applyLayer(cone, data.position, ((float) this.coneLayer.config.width) * zoomScale, data.coneHeading * (-1.0f));
        }
        if (this.arrowLayer != null) {
            if (!data.arrowVisible) {
                this.arrowLayer.setVisible(false);
                return;
            }
            StyledLayer arrow = this.arrowLayer;
            applyLayer(arrow, data.position, ((float) this.arrowLayer.config.width) * zoomScale, data.arrowHeading * (-1.0f));
        }
    }

    /**
     * The zoomScale parameter receives the final pixel size (width times scale), not a scale
     * factor.
     */
    private void applyLayer(StyledLayer layer, IntPoint position, float zoomScale, float heading) {
        layer.setVisible(this.enabled);
        layer.updateTransform(position, Float.valueOf(zoomScale), Float.valueOf(heading), null);
    }
}
