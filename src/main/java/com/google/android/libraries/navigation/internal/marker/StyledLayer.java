/*
 * Owns one map sprite, reached through lazyLayer, plus its size config and label, and shows, hides
 * and releases it through the host's LayerSet. The sprite is made by the lambda given to bw.a,
 * which also sets attached. updateTransform moves, sizes and rotates the sprite, setConfig swaps
 * its style, and submitTask hangs a LayerCallback on it.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.renderer.DrawOrder;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.FeatureFactory;
import com.google.android.libraries.navigation.internal.overlay.OverlayHost;
import com.google.android.libraries.navigation.internal.overlay.SpriteMode;
import com.google.android.libraries.navigation.internal.proto.LayerSet;
import com.google.android.libraries.navigation.internal.proto.SizeUnit;
import com.google.android.libraries.navigation.internal.proto.Sprite;
import com.google.android.libraries.navigation.internal.proto.Transform;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;

import java.util.concurrent.Executor;

public class StyledLayer implements Toggleable {
    /**
     * Shared zero-length array that LayerCallback puts into each Feature's components.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public LayerStyle2 config;
    public String label;
    public final bt<Sprite> lazyLayer;
    private final LayerSet layerSet;
    private boolean visible = false;
    /**
     * Set only inside the sprite-creating lambda; release uses it to skip hide and remove when
     * that lambda never ran.
     */
    private boolean attached = false;
    /**
     * Draw-order id that LayerStyle2 and DefaultLayerSupplier pass when fetching a style.
     */
    public static final int LAYER_ID = DrawOrder.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS.getId();

    /**
     * Unlike the four-argument constructor, this one passes 8 rather than 4 as the third
     * createSprite argument, then sets the sprite size to config.height pixels.
     */
    public StyledLayer(OverlayHost map, String label, LayerStyle2 config, LayerType layerType, int index) {
        this.layerSet = map.layerSet;
        this.label = label;
        this.config = config;
        this.lazyLayer = bw.a(() -> {
            this.attached = true;
            Sprite layer = map.createSprite(0.0d, 0.0d, 8, 0.0f, 2.0f, true, config.lazyMarker.a(), false, false, SpriteMode.STANDARD, layerType.zOrder, 0);
            Transform transform = layer.getTransform();
            transform.setSize(config.height, SizeUnit.PIXEL);
            layer.setTransform(transform);
            return layer;
        });
    }

    @Override // com.google.android.libraries.navigation.internal.marker.Toggleable
    public final void release() {
        if (this.attached) {
            this.layerSet.hide(this.lazyLayer.a());
            this.layerSet.remove(this.lazyLayer.a());
        }
    }

    public final int getSize() {
        return this.config.width;
    }

    @Override // com.google.android.libraries.navigation.internal.marker.Toggleable
    public final void setVisible(boolean visible) {
        if (visible == this.visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            this.layerSet.show(this.lazyLayer.a());
        } else {
            this.layerSet.hide(this.lazyLayer.a());
        }
    }

    public final void submitTask(FeatureFactory factory, EventBus eventBus, Executor executor) {
        this.lazyLayer.a().addListener(new LayerCallback(this, factory, eventBus, executor));
    }

    public StyledLayer(OverlayHost map, String label, LayerStyle2 config, LayerType layerType) {
        this.layerSet = map.layerSet;
        this.label = label;
        this.config = config;
        this.lazyLayer = bw.a(() -> {
            this.attached = true;
            return map.createSprite(0.0d, 0.0d, 4, 0.0f, 2.0f, true, config.lazyMarker.a(), false, false, SpriteMode.STANDARD, layerType.zOrder, 0);
        });
    }

    /**
     * Any argument may be null to leave that property unchanged. The transform is read, changed
     * and written back, and only then is z set on the sprite. degrees is negated before rotate, so
     * a caller that already negated a heading, as DirectionIndicator does, rotates by the original
     * heading.
     */
    public final void updateTransform(IntPoint anchor, Float sizePx, Float degrees, Float z) {
        Transform instance = this.lazyLayer.a().getTransform();
        if (anchor != null) {
            instance.setPosition(anchor);
            instance.setPoint(instance.anchorPoint, anchor);
        }
        if (sizePx != null) {
            instance.setSize(sizePx.floatValue(), SizeUnit.PIXEL);
        }
        if (degrees != null) {
            instance.rotate(-degrees.floatValue(), instance.frame);
        }
        this.lazyLayer.a().setTransform(instance);
        if (z != null) {
            this.lazyLayer.a().setZ(z.floatValue());
        }
    }

    /**
     * Stores the new config and pushes its marker style to the sprite; the sprite's pixel size is
     * not changed here, only by a later updateTransform.
     */
    final void setConfig(LayerStyle2 layerStyle2) {
        this.config = layerStyle2;
        this.lazyLayer.a().setStyle(layerStyle2.lazyMarker.a());
    }
}
