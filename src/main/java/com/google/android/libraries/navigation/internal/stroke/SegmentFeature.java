/*
 * Turns a SegmentProto and its tile into a BaseSegment that carries a vertex index range and a raw
 * byte payload, and reports priority 6 instead of the base class's -1. The entity index comes from
 * the tile's coordinates, while the key is built from the proto itself.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.FeatureKind;
import com.google.android.libraries.navigation.internal.protos.SegmentProto;

public final class SegmentFeature extends BaseSegment {
    private final int startIndex;
    private final int endIndex;
    public final byte[] payload;

    private SegmentFeature(int startIndex, int endIndex, int bitmask, byte[] payload, TileKey key, int entityId) {
        super(key, entityId);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.payload = payload;
    }

    public static SegmentFeature fromProto(SegmentProto proto, TileGlobalData tile) {
        int entityId = tile.coords.index;
        TileKey key = TileKey.newBuilder().fromProto(proto).build();
        int startIndex = proto.start;
        // The end index is stored with its sign bit flipped.
        int endIndex = proto.end ^ 0x80000000;
        int bitmask = 0;
        // With the flip, a stored 0x80000005 becomes 5, and a stored 5 becomes a large negative
        // index.
        return new SegmentFeature(startIndex, endIndex, bitmask, proto.data.toByteArray(), key, entityId);
    }

    @Override // com.google.android.libraries.navigation.internal.stroke.BaseSegment
    public final int getStartIndex() {
        return this.startIndex;
    }

    @Override // com.google.android.libraries.navigation.internal.stroke.BaseSegment
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override // com.google.android.libraries.navigation.internal.stroke.BaseSegment
    public final FeatureKind getKind() {
        return FeatureKind.DEFAULT;
    }

    @Override // com.google.android.libraries.navigation.internal.stroke.BaseSegment, com.google.android.libraries.navigation.internal.stroke.FeatureRequest
    public final int getPriority() {
        return 6;
    }
}
