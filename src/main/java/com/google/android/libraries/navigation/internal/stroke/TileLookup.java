package com.google.android.libraries.navigation.internal.stroke;

/** Object for looking up style layers by level, id or index. */
public interface TileLookup {

  /**
   * Looks up a style based on the level.
   *
   * @param level the level to look up
   * @return the style layer for the level
   */
  StyleLayer forLevel(int level);

  /**
   * Looks up a style based on a style id.
   *
   * @param id the id to look up
   * @return the style layer for the id
   */
  StyleLayer forId(long id);

  /**
   * Looks up a style based on an index.
   *
   * @param index the positional index to use
   * @return the style layer for the index
   */
  StyleLayer forIndex(int index);
}
