/*
 * Encodes up to eight registered layers into two fixed-size byte buffers. The first holds
 * per-level start and end colors for up to four bands; the second holds 64-byte on/off dash masks
 * for one level. Layers past the eighth and bands past the fourth are dropped.
 */
package com.google.android.libraries.navigation.internal.gr;

import com.google.android.libraries.navigation.internal.stroke.Stroke;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;

public final class TileEncoder extends TileCollection {
    public static final int BLOCK_ROW_STRIDE = TileConstants.GRID_SIZE;
    /**
     * All bytes are 0xFF. It is written for even-indexed dash entries and returned whole for
     * undashed strokes.
     */
    private final byte[] evenRow;
    /**
     * All bytes are zero; it is written for odd-indexed dash entries.
     */
    private final byte[] oddRow;

    public TileEncoder(float density, int zoom, boolean source) {
        super(density, zoom, source);
        this.evenRow = new byte[64];
        this.oddRow = new byte[64];
        for (int i = 0; i < 64; i++) {
            this.evenRow[i] = -1;
        }
    }

    public final byte[] encodeAll() {
        // 64 rows = 8 layers × 4 bands × 2 rows, each GRID_SIZE texels of 4 bytes. Each row gets
        // 22 columns, one per level, so GRID_SIZE must be at least 22.
        byte[] data = new byte[BLOCK_ROW_STRIDE * 64 * 4];
        for (int index = 0; index < this.tiles.size() && index < 8; index++) {
            for (int block = 0; block < 22; block++) {
                SymbolStyle blocks = this.tiles.get(index).styleAt((float) block);
                for (int band = 0; band < getBlockCount(blocks) && band < 4; band++) {
                    Stroke stroke = getBlock(blocks, band);
                    int start = stroke.color;
                    int end = stroke.endColor;
                    // Each band owns two rows: start colors, then end colors.
                    int row = ((index * 4) + band) * 2;
                    int startOffset = ((row * BLOCK_ROW_STRIDE) + block) * 4;
                    int endOffset = (((row + 1) * BLOCK_ROW_STRIDE) + block) * 4;
                    // ARGB ints are stored as R, G, B, A; for example, 0x80FF0000 becomes FF 00 00
                    // 80.
                    data[startOffset] = (byte) ((start >> 16) & 255);
                    data[startOffset + 1] = (byte) ((start >> 8) & 255);
                    data[startOffset + 2] = (byte) ((start >> 0) & 255);
                    data[startOffset + 3] = (byte) ((start >> 24) & 255);
                    data[endOffset] = (byte) ((end >> 16) & 255);
                    data[endOffset + 1] = (byte) ((end >> 8) & 255);
                    data[endOffset + 2] = (byte) ((end >> 0) & 255);
                    data[endOffset + 3] = (byte) ((end >> 24) & 255);
                }
            }
        }
        return data;
    }

    public final byte[] encodeDashPatterns(int level) {
        // 2048 = 8 layers × 4 bands × 64 bytes, with each band at ((index × 4) + band) × 64.
        byte[] data = new byte[2048];
        for (int index = 0; index < this.tiles.size() && index < 8; index++) {
            SymbolStyle blocks = this.tiles.get(index).styleAt((float) level);
            for (int b = 0; b < getBlockCount(blocks) && b < 4; b++) {
                byte[] segments = encodeSegments(getBlock(blocks, b));
                System.arraycopy(segments, 0, data, (((index * 4) + b) * 64) + 0, segments.length);
            }
        }
        return data;
    }

    private final byte[] encodeSegments(Stroke segments) {
        int[] blocks = segments.dashes;
        if (blocks == null || blocks.length == 0) {
            return this.evenRow;
        }
        byte[] data = new byte[64];
        int total = segments.dashTotal;
        int scale = segments.dashPeriod;
        // Doubles the step until the whole pattern fits in 64 bytes; for example, dashTotal 200
        // with dashPeriod 1 ends at step 4, giving 50 bytes.
        while (total / scale > 64) {
            scale <<= 1;
        }
        int count = 0;
        for (int index = 0; index < blocks.length; index++) {
            byte[] row = (index & 1) == 0 ? this.evenRow : this.oddRow;
            int segment = blocks[index] / scale;
            System.arraycopy(row, 0, data, count, segment);
            count += segment;
        }
        // A short pattern gets one more byte copying the first entry, and its last byte copies the
        // final dash byte.
        if (count != 64) {
            data[count] = data[0];
            data[63] = data[count - 1];
        }
        return data;
    }
}
