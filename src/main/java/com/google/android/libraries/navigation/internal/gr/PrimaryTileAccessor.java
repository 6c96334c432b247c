/*
 * Makes TileCollection read a style's leftBands as its strokes; it is chosen when the collection
 * is built with primary true.
 */
package com.google.android.libraries.navigation.internal.gr;

import com.google.android.libraries.navigation.internal.stroke.Stroke;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;

final class PrimaryTileAccessor extends TileAccessor {
    @Override
    final Stroke[] strokes(SymbolStyle line) {
        return line.leftBands;
    }
}
