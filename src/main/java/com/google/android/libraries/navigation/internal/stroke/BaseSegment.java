/*
 * Supplies a FeatureRequest for one tile key and entity index with fixed defaults: kind DEFAULT,
 * offsets 0 and 30, start and end index 0, and priority -1. Only the key and the index are stored;
 * SegmentFeature overrides the index range, kind and priority.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.FeatureKind;

public class BaseSegment implements FeatureRequest {
    public final TileKey info;
    public final int index;

    public BaseSegment(TileKey key, int entityId) {
        this.info = key;
        this.index = entityId;
    }

    public FeatureKind getKind() {
        return FeatureKind.DEFAULT;
    }

    @Override // com.google.android.libraries.navigation.internal.stroke.FeatureRequest
    public final TileKey getInfo() {
        return this.info;
    }

    @Override // com.google.android.libraries.navigation.internal.stroke.FeatureRequest
    public final int getIndex() {
        return this.index;
    }

    public float getStartOffset() {
        return 0.0f;
    }

    public float getEndOffset() {
        return 30.0f;
    }

    @Override // com.google.android.libraries.navigation.internal.stroke.FeatureRequest
    public int getStartIndex() {
        return 0;
    }

    @Override // com.google.android.libraries.navigation.internal.stroke.FeatureRequest
    public int getEndIndex() {
        return 0;
    }

    /**
     * This -1 sits below the 6 that SegmentFeature reports.
     */
    @Override // com.google.android.libraries.navigation.internal.stroke.FeatureRequest
    public int getPriority() {
        return -1;
    }
}
