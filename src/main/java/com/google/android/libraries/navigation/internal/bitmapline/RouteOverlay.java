/*
 * Keeps a client area's render items in line with a view transform made of an origin, a rotation
 * around a pivot and a scale in pixel or world mode. setTransform copies a new transform under the
 * object lock and, only when origin, scale, scale mode, rotation or pivot differ, marks it dirty
 * and requests a render. update, once flushed, applies a dirty transform exactly once through
 * applyTransform, which positions, rotates and scales the area and its layers and hands a matrix
 * to the layer group. buildLayer makes one RouteLayer per tile from its stroke rects and offsets
 * every render item by the smallest x and y of the decoded points.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.api.model.GeometryCodec;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.renderer.DirtyFlags;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.libraries.navigation.internal.api.FrameListener;
import com.google.android.libraries.navigation.internal.api.Layer;
import com.google.android.libraries.navigation.internal.api.ScaleMode;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.api.TransformControl;
import com.google.android.libraries.navigation.internal.api.ViewTransform;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.fk.MapFeatureCallback;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.matrix.Matrix4;
import com.google.android.libraries.navigation.internal.matrix.Vector3;
import com.google.android.libraries.navigation.internal.rendering.LayerGroup;
import com.google.android.libraries.navigation.internal.rendering.RenderItem;
import com.google.android.libraries.navigation.internal.markers.TaskRunner;
import com.google.android.libraries.navigation.internal.styles.JoinType;
import com.google.android.libraries.navigation.internal.styles.StrokeParams;
import com.google.android.libraries.navigation.internal.styles.StrokeProto;
import com.google.android.libraries.navigation.internal.styles.StrokeStyle;
import com.google.android.libraries.navigation.internal.stroke.OverlayTile;
import com.google.android.libraries.navigation.internal.stroke.TileGlobalData;

import java.util.ArrayList;
import java.util.List;

/**
 * A client area whose render items follow a view transform: a translation to an origin, a rotation
 * around a pivot and a pixel or world scale.
 */
public class RouteOverlay extends ClientArea implements TransformControl {

    private static final com.google.android.libraries.navigation.internal.zx.b logger =
            com.google.android.libraries.navigation.internal.zx.b.a(
                    "com/google/android/libraries/navigation/internal/fj/aa");

    /**
     * Unit z vector, passed to matrix.rotate as the rotation axis.
     */
    private static final Vector3 defaultColor = new Vector3(0.0F, 0.0F, 1.0F);

    private final ViewTransform transform = new ViewTransform();

    /**
     * Starts true so that the first update after flush applies the constructor's transform.
     */
    private boolean dirty = true;

    public RouteOverlay(
            StrokeParams strokeParams,
            GeometryCodec codec,
            MapFeatureCallback featureCallback,
            TileGlobalData currentTilesGlobalData,
            StyleDescriptor styleDescriptor,
            RenderOptions renderOptions,
            ClientArea.ClientAreaFactory caFactory,
            RenderContext rendererState,
            LayerStore layerStore,
            TaskRunner taskRunner,
            EventBus eventBus,
            FrameListener frameListener) {
        super(strokeParams, codec, featureCallback, currentTilesGlobalData, styleDescriptor,
                renderOptions, caFactory, rendererState, layerStore, taskRunner, eventBus,
                frameListener);

        // Initial transform: origin and pivot both at the inherited anchor, no rotation, pixel
        // scale 1.
        transform.setOrigin(anchor);
        transform.setRotation(0.0F, anchor);
        transform.setScale(1.0F, ScaleMode.PIXEL);
    }

