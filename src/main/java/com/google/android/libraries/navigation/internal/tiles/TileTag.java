/*
 * Base tag pairing an integer index with a label, both public and fixed at construction.
 */
package com.google.android.libraries.navigation.internal.tiles;

class TileTag {
  final public int index;

  final public String label;

  protected TileTag(int index, String label) {
    this.index = index;
    this.label = label;
  }

}
