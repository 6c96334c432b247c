/*
 * Limits how many labels of each style stay on screen from frame to frame. update rebuilds one
 * CollisionBucket per style index in the batch, seeding it with the previous bucket's placed and
 * overflow labels re-tested against the current camera. canPlace asks the bucket keyed by a
 * label's render priority, and onLabelPlaced records the label there. Labels whose priority is 0,
 * or that bucketsByStyle.a does not accept, are never limited.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.agl.ba;
import com.google.android.libraries.navigation.internal.camera3.Camera;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.ev.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.geometry.LabelBounds;
import com.google.android.libraries.navigation.internal.geometry.Viewport;
import com.google.android.libraries.navigation.internal.memorypressure.BoundedCache;
import com.google.android.libraries.navigation.internal.proto.LabelQuota;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions;
import com.google.android.libraries.navigation.internal.rendering.RenderOp;
import com.google.android.libraries.navigation.internal.settings.LabelConfig;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LabelCollisionManager implements LabelPlacementPolicy {
    /**
     * Keyed by style index, the same int getRenderPriority yields for a label; replaced on each
     * update, so styles absent from the latest batch lose their bucket.
     */
    private com.google.android.libraries.navigation.internal.agl.ax<CollisionBucket> bucketsByStyle;
    /**
     * Scratch output for CameraMath.projectToScreen, overwritten by every isVisibleAt call.
     */
    private final float[] corners;
    /**
     * Keyed by render op so a label maps to one RankedEntry object across frames; built with 20 as
     * its bound.
     */
    private final BoundedCache<RenderOp, RankedEntry> labelCache;
    /**
     * point and viewport are scratch state for isVisibleAt, shared by all calls on this instance,
     * so visibility checks must not overlap.
     */
    private final Vec2 point;
    private final LabelBounds viewport;

    /**
     * Reads the priority bucket from the render op's place-feature extension; 0 when the
     * extension carries no priority.
     */
    private static int getRenderPriority(RenderOp renderOp) {
        boolean hasMetadata = false;
        at.h_2 extension = at.a(NavigationExtensions.sessionExtension);
        renderOp.a(extension);
        Object value = renderOp.z.b(extension.d);
        // The PlaceFeatures value is what renderOp.z.b returns, or extension.b when that is null;
        // if bit 65536 of its featureId is clear the priority is 0.
        if ((((NavigationExtensions.PlaceFeatures) (value == null ? extension.b : extension.a(value))).featureId & 65536) != 0) {
            hasMetadata = true;
        }
        if (!hasMetadata) {
            return 0;
        }
        at.h_2 metadataExtension = at.a(NavigationExtensions.sessionExtension);
        renderOp.a(metadataExtension);
        Object metadataValue = renderOp.z.b(metadataExtension.d);
        NavigationExtensions.LatLngPoint latLngPoint = ((NavigationExtensions.PlaceFeatures) (metadataValue == null ? metadataExtension.b : metadataExtension.a(metadataValue))).personalPlaceMetadata;
        // A missing personalPlaceMetadata falls back to the default instance, so the bit test
        // below never sees null.
        if (latLngPoint == null) {
            latLngPoint = NavigationExtensions.LatLngPoint.defaultInstance;
        }
        // Only when bit 2 of latE7 is set does lngE7 become the priority; a lngE7 of 0 is treated
        // by canPlace the same as no priority.
        if ((latLngPoint.latE7 & 2) != 0) {
            at.h_2 priorityExtension = at.a(NavigationExtensions.sessionExtension);
            renderOp.a(priorityExtension);
            Object priorityValue = renderOp.z.b(priorityExtension.d);
            NavigationExtensions.LatLngPoint priorityPoint = ((NavigationExtensions.PlaceFeatures) (priorityValue == null ? priorityExtension.b : priorityExtension.a(priorityValue))).personalPlaceMetadata;
            return (priorityPoint == null ? NavigationExtensions.LatLngPoint.defaultInstance : priorityPoint).lngE7;
        }
        return 0;
    }

    public LabelCollisionManager() {
        LabelBounds bounds = new LabelBounds();
        this.viewport = bounds;
        Vec2 vec2 = new Vec2();
        this.point = vec2;
        this.corners = new float[8];
        this.labelCache = new BoundedCache<>(20);
        this.bucketsByStyle = new com.google.android.libraries.navigation.internal.agl.bc<>();
    }

    /**
     * Returns the cached entry for the render op without looking at the anchor again. Otherwise
     * builds one from rank, the anchor's position and the op's step list, and caches it. Returns
     * null and caches nothing when label.anchor().c() is false.
     */
    private RankedEntry getOrCreateLabel(Label label) {
        RankedEntry rankedEntry = this.labelCache.get(label.renderOp());
        if (rankedEntry != null) {
            return rankedEntry;
        }
        if (!label.anchor().c()) {
            return null;
        }
        RankedEntry createdEntry = new RankedEntry(label.rank(), ak.a(label.anchor().a()).position, FeatureLabelUtil.getStepList(label.renderOp()));
        this.labelCache.put(label.renderOp(), createdEntry);
        return createdEntry;
    }

    /**
     * canPlace and onLabelPlaced read the buckets built here, so this must run first in a frame
     * for its camera to take effect. A style seen for the first time starts from two empty sets,
     * so its bucket admits up to maxCount labels.
     */
    @Override
    public final void update(LabelConfig labelConfig, LabelBatch labelBatch, Camera camera, Viewport sharedViewport) {
        com.google.android.libraries.navigation.internal.agl.bc<CollisionBucket> buckets = new com.google.android.libraries.navigation.internal.agl.bc<>(labelBatch.lineStyles.size());
        Iterator it = labelBatch.lineStyles.o().a();
        while (it.hasNext()) {
            ba entry = (ba) it.next();
            int styleIndex = entry.a();
            LabelQuota quota = (LabelQuota) entry.getValue();
            CollisionBucket previous = this.bucketsByStyle.d(styleIndex);
            buckets.a(styleIndex, computeBucket(camera, sharedViewport, labelConfig.labelSize(), quota, previous != null ? previous.getPlacedLabels() : new HashSet<>(), previous != null ? previous.getOverflowLabels() : new HashSet<>()));
        }
        this.bucketsByStyle = buckets;
    }

    /**
     * Returns true when the priority is 0 or rejected by bucketsByStyle.a. Otherwise a label with
     * no RankedEntry is refused and the bucket's canAdd decides. Checking reserves no slot; only
     * onLabelPlaced counts the label.
     */
    @Override
    public final boolean canPlace(Label label) {
        int renderPriority = getRenderPriority(label.renderOp());
        if (renderPriority != 0 && this.bucketsByStyle.a(renderPriority)) {
            RankedEntry orCreateLabel = getOrCreateLabel(label);
            return orCreateLabel != null && this.bucketsByStyle.d(renderPriority).canAdd(orCreateLabel);
        }
        return true;
    }

    /**
     * Repeats canPlace's lookup, stamps the entry with TimeSlot.now() and adds it to its bucket,
     * raising the count unless the entry is fixed. canAdd is not consulted here.
     */
    @Override
    public final void onLabelPlaced(Label label) {
        int renderPriority = getRenderPriority(label.renderOp());
        RankedEntry rankedEntry = null;
        if (renderPriority != 0 && this.bucketsByStyle.a(renderPriority)) {
            RankedEntry orCreateLabel = getOrCreateLabel(label);
            if (orCreateLabel != null) {
                orCreateLabel.timestamp = nav.time.clock.TimeSlot.now();
                rankedEntry = orCreateLabel;
            }
        }
        if (rankedEntry != null) {
            this.bucketsByStyle.d(renderPriority).add(rankedEntry);
        }
    }

    /**
     * Still-visible labels from the last round become the new bucket's fixed labels with no cap.
     * When cacheSize > 0 and 0 <= extraCount <= cacheSize, offscreen labels join the prior
     * overflow set (the passed set is modified). These candidates are then walked in reverse
     * natural order of RankedEntry. Otherwise no overflow is kept, and offscreen and prior
     * overflow labels are dropped.
     */
    private CollisionBucket computeBucket(Camera camera, Viewport sharedViewport, int size, LabelQuota quota, Set<RankedEntry> labelKeys, Set<RankedEntry> evictedLabelKeys) {
        HashSet offscreen = new HashSet();
        HashSet visible = new HashSet();
        for (RankedEntry rankedEntry : labelKeys) {
            if (isVisibleAt(rankedEntry.position, sharedViewport, camera, size)) {
                visible.add(rankedEntry);
            } else {
                offscreen.add(rankedEntry);
            }
        }
        HashSet overflow = new HashSet();
        int overflowCapacity = quota.cacheSize();
        int extra = quota.extraCount();
        int visibleLimit = extra + quota.maxCount();
        if (overflowCapacity > 0 && extra >= 0 && extra <= overflowCapacity) {
            // Offscreen labels are re-tested below with the same camera, so they can only land in
            // overflow or be dropped.
            evictedLabelKeys.addAll(offscreen);
            ArrayList arrayList = new ArrayList(evictedLabelKeys);
            Collections.sort(arrayList, Collections.reverseOrder());
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // Example: maxCount 3, extraCount 1, cacheSize 2, three labels still visible,
                // candidates A visible, B visible, C offscreen, D. A is promoted (3 < 4). B
                // becomes overflow (4 is not < 4; 2 slots to 1). C becomes overflow (slots 0). D
                // stops the loop. The bucket starts at count 4, so only fixed labels pass canAdd.
                RankedEntry candidate = (RankedEntry) it.next();
                if (isVisibleAt(candidate.position, sharedViewport, camera, size) && visible.size() < visibleLimit) {
                    visible.add(candidate);
                } else if (overflowCapacity > 0) {
                    overflow.add(candidate);
                    overflowCapacity--;
                } else {
                    break;
                }
            }
        }
        return new CollisionBucket(quota, visible, overflow);
    }

    /**
     * Returns false when projectToScreen fails. Otherwise sets the label box from the projected
     * point and half of size, and tests it against sharedViewport with intersects.
     */
    private boolean isVisibleAt(IntPoint position, Viewport sharedViewport, Camera camera, int size) {
        if (!CameraMath.projectToScreen(camera, position, this.point, this.corners)) {
            return false;
        }
        LabelBounds bounds = this.viewport;
        Vec2 vec2 = this.point;
        // Halved as an int before widening, so odd sizes round down.
        float half = size / 2;
        bounds.set(vec2.x, vec2.y, 0.0d, half, half);
        return this.viewport.intersects(sharedViewport);
    }
}
