/*
 * Extends TileTag's index and label with a style context and a style table, both stored as given
 * and exposed as public final fields.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.mapstyle.Styles;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;

public final class TaggedTileWithMeta extends TileTag {
  public final StyleContext tileMeta;
  public final Styles.StyleTable sourceInfo;

  public TaggedTileWithMeta(int index, StyleContext tileMeta, String label, Styles.StyleTable sourceInfo) {
    super(index, label);
    this.tileMeta = tileMeta;
    this.sourceInfo = sourceInfo;
  }
}
