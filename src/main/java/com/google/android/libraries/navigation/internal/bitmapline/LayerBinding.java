/*
 * Mutable holder grouping a name with a TileImage and a SymbolStyle. Its fields are public and not
 * final, so holders can reassign them after construction.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.stroke.TileImage;

final class LayerBinding {
   public String name;
   public TileImage provider;
   public SymbolStyle options;

   LayerBinding(String name, TileImage provider, SymbolStyle options) {
      this.name = name;
      this.provider = provider;
      this.options = options;
   }
}
