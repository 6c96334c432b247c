/*
 * Declares lookup of a render style for a style table, and storing of one.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.render.RenderStyle;

public interface TileSource2 {
    RenderStyle getRenderStyle(StyleTable styleTable);

    void putRenderStyle(RenderStyle renderStyle);
}
