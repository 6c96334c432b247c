/*
 * Wraps one MarkerEntity shown through a MarkerLayerManager and keeps its anchor, overlay and
 * visibility when the entity is swapped. setPosition writes the point into one reused MarkerAnchor
 * anchored at the bottom, and setOverlay remembers the overlay. setStyle replays both onto the new
 * entity, then shows it if the marker is visible.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.geo.anchor.AnchorPosition;
import com.google.android.libraries.navigation.internal.proto.MarkerAnchor;
import com.google.android.libraries.navigation.internal.proto.MarkerEntity;
import com.google.android.libraries.navigation.internal.proto.MarkerLayerManager;
import com.google.android.libraries.navigation.internal.proto.OverlayInfo;

final class BlueDotMarker implements Toggleable {
    /**
     * Raised by every setPosition; cleared only when visibility actually changes or when the style
     * is swapped.
     */
    public boolean dirty = false;
    private final MarkerLayerManager layerManager;
    private final MarkerAnchor markerView;
    private OverlayInfo overlay;
    private MarkerEntity style;
    private boolean visible = false;
    /**
     * Stays false until the first setPosition, so setStyle does not anchor a new entity to the
     * initial empty IntPoint.
     */
    private boolean hasPosition = false;

    public BlueDotMarker(MarkerLayerManager layerManager, MarkerEntity style) {
        this.layerManager = layerManager;
        this.markerView = new MarkerAnchor(new IntPoint(), AnchorPosition.BOTTOM);
        this.style = style;
    }

    @Override // com.google.android.libraries.navigation.internal.marker.Toggleable
    public final void setVisible(boolean visible) {
        if (visible == this.visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            this.layerManager.show(this.style);
        } else {
            this.layerManager.hide(this.style);
        }
        this.dirty = false;
    }

    public final void setPosition(IntPoint point) {
        this.markerView.setPoint(point);
        this.style.setAnchor(this.markerView);
        this.hasPosition = true;
        this.dirty = true;
    }

    public final void setStyle(MarkerEntity style) {
        MarkerEntity oldStyle = this.style;
        // The old entity is hidden and removed before the field is replaced, so it is off the
        // manager before the new one can be shown.
        this.layerManager.hide(oldStyle);
        this.layerManager.remove(oldStyle);
        this.style = style;
        if (this.hasPosition) {
            this.style.setAnchor(this.markerView);
        }
        OverlayInfo currentOverlay = this.overlay;
        if (currentOverlay != null) {
            this.style.setOverlay(currentOverlay);
        }
        if (this.visible) {
            this.layerManager.show(this.style);
        }
        this.dirty = false;
    }

    public final void setOverlay(OverlayInfo overlay) {
        this.style.setOverlay(overlay);
        this.overlay = overlay;
    }

    @Override // com.google.android.libraries.navigation.internal.marker.Toggleable
    public final void release() {
        this.layerManager.hide(this.style);
        this.layerManager.remove(this.style);
    }
}
