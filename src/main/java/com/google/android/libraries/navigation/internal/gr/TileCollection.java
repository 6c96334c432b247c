/*
 * Collects style layers by key into an indexed list and serialises them into one byte buffer for
 * the GPU. indexOf or putTile register a layer. toBytes sizes the buffer with computeSize and
 * passes every layer through writeTiles. For each layer, writeTiles emits four dash scales, then
 * four levels of band colors each followed by a packed width row, then the dash arrays of the
 * current level. A TileAccessor chosen in the constructor decides which stroke list of a
 * SymbolStyle counts as the bands.
 */
package com.google.android.libraries.navigation.internal.gr;

import android.graphics.Color;

import com.google.android.libraries.navigation.internal.stroke.Stroke;
import com.google.android.libraries.navigation.internal.stroke.StyleLayer;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.util.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TileCollection {
    /**
     * Shared empty dash array, written for bands that a level lacks.
     */
    private static final int[] EMPTY_INTS = new int[0];
    private final Set<StyleLayer> brightenedTiles;
    public final TileAccessor accessor;
    public final float density;
    private final float[] hsvBuffer;
    public int level;
    /**
     * Next slot that indexOf hands out; putTile does not advance it.
     */
    private int nextIndex;
    /**
     * Maps each layer key to its slot in tiles. A repeated key reuses its slot instead of adding a
     * new one.
     */
    private final Map<List<Long>, Integer> indexByKey;
    public final List<StyleLayer> tiles;
    public final int tileSize;

    public TileCollection(float density, int zoom) {
        this(density, zoom, false);
    }

    public TileCollection(float density, int zoom, boolean primary) {
        this.indexByKey = new HashMap<>();
        this.tiles = new ArrayList<>();
        this.nextIndex = 0;
        this.brightenedTiles = new HashSet<>();
        this.hsvBuffer = new float[3];
        this.density = density;
        this.level = zoom;
        // Fixed at 32. toBytes uses it as texels per row, and TileRenderer derives its texel size
        // from it.
        this.tileSize = 32;
        this.accessor = primary ? new PrimaryTileAccessor() : new DefaultTileAccessor();
    }

    public final void putTile(int index, StyleLayer spec) {
        this.indexByKey.put(spec.getKey(), Integer.valueOf(index));
        // Pads with nulls so that set() is in range; for example, index 3 on an empty list adds
        // four nulls, then fills slot 3.
        while (index >= this.tiles.size()) {
            this.tiles.add(null);
        }
        this.tiles.set(index, spec);
    }

    public final byte[] toBytes() {
        // Returns null rather than an empty array when no layer is registered.
        if (this.tiles.isEmpty()) {
            return null;
        }
        int size = this.tileSize;
        int count = computeSize();
        // Difference between the row count from computeSize and five rows per layer.
        int copyOffset = count - (this.tiles.size() * 5);
        // Four bytes per texel; for example, 16 rows of 32 texels give 2048 bytes.
        int rowSize = size * 4 * count;
        byte[] ret = new byte[rowSize];
        TileWriter writer = new TileWriter(this, ret, size - 28, size, copyOffset);
        writeTiles(writer);
        return ret;
    }

    private final void writeTiles(TileWriter writer) {
        writeTiles(writer, new TileRowWriter(this));
    }

    private final void writeTiles(TileWriter writer, RowWriter rowWriter) {
        for (int i = 0; i < this.tiles.size(); i++) {
            StyleLayer tile = this.tiles.get(i);
            SymbolStyle primary = tile.styleAt((float) this.level);
            int numBlocks = this.accessor.strokes(primary).length;
            // The dash scale is 1 / (2 × sum of dashes), or 1 when the band is absent or undashed;
            // for example, dashes {3, 5} give 1/16.
            for (int j = 0; j < 4; j++) {
                float scale = 1.0f;
                if (j < numBlocks) {
                    Stroke block = this.accessor.stroke(primary, j);
                    int sum = 0;
                    int[] dashes = block.dashes;
                    if (dashes != null) {
                        for (int value : dashes) {
                            sum += value;
                        }
                    }
                    if (sum != 0) {
                        scale = 1.0f / (sum * 2.0f);
                    }
                }
                writer.writeFloat(scale);
            }
            // Samples four levels starting at the current one, clamped to the layer's last level;
            // for example, level 2 with levelCount 2 samples 2, 3, 3, 3. Math.max guards a zero
            // levelCount, which would make adjusted negative.
            int min = Math.max(0, this.level);
            int stop = tile.levelCount(min) + min;
            for (int step = 0; step < 4; step++) {
                int adjusted = min + step;
                if (adjusted >= stop) {
                    adjusted = stop - 1;
                }
                SymbolStyle sampler = tile.styleAt((float) Math.max(0, adjusted));
                int count = this.accessor.strokes(sampler).length;
                for (int j2 = 0; j2 < 4; j2++) {
                    int color = 0;
                    if (j2 >= count) {
                        // Borrow the color from the next level that has this band.
                        int k = adjusted + 1;
                        // k is compared against 4 as an absolute level. From adjusted 3 upward no
                        // neighbor is tried, and the color stays 0.
                        while (true) {
                            if (k >= 4) {
                                break;
                            }
                            SymbolStyle neighbor = tile.styleAt((float) Math.max(0, k >= stop ? stop - 1 : k));
                            if (j2 < this.accessor.strokes(neighbor).length) {
                                color = this.accessor.stroke(neighbor, j2).color;
                                break;
                            }
                            k++;
                        }
                    } else {
                        color = this.accessor.stroke(sampler, j2).color;
                    }
                    if (this.brightenedTiles.contains(tile)) {
                        color = brightenColor(color);
                    }
                    writer.writeInt(color);
                }
                // The widths for this sampled level follow its four colors directly.
                rowWriter.writeRow(writer, count, sampler);
            }
            writer.endColors();
            // Dashes come from the current level only: one array per band, with an empty one for
            // each missing band.
            SymbolStyle current = tile.styleAt((float) min);
            int currentBlocks = this.accessor.strokes(current).length;
            int step2 = 0;
            while (step2 < 4) {
                writer.writeDashes(step2 < currentBlocks ? this.accessor.stroke(current, step2).dashes : EMPTY_INTS);
                step2++;
            }
        }
        writer.finish();
    }

    private final int brightenColor(int input) {
        // Raises the HSV value by half, capped at 1, while hue and saturation stay; for example,
        // 0.5 becomes 0.75 and 0.8 becomes 1.0.
        Color.colorToHSV(input, this.hsvBuffer);
        float[] hsv = this.hsvBuffer;
        hsv[2] = Math.min(1.0f, hsv[2] * 1.5f);
        return Color.HSVToColor(this.hsvBuffer);
    }

    protected static int modulate(byte color, int tint) {
        // Treats both inputs as unsigned bytes; for example, 128 and 128 give 16384 / 255 = 64.
        return ((color & 255) * (tint & 255)) / 255;
    }

    public final int computeSize() {
        // Counts from nextIndex once indexOf has been used, otherwise from the list size, at five
        // rows per layer, then passes the result through MathUtil.doubleUntilAtLeast.
        return MathUtil.doubleUntilAtLeast((this.nextIndex == 0 ? this.tiles.size() : this.nextIndex) * 5, 1);
    }

    public final int indexOf(StyleLayer spec) {
        List<Long> key = spec.getKey();
        Integer id = this.indexByKey.get(key);
        // For an unseen key, takes the next slot and registers the layer, so indices are handed
        // out in first-seen order.
        if (id == null) {
            id = Integer.valueOf(this.nextIndex);
            this.nextIndex++;
            putTile(id.intValue(), spec);
        }
        return id.intValue();
    }

    public final int getBlockCount(SymbolStyle line) {
        return this.accessor.strokes(line).length;
    }

    public final Stroke getBlock(SymbolStyle line, int i) {
        return this.accessor.stroke(line, i);
    }

    public static int packFloat(float value) {
        int ret = 0;
        float remainder = value;
        // Writes four base-255 digits, most significant first, one per byte; for example, 0.5
        // gives 127 in every byte, and 1.0 gives 255 followed by three zeros.
        for (int i = 0; i < 4; i++) {
            float v = remainder * 255.0f;
            int chunk = Math.min(255, (int) v);
            remainder = v - chunk;
            ret = (ret << 8) | chunk;
        }
        return ret;
    }
}
