/*
 * A TileTag with only an index and a label and no fields of its own.
 */
package com.google.android.libraries.navigation.internal.tiles;

public final class TaggedTile extends TileTag {

  public TaggedTile(int index, String label) {
    super(index, label);
  }
}
