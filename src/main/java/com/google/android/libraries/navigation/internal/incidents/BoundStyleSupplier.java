/*
 * Adapts a style lookup to the untyped Supplier interface. It captures a TileRenderer, a
 * Substitution and an index at construction, and each get() call re-reads the renderer's output
 * and queries it with that pair.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.apps.gmm.renderer.Substitution;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;

final class BoundStyleSupplier implements Supplier {
  private final TileRenderer styles;
  private final Substitution renderer;
  private final int index;

  BoundStyleSupplier(TileRenderer styles, Substitution renderer, int index) {
    this.styles = styles;
    this.renderer = renderer;
    this.index = index;
  }

  private StyleDescriptor fetchStyle() {
    // The output field is read on every call rather than at construction, so each get() sees
    // whatever value it holds at that moment.
    return styles.output.get().get(renderer, index, null);
  }

  @Override
  public final Object get() {
    return fetchStyle();
  }
}