    @Override
    protected final RouteLayer buildLayer(ClientArea area, ClientArea.ClientAreaFactory cb,
                                       MapFeatureCallback dc, GeometryCodec codec, OverlayTile tile, StrokeParams strokeParams,
                                       StyleDescriptor styleDescriptor) {

        StrokeStyle style = strokeParams.style;
        // A null stroke style falls back to StrokeStyle.DEFAULT when computing the rects.
        final List<com.google.android.libraries.navigation.internal.aeq.r> rects =
                computeTileRects(style != null ? style : StrokeStyle.DEFAULT, codec);
        int shaderFlags = tile.getShaderFlags();

        // Builds one style proto for all rects and finds the smallest x and y of their points.
        StrokeProto.Builder sbuilder = (StrokeProto.Builder) StrokeProto.DEFAULT_INSTANCE.s();
        // Starting at Float.MAX_VALUE lets the first decoded point set each minimum; with no rects
        // both stay at Float.MAX_VALUE.
        float cx = Float.MAX_VALUE;
        float cy = Float.MAX_VALUE;
        int order = strokeParams.order;
        // An unknown join type number maps to null and is replaced by BEVEL.
        JoinType joinType = JoinType.forNumber(strokeParams.joinType);
        if (joinType == null) {
            joinType = JoinType.BEVEL;
        }
        for (final com.google.android.libraries.navigation.internal.aeq.r rect : rects) {
            int nPoints = codec.countPoints(rect);
            writeStyleProto(sbuilder, nPoints, rect, styleDescriptor, shaderFlags, order, joinType);
            // The decoded buffer is interleaved x,y, so the loop steps by two; points (3,7) and
            // (1,9) give cx = 1 and cy = 7.
            float[] buf = new float[nPoints * 2];
            codec.decode(rect, nPoints, 0, buf);
            for (int i = 0; i < buf.length - 1; i += 2) {
                cx = Math.min(buf[i], cx);
                cy = Math.min(buf[i + 1], cy);
            }
        }
        // The proto is built once, after every rect has written its style into the builder.
        final StrokeProto styleProto = (StrokeProto) sbuilder.t();

        final Layer layer = cb.createLayer(area, dc, codec, styleProto);
        // The NoLayer sentinel means no layer for this tile, signalled to the caller as null.
        if (layer == NoLayer.INSTANCE) {
            return null;
        }
        final RouteLayer routeLayer = (RouteLayer) layer;
        final ArrayList<RenderItem> renderables = new ArrayList<>();
        // Every render item of the new layer is offset by (cx, cy, 0).
        routeLayer.collectRenderItems(renderables);
        for (RenderItem item : renderables) {
            item.setOffset(cx, cy, 0.0f);
        }
        return  routeLayer;
    }

    @Override
    final synchronized void update() {
        DirtyFlags.check(DirtyFlags.UPDATE);
        // Before flush nothing is applied; dirty stays set so the transform is applied on the
        // first flushed update.
        if (!flushed) {
            return;
        }
        super.update();
        if (this.dirty) {
            // dirty is cleared before applying, so a setTransform call that arrives later marks it
            // again.
            this.dirty = false;
            // Copies of origin and pivot are passed so the points handed on to applyTransform and
            // the render items are not the transform's own fields. The rotation is negated here
            // and again in matrix.rotate, so a stored rotation of 30 reaches render items as -30
            // and the matrix as 30.
            applyTransform(IntPoint.copyOf(this.transform.origin), -this.transform.rotation, IntPoint.copyOf(this.transform.pivot),
                    this.transform.scale.x, this.transform.scale.y, this.transform.scaleMode, this.anchor);
        }
    }

    @Override
    public final void setTransform(ViewTransform transform) {
        synchronized (this) {
            // Changes are detected before set overwrites the old values.
            boolean originChanged = !this.transform.origin.equals(transform.origin);
            boolean scaleChanged = !this.transform.scale.equals(transform.scale) ||
                    this.transform.scaleMode != transform.scaleMode;
            boolean RotationChanged =
                    this.transform.rotation != transform.rotation ||
                            !this.transform.pivot.equals(transform.pivot);
            this.transform.set(transform);
            if (originChanged || RotationChanged || scaleChanged) {
                this.dirty = true;
                // A render is requested only when something changed; setting an identical
                // transform does nothing further.
                scheduler.requestRender();
            }
        }
    }

