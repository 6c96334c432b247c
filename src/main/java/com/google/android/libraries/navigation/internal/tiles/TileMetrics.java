/*
 * Read-only accessors for a tile's count, loaded bytes, scores and its start and end times in
 * milliseconds.
 */
package com.google.android.libraries.navigation.internal.tiles;

public interface TileMetrics {
  int getCount();

  long getBytesLoaded();

  double getScore();

  double getRatio();

  double getFraction();

  long getStartTimeMillis();

  long getEndTimeMillis();
}
