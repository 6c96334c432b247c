/*
 * Packs the widths of four bands into two ints for TileCollection. values[0] collects the high
 * bytes and values[1] the low bytes, with band 0 ending in the top byte.
 */
package com.google.android.libraries.navigation.internal.gr;

import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;

final class TileRowWriter extends RowWriter {
    private final TileCollection owner;

    TileRowWriter(TileCollection generator) {
        super(2);
        this.owner = generator;
    }

    @Override
    final void writeRow(TileWriter writer, int count, SymbolStyle line) {
        this.values[0] = 0;
        this.values[1] = 0;
        for (int j = 0; j < 4; j++) {
            int[] packed = this.values;
            packed[0] = packed[0] << 8;
            packed[1] = packed[1] << 8;
            int value = 0;
            if (j < count) {
                // Width 0–255 maps to 0–65535, capped; for example, 127.5 gives 32767, which is
                // high byte 127 and low byte 255. Missing bands give 0.
                double floor = Math.floor((this.owner.accessor.stroke(line, j).width / 255.0f) * 65535.0f);
                value = (int) Math.min(65535.0d, floor);
            }
            packed[0] = packed[0] | (value / 256);
            packed[1] = packed[1] | (value % 256);
        }
        writer.writeInts(this.values);
    }
}