    @Override
    public final ViewTransform getTransform() {
        // Returns a copy made under the lock, so callers can only change the live transform
        // through setTransform.
        final ViewTransform result = new ViewTransform();
        synchronized (this) {
            result.set(this.transform);
        }
        return result;
    }

    private final void applyTransform(IntPoint origin, float rotation, IntPoint pivot, float scale_x,
                                      float scale_y, ScaleMode scaleType, IntPoint anchor) {
        DirtyFlags.check(DirtyFlags.UPDATE);

        IntPoint pivot2world = origin;
        // With a rotation, the origin is turned around the pivot: subtract the pivot, rotate by
        // the angle converted from degrees to radians, add the pivot back. With rotation 0 the
        // origin is used unchanged.
        if (rotation != 0.0f) {
            pivot2world = origin.minus(pivot);
            pivot2world.rotate(Math.toRadians(rotation));
            pivot2world.add(pivot);
        }
        applyScale(pivot2world, rotation, scale_x, scale_y, scaleType);

        // and assemble the transform matrix applied to all renderables
        // the transformations are applied from down to up
        // translate anchor relative to the origin
        final Matrix4 matrix = new Matrix4();
        matrix.translate(anchor.x - origin.x, anchor.y - origin.y, 0.0F);

        // move to the rotation center
        matrix.translate(pivot.x, pivot.y, 0.0F);
        // rotate these coordinates
        matrix.rotate(defaultColor, -rotation);
        // and back from the rotation center
        matrix.translate(-pivot.x, -pivot.y, 0.0F);

        // The layer group may be absent; world mode passes one uniform scale, pixel mode passes x
        // and y separately.
        final LayerGroup group = this.layerGroup;
        if (group != null) {
            if (scaleType == ScaleMode.WORLD) {
                group.setTransform(matrix, scale_x);
            } else {
                group.setTransform(matrix, scale_x, scale_y);
            }
        }
    }

    private void applyScale(IntPoint anchor, float angle, float scale_x, float scale_y,
                            ScaleMode scaleType) {
        DirtyFlags.check(DirtyFlags.UPDATE);
        this.area.setPosition(anchor);
        // collectLayers is called anew for each pass, and every layer gets the same position, then
        // the same rotation.
        for (RenderItem renderable : this.collectLayers()) {
            renderable.setPosition(anchor);
        }
        this.area.setRotation(angle);
        for (RenderItem renderable : this.collectLayers()) {
            renderable.setRotation(angle);
        }

        // Pixel mode scales x and y separately, and the texture layer gets the reciprocal of the x
        // scale, so scale_x 2 gives 0.5.
        if (scaleType == ScaleMode.PIXEL) {
            // Apply the new scale component.
            this.area.setScale(scale_x, scale_y, 1.0f);
            for (RenderItem renderable : this.collectLayers()) {
                renderable.setScale(scale_x, scale_y, 1.0f);
            }
            final RouteLayer textureLayer = this.overlay;
            if (textureLayer != null) {
                textureLayer.setPixelScale(1.0f / scale_x);
            }
        } else if (scaleType == ScaleMode.WORLD) {
            // World mode uses scale_x as a uniform scale and ignores scale_y.
            this.area.setUniformScale(scale_x);
            for (RenderItem renderable : this.collectLayers()) {
                renderable.setUniformScale(scale_x);
            }
            // A zero scale skips the reciprocal, so no infinite world scale is passed to the
            // texture layer.
            if (scale_x != 0.0f) {
                final RouteLayer textureLayer = this.overlay;
                if (textureLayer != null) {
                    textureLayer.setWorldScale(1.0f / scale_x);
                }
            }
        } else {
            // Any scale mode other than PIXEL or WORLD throws.
            throw new UnsupportedOperationException("This scale type is not supported yet.");
        }
    }
}
