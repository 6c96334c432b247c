/*
 * Places and draws one map label made of a primary layout and an optional secondary layout,
 * turning the label's anchored world position into screen transforms for the current camera. After
 * initialize binds the layouts and style, updateTransformation and draw each load LabelParams from
 * this placer, project the anchor point to the screen, and derive scale, offset and rotation from
 * it; updateScale caches the half-sizes and the secondary offset that those steps reuse.
 * intersects and handleTap use the same layouts to resolve taps and hand them to the pick
 * listener. applyTransformations changes position, scale, offset and heading under transformLock,
 * while scaleLock guards the cached secondary offset between updateScale and draw.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelTapEvent;
import com.google.android.apps.gmm.map.api.model.ProtoConversions;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.apps.gmm.map.api.model.ZoomMath;
import com.google.android.apps.gmm.renderer.LabelDrawOrder;
import com.google.android.apps.gmm.renderer.LabelRenderer;
import com.google.android.apps.gmm.renderer.LayerType;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.camerastate.GeoPoint;
import com.google.android.libraries.navigation.internal.cameraview.CameraPosition;
import com.google.android.libraries.navigation.internal.config.LabelConfig;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.hit.HitArea;
import com.google.android.libraries.navigation.internal.hit.HitTest;
import com.google.android.libraries.navigation.internal.labelkinds.LabelKinds;
import com.google.android.libraries.navigation.internal.metadata.MetadataProto;
import com.google.android.libraries.navigation.internal.proto.FriendProto;
import com.google.android.libraries.navigation.internal.proto.LayerUpdate;
import com.google.android.libraries.navigation.internal.proto.TransformProto;
import com.google.android.libraries.navigation.internal.stroke.AbsolutePosition;
import com.google.android.libraries.navigation.internal.stroke.LabelFrame;
import com.google.android.libraries.navigation.internal.stroke.RelativeMode;
import com.google.android.libraries.navigation.internal.stroke.StyleUpdate;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.style.Attributes;
import com.google.android.libraries.navigation.internal.style.LabelExtensions;
import com.google.android.libraries.navigation.internal.style.LabelPlacementProto;
import com.google.android.libraries.navigation.internal.style.TextLayout;
import com.google.android.libraries.navigation.internal.adm.TextStyleSpec;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.transform.ScreenTransform;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;

final class LabelPlacer extends LabelBase {
    /**
     * These three are the fallbacks used when the symbol style has no projection, the anchor is
     * null, or there is no secondary layout.
     */
    private static final TextStyleSpec.Projection defaultProjection = TextStyleSpec.Projection.PROJECTION_SCREEN_ALIGNED;
    private static final Anchor defaultAnchor = Anchor.BELOW_CENTER;
    private static final TextLayout.Justification defaultJustification = TextLayout.Justification.CENTER_JUSTIFY;
    private LabelLayout primaryLabel;
    private LabelLayout secondaryLabel;
    private LayerUpdate labelStyle;
    public dy<StyleUpdate> updates;
    private LabelPickListener drawer;
    public AbsolutePosition transformer;
    /**
     * Set to true by initialize and reset, and cleared by updateLoadState once every present
     * layout reports loaded.
     */
    private boolean needsUpdate;
    private LabelFrame frame;
    public float offsetX;
    public float offsetY;
    private float spacing;
    private TextStyleSpec.Projection projection;
    private boolean visible;
    public Anchor anchor;
    /**
     * Copied from the label in initialize; when true, isCenteredPair returns false and headings
     * are not folded upright.
     */
    private boolean isAligned;
    /**
     * When set, the primary layout is drawn with zero padding; the secondary draw still receives
     * the padding.
     */
    private boolean skipsOffset;
    /**
     * lastZoom and lastAnchor are the cache key for updateScale; reset sets them to 0 and null so
     * the next call with a nonzero scale or a non-null anchor recomputes the transforms.
     */
    private float lastZoom = 0.0f;
    private Anchor lastAnchor;
    /**
     * Written by setSecondaryActive and read by intersects and draw, which skip the secondary
     * layout while it is false.
     */
    public volatile boolean secondaryActive;
    public boolean transformSet;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Guards offsetVector, which updateScale writes and draw reads.
     */
    private final Object scaleLock = new Object();
    private boolean isDeferred;
    /**
     * Offset of the secondary center from the primary center, divided by the scale in use when it
     * was computed, so callers rotate it and multiply it by their current scale.
     */
    private final Vec2 offsetVector = new Vec2();
    /**
     * Held while position, scale, offset or heading are changed or cleared, and while intersects
     * copies the anchor point.
     */
    public final Object transformLock = new Object();
    public final ScreenTransform primaryTransform = new ScreenTransform();
    private final ScreenTransform secondaryTransform = new ScreenTransform();
    /**
     * Copied from the primary layout at the end of each draw that gets past both projection
     * checks.
     */
    private volatile float extent = 0.0f;

    /**
     * Binds a label and its layouts to this placer. secondaryActive starts true exactly when a
     * secondary layout is given, scales return to 1, and offsets, spacing and projection come from
     * the symbol style; with a null style all three numbers are 0 and the projection is
     * screen-aligned.
     */
    final void initialize(Label label, LabelPickListener labelPickListener, SymbolStyle symbolStyle, int rank, AbsolutePosition absolutePosition, LabelLayout labelLayout, LabelFrame labelFrame, LabelLayout labelLayout2, Anchor anchor2, boolean visible2, boolean skipsOffset2, RenderSource renderSource, LabelConfig labelConfig, LayerUpdate labelStyle2, dy<StyleUpdate> updates2, boolean deferred) {
        super.initializeLabel(label, rank, symbolStyle, renderSource, labelConfig);
        this.drawer = labelPickListener;
        this.transformer = absolutePosition;
        this.primaryLabel = labelLayout;
        this.frame = labelFrame;
        this.secondaryLabel = labelLayout2;
        this.anchor = anchor2;
        this.visible = visible2;
        boolean hasSecondary = false;
        this.isAligned = label.isAligned();
        this.skipsOffset = skipsOffset2;
        this.labelStyle = labelStyle2;
        this.updates = updates2;
        this.isDeferred = deferred;
        this.needsUpdate = true;
        if (labelLayout2 != null) {
            hasSecondary = true;
        }
        this.secondaryActive = hasSecondary;
        this.transformSet = false;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        if (symbolStyle != null) {
            this.offsetX = symbolStyle.offsetX;
            this.offsetY = symbolStyle.offsetY;
            this.spacing = symbolStyle.spacing;
            // A style that carries no projection still falls back to the screen-aligned default.
            if (symbolStyle.hasProjection()) {
                this.projection = symbolStyle.projection;
                return;
            } else {
                this.projection = defaultProjection;
                return;
            }
        } else {
            this.offsetX = 0.0f;
            this.offsetY = 0.0f;
            this.spacing = 0.0f;
            this.projection = defaultProjection;
        }
    }

    /**
     * True only when the label is not aligned, the primary is center-justified, and either there
     * is no secondary layout or the anchor is AT_CENTER with a center-justified secondary.
     * computeAngle uses this to fold headings into an upright range.
     */
    private final boolean isCenteredPair() {
        boolean aligned = this.isAligned;
        boolean secondaryCentered = true;
        if (aligned) {
            return false;
        }
        boolean primaryCentered = this.primaryLabel.justification == TextLayout.Justification.CENTER_JUSTIFY;
        LabelLayout labelLayout = this.secondaryLabel;
        if (labelLayout != null && (this.anchor != Anchor.AT_CENTER || labelLayout.justification != TextLayout.Justification.CENTER_JUSTIFY)) {
            secondaryCentered = false;
        }
        if (primaryCentered && secondaryCentered) {
            return true;
        }
        return false;
    }

    /**
     * World placement applies when the primary layout or the projection is world-aligned and there
     * is no secondary text; a secondary layout with empty text counts as none.
     */
    private final boolean isWorldPlaced() {
        boolean worldAligned = this.primaryLabel.isWorldAligned();
        TextStyleSpec.Projection worldProjection = TextStyleSpec.Projection.PROJECTION_WORLD_ALIGNED;
        if ((worldAligned || this.projection == worldProjection) && (this.secondaryLabel == null || this.secondaryLabel.text.isEmpty())) {
            return true;
        }
        return false;
    }

    @Override
    public final void setSecondaryActive(boolean active) {
        this.secondaryActive = active;
    }

    @Override
    public final float getExtent() {
        return this.extent;
    }

    @Override
    public final boolean isVisible() {
        return this.visible;
    }

    public final Anchor getAnchor() {
        Anchor anchor2 = this.anchor;
        // Callers of this getter see BELOW_CENTER for a null anchor, but updateScale reads the raw
        // field.
        return anchor2 == null ? defaultAnchor : anchor2;
    }

    @Override
    public final ScreenTransform getPrimaryTransform() {
        return this.primaryTransform;
    }

    @Override
    public final LayerUpdate getLayerUpdate() {
        return this.labelStyle;
    }

    @Override
    public final ScreenTransform getSecondaryTransform() {
        // Returns null when there is no secondary layout; isSecondaryHidden relies on this to tell
        // "absent" from "inactive".
        if (this.secondaryLabel != null) {
            return this.secondaryTransform;
        }
        return null;
    }

    @Override
    public final boolean isSecondaryHidden() {
        // True only for a present but inactive secondary layout.
        return getSecondaryTransform() != null && !this.secondaryActive;
    }

    public final TextLayout.Justification getSecondaryJustification() {
        LabelLayout labelLayout = this.secondaryLabel;
        return labelLayout != null ? labelLayout.justification : defaultJustification;
    }

    final void clearTransformation() {
        Trace.begin("clearTransformation");
        // Taken under transformLock so clearing is ordered with applyTransformations, which can
        // set the flag again.
        synchronized (this.transformLock) {
            this.transformSet = false;
        }
        Trace.end("clearTransformation");
    }

    @Override
    public final void updateLoadState() {
        // needsUpdate is cleared only once the primary is loaded and the secondary is absent or
        // loaded; this method never sets it back to true.
        if (this.needsUpdate && this.primaryLabel.isLoaded()) {
            LabelLayout labelLayout = this.secondaryLabel;
            if (labelLayout == null || labelLayout.isLoaded()) {
                this.needsUpdate = false;
            }
        }
    }

    /**
     * Picks the render layer by testing label kinds in a fixed order where the first match wins,
     * so a blue dot callout that is also a star goes to BLUE_DOT_CALLOUT. Ads split by navigation
     * use, search results by whether they have an icon, and anything unmatched goes to
     * LabelDrawOrder.LABELS.
     */
    static RenderSource rendererFor(Label label2) {
        if (label2.isBlueDotCallout()) {
            return LayerType.BLUE_DOT_CALLOUT;
        }
        if (label2.isStar()) {
            return LayerType.STARS;
        }
        if (LabelKinds.isArMapsLabel(label2.getProto())) {
            return LayerType.AR_MAPS_LABELS;
        }
        FriendProto.FriendInfo friendInfo = LabelKinds.friendInfo(label2.getProto());
        if (friendInfo != null) {
            if (friendInfo.isCluster) {
                return LayerType.FRIEND_CLUSTER;
            }
            return LayerType.FRIEND;
        } else if (label2.isTransitVehicle()) {
            return LayerType.TRANSIT_VEHICLE;
        } else {
            if (label2.isAd()) {
                return label2.isForNavigation() ? LayerType.NAVIGATION_ADS : LayerType.ADS;
            }
            if (label2.isSearchResult()) {
                return label2.hasSearchIcon() ? LayerType.SEARCH_RESULT_ICONS : LayerType.SEARCH_RESULT_MEASLES;
            }
            if (label2.isTrafficIncident()) {
                return LayerType.TRAFFIC_INCIDENTS;
            }
            if (label2.isMyMapsLabel()) {
                return LayerType.MY_MAPS_LABELS;
            }
            return (label2.isPlacemark() || LabelKinds.isPlacemarkProto(label2.getProto())) ? LayerType.PLACEMARK_LABELS : label2.isVisualExploreCluster() ? LayerType.VISUAL_EXPLORE_CLUSTER : label2.isBikeshareVehicle() ? LayerType.BIKESHARING_VEHICLE : LabelDrawOrder.LABELS;
        }
    }

    /**
     * Clears the layouts and per-use state so initialize can bind a new label. Offsets, spacing
     * and projection are not touched here because initialize sets them again. super.reset runs
     * last.
     */
    @Override
    protected final void reset() {
        this.primaryLabel.reset();
        LabelLayout labelLayout = this.secondaryLabel;
        if (labelLayout != null) {
            labelLayout.reset();
        }
        this.updates = dy.g();
        this.needsUpdate = true;
        this.anchor = null;
        this.visible = false;
        this.secondaryActive = false;
        this.transformSet = false;
        this.extent = 0.0f;
        this.scaleX = 1.0f;
        this.lastZoom = 0.0f;
        this.lastAnchor = null;
        this.scaleY = 1.0f;
        super.reset();
    }

    /** Recomputes the transform sizes and the secondary label's offset when the scale or anchor changed. */
    private final void updateScale(float scale) {
        // Skips all work when neither the scale nor the anchor changed since the last call.
        if (this.lastZoom != scale || this.lastAnchor != this.anchor) {
            this.lastZoom = scale;
            this.lastAnchor = this.anchor;
            // Sizes are truncated to int and halved by integer division: a 101x40 primary at scale
            // 1.5 gives 151x60 and half-sizes 75 and 30.
            int width = (int) (this.primaryLabel.getWidth() * scale);
            int height = (int) (this.primaryLabel.getHeight() * scale);
            // The primary transform starts at the origin with zero angle; updateTransform sets its
            // real position later.
            this.primaryTransform.set(0.0f, 0.0f, 0.0, width / 2, height / 2);
            LabelLayout labelLayout = this.secondaryLabel;
            if (labelLayout != null) {
                int secondaryWidth = (int) (labelLayout.getWidth() * scale);
                int secondaryHeight = (int) (this.secondaryLabel.getHeight() * scale);
                // halfWidthSum and halfHeightSum are the center distances at which the two layouts
                // touch edge to edge: widths 100 and 60 give 80, and with spacing 4 at scale 1
                // case 2 yields shiftX 84.
                int halfWidthSum = (width + secondaryWidth) / 2;
                int halfHeightSum = (height + secondaryHeight) / 2;
                int gap = (int) (this.spacing * scale);
                int shiftX = 0;
                int shiftY;
                // Places the secondary label next to the primary one according to the anchor.
                switch (ak.a(this.anchor).ordinal()) {
                    case 1:
                        shiftY = -halfHeightSum - gap;
                        break;
                    case 2:
                        shiftX = halfWidthSum + gap;
                        shiftY = 0;
                        break;
                    case 3:
                        shiftY = halfHeightSum + gap;
                        break;
                    case 4:
                        shiftX = -halfWidthSum - gap;
                        shiftY = 0;
                        break;
                    case 5:
                        shiftX = halfWidthSum + gap;
                        shiftY = halfHeightSum + gap;
                        break;
                    case 6:
                        shiftX = -halfWidthSum - gap;
                        shiftY = halfHeightSum + gap;
                        break;
                    case 7:
                        shiftX = halfWidthSum + gap;
                        shiftY = -halfHeightSum - gap;
                        break;
                    case 8:
                        shiftX = -halfWidthSum - gap;
                        shiftY = -halfHeightSum - gap;
                        break;
                    default:
                        shiftY = 0;
                        break;
                }
                Anchor anchor2 = this.anchor;
                // For the two center anchors, a secondary justification ordinal of 1 or 2 replaces
                // shiftX so the secondary edge lines up with the primary's edge, offset by 10.
                // Widths 100 and 60 give -30 for ordinal 1 and 30 for ordinal 2.
                if (anchor2 == Anchor.BELOW_CENTER || anchor2 == Anchor.ABOVE_CENTER) {
                    int ordinal = this.secondaryLabel.justification.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            shiftX = (width - secondaryWidth) / 2 + 10;
                        }
                    } else {
                        shiftX = (secondaryWidth - width) / 2 - 10;
                    }
                }
                float translateX = shiftX;
                float translateY = shiftY;
                // Here the secondary transform holds a shift relative to the primary center, not a
                // screen position.
                this.secondaryTransform.set(translateX, translateY, 0.0, secondaryWidth / 2, secondaryHeight / 2);
                synchronized (this.scaleLock) {
                    // The shift is stored divided by scale so draw can rotate it and multiply it
                    // by the scale of its own frame. For example, 84 at scale 2 is stored as 42.
                    this.offsetVector.set(translateX / scale, translateY / scale);
                }
            }
        }
    }

    /**
     * Computes out as anchor offset times scale plus the frame fraction times half the scaled
     * size. For width 80, x fraction 1, scale 2 and anchorX 3, this gives 80 + 6 = 86.
     */
    private final void computeOffset(float width, float height, float anchorX, float anchorY, float scale, Vec2 out) {
        float frameX = (this.frame.getXFraction() * scale * width) / 2.0f;
        float frameY = (this.frame.getYFraction() * scale * height) / 2.0f;
        out.set((anchorX * scale) + frameX, (anchorY * scale) + frameY);
    }

    /**
     * Same along and across terms as computeOffset, rotated by direction treated as (cos, sin).
     * direction must be unit length, or the offset is stretched. For along 10, across 0 and
     * direction (0, 1), the result is (0, 10).
     */
    private final void computeRotatedOffset(float width, float height, float anchorX, float anchorY, float scale, Vec2 direction, Vec2 out) {
        float offsetAlong = (((this.frame.getXFraction() * scale) * width) / 2.0f) + (anchorX * scale);
        float offsetAcross = (((this.frame.getYFraction() * scale) * height) / 2.0f) + (scale * anchorY);
        float cos = direction.x;
        float sin = direction.y;
        out.set((offsetAlong * cos) + ((-sin) * offsetAcross), (sin * offsetAlong) + (offsetAcross * cos));
    }

    private final void dispatchTap(LabelTapEvent event) {
        // The proto path is taken when the label has no layer update, no style was bound, or the
        // label is a search result, traffic incident or star, or prefers proto taps; otherwise the
        // layer update is reported.
        boolean useProto = this.label.hasLayerUpdate() && (this.label.isSearchResult() || this.label.isTrafficIncident() || this.label.isStar() || this.label.prefersProtoTap());
        if (!this.label.hasLayerUpdate() || this.labelStyle == null || useProto) {
            this.drawer.onLabelTapped(this.label.getProto(), event);
        } else {
            this.drawer.onLayerUpdateTapped(this.labelStyle, event);
        }
    }

    @Override
    public final int intersects(HitArea area, boolean includeSecondary, IntPoint point) {
        Trace.begin("intersects");
        try {
            // Hidden labels and labels whose layer update is not pickable miss before the anchor
            // is copied into point.
            if (!this.visible) {
                return HitTest.Result.MISS;
            }
            if (this.label.hasLayerUpdate() && this.labelStyle != null && !this.labelStyle.isPickable()) {
                return HitTest.Result.MISS;
            }
            synchronized (this.transformLock) {
                point.setFrom(this.transformer.point);
            }
            // A primary hit wins. The secondary layout is tested only when the primary missed, it
            // is active, and the caller asked for it.
            boolean primaryHit = this.primaryLabel.intersects(area);
            if (!primaryHit && this.secondaryLabel != null && this.secondaryActive && includeSecondary) {
                return this.secondaryLabel.intersectsAsSecondary(area) ? HitTest.Result.SECONDARY : HitTest.Result.MISS;
            }
            return primaryHit ? HitTest.Result.PRIMARY : HitTest.Result.MISS;
        } finally {
            Trace.end("intersects");
        }
    }

    @Override
    public final void handleTap(IntPoint point, int hitResult, EventBus events) {
        // Any result other than PRIMARY, including SECONDARY, is reported as a non-primary tap.
        boolean primaryHit = hitResult == HitTest.Result.PRIMARY;
        // Reads the metadata and attribute extensions of the label proto.
        at.c proto = this.label.getProto();
        at.h_2 metadataExtension = at.a(LabelExtensions.METADATA);
        proto.a(metadataExtension);
        Object metadataValue = proto.z.b(metadataExtension.d);
        // When the proto stores no value for the extension, b is used as is; otherwise the stored
        // value is converted through a. The attributes read below follow the same pattern.
        MetadataProto.Metadata metadata = (MetadataProto.Metadata) (metadataValue == null ? metadataExtension.b : metadataExtension.a(metadataValue));
        at.c proto2 = this.label.getProto();
        at.h_2 attributesExtension = at.a(LabelExtensions.ATTRIBUTES);
        proto2.a(attributesExtension);
        Object attributesValue = proto2.z.b(attributesExtension.d);
        Attributes attributes = (Attributes) (attributesValue == null ? attributesExtension.b : attributesExtension.a(attributesValue));
        dispatchTap(new LabelTapEvent(point, this.label.getId(), this.transformer.point, ProtoConversions.fromMetadata(metadata), attributes, primaryHit));
    }

    /** Computes the on-screen direction of the label into {@code direction} and returns its angle in radians. */
    private final double computeAngle(LayerStore camera, float screenX, float screenY, LabelParams params, IntPoint scratchPoint, float[] screenBuffer, Vec2 direction) {
        CameraPosition cameraPosition = camera.getPosition();
        float tilt = cameraPosition.tilt;
        boolean screenRelative = params.position.mode == RelativeMode.SCREEN_RELATIVE;
        // With a flat camera (tilt within 0.0001 of zero) or a screen-relative heading, the angle
        // comes straight from the heading; a world-relative heading has the camera bearing
        // subtracted first.
        if (-0.0001F < tilt && tilt < 0.0001F || screenRelative) {
            double heading = screenRelative ? params.position.heading : params.position.heading - cameraPosition.bearing;
            // Centered pairs fold the heading into [-90, 90) so the text stays upright: 150
            // becomes (150 + 450) % 180 - 90 = -30.
            double toRadians = Math.toRadians(isCenteredPair() ? (heading + 360.0 + 90.0) % 180.0 - 90.0 : heading);
            direction.x = (float) Math.cos(toRadians);
            direction.y = (float) Math.sin(toRadians);
            return toRadians;
        }
        AbsolutePosition labelPosition = params.position;
        IntPoint anchorPoint = labelPosition.point;
        // On a tilted camera, a second world point is placed along the negated heading at 100
        // times the meters per pixel for the current zoom, and the screen direction from the
        // anchor to it is measured.
        double toRadians = Math.toRadians(-labelPosition.heading);
        double distance = ZoomMath.pixelToMeters(cameraPosition.zoom) * 100.0F;
        int deltaX = (int) (Math.cos(toRadians) * distance);
        int deltaY = (int) (distance * Math.sin(toRadians));
        scratchPoint.setCoordinates(anchorPoint.x + deltaX, anchorPoint.y + deltaY);
        // If that point cannot be projected, the direction falls back to (1, 0) with angle 0.
        if (!CameraMath.toScreen(camera, scratchPoint, screenBuffer)) {
            direction.x = 1.0f;
            direction.y = 0.0f;
            return 0.0;
        }
        direction.x = screenBuffer[0] - screenX;
        direction.y = screenBuffer[1] - screenY;
        // For centered pairs, a direction pointing toward negative x is reversed, matching the
        // upright folding of the flat case.
        if (direction.x < 0.0f && isCenteredPair()) {
            direction.x = -direction.x;
            direction.y = -direction.y;
        }
        // Normalized so computeRotatedOffset and Vec2.rotate receive a unit vector; atan2 then
        // returns the angle in radians.
        Vec2.normalize(direction, direction);
        return Math.atan2(direction.y, direction.x);
    }

    /**
     * Returns false, leaving both transforms unchanged, when the anchor point does not project to
     * the screen.
     */
    private final boolean updateTransform(LabelScratch scratch, LayerStore camera, LabelParams params) {
        float[] screenBuffer = scratch.cornerBuffer;
        IntPoint point = params.position.point;
        float anchorX = params.anchorOffsetX;
        float anchorY = params.anchorOffsetY;
        float scale = params.scale;
        if (!CameraMath.toScreen(camera, point, screenBuffer)) {
            return false;
        }
        Vec2 position = scratch.scratchPoint1;
        Vec2 offset = scratch.scratchPoint2;
        Vec2 direction = scratch.scratchPoint3;
        Vec2 secondaryPosition = scratch.scratchPoint4;
        position.set(screenBuffer[0], screenBuffer[1]);
        // Unless the camera uses a fixed scale, the scale gains the perspective factor at the
        // anchor and updateScale runs again with the final value.
        if (!camera.getOptions().isFixedScale) {
            scale *= CameraMath.scaleAt(camera, point);
            updateScale(scale);
        }
        // Unrotated labels subtract the primary extent from the projected point and add the frame
        // and anchor offset; the secondary transform receives the same position.
        if (!params.position.isOriented()) {
            computeOffset(this.primaryLabel.getWidth(), this.primaryLabel.getHeight(), anchorX, anchorY, scale, offset);
            Vec2.subtract(position, this.primaryTransform.extent, position);
            position.add(offset);
            this.primaryTransform.setPosition(position);
            if (this.secondaryLabel != null) {
                this.secondaryTransform.setPosition(position);
            }
        } else {
            // Oriented labels keep the half-sizes from updateScale and take the angle and rotated
            // offset; the secondary sits at offsetVector rotated by the same direction and scaled.
            double angle = computeAngle(camera, position.x, position.y, params, scratch.scratchRect, screenBuffer, direction);
            computeRotatedOffset(this.primaryLabel.getWidth(), this.primaryLabel.getHeight(), anchorX, anchorY, scale, direction, offset);
            position.add(offset);
            ScreenTransform transform = this.primaryTransform;
            transform.set(position.x, position.y, angle, transform.halfWidth.get(), this.primaryTransform.halfHeight.get());
            if (this.secondaryLabel != null) {
                Vec2.rotate(this.offsetVector, direction, secondaryPosition);
                secondaryPosition.scale(scale);
                secondaryPosition.add(position);
                ScreenTransform transform2 = this.secondaryTransform;
                transform2.set(secondaryPosition.x, secondaryPosition.y, angle, transform2.halfWidth.get(), this.secondaryTransform.halfHeight.get());
            }
        }
        return true;
    }

    /**
     * Falls back to BELOW_CENTER when the placement yields no frame.
     */
    static Anchor anchorFor(LabelPlacementProto.Placement placement) {
        LabelFrame placementFrame = LabelFrame.fromPlacement(placement);
        if (placementFrame != null) {
            return Anchor.fromPosition(placementFrame.position);
        }
        return defaultAnchor;
    }

    final void setSecondaryJustification(TextLayout.Justification justification) {
        LabelLayout labelLayout = this.secondaryLabel;
        if (labelLayout != null) {
            labelLayout.setJustification(justification);
        }
    }

    @Override
    public final boolean updateTransformation(LabelScratch scratch, LayerStore camera, boolean forceUpdate) {
        scratch.params.loadFrom(this);
        updateScale(scratch.params.scale);
        return updateTransform(scratch, camera, scratch.params);
    }

    @Override
    public final boolean draw(LabelScratch scratch, LayerStore camera, LabelRenderer labelRenderer, boolean drawDebug) {
        float zoom = camera.getPosition().zoom;
        float minZoom = this.label.getMinZoom() - 2.0F;
        boolean drawn = true;
        // Returns true without drawing while the zoom is more than 2 below the label's minimum
        // zoom.
        if (zoom < minZoom) {
            return true;
        }
        LabelParams params = scratch.params;
        params.loadFrom(this);
        LabelLayout.LabelState state = this.primaryLabel.getState();
        float padding = this.viewScale * params.padding;
        float anchorX = params.anchorOffsetX;
        float anchorY = params.anchorOffsetY;
        float[] screenBuffer = scratch.cornerBuffer;
        // When the anchor cannot be projected, the result is true only if the params mark the
        // label as not hidden.
        if (!CameraMath.toScreen(camera, params.position.point, screenBuffer)) {
            return !params.hidden;
        }
        float screenX = screenBuffer[0];
        float screenY = screenBuffer[1];
        if (isWorldPlaced()) {
            float scale = params.scale;
            Vec2 offset = scratch.scratchPoint1;
            // The offset is half the state size scaled by one minus the frame fraction, less the
            // anchor offset: width 80 with x fraction 0 gives 40 - anchorX.
            offset.set((1.0f - this.frame.getXFraction()) * 0.5f * state.getWidth() - anchorX, (1.0f - this.frame.getYFraction()) * 0.5f * state.getHeight() - anchorY);
            double rotation;
            float degrees;
            // Mode ordinal 0 uses the heading alone, ordinal 1 adds the camera bearing, and any
            // other mode uses no rotation; unoriented labels follow the camera bearing.
            if (params.position.isOriented()) {
                int ordinal = params.position.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        rotation = 0.0;
                    } else {
                        degrees = camera.getPosition().bearing + params.position.heading;
                        rotation = degrees;
                    }
                } else {
                    degrees = params.position.heading;
                    rotation = degrees;
                }
            } else {
                degrees = camera.getPosition().bearing;
                rotation = degrees;
            }
            if (!this.primaryLabel.drawProjected(scratch, labelRenderer, screenX, screenY, scale, Math.toRadians(rotation), offset, this.skipsOffset ? 0.0f : padding, this.highlighted, camera)) {
                return !params.hidden;
            }
        } else {
            // Screen-placed labels use the perspective-adjusted scale; duration is the animation
            // length passed to deferred draws.
            float scale = params.scale * CameraMath.scaleAt(camera, params.position.point);
            long duration = params.endTime - params.startTime;
            Vec2 direction = scratch.scratchPoint1;
            Vec2 rotatedOffset = scratch.scratchPoint3;
            Vec2 secondaryOffset = scratch.scratchPoint4;
            double angle = computeAngle(camera, screenX, screenY, params, scratch.scratchRect, screenBuffer, direction);
            computeRotatedOffset(state.getWidth(), state.getHeight(), anchorX, anchorY, scale, direction, rotatedOffset);
            float labelX = rotatedOffset.x + screenX;
            float labelY = rotatedOffset.y + screenY;
            if (this.isDeferred) {
                drawn = this.primaryLabel.drawAnimated(scratch, labelRenderer, labelX, labelY, angle, scale, direction, this.skipsOffset ? 0.0f : padding, this.highlighted, camera, params.animationIndex, duration);
            } else {
                drawn = this.primaryLabel.draw(scratch, labelRenderer, labelX, labelY, angle, scale, direction, this.skipsOffset ? 0.0f : padding, this.highlighted);
            }
            // The secondary layout is drawn only while active, at the cached offset rotated by the
            // primary's direction and rescaled. Its result is combined into drawn, so either
            // layout failing makes draw return false.
            if (this.secondaryLabel != null && this.secondaryActive) {
                LabelLayout secondary = this.secondaryLabel;
                synchronized (this.scaleLock) {
                    // offsetVector is rotated under scaleLock so it is read consistently while
                    // updateScale may be writing it.
                    Vec2.rotate(this.offsetVector, direction, secondaryOffset);
                }
                secondaryOffset.scale(scale);
                drawn &= this.isDeferred ? secondary.drawAnimated(scratch, labelRenderer, labelX + secondaryOffset.x, labelY + secondaryOffset.y, angle, scale, direction, padding, this.highlighted, camera, params.animationIndex, duration) : secondary.draw(scratch, labelRenderer, labelX + secondaryOffset.x, labelY + secondaryOffset.y, angle, scale, direction, padding, this.highlighted);
            }
        }
        // Reached by both placement branches, so extent tracks the primary layout after every
        // completed draw.
        this.extent = this.primaryLabel.getExtent();
        if (drawDebug) {
            // Debug bounds come from the transforms, which reflect the last updateTransformation
            // rather than this draw's positions.
            LabelBase.drawDebugBounds(labelRenderer, LayerType.DEBUG_LABELS, this.primaryTransform);
            if (this.secondaryLabel != null) {
                LabelBase.drawDebugBounds(labelRenderer, LayerType.DEBUG_LABELS, this.secondaryTransform);
            }
        }
        return drawn;
    }

    final boolean accepts(LabelTransform transform) {
        return this.primaryLabel.accepts(transform);
    }

    final void applyTransformations(TransformProto.Transformation transformation, boolean markSet) {
        Trace.begin("setTransformations");
        // Each field changes only when its presence bit is set: 1 position, 2 scaleX, 4 scaleY, 16
        // offsetX, 32 offsetY, 8 rotation. With markSet false, transformSet keeps its previous
        // value.
        synchronized (this.transformLock) {
            if (markSet) {
                this.transformSet = true;
            }
            if ((transformation.presenceBits & 1) != 0) {
                // A missing latLng uses the coordinates of GeoPoint's default instance.
                this.transformer.point.setLatLng((transformation.latLng == null ? GeoPoint.DEFAULT_INSTANCE : transformation.latLng).latitude, (transformation.latLng == null ? GeoPoint.DEFAULT_INSTANCE : transformation.latLng).longitude);
            }
            if ((transformation.presenceBits & 2) != 0) {
                this.scaleX = transformation.scaleX;
            }
            if ((transformation.presenceBits & 4) != 0) {
                this.scaleY = transformation.scaleY;
            }
            if ((transformation.presenceBits & 16) != 0) {
                // Offsets arrive in units of one eighth, so 20 becomes 2.5.
                this.offsetX = transformation.offsetX / 8.0f;
            }
            if ((transformation.presenceBits & 32) != 0) {
                this.offsetY = transformation.offsetY / 8.0f;
            }
            if ((transformation.presenceBits & 8) != 0) {
                TransformProto.Transformation.Rotation.Mode mode = TransformProto.Transformation.Rotation.Mode.forNumber((transformation.rotation == null ? TransformProto.Transformation.Rotation.DEFAULT_INSTANCE : transformation.rotation).mode);
                // Mode ordinal 1 sets a world-relative heading and ordinal 2 a screen-relative
                // one; other modes, including an unknown number mapped to UNSPECIFIED, leave the
                // heading unchanged.
                int ordinal = (mode == null ? TransformProto.Transformation.Rotation.Mode.UNSPECIFIED : mode).ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        this.transformer.setHeading((transformation.rotation == null ? TransformProto.Transformation.Rotation.DEFAULT_INSTANCE : transformation.rotation).angle, RelativeMode.SCREEN_RELATIVE);
                    }
                } else {
                    this.transformer.setHeading((transformation.rotation == null ? TransformProto.Transformation.Rotation.DEFAULT_INSTANCE : transformation.rotation).angle, RelativeMode.WORLD_RELATIVE);
                }
            }
        }
        Trace.end("setTransformations");
    }

    @Override
    public final long getDepth(int index) {
        // Returns the larger depth of the two layouts, counting an absent layout as 0.
        LabelLayout labelLayout = this.primaryLabel;
        long depth = labelLayout != null ? labelLayout.getDepth(index) : 0L;
        LabelLayout labelLayout2 = this.secondaryLabel;
        return Math.max(depth, labelLayout2 != null ? labelLayout2.getDepth(index) : 0L);
    }
}
