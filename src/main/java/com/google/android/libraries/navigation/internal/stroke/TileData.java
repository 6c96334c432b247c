/*
 * Holds one tile's payload bytes with its coordinate, type, data version, a mutable load state and
 * its metadata. The constructor copies the given metadata with its mode set. For non-empty input,
 * it also reads the header through TileInfoCodec to get the payload offset, labels, attributions
 * and image index, and expands a Compact JPEG payload in place of the input. State and metadata
 * are read and replaced under the object's lock. Every other field is fixed once construction
 * ends.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.TileState;
import com.google.android.apps.gmm.map.api.model.TileType;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.image.CompactJpeg;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.tiles.TileMetadataProto;

import java.io.IOException;

public class TileData implements TileSource {
    public final byte[] data;
    /**
     * Stays -1 when no bytes were given; otherwise it is the codec's version value.
     */
    public int imageIndex = -1;
    /**
     * Offset of the payload within the bytes passed in; left at 0 for null or empty input.
     */
    public int jpegStart;
    public String[] labels;
    public String[] tags;
    private TileState state = TileState.UNKNOWN;
    private final int dataVersion;
    private TileMetadataProto.TileMetadata metadata;
    public final TileCoord coord;
    private final TileType tileType;
    private static final Logger logger = Logger.forPath("com/google/android/libraries/navigation/internal/fu/y");

    public TileData(TileMetadataProto.TileMetadata metadata, TileType tileType, TileCoord coord, byte[] bytes, TileState state, int dataVersion) throws IOException {
        this.coord = coord;
        this.tileType = tileType;
        this.state = state;
        this.dataVersion = dataVersion;
        // Copy the metadata and set its mode field to 1.
        ProtoMessage.Builder builder = (ProtoMessage.Builder) metadata.invoke(ProtoMessage.Method.NEW_BUILDER, null);
        builder.mergeFrom(metadata);
        ProtoMessage.Builder metadataBuilder = (TileMetadataProto.TileMetadata.Builder) builder;
        // A builder whose message was already built must copy before its instance is written
        // directly, or the writes below would change a message that may already be shared.
        if (metadataBuilder.isBuilt) {
            metadataBuilder.copyOnWrite();
            metadataBuilder.isBuilt = false;
        }
        TileMetadataProto.TileMetadata copy = (TileMetadataProto.TileMetadata) metadataBuilder.instance;
        copy.presenceBits |= 0x80;
        copy.mode = 1;
        this.metadata = (TileMetadataProto.TileMetadata) metadataBuilder.build();
        // Null or empty input skips parsing, so data keeps that value, imageIndex stays -1, and
        // labels and tags fall through to empty arrays below.
        if (bytes != null && bytes.length != 0) {
            TileInfoCodec tileInfoCodec = new TileInfoCodec();
            this.jpegStart = tileInfoCodec.findPayloadLength(bytes, bytes.length);
            this.labels = tileInfoCodec.getLabels();
            this.tags = tileInfoCodec.getAttributions();
            this.imageIndex = tileInfoCodec.getVersion();
            int start = this.jpegStart;
            // A 'C' byte at the payload start marks a Compact JPEG, which is converted here.
            if (start >= 0 && bytes[start] == 67) {
                try {
                    // After decoding, data holds the converted image, while jpegStart still gives
                    // the offset in the original input.
                    bytes = CompactJpeg.decode(bytes, start, bytes.length - start);
                } catch (UnsupportedOperationException e) {
                    throw new IOException("Input image is not Compact JPEG", e);
                }
            }
        }
        // Labels and tags are never null once construction ends.
        if (this.labels == null) {
            this.labels = new String[0];
        }
        if (this.tags == null) {
            this.tags = new String[0];
        }
        this.data = bytes;
    }

    @Override
    public final TileType getTileType() {
        return this.tileType;
    }

    @Override
    public final synchronized TileMetadataProto.TileMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final int getDataVersion() {
        return this.dataVersion;
    }

    @Override
    public final synchronized TileState getState() {
        return this.state;
    }

    @Override
    public final synchronized void setState(TileState state) {
        this.state = state;
    }

    @Override
    public final TileCoord getCoord() {
        return this.coord;
    }

    @Override
    public final synchronized void setMetadata(TileMetadataProto.TileMetadata metadata) {
        this.metadata = metadata;
    }
}
